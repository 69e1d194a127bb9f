/*
 * Shows the recharge categories as items built from item_charge_type, where position alone decides
 * the icon and title. Positions 0, 1 and 2 get fixed pictures and labels, and later positions are
 * blanked. The backing list only sets the item count; its strings are never displayed. Taps on the
 * icon, title or overlay view go to the OnItemClickListener given to setOnItemClickListener, which
 * must be set before the first tap. setContext must be called before any item is created.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.chargecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jalralia.rc.app.talentcard_fs.R;

import java.util.List;
import java.util.Random;

public class ChargeTypeAdapter extends RecyclerView.Adapter<ChargeTypeAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "ChargeTypeAdapter";
    /**
     * Shared by all instances; toggleItems uses it to choose between growing and shrinking the
     * list.
     */
    private static final Random RANDOM = new Random();

    /**
     * Returned for every position by getItemViewType; onCreateViewHolder inflates the same layout
     * whatever the type.
     */
    private int viewType = TYPE_PHONE;
    private List<String> data;
    private Context context;

    /**
     * 充值类型 0：话费流量  1：QQ充值 2:会员充值
     */
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_QQ = 1;

    private ChargeTypeAdapter.OnItemClickListener itemClickListener;

    public void setContext(Context context) {
        this.context = context;
    }

    public ChargeTypeAdapter(List<String> list) {
        this(list, TYPE_PHONE);
    }

    public ChargeTypeAdapter(List<String> list, int type) {
        // Keeps the caller's list itself, so addExtraItems and toggleItems change that list, which
        // must therefore be mutable.
        data = list;
        viewType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context from setContext, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_charge_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The three listeners call itemClickListener without a null check and report the position
        // captured at bind time.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.icon, position);
            }
        });

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.title, position);
            }
        });

        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.clickView, position);
            }
        });

        switch (position){
            case 0:
                GlideArms.with(context)
                        .load(context.getResources().getDrawable(R.drawable.icon_phone))
                        .into(holder.icon);
                holder.title.setText("话费&流量");
                break;
            case 1:
                GlideArms.with(context)
                        .load(context.getResources().getDrawable(R.drawable.icon_qq))
                        .into(holder.icon);
                holder.title.setText("QQ充值");
                break;
            case 2:
                GlideArms.with(context)
                        .load(context.getResources().getDrawable(R.drawable.icon_king))
                        .into(holder.icon);
                holder.title.setText("会员充值");
                break;
            // Clearing the icon and title keeps a reused holder from showing an earlier position's
            // picture or label.
            default:
                GlideArms.with(context).clear(holder.icon);
                holder.icon.setImageDrawable(null);
                holder.title.setText(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public void addExtraItems() {
        if (data != null) {
            // Appends "Extra:0" to "Extra:9". A null list leaves the adapter untouched.
            for (int i = 0; i < 10; i++) {
                data.add("Extra:" + i);
            }

            notifyDataSetChanged();
        }
    }

    public int toggleItems() {
        if (data != null) {
            // Returns 1 after appending ten entries, -1 after trimming, and 0 when the list is
            // null.
            int what = 0;
            if (RANDOM.nextBoolean()) {
                for (int i = 0; i < 10; i++) {
                    data.add("Extra:" + i);
                }

                what = 1;
            } else {
                int count = data.size();

                // Removes entries from the end while the index stays above count / 2. With a count
                // of 10, indices 9 down to 6 go and 6 entries remain; with a count of 0 or 1 the
                // loop does not run.
                for (int i = count - 1; i > count / 2; i--) {
                    data.remove(i);
                }

                what = -1;
            }

            notifyDataSetChanged();
            return what;
        }

        return 0;
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The clicked view's tag must hold the position as an Integer; a null tag throws
            // NullPointerException when it is unboxed.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        View clickView;
        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_type);
            title = view.findViewById(R.id.tv_type);
            clickView = (View) view.findViewById(R.id.view_click);
        }
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public ChargeTypeAdapter setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }


    public static interface OnItemClickListener {
         void onItemClick(View view, int position);
    }
}
