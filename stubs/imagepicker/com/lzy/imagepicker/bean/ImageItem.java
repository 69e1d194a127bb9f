// Stand-in for ImagePicker's com.lzy.imagepicker.bean.ImageItem: one picked or shown image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** the file name as the user saw it */
    public String name;
    /** a local file path, or a URL of an image to show */
    public String path;
}
