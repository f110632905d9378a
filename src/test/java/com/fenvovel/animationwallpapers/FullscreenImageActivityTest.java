/*
 * Opens the zoom viewer from the gallery's zoom menu item and drives it with raw touch events: a
 * long press followed by an upward drag zooms in, a fast drag pans, and menu item 0 resets. Zoom
 * and pan come from the ZoomState of the activity's private mZoomControl field, read by
 * reflection, so renaming that field breaks the test.
 */
package com.fenvovel.animationwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ImageZoomView;
import com.sonyericsson.zoom.ZoomState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullscreenImageActivityTest {
	/**
	 * The down time and the event time are both now, so each event takes no time. Any waiting
	 * comes only from idling the main looper.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Draws the view into an off-screen bitmap and returns its middle pixel, which the test
	 * compares with pixel (0, 0) of main_2.
	 */
	private static int centreColour(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	@Test
	public void zoomShowsTheImageThatLongPressAndDragZoomAndDragPansAndResetCentres() {
		WallpaperActivity gallery = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		shadowOf(gallery).clickMenuItem(R.id.menuZoom);
		Intent intent = shadowOf(gallery).getNextStartedActivity();
		assertEquals(FullscreenImageActivity.class.getName(), intent.getComponent().getClassName());

		FullscreenImageActivity activity = Robolectric.buildActivity(FullscreenImageActivity.class, intent).setup().get();
		assertEquals("Long-press with one finger to zoom.", ShadowToast.getTextOfLatestToast());
		ImageZoomView view = activity.findViewById(R.id.zoomview);
		int main2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.main_2).getPixel(0, 0);
		assertEquals(main2, centreColour(view));
		ZoomState state = ((DynamicZoomControl) ReflectionHelpers.getField(activity, "mZoomControl")).getZoomState();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;

		// Long press, then drag up: zoom in
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// Idling past the long-press timeout lets the delayed long-press work run while the finger
		// is still down, so the next move zooms rather than pans.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		touch(view, MotionEvent.ACTION_MOVE, x, y - view.getHeight() / 4f);
		touch(view, MotionEvent.ACTION_UP, x, y - view.getHeight() / 4f);
		float zoom = state.getZoom();
		assertTrue(zoom > 1.5f);
		// The zoom is centred on the view's horizontal middle, so panX stays at 0.5.
		assertEquals(0.5f, state.getPanX(), 0.001f);

		// Drag left across the screen at once: pan right until the image's right edge
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth(), y);
		// This first 50-pixel move is larger than the touch slop and makes the gesture a pan. The
		// long move that follows asks for more pan than fits, so panX ends at the clamp 1 - 0.5 /
		// zoomX, where the image's right edge meets the view's.
		touch(view, MotionEvent.ACTION_MOVE, view.getWidth() - 50, y);
		touch(view, MotionEvent.ACTION_MOVE, 0, y);
		touch(view, MotionEvent.ACTION_UP, 0, y);
		assertEquals(1f - 0.5f / state.getZoomX(view.getAspectQuotient().get()), state.getPanX(), 0.001f);
		assertEquals(zoom, state.getZoom(), 0f);

		// Menu item 0 puts zoom and both pans back to their starting values.
		shadowOf(activity).clickMenuItem(0);
		assertEquals(1f, state.getZoom(), 0f);
		assertEquals(0.5f, state.getPanX(), 0f);
		assertEquals(0.5f, state.getPanY(), 0f);
		assertEquals(main2, centreColour(view));
	}
}
