/*
 * A button that builds its normal and pressed backgrounds from XML attributes and can also act as
 * a countdown button. The constructors read the attributes once. updateBackground then picks a
 * stroked selector, a plain selector or nothing, and the public setters change a field and call
 * updateBackground again. A countdown button instead gets its initial text with an outlined style.
 * start() disables it, switches to a grey style and ticks the remaining seconds on the main
 * thread. stop() then restores the enabled state and rebuilds the background from the fields.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.CornerUtils;

/**
 * <p>文件描述：自定义Btn逻辑<p>
 */

public class CustomButton extends AppCompatButton {

    /**
     * Passed to CornerUtils only by the non-stroke path; setBtnStrokeSelector may overwrite it
     * with false.
     */
    private boolean autoSetPress;

    private Context context;

    private int pressStrokeColor;//按下时边框

    private int pressBgColor;//按下时背景颜色

    private int normalStrokeColor;//普通状态的边框颜色

    private int normalBgColor;//普通状态背景颜色

    /**
     * Resolved from the transparent color resource in each constructor; fill colors equal to it
     * count as unset in the fallback logic below.
     */
    private int transparentColor;

    private int radiusPosition;

    private float radius;

    private int borderWidth;

    private boolean isCountDownButton;

    /**
     * Set in onSubscribe; stop() disposes it to end the ticks.
     */
    private Disposable countDownDisposable;

    /**
     * Length that stop() uses to reset remainingSeconds; start(int) replaces it.
     */
    private int countDownSeconds = 60;

    /**
     * Drops by one per tick inside onNext; its value when start() runs fixes how many ticks are
     * taken.
     */
    private int remainingSeconds = 60;

    private String tag = this.getClass().getSimpleName();


    /**
     * No attributes are read and updateBackground is not called here, so the background stays the
     * default until a setter runs.
     */
    public CustomButton(Context context) {
        super(context);
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
    }


    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        initAttributes(this.context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        initAttributes(this.context, attrs);
    }

