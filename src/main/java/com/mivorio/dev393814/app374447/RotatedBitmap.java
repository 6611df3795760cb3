/*
 * Holds a bitmap with a rotation in degrees and derives the bounding size of the rotated image.
 * setBitmap records the source size and recomputes the bounds, while a null bitmap leaves the old
 * sizes in place.
 */
package com.mivorio.dev393814.app374447;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
	public RotatedBitmap() {
		setBitmap(null);
	}

	int rotation = 0;
	int originalWidth;
	int originalHeight;
	int scaledWidth;
	int scaledHeight;

	Bitmap bitmap;

	/**
	 * Rotates the width-by-height rectangle and takes the size of the mapped box, truncated to
	 * int; for example, 100 by 50 at 90 degrees gives roughly 50 by 100.
	 */
	final void updateBounds() {
		Matrix aMatrix = new Matrix();
		aMatrix.preTranslate(-originalWidth / 2, -originalHeight / 2);
		aMatrix.postRotate(rotation);
		aMatrix.postTranslate(originalWidth / 2, originalWidth / 2);
		RectF aBounds = new RectF(0.0F, 0.0F, originalWidth, originalHeight);
		aMatrix.mapRect(aBounds);
		scaledWidth = (int) aBounds.width();
		scaledHeight = (int) aBounds.height();
	}

	public final void setBitmap(Bitmap aBitmap) {
		bitmap = aBitmap;
		if (bitmap == null)
			return;

		originalWidth = aBitmap.getWidth();
		originalHeight = aBitmap.getHeight();

		updateBounds();
	}
}
