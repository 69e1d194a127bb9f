/*
 * Shows one tab per LevelSort entry and marks the tapped tab as selected. Each tab's look comes
 * from its entry's isSele flag: red text with a visible underline when set, black text with a
 * hidden underline otherwise. A tap clears the flag on every entry, sets it on the tapped one,
 * refreshes the rows whose look changes and reports the position to the sort listener. After any
 * tap exactly one entry is flagged, and the sort listener must be set before the first tap.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import java.util.ArrayList;
import java.util.List;

public class TabRecyAdapter extends RecyclerView.Adapter<TabRecyAdapter.TabViewHolder> {

    private Context context;
    private List<LevelUp.LevelSort> sortList = new ArrayList<>();
    /**
     * Called with the tapped position after the flags and rows have been updated.
     */
    private LevelClickListener.ClickSortListener sortListener;
    private LevelClickListener.ClickScrollListener scrollListener;
    /**
     * Position of the last tap; starts at 0 and is not reset by setSortList.
     */
    private int selectedPosition = 0;

    public TabRecyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Defaults are applied before the list check; the branch below overwrites both for every
        // bound row.
        holder.titleText.setTextColor(Color.BLACK);
        holder.underline.setVisibility(View.INVISIBLE);

        if (sortList.size() > 0) {

            if (sortList.get(position).isSele()) {
                holder.titleText.setTextColor(Color.parseColor("#FF5256"));
                holder.underline.setVisibility(View.VISIBLE);
            } else {
                holder.titleText.setTextColor(Color.parseColor("#000000"));
                holder.underline.setVisibility(View.INVISIBLE);
            }
            holder.titleText.setText(sortList.get(position).getSortName());
        }
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry flagged as selected is redrawn, which also clears flags that came in
                // with the data rather than from a tap.
                for (int i = 0; i < sortList.size(); i++) {
                    if (sortList.get(i).isSele()) {
                        notifyItemChanged(i);
                    }
                    sortList.get(i).setSele(false);
                }
                sortList.get(position).setSele(true);
                // Redraws the previous and the new selection; e.g. going from tab 0 to tab 3
                // refreshes rows 0 and 3, row 0 possibly already queued by the loop.
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position);
                selectedPosition = position;
                sortListener.onSortClicked(position);
            }
        });

    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item root in XML are not applied.
        return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_content, null));
    }


    //设置适配器数据的方法
    public void setSortList(List<LevelUp.LevelSort> levelList) {
        // Copies entries into the adapter's own list; their selection flags are kept as given and
        // selectedPosition keeps its old value.
        sortList.clear();
        sortList.addAll(levelList);

        notifyDataSetChanged();

    }

    //设置分类点击监听
    public void setSortListener(LevelClickListener.ClickSortListener clickSortListener) {
        this.sortListener = clickSortListener;

    }

    //设置滚动监听
    public void setScrollListener(LevelClickListener.ClickScrollListener clickListener) {
        this.scrollListener = clickListener;
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        View underline;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tab_text_tv);
            underline = itemView.findViewById(R.id.underline_view);
        }
    }
}
