/*
 * Measures a view in screen coordinates as four rectangles: the whole view, its padded content
 * area, its globally visible part and the area its drawable covers. updateBounds refreshes all
 * four and reports whether the view rectangle moved or resized, while setPoint collapses them to
 * one pixel. The static scratch objects are shared by every instance.
 */
package app.imageview;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.regex.Pattern;

public class ViewBounds {
    public static final int[] location = new int[2];
    public static final Rect previousRect = new Rect();
    public static final RectF mappedRect = new RectF();

    static {
        Pattern.compile("#");
    }

    public static final RectF tempRectF = new RectF();
    public static final Matrix tempMatrix = new Matrix();

    public final Rect imageRect = new Rect();
    public final Rect globalRect = new Rect();
    public final Rect paddedRect = new Rect();
    public final Rect viewRect = new Rect();

    public ViewBounds() {
    }

    public final boolean updateBounds(View view) {
        if (view.getWindowToken() == null) {
            return false;
        }
        // previousRect keeps the old view rectangle so the final comparison can tell whether
        // anything moved.
        previousRect.set(this.viewRect);
        view.getLocationOnScreen(location);
        this.viewRect.set(0, 0, view.getWidth(), view.getHeight());
        this.viewRect.offset(location[0], location[1]);
        // Padding is removed in view coordinates and then shifted to the screen: a 300x400 view at
        // (100, 200) with padding 10 gives viewRect (100,200,400,600) and paddedRect
        // (110,210,390,590).
        this.paddedRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        this.paddedRect.offset(location[0], location[1]);
        // When no part of the view is visible, globalRect becomes a 1x1 rectangle at the view
        // center, so it still has a defined position.
        if (!view.getGlobalVisibleRect(this.globalRect)) {
            Rect rect = this.globalRect;
            int centerX = this.viewRect.centerX();
            int centerY = this.viewRect.centerY();
            rect.set(centerX, centerY, centerX + 1, centerY + 1);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Reproduces the ImageView's scaling over the padded size, maps the drawable's
                // intrinsic rectangle through it, and offsets the result by the padded origin;
                // without a drawable, or for other views, the padded area is used.
                ImageMatrixUtils.computeImageMatrix(imageView.getScaleType(), intrinsicWidth, intrinsicHeight, this.paddedRect.width(), this.paddedRect.height(), imageView.getImageMatrix(), tempMatrix);
                tempRectF.set(0.0f, 0.0f, (float) intrinsicWidth, (float) intrinsicHeight);
                tempMatrix.mapRect(mappedRect, tempRectF);
                this.imageRect.left = this.paddedRect.left + ((int) mappedRect.left);
                this.imageRect.top = this.paddedRect.top + ((int) mappedRect.top);
                this.imageRect.right = this.paddedRect.left + ((int) mappedRect.right);
                this.imageRect.bottom = this.paddedRect.top + ((int) mappedRect.bottom);
            } else {
                this.imageRect.set(this.paddedRect);
            }
        } else {
            this.imageRect.set(this.paddedRect);
        }
        // Only viewRect decides the result; changes to the other rectangles alone return false.
        if (previousRect.equals(this.viewRect)) {
            return false;
        }
        return true;
    }

    public static void setPoint(ViewBounds viewBounds, Point point) {
        Rect rect = viewBounds.viewRect;
        int x = point.x;
        int y = point.y;
        rect.set(x, y, x + 1, y + 1);
        viewBounds.paddedRect.set(viewBounds.viewRect);
        viewBounds.globalRect.set(viewBounds.viewRect);
        viewBounds.imageRect.set(viewBounds.viewRect);
    }

    public static ViewBounds create() {
        return new ViewBounds();
    }

    public static boolean updateBoundsFor(ViewBounds viewBounds, View view) {
        return viewBounds.updateBounds(view);
    }
}
