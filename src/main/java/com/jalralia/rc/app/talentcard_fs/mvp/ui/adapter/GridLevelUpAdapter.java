/*
 * Supplies a fixed block of six cells to a virtual-layout page, with placement decided by the
 * LayoutHelper passed in. Every cell is inflated from the same layout and binding sets nothing, so
 * all six show the layout as inflated.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalralia.rc.app.talentcard_fs.R;

public class GridLevelUpAdapter extends DelegateAdapter.Adapter {


    public Context context;
    /**
     * Returned from onCreateLayoutHelper; it decides how the six cells are arranged within the
     * page.
     */
    private LayoutHelper helper;
    private LayoutInflater inflater;

    public GridLevelUpAdapter(Context context, LayoutHelper helper) {
        this.context = context;
        this.helper = helper;
        this.inflater = LayoutInflater.from(context);
    }


    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_always_got, viewGroup, false);
        TheHolder holder = new TheHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // Fixed count that does not depend on any data.
        return 6;
    }

    public class TheHolder extends RecyclerView.ViewHolder {

        public TheHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
