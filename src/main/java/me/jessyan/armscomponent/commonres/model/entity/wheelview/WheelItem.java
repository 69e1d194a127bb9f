/*
 * Smallest wheel entry: a serializable object that supplies the name to display.
 */
package me.jessyan.armscomponent.commonres.model.entity.wheelview;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
