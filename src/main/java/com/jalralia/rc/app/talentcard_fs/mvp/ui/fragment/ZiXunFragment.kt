/*
 * Shows a tabbed news screen. After the presenter delivers the media types, it builds one
 * ZiXunItemFragment per type and binds them to a ViewPager through the SlidingTabLayout, with each
 * tab titled by the type's typeName. mediaTypes keeps the delivered list in tab order. Both the
 * grid popup behind the more button and titleChange read it, and both turn a choice into a tab
 * index. The header buttons open the message center and search. Once types arrive, EventBus
 * delivers unread-count badge updates and tab-change events until onDestroy unregisters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.jess.arms.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerFm2newComponent
import com.jalralia.rc.app.talentcard_fs.di.module.Fm2newModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNews
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaType
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.MsgCountChangeEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.MsgCenterActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.NewsTitleAdapter

import me.jessyan.armscomponent.commonres.model.event.ChangeIndexEvent
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.internal.CustomAdapt

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Acts as the contract view for Fm2newPresenter; the callbacks that only concern the per-type
 * pages are left empty here.
 */
class ZiXunFragment: IndexFragment<Fm2newPresenter>(),OnRefreshListener, OnLoadMoreListener,Fm2newContract.View,CustomAdapt {
    /**
     * Types from the last non-null showMediaTypes call, in tab order; titleChange turns a name
     * into an index in this list, so its order must match the tabs.
     */
    var mediaTypes = mutableListOf<MediaType>()

    private fun openMessageCenter(view:View) {
        UiUtils.startActivityNeedLogin(MsgCenterActivity::class.java)
    }

    private fun openSearch(view:View) {
        ActivityUtils.handleClick("", "02", "/searchAll/searchAll.html?type=2")
    }


    /**
     * Retry action of the error view: asks for the types again, which on success comes back
     * through showMediaTypes.
     */
    private fun retryLoad(zixun: ZiXunFragment, view: View) {
        zixun.loadData()
    }

    /**
     * Binds the more button; the list passed in is what the popup grid shows only if the popup is
     * first built on that click.
     */
    private fun setupMoreMenu(mediaTypes: MutableList<MediaType>) {
        val zixun = this
        RxDataToolUtils.setClickListener(requireView().findViewById<ImageView>(R.id.iv_more)) { v ->
            showMoreMenu(zixun,mediaTypes, v)
        }
    }


    /**
     * Created on the first more-button click and reused afterwards, so its grid keeps the list it
     * was built with.
     */
    var popup : QMUIPopup? = null

    /**
     * The first call builds a four-column grid of type titles. Picking a cell marks it selected,
     * switches to the tab at the same position, so grid and tab order must match, and closes the
     * popup. Each call then shows the popup anchored to the more button with a 0.6 dim.
     */
    private fun showMoreMenu(zixun: ZiXunFragment,mediaTypes: MutableList<MediaType>, v: View) {
        if (null == zixun.popup){
            val list = RecyclerView(zixun.requireActivity())
            list.layoutManager = GridLayoutManager(zixun.requireActivity(),4)

            val mediaTypes1 = mediaTypes

            val adapter = NewsTitleAdapter(mediaTypes1)

            adapter.setOnItemClickListener{view, viewType, data, position ->
                adapter.setSelectedPosition(position)
                adapter.notifyDataSetChanged()
                requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(position, true)
                zixun.popup?.dismiss()
            }
            list.adapter = adapter

            zixun.popup = QMUIPopups.popup(zixun.requireContext())
            zixun.popup?.view(list)

        }
        zixun.popup?.show(zixun.requireView().findViewById<ImageView>(R.id.iv_more))
        zixun.popup?.dimAmount(.6f)

    }

