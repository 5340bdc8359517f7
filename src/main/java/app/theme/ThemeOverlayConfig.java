/*
 * Reads, once at construction, the theme's elevation overlay flag and color and its surface color
 * through FileSizeFormatter, passing false or 0 as defaults. It also stores the display density,
 * all in final fields.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.R;
import app.utils.FileSizeFormatter;

public class ThemeOverlayConfig {
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ThemeOverlayConfig(Context context) {
    elevationOverlayEnabled =
        FileSizeFormatter.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    elevationOverlayColor =
        FileSizeFormatter.resolveInt(context, R.attr.elevationOverlayColor, 0);
    surfaceColor =
        FileSizeFormatter.resolveInt(context, R.attr.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
