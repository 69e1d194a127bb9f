/*
 * Shows companies by name and address and narrows the list by a search string. The constructor
 * copies the given list into originalInfos, which stays the full set. Each filter pass searches
 * that copy. publishResults then refills the displayed list (mInfos) with the matches, reports the
 * count to onFilterListener and refreshes. setInfos replaces the displayed list directly.
 */
package me.jessyan.armscomponent.commonres.view.adapter

import android.widget.Filter
import android.widget.Filterable
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.model.entity.Company

class CompanyAdapter(infos: List<Company>?) : DefaultAdapter<Company>(infos), Filterable {
    var originalInfos: MutableList<Company> = ArrayList()
    var onFilterListener: OnFilterListener? = null

    init {
        // Construction throws if infos is null; originalInfos gets its own copy of the elements.
        this.originalInfos.addAll(infos!!)
    }

    private val displayInfos: MutableList<Company>
        get() = mInfos

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Like any Android Filter, this runs off the UI thread; it builds a fresh result list
             * and does not touch mInfos.
             */
            override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
                val results = Filter.FilterResults()
                val searchInfos: MutableList<Company> = ArrayList()
                // A new FilterResults always has null values. So every filter pass first copies
                // all companies and searches them all, not the previous result.
                if (results.values == null){
                    searchInfos.clear()
                    searchInfos.addAll(originalInfos)
                }
                // An empty constraint returns the full list, so clearing the search brings back
                // every company.
                if (constraint.isEmpty()) {
                    results.values = originalInfos
                    results.count = originalInfos.size
                } else {
                    val filterString = constraint.toString()
                    val len = searchInfos.size
                    val nList = ArrayList<Company>()
                    for (i in 0 until len) {
                        val company = searchInfos[i]!!
                        val name = company.name
                        // Matching is a case-sensitive substring test: constraint "Co" keeps "Acme
                        // Co" but not "acme co".
                        if (name.contains(filterString)) {
                            nList.add(company)
                            continue
                        } else {
                            // 可能使用空格号
                            val temp = name.split(" ").toTypedArray()
                            for (j in temp.indices) {
                                if (temp[j].contains(filterString)) {
                                    nList.add(company)
                                    break
                                }
                            }
                        }
                    }
                    results.values = nList
                    results.count = nList.size
                }
                return results
            }

            /**
             * Runs on the UI thread; mInfos is cleared and refilled in place, so the adapter keeps
             * the same list object.
             */
            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                displayInfos.clear()
                displayInfos.addAll(results.values as List<Company>)
                onFilterListener?.onFiltered(results.count)
                // With zero matches and a non-empty constraint, the list still refreshes and shows
                // as empty. The last branch is reached only for an empty constraint when the full
                // list is itself empty.
                if (results.count > 0) {
                    notifyDataSetChanged()
                } else if (constraint.isNotEmpty()) {
                    notifyDataSetChanged()
                } else {
                    setInfos(originalInfos)
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_company
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, company: Company?) {
        company?.let {
            holder.setText2(R.id.tv_name, it.name).setText2(R.id.tv_address, it.address)
        }
    }

    fun setInfos(infos: List<Company>) {
        this.mInfos = infos
        notifyDataSetChanged()
    }

    interface OnFilterListener {
        fun onFiltered(size: Int)
    }
}
