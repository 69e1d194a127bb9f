/*
 * Looks up the search box, radio group and bank list of a BankBranchListActivity by id and writes
 * them into that activity's fields. unbind later nulls the same three fields, and it can succeed
 * only once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class BankBranchListActivity_ViewBinding implements Unbinder {
  private BankBranchListActivity target;

  @UiThread
  public BankBranchListActivity_ViewBinding(BankBranchListActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBranchListActivity_ViewBinding(BankBranchListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view has another type, and the
    // quoted text names the field in that error.
    target.et_search_bank = Utils.findRequiredViewAsType(source, R.id.et_search_bank, "field 'et_search_bank'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'mRvBankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankBranchListActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_bank = null;
    target.radio_group = null;
    target.mRvBankList = null;
  }
}
