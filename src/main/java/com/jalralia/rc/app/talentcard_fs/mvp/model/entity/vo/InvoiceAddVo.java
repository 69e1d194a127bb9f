/*
 * Plain JavaBean of invoice details: two identifiers, bank data, company address and phone, email,
 * contact phone, title, type and tax number. Each field is a private String with one getter and
 * one setter that store and return the value unchanged, with no checks. Any field therefore reads
 * as null until it is set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class InvoiceAddVo {
    /**
     * id : string
     * invoiceId : string
     * bank : string
     * bankAccount : string
     * companyAddress : string
     * companyPhone : string
     * email : string
     * invoiceTitle : string
     * invoiceType : string
     * phone : string
     * taxNum : string
     */

    private String id;
    /**
     * Kept apart from id; this class never relates the two, so callers must fill each one
     * themselves.
     */
    private String invoiceId;
    private String bank;
    private String bankAccount;
    private String companyAddress;
    private String companyPhone;
    private String email;
    private String invoiceTitle;
    /**
     * Free text here; this class neither checks nor limits which type values are accepted.
     */
    private String invoiceType;
    private String phone;
    private String taxNum;

    /**
     * The accessors appear in alphabetical order rather than field order, so a new field's getter
     * and setter go where the name sorts.
     */
    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPhone() {
        return phone;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }
}
