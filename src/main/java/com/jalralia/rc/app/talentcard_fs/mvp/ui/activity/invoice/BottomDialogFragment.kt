/*
 * Shows a dialog pinned to the bottom of the screen that lists the current user's invoice entries
 * and hands a tapped entry to a listener as a JSON string. Callers set it up through chainable
 * setters before showing it. onCreateView applies the cancel flags, reads the display metrics and
 * wires the list, and then onStart sizes the window from the ratios and requests the list. Tapping
 * a row requests that entry's full record, sets the row's invoice type on it and passes the
 * serialized record to the listener before the dialog closes. The edit control and the add button
 * instead close the dialog and open InvoiceAddActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseApplication
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.QRUtils
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceAddVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.InvoiceList2Adapter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TreeMap
import me.jessyan.armscomponent.commonres.view.dialog.utils.StatusBarUtils
import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

/**
 * 描述：底部选择器
 */
@SuppressLint("ValidFragment")
class BottomDialogFragment : DialogFragment() {

    private var cancelOnTouchOutside = true //外部是否可以点击取消
    private var cancelable = true //点击返回键是否可以取消
    private var widthRatio = 1.0f //宽度和屏幕宽度的比例系数，0(WRAP_CONTENT)-1.0(屏幕宽度MATCH_PARENT)
    private var heightRatio = 0f //高度比例系数 0-1.0(屏幕高度-状态栏)
    /**
     * Set in onCreateView to the screen height minus the status bar height; onStart multiplies it
     * by heightRatio.
     */
    private var contentHeight = 0f //内容的高度
    /**
     * Filled in onCreateView and dereferenced with !! in onStart, so onStart relies on
     * onCreateView having run first.
     */
    private var metrics: DisplayMetrics? = null
    /**
     * Maps view ids to views found by getCachedView; emptied in onDestroyView so views from a
     * torn-down hierarchy are dropped.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var listener: OnBottomDialogFragmentListener? = null
    private var adapter: InvoiceList2Adapter? = null
    private var stateLayout: StateLayout? = null
    private val tag: String = this.javaClass.simpleName

    /**
     * onInvoiceSelected receives the full record as a JSON string; onCancelDialogFragment has an
     * empty default body, so implementers may leave it out.
     */
    interface OnBottomDialogFragmentListener {
        fun onInvoiceSelected(invoice: String)
        fun onCancelDialogFragment() {}
    }


    /**
     * 高度比例系数
     */
    fun setHeightRatio(heightRatio: Float): BottomDialogFragment {
        // Read in onStart, so a change takes effect the next time the dialog starts; 0 and 1.0 are
        // special-cased there.
        this.heightRatio = heightRatio
        return this
    }

    /**
     * 点击返回键是否可以关闭
     */
    fun setCancelableOnBack(cancelable: Boolean): BottomDialogFragment {
        // Applied to the dialog in onCreateView, so it has to be set before the view is created.
        this.cancelable = cancelable
        return this
    }

    /**
     * 点击外部是否可以关闭
     */
    fun setCanceledOnTouchOutside(cancel: Boolean): BottomDialogFragment {
        cancelOnTouchOutside = cancel
        return this
    }

    fun setListener(listener: OnBottomDialogFragmentListener): BottomDialogFragment {
        this.listener = listener
        return this
    }

    /**
     * 控件和屏幕的宽度比例 0-1
     * 1：match_parent ，0：wrap_content
     */
    fun setWidthRatio(widthRatio: Float): BottomDialogFragment {
        this.widthRatio = widthRatio
        return this
    }

