/*
 * Gets a device identifier and sets up phone-number input fields.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * 设备标识与手机号输入框
 */
public class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 设备 IMEI；无读取权限或取不到时用 ANDROID_ID 代替，都没有时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception ignored) {
            // 没有 READ_PHONE_STATE 权限，或系统不再提供 IMEI
        }
        // An empty IMEI is treated like a missing one. The result is the IMEI, else ANDROID_ID,
        // else an empty string, and never null.
        if (imei == null || imei.isEmpty()) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * Returns the same result as getIMEI under a different spelling.
     */
    public static String getImei(Context context) {
        return getIMEI(context);
    }

    /**
     * 手机号输入框：电话键盘 + 最大长度
     */
    public static void formatPhoneInput(EditText editText, int maxLength) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        setMaxLength(editText, maxLength);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // setFilters replaces the whole filter array, so any filter set earlier on the field is
        // dropped. With maxLength 11, for example, input stops at 11 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