    /**
     * Starts the screen: the presenter replies through showMediaTypes or showMediaError.
     */
    override fun loadData() {
        mPresenter.loadMediaTypes()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_zixun,container,false)
    }

    /**
     * A null list leaves the screen unchanged. For example, types [A, B, C] give three item
     * fragments and three tabs titled A, B and C, with the first page selected.
     */
    override fun showMediaTypes(list: MutableList<MediaType>?) {
        if (null != list){

            requireView().findViewById<StateLayout>(R.id.stateLayout).showContentView()

            mediaTypes.clear()
            mediaTypes.addAll(list)

            val fragments = mutableListOf<Fragment>()
            list.forEach {
                fragments.add(ZiXunItemFragment.newInstance(it.id,it.typeName))
            }

            isDataLoaded = true
            // Keeps up to five pages on each side of the current one alive, so the item fragments
            // near the selected tab keep their loaded lists.
            requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 5
            requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setTextBold(1)
                }

            })
            requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0)
            // Titles and fragments both come from list in the same order, so tab i shows the
            // fragment for list[i].
            requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.viewpager),list.map {it.typeName}.toTypedArray(),activity,fragments)
            requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).onPageSelected(0)

            setupMoreMenu(list)
            // In this class, EventBus registration happens only here, once the types exist, so
            // titleChange has names to match and the badge starts updating.
            EventBus.getDefault().registerSticky(this)

            EventBus.getDefault().register(this)
        }

    }

    override fun showMediaStatus(s: String?, override: Boolean) {
    }

    override fun killMyself() {
    }

    /**
     * Replaces the content with the error view and wires its action to retryLoad, which asks for
     * the types again.
     */
    override fun showMediaError(e: Throwable?) {
        requireView().findViewById<StateLayout>(R.id.stateLayout).showErrorView("网络不可用")
        requireView().findViewById<StateLayout>(R.id.stateLayout).setErrorAction { v -> retryLoad(this, v) }
    }

    override fun showMediaNews(news: MediaNews?, typeId: String?, override: Boolean) {
    }

    override fun hideLoading() {
    }

    /**
     * Returns false; the class registers itself in showMediaTypes and unregisters in onDestroy.
     */
    override fun useEventBus(): Boolean {
        return false
    }

    override fun showMediaEmpty() {
    }

    /**
     * Gives the placeholder view the status bar's height so the header sits below the bar; the
     * cast requires that placeholder's parent to be a LinearLayout.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val view = requireView().findViewById<View>(R.id.view_statusbar)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(activity)
        view.layoutParams = layoutParams
        RxDataToolUtils.setClickListener(requireView().findViewById<ImageView>(R.id.iv_msg)) { v -> openMessageCenter(v) }
        RxDataToolUtils.setClickListener(requireView().findViewById<ImageView>(R.id.iv_search)) { v -> openSearch(v) }
    }

    /**
     * Builds the Dagger component with this fragment as the contract view, which is what supplies
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFm2newComponent
            .builder()
            .appComponent(appComponent)
            .fm2newModule(Fm2newModule(this))
            .build()
            .inject(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun showLoading() {
    }

    override fun setData(messageResult: Any?) {
    }

    override fun showMessage(message: String?) {
    }

    override fun launchActivity(intent: Intent?) {
    }




    /**
     * Hides the badge when the count is 0 and caps its text, so 5 shows "5" and 150 shows "99+".
     * It returns early when the view is gone, because requireView would throw.
     */
    @Subscriber
    fun msgCount(msgCountChangeEvent: MsgCountChangeEvent) {
        if (view == null) return
        if (msgCountChangeEvent.count == 0){
            requireView().findViewById<TextView>(R.id.tv_msg_count).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_msg_count).visibility = View.VISIBLE
            if (msgCountChangeEvent.count > 99) {
                requireView().findViewById<TextView>(R.id.tv_msg_count).text = "99+"
            } else {
                requireView().findViewById<TextView>(R.id.tv_msg_count).text = msgCountChangeEvent.count.toString()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Selects the tab whose type name equals the event's letter. An empty letter or no match
     * leaves the tab as it is, and if names repeat, the last match wins.
     */
    @Subscriber
    fun titleChange(changeIndexEvent: ChangeIndexEvent){
        if (view == null) return
        val letter = changeIndexEvent.letter
        if (!TextUtils.isEmpty(letter)){
            for (i in 0 until mediaTypes.size){
                if (letter == mediaTypes[i].typeName){
                    requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = i
                }
            }

        }
    }

    /**
     * Together with getSizeInDp, lays the screen out as if it were 375 dp wide.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

}
