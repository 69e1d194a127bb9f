/*
 * Item-click callback with the standard AdapterView click arguments plus an extra String.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id, String obj);
}
