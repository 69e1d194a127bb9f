/*
 * Event object holding one dialog message string, set in the constructor and changeable later
 * through its setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class DialogEvent {
    private String dialogMessage;

    public DialogEvent(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }
}
