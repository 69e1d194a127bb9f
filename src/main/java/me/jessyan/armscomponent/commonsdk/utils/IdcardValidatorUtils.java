/*
 * Validates an 18-character ID number in three steps. First it checks the pattern, then the birth
 * date in characters 6 to 13. Finally, a weighted sum of the first 17 digits selects the character
 * the last position must hold.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验（GB 11643）：17 位数字 + 校验码，出生日期须为有效且不晚于今天
 */
public class IdcardValidatorUtils {
    /** 前 17 位的加权因子 */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以 11 的余数对应的校验码 */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdcardValidatorUtils() {
    }

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dxX]")) {
            return false;
        }
        if (!isValidDate(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * POWER[i];
        }
        // sum % 11 indexes CHECK_CODE: a sum of 100 leaves 1, so the last character must be '0'.
        // toUpperCase lets a lower-case x match.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODE[sum % 11];
    }

    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them over
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
