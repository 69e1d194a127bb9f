/*
 * Shows a list of picture tiles. Each tile is either a remote image that opens a target on tap, or
 * a local drawable with its own optional click handler. Tiles come from a list, or from a single
 * PictureTab wrapped in a new list. Extra per-view click listeners registered through
 * setViewOnClick wait in a TreeMap until the next bind of a local-drawable tile, which attaches
 * them in ascending id order and empties the map. If setLayoutParams is called before binding, its
 * params set the image size on every tile.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.PictureTab;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NormalPictureAdapter extends DelegateAdapter.Adapter<BaseHolder<PictureTab>> {
    private List<PictureTab> mInfos;
    protected int mLayoutId;
    protected LayoutHelper mLayoutHelper;
    private AutoRelativeLayout.LayoutParams mLayoutParams;
    /**
     * Keyed by view id. setViewOnClick fills it and binding drains it, so each listener is
     * attached to one holder only.
     */
    private TreeMap<Integer , View.OnClickListener> clickListenerTreeMap;
    private BaseHolder mHolder;

    public NormalPictureAdapter(LayoutHelper layoutHelper, List<PictureTab> list) {
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = R.layout.tab_pic;
        this.mInfos = list;
    }
    public NormalPictureAdapter(LayoutHelper layoutHelper, PictureTab pictureTab) {
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = R.layout.tab_pic;
        mInfos = new ArrayList<>();
        mInfos.add(pictureTab);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    @Override
    public void onBindViewHolder(BaseHolder<PictureTab> holder, int position) {
        try {
            PictureTab item = mInfos.get(position);
            if (mLayoutParams != null) {
                holder.getImageView(R.id.imageView).setLayoutParams(mLayoutParams);
            }
            // A tile with a source loads its URL with a placeholder and sends taps to
            // handleFm1Click with that source. Its root listener is replaced on every bind, so a
            // recycled view never keeps an old target.
            if (item.getSource() != null) {
                holder.loadPlaceholderImage(R.id.imageView, item.getSource().getImgUrl());
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.INSTANCE.handleFm1Click(item.getSource());
                    }
                });
            } else {
                // A tile without a source shows its drawable resource. Its root listener is set to
                // the item's own listener, or cleared to null so a recycled view drops any earlier
                // handler.
                holder.loadResourceImage(R.id.imageView, item.getDrawableId());
                if ( item.getOnClickListener() != null ) {
                    holder.getRootView().setOnClickListener(item.getOnClickListener());
                } else {
                    holder.getRootView().setOnClickListener(null);
                }
                // Registered listeners are applied to views inside this holder and removed as they
                // are attached, so attaching one elsewhere needs another setViewOnClick call.
                if (clickListenerTreeMap != null && clickListenerTreeMap.size() > 0) {
                    Iterator<Map.Entry<Integer, View.OnClickListener>> iterator = clickListenerTreeMap.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Integer, View.OnClickListener> next = iterator.next();
                        holder.getView(next.getKey()).setOnClickListener(next.getValue());
                        // 遍历的的时候删除
                        iterator.remove();
                    }
                }
                holder.getRootView().setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseHolder<PictureTab> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        mHolder = new BaseHolder<>(view);
        return mHolder;
    }

    public void setLayoutParams(AutoRelativeLayout.LayoutParams layoutParams) {
        this.mLayoutParams = layoutParams;
    }

    @Override
    public int getItemViewType(int position) {
        return 114;
    }

    /**
     * A second listener for the same id replaces the first; the map is created on first use.
     */
    public void setViewOnClick(int key, View.OnClickListener clickImpl) {
        if (clickListenerTreeMap == null) { clickListenerTreeMap = new TreeMap<>(); }
        clickListenerTreeMap.put(key, clickImpl);
    }
}
