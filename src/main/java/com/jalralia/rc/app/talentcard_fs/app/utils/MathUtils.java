/*
 * Formats a float with two decimals in the default locale, e.g. 3.14159f gives "3.14".
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

/**
 * @describe : 保留两位小数
 */
public class MathUtils {
    public static String getPointTwo(float valueFloat) {
        String valueStr = "";
        try {
            valueStr = String.format("%.2f", valueFloat);
        } catch (Exception e) {
        }
        return valueStr;
    }
}
