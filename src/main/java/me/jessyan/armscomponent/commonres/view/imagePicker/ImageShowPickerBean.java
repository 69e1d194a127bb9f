/*
 * Abstract picker item: subclasses supply a URL and a fallback drawable through the set methods,
 * which the get methods return.
 */
package me.jessyan.armscomponent.commonres.view.imagePicker;

import java.io.Serializable;

/**
 * 图片选择展示bean
 */
public abstract class ImageShowPickerBean implements Serializable {
    public String getImageShowPickerUrl() {
        return setImageShowPickerUrl();
    }

    public int getImageShowPickerDelRes() {
        return setImageShowPickerDelRes();
    }


    public abstract String setImageShowPickerUrl();

    public abstract int setImageShowPickerDelRes();

    public boolean isImage() {
        // Case-insensitive, so a URL ending in PDF gives false. The URL must be non-null.
        return !getImageShowPickerUrl().toLowerCase().endsWith("pdf");
    }

}
