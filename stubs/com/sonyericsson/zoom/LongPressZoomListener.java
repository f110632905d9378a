// Replacement for the one-finger zoom package, which no registry serves, written from this app's
// callers: a drag pans; a press held still for the long-press time switches to zoom mode, in which
// moving up zooms in and moving down zooms out around the pressed point, until the finger lifts.
package com.sonyericsson.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class LongPressZoomListener implements View.OnTouchListener {
    private enum Mode { UNDEFINED, PAN, ZOOM }

    private final int mScaledTouchSlop;
    private final int mLongPressTimeout;
    private DynamicZoomControl mZoomControl;
    private Mode mMode = Mode.UNDEFINED;
    private float mDownX;
    private float mDownY;
    private float mX;
    private float mY;

    private final Runnable mLongPressRunnable = new Runnable() {
        public void run() {
            mMode = Mode.ZOOM;
        }
    };

    public LongPressZoomListener(Context context) {
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLongPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    public void setZoomControl(DynamicZoomControl control) {
        mZoomControl = control;
    }

    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMode = Mode.UNDEFINED;
                v.postDelayed(mLongPressRunnable, mLongPressTimeout);
                mDownX = x;
                mDownY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = (x - mX) / v.getWidth();
                float dy = (y - mY) / v.getHeight();
                if (mMode == Mode.ZOOM) {
                    mZoomControl.zoom((float) Math.pow(20, -dy), mDownX / v.getWidth(), mDownY / v.getHeight());
                } else if (mMode == Mode.PAN) {
                    mZoomControl.pan(-dx, -dy);
                } else if (Math.hypot(x - mDownX, y - mDownY) > mScaledTouchSlop) {
                    v.removeCallbacks(mLongPressRunnable);
                    mMode = Mode.PAN;
                }
                break;

            default:
                v.removeCallbacks(mLongPressRunnable);
                mMode = Mode.UNDEFINED;
                break;
        }
        mX = x;
        mY = y;
        return true;
    }
}
