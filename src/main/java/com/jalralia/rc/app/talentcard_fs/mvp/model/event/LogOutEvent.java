/*
 * Marker event with no state; receiving an instance is the whole message.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class LogOutEvent {
    public LogOutEvent() {
    }
}
