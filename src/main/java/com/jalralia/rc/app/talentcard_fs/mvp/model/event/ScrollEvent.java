/*
 * Stateless marker event; its empty constructor takes and stores nothing.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class ScrollEvent {
    public ScrollEvent() {

    }
}
