/*
 * Builds and updates the background drawable of a MaterialButton from its styled attributes. The
 * drawable is a transparent layer and a tinted, stroked layer drawn in that order and framed by
 * the button's insets, with a ripple on API 21 and later, or a tinted mask layer on top before
 * that. loadFromAttributes reads the attributes and installs the drawable; the layer getters
 * return null until it has run, since layers is unset. setShapeAppearance and updateStrokeAndFill
 * then push later shape, stroke and surface changes into the existing layers instead of rebuilding
 * them.
 */
package ui.button;

import compat.FileBrowserFragment;

import shape.RarActionCallback;
import shape.ShapeAppearanceTarget;
import shape.ShapeLayerDrawable;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;

import app.utils.FileSizeFormatter;

import app.resources.Attr;
import app.resources.Styleable;

import ripple.RippleColors;
import ripple.RippleMaskDrawable;

public class ButtonBackgroundHelper {
    /**
     * RippleDrawable exists from API 21; this flag decides the layer structure built in
     * newDrawable and read back in getShapeLayer.
     */
    public static final boolean RIPPLE_SUPPORTED = (Build.VERSION.SDK_INT >= 21);

    public int insetLeft, insetTop, insetRight, insetBottom;
    public final MaterialButton materialButton;
    public RarActionCallback shapeAppearance;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public boolean checkable;
    public LayerDrawable layers;
    public Drawable maskDrawable;
    // Whether the fill layer's stroke takes the theme's surface color
    public boolean fillSurface = false;
    public boolean pendingFlag = false;
    public boolean cornerRadiusSet = false;

