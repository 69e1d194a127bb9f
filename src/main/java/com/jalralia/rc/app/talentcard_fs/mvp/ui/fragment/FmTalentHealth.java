/*
 * Displays the fm_talent_welfare_health layout and nothing else. initView inflates it, while
 * initData, setupFragmentComponent and setData are empty, so no presenter is injected and no data
 * is loaded.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.talentcard_fs.R;

public class FmTalentHealth extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet attached to the container.
        View fragmentView = inflater.inflate(R.layout.fm_talent_welfare_health, container, false);

        return fragmentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object k) {

    }
}
