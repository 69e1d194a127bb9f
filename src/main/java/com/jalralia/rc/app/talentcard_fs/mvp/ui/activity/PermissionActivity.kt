/*
 * Lists the camera, location and storage permissions, each with a status text coloured by whether
 * it is granted. Tapping any of the three rows opens this app's page in system settings, where the
 * user can change them. onResume refreshes every status, so the screen shows changes made in
 * settings once the user returns.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalralia.rc.app.talentcard_fs.R

import kotlinx.android.synthetic.main.activity_permission.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class PermissionActivity :StatusActivity<IPresenter>(){

  override fun initView(savedInstanceState: Bundle?): Int {
    setTitle("系统权限管理")
      return R.layout.activity_permission
  }

  override fun initData(savedInstanceState: Bundle?) {

      // All three rows share one handler; the clicked view is passed on but has no effect on the
      // page opened.
      RxDataToolUtils.clicksAll({ view ->
          openAppSettings(view)
      }, rl_camera,rl_location,rl_storage)
  }

    /**
     * 读取权限状态，并按状态设置文字颜色
     */
    private fun applyPermissionStatus(permission: String,tv:TextView): Boolean=
            (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED).apply {
                // apply returns the Boolean unchanged, so the caller gets the grant result after
                // the colour is set.
                if (this) tv.setTextColor(Color.parseColor("#333333"))
                else tv.setTextColor(Color.parseColor("#C73437"))
            }

    /**
     * 跳转到本App的系统详情页
     */
    private fun openAppSettings(view: View) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // This gives a "package:" URI with the app's package name, which is how the
        // details-settings action identifies the app.
        mIntent.data = Uri.fromParts("package", packageName, null)
        startActivity(mIntent)
    }

    /**
     * 更新权限状态
     */
    @SuppressLint("SetTextI18n")
    fun refreshPermissionStatus() {

        tv_locationPermissionStatus.text = if (applyPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION,tv_locationPermissionStatus)) "允许访问" else "未允许访问"

        tv_cameraPermissionStatus.text = if (applyPermissionStatus(Manifest.permission.CAMERA,tv_cameraPermissionStatus)) "允许访问" else "未允许访问"

        tv_storagePermissionStatus.text = if (applyPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE,tv_storagePermissionStatus)) "允许访问" else "未允许访问"

    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in initData picks up changes made in settings when the user
        // returns.
        refreshPermissionStatus()
    }

    /**
     * No dependency injection is set up for this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {}
}
