/*
 * Counts a TextView up to a target number. A list of increasing values ending at the target is
 * built in advance, then a Runnable posted on the view shows them one by one at even intervals.
 * RUNNING keeps the latest runnable for each TextView, so starting a new count on the same view
 * cancels the pending callback of the old one. Numbers below 1 are shown at once with two decimals
 * and no animation.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class NumAnimUtils {



    /**
     * 每秒动画的步骤数
     */
    private static final int PRECISION_SCALE = 100;

    /**
     * The map has weak keys and weak values, so an entry neither keeps a destroyed TextView alive
     * nor keeps its runnable alive.
     */
    private static final Map<TextView, WeakReference<TextAnimRunnable>> RUNNING = new WeakHashMap<>();

    /**
     * 保留指定的精度
     * @param num case 2: 20.20;
     *               case 1: 20.2;
     *               case 0: 20;
     * @return 10进制展示形式
     */
    private static String formatDecimal(double num,int precision){
        return String.format("%."+precision+"f",num);
    }

    /**
     * 按指定精度四舍五入
     */
    private static double roundToDecimal(double num,int precision) {
        // Locale.ROOT keeps "." as the decimal mark, so Double.parseDouble can read the result
        // back; formatDecimal uses the default locale only for display.
        String numStr = String.format(Locale.ROOT, "%."+precision+"f", num);
        return Double.parseDouble(numStr);
    }

    /**
     * 生成从0递增到number的随机步骤值
     */
    private static Double[] generateSteps(double number, int blocks) {
        double inverted = number;
        Random random = new Random();
        double sum = 0;
        LinkedList<Double> nums = new LinkedList<>();
        nums.add(0d);


        double next = 0;

        while (inverted>=0) {

            // Each increment is random in [0, 2·number/blocks), with a mean of number/blocks, so
            // the count takes about blocks steps. Example: 100 over 50 blocks gives steps of about
            // 2 on average.
            next = (random.nextDouble()) * number * 2 / blocks;

            next = roundToDecimal(next,2);
            System.out.println("next:"+next);
            inverted-= next;

            if (inverted >= 0) {
                sum = roundToDecimal(sum+next,2);
                nums.add(sum);
            }
        };

        // Only increments that don't pass the target are summed, so the final entry is added here
        // to make the last value shown exactly the target.
        nums.add(number);
        return nums.toArray(new Double[0]);
    }

    public static void animateNumber(TextView textView, double number) {
        animateNumberWithDuration(textView,number,500);
    }

    @SuppressLint("SetTextI18n")
    public static void animateNumberWithDuration(TextView textView, double number, long mills) {
        // Values below 1 are written directly, with two decimals.
        if (number<1){
            textView.setText("" + formatDecimal(number,2));
            return;
        }
        // Blocks is the duration in seconds times 100. Example: 500 ms gives 50 blocks.
        Double[] steps = generateSteps(number,(int)((mills/1000f)*PRECISION_SCALE));
        TextAnimRunnable textAnim = new TextAnimRunnable(textView,steps,mills,"");
        // put returns the previous runnable for this view, if any; its pending callback is removed
        // so that two counts don't interleave.
        WeakReference<TextAnimRunnable> old = RUNNING.put(textView, new WeakReference<>(textAnim));
        if (old != null) textView.removeCallbacks(old.get());
        textView.post(textAnim);
    }

    @SuppressLint("SetTextI18n")
    public static void animateNumberWithPrefix(TextView textView, double number, long mills,String prefix) {
        if (number<1){
            textView.setText(prefix + formatDecimal(number,2));
            return;
        }
        Double[] steps = generateSteps(number,(int)((mills/1000f)*PRECISION_SCALE));
        TextAnimRunnable textAnim = new TextAnimRunnable(textView,steps,mills,prefix);
        WeakReference<TextAnimRunnable> old = RUNNING.put(textView, new WeakReference<>(textAnim));
        if (old != null) textView.removeCallbacks(old.get());
        textView.post(textAnim);
    }

    public static void animateNumberFromString(TextView textView,String stringNumber) {
        animateNumberWithDuration(textView,Double.parseDouble(stringNumber),500);
    }

    public static void animateNumberFromStringWithPrefix(TextView textView,String stringNumber,String prefix) {
        animateNumberWithPrefix(textView, Double.parseDouble(stringNumber),500,prefix);
    }

    static class TextAnimRunnable implements Runnable {
        private final TextView textView;
        private Double[] sets;
        private int index = 0;
        private long setTimeMills;
        private String prefix;

        /**
         * 更新数字回调
         * @param sets 数字精度为2
         */
        TextAnimRunnable(TextView textView,Double[] sets,long timeMills,String prefix) {
            this.textView = textView;
            this.sets = sets;
            // Integer division spreads the duration over all values. Example: 500 ms over 52
            // values waits 9 ms between them.
            this.setTimeMills = timeMills/sets.length;
            this.prefix = prefix;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Once every value has been shown, the next run removes itself and stops reposting.
            if (index > sets.length - 1){
                textView.removeCallbacks(this);
                return;
            }
            // Shows the current value with the prefix and moves on. removeCallbacks before
            // postDelayed keeps only one pending run for this view.
            textView.setText(prefix + formatDecimal(sets[index++],2));
            // 移除回调，如果之前没有移除的话
            textView.removeCallbacks(this);
            // 延时一段时间后再次调用自身
            textView.postDelayed(this, setTimeMills);
        }
    }
}
