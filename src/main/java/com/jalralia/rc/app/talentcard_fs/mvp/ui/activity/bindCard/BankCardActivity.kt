/*
 * Shows the signed-in user's linked cards in two lists and handles the actions around them. Every
 * onResume and every successful unbind calls loadBankCards, which fetches the cards for the stored
 * user id and refills talentCardList and bankCardList in place. It then sets the title, the apply
 * button, the right button and the bank list's visibility from the result. The apply and right
 * buttons either open a benefits page or run queryApplyHistory, which opens a feedback screen or,
 * on HTTP 400, an H5 page. The overflow popup puts both adapters into unbind mode, and their
 * confirm dialog passes the card id to the presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.HttpException
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.jess.arms.utils.RxLifecycleUtils
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.trello.rxlifecycle2.android.ActivityEvent
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.h5.H5NebulaHelper
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerUnbundCardActivityComponent
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CardApply
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FoCardApplyFeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.BankCardListAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.TalentCardListAdapter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.bindCard.InputCardAndNameActivity
import me.jessyan.armscomponent.commonres.widget.dialog.CommomDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.model.entity.BankCardListVo
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/app/BankCardActivity")
class BankCardActivity :
    StatusActivity<UnbundCardActivityPresenter?>(), UnbundCardActivityContract.View {
    /**
     * Created in initData and null before it; wraps talentCardList itself, so the list must be
     * changed in place for notifyDataSetChanged to show new data.
     */
    private var talentCardAdapter: TalentCardListAdapter? = null
    private var bankCardAdapter: BankCardListAdapter? = null
    /**
     * Built on the first tap of the more icon and reused on later taps.
     */
    var popup: QMUIPopup? = null
    /**
     * Taken from the application component when the activity is constructed and passed to every
     * NetUtils request made here.
     */
    var repositoryManager: IRepositoryManager = BaseApplication.getInstance().appComponent
        .repositoryManager()
    /**
     * Shared with the adapters and refilled on each load; it is never reassigned, because the
     * adapters keep this same instance.
     */
    private val talentCardList: MutableList<BankCardListVo> = ArrayList()
    private val bankCardList: MutableList<BankCardListVo> = ArrayList()
    private var city: String = ""
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()

        // Every view lookup here uses a nullable cast, so a layout without one of these views
        // skips that wiring instead of throwing.
        val ivSelect = findViewById<View>(R.id.iv_select) as ImageView?
        if (ivSelect != null) {
            ivSelect.visibility = View.VISIBLE
            ivSelect.setImageResource(R.drawable.icon_more_black)
            RxDataToolUtils.setOnClickListener(ivSelect) { showMorePopup(ivSelect) }
        }

        talentCardAdapter = TalentCardListAdapter(talentCardList)
        (findViewById<View?>(R.id.rv_talent_card) as RecyclerView?)?.adapter = talentCardAdapter
        (findViewById<View?>(R.id.rv_talent_card) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(this)
        bankCardAdapter = BankCardListAdapter(bankCardList)
        (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.adapter = bankCardAdapter
        (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.layoutManager =
            LinearLayoutManager(this)
        // Attached only to the bank-card list, so only those rows get the bottom gap; the
        // talent-card list has no spacing.
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // dpToPixel returns a float that toInt truncates; on a screen with density 3.0,
                // 10dp becomes 30 pixels.
                outRect.bottom =
                    DeviceUtils.dpToPixel(this@BankCardActivity, 10f)
                        .toInt()
            }
        }
        (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.addItemDecoration(itemDecoration)
        RxDataToolUtils.setOnClickListener(findViewById<View>(R.id.btn_apply) as LinearLayout?) {
            onApplyClick()
        }
        RxDataToolUtils.setOnClickListener(findViewById<View>(R.id.btn_right) as LinearLayout?) {
            onRightClick()
        }
        RxDataToolUtils.setOnClickListener(findViewById<View>(R.id.btn_add_card) as LinearLayout?) {
            openAddCard()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("优粤佛山卡")
        return R.layout.activity_bank_card
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Supplies this activity as the contract view to the module, and the injection fills
        // mPresenter, which the unbind confirm callback later uses.
        DaggerUnbundCardActivityComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .unbundCardActivityModule(UnbundCardActivityModule(this))
            .build()
            .injectBankCardActivity(this)
    }

    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * Sends the stored user id as the only parameter. The loading indicator appears on subscribe
     * and is hidden on error or completion. Binding to DESTROY stops the callbacks once the
     * activity is destroyed.
     */
    private fun queryApplyHistory() {
        val map = TreeMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        map["userId"] = userId
        NetUtils.getRequestForTSpring(
            repositoryManager, ApiConfiguration.Method.CARD_APPLY_HISTORY,
            map, CardApply::class.java,
        ).compose(
            RxLifecycleUtils
                .bindUntilEvent(
                    this,
                    ActivityEvent.DESTROY,
                ),
        )
            .observeOn(
                AndroidSchedulers.mainThread(),
            )
            .subscribe(object : Observer<CardApply> {
                override fun onSubscribe(d: Disposable) {
                    NetUtils.showLoading()
                }

                // Each emitted record opens the feedback screen with the record under the
                // "cardApplyHistoryVo" extra. This putExtra overload compiles only if CardApply is
                // Serializable or Parcelable.
                override fun onNext(cardApplyHistoryVo: CardApply) {
                    val intent = Intent(this@BankCardActivity,
                        FoCardApplyFeedbackActivity::class.java)
                    intent.putExtra("cardApplyHistoryVo", cardApplyHistoryVo)
                    UiUtils.startActivity(intent)
                }

                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    // The safe cast yields null for any failure that is not an HttpException, so
                    // such failures reach the toast branch.
                    val errorCode = (e as? HttpException)?.code
                    // Only status 400 opens the H5 bank-card page. Any other status, or a non-HTTP
                    // failure, shows the exception message as a short toast.
                    if (errorCode == 400) {
                        H5NebulaHelper
                            .startApp("20200901",
                                "/bankCard/bankCard.html",
                                null)
                    } else {
                        Toast.makeText(this@BankCardActivity,
                            e.message,
                            Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }
            })
    }

    /**
     * Requests the card list for the stored user id, shows loading while the request runs, and
     * splits the result into the talent and bank lists.
     */
    private fun loadBankCards() {
        val map = TreeMap<String, String>()
        val userId = PreferenceUtils.getUserId()
        map["userId"] = userId

        NetUtils.getRequestForTListSpring(repositoryManager,
            ApiConfiguration.Method.BANK_CARD_LIST,
            map,
            BankCardListVo::class.java)
            .compose(RxLifecycleUtils.bindUntilEvent(this,
                ActivityEvent.DESTROY))
            .observeOn(
                AndroidSchedulers.mainThread(),
            )
            .subscribe(object : Observer<List<BankCardListVo>> {
                override fun onSubscribe(d: Disposable) {
                    NetUtils.showLoading()
                }

                override fun onNext(bankCardListVo: List<BankCardListVo>) {
                    LogUtils.e(TAG, bankCardListVo.toString())
                    // Both lists are cleared before partitioning; without this, each onResume
                    // reload would append duplicates.
                    talentCardList.clear()
                    bankCardList.clear()
                    // isTalent 为 1 的是人才卡，其余为普通银行卡
                    for (bankCardVo in bankCardListVo) {
                        // For example, a result of [isTalent=1, isTalent=0, isTalent=1] puts two
                        // cards in talentCardList and one in bankCardList.
                        if (DataHelper.isEqual(bankCardVo.getIsTalent(),
                                1)
                        ) {
                            talentCardList.add(bankCardVo)
                        } else {
                            bankCardList.add(bankCardVo)
                        }
                    }
                    // With at least one talent card, the apply button is hidden and the right
                    // button is shown; with none, the reverse. These casts are non-null, so
                    // tv_title, btn_apply and btn_right must exist in this layout.
                    if (talentCardList.size > 0) {
                        (findViewById<View?>(R.id.tv_title) as TextView).text = "优粤佛山卡"
                        (findViewById<View?>(R.id.btn_apply) as LinearLayout).visibility = View.GONE
                        (findViewById<View?>(R.id.btn_right) as LinearLayout).visibility = View.VISIBLE
                    } else {
                        (findViewById<View?>(R.id.tv_title) as TextView).text = "未绑定优粤佛山卡"
                        val btnApply = findViewById<View?>(R.id.btn_apply) as LinearLayout?
                        if (btnApply != null) {
                            btnApply.visibility = View.VISIBLE
                        }
                        (findViewById<View?>(R.id.btn_right) as LinearLayout).visibility = View.GONE
                    }
                    if (talentCardAdapter != null) {
                        talentCardAdapter!!.notifyDataSetChanged()
                    }
                    // Only the bank list is hidden when it is empty; the talent list's visibility
                    // is left unchanged.
                    if (bankCardList.isEmpty()) {
                        (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.visibility = View.GONE
                    } else {
                        (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.visibility = View.VISIBLE
                    }
                    if (bankCardAdapter != null) {
                        bankCardAdapter!!.notifyDataSetChanged()
                    }
                }

                // Any failure resets the screen to the no-talent-card state. Both lists are
                // emptied and their adapters notified, so stale cards from an earlier load
                // disappear.
                override fun onError(e: Throwable) {
                    NetUtils.hideLoading()
                    (findViewById<View?>(R.id.tv_title) as TextView).text = "未绑定优粤佛山卡"
                    val btnApply = findViewById<View?>(R.id.btn_apply) as LinearLayout?
                    if (btnApply != null) {
                        btnApply.visibility = View.VISIBLE
                    }
                    (findViewById<View?>(R.id.btn_right) as LinearLayout).visibility = View.GONE
                    talentCardList.clear()
                    bankCardList.clear()
                    if (talentCardAdapter != null) {
                        talentCardAdapter!!.notifyDataSetChanged()
                    }
                    if (bankCardAdapter != null) {
                        bankCardAdapter!!.notifyDataSetChanged()
                    }
                    (findViewById<View?>(R.id.recyclerView) as RecyclerView?)?.visibility = View.GONE
                }

                override fun onComplete() {
                    NetUtils.hideLoading()
                }
            })
    }

    /**
     * Padding is given in pt and converted to pixels: 10 vertical and 30 horizontal. Because the
     * popup is created once, later calls only show it again at the anchor.
     */
    private fun showMorePopup(view: View) {
        val titlePaddingV = AutoSizeUtils.pt2px(this, 10f)
        val titlePaddingH = AutoSizeUtils.pt2px(this, 30f)
        if (popup == null) {
            popup = QMUIPopups.popup(this)
            val unbindTitle = TextView(this)
            unbindTitle.setPadding(titlePaddingH, titlePaddingV, titlePaddingH, titlePaddingV)
            unbindTitle.text = "解绑"
            popup?.view(unbindTitle)
            RxDataToolUtils.setOnClickListener(unbindTitle) { setUnbindListener() }
        }
        popup?.show(view)
        popup?.dimAmount(0.6f)
    }

    /**
     * Does not unbind anything directly. Both adapters switch into unbind mode with one shared
     * listener, then the popup closes. When an adapter reports a card id, a confirm dialog asks
     * before calling the presenter.
     */
    private fun setUnbindListener() {
        val unBindListener: TalentCardListAdapter.UnBindListener =
            object : TalentCardListAdapter.UnBindListener {
                override fun onUnbind(id: String) {
                    val dialog = CommomDialog(this@BankCardActivity)
                    dialog.setTitle_2("确定解绑该银行卡？")
                    dialog.setContent_2("")
                    dialog.setConfirmText("解绑")
                    dialog.setCancelText("取消")
                    // mPresenter is declared with a nullable type argument, so it is cast before
                    // unbindCard is called with the adapter-supplied id.
                    dialog.setConfirmCallback { (mPresenter as UnbundCardActivityPresenter).unbindCard(id) }
                    dialog.setCancelCallback { dialog.dismiss() }
                    dialog.show()
                }
            }
        // Unbind mode is enabled on both lists, so talent and ordinary cards use the same dialog
        // and presenter call.
        talentCardAdapter?.enableUnbind(true, unBindListener)
        bankCardAdapter?.enableUnbind(true, unBindListener)
        popup?.dismiss()
    }

    /**
     * With no recorded talent level, a dialog offers the identification flow; otherwise the
     * application history is queried.
     */
    private fun onApplyClick() {
        // The Elvis operator turns a null level into an empty string, so null and empty both reach
        // the dialog branch.
        val talentLevel: String = PreferenceUtils.getCurrentUser().getFsTalentLevel() ?: ""
        if (talentLevel == "") {
            val dialog = CommomDialog(this@BankCardActivity)
            dialog.setTitle_2("温馨提示")
            dialog.setContent_2("请先申领优粤佛山卡")
            dialog.setConfirmText("去申领")
            dialog.setConfirmCallback {
                goToIdentification()
            }
            dialog.show()
        } else {
            queryApplyHistory()
        }
    }

    /**
     * With isRunningTalentFs2 set, it stores "FS" as the city code and routes to the progress
     * page. Otherwise it opens WebViewActivity on the user's host plus the identification path;
     * the intent is used only in that branch.
     */
    private fun goToIdentification() {
        val intent = Intent()
        if (PreferenceUtils.isRunningTalentFs2()) {
            PreferenceUtils.saveCognizanceOfCity("FS")
            ARouter.getInstance()
                .build("/app/CognizanceProgressActivity")
                .navigation()
        } else {
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("url",
                PreferenceUtils.getCurrentUser().getFsHost() + "/h5/base/fs/talentIdentification")
            startActivity(intent)
        }
    }

    /**
     * With talent cards loaded, it opens the benefits module page, passing a title and a module
     * name. Otherwise it falls back to the application-history query, like the apply button.
     */
    private fun onRightClick() {
        if (talentCardList.size > 0) {
            ARouter.getInstance()
                .build("/app/VlayoutActivity")
                .withString("title", "专属权益")
                .withString("moduleName", "vip_index_android")
                .navigation()
        } else {
            queryApplyHistory()
        }
    }

    /**
     * When the user returns from the input screen, onResume reloads the list, so a newly added
     * card appears without extra code here.
     */
    private fun openAddCard() {
        UiUtils.startActivity(InputCardAndNameActivity::class.java)
    }

    override fun killMyself() {
        finish()
    }

    override fun getToolbarBg(): Int {
        return Color.WHITE
    }

    /**
     * Reloads on every return to the foreground, including after the add-card, feedback and
     * identification screens.
     */
    override fun onResume() {
        super.onResume()
        loadBankCards()
    }

    /**
     * Called after the presenter's unbind succeeds; the reload removes the unbound card from
     * whichever list held it.
     */
    override fun onUnbundCardSuccess() {
        loadBankCards()
    }

    /**
     * Loading is shown and hidden through NetUtils inside each observer, so this contract callback
     * and the two below have empty bodies.
     */
    override fun hideLoading() {}

    override fun launchActivity(intent: Intent) {}

    override fun showLoading() {}
}
