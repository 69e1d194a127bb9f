/*
 * A mutable carrier for one int position, set at construction and changeable later through
 * setPosition.
 */
package me.jessyan.armscomponent.commonres.model.event;

public class BankCardEvent {
    private int position;

    public BankCardEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
