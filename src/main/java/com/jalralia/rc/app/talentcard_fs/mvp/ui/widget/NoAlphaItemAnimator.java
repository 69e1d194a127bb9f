/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget;

public class NoAlphaItemAnimator {
}
