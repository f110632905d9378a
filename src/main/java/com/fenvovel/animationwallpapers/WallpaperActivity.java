/*
 * Runs the main screen: a gallery of the drawables main_1 up to the count in the number_of_images
 * string, wallpaper setting behind a confirm dialog, and a menu for help and a full-screen view.
 * The gallery's selection listener keeps mImagePosition, which is zero-based. The wallpaper and
 * full-screen launches both add one to it to get the image number the target activity looks up.
 * The SDK version held by WallpaperApplication decides which target activity starts, and a
 * preference flag shows the welcome dialog once.
 */
package com.fenvovel.animationwallpapers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WallpaperActivity extends BetterDefaultActivity {
	/** Application keywords */
	static String KEYWORDS;
	static String APP_NAME; // R.string.app_name;
	
	/** Dialogs */
	private static final int DIALOG_HOW_TO = 1;
	private static final int DIALOG_FIRST_TIME = 0;
	/**
	 * Both dialogs' confirm buttons share this listener, and it cancels whichever dialog was last
	 * stored in mDialog.
	 */
	private View.OnClickListener mDialogOnClickListener; // Dialog on click listener
	private Dialog mDialog;
	
	// Collection of the image ids in the gallery
	public ArrayList<Integer> imageIds = new ArrayList<Integer>();
	
	/** General context */
	private Context mContext;
	private Resources mResources;
	/**
	 * Display density, used to turn the gallery spacing from dp into pixels.
	 */
	private float scale;
		
	// Preferences
	private boolean is3DModeEnabled;
	private SharedPreferences prefs;
	
	// Current image position 
	private int mImagePosition = 1; 
	// Vibrator
	private static Vibrator mVibrator;

	// Wallpaper views
	private ThumbnailAdapter thumbnailAdapter;
  	private WallpaperGallery gallery;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		APP_NAME = getString(R.string.app_name);

		// Dialog on click
		mDialogOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				mDialog.cancel();
			}
		};

		mContext = this;
		mResources = getResources();
		scale = mResources.getDisplayMetrics().density;

		// Set the volume controls to use the media stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Vibrator
		mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		// Set preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		// Initialize the gallery and buttons
		initializeGallery();
		initializeButtons();

		// Welcome dialog on the app's first start only
		if (prefs.getBoolean("first_time", true)) {
			// The flag is set to false right after the dialog is shown, so later launches skip it;
			// commit writes it synchronously.
			showDialog(DIALOG_FIRST_TIME);
			prefs.edit().putBoolean("first_time", false).commit();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// With managed dialogs, Android calls this the first time an id is shown and reuses the
		// returned dialog afterwards. Each case stores its dialog in mDialog so the shared confirm
		// listener can cancel it.
		switch (id) {
		case DIALOG_FIRST_TIME:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.first_time);
			mDialog.setTitle("Welcome");
			TextView text = (TextView) mDialog.findViewById(R.id.text);
			String html = "Thanks for choosing this app!" + "<br><br>" + 
				"Here are some things you can do:" + "<br><br>" + 
				"<b>One Finger Zoom</b>" + "<br>" + 
				"Long-press on any image to enter One Finger Zoom mode. Then " + 
				"long-press again anywhere on the image to zoom in." + 
				"<br><br><b>Settings</b><br>" + 
				"Hit the menu key to open settings where you can configure the app." + 
				"<br><br>Enjoy!";
			// Html.fromHtml turns the br and b tags into line breaks and bold text.
			text.setText(Html.fromHtml(html));

			Button confirmButton = (Button) mDialog.findViewById(R.id.confirm);
			confirmButton.setOnClickListener(mDialogOnClickListener);
			break;

		case DIALOG_HOW_TO:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.how_to);
			mDialog.setTitle("How To Use");
			TextView text2 = (TextView) mDialog.findViewById(R.id.text);
			String html2 = 
				"<b>One Finger Zoom</b>" + "<br>" + 
				"Long-press on any image to enter One Finger Zoom mode. Then " + 
				"long-press again anywhere on the image to zoom in." + 
				"<br><br><b>Settings</b><br>" + 
				"Hit the menu key to open settings where you can configure the app.";
				
			text2.setText(Html.fromHtml(html2));

			Button confirmButton2 = (Button) mDialog.findViewById(R.id.confirm);
			confirmButton2.setOnClickListener(mDialogOnClickListener);
			break;

		default:
			mDialog = null;
		}
		return mDialog;
	}

	/**
	 * Keeps only the ASCII letters and digits of s, joined in order; for example "a-b 1" becomes
	 * "ab1".
	 */
	private String sanitize(String s) {
		String m = "";
		Pattern p = Pattern.compile("[A-Za-z0-9]+");
		Matcher mtch = p.matcher(s);
		while (mtch.find()) {
			m += mtch.group();
		}
		return m;
	}

	private void makeToast(CharSequence s) {
		// Texts over 30 characters get the long toast duration.
		int duration = (s.length() > 30) ? Toast.LENGTH_LONG
				: Toast.LENGTH_SHORT;
		Toast.makeText(mContext, s, duration).show();
	}


	private void setCurrentImageAsWallpaper() {
		// ECLAIR (API 5) and later start SetWallpaperActivity, and older versions start the legacy
		// activity. Both receive mImagePosition + 1, so gallery position 0 becomes image 1, which
		// is main_1.
		if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.ECLAIR) {
			Intent intent = new Intent(this, SetWallpaperActivity.class);
			intent.putExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			// The success toast is shown right after startActivity returns, without waiting for
			// the started activity.
			makeToast(getString(R.string.toast_success));
		}
		else {
			Intent intent = new Intent(this, SetWallpaperActivityLegacy.class);
			intent.putExtra(SetWallpaperActivityLegacy.KEY_IMAGE_TO_SET, mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			makeToast(getString(R.string.toast_success));			
		}
	}

	private void initializeGallery() {
		// The count is parsed from a string resource, so a non-numeric value throws
		// NumberFormatException here. imageIds ends up holding main_i at index i-1, so list index
		// equals gallery position.
		final int numberOfImages = Integer.parseInt(getString(R.string.number_of_images));
        Resources resources = getResources();
        for (int i = 1; i <= numberOfImages; i++) {
            String imageString = "main_" + i;
            final int resourceId = resources.getIdentifier(imageString, "drawable", "com.fenvovel.animationwallpapers");
            imageIds.add(resourceId);
        }

		// Add images
		thumbnailAdapter = new ThumbnailAdapter(mContext, this, imageIds);
		LinearLayout thumbnailsWrapper = (LinearLayout) findViewById(R.id.thumbnails_wrapper);

		// Initialize gallery
		gallery = new WallpaperGallery(mContext, is3DModeEnabled);
		gallery.setLayoutParams(new Gallery.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT));
		gallery.setAdapter(thumbnailAdapter);
		gallery.setAnimationDuration(500);
		// Robust spacing for different density resolutions
		gallery.setSpacing((int) (-20.0f * scale + 0.5f));
		// Starts on position 1, the second image, without animation; mImagePosition's initial 1
		// matches this until the listener fires.
		gallery.setSelection(1, false);
		// With callbacks off during a fling, mImagePosition is updated only once the fling
		// settles.
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemLongClickListener(new WallpaperOnItemLongClickListener());
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				mImagePosition = position;
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// Add gallery to layout
		thumbnailsWrapper.addView(gallery);
	}

	private void initializeButtons() {
		Button setAsWallpaperButton = (Button) findViewById(R.id.set_as_wallpaper);
		setAsWallpaperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSetWallpaperDialog();
			}
		});
	}

	/**
	 * The dialog cannot be dismissed by back or an outside touch, so only Yes or No closes it. Yes
	 * sets the wallpaper, and No shows the cancel toast.
	 */
	private void openSetWallpaperDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(getString(R.string.wallpaper_dialog_message))
				.setCancelable(false).setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								setCurrentImageAsWallpaper();
							}
						}).setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								makeToast(getString(R.string.toast_cancel));
							}
						});
		AlertDialog alert = builder.create();
		alert.setTitle(getString(R.string.wallpaper_dialog_title));

		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent intent;
		// Every path returns true, including ids that match no case, so no item reaches the
		// superclass.
		switch (item.getItemId()) {
			case R.id.menuHowTo:
				showDialog(DIALOG_HOW_TO);
				break;
			case R.id.menuZoom: // Open the fullscreen image view
				try {
					// DONUT (API 4) and later get the zoomable viewer, and earlier versions get
					// the ImageView one; both read the same extra key.
					if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.DONUT)
						intent = new Intent(this, FullscreenImageActivity.class);
					else
						intent = new Intent(this, FullscreenImageActivityLegacyMode.class);
					intent.putExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, mImagePosition + 1);
					mVibrator.vibrate(50);
					mContext.startActivity(intent);
				} catch (Exception ex) {
					// Any exception from choosing, filling or starting the intent is logged, and
					// the menu action ends there.
					Log.e("MyTag", "Failure to get drawable id.", ex);
				}
		}
		return true;
	}

	/**
	 * Responsible for handling long presses on gallery items
	 *
	 */
	private final class WallpaperOnItemLongClickListener implements AdapterView.OnItemLongClickListener {
		/**
		 * The dialog acts on mImagePosition, the last selected item, and ignores position.
		 * Returning false leaves the long press unconsumed.
		 */
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			openSetWallpaperDialog();
			return false;
		}
	}
}
