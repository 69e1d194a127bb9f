/*
 * One callback that reports a progress value together with a price, both as ints.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface OnProgressChangClickL {
    void onProgressChangClick(int progress, int price);
}
