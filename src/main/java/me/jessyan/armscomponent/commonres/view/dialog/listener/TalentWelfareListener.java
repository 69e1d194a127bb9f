/*
 * One click callback with no arguments.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface TalentWelfareListener {
    void onClick();
}