    public ButtonBackgroundHelper(MaterialButton materialButton, RarActionCallback shapeAppearance) {
        this.materialButton = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Insets default to 0, and the corner radius replaces the shape appearance only when its
     * attribute is present.
     */
    public void loadFromAttributes(TypedArray typedArray) {
        insetLeft = typedArray.getDimensionPixelOffset(Styleable.MaterialButton_android_insetLeft, 0);
        insetRight = typedArray.getDimensionPixelOffset(Styleable.MaterialButton_android_insetRight, 0);
        insetTop = typedArray.getDimensionPixelOffset(Styleable.MaterialButton_android_insetTop, 0);
        insetBottom = typedArray.getDimensionPixelOffset(Styleable.MaterialButton_android_insetBottom, 0);

        if (typedArray.hasValue(Styleable.MaterialButton_cornerRadius)) {
            cornerRadius = typedArray.getDimensionPixelSize(Styleable.MaterialButton_cornerRadius, -1);
            setShapeAppearance(shapeAppearance.withCornerRadius(cornerRadius));
            cornerRadiusSet = true;
        }

        strokeWidth = typedArray.getDimensionPixelSize(Styleable.MaterialButton_strokeWidth, 0);

        // -1 is the value returned when the attribute is absent, and SRC_IN is passed as the
        // fallback mode.
        backgroundTintMode =
                FileSizeFormatter.parseTintMode(
                        typedArray.getInt(Styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        backgroundTint =
                FileSizeFormatter.getColorStateList(
                        materialButton.getContext(), typedArray, Styleable.MaterialButton_backgroundTint);
        strokeColor =
                FileSizeFormatter.getColorStateList(materialButton.getContext(), typedArray, Styleable.MaterialButton_strokeColor);
        rippleColor =
                FileSizeFormatter.getColorStateList(materialButton.getContext(), typedArray, Styleable.MaterialButton_rippleColor);
        checkable = typedArray.getBoolean(Styleable.MaterialButton_android_checkable, false);

        int elevation = typedArray.getDimensionPixelSize(Styleable.MaterialButton_elevation, 0);

        // Padding is read before the new background is installed and set again afterwards,
        // enlarged by the insets, so content stays clear of the inset margin; a start padding of
        // 16 with insetLeft 4 becomes 20.
        int paddingStart = FileBrowserFragment.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = FileBrowserFragment.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();

        materialButton.setInternalBackground(newDrawable());

        // The stroke layer exists only after newDrawable has filled layers, so this step must
        // follow the call above.
        ShapeLayerDrawable materialShapeDrawable = getStrokeLayer();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation((float) elevation);
        }

        FileBrowserFragment.setPaddingRelative(
                materialButton,
                paddingStart + insetLeft,
                paddingTop + insetTop,
                paddingEnd + insetRight,
                paddingBottom + insetBottom);
    }

    /**
     * Stores the new appearance for later rebuilds and pushes it into the stroke, fill and mask
     * layers already built. Before the first build all three lookups return null and only the
     * field changes.
     */
    public void setShapeAppearance(RarActionCallback shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getStrokeLayer() != null) {
            getStrokeLayer().drawableState.shapeAppearance = shapeAppearance;
            getStrokeLayer().invalidateSelf();
        }

        if (getFillLayer() != null) {
            getFillLayer().drawableState.shapeAppearance = shapeAppearance;
            getFillLayer().invalidateSelf();
        }

        if (getBorderDrawable() != null) {
            getBorderDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Both shape layers share one appearance. strokeLayer carries the background tint plus the
     * stroke, while fillLayer is transparent with a stroke in the surface color when fillSurface
     * is set, and color 0 otherwise.
     */
    private Drawable newDrawable() {
        ShapeLayerDrawable strokeLayer = new ShapeLayerDrawable(shapeAppearance);
        strokeLayer.initContext(materialButton.getContext());

        DrawableCompat.setTintList(strokeLayer, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(strokeLayer, backgroundTintMode);
        }

        strokeLayer.setStroke(strokeWidth, strokeColor);

        ShapeLayerDrawable fillLayer = new ShapeLayerDrawable(shapeAppearance);
        fillLayer.setTint(0);
        fillLayer.setSolidStroke(
                strokeWidth,
                fillSurface ? FileSizeFormatter.getThemeColor(materialButton, Attr.colorSurface) : 0);

        // On API 21 and later the two shapes sit inside an InsetDrawable as the ripple's content,
        // and the mask is white because a ripple mask only limits where the ripple draws. layers
        // then holds the RippleDrawable itself.
        if (RIPPLE_SUPPORTED) {
            maskDrawable = new ShapeLayerDrawable(shapeAppearance);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                maskDrawable.setTint(Color.WHITE);
            }

            layers =
                    new RippleDrawable(
                            RippleColors.toRippleColor(rippleColor),
                            insetLayer(new LayerDrawable(new Drawable[] {fillLayer, strokeLayer})),
                            maskDrawable);

            return layers;
        }

        // Before API 21 the mask is drawn as a third layer tinted with the ripple color, and the
        // inset wraps all three layers, so layers is returned inside a new InsetDrawable.
        maskDrawable = new RippleMaskDrawable(shapeAppearance);
        DrawableCompat.setTintList(maskDrawable, RippleColors.toRippleColor(rippleColor));

        layers =
                new LayerDrawable(
                        new Drawable[] {
                                fillLayer, strokeLayer, maskDrawable,
                        });

        return insetLayer(layers);
    }

    /**
     * Index 0 is fillLayer and index 1 is strokeLayer in both structures. On API 21 and later the
     * pair is reached through the ripple's first layer, the InsetDrawable, and the LayerDrawable
     * inside it.
     */
    public final ShapeLayerDrawable getShapeLayer(boolean isFill) {
        return (layers != null && layers.getNumberOfLayers() > 0)
                ? (ShapeLayerDrawable) ((RIPPLE_SUPPORTED ? (LayerDrawable) ((InsetDrawable) layers.getDrawable(0)).getDrawable() : layers)
                .getDrawable(isFill ? 0 : 1))
                : null;
    }

    /**
     * Returns the mask: index 2 of the three-layer pre-21 drawable, or index 1 of the ripple,
     * whose two layers are the inset content and the mask.
     */
    public ShapeAppearanceTarget getBorderDrawable() {
        return (layers != null && layers.getNumberOfLayers() > 1)
                ? (ShapeAppearanceTarget) (layers.getNumberOfLayers() > 2 ? (Drawable) layers.getDrawable(2) : layers.getDrawable(1))
                : null;
    }

    public final InsetDrawable insetLayer(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    public ShapeLayerDrawable getStrokeLayer() {
        return getShapeLayer(false);
    }

    public final ShapeLayerDrawable getFillLayer() {
        return getShapeLayer(true);
    }

    /**
     * Reapplies strokeWidth, strokeColor and fillSurface to the existing layers. The fill layer is
     * touched only when the stroke layer exists, and nothing happens before the background is
     * built.
     */
    public final void updateStrokeAndFill() {
        ShapeLayerDrawable strokeLayer = getStrokeLayer();

        ShapeLayerDrawable fillLayer = getFillLayer();

        if (strokeLayer != null) {
            strokeLayer.setStroke(strokeWidth, strokeColor);

            if (fillLayer != null) {
                fillLayer.setSolidStroke(
                        strokeWidth,
                        fillSurface ? FileSizeFormatter.getThemeColor(materialButton, Attr.colorSurface) : 0);
            }
        }
    }
}
