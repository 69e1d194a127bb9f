/*
 * Binds a three-tab CommonTabLayout row into a vlayout list using a layout id chosen by the
 * caller, which must contain a view with id cl_tab. The titles are fixed in mTitles. A listener
 * registered through setTalSelectListener is attached on the next bind.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.TabEntity;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;

public class Fm3TabAdapter extends NormalViewAdapter {
    private CommonTabLayout mCommonTabLayout;
    private OnTabSelectListener mTalSelectListener;
    private Context mContext;
    private final String[] mTitles = {"智能排序", "离我最近", "评分最高"};

    public Fm3TabAdapter(Context context, LayoutHelper layoutHelper, int layoutId) {
        super(layoutHelper, layoutId);
        mContext = context;
    }

    /**
     * Returns the view field inherited from the base class.
     */
    public View getConvertView() {
        return view;
    }

    public void setTalSelectListener(OnTabSelectListener talSelectListener) {
        mTalSelectListener = talSelectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tab entries are rebuilt on every bind, each using the launcher icon for both the
        // selected and unselected states.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        mCommonTabLayout = (CommonTabLayout) holder.getView(R.id.cl_tab);
        mCommonTabLayout.setTabData(mTabEntities);
        // A listener set after the row has bound is attached only when the row binds again.
        if (mTalSelectListener != null) {
            mCommonTabLayout.setOnTabSelectListener(mTalSelectListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0x68 keeps these tab holders apart from the sibling adapters' rows in recycling by view
        // type.
        return 0x68;
    }
}
