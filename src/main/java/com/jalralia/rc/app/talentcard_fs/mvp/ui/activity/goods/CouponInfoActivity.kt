/*
 * Shows a coupon's detail screen and lets the user buy a chosen number of copies. Each onResume
 * reads the coupon id from the "data" extra and asks the presenter to load it, and the presenter
 * answers through showBuyCouponDetail or showFailure. A successful load stores couponDetail and
 * storeCount, fills the views and posts a ScrollEvent, which startScroll handles by attaching a
 * WebViewFragment with the detail HTML. The buy click, the stepper buttons and the amount
 * TextWatcher all read that stored state, so they do nothing useful until a load has succeeded.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.Preconditions
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.MathUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerGoodsInfoComponent
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsInfoModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BuyCouponDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.GoodsDetail
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ScrollEvent
import com.jalralia.rc.app.talentcard_fs.mvp.model.event.ShowPhotoEvent
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WebViewFragment
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.banner.GlideImageLoader
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog.ScoreTIpsDialog
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow.SpecPop

import kotlinx.android.synthetic.main.activity_goods_info.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.login.LoginActivity
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideEnter.SlideBottomEnter
import me.jessyan.armscomponent.commonres.view.dialog.animation.SlideExit.SlideBottomExit
import me.jessyan.armscomponent.commonsdk.model.event.LoginEvent
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class CouponInfoActivity : StatusActivity<GoodsInfoPresenter>(), GoodsInfoContract.View, View.OnClickListener {
    /**
     * Read again from the intent on every resume, and reused by the login and retry reloads.
     */
    private var couponId: String? = null
    private val state=1

    /**
     * Null until the first successful load, and the buy and stepper handlers check it before
     * acting.
     */
    var couponDetail: BuyCouponDetail? = null
    private var specPop: SpecPop? = null
    /**
     * pulishCount minus receiveCount from the last load, used as the upper bound for the amount;
     * 20 published and 17 received give 3.
     */
    private var storeCount: Int = 0
    /**
     * The last amount the TextWatcher accepted, which it compares against to stop reacting to its
     * own setText calls.
     */
    var amount: Int = 0

    private var photoList: List<GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean>? = null
    private var webFragment: Fragment? = null
    private var scoreTipsDialog: ScoreTIpsDialog? = null

    /**
     * Builds the Dagger component with this activity as the contract view and injects mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerGoodsInfoComponent.builder()
            .appComponent(appComponent)
            .goodsInfoModule(GoodsInfoModule(this))
            .build()
            .injectCouponInfoActivity(this)
    }

    override fun getToolbarBg(): Int = R.drawable.toolbar_mall


    /**
     * Wires the click listeners before the extras hook runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initExtra()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        title = "商品详情"
        return R.layout.activity_goods_info
    }

    /**
     * Reloading on every resume also refreshes the detail after returning from login or other
     * screens, and the progress view covers the stale content meanwhile; a missing or empty id
     * closes the screen.
     */
    override fun onResume() {
        super.onResume()
        stateLayout?.showProgressView()
        couponId = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(couponId)) {
            mPresenter.loadBuyCouponDetail(couponId)
        } else {
            finish()
        }
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * Only a RESULT_OK from REQUEST_CODE_GOODS reloads the address list; the login request's
     * result is not handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_GOODS) {
            mPresenter.loadAddressList()
        }
    }

    /**
     * Handles the three views that initView registers with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_contact -> {
                DeviceUtils.openDial(this, "0000-00000000")
            }
            R.id.tv_buy -> {
                ///判断商品是否还有库存
                if (couponDetail != null && storeCount == 0) {
                    showMessage("库存不足，请稍后再买")
                    return
                }
                //判断用户有无登陆
                if (!PreferenceUtils.isLoggedIn()) {
                    // After a successful login, onLoginSuccess reloads the detail.
                    startActivityForResult(Intent(this, LoginActivity::class.java),
                        REQUEST_CODE_LOGIN)
                    return
                }

                //判断优惠券购买的份数
                val amount: Int = if (TextUtils.isEmpty(etAmount?.text)) {
                    etAmount?.setText("1")
                    1
                } else {
                    val number = etAmount?.text.toString().trim { it <= ' ' }.toInt()
                    if (number <= 0) {
                        etAmount?.setText("1")
                        1
                    } else {
                        etAmount?.text.toString().trim { it <= ' ' }.toInt()
                    }
                }
                if (amount == 0) {
                    return
                }
                if (couponDetail == null) {
                    finish()
                    return
                }
                // Sends the coupon id and the trimmed field text, which after the normalization
                // above holds the same number as the local amount.
                mPresenter.confirmOrder(couponDetail?.id,etAmount?.text.toString().trim { it <= ' ' })
            }
            R.id.crl_score -> {
                val integral=PreferenceUtils.getVipLevel()
                // A new dialog is built on each click from the current VIP level.
                scoreTipsDialog = ScoreTIpsDialog(this,integral)
                scoreTipsDialog?.showAnim(SlideBottomEnter())?.dismissAnim(SlideBottomExit())
                scoreTipsDialog?.show()
            }

        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    override fun showMessage(message: String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        webFragment = null
    }

    /**
     * Reloads the coupon whose id was stored by onResume.
     */
    @Subscriber
    fun onLoginSuccess(loginEvent: LoginEvent) {
        mPresenter.loadBuyCouponDetail(couponId)
    }

    /**
     * Shows the loading indicator on start and hides it on each of the three outcome callbacks,
     * each with its own toast.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(media: SHARE_MEDIA) {
            NetUtils.showLoading()
            LogUtils.e(TAG, "onStart $media")
        }

        override fun onResult(media: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@CouponInfoActivity, "分享成功")
            LogUtils.e(TAG, "onResult $media")
        }

        override fun onError(media: SHARE_MEDIA, t: Throwable) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@CouponInfoActivity, "分享失败")
            LogUtils.e(TAG, "onError $media")
        }

        override fun onCancel(media: SHARE_MEDIA) {
            NetUtils.hideLoading()
            UiUtils.makeText(this@CouponInfoActivity, "分享取消")
            LogUtils.e(TAG, "onCancel $media")
        }
    }

    /**
     * couponDetail is assigned before ScrollEvent is posted at the end, because startScroll reads
     * detailContent from it.
     */
    override fun showBuyCouponDetail(goodsDetail: BuyCouponDetail) {
        try {
            stateLayout?.showContentView()

            couponDetail = goodsDetail
            //优惠券金额
            tv_money?.text = MathUtils.getPointTwo((goodsDetail.sellPrice / 100).toFloat())
            //优惠券标题
            tv_title?.text = goodsDetail.giftCouponTitle
            //销量
            tv_sale_count?.text = "销量：" + goodsDetail.receiveCount
            //库存
            storeCount=goodsDetail.pulishCount-goodsDetail.receiveCount
            // For example, 50 published and 46 received give a stock of 4, which is at most 5, so
            // the sale count turns red.
            tv_store_count?.text =  "库存：" + (goodsDetail.pulishCount - goodsDetail.receiveCount)

            //判断库存
            if (storeCount <= 5) {
                tv_sale_count?.setTextColor(Color.parseColor("#ff0000"))
            }

            //优惠券描述
            tv_describe?.text = goodsDetail.couponContent


            //显示轮播图
            val urlList = ArrayList<String>()
            // Collects each image URL in order and hands the list to the banner with a Glide
            // loader.
            for (img in goodsDetail.imgs) {
                urlList.add(img.imgUrl)
            }
            banner.setImageLoader(GlideImageLoader())
            banner.setImages(urlList)
            banner.start()

            //商品单位？
            tv_goods_unit?.text = "/份"

            // Clamps typed amounts to storeCount. With storeCount 3, typing 8 sets amount to 3 and
            // writes "3" back, and the callback this triggers sees 3 equal to amount and returns.
            etAmount?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(s)) {
                    } else {
                        val am = s.toString().toInt()
                        if (am == amount) {
                            return
                        }
                        if (am > storeCount) {
                            amount = storeCount
                            UiUtils.setText(etAmount, storeCount.toString() + "")
                        } else {
                            amount = am
                            UiUtils.setText(etAmount, "$am")
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // The share button is hidden on this screen.
            iv_share.setVisibility(View.GONE)
            // Handled by startScroll in this activity, which attaches the web detail fragment.
            EventBus.getDefault().post(ScrollEvent())

        } catch (e: Exception) {
            // Any exception while binding is only logged, and the content view has already been
            // shown.
            Logger.e(e, "")
        }
    }

    /**
     * Joins province, city, district and detail with no separators.
     */
    fun showAddress(address: GoodsDetail.AddressBean) {
        tv_receive_address?.text = address.province + address.city + address.district + address.detail
        tv_receive_name?.text = "收货人：" + address.person
        tv_receive_phone?.text = address.telephone
    }

    /**
     * Never goes below 1: 2 becomes 1, and 1 stays 1. Text that is not a number counts as 0, so it
     * is left unchanged.
     */
    private fun decreaseAmount(view: View) {
        if (couponDetail == null) return
        val integer: Int = etAmount?.text.toString().toIntOrNull() ?: 0
        if (integer - 1 > 0) {
            etAmount?.setText(integer?.minus(1)?.toString() + "")
        }
    }

    /**
     * Stops at storeCount: with a stock of 3, a field showing 3 gives the "stock limit reached"
     * toast instead of 4.
     */
    private fun increaseAmount(view: View) {
        if (couponDetail == null) return
        val integer: Int = etAmount?.text.toString().toIntOrNull() ?: 0
        if (integer + 1 <= storeCount) {
            etAmount?.setText(integer?.plus(1)?.toString() + "")
        } else {
            UiUtils.makeText(this, "已达库存上限")
        }
    }

    private fun initExtra() {

    }


    /**
     * The steppers use plain method references, while the other three views go through
     * RxDataToolUtils with this activity as their OnClickListener.
     */
    private fun initView() {

        btnDecrease.setOnClickListener(this::decreaseAmount)
        btnIncrease.setOnClickListener(this::increaseAmount)
        RxDataToolUtils.setOnClickListener(tv_contact, this)
        RxDataToolUtils.setOnClickListener(tv_buy, this)
        RxDataToolUtils.setOnClickListener(crl_score, this)

    }

    @Subscriber
    fun showGoodsPhoto(showPhotoEvent: ShowPhotoEvent) {
        // Does nothing when the photo list is null or empty.
        if (photoList != null && photoList!!.size > 0) {
            var index = 0
            val images: ArrayList<ImageItem> = ArrayList()
            val goodsPhoto: GoodsDetail.GoodsDetailBean.GoodsPhotoVoListBean = showPhotoEvent.goodsIntroduce
            val size: Int = photoList!!.size
            var i = 0
            while (i < size) {
                val imageItem = ImageItem()
                imageItem.path = photoList!!.get(i).url
                images.add(imageItem)
                // The preview opens at the photo whose id matches the event's photo (the last
                // match if several), or at 0 if none matches.
                if (DataHelper.isEqual(photoList!!.get(i).id, goodsPhoto.id)) index = i
                i++
            }
            val intent = Intent(this, ImagePreviewActivity::class.java)
            intent.putExtra("selected_image_position", index)
            intent.putExtra("extra_image_items", images)
            intent.putExtra("extra_from_items", true)
            intent.putExtra("isEdit", true)
            startActivity(intent)
        }
    }

    @Subscriber
    fun startScroll(scrollEvent: ScrollEvent) {
        // Looking up the tag first reuses an attached fragment instead of stacking a second one on
        // each reload.
        val fragment = supportFragmentManager.findFragmentByTag("WebViewFragment")
        if (fragment == null) {
            // Requires couponDetail to be loaded, since its detailContent is force-unwrapped.
            webFragment = WebViewFragment.newInstance(couponDetail?.detailContent!!, true)
            if (webFragment != null) {
                // commitAllowingStateLoss lets the transaction run even if the activity state has
                // already been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_content, webFragment!!, "WebViewFragment").commitAllowingStateLoss()
            }
        } else {
            webFragment = fragment as WebViewFragment?
        }
    }

    /**
     * Shows the mapped error text, switches to the error view and installs a retry action.
     */
    override fun showFailure(e: Throwable) {
        try {
            val errortip = UiUtils.handleError(e)
            showMessage(errortip)
           stateLayout?.showErrorView()
            // retry loading the coupon detail from the error view
            stateLayout?.setErrorAction { refreshData(it) }
        } catch (e: java.lang.Exception) {
        }
    }


    private fun refreshData(view: View?) {
        mPresenter.loadBuyCouponDetail(couponId)
    }

    companion object {
        /**
         * REQUEST_CODE_GOODS gates the address reload in onActivityResult, and REQUEST_CODE_LOGIN
         * tags the login launch.
         */
        private val REQUEST_CODE_GOODS: Int = 16
        private val REQUEST_CODE_LOGIN: Int = 64
    }
}
