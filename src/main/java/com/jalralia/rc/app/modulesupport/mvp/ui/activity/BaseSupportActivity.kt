/*
 * Base activity for the support screens. Before super.onCreate it copies the modify and
 * multi-apply flags, the apply id and a JSON-encoded last progress entry from the intent. After
 * creation it wires the bank-card tips icon, if the layout has one. Each onResume schedules
 * read-only styling for a fixed set of tagged views inside layout_parent. Subclasses also get
 * helpers that request the bank-card list through a BaseSupportPresenter and fill a contract image
 * picker from talent info.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.modulesupport.R
import com.jalralia.rc.app.modulesupport.mvp.model.entity.ApplyProgressV2
import com.jalralia.rc.app.modulesupport.mvp.presenter.BaseSupportPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo

abstract class BaseSupportActivity<P : IPresenter> : StatusActivity<P>() {
    /**
     * Defaults to false when the intent has no isModify extra; isMultiApply behaves the same way.
     */
    var isModify = false
    var isMultiApply = false
    /**
     * Parsed from the lastApplyProgressVo extra; stays null if that extra is absent.
     */
    var progressListBean: ApplyProgressV2.ProgressListBean? = null
    var applyId: String = ""
    var pendingText: String = ""

    /**
     * Each call starts its own timer, so every resume queues thirteen delayed lookups. Tags that
     * are not present in the layout are skipped.
     */
    private fun setupReadOnlyViews() {
        scheduleViewStyle("tv1", "TextView")
        scheduleViewStyle("tv2", "TextView")
        scheduleViewStyle("tv3", "TextView")
        scheduleViewStyle("tv4", "TextView")
        scheduleViewStyle("tv5", "TextView")
        scheduleViewStyle("tv6", "TextView")
        scheduleViewStyle("tv7", "TextView")
        scheduleViewStyle("tv8", "TextView")
        scheduleViewStyle("et1", "EditText")
        scheduleViewStyle("iv1", "ImageView")
        scheduleViewStyle("iv2", "ImageView")
        scheduleViewStyle("iv3", "ImageView")
        scheduleViewStyle("noModify", "MoreImageShowPickerView")
    }

    // After a short delay, shows the view tagged under layout_parent as read-only
    @SuppressLint("CheckResult")
    private fun scheduleViewStyle(tag: String, viewType: String) {
        // The timer fires on a new thread and the styling runs on the main thread. The
        // subscription is bound to DESTROY, so no lookups run after the activity is destroyed.
        Observable.timer(250, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Without a layout_parent view nothing is styled. viewType selects how the
                    // view found by tag is locked.
                    findViewById<View?>(R.id.layout_parent)?.let { viewGroup ->
                        when (viewType) {
                            "MoreImageShowPickerView" -> viewGroup.findViewWithTag<ImagePdfShowPickerView?>(tag)?.let {
                                // The picker is shown again with delete and add hidden, which
                                // leaves it display-only.
                                it.setShowDel(false)
                                it.setShowAdd(false)
                                it.show()
                            }
                            "TextView" -> viewGroup.findViewWithTag<TextView?>(tag)?.let {
                                // The text turns gray, and any earlier click handler is replaced
                                // by one that only shows a hint snackbar.
                                it.setTextColor(ContextCompat.getColor(this, R.color.support_text_gray_color))
                                it.setOnClickListener(null)
                                it.setOnClickListener {
                                    ArmsUtils.snackbarText("如需变更工作单位，请到「我的-我的资料-就职公司」操作。")
                                }
                            }
                            "ImageView" -> findViewById<View?>(R.id.layout_parent)?.let { layout_parent ->
                                layout_parent.findViewWithTag<ImageView?>(tag)?.let {

                                    // A gray SRC_ATOP filter tints the image to the same color as
                                    // the grayed text.
                                    it.setColorFilter(ContextCompat.getColor(this@BaseSupportActivity, R.color.support_text_gray_color), PorterDuff.Mode.SRC_ATOP)
                                }
                            }
                            "EditText" -> viewGroup.findViewWithTag<EditText?>(tag)?.let {
                                it.setTextColor(ContextCompat.getColor(this, R.color.support_text_gray_color))
                                it.setOnClickListener(null)
                                // Removing focusability stops editing, so the click listener set
                                // below is the only reaction left.
                                it.setFocusable(false)
                                it.setFocusableInTouchMode(false)
                                it.setOnClickListener {
                                    ArmsUtils.snackbarText("如需变更工作单位，请到「我的-我的资料-就职公司」操作。")
                                }
                            }
                        }
                    }
                }
    }

    private fun initEvent() {
        // The icon is looked up by resource name, so layouts without iv_bankcard_tips get no
        // handler and no error.
        ArmsUtils.findViewByName<ImageView>(this, this, "iv_bankcard_tips")?.let {
            it.setOnClickListener {
                // Both dialog buttons have empty actions; the dialog only informs.
                DialogUtils.showStyledDialog(this, "温馨提示", "本津贴的发放账号需为人才卡（信用卡），如个别人才因为特殊情况无法申请的，需等办理人才储蓄卡后再行申请，其津贴延后发放。", "取消", "确定", {}, {})
            }

        }
    }

    /**
     * The cast is nullable, so with a presenter that is not a BaseSupportPresenter the request is
     * skipped. When no name is given, an empty realName is passed as is.
     */
    fun getMyCardList(realName: String = "") {
        (mPresenter as? BaseSupportPresenter<*, *>)?.getMyBankCardList(realName)
    }

    /**
     * Makes the same request as getMyCardList, but the name is required.
     */
    fun submitRealName(realName: String) = getMyCardList(realName)

    fun fillContractImages(picker_contract: ImagePdfShowPickerView, talentInfo: TalentInfo) {
        // The image category key is chosen by job type name and, for full-time staff, by agreement
        // type. For example, "全职人员" with "聘用合同" reads category "13" from imgList.
        val workName = ViewUtils.getJobTypeName(talentInfo.applyType)
        if (workName == "全职人员") {
            if (talentInfo.agreementType == "劳动合同") {
                val list = UploadUtils.toImageBeans(UploadUtils.getJsonStringList("2", talentInfo.imgList))
                // Only a non-empty list is passed to addDataAndClear; an empty one leaves the
                // picker as it was. A full-time agreement type other than the two checked also
                // leaves the picker untouched.
                if (list.size > 0) {
                    picker_contract.addDataAndClear(list)
                }
            } else if (talentInfo.agreementType == "聘用合同") {
                val list = UploadUtils.toImageBeans(UploadUtils.getJsonStringList("13", talentInfo.imgList))
                if (list.size > 0) {
                    picker_contract.addDataAndClear(list)
                }
            }
        } else if (workName == "柔性引进") {
            val list = UploadUtils.toImageBeans(UploadUtils.getJsonStringList("14", talentInfo.imgList))
            if (list.size > 0) {
                picker_contract.addDataAndClear(list)
            }
        } else {
            // Any other job type empties the picker.
            picker_contract.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isModify = intent.getBooleanExtra("isModify", false)
        isMultiApply = intent.getBooleanExtra("isMultiApply", false)
        intent.getStringExtra("id")?.let { applyId = it }
        // FastJsonUtils parses the JSON extra into a ProgressListBean.
        intent.getStringExtra("lastApplyProgressVo")?.let { progressListBean = FastJsonUtils.parseObject2(it, ApplyProgressV2.ProgressListBean::class.java) }
        // Extras are read before super.onCreate, so the fields are already set for whatever the
        // base class runs during creation.
        super.onCreate(savedInstanceState)
        // initEvent runs after super.onCreate, so the icon lookup follows the base class's
        // creation steps.
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the read-only styling is applied again 250 ms after each return
        // to this screen.
        setupReadOnlyViews()
    }
}
