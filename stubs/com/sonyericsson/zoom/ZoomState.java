// Replacement for the one-finger zoom package, which no registry serves, written from this app's
// callers: pan x and y in fractions of the image (0.5 centres it) and zoom (1 shows the whole
// image). Each setter marks the state changed, so that notifyObservers reaches the view.
package com.sonyericsson.zoom;

import java.util.Observable;

public class ZoomState extends Observable {
    private float mPanX = 0.5f;
    private float mPanY = 0.5f;
    private float mZoom = 1f;

    public float getPanX() {
        return mPanX;
    }

    public float getPanY() {
        return mPanY;
    }

    public float getZoom() {
        return mZoom;
    }

    public void setPanX(float panX) {
        mPanX = panX;
        setChanged();
    }

    public void setPanY(float panY) {
        mPanY = panY;
        setChanged();
    }

    public void setZoom(float zoom) {
        mZoom = zoom;
        setChanged();
    }

    /** Zoom across: at zoom 1 the whole image fits the view on its longer side. */
    public float getZoomX(float aspectQuotient) {
        return Math.min(mZoom, mZoom * aspectQuotient);
    }

    public float getZoomY(float aspectQuotient) {
        return Math.min(mZoom, mZoom / aspectQuotient);
    }
}
