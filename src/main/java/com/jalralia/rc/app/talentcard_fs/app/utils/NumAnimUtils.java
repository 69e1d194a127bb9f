/*
 * Animates a TextView counting up to a number. splitnum builds an ascending list of random steps
 * from 0 to the target. Counter posts itself on the view and shows one value per tick. RUNNING
 * remembers the current Counter for each view, so a new call cancels the old one. Values below 1
 * are shown at once with two decimals.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * @describe :  设置TextView的显示时，通过数字的动态变换
 */
public class NumAnimUtils {

    // 每秒数字显示动画的次数
    private static final int COUNTPERS = 100;

    // 每个TextView当前正在运行的动画
    private static final WeakHashMap<TextView, WeakReference<Counter>> RUNNING = new WeakHashMap<>();

    private static void cancelPrevious(TextView view, Counter runner) {
        // put returns the previous weak entry. A null runner still replaces it, so the older
        // Counter's callbacks are removed and no old animation overwrites the new text.
        WeakReference<Counter> old = RUNNING.put(view, new WeakReference<>(runner));
        Counter previous = old == null ? null : old.get();
        if (previous != null) {
            view.removeCallbacks(previous);
        }
    }

    private static String NumberFormat(double val, int len) {
        // Uses the default locale, so the decimal separator can differ from NumberFormatDouble's,
        // which formats with Locale.ROOT so that Double.parseDouble can read the result back.
        return String.format("%." + len + "f", val);
    }

    private static double NumberFormatDouble(double val, int len) {
        return Double.parseDouble(String.format(Locale.ROOT, "%." + len + "f", val));
    }

    private static Double[] splitnum(double val, int count) {
        Random random = new Random();
        LinkedList<Double> lst = new LinkedList<>();
        lst.add(0.0);
        double lastval = val;
        double nextval = 0.0;
        while (true) {
            // Each step is random in [0, 2·val/count), averaging val/count, and is rounded to two
            // decimals. E.g. val=100 and count=50 give steps averaging 2, so about 50 intermediate
            // values appear.
            double nowval = NumberFormatDouble(random.nextDouble() * val * 2.0 / count, 2);
            System.out.println("next:" + nowval);
            lastval -= nowval;
            // The loop ends on the first step that would push the total past val. That step is not
            // added, and val itself is appended last, so the final value shown is exact.
            if (!(lastval >= 0.0)) {
                break;
            }
            nextval = NumberFormatDouble(nextval + nowval, 2);
            lst.add(nextval);
        }
        lst.add(val);
        return lst.toArray(new Double[0]);
    }


    /**
     * 开始处理textview里头的数字
     */
    public static void startAnim(TextView mTextView, String val) {
        // String overloads parse with Double.parseDouble, so a non-numeric string throws
        // NumberFormatException.
        startAnim(mTextView, Double.parseDouble(val), 500);
    }

    public static void startAnim(TextView mTextView, String val, String prefix) {
        startAnim(mTextView, Double.parseDouble(val), 500, prefix);
    }

    public static void startAnim(TextView mTextView, double val) {
        startAnim(mTextView, val, 500);
    }

    /**
     * 开始处理textview里头的数字
     *
     * @param mTextView textview
     * @param val       要转换的数字
     * @param duration  动画可持续时间，毫秒ms为单位
     */
    @SuppressLint("SetTextI18n")
    public static void startAnim(TextView mTextView, double val, long duration) {
        // 如果是小于1的数，那么就直接显示两位小数
        if (val < 1.0) {
            cancelPrevious(mTextView, null);
            mTextView.setText("" + NumberFormat(val, 2));
            return;
        }
        // E.g. the default 500 ms gives 0.5·100 = 50 as the expected number of steps.
        int count = (int) ((duration / 1000f) * COUNTPERS);
        Double[] nums = splitnum(val, count);
        Counter runner = new Counter(mTextView, nums, duration,""); //定时器
        cancelPrevious(mTextView, runner);
        mTextView.post(runner);
    }
    /**
     * 开始处理textview里头的数字
     *
     * @param mTextView textview
     * @param val       要转换的数字
     * @param duration  动画可持续时间，毫秒ms为单位
     * @param prefix    数字前面的标识 例如 $ ￥
     */
    @SuppressLint("SetTextI18n")
    public static void startAnim(TextView mTextView, double val, long duration,String prefix) {
        // 如果是小于1的数，那么就直接显示两位小数
        if (val < 1.0) {
            cancelPrevious(mTextView, null);
            mTextView.setText(prefix + NumberFormat(val, 2));
            return;
        }
        int count = (int) ((duration / 1000f) * COUNTPERS);
        Double[] nums = splitnum(val, count);
        Counter runner = new Counter(mTextView, nums, duration,prefix); //定时器
        cancelPrevious(mTextView, runner);
        mTextView.post(runner);
    }

    static class Counter implements Runnable {
        private final TextView view;
        private Double[] nums;
        private int index = 0;
        private long pertime;
        private String prefixStr;

        Counter(TextView v, Double[] nums, long duration,String prefix) {
            view = v;
            this.nums = nums;
            // Spreads the duration over all values with integer division, e.g. 500 ms over 52
            // values gives 9 ms per tick.
            pertime = duration / nums.length;
            this.prefixStr = prefix;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            if (index > nums.length - 1) {// 数字显示完了，就移除
                view.removeCallbacks(this);
                return;
            }
            view.setText(prefixStr + NumberFormat(nums[index++], 2));
            view.removeCallbacks(this);//避免下一次显示还没等到上一个次显示完的时候
            view.postDelayed(this, pertime);//继续显示
        }
    }
}
