// Stand-in for MVPArms' DefaultAdapter: a RecyclerView adapter over a list, one BaseHolder per item, with item click and choose callbacks.
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 子类提供 getLayoutId(viewType) 和 bindData(holder, position, data); 点击整个 item 时回调 mOnItemClickListener.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener = null;
    protected OnChooseDataListener<T> onChooseDataListener = null;

    public DefaultAdapter(List<T> infos) {
        super();
        this.mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // MVPArms makes the holder through an abstract getHolder(view, viewType) and binds with
        // holder.setData; this stub always builds a plain BaseHolder and binds through bindData.
        BaseHolder<T> holder = new BaseHolder<>(view);
        holder.setOnViewClickListener((v, position) -> {
            // position 为 NO_POSITION (-1) 时 item 正在移除, 不回调
            if (mOnItemClickListener != null && position >= 0 && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        bindData(holder, position, mInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        return mInfos == null ? null : mInfos.get(position);
    }

    public void updateData(List<T> infos) {
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    /** Appends a further page below the items already shown. */
    public void addData(List<T> infos) {
        int start = mInfos.size();
        mInfos.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    /**
     * @return viewType 对应的布局 id
     */
    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseHolder holder, int position, T data);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnChooseDataListener(OnChooseDataListener<T> listener) {
        this.onChooseDataListener = listener;
    }

    /**
     * 释放 RecyclerView 中所有 BaseHolder 持有的图片
     */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof BaseHolder) {
                ((BaseHolder<?>) viewHolder).clearImageMemory();
            }
        }
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }

    public interface OnChooseDataListener<T> {
        void onChooseData(T data);
    }
}
