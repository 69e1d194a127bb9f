/*
 * Drives a RecyclerView list of upload steps whose items are the strings "0" to "4", drawing each
 * row as one step of a form flow: download the form, sign and scan it, upload the scans, confirm
 * submission, then modify the data. One highlighted step is kept in currentStep. setCurrentStep
 * refreshes the old and new rows, and bindData picks the highlighted look by comparing the row's
 * step with currentStep. The flags downloaded and submitted and the shared images list change what
 * the "0", "3" and "2" rows show, and the picker's data-changed listener writes back into images.
 * Clicks on a row's action views are all handed to mOnItemClickListener together with that row's
 * data and position.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import com.jess.arms.base.BaseHolder
import com.jess.arms.base.DefaultAdapter
import com.jalralia.rc.app.modulesupport.R
import me.jessyan.armscomponent.commonres.model.entity.ImageBean
import me.jessyan.armscomponent.commonres.utils.ViewUtils
import me.jessyan.armscomponent.commonres.view.imagePicker.ImageShowPickerView
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils

class UploadAdapter(infos: List<String>) : DefaultAdapter<String>(infos) {
    /**
     * Set by setDownloaded; once true, the "0" row shows the re-download link.
     */
    private var downloaded = false
    /**
     * Read only when the "3" row is bound, where true hides the submit button and shows the
     * finished text. setSubmitted refreshes no row, so the change appears on the next rebind.
     */
    private var submitted = false
    //当前选中的状态
    private var currentStep = 0
    /**
     * Images shown in the "2" row's picker; filled by addImages and replaced from the picker's own
     * data list whenever that list changes.
     */
    val images = ArrayList<ImageBean>()
    private val maxCount: Int

    init {
        // Passed to ViewUtils.setImagePicker as the picker's count limit for every row.
        this.maxCount = 4
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.support_item_upload
    }

    /**
     * 获取当前选择的状态位
     */
    fun getCurrentStep(): Int {
        return currentStep
    }

    fun setDownloaded(downloaded: Boolean) {
        this.downloaded = downloaded
        // Refreshes position 0, which holds the download step when infos starts with "0".
        notifyItemChanged(0)
    }

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    fun addImages(list: ArrayList<ImageBean>) {
        images.addAll(list)
        // Re-applying the current step refreshes the current row so the new images get bound. This
        // does nothing when currentStep is the last index.
        setCurrentStep(currentStep)
    }

    fun setCurrentStep(step: Int) {
        // A step equal to the last index is ignored. With five items, setCurrentStep(4) leaves
        // everything unchanged, while setCurrentStep(2) from step 0 refreshes rows 0 and 2 and
        // stores 2.
        if (step != infos.size - 1) {
            // Both rows are only marked for rebinding here. The rebind runs after currentStep is
            // assigned below, so each row reads the new value.
            notifyItemChanged(currentStep)
            notifyItemChanged(step)
            this.currentStep = step
        }
    }


    override fun bindData(holder: BaseHolder<*>, position: Int, data: String) {
        // Views are recycled between rows, so every view is first reset to its hidden or grey
        // default before the step branch shows what that step needs.
        holder.getView(R.id.cv_upload).visibility = View.VISIBLE
        holder.getTextView(R.id.tv_finish).visibility = View.GONE
        holder.getTextView(R.id.tv_remark).visibility = View.GONE
        holder.getTextView(R.id.tv_re_download).visibility = View.GONE
        holder.getTextView(R.id.tv_tip).visibility = View.GONE
        holder.getView(R.id.rl_picker_id).visibility = View.GONE
        holder.getButton(R.id.btn_download_upload).visibility = View.GONE
        holder.getButton(R.id.btn_step_normal).visibility = View.GONE
        holder.getButton(R.id.btn_step_select).visibility = View.GONE
        holder.getTextView(R.id.tv_modify_data).visibility = View.GONE
        holder.getTextView(R.id.tv_finish).setTextColor(Color.parseColor("#CCCCCC"))

        val imagePicker = holder.getView(R.id.picker_id) as ImageShowPickerView
        // Every row's picker is set up afresh with the same limit of maxCount images.
        ViewUtils.setImagePicker(imagePicker, maxCount, null, imagePicker.context, 0)
        when (data) {
            "0" -> {
                holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#CCCCCC"))
                holder.getButton(R.id.btn_step_normal).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_remark).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_remark)
                        .text = "下载电子申请表（图片格式）并打印，如重新修改资料，记得重新下载哦"
                holder.getButton(R.id.btn_download_upload).visibility = View.GONE
                holder.getTextView(R.id.btn_download_upload).text = "下载电子申请表"
                holder.getButton(R.id.btn_step_normal).text = "1"
                holder.getButton(R.id.btn_step_select).text = "1"
                // Once the form is downloaded, the re-download link appears. The check below runs
                // afterwards and can still show the main button when this row is the current step.
                if (downloaded) {
                    holder.getButton(R.id.btn_download_upload).visibility = View.GONE
                    holder.getTextView(R.id.tv_re_download).visibility = View.VISIBLE
                }
                if (currentStep == 0) {
                    holder.getButton(R.id.btn_download_upload).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#333333"))
                    holder.getButton(R.id.btn_step_normal).visibility = View.GONE
                    holder.getButton(R.id.btn_step_select).visibility = View.VISIBLE
                }
            }
            "1" -> {
                holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#CCCCCC"))
                holder.getTextView(R.id.tv_remark).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_remark)
                        .text = "单位和个人确认申请信息无误后签名并加盖公章，将确认后的申请表进行扫描"
                holder.getButton(R.id.btn_step_normal).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_tip).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_tip).text = "（盖章扫描完成后，再次点击创办企业配置奖励，自动跳转到该页面继续上传）"
                holder.getButton(R.id.btn_step_normal).text = "2"
                holder.getButton(R.id.btn_step_select).text = "2"
                if (currentStep == 1) {
                    holder.getButton(R.id.btn_step_normal).visibility = View.GONE
                    holder.getButton(R.id.btn_step_select).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#333333"))
                    holder.getTextView(R.id.tv_tip).setTextColor(Color.parseColor("#333333"))
                }
            }
            "2" -> {
                holder.getButton(R.id.btn_step_normal).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#CCCCCC"))
                holder.getTextView(R.id.tv_remark).visibility = View.VISIBLE
                holder.getTextView(R.id.tv_remark).text = "把原色扫描件上传到优粤佛山卡服务管理平台"
                holder.getButton(R.id.btn_step_normal).text = "3"
                holder.getButton(R.id.btn_step_select).text = "3"
                if (currentStep == 2) {
                    holder.getTextView(R.id.tv_remark).setTextColor(Color.parseColor("#333333"))
                    holder.getButton(R.id.btn_step_normal).visibility = View.GONE
                    holder.getButton(R.id.btn_step_select).visibility = View.VISIBLE
                    holder.getButton(R.id.btn_download_upload).visibility = View.VISIBLE
                    holder.getTextView(R.id.btn_download_upload).text = "上传电子申请表"
                }
                // Saved images take the place of the upload button: the picker container is shown
                // and refilled from images. The picker is cleared first so a rebind doesn't add
                // the same images twice.
                if (images.size > 0) {
                    holder.getButton(R.id.btn_download_upload).visibility = View.GONE
                    holder.getView(R.id.rl_picker_id).visibility = View.VISIBLE
                    val imagePickerUploadSuccess = holder.getView(R.id.picker_id) as ImageShowPickerView
                    imagePickerUploadSuccess.clear()
                    imagePickerUploadSuccess.addData(images)
                }
            }
            "3" -> {
                holder.getButton(R.id.btn_step_normal).visibility = View.VISIBLE
                holder.getButton(R.id.btn_download_upload).visibility = View.VISIBLE
                holder.getTextView(R.id.btn_download_upload).text = "确认提交"
                holder.getButton(R.id.btn_step_normal).text = "4"
                holder.getButton(R.id.btn_step_select).text = "4"
                // After submission, the confirm button gives way to the finished text.
                if (submitted) {
                    holder.getButton(R.id.btn_download_upload).visibility = View.GONE
                    holder.getTextView(R.id.tv_finish).visibility = View.VISIBLE
                }
                // Only the highlighted look depends on being current; the submitted check above
                // applies whichever step is current.
                if (currentStep == 3) {
                    holder.getButton(R.id.btn_step_normal).visibility = View.GONE
                    holder.getButton(R.id.btn_step_select).visibility = View.VISIBLE
                    holder.getTextView(R.id.tv_finish).setTextColor(Color.parseColor("#333333"))
                }
            }
            "4" -> {
                // The final step hides the whole step card and offers only the modify-data link.
                holder.getView(R.id.cv_upload).visibility = View.GONE
                holder.getTextView(R.id.tv_modify_data).visibility = View.VISIBLE
                holder.getButton(R.id.btn_step_normal).text = "5"
                holder.getButton(R.id.btn_step_select).text = "5"
            }
        }
        // All four listeners pass the clicked view, the view type, the row's step string and the
        // position captured at bind time. The receiver tells the actions apart by the view and the
        // step.
        RxDataToolUtils.setOnViewClickListener(holder.getTextView(R.id.tv_re_download)) {
            //重新下载申请表
            mOnItemClickListener.onItemClick(it, getItemViewType(position), data, position)
        }
        RxDataToolUtils.setOnViewClickListener(holder.getTextView(R.id.btn_download_upload)) {
            mOnItemClickListener.onItemClick(it, getItemViewType(position), data, position)
        }
        RxDataToolUtils.setOnViewClickListener(holder.getTextView(R.id.tv_modify_data)) {
            //重新填写资料
            mOnItemClickListener.onItemClick(it, getItemViewType(position), data, position)
        }
        RxDataToolUtils.setOnViewClickListener(holder.getView(R.id.picker_id)) {
            mOnItemClickListener.onItemClick(it, getItemViewType(position), data, position)
        }
        val imagePickerUploadImg = holder.getView(R.id.picker_id) as ImageShowPickerView
        imagePickerUploadImg.adapter?.setOnDataChangedListener {
            // Sync the stored images with the picker; with none left, show the upload button again
            images.clear()
            images.addAll(imagePickerUploadImg.dataList)
            if (images.size <= 0) {
                holder.getButton(R.id.btn_download_upload).visibility = View.VISIBLE
                holder.getView(R.id.rl_picker_id).visibility = View.GONE
            }
            // Any change to the picker makes the upload step current, which refreshes its row and
            // the previously current one.
            if (currentStep != 2) {
                setCurrentStep(2)
            }
        }
    }
}