    /**
     * 加载开票信息
     */
    private fun loadInvoice(id: String, invoiceType: String) {
        // Paired with sendAppMessageFive in onComplete, which both onNext and onError call
        // themselves.
        NetUtils.sendAppMessageFour()
        // A TreeMap keeps the request parameters ordered by key.
        val paramsMap: MutableMap<String, String> = TreeMap()
        paramsMap["method"] = "getInvoiceById"
        paramsMap["id"] = id
        // context!! throws if the fragment is not attached when the request is built.
        NetUtils.requestPost(QRUtils.mRepositoryManager, ApiConfiguration.Domain.CARD_BASE_URL, paramsMap, InvoiceAddVo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(context!!))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<InvoiceAddVo> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(data: InvoiceAddVo) {
                    onComplete()
                    // The row's invoiceType replaces whatever the server returned, so the listener
                    // gets the type shown in the list.
                    data.invoiceType = invoiceType
                    // With no listener set nothing is delivered, but the dialog has already been
                    // dismissed by onComplete.
                    listener?.onInvoiceSelected(FastJsonUtils.toJsonString(data))
                }

                override fun onError(e: Throwable) {
                    onComplete()
                    // On failure the dialog is already closed by onComplete and only the error
                    // message is shown.
                    ArmsUtils.snackbarText(e.message)
                }

                override fun onComplete() {
                    NetUtils.sendAppMessageFive()
                    dismiss()
                }
            })
    }

    /**
     * 加载开票信息列表
     */
    private fun loadInvoiceList() {
        NetUtils.sendAppMessageFour()
        val paramsMap: MutableMap<String, String> = TreeMap()
        paramsMap["method"] = "getUserInvoiceList"
        // The list is scoped to the stored user id and user name.
        paramsMap["userId"] = PreferenceUtils.getUserId()
        paramsMap["username"] = PreferenceUtils.getUserName()
        // Unlike loadInvoice, this uses the encoded list request and the application's repository
        // manager, and it emits a whole List<InvoiceListVo>.
        NetUtils.requestListEncodedPost(BaseApplication.getInstance().appComponent.repositoryManager(), ApiConfiguration.Domain.CARD_BASE_URL, paramsMap, InvoiceListVo::class.java)
            .compose(RxLifecycleUtils.bindToLifecycle(context!!))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<InvoiceListVo>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(data: List<InvoiceListVo>) {
                    onComplete()
                    showInvoices(data)
                }

                override fun onError(e: Throwable) {
                    onComplete()
                    // A failed request goes through the null branch of showInvoices, so the error
                    // state is shown and the dialog stays open.
                    showInvoices(null)
                }

                override fun onComplete() {
                    // Unlike loadInvoice, completion does not dismiss, so the list stays on
                    // screen.
                    NetUtils.sendAppMessageFive()
                }
            })
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.tv_invoice_cancel).setOnClickListener { dismiss() }
        // Kept as a field because showInvoices switches its state after the request returns.
        stateLayout = view.findViewById(R.id.sl_invoice)

        //添加开票
        view.findViewById<View>(R.id.tv_invoice_add).setOnClickListener {
            // Adding a new entry closes the dialog and opens InvoiceAddActivity with no extras.
            dismiss()
            ArmsUtils.startActivity(InvoiceAddActivity::class.java)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_invoice_list)
        ArmsUtils.configRecyclerView(recyclerView, LinearLayoutManager(context));
        // Starts empty; showInvoices fills it once the list request returns.
        adapter = InvoiceList2Adapter(ArrayList())
        recyclerView.adapter = adapter

        // A tap whose view is null or is not tv_edit fetches that row's full record through
        // loadInvoice. A tap on tv_edit closes the dialog and opens InvoiceAddActivity from the
        // current activity, passing the row's id and invoiceType as extras.
        adapter?.setOnItemClickListener { view, viewType, data, position ->
            if (view == null || view.id != com.jess.arms.R.id.tv_edit) {
                loadInvoice(data.id, data.invoiceType)
            } else {
                dismiss()
                val intent = Intent(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), InvoiceAddActivity::class.java)
                intent.putExtra("id", data.id)
                intent.putExtra("invoiceType", data.invoiceType)
                ArmsUtils.startActivity(intent)
            }
        }
    }

    /**
     * Maps a request result to a state: null shows the error view, an empty list shows the empty
     * view, and anything else shows the content and refills the adapter. stateLayout and adapter
     * are accessed with ?., so a call before initView changes nothing.
     */
    fun showInvoices(list: List<InvoiceListVo>?) {
        if (list == null) {
            stateLayout?.showErrorView("数据异常")
        } else if (list.isEmpty()) {
            stateLayout?.showEmptyView("暂无发票信息")
        } else {
            stateLayout?.showContentView()
            adapter?.updateData(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features have to be requested before content is added to the window, and
        // onCreateView runs before the dialog gets its content view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // !! throws when the fragment is used without a dialog, for example when it is added as a
        // plain fragment.
        val window = dialog?.window!!

        //设置背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.4f)
        //修改进入退出效果
        window.attributes.windowAnimations = R.style.DialogAnim_OnBottom
        dialog?.setCancelable(cancelable) //返回键是否可以取消
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)

        val view = inflater.inflate(R.layout.dialogfm_invoice_list, container, false)
        //计算内容高度，然后乘以比例系数，得到弹窗最终的高度
        metrics = activity!!.resources.displayMetrics
        // For a 2000 px tall screen with an 80 px status bar this gives 1920f.
        contentHeight =
                (metrics!!.heightPixels - StatusBarUtils.getStatusBarHeight(activity!!)).toFloat()
        initView(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views along with the hierarchy they belong to.
        clearViewCache()
    }

    /**
     * Runs each time the dialog becomes visible, so the sizing is reapplied and the invoice list
     * is fetched again on every start.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window!!
        val params = window.attributes
        //这里控制宽度。如果要控制高度，则设置WRAP_CONTENT即可
        //widthRatio为 0时，宽度就-2（WRAP_CONTENT）
        val width = if (widthRatio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else (metrics!!.widthPixels * widthRatio).toInt()
        //heightRatio为 0时，高度就-2（WRAP_CONTENT）
        //heightRatio为 1时，高度就为contentHeight（match_parent）
        val height = when (heightRatio) {
            0f -> ViewGroup.LayoutParams.WRAP_CONTENT
            1.0f -> contentHeight.toInt()
            else -> (contentHeight * heightRatio).toInt()
        }
        params!!.width = width
        params.height = height
        // Gravity.BOTTOM anchors the window to the bottom edge of the screen.
        params.gravity = Gravity.BOTTOM
        //一些列设置
        window.attributes = params

        //加载数据
        loadInvoiceList()
    }


    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else looks the id up in the fragment's current view and caches
     * the result. When there is no view or no match, it returns null and caches nothing.
     */
    fun getCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
