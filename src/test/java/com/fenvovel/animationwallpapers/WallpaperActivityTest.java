/*
 * Tests the wallpaper picker under Robolectric: the launch and the one-time welcome dialog,
 * choosing an image and confirming, a long press and declining, a failing set, and the how-to
 * dialog. It also checks the legacy setter and viewer that are picked when the application's
 * SDK_VERSION field is lowered. A custom shadow replaces WallpaperManager's setters and records
 * what they receive, and the tests read the set image back from that recorder. Images are told
 * apart by comparing pixel (0, 0) of a shown bitmap with the same pixel of a decoded drawable.
 */
package com.fenvovel.animationwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperActivityTest.RecordingWallpaperManager.class)
public class WallpaperActivityTest {
	/**
	 * Records the wallpaper handed over. Robolectric 4.18.1's own shadow of WallpaperManager names
	 * a class that SDK 35 lacks, so it cannot load there.
	 */
	@Implements(WallpaperManager.class)
	public static class RecordingWallpaperManager {
		/**
		 * Holds the resource id from the last successful setResource, and stays 0 until one
		 * succeeds.
		 */
		int resource;
		Bitmap bitmap;
		/**
		 * When this is non-null, both setters throw it before recording anything, so a failed set
		 * leaves resource and bitmap unchanged.
		 */
		IOException failure;

		/**
		 * Replaces only the two-argument setResource. The four-argument setBitmap below is
		 * replaced the same way. Both return 1 to report success.
		 */
		@Implementation
		protected int setResource(int resid, int which) throws IOException {
			if (failure != null) throw failure;
			resource = resid;
			return 1;
		}

