// Replacement for the one-finger zoom package, which no registry serves, written from this app's
// callers: zooms and pans the ZoomState, keeping the zoom within bounds and the image on screen.
package com.sonyericsson.zoom;

public class DynamicZoomControl {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 16f;

    private final ZoomState mState = new ZoomState();
    private AspectQuotient mAspectQuotient;

    public ZoomState getZoomState() {
        return mState;
    }

    public void setAspectQuotient(AspectQuotient aspectQuotient) {
        mAspectQuotient = aspectQuotient;
    }

    /** Zooms by factor f around the point (x, y), given in fractions of the view, which stays put. */
    public void zoom(float f, float x, float y) {
        float aq = mAspectQuotient.get();
        float prevZoomX = mState.getZoomX(aq);
        float prevZoomY = mState.getZoomY(aq);
        mState.setZoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mState.getZoom() * f)));
        float zoomX = mState.getZoomX(aq);
        float zoomY = mState.getZoomY(aq);
        mState.setPanX(mState.getPanX() + (x - 0.5f) * (1f / prevZoomX - 1f / zoomX));
        mState.setPanY(mState.getPanY() + (y - 0.5f) * (1f / prevZoomY - 1f / zoomY));
        limitPan();
        mState.notifyObservers();
    }

    /** Moves the shown part by (dx, dy), given in fractions of the view. */
    public void pan(float dx, float dy) {
        float aq = mAspectQuotient.get();
        mState.setPanX(mState.getPanX() + dx / mState.getZoomX(aq));
        mState.setPanY(mState.getPanY() + dy / mState.getZoomY(aq));
        limitPan();
        mState.notifyObservers();
    }

    private void limitPan() {
        float aq = mAspectQuotient.get();
        mState.setPanX(limit(mState.getPanX(), mState.getZoomX(aq)));
        mState.setPanY(limit(mState.getPanY(), mState.getZoomY(aq)));
    }

    /** The view shows 1 / zoom of the image: its centre stays where no edge comes into view. */
    private static float limit(float pan, float zoom) {
        float half = 0.5f / zoom;
        return half >= 0.5f ? 0.5f : Math.max(half, Math.min(1f - half, pan));
    }
}
