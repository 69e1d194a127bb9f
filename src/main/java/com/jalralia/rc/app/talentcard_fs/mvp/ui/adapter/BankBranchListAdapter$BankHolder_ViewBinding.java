/*
 * Binds the three text views of a bank branch row holder by id when it is built, and nulls them
 * again on unbind. It keeps its own reference to the holder, so a second unbind can be detected
 * and rejected.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalralia.rc.app.talentcard_fs.R;

public class BankBranchListAdapter$BankHolder_ViewBinding implements Unbinder {
   private BankBranchListAdapter.BankHolder target;

   @UiThread
   public BankBranchListAdapter$BankHolder_ViewBinding(BankBranchListAdapter.BankHolder target, View source) {
      this.target = target;
      // Each lookup fails with an exception if the id is missing from the row view or is not a
      // TextView, and the quoted text names the field in that error.
      target.bank_branch_name = Utils.findRequiredViewAsType(source, R.id.bank_branch_name, "field 'bank_branch_name'", TextView.class);
      target.bank_branch_phone = Utils.findRequiredViewAsType(source, R.id.bank_branch_phone, "field 'bank_branch_phone'", TextView.class);
      target.bank_branch_address = Utils.findRequiredViewAsType(source, R.id.bank_branch_address, "field 'bank_branch_address'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BankBranchListAdapter.BankHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping the holder reference before nulling the fields means any later unbind call
         // hits the exception above.
         this.target = null;
         target.bank_branch_name = null;
         target.bank_branch_phone = null;
         target.bank_branch_address = null;
      }
   }
}
