// Replacement for the one-finger zoom package, which no registry serves, written from this app's
// callers: draws the part of the image that the ZoomState selects, scaled into the view, and
// redraws when the state changes.
package com.sonyericsson.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public class ImageZoomView extends View implements Observer {
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mRectSrc = new Rect();
    private final RectF mRectDst = new RectF();
    private final AspectQuotient mAspectQuotient = new AspectQuotient();
    private Bitmap mBitmap;
    private ZoomState mState;

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        mBitmap = bitmap;
        updateAspectQuotient();
        invalidate();
    }

    public void setZoomState(ZoomState state) {
        if (mState != null) {
            mState.deleteObserver(this);
        }
        mState = state;
        mState.addObserver(this);
        invalidate();
    }

    public AspectQuotient getAspectQuotient() {
        return mAspectQuotient;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || mState == null) {
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        float aq = mAspectQuotient.get();
        // View pixels per image pixel on each axis
        float zoomX = mState.getZoomX(aq) * viewWidth / bitmapWidth;
        float zoomY = mState.getZoomY(aq) * viewHeight / bitmapHeight;

        float left = mState.getPanX() * bitmapWidth - viewWidth / (zoomX * 2);
        float top = mState.getPanY() * bitmapHeight - viewHeight / (zoomY * 2);
        float right = left + viewWidth / zoomX;
        float bottom = top + viewHeight / zoomY;

        // Where the selected part runs past the image, draw only the image into the matching part
        mRectSrc.set(Math.round(Math.max(0, left)), Math.round(Math.max(0, top)),
                Math.round(Math.min(bitmapWidth, right)), Math.round(Math.min(bitmapHeight, bottom)));
        mRectDst.set(Math.max(0, -left * zoomX), Math.max(0, -top * zoomY),
                viewWidth - Math.max(0, right - bitmapWidth) * zoomX,
                viewHeight - Math.max(0, bottom - bitmapHeight) * zoomY);
        canvas.drawBitmap(mBitmap, mRectSrc, mRectDst, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAspectQuotient();
    }

    public void update(Observable observable, Object data) {
        invalidate();
    }

    private void updateAspectQuotient() {
        if (mBitmap != null) {
            mAspectQuotient.update(getWidth(), getHeight(), mBitmap.getWidth(), mBitmap.getHeight());
        }
    }
}
