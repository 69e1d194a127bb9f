/*
 * Lighter invoice entry with an id, a title, an invoice type and a default marker, all Strings
 * behind plain getters and setters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class InvoiceListVo {

    private String id;
    private String invoiceTitle;
    /**
     * A String, not a boolean, so the way a default entry is marked depends wholly on the value
     * the caller supplies.
     */
    private String defaultType;
    private String invoiceType;

    public String getDefaultType() {
        return defaultType;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
