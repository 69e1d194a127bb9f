/*
 * Shows and edits the signed-in user's profile screen: avatar, nickname, gender, company, car
 * authentication and talent levels. initData fills the views from the user stored in
 * PreferenceUtils. For city "FS" or "NA" it then fetches that city's talent record, and it always
 * loads the per-city talent level list. Edits go out through ButterKnife click handlers or
 * activity results into MyInformationPresenter, which calls back the show* View methods; these
 * update the views, persist the new value in PreferenceUtils and, for avatar and nickname, post a
 * LoginEvent. onResume asks the presenter for the car authentication status each time the screen
 * returns to the foreground.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.Preconditions
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMyInformationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MyInformationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.AllTalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.ApplyStatus
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CarAuthenticationVo
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyInformationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.apply.AuthenticationActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_information.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.SettingCompanyActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.IdentificationUtils
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import org.simple.eventbus.EventBus

/**
 * 个人资料
 */
class MyInformationActivity : StatusActivity<MyInformationPresenter>(), MyInformationContract.View, View.OnClickListener {

    private var applyStatus: ApplyStatus? = null
    private var dialog: androidx.appcompat.app.AlertDialog?=null
    private var certificationApply: ApplyStatus.CertificationApplyBeanX.CertificationApplyBean? = null
    /**
     * Filled from the fetched talent record in initData; nothing else shown here reads it.
     */
    private var realName: String = ""
    /**
     * City code read in initData; getToolbarBg picks the toolbar color from it, so it must be set
     * before that call to get a city color.
     */
    private var city:String = ""

    override fun killMyself() {
        finish()
    }

