package me.jessyan.armscomponent.commonres.view.imagePicker;

import java.util.List;

/**
 * 图片选择展示监听
 */
public interface ImageShowPickerListener {
    /**
     * 点击添加按钮
     *
     * @param index 剩余可添加数量
     */
    void onPageSelected(int index);

    /**
     * 点击图片
     *
     * @param imageUrls
     * @param position
     * @param imagePlaceholderNum
     */
    void onImagesSelected(List<ImageShowPickerBean> imageUrls, int position, int imagePlaceholderNum);

    /**
     * 图片移除
     *
     * @param position
     * @param imagePlaceholderNum
     */
    void onImageRemoved(int position, int imagePlaceholderNum);
}
