/*
 * Binds news items into one of three row layouts chosen from coverTypeSort. getItemViewType maps
 * that code to 125, 126 or 127, and getLayoutId turns the number into a layout. bindData fills
 * images by the same number, then sets the title, time, keyword label and share count that every
 * layout shares. Tapping a multi-cover or single-cover row hands the item to
 * ActivityUtils.handleClick. The target is mediaHtml when clickType is "03" and linkUrl otherwise.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.DataHelper
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.MediaNewsItem

class MediaNewsAdapter(var list:List<MediaNewsItem>)
    : DefaultAdapter<MediaNewsItem>(list!!) {

    private fun onMultiCoverClick(data:MediaNewsItem,it: View)  {
        if(DataHelper.isEqual(data.clickType,"03")){
            ActivityUtils.handleClick("00",data.clickType,data.mediaHtml,true,data.shareItem)
        }else{
            ActivityUtils.handleClick("00",data.clickType,data.linkUrl,true,data.shareItem)
        }
    }
    private fun onSingleCoverClick(data:MediaNewsItem,it: View) {
        if(DataHelper.isEqual(data.clickType,"03")){
            ActivityUtils.handleClick("00",data.clickType,data.mediaHtml,true,data.shareItem)
        }else{
            ActivityUtils.handleClick("00",data.clickType,data.linkUrl,true,data.shareItem)
        }
    }

    private fun loadCover(imageView: ImageView,url: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.bg_default)
        val options = RequestOptions()
                .frame(3000000).centerCrop().error(R.drawable.state_no_network).placeholder(R.drawable.bg_default)
        Glide.with(imageView.context).setDefaultRequestOptions(options).load(url).into(imageView)
    }
    override fun bindData(holder: BaseHolder<*>?, position: Int, data: MediaNewsItem?) {
        if (holder == null || data == null) {
            return
        }
        // View type 125 has no branch here, so those rows get only the shared text, label and
        // count set below. The same holds for any other unmatched number, which gets no image and
        // no row click.
        when (holder?.itemViewType) {
            126 -> {
                // Covers come as a comma list, e.g. "a.jpg,b.jpg" gives two entries for iv1 and
                // iv2, and iv3 loads null and shows bg_default. Entries past the third are skipped.
                val covers = data.cover.split(",").toTypedArray()
                // The loop is capped at the three image views in the multi layout. getOrNull
                // returns null for a missing index instead of throwing.
                val length = 3
                run {
                    var i = 0
                    while (i < length) {
                        val cover = covers.getOrNull(i)
                        when (i) {
                            0 -> holder.loadImageWithError(R.id.iv1, cover,R.drawable.bg_default)
                            1 -> holder.loadImageWithError(R.id.iv2, cover,R.drawable.bg_default)
                            2 -> holder.loadImageWithError(R.id.iv3, cover,R.drawable.bg_default)
                        }
                        i++
                    }
                }
                holder.getRootView().setOnClickListener { onMultiCoverClick(data,it) }
            }
            127 -> {
                // The single layout loads one cover url, center-cropped, and shows bg_default if
                // loading fails.
                GlideArms.with(holder.getRootView().context)
                        .load(data.cover)
                        .priority(Priority.NORMAL)
                        .error(R.drawable.bg_default)
                        .centerCrop()
                        .into(holder.getImageView(com.jalralia.rc.app.modulesupport.R.id.iv_img))
                holder.getRootView().setOnClickListener { onSingleCoverClick(data,it) }
            }
        }
        holder?.setText2(com.jess.arms.R.id.tv_title, data.title)?.setText2(R.id.tv_time, data.sendTime)

        // A null or empty keyword hides the whole cbtn_label view. Otherwise the label is shown
        // and filled.
        if (TextUtils.isEmpty(data.keyword)) {
            holder?.getView(R.id.cbtn_label)?.visibility = View.GONE
        } else {
            holder?.getView(R.id.cbtn_label)?.visibility = View.VISIBLE
            holder?.setText2(R.id.tv_keyword, data.keyword)
        }
        // Only a count of exactly zero hides the share icon and number. For example, 5 shows both,
        // with the text "5".
        if (data.transpondCounts == 0) {
            holder?.getView(R.id.tv_share_count)?.visibility = View.GONE
            holder?.getView(R.id.iv_share_icon)?.visibility = View.GONE
        } else {
            holder?.getView(R.id.tv_share_count)?.visibility = View.VISIBLE
            holder?.getView(R.id.iv_share_icon)?.visibility = View.VISIBLE
            holder?.setText2(R.id.tv_share_count, data.transpondCounts.toString())
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        // 126 maps to the multi layout and 125 to item_fm1_media. 127 and any other number fall
        // through to item_media_single.
        return when (viewType) {
            125-> {
                R.layout.item_fm1_media
            }
            126 -> {
                R.layout.item_media_multi
            }
            else -> R.layout.item_media_single
        }
    }

    /**
     * Reads the item at this position from mInfos. "00" gives 125, "01" gives 126, and "02" or any
     * other value, including null, gives 127. Unknown codes therefore still render with the
     * single-cover layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mInfos[position]
        return when (data.coverTypeSort) {
            "00" -> {
                125
            }
            "01"  -> {
                126
            }
            "02"   -> {
                127
            }
            else                     -> {
                127
            }
        }
    }
}
