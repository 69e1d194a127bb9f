/*
 * Decides, when the screen opens, where the talent-identification flow goes next. It can show a
 * notice page in a WebViewFragment, open the progress screen through ARouter, or open a
 * WebViewActivity preview or overview page. The choice comes from intent extras and from values
 * stored in PreferenceUtils. When the screen stays open, it acts as the
 * IdentificationContract.View for the Dagger-injected IdentificationPresenter. Results of
 * loadAuthInfo come back through callbacks such as showAuthStatus and showAuthInfo, which read the
 * stored status code for the current city to show btn_next or move on to the overview. The
 * progress bar is hidden by a StopProgressEvent or after a 3-second timer, whichever comes first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LastTalentProgress
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PersonIdInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentLevel
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.TalentVerifyInfoDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.StopProgressEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WebViewFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_empty_view.*

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import org.simple.eventbus.Subscriber

/**
 * Registered with ARouter under this path, so other modules can open it by path as well as by
 * explicit Intent.
 */
@Route(path = "/app/HandleIdentificationActivity")
class HandleIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View,
    View.OnClickListener {


    /**
     * Target of the 3-second timer in showWebFragment; it runs on the main thread because of
     * observeOn there.
     */
    private fun hideProgressBar(activity: HandleIdentificationActivity, l: Long?) {
        progressbar.visibility = View.GONE
    }


    /**
     * A successful submit reloads auth info, so the presenter's callbacks run the status-based
     * routing again.
     */
    override fun showSubmitSuccess() {
        fetchProgress()
    }

    override fun dismissUploadDialog() {
        // Runs the default body from IdentificationContract.View; the super<...> qualifier names
        // that interface among the supertypes. The other forwarding overrides below do the same.
        super<IdentificationContract.View>.dismissUploadDialog()
    }

    override fun showUploadSuccess() {
        super<IdentificationContract.View>.showUploadSuccess()
    }


    override fun showRequestError(e: Throwable) {
        super<IdentificationContract.View>.showRequestError(e)
    }

    override fun showIdentityInfo(credNo: String, certNo: String, mobileNo: String) {
        super<IdentificationContract.View>.showIdentityInfo(credNo, certNo, mobileNo)
    }

    override fun showAuthResult(auth: Auth) {
        super<IdentificationContract.View>.showAuthResult(auth)
    }
    /**
     * Empty until initData fills it from PreferenceUtils.getCognizanceOfCity(). "FS" and "NA"
     * select city-specific stored values; any other value falls back to the FS values in initData.
     */
    private var city: String = ""

    fun getCity(): String = city


    override fun showAuthInfo(authFromNet: Auth) {

        // Stored status 655 shows btn_next, 200 opens the overview and closes this screen, and any
        // other code leaves the screen as it is.
        if (PreferenceUtils.getTalentStatusCode(getCity()) == 655) {
            btn_next.visibility = View.VISIBLE
        } else if (PreferenceUtils.getTalentStatusCode(getCity()) == 200) {
            //已存储了人才信息 直接进入信息概览
            val intent = Intent(this, WebViewActivity::class.java)
            // The stored flag becomes part of the query string, e.g. TALENT_OVERVIEW_URL +
            // "?isNeedApplyCard=true".
            intent.putExtra(
                "url",
                ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue("isNeedApplyCard")}"
            )
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from the overview skips
            // it.
            finish()
        }
    }

    override fun showTalentLevelId(talentLevel: String) {
        // Only the exact string "8" hides the button; any other value, including "", shows it.
        if (talentLevel == "8") {
            btn_next.visibility = View.GONE
        } else {
            btn_next.visibility = View.VISIBLE
        }
    }

    fun setCity(city: String) {
        this.city = city
    }

    /**
     * Loads the notice page and caps how long the loading bar stays visible. The timer is bound to
     * the lifecycle, so it is disposed if the activity is destroyed first. The timer emits on
     * RxJava's computation scheduler, so observeOn(mainThread) is needed before touching the view.
     */
    fun showWebFragment() {
        // replace() keeps at most one fragment in the container across repeated calls from
        // showEmptyState, showAuthStatus and refreshPage. commitAllowingStateLoss() lets the
        // transaction run even after state was saved.
        val webFragment = WebViewFragment.newInstance(ApiConfiguration.Domain.NOTICE_URL + "talent&isNeedApplyCard=${PreferenceUtils.getBooleanValue("isNeedApplyCard")}",false)
        //固定使用 containerId 使用
        supportFragmentManager.beginTransaction().replace(com.jess.arms.R.id.container, webFragment).commitAllowingStateLoss()
        //页面加载完成的事件可能不会到达
        //所以 这里最多3秒后关闭加载状态显示
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideProgressBar(this, it) }
    }

    override fun showBaseJsonResult(json: BaseJson<*>) {
        super<IdentificationContract.View>.showBaseJsonResult(json)
    }

    override fun showSubmitFinish() {
        // getAuthByVersion may return null; the safe call then skips clearing applyId, and
        // applyAuth still receives the null.
        val talentAuth = mPresenter.getAuthByVersion("3", city)
        talentAuth?.applyId = ""
        mPresenter.applyAuth(talentAuth, city, false)
        // Applies the same status-code routing as showAuthInfo, reading the value stored right
        // after applyAuth is called.
        if (PreferenceUtils.getTalentStatusCode(city) == 655) {
            btn_next.visibility = View.VISIBLE
        } else if (PreferenceUtils.getTalentStatusCode(city) == 200) {
            //已存储了人才信息 直接进入信息概览
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue("isNeedApplyCard")}"
            )
            startActivity(intent)
            finish()
        }

    }

    /**
     * Asks the presenter to load auth info for the current city; the result comes back through
     * this view's callbacks.
     */
    fun fetchProgress() {
        mPresenter.loadAuthInfo(city)
    }

    override fun showTalentStandards(list: MutableList<TalentStandard>) {
        super<IdentificationContract.View>.showTalentStandards(list)
    }

    override fun showOptionalNotice(message: String?) {
        super<IdentificationContract.View>.showOptionalNotice(message)
    }

    override fun onUpdateOccupationAndTitle(
        list: MutableList<OccupationAndTitle>,
        secondTitle: MutableList<OccupationAndTitle>,
        isJobTitle: Boolean
    ) {
        super<IdentificationContract.View>.onUpdateOccupationAndTitle(list, secondTitle, isJobTitle)
    }

    /**
     * With nothing to show, it both reloads auth info and displays the notice page.
     */
    override fun showEmptyState() {
        fetchProgress()
        showWebFragment()
    }

    override fun showPayResult(json: BaseJson<*>) {
        super<IdentificationContract.View>.showPayResult(json)
    }

    override fun showVerifyInfo(info: TalentVerifyInfo) {
        super<IdentificationContract.View>.showVerifyInfo(info)
    }

    override fun showPersonIdText(message: String) {
        super<IdentificationContract.View>.showPersonIdText(message)
    }

    override fun showLastProgress(progress: LastTalentProgress) {
        super<IdentificationContract.View>.showLastProgress(progress)
    }

    override fun showTalentPersonId(talentId: String, personId: String?, talentIdType: String?) {
        super<IdentificationContract.View>.showTalentPersonId(talentId, personId, talentIdType)
    }

    override fun onUploadImg(attachmentId: JSONObject, isPayCredential: Boolean) {
        super<IdentificationContract.View>.onUploadImg(attachmentId, isPayCredential)
    }

    override fun showTitleText(msg: String) {
        super<IdentificationContract.View>.showTitleText(msg)
    }

    /**
     * The first matching branch wins: onlyWebView, then a running second stage for FS/NA, then
     * isOnly, then the default. Every branch except onlyWebView calls finish(), so only that
     * branch keeps this screen open.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // City is set before any branch so later presenter calls use it.
        city = PreferenceUtils.getCognizanceOfCity()
        val isOnly = intent.getBooleanExtra("isOnly", false)
        val onlyWebView = intent.getBooleanExtra("onlyWebView", false)
        if (onlyWebView) {
            // The container becomes visible only on this path, the one where the activity stays
            // open.
            ll_container.visibility = View.VISIBLE
            showWebFragment()
        } else if (if (PreferenceUtils.getCognizanceOfCity() == "FS") PreferenceUtils.isRunningTalentFs2() else if (PreferenceUtils.getCognizanceOfCity() == "NA") PreferenceUtils.isRunningTalentNh2() else false) {
            // Reached when the stored city is "FS" and isRunningTalentFs2() holds, or "NA" and
            // isRunningTalentNh2() holds; any other city skips this branch.
            ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
            finish()
        } else if (isOnly) {
            // If cityCity is null or neither "FS" nor "NA", level stays "", so control goes to the
            // else branch below.
            val cityCity = intent.getStringExtra("cityCity")
            var level = ""
            var url = ""
            //如果跳了这个页面就直接进入H5进行预览
            if (cityCity == "FS") {
                level = PreferenceUtils.getFsTalentLevel()
                url = PreferenceUtils.getFsH52()
            } else if (cityCity == "NA") {
                level = PreferenceUtils.getNhTalentLevel()
                url = PreferenceUtils.getNhH52()
            }
            // "0" and "" both mean there is no level to preview. Example: level "3" with url U
            // opens "U?level=3".
            if (level != "0" && level != "") {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", "$url?level=$level")
                startActivity(intent)
                finish()
            } else {
                // A null cityCity skips loadAuthInfo, but the status code is still saved under
                // that null key.
                if (cityCity != null) {
                    mPresenter.loadAuthInfo(cityCity)
                }
                // Resets the stored status code for this city to 0 before opening the overview.
                PreferenceUtils.saveTalentStatusCode(0, cityCity)
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue("isNeedApplyCard")}"
                )
                startActivity(intent)
                finish()
            }
        } else {
            var level = ""
            // Cities other than "NA" read the FS level, so an unknown city behaves like "FS".
            if (city == "FS") {
                level = PreferenceUtils.getFsTalentLevel()
            } else if (city == "NA") {
                level = PreferenceUtils.getNhTalentLevel()
            } else {
                level = PreferenceUtils.getFsTalentLevel()
            }
            if (level != "0" && level != "") {
                //如果跳了这个页面就直接进入H5进行预览
                val intent = Intent(this, WebViewActivity::class.java)
                // Re-reads the same level computed above; e.g. city "NA" with level "2" gives
                // getNhH52() + "?level=2".
                if (city == "FS") {
                    intent.putExtra(
                        "url",
                        "${PreferenceUtils.getFsH52()}?level=${PreferenceUtils.getFsTalentLevel()}"
                    )
                } else if (city == "NA") {
                    intent.putExtra(
                        "url",
                        "${PreferenceUtils.getNhH52()}?level=${PreferenceUtils.getNhTalentLevel()}"
                    )
                } else {
                    intent.putExtra(
                        "url",
                        "${PreferenceUtils.getFsH52()}?level=${PreferenceUtils.getFsTalentLevel()}"
                    )
                }
                startActivity(intent)
                finish()
            } else {
                mPresenter.loadAuthInfo(city)
                PreferenceUtils.saveTalentStatusCode(0, city)
                val intent = Intent(this, WebViewActivity::class.java)
                // All three city branches put the same overview URL, so here the city does not
                // change the page opened.
                if (city == "FS") {
                    intent.putExtra(
                        "url",
                        ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        )}"
                    )
                } else if (city == "NA") {
                    intent.putExtra(
                        "url",
                        ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        )}"
                    )
                } else {
                    intent.putExtra(
                        "url",
                        ApiConfiguration.Domain.TALENT_OVERVIEW_URL + "?isNeedApplyCard=${PreferenceUtils.getBooleanValue(
                            "isNeedApplyCard"
                        )}"
                    )
                }
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The layout returned here provides progressbar, btn_next and ll_container, used through
        // synthetic view access.
        setTitle("认定进度")
        return R.layout.activity_empty_view
    }

    override fun launchActivity(intent: Intent?) {
        ArmsUtils.startActivity(intent)
    }

    override fun showVerifyDetail(detail: TalentVerifyInfoDetail) {
        super<IdentificationContract.View>.showVerifyDetail(detail)
    }

    override fun showTalentInfo(info: TalentInfo?) {
        super<IdentificationContract.View>.showTalentInfo(info)

    }

    /**
     * First runs showAuthInfo, which may finish the screen, then shows btn_next whatever the
     * status. It then reconciles applyCard with the stored flag: stored true with "00" becomes
     * "01", and "01" stores true. The flag is therefore only ever set to true here. The web
     * fragment is shown last, so its URL already carries the updated flag.
     */
    override fun showAuthStatus(auth: Auth) {
        showAuthInfo(auth)
        btn_next.visibility = View.VISIBLE
        if (auth.applyCard == "00" && PreferenceUtils.getBooleanValue("isNeedApplyCard")) {
            auth.applyCard = "01"
        }
        if (auth.applyCard == "01") {
            PreferenceUtils.putBooleanValue("isNeedApplyCard", true)
        }
        showWebFragment()
    }

    override fun showErrorMessage(msg: String) {
        super<IdentificationContract.View>.showErrorMessage(msg)
    }


    override fun showJsonData(json: JSONObject) {
        super<IdentificationContract.View>.showJsonData(json)
    }

    override fun resetForm() {
        super<IdentificationContract.View>.resetForm()
    }

    override fun verifyIdentityInfo(credNo: String, certNo: String, mobileNo: String) {
        super<IdentificationContract.View>.verifyIdentityInfo(credNo, certNo, mobileNo)
    }

    override fun showCertificateList(list: MutableList<String>) {
        super<IdentificationContract.View>.showCertificateList(list)
    }

    override fun onClick(v: View?) {
        // Only btn_next reacts: it opens CheckInfoActivity and closes this screen; clicks on other
        // views are ignored.
        if (v?.id == R.id.btn_next) {
            ArmsUtils.startActivity(CheckInfoActivity::class.java)
            finish()
        }
    }

    /**
     * Builds the Dagger component with this activity as the view inside IdentificationModule;
     * mPresenter exists only after this injection.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerIdentificationComponent
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }


    override fun showBaseJsonError(json: BaseJson<*>) {
        super<IdentificationContract.View>.showBaseJsonError(json)
    }

    /**
     * Shows the message as a toast and closes the screen.
     */
    override fun showNameText(message: String) {
        ArmsUtils.makeText(this, message)
        finish()
    }

    override fun showTalentLevel(level: TalentLevel) {
        super<IdentificationContract.View>.showTalentLevel(level)
    }

    override fun showMessage(message: String?) {
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showPersonIdInfo(info: PersonIdInfo) {
        super<IdentificationContract.View>.showPersonIdInfo(info)
    }

    override fun showJsonResult(json: JSONObject) {
        super<IdentificationContract.View>.showJsonResult(json)
    }

    /**
     * Makes the container visible, asks the presenter to save status 654 for the city, and reloads
     * the notice page.
     */
    override fun refreshPage() {
        ll_container.visibility = View.VISIBLE
        mPresenter.saveCityAsync(654, city)
        showWebFragment()
    }

    override fun killMyself() {
    }

    /**
     * Called for each StopProgressEvent posted to simple eventbus while this instance is
     * registered; it can hide the bar before the 3-second timer does.
     */
    @Subscriber
    fun stopProgress(stopProgressEvent: StopProgressEvent) {
        progressbar.visibility = View.GONE
    }



}
