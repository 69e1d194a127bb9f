/*
 * Holds the CARD_ID seed rows as twelve SQL constants, each one INSERT of one or two rows, 21 rows
 * in all; executing them is left to callers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity;

/**
 * The region-code rows (CARD_ID: ZONE, the first six digits of an ID number, and DESC, the region)
 * that the main screen imports, one INSERT statement each.
 */
public class CardIdEntity {
    /**
     * The column names are double-quoted, the SQL form for identifiers, which DESC needs because
     * it is also a keyword.
     */
    public static final String SQL1 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('110000', '北京市'), ('120000', '天津市')";
    public static final String SQL2 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('310000', '上海市'), ('500000', '重庆市')";
    public static final String SQL3 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440000', '广东省'), ('440100', '广东省广州市')";
    public static final String SQL4 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440300', '广东省深圳市'), ('440400', '广东省珠海市')";
    /**
     * ZONE codes nest by digit pairs: 440600 has province 44 and city 06, and its district rows
     * 440604 to 440608 follow in SQL6 to SQL8.
     */
    public static final String SQL5 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440600', '广东省佛山市')";
    public static final String SQL6 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440604', '广东省佛山市禅城区'), ('440605', '广东省佛山市南海区')";
    public static final String SQL7 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440606', '广东省佛山市顺德区'), ('440607', '广东省佛山市三水区')";
    public static final String SQL8 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440608', '广东省佛山市高明区')";
    /**
     * These two DESC texts also appear under 440606 and 440605, so looking up a zone by DESC can
     * return two rows.
     */
    public static final String SQL9 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('440681', '广东省佛山市顺德区'), ('440682', '广东省佛山市南海区')";
    public static final String SQL10 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('370000', '山东省'), ('370100', '山东省济南市')";
    public static final String SQL11 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('370200', '山东省青岛市')";
    public static final String SQL12 = "INSERT INTO \"CARD_ID\" (\"ZONE\", \"DESC\") VALUES ('371700', '山东省菏泽市'), ('371702', '山东省菏泽市牡丹区')";
}
