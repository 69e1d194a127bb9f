package me.jessyan.armscomponent.commonres.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView item-click arguments plus the row's data typed as T.
 */
public interface OnOperItemDataClickL<T> {
    /**
     * The implementations name the callback onOperItemClick; callers call onOperItemDataClick,
     * which hands on to it.
     */
    default void onOperItemDataClick(AdapterView<?> parent, View view, int position, long id, T checkDataBean) {
        onOperItemClick(parent, view, position, id, checkDataBean);
    }

    void onOperItemClick(AdapterView<?> parent, View view, int position, long id, T checkDataBean);
}
