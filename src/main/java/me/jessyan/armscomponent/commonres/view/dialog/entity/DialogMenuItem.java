package me.jessyan.armscomponent.commonres.view.dialog.entity;

/**
 * One cell of a menu dialog: an icon resource (0 for none) and the text shown.
 */
public class DialogMenuItem {
    public int resId;
    public String name;

    public DialogMenuItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
}
