/*
 * Holds a wallet balance and a pay status as two plain strings, stored and returned unchanged with
 * no parsing and no defaults beyond null.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class WalletInfo {

    private String balance;
    private String payStatus;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
