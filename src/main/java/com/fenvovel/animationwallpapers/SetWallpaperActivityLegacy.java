package com.fenvovel.animationwallpapers;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.io.IOException;

/**
 * Variant for SDK below 5, where the wallpaper is set through Context.setWallpaper with a decoded
 * bitmap.
 */
public class SetWallpaperActivityLegacy extends BetterDefaultActivity {
	/** Application keywords */
	static String KEYWORDS;
	static String APP_NAME;

	// Name of the activity extra containing the position of the image to set
	protected static final String KEY_IMAGE_TO_SET = "com.fenvovel.animationwallpapers.image_to_set";
	protected static final int IMAGE_TO_SET = 1; // Default image to set
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.set_wallpaper_activity);
		
		APP_NAME = getString(R.string.app_name);

		/** Set wallpaper **/
		int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SET, IMAGE_TO_SET);
		Resources resources = getResources();
        String imageString = "main_" + imagePosition;
        final int resourceId = resources.getIdentifier(imageString, "drawable", "com.fenvovel.animationwallpapers");
		try {
			// The whole image is decoded into memory before it is handed over. An IOException is
			// printed and told in a toast.
			getApplicationContext().setWallpaper(BitmapFactory.decodeResource(getResources(), resourceId));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, getString(R.string.toast_failure), Toast.LENGTH_LONG).show();
		}
	}
}
