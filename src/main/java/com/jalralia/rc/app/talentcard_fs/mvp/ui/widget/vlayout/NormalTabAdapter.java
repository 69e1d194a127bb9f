/*
 * Binds a grid of tab tiles. Each tile is either a server menu entry with a logo and name, or a
 * local drawable with a title. Menu tiles open their target through handleFm2Click. Local tiles
 * use their own listener, a placeholder snackbar when setWorking(true) was called, or no listener.
 * setKey names a menu whose bound view getKeyView exposes, and the layout falls back to
 * tab_pic_title unless the constructor is given a layout id.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.NormalTab;

import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;
import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

public class NormalTabAdapter extends BaseVLayoutAdapter<NormalTab> {
    private View keyView;
    /**
     * 0 means no custom layout; getLayoutId then returns the default.
     */
    private int mLayoutId = 0;
    private boolean isWorking = false;

    private String key;

    public NormalTabAdapter(LayoutHelper layoutHelper, List<NormalTab> datas) {
        super(layoutHelper, datas);
    }

    public NormalTabAdapter(LayoutHelper layoutHelper, List<NormalTab> datas, @LayoutRes int layoutId) {
        super(layoutHelper, datas);
        this.mLayoutId = layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return 115;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        return mLayoutId != 0 ? mLayoutId : R.layout.tab_pic_title;
    }

    @Override
    public void bindData(BaseHolder holder, int position, final NormalTab item) {
        // Recycling can move the recorded key view to another item, so it is dropped here and set
        // again below only if this item's menu name still equals key.
        if (keyView == holder.getRootView()) {
            keyView = null;
        }
        if (item.getAppMenu() != null) {
            holder.loadImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, item.getAppMenu().getLogo())
                    .setText2(com.jess.arms.R.id.tv_title, item.getAppMenu().getMenuName());

            // Menu tile clicks go through RxDataToolUtils.setClickListener instead of a direct
            // setOnClickListener.
            RxDataToolUtils.setClickListener(holder.getRootView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.INSTANCE.handleFm2Click(item.getAppMenu());
                }
            });
            // Records the view of the item whose menu name equals key. It is cleared when that
            // view is rebound to another item.
            if (!TextUtils.isEmpty(key) && key.equals(item.getAppMenu().getMenuName()) ) {
                keyView = holder.getRootView();
            }
        } else {
            holder.loadResourceImage(com.jalralia.rc.app.modulesupport.R.id.iv_img, item.getDrawableId())
                    .setText2(com.jess.arms.R.id.tv_title, item.getTitle());
            // An item's own listener takes precedence. The "in development" snackbar is attached
            // only when there is none and isWorking is true. With neither, any earlier listener
            // is removed.
            if (item.getOnClickListener() != null) {
                holder.getRootView().setOnClickListener(item.getOnClickListener());
            } else if ( isWorking ){
                holder.getRootView().setOnClickListener((v)-> UiUtils.snackbarText("该功能正在开发中，敬请期待"));
            } else {
                holder.getRootView().setOnClickListener(null);
            }
        }
    }


    /**
     * Returns null until a menu tile whose name equals key has been bound, and again after that
     * view is rebound to a different item.
     */
    public View getKeyView() {
        return keyView;
    }

    /**
     * Takes effect on the next bind; rows already bound are not rechecked.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Like setKey, this affects only tiles bound after the call.
     */
    public void setWorking(boolean working) {
        isWorking = working;
    }
}
