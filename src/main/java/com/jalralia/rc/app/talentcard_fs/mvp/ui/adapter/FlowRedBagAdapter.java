/*
 * Shows pages of used data-flow red-packet records, each with amount, phone number, date of use,
 * value and status text over a background image. updateData appends a page and tells the
 * RecyclerView only about the inserted range. replaceData swaps the whole list and redraws
 * everything. These two methods are the only ones that change the items list the rows are drawn
 * from.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.FlowRedBagBean;

import java.util.ArrayList;
import java.util.List;

public class FlowRedBagAdapter extends RecyclerView.Adapter<FlowRedBagAdapter.RedBagViewHolder> {
    /**
     * Rows of every page loaded so far. It starts empty, so getItemCount is 0 before the first
     * load.
     */
    private List<FlowRedBagBean.ListBean> items = new ArrayList<>();
    /**
     * Last page received, stored by both update methods.
     */
    private FlowRedBagBean bagData;
    private Context context;

    public FlowRedBagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the new page's rows after the shown ones.
     */
    public void updateData(FlowRedBagBean bagData) {
        this.bagData = bagData;
        // The insert range starts at the old size: with 10 rows shown and a page of 5, rows 10 to
        // 14 are announced.
        int startPos = items.size();
        items.addAll(bagData.getList());
        notifyItemRangeInserted(startPos, bagData.getList().size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RedBagViewHolder holder, int position) {
        holder.numberText.setText(items.get(position).getFlowNum() + "");
        holder.phoneText.setText("手机号码：" + items.get(position).getPhoneNumber());
        // keep only the date part of the creation time
        String[] times = items.get(position).getCreateTime().split(" ");
        String date = times[0].trim();
        holder.dateText.setText("使用日期：" + date);
        // The sell price is divided by 100 as a float, so 500 is shown as 5.0.
        holder.flowWelfareText.setText("流量福利：价值" + ((float) items.get(position).getSellPrice() * 1.0f / 100) + "元");
        holder.takeText.setText(items.get(position).getBusinessStatusStr());
        // A null or empty image URL falls back to the bundled bill drawable.
        if (items.get(position).getBackgroudImg() != null && !"".equals(items.get(position).getBackgroudImg())) {
            GlideArms.with(context).load(items.get(position).getBackgroudImg()).into(holder.backgroundImage);
        } else {
            holder.backgroundImage.setImageResource(R.drawable.bill);
        }
    }

    @NonNull
    @Override
    public RedBagViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redbag, viewGroup, false);
        return new RedBagViewHolder(view);
    }

    /**
     * Clears before adding, so a refresh shows only the new page, and then redraws every row.
     */
    public void replaceData(FlowRedBagBean bagData) {
        this.bagData = bagData;
        items.clear();
        items.addAll(bagData.getList());
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only has to set
     * values.
     */
    class RedBagViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView phoneText;
        TextView dateText;
        TextView flowWelfareText;
        TextView takeText;
        ImageView backgroundImage;

        public RedBagViewHolder(@NonNull View itemView) {
            super(itemView);
            this.numberText = itemView.findViewById(R.id.the_number_tv);
            this.phoneText = itemView.findViewById(R.id.phone_tv);
            this.dateText = itemView.findViewById(R.id.date_tv);
            this.flowWelfareText = itemView.findViewById(R.id.flow_welfare_tv);
            this.takeText = itemView.findViewById(R.id.take_tv);
            this.backgroundImage = itemView.findViewById(R.id.background_iv);
        }
    }
}
