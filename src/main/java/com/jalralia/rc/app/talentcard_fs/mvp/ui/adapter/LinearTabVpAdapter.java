/*
 * Supplies a single-row vlayout section holding a SlidingTabLayout over a ViewPager, with five
 * fixed tab titles each paired with a fresh LevelIntroductionFragment. The layout helper passed in
 * is handed back to vlayout through onCreateLayoutHelper.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.LevelIntroductionFragment;

import java.util.ArrayList;

public class LinearTabVpAdapter extends DelegateAdapter.Adapter<LinearTabVpAdapter.MyViewHolder> {
    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private String adapterType;
    public FragmentActivity activity;

    public Context context;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The length of this array sets how many fragments are built and how many tabs appear.
     */
    private String[] tabTitles = {"折扣优惠", "生活服务", "基础权益", "金融服务", "专属特权"};


    public LinearTabVpAdapter(Context context,FragmentActivity activity, LayoutHelper layoutHelper, String adapterType) {
        this.context = context;
        this.activity = activity;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.adapterType = adapterType;
    }


    /**
     * Each bind drops the previous fragment list and builds one new fragment per title, so the
     * titles and fragments passed to setViewPager always have the same length.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // 为这个tablayout的每个标签构建一个fragment
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(LevelIntroductionFragment.newInstance());
        }
        holder.tabLayout.setViewPager(holder.viewPager,tabTitles,activity,fragments);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_tabvp,parent,false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * One row, since the whole tab and pager block is a single item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private SlidingTabLayout tabLayout;
        private ViewPager viewPager;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.types_tl);
            viewPager = itemView.findViewById(R.id.level_up_vp);
        }
    }
}
