/*
 * Fragment whose whole view is one layout chosen by resource id when it is created. newInstance
 * stores the id in the arguments, and onCreateView inflates that layout without attaching it to
 * the container.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 展示欢迎界面.
 */
public class WelcomeFragment extends Fragment {
    static final String LAYOUT_ID_KEY = "layoutid";

    public static WelcomeFragment newInstance(int layoutId) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID_KEY, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The arguments must be set, as newInstance does, since getArguments() returns null
        // otherwise; -1 is used when the key is missing.
        return (ViewGroup) inflater.inflate(getArguments().getInt(LAYOUT_ID_KEY, -1), container, false);
    }
}
