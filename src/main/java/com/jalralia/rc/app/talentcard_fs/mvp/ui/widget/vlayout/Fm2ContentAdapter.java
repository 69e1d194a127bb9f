/*
 * Produces a chosen number of empty, fixed-size rows for a vlayout list, each inflated from
 * fm2_item_content, with nothing bound into them. The short constructor delegates to the full one
 * with full width and a height of 300 pixels. onCreateViewHolder copies the stored width and
 * height onto each new item view.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalralia.rc.app.talentcard_fs.R;

public class Fm2ContentAdapter extends DelegateAdapter.Adapter<Fm2ContentAdapter.Fm2ContentHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Set once by the constructor and never changed afterwards.
     */
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    public Fm2ContentAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public Fm2ContentAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
    }

    @Override
    public Fm2ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Fm2ContentHolder temp = new Fm2ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.fm2_item_content, parent, false));
        // Each item gets a fresh LayoutParams built from the stored width and height, so no two
        // views share one params object.
        temp.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams.width, mLayoutParams.height));

        return temp;
    }

    @Override
    public void onBindViewHolder(Fm2ContentHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Returns the count given at construction; zero shows no rows.
        return mCount;
    }

    class Fm2ContentHolder extends RecyclerView.ViewHolder {

        private Fm2ContentHolder(View itemView) {
            super(itemView);
        }
    }
}
