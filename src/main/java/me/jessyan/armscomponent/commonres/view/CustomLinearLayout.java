/*
 * A LinearLayout from the auto-layout library that builds its background from XML attributes. The
 * constructors store the context and the transparent color and read the attributes once in intUi.
 * setBackground() then chooses a stroked selector, a plain drawable or selector, or leaves the
 * background alone. setNormalColor changes the normal fill and repeats that choice.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.jess.arms.widget.OneDrawable;
import com.zhy.autolayout.AutoLinearLayout;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.CornerUtils;

/**
 * Des:线性布局，自动匹配xml设计稿
 */

public class CustomLinearLayout extends AutoLinearLayout {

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


    /**
     * Attributes are read once here; later changes go through setNormalColor.
     */
    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        intUi(this.context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.transparentColor = ContextCompat.getColor(this.context, R.color.public_color_transparent);
        intUi(this.context, attrs);
    }


    private void intUi(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout);

        radius = typedArray.getDimension(R.styleable.CustomLinearLayout_radius, 0);
        // Missing fills default to the transparent color and missing strokes to 0; a border width
        // of 0 selects the non-stroke path.
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CustomLinearLayout_border_width, 0);
        normalBgColor = typedArray.getColor(R.styleable.CustomLinearLayout_normalBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        pressBgColor = typedArray.getColor(R.styleable.CustomLinearLayout_pressBg_color, context.getResources().getColor(R.color.public_color_transparent));//默认颜色
        normalStrokeColor = typedArray.getColor(R.styleable.CustomLinearLayout_normalStroke_color, 0);
        pressStrokeColor = typedArray.getColor(R.styleable.CustomLinearLayout_pressStroke_color, 0);

        radiusPosition = typedArray.getInt(R.styleable.CustomLinearLayout_radius_position, -4);
        autoSetPress = typedArray.getBoolean(R.styleable.CustomLinearLayout_autoSetPress, false);//默认不设置
        typedArray.recycle();
        setBackground();
    }

    /**
     * This no-argument overload belongs to the class; calls that pass a Drawable go to
     * View.setBackground. A non-zero border gives a stroked selector, two transparent fills leave
     * the background alone, and anything else gives a plain background.
     */
    private void setBackground() {
        if (borderWidth != 0) {
            setBtnStrokeSelector(radius, borderWidth, normalBgColor, pressBgColor, normalStrokeColor, pressStrokeColor, radiusPosition);
        } else if (normalBgColor == transparentColor && pressBgColor == transparentColor) {//全透明便不做任何设置
        } else {
            setBtnSelector(radius, normalBgColor, pressBgColor, radiusPosition, autoSetPress);
        }

    }



    /**
     * 不带描边的背景色
     */
    public void setBtnSelector(float radius, int normalColor, int presssColor, int radiusPosition, boolean autoSetPress) {
        // When the fills differ, a transparent pressed color takes the normal color. Then, if they
        // still differ, the normal color takes the pressed color only when it is 0; for example,
        // normal 0 with pressed red gives red and red.
        if (normalColor == presssColor) {
        } else {
            if (presssColor != transparentColor) {
            } else {
                presssColor = normalColor;
            }

            if (normalColor != presssColor) {
                if (normalColor != 0) {
                } else {
                    normalColor = presssColor;
                }
            }
        }

        // This runs after the copy, so the autoSetPress argument survives only when a color is
        // still the transparent color.
        if (normalColor != transparentColor && presssColor != transparentColor) {
            autoSetPress = false;
        }

        // A zero radius gives a single-color OneDrawable built only from the normal color, so the
        // pressed color has no effect; otherwise CornerUtils builds a rounded selector.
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
    public void setBtnStrokeSelector(float radius, int borderWidth, int normalColor, int presssColor, int normalStrokeColor, int pressStrokeColor, int radiusPosition) {

        // This writes the autoSetPress field, so once both fills are non-transparent, later
        // backgrounds built from the fields pass false. Otherwise a transparent fill takes the
        // other fill's color.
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
        // The fallback between the stroke color parameters, which the drawable below uses.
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
     * Takes a color value, not a resource id, and rebuilds the background from the fields.
     */
    public void setNormalColor(int color) {
        normalBgColor = color;
        setBackground();
    }



}
