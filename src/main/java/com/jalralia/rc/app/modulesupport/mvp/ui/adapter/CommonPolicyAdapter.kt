/*
 * Builds a form from a list of parameter settings, where each setting's type string picks the row
 * kind: dropdown, single-line text, multi-line text or attachment picker. getItemViewType maps the
 * type to a numeric code, getLayoutId maps that code to a layout, and bindData switches on the
 * same code. The three must agree. Dropdown rows open a list dialog of the setting's values and
 * write the chosen item back into the row.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.os.Build
import android.view.View
import android.widget.AdapterView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ParameSetting
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class CommonPolicyAdapter(minfos: List<ParameSetting>) : DefaultAdapter<ParameSetting>(minfos) {

    override fun getItemViewType(position: Int): Int {
        // Unknown types map to 13, which reuses the text layout. bindData has no branch for 13, so
        // such rows get no title or hint bound.
        return when(mInfos[position].type){
            "select" -> 14
            "text" -> 11
            "textarea" -> 15
            "img" -> 12
            else -> 13
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when(viewType){
            14 -> R.layout.support_item_common_policy_select
            11 -> R.layout.support_item_common_policy_text
            15 -> R.layout.support_item_common_policy_textarea
            12 -> R.layout.support_item_common_policy_img
            else -> R.layout.support_item_common_policy_text
        }
    }

    override fun bindData(holder: BaseHolder<*>?, i: Int, setting: ParameSetting?) {
        if (holder != null) {
            if (setting != null) {
                when(getItemViewType(i)){
                    14 ->{
                        holder.setText2(R.id.tv_title, setting.parameNameZn)
                        // The hint reads "Please select" followed by the setting's name.
                        holder.getTextView(R.id.tv_select).hint = "请选择${setting.parameNameZn}"
                        RxDataToolUtils.setOnViewClick(holder.getView(R.id.rl_select)){
                           showSelectDialog(holder,setting,it)
                        }
                    }
                    // Both text layouts use the same view ids, so one binding serves both.
                    15,11 -> {
                        holder.setText2(R.id.tv_title, setting.parameNameZn)
                        holder.getTextView(R.id.et_remark).hint = "请输入您的${setting.parameNameZn}"
                        val tv_title = holder.getTextView(R.id.tv_title)
                        tv_title?.setTextColor(tv_title.context.resources.getColor(R.color.public_3))
                    }
                    12 -> {
                        holder.setText2(R.id.tip_util,setting.parameNameZn)
                        ViewUtils.initImagePicker(holder.getView(R.id.picker_attachment) as ImagePdfShowPickerView,11,null)
                        // Nested scrolling on the picker is turned off only on Lollipop and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            (holder.getView(R.id.picker_attachment) as ImagePdfShowPickerView).setNestedScrollingEnabled(false)
                        }
                    }
                }

            }
        }
    }

    /**
     * 选择下拉框
     */
    private fun showSelectDialog(holder: BaseHolder<*>, setting: ParameSetting, view: View) {
        // The setting's value list becomes the dialog's options. The picked string is only shown
        // in tv_select and is not written into the setting.
        DialogUtils.showToolbarListDialog(holder.getRootView().context, setting.parameNameZn,
                setting.value.toTypedArray(), object : OnOperItemClickL {
            override fun onOperItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long, item: String?) {
                holder.setText2(R.id.tv_select, item)
            }
        })
    }
}
