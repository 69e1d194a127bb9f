/*
 * One callback with no arguments for a button click.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
