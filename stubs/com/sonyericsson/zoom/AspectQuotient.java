// Replacement for the one-finger zoom package, which no registry serves, written from this app's
// callers: the content's aspect ratio divided by the view's, kept up to date by ImageZoomView.
package com.sonyericsson.zoom;

public class AspectQuotient {
    private float mAspectQuotient = 1f;

    public float get() {
        return mAspectQuotient;
    }

    void update(float viewWidth, float viewHeight, float contentWidth, float contentHeight) {
        if (viewWidth > 0 && viewHeight > 0 && contentWidth > 0 && contentHeight > 0) {
            mAspectQuotient = (contentWidth / contentHeight) / (viewWidth / viewHeight);
        }
    }
}
