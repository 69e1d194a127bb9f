/*
 * Lists the user's invoices and sends each row action either to the presenter or to
 * InvoiceAddActivity. initData creates the adapter, wires its click listener, and then asks the
 * presenter for the list. showInvoiceList receives the result and switches the state layout
 * between error, empty and content views. The edit action passes the item's id and invoiceType as
 * the extras that InvoiceAddActivity reads. Delivery of an InvoiceListEvent to refresh reloads the
 * list.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerInvoiceListComponent
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceListModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.InvoiceListVo
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.InvoiceListEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.InvoiceListPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.InvoiceListAdapter

import kotlinx.android.synthetic.main.activity_invoice_list.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

import org.simple.eventbus.Subscriber

class InvoiceListActivity : StatusActivity<InvoiceListPresenter>(), InvoiceListContract.View {

    /**
     * Stays null until initRecyclerView runs; initEvent registers the item listener through a
     * null-safe call, so it must run after.
     */
    private var adapter: InvoiceListAdapter? = null

    override fun getToolbarBg() = R.color.color_policy_theme

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "发票信息"
        return R.layout.activity_invoice_list
    }

    private fun initRecyclerView() {
        rectView.let {
            ArmsUtils.configRecyclerView(it, LinearLayoutManager(this))
        }
        // Starts empty and receives rows only through updateData in showInvoiceList.
        adapter = InvoiceListAdapter(mutableListOf())
        rectView.adapter = adapter
    }

    /**
     * A null list shows the error view and an empty list shows the empty view. In both cases the
     * adapter keeps its previous rows, and only a non-empty list replaces them.
     */
    override fun showInvoiceList(list: List<InvoiceListVo>?) {

        if (list == null) {
            stateLayout.showErrorView("数据异常")
            return
        }

        if (list.isEmpty()) {
            stateLayout.showEmptyView("暂无发票信息")
            return
        }

        stateLayout.showContentView()
        adapter?.updateData(list)
    }

    private fun initEvent() {

        // Opens InvoiceAddActivity without extras, so that screen starts with an empty form and
        // rb_1 selected.
        bt_add.setOnClickListener {
            ArmsUtils.startActivity(
                Intent(this, InvoiceAddActivity::class.java)
            )
        }

        adapter?.apply {
            // The clicked child view's id decides the action. The checkbox and edit ids come from
            // the library's R class and the delete id from the app's R class.
            setOnItemClickListener { view, _, item, _ ->

                when (view.id) {
                    com.jess.arms.R.id.checkbox -> {
                        // Asks the presenter to make this item the default invoice.
                        mPresenter.setDefaultInvoice(item.id)
                    }
                    // Deletion happens only after the user confirms in the dialog; cancelling just
                    // dismisses it.
                    R.id.tv_delete -> {
                        //删除
                        QMUIDialog.MessageDialogBuilder(this@InvoiceListActivity)
                            .setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .addAction("取消") { dialog, _ -> dialog.dismiss() }
                            .addAction(0, "删除", 2) { dialog, _ ->
                                mPresenter.deleteInvoice(item.id)
                                dialog.dismiss()
                            }
                            .create(R.style.QMUI_Dialog).show()
                    }
                    com.jess.arms.R.id.tv_edit -> {
                        //编辑
                        val intent = Intent(this@InvoiceListActivity, InvoiceAddActivity::class.java)
                        // These extra keys must match the ones InvoiceAddActivity reads. That
                        // screen loads the invoice by id and selects its radio button from
                        // invoiceType.
                        intent.putExtra("id", item.id)
                        intent.putExtra("invoiceType", item.invoiceType)
                        ArmsUtils.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the adapter must exist before initEvent attaches the item listener, and the
     * list is requested only after both steps.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        initEvent()
        mPresenter.loadInvoiceList()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInvoiceListComponent
            .builder()
            .appComponent(appComponent)
            .invoiceListModule(InvoiceListModule(this))
            .build()
            .injectInvoiceListActivity(this)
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
        finish()
    }

    /**
     * Any delivered InvoiceListEvent triggers a full reload rather than a local change to the
     * adapter's rows.
     */
    @Subscriber
    fun refresh(event: InvoiceListEvent) {
        mPresenter.loadInvoiceList()
    }
}
