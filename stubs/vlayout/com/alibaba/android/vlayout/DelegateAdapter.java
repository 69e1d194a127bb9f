// Stand-in for vlayout's DelegateAdapter: one RecyclerView adapter made of the sections' sub-adapters, each with its LayoutHelper.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A sub-adapter: one section of the list, laid out by the helper it makes. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        /** Called after onBindViewHolder with the item's position in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    /** The section holding a position: its adapter and helper, where it starts and how many items it has. */
    static final class Section {
        final Adapter adapter;
        final LayoutHelper helper;
        final int start;
        final int count;

        Section(Adapter adapter, LayoutHelper helper, int start, int count) {
            this.adapter = adapter;
            this.helper = helper;
            this.start = start;
            this.count = count;
        }
    }

    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Item types handed to the RecyclerView, and which sub-adapter and sub-adapter type each stands for. */
    private final Map<Long, Integer> typeIds = new HashMap<>();
    private final SparseArray<Adapter> typeAdapter = new SparseArray<>();
    private final SparseIntArray typeLocal = new SparseIntArray();

    /**
     * @param hasConsistItemType true when the sub-adapters share their item types (equal types, same kind of view)
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.setDelegateAdapter(this);
    }

    public void setAdapters(List<Adapter> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        helpers.clear();
        observers.clear();
        if (list != null) {
            for (Adapter a : list) {
                // Any sub-adapter change, whatever its range, redraws the whole list here, unlike
                // vlayout, which passes ranged changes on shifted by the section's start position.
                RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
                a.registerAdapterDataObserver(observer);
                adapters.add(a);
                helpers.add(a.onCreateLayoutHelper());
                observers.add(observer);
            }
        }
        notifyDataSetChanged();
    }

    Section findSection(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new Section(adapters.get(i), helpers.get(i), start, count);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    /** The span count that lets every grid section divide a row evenly (also its expanded last rows). */
    int requiredSpanCount() {
        int spans = 1;
        for (LayoutHelper h : helpers) {
            if (h == null) {
                continue;
            }
            for (int k = h.autoExpand ? 1 : h.columns; k <= h.columns; k++) {
                spans = lcm(spans, k);
            }
        }
        return spans;
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section s = findSection(position);
        int local = s.adapter.getItemViewType(position - s.start);
        int type;
        if (hasConsistItemType) {
            type = local;
        } else {
            long key = ((long) adapters.indexOf(s.adapter) << 32) | (local & 0xffffffffL);
            Integer id = typeIds.get(key);
            if (id == null) {
                id = typeIds.size();
                typeIds.put(key, id);
            }
            type = id;
        }
        typeAdapter.put(type, s.adapter);
        typeLocal.put(type, local);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeAdapter.get(viewType).onCreateViewHolder(parent, typeLocal.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section s = findSection(position);
        s.adapter.onBindViewHolder(holder, position - s.start);
        s.adapter.onBindViewHolderWithOffset(holder, position - s.start, position);
    }
}
