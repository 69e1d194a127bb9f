/*
 * Marker event with no payload; only its type carries meaning.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class RefreshWebViewEvent {
    public RefreshWebViewEvent() {
    }
}
