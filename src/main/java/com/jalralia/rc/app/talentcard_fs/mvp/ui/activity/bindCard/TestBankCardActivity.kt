/*
 * Lists the signed-in user's cards in two RecyclerViews: cards whose isTalent equals 1 in one, all
 * other cards in the other. The list is fetched again on every resume and after each successful
 * unbind. Each reload refills the two shared lists that the adapters were built on, then notifies
 * both adapters. The result decides whether the apply button or the right-hand button is shown. A
 * toolbar icon opens a popup that puts both adapters into unbind mode. The two buttons lead to
 * card apply history, an H5 page, a talent identification page or an ARouter page.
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

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.http.HttpException
import com.jess.arms.mvp.IPresenter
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
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CardApply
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

class TestBankCardActivity : StatusActivity<IPresenter>(), UnbundCardActivityContract.View {
  /**
   * Taken from the application component when the activity is constructed; every request here uses
   * it, including the unbind request sent from the companion object.
   */
  var repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
  /**
   * Created lazily on the first tap of the toolbar icon and then reused, so the popup and its
   * click wiring are built only once per activity instance.
   */
  var popup: QMUIPopup? = null
  /**
   * Built in initData around talentCards, so that list must be changed in place and followed by
   * notifyDataSetChanged, never replaced.
   */
  private var talentCardAdapter: TalentCardListAdapter? = null
  /**
   * Wraps bankCards the same way; both adapters stay null until initData runs, which is why every
   * notify call uses a safe call.
   */
  private var bankCardAdapter: BankCardListAdapter? = null
  /**
   * Left empty; this screen starts other screens through UiUtils, ARouter or startActivity
   * instead.
   */
  override fun launchActivity(intent: Intent) {
  }

  override fun killMyself() {
    finish()
  }

  override fun showLoading() {}
  override fun hideLoading() {}
  override fun showMessage(message: String) {
    Preconditions.checkNotNull(message)
    UiUtils.snackbarText(message)
  }

  override fun setupActivityComponent(appComponent: AppComponent) {}
  /**
   * Reloading on every resume means cards added in InputCardAndNameActivity, or other changes made
   * on screens opened from here, show up on return.
   */
  override fun onResume() {
    super.onResume()
    loadBankCardList()
  }

  override fun onUnbundCardSuccess() {
    loadBankCardList()
  }

  /**
   * Backing lists shared with the adapters; loadBankCardList rewrites them, and onRightClick reads
   * talentCards.size as "the last successful load found a talent card".
   */
  private val talentCards = mutableListOf<BankCardListVo>()
  private val bankCards = mutableListOf<BankCardListVo>()
  /**
   * Wires views only and sends no request; the first load comes from onResume.
   */
  override fun initData(savedInstanceState: Bundle?) {
    city = PreferenceUtils.getCity()
    findViewById<ImageView>(R.id.iv_select)?.apply {
      visibility = View.VISIBLE
      setImageResource(R.drawable.icon_more_black)
      // The icon itself is passed as the anchor, so the popup opens next to it.
      RxDataToolUtils.setOnClickListener(this) { view: View -> showUnbindPopup(this@TestBankCardActivity, this) }
    }
    talentCardAdapter = TalentCardListAdapter(talentCards).apply {
      findViewById<RecyclerView>(R.id.rv_talent_card)?.adapter = this
    }
    findViewById<RecyclerView>(R.id.rv_talent_card)?.layoutManager = LinearLayoutManager(this)
    bankCardAdapter = BankCardListAdapter(bankCards).apply {
      findViewById<RecyclerView>(R.id.recyclerView)?.adapter = this
    }
    findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every bank card row, the last one included, gets a bottom gap of 10 dp converted to
        // pixels and truncated; at density 3.0 that is 30 px.
        outRect.bottom = DeviceUtils.dpToPixel(this@TestBankCardActivity, 10.0f).toInt()
      }
    })
    RxDataToolUtils.setOnClickListener(findViewById(R.id.btn_apply)) { view: View -> onApplyClick(this, view) }
    RxDataToolUtils.setOnClickListener(findViewById(R.id.btn_right)) { view: View -> onRightClick(this, view) }
    RxDataToolUtils.setOnClickListener(findViewById(R.id.btn_add_card)) {
      UiUtils.startActivity(InputCardAndNameActivity::class.java)
    }
  }

  /**
   * Looks up the user's card application; a CardApply result opens the feedback screen, an HTTP
   * 400 opens an H5 page, and any other error shows its message in a toast.
   */
  private fun loadCardApplyHistory() {
    val map = TreeMap<String, String>()
    val userId = PreferenceUtils.getUserId()
    map["userId"] = userId
    NetUtils.getRequestForTSpring(repositoryManager, ApiConfiguration.Method.CARD_APPLY_HISTORY, map, CardApply::class.java)
      .compose(RxLifecycleUtils.bindUntilEvent<CardApply, ActivityEvent>(this, ActivityEvent.DESTROY))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<CardApply> {
        override fun onSubscribe(d: Disposable) {
          // The loading indicator is shown on subscribe and hidden only in onError or onComplete,
          // so onNext runs while it is still visible.
          NetUtils.showLoading()
        }

        override fun onNext(cardApplyHistoryVo: CardApply) {
          val intent = Intent(this@TestBankCardActivity, FoCardApplyFeedbackActivity::class.java)
          intent.putExtra("cardApplyHistoryVo", cardApplyHistoryVo)
          UiUtils.startActivity(intent)
        }

        override fun onError(e: Throwable) {
          NetUtils.hideLoading()
          val err = e as? HttpException
          // The safe cast turns a non-HTTP error into null, whose code never equals 400, so such
          // errors reach the toast branch.
          if (err?.code == 400) {
            H5NebulaHelper.startApp("20200901", "/bankCard/bankCard.html", null)
          } else {
            Toast.makeText(this@TestBankCardActivity, e.message, Toast.LENGTH_SHORT).show()
          }
        }

        override fun onComplete() {
          NetUtils.hideLoading()
        }
      })
  }

  private var city: String = ""
  /**
   * Returns the layout id the base activity inflates; the title is set here, before initData looks
   * up views.
   */
  override fun initView(savedInstanceState: Bundle?): Int {
    setTitle("银行卡")
    return R.layout.activity_bank_card
  }

  /**
   * Fetches all cards for the stored userId as one list; the split into the two lists happens only
   * on the client, in onNext.
   */
  private fun loadBankCardList() {
    val map = TreeMap<String, String>()
    val userId = PreferenceUtils.getUserId()
    map["userId"] = userId
    NetUtils.getRequestForTListSpring(repositoryManager, ApiConfiguration.Method.BANK_CARD_LIST, map, BankCardListVo::class.java)
      .compose(RxLifecycleUtils.bindUntilEvent<List<BankCardListVo>, ActivityEvent>(this, ActivityEvent.DESTROY))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Observer<List<BankCardListVo>> {
        override fun onSubscribe(d: Disposable) {
          NetUtils.showLoading()
        }

        // Cards are split by DataHelper.isEqual(vo.isTalent, 1): matches go to talentCards, everything
        // else to bankCards. Both lists are cleared first because every onResume reloads them, so
        // refilling without clearing would duplicate rows.
        override fun onNext(bankCardListVo: List<BankCardListVo>) {
          LogUtils.e(TAG, bankCardListVo.toString())
          talentCards.clear()
          bankCards.clear()
          for (vo in bankCardListVo) {
            if (DataHelper.isEqual(vo.isTalent, 1)) {
              talentCards.add(vo)
            } else {
              bankCards.add(vo)
            }
          }
          // Exactly one of btn_apply and btn_right is visible after a load: btn_right when at
          // least one talent card came back, btn_apply otherwise.
          if (talentCards.size > 0) {
            findViewById<LinearLayout>(R.id.btn_apply).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.btn_right).setVisibility(View.VISIBLE)
          } else {
            findViewById<LinearLayout>(R.id.btn_apply)?.setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.btn_right).setVisibility(View.GONE)
          }
          talentCardAdapter?.notifyDataSetChanged()
          // The bank card list is hidden when empty rather than shown as an empty area; the talent
          // list has no such toggle.
          if (bankCards.size > 0) {
            findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
          } else {
            findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
          }
          bankCardAdapter?.notifyDataSetChanged()
        }

        override fun onError(e: Throwable) {
          NetUtils.hideLoading()
          // On failure the screen falls back to the no-cards state: both lists are emptied, apply
          // is shown, and onRightClick will then take the history path.
          findViewById<LinearLayout>(R.id.btn_apply)?.visibility = View.VISIBLE
          findViewById<LinearLayout>(R.id.btn_right).setVisibility(View.GONE)

          talentCards.clear()
          bankCards.clear()
          talentCardAdapter?.notifyDataSetChanged()
          bankCardAdapter?.notifyDataSetChanged()
          findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
        }

        override fun onComplete() {
          NetUtils.hideLoading()
        }
      })
  }

  override fun getToolbarBg(): Int {
    return Color.WHITE
  }

  companion object {
    /**
     * Only the first call builds the popup, with 10 pt vertical and 30 pt horizontal padding
     * converted by AutoSizeUtils; later calls just show the cached one again.
     */
    private fun showUnbindPopup(activity: TestBankCardActivity, anchor: ImageView) {
      if (activity.popup == null) {
        activity.popup = QMUIPopups.popup(activity)
        val unbindText = TextView(activity)
        val verticalPadding = AutoSizeUtils.pt2px(activity, 10.0f)
        val horizontalPadding = AutoSizeUtils.pt2px(activity, 30.0f)
        unbindText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        unbindText.text = "解绑"
        activity.popup?.view(unbindText)
        RxDataToolUtils.setOnClickListener(unbindText) { enableUnbindMode(activity, it) }
      }
      activity.popup?.show(anchor)
      activity.popup?.dimAmount(0.6f)
    }

    private fun enableUnbindMode(activity: TestBankCardActivity, view: View) {
      // One listener is shared by both adapters, so a card from either list is unbound through the
      // same confirm dialog and the same request.
      val listener = object : TalentCardListAdapter.UnBindListener {
        fun dismissDialog(builder: CommomDialog) {
          builder.dismiss()
        }

        override fun onUnbind(id: String) {
          val dialog = CommomDialog(activity)
          dialog.setTitle_2("确定解绑该银行卡？")
          dialog.setContent_2("")
          dialog.setConfirmText("解绑")
          dialog.setCancelText("取消")
          // A confirmed unbind posts unbund_card; on success the list is fetched again.
          dialog.setConfirmCallback {
            val map = TreeMap<String, String>()
            map["userId"] = PreferenceUtils.getUserId()
            map["cardId"] = id
            NetUtils.getRequestForTSpring(activity.repositoryManager, ApiConfiguration.Method.UNBUND_CARD, map, BaseJson::class.java)
              .compose(RxLifecycleUtils.bindUntilEvent<BaseJson<*>, ActivityEvent>(activity, ActivityEvent.DESTROY))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ activity.onUnbundCardSuccess() }, { Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show() })
          }
          dialog.setCancelCallback { dismissDialog(dialog) }
          dialog.show()
        }
      }
      // Unbind mode is switched on in both adapters together and is not switched off again here,
      // including after a reload.
      activity.talentCardAdapter?.enableUnbind(true, listener)
      activity.bankCardAdapter?.enableUnbind(true, listener)
      activity.popup?.dismiss()
    }

    /**
     * A user with no fsTalentLevel is offered talent identification first; otherwise the apply
     * history lookup decides where to go.
     */
    private fun onApplyClick(activity: TestBankCardActivity, view: View) {
      val currentUser = PreferenceUtils.getCurrentUser()
      var rank: String? = currentUser.fsTalentLevel
      // Null and "" are treated the same; any other value, even whitespace, counts as having a
      // level.
      if ((rank ?: "") == "") {
        val dialog = CommomDialog(activity)
        dialog.setTitle_2("温馨提示")
        dialog.setContent_2("请先申领优粤佛山卡")
        dialog.setConfirmText("去申领")
        dialog.setConfirmCallback { openTalentIdentification(activity) }
        dialog.show()
      } else {
        activity.loadCardApplyHistory()
      }
    }

    private fun onRightClick(activity: TestBankCardActivity, view: View) {
      // Uses the result of the last load, so after a failed load this always falls through to the
      // apply history lookup.
      if (activity.talentCards.size > 0) {
        ARouter.getInstance()
          .build("/app/VlayoutActivity")
          .withString("title", "专属权益")
          .withString("moduleName", "vip_index_android")
          .navigation()
      } else {
        activity.loadCardApplyHistory()
      }
    }

    private fun openTalentIdentification(activity: TestBankCardActivity) {
      val intent = Intent()
      // In FS2 mode the city code "FS" is saved and the progress screen opened, returning before
      // the web view path; otherwise the page is opened under the user's fsHost.
      if (PreferenceUtils.isRunningTalentFs2()) {
        PreferenceUtils.saveCognizanceOfCity("FS")
        ARouter.getInstance()
          .build("/app/CognizanceProgressActivity")
          .navigation()
        return
      }
      intent.setClass(activity, WebViewActivity::class.java)
      val user = PreferenceUtils.getCurrentUser()
      intent.putExtra("url", user.fsHost + "/h5/base/fs/talentIdentification")
      activity.startActivity(intent)
    }
  }
}
