package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Single;

/**
 * Tells whether a login password is too easy to guess: shorter than 8, made of one kind of
 * character only (all digits or all letters), one repeated character, a straight run such as
 * 12345678 or abcdefgh, or one of the most common passwords.
 */
public class WeakPasswordUtils {
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "password", "password1", "password123", "passw0rd", "qwerty123", "qwertyuiop",
            "1qaz2wsx", "1q2w3e4r", "1q2w3e4r5t", "abc12345", "abcd1234", "a1234567", "a12345678",
            "aa123456", "qq123456", "woaini1314", "asdf1234", "zxcvbnm123", "admin123", "iloveyou1"));

    public static Single<Boolean> isWeakPassword(Context context, String password) {
        return Single.fromCallable(() -> check(password));
    }

    static boolean check(String password) {
        if (TextUtils.isEmpty(password) || password.length() < 8) {
            return true;
        }
        if (COMMON.contains(password.toLowerCase())) {
            return true;
        }
        boolean allDigits = true;
        boolean allLetters = true;
        boolean allSame = true;
        boolean ascending = true;
        boolean descending = true;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            allDigits &= Character.isDigit(c);
            allLetters &= Character.isLetter(c);
            if (i > 0) {
                char prev = password.charAt(i - 1);
                allSame &= c == prev;
                ascending &= c == prev + 1;
                descending &= c == prev - 1;
            }
        }
        return allDigits || allLetters || allSame || ascending || descending;
    }
}
