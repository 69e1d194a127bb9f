/*
 * Dialog that lists DialogListItem entries in a RecyclerView and lets the user pick one, then
 * confirm or cancel. The adapter reports each choice, which is kept in mItem and mPosition.
 * Confirming passes that choice to the listener set by setItemClickListener and closes the dialog;
 * cancelling only closes it. Title and button labels given to the constructors replace the
 * layout's texts when they are non-empty.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.CancelOrderListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.CustomButton;
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class CancelOrderDialog extends BaseDialog<CancelOrderDialog> {


    private Context mContext;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    //适配器
    private CancelOrderListAdapter mAdapter;
    //items中的数据
    private List<DialogListItem> mInfos;
    /**
     * Holds the last choice reported by the adapter. It stays null until the user taps an entry,
     * and each later tap overwrites it.
     */
    private DialogListItem mItem;
    private int mPosition;
    @BindView(R.id.cbtn_enter)
    CustomButton mCbtnEnter;
    @BindView(R.id.cbtn_cancel)
    CustomButton mCbtnCancel;
    private String mCancleBtnTitle;
    private String mConfirmBtnTitle;
    private String mTitle;
    // 添加点击事件的接口
    private onChooseItemListener mItemClickListener;

    public CancelOrderDialog(Context mContext, List<DialogListItem> infos) {
        super(mContext);
        this.mContext = mContext;
        this.mInfos = infos;
    }

    public CancelOrderDialog(Context mContext, List<DialogListItem> infos, String title) {
        super(mContext);
        this.mContext = mContext;
        this.mInfos = infos;
        this.mTitle = title;
    }

    public CancelOrderDialog(Context mContext, List<DialogListItem> infos, String title, String confirmBtnTitle,String cancleBtnTitle) {
        super(mContext);
        this.mContext = mContext;
        this.mInfos = infos;
        this.mTitle = title;
        this.mConfirmBtnTitle = confirmBtnTitle;
        this.mCancleBtnTitle = cancleBtnTitle;
    }

    /**
     * ButterKnife.bind looks up views in the window's decor view, so the dialog_cancel_order
     * layout must already be the content before this runs, or binding fails.
     */
    @Override
    public void setUiBeforShow() {
        //butterknife绑定
        ButterKnife.bind(this);

        // Null or empty strings, as left by the shorter constructors, keep the texts from the
        // layout.
        if(!TextUtils.isEmpty(mTitle)){
            ((TextView) findViewById(R.id.tv_dialog_title)).setText(mTitle);
        }
        if(!TextUtils.isEmpty(mConfirmBtnTitle)){
            ((TextView) findViewById(R.id.cbtn_enter)).setText(mConfirmBtnTitle);
        }
        if(!TextUtils.isEmpty(mCancleBtnTitle)){
            ((TextView) findViewById(R.id.cbtn_cancel)).setText(mCancleBtnTitle);
        }

        //实例化适配器
        mAdapter = new CancelOrderListAdapter(mInfos,mRecyclerView);
        if (mAdapter != null) {
            //通过LinearLayoutManager设置RecyclerView的LayoutManager为线性布局
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            //给RecyclerView设置适配器
            mRecyclerView.setAdapter(mAdapter);
            // The adapter callback only records the choice; nothing is sent out until the confirm
            // button is pressed.
            mAdapter.setOnChooseItemListener(new CancelOrderListAdapter.onChooseItemListener() {
                @Override
                public void onClick(DialogListItem item,int position) {
                    CancelOrderDialog.this.mItem = item;
                    CancelOrderDialog.this.mPosition = position;
                }
            });
        }
        mCbtnCancel.setOnClickListener(v -> onCancelClick(v));
        mCbtnEnter.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With no listener or no chosen entry, confirming just dismisses. Pressing confirm before
        // tapping any row, for example, never calls onClick.
        if (mItemClickListener != null && mItem != null) {
            mItemClickListener.onClick(mItem,mPosition);
        }
        dismiss();
    }




    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.dialog_cancel_order, null);
    }

    /**
     * 设置点击事件的接口
     *
     * @param listener
     */
    public void setItemClickListener(onChooseItemListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Receives the confirmed entry and its adapter position.
     */
    public interface onChooseItemListener {
        void onClick(DialogListItem item,int position);
    }
}
