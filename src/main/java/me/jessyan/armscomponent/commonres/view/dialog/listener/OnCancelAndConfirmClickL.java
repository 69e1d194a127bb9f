/*
 * A cancel callback, plus a confirm callback that carries progress, width and height as strings.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface OnCancelAndConfirmClickL {
    void onCancelClick();

    void onConfirmClick(String progress, String width, String height);
}
