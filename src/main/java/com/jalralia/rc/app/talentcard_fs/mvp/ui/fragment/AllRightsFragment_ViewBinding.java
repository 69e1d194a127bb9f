/*
 * Binds and unbinds the one view field of AllRightsFragment for ButterKnife. The constructor looks
 * up R.id.recyclerView in the source view and stores it in mRecyclerView, and unbind sets that
 * field back to null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class AllRightsFragment_ViewBinding implements Unbinder {
    private AllRightsFragment target;

    @UiThread
    public AllRightsFragment_ViewBinding(AllRightsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.recyclerView or if that view is not a RecyclerView. The
        // quoted field name is used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllRightsFragment target = this.target;
        // A second unbind on the same binding throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
