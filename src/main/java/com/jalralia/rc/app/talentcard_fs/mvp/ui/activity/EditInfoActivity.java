/*
 * Lets the user edit one piece of text and returns it to the calling activity. The caller passes a
 * title and the current content as Intent extras. initData colours the save button by the stored
 * city code, shows the title and pre-fills the field. Pressing save trims the input and compares
 * it with the original. It finishes with RESULT_OK and the new text under EXTRA_CONTENT when they
 * differ, and otherwise with RESULT_CANCELED.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class EditInfoActivity extends StatusActivity {
  /**
   * Extra keys shared with callers: both are read from the starting Intent, and EXTRA_CONTENT is
   * also the key of the returned text.
   */
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_CONTENT = "content";

  private String mTheme="";
  @BindView(R.id.toolbar_back) AutoRelativeLayout mToolbarBack;
  @BindView(R.id.toolbar_right_text) TextView mToolbarRightText;
  @BindView(com.jalralia.rc.app.modulesupport.R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.editText) EditText mEditText;
  @BindView(R.id.btn_save) Button btnSave;

  private String mTitle;
  private String mContent;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void setupActivityComponent(final AppComponent appComponent) {
  }

  @Override public int initView(final Bundle savedInstanceState) {
    return R.layout.activity_edit_info;
  }

  @Override public void initData(final Bundle savedInstanceState) {
    //为了按钮颜色随主题而变化
    mTheme= PreferenceUtils.getCity();
    // Only "FS", "NA" and "SD" choose a background; any other code leaves the button with its
    // layout background.
    if(mTheme.equals("FS"))
    {
      btnSave.setBackgroundResource(R.drawable.button);
    }else if(mTheme.equals("NA")) {
      btnSave.setBackgroundResource(R.drawable.button_blue);
    } else if(mTheme.equals("SD")) {
      btnSave.setBackgroundResource(R.drawable.button_green);
    }

    mTitle = getIntent().getStringExtra(EXTRA_TITLE);
    if (!TextUtils.isEmpty(mTitle)) {
      mToolbarTitle.setText(mTitle);
    }

    // mContent keeps the original text for the comparison on save; it stays null when the extra is
    // absent.
    mContent = getIntent().getStringExtra(EXTRA_CONTENT);
    if (!TextUtils.isEmpty(mContent)) {
      mEditText.setText(mContent);
      // Placing the selection at the text length puts the cursor after the last character, for
      // example at 5 for "hello".
      mEditText.setSelection(mContent.length());//保证输入光标后移
    }

    mToolbarRightText.setText(null);
    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        //获取输入的内容
        String content = mEditText.getText().toString().trim();
        if (!DataHelper.isEqual(content, mContent)) {
          Intent intent = new Intent();
          intent.putExtra(EXTRA_CONTENT, content);
          setResult(RESULT_OK, intent);
        } else {
          setResult(RESULT_CANCELED);
        }
        // finish runs on both branches, so each press of save ends the screen with a result set.
        finish();
      }
    });
  }
}
