/*
 * Checks input strings against fixed patterns and masks card numbers. The phone, email, ID, plate
 * and card checks each return false for null. String.matches must fit the whole string, so extra
 * leading or trailing text fails. Bank cards must pass both a length pattern and the Luhn sum, and
 * ID cards go to IdcardValidatorUtils.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 输入格式校验：手机号、邮箱、身份证、银行卡（Luhn）、车牌，以及卡号脱敏显示
 */
public class CheckFormatUtils {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    /** 省份简称 + 发牌机关字母 + 5 位（新能源 6 位）号码 */
    private static final String CAR_PLATE =
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$";

    private CheckFormatUtils() {
    }

    public static boolean isMobilePhone(String phone) {
        return phone != null && phone.matches(MOBILE);
    }

    public static boolean isMobile(String phone) {
        // Runs the same test as isMobilePhone, and so does isChinaMobile below.
        return isMobilePhone(phone);
    }

    public static boolean isChinaMobile(String phone) {
        return isMobilePhone(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches(EMAIL);
    }

    public static boolean isIdCard(String idCard) {
        return IdcardValidatorUtils.isValidIdCard(idCard);
    }

    public static boolean isCarPlate(String plate) {
        return plate != null && plate.matches(CAR_PLATE);
    }

    /**
     * 银行卡号：12~19 位数字且通过 Luhn 校验
     */
    public static boolean isBankCardNo(String cardNo) {
        // "79927398713" has only 11 digits, so it fails the length test before Luhn runs.
        return cardNo != null && cardNo.matches("\\d{12,19}") && isLuhnValid(cardNo);
    }

    /**
     * Luhn（模 10）校验：从右起每隔一位乘 2，各位数字之和能被 10 整除
     */
    public static boolean isLuhnValid(String number) {
        if (number == null || !number.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Worked example: "79927398713" read from the right gives 3+2+7+7+9+6+7+4+9+9+7 = 70, a
        // multiple of 10, so it passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    // A doubled digit above 9 becomes the sum of its own digits: 8*2 = 16 becomes
                    // 7.
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static boolean isEmptyObject(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only zero length counts as empty, so "  " is not empty.
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also handles primitive arrays, such as an empty int[].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * 卡号脱敏：保留前 4 位和后 4 位，如 6222 **** **** 1234
     */
    public static String maskCardNumber(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        // Eight or fewer digits come back unmasked, with the spaces removed.
        if (digits.length() <= 8) {
            return digits;
        }
        // "1234567890" becomes "1234 **** **** 7890"; the middle is always eight stars in two
        // groups, whatever the length.
        return digits.substring(0, 4) + " **** **** " + digits.substring(digits.length() - 4);
    }
}
