/*
 * Binds a fixed five-slot layout from the section's subList. Index 0 goes to image iv1, which is
 * also its click target. Indexes 1 to 4 go to images iv2–iv5, titles tv2–tv5 and click areas
 * tab1–tab4. A slot is filled only when subList has an entry at that index, so entries past index
 * 4 are ignored and empty slots keep their inflated state. Every image is loaded by Glide with
 * bg_default as the placeholder, and every click passes needLogin, clickType and clickTarget to
 * ActivityUtils.handleClick.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout.talent

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.bumptech.glide.Priority
import com.jess.arms.base.BaseHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter

class OnePic_1X4Adapter constructor(helper: LayoutHelper, moudleListBean : CommonTemplate.MoudleListBean) : NormalViewAdapter(helper,R.layout.layout_module_1pic_1x4) {
    var recyclerView:RecyclerView?=null
    init {
        // onBindViewHolder reads data.subList, so data is set here before any bind.
        this.data = moudleListBean
    }

    /**
     * Looked up again in the holder on every bind.
     */
    private var iv1:ImageView?=null
    private var iv2:ImageView?=null
    private var iv3:ImageView?=null
    private var iv4:ImageView?=null
    private var iv5:ImageView?=null
    /**
     * All five slots share one try block, so an exception in one slot, such as a missing view id,
     * skips every later slot.
     */
    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        try{
                // The size checks prevent index errors. For example, a subList of three fills
                // iv1–iv3 and tv2–tv3, and leaves iv4 and iv5 untouched.
                if(data.subList.size > 0){
                    data.subList[0]?.let {
                        iv1=holder.getImageView(R.id.iv1)
                        iv1?.let {
                            GlideArms
                                .with(it.getContext())
                                .load(data.subList[0]?.imgUrl)
                                .placeholder(R.drawable.bg_default)
                                .priority(Priority.NORMAL)
                                .into(iv1!!)
                            // Slot 0 has no title, and its click listener is on the image view
                            // itself rather than on a tab container.
                            holder.getView(R.id.iv1).setOnClickListener {
                                ActivityUtils.handleClick(data.subList[0].needLogin,data.subList[0].clickType,data.subList[0].clickTarget)
                            }
                        }

                    }
                }
                if(data.subList.size > 1){
                    data.subList[1]?.let {
                        iv2=holder.getImageView(R.id.iv2)
                        iv2?.let {
                            GlideArms
                                .with(it.getContext())
                                .load(data.subList[1]?.imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv2!!)
                        }
                        // The listener reads data.subList[1] at click time, not at bind time.
                        holder.getView(R.id.tab1).setOnClickListener({
                            ActivityUtils.handleClick(data.subList[1].needLogin,data.subList[1].clickType,data.subList[1].clickTarget)
                        })
                        holder.setText2(R.id.tv2,data.subList[1].moduleTitle)
                    }
                }
                if(data.subList.size > 2){

                    data.subList[2]?.let {
                        iv3=holder.getImageView(R.id.iv3)
                        iv3?.let {
                            GlideArms
                                .with(it.getContext())
                                .load(data.subList[2]?.imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv3!!)
                        }
                        // View ids are offset from the list index: subList[2] uses iv3, tab2 and
                        // tv3.
                        holder.getView(R.id.tab2).setOnClickListener({
                            ActivityUtils.handleClick(data.subList[2].needLogin,data.subList[2].clickType,data.subList[2].clickTarget)
                        })
                        holder.setText2(R.id.tv3,data.subList[2].moduleTitle)
                    }
                }

                if(data.subList.size > 3){

                    data.subList[3]?.let {
                        iv4=holder.getImageView(R.id.iv4)
                        iv4?.let {
                            GlideArms
                                .with(it.getContext())
                                .load(data.subList[3]?.imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv4!!)
                        }
                        holder.getView(R.id.tab3).setOnClickListener({
                            ActivityUtils.handleClick(data.subList[3].needLogin,data.subList[3].clickType,data.subList[3].clickTarget)
                        })
                        holder.setText2(R.id.tv4,data.subList[3].moduleTitle)
                    }
                }


                // This is the last slot; entries at index 5 and beyond are never shown.
                if(data.subList.size > 4){

                    data.subList[4]?.let {
                        iv5=holder.getImageView(R.id.iv5)
                        iv5?.let {
                            GlideArms
                                .with(it.getContext())
                                .load(data.subList[4]?.imgUrl)
                                .priority(Priority.NORMAL)
                                .placeholder(R.drawable.bg_default)
                                .into(iv5!!)
                        }
                        holder.getView(R.id.tab4).setOnClickListener({
                            ActivityUtils.handleClick(data.subList[4].needLogin,data.subList[4].clickType,data.subList[4].clickTarget)
                        })
                        holder.setText2(R.id.tv5,data.subList[4].moduleTitle)
                    }
                }


        }catch (e:Exception){
            // The exception is logged with an empty message; slots bound before the failure keep
            // their content.
            LoggerFactory.getTraceLogger().error("", e)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the same view type for every position of this section.
        return 0x0008f
    }

}
