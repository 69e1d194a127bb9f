/*
 * Holds one user's profile, token and account values as a single mutable object, with each field
 * reached through a getter and setter that pass values in and out without checks. Grade data lives
 * in the nested UserGradeBean, which is held by reference, so changing a bean returned from
 * getUserGrade changes what this object holds too. Numeric-looking values are split by type: the
 * counters and talentLevel are ints, balance is a float, and score, experience, creditValue and
 * the prefixed talent level fields are Strings that callers must parse. Unlike BankCardListVo,
 * neither class here implements Serializable.
 */
package me.jessyan.armscomponent.commonsdk.model.entity;

public class UserInfoPo {

    /**
     * The fs, nh, sd and cc prefixed fields are separate strings with no shared structure; each
     * one is set and read on its own.
     */
    private String fsHost;
    private String fsTalentLevel;
    private String gender;
    private String userId;
    private UserGradeBean userGrade;
    /**
     * Setting token leaves refreshToken untouched, and the reverse is also true; each is replaced
     * only by its own setter.
     */
    private String token;
    private String nhHost;
    private String headImg;
    private String wxHeadImg;
    private String refreshToken;
    private String unionId;
    private String reqtime;
    private String nhTalentLevel;
    /**
     * Primitive booleans and ints default to false and 0 until set, so an unset isNew reads as
     * false rather than as unknown.
     */
    private boolean isNew;
    private String ccH5;
    private String companeyNo;
    private String nhH5;
    private String username;
    private String nickname;
    private String payStatus;
    private String vipLevel;
    private String sdTalentLevel;
    private String companeyName;
    private String sdH5;
    private String fsH5;
    private String creditValue;
    private String lastLoginTime;
    /**
     * Held as a float, so a decimal amount such as 0.1 is stored approximately; round or format it
     * before showing or comparing it.
     */
    private float balance;
    private String walletId;//钱包编号
    /**
     * An int here, while UserGradeBean has its own String isApplyCard; the two are separate
     * fields, and setting one does not change the other.
     */
    private int isApplyCard;
    private String score;//积分
    private String experience;//经验值
    private String talentApply;

    /**
     * Reads msgCount, which is declared further down; Java lets methods use fields declared later
     * in the class body.
     */
    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    private String wechatName;//微信昵称
    /**
     * The two isRunningTalent flags are independent; both can be true at once, since nothing here
     * keeps them exclusive.
     */
    private boolean isRunningTalentNh;
    private boolean isRunningTalentFs;
    private int msgCount;
    private int cardCount;
    private int couponCount;
    private int type;
    /**
     * An int, unlike the String fsTalentLevel, nhTalentLevel and sdTalentLevel; the class never
     * derives one of these values from the others.
     */
    private int talentLevel;

    public int getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(int talentLevel) {
        this.talentLevel = talentLevel;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Bean naming drops the is prefix, so accessor-based tools see the properties runningTalentFs
     * and runningTalentNh, while field-based mappers use the field names.
     */
    public boolean isRunningTalentFs() {
        return isRunningTalentFs;
    }

    public void setRunningTalentFs(boolean runningTalentFs) {
        isRunningTalentFs = runningTalentFs;
    }

    public boolean isRunningTalentNh() {
        return isRunningTalentNh;
    }

    public void setRunningTalentNh(boolean runningTalentNh) {
        isRunningTalentNh = runningTalentNh;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getIsApplyCard() {
        return isApplyCard;
    }

    public void setIsApplyCard(int isApplyCard) {
        this.isApplyCard = isApplyCard;
    }

    /**
     * score and experience are Strings, so arithmetic on them needs parsing first, and parsing
     * fails on null or non-numeric text.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getTalentApply() {
        return talentApply;
    }

    public void setTalentApply(String talentApply) {
        this.talentApply = talentApply;
    }



    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getFsHost() {
        return fsHost;
    }

    public void setFsHost(String fsHost) {
        this.fsHost = fsHost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFsTalentLevel() {
        return fsTalentLevel;
    }

    public void setFsTalentLevel(String fsTalentLevel) {
        this.fsTalentLevel = fsTalentLevel;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored reference, not a copy, and returns null if it was never set; check for
     * null before reading grade values.
     */
    public UserGradeBean getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(UserGradeBean userGrade) {
        this.userGrade = userGrade;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNhHost() {
        return nhHost;
    }

    public void setNhHost(String nhHost) {
        this.nhHost = nhHost;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getWxHeadImg() {
        return wxHeadImg;
    }

    public void setWxHeadImg(String wxHeadImg) {
        this.wxHeadImg = wxHeadImg;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getReqtime() {
        return reqtime;
    }

    public void setReqtime(String reqtime) {
        this.reqtime = reqtime;
    }

    public String getNhTalentLevel() {
        return nhTalentLevel;
    }

    public void setNhTalentLevel(String nhTalentLevel) {
        this.nhTalentLevel = nhTalentLevel;
    }

    /**
     * Paired with setNew, so bean introspection names this property new, even though a Java field
     * could not take that name.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getCcH5() {
        return ccH5;
    }

    public void setCcH5(String ccH5) {
        this.ccH5 = ccH5;
    }

    public String getCompaneyNo() {
        return companeyNo;
    }

    public void setCompaneyNo(String companeyNo) {
        this.companeyNo = companeyNo;
    }

    public String getNhH5() {
        return nhH5;
    }

    public void setNhH5(String nhH5) {
        this.nhH5 = nhH5;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getSdTalentLevel() {
        return sdTalentLevel;
    }

    public void setSdTalentLevel(String sdTalentLevel) {
        this.sdTalentLevel = sdTalentLevel;
    }

    public String getCompaneyName() {
        return companeyName;
    }

    public void setCompaneyName(String companeyName) {
        this.companeyName = companeyName;
    }

    public String getSdH5() {
        return sdH5;
    }

    public void setSdH5(String sdH5) {
        this.sdH5 = sdH5;
    }

    public String getFsH5() {
        return fsH5;
    }

    public void setFsH5(String fsH5) {
        this.fsH5 = fsH5;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing UserInfoPo instance.
     */
    public static class UserGradeBean {

        /**
         * String typed, unlike the outer int isApplyCard, so compare it as text.
         */
        private String isApplyCard;
        private String levelName;
        private boolean isBindTalentCard;

        public String getIsApplyCard() {
            return isApplyCard;
        }

        public void setIsApplyCard(String isApplyCard) {
            this.isApplyCard = isApplyCard;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * The doubled Is comes from the field name isBindTalentCard; bean introspection reads this
         * as the property isBindTalentCard, which defaults to false.
         */
        public boolean isIsBindTalentCard() {
            return isBindTalentCard;
        }

        public void setIsBindTalentCard(boolean isBindTalentCard) {
            this.isBindTalentCard = isBindTalentCard;
        }
    }
}
