/*
 * Binds welfare image tiles into item_welfare, loading each entry's image URL through GlideArms
 * with pic_emp as both placeholder and error image. A throttled click on the row reports its
 * position to the OnItemClickListener set through setOnItemClickListener. When the entry has a
 * nonzero height and width, the image view's height is changed after layout to keep that ratio.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.RxDataToolUtils;

public class WelfareAdapter extends DefaultAdapter<Fm1Vo.MoudleListBean.SubListBean> {

    /**
     * Null until set; while it is null, dispatchItemClick ignores clicks.
     */
    private OnItemClickListener itemClickListener;

    public WelfareAdapter( List<Fm1Vo.MoudleListBean.SubListBean> infos) {
        super(infos);
    }

    private void dispatchItemClick(int position,View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindData(BaseHolder holder, int position, Fm1Vo.MoudleListBean.SubListBean bean) {
        try {
            GlideArms.with(holder.getRootView())
                    .load(bean.getImgUrl())
                    .placeholder(R.drawable.pic_emp)
                    .error(R.drawable.pic_emp)
                    .into(holder.getImageView(R.id.iv_image));
            RxDataToolUtils.throttledClick(holder.getRootView(),view -> dispatchItemClick(position,view));

            if(bean.getHeight() != 0 && bean.getWidth() != 0) {
                // Posting waits until the view has been laid out, so getWidth returns its real
                // width instead of zero. Example: height 600 and width 300 on a view 1000 pixels
                // wide give 600 / 300 * 1000 = 2000 pixels.
                holder.getImageView(R.id.iv_image).post(new Runnable() {
                    @Override
                    public void run() {
                        // The image view's parent must be a LinearLayout. This cast runs in the
                        // posted task, outside the surrounding try.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getImageView(R.id.iv_image).getLayoutParams();
                        layoutParams.height = (int) (bean.getHeight() / bean.getWidth()
                                * holder.getImageView(R.id.iv_image).getWidth());
                        holder.getImageView(R.id.iv_image).setLayoutParams(layoutParams);

                    }
                });
            }

        } catch (Exception e) {
            // Any failure during binding is only printed, and the steps after the failing one are
            // skipped for this row.
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_welfare;
    }


    /**
     * 利用内部接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
