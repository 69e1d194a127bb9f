// Stand-in for ImagePicker's com.lzy.imagepicker.view.CropImageView: only its crop frame style is used here.
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Style {
        RECTANGLE
    }
}
