package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The layout manager that the home pages hand to their DelegateAdapter.
 */
public class VLayoutLayoutManager extends VirtualLayoutManager {
    public VLayoutLayoutManager(Context context) {
        super(context);
    }
}
