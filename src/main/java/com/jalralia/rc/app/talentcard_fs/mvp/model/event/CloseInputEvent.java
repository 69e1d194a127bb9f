/*
 * Marker event with no data; its type alone is the signal.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class CloseInputEvent {
    public CloseInputEvent() {
    }
}
