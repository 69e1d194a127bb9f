/*
 * A BaseDialog that inflates the new-gift-bag layout and wires its two controls just before it is
 * shown. onViewCreated keeps the inflated root, and setUiBeforShow then attaches the click
 * handlers, so initView depends on that order. Tapping the main area opens WebViewActivity with
 * the gift bag URL and dismisses the dialog, while the close icon only dismisses it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration

class NewGiftBagDialog(context: Context) : BaseDialog<NewGiftBagDialog>(context) {
    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    private lateinit  var rootView : View
    override fun onCreateView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_newgiftbag, null)
        return contentView
    }

    override fun onViewCreated(inflate: View) {
        super.onViewCreated(inflate)
        rootView = inflate
    }
    override fun setUiBeforShow() {
        initView()
    }

    fun initView(){
        // The safe call skips wiring if the layout lacks this view, instead of failing.
        rootView.findViewById<View>(R.id.view)?.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java);
            intent.putExtra("url", ApiConfiguration.Domain.NEW_GIFT_BAG_URL);
            UiUtils.startActivity(intent);
            dismiss()
        }


        rootView.findViewById<ImageView>(R.id.ic_close)?.setOnClickListener {
            dismiss();
        }
    }
}
