/*
 * Provides a single virtual-layout cell that hosts a horizontal RecyclerView of level sort tabs
 * driven by a TabRecyAdapter. The nested list is built once, on the first bind with data. It uses
 * the sorts in mInfos and whatever context and click listeners are set at that moment. So
 * setContext and the listener setters must be called before that first bind to take effect.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;

public class LevelsTabAdapter extends BaseVLayoutAdapter<LevelUp.LevelSort> {
    private OnTabSelectListener tabSelectListener;
    private LevelClickListener.ClickSortListener clickSortListener;
    private Context context;

    public LevelsTabAdapter(LayoutHelper helper, LevelUp.LevelSort data) {
        super(helper, data);
    }

    public LevelsTabAdapter(LayoutHelper helper, List<LevelUp.LevelSort> datas) {
        super(helper, datas);
    }

    @Override
    public int getCount() {
        // Always one cell, whatever the number of sorts.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this cell.
        return 3;
    }

    @Override
    public void bindData(BaseHolder holder, int position, LevelUp.LevelSort data) {
        // Builds the nested list only on the first bind that has data. Once recyclerView is set,
        // later binds return without touching it.
        if (null == recyclerView) {
            if (null == data) {
                return;
            }
            initRecyclerView(holder);
        } else {
            return;
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_level_tab;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Null until initRecyclerView assigns it; it also serves as the built-once marker.
     */
    private RecyclerView recyclerView;

    public void setClickSortListener(LevelClickListener.ClickSortListener clickSortListener) {
        this.clickSortListener = clickSortListener;
    }

    private LevelClickListener.ClickScrollListener clickScrollListener;

    public void initRecyclerView(BaseHolder holder) {
        try {
            recyclerView = (RecyclerView) holder.getView(R.id.level_tab_rv);
            TabRecyAdapter adapter = new TabRecyAdapter(context);
            // With no sorts, the tab adapter is left without a list.
            if (mInfos.size() > 0) {
                adapter.setSortList(mInfos);
            }
            //设置点击事件的回调
            adapter.setScrollListener(clickScrollListener);
            // 设置点击事件的回调地址
            adapter.setSortListener(this.clickSortListener);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager2);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            // Any failure here is only printed. If recyclerView was already assigned, later binds
            // do not retry.
            e.printStackTrace();
        }
    }

    public void setClickScrollListener(LevelClickListener.ClickScrollListener clickScrollListener) {
        this.clickScrollListener = clickScrollListener;
    }

    public void setTalSelectListener(OnTabSelectListener l) {
        this.tabSelectListener = l;
    }
}
