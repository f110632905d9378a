/*
 * Shows the chosen numbered drawable full screen in a plain ImageView without zoom. It picks the
 * image the same way as the zoomable viewer: the intent's integer extra, defaulting to 1, becomes
 * the drawable name main_<n>.
 */
package com.fenvovel.animationwallpapers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

public class FullscreenImageActivityLegacyMode extends Activity {
	/**
	 * This is the same key string as FullscreenImageActivity's, and the gallery uses that constant
	 * when it starts either viewer.
	 */
	protected static final String KEY_IMAGE_TO_SHOW = "com.fenvovel.animationwallpapers.image_to_show";
	protected static final int IMAGE_TO_SHOW = 1; // Default to show

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(getApplicationContext());
        int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
        Resources resources = getResources();
        String imageString = "main_" + imagePosition;
        final int resourceId = resources.getIdentifier(imageString, "drawable", "com.fenvovel.animationwallpapers");
        view.setImageResource(resourceId);
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
