package me.jessyan.armscomponent.commonres.widget.vlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the vlayout section adapters: a list of items (or a single item) laid out by one
 * LayoutHelper. Subclasses give the item count, the layout of each view type and bind each row.
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseHolder<T>> {
    protected LayoutHelper mLayoutHelper;
    protected List<T> mInfos;

    public BaseVLayoutAdapter(LayoutHelper layoutHelper, List<T> infos) {
        mLayoutHelper = layoutHelper;
        mInfos = infos == null ? new ArrayList<>() : infos;
    }

    /** A section of one item; the item may be null. */
    public BaseVLayoutAdapter(LayoutHelper layoutHelper, T info) {
        mLayoutHelper = layoutHelper;
        mInfos = new ArrayList<>();
        mInfos.add(info);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        bindData(holder, position, position < mInfos.size() ? mInfos.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /** Number of rows this section shows. */
    public abstract int getCount();

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseHolder holder, int position, T item);
}
