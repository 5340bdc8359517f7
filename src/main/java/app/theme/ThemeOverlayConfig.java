package app.theme;

import android.content.Context;

import app.resources.ThemeAttrs;
import app.utils.FileSizeFormatter;

/**
 * All values are read once in the constructor and kept final; build a new instance after a theme
 * or configuration change.
 */
public class ThemeOverlayConfig {
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ThemeOverlayConfig(Context context) {
    elevationOverlayEnabled =
        FileSizeFormatter.resolveBoolean(context, ThemeAttrs.elevationOverlayEnabled, false);
    elevationOverlayColor =
        FileSizeFormatter.resolveInt(context, ThemeAttrs.elevationOverlayColor, 0);
    surfaceColor =
        FileSizeFormatter.resolveInt(context, ThemeAttrs.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
