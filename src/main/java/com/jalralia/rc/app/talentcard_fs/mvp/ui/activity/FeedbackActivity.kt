/*
 * Collects a written suggestion, an optional phone number and picked images, then submits them as
 * user feedback. Picked images come back through onActivityResult and are added to the picker
 * view. On send, each image in the view is compressed with Luban and uploaded, and the returned
 * URLs are gathered before submitFeedback posts the form. repositoryManager, set in initData,
 * serves both requests. The loading indicator shown on send is hidden only when submission fails,
 * since success finishes the activity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.DrawableRes

import butterknife.ButterKnife

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ContactTipsQrCodeDialog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.TreeMap

import kotlinx.android.synthetic.main.activity_feedback.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration
import me.jessyan.armscomponent.commonsdk.imgaEngine.ImageLoader
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils

import top.zibin.luban.Luban

/**
 * 意见反馈
 */
class FeedbackActivity : StatusActivity<IPresenter>() {

    /**
     * Read from preferences in initData and used only to choose the button colour theme.
     */
    private var city: String = ""
    private var repositoryManager: IRepositoryManager? = null
    /**
     * Reset to zero at each send and incremented once per upload result.
     */
    private var uploadedCount = 0
    /**
     * Built on the first contact tap and reused afterwards, so repeated taps work with the same
     * dialog instance.
     */
    private val contactDialog by lazy {
        ContactTipsQrCodeDialog(this@FeedbackActivity)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}

