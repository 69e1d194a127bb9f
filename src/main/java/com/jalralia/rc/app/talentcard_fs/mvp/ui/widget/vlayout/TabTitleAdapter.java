/*
 * Shows one title row holding the given string, using fm2_item_title unless the constructor is
 * given a layout id. getCount always returns 1, so the adapter adds exactly one row.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import androidx.annotation.LayoutRes;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class TabTitleAdapter extends BaseVLayoutAdapter<String> {
    /**
     * 0 means no custom layout was given.
     */
    private int mLayout = 0;

    public TabTitleAdapter(LayoutHelper layoutHelper, String item) {
        super(layoutHelper, item);
    }

    public TabTitleAdapter(LayoutHelper layoutHelper, String item, @LayoutRes int layout) {
        super(layoutHelper, item);
        this.mLayout = layout;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return mLayout != 0 ? mLayout : R.layout.fm2_item_title;
    }

    @Override
    public int getItemViewType(int position) {
        return 116;
    }

    @Override
    public void bindData(BaseHolder holder, int position, String item) {
        holder.setText2(com.jess.arms.R.id.tv_title, item);
    }
}
