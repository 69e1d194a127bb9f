/*
 * Lays out twelve keys as a 3-column grid of white TextViews over a grey background, where the 1px
 * spacings show as divider lines. The adapter fills each cell from KEYS by position, and the click
 * listener maps the tapped position back to the same array, so the listener receives the key
 * value, "C" for delete, not the shown label.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The numeric keyboard of the payment password: 1-9, ".", 0 and "C" (delete) in a 3-column grid.
 * A tap hands the key to the listener.
 */
public class PasswordKeyboardView extends GridView {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "C"};

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        setHorizontalSpacing(1);
        setVerticalSpacing(1);
        // Each key is 52dp tall whatever the grid's height.
        final int keyHeight = (int) (52 * context.getResources().getDisplayMetrics().density);
        setAdapter(new ArrayAdapter<String>(context, 0, KEYS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused and fully restyled, so nothing from its previous
                // position stays.
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight));
                key.setGravity(Gravity.CENTER);
                key.setTextSize(22);
                key.setTextColor(Color.parseColor("#333333"));
                key.setBackgroundColor(Color.WHITE);
                key.setText("C".equals(KEYS[position]) ? "删除" : KEYS[position]);
                return key;
            }
        });
    }

    public void setOnPasswordKeyboardItemClickListener(final OnPasswordKeyboardItemClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> {
            // Position 9 gives ".", 10 gives "0" and 11 gives "C"; with a null listener taps are
            // ignored.
            if (listener != null) listener.OnPasswordKeyboardItemClick(parent, view, position, id, KEYS[position]);
        });
    }

    public interface OnPasswordKeyboardItemClickListener {
        void OnPasswordKeyboardItemClick(AdapterView<?> parent, View view, int position, long id, String key);
    }
}
