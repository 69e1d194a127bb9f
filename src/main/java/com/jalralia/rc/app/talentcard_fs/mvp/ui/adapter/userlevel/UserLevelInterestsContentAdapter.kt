/*
 * Binds each privilege row of the user-level screen. When an item has at least two level entries,
 * the first two fill a left and a right level panel, the background and icon are loaded, and the
 * top layout is shown; otherwise that layout is hidden. The left bar's target is computed from
 * both entries' discountParam1 according to item.discountType. On the main thread, two RxJava
 * interval streams then tick every 8 ms and raise each RxRoundProgressBar by one unit per tick:
 * the left one to the computed value, the right one to 100.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.userlevel

import android.graphics.Color
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.AlgorithmUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel.UserLevelInfoVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.RxRoundProgressBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserLevelInterestsContentAdapter(infos: List<UserLevelInfoVo.FirstProfitBean>)
    :DefaultAdapter<UserLevelInfoVo.FirstProfitBean>(infos) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_user_level_item_interests_content
    }

    override fun bindData(holder: BaseHolder<*>, position: Int, item: UserLevelInfoVo.FirstProfitBean?) {
        // A null item returns at once and leaves the row's views as they were.
        if (item == null) return
        try {
            // Only the first two entries of list are read; with fewer than two, the top layout is
            // hidden in the else branch.
            if (item?.list != null && item.list!!.size > 1) {
                holder.getView(R.id.all_layout_top).visibility = View.VISIBLE
                // setText2 and loadImage return the holder, so the calls chain; a level of 3 shows
                // as "Lv3".
                holder.setText2(R.id.tv_left_level, "Lv" + item.list[0].level)
                    .setText2(R.id.tv_left_level_title, item.list[0].privilegeName)
                    .setText2(R.id.tv_left_level_value, item.list[0].discountParam)
                    .setText2(R.id.tv_right_level, "Lv" + item.list[1].level)
                    .setText2(R.id.tv_right_level_title, item.list[1].privilegeName)
                    .setText2(R.id.tv_right_level_value, item.list[1].discountParam)
                    //背景
                    .loadImage(R.id.iv_bg, item.background)
                    //图标
                    .loadImage(R.id.iv_privilegeIcon, item.privilegeIcon)
                //进度
                val discountParam1 = item.list[0].discountParam1
                val discountParam12 = item.list[1].discountParam1
                val discountType = item.discountType
                // The emitted value is not used; the chain only computes the progress and starts
                // both animations on the main thread, tied to the DESTORY event through
                // RxLifecycleUtils.
                Observable.just(String).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                    .subscribe {
                        var progress: Long = 0
                        // Type "4" passes the left entry's level, not the right entry's value, as
                        // dateFormat's second argument. Any type other than "1", "2" or "4" keeps
                        // progress at 0, so take(0) emits nothing and the left bar is not
                        // advanced.
                        when (discountType) {
                            "1" -> {
                                //折扣类
                                progress = AlgorithmUtils.discountFormat(discountParam1, discountParam12).toLong()

                            }
                            "2" -> {
                                //数字类
                                progress = AlgorithmUtils.numberFormat(discountParam1, discountParam12).toLong()
                            }
                            "4" -> {
                                //日期类
                                progress = AlgorithmUtils.dateFormat(discountParam1, item.list[0].level).toLong()
                            }
                        }
                        //左边
                        animateLeftProgress(holder, item, progress)
                        //右边
                        animateRightProgress(holder, item, 100)
                    }
            } else {
                holder.getView(R.id.all_layout_top).visibility = View.GONE
            }

        } catch (e: java.lang.Exception) {
            // Failures such as a bad index are only printed; the row keeps whatever state it had
            // reached.
            e.printStackTrace()
        }

    }

    private fun animateLeftProgress(
        holder: BaseHolder<*>,
        item: UserLevelInfoVo.FirstProfitBean,
        progress: Long
    ) {
        // The try also covers Color.parseColor, which throws on a colourValue it cannot parse; the
        // interval is already subscribed by then, so the bar still animates.
        try {
            var count = 0
            // take(progress) bounds the ticks: for a progress of 60, the bar rises from 1 to 60
            // over about 480 ms. count is captured by the lambda and only changed on the main
            // thread.
            Observable.interval(8, TimeUnit.MILLISECONDS).take(progress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                .subscribe {
                    count++
                    advanceLeftProgress(
                        count,
                        holder,
                        it
                    )
                }
            (holder.getView(R.id.progressbar_left) as RxRoundProgressBar).setProgressColor(
                Color.parseColor(item.colourValue)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the left bar to the running tick count; the interval's own value is passed in but not
     * read.
     */
    private fun advanceLeftProgress(
        progress: Int,
        holder: BaseHolder<*>,
        it: Long?
    ) {
        (holder.getView(R.id.progressbar_left) as RxRoundProgressBar).progress = progress
    }

    private fun animateRightProgress(
        holder: BaseHolder<*>,
        item: UserLevelInfoVo.FirstProfitBean,
        progress: Long
    ) {
        var count = 0
        // The caller passes a fixed 100, so the right bar always fills from 1 to 100 in about 800
        // ms, whatever the item's values.
        Observable.interval(8, TimeUnit.MILLISECONDS).take(progress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
            .subscribe {
                count++
                advanceRightProgress(
                    count,
                    holder,
                    it
                )
            }
        // Unlike the left side, only the colour call is guarded here, and it runs after the
        // interval has started.
        try {
            (holder.getView(R.id.progressbar_right) as RxRoundProgressBar).setProgressColor(
                Color.parseColor(item.colourValue)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun advanceRightProgress(
        progress: Int,
        holder: BaseHolder<*>,
        it: Long?
    ) {
        (holder.getView(R.id.progressbar_right) as RxRoundProgressBar).progress = progress
    }

}
