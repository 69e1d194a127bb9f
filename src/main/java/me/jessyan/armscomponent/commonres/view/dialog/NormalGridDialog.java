/*
 * Builds a bottom-anchored dialog that shows an optional title bar above a nine-column grid of
 * text cells, using BaseDialog's onCreateView and setUiBeforShow hooks. Entries come from a list
 * of DialogMenuItem, from a string array, or from a caller's own BaseAdapter. Chained setters
 * store styling in fields, and setUiBeforShow applies them to the views that onCreateView built,
 * so setters only take effect if called before that styling runs. A tap dismisses the dialog and
 * then reports the position and the matching entry name to the OnOperItemClickL listener. Cells
 * slide in through a staggered layout animation.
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
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.entity.DialogMenuItem;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;
import me.jessyan.armscomponent.commonres.view.dialog.utils.CornerUtils;

public class NormalGridDialog extends BaseDialog<NormalGridDialog> {

    /**
     * Radius in dp. Every use passes it through dp2px: the title's corners, the grid's corners and
     * each cell.
     */
    private float cornerRadius = 5;

    private int backgroundColor = Color.parseColor("#303030");
    private String title = "提示";
    private int titleColor = Color.parseColor("#ffffff");
    /**
     * Title and item text sizes are in sp and are applied with COMPLEX_UNIT_SP.
     */
    private float titleSize = 16.5f;

    private int gridBackgroundColor = Color.parseColor("#cccccc");
    private int itemBackgroundColor = Color.parseColor("#ffffff");
    private int itemStrokeColor = Color.parseColor("#85D3EF");
    private int itemTextColor = Color.parseColor("#303030");
    private float itemTextSize = 15f;

    private TextView titleView;
    private GridView gridView;

    private boolean showTitle = true;

    /**
     * Both the default adapter and the click callback read this list. It stays empty when the
     * dialog is built from a BaseAdapter, so clicks then report a null name.
     */
    private ArrayList<DialogMenuItem> menuItems = new ArrayList<DialogMenuItem>();

    private OnOperItemClickL itemClickListener;

    private LayoutAnimationController layoutAnimation;
    private BaseAdapter adapter;

    public NormalGridDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        // Items are added into the dialog's own list, so later adds or removes on the caller's
        // list do not change the menu.
        this.menuItems.addAll(items);
        init();
    }

    public NormalGridDialog(Context context, String[] sss) {
        super(context);
        // Replaces the initial list; each string becomes an entry with 0 as its first argument.
        menuItems = new ArrayList<DialogMenuItem>();
        for (String item : sss) {
            menuItems.add(new DialogMenuItem(0, item));
        }
        init();
    }

    public NormalGridDialog(Context context, BaseAdapter adapter) {
        super(context);
        // A supplied adapter is used in place of GridMenuAdapter, and menuItems stays empty.
        this.adapter = adapter;
        init();
    }

    private void init() {
        widthScale(1.0f);
        // Starts each cell two of its own widths to the right and slides it into place. The 0.12
        // delay staggers the children by 0.12 × 550 = 66 ms each.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(550);
        layoutAnimation = new LayoutAnimationController(animation, 0.12f);
        layoutAnimation.setInterpolator(new DecelerateInterpolator());
    }

    public NormalGridDialog setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalGridDialog setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public NormalGridDialog setItemStrokeColor(int itemStrokeColor) {
        this.itemStrokeColor = itemStrokeColor;
        return this;
    }

    @Override
    public View onCreateView() {
        // Both the content holder and the window use bottom gravity, so the dialog sits at the
        // bottom edge of the screen.
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout ll_popup = new LinearLayout(mContext);
        ll_popup.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(mContext);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setSingleLine(true);
        titleView.setPadding(dp2px(18), dp2px(10), 0,
                dp2px(10));
        ll_popup.addView(titleView);

        gridView = new GridView(mContext);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Nine equal columns are stretched across the width with 5dp gaps. The transparent
        // selector and cache hint hide the default selection highlight.
        gridView.setNumColumns(9);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(dp2px(5));
        gridView.setHorizontalSpacing(dp2px(5));
        gridView.setCacheColorHint(Color.TRANSPARENT);
        gridView.setFadingEdgeLength(0);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        ll_popup.addView(gridView);

        return ll_popup;
    }

    public NormalGridDialog setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        return this;
    }

    public NormalGridDialog setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    public NormalGridDialog setLayoutAnimation(LayoutAnimationController layoutAnimation) {
        this.layoutAnimation = layoutAnimation;
        return this;
    }

    public NormalGridDialog setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        // Needs titleView and gridView from onCreateView. The title gets the radius in the first
        // four array values and the grid gets it in the last four, so the two backgrounds round
        // opposite corners. Without a title, the grid gets roundedDrawable with the radius on
        // every corner.
        titleView.setBackgroundDrawable(CornerUtils.cornerDrawable(backgroundColor, new float[]{dp2px(cornerRadius),
                dp2px(cornerRadius), dp2px(cornerRadius), dp2px(cornerRadius), 0, 0, 0, 0}));

        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        titleView.setTextColor(titleColor);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        gridView.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
        if (showTitle) {
            gridView.setBackgroundDrawable(CornerUtils.cornerDrawable(gridBackgroundColor,
                    new float[]{0, 0, 0, 0, dp2px(cornerRadius),
                            dp2px(cornerRadius), dp2px(cornerRadius), dp2px(cornerRadius)}));
        } else {
            gridView.setBackgroundDrawable(CornerUtils.roundedDrawable(gridBackgroundColor, dp2px(cornerRadius)));
        }

        // The default adapter is created here, so menuItems must be filled before the dialog is
        // shown.
        if (adapter == null) {
            adapter = new GridMenuAdapter();
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss runs before the callback, so the listener is called on a dialog that is
                // already closing.
                dismiss();
                if (itemClickListener != null) {
                    // The name passed to the listener comes from menuItems at the clicked
                    // position, or is null when menuItems has no entry there.
                    itemClickListener.onOperItemClick(parent, view, position, id,
                            position < menuItems.size() ? menuItems.get(position).name : null);
                }
            }
        });
        // Uses the animation built in init unless setLayoutAnimation replaced it.
        gridView.setLayoutAnimation(layoutAnimation);
    }

    /**
     * Default cell builder over menuItems. Each entry gets one centred, single-line TextView
     * inside a LinearLayout, whose background comes from CornerUtils.cornerSelector with the item
     * background and stroke colours.
     */
    class GridMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; names reach callers only through the click listener.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id passed to the click listener.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView txtView;
            DialogMenuItem item = menuItems.get(position);

            // A fresh layout is built on every call without using convertView, so no view state
            // carries over between cells.
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);

            txtView = new TextView(mContext);
            txtView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            txtView.setSingleLine(true);
            txtView.setTextColor(itemTextColor);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);

            layout.addView(txtView);
            layout.setBackgroundDrawable(CornerUtils.cornerSelector(dp2px(cornerRadius), itemBackgroundColor, itemStrokeColor));
            layout.setPadding(0, dp2px(10), 0, dp2px(10));

            txtView.setText(item.name);
            return layout;
        }
    }

    /**
     * Called after every tap; when it is null, a tap only dismisses the dialog.
     */
    public NormalGridDialog setOnItemClickListener(OnOperItemClickL itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public NormalGridDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NormalGridDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public NormalGridDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * In sp; the value is stored here and applied in setUiBeforShow.
     */
    public NormalGridDialog setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }
}
