/*
 * Shows a list of items in a dialog, with an optional title bar above it. The constructors copy
 * the items into mContents, and init prepares a slide-in animation for the rows. onCreateView
 * builds the title and the ListView; setUiBeforShow then styles them and installs the adapter and
 * the row click handler. textOf turns an item into text for both the adapter and the text click
 * callback, so a row and its reported text come from the same call. Setters only store values,
 * which reach the views in setUiBeforShow.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemDataClickL;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

/**
 * A titled list of choices. Items are strings, or data of any type shown through an
 * OnGetContentListener; a tap on a row closes the dialog and reports the row's text (and its data
 * to an OnOperItemDataClickL).
 */
public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private ListView mLv;
    private TextView mTvTitle;
    private LinearLayout mLlContainer;

    private String mTitle = "提示";
    private int mTitleBgColor = Color.parseColor("#303030");
    private int mTitleTextColor = Color.parseColor("#ffffff");
    private float mTitleTextSize = 16.5f;
    private boolean mShowTitle = true;
    private int mLvBgColor = Color.parseColor("#ffffff");
    /** in dp */
    private float mCornerRadius = 5;
    private int mDividerColor = Color.parseColor("#DDDDDD");
    private int mItemPressColor = Color.parseColor("#ffcccccc");
    private int mItemTextColor = Color.parseColor("#303030");
    private float mItemTextSize = 15;
    private LayoutAnimationController mLac;

    /**
     * Holds its own copy of the item references made at construction, so adding or removing items
     * in the caller's array or list does not reach the dialog. Row positions index this list.
     */
    private final List<Object> mContents = new ArrayList<>();
    private OnGetContentListener mContentListener;
    private OnOperItemClickL mOnOperItemClickL;
    private OnOperItemDataClickL mOnOperItemDataClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        // A null array throws NullPointerException here, before init runs.
        for (String item : items) {
            mContents.add(item);
        }
        init();
    }

    public NormalListDialog(Context context, List<?> items) {
        this(context, items, null);
    }

    public NormalListDialog(Context context, List<?> items, OnGetContentListener contentListener) {
        super(context);
        mContents.addAll(items);
        // The listener is optional; when it is null, textOf falls back to toString.
        mContentListener = contentListener;
        init();
    }

    private void init() {
        widthScale(0.8f);
        // Each row starts six times its own height below its place and slides up over 550 ms. With
        // delay 0.12, each row starts 0.12 × 550 = 66 ms after the one before it.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 6f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(550);
        mLac = new LayoutAnimationController(animation, 0.12f);
    }

    @SuppressWarnings("unchecked")
    private String textOf(Object item) {
        // The listener is used raw, so every item is passed to it whatever its type parameter.
        // Without a listener, a null item shows as an empty string.
        if (mContentListener != null) {
            return mContentListener.getContent(item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    public View onCreateView() {
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(mContext);
        mTvTitle.setSingleLine(true);
        mTvTitle.setPadding(dp2px(18), dp2px(10), 0, dp2px(10));
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mLv = new ListView(mContext);
        // The transparent cache hint, the zero fading edge and the transparent selector leave
        // pressed styling to each row's own background from listItemSelector.
        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setFadingEdgeLength(0);
        mLv.setVerticalScrollBarEnabled(false);
        mLv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mLlContainer.addView(mLv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(mCornerRadius);
        // The title array sets its first four values to the radius, and the list's array sets its
        // last four, so the two backgrounds fit together; with the title hidden, the list takes
        // all eight.
        mTvTitle.setBackground(CornerUtils.cornerDrawable(mTitleBgColor, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}));
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(1);
        mLv.setBackground(CornerUtils.cornerDrawable(mLvBgColor, mShowTitle
                ? new float[]{0, 0, 0, 0, radius, radius, radius, radius}
                : new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));
        mLv.setAdapter(new ListDialogAdapter());
        // The dialog is dismissed first. Then the text callback gets textOf(item) and the data
        // callback gets the raw item; if both are set, both run, text first.
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            Object item = mContents.get(position);
            if (mOnOperItemClickL != null) {
                mOnOperItemClickL.onOperItemClick(parent, view, position, id, textOf(item));
            }
            if (mOnOperItemDataClickL != null) {
                mOnOperItemDataClickL.onOperItemDataClick(parent, view, position, id, item);
            }
        });
        // Uses whichever controller setLayoutAnimation last stored, by default the slide-in built
        // in init.
        mLv.setLayoutAnimation(mLac);
    }

    private class ListDialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mContents.size();
        }

        @Override
        public Object getItem(int position) {
            return mContents.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, and the click handler receives it as id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps the previous row's settings, so every property is set again
            // below, not only the text.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(dp2px(18), dp2px(12), dp2px(18), dp2px(12));
            tv.setTextColor(mItemTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
            tv.setText(textOf(mContents.get(position)));
            // The last-row flag is true only at position size - 1, for example position 4 of five
            // items.
            tv.setBackground(CornerUtils.listItemSelector(dp2px(mCornerRadius), 0, mItemPressColor,
                    position == mContents.size() - 1));
            return tv;
        }
    }

    public NormalListDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog setTitleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return this;
    }

    /**
     * Also decides which corners the list background rounds in setUiBeforShow.
     */
    public NormalListDialog setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
        return this;
    }

    public NormalListDialog setBackgroundColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        return this;
    }

    public NormalListDialog setItemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        return this;
    }

    public NormalListDialog setLayoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }

    public NormalListDialog setOnItemClickListener(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
        return this;
    }

    public NormalListDialog setOnItemDataClickListener(OnOperItemDataClickL onOperItemDataClickL) {
        mOnOperItemDataClickL = onOperItemDataClickL;
        return this;
    }

    /** The text a row shows for its data. */
    public interface OnGetContentListener<T> {
        /**
         * Called for every row as the adapter draws it and for every click passed to the text
         * callback.
         */
        String getContent(T data);
    }
}
