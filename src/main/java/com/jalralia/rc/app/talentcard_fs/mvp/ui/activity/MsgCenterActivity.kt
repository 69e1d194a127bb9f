/*
 * Shows a paged list of messages with pull-to-refresh, load-more and a mark-all-read action, plus
 * a banner that asks the user to turn on notifications. initData builds the list and adapter and
 * then requests page 1. Results come back through showMessage or showMessageError, and these close
 * the refresh and load-more spinners. The list is shared with the adapter, so rows are added or
 * cleared in place and the adapter is told what changed. ReadMsgEvent sets a flag, and onDestroy
 * checks it to decide whether to post RefreshMsgCountEvent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerMsgCenterComponent
import com.jalralia.rc.app.talentcard_fs.di.module.MsgCenterModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Message
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ReadMsgEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.RefreshMsgCountEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MsgCenterPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.MessageAdapter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.Fm1

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.stateLayout.FadeViewAnimProvider
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MsgCenterActivity : StatusActivity<MsgCenterPresenter>(), MsgCenterContract.View,
    OnRefreshListener, OnLoadMoreListener {
    /**
     * The same list object is handed to MessageAdapter in initView. It must be created there
     * before any result arrives, because showMessage dereferences it with !!.
     */
    private var messages: MutableList<Message.ResultBean>? = null
    private var adapter: MessageAdapter? = null
    /**
     * Both values are copied from each server response. onLoadMore asks for pageNo + 1 until
     * pageEnd is true.
     */
    private var pageNo = 1
    private var pageEnd = false
    private var pendingMsgId: String? = null
    /**
     * Becomes true once any ReadMsgEvent arrives. It is never reset, so leaving the screen then
     * always posts one count-refresh event.
     */
    private var hasReadMsg = false
    private var city: String = ""

    /**
     * A null or empty string is ignored. Otherwise the adapter marks the matching row read by its
     * send number.
     */
    private fun removeMessage(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            adapter!!.markReadBySendNo(s!!)
        }
    }

    /**
     * The progress view stays up until showMessage or showMessageError swaps it for content, empty
     * or error.
     */
    private fun loadFirstPage() {
        findViewById<StateLayout>(R.id.stateLayout).showProgressView()
        mPresenter.loadMessages("1", "10")
    }

    /**
     * Updates the rows locally right after the mark-all-read request is sent. It does not wait for
     * showMarkReadResult, which does nothing.
     */
    private fun refreshAdapter() {
        adapter!!.markAllRead()
    }

    /**
     * 检查通知栏权限
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun checkNotificationPermission() {
        // The banner is hidden only when both the compat check and Fm1.isNotificationEnabled
        // return true. Any exception is printed and leaves the banner as it was.
        try {
            var isOpened = false
            if (NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled()) {
                val context = BaseApplication.getInstance()
                isOpened = Fm1.isNotificationEnabled(context)
            }
            if (isOpened) {
                findViewById<AutoConstraintLayout>(R.id.layout_notice).visibility = View.GONE
            } else {
                findViewById<AutoConstraintLayout>(R.id.layout_notice).visibility = View.VISIBLE
                // Closing hides the banner only for now. onResume runs this check again and can
                // show it on the next return.
                findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    findViewById<AutoConstraintLayout>(R.id.layout_notice).visibility = View.GONE
                }
                findViewById<Button>(R.id.bt_open).setOnClickListener {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // On API 9 and above this opens the app-details settings page for this
                    // package. The other branch targets the older settings class with the package
                    // name as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.action = Intent.ACTION_VIEW
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                        intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
                    }
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMessage(message: Message) {
        pageNo = message.pageNo
        pageEnd = message.isPageEnd
        // && binds tighter than ||, so content is shown when this page has results, or for any
        // page after the first; an empty later page, or one served without a list, keeps the rows
        // already loaded instead of showing the empty view.
        if (message.getResult() != null && message.getResult().size != 0 || pageNo != 1) {
            findViewById<StateLayout>(R.id.stateLayout).showContentView()
            // A page-1 result replaces the list. This is how pull-to-refresh drops stale rows.
            if (pageNo == 1) {
                messages!!.clear()
            }
            // Size taken before appending. For example, with 10 rows loaded and 10 new ones, this
            // calls notifyItemRangeInserted(10, 10). A fill from empty uses notifyDataSetChanged.
            val itemCount = messages!!.size
            messages!!.addAll(message.getResult().orEmpty())
            if (itemCount == 0) {
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.notifyItemRangeInserted(itemCount, messages!!.size - itemCount)
            }
            // Both are finished because this one callback serves a refresh as well as a load-more.
            // Finishing one that is not running has no visible effect here.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } else {
            findViewById<StateLayout>(R.id.stateLayout).showEmptyView("暂无消息")

            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }

    /**
     * A refresh always asks for page 1 with size 10, so showMessage clears and refills the list.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        mPresenter.loadMessages("1", "10")
    }

    /**
     * initView must run before loadFirstPage so the list and adapter exist when the first result
     * is delivered.
     */
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()
        initView()
        loadFirstPage()
    }

    /**
     * Returns the layout id for the base activity to inflate; the title is set first.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        setTitle("消息中心")
        return R.layout.activity_recyclerview_refresh
    }

    /**
     * 杀死自己
     */
    override fun killMyself() {
        finish()
    }

    /**
     * 使用 [Intent] 启动 Activity
     *
     * @param intent
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * The page number is sent as a string, so after page 2 this requests "3". Once the last page
     * is reached, the spinner is stopped and a snackbar says all items are loaded.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        if (!pageEnd) {
            mPresenter.loadMessages("" + (pageNo + 1), "10")
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            showMessage("已加载全部")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Tells other screens to reload the unread count, but only if a message was read here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (hasReadMsg) {
            EventBus.getDefault().post(RefreshMsgCountEvent())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentExtras(intent.extras)
    }

    private fun handleIntentExtras(bundle: Bundle?) {
    }

    /**
     * Receives ReadMsgEvent from the simple EventBus, asks the presenter to mark that message id
     * read, and records that a read happened.
     */
    @Subscriber
    fun onReadMsg(readMsgEvent: ReadMsgEvent) {
        mPresenter.markMessageRead(readMsgEvent.msg.id)
        hasReadMsg = true
    }

    override fun onResume() {
        super.onResume()

        // 检查是否授权开启推送
        checkNotificationPermission()
    }

    /**
     * Builds the Dagger component with a module holding this view, then injects this activity so
     * mPresenter is filled in before use.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMsgCenterComponent
            .builder()
            .appComponent(appComponent)
            .msgCenterModule(MsgCenterModule(this))
            .build()
            .injectMsgCenterActivity(this)
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    /**
     * String overload used for snackbars. It is separate from showMessage(Message), which renders
     * a page.
     */
    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    override fun showMarkReadResult(baseJson: BaseJson<*>) {
    }

    /**
     * Replaces the list with the error view, and its retry action starts an autoRefresh that
     * reaches onRefresh and page 1. Rows already loaded are cleared, and the null checks allow
     * this to run before initView.
     */
    override fun showMessageError(e: Throwable) {
        findViewById<StateLayout>(R.id.stateLayout).showErrorView("网络不可用")
        findViewById<StateLayout>(R.id.stateLayout).setErrorAction(View.OnClickListener {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        })
        if (messages != null) {
            messages!!.clear()
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    private fun initView() {
        findViewById<StateLayout>(R.id.stateLayout).setViewSwitchAnimProvider(FadeViewAnimProvider())
        messages = ArrayList()
        adapter = MessageAdapter(messages!!)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        // Turned off so the list scrolls smoothly inside the refresh layout.
        findViewById<RecyclerView>(R.id.recyclerView).setNestedScrollingEnabled(false)
        handleIntentExtras(intent.extras)
        findViewById<TextView>(R.id.toolbar_right_text).setText("全部已读")
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener { v ->
            val builder = AlertDialog.Builder(this@MsgCenterActivity)
            builder.setTitle("提示").setMessage("全部消息标记为已读？")
                .setPositiveButton(
                    "确定"
                ) { dialog, which ->
                    mPresenter.markMessageRead("")
                    refreshAdapter()
                }
                .setNegativeButton("再想想") { dialog, which -> dialog.dismiss() }
            builder.create().show()
        }
    }
}
