/*
 * Computes the matrix that places a drawable inside a view area for a given ImageView scale type.
 * The center types use explicit scale-and-translate math, the FIT types use Matrix.setRectToRect,
 * and any other type falls back to copying baseMatrix.
 */
package app.imageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageMatrixUtils {
    /**
     * Scratch rectangles reused by every FIT call instead of allocating new ones, so calls should
     * stay on one thread.
     */
    public static final RectF tempSrc = new RectF();
    public static final RectF tempDst = new RectF();

    public static void computeImageMatrix(ImageView.ScaleType scaleType, int drawableWidth, int drawableHeight, int viewWidth, int viewHeight, Matrix baseMatrix, Matrix outMatrix) {
        if (ImageView.ScaleType.CENTER == scaleType) {
            outMatrix.setTranslate(((float) (viewWidth - drawableWidth)) * 0.5f, ((float) (viewHeight - drawableHeight)) * 0.5f);
        } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
            float scale;
            float dx;
            float dy = 0.0f;
            // Compares aspect ratios by cross-multiplying: a relatively wider drawable is scaled
            // to the view height and centered horizontally. Example: 200x100 into 100x100 gives
            // scale 1 and dx -50, cropping 50 pixels on each side.
            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                scale = ((float) viewHeight) / ((float) drawableHeight);
                dx = (viewWidth - drawableWidth * scale) * 0.5f;
            } else {
                scale = ((float) viewWidth) / ((float) drawableWidth);
                dy = (viewHeight - drawableHeight * scale) * 0.5f;
                dx = 0.0f;
            }
            outMatrix.setScale(scale, scale);
            outMatrix.postTranslate(dx, dy);
        } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
            float scale;
            // Only shrinks and never enlarges: 400x200 into 100x100 gives scale min(0.25, 0.5) =
            // 0.25, dx 0 and dy 25, while 50x40 keeps scale 1 and is centered at 25, 30.
            if (drawableWidth > viewWidth || drawableHeight > viewHeight) {
                scale = Math.min(((float) viewWidth) / ((float) drawableWidth), ((float) viewHeight) / ((float) drawableHeight));
            } else {
                scale = 1.0f;
            }
            float dx = (viewWidth - drawableWidth * scale) * 0.5f;
            float dy = (viewHeight - drawableHeight * scale) * 0.5f;
            outMatrix.setScale(scale, scale);
            outMatrix.postTranslate(dx, dy);
        } else {
            Matrix.ScaleToFit scaleToFit;
            switch (scaleType) {
                case FIT_XY:
                    scaleToFit = Matrix.ScaleToFit.FILL;
                    break;
                case FIT_START:
                    scaleToFit = Matrix.ScaleToFit.START;
                    break;
                case FIT_CENTER:
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break;
                case FIT_END:
                    scaleToFit = Matrix.ScaleToFit.END;
                    break;
                default:
                    scaleToFit = null;
                    break;
            }
            if (scaleToFit == null) {
                outMatrix.set(baseMatrix);
            } else {
                tempSrc.set(0.0f, 0.0f, (float) drawableWidth, (float) drawableHeight);
                tempDst.set(0.0f, 0.0f, (float) viewWidth, (float) viewHeight);
                outMatrix.setRectToRect(tempSrc, tempDst, scaleToFit);
            }
        }
    }
}
