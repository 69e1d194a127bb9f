/*
 * Builds a centered, zoom-animated dialog that congratulates the user on a membership level. The
 * level passed to the constructor drives every level-specific choice in setUiBeforShow: the
 * benefit list shown in a three-column grid, the badge image and the greeting text. RightData
 * items are rendered by the nested LevelWelfareAdapter. The close icon dismisses the dialog, and
 * the two buttons only call UiUtils.makeText with a label.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import me.jessyan.armscomponent.commonres.view.CustomButton
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog

class LevelUpdateDialog(context: Context, val level: LEVEL) : BaseDialog<LevelUpdateDialog>(context) {

    /**
     * The string argument is not stored as a property, so the screen shows level.name. Lv4 and Lv5
     * therefore display as "Lv4" and "Lv5", while the first three display in upper case.
     */
    enum class LEVEL(level: String) {
        LV1("LV1"), LV2("LV2"), LV3("LV3"), Lv4("LV4"), Lv5("LV5")
    }

    /**
     * Binds each RightData into one item_level_welfare cell as icon, title and description.
     */
    class LevelWelfareAdapter(list: List<RightData>) :
        DefaultAdapter<RightData>(list) {

        /**
         * A null item leaves the cell unbound. The holder calls are chained, so a null holder
         * skips all three.
         */
        override fun bindData(holder: BaseHolder<*>?, position: Int, item: RightData?) {
            if (item != null) {
                holder?.loadResourceImage(R.id.iv_img,item.drawableId)?.
                setText2(R.id.tv_title, item.title)?.
                setText2(R.id.tv_detail, item.description)
            }
        }


        override fun getLayoutId(viewType:Int): Int {
            return R.layout.item_level_welfare
        }


    }

    /**
     * Both the enter and exit animations run for 250 ms.
     */
    override fun onCreateView(): View {
        showAnim(ZoomInEnter().duration(250L))
        dismissAnim(ZoomOutExit().duration(250L))
        return View.inflate(mContext, R.layout.dialog_level_update, null)
    }

    /**
     * Layout and content are set here just before showing, using the level fixed at construction.
     */
    override fun setUiBeforShow() {

        widthScale(0.8f)
        window!!.setGravity(Gravity.CENTER)

        val dataList = mutableListOf<String>().apply { add("1") ; add("2"); add("3")

        add("1") ; add("2"); add("3")}
        // LV1 gets an empty list and so an empty grid. Each higher level gets the same three
        // benefit kinds with growing values, for example LV3 yields 300M of data and 7折 on health.
        val typeList = when(level){
            LEVEL.LV1-> mutableListOf<RightData>()
            LEVEL.LV2-> mutableListOf<RightData>().apply {
                add(RightData(R.drawable.ic_dialog_oil,"加油优惠", "9.7折"))
                add(RightData(R.drawable.ic_dialog_flow,"流量礼包", "100M"))
                add(RightData(R.drawable.ic_dialog_health,"人才健康", "8折"))
            }
            LEVEL.LV3-> mutableListOf<RightData>().apply {
                add(RightData(R.drawable.ic_dialog_oil,"加油优惠", "9.7折"))
                add(RightData(R.drawable.ic_dialog_flow,"流量礼包", "300M"))
                add(RightData(R.drawable.ic_dialog_health,"人才健康", "7折"))
            }
            LEVEL.Lv4-> mutableListOf<RightData>().apply {
                add(RightData(R.drawable.ic_dialog_oil,"加油优惠", "9.7折"))
                add(RightData(R.drawable.ic_dialog_flow,"流量礼包", "500M"))
                add(RightData(R.drawable.ic_dialog_health,"人才健康", "6折"))
            }
            LEVEL.Lv5-> mutableListOf<RightData>().apply {
                add(RightData(R.drawable.ic_dialog_oil,"加油优惠", "9.7折"))
                add(RightData(R.drawable.ic_dialog_flow,"流量礼包", "1G"))
                add(RightData(R.drawable.ic_dialog_health,"人才健康", "5折"))
            }
        }
        val rvAdapter = LevelWelfareAdapter(typeList)
        // Three columns match the three benefits each level above LV1 supplies, so they fill
        // exactly one row.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = rvAdapter



        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // The when covers every LEVEL constant, so no else branch is needed and a newly added
        // constant will not compile until it is handled here.
        val imgId = when(level){
            LEVEL.LV1-> R.drawable.vip_lv1
            LEVEL.LV2-> R.drawable.vip_lv2
            LEVEL.LV3-> R.drawable.vip_lv3
            LEVEL.Lv4-> R.drawable.vip_lv4
            LEVEL.Lv5-> R.drawable.vip_lv5
        }
        // LV1 gets an empty greeting. Each other greeting embeds a \n to split it over two lines.
        val title = when(level){
            LEVEL.LV1-> ""
            LEVEL.LV2-> "终于等到您，还好您没放弃，\n为你解锁专属权益，才算没有辜负您。"
            LEVEL.LV3-> "终于等到您，揭开我神秘的面纱，\n更给力的会员权益扑面而来。"
            LEVEL.Lv4-> "终于等到您， 掀起我的盖头，\n更震撼的会员权益扬面而来。"
            LEVEL.Lv5-> "终于等到您，攀登至金字塔顶层，\n最尊贵的会员权益在此等候多时。"
        }

        findViewById<TextView>(R.id.tv_level).text = level.name
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.iv_level).setImageDrawable(UiUtils.getDrawablebyResource(context,imgId))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<CustomButton>(R.id.btn1).setOnClickListener {
            UiUtils.makeText(context,"查看更多特权")
        }

        findViewById<CustomButton>(R.id.btn2).setOnClickListener {
            UiUtils.makeText(context,"炫耀一下")

        }

    }

}
