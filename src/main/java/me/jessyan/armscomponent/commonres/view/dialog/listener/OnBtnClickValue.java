/*
 * One button-click callback that receives a text value.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface OnBtnClickValue {
    void onBtnClick(String text);
}
