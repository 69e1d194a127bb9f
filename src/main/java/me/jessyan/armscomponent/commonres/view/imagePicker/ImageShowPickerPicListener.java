/*
 * Tap callbacks by row position, implemented by the picker adapters and called by their
 * ViewHolders.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker;

/**
 * 图片及删除按钮点击监听
 */
public interface ImageShowPickerPicListener {
    void onPicClick(int position);

    void onDelClick(int position);
}
