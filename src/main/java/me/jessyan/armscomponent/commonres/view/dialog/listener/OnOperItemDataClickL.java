package me.jessyan.armscomponent.commonres.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView item-click arguments plus the row's data typed as T.
 */
public interface OnOperItemDataClickL<T> {
    void onOperItemDataClick(AdapterView<?> parent, View view, int position, long id, T checkDataBean);
}
