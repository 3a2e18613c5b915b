package com.brilelin.dpgambarlucupuasa;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One page of the picture viewer: the picture fitted to the view, zoomed by two fingers about
 * them, never below the fitted size, and moved by one finger while zoomed.
 */
public class TouchImage_Activity extends ImageView {
	/**
	 * 1 is the fitted size, and scale never goes below it.
	 */
	float scale = 1;
	Matrix matrix = new Matrix();
	PointF last = new PointF();
	boolean dragging;
	ScaleGestureDetector scaleDetector;

	public TouchImage_Activity(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamped at 1, so pinching in stops at the fitted size.
				float next = Math.max(scale * detector.getScaleFactor(), 1);
				// Leaving fitted size, copy the FIT_CENTER matrix so the zoom starts from what is
				// shown.
				if (scale == 1) {
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// Posts the ratio so matrix keeps the total zoom; going from 2 to 3 posts 1.5.
				matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
				scale = next;
				// Back at 1 the view refits, which drops any pan.
				if (scale == 1)
					setScaleType(ScaleType.FIT_CENTER);
				else
					setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger zooms: the pager must not take the gesture as a page turn.
			dragging = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging && scale > 1) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				setImageMatrix(matrix);
			}
			break;
		}
		// Saved on every event, so the next move's delta starts from here.
		last.set(event.getX(), event.getY());
		return true;
	}

	/** A zoomed picture keeps a horizontal drag; at fitted size the pager turns the page. */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return scale > 1;
	}
}
