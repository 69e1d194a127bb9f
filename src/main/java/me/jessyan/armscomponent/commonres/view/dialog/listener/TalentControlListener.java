/*
 * One control-click callback that receives an int position.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface TalentControlListener {
    void onControlClick(int position);
}
