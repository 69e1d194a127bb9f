/*
 * Renders one section header with a title between two matching icons, and can recolor the title
 * text. The three constructors differ only in which of icon and color they set. A field left at -1
 * keeps the default star icons or the layout's own text color.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;
import com.jalralia.rc.app.talentcard_fs.R;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;

public class NormalOfferTitleAdapter extends NormalViewAdapter {
    /**
     * -1 means no icon was given; onBindViewHolder then uses the star drawable on both sides.
     */
    private int mDrawableId = -1;
    private int mColor = -1;
    private String mTitle;

    public NormalOfferTitleAdapter(LayoutHelper layoutHelper, String title) {
        super(layoutHelper, R.layout.tab_offer);
        mTitle = title;
    }

    public NormalOfferTitleAdapter(LayoutHelper layoutHelper, String title, @DrawableRes int drawableId) {
        super(layoutHelper, R.layout.tab_offer);
        mTitle = title;
        mDrawableId = drawableId;
    }

    public NormalOfferTitleAdapter(LayoutHelper layoutHelper,@ColorInt int color, String title, @DrawableRes int drawableId) {
        super(layoutHelper, R.layout.tab_offer);
        mTitle = title;
        mColor = color;
        mDrawableId = drawableId;
    }

    @Override
    public int getItemViewType(int position) {
        return 113;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The base bind runs first, then the title, icons and color are applied on top of it.
        super.onBindViewHolder(holder, position);
        holder.setText2(R.id.tv_offer_title, mTitle);
        if (mDrawableId == -1) {
            holder.loadResourceImage(R.id.iv_offer_left, R.drawable.ic_offer_star)
                    .loadResourceImage(R.id.iv_offer_right, R.drawable.ic_offer_star);
        } else {
            holder.loadResourceImage(R.id.iv_offer_left, mDrawableId)
                    .loadResourceImage(R.id.iv_offer_right, mDrawableId);
        }
        if (mColor != -1) {
            holder.getTextView(R.id.tv_offer_title).setTextColor(mColor);
        }

    }
}
