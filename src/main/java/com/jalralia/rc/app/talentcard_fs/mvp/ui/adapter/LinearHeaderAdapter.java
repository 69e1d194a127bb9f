/*
 * Supplies the single header cell of the level page: a medal image and a progress bar for the
 * member's VIP level, read from PreferenceUtils. The level string is parsed on each bind. It is
 * used as the progress level and, minus one, as an index into the five medal drawables.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.LevelProgressbar;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class LinearHeaderAdapter extends DelegateAdapter.Adapter<LinearHeaderAdapter.MyViewHolder> {

    public Context context;
    private LayoutHelper helper;
    private LayoutInflater inflater;
    /**
     * Medal for level 1 sits at index 0, through level 5 at index 4.
     */
    private int[] levelImages = {R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5};

    private String label;

    public LinearHeaderAdapter(Context context, LayoutHelper helper, String label) {
        this.context = context;
        this.helper = helper;
        this.inflater = LayoutInflater.from(context);
        this.label = label;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // A stored level of "3" loads lv3 from index 2. A level that is not a number, or one
            // outside 1 to 5, throws here, and the catch then skips both the image and the
            // progress update.
            Glide.with(context).load(levelImages[Integer.parseInt(PreferenceUtils.getVipLevel2()) - 1]).into(holder.metalImage);
            holder.levelProgress.setLevel(Integer.parseInt(PreferenceUtils.getVipLevel2()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_bg, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        // Exactly one header cell.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for this header.
        return 1;
    }

    /**
     * Holds the progress bar and medal image, found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LevelProgressbar levelProgress;
        ImageView metalImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            levelProgress = (LevelProgressbar) itemView.findViewById(R.id.level_progressbar);
            metalImage = itemView.findViewById(R.id.metal_iv);
        }
    }

}
