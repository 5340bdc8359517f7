/*
 * Checkbox that builds its tint from the Material theme. The constructor wraps the context in the
 * Material theme overlay and reads the buttonTint and useMaterialThemeColors attributes. When the
 * flag is on and no tint was given, onAttachedToWindow applies a tint list computed once from the
 * theme's activated, surface and on-surface colors and then cached.
 */
package material.checkbox;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;


public class MaterialCheckBox extends AppCompatCheckBox {

    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * ColorStateList uses the first row that matches the view's state, and a negated attribute
     * means that state is absent, so the four rows cover every enabled and checked combination;
     * the order must match the colors array below.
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
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, DEF_STYLE_RES), attrs, R.attr.checkboxStyle);
        // Reassigned so attributes are read through the overlay-wrapped context the superclass
        // received, not the caller's plain one.
        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context, attrs, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, DEF_STYLE_RES);

        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            ColorStateList buttonTintStateList =
                    MaterialResources.getColorStateList(context, a, R.styleable.MaterialCheckBox_buttonTint);
            int sdkInt = Build.VERSION.SDK_INT;
            setButtonTintList(buttonTintStateList);
        }

        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        // The TypedArray must be recycled after use; it holds pooled resources.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            int sdkInt = Build.VERSION.SDK_INT;
            // An explicit button tint, from XML or code, wins over the theme colors.
            if (getButtonTintList() == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        // Turning the flag off sets a null tint list, removing any tint.
        ColorStateList colorStateList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        int sdkInt = Build.VERSION.SDK_INT;
        setButtonTintList(colorStateList);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so a later theme change does not update it.
        if (materialThemeTintList == null) {
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // Enabled and checked
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            // Enabled unchecked, then the disabled states
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeTintList;
    }
}
