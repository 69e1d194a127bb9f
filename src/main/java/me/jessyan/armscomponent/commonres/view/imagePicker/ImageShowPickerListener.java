/*
 * Defines the events the picker adapters raise. An add-slot tap carries the room left, a picture
 * tap carries the list, position and room left, and a removal carries the position and room left.
 * Every method has a default, so an implementation overrides only what it uses. The three entry
 * methods feed alias chains that end in empty methods, so an event nobody handles is dropped. An
 * override that does not pass the event on cuts off the names after it.
 */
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
    default void onPageSelected(int index) {
        // The adapters pass maxCount - items.size() - 1, e.g. 5 for maxCount 9 and 3 items.
        onAddClick(index);
    }

    /**
     * 点击图片
     *
     * @param imageUrls
     * @param position
     * @param imagePlaceholderNum
     */
    default void onImagesSelected(List<ImageShowPickerBean> imageUrls, int position, int imagePlaceholderNum) {
        // The adapters send the same room-left count here, e.g. 5 for maxCount 9 with 3 items.
        onPicClick(imageUrls, position, imagePlaceholderNum);
    }

    /**
     * 图片移除
     *
     * @param position
     * @param imagePlaceholderNum
     */
    default void onImageRemoved(int position, int imagePlaceholderNum) {
        // The adapters pass maxCount minus the size after removal, e.g. 7 for maxCount 9 with 2
        // items left.
        onDelClick(position, imagePlaceholderNum);
    }

    // The implementations name the three callbacks in several ways. Each name below hands on to
    // the next, so whichever one an implementation overrides is reached.

    default void onAddClick(int remainNum) {
        onAddPic(remainNum);
    }

    default void onAddPic(int remainNum) {
        addOnClickListener(remainNum);
    }

    default void addOnClickListener(int remainNum) {
        onAddPicture(remainNum);
    }

    default void onAddPicture(int remainNum) {
    }

    default void onPicClick(List<ImageShowPickerBean> list, int position, int remainNum) {
        onPictureClick(list, position, remainNum);
    }

    default void onPictureClick(List<ImageShowPickerBean> list, int position, int remainNum) {
        picOnClickListener(list, position, remainNum);
    }

    default void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum) {
        onImageClick(list, position, remainNum);
    }

    default void onImageClick(List<ImageShowPickerBean> list, int position, int remainNum) {
        onPreviewClick(list, position, remainNum);
    }

    default void onPreviewClick(List<ImageShowPickerBean> list, int position, int remainNum) {
    }

    default void onDelClick(int position, int remainNum) {
        onDeleteClick(position, remainNum);
    }

    default void onDeleteClick(int position, int remainNum) {
        onPicDelete(position, remainNum);
    }

    default void onPicDelete(int position, int remainNum) {
        delOnClickListener(position, remainNum);
    }

    default void delOnClickListener(int position, int remainNum) {
        onImageDelete(position, remainNum);
    }

    default void onImageDelete(int position, int remainNum) {
        onItemRemoved(position, remainNum);
    }

    default void onItemRemoved(int position, int remainNum) {
        onDeletePicture(position, remainNum);
    }

    default void onDeletePicture(int position, int remainNum) {
    }
}
