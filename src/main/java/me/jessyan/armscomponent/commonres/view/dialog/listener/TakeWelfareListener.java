/*
 * One callback that receives a bonus id string.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface TakeWelfareListener {
    void onTakeWelfare(String bonusId);
}
