/*
 * Confirmation screen whose heading and toolbar title come from the launching Intent under
 * CONTENT_NAME_KEY and TITLE_NAME_KEY. When either extra is absent or empty, the layout's own text
 * is kept. Its single button opens MainActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jalralia.rc.app.modulesupport.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonres.view.CustomButton;

public class SuccessActivity extends StatusActivity {

    /**
     * Callers put the heading text under this key and the toolbar text under TITLE_NAME_KEY.
     */
    public static final String CONTENT_NAME_KEY = "content_name";
    public static final String TITLE_NAME_KEY = "title_name";

    @BindView(com.jess.arms.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_go_home)
    CustomButton mBtnGoHome;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    private String titleName;
    private String contentName;

    @OnClick(R.id.btn_go_home)
    public void goHome() {
        UiUtils.startActivity(MainActivity.class);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout comes from this module's R class, while the bound ids come from the
        // modulesupport and jess.arms R classes, so activity_success must contain all of those ids
        // or binding throws.
        return com.jalralia.rc.app.talentcard_fs.R.layout.activity_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contentName = getIntent().getStringExtra(CONTENT_NAME_KEY);
        // TextUtils.isEmpty treats null and the empty string alike, so a missing extra leaves the
        // layout's text unchanged.
        if (!TextUtils.isEmpty(contentName)) {
            mTvTitle.setText(contentName);
        }
        titleName = getIntent().getStringExtra(TITLE_NAME_KEY);
        // The toolbar title is checked separately, so a caller may pass either extra without the
        // other.
        if (!TextUtils.isEmpty(titleName)) {
            mToolbarTitle.setText(titleName);
        }
    }

}