    private void initAttributes(final Context context, AttributeSet attrs) {
        // The array must be recycled after use, which happens once all values have been copied
        // into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

        radius = typedArray.getDimension(R.styleable.CustomButton_radius, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CustomButton_border_width, 0);
        // Missing fill colors default to the transparent color, which updateBackground treats as
        // no background; missing stroke colors default to 0, which the stroke fallback fills from
        // the other stroke.
        normalBgColor = typedArray.getColor(R.styleable.CustomButton_normalBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        pressBgColor = typedArray.getColor(R.styleable.CustomButton_pressBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        normalStrokeColor = typedArray.getColor(R.styleable.CustomButton_normalStroke_color, 0);
        pressStrokeColor = typedArray.getColor(R.styleable.CustomButton_pressStroke_color, 0);

        radiusPosition = typedArray.getInt(R.styleable.CustomButton_radius_position, -4);
        isCountDownButton = typedArray.getBoolean(R.styleable.CustomButton_isCountDownButton, false);//默认非倒计时按钮
        autoSetPress = typedArray.getBoolean(R.styleable.CustomButton_autoSetPress, false);//默认不设置

        typedArray.recycle();

        // A countdown button gets its initial text and outlined style and returns early, so
        // updateBackground and the zero padding are skipped for it.
        if (isCountDownButton) {
            this.setText("发送验证码");
            setTextViewStyle(1);
            return;
        }
        updateBackground();
        this.setPadding(0, 0, 0, 0);

    }

    /**
     * Any non-zero border width gives a stroked selector. Otherwise, if both fills are
     * transparent, the current background is left as is; otherwise a plain selector is built.
     */
    private void updateBackground() {
        if (borderWidth != 0) {
            setBtnStrokeSelector(radius, borderWidth, normalBgColor, pressBgColor, normalStrokeColor, pressStrokeColor, radiusPosition);
        } else if (normalBgColor == transparentColor && pressBgColor == transparentColor) {//全透明便不做任何设置
        } else {
            setBtnSelector(radius, normalBgColor, pressBgColor, radiusPosition, autoSetPress);
        }

    }

    /**
     * Status 0 is the grey style used while counting. Status 1 is the outlined style: border width
     * 1, radius 5 and transparent fill, with stroke colors taken from the fields or, when they are
     * 0, from the button color resources. Any other status changes nothing.
     */
    private void setTextViewStyle(int status) {
        switch (status) {
            case 0:
                setBtnStrokeSelector(radius, 0, Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5"), 0, 0, -2);
                setTextColor(getContext().getColor(R.color.public_9));
                break;
            case 1:
                int normalStroke = normalStrokeColor == 0
                        ? ContextCompat.getColor(context, R.color.public_colorBtnBackground)
                        : normalStrokeColor;
                int pressStroke = pressStrokeColor == 0
                        ? ContextCompat.getColor(context, R.color.public_colorClickBtnBackground)
                        : pressStrokeColor;

                setBtnStrokeSelector(5, 1, transparentColor, transparentColor, normalStroke, pressStroke, -2);
                break;
        }
    }


    /**
     * 不带描边的背景色
     */
    public void setBtnSelector(float radius, int normalColor, int presssColor, int radiusPosition, boolean autoSetPress) {

        // When the two fills differ, whichever is the transparent color takes the other. So one
        // set color is used for both states; for example, normal transparent and pressed red
        // become red and red.
        if (normalColor == presssColor) {
        } else {
            if (presssColor != transparentColor) {
            } else {
                presssColor = normalColor;
            }

            if (normalColor != presssColor) {
                if (normalColor != transparentColor) {
                } else {
                    normalColor = presssColor;
                }
            }
        }

        // This check runs after the copy, so autoSetPress reaches CornerUtils unchanged only when
        // both colors are the transparent color.
        if (normalColor != transparentColor && presssColor != transparentColor) {
            autoSetPress = false;
        }

        setBackground(CornerUtils.btnSelector(context
                , radius
                , normalColor
                , presssColor
                , radiusPosition
                , autoSetPress
        ));
    }


    /**
     * 带描边的背景色
     */
    public void setBtnStrokeSelector(float radius, int borderWidth, int normalColor, int presssColor, int normalStrokeColor, int pressStrokeColor, int radiusPosition) {

        // Unlike setBtnSelector, this writes the autoSetPress field rather than a parameter. Once
        // both fills are non-transparent, every later background built from the fields passes
        // false. If either fill is transparent, the fill copy runs instead and the field is kept.
        if (normalColor != transparentColor && presssColor != transparentColor) {
            autoSetPress = false;
        } else {
            if (normalColor == presssColor) {
            } else {
                if (presssColor != transparentColor) {
                } else {
                    presssColor = normalColor;
                }

                if (normalColor != presssColor) {
                    if (normalColor != transparentColor) {
                    } else {
                        normalColor = presssColor;
                    }
                }
            }
        }

        // If exactly one stroke color is 0, it copies the other. The call below reads these
        // adjusted parameters.
        if (normalStrokeColor != pressStrokeColor && pressStrokeColor == 0) {
            pressStrokeColor = normalStrokeColor;
        } else if (normalStrokeColor != pressStrokeColor && normalStrokeColor == 0) {
            normalStrokeColor = pressStrokeColor;
        }

        setBackground(CornerUtils.btnStrokeSelector(radius
                , borderWidth
                , normalColor
                , presssColor
                , normalStrokeColor
                , pressStrokeColor
                , radiusPosition
                , autoSetPress

        ));
    }


    /**
     * Sets both stroke colors. They only show when borderWidth is non-zero, since updateBackground
     * ignores strokes otherwise.
     */
    public void setNormalBordercolor(int color) {
        normalStrokeColor = color;
        pressStrokeColor = color;
        updateBackground();
    }

    /**
     * Returns this so calls can be chained.
     */
    public CustomButton setNormalColor(int color) {
        normalBgColor = color;
        updateBackground();
        return this;
    }


    /**
     * 以指定秒数开始倒计时
     */
    public void start(int countDownSeconds) {
        // Sets both counters, so the next stop() also resets to this length.
        this.countDownSeconds = countDownSeconds;
        remainingSeconds = countDownSeconds;
        start();
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        // The counter is reset first so that a later start() runs the full length again.
        // countDownDisposable is assigned in onSubscribe, so stop() needs a prior start().
        remainingSeconds = countDownSeconds;
        countDownDisposable.dispose();
        setText("再次获取");
        updateBackground();
        setTextColor(getContext().getColor(R.color.public_white));
        this.setEnabled(true);
        this.setClickable(true);
    }

    /**
     * RxJava实现倒计时.
     */
    public void start() {
        // Disables the button for the whole countdown; stop() re-enables it.
        this.setEnabled(false);
        this.setClickable(false);
        setTextViewStyle(0);

        // interval emits at once and then every second, and take(remainingSeconds + 1) adds one
        // tick for the zero case. For example, 3 seconds shows 03s, 02s and 01s at 0, 1 and 2 s
        // and calls stop() at 3 s. The context must implement Lifecycleable because the stream is
        // bound to end on the activity's DESTROY event. observeOn moves ticks to the main thread,
        // where the text can be set.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(remainingSeconds + 1)
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) context, ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        countDownDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Object value) {
                        // The post-decrement shows the current value before lowering it, and
                        // values under 10 get a leading zero, as in 09s.
                        if (remainingSeconds <= 0) {
                            stop();
                        } else if (remainingSeconds < 10) {
                            setText("0" + remainingSeconds-- + "s");
                        } else {
                            setText(remainingSeconds-- + "s");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e(tag, "on" + "Error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e(tag, "on" + "Complete");
                    }
                });
    }


}
