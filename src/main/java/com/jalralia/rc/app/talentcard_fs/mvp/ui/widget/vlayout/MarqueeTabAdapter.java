/*
 * Shows one flipping headline strip whose entries come from the module's plug-in content, parsed
 * as a JSON list of Marquee items. When parsing throws, a single built-in entry is shown instead.
 * The bound MarqueeView, its factory and the parsed list are kept in fields across binds, and
 * flipping starts only when there is more than one entry.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.vlayout;

import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Fm1Vo;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.Marquee;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.widget.vlayout.NormalViewAdapter;
import me.jessyan.armscomponent.commonsdk.http.ApiConfiguration;
import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;

/**
 * Single-view adapter for tab_rolling. Its marquee is built from the module's plug-in content on
 * the first bind of each view only.
 */
public class MarqueeTabAdapter extends NormalViewAdapter implements OnHiddenListener {
	Fm1Vo.MoudleListBean mMoudle;
	MarqueeFactory<RelativeLayout, Marquee> marqueeFactory;
	List<Marquee> list;

	public MarqueeTabAdapter(LayoutHelper layoutHelper, Fm1Vo.MoudleListBean mMoudle) {
		super(layoutHelper, R.layout.tab_rolling);
		this.mMoudle = mMoudle;
	}

	/**
	 * The view set up last; each bind compares it by identity with the holder's view to decide
	 * whether setup must run again.
	 */
	MarqueeView marqueeView;

	/**
	 * Jumps back to the first child without a transition: the in and out animations are removed
	 * around setDisplayedChild(0) and then put back, so later flips animate as before.
	 */
	private void resetFlipper(ViewFlipper flipper) {
		Animation Animationin = flipper.getInAnimation();
		Animation AnimationOut = flipper.getOutAnimation();
		flipper.setInAnimation(null);
		flipper.setOutAnimation(null);
		flipper.setDisplayedChild(0);
		flipper.setInAnimation(Animationin);
		flipper.setOutAnimation(AnimationOut);
	}


	@Override
	public void OnHide() {
		UiUtils.makeText(BaseApplication.getInstance(), "hide");
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		try {
			// the marquee is set up once per view and reused while the view stays the same
			if (marqueeView != null && marqueeView == (MarqueeView) holder.getView(R.id.marqueeView))
				return;
			marqueeView = (MarqueeView) holder.getView(R.id.marqueeView);
			marqueeFactory = new MyMarqueeFactory(holder.getRootView().getContext(), marqueeView);
			try {
				list = FastJsonUtils.INSTANCE.parseList(mMoudle.getPlugInContent(), Marquee.class);
			} catch (Exception e) {
				Logger.e(e, "");
				// The fallback entry needs login, uses click type 02 and links to the configured
				// default marquee URL.
				list = new ArrayList<>();
				Marquee marquee = new Marquee();
				marquee.setNeedLogin("01");
				marquee.setTitle("限时抢优惠券");
				marquee.setClickType("02");
				marquee.setIsHot("01");
				marquee.setIsNew("00");
				marquee.setLinkUrl(ApiConfiguration.Domain.DEFAULT_MARQUEE_URL);
				list.add(marquee);
			}
			marqueeFactory.setData(list);
			marqueeView.setMarqueeFactory(marqueeFactory);
			// A single entry, such as the fallback, stays static.
			if (list.size() > 1)
				marqueeView.startFlipping();
		} catch (Exception e) {
			// marqueeView is already assigned by this point, so if setup fails after that, the
			// next bind of the same view returns early and setup is not retried.
			Logger.e(e, "");
		}
	}

	@Override
	protected void onBindViewHolderWithOffset(BaseHolder holder, int position, int offsetTotal) {
		super.onBindViewHolderWithOffset(holder, position, offsetTotal);
	}

	@Override
	public int getItemViewType(int position) {
		return 110;
	}
}
