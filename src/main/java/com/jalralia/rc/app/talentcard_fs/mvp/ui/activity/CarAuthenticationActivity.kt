/*
 * Lets a car owner pick one photo of a vehicle license and upload it for verification. A click on
 * the card image opens the image picker through AvoidOnResult; a valid result is turned into
 * ImageBeans, shown in the card view, and its path is stored in selectedImagePaths. The commit
 * button later hands that stored path to the presenter's uploadImage, or shows a prompt when
 * nothing has been picked.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerCarAuthenticationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.CarAuthenticationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CarAuthenticationPresenter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_car_authentication.*

import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.NetUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils
import me.jessyan.armscomponent.commonsdk.utils.activityResult.ActivityResultInfo
import me.jessyan.armscomponent.commonsdk.utils.activityResult.AvoidOnResult

import timber.log.Timber

class CarAuthenticationActivity : StatusActivity<CarAuthenticationPresenter>(), CarAuthenticationContract.View {

    /**
     * Holds at most one path: showCardImage clears it before adding, and submitAuthentication
     * reads only index 0.
     */
    private val selectedImagePaths = mutableListOf<String>()
    /**
     * Passed to startForResult and checked again in isValidPickResult, so both uses must share the
     * same value.
     */
    private val requestCode = 4

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCarAuthenticationComponent.builder()
                .appComponent(appComponent)
                .carAuthenticationModule(CarAuthenticationModule(this))
                .build()
                .injectCarAuthenticationActivity(this)
    }

    override fun hideLoading() {
        NetUtils.sendAppMessageFive()
    }

    override fun showLoading() {
        NetUtils.sendAppMessageFour()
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


    override fun initView(savedInstanceState: Bundle?): Int {
        title = "车主认证"
        return R.layout.activity_car_authentication
    }


    override fun initData(savedInstanceState: Bundle?) {
        initListeners()
    }

    private fun initListeners() {
        RxDataToolUtils.setOnClick(iv_card_default) { view:View ->
            openImagePicker(view)
        }
        RxDataToolUtils.setOnClick(bt_commit) { view:View ->
            submitAuthentication(view)
        }
    }

    private fun openImagePicker(view:View){
        // 图片选择
        ImagePicker.getInstance().apply {
            imageLoader = GlideImageLoader() // 设置图片加载器
            setShowCamera(true)
            setCrop(false)
            setSaveRectangle(false)
            setSelectLimit(1)
            setMultiMode(false)
        }

        val intent = Intent(this, ImageGridActivity::class.java)

        // 通过 AvoidOnResult 收集返回结果
        AvoidOnResult(BaseApplication.getInstance().appComponent.appManager().getCurrentActivity())
                .startForResult(intent, requestCode)
                .filter { isValidPickResult(it) }
                .flatMap { toImageBeans(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ imageBeans ->
                    showCardImage(imageBeans)
                }, { throwable ->
                    showImageError(throwable)
                })
    }
    // 判断是否是正常的图片选择结果
    private fun isValidPickResult(resultInfo: ActivityResultInfo): Boolean {
        // A cancelled pick or an unrelated request code fails here, so nothing is emitted and
        // neither the image nor the error toast appears.
        return resultInfo.resultCode == ImagePicker.RESULT_CODE_ITEMS && resultInfo.data != null && resultInfo.requestCode == requestCode
    }

    // 将返回的图片结果转换为 ImageBean 集合
    private fun toImageBeans(resultInfo: ActivityResultInfo): Observable<List<ImageBean>>? {
        // If the extra is missing or is not an ArrayList, this returns null, which flatMap rejects
        // with an error, so the user sees the toast from showImageError.
        return (resultInfo.data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>)?.map {
            ImageBean(it.path)
        }?.let { Observable.just(it) }
    }

    private fun showCardImage(imageBeans:List<ImageBean>){
        // Only the first bean is used, matching the single-image limit set in openImagePicker.
        val file = imageBeans[0].url
        this.selectedImagePaths.clear()
        this.selectedImagePaths.add(file)
        GlideArms.with(this).load(file).centerCrop().into(iv_card_default)
    }

    // 处理错误情况
    private fun showImageError(throwable: Throwable) {
        // The Throwable is logged through Timber, and the user gets a short "没有数据" (no data)
        // toast.
        Timber.e(throwable)
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show()
    }

    private fun submitAuthentication(view: View){
        // Only the first stored path is uploaded; with none, the snackbar asks for a colour scan
        // or photo of the original vehicle license.
        if(this.selectedImagePaths.size > 0){
            this.mPresenter.uploadImage(this.selectedImagePaths[0])
        }else{
            ArmsUtils.snackbarText("请上传机动车行驶证正本彩色扫描件/照片")
        }
    }
}
