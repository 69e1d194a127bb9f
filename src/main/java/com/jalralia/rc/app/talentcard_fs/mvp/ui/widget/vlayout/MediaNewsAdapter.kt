/*
 * Renders a list of media news items in a vlayout DelegateAdapter section and picks one of three
 * layouts for each item from its cover type code. getItemViewType maps the code to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in images, title,
 * date, keyword and share count and sets the row click. A click first reports a view count through
 * NetUtils on a background thread, then passes the item's link or HTML to ActivityUtils. setInfos
 * replaces the backing list in place and redraws every row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class MediaNewsAdapter(val mLayoutHelper: LayoutHelper, infos: MutableList<MediaNewsItem>) :
    DelegateAdapter.Adapter<BaseHolder<MediaNewsItem>>() {
    /**
     * This is the same list object that was passed to the constructor, so setInfos clears and
     * refills the caller's list as well.
     */
    var mInfos: MutableList<MediaNewsItem> = infos
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    lateinit var mHolder: BaseHolder<MediaNewsItem>
    override fun getItemCount(): Int {
        return mInfos.size
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown or missing codes keep the default 127, the single-image type. For example, "01"
        // gives 126 and "05" stays 127.
        var viewType: Int = 127
        when (mInfos.get(position).coverTypeSort) {
            "00" -> viewType = 125
            "01" -> viewType = 126
            "02" -> viewType = 127
        }
        return viewType
    }

    /**
     * 返回一个布局管理器 LayoutHelper
     * 作用就是来控制这个 Adapter 中 item 的布局方式
     *
     * @return [MediaNewsAdapter.mLayoutHelper]
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }


    fun setInfos(infos: List<MediaNewsItem>) {
        // Clearing and refilling keeps the same list instance, and the full refresh that follows
        // rebinds every row.
        mInfos.clear()
        mInfos.addAll(infos)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHolder<MediaNewsItem>, position: Int) {
        // 只在这里对 Item 的数据进行绑定
        val item: MediaNewsItem = mInfos.get(position)
        // The type comes from the holder, so it matches the layout inflated in onCreateViewHolder.
        // Type 125 gets only the text fields set below.
        val itemType: Int = holder.getItemViewType()
        // Type 126 takes a comma-separated cover. For example, "a,b,c,d" loads a, b and c into iv1
        // to iv3, and d is ignored. Slots beyond the URL count load null and show bg_default.
        if (itemType == 126) {
            val iv = item.cover.split(",")
            for (index in 0..2) {
                when (index) {
                    0 -> {
                        // split always returns at least one element, so slot 0 can use get while
                        // the other slots use getOrNull.
                        holder.loadImageWithError(R.id.iv1, iv.get(0), R.drawable.bg_default)
                    }
                    1 -> {
                        holder.loadImageWithError(R.id.iv2, iv.getOrNull(1), R.drawable.bg_default)

                    }
                    2 -> {
                        holder.loadImageWithError(R.id.iv3, iv.getOrNull(2), R.drawable.bg_default)
                    }
                }

            }
            // Each bind sets a new listener that captures this position's item, so a reused view
            // reports the item it currently shows.
            holder.getRootView().setOnClickListener { it ->
                addMediaViewCount(item)
                // Click type "03" opens mediaHtml, and every other click type uses linkUrl.
                if (DataHelper.isEqual(item.clickType, "03")) {
                    ActivityUtils.handleClick("00", item.clickType, item.mediaHtml, true, item.shareItem)
                } else {
                    ActivityUtils.handleClick("00", item.clickType, item.linkUrl, true, item.shareItem)

                }
            }


        } else if (itemType == 127) {
            // Single-cover rows load the whole cover string as one URL, center-cropped, and show
            // bg_default if loading fails.
            GlideArms.with(holder.getRootView().getContext())
                .load(item.cover)
                .priority(Priority.NORMAL)
                .error(R.drawable.bg_default)
                .centerCrop()
                .into(holder.getImageView(R.id.iv_img))

            holder.getRootView().setOnClickListener { it ->
                addMediaViewCount(item)
                if (DataHelper.isEqual(item.clickType, "03")) {
                    ActivityUtils.handleClick("00", item.clickType, item.mediaHtml, true, item.shareItem)
                } else {
                    ActivityUtils.handleClick("00", item.clickType, item.linkUrl, true, item.shareItem)
                }
            }
        }
        // tv_date is set through the value returned for the title, so it is skipped when that
        // value is null.
        var textView = holder.setText2(R.id.tv_title, item.title)
        textView?.setText2(R.id.tv_date, item.sendTime)
        // Keyword visibility is set on every bind because holders are reused across items with and
        // without keywords.
        if (android.text.TextUtils.isEmpty(item.keyword)) {
            holder.getView(R.id.tv_keyword)?.let { it.setVisibility(View.GONE) }
        } else {
            holder.getView(R.id.tv_keyword)?.let { it.setVisibility(View.VISIBLE) }
            holder.setText2(R.id.tv_keyword, item.keyword)
        }
        // A count of zero hides both the number and the share icon. A count of 5 shows "5" next to
        // the icon.
        if (item.transpondCounts == 0) {
            holder.getView(R.id.tv_share_count)?.let { it.setVisibility(View.GONE) }
            holder.getView(R.id.iv_share_icon)?.let { it.setVisibility(View.GONE) }
        } else {
            holder.getView(R.id.tv_share_count)?.let { it.setVisibility(View.VISIBLE) }
            holder.getView(R.id.iv_share_icon)?.let { it.setVisibility(View.VISIBLE) }

            holder.setText2(R.id.tv_share_count, item.transpondCounts.toString() + "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<MediaNewsItem> {
        // 这里加载布局
        var layout: Int = R.layout.item_media_single
        // Any type other than 125 or 126, including 127, inflates item_media_single.
        when (viewType) {
            125 -> layout = R.layout.item_fm1_media
            126 -> layout = R.layout.item_media_multi

        }
        // Passing false for attachToRoot lets the RecyclerView attach the view itself.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        mHolder = BaseHolder(view)
        return mHolder
    }

    private fun addMediaViewCount(item: MediaNewsItem) {
        // Items with an empty or null id send no request.
        if (!TextUtils.isEmpty(item.id)) {
            // The request runs on an IO thread and delivers its callbacks on the main thread.
            // Every callback is empty, so the outcome does not change the list.
            NetUtils.addMediaViewCount(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    object : Observer<ResponseBody> {
                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onNext(t: ResponseBody) {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
        }
    }

    private fun loadCover(imageView: ImageView, url: String) {
        // The scale type and default image are set before Glide starts, so the view shows
        // bg_default until the load finishes.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        imageView.setImageResource(R.drawable.bg_default)
        Glide.with(imageView.context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(3000000)
                    .centerCrop()
                    .error(R.drawable.state_no_network)
                    .placeholder(R.drawable.bg_default)
            )
            .load(url)
            .into(imageView)
    }

}