    /**
     * Only reachable after showCarAuthentication registers this activity as the car row's
     * listener, which happens for status 2 alone.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_car_authentication -> {
                ArmsUtils.startActivity(this, CarAuthenticationActivity::class.java)
            }
        }
    }

    /**
     * Fills the views from cached user data first, so the screen shows something at once. For "FS"
     * and "NA" users who hold a talent level in that city, it then overwrites company and gender
     * with the server's talent record.
     */
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()
        val po = PreferenceUtils.getCurrentUser()
        tv_phoneNum?.text = po?.username
        GlideArms.with(this).load(po.headImg).placeholder(R.drawable.ic_no_sign).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_avatar!!)
        tv_nickname?.text = po.nickname
        // Concatenation turns the stored gender into a string so it can be compared with "1"
        // (male) and "0" (female). Any other value shows the not-filled text.
        val gender = po.gender + ""
        if (DataHelper.isEqual(gender, "1")) {
            tv_sex?.text = "男"
        } else if (DataHelper.isEqual(gender, "0")) {
            tv_sex?.text = "女"
        } else {
            tv_sex?.text = "未填写"
        }
        // A non-empty cached company name replaces the company chooser row with a plain label; see
        // showCompanyName.
        val companeyName = po.companeyName
        if (!TextUtils.isEmpty(companeyName)) {
            showCompanyName(companeyName)
        }
        val fsTalentLevel = PreferenceUtils.getCurrentUser().fsTalentLevel
        val nhTalentLevel = PreferenceUtils.getCurrentUser().nhTalentLevel
        // Only "FS" and "NA" fetch a talent record. Any other city keeps the cached values and
        // leaves the company layout visible.
        if (city == "FS") {
            if (fsTalentLevel != null) {
                // Network work runs on the io scheduler and results arrive on the main thread. The
                // lifecycle binding drops the subscription when the activity ends, so views are
                // not touched after destroy.
                NetUtils.fetchTalentByUserIdFs(PreferenceUtils.getUserId()!!)
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<TalentInfo> {
                            override fun onNext(talentInfo: TalentInfo) {
                                // For applyType "2", the row heading changes to the subdistrict
                                // label and the row shows the subdistrict instead of the company
                                // name.
                                if (talentInfo.applyType == "2") {
                                    tv_company_status.text = "所在镇街"
                                    tv_company_name?.text = talentInfo.subdistrict
                                } else {
                                    tv_company_name?.text = talentInfo.companyName
                                }
                                // A value of "00" shows the company-change marker. It stays hidden
                                // otherwise, since nothing here sets it back to gone.
                                if (talentInfo.companyChangeIsRead == "00") {
                                    view_company_change.visibility = View.VISIBLE
                                }
                                realName = talentInfo.realName
                                // The server's gender replaces the cached one. The gender row is
                                // then disabled, so onSexClicked can no longer change it for users
                                // with a talent record.
                                tv_sex?.text = talentInfo.gender
                                rl_sex_choose?.isEnabled = false
                            }

                            override fun onComplete() {}
                            // A failed fetch leaves the cached values in place and the gender row
                            // enabled.
                            override fun onError(e: Throwable) {}
                            override fun onSubscribe(d: Disposable) {}
                        })
            } else {
                // No talent level in the user's own city hides the whole company section.
                layout_company?.visibility = View.GONE
            }
        } else if (city == "NA") {
            if (nhTalentLevel != null) {
                NetUtils.fetchTalentByUserIdNh(PreferenceUtils.getUserId()!!)
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<TalentInfo> {
                            override fun onNext(talentInfo: TalentInfo) {
                                if (talentInfo.applyType == "2") {
                                    tv_company_status.text = "所在镇街"
                                    tv_company_name?.text = talentInfo.subdistrict
                                } else {
                                    tv_company_name?.text = talentInfo.companyName
                                }
                                if (talentInfo.companyChangeIsRead == "00") {
                                    view_company_change.visibility = View.VISIBLE
                                }
                                realName = talentInfo.realName
                                tv_sex?.text = talentInfo.gender
                                rl_sex_choose?.isEnabled = false
                            }

                            override fun onComplete() {}
                            override fun onError(e: Throwable) {}
                            override fun onSubscribe(d: Disposable) {}
                        })
            } else {
                layout_company?.visibility = View.GONE
            }
        }
        // Runs for every city, after the city-specific fetch has only been started.
        loadTalentLevels()
    }

    /**
     * Maps a talent status to a colored badge: "1" and "2" each get their own text and color, and
     * any other value, including null, hides the badge.
     */
    fun setStatusBadge(tvStatus: TextView, status: String?) {
        when (status) {
            "1" -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已撤销"
                tvStatus.setBackgroundColor(Color.parseColor("#F2383D"))
            }
            "2" -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已取消"
                tvStatus.setBackgroundColor(Color.parseColor("#F6AF00"))
            }
            else -> {
                tvStatus.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the user's talent levels for the four cities FS, NH, CC and SD in one signed request.
     * Each city row is shown only when its entry is non-null, and the section title is shown only
     * when at least one is. Returns at once when not logged in, so no request goes out without a
     * user id.
     */
    fun loadTalentLevels() {
        if (!PreferenceUtils.isLoggedIn()) return
        val params = mutableMapOf<String, String>()
        params["userId"] = PreferenceUtils.getUserId()
        // Responses are observed on the main thread because every callback below writes to views.
        NetUtils.requestSignedPost(BaseApplication.getInstance().appComponent.repositoryManager(),
                ApiConfiguration.Method.NEW_GET_ALL_TALENT_LEVEL, params, AllTalentLevel::class.java)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AllTalentLevel> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    override fun onNext(allTalentLevel: AllTalentLevel) {
                        // FS talent
                        if (allTalentLevel.fsTalent != null) {
                            tv_talent_level_fs?.text = IdentificationUtils.getCardHolderName(allTalentLevel.fsTalent?.level)
                            setStatusBadge(tv_fs_status, allTalentLevel.fsTalent?.status)
                            ll_talent_verify_fs.visibility = View.VISIBLE
                            // The listener captures this response. A later reload replaces it, so
                            // clicks always use the latest level.
                            ll_talent_verify_fs.setOnClickListener { v ->
                                val intent = Intent()
                                intent.setClass(this@MyInformationActivity, WebViewActivity::class.java)
                                intent.putExtra("isCognizance", true)
                                // The city choice is saved before the web page opens, presumably
                                // for the next screen to read back from preferences.
                                PreferenceUtils.saveCognizanceOfCity("FS")
                                // The level is appended as a query parameter: for level "2" the
                                // URL becomes the user's fsH5 value followed by "?level=2". A null
                                // level is concatenated as the text "null".
                                intent.putExtra("url", PreferenceUtils.getCurrentUser().fsH5 + "?level=" + allTalentLevel.fsTalent?.level)
                                UiUtils.startActivity(intent)
                            }
                        } else {
                            ll_talent_verify_fs.visibility = View.GONE
                        }
                        // NH talent
                        if (allTalentLevel.nhTalent != null) {
                            tv_talent_level_nh?.text = IdentificationUtils.getTalentLevelName(allTalentLevel.nhTalent?.level)
                            setStatusBadge(tv_nh_status, allTalentLevel.nhTalent?.status)
                            ll_talent_verify_nh.visibility = View.VISIBLE
                            ll_talent_verify_nh.setOnClickListener { v ->
                                val intent = Intent()
                                intent.setClass(this@MyInformationActivity, WebViewActivity::class.java)
                                intent.putExtra("isCognizance", true)
                                PreferenceUtils.saveCognizanceOfCity("NA")
                                intent.putExtra("url", PreferenceUtils.getCurrentUser().nhH5 + "?level=" + allTalentLevel.nhTalent?.level)
                                UiUtils.startActivity(intent)
                            }
                        } else {
                            ll_talent_verify_nh.visibility = View.GONE
                        }
                        // CC talent
                        if (allTalentLevel.ccTalent != null) {
                            // CC has only two named levels, "1" and "2". Any other level leaves
                            // the text empty, but the row is still shown.
                            tv_talent_level_cc?.text = if(allTalentLevel.ccTalent?.level=="1") "金禅钻石人才"
                                else if (allTalentLevel.ccTalent?.level=="2") "金禅白金人才" else ""
                            setStatusBadge(tv_cc_status, allTalentLevel.ccTalent?.status)
                            ll_talent_verify_cc.visibility = View.VISIBLE
                            ll_talent_verify_cc.setOnClickListener { v ->
                                val intent = Intent()
                                intent.setClass(this@MyInformationActivity, WebViewActivity::class.java)
                                intent.putExtra("isCognizance", true)
                                PreferenceUtils.saveCognizanceOfCity("CC")
                                intent.putExtra("url", PreferenceUtils.getCurrentUser().ccH5 + "?level=" + allTalentLevel.ccTalent?.level)
                                UiUtils.startActivity(intent)
                            }
                        } else {
                            ll_talent_verify_cc.visibility = View.GONE
                        }
                        // SD talent
                        if (allTalentLevel.sdTalent != null) {
                            // SD levels "1" to "8" map to the first through eighth talent classes.
                            // An unknown level shows an empty label.
                            tv_talent_level_sd?.text = when(allTalentLevel.sdTalent?.level) {
                                "1" -> "一类人才"
                                "2" -> "二类人才"
                                "3" -> "三类人才"
                                "4" -> "四类人才"
                                "5" -> "五类人才"
                                "6" -> "六类人才"
                                "7" -> "七类人才"
                                "8" -> "八类人才"
                                else -> ""
                            }
                            setStatusBadge(tv_sd_status, allTalentLevel.sdTalent?.status)
                            ll_talent_verify_sd.visibility = View.VISIBLE
                            ll_talent_verify_sd.setOnClickListener { v ->
                                val intent = Intent()
                                intent.setClass(this@MyInformationActivity, WebViewActivity::class.java)
                                intent.putExtra("isCognizance", true)
                                PreferenceUtils.saveCognizanceOfCity("SD")
                                intent.putExtra("url", PreferenceUtils.getCurrentUser().sdH5 + "?level=" + allTalentLevel.sdTalent?.level)
                                UiUtils.startActivity(intent)
                            }
                        } else {
                            ll_talent_verify_sd.visibility = View.GONE
                        }
                        // The title is hidden only when all four city entries are null, so a
                        // response with one city still shows it.
                        if (allTalentLevel.ccTalent == null && allTalentLevel.fsTalent == null &&
                            allTalentLevel.nhTalent == null && allTalentLevel.sdTalent == null) {
                            tv_talent_title.visibility = View.GONE
                        } else {
                            tv_talent_title.visibility = View.VISIBLE
                        }
                    }
                })
    }

    /**
     * Sets the title and returns the layout for the base class to inflate. The synthetic view
     * references used elsewhere depend on this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("我的资料")
        return R.layout.activity_my_information
    }

    /**
     * "FS" and "NA" get their own toolbar colors. Any other city, including an empty one, falls
     * back to the base class color.
     */
    override fun getToolbarBg(): Int {
        when (city) {
            "FS" -> return R.color.colorHomeTabRed
            "NA" -> return R.color.colorHomeBlue
        }
        return super.getToolbarBg()
    }

    /**
     * Injects mPresenter. This has to run before onResume, which calls the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyInformationComponent
                .builder()
                .appComponent(appComponent)
                .myInformationModule(MyInformationModule(this))
                .build()
                .injectMyInformationActivity(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showInformationNotice(mySignName: String) {

    }

    /**
     * Only stores the company name in preferences; the views are not changed here.
     */
    override fun showInformationUrl(companyName: String) {
        PreferenceUtils.updateCompanyName(companyName)
    }

    /**
     * Status 0 (under review) and 1 (approved, showing the brand and model) remove the click
     * listener and hide the arrow. Status 2 (rejected) restores both so the user can reapply
     * through onClick. Any other status leaves the row as it was.
     */
    override fun showCarAuthentication(carAuthenticationVo: CarAuthenticationVo) {
        if (carAuthenticationVo.status == 0) {
            rl_car_authentication?.setOnClickListener(null)
            ib_right3?.visibility = View.INVISIBLE
            tv_car_authentication_status?.text = "审核中"
        } else if (carAuthenticationVo.status == 1) {
            rl_car_authentication?.setOnClickListener(null)
            ib_right3?.visibility = View.INVISIBLE
            tv_car_authentication_status?.text = carAuthenticationVo.brandModel
        } else if (carAuthenticationVo.status == 2) {
            rl_car_authentication?.setOnClickListener(this)
            ib_right3?.visibility = View.VISIBLE
            tv_car_authentication_status?.text = "审核不通过"
        }
    }

    override fun showApplyStatus(applyStatus: ApplyStatus) {

    }

    /**
     * Called after the presenter has uploaded a new avatar. It saves and displays the returned
     * URL, and the LoginEvent lets other subscribers refresh the user data.
     */
    override fun showInformationResult(url: String) {
        showMessage("修改成功")
        PreferenceUtils.updateHeadImg(url)
        GlideArms.with(this).load(url).error(R.drawable.ic_no_sign).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_avatar!!)
        EventBus.getDefault().post(LoginEvent())
    }

    /**
     * Opens the current avatar as a single-item preview in edit mode. Does nothing when no avatar
     * URL is stored.
     */
    @OnClick(R.id.iv_avatar)
    fun avatarDetail() {
        val image = PreferenceUtils.getCurrentUser()?.headImg
        if (!TextUtils.isEmpty(image)) {
            val imageItemList = ArrayList<ImageItem>()
            val imageItem = ImageItem()
            imageItem.path = image
            imageItemList.add(imageItem)
            val intent = Intent(this@MyInformationActivity, ImagePreviewActivity::class.java)
            intent.putExtra("extra_image_items", imageItemList)
            intent.putExtra("extra_from_items", true)
            intent.putExtra("avatar", true)
            intent.putExtra("isEdit", true)
            startActivity(intent)
        }
    }

    /**
     * Called after a gender update succeeds: "1" and "0" set the text, anything else clears it,
     * and the new value is then saved to preferences.
     */
    override fun showInformationError(sex: String) {
        showMessage("修改成功")
        if (DataHelper.isEqual(sex, "1")) {
            tv_sex?.text = "男"
        } else if (DataHelper.isEqual(sex, "0")) {
            tv_sex?.text = "女"
        } else {
            tv_sex?.text = ""
        }
        PreferenceUtils.updateGender(sex)
    }

    /**
     * Called after a nickname update succeeds. It saves the nickname, shows it and posts a
     * LoginEvent in the same way as the avatar change.
     */
    override fun showUploadedImage(nickNameComment: String) {
        showMessage("修改成功")
        PreferenceUtils.updateNickname(nickNameComment)
        tv_nickname?.text = nickNameComment
        EventBus.getDefault().post(LoginEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Refreshes the car status on every resume, so a result from CarAuthenticationActivity shows
     * up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadCarAuthStatus()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    @OnClick(R.id.rl_avatar)
    fun onAvatarClicked() {
        // ImagePicker is configured through its shared instance, so these settings apply to the
        // grid started next: one image, cropped, camera allowed.
        ImagePicker.getInstance().run {
            setImageLoader(GlideImageLoader())
            isMultiMode = true
            isShowCamera = true
            isCrop = true
            setSelectLimit(1)
            isSaveRectangle = false
        }
        // The result comes back in onActivityResult under the picker's own result code, not
        // RESULT_OK.
        startActivityForResult(Intent(this, ImageGridActivity::class.java), imagePickerRequestCode)
    }

    @OnClick(R.id.rl_choose_company)
    fun onCompanylicked() {
        // The chosen company name is returned in the "company" extra and shown by
        // onActivityResult.
        startActivityForResult(Intent(this, SettingCompanyActivity::class.java), companyRequestCode)
    }

    @OnClick(R.id.rl_name_verify)
    fun onNameVerifyClicked() {
        val intent = Intent(this@MyInformationActivity, AuthenticationActivity::class.java)
        intent.putExtra("type", 1)
        startActivity(intent)
    }

    @OnClick(R.id.rl_nickName)
    fun onViewClicked() {
        val intent = Intent(this, EditInfoActivity::class.java)
        // Trimming drops leading and trailing characters at or below a space, so the editor opens
        // with the bare nickname.
        var nickname = tv_nickname?.text.toString().trim { it <= ' ' }
        intent.putExtra("content", nickname)
        intent.putExtra("title", "个人昵称")
        startActivityForResult(intent, nicknameRequestCode)
    }

    @OnClick(R.id.rl_sex_choose)
    fun onSexClicked() {
        // The picker item maps to the stored gender code: the male item becomes "1" and the female
        // item "0". The view only changes once the presenter confirms through
        // showInformationError.
        DialogUtils.showSinglePicker(this, arrayOf("男", "女")) { position, item ->
            if (item != null) {
                val sex = if (DataHelper.isEqual("男", item)) "1" else "0"
                mPresenter.updateGender(sex)
            }
        }
    }

    /**
     * Swaps the company chooser for a fixed label. Nothing shown here brings the chooser back.
     */
    private fun showCompanyName(name: String) {
        tv_my_company?.text = name
        tv_my_company?.visibility = View.VISIBLE
        ll_company_layout?.visibility = View.GONE
    }

    /**
     * Dispatches on resultCode first and then on requestCode. An OK result handles the nickname
     * and company screens; the image picker's own result code handles the avatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == nicknameRequestCode) {
                    var nickname = data?.getStringExtra("content")
                    // An empty or missing nickname is not sent to the presenter.
                    if (!TextUtils.isEmpty(nickname)) {
                        mPresenter.updateNickname(nickname)
                    }
                } else if (requestCode == companyRequestCode) {
                    var name=data?.getStringExtra("company")
                    if(name!=null){
                        showCompanyName(name)
                    }
                }
            }
            // result code of the image picker
            1004 -> if (data != null) {
                // Picker data for another request code is ignored. A missing intent falls to the
                // toast below.
                if (requestCode == imagePickerRequestCode) {
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                    // Only the first item is uploaded, which matches the selection limit of 1 set
                    // in onAvatarClicked.
                    mPresenter.uploadImage(images[0].path, images[0].name)
                    Logger.d("front" + images.size)
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * The request codes 12, 2 and 4 are distinct, so onActivityResult can tell the picker,
     * nickname and company results apart.
     */
    companion object {
        private val imagePickerRequestCode=12
        val nicknameRequestCode=2
        val companyRequestCode = 4
    }

}
