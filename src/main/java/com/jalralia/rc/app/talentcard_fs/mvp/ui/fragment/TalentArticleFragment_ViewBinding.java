/*
 * ButterKnife binding for TalentArticleFragment. The constructor finds the four views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields again.
 * One binding supports a single unbind; a second call throws.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.view.stateLayout.StateLayout;

public class TalentArticleFragment_ViewBinding implements Unbinder {
  private TalentArticleFragment target;

  @UiThread
  public TalentArticleFragment_ViewBinding(TalentArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mTalentCareArticleRv = Utils.findRequiredViewAsType(source, R.id.talent_care_article_rv, "field 'mTalentCareArticleRv'", RecyclerView.class);
    target.mArticleSorryRl = Utils.findRequiredViewAsType(source, R.id.article_sorry_rl, "field 'mArticleSorryRl'", AutoRelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.talent_state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above instead of
    // clearing fields twice.
    this.target = null;

    target.mTalentCareArticleRv = null;
    target.mArticleSorryRl = null;
    target.mRefreshLayout = null;
    target.mStateLayout = null;
  }
}
