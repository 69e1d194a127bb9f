/*
 * Runs a multi-section talent identification form for the "CC" rating type, with one shared Auth
 * object as its state. initData loads talent standards and a locally stored Auth through the
 * presenter, binds the Auth into the views and paints a status icon for each section.
 * collectFormData copies view text and picker images into the Auth. Each componentCheck method
 * validates one section, either silently for the icons or with a message and a scroll to the card.
 * The save, back-to-work and submit paths read the title recycler's data and ask the presenter to
 * upload images. The presenter then calls onUploadImg, which saves the Auth and, depending on the
 * draft flag and navigateToWork, reapplies, moves to CCWorkIdentificationActivity or submits.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.jess.arms.base.BaseApplication
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.BaseJson
import com.jess.arms.utils.Preconditions
import com.jess.arms.widget.autolayout.AutoConstraintLayout
import com.jess.arms.widget.autolayout.AutoScrollView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewActivity
import com.orhanobut.logger.Logger
import com.jalralia.rc.app.modulesupport.mvp.ui.widget.NewTitleRecyclerview
import com.jalralia.rc.app.talentcard_fs.R
import com.jalralia.rc.app.talentcard_fs.app.utils.NetUtils
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils
import com.jalralia.rc.app.talentcard_fs.di.component.DaggerIdentificationComponent
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.FeedbackActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.WebViewActivity
import com.zhy.autolayout.AutoLinearLayout

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import droidninja.filepicker.utils.ContentUriUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.jessyan.armscomponent.commonres.model.entity.Auth
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.model.entity.OccupationAndTitle
import me.jessyan.armscomponent.commonres.model.entity.TalentStandard
import me.jessyan.armscomponent.commonres.model.entity.TitleAndQualification
import me.jessyan.armscomponent.commonres.mvp.ui.activity.DocReaderActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity
import me.jessyan.armscomponent.commonres.mvp.ui.activity.search.SearchTalentStandardActivity
import me.jessyan.armscomponent.commonres.utils.DialogUtils
import me.jessyan.armscomponent.commonres.utils.UploadUtils
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.SmoothCheckBox
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL
import me.jessyan.armscomponent.commonres.view.imagePicker.ImagePdfShowPickerView
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerBean
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerListener
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils

/**
 * Acts as the presenter's view: presenter callbacks such as showTitleText, onUploadImg and
 * onUpdateOccupationAndTitle drive validation and saving. Clicks are dispatched by view id in
 * onClick, and focus loss on form leaves goes through onFocusChange, so the section status icons
 * are recomputed as the user edits.
 */
