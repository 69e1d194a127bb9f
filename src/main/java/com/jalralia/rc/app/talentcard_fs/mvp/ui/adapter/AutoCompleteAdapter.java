/*
 * Backs an auto-complete dropdown of strings that the user can delete. allItems is the master
 * list, and items is what the dropdown shows. They are the same list until a filter result
 * replaces items. getFilter lazily creates a Filter. It matches the typed text against a snapshot
 * of allItems by substring, prefix or word prefix, caps the number of matches, and publishes them
 * into items. Each row's delete icon removes its string from both lists and reports it to the
 * listeners. A shared lock guards the list copies and removals.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalralia.rc.app.talentcard_fs.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Match modes are bit flags tested with &; when MATCH_CONTAINS is set it takes precedence over
     * the start modes.
     */
    private final static int MATCH_NONE = 0;
    public final static int MATCH_CONTAINS = 1;
    public final static int MATCH_START = 2;
    public final static int MATCH_WORD_START = 4;
    /**
     * With the default, only strings that begin with the typed text match.
     */
    private int matchMode = MATCH_START;

    private ArrayList<String> allItems;
    private List<String> items;
    /**
     * Guards copying and removal on allItems and items, because filtering runs on the Filter's
     * worker thread while deletes happen on the UI thread.
     */
    private final Object lock = new Object();
    private LayoutInflater inflater;

    private AutoCompleteFilter filter;
    private int itemHeight;
    private OnFilterResultsListener filterResultsListener;
    private OnItemSelectListener itemSelectListener;
    private OnSimpleItemDeletedListener deletedListener;

    /**
     * A value of zero or less means no cap; the two-argument constructor passes -1.
     */
    private int maxResults = 10;

    /**
     * Splits on runs of commas, periods and whitespace; for example, "red, blue" gives "red" and
     * "blue".
     */
    private static final String WORD_SEPARATOR_REGEX = "[,.\\s]+";
    /**
     * This flag belongs to one adapter. It is set by a start match and
     * cleared before the next item is checked.
     */
    private boolean prefixMatched = false;

    private char separator = '@'; // configurable via configureSeparator
    /**
     * When false, the separator is ignored and the whole typed text is matched.
     */
    private boolean useSeparator = false;


    public AutoCompleteAdapter(Context _context, ArrayList<String> _items) {
        this(_context, _items, -1);
    }

    /**
     * The adapter keeps the caller's list rather than copying it, so later changes to it show up
     * here.
     */
    public AutoCompleteAdapter(Context _context, ArrayList<String> _items, int _maxResults) {
        this.allItems = _items;
        this.items = allItems;
        this.maxResults = _maxResults;
        inflater = LayoutInflater.from(_context);
        // Measured once, so getItemHeight is ready before any row is shown.
        measureItemHeight();
    }


    private void measureItemHeight() {
        View longestView = inflater.inflate(R.layout.simple_dropdown_item_1line, null);
        LinearLayout layoutItem = (LinearLayout) longestView.findViewById(R.id.layout_item);
        // Passing 0 for both specs means UNSPECIFIED, so the result is the row's natural height.
        layoutItem.measure(0, 0);
        itemHeight = layoutItem.getMeasuredHeight();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once, taking the results listener set at that moment; a listener set later
        // reaches only the delete path, not filter results.
        if (filter == null) {
            filter = new AutoCompleteFilter(filterResultsListener);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are filtered or deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Reuses the holder stored in the view's tag, so findViewById runs only for newly inflated
        // rows.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.simple_dropdown_item_1line, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_simple_item);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_simple_item);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String item;
                synchronized (lock) {
                    // Removes by the position this row had when it was bound.
                    item = items.remove(position);
                }
                if (deletedListener != null) {
                    deletedListener.onItemDeleted(item);
                }
                if (filterResultsListener != null) {
                    // Reports the count left in the shown list, for example 4 after deleting one
                    // of 5.
                    filterResultsListener.onFilterResults(items.size());
                }
                synchronized (lock) {
                    // Removed by value from the master list so the string doesn't come back on the
                    // next filter.
                    allItems.remove(item);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    // 定义item DataHolder
    private static class ItemViewHolder {
        TextView textView;
        ImageView imageView; // deleted button for item;
    }

    public void addItem(String item) {
        // Until a filter publishes, items is the same list, so the entry shows at once; after that
        // it appears on the next filtering pass.
        allItems.add(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Returns early on a null or empty master list, so no refresh is sent.
        if (allItems == null || allItems.isEmpty()) return;
        allItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public void setFilterResultsListener(OnFilterResultsListener filterResultsListener) {
        this.filterResultsListener = filterResultsListener;
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setDeletedListener(OnSimpleItemDeletedListener deletedListener) {
        this.deletedListener = deletedListener;
    }

    public void setUseSeparator(boolean useSeparator) {
        this.useSeparator = useSeparator;
    }

    public void configureSeparator(boolean useSeparator, char separator) {
        this.useSeparator = useSeparator;
        this.separator = separator;
    }

    // ****************** 过滤器 ****************************
    private class AutoCompleteFilter extends Filter {

        private OnFilterResultsListener resultsListener;

        public AutoCompleteFilter(OnFilterResultsListener _listener) {
            this.resultsListener = _listener;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Runs on the Filter's worker thread, so it reads allItems only through copies made
            // under the lock.
            FilterResults results = new FilterResults();
            ArrayList<String> newItems;
            if (allItems == null) {
                synchronized (lock) {
                    allItems = new ArrayList<String>(items);
                }
            }
            int itemCount;
            // Empty text shows every stored string, with no maxResults cap applied.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    newItems = new ArrayList<String>(allItems);
                    results.values = newItems;
                    results.count = newItems.size();
                }
            } else {
                if (useSeparator) {
                    int separatorIndex = prefix.toString().indexOf(String.valueOf(separator));
                    if (separatorIndex != -1) {
                        // Only the text after the first separator is matched; with '@', typing
                        // "bob@gm" filters on "gm".
                        prefix = prefix.toString().substring(separatorIndex + 1);
                    }
                }
                // Both sides are lower-cased, so matching ignores case.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<String> snapshot;
                synchronized (lock) {
                    snapshot = new ArrayList<String>(allItems);
                }
                itemCount = snapshot.size();
                newItems = new ArrayList<String>(itemCount);
                String item, itemName;

                for (int i = 0; i < itemCount; i++) {
                    item = snapshot.get(i);
                    itemName = item.toLowerCase();
                    if ((matchMode & MATCH_CONTAINS) != 0) {
                        if (itemName.contains(prefixString)) {
                            newItems.add(item);
                        }
                    } else {
                        if ((matchMode & MATCH_START) != 0) {
                            if (itemName.startsWith(prefixString)) {
                                newItems.add(item);
                                prefixMatched = true;
                            }

                        }
                        // The word check runs only when the whole-string prefix check failed, so
                        // one item is never added twice.
                        if (!prefixMatched && ((matchMode & MATCH_WORD_START) != 0)) {
                            String[] words = itemName.split(WORD_SEPARATOR_REGEX);
                            for (String word : words) {
                                if (word.startsWith(prefixString)) {
                                    newItems.add(item);
                                    break;
                                }
                            }
                        }
                        // Reset for the next item, so one match doesn't skip the word check on
                        // later items.
                        if (prefixMatched) {
                            prefixMatched = false;
                        }
                    }
                    // Stops as soon as the cap is reached; with maxResults 10, the loop breaks
                    // right after the 10th match.
                    if (maxResults > 0 && newItems.size() > maxResults - 1) {
                        break;
                    }
                }
                // This also covers a matchMode of 0, where nothing can match and every item is
                // offered.
                if (newItems.size() == 0) { // no matched items, set all items in prompt
                    newItems.addAll(snapshot);
                }
                results.values = newItems;
                results.count = newItems.size();
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<String>) results.values;
            // Because no match falls back to all items, a count of 0 happens only when the master
            // list is empty.
            if (results.count > 0) {
                if (resultsListener != null) {
                    resultsListener.onFilterResults(results.count);
                }
                notifyDataSetChanged();
            } else {
                // An empty result tells the dropdown the data is invalid rather than just
                // refreshed.
                notifyDataSetInvalidated();
            }
        }
    }


    // ****************** 回调 listeners ****************************
    public interface OnFilterResultsListener {
        /**
         * Called with the number of strings now shown, after filtering and after a delete.
         */
        public void onFilterResults(int resultCount);
    }

    public interface OnItemSelectListener {
        public void onItemSelected(String item);
    }

    public interface OnSimpleItemDeletedListener {
        /**
         * Called with the removed string, after it has left the shown list but before it leaves
         * the master list.
         */
        public void onItemDeleted(String item);
    }

}
