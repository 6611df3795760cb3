/*
 * Draws a bitmap through two matrices. baseMatrix fits and centres the bitmap in the view, and
 * suppMatrix holds the user's zoom and pan on top. The image matrix is always base followed by
 * supp, rebuilt after each change. fit runs on every layout and every new bitmap, while zoom and
 * scroll go through scrollImageBy so the image is re-centred, or its edges closed, after each
 * move.
 */
package com.mivorio.dev393814.app374447;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the bitmap fitted to the view, then zoomed and panned.
 */
public abstract class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler();
    final RotatedBitmap bitmapHolder = new RotatedBitmap();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch array that getScale reuses to read matrix values.
     */
    private final float[] values = new float[9];

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        bitmapHolder.setBitmap(bitmap);
        // A new bitmap starts fitted, with no zoom or pan left over from the previous one.
        suppMatrix.reset();
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        baseMatrix.reset();
        // With no bitmap, or before the view has a size, the base stays the identity.
        if (bitmapHolder.bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float w = bitmapHolder.scaledWidth;
            float h = bitmapHolder.scaledHeight;
            // The smaller ratio fits both sides: a 2000x1000 bitmap in a 1000x1000 view gets 0.5,
            // is drawn at 1000x500, and is moved down 250 to centre it.
            float scale = Math.min(getWidth() / w, getHeight() / h);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }

    final Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    public final float getScale() {
        suppMatrix.getValues(values);
        // Zoom relative to the fitted size, so 1 means fitted; scaling is uniform, so the X scale
        // is enough.
        return values[Matrix.MSCALE_X];
    }

    /**
     * At least 1; four times the larger of the bitmap's sides against the view's.
     */
    public final float getMaxZoom() {
        if (bitmapHolder.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0f;
        }
        float fw = (float) bitmapHolder.scaledWidth / getWidth();
        float fh = (float) bitmapHolder.scaledHeight / getHeight();
        // A 2000x1000 bitmap in a 1000x1000 view gives 8; a bitmap smaller than the view on both
        // sides gets the floor of 1.
        return Math.max(1.0f, Math.max(fw, fh) * 4);
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.min(scale, getMaxZoom());
        // The factor from the current zoom to the target, applied around the given point.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        // A zero-distance scroll applies only the centring correction.
        scrollImageBy(0, 0);
    }

    public final void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Pans, then keeps the image inside the view.
     */
    public final void scrollImageBy(float dx, float dy) {
        panBy(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * The offset (left, top) still needed to centre the image where it is smaller than the view,
     * or to close a gap at an edge where it is larger.
     */
    public final RectF getCenter() {
        if (bitmapHolder.bitmap == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, bitmapHolder.scaledWidth, bitmapHolder.scaledHeight);
        getImageViewMatrix().mapRect(rect);
        // Right and bottom stay zero; only left and top carry offsets.
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            // Image smaller than the view: centre it. Start 100, end 600 and view 1000 give 150,
            // which puts the image at 250 to 750.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // Larger image with a gap on the left: pull its left edge back to 0.
            return -start;
        }
        // Otherwise, push a right edge that sits inside the view out to the view's edge, or leave
        // the image as it is.
        return end < size ? size - end : 0;
    }
}
