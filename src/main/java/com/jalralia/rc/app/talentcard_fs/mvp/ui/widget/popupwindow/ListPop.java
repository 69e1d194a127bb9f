/*
 * Shows a RecyclerView list inside a popup. The constructor inflates pop_listdata for the base
 * popup, puts a vertical list with the caller's adapter on rv_list, and then passes the content
 * view to the optional callback.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralia.rc.app.talentcard_fs.R;

public class ListPop extends PopupWindowFactory {

    private Context mContext;
    private RecyclerView.Adapter mAdapter;

    public ListPop(Context context, int width, int height, RecyclerView.Adapter adapter, onBindViewCallBack onBindViewCallBack) {
        super(context, LayoutInflater.from(context).inflate(R.layout.pop_listdata, null), width, height);
        mContext = context;
        mAdapter = adapter;
        // This field is set only after super() returns, so initView must run after it for the
        // callback to be seen.
        mOnBindViewCallBack = onBindViewCallBack;
        initView();
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) getView(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        if (null != mOnBindViewCallBack) {
            mOnBindViewCallBack.onBindView(getContentView());
        }
    }

}
