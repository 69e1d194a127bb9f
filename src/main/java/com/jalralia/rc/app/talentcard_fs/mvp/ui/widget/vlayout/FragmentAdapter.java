/*
 * Hosts an OrderFragment inside the vlayout list: each bind replaces the contents of the row's
 * root view with a new OrderFragment through the activity's fragment manager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.OrderFragment;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;

public class FragmentAdapter extends NormalViewAdapter {

    private FragmentActivity mContext;

    public FragmentAdapter(FragmentActivity context, LayoutHelper layoutHelper) {
        super(layoutHelper, R.layout.tab_fragment);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The root view's id serves as the container, so the tab_fragment root needs an id. commit
        // is asynchronous, so the fragment appears only after the transaction runs.
        mContext.getSupportFragmentManager().beginTransaction().replace(holder.getRootView().getId(), new OrderFragment()).commit();
    }
}
