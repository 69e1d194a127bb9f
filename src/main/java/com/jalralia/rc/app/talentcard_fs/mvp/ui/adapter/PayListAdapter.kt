/*
 * Shows payment methods as a single-choice list and translates between codes such as ALIPAY and
 * the display names in mInfos. The constructor preselects a method through selectPayWay. bindData
 * draws each row with its icon, greys out disabled methods and routes row taps to the check box,
 * whose click moves the isSelected flag and calls the listener. getPayWayCode reads the choice
 * back by exact name at selectedPosition, so that index must stay in step with the flags.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.R
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.armscomponent.commonres.model.entity.PayWay
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox

class PayListAdapter(
        infos: List<PayWay>,
        mRv: RecyclerView,
        payWay: String):DefaultAdapter<PayWay> (infos) {
    private val recyclerView: RecyclerView
    private  var selectedPosition:Int = 0
    private var chooseItemListener:onChooseItemListener?=null

    interface onChooseItemListener{
        fun onChoose(s:PayWay)
    }

    init {
        this.recyclerView = mRv
        selectPayWay(payWay)
    }
    /**
     * Returns an empty string for an empty list or for a name outside the four known ones.
     */
    fun getPayWayCode():String{
        if(mInfos.size ==0){
            return ""
        }
        return when (mInfos[selectedPosition].name) {
            "微信支付" -> "WECHATPAY"
            "快捷支付" -> "UPMPPAY"
            "我的钱包" -> "WALLETPAY"
            "支付宝" -> "ALIPAY"
            else -> {
                ""
            }
        }
    }


     override fun  bindData(holder: BaseHolder<*>?, position: Int, way: PayWay?) {
         if (holder != null && way != null) {
             holder.setText2(com.jalralia.rc.app.modulesupport.R.id.tv_name, way.name)
                 .loadImage(com.jalralia.rc.app.talentcard_fs.R.id.img, way.icon)

             holder.getRootView().setOnClickListener {
                 holder.getView(R.id.checkbox).performClick()
             }
             holder.getView(R.id.checkbox).setOnClickListener {
                 // A disabled method shows a snackbar and leaves the current choice untouched.
                 if(!way.isEnable){
                     ArmsUtils.snackbarText("余额不足，请选择其他支付方式")
                     return@setOnClickListener
                 }
                 //将之前选中的项设为未选中
                 if (selectedPosition != -1) {
                     //之前选中的项不在屏幕上时取不到ViewHolder
                     val checkBox =
                         (recyclerView.findViewHolderForLayoutPosition(selectedPosition) as BaseHolder<*>?)?.getView(
                             R.id.checkbox
                         ) as SmoothCheckBox?
                     checkBox?.isChecked = false
                     mInfos[selectedPosition].isSelected = false
                 }
                 // Uses the position captured when the row was bound, not a fresh adapter
                 // position.
                 selectedPosition = position
                 mInfos[selectedPosition].isSelected = true
                 (holder.getView(R.id.checkbox) as SmoothCheckBox).isChecked = true
                 chooseItemListener?.onChoose(way)
             }

             // The checked state also follows selectedPosition, so on a fresh adapter with no
             // flags set the row at index 0 shows checked.
             if (mInfos[position].isSelected) {
                 selectedPosition = position
             }
             (holder.getView(R.id.checkbox) as SmoothCheckBox).isChecked =
                 mInfos[position].isSelected || position == selectedPosition

             val tvName = holder.getTextView(com.jalralia.rc.app.modulesupport.R.id.tv_name)
             // The first bind caches the view's original colors in its tag. A recycled holder that
             // was greyed out for a disabled method can then get those colors back.
             if (tvName.tag == null) tvName.tag = tvName.textColors
             if (!way.isEnable) {
                 holder.getTextView(com.jalralia.rc.app.modulesupport.R.id.tv_name)
                     .setTextColor(
                         ArmsUtils.getColor(
                             holder.getRootView().context,
                             com.jalralia.rc.app.talentcard_fs.R.color.public_C
                         )
                     )
                 holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.img)
                     .setColorFilter(ArmsUtils.getColor(holder.getRootView().context, com.jalralia.rc.app.talentcard_fs.R.color.public_C))
             } else {
                 tvName.setTextColor(tvName.tag as ColorStateList)
                 holder.getImageView(com.jalralia.rc.app.talentcard_fs.R.id.img).clearColorFilter()
             }
         }
         }

    override fun getLayoutId(viewType: Int): Int {
        return com.jalralia.rc.app.talentcard_fs.R.layout.item_pay_method
    }
     fun setChooseItemListener(onChooseItemListener:onChooseItemListener){
        chooseItemListener = onChooseItemListener
    }

     /**
      * Maps a code to part of a display name and flags every item whose name contains it. If
      * several items match, the last one becomes selectedPosition. An unknown code changes
      * nothing.
      */
     fun selectPayWay(payWay:String){
        var s:String?=null
        when(payWay){
            "ALIPAY"->{
                s ="支付宝"
            }
            "WALLETPAY"->{
                s="钱包"
            }
            "WECHATPAY"->{
                s ="微信"
            }
            "UPMPPAY"->{
                s ="快捷支付"
            }
        }

         if(!TextUtils.isEmpty(s)){
             mInfos.forEachIndexed { index, PayWay ->
                if(PayWay.name.contains(s!!)){
                   PayWay.isSelected =true
                    selectedPosition = index
                }else{
                    PayWay.isSelected = false
                }
             }
         }
    }
}