		@Implementation
		protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
			if (failure != null) throw failure;
			bitmap = fullImage;
			return 1;
		}
	}

	/**
	 * This is the application Robolectric builds from the manifest; the first test checks that it
	 * is the one WallpaperApplication.getInstance() returns.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private static WallpaperActivity start() {
		return Robolectric.buildActivity(WallpaperActivity.class).setup().get();
	}

	/**
	 * The gallery is found as the first child of thumbnails_wrapper, so the activity must add it
	 * there ahead of any other child.
	 */
	private static Gallery gallery(WallpaperActivity activity) {
		return (Gallery) ((ViewGroup) activity.findViewById(R.id.thumbnails_wrapper)).getChildAt(0);
	}

	/**
	 * Clicks the button, then the positive button of the newest alert dialog. It then runs the
	 * main looper's posted work, so whatever the click scheduled has happened before the caller
	 * checks the result.
	 */
	private static void pressSetAsWallpaperAndYes(WallpaperActivity activity) {
		activity.findViewById(R.id.set_as_wallpaper).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The shadow belongs to one WallpaperManager instance; this gives the one getInstance returns
	 * for the test's application.
	 */
	private RecordingWallpaperManager wallpaper() {
		return Shadow.extract(WallpaperManager.getInstance(app));
	}

	/**
	 * Uses pixel (0, 0) of the decoded drawable as its fingerprint. A comparison only tells
	 * drawables apart where they differ at that pixel.
	 */
	private int colourOf(int drawable) {
		return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void startShowsTheGalleryOnMain2AndTheWelcomeOnlyOnce() {
		assertSame(app, WallpaperApplication.getInstance());
		assertEquals(35, WallpaperApplication.getInstance().SDK_VERSION);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WallpaperActivity.class.getName(), launch.getComponent().getClassName());

		WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, launch).setup().get();
		Gallery gallery = gallery(activity);
		// There are 57 thumbnails, and position 1, which is main_2, is selected at start.
		assertEquals(57, gallery.getCount());
		assertEquals(1, gallery.getSelectedItemPosition());
		ImageView selected = (ImageView) gallery.getSelectedView();
		assertEquals(colourOf(R.drawable.main_2), ((BitmapDrawable) selected.getDrawable()).getBitmap().getPixel(0, 0));
		assertEquals("Set as wallpaper", ((Button) activity.findViewById(R.id.set_as_wallpaper)).getText().toString());

		// The welcome dialog must already be showing right after setup, with no user action.
		Dialog welcome = ShadowDialog.getLatestDialog();
		assertTrue(welcome.isShowing());
		welcome.findViewById(R.id.confirm).performClick();
		assertFalse(welcome.isShowing());

		// A second launch shows no new dialog, so the latest one is still the dismissed welcome.
		// The shown-once state must outlive the activity instance.
		start();
		assertSame(welcome, ShadowDialog.getLatestDialog());
	}

	@Test
	public void choosingAnImageAndYesSetsItAsWallpaper() {
		WallpaperActivity activity = start();
		gallery(activity).setSelection(5);
		// Runs the work posted by the selection change before the button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		pressSetAsWallpaperAndYes(activity);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(6, intent.getIntExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, 0));
		// The vibrator shadow records a 50 ms vibration for the confirmed set.
		assertEquals(50, shadowOf((Vibrator) app.getSystemService(Vibrator.class)).getMilliseconds());
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

		// Building the setter activity from that intent performs the set, and the recorder then
		// holds main_6's resource id.
		Robolectric.buildActivity(SetWallpaperActivity.class, intent).setup();
		assertEquals(R.drawable.main_6, wallpaper().resource);
	}

	@Test
	public void aFailedSetIsToldInAToast() {
		// Both setter activities are started without an intent. The test only checks that the
		// recorder's exception becomes the "Wallpaper not set" toast.
		wallpaper().failure = new IOException("service failure");
		Robolectric.buildActivity(SetWallpaperActivity.class).setup();
		assertEquals("Wallpaper not set", ShadowToast.getTextOfLatestToast());
		// Without this reset, the second assertion could pass on the first activity's toast.
		ShadowToast.reset();
		Robolectric.buildActivity(SetWallpaperActivityLegacy.class).setup();
		assertEquals("Wallpaper not set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressOpensTheDialogAndNoSetsNothing() {
		WallpaperActivity activity = start();
		Gallery gallery = gallery(activity);
		long now = SystemClock.uptimeMillis();
		// A down at the gallery's centre with no up, followed by idling past the long-press
		// timeout, counts as a long press on the item under the finger and opens the confirm
		// dialog.
		gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				gallery.getWidth() / 2f, gallery.getHeight() / 2f, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void belowSdk5YesHandsTheDecodedImageToTheLegacySetter() {
		WallpaperActivity activity = start();
		// SDK_VERSION is changed after start and still decides the next press, so its value is
		// read at press time. A value of 4 selects the legacy setter.
		WallpaperApplication.getInstance().SDK_VERSION = 4;
		pressSetAsWallpaperAndYes(activity);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetWallpaperActivityLegacy.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(SetWallpaperActivityLegacy.class, intent).setup();
		// The legacy path goes through setBitmap, so the recorded bitmap, not the resource id,
		// shows main_2, the image selected at start.
		assertEquals(colourOf(R.drawable.main_2), wallpaper().bitmap.getPixel(0, 0));
	}

	@Test
	public void belowSdk4ZoomOpensTheLegacyViewerOnTheImage() {
		WallpaperActivity activity = start();
		// A value of 3 makes the zoom item open the legacy viewer instead of the touch-zoom one.
		WallpaperApplication.getInstance().SDK_VERSION = 3;
		shadowOf(activity).clickMenuItem(R.id.menuZoom);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullscreenImageActivityLegacyMode.class.getName(), intent.getComponent().getClassName());
		FullscreenImageActivityLegacyMode viewer =
				Robolectric.buildActivity(FullscreenImageActivityLegacyMode.class, intent).setup().get();
		// The viewer's image view is the first child of the window's content frame.
		ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(colourOf(R.drawable.main_2), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void howToMenuShowsTheDialogAndItsButtonClosesIt() {
		WallpaperActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menuHowTo);

		Dialog howTo = ShadowDialog.getLatestDialog();
		assertTrue(howTo.isShowing());
		// The dialog text is checked by its prefix only.
		assertTrue(((TextView) howTo.findViewById(R.id.text)).getText().toString().startsWith("One Finger Zoom"));
		howTo.findViewById(R.id.confirm).performClick();
		assertFalse(howTo.isShowing());
	}
}
