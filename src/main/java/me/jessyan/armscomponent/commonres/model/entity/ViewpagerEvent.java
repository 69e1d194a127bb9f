package me.jessyan.armscomponent.commonres.model.entity;

/**
 * Posted when the already selected page of a pager is tapped again.
 */
public class ViewpagerEvent {
    private final int index;

    public ViewpagerEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
