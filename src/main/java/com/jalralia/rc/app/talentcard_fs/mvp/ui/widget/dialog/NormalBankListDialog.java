/*
 * Builds a selection dialog of bank cards that sits at the bottom of the screen. A title bar with
 * a centred title and a right-aligned cancel text sits above a ListView. The constructors either
 * fill mContents or take the caller's adapter, and init() prepares a slide-in animation for the
 * rows. The chained setters only store values. onCreateView() builds the view tree, and
 * setUiBeforShow() then applies the stored text, colours, sizes and listeners to those views, so
 * it depends on them existing. The inner ListDialogAdapter draws one row per DialogMenuBankItem
 * and marks the row whose index equals mSelect. Tapping cancel or a row dismisses the dialog
 * before OnOpenBankItemClickL is told.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.app.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.entity.DialogMenuBankItem;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

public class NormalBankListDialog extends BaseDialog<NormalBankListDialog> {

    /**
     * Rows drawn by the built-in adapter, and the source of the bank name passed to the item-click
     * callback. It stays empty when the adapter constructor is used.
     */
    private ArrayList<DialogMenuBankItem> mContents = new ArrayList<DialogMenuBankItem>();
    private ListView mLv;
    private BaseAdapter mAdapter;
    /**
     * Given in dp and converted with dp2px where it is used. The default 0 gives square corners on
     * the list background and on every row.
     */
    private float mCornerRadius = 0;
    private int mTitleBgColor = Color.parseColor("#303030");
    private String mTitle = "提示";
    private int mTitleTextColor = Color.parseColor("#ffffff");
    /**
     * Applied in sp through TypedValue.COMPLEX_UNIT_SP, like the other text sizes here.
     */
    private float mTitleTextSize = 18;
    private String mCancel = "取消";
    private int mCancelTextColor = Color.parseColor("#ffffff");
    private float mCancelTextSize = 16;
    private int mLvBgColor = Color.parseColor("#ffffff");
    private int mDividerColor = 0xffcccccc;
    /**
     * Given in dp and converted with dp2px in setUiBeforShow.
     */
    private float mDividerHeight = 0.8f;
    private int mItemPressColor = Color.parseColor("#ffcccccc");
    private int mItemMainTextColor = Color.parseColor("#303030");
    private int mItemSecondTextColor = Color.parseColor("#999999");
    private float mItemMainTextSize = 16;
    private float mItemSecondTextSize = 14;
    /**
     * These four hold pixels already converted by setItemExtraPadding. Each row adds them to its
     * fixed 10 dp padding.
     */
    private int mItemExtraLeft;
    private int mItemExtraTop;
    private int mItemExtraRight;
    private int mItemExtraBottom;
    private OnOpenBankItemClickL mOnOpenBankItemClickL;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private LayoutAnimationController mLac;
    /**
     * Compared with each row position in getView. Only the three-argument constructor sets it, so
     * in every other case it stays 0 and the first row is the one that matches.
     */
    private int mSelect;   //选中的Item索引
    /**
     * When this is 0 (the default), the selection icon is hidden on every row.
     */
    private int mIvSelect; //选中控件的图片资源

    /**
     * Callback for the two exits. Both methods run after the dialog has already been dismissed.
     */
    public interface OnOpenBankItemClickL {
        void onOpenBankCancleClick();

        void onOpenBankItemClick(AdapterView<?> parent, View view, int position, long id, String item);
    }

    /**
     * The caller's adapter draws the rows, so mContents stays empty, mSelect and mIvSelect are
     * never read, and a row click reports a null bank name.
     */
    public NormalBankListDialog(Context context, BaseAdapter adapter) {
        super(context);
        mAdapter = adapter;
        init();
    }

    /**
     * A null array throws NullPointerException in the loop. No selection index is set here, so it
     * stays 0.
     */
    public NormalBankListDialog(Context context, String[] items) {
        super(context);
        mContents = new ArrayList<DialogMenuBankItem>();
        for (String s : items) {
            DialogMenuBankItem dialogMenuBankItem = new DialogMenuBankItem("", s);
            mContents.add(dialogMenuBankItem);
        }
        init();
    }

    /**
     * The items are copied into a new list, so later changes to the caller's list do not change
     * the rows. A null list throws. An index that matches no position leaves every row unmarked.
     */
    public NormalBankListDialog(Context context, List<DialogMenuBankItem> items, int select) {
        super(context);
        mContents = new ArrayList<DialogMenuBankItem>();
        mContents.addAll(items);
        mSelect = select;
        init();
    }

    /**
     * Full width via widthScale(1f). Each row starts two of its own widths to the right and slides
     * to its place over 550 ms, slowing as it arrives.
     */
    private void init() {
        widthScale(1f);
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2f
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0
        );
        ta.setInterpolator(new DecelerateInterpolator());// 设置变化率
        ta.setDuration(550);//ListView中的item启动动画的时间
        // The delay is a fraction of the row animation's length, so each row starts 0.12 × 550 =
        // 66 ms after the one above it.
        mLac = new LayoutAnimationController(ta, 0.12f);
        mLac.setInterpolator(new DecelerateInterpolator());// 设置变化率
    }



    /**
     * This radius is used for the list background and for each row's pressed-state background.
     */
    public NormalBankListDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;

    }

    public NormalBankListDialog titleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return this;

    }

    public NormalBankListDialog itemSecondTextColor(int itemSecondTextColor) {
        mItemSecondTextColor = itemSecondTextColor;
        return this;
    }

    /**
     * 设置整个选项的额外补白,单位dp
     */
    public NormalBankListDialog setItemExtraPadding(int l, int t, int r, int b) {
        mItemExtraLeft = dp2px(l);
        mItemExtraTop = dp2px(t);
        mItemExtraRight = dp2px(r);
        mItemExtraBottom = dp2px(b);
        return this;
    }

    public NormalBankListDialog itemSecondTextSize(float itemSecondTextSize) {
        mItemSecondTextSize = itemSecondTextSize;
        return this;
    }

    public NormalBankListDialog setOnOpenBankItemClickL(OnOpenBankItemClickL onOpenBankItemClickL) {
        mOnOpenBankItemClickL = onOpenBankItemClickL;
        return this;
    }

    public NormalBankListDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Stores the drawable resource for the selection mark, not a row index; the index comes only
     * from the three-argument constructor.
     */
    public NormalBankListDialog select(int ivSelect) {
        mIvSelect = ivSelect;
        return this;
    }

    public NormalBankListDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    public NormalBankListDialog titleTextSize_SP(float titleTextSize_SP) {
        mTitleTextSize = titleTextSize_SP;
        return this;
    }

    public NormalBankListDialog cancel(String cancel) {
        mCancel = cancel;
        return this;
    }

    public NormalBankListDialog cancelTextColor(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
        return this;
    }

    public NormalBankListDialog cancelTextSize_SP(float cancelTextSize_SP) {
        mCancelTextSize = cancelTextSize_SP;
        return this;
    }

    public NormalBankListDialog lvBgColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        return this;
    }

    public NormalBankListDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /**
     * Value in dp.
     */
    public NormalBankListDialog dividerHeight(float dividerHeight) {
        mDividerHeight = dividerHeight;
        return this;
    }

    public NormalBankListDialog itemPressColor(int itemPressColor) {
        mItemPressColor = itemPressColor;
        return this;
    }

    public NormalBankListDialog itemMainTextColor(int itemMainTextColor) {
        mItemMainTextColor = itemMainTextColor;
        return this;
    }

    public NormalBankListDialog itemMainTextSize(float itemMainTextSize) {
        mItemMainTextSize = itemMainTextSize;
        return this;
    }

    /**
     * Replaces the slide-in controller built by init(). It must be called before setUiBeforShow
     * reads mLac.
     */
    public NormalBankListDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }

    @Override
    public View onCreateView() {
        // Setting bottom gravity on both the top container and the window keeps the panel at the
        // bottom of the screen.
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT));
        ll.setBackgroundColor(Color.parseColor("#ffffff"));
        ll.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout rlTop = new RelativeLayout(mContext);
        // A radius of 0 gives the title bar square corners, whatever mCornerRadius is.
        rlTop.setBackgroundDrawable(CornerUtils.cornerDrawable(mTitleBgColor, 0));
        mTvTitle = new TextView(mContext);
        RelativeLayout.LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvTitle.setLayoutParams(tvTitleParams);
        mTvTitle.setSingleLine(true);
        mTvTitle.setPadding(0, dp2px(10), 0, dp2px(10));

        mTvCancel = new TextView(mContext);
        RelativeLayout.LayoutParams tvCancelParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The cancel text is pinned to the right and the title is centred, both in the same
        // RelativeLayout.
        tvCancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvCancel.setLayoutParams(tvCancelParams);
        mTvCancel.setSingleLine(true);
        mTvCancel.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));


        rlTop.addView(mTvTitle);
        rlTop.addView(mTvCancel);

        ll.addView(rlTop);

        mLv = new ListView(mContext);
        mLv.setLayoutParams(new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT));
        // A transparent cache hint and selector turn off the ListView's own highlight, so pressed
        // feedback comes only from each row's background.
        mLv.setCacheColorHint(0x00000000);
        mLv.setFadingEdgeLength(0);
        mLv.setVerticalScrollBarEnabled(false);
        mLv.setSelector(new ColorDrawable(0x00000000));

        ll.addView(mLv);

        return ll;
    }

    @Override
    public void setUiBeforShow() {
        // Converted once and used only for the list background.
        final float cr = dp2px(mCornerRadius);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setTextColor(mTitleTextColor);

        mTvCancel.setText(mCancel);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCancelTextSize);
        mTvCancel.setTextColor(mCancelTextColor);
        // Dismisses first and then calls the cancel callback, if one is set.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnOpenBankItemClickL != null) {
                    mOnOpenBankItemClickL.onOpenBankCancleClick();
                }
            }
        });

        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(dp2px(mDividerHeight));
        mLv.setFooterDividersEnabled(true);
        mLv.setBackgroundDrawable(CornerUtils.cornerDrawable(mLvBgColor,
                cr));
        // The built-in adapter is created only when none was supplied. It reads mContents live, so
        // it shows whatever the list holds.
        if (mAdapter == null) {
            mAdapter = new ListDialogAdapter();
        }
        mLv.setAdapter(mAdapter);
        // Dismisses before the callback and passes the bank name of mContents at the clicked
        // position, or null when mContents has no entry there (custom adapter).
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnOpenBankItemClickL != null) {
                    mOnOpenBankItemClickL.onOpenBankItemClick(parent, view, position, id,
                            position < mContents.size() ? mContents.get(position).bankName : null);
                }
            }
        });
        // Attached after the adapter so the rows animate when they are first laid out.
        mLv.setLayoutAnimation(mLac);
    }

    /**
     * Builds a fresh row every time and ignores convertView, so nothing from a recycled row
     * carries over.
     */
    class ListDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mContents.size();
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id that is passed to the click callback.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogMenuBankItem item = mContents.get(position);

            LinearLayout ll = new LinearLayout(mContext);
            ll.setLayoutParams(new AbsListView.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            // Row layout from left to right: a 42 dp logo, a text column, and a 24 dp selection
            // icon.
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);

            //左侧银行Logo
            ImageView ivLog = new ImageView(mContext);
            LinearLayout.LayoutParams ivLogParams = new LinearLayout.LayoutParams(
                    dp2px(42), dp2px(42));
            ivLogParams.setMargins(0, 0, dp2px(10), 0);
            ivLog.setLayoutParams(ivLogParams);
            ivLog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            LinearLayout lyContext = new LinearLayout(mContext);
            // Weight 1 lets the text column take the space between the logo and the selection
            // icon.
            lyContext.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            ));
            lyContext.setOrientation(LinearLayout.VERTICAL);

            LinearLayout llStart = new LinearLayout(mContext);
            llStart.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            llStart.setOrientation(LinearLayout.HORIZONTAL);
            llStart.setGravity(Gravity.CENTER_VERTICAL);

            TextView tvMain = new TextView(mContext);
            tvMain.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            tvMain.setSingleLine(true);
            tvMain.setTextColor(mItemMainTextColor);
            tvMain.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemMainTextSize);


            TextView tvSecondary = new TextView(mContext);
            LinearLayout.LayoutParams tvSecondaryParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            // The secondary text sits beside the main name, 2 dp away.
            tvSecondaryParams.setMargins(dp2px(2), 0, 0, 0);
            tvSecondary.setLayoutParams(tvSecondaryParams);
            tvSecondary.setSingleLine(true);
            tvSecondary.setTextColor(mItemSecondTextColor);
            tvSecondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemSecondTextSize);
            llStart.addView(tvMain);
            llStart.addView(tvSecondary);

            TextView tvThird = new TextView(mContext);
            LinearLayout.LayoutParams tvThirdParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            tvThirdParams.setMargins(0, dp2px(8), 0, 0);
            tvThird.setLayoutParams(tvThirdParams);
            tvThird.setSingleLine(true);
            tvThird.setTextColor(mItemSecondTextColor);
            tvThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemSecondTextSize);

            lyContext.addView(llStart);
            lyContext.addView(tvThird);

            ImageView ivSelect = new ImageView(mContext);
            LinearLayout.LayoutParams ivSelectParams = new LinearLayout.LayoutParams(
                    dp2px(24), dp2px(24));
            ivSelectParams.setMargins(dp2px(10), 0, 0, 0);
            ivSelect.setLayoutParams(ivSelectParams);
            ivLog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


            ll.addView(ivLog);
            ll.addView(lyContext);
            ll.addView(ivSelect);

            // The last argument is true only for the final row. With three items, only position 2
            // gets true.
            ll.setBackgroundDrawable(
                    CornerUtils.listItemSelector(
                            dp2px(mCornerRadius)
                            , 0
                            , mItemPressColor
                            , position == mContents.size() - 1
                    ));

            // For example, with no extra padding each side is dp2px(10). setItemExtraPadding adds
            // its pixel values on top.
            ll.setPadding(dp2px(10) + mItemExtraLeft
                    , dp2px(10) + mItemExtraTop
                    , dp2px(10) + mItemExtraRight
                    , dp2px(10) + mItemExtraBottom);

            //左侧银行LOGO
            ImageLoadUtils.imageLoad(mContext, item.bankLogo, ivLog);

            tvMain.setText(item.bankName);
            tvSecondary.setText(item.colorNumber);
            tvThird.setText(item.cardNumber);

            //选中状态的处理
            if (mSelect == position) {
                // Only the row equal to mSelect gets the icon. Every other row is set to resource
                // 0, which draws nothing.
                ivSelect.setImageResource(mIvSelect);
            }else{
                ivSelect.setImageResource(0);
            }

            // The secondary text is hidden when it is null or empty. The logo is hidden only when
            // it is exactly "", so a null value leaves it visible.
            tvSecondary.setVisibility(TextUtils.isEmpty(item.colorNumber) ? View.GONE : View.VISIBLE);
            ivLog.setVisibility("".equals(item.bankLogo) ? View.GONE : View.VISIBLE);
            // With a non-zero icon resource, every row keeps the 24 dp icon space, even rows
            // showing no image.
            ivSelect.setVisibility((mIvSelect == 0) ? View.GONE : View.VISIBLE);



            return ll;
        }
    }
}
