/*
 * Runs the first-launch guide as four full-screen images in a ViewPager. An enter button, which
 * opens MainActivity, is shown only on the last page. initData loads the four guide drawables into
 * ImageViewAdapter, attaches a page transformer and adds a listener that shows or hides the enter
 * button by page position. Two text links open WebViewActivity with either the protocol or the
 * privacy URL from ApiConfiguration. Back presses simply close the guide.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.bumptech.glide.Priority
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.Preconditions
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerWelcomeComponent
import com.jalralia.rc.app.talentcard_fs.di.module.WelcomeModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WelcomeContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WelcomePresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.WelcomeFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_welcome_new.*

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration

class WelcomeActivity : StatusActivity<WelcomePresenter>(), WelcomeContract.View {
    private var pagerAdapter: PagerAdapter? = null
    @OnClick(R.id.enter_btn)
    fun onEnterClicked() {
        startActivity(Intent(this, MainActivity::class.java))
        // Passing 0, 0 turns off the transition animation; finish removes the guide so back does
        // not return to it.
        overridePendingTransition(0, 0)
        finish()
    }

    @OnClick(R.id.tv_protocol)
    fun onProtocolClick() {
        val intent = Intent(this, WebViewActivity::class.java)
        // WebViewActivity reads the page to open from the "url" extra.
        intent.putExtra("url", ApiConfiguration.Domain.PROTOCOL_URL)
        startActivity(intent)
    }

    @OnClick(R.id.tv_secret)
    fun onSecretClick() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ApiConfiguration.Domain.PRIVACY_URL)
        startActivity(intent)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWelcomeComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .welcomeModule(WelcomeModule(this))
            .build()
            .injectWelcomeActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_welcome_new //设置用哪个布局文件
    }

    override fun initData(savedInstanceState: Bundle?) {
        pagerAdapter = GuidePagerAdapter(supportFragmentManager)
        val guideDrawables: MutableList<Drawable> = ArrayList()
        // The order added here is the page order: position 0 is guide_1 through position 3, which
        // is guide_4.
        guideDrawables.add(resources
            .getDrawable(R.drawable.guide_1))
        guideDrawables.add(resources
            .getDrawable(R.drawable.guide_2))
        guideDrawables.add(resources
            .getDrawable(R.drawable.guide_3))
        guideDrawables.add(resources
            .getDrawable(R.drawable.guide_4))
        val imageAdapter = ImageViewAdapter(
            guideDrawables,
            this
        )
        viewpager.adapter = imageAdapter
        // The first argument asks the pager to draw pages in reverse order; the transformer's
        // transformPage leaves pages unchanged.
        viewpager.setPageTransformer(true, CrossfadePageTransformer())
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Positions 0 to 2 hide the enter button and position 3, the last of the four pages,
            // shows it; changing the number of guide images means changing these cases.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> enter_btn!!.visibility = View.GONE
                    1 -> enter_btn!!.visibility = View.GONE
                    2 -> enter_btn!!.visibility = View.GONE
                    3 -> enter_btn!!.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Back closes the guide without opening the main screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * 显示消息
     *
     * @param message
     */
    override fun showMessage(message: String) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    override fun launchActivity(intent: Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }

    /**
     * 关闭页面
     */
    override fun killMyself() {
        finish()
    }

    /**
     * Pager adapter whose pages are plain ImageViews. hydrate builds an empty full-size ImageView
     * for a position. populate loads that position's drawable into it with Glide and adds it to
     * the container, and destroy removes it again.
     */
    class ImageViewAdapter(
        var images: List<Drawable>,
        var context: Context
    ) : QMUIPagerAdapter() {
        override fun hydrate(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP fills the whole page and trims the edges so the image keeps its aspect
            // ratio.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return imageView
        }

        override fun destroy(container: ViewGroup, position: Int, `object`: Any) {
            container?.removeView(`object` as View)
        }

        override fun populate(
            container: ViewGroup,
            `object`: Any,
            position: Int
        ) {
            // The safe cast skips any page object that is not an ImageView, so nothing is loaded
            // or added for it.
            val imageView = `object` as? ImageView
            if (imageView != null) {
                // images[position] stays in range because getCount reports images.size.
                GlideArms.with(context).load(images[position]).priority(
                    Priority.NORMAL
                ).into(imageView)
                container?.addView(imageView)
            }
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // The page object is the view itself, so identity is the match test.
            return view === `object`
        }

        /**
         * Replaces the list and notifies the pager so it asks getCount again and rebuilds its
         * pages.
         */
        fun updateImages(images: List<Drawable>) {
            this.images = images
            notifyDataSetChanged()
        }
    }

    /**
     * Fragment-based guide adapter with four pages, each a WelcomeFragment built from its own
     * guide layout. getItem covers positions 0 to 3, which matches getCount, and any other
     * position would reach the !! with a null fragment.
     */
    private inner class GuidePagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return 4
        }

        override fun getItem(position: Int): Fragment {
            var fragment: WelcomeFragment? = null
            when (position) {
                0 -> fragment =
                    WelcomeFragment.newInstance(R.layout.fragment_guide_one)
                1 -> fragment =
                    WelcomeFragment.newInstance(R.layout.fragment_guide_two)
                2 -> fragment =
                    WelcomeFragment.newInstance(R.layout.fragment_guide_three)
                3 -> fragment =
                    WelcomeFragment.newInstance(R.layout.fragment_guide_four)
            }
            return fragment!!
        }
    }

    /**
     * transformPage has an empty body, so pages keep their normal sliding movement.
     */
    inner class CrossfadePageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
        }
    }

}
