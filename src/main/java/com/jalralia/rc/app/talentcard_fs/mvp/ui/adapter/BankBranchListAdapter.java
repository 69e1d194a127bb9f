/*
 * Shows bank branches in a RecyclerView and narrows them by a text query through the platform
 * Filter. setBranches puts the same list into both the full list and the shown list. The filter
 * builds a new shown list off the main thread, and publishResults swaps it in and redraws
 * everything. Row clicks report the branch code and name of the row's shown entry to an optional
 * listener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.BankBranchVo;

import java.util.ArrayList;
import java.util.List;

public class BankBranchListAdapter extends RecyclerView.Adapter<BankBranchListAdapter.BankHolder> implements Filterable {

    private Context context;

    /**
     * The unfiltered source that every query searches; replaced only by setBranches.
     */
    private List<BankBranchVo> allBranches = new ArrayList<>();

    /**
     * The list that drives item count and binding; it holds either the full list itself or a
     * filtered copy.
     */
    private List<BankBranchVo> filteredBranches = new ArrayList<>();

    public BankBranchListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BankBranchVo> result;
                // An empty query hands back the full list object itself, not a copy, so clearing
                // the search restores every branch.
                if (charString.isEmpty()) {
                    result = allBranches;
                } else {
                    List<BankBranchVo> filteredList = new ArrayList<>();
                    for (BankBranchVo row : allBranches) {

                        // keep branches whose name contains the query
                        if (row.bankName.contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after filtering, so the swap and the full redraw happen
                // together.
                filteredBranches = (ArrayList<BankBranchVo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Guards against setBranches having been passed null.
        return filteredBranches == null ? 0 : filteredBranches.size();
    }

    @Override
    public void onBindViewHolder(BankHolder holder, final int position) {
        // The shown list, not the full list, is indexed here, so positions always refer to the
        // filtered rows.
        holder.bank_branch_name.setText(filteredBranches.get(position).bankName);
        // A fixed label is put in front of the raw phone value.
        holder.bank_branch_phone.setText("电话：" + filteredBranches.get(position).phone);
        holder.bank_branch_address.setText(filteredBranches.get(position).address);
        // The position is captured at bind time, so a click reports the entry that was at this
        // index when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onBankSelected(position, filteredBranches.get(position).bankCode, filteredBranches.get(position).bankName);

            }
        });
    }

    @Override
    public BankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_branch_list, parent, false));
    }

    class BankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_branch_name)
        TextView bank_branch_name;
        @BindView(R.id.bank_branch_phone)
        TextView bank_branch_phone;
        @BindView(R.id.bank_branch_address)
        TextView bank_branch_address;

        public BankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both fields point at the caller's list, so later changes to that list show through. This
     * call clears any active filter result but does not notify, so the caller must refresh the
     * view.
     */
    public void setBranches(List<BankBranchVo> branches) {
        allBranches = branches;
        filteredBranches = branches;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onBankSelected(int position, String bankCode, String bankName);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
