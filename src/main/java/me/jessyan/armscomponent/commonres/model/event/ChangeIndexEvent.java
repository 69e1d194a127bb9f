/*
 * A mutable carrier for one letter string; neither the constructor nor the setter checks it for
 * null.
 */
package me.jessyan.armscomponent.commonres.model.event;

public class ChangeIndexEvent {
    private String letter;

    public ChangeIndexEvent(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
