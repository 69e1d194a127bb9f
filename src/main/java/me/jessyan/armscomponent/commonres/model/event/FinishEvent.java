/*
 * An event object with no fields, whose only content is its type; the constructor does nothing.
 */
package me.jessyan.armscomponent.commonres.model.event;

/**
 * 完成事件
 */
public class FinishEvent {
    public FinishEvent() {
    }
}
