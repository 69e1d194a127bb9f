/*
 * Provides a single static row for a vlayout page, inflated from the tip layout with no data to
 * bind; the layout helper it was given is returned to vlayout unchanged.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalralia.rc.app.talentcard_fs.R;

public class LinearTipAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    public Context context;

    public LinearTipAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_tip_levelup,parent,false));
    }



    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Every row reports type 2, a fixed value for this section's one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Left empty because the tip layout shows no per-row data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
    /**
     * Holds no view references, since nothing in the row changes after inflation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
