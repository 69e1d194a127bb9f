/*
 * Holds one phone-number regex: exactly 11 digits, a 1, then 3–9, e.g. 13812345678.
 */
package me.jessyan.armscomponent.commonsdk.core;

public interface Constants {
    String PHONE_PATTERN = "^1[3-9]\\d{9}$";
}
