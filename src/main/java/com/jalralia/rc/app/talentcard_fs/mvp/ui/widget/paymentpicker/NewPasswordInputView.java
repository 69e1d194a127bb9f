/*
 * Shows a fixed row of up to numSize (6) entry cells, each with an underline, in an EditText whose
 * input type is TYPE_NULL. Entries arrive through addResult, removeResult and clearResult, not
 * typed text. onMeasure sets width, height and singleWidth, and onDraw uses them for the
 * underlines and for either a dot or the entry's text centred in each filled cell. The isNumber
 * flag, switched by setNumber or a bound CheckBox, chooses between dots and text. Every draw posts
 * a delayed check that reports the count and joined entries to the listener only when they differ
 * from the last report.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.paymentpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.UiUtils;

import java.util.ArrayList;

public class NewPasswordInputView extends EditText {
    /**
     * Border color
     */
    private int color;
    private int borderRadius;
    /**
     * Border width
     */
    private int thickness;
    /**
     * Whether entered items are shown as digits instead of dots
     */
    private boolean isNumber = false;
    /**
     * Number of numbers entered
     */
    private int numSize;
    /**
     * Measured width less horizontal padding. It stays zero until the first onMeasure.
     */
    private int width;
    /**
     * Set in onMeasure to width / numSize. It fixes the row height, the dot radius and the text
     * baseline.
     */
    private int height;
    /**
     * Brush dots
     */
    private Paint dotPaint;
    /**
     * The brush border
     */
    private Paint borderPaint;
    /**
     * Data set
     */
    private ArrayList<String> result;
    /**
     * Listening callbacks
     */
    private OnResultListener mOnResultListener;
    /**
     * Gap between cells, 10dp. Each constructor sets it before init.
     */
    private int dividerWidth;
    /**
     * Cell width, (measured width − 5 gaps) / numSize. The fixed 5 matches the gaps between six
     * cells.
     */
    private int singleWidth;
    /**
     * Used by onDraw to resolve colours and dp/sp sizes.
     */
    private Context mContext;
    /**
     * Last count and items passed to the listener
     */
    private int lastNotifiedSize = -1;
    private String lastNotifiedPsw;

    public NewPasswordInputView(Context context) {
        super(context);
        this.mContext = context;
        dividerWidth = dp2px(10F);
        init(null, 0);
    }

    public NewPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        dividerWidth = dp2px(10f);
        init(attrs, 0);
    }

    public NewPasswordInputView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        dividerWidth = dp2px(10f);
        init(attrs, defStyle);
    }

    /**
     * Invalidates so that switching between dots and text redraws at once.
     */
    private void onCheckChanged(CompoundButton button, boolean isNumber) {
        this.isNumber = isNumber;
        invalidate();

    }

    /**
     * Attributes must be set before updatePaint, which reads color and thickness. Both paints must
     * exist before it runs.
     */
    private void init(AttributeSet attrs, int defStyle) {
        initAttributes(attrs, defStyle);

        result = new ArrayList<String>();

        // set brush border
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set brush dots
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        updatePaint();

        // closed keyboard
        setInputType(InputType.TYPE_NULL);

    }

    /**
     * These values are fixed: grey colour, a 1dp line and six cells. attrs and defStyle are not
     * read.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // border color
        color = Color.parseColor("#CCCCCC");
        thickness = dp2px(1F);
        // border radius
        borderRadius = 0;
        numSize = 6;
    }

    /**
     * Measured height
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    /**
     * Measured width
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        return mode == MeasureSpec.AT_MOST ? -1 : size;
    }

    /**
     * Update brush
     */
    private void updatePaint() {
        // border style
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(thickness);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.BUTT);
        dotPaint.setColor(color);
        dotPaint.setStrokeWidth(thickness);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeCap(Paint.Cap.BUTT);

    }

    /**
     * Converts dp to px
     */
    public int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Appends an entered item
     */
    public void addResult(String num) {
        // Once numSize entries are held, further input is dropped. The entry string's length is
        // not checked.
        if (result != null && result.size() < numSize) {
            result.add(num);
            invalidate();
        }
    }

    /**
     * Removes the last entered item
     */
    public void removeResult() {
        // Does nothing on an empty row.
        if (result != null && result.size() > 0) {
            result.remove(result.size() - 1);
            invalidate();
        }
    }

    /**
     * Clears all entered items
     */
    public void clearResult() {
        // The draw that follows posts a check that reports (0, "") if the last report differed.
        result.clear();
        invalidate();
    }

    /**
     * Is Numeric
     */
    public boolean isNumber() {
        return isNumber;
    }

    /**
     * Stores the flag only. The change shows on the next draw.
     */
    public void setNumber(boolean isNumber) {
        this.isNumber = isNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set up the drawing rectangle
        RectF rect = new RectF();
        rect.set(getPaddingLeft() + thickness, thickness, width - thickness
                + getPaddingRight(), height - thickness);

        //下面的下划线
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(UiUtils.getColor(mContext, R.color.colorTextTab));
        linePaint.setStrokeWidth(UiUtils.dip2px(mContext, 2F));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The first underline starts at paddingLeft + thickness. The later ones in the loop start
        // at i × (singleWidth + dividerWidth) without padding. With singleWidth 95 and divider 30,
        // the second one runs from 125 to 220.
        canvas.drawLine(
                getPaddingLeft() + thickness,
                height - thickness,
                getPaddingLeft() + thickness + singleWidth,
                height - thickness,
                linePaint);
        for (int i = 1; i < numSize; i++) {
            canvas.drawLine(
                    i * singleWidth + dividerWidth * i,
                    height - thickness,
                    i * singleWidth + dividerWidth * i + singleWidth,
                    height - thickness,
                    linePaint);
        }

        // The dot radius scales with row height, so a height of 150 gives 30.
        int radius = height / 5;
        for (int i = 0; i < result.size(); i++) {
            if (!isNumber) {// dots
                // Centred in cell i, like the digits. With singleWidth 95 and divider 30, dots
                // sit at 47.5, 172.5, 297.5.
                float cx = (float) ((i + 0.5) * singleWidth + dividerWidth * i);
                // Integer division, so an odd height rounds the centre down.
                float cy = height / 2;
                canvas.drawCircle(cx, cy, radius, dotPaint);
            } else { // digital
                // Text is 30sp and centred on the same x as the dots. Its baseline sits at two
                // thirds of the height, so a height of 150 gives 100.
                Paint paint = new Paint();
                paint.setTextSize(UiUtils.sp2px(mContext, 30F));
                paint.setColor(UiUtils.getColor(mContext, R.color.colorTextTab));
                paint.setAntiAlias(true);// Smooth
                paint.setStyle(Paint.Style.FILL_AND_STROKE);//Fill + stroke
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(result.get(i), (float) ((i + 0.5) * singleWidth + dividerWidth * i), 2 * height / 3, paint);
            }

        }
        // Every draw, including after clearResult or a partial entry, posts a callback 200 ms
        // later. It passes the count and items current at that time, only when they differ from
        // the last values passed. The Handler is tied to the drawing thread's looper.
        if (result != null) {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    if (result != null) {
                        String psw = "";
                        // Joins entries in the order they were added.
                        for (String str : result) {
                            psw += str;
                        }
                        // Both the count and the joined text must match the last report for the
                        // check to be skipped. After reporting (3, "123"), redraws with the same
                        // entries post checks that do nothing until an entry is added, removed or
                        // cleared.
                        if (mOnResultListener != null
                                && !(result.size() == lastNotifiedSize && psw.equals(lastNotifiedPsw))) {
                            // The reported values are recorded before the listener is called.
                            lastNotifiedSize = result.size();
                            lastNotifiedPsw = psw;
                            mOnResultListener.onResultStr(
                                    result.size(), psw);
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 200);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super must run first so getMeasuredWidth is valid. For example, a 660px width with no
        // padding and a 30px divider gives height 110 and singleWidth (660 − 150) / 6 = 85.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        width = getMeasuredWidth() - horizontalPadding;
        height = width / numSize;
        singleWidth = (getMeasuredWidth() - dividerWidth * 5) / numSize;
        // The reported width leaves out padding.
        setMeasuredDimension(width, height);
    }

    /**
     * Set up border width
     */
    public void setThickness(int thickness) {
        // Paints are refreshed and the view redraws. Cell sizes stay as last measured.
        this.thickness = thickness;
        updatePaint();
        invalidate();
    }

    public interface OnResultListener {
        /**
         * Set the callback value
         *
         * @param size   number of entered items
         * @param result entered items joined together
         */
        void onResultStr(int size, String result);
    }

    /**
     * Set callbacks
     */
    public void setOnResultListener(OnResultListener mOnResultListener) {
        // May be null, since the posted check tests for a listener first.
        this.mOnResultListener = mOnResultListener;
    }

    /**
     * Binds a checkbox that toggles showing digits instead of dots
     */
    public void bindCheckBox(CheckBox cb) {
        // Replaces any listener already on the checkbox. Checked shows text, unchecked shows dots.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> NewPasswordInputView.this
                .onCheckChanged(buttonView, isChecked));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
