/*
 * Turns each Marquee entry into a RelativeLayout inflated from item_marquee, for a MarqueeView to
 * flip through. The title text carries the click handling, which dispatches on the entry's click
 * type, and the isNew flag may replace the drawable in iv_img.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.jess.arms.utils.DataHelper;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.ActivityUtils;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Marquee;

class MyMarqueeFactory extends MarqueeFactory<RelativeLayout, Marquee> {
	private LayoutInflater inflater;
	/**
	 * Kept to load the ic_new drawable while items are created.
	 */
	private Context mContext;
	private MarqueeView mMarqueeView;

	public MyMarqueeFactory(Context mContext, MarqueeView marqueeView) {
		super(mContext);
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		mMarqueeView = marqueeView;
	}

	@Override
	protected RelativeLayout generateMarqueeItemView(Marquee data) {
		// Inflated with a null root, so the layout_ attributes on the root element of item_marquee
		// are not applied here.
		RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.item_marquee, null);
		((TextView) mView.findViewById(R.id.tv_new)).setText(data.getTitle());
		((TextView) mView.findViewById(R.id.tv_new)).setOnClickListener(v -> {
			// Codes 01 and 02 pass linkUrl together with that same code, while 03 passes mediaHtml
			// in its place; any other code leaves the tap without effect.
			switch (data.getClickType()) {
				case "01":
					ActivityUtils.INSTANCE.handleClick(data.getNeedLogin(), "01", data.getLinkUrl(), true, data.getShareWebItem());
					break;
				case "02":
					ActivityUtils.INSTANCE.handleClick(data.getNeedLogin(), "02", data.getLinkUrl(), true, data.getShareWebItem());
					break;
				case "03":
					ActivityUtils.INSTANCE.handleClick(data.getNeedLogin(), "03", data.getMediaHtml(), true, data.getShareWebItem());
					break;
			}
		});
		// ic_new is set only when DataHelper.isEqual(isNew, "01") is true. Otherwise iv_img keeps the
		// image from the layout.
		if (DataHelper.isEqual(data.getIsNew(), "01"))
			((ImageView) mView.findViewById(com.jalralia.rc.app.modulesupport.R.id.iv_img)).setImageDrawable(UiUtils.getDrawablebyResource(mContext, R.drawable.ic_new));
		return mView;
	}
}
