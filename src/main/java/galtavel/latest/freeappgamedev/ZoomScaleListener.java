/*
 * Applies pinch scaling to the zoomable view's shared matrix and keeps the image from drifting
 * past its edges. Each onScale multiplies currentZoom by the detector's factor and clamps it to
 * the view's min and max. It then recomputes the overflow bounds and post-scales the matrix about
 * either the view centre or the pinch focus. ZoomTouchListener reads the same fields, so the
 * overflowX and overflowY set here bound its panning, and it is the one that applies the matrix to
 * the view.
 */
package galtavel.latest.freeappgamedev;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ZoomScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableImageView imageView;

    ZoomScaleListener(ZoomableImageView zoomableimageview) {
        imageView = zoomableimageview;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float previousZoom = imageView.currentZoom;
        imageView.currentZoom *= scaleFactor;
        // When the zoom is clamped, the factor is recomputed so the matrix scales only up to the
        // limit. For example, zoom 2.8 with max 3 and a pinch factor of 1.25 gives 3.5; that is
        // clamped to 3, and the factor becomes 3/2.8, about 1.071.
        if (imageView.currentZoom > imageView.maxZoom) {
            imageView.currentZoom = imageView.maxZoom;
            scaleFactor = imageView.maxZoom / previousZoom;
        } else if (imageView.currentZoom < imageView.minZoom) {
            imageView.currentZoom = imageView.minZoom;
            scaleFactor = imageView.minZoom / previousZoom;
        }
        // The overflow is how far the scaled content may shift left or up. For example, viewWidth
        // 1000, zoom 2 and translateX 0 give 1000*2-1000 = 1000 px.
        imageView.overflowX = imageView.viewWidth * imageView.currentZoom - imageView.viewWidth - 2F * imageView.translateX * imageView.currentZoom;
        imageView.overflowY = imageView.viewHeight * imageView.currentZoom - imageView.viewHeight - 2F * imageView.translateY * imageView.currentZoom;
        // If either scaled dimension fits inside the view, scaling is centred on the view rather
        // than on the pinch focus.
        if (imageView.contentWidth * imageView.currentZoom <= imageView.viewWidth || imageView.contentHeight * imageView.currentZoom <= imageView.viewHeight) {
            imageView.imageMatrix.postScale(scaleFactor, scaleFactor, imageView.viewWidth / 2.0F, imageView.viewHeight / 2.0F);
            // Edge corrections in this branch run only when shrinking.
            if (scaleFactor < 1.0F) {
                imageView.imageMatrix.getValues(imageView.matrixValues);
                float transX = imageView.matrixValues[Matrix.MTRANS_X];
                float transY = imageView.matrixValues[Matrix.MTRANS_Y];
                if (scaleFactor < 1.0F)
                    if (Math.round(imageView.contentWidth * imageView.currentZoom) < imageView.viewWidth) {
                        if (transY < -imageView.overflowY)
                            imageView.imageMatrix.postTranslate(0.0F, -(transY + imageView.overflowY));
                        else if (transY > 0.0F)
                            imageView.imageMatrix.postTranslate(0.0F, -transY);
                    } else if (transX < -imageView.overflowX)
                        imageView.imageMatrix.postTranslate(-(transX + imageView.overflowX), 0.0F);
                    else if (transX > 0.0F)
                        imageView.imageMatrix.postTranslate(-transX, 0.0F);
            }
        } else {
            // Both dimensions exceed the view, so scaling follows the pinch focus point.
            imageView.imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            imageView.imageMatrix.getValues(imageView.matrixValues);
            float transX = imageView.matrixValues[Matrix.MTRANS_X];
            float transY = imageView.matrixValues[Matrix.MTRANS_Y];
            // Each axis is clamped on its own. Reusing the offsets read before the first translate
            // is consistent, because each translate moves only one axis.
            if (scaleFactor < 1.0F) {
                if (transX < -imageView.overflowX)
                    imageView.imageMatrix.postTranslate(-(transX + imageView.overflowX), 0.0F);
                else if (transX > 0.0F)
                    imageView.imageMatrix.postTranslate(-transX, 0.0F);
                if (transY < -imageView.overflowY)
                    imageView.imageMatrix.postTranslate(0.0F, -(transY + imageView.overflowY));
                else if (transY > 0.0F)
                    imageView.imageMatrix.postTranslate(0.0F, -transY);
            }
        }
        // Returning true tells the detector the event was consumed, so the next factor is measured
        // from this state.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // 2 is the same mode the touch listener sets for a second finger, and it lets that
        // listener's move handler pan at any zoom.
        imageView.touchMode = 2;
        return true;
    }
}
