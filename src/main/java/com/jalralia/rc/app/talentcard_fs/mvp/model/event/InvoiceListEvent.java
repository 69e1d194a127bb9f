/*
 * Empty marker event; listeners react to its type, not to data.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.event;

public class InvoiceListEvent {
    public InvoiceListEvent() {
    }
}
