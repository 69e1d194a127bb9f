/*
 * Millisecond values for common time units, plus a source-only annotation for marking parameters
 * that take one of these units.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc   : 时间单位常量（毫秒）
 * </pre>
 */
public final class TimeConstants {
    public static final int MSEC = 1;
    public static final int SEC  = 1000;
    public static final int MIN  = 60000;
    /**
     * Each unit is derived from the one below it: HOUR is 60 × 60000 = 3600000, and DAY is 24 ×
     * 3600000 = 86400000.
     */
    public static final int HOUR = 3600000;
    public static final int DAY  = 86400000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
