/*
 * Shows a paged list of media news items for one sort id carried in the arguments Bundle.
 * newInstance stores the id. initData reads it back, builds the RecyclerView over the shared items
 * list and asks the presenter for a page of 10. The presenter answers through showNewsDetail,
 * which replaces or extends items and tells the adapter what changed. setupFragmentComponent
 * injects the presenter, which initData dereferences with !!.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.Preconditions
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerNewsComponent
import com.jalralia.rc.app.talentcard_fs.di.module.NewsModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.NewsPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.MediaNewsAdapter

import kotlinx.android.synthetic.main.fragment_news.*

//传媒动态
class NewsFragment : BaseFragment<NewsPresenter>(), NewsContract.View {

    // Read from the arguments in initData; when it is null no request is made at all.
    var sortId: String? = null
    // Starts at 0, the page value sent with the first request, and is then overwritten by the
    // pageIndex each response reports.
    var pageIndex = 0
    var pageEnd = false
    lateinit var adapter: MediaNewsAdapter
    // The same instance is handed to MediaNewsAdapter, so it is changed in place with clear and
    // addAll rather than reassigned.
    var items = mutableListOf<MediaNewsItem>()


    // A response whose pageIndex is 1 replaces the list; any other page is appended. Example: 10
    // items shown and page 2 brings 10 more, so start is 10 and notifyItemRangeInserted(10, 10)
    // runs.
    override fun showNewsDetail(mediaNews: MediaNews, sortId: String) {
        pageIndex = mediaNews.pageResult.pageIndex
        pageEnd = mediaNews.pageEnd
        val dataList = mediaNews.pageResult.dataList

        if(pageIndex == 1){
            items.clear()
            items.addAll(dataList)
            adapter.notifyDataSetChanged()
        }else{
            val start:Int = items.size
            items.addAll(dataList)
            // Appending to an empty list falls back to a full refresh rather than a range insert.
            if(start == 0){
                adapter.notifyDataSetChanged()
            }else{
                adapter.notifyItemRangeInserted(start,dataList.size)
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerNewsComponent
            .builder()
            .appComponent(appComponent)
            .newsModule(NewsModule(this))
            .build()
            .injectNewsFragment(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_news, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        sortId = arguments?.getString("sortId")
        initRecyclerView()
        if(sortId != null) {
            // Page size is fixed at "10", and pageIndex is still 0 on this first call.
            mPresenter!!.getNewsList(sortId!!,pageIndex.toString(),"10")
        }
    }

    companion object {
        /**
         * Putting the id in the arguments Bundle keeps it when the system recreates the fragment.
         */
        fun newInstance(sortId:String): NewsFragment = NewsFragment().apply {
            arguments = Bundle().apply {putString("sortId",sortId)}
        }
    }


    // Called in initData before the request, so the adapter exists before showNewsDetail notifies
    // it.
    private fun initRecyclerView(){
        adapter = MediaNewsAdapter(items)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun showNewsEmpty() {

    }

    override fun launchActivity(intent: Intent) {
        // checkNotNull throws on a null intent before ArmsUtils is reached.
        Preconditions.checkNotNull(intent)
        ArmsUtils.startActivity(intent)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {

    }

    override fun setData(data: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
