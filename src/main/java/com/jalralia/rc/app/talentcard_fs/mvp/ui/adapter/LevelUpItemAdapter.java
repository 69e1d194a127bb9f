/*
 * Shows one level-up row per element of its item list, each inflated from the same layout with
 * nothing bound. setItems copies the given elements into the adapter's own list and redraws
 * everything.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;

import java.util.ArrayList;
import java.util.List;

public class LevelUpItemAdapter extends RecyclerView.Adapter {

    /**
     * Owned list that getItemCount reads its size from.
     */
    private List items = new ArrayList();

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    private Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is taken from the parent each time a holder is created.
        context = viewGroup.getContext();
        return new TheHolder(LayoutInflater.from(context).inflate(R.layout.item_levelup, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    public class TheHolder extends RecyclerView.ViewHolder {

        public TheHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
