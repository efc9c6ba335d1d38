/*
 * Handles raw touches on the zoomable view. It feeds each event to the scale detector, then tracks
 * the touch mode and panning itself. touchMode is 1 after the first finger goes down, 2 after
 * another finger, and 0 after any finger lifts. A drag pans only in mode 2, or in mode 1 when
 * zoomed past minZoom, and it is clamped so each offset stays within [-overflow, 0]. After every
 * event the shared matrix is applied to the view and the view is redrawn.
 */
package galtavel.latest.freeappgamedev;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {
    final ZoomableImageView imageView;

    ZoomTouchListener(ZoomableImageView zoomableimageview) {
        imageView = zoomableimageview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs first, so a pinch in progress updates the matrix and overflow values before the
        // offsets below are read.
        imageView.scaleDetector.onTouchEvent(event);
        imageView.imageMatrix.getValues(imageView.matrixValues);
        float transX = imageView.matrixValues[Matrix.MTRANS_X];
        float transY = imageView.matrixValues[Matrix.MTRANS_Y];
        // getX and getY report the first pointer, so with two fingers down the pan follows that
        // pointer.
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            imageView.lastTouch.set(event.getX(), event.getY());
            imageView.startTouch.set(imageView.lastTouch);
            imageView.touchMode = 1;
            break;

        // Also resets startTouch, so the tap test on release measures from this point.
        case MotionEvent.ACTION_POINTER_DOWN:
            imageView.lastTouch.set(event.getX(), event.getY());
            imageView.startTouch.set(imageView.lastTouch);
            imageView.touchMode = 2;
            break;

        // Mode 0 stops panning until the next down event, even though one finger may still be on
        // the screen.
        case MotionEvent.ACTION_POINTER_UP:
            imageView.touchMode = 0;
            break;

        case MotionEvent.ACTION_UP: // a tap counts as a click
            imageView.touchMode = 0;
            int movedX = (int)Math.abs(point.x - imageView.startTouch.x);
            int movedY = (int)Math.abs(point.y - imageView.startTouch.y);
            // Moves of under 3 px on both axes count as a tap. The cast truncates, so 2.9 px
            // becomes 2 and still counts, while 3.0 px does not.
            if (movedX < 3 && movedY < 3) {
                imageView.performClick();
            }
            break;

        case MotionEvent.ACTION_MOVE: // pan while keeping the image inside the view
            // && binds tighter than ||, so this reads mode 2, or mode 1 with zoom above minZoom;
            // one finger at minimum zoom does not pan.
            if (imageView.touchMode == 2 || imageView.touchMode == 1 && imageView.currentZoom > imageView.minZoom) {
                float deltaX = point.x - imageView.lastTouch.x;
                float deltaY = point.y - imageView.lastTouch.y;
                float scaledWidth = Math.round(imageView.contentWidth * imageView.currentZoom);
                float scaledHeight = Math.round(imageView.contentHeight * imageView.currentZoom);
                // When the scaled width fits, horizontal movement is dropped and only vertical
                // movement is clamped; the next branch does the same with the axes swapped.
                if (scaledWidth < imageView.viewWidth) {
                    deltaX = 0.0F;
                    // The clamp keeps transY+deltaY within [-overflowY, 0]. For example, transY
                    // -50 with deltaY 80 gives deltaY 50, which lands exactly on 0.
                    if (transY + deltaY > 0.0F) {
                        deltaY = -transY;
                    } else if (transY + deltaY < -imageView.overflowY) {
                        deltaY = -(transY + imageView.overflowY);
                    }
                } else if (scaledHeight < imageView.viewHeight) {
                    deltaY = 0.0F;
                    if (transX + deltaX > 0.0F) {
                        deltaX = -transX;
                    } else if (transX + deltaX < -imageView.overflowX) {
                        deltaX = -(transX + imageView.overflowX);
                    }
                } else {
                    // When both dimensions exceed the view, each axis is clamped to its own range.
                    if (transX + deltaX > 0.0F) {
                        deltaX = -transX;
                    } else if (transX + deltaX < -imageView.overflowX) {
                        deltaX = -(transX + imageView.overflowX);
                    }
                    if (transY + deltaY > 0.0F) {
                        deltaY = -transY;
                    } else if (transY + deltaY < -imageView.overflowY) {
                        deltaY = -(transY + imageView.overflowY);
                    }
                }
                imageView.imageMatrix.postTranslate(deltaX, deltaY);
                // lastTouch moves only when a pan was applied.
                imageView.lastTouch.set(point.x, point.y);
            }
            break;
        }
        // Applied on every event, which also covers pinch changes from the scale listener, since
        // that listener never sets the matrix itself.
        imageView.setImageMatrix(imageView.imageMatrix);
        imageView.invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
