/*
 * ImageView that draws through a Matrix, fitting the bitmap inside the view on each measure and
 * centring it. The constructor sets zoom limits 1 to 4 and hands this view to ZoomScaleListener
 * for scale gestures and ZoomTouchListener for touches. setImageBitmap records the bitmap size
 * that onMeasure needs to compute the fit.
 */
package galtavel.latest.freeappgamedev;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
    float currentZoom;
    float imageHeight;
    float imageWidth;
    Context context;
    float translateX;
    float translateY;
    float viewHeight;
    float viewWidth;
    float contentHeight;
    float contentWidth;
    float overflowY;
    float overflowX;


    PointF lastTouch;
    Matrix imageMatrix;
    ScaleGestureDetector scaleDetector;
    int touchMode;
    float[] matrixValues;


    PointF startTouch;
    float maxZoom;
    float minZoom;



    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageMatrix = new Matrix();

        touchMode = 0;

        lastTouch = new PointF();
        startTouch = new PointF();

        // The zoom range runs from minZoom to maxZoom; setMaxZoom can change the upper bound.
        minZoom = 1;
        maxZoom = 4;

        currentZoom = 1;

        super.setClickable(true);

        this.context = context;

        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));

        // This starting offset is replaced on the first measure, where setScale resets the matrix.
        imageMatrix.setTranslate(1, 1);
        matrixValues = new float[9];

        setImageMatrix(imageMatrix);


        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new ZoomTouchListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Fits the whole image: a 1080x1920 view and a 540x540 image give min(2, 3.56) = 2, a
        // 1080x1080 drawn size, translateX 0 and translateY (1920 - 1080) / 2 = 420.
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);
        // Every measure resets the zoom to 1, undoing any earlier zoom.
        currentZoom = 1.0f;

        translateY = viewHeight - (imageHeight * scale);
        translateX = viewWidth - (imageWidth * scale);


        translateY = translateY / 2;
        translateX = translateX / 2;

        imageMatrix.postTranslate(translateX, translateY);
        // Drawn image size after fitting; in the example above, 1080 by 1080.
        contentWidth = viewWidth - (2 * translateX);
        contentHeight = viewHeight - (2 * translateY);


        // With currentZoom 1 this reduces to -2 times the margin, e.g. overflowY = -840 and
        // overflowX = 0 in the example above.
        overflowX = ((viewWidth * currentZoom) - (viewWidth));
        overflowX = overflowX - ((2 * translateX) * currentZoom);

        overflowY = ((viewHeight * currentZoom) - (viewHeight));
        overflowY = overflowY - ((2 * translateY) * currentZoom);


        setImageMatrix(imageMatrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        // Records the bitmap size for onMeasure. A null bitmap clears the image and keeps the size.
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
    }



    /**
     * Sets only the upper zoom bound; minZoom stays at 1.
     */
    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }
}
