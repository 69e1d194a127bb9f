package me.jessyan.armscomponent.commonres.view.dialog.listener;

import me.jessyan.armscomponent.commonres.view.wheelview.popup.BasicPopup;

/**
 * Told when a picker popup has been dismissed.
 */
public interface OnDialogListener {
    void onDismiss(BasicPopup<?> dialog);
}