class CCRatingIdentificationActivity : StatusActivity<IdentificationPresenter>(), IdentificationContract.View,
    View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set by the tv_last click before a draft upload. onUploadImg reads it after a draft save to
     * open CCWorkIdentificationActivity instead of reapplying, and clears it first so a later save
     * behaves normally. It is also cleared if reading the title data fails.
     */
    var navigateToWork:Boolean = false
    /**
     * The one form model shared by every step. It is assigned in initData before any binding, so
     * any method that reads it must run after initData.
     */
    lateinit var auth:Auth
    /**
     * These three lists are picker snapshots, reassigned by collectFormData and by the check
     * methods. They are passed to the presenter's upload calls in the same positional order as the
     * type keys "3", "7" and "11".
     */
    lateinit var diplomaImgList:List<ImageBean>
    lateinit var diplomadegreeImgList:List<ImageBean>
    lateinit var materialsImgList:List<ImageBean>
    var dataChanged:Boolean = false
    var standardText:String = ""
    /**
     * Message 2 shows a network authorisation toast, and message 1 is accepted with no action.
     * Because the callback returns false, Handler still runs its own handleMessage for every
     * message.
     */
    var handler:Handler = Handler{ msg: Message ->
        if (msg.what == 1) {
        } else if (msg.what == 2) {
            Toast.makeText(this@CCRatingIdentificationActivity, "联网授权失败", Toast.LENGTH_SHORT).show()
        }
        false
    }
    var needRetry:Boolean = true
    /**
     * Request codes given to startActivityForResult and to the pickers. They must stay pairwise
     * distinct, because onActivityResult tells results apart by plain equality on these values.
     */
    val loadingRequestCode:Int = 300
    val otherRequestCode:Int = 400
    val pickerRequestCode:Int = 500
    val diplomaPickerCode:Int = 4
    val degreePickerCode:Int = 8
    val docRequestCode:Int = 32
    val standardRequestCode:Int = 64
    val pdfPickerCode:Int = 128
    val standardSearchCode:Int = 256
    val positionRequestCode:Int = 1024
    /**
     * Time of the last refreshStatusIcons call. Starting at 1 makes the first call's difference
     * far above 500 ms, so the first refresh always recomputes the icons.
     */
    var lastClickTime:Long = 1
    /**
     * Rebuilt from scratch in onUpdateOccupationAndTitle on each call, then handed to
     * uploadAllImages with type keys "8" and "9" respectively.
     */
    var titleImgList:MutableList<ImageBean> = ArrayList()
    var occupationImgList:MutableList<ImageBean> = ArrayList()
    /**
     * Filled by showTalentStandards. Entries with an empty parentId are offered as categories in
     * the rl_applyAuthLevel dialog. Entries whose parentId equals the chosen category's id are
     * sent to the standard search screen.
     */
    var talentStandards:MutableList<TalentStandard> = ArrayList()
    /**
     * Assigned "CC" at the start of initData, before any presenter call passes it along.
     */
    private var ratingType:String = ""
    /**
     * Copies every text field and picker of the form into auth, and writes image URL lists into
     * imgJson under keys "3", "7" and "11". If imgJson is null the image writes are skipped, but
     * the snapshot fields are still updated. The function only writes to auth and the snapshot
     * fields; it validates nothing.
     */
    private fun collectFormData() {
        auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
        auth.major = findViewById<EditText>(R.id.et_major).text.toString()
        auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
        auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
        auth.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        auth.supportPolicy = findViewById<EditText>(R.id.et_supportPolicy).text.toString()

        diplomaImgList = findViewById<ImageShowPickerView>(R.id.picker_diploma).getDataList()
        auth.imgJson?.put("3", UploadUtils.toImageUrls(diplomaImgList))
        diplomadegreeImgList = findViewById<ImageShowPickerView>(R.id.picker_diploma_degree).getDataList()
        auth.imgJson?.put("7", UploadUtils.toImageUrls(diplomadegreeImgList))
        auth.highestDegreeNo = findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()

        materialsImgList = findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials).getDataList()
        auth.imgJson?.put("11", UploadUtils.toImageUrls(materialsImgList))
        // The declaration standard is stored as a one-element JSON array. For example, view text
        // "A" becomes ["A"], and empty text becomes an array holding one empty string.
        // bindAuthToViewsImpl later reads this shape back.
        var standard:MutableList<String?> = ArrayList()
        standard.add(findViewById<TextView>(R.id.tv_talentStandard).text.toString())
        auth.declarationStandard = FastJsonUtils.toJsonString(standard)
    }
    /**
     * Refreshes the status icons first, which is throttled to one run per 500 ms, then flips the
     * card between GONE and VISIBLE. The arrow in the title is located by the tag "right_icon". If
     * no view carries that tag, only the card visibility changes.
     */
    private fun toggleCardContent(
        activity: CCRatingIdentificationActivity,
        contentView:CardView,
        titleView:ConstraintLayout,
        view:View
    ) {
        activity.refreshStatusIcons()
        if (contentView.visibility == View.GONE) {
            contentView.visibility = View.VISIBLE
            val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
            rightIcon?.setImageResource(R.drawable.ic_up_arrow_blue)
        } else {
            contentView.visibility = View.GONE
            val rightIcon = titleView.findViewWithTag<ImageView>("right_icon")
            rightIcon?.setImageResource(R.drawable.ic_right_arrow_blue2)
        }
    }
    /**
     * Walks the tree depth first and sets this activity as focus listener only on leaf views, not
     * on containers. Focus leaving any nested field therefore reaches onFocusChange and refreshes
     * the icons.
     */
    private fun setFocusListenersRecursively(group:ViewGroup) {
        var i = 0
        val size = group.childCount
        while (i < size) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                setFocusListenersRecursively(child)
            } else {
                child.onFocusChangeListener = this
            }
            i++
        }
    }
    /**
     * Clicking the title row toggles the matching card, so each title/card pair must be bound once
     * in initView.
     */
    fun componentBindCardToggle(titleView:ConstraintLayout, contentView:CardView) {
        titleView.setOnClickListener { view -> this@CCRatingIdentificationActivity.toggleCardContent(this@CCRatingIdentificationActivity, contentView, titleView, view) }
    }
    /**
     * Configures a picker that accepts both PDFs and photos under one request code. Both result
     * types come back to onActivityResult with the same code: image-grid results use result code
     * 1004 and go to addData, while file-picker results use RESULT_OK and go to setPdfData.
     */
    fun componentSetupPdfPicker(
        picker:ImagePdfShowPickerView,
        requestCode:Int,
        view:View?
    ) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onDelClick(i:Int, i1:Int) {
            }
            // A tap on a non-image entry opens it in the document reader. Otherwise every entry,
            // documents included, is sent to the image preview, so the tapped index i still points
            // at the same item there. With an empty list the preview branch runs with no items.
            override fun onPicClick(arrayList:List<ImageShowPickerBean>, i:Int, i1:Int) {
                if (!arrayList.isEmpty() && !arrayList[i].isImage) {
                    DocReaderActivity.start(
                        this@CCRatingIdentificationActivity,
                        arrayList[i].imageShowPickerUrl
                    )
                } else {
                    var images:ArrayList<ImageItem> = ArrayList<ImageItem>()
                    var index = 0
                    val size = arrayList.size
                    while (index < size) {
                        val imageItem = ImageItem()
                        imageItem.path = arrayList[index].imageShowPickerUrl
                        images.add(imageItem)
                        index++
                    }
                    // The preview is launched from whichever activity the app manager reports as
                    // current, rather than from this activity directly.
                    val intent = Intent(
                        BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(),
                        ImagePreviewActivity::class.java
                    )
                    intent.putExtra("extra_image_items", images)
                    intent.putExtra("selected_image_position", i)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isEdit", true)
                    UiUtils.startActivity(intent)
                }
            }
            // Asks for the file type first. The PDF branch allows up to 9 files and preselects the
            // picker's current pdfList; the !! throws if that list is null. The photo branch uses
            // the count passed by the picker as the selection limit.
            override fun onAddClick(i:Int) {
                DialogUtils.showToolbarListDialog(
                    this@CCRatingIdentificationActivity,
                    "图片类型",
                    arrayOf("pdf", "照片")
                ) { parent, view, position, id, s ->
                    if (s == "pdf") {
                        val ffp:Array<String> = arrayOf("pdf", "PDF")
                        val builder = FilePickerBuilder.instance.setMaxCount(9)
                        val pdfList = picker.pdfList!!
                        builder.setSelectedFiles(pdfList).addFileSupport(
                                "PDF",
                                ffp,
                                R.mipmap.ic_launcher
                            ).sortDocumentsBy(SortingTypes.name).enableDocSupport(false)
                            .setActivityTheme(R.style.FilePickerTheme).pickFile(
                                this@CCRatingIdentificationActivity,
                                requestCode
                            )
                    } else {
                        // ImagePicker is a shared singleton, so crop, multi-mode and limit are set
                        // again on each open. This stops settings left by another screen from
                        // carrying over.
                        val imagePicker:ImagePicker = ImagePicker.getInstance()
                        imagePicker.setSelectLimit(i)
                        imagePicker.setCrop(false)
                        imagePicker.setMultiMode(true)
                        val intent =
                            Intent(this@CCRatingIdentificationActivity, ImageGridActivity::class.java)
                        this@CCRatingIdentificationActivity.startActivityForResult(intent, requestCode)
                    }
                }
            }
        })
        picker.show()
    }
    /**
     * Same wiring as the PDF picker but for photos only. Taps always open the preview over all
     * items, and picks always go through the image grid with this picker's request code.
     */
    fun componentSetupImagePicker(
        picker:ImageShowPickerView,
        requestCode:Int,
        view:View
    ) {
        picker.setImageLoaderInterface(FeedbackActivity.Loader())
        picker.setShowAnim(true)
        picker.setPickerListener(object : ImageShowPickerListener {
            override fun onDelClick(i:Int, i1:Int) {
            }
            override fun onPicClick(arrayList:List<ImageShowPickerBean>, i:Int, i1:Int) {
                var images:ArrayList<ImageItem> = ArrayList<ImageItem>()
                var index = 0
                val size = arrayList.size
                while (index < size) {
                    val imageItem = ImageItem()
                    imageItem.path = arrayList[index].imageShowPickerUrl
                    images.add(imageItem)
                    index++
                }
                val intent = Intent(
                    BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(),
                    ImagePreviewActivity::class.java
                )
                intent.putExtra("extra_image_items", images)
                intent.putExtra("selected_image_position", i)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isEdit", true)
                UiUtils.startActivity(intent)
            }
            override fun onAddClick(i:Int) {
                val imagePicker:ImagePicker = ImagePicker.getInstance()
                imagePicker.setSelectLimit(i)
                imagePicker.setCrop(false)
                imagePicker.setMultiMode(true)
                val intent =
                    Intent(this@CCRatingIdentificationActivity, ImageGridActivity::class.java)
                this@CCRatingIdentificationActivity.startActivityForResult(intent, requestCode)
            }
        })
        picker.show()
    }
    /**
     * Validates the highest-degree card. With z true, the first empty field shows its hint and
     * scrolls to the card; with z false it only returns the result, which is how the status icon
     * uses it. It refreshes the degree fields of auth and the degree image snapshot even when
     * silent. The degree value "无" passes with no other check: "无" with an empty granting unit is
     * true, while "学士" with an empty granting unit is false.
     */
    fun componentCheckDegree(z:Boolean):Boolean {
        diplomadegreeImgList = findViewById<ImageShowPickerView>(R.id.picker_diploma_degree).getDataList()
        auth.highestDegree = findViewById<TextView>(R.id.tv_highestDegree).text.toString()
        auth.grantingUnit = findViewById<EditText>(R.id.et_grantingUnit).text.toString()
        auth.grantingTime = findViewById<TextView>(R.id.tv_grantingTime).text.toString()
        auth.degreeMajor = findViewById<EditText>(R.id.et_degreeMajor).text.toString()
        auth.highestDegreeNo = findViewById<EditText>(R.id.et_degree_certificate_number).text.toString()
        if (auth.highestDegree == "无") {
            return true
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_highestDegree).text)) {
            if (z) {
                showMessage(findViewById<TextView>(R.id.tv_highestDegree).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_grantingUnit).text)) {
            if (z) {
                showMessage(findViewById<EditText>(R.id.et_grantingUnit).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_grantingTime).text)) {
            if (z) {
                showMessage(findViewById<TextView>(R.id.tv_grantingTime).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        } else if (TextUtils.isEmpty(auth.degreeMajor)) {
            if (z) {
                showMessage(findViewById<EditText>(R.id.et_degreeMajor).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        } else if (TextUtils.isEmpty(auth.highestDegreeNo)) {
            if (z) {
                showMessage(
                    findViewById<EditText>(R.id.et_degree_certificate_number).hint.toString()
                )
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        } else if (diplomadegreeImgList.size == 0) {
            if (z) {
                showMessage("请添加学位证书原色扫描件/照片")
                scrollToView(findViewById<CardView>(R.id.cardView_highestDegree))
            }
            return false
        }
        return true
    }
    /**
     * Validates the education card in field order and stops at the first failure. The exemption
     * for lower education levels reads auth.education rather than the view, so auth must be
     * current: collectFormData, the selection dialog and binding all set it. The graduate college
     * and graduation time are required at every level.
     */
    fun componentCheckEducation(z:Boolean):Boolean {
        diplomaImgList = findViewById<ImageShowPickerView>(R.id.picker_diploma).getDataList()
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_education).text)) {
            if (z) {
                showMessage("请选择最高学历")
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        }
        // 高中及以下学历不要求专业和学历证书
        if (auth.education != "高中" && auth.education != "中专" && auth.education != "初中" && auth.education != "小学") {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_major).text)) {
                if (z) {
                    showMessage(findViewById<EditText>(R.id.et_major).hint.toString())
                    scrollToView(findViewById<CardView>(R.id.cardView_education))
                }
                return false
            } else if (diplomaImgList.size == 0) {
                if (z) {
                    showMessage("请添加学历证书原色扫描件/照片，大专以下学历选填")
                    scrollToView(findViewById<CardView>(R.id.cardView_education))
                }
                return false
            }
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_graduateCollege).text)) {
            if (z) {
                showMessage(findViewById<EditText>(R.id.et_graduateCollege).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_graduateTime).text)) {
            if (z) {
                showMessage(findViewById<TextView>(R.id.tv_graduateTime).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_education))
            }
            return false
        }
        return true
    }
    /**
     * Delegates to the recycler's own verifyData, passing z so it decides whether to report. If
     * the layout has no such view, the section counts as complete.
     */
    fun componentCheckTitleRecycler(z:Boolean):Boolean {
        val recyclerView = findViewById<NewTitleRecyclerview>(R.id.title_recyclerview)
            ?: return true
        return recyclerView.verifyData(z)
    }
    fun checkTitleRecyclerOrNothing(z:Boolean):Boolean {
        return true
    }
    fun checkNoExtra(z:Boolean):Boolean {
        return true
    }
    /**
     * Requires a category first and then a standard, both reported against the same card. The
     * supporting-materials snapshot is refreshed only when both are present, and an empty
     * materials list does not fail the check.
     */
    fun componentCheckApplyAuthLevel(z:Boolean):Boolean {
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_applyAuthLevel).text)) {
            if (z) {
                showMessage(findViewById<TextView>(R.id.tv_applyAuthLevel).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_applyAuthLevel))
            }
            return false
        } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_talentStandard).text)) {
            if (z) {
                showMessage(findViewById<TextView>(R.id.tv_talentStandard).hint.toString())
                scrollToView(findViewById<CardView>(R.id.cardView_applyAuthLevel))
            }
            return false
        }
        materialsImgList = findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials).getDataList()
        return true
    }
    /**
     * Writes the chosen education to both the view and auth, and clears the major. The major row
     * is hidden for the four lower levels, so a major left over from a higher level cannot persist
     * unseen. For example, choosing "本科" shows the major row, and choosing "初中" hides it.
     */
    private fun componentOnEducationSelected(
        activity:CCRatingIdentificationActivity,
        parent:AdapterView<*>?,
        view:View?,
        position:Int,
        id:Long,
        item:String
    ) {
        activity.findViewById<TextView>(R.id.tv_education).text = item
        activity.findViewById<EditText>(R.id.et_major).setText("")
        activity.auth.education = item
        if (item == "初中" || item == "小学" || item == "高中" || item == "中专") {
            activity.findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.GONE
        } else {
            activity.findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.VISIBLE
        }
    }
    /**
     * Mirrors the chosen degree into auth at once, so componentCheckDegree's "无" shortcut sees it
     * even before collectFormData runs.
     */
    private fun componentOnHighestDegreeSelected(
        activity:CCRatingIdentificationActivity,
        parent:AdapterView<*>?,
        view:View?,
        position:Int,
        id:Long,
        item:String
    ) {
        activity.findViewById<TextView>(R.id.tv_highestDegree).text = item
        activity.auth.highestDegree = item
    }
    /**
     * Before filling the views, replaces each qualification's image list with only the entries
     * that have a non-empty url, which mutates the auth passed in. A null image list becomes an
     * empty one here, through orEmpty, but only when the qualification itself is non-null.
     */
    private fun bindAuthToViewsImpl(auth:Auth) {
        for (occupationAndTitle in auth.occupationAndTitleList) {
            if (occupationAndTitle.occupationQualification != null) {
                val imageList = occupationAndTitle.occupationQualification.imageList
                val removeList =
                    ArrayList<ImageBean>()
                for (imageBean in imageList.orEmpty()) {
                    if (!TextUtils.isEmpty(imageBean.url)) {
                        removeList.add(imageBean)
                    }
                }
                occupationAndTitle.occupationQualification.imageList = removeList
            }
            if (occupationAndTitle.titleQualification != null) {
                val imageList = occupationAndTitle.titleQualification.imageList
                val removeList =
                    ArrayList<ImageBean>()
                for (imageBean in imageList.orEmpty()) {
                    if (!TextUtils.isEmpty(imageBean.url)) {
                        removeList.add(imageBean)
                    }
                }
                occupationAndTitle.titleQualification.imageList = removeList
            }
        }
        //填充数据
        findViewById<TextView>(R.id.tv_education).text = auth.education
        findViewById<EditText>(R.id.et_major).setText(auth.major)
        findViewById<EditText>(R.id.et_graduateCollege).setText(auth.graduateCollege)
        findViewById<TextView>(R.id.tv_graduateTime).text = auth.graduateTime
        findViewById<TextView>(R.id.tv_highestDegree).text = auth.highestDegree
        findViewById<EditText>(R.id.et_degreeMajor).setText(auth.degreeMajor)
        findViewById<EditText>(R.id.et_degree_certificate_number).setText(auth.highestDegreeNo)
        findViewById<EditText>(R.id.et_grantingUnit).setText(auth.grantingUnit)
        findViewById<TextView>(R.id.tv_grantingTime).text = auth.grantingTime
        findViewById<EditText>(R.id.et_supportPolicy).setText(auth.supportPolicy)
        findViewById<TextView>(R.id.tv_applyAuthLevel).text = auth.field
        // A bracketed value is treated as the JSON array written by collectFormData, and its first
        // element is shown. It is shown only when declarationStandardId is set: '["A"]' with id
        // "5" shows "A", and with id "" shows nothing. Any other value is shown as it is.
        if (auth.declarationStandard.contains("[") && auth.declarationStandard.contains("]")) {
            val list =
                FastJsonUtils.parseList(auth.declarationStandard, String::class.java)
            if (auth.declarationStandardId == "") {
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
            } else if (list != null && list.size > 0) {
                findViewById<TextView>(R.id.tv_talentStandard).text = list[0]
            } else {
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
            }
        } else {
            findViewById<TextView>(R.id.tv_talentStandard).text = auth.declarationStandard
        }
        // Replaces the three pickers' contents with images read from auth by type key. The
        // new-title list is rebuilt from qualificationNew, and the major row's visibility is set
        // to match the bound education.
        loadPickerImages(auth)
        //申请的新职称
        findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).create(auth.qualificationNew)
        if (auth.education == "高中" || auth.education == "中专" || auth.education == "初中" || auth.education == "小学") {
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.GONE
        } else {
            findViewById<AutoLinearLayout>(R.id.ll_major).visibility = View.VISIBLE
        }
    }
    /**
     * Presenter callback that runs full validation in section order and stops at the first failing
     * section, which shows its own message and scroll. Value "1" ends in onValidatedSubmit. Any
     * other value also requires the support-policy text, then asks the presenter to check
     * occupations and titles as a non-draft.
     */
    override fun showTitleText(s:String) {
        if (s == "1") {
            collectFormData()
            if (!componentCheckEducation(true)) return
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (!componentCheckDegree(true)) return
            if (!checkTitleRecyclerOrNothing(true)) return
            if (!checkNoExtra(true)) return
            if (!componentCheckTitleRecycler(true)) return
            if (!componentCheckApplyAuthLevel(true)) return
            if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked()) {
                showMessage("请勾选同意承诺书")
                return
            }
            onValidatedSubmit()
        } else {
            collectFormData()
            if (!componentCheckEducation(true)) return
            auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
            auth.major = findViewById<EditText>(R.id.et_major).text.toString()
            auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
            auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
            if (!componentCheckDegree(true)) return
            if (!checkTitleRecyclerOrNothing(true)) return
            if (!checkNoExtra(true)) return
            if (!componentCheckTitleRecycler(true)) return
            if (!componentCheckApplyAuthLevel(true)) return
            if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked()) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_supportPolicy).text.toString())) {
                    showMessage("请填写主要业绩、成果和贡献（200字以内）")
                    return
                }
                mPresenter.checkOccupationAndTitle(
                    auth.occupationAndTitleList,
                    false,
                    ratingType
                )
            } else {
                showMessage("请勾选同意承诺书")
            }
        }
    }
    /**
     * Marks that a retry is allowed, then passes the error to the app-wide RxJava error handler
     * factory for display.
     */
    override fun showRequestError(e:Throwable) {
        needRetry = true
        BaseApplication.getInstance().appComponent.rxErrorHandler().getHandlerFactory().handleError(e)
    }
    override fun showMessage(message:String) {
        Preconditions.checkNotNull(message)
        UiUtils.snackbarText(message)
    }
    /**
     * Shows the notice only when it is non-empty. An empty or null notice leaves the label as it
     * was; dismissUploadDialog is what hides it.
     */
    override fun showOptionalNotice(notice:String?) {
        if (!TextUtils.isEmpty(notice)) {
            findViewById<TextView>(R.id.tv_standard_limit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_standard_limit).text = notice
        }
    }
    override fun dismissUploadDialog() {
        findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
    }
    /**
     * Clears before copying, so a repeated load replaces the list instead of appending. The field
     * keeps its own list object, which the click handlers read.
     */
    override fun showTalentStandards(talentStandards:MutableList<TalentStandard>) {
        this.talentStandards.clear()
        this.talentStandards.addAll(talentStandards)
    }
    /**
     * On a successful submit, shows the server message or a default text, opens the progress
     * screen through the ARouter path, and closes this form.
     */
    override fun showBaseJsonResult(baseJson:BaseJson<*>) {
        val msg = baseJson.msg
        UiUtils.makeText(this, msg ?: "提交成功")
        ARouter.getInstance().build("/app/CognizanceProgressActivity").navigation()
        finish()
    }
    /**
     * Runs the same validation chain as the non-"1" branch of showTitleText, including the
     * support-policy requirement, before the non-draft occupation and title check.
     */
    override fun showPersonIdText(s:String) {
        collectFormData()
        if (!componentCheckEducation(true)) return
        auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
        auth.major = findViewById<EditText>(R.id.et_major).text.toString()
        auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
        auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
        if (!componentCheckDegree(true)) return
        if (!checkTitleRecyclerOrNothing(true)) return
        if (!checkNoExtra(true)) return
        if (!componentCheckTitleRecycler(true)) return
        if (!componentCheckApplyAuthLevel(true)) return
        if (findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked()) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_supportPolicy).text.toString())) {
                showMessage("请填写主要业绩、成果和贡献（200字以内）")
                return
            }
            mPresenter.checkOccupationAndTitle(auth.occupationAndTitleList, false, ratingType)
        } else {
            showMessage("请勾选同意承诺书")
        }
    }
    override fun showBaseJsonError(baseJson:BaseJson<*>) {
        showMessage(baseJson.msg ?: "提交失败")
    }
    /**
     * Called once the presenter has uploaded images, with the resulting imgJson replacing the
     * local one before saveAuth. After the save, a non-draft goes to submitAuth. A draft either
     * moves on to the work step, or re-applies the auth, rebinds the views so the pickers show the
     * saved images, and shows a toast.
     */
    override fun onUploadImg(imgJson:JSONObject, isDraft:Boolean) {
        NetUtils.showLoading()
        auth.imgJson = imgJson
        mPresenter.saveAuth(auth, ratingType) {
            if (isDraft) {
                if (navigateToWork) {
                    navigateToWork = false
                    startActivity(Intent(this@CCRatingIdentificationActivity, CCWorkIdentificationActivity::class.java))
                    finish()
                } else {
                    mPresenter.applyAuth(
                        auth,
                        ratingType,
                        false
                    )
                    bindAuthToViewsImpl(auth)
                    UiUtils.makeText(this@CCRatingIdentificationActivity, "保存成功")
                }
            } else {
                mPresenter.submitAuth(auth)
            }
        }
    }
    fun onValidatedSubmit() {}
    /**
     * Recomputes only the title section icon, without the 500 ms throttle used by
     * refreshStatusIcons.
     */
    fun refreshTitleStatusIcon() {
        setStatusIcon(
            findViewById<ImageView>(R.id.iv_occupation_title_status),
            componentCheckTitleRecycler(false)
        )
    }
    override fun showToast(s:String) {
        Toast.makeText(this@CCRatingIdentificationActivity, s, Toast.LENGTH_SHORT).show()
    }
    private fun onOccupationPicTipsConfirm() {}
    private fun onEducationTipsConfirm() {}
    private fun onHighestDegreeTipsConfirm() {}
    private fun onPromiseConfirm() {}
    /**
     * Skips the recompute when called within 500 ms of the previous call, but updates
     * lastClickTime either way. For example, calls at 9700 and 10000 skip the second, and a third
     * at 10400 also skips, because 10400 − 10000 ≤ 500. The silent checks still refresh auth
     * fields and image snapshots as a side effect.
     */
    private fun refreshStatusIcons() {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            setStatusIcon(
                findViewById<ImageView>(R.id.iv_education_status),
                componentCheckEducation(false)
            )
            setStatusIcon(
                findViewById<ImageView>(R.id.iv_highestDegree_status),
                componentCheckDegree(false)
            )
            setStatusIcon(
                findViewById<ImageView>(R.id.iv_applyAuthLevel_status),
                componentCheckApplyAuthLevel(false)
            )
            setStatusIcon(
                findViewById<ImageView>(R.id.iv_occupation_title_status),
                componentCheckTitleRecycler(false)
            )
        }
        lastClickTime = System.currentTimeMillis()
    }
    private fun setStatusIcon(imageView:ImageView, isComplete:Boolean) {
        if (isComplete) {
            imageView.setImageResource(R.drawable.ic_edit_complete)
        } else {
            imageView.setImageResource(R.drawable.ic_edit_ing)
        }
    }
    /**
     * Moving focus to the scroll view on touch takes it from the active field, which fires
     * onFocusChange and refreshes the icons. Returning false leaves the touch to the scroll view,
     * so scrolling still works.
     */
    private fun requestFocusOnTouch(view:View, event:MotionEvent):Boolean {
        view.requestFocus()
        return false
    }
    /**
     * Only focus loss triggers a refresh, so a field is checked once the user leaves it, not while
     * it is being edited.
     */
    override fun onFocusChange(view:View?, b:Boolean) {
        if (!b) {
            refreshStatusIcons()
        }
    }
    /**
     * Gathers the image lists of all title and occupation qualifications that have both a
     * qualification and an image list. It rebuilds auth.occupationAndTitleList, then asks the
     * presenter to upload all five image groups. The groups pair positionally with the keys "3",
     * "7", "8", "9" and "11".
     */
    override fun onUpdateOccupationAndTitle(
        occupationList:MutableList<OccupationAndTitle>,
        titleList:MutableList<OccupationAndTitle>,
        isDraft:Boolean
    ) {
        titleImgList.clear()
        val filteredTitleList:MutableList<OccupationAndTitle> = ArrayList()
        val titleIterator:Iterator<OccupationAndTitle> = titleList.iterator()
        while (titleIterator.hasNext()) {
            val oq = titleIterator.next()
            if (oq.titleQualification != null && oq.titleQualification?.imageList != null) {
                filteredTitleList.add(oq)
            }
        }
        val titleIterator2:Iterator<OccupationAndTitle> = filteredTitleList.iterator()
        while (titleIterator2.hasNext()) {
            val oq = titleIterator2.next()
            titleImgList.addAll(oq.titleQualification.imageList)
        }
        occupationImgList.clear()
        val filteredOccupationList:MutableList<OccupationAndTitle> = ArrayList()
        val occupationIterator:Iterator<OccupationAndTitle> = occupationList.iterator()
        while (occupationIterator.hasNext()) {
            val oq = occupationIterator.next()
            if (oq.occupationQualification != null && oq.occupationQualification?.imageList != null) {
                filteredOccupationList.add(oq)
            }
        }
        val occupationIterator2:Iterator<OccupationAndTitle> = filteredOccupationList.iterator()
        while (occupationIterator2.hasNext()) {
            val oq = occupationIterator2.next()
            occupationImgList.addAll(oq.occupationQualification.imageList)
        }
        // The list is rebuilt as all titles followed by all occupations. Clearing first keeps
        // repeated calls from duplicating entries.
        auth.occupationAndTitleList.clear()
        auth.occupationAndTitleList.addAll(titleList)
        auth.occupationAndTitleList.addAll(occupationList)
        mPresenter.uploadAllImages(
            diplomaImgList,
            diplomadegreeImgList,
            titleImgList,
            occupationImgList,
            materialsImgList,
            "3",
            "7",
            "8",
            "9",
            "11",
            auth.imgJson,
            isDraft
        )
    }
    /**
     * Fills each picker from auth using the same type keys that collectFormData writes: "3" for
     * diploma, "7" for degree and "11" for supporting materials.
     */
    fun loadPickerImages(auth:Auth) {
        val pickerDiploma = findViewById<ImageShowPickerView>(R.id.picker_diploma)
        val diplomaList = mPresenter.getImageListByType("3", auth)
        pickerDiploma.addDataAndClear(UploadUtils.toImageBeans(diplomaList))
        val pickerDegree = findViewById<ImageShowPickerView>(R.id.picker_diploma_degree)
        val degreeList = mPresenter.getImageListByType("7", auth)
        pickerDegree.addDataAndClear(UploadUtils.toImageBeans(degreeList))
        val pickerMaterials = findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials)
        val materialsList = mPresenter.getImageListByType("11", auth)
        pickerMaterials.addDataAndClear(UploadUtils.toImageBeans(materialsList))
    }
    /**
     * Makes the card visible before scrolling, because a collapsed card would give no useful
     * position. The view's top within its parent is used as the vertical scroll offset.
     */
    fun scrollToView(view:View) {
        view.visibility = View.VISIBLE
        findViewById<AutoScrollView>(R.id.scrollView).scrollTo(0, view.top)
    }
    /**
     * Refreshes the icons first, within the throttle, so every click also updates section status,
     * and then dispatches by view id.
     */
    override fun onClick(v:View?) {
        refreshStatusIcons()
        when (v?.id) {
            // Draft save before going back to the work step. navigateToWork is set first, and the
            // title data is read on the main thread. onUploadImg then sees the flag after the
            // draft save and opens CCWorkIdentificationActivity.
            R.id.tv_last -> {
                collectFormData()
                navigateToWork = true
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d:Disposable) {
                    }
                    override fun onNext(titleArrayList:List<TitleAndQualification>) {
                        auth.qualificationNew = titleArrayList.toMutableList()
                        mPresenter.uploadImages(
                            diplomaImgList, diplomadegreeImgList,
                            materialsImgList, "3", "7", "11", auth.imgJson, true
                        )
                    }
                    override fun onError(e:Throwable) {
                        navigateToWork = false
                        showRequestError(e)
                    }
                    override fun onComplete() {
                    }
                })
            }
            // Clears only the views. auth keeps the old degree values until collectFormData or a
            // check method reads the views again.
            R.id.btn_delete_highestDegree -> {
                findViewById<TextView>(R.id.tv_highestDegree).text = ""
                findViewById<EditText>(R.id.et_grantingUnit).setText("")
                findViewById<EditText>(R.id.et_degreeMajor).setText("")
                findViewById<EditText>(R.id.et_degree_certificate_number).setText("")
                findViewById<TextView>(R.id.tv_grantingTime).text = ""
                findViewById<ImageShowPickerView>(R.id.picker_diploma_degree).clear()
            }
            R.id.btn_delete_education -> {
                findViewById<TextView>(R.id.tv_education).text = ""
                findViewById<EditText>(R.id.et_major).setText("")
                findViewById<EditText>(R.id.et_graduateCollege).setText("")
                findViewById<TextView>(R.id.tv_graduateTime).text = ""
                findViewById<ImageShowPickerView>(R.id.picker_diploma).clear()
            }
            R.id.btn_delete_supportPolicy -> {
                findViewById<EditText>(R.id.et_supportPolicy).setText("")
            }
            // Resetting the category also clears the standard, the notices and the supporting
            // materials, since all of them depend on the chosen category.
            R.id.ll_applyAuthLevel -> {
                findViewById<TextView>(R.id.tv_applyAuthLevel).text = ""
                findViewById<TextView>(R.id.tv_talentStandard).text = ""
                findViewById<TextView>(R.id.tv_standard_limit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_kaoshi_tip).visibility = View.GONE
                findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials).clear()
            }
            // The selection handler updates the view, auth and the major row's visibility
            // together.
            R.id.rl_education -> {
                DialogUtils.showToolbarListDialog(
                    this@CCRatingIdentificationActivity,
                    "请选择最高学历",
                    arrayOf<String>(
                        "小学",
                        "初中",
                        "中专",
                        "高中",
                        "专科",
                        "本科",
                        "硕士研究生",
                        "博士研究生"
                    )
                ) { parent, view, position, id, s ->
                    componentOnEducationSelected(
                        this@CCRatingIdentificationActivity,
                        parent,
                        view,
                        position,
                        id,
                        s
                    )
                }
            }
            R.id.iv_occupationPic_tips -> {
                DialogUtils.showConfirmDialog(
                    this@CCRatingIdentificationActivity,
                    "提示",
                    "请提供证书的封面，及显示技能级别、姓名、证书编号、职业（工种）及等级、发证部门和日期等内容的页码 。"
                ) { this.onOccupationPicTipsConfirm() }
            }
            R.id.iv_education_tips -> {
                DialogUtils.showConfirmDialog(
                    this@CCRatingIdentificationActivity,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { this.onEducationTipsConfirm() }
            }
            R.id.iv_highestDegree_tips -> {
                DialogUtils.showConfirmDialog(
                    this@CCRatingIdentificationActivity,
                    "提示",
                    "取得国外院校和港、澳、台地区院校颁发学位的人员，需分别提供教育部留学服务中心认证的《国外学历学位认证书》、《港澳台学历学位认证书》。"
                ) { this.onHighestDegreeTipsConfirm() }
            }
            // Opens the standard search only after a category is chosen (standardId not 0) and the
            // standards are loaded; otherwise the click does nothing. The children are matched by
            // comparing parentId with standardId as a string, so standardId 12 selects entries
            // whose parentId is "12". The result returns under standardSearchCode.
            R.id.ll_standard -> {
                if (auth.standardId != 0 && talentStandards.size > 0) {
                    var talentStandardList:MutableList<TalentStandard?> =
                        ArrayList<TalentStandard?>()
                    for (bean in talentStandards) {
                        if (bean.parentId == auth.standardId.toString()) {
                            talentStandardList.add(bean)
                        }
                    }
                    val standardSearchIntent =
                        Intent(
                            this@CCRatingIdentificationActivity,
                            SearchTalentStandardActivity::class.java
                        )
                    standardSearchIntent.putExtra(
                        "json",
                        FastJsonUtils.toJsonString(talentStandardList)
                    )
                    this@CCRatingIdentificationActivity.startActivityForResult(
                        standardSearchIntent,
                        standardSearchCode
                    )
                }
            }
            // The year-month picker writes straight into the graduation time view; collectFormData
            // later copies it into auth.
            R.id.rl_graduateTime -> {
                val graduateTime = findViewById<TextView>(R.id.tv_graduateTime)
                ViewUtils.showYearMonthPicker(
                    this@CCRatingIdentificationActivity,
                    graduateTime,
                    getToolbarBg(),
                    1900,
                    1
                )
            }
            R.id.rl_highestDegree -> {
                DialogUtils.showToolbarListDialog(
                    this@CCRatingIdentificationActivity,
                    "请选择最高学位",
                    arrayOf("学士", "硕士", "博士", "无")
                ) { parent, view, position, id, s ->
                    componentOnHighestDegreeSelected(
                        this@CCRatingIdentificationActivity,
                        parent,
                        view,
                        position,
                        id,
                        s
                    )
                }
            }
            // Lists only top-level categories, those with an empty parentId. Choosing one writes
            // its content and id into field, fieldId, applyAuthLevel and standardId, and clears
            // the standard because it belongs to the old category. A null selection stores empty
            // strings and standardId 0.
            R.id.rl_applyAuthLevel -> {
                if (talentStandards.size > 0) {
                    var talentStandardList:MutableList<TalentStandard> = ArrayList()
                    for (bean in talentStandards) {
                        if (TextUtils.isEmpty(bean.parentId)) {
                            talentStandardList.add(bean)
                        }
                    }
                    DialogUtils.showDataListDialog(
                        this@CCRatingIdentificationActivity,
                        "请选择您的认定类别",
                        talentStandardList,
                        object : OnOperItemDataClickL<TalentStandard> {
                            override fun onOperItemClick(
                                arg0:AdapterView<*>?,
                                arg1:View?,
                                arg2:Int,
                                arg3:Long,
                                talentStandard:TalentStandard?
                            ) {
                                auth.field = talentStandard?.content ?: ""
                                auth.fieldId = talentStandard?.id ?: ""
                                auth.applyAuthLevel = talentStandard?.id ?: ""
                                auth.standardId = talentStandard?.id?.let { Integer.parseInt(it) } ?: 0
                                findViewById<TextView>(R.id.tv_applyAuthLevel).text =
                                    talentStandard?.content
                                findViewById<TextView>(R.id.tv_talentStandard).text = ""
                                auth.declarationStandard = ""
                                auth.declarationStandardId = ""
                            }
                        }, CCRatingCategoryLabel()
                    )
                } else {
                    showMessage("获取认定类别失败，请稍后再试")
                }
            }
            // Works like the graduation time picker, but writes into the degree granting time
            // view.
            R.id.rl_grantingTime -> {
                val grantingTime = findViewById<TextView>(R.id.tv_grantingTime)
                ViewUtils.showYearMonthPicker(
                    this@CCRatingIdentificationActivity,
                    grantingTime,
                    getToolbarBg(),
                    1900,
                    1
                )
            }
            // Shows the commitment text. Its confirm handler does nothing, and the checkbox state
            // is read separately during validation.
            R.id.tv_commitment -> {
                DialogUtils.showConfirmDialog(
                    this@CCRatingIdentificationActivity,
                    "承诺书",
                    "本人郑重承诺：\n1、本人所填写信息内容及其他申报材料属实。\n2、如有弄虚作假行为的，愿意承担一切法律责任。"
                ) { this.onPromiseConfirm() }
            }
            // Both policy links open the shared web view with a fixed portal page and the
            // isCognizance flag.
            R.id.iv_cognize_policy_link -> {
                val intent = Intent(this@CCRatingIdentificationActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://portal.example/noticeNews/staticHtml?id=4ca4847e-4a64-4b89-9406-695882b89c6a"
                )
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            R.id.iv_cognize_material_link -> {
                val intent = Intent(this@CCRatingIdentificationActivity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://portal.example/noticeNews/staticHtml?id=9fe5f093-9d96-410c-8840-5d46b89c3524"
                )
                intent.putExtra("isCognizance", true)
                UiUtils.startActivity(intent)
            }
            // Toolbar draft save: collects the form and uploads the three picker groups as a
            // draft. navigateToWork stays false here, so onUploadImg re-applies and rebinds
            // instead of moving on.
            R.id.toolbar_right_text -> {
                collectFormData()
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d:Disposable) {
                    }
                    override fun onNext(titleArrayList:List<TitleAndQualification>) {
                        auth.qualificationNew = titleArrayList.toMutableList()
                        mPresenter.uploadImages(
                            diplomaImgList, diplomadegreeImgList,
                            materialsImgList, "3", "7", "11", auth.imgJson, true
                        )
                    }
                    override fun onError(e:Throwable) {
                        showRequestError(e)
                    }
                    override fun onComplete() {
                    }
                })
            }
            // With certificateType 0, the presenter first checks the face verification service.
            // Otherwise the full validation runs, including the commitment and support-policy
            // checks, before a non-draft upload that ends in submitAuth through onUploadImg.
            R.id.next_step -> if (auth.certificateType == 0) {
                mPresenter.checkFaceApiStatus()
            } else {
                collectFormData()
                if (!componentCheckEducation(true)) return
                auth.education = findViewById<TextView>(R.id.tv_education).text.toString()
                auth.major = findViewById<EditText>(R.id.et_major).text.toString()
                auth.graduateCollege = findViewById<EditText>(R.id.et_graduateCollege).text.toString()
                auth.graduateTime = findViewById<TextView>(R.id.tv_graduateTime).text.toString()
                if (!componentCheckDegree(true)) return
                if (!checkTitleRecyclerOrNothing(true)) return
                if (!checkNoExtra(true)) return
                if (!componentCheckTitleRecycler(true)) return
                if (!componentCheckApplyAuthLevel(true)) return
                if (!findViewById<SmoothCheckBox>(R.id.cb_commitment).isChecked()) {
                    showMessage("请勾选同意承诺书")
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_supportPolicy).text.toString())) {
                    showMessage("请填写主要业绩、成果和贡献（200字以内）")
                    return
                }
                findViewById<NewTitleRecyclerview>(R.id.title_recyclerview).getData().observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<List<TitleAndQualification>> {
                    override fun onSubscribe(d:Disposable) {
                    }
                    override fun onNext(titleArrayList:List<TitleAndQualification>) {
                        auth.qualificationNew = titleArrayList.toMutableList()
                        mPresenter.uploadImages(
                            diplomaImgList, diplomadegreeImgList,
                            materialsImgList, "3", "7", "11", auth.imgJson, false
                        )
                    }
                    override fun onError(e:Throwable) {
                        showRequestError(e)
                    }
                    override fun onComplete() {
                    }
                })
            }
        }
    }
    /**
     * Presenter-requested navigation goes through UiUtils rather than this activity's
     * startActivity.
     */
    override fun launchActivity(intent:Intent) {
        Preconditions.checkNotNull(intent)
        UiUtils.startActivity(intent)
    }
    override fun hideLoading() {
    }
    override fun killMyself() {
        finish()
    }
    override fun showLoading() {
    }
    /**
     * Returns true only for the back key when twoExit accepts it. super is not called, so every
     * other key is reported as unhandled.
     */
    public override fun onKeyDown(keyCode:Int, event:KeyEvent?):Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && UiUtils.twoExit(this, keyCode)
    }
    /**
     * The order of branches matters. The loading code is checked first, then result code 1004 for
     * any request code, which carries image-grid picks, and only then RESULT_OK by request code.
     * Because of this, the shared PDF code 128 reaches addData for photos and setPdfData for
     * files.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loadingRequestCode && resultCode == RESULT_OK) {
            NetUtils.showLoading()
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null) {
                val images:ArrayList<ImageItem> =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                // Picked paths are wrapped as ImageBean and appended to the picker that owns the
                // request code: 4 for diploma, 8 for degree, 128 for materials.
                val add:MutableList<ImageBean> = ArrayList()
                for (item in images) {
                    val path = item.path
                    add.add(ImageBean(path))
                }
                if (requestCode == diplomaPickerCode) {
                    findViewById<ImageShowPickerView>(R.id.picker_diploma).addData(add)
                } else if (requestCode == degreePickerCode) {
                    findViewById<ImageShowPickerView>(R.id.picker_diploma_degree).addData(add)
                } else if (requestCode == pdfPickerCode) {
                    findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials).addData(
                        add
                    )
                }
                Logger.d("front" + images.size)
            } else {
                Toast.makeText(this@CCRatingIdentificationActivity, "没有数据", Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (resultCode == RESULT_OK) {
            // Stores the chosen standard in the same one-element JSON array form as
            // collectFormData. The !! on contentId requires the search screen to return contentId
            // together with standard.
            if (requestCode == standardSearchCode) {
                val standard:String? = if (data == null) {
                    null
                } else {
                    data.getStringExtra("standard")
                }
                val contentId = if (data == null) null else data.getStringExtra("contentId")
                if (standard != null) {
                    findViewById<TextView>(R.id.tv_talentStandard).text = standard
                    val jsonArray:MutableList<String?> = ArrayList()
                    jsonArray.add(standard)
                    auth.declarationStandard = FastJsonUtils.toJsonString(jsonArray)
                    auth.declarationStandardId = contentId!!
                    if (!TextUtils.isEmpty(auth.companyId)) {
                        auth.standardId
                    }
                }
            } else if (requestCode == positionRequestCode) {
                val parentId = if (data == null) {
                    -1
                } else {
                    data.getIntExtra("position", -1)
                }
                val text = if (data == null) null else data.getStringExtra("title")
            } else if (requestCode == pdfPickerCode) {
                if (data != null) {
                    var pdfPathList:MutableList<String> = ArrayList()
                    val dataPdf = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    if (dataPdf != null) {
                        val finalPaths = dataPdf
                            .map {
                                    uri ->
                                run {
                                    var dPath:String
                                    if (uri.toString().startsWith("http")) dPath =
                                        uri.toString() else {
                                        dPath = ContentUriUtils.getFilePath(
                                            BaseApplication.getInstance().appComponent.appManager().getCurrentActivity(), uri
                                        )!!
                                    }
                                    dPath
                                }
                            }
                        pdfPathList.addAll(finalPaths)
                    }
                    var imageBeanList:MutableList<ImageBean> = ArrayList<ImageBean>(pdfPathList.size)
                    for (path in pdfPathList) {
                        imageBeanList.add(ImageBean(path))
                    }
                    findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials).setPdfData(
                        imageBeanList
                    )
                }
            }
        }
    }
    /**
     * Sets the screen title and returns the layout id for the base activity to inflate.
     */
    override fun initView(savedInstanceState:Bundle?):Int {
        setTitle("人才认定")
        return R.layout.activity_identification_rating_cc_new
    }
    /**
     * Wires the views after the layout exists. Each picker gets its request code, each title row
     * its card, and each form leaf the focus listener. It also sets the toolbar save label,
     * unchecks the commitment and makes the scroll view focusable to take focus on touch. The
     * category and standard rows are disabled.
     */
    private fun initView() {
        try {
            LinkedHashMap<String, String>().put("ratingIdentification", "1")
        } catch (e:Exception) {
        }
        ViewUtils.setTintedVectorIcon(
            this,
            R.drawable.ic_normal_tips,
            findViewById<ImageView>(R.id.iv_authLevel_tips),
            R.color.colorHomeYellow
        )
        ViewUtils.setTintedVectorIcon(
            this,
            R.drawable.ic_normal_tips,
            findViewById<ImageView>(R.id.iv_authMaterial_tips),
            R.color.colorHomeYellow
        )
        componentSetupImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_diploma),
            diplomaPickerCode,
            findViewById<TextView>(R.id.tv_picker_diploma)
        )
        componentSetupImagePicker(
            findViewById<ImageShowPickerView>(R.id.picker_diploma_degree),
            degreePickerCode,
            findViewById<TextView>(R.id.tv_picker_diploma_degree)
        )
        componentSetupPdfPicker(
            findViewById<ImagePdfShowPickerView>(R.id.picker_supporting_materials),
            pdfPickerCode,
            findViewById<TextView>(R.id.tv_picker_supporting_materials)
        )
        componentBindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_education),
            findViewById<CardView>(R.id.cardView_education)
        )
        componentBindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_highestDegree),
            findViewById<CardView>(R.id.cardView_highestDegree)
        )
        componentBindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_supportPolicy),
            findViewById<CardView>(R.id.cardView_supportPolicy)
        )
        componentBindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_applyAuthLevel),
            findViewById<CardView>(R.id.cardView_applyAuthLevel)
        )
        componentBindCardToggle(
            findViewById<AutoConstraintLayout>(R.id.constraintLayout_occupation_title),
            findViewById<CardView>(R.id.cardView_occupation_title)
        )
        setFocusListenersRecursively(findViewById<AutoLinearLayout>(R.id.content_layout))
        findViewById<TextView>(R.id.toolbar_right_text).text = "暂存"
        findViewById<TextView>(R.id.toolbar_right_text).setOnClickListener(this)
        findViewById<SmoothCheckBox>(R.id.cb_commitment).setChecked(false, true)
        val scrollView = findViewById<AutoScrollView>(R.id.scrollView)
        // FOCUS_BEFORE_DESCENDANTS with focusable in touch mode lets the scroll view itself hold
        // focus, which requestFocusOnTouch relies on to pull focus out of fields.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        scrollView.setOnTouchListener { view, event -> requestFocusOnTouch(view, event) }
        findViewById<AutoLinearLayout>(R.id.rl_applyAuthLevel).isEnabled = false
        findViewById<AutoLinearLayout>(R.id.rl_talentStandard).isEnabled = false
    }
    /**
     * Builds the Dagger component with this view in IdentificationModule and injects mPresenter.
     * This must happen before initData uses the presenter.
     */
    override fun setupActivityComponent(appComponent:AppComponent) {
        DaggerIdentificationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .identificationModule(IdentificationModule(this))
            .build()
            .inject(this)
    }
    override fun getToolbarBg():Int {
        return R.color.colorHomeYellow
    }
    /**
     * Order matters here: ratingType is set before the presenter calls, and initView wires the
     * views before bindAuthToViewsImpl fills them. The stored Auth for key "3" and this rating
     * type is bound, then every icon is painted once.
     */
    override fun initData(savedInstanceState:Bundle?) {
        ratingType = "CC"
        initView()
        mPresenter.loadTalentStandards()
        auth = mPresenter.getLocalAuth("3", ratingType)
        if (auth == null) {
            auth = Auth()
        }
        bindAuthToViewsImpl(auth)
        refreshStatusIcons()
    }
}
