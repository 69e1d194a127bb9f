// Stand-in for MVPArms' Preconditions: argument checks.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * @throws NullPointerException 参数为 null 时
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
