/*
 * Adds pinch zoom and drag panning to an image view by passing every touch event to two gesture
 * detectors that share one matrix and a running zoom level. The first gesture copies the view's
 * fitted image matrix and switches to matrix scaling, so later scales and translations build on
 * what the XML scale type showed.
 */
package com.welvovel.gameon.util;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that zooms with a pinch (up to four times) and pans with a drag; a tap is a click. It
 * keeps its XML scale type until the first gesture, then continues from that fitted matrix.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * Cumulative zoom relative to the fitted image; the clamp in onScale keeps it between 1 and
     * MAX_ZOOM.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so zoom stays within 1 to 4: at zoom 3 a gesture factor of 2 is
                // cut to 4/3, which gives exactly 4.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                startMatrix().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning applies only while zoomed in; at zoom 1 the scroll is still consumed but
                // moves nothing.
                if (zoom > 1f) {
                    startMatrix().postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }
        });
    }

    private Matrix startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so the later move and up events keep arriving.
        return true;
    }
}
