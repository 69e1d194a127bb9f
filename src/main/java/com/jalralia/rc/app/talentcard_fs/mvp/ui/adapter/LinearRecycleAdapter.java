/*
 * Binds a list of level-up cards, each with an icon, an optional background, the current and next
 * level with their benefit texts, and two ring progress bars. setLevelContents copies in a new
 * list, sends the DESTORY lifecycle event that the ring timers are bound to, and rebinds every
 * row. For a card with at least two entries, binding uses AlgorithmUtils to compute
 * discountProgress from the two entries, choosing the formula by the card's discount type. RxJava
 * interval timers then animate the left ring toward that value and the right ring toward 100. Each
 * holder keeps its running timers in its own CompositeDisposable, and the next bind of that holder
 * clears it first.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.AlgorithmUtils;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.LevelUp;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.RxRoundProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.PreferenceUtils;

public class LinearRecycleAdapter extends RecyclerView.Adapter<LinearRecycleAdapter.MyViewHolder>{
    private LayoutHelper layoutHelper;
    private LayoutInflater inflater;
    private RxRoundProgressBar progressBar;
    private  ProgressHandler progressHandler = new ProgressHandler(this);
    /**
     * The adapter's own copy of the cards: setLevelContents clears and refills it rather than
     * keeping the caller's list, and getItemCount reads its size.
     */
    private List<LevelUp.LevelContent> levelContents = new ArrayList<>();
    private float minProgress =0;
    private float maxProgress =0;
    /**
     * Shared by all rows and overwritten by every bind of a card with two or more entries, so each
     * left-ring animation captures its own end value in leftTarget before a later bind can change
     * it.
     */
    private float discountProgress =0;
    private int progressCounter = 0;
    private String adapterType;
    /**
     * Static, so one flag serves every instance. The first bind that reaches the progress step
     * while it is true shows the final values at once and resets it, so with several cards only
     * that first card skips its animation.
     */
    public static boolean skipAnimation = false;

    public Context context;

    public LinearRecycleAdapter(Context context, LayoutHelper layoutHelper, String adapterType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
        this.adapterType = adapterType;
    }

    private void stepProgress() {
        progressBar.setProgress(progressCounter);
        progressCounter++;
    }

        /**
         * Every row reports the same type, so all cards share one pool of holders built by
         * onCreateViewHolder.
         */
        @Override
    public int getItemViewType(int position) {
            return 4;
        }

    /**
     * Any exception thrown while binding, including one from an unparsable colour value, is caught
     * at the end and only logged, leaving the row as it was set up to that point.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try{
            // clear disposes the timers from this holder's previous bind, so a recycled holder
            // stops getting ticks from another card's animation that would overwrite the new
            // progress.
            holder.timers.clear();
            // Icon and background load for any card. The level and benefit texts are set only when
            // the card has at least two entries; otherwise they are cleared.
            if (levelContents.size() >0){
                Glide.with(context).load(levelContents.get(position).getPrivilegeIcon()).into(holder.centerIcon);
                // A null or empty background clears whatever image the recycled view last showed.
                if (levelContents.get(position).getBackground()!=null&& !"".equals(levelContents.get(position).getBackground())){
                    Glide.with(context).load(levelContents.get(position).getBackground()).into(holder.levelBgImage);
                }else{
                    Glide.with(context).clear(holder.levelBgImage);
                }
                if (levelContents.get(position).getList().size() >1){
                    holder.recentLevelText.setText("Lv"+levelContents.get(position).getList().get(0).getLevel());
                    holder.nextLevelText.setText("Lv"+levelContents.get(position).getList().get(1).getLevel());

                    holder.recentBenefitTitle.setText(levelContents.get(position).getList().get(0).getPrivilegeName());
                    holder.recentBenefitText.setText(levelContents.get(position).getList().get(0).getDiscountParam());

                    holder.nextBenefitTitle.setText(levelContents.get(position).getList().get(1).getPrivilegeName());
                    holder.nextBenefitText.setText(levelContents.get(position).getList().get(1).getDiscountParam());

                }else{
                    holder.recentLevelText.setText("");
                    holder.nextLevelText.setText("");
                    holder.recentBenefitTitle.setText("");
                    holder.recentBenefitText.setText("");
                    holder.nextBenefitTitle.setText("");
                    holder.nextBenefitText.setText("");
                }
            }
            // The rings need both a current and a next entry; cards with fewer fall through to the
            // fixed 0 and 100 at the end.
            if (levelContents.size() >0&&levelContents.get(position).getList().size() >1){
                // Both discountParam1 values feed the discount and direct-reduction formulas; the
                // days type uses only the current one, together with the VIP level from
                // preferences.
                String recent =levelContents.get(position).getList().get(0).getDiscountParam1();
                String counter =  levelContents.get(position).getList().get(1).getDiscountParam1();
                // A type outside 1 to 4 matches no branch and leaves discountProgress at the value
                // from the previous bind.
                if (levelContents.get(position).getDiscountType()==1){//折扣
                    discountProgress= AlgorithmUtils.INSTANCE.discountFormat(recent,counter);
                }else if (levelContents.get(position).getDiscountType()==2){//直减
                    discountProgress= AlgorithmUtils.INSTANCE.numberFormat(recent,counter);
                }else if (levelContents.get(position).getDiscountType()==3){//无
                    discountProgress= 0;
                }else if (levelContents.get(position).getDiscountType()==4){//天数
                    discountProgress= AlgorithmUtils.INSTANCE.dateFormat(recent,PreferenceUtils.getVipLevel2());
                }
                // The card's colour value is used when it is non-empty, otherwise the default
                // colour; Color.parseColor throws on a malformed string, which ends the bind in
                // the catch below.
                holder.leftProgressBar.setProgressColor(Color.parseColor(!TextUtils.isEmpty(levelContents.get(position).getColourValue())?levelContents.get(position).getColourValue(): "#0484ca"));
                holder.rightProgressBar.setProgressColor(Color.parseColor(!TextUtils.isEmpty(levelContents.get(position).getColourValue())?levelContents.get(position).getColourValue(): "#0484ca"));
                // Both rings restart from zero so a recycled holder does not briefly show the
                // previous card's progress before the animation begins.
                holder.leftProgressBar.setProgress(0);
                holder.rightProgressBar.setProgress(0);

                if (skipAnimation){
                    skipAnimation = false;
                    holder.leftProgressBar.setProgress(discountProgress);
                    holder.rightProgressBar.setProgress(100);
                }else{
                    // One-element arrays give the anonymous observers counters they can change,
                    // since captured locals must be effectively final; each bind gets fresh
                    // counters starting at 0.
                    final int[] count2 = {0};
                    final int[] count1 = {0};
                    final float leftTarget = discountProgress;

                    // Right ring: 50 ticks 10 ms apart, each adding 2, so it reaches exactly 100
                    // after about half a second. observeOn moves the updates to the main thread,
                    // because interval emits on a background scheduler.
                    Observable.interval(10, TimeUnit.MILLISECONDS)
                            .take(50).compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Adding the disposable here lets the next bind's clear stop
                                    // this animation.
                                    holder.timers.add(d);
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    count1[0] = count1[0] +2;
                                    Log.e("a","onNext:right "+count1[0]);
                                    holder.rightProgressBar.setProgress(count1[0]);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                    // Left ring: the cast applies before the division, so 75.6 becomes 75 / 2 = 37
                    // ticks reaching 74, and completion then sets the exact progress.
                    // A negative progress makes take throw, which the outer catch logs.
                    Observable.interval(10, TimeUnit.MILLISECONDS)
                            .take((long)discountProgress/2)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindUntilEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY))
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    holder.timers.add(d);
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    count2[0] = count2[0] +2;
                                    Log.e("a","onNext:left "+count2[0]);
                                    holder.leftProgressBar.setProgress(count2[0]);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    // Completion sets the exact target, which covers the part the
                                    // even steps miss, such as 75.6 after the ticks stop at 74.
                                    // For a target below 2, (long)1.5 / 2 is 0, so no tick runs
                                    // and this call alone sets the value.
                                    holder.leftProgressBar.setProgress(leftTarget);
                                }
                            });

                }

            }else{
                // Cards with fewer than two entries show an empty left ring and a full right ring
                // without animation.
                holder.leftProgressBar.setProgress(0);
                holder.rightProgressBar.setProgress(100);
            }


        }catch (Exception e){
            Logger.e(e,"");
        }
    }

    /**
     * Inflates with the parent but without attaching, so the item gets the RecyclerView's layout
     * params.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_levelup,parent,false));
    }
    /**
     * Rebinds every row when there is content, which restarts the ring animations unless
     * skipAnimation is set.
     */
    public void refresh(){
        if (levelContents.size() >0)
            notifyDataSetChanged();
    }
    /**
     * Sends the DESTORY event that both ring timers are composed with through bindUntilEvent, and
     * only then lets notifyDataSetChanged rebind every row against the new list.
     */
    public void setLevelContents(List<LevelUp.LevelContent> levelContents) {
        this.levelContents.clear();
        this.levelContents.addAll(levelContents);
        RxLifecycleUtils.sendLifeCycleEvent(RxLifecycleUtils.ActivityLifeCycleEvent.DESTORY);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return levelContents.size();
    }

    /**
     * Looks up the card's views once per inflated row; its timers container is created with the
     * holder and lives as long as it does.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{


        ImageView centerIcon;
        ImageView levelBgImage;

        RxRoundProgressBar leftProgressBar;
        RxRoundProgressBar rightProgressBar;
        /**
         * Holds the interval subscriptions of the current bind. It is cleared rather than
         * disposed, so the same container keeps accepting new timers on later binds.
         */
        final CompositeDisposable timers = new CompositeDisposable();

        TextView recentLevelText;
        TextView nextLevelText;
        TextView recentBenefitText;
        TextView nextBenefitText;
        TextView recentBenefitTitle;
        TextView nextBenefitTitle;
        RelativeLayout levelBgLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            levelBgImage = itemView. findViewById(R.id.level_bg_iv);
            levelBgLayout =   itemView.findViewById(R.id.level_bg_rl);
            centerIcon = itemView.findViewById(R.id.icon_center);

            leftProgressBar = itemView.findViewById(R.id.left_pb);
            rightProgressBar = itemView.findViewById(R.id.right_pb);

            recentLevelText = itemView.findViewById(R.id.content_recentLv_tv);
            nextLevelText = itemView.findViewById(R.id.content_nextLevel_tv);
            recentBenefitText = itemView.findViewById(R.id.content_recentBenefit_tv);
            nextBenefitText = itemView.findViewById(R.id.content_nextBenefit_tv);

            recentBenefitTitle = itemView.findViewById(R.id.title_recentBenefit_tv);
            nextBenefitTitle = itemView.findViewById(R.id.title_nextBenefit_tv);


        }
    }


    private class ProgressThread extends Thread {
            WeakReference<LinearRecycleAdapter>adapterRef;
            RxRoundProgressBar progressBar;
            public ProgressThread(LinearRecycleAdapter adapter) {
                adapterRef = new WeakReference<>(adapter);
            }

            public void setProgressBar(RxRoundProgressBar progressBar) {
                this.progressBar = progressBar;
            }

            @Override
            public void run() {
                super.run();
                while (adapterRef != null) {
                    Message msg = progressHandler.obtainMessage();
                    msg.what = MSG_COUNTER;
                    msg.obj = progressBar;
                    progressHandler.sendMessageDelayed(msg,1000);
                }
            }
    }
    private static final int MSG_COUNTER = 0;
    private class ProgressHandler extends Handler {
        WeakReference<LinearRecycleAdapter>adapterRef;

        public ProgressHandler(LinearRecycleAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (adapterRef == null){
                return;
            }
            switch (msg.what) {
                case MSG_COUNTER:
                    if (progressCounter == 100){
                        progressCounter = 0; // 下一次进入时从零开始计数
                    }else{
                        // 更新我们的UI
                        if (adapterRef != null){
                            RxRoundProgressBar pb = (RxRoundProgressBar)msg.obj;
                            pb.setProgress(progressCounter);
                            ++progressCounter;
                        }

                    }
                    break;
                default:
                    break;
            }
        }

    }

}
