package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.highlight.interfaces;

/**
 * Callbacks of the highlight guide.
 */
public interface HighLightInterface {
    interface OnClickCallback {
        void onClick();
    }
}
