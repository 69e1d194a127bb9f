/*
 * Single callback a component calls when it is about to hide.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

public interface OnHiddenListener {
    /**
     * 将要隐藏
     */
    void OnHide();
}
