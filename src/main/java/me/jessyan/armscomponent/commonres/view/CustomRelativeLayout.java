/*
 * A RelativeLayout from the auto-layout library that builds a normal and pressed background from
 * XML attributes. The constructors store the context and the transparent color, read the
 * attributes once in intUi, and pick a stroked selector, a plain background or none.
 * setNormalColor repeats the same choice after changing the normal fill. Both selector methods
 * take autoSetPress as a parameter, so the field set from XML is never changed after intUi.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.jess.arms.widget.OneDrawable;
import com.zhy.autolayout.AutoRelativeLayout;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.CornerUtils;

/**
 * Des:相对布局，自动匹配xml设计稿
 */

public class CustomRelativeLayout extends AutoRelativeLayout {

    private boolean autoSetPress;

    private Context context;

    private int pressStrokeColor;//按下时边框

    private int pressBgColor;//按下时背景颜色

    private int normalStrokeColor;//普通状态的边框颜色

    private int normalBgColor;//普通状态背景颜色

    /**
     * Fill colors equal to this count as unset in the fallbacks below.
     */
    private int transparentColor;

    private int radiusPosition;

    private float radius;

    private int borderWidth;


    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        intUi(this.context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        intUi(this.context, attrs);
    }


    private void intUi(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRelativeLayout);

        radius = typedArray.getDimension(R.styleable.CustomRelativeLayout_radius, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CustomRelativeLayout_border_width, 0);
        normalBgColor = typedArray.getColor(R.styleable.CustomRelativeLayout_normalBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        pressBgColor = typedArray.getColor(R.styleable.CustomRelativeLayout_pressBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        normalStrokeColor = typedArray.getColor(R.styleable.CustomRelativeLayout_normalStroke_color, 0);
        pressStrokeColor = typedArray.getColor(R.styleable.CustomRelativeLayout_pressStroke_color, 0);

        // A missing radius position defaults to -2 here.
        radiusPosition = typedArray.getInt(R.styleable.CustomRelativeLayout_radius_position, -2);
        autoSetPress = typedArray.getBoolean(R.styleable.CustomRelativeLayout_autoSetPress, false);//默认不设置
        typedArray.recycle();

        // A non-zero border width selects the stroked selector, two transparent fills leave the
        // background alone, and anything else gives a plain background.
        if (borderWidth != 0) {
            setBtnStrokeSelector(radius, borderWidth, normalBgColor, pressBgColor, normalStrokeColor, pressStrokeColor, radiusPosition, autoSetPress);
        } else if (normalBgColor == transparentColor && pressBgColor == transparentColor) {//全透明便不做任何设置
        } else {
            setBtnSelector(radius, normalBgColor, pressBgColor, radiusPosition, autoSetPress);
        }

    }



    /**
     * 不带描边的背景色
     */
    public void setBtnSelector(float radius, int normalColor, int presssColor, int radiusPosition, boolean autoSetPress) {

        // The both-set check comes first, so autoSetPress is cleared only when both given fills
        // are non-transparent. When one fill is transparent, autoSetPress keeps its given value
        // and that fill takes the other's color; for example, normal transparent and pressed blue
        // become blue and blue.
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

        // A zero radius uses a single-color OneDrawable built only from the normal fill; otherwise
        // CornerUtils builds a rounded selector.
        if (radius == 0) {
            setBackground(OneDrawable.createBgColorWithDarkMode(context, normalColor));
        } else {
            setBackground(CornerUtils.btnSelector(context
                    , radius
                    , normalColor
                    , presssColor
                    , radiusPosition
                    , autoSetPress
            ));
        }
    }


    /**
     * 带描边的背景色
     */
    public void setBtnStrokeSelector(float radius, int borderWidth, int normalColor, int presssColor, int normalStrokeColor, int pressStrokeColor, int radiusPosition, boolean autoSetPress) {

        // The same fill rules as setBtnSelector apply, but the result here always goes to a
        // stroked selector, whatever the radius.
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
        // The fallback between the stroke colors passed to the drawable below.
        if (normalStrokeColor != pressStrokeColor && pressStrokeColor == 0) {
            // For example, a gray normal stroke and a pressed stroke of 0 give gray for both; two
            // equal values, including both 0, are left alone.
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
     * Takes a color resource id and resolves it here, then repeats the background choice from
     * intUi with the new fill.
     */
    public void setNormalColor(int color) {
        normalBgColor = context.getResources().getColor(color);

        if (borderWidth != 0) {
            setBtnStrokeSelector(radius, borderWidth, normalBgColor, pressBgColor, normalStrokeColor, pressStrokeColor, radiusPosition, autoSetPress);
        } else if (normalBgColor == transparentColor && pressBgColor == transparentColor) {
        } else {
            setBtnSelector(radius, normalBgColor, pressBgColor, radiusPosition, autoSetPress);
        }
    }



}
