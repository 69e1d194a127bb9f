/*
 * Shows the signed-in talent's current work information and decides whether the user may ask to
 * change it. initData picks the city, styles the screen and starts loadTalentInfo, which fetches
 * the talent record, stores it in talentInfo and asks the presenter for the change status. The
 * presenter answers through showCompanyChangeInfo, which checks whether a policy application, a
 * talent classification or a work-unit change is under review, then refetches the record through
 * loadTalentInfoThen and locks the card or shows the review or rejection tips. The change button
 * opens NHIdentificationChangeCompanyActivity with the serialized record and the chosen items, and
 * the two picker helpers set up read-only previews of images and PDFs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationChangeCompanyComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentCompanyChangeVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_identification_change_status.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class NHCompanyChangeStatusActivity : StatusActivity<IdentificationChangeCompanyPresenter>() , IdentificationChangeCompanyContract.View{
    /**
     * City key that sets the color scheme and is sent with the change-status query; initData sets
     * it before either one reads it.
     */
    private var city = ""
    var companyName = ""
    val spacing = 8
    val imageColumns = 4
    val maxImageKb = 128
    lateinit var equlityImgList: List<ImageBean>

    /**
     * Replaced by every successful fetch. The status branches and the change button read this
     * object.
     */
    var talentInfo = TalentInfo()
    var jsonObject = JSONObject()
    lateinit var contactImgList: List<ImageBean>

    /**
     * City is set first because both background lookups and the later queryChangeStatus(city) read
     * it. With isCognizance true, the stored cognizance city replaces the general one: a user
     * whose general city is A, viewing a cognizance for city B, gets B's colors and B's status.
     * Only after that are the views styled and the fetch started.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val city = PreferenceUtils.getCity()
        this.city = city

        val isCognizance = intent.getBooleanExtra("isCognizance", false)
        if (isCognizance) {
            val cognizanceOfCity = PreferenceUtils.getCognizanceOfCity()
            this.city = cognizanceOfCity
        }
        bg_company.setBackgroundResource(ViewUtils.getCityColor(this.city))
        btn_change.setBackgroundResource(ViewUtils.getButtonBackground(this.city))

        initView()
        loadTalentInfo()
    }

    /**
     * Builds the Dagger component with a module that holds this activity as the contract view,
     * then injects this activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationChangeCompanyComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationChangeCompanyModule(IdentificationChangeCompanyModule(this))
            .build()
            .injectNHCompanyChangeStatusActivity(this)
    }

    /**
     * Sets the title and returns the layout resource that the base class inflates; the synthetic
     * view properties used throughout come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("工作资料")
        return R.layout.activity_identification_change_status
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        this.finish()
    }

    private fun initView() {
    }

    /**
     * Writes the record into the work card, and a null record changes nothing. When subApplyType
     * is empty, it is derived from the NH apply-type name and written back into info itself, so
     * the same object that showChangeButton later serializes carries the code. For example, the
     * full-time name yields "00", and the label then shows the type name, a dash and the sub-type
     * name. A name that matches none of the three cases leaves subApplyType empty and the label
     * untouched.
     */
    private fun fillWorkInfo(info : TalentInfo?){
        if (info == null) return
        rl_corporationNature.visibility = View.GONE
        ll_group_town_street.visibility = View.GONE
        if (!TextUtils.isEmpty(info.subApplyType)) {
            tv_work.text = Auth.getApplyTypeName(info.subApplyType, "NA") + "-" + Auth.getSubApplyTypeName(info.subApplyType)
        } else {
            when (info.getApplyTypeNameNH()) {
                "全职人员（公务员除外）" -> info.subApplyType = "00"
                "柔性引进" -> info.subApplyType = "11"
                "创业人员" -> info.subApplyType = "30"
            }
            if (!TextUtils.isEmpty(info.subApplyType))
                tv_work.text = Auth.getApplyTypeName(info.subApplyType, "NA") + "-" + Auth.getSubApplyTypeName(info.subApplyType)
        }


        tv_workAddress.text = info.workAddress
        et_post.text = info.post
    }

    /**
     * Shows the button and binds a click that opens a multi-choice dialog over three items: work
     * nature, work unit and post. The captured info is serialized only when a choice is made, so
     * later changes to that object are included. Chosen indices travel as the chooseArray extra;
     * picking the first and third items gives [0, 2]. An empty or null selection only shows a
     * snackbar.
     */
    private fun  showChangeButton(info:TalentInfo) {
        btn_change.visibility = View.VISIBLE
        RxDataToolUtils.setOnClick(btn_change){
            DialogUtils.showMultiChoiceDialog(this,"请选择需要变更的工作资料",arrayOf("工作性质","工作单位", "工作岗位"),object :DialogUtils.OnMultiChoiceListener{
                override fun onChoiceSelected(chosen: IntArray?) {
                    if (chosen != null && chosen.isNotEmpty()) {
                        val activity = this@NHCompanyChangeStatusActivity
                        val intent = Intent(activity,NHIdentificationChangeCompanyActivity::class.java)
                        intent.putExtra("data", FastJsonUtils.toJSONString(info))
                        intent.putExtra("city", activity.city)
                        // Forwards the isDisqualified flag this activity was started with,
                        // defaulting to false.
                        intent.putExtra("isDisqualified",activity.getIntent().getBooleanExtra("isDisqualified",false))
                        intent.putExtra("chooseArray",chosen)
                        activity.startActivity(intent)
                    } else ArmsUtils.snackbarText("请选择需要变更的工作资料")
                }
            })
        }
    }

    /**
     * First network step of the screen. It fetches the record for the stored user id, binds the
     * call to the activity lifecycle, delivers results on the main thread and then triggers the
     * status query.
     */
    fun  loadTalentInfo() {
        NetUtils.sendAppMessageFour()
        val userId = PreferenceUtils.getUserId()
        NetUtils.fetchAllTalentByUserIdNh(userId)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    showMessage("工作资料加载失败，请检查网络后重试")
                }

                override fun onNext(t: TalentInfo) {
                    this@NHCompanyChangeStatusActivity.talentInfo = t
                    NetUtils.sendAppMessageFour()
                    // The status is queried only after talentInfo has been replaced. That is why
                    // the "01" and fallback branches of showCompanyChangeInfo can read
                    // this.talentInfo without fetching again. If the fetch fails, onError only
                    // shows a message, so no status is queried and the screen stays unfilled.
                    mPresenter.queryChangeStatus(city)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    override fun refreshChangeState() {
    }

    /**
     * Chooses the screen state from the status object. A running policy application ("01") is
     * checked before a running talent classification, and the work-unit change status decides only
     * when neither is "01". Branches that call loadTalentInfoThen refetch the record, fill the
     * card and show the change button before their listener runs, so whatever a listener hides or
     * locks has the final say. The "01" and fallback branches reuse this.talentInfo rather than
     * the t parameter.
     */
    override fun showCompanyChangeInfo(t: TalentInfo, talentCompanyChangeVo: TalentCompanyChangeVo) {

        if (talentCompanyChangeVo.runingPolicyApply == "01") {
            // 扶持政策审核状态
            loadTalentInfoThen (object :OnLoadDataListener{
                // Shows the policy-review tip, sets the card's intercept flag and routes card taps
                // to a message saying the policy application is under review.
                override fun onTalentLoaded(info: TalentInfo) {
                    tv_tips_running.visibility = View.VISIBLE
                    tv_tips_running.text= "扶持政策申请正在审核中，暂无法变更工作单位。"
                    cv_basic_info.setIntercept(true)
                    cv_basic_info.setOnClickListener { showPolicyReviewingMessage(this@NHCompanyChangeStatusActivity,it) }
                }

                private fun showPolicyReviewingMessage(activity: NHCompanyChangeStatusActivity, view:View){
                    activity.showMessage("扶持政策申请正在审核中，暂无法变更工作单位。")
                }
            })
        } else if (talentCompanyChangeVo.runingTalentApply == "01") {
            // 人才分类认定审核状态
            loadTalentInfoThen (object :OnLoadDataListener{
                // Applies the same locking as the policy branch, with the talent-classification
                // review message.
                override fun onTalentLoaded(info: TalentInfo) {
                    tv_tips_running.visibility = View.VISIBLE
                    tv_tips_running.text= "人才分类认定申请正在审核中，暂无法变更工作单位。"
                    cv_basic_info.setIntercept(true)
                    cv_basic_info.setOnClickListener { showTalentReviewingMessage(this@NHCompanyChangeStatusActivity,it) }
                }

                private fun showTalentReviewingMessage(activity: NHCompanyChangeStatusActivity, view:View){
                    activity.showMessage("人才分类认定申请正在审核中，暂无法变更工作单位。")
                }
            })
        } else {
            val changeStatus = talentCompanyChangeVo.status
            // 单位申请状态 00-审核中，01-通过，02-不通过
            when (changeStatus) {
                "00" -> {
                    loadTalentInfoThen (object :OnLoadDataListener{
                        // This listener runs after loadTalentInfoThen has made btn_change visible,
                        // so hiding the button here is what removes the change entry while a
                        // work-unit change is under review.
                        override fun onTalentLoaded(info: TalentInfo) {
                            rl_tips_review.visibility = View.VISIBLE
                            view_tips_blank.visibility = View.VISIBLE
                            btn_change.visibility = View.GONE
                            cv_basic_info.setIntercept(true)
                            cv_basic_info.setOnClickListener { showWorkUnitReviewingMessage(this@NHCompanyChangeStatusActivity,it) }
                        }
                        private fun showWorkUnitReviewingMessage(activity: NHCompanyChangeStatusActivity, view:View){
                            activity.showMessage("变更工作单位申请正在审核中，请耐心等候！")
                        }

                    })
                }

                "01" -> {
                    // Approved change: shows the record that loadTalentInfo already fetched, with
                    // no second fetch.
                    fillWorkInfo(this.talentInfo)
                    showChangeButton(info = this.talentInfo)
                }

                "02" -> {
                    loadTalentInfoThen (object :OnLoadDataListener{
                        // Rejected change: shows the rejection tip in red with a close icon and
                        // keeps the change button visible.
                        override fun onTalentLoaded(info: TalentInfo) {
                            rl_tips_rejected.visibility = View.VISIBLE
                            view_tips_blank.visibility = View.VISIBLE
                            iv_close?.setColorFilter(Color.parseColor("#FB3846"))
                            // Closing hides only the tip and its spacer; the change button stays.
                            iv_close.setOnClickListener { closeTipsRejected(this@NHCompanyChangeStatusActivity,it) }

                            btn_change.visibility = View.VISIBLE
                            showChangeButton(this@NHCompanyChangeStatusActivity.talentInfo)
                        }

                        private  fun closeTipsRejected(activity: NHCompanyChangeStatusActivity, view:View){
                            activity.rl_tips_rejected.visibility = View.GONE
                            activity.view_tips_blank.visibility = View.GONE
                        }

                    })
                }

                else -> {
                    // Any other status, including null, takes the same path as an approved change.
                    fillWorkInfo(this.talentInfo)
                    showChangeButton(info = this.talentInfo)
                }
            }
        }

    }

    /**
     * Callback for loadTalentInfoThen. It is invoked with the freshly stored record after the card
     * and the button have been set.
     */
    interface OnLoadDataListener{
        fun onTalentLoaded(info: TalentInfo)
    }


    /**
     * Contract callback after a successful change. It refetches the record, stores it and redraws
     * the card and the button; a failed fetch leaves the screen as it was.
     */
    override fun showChangeSuccess() {
        NetUtils.sendAppMessageFour()
        val userId = PreferenceUtils.getUserId()
        NetUtils.fetchAllTalentByUserIdNh(userId)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: TalentInfo) {
                    this@NHCompanyChangeStatusActivity.talentInfo = t
                    fillWorkInfo(this@NHCompanyChangeStatusActivity.talentInfo)
                    showChangeButton(this@NHCompanyChangeStatusActivity.talentInfo)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }


    /**
     * Each call sends the app message, refetches the record for the stored user id and replaces
     * talentInfo. The card fill and button setup run before the listener, which is the order the
     * status branches rely on. On error nothing is drawn and the listener is not called.
     */
    fun loadTalentInfoThen(listener:OnLoadDataListener) {
        NetUtils.sendAppMessageFour()
        val userId = PreferenceUtils.getUserId()
        NetUtils.fetchAllTalentByUserIdNh(userId)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TalentInfo> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: TalentInfo) {
                    this@NHCompanyChangeStatusActivity.talentInfo = t
                    fillWorkInfo(this@NHCompanyChangeStatusActivity.talentInfo)
                    showChangeButton(this@NHCompanyChangeStatusActivity.talentInfo)
                    listener.onTalentLoaded(this@NHCompanyChangeStatusActivity.talentInfo)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Configures the picker for viewing only, with no delete and no add tile. Tapping a picture
     * turns every entry's URL into an ImageItem and opens the image preview at the tapped
     * position. The preview is started from whichever activity the app manager reports as current.
     */
    fun setPicker(picker: ImageShowPickerView, selectedPicturePosition: Int, hideView: View?) {

        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {

            override fun onAddClick(p0: Int) {

            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, totalCount: Int) {

                val items = ArrayList<ImageItem>()

                for (i in 0 until list.size) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    items.add(imageItem)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items)
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position)
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(p0: Int, p1: Int) {

            }
        })

        picker.setHideView(hideView)

        picker.setShowDel(false)
        picker.setHideAddPic(true)

        picker.show()
    }

    /**
     * Applies the same read-only setup to a picker that can hold PDFs. A tapped entry that is not
     * an image opens in DocReaderActivity. Otherwise every entry, including any PDFs, goes to the
     * image preview, and position indexes into that full list.
     */
    fun showPdfPicker(picker: ImagePdfShowPickerView, selectedPicturePosition: Int, hideView: View?) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {

            override fun onAddClick(p0: Int) {

            }

            override fun onPicClick(list: List<ImageShowPickerBean>, position: Int, totalCount: Int) {

                // The isNotEmpty check comes before the list[position] read, so an empty list goes
                // straight to the preview path.
                if (list.isNotEmpty() && !list[position].isImage()) {
                    val imageShowPickerUrl = list[position].imageShowPickerUrl
                    // 点击pdf，进入PDF查看
                    DocReaderActivity.start(this@NHCompanyChangeStatusActivity, imageShowPickerUrl)
                    return
                }

                val items = ArrayList<ImageItem>()

                for (i in 0 until list.size) {
                    val imageItem = ImageItem()
                    imageItem.path = list[i].imageShowPickerUrl
                    items.add(imageItem)
                }
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), ImagePreviewActivity::class.java)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items)
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position)
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }

            override fun onDelClick(p0: Int, p1: Int) {

            }
        })

        picker.setShowDel(false)
        picker.setShowAdd(false)

        // A null hideView skips setHideView here, whereas setPicker passes null through unchanged.
        if (hideView != null) picker.setHideView(hideView)


        picker.show()

    }
}
