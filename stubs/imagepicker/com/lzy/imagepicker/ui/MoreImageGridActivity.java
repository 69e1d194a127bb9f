// Stand-in for ImagePicker's com.lzy.imagepicker.ui.MoreImageGridActivity: the same pick, started from the multi-picker screens.
package com.lzy.imagepicker.ui;

public class MoreImageGridActivity extends ImageGridActivity {
}
