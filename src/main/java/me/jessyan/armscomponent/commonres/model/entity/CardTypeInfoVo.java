/*
 * Plain holder for a card-type record: thirteen private fields combining card, bank and issuer
 * details with a code, a message and a success flag. Each field has exactly one getter and one
 * setter and no logic, so the values are exactly what a setter or deserializer placed there.
 */
package me.jessyan.armscomponent.commonres.model.entity;

public class CardTypeInfoVo {

    /**
     * Every String field stays null until it is set, so callers formatting these values need null
     * checks.
     */
    private String bankCode;
    private String bankName;
    private String cardName;
    private String cardType;
    private String cardTypeStr;
    private String code;
    private String iconImg;
    private String insCode;
    private String insName;
    private String msg;
    private String smallImg;
    /**
     * Defaults to false when never set.
     */
    private boolean success;
    /**
     * The accessors are isTalentCard() and setTalentCard(), so the bean-style property name is
     * talentCard, not the field name.
     */
    private boolean isTalentCard;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public String getCode() {
        return code;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getInsCode() {
        return insCode;
    }

    public String getInsName() {
        return insName;
    }

    public String getMsg() {
        return msg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isTalentCard() {
        return isTalentCard;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setTalentCard(boolean talentCard) {
        isTalentCard = talentCard;
    }
}
