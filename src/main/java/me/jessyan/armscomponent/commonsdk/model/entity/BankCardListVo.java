/*
 * Carries one bank card record as a mutable value object, with plain getters and setters that pass
 * references in and out without validation. It implements Serializable, so a whole card, including
 * its selection flag, can be written as one object stream. Two public fields, cardOpenBank and
 * isSelected, sit beside the private ones and can be read or written directly, without going
 * through accessors.
 */
package me.jessyan.armscomponent.commonsdk.model.entity;

import java.io.Serializable;

public class BankCardListVo implements Serializable {
    private String bank;
    private String bankCode;
    private String bigImg;
    private String cardBank;
    private String cardBankCode;
    private String cardNoView;
    /**
     * cardType, isTalent and status are primitive ints, so they read 0 rather than null until set;
     * what 0 or any other code means is left to callers.
     */
    private int cardType;
    private String iconImg;
    private String id;
    private String idcardView;
    private String insertTime;
    /**
     * isDefault, param2, preUsed, updateTime and username are typed Object, so their runtime class
     * is whatever was stored; callers need an instanceof check or a cast before using them.
     */
    private Object isDefault;
    private int isTalent;
    private String param1;
    private Object param2;
    private Object preUsed;
    private String realname;
    private String reserveTelView;
    private String smallImg;
    private int status;
    private Object updateTime;
    private String userId;
    private Object username;
    /**
     * Public and without an accessor, so it is reached only by direct field access.
     */
    public String cardOpenBank;
    /**
     * The only field with an initializer, so a new card starts unselected; as a boxed Boolean it
     * can still be set to null, and unboxing that null in a condition throws NullPointerException.
     */
    public Boolean isSelected = false;

    public String getBank() {
        return bank;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBigImg() {
        return bigImg;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardBankCode() {
        return cardBankCode;
    }

    public String getCardNoView() {
        return cardNoView;
    }

    public int getCardType() {
        return cardType;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getId() {
        return id;
    }

    public String getIdcardView() {
        return idcardView;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public Object getIsDefault() {
        return isDefault;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public String getParam1() {
        return param1;
    }

    public Object getParam2() {
        return param2;
    }

    public Object getPreUsed() {
        return preUsed;
    }

    public String getRealname() {
        return realname;
    }

    public String getReserveTelView() {
        return reserveTelView;
    }

    /**
     * This accessor pair for isSelected follows bean naming without the is prefix, so bean-style
     * tools see a property named selected while field-based mappers see isSelected.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public int getStatus() {
        return status;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public Object getUsername() {
        return username;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public void setCardBankCode(String cardBankCode) {
        this.cardBankCode = cardBankCode;
    }

    public void setCardNoView(String cardNoView) {
        this.cardNoView = cardNoView;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcardView(String idcardView) {
        this.idcardView = idcardView;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setIsDefault(Object isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsTalent(int isTalent) {
        this.isTalent = isTalent;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(Object param2) {
        this.param2 = param2;
    }

    public void setPreUsed(Object preUsed) {
        this.preUsed = preUsed;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReserveTelView(String reserveTelView) {
        this.reserveTelView = reserveTelView;
    }

    /**
     * Stores the argument unchanged, null included; passing Boolean.FALSE clears the selection
     * without risking a null unbox later.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(Object username) {
        this.username = username;
    }
}
