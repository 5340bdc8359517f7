package material.checkbox;

import Hc.u_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import m.m_2;

import app.resources.Attr;
import app.resources.Style;
import app.resources.Styleable;

/**
 * Check box that can fall back to a tint built from theme attributes when no button tint is set.
 */
public class MaterialCheckBox extends m_2 {

    public static final int DEF_STYLE_RES = Style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * Rows line up index for index with the colors array in getMaterialThemeColorsTintList. Each
     * row names both states, so exactly one row matches any enabled and checked combination.
     */
    public static final int[][] ENABLED_CHECKED_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(u_2.b(context, attrs, Attr.checkboxStyle, DEF_STYLE_RES), attrs, Attr.checkboxStyle);
        // From here on, attributes are read through the view's own context rather than the
        // constructor argument.
        context = getContext();

        TypedArray a =
                u_2.b(
                        context, attrs, Styleable.MaterialCheckBox, Attr.checkboxStyle, DEF_STYLE_RES);

        if (a.hasValue(Styleable.MaterialCheckBox_buttonTint)) {
            ColorStateList buttonTintStateList =
                    fc.b_2.a(context, a, Styleable.MaterialCheckBox_buttonTint);
            int sdkInt = Build.VERSION.SDK_INT;
            setButtonTintList(buttonTintStateList);
        }

        useMaterialThemeColors = a.getBoolean(Styleable.MaterialCheckBox_useMaterialThemeColors, false);

        // The TypedArray must be recycled once read and not touched afterwards.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors replace the tint only when none is set, so a tint from XML or from code
        // wins.
        if (useMaterialThemeColors) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (getButtonTintList() == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    /**
     * Passing false sets the tint to null; it does not restore an earlier XML tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        ColorStateList colorStateList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        int sdkInt = Build.VERSION.SDK_INT;
        setButtonTintList(colorStateList);
    }

    /**
     * Theme attributes are resolved only on the first call, and the cached list is reused after
     * that.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            int colorControlActivated = fc.b_2.a(this, Attr.colorControlActivated);
            int colorSurface = fc.b_2.a(this, Attr.colorSurface);
            int colorOnSurface = fc.b_2.a(this, Attr.colorOnSurface);
            // Enabled and checked
            colors[0] = fc.b_2.a(colorSurface, colorControlActivated, 1.0f);
            // Enabled unchecked, then the disabled states
            colors[1] = fc.b_2.a(colorSurface, colorOnSurface, 0.54f);
            // Both disabled rows use the same 0.38 factor, so a disabled box looks the same
            // checked or unchecked.
            colors[2] = fc.b_2.a(colorSurface, colorOnSurface, 0.38f);
            colors[3] = fc.b_2.a(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeTintList;
    }
}
