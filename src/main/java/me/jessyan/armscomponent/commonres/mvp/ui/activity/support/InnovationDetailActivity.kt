/*
 * Screen where one text entry is edited. The title, subtitle and starting text come from the
 * launching intent. The hint title is shown only when the "number" extra is "1" or "2". Tapping
 * tv_finish returns that number and the trimmed text under RESULT_CODE_SAVE, then closes the
 * screen.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import me.jessyan.armscomponent.commonres.R
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity

/**创新创业能力提升计划可以输入的详情填写*/
class InnovationDetailActivity : StatusActivity<IPresenter>() {

    override fun getToolbarBg(): Int {
        return R.color.color_policy_theme
    }


    /**
     * Set in initView and read in initData; until initView runs it is null, and the safe calls
     * then give null extras.
     */
    private var intent: Intent? = null

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<EditText>(R.id.edt_content).setText(intent?.getStringExtra("content"))
        // The cursor goes to the trimmed length. That is never more than the text length, so the
        // selection stays in range; for text without surrounding spaces it lands at the end.
        findViewById<EditText>(R.id.edt_content).setSelection(
            findViewById<EditText>(
                R.id.edt_content
            ).text.toString().trim().length
        )
        findViewById<TextView>(R.id.tv_subtitle).text = intent?.getStringExtra("subTitle")
        val number = intent?.getStringExtra("number")
        // A missing extra gives null, which falls to the GONE branch.
        if (number == "1" || number == "2") {
            findViewById<TextView>(R.id.tv_hint_title).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_hint_title).visibility = View.GONE
        }

        // This local result Intent shadows the field, so the reply carries only the two extras put
        // below.
        val intent = Intent()
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            intent.putExtra("number", number)
            intent.putExtra(
                "content", findViewById<EditText>(
                    R.id.edt_content
                ).text.toString().trim()
            )
            setResult(RESULT_CODE_SAVE, intent)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        intent = getIntent()
        title = intent?.getStringExtra("title")


        return R.layout.activity_innovation_detail
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }


    companion object {
        //向上一个 activity传递的结果
        const val RESULT_CODE_SAVE = 104
        const val RESULT_CODE_CANCEL = 666

    }

}
