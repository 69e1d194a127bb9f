/*
 * Lets a user edit title and qualification entries in the rv_title widget and move them to and
 * from text. The upload button reads the widget's data on a background executor and shows it as
 * JSON in tv_data. The reload button parses that text back into entries and rebuilds the widget,
 * so upload followed by reload restores the same entries. No presenter is injected, because
 * setupActivityComponent is empty.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity

import android.os.Bundle
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.modulesupport.R

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.support_activity_title.*

import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils
import me.jessyan.armscomponent.commonsdk.utils.ExecutorUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

@Route(path = "/support/TitleActivity")
class TitleActivity : StatusActivity<IPresenter>() {
    override fun initData(savedInstanceState: Bundle?) {
        // Starts the widget with an empty list before either button is used.
        rv_title.create(arrayListOf())
        RxDataToolUtils.throttleFirst(btn_upload) {
            // getData is subscribed on the shared executor and observed on the main thread, so
            // tv_data is only written from the UI thread.
            rv_title.getData().subscribeOn(Schedulers.from(ExecutorUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: List<TitleAndQualification>) {
                        tv_data.text = FastJsonUtils.toJsonString(t)
                    }

                    override fun onError(e: Throwable) {
                        // Falls back to toString when the error carries no message, so the toast
                        // is never blank.
                        Toast.makeText(this@TitleActivity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                    }

                })
        }
        RxDataToolUtils.throttleFirst(btn_reload) {
            val data = tv_data.text.toString()
            // Expects the JSON list that the upload handler wrote into tv_data; the parsed list
            // replaces the widget's current entries.
            val parseList = FastJsonUtils.parseList(data, TitleAndQualification::class.java)
            rv_title.create(parseList)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.support_activity_title
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }
}
