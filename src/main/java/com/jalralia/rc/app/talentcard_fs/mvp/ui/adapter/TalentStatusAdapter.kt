/*
 * Binds talent status cards whose image, colours, title and tap target depend on the item's city
 * code and status, with the look taken from a shared module template. bindData first hands the
 * item to one city binder by city ("cc", "fs", "sd", "nh"). That binder picks a template module,
 * sets the title and makes the root view open that city's web page. Status rules are then applied
 * on top. Without a template the list reports no rows. The companion helpers either route to the
 * privilege page or build a WebViewActivity intent after storing the city code.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentStatus
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import me.jessyan.armscomponent.commonres.model.entity.CommonTemplate
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class TalentStatusAdapter(list: MutableList<TalentStatus>, val template: CommonTemplate?) : DefaultAdapter<TalentStatus>(list) {

    /**
     * Holds the same list object that was passed to the base adapter.
     */
    var list: MutableList<TalentStatus>

    init {
        this.list = list
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_fm4_talent
    }


    override fun getItemCount(): Int {
        // With no template, zero rows are reported, so bindData is not reached for any item.
        if (template == null) return 0
        return super.getItemCount()
    }

    override fun bindData(holder: BaseHolder<*>?, position: Int, t: TalentStatus?) {

        if (holder == null || t == null) return
        // A city code outside these four skips every city binder, leaving the image, title and
        // root click handler as they were on the reused view.
        when(t.city){
            "cc" -> bindCcTalent(holder, t)
            "fs" -> bindFsTalent(holder, t)
            "sd" -> bindSdTalent(holder, t)
            "nh" -> bindNhTalent(holder, t)
        }

        // Runs after the city binder. Status "0" makes card_talent clickable and gives it its own
        // handler to the privilege page, alongside the root-view handler set above. Any other
        // status makes card_talent non-clickable and hides the annual status label.
        when(t.status){
            "0" -> {
                holder.getView(R.id.card_talent).isClickable = true
                RxDataToolUtils.setClickListener(holder.getView(R.id.card_talent)) {
                    openPrivilegeCenter(it)
                }
                 // The annual status label is shown only when auditStatusView has text.
                 if (!TextUtils.isEmpty(t.auditStatusView)){
                    holder.getTextView(R.id.tv_annualStatus)?.visibility = View.VISIBLE
                    holder.setText2(R.id.tv_annualStatus, t.auditStatusView)
                }else{
                    holder.getTextView(R.id.tv_annualStatus)?.visibility = View.GONE
                }

            }
            else -> {
                holder.getView(R.id.card_talent).isClickable = false
                holder.getTextView(R.id.tv_annualStatus)?.visibility = View.GONE
            }
        }
    }

    private fun bindCcTalent(holder: BaseHolder<*>, talent: TalentStatus) {

        var moudleTemplate: CommonTemplate.MoudleListBean? = null
        if (template != null) {
            // The module number is the city prefix, plus "_" and the status unless the status is
            // "0": status "0" matches "talentcard_cc", status "2" matches "talentcard_cc_2". With
            // no match, the image and colours are left unchanged.
            moudleTemplate = template.moudleList.firstOrNull {
                it.moduleNo == "talentcard_cc" + if (talent.status=="0") "" else  "_" + talent.status
            }
        }
        moudleTemplate?.let {
            holder.loadImage(R.id.iv_talent, it.imgUrl)
            // Color.parseColor accepts #RRGGBB or #AARRGGBB strings; one value colours both the
            // title and the annual status label.
            if (!TextUtils.isEmpty(it.backgroundColor) && it.backgroundColor.startsWith("#")){
                holder.getTextView(R.id.tv_commonTitle).setTextColor(Color.parseColor(it.backgroundColor))
                holder.getTextView(R.id.tv_annualStatus)?.setTextColor(Color.parseColor(it.backgroundColor))
            }
        }

        var title = ""
        // Only levels "1" and "2" get a title; any other level sets empty text.
        when(talent.level){
            "1" -> title = "金禅钻石人才"
            "2" -> title = "金禅白金人才"
        }
        holder.setText2(R.id.tv_commonTitle, title)

        // The whole row opens the cc web page with this item's level.
        RxDataToolUtils.setClickListener(holder.getRootView()) {
            openCcWebView(holder, talent, it)
        }
    }


    private fun bindFsTalent(holder: BaseHolder<*>, talent: TalentStatus) {

        var moudleTemplate: CommonTemplate.MoudleListBean? = null
        if (template != null) {
            // FS picks between two module groups by level: "1" or "2" use the "talentcard_fs_AB"
            // prefix and anything else uses "talentcard_fs_CT". For example, level "3" with status
            // "1" matches "talentcard_fs_CT_1".
            moudleTemplate = if (talent.level == "1" || talent.level == "2") {
                template.moudleList.firstOrNull {
                    it.moduleNo == "talentcard_fs_AB" + if (talent.status == "0") "" else "_" + talent.status
                }
            } else {
                template.moudleList.firstOrNull {
                    it.moduleNo == "talentcard_fs_CT" + if (talent.status == "0") "" else "_" + talent.status
                }
            }
        }
        moudleTemplate?.let {
            holder.loadImage(R.id.iv_talent, it.imgUrl)
            if (!TextUtils.isEmpty(it.backgroundColor) && it.backgroundColor.startsWith("#")){
                holder.getTextView(R.id.tv_commonTitle).setTextColor(Color.parseColor(it.backgroundColor))
                holder.getTextView(R.id.tv_annualStatus)?.setTextColor(Color.parseColor(it.backgroundColor))
            }
        }
        // FS titles come from IdentificationUtils instead of a local table as in cc and sd.
        val title = IdentificationUtils.getCardHolderName(talent.level)
        holder.setText2(R.id.tv_commonTitle, title)

        RxDataToolUtils.setClickListener(holder.getRootView()) {
            openFsWebView(holder, talent, it)
        }
    }

    private fun bindSdTalent(holder: BaseHolder<*>, talent: TalentStatus) {

        var moudleTemplate: CommonTemplate.MoudleListBean? = null
        if (template != null) {
            moudleTemplate = template.moudleList.firstOrNull {
                it.moduleNo == "talentcard_sd" + if (talent.status=="0") "" else  "_" + talent.status
            }
        }
        moudleTemplate?.let {
            holder.loadImage(R.id.iv_talent, it.imgUrl)
            if (!TextUtils.isEmpty(it.backgroundColor) && it.backgroundColor.startsWith("#")){
                holder.getTextView(R.id.tv_commonTitle).setTextColor(Color.parseColor(it.backgroundColor))
                holder.getTextView(R.id.tv_annualStatus)?.setTextColor(Color.parseColor(it.backgroundColor))
            }
        }

        var title = ""
        // Levels "1" to "8" each have a title; anything else leaves the title empty.
        when(talent.level){
            "1" -> title = "一类人才"
            "2" -> title = "二类人才"
            "3" -> title = "三类人才"
            "4" -> title = "四类人才"
            "5" -> title = "五类人才"
            "6" -> title = "六类人才"
            "7" -> title = "七类人才"
            "8" -> title = "八类人才"
        }
        holder.setText2(R.id.tv_commonTitle, title)

        RxDataToolUtils.setClickListener(holder.getRootView()) {
            openSdWebView(holder, talent, it)
        }
    }

    private fun bindNhTalent(holder: BaseHolder<*>, talent: TalentStatus) {

        var moudleTemplate: CommonTemplate.MoudleListBean? = null
        if (template != null) {
            moudleTemplate = template.moudleList.firstOrNull {
                it.moduleNo == "talentcard_nh" + if (talent.status=="0") "" else  "_" + talent.status
            }
        }
        moudleTemplate?.let {
            holder.loadImage(R.id.iv_talent, it.imgUrl)
            if (!TextUtils.isEmpty(it.backgroundColor) && it.backgroundColor.startsWith("#")){
                holder.getTextView(R.id.tv_commonTitle).setTextColor(Color.parseColor(it.backgroundColor))
                holder.getTextView(R.id.tv_annualStatus)?.setTextColor(Color.parseColor(it.backgroundColor))
            }
        }
        // nh titles come from IdentificationUtils.getTalentLevelName.
        val title = IdentificationUtils.getTalentLevelName(talent.level)
        holder.setText2(R.id.tv_commonTitle, title)

        RxDataToolUtils.setClickListener(holder.getRootView()) {
            openNhWebView(holder, talent, it)
        }
    }

    companion object {

        /**
         * Navigates by ARouter path, passing a page title and the module name for the target page.
         */
        private fun openPrivilegeCenter(view: View) {

            ARouter.getInstance()
                    .build("/app/VlayoutActivity")
                    .withString("title", "专属权益")
                    .withString("moduleName", "vip_index_android")
                    .navigation()
        }

        private fun openCcWebView(holder: BaseHolder<*>, talent: TalentStatus, view: View) {


            // All four web openers share this shape: flag the page as a cognizance view, store the
            // city code in preferences before launch, and pass the user's city H5 address with the
            // level as a query. For example, level "2" gives the ccH5 value followed by
            // "?level=2".
            val intent = Intent()
            intent.setClass(holder.getRootView().context, WebViewActivity::class.java)
            intent.putExtra("isCognizance", true)
            PreferenceUtils.saveCognizanceOfCity("CC")
            intent.putExtra("url", PreferenceUtils.getCurrentUser().ccH5 + "?level=${talent.level}")
            UiUtils.startActivity(intent)

        }

        private fun openFsWebView(holder: BaseHolder<*>, talent: TalentStatus, view: View) {

            val intent = Intent()
            intent.setClass(holder.getRootView().context, WebViewActivity::class.java)
            intent.putExtra("isCognizance", true)
            PreferenceUtils.saveCognizanceOfCity("FS")
            intent.putExtra("url", PreferenceUtils.getCurrentUser().fsH5 + "?level=${talent.level}")
            UiUtils.startActivity(intent)

        }

        private fun openSdWebView(holder: BaseHolder<*>, talent: TalentStatus, view: View) {

            val intent = Intent()
            intent.setClass(holder.getRootView().context, WebViewActivity::class.java)
            intent.putExtra("isCognizance", true)
            PreferenceUtils.saveCognizanceOfCity("SD")
            intent.putExtra("url", PreferenceUtils.getCurrentUser().sdH5 + "?level=${talent.level}")
            UiUtils.startActivity(intent)

        }

        private fun openNhWebView(holder: BaseHolder<*>, talent: TalentStatus, view: View) {

            val intent = Intent()
            intent.setClass(holder.getRootView().context, WebViewActivity::class.java)
            intent.putExtra("isCognizance", true)
            // The nh opener stores the city code "NA".
            PreferenceUtils.saveCognizanceOfCity("NA")
            intent.putExtra("url", PreferenceUtils.getCurrentUser().nhH5 + "?level=${talent.level}")
            UiUtils.startActivity(intent)

        }
    }
}
