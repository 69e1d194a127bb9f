/*
 * Binds nearby merchant rows for a virtual-layout list and feeds Glide's list preloader with each
 * row's cover image. bindData fills a row from one item, collapses its detail section, and wires
 * the detail toggle, dial and map buttons. getPreloadItems and getPreloadRequestBuilder describe
 * the same 67dp cover load that bindData issues, so a preloaded image can be reused when its row
 * appears. setInfos swaps the whole list and redraws every row. The nested NearbyDiffCallBack
 * compares two lists by id and by every displayed field, for callers that compute a diff instead.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.LocationUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.NearbyVo;

import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.BaseVLayoutAdapter;
import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class NearbyContentAdapter extends BaseVLayoutAdapter<NearbyVo.ListBean.DataListBean>
        implements ListPreloader.PreloadModelProvider<NearbyVo.ListBean.DataListBean> {

    public NearbyContentAdapter(LayoutHelper layoutHelper, List<NearbyVo.ListBean.DataListBean> infos) {
        super(layoutHelper, infos);
    }

    /**
     * Formats meters for display. Values above 1000 become kilometers by float division, so 1500
     * gives "1.5km" and 2000 gives "2.0km". 1000 and below stay in meters, so 1000 gives "1000m".
     */
    private String getDistance(int distance) {
        if (distance > 1000) {
            return (distance * 1.0f / 1000) + "km";
        } else {
            return distance + "m";
        }
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    /**
     * Every row returns the same fixed view type, so all rows share the item_nearby layout
     * returned below.
     */
    @Override
    public int getItemViewType(int position) {
        return 112;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_nearby;
    }

    /**
     * Gives the preloader at most one model for position i. That model is the item itself when i
     * is within the list and the item's cover URL is non-empty; otherwise the list is empty and
     * nothing is preloaded for that position.
     */
    @NonNull
    @Override
    public List<NearbyVo.ListBean.DataListBean> getPreloadItems(int i) {
        if (mInfos.size() > i) {
            NearbyVo.ListBean.DataListBean s = mInfos.get(i);
            if (!TextUtils.isEmpty(s.getMerchantCover())) {
                return Collections.singletonList(s);
            }
        }

        return Collections.emptyList();
    }

    /**
     * Replaces the list reference and redraws every row without computing a diff. The same list
     * object is held, so later changes to datas show up on the next redraw.
     */
    public void setInfos(List<NearbyVo.ListBean.DataListBean> datas, DelegateAdapter mDelegateAdapter) {
        mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(final BaseHolder holder, int position, final NearbyVo.ListBean.DataListBean item) {
        // Holders are recycled, so each bind collapses the detail section and resets the toggle to
        // its down-arrow state; otherwise a row expanded earlier would show another merchant's
        // details open.
        holder.getView(R.id.detail_layout).setVisibility(View.GONE);
        Drawable arrowDown = UiUtils.getDrawablebyResource(holder.getRootView().getContext(), R.drawable.ic_arrow_down);
        // Compound drawables are drawn only once their bounds are set, so the arrow gets its
        // minimum size before it is attached to the right of the label.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        holder.getTextView(R.id.tv_show_detail).setText("详情");
        holder.getTextView(R.id.tv_show_detail).setCompoundDrawables(null, null, arrowDown, null);
        // Shows the merchant name, followed by the title in full-width parentheses when the title
        // is non-empty; name "A" with title "B" gives "A（B）".
        holder.setText2(R.id.tv_store_name, item.getMerchatName()+ (TextUtils.isEmpty(item.getMerchantTitle()) ? "" : "（" + item.getMerchantTitle() + "）"));
        // Loads the cover at a fixed 67dp square, the same size getPreloadRequestBuilder uses, so
        // both requests match.
        GlideArms.with(BaseApplication.getInstance())
                .load(item.getMerchantCover())
                .override(UiUtils.dip2px(BaseApplication.getInstance(), 67), UiUtils.dip2px(BaseApplication.getInstance(), 67))
                .into(holder.getImageView(com.jalralia.rc.app.modulesupport.R.id.iv_img));
        if (!TextUtils.isEmpty(item.getActivityTitle())) {
            holder.getView(R.id.ll_store_title).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_title, item.getActivityTitle());
        } else  {
            // An empty activity title hides the title row with INVISIBLE rather than GONE, so the
            // row keeps its space and the layout does not shift between items; the time field
            // below works the same way.
            holder.getView(R.id.ll_store_title).setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getActivityTime())) {
            holder.getView(R.id.tv_store_time).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_time, item.getActivityTime());
        } else {
            holder.getView(R.id.tv_store_time).setVisibility(View.INVISIBLE);
        }
        // A score string equal to "0" is shown as empty text instead of "0分"; any other value gets
        // the 分 suffix.
        if ( !DataHelper.isEqual(item.getScore(), "0") ) {
            holder.setText2(R.id.tv_store_score, item.getScore()+"分");
        } else {
            holder.setText2(R.id.tv_store_score, "");
        }
        holder.setText2(R.id.tv_store_distance, getDistance(item.getDistance()));
        // Each of the four detail lines below collapses with GONE when its value is empty, so the
        // expanded section shows only the fields that are present.
        if ( !TextUtils.isEmpty(item.getActivityContent()) ){
            holder.getView(R.id.tips_layout).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_tips, item.getActivityContent());
        } else {
            holder.getView(R.id.tips_layout).setVisibility(View.GONE);
        }
        if ( !TextUtils.isEmpty(item.getBusinessHours()) ){
            holder.getView(R.id.time_layout).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_tips_time, item.getBusinessHours());
        } else {
            holder.getView(R.id.time_layout).setVisibility(View.GONE);
        }
        if ( !TextUtils.isEmpty(item.getAddress()) ){
            holder.getView(R.id.address_layout).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_tips_address, item.getAddress());
        } else {
            holder.getView(R.id.address_layout).setVisibility(View.GONE);
        }
        if ( !TextUtils.isEmpty(item.getTelephone()) ){
            holder.getView(R.id.phone_layout).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_store_tips_phone, item.getTelephone());
        } else {
            holder.getView(R.id.phone_layout).setVisibility(View.GONE);
        }
        // The toggle reads the detail section's current visibility instead of a stored flag, so
        // its state lives only in the view and the next bind resets it.
        holder.getView(R.id.tv_show_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.detail_layout).getVisibility() != View.VISIBLE) {
                    holder.getView(R.id.detail_layout).setVisibility(View.VISIBLE);
                    // Expanding swaps in the up arrow and the collapse label; collapsing restores
                    // the down arrow and the label set at bind time.
                    Drawable arrowDown = UiUtils.getDrawablebyResource(holder.getRootView().getContext(), R.drawable.ic_arrow_up);
                    arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
                    holder.getTextView(R.id.tv_show_detail).setText("收起");
                    holder.getTextView(R.id.tv_show_detail).setCompoundDrawables(null, null, arrowDown, null);
                } else {
                    holder.getView(R.id.detail_layout).setVisibility(View.GONE);
                    Drawable arrowDown = UiUtils.getDrawablebyResource(holder.getRootView().getContext(), R.drawable.ic_arrow_down);
                    arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
                    holder.getTextView(R.id.tv_show_detail).setText("详情");
                    holder.getTextView(R.id.tv_show_detail).setCompoundDrawables(null, null, arrowDown, null);
                }
            }
        });
        holder.getView(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer with this row's telephone, taken from the item captured when
                // the row was bound.
                DeviceUtils.openDial(BaseApplication.getInstance(),item.getTelephone());
            }
        });
        holder.getView(R.id.btn_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the user's stored coordinates, or fixed default values when none are
                // saved, then the merchant name and the merchant's latitude and longitude turned
                // into strings.
                LocationUtils.showLocation(PreferenceUtils.getStringWithDefault("lat","23.069633"), PreferenceUtils.getStringWithDefault("lon","113.15629"), item.getMerchatName(),""+item.getLatitude(),""+item.getLongitude());
            }
        });
    }

    /**
     * Builds the same 67dp cover request as bindData. Glide calls this for the items
     * getPreloadItems returns, and those always have a non-empty cover URL.
     */
    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(NearbyVo.ListBean.DataListBean dataListBean) {
        return GlideArms.with(BaseApplication.getInstance())
                .load(dataListBean.getMerchantCover())
                .override(UiUtils.dip2px(BaseApplication.getInstance(), 67), UiUtils.dip2px(BaseApplication.getInstance(), 67));
    }

    /**
     * Two rows are the same item when their ids match, and have the same contents when every field
     * the row displays or uses matches.
     */
    public static class NearbyDiffCallBack extends DiffUtil.Callback {

        /**
         * Either list may be null; the size methods then report zero.
         */
        private List<NearbyVo.ListBean.DataListBean> mOldDatas, mNewDatas;

        public NearbyDiffCallBack(List<NearbyVo.ListBean.DataListBean> mOldDatas, List<NearbyVo.ListBean.DataListBean> mNewDatas) {
            this.mOldDatas = mOldDatas;
            this.mNewDatas = mNewDatas;
        }


        @Override
        public int getOldListSize() {
            return mOldDatas != null ? mOldDatas.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewDatas != null ? mNewDatas.size() : 0;
        }

        /**
         * Identity rests on getId alone, compared with DataHelper.isEqual. A merchant therefore
         * keeps its row when other fields change, and areContentsTheSame then decides whether the
         * row is rebound.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return  DataHelper.isEqual(mOldDatas.get(oldItemPosition).getId(), mNewDatas.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents count as equal only when every field shown or used by the row matches.
            // Any exception, such as a null element, yields false and the row is rebound.
            try {
                NearbyVo.ListBean.DataListBean oldItem = mOldDatas.get(oldItemPosition);
                NearbyVo.ListBean.DataListBean newItem = mNewDatas.get(newItemPosition);
                // Score, latitude and longitude are compared through their string forms, so two
                // null values both become "null" and match. Distance is compared as a plain
                // number.
                if (DataHelper.isEqual(oldItem.getMerchatName(), newItem.getMerchatName())
                        && TextUtils.equals(oldItem.getMerchantTitle(), newItem.getMerchantTitle())
                        && TextUtils.equals(oldItem.getMerchantCover(), newItem.getMerchantCover())
                        && TextUtils.equals(oldItem.getActivityTitle(), newItem.getActivityTitle())
                        && TextUtils.equals(oldItem.getActivityTime(), newItem.getActivityTime())
                        && TextUtils.equals(oldItem.getActivityContent(), newItem.getActivityContent())
                        && TextUtils.equals(oldItem.getBusinessHours(), newItem.getBusinessHours())
                        && TextUtils.equals(oldItem.getAddress(), newItem.getAddress())
                        && TextUtils.equals(oldItem.getTelephone(), newItem.getTelephone())
                        && TextUtils.equals("" + oldItem.getScore(), "" + newItem.getScore())
                        && TextUtils.equals("" + oldItem.getLatitude(), "" + newItem.getLatitude())
                        && TextUtils.equals("" + oldItem.getLongitude(), "" + newItem.getLongitude())
                        && oldItem.getDistance() == newItem.getDistance()) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            // Reached when any field differs, so the row is rebound.
            return false;
        }

    }

}
