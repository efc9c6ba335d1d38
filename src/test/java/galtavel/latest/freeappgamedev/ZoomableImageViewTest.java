/*
 * Exercises ZoomableImageView on the first home page, measured at 400x400, by reading its image
 * matrix. Pinches go straight to the view's scale listener through Robolectric's
 * ScaleGestureDetector shadow. Drags and taps are sent as one-finger events at y = 200. Every test
 * relies on the measurement in @Before, which fits and centres the image before any gesture.
 */
package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScaleGestureDetector;

@RunWith(RobolectricTestRunner.class)
public class ZoomableImageViewTest {
    private static final float DELTA = 0.01f;

    private ZoomableImageView zoom;

    @Before
    public void measureTheFirstPage() throws Exception {
        HomeActivity home = AppLauncher.startHome();
        zoom = (ZoomableImageView) home.imagePager.getChildAt(0).findViewById(R.id.imgTouchZoom);
        // EXACTLY specs fix both sides at 400 px, and the fit and centring numbers in the first
        // test follow from them.
        zoom.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    }

    private float[] matrix() {
        float[] values = new float[9];
        // getValues copies the 3x3 matrix row by row, so MSCALE_X and MTRANS_X index the
        // horizontal scale and offset.
        zoom.imageMatrix.getValues(values);
        return values;
    }

    /** Sends a one-finger touch event at x, y = 200. */
    private void touch(int action, float x) {
        // downTime, eventTime and metaState are all 0; only the action and x change between calls.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 200, 0);
        zoom.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Robolectric's detector reports the pinch that the fingers made to the view's listener. */
    private void pinch(float scaleFactor) {
        ShadowScaleGestureDetector detector = shadowOf(zoom.scaleDetector);
        detector.setScaleFactor(scaleFactor);
        detector.setFocusXY(200, 200);
        // onScaleBegin runs before onScale, as in a real gesture.
        detector.getListener().onScaleBegin(zoom.scaleDetector);
        detector.getListener().onScale(zoom.scaleDetector);
    }

    @Test
    public void measuringFitsAndCentresTheImage() {
        // The 160x240 image fits a 400x400 view at 400 / 240, drawn 266.67 wide.
        float[] values = matrix();
        assertEquals(400f / 240, values[Matrix.MSCALE_X], DELTA);
        // (400 - 160 * 1.667) / 2 = (400 - 266.67) / 2 = 66.67 px of margin on each side. The
        // height fills the view, so MTRANS_Y is 0.
        assertEquals((400 - 160 * 400f / 240) / 2, values[Matrix.MTRANS_X], DELTA);
        assertEquals(0, values[Matrix.MTRANS_Y], DELTA);
    }

    @Test
    public void pinchStaysBetweenMinAndMaxZoom() {
        float fit = matrix()[Matrix.MSCALE_X];
        // Two 3x pinches ask for 9x. The zoom is held at maxZoom, and the matrix scale becomes the
        // fit times that zoom.
        pinch(3);
        pinch(3);
        assertEquals(zoom.maxZoom, zoom.currentZoom, DELTA);
        assertEquals(fit * zoom.maxZoom, matrix()[Matrix.MSCALE_X], DELTA);

        // Two 0.2x pinches ask for 0.04 of the zoom, which stops at minZoom.
        pinch(0.2f);
        pinch(0.2f);
        assertEquals(zoom.minZoom, zoom.currentZoom, DELTA);
        assertEquals(fit * zoom.minZoom, matrix()[Matrix.MSCALE_X], DELTA);
    }

    @Test
    public void dragKeepsTheZoomedImageWithinItsBounds() {
        pinch(3);
        touch(MotionEvent.ACTION_DOWN, 200);
        // A drag 4800 px to the right would pull the image's left edge into view, so the offset
        // stops at 0.
        touch(MotionEvent.ACTION_MOVE, 5000);
        assertEquals(0, matrix()[Matrix.MTRANS_X], DELTA);
        touch(MotionEvent.ACTION_MOVE, -5000);
        // Dragging the other way stops at -overflowX.
        assertEquals(-zoom.overflowX, matrix()[Matrix.MTRANS_X], DELTA);
        touch(MotionEvent.ACTION_UP, -5000);
    }

    @Test
    public void aTapWithoutMovementIsAClick() {
        boolean[] clicked = new boolean[1];
        zoom.setOnClickListener(v -> clicked[0] = true);
        touch(MotionEvent.ACTION_DOWN, 100);
        // The 10 px move between down and up makes this a drag, so no click fires.
        touch(MotionEvent.ACTION_MOVE, 110);
        touch(MotionEvent.ACTION_UP, 110);
        assertFalse(clicked[0]);

        touch(MotionEvent.ACTION_DOWN, 100);
        // A 1 px shift still counts as a tap, so the release calls the click listener.
        touch(MotionEvent.ACTION_UP, 101);
        assertTrue(clicked[0]);
    }
}
