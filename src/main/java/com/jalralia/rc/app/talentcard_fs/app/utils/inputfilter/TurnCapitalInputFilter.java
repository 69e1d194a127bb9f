/*
 * An InputFilter that keeps an inserted chunk only when every character is an ASCII letter or
 * digit, and, when isFirst is set, drops a chunk that starts with a digit typed into an empty
 * field; deletions pass unchanged.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤器，过滤其中非数字字母其他字符的输入
 */
public class TurnCapitalInputFilter implements InputFilter {

    Pattern pattern;
    boolean mIsFirst;

    public TurnCapitalInputFilter(int type, boolean isFirst) {
        super();
        mIsFirst = isFirst;
        if (type == 0) {
            pattern = Pattern.compile("[0-9A-Za-z]+");
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String editing = dest.toString();

        // A null return keeps the edit as it is, and an empty source means characters are being
        // removed.
        if ("".equals(source.toString())) {
            // 不过滤删除动作
            return null;
        }

        // Only the chunk's first character is tested, so pasting "1a" into an empty field drops
        // the whole chunk.
        if (mIsFirst && "".equals(editing) && dstart == 0) {
            if (Pattern.compile("[0-9]").matcher(source.toString().substring(0, 1)).matches()) {
                return "";
            }
        }

        // matches needs the whole chunk to fit, so one bad character rejects the entire insertion:
        // "ab-" becomes "".
        if (pattern.matcher(source.toString()).matches()) {
            return source;
        }

        return "";
    }

}
