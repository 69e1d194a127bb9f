/*
 * Shows a list of DialogListItem entries in a zoom-animated dialog with an optional title and a
 * close icon. onCreateView inflates the layout and sets 250 ms zoom enter and exit animations.
 * setUiBeforShow then binds the views, builds the adapter from the list given to the constructor,
 * and wires up the title, the close button and the item listener. title() and setItemClickListener
 * only store values, so they take effect only if set before setUiBeforShow runs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.R;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.DialogListItem;
import com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter.DialogListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomEnter.ZoomInEnter;
import me.jessyan.armscomponent.commonres.view.dialog.animation.ZoomExit.ZoomOutExit;
import me.jessyan.armscomponent.commonres.view.dialog.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.iv_close)
    ImageView mIvClose;
    @BindView(com.jalralia.rc.app.talentcard_fs.R.id.recyclerview)
    RecyclerView mRecyclerView;

    private List<DialogListItem> mInfos;
    private DialogListAdapter mAdapter;
    private DialogListAdapter.onChooseItemListener mItemClickListener;

    private String mTitle;

    /**
     * Keeps the list reference as given; the adapter is built from it later, in setUiBeforShow.
     */
    public NormalListDialog(Context context, List<DialogListItem> infos) {
        super(context);
        mInfos = infos;
    }

    @Override
    public View onCreateView() {

        showAnim(new ZoomInEnter().duration(250L));
        dismissAnim(new ZoomOutExit().duration(250L));
        View contentView = View.inflate(mContext, com.jalralia.rc.app.talentcard_fs.R.layout.dialog_recyclerview, null);
        return contentView;
    }

    public void setItemClickListener(DialogListAdapter.onChooseItemListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void setUiBeforShow() {
        // Views must be bound before any of the steps below touch mTvTitle, mIvClose or
        // mRecyclerView.
        ButterKnife.bind(this);
        mAdapter = new DialogListAdapter(mInfos,mRecyclerView);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitle))
            mTvTitle.setText(mTitle);
        mIvClose.setOnClickListener(view -> onCloseClicked(view));

        if (mAdapter != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
        }
        // Replaces the listener set above; both handlers call dismiss().
        mIvClose.setOnClickListener(view -> onDismissClicked(view));
        // With no listener set, the adapter is left as built.
        if (mItemClickListener != null)
            mAdapter.setChooseItemListener(mItemClickListener);
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public NormalListDialog title(String title){
        mTitle = title;
        return this;
    }
}
