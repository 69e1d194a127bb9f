/*
 * Bottom-aligned dialog that shows a caller-supplied BaseAdapter in a ListView built in code. The
 * constructor sets its size scales, onCreateView creates the list, and setUiBeforShow attaches the
 * adapter and the item click handler. A tap closes the dialog and then reports the row to any
 * OnOperItemClickL registered through the chainable setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;
import me.jessyan.armscomponent.commonres.view.dialog.listener.OnOperItemClickL;

/**
 * ================================================
 * 列表对话框模板
 * <p/>
 * ================================================
 */
public class ImagePickerFolderListDialog extends BaseDialog<ImagePickerFolderListDialog> {
    private Context mContext;
    private ListView mLv;
    private BaseAdapter mAdapter;

    private float mCornerRadius=5;
    private OnOperItemClickL mOnOperItemClickL;


    public ImagePickerFolderListDialog(Context context, BaseAdapter adapter) {
        super(context);
        this.mContext = context;
        this.mAdapter = adapter;

        init();
    }

    private void init() {
        // Passes a width scale of 1 and a height scale of 0.6 to the base dialog's sizing methods
        // at construction.
        widthScale(1f);
        heightScale(0.6f);

    }

    /**
     * Returns null until onCreateView has built the list.
     */
    public ListView getLv() {
        return mLv;
    }

    @Override
    public View onCreateView() {
        // mLlTop is inherited from BaseDialog; bottom gravity places the content at its lower
        // edge.
        mLlTop.setGravity(Gravity.BOTTOM);


        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        // 动态设置ListView参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 28 bottom margin is 28 px whatever the screen density.
        params.setMargins(
                0,
                0,
                0,
                28);

        mLv = new ListView(mContext);
        mLv.setLayoutParams(params);

        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setFadingEdgeLength(0);

        // A transparent divider, zero divider height and a transparent selector remove separators
        // and the tap highlight, leaving row appearance to the adapter's views.
        mLv.setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        mLv.setDividerHeight(0);
        mLv.setVerticalScrollBarEnabled(false);
        mLv.setSelector(new ColorDrawable(Color.TRANSPARENT));

        ll.addView(mLv);
        return ll;
    }

    public ImagePickerFolderListDialog setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.mOnOperItemClickL = onOperItemClickL;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        dp2px(mCornerRadius);
        mLv.setAdapter(mAdapter);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal happens before the callback runs, and an empty string fills the
                // callback's last parameter.
                dismiss();

                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id,"");
                }
            }
        });


    }

}