    /**
     * Returns the layout id and, as a side effect, sets the screen title.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_feedback.also {
        setTitle("反馈")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Only picker results with request code 11, the code used in onAddClick, become ImageBean
     * entries appended to the picker view. A picker result without an intent shows a toast, and
     * other result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == 11) {
                    val images =
                        data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>

                    val addListData = ArrayList<ImageBean>()
                    for (picker in images) {
                        addListData.add(ImageBean(picker.path))
                    }
                    it_picker_view?.addData(addListData)

                    Logger.d("front" + images.size)
                }

            } else {
                Toast.makeText(this@FeedbackActivity, "没有数据", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Must run before sending is possible, because it fetches repositoryManager and installs every
     * click listener.
     */
    override fun initData(savedInstanceState: Bundle?) {
        city = PreferenceUtils.getCity()
        repositoryManager = BaseApplication.getInstance().appComponent.repositoryManager()
        // Each known city code tints the send and contact buttons with its own colour. Any other
        // value, including empty, keeps the layout's default styling.
        when (city) {
            "FS" -> {
                btn_send.setNormalColor(resources.getColor(R.color.colorHomeTabRed))
                btn_contact.setTextColor(resources.getColor(R.color.colorHomeTabRed))
                btn_contact.setBtnStrokeSelector(
                    8f,
                    2,
                    0,
                    0,
                    resources.getColor(R.color.colorHomeTabRed),
                    resources.getColor(R.color.colorHomeTabRed),
                    -0x2
                )
            }
            "NA" -> {
                btn_send.setNormalColor(resources.getColor(R.color.colorHomeBlue))
                btn_contact.setTextColor(resources.getColor(R.color.colorHomeBlue))
                btn_contact.setBtnStrokeSelector(
                    8f,
                    2,
                    0,
                    0,
                    resources.getColor(R.color.colorHomeBlue),
                    resources.getColor(R.color.colorHomeBlue),
                    -0x2
                )
            }
            "SD" -> {
                btn_send.setNormalColor(resources.getColor(R.color.colorHomeGreen))
                btn_contact.setTextColor(resources.getColor(R.color.colorHomeGreen))
                btn_contact.setBtnStrokeSelector(
                    8f,
                    2,
                    0,
                    0,
                    resources.getColor(R.color.colorHomeGreen),
                    resources.getColor(R.color.colorHomeGreen),
                    -0x2
                )
            }
        }
        // 显示添加图片按钮
        it_picker_view?.apply {
            imageLoaderInterface = Loader()
            isShowAnim = true
            // Loader renders the thumbnails; only add taps do anything here, while delete and
            // image taps are left empty.
            pickerListener = object : ImageShowPickerListener {
                override fun onAddClick(i: Int) {
                    /* 添加图片 */
                    val imagePicker: ImagePicker = ImagePicker.getInstance()

                    // The limit is whatever count the picker view passes to onAddClick, and
                    // multi-select without cropping lets several images be chosen at once.
                    imagePicker.setSelectLimit(i)
                    imagePicker.setCrop(false)
                    imagePicker.setMultiMode(true)
                    val intent = Intent(this@FeedbackActivity, ImageGridActivity::class.java)
                    // The selection arrives in onActivityResult under request code 11.
                    startActivityForResult(intent, 11)
                }

                override fun onDeleteClick(position: Int, count: Int) {
                }

                override fun onImageClick(
                    beanList: List<ImageShowPickerBean>,
                    count: Int,
                    position: Int
                ) {
                }

            }
        }?.show()

        // Pre-fills the phone field with the stored user name.
        UiUtils.setText(et_phone, PreferenceUtils.getUserName())

        btn_contact.setOnClickListener {
            if (!contactDialog.isShowing) {
                contactDialog.show()
            }
        }

        // Validates the text, shows loading, then either uploads the images first or submits
        // straight away.
        btn_send.setOnClickListener {
            val phone = et_phone?.text.toString().trim()
            val content = et_content?.text.toString().trim()
            val imageList = arrayListOf<String>()
            // Length is checked after trimming, so "  abcdefghi  " (9 characters) is rejected
            // while a 10-character text passes.
            if (TextUtils.isEmpty(content) || content.length < 10) {
                UiUtils.snackbarText("请输入大于10个字的意见反馈")
                return@setOnClickListener
            }
            val picker = it_picker_view?.dataList

            NetUtils.showLoading()
            // An empty picker list skips the upload chain and submits without image URLs.
            if (picker!!.size > 0) {
                uploadedCount = 0
                // Each picked image is compressed and then uploaded on the io scheduler. With no
                // observeOn, the observer callbacks, including the call to submitFeedback, run off
                // the main thread. bindToLifecycle ends the stream with the activity's lifecycle.
                Observable.fromIterable(picker)
                    .compose(RxLifecycleUtils.bindToLifecycle(this@FeedbackActivity))
                    .map {
                        // Luban compresses the file synchronously through get() and returns the
                        // resulting files.
                        var fileTemp: List<File> = listOf()
                        Luban.with(this@FeedbackActivity).load(File(it.imageShowPickerUrl)).get().let { files ->
                            fileTemp = files
                        }
                        fileTemp
                    }
                    .flatMap {
                        // Only the first compressed file is uploaded, tagged with uploadType
                        // commonImg and sent with that file's name.
                        var map = hashMapOf<String, String>()
                        map["uploadType"] = "commonImg"
                        NetUtils.upLoadFileSpring(
                            repositoryManager,
                            ApiConfiguration.Method.UPLOAD_FILE,
                            map,
                            it[0],
                            it[0].name
                        )
                            // A failed upload yields an empty list so the remaining images still upload.
                            .onErrorReturnItem(listOf())
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<List<String>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // Each result is a list of URLs, empty when that upload failed, and all of
                        // them are appended.
                        override fun onNext(t: List<String>) {
                            // 上传图片链接
                            imageList.addAll(t)
                            uploadedCount++
                        }

                        override fun onComplete() {
                            // Runs once every image has produced a result. For example, with two
                            // images where the second upload fails, imageList holds a single URL.
                            submitFeedback(content, phone, imageList)
                        }

                        override fun onError(e: Throwable) {

                            e.printStackTrace()
                            // The stream stops at this error, so the feedback goes out with the URLs
                            // that did upload.
                            uploadedCount++

                            onComplete()
                        }

                    })

            } else {
                submitFeedback(content, phone, null)
            }

        }
    }


    /**
     * Builds a key-sorted parameter map and posts it. observeOn brings the result callbacks back
     * to the main thread, whichever thread called this.
     */
    private fun submitFeedback(content: String, phone: String, imageList: List<String>?) {
        val params = TreeMap<String, String>()
        params["username"] = PreferenceUtils.getUserName()
        params["userId"] = PreferenceUtils.getUserId()
        params["suggestion"] = content

        // Telephone is sent only when the trimmed field is non-empty; username and userId always
        // come from preferences.
        if (!TextUtils.isEmpty(phone)) {
            params["telephone"] = phone
        }
        try {
            // URLs are joined with commas and the trailing comma is removed, so ["a","b"] becomes
            // "a,b," and then "a,b". A null or empty list leaves imageUrl out.
            if (imageList != null && imageList.size > 0) {
                var url = StringBuilder()
                val size = imageList.size
                for (i in 0 until size) {
                    url.append(imageList[i] + ",")
                }
                url.deleteCharAt(url.length - 1)
                val imageUrl = url.toString()
                params["imageUrl"] = imageUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        NetUtils.getRequestForTSpring(
            repositoryManager,
            ApiConfiguration.Method.SUBMIT_FEEDBACK,
            params,
            BaseJson::class.java
        )
            .compose(RxLifecycleUtils.bindToLifecycle(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseJson<*>> {

                override fun onSubscribe(d: Disposable) {
                }

                // Any emitted response counts as success, and the activity closes.
                override fun onNext(t: BaseJson<*>) {
                    UiUtils.makeText(this@FeedbackActivity, "提交成功")
                    finish()
                }

                override fun onComplete() {}

                // Hides the loading shown by the send click so the user can try again.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    NetUtils.hideLoading()
                    UiUtils.makeText(this@FeedbackActivity, "提交失败")
                }

            })

    }


    /**
     * Image loader for the picker view. String paths load through Glide and drawable ids are set
     * directly; a null id throws because of the non-null assertion.
     */
    class Loader : ImageLoader() {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {

            GlideArms.with(context)
                .load(path)
                .into(imageView)
        }

        override fun displayImage(context: Context, @DrawableRes resId: Int?, imageView: ImageView) {
            imageView.setImageResource(resId!!)
        }
    }

}
