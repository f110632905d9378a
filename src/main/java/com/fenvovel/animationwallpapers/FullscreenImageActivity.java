/*
 * Shows one numbered drawable full screen with long-press zoom. onCreate turns the intent's
 * integer extra into the drawable name main_<n>, decodes it, and wires one zoom state that the
 * control, the touch listener and the view all share. Both the end of onCreate and the menu's
 * reset item return that state to centred and unzoomed. onDestroy detaches the listener, drops the
 * zoom state's observers and recycles the bitmap.
 */
package com.fenvovel.animationwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ImageZoomView;
import com.sonyericsson.zoom.LongPressZoomListener;

public class FullscreenImageActivity extends Activity {
	/**
	 * Holds the 1-based image number; WallpaperActivity sends its zero-based gallery position plus
	 * one under this key.
	 */
	protected static final String KEY_IMAGE_TO_SHOW = "com.fenvovel.animationwallpapers.image_to_show";
	protected static final int IMAGE_TO_SHOW = 1; // Default to show
	
    private static final int MENU_ID_RESET = 0;

    private DynamicZoomControl mZoomControl;
    private LongPressZoomListener mZoomListener;
    private Bitmap mBitmap;
    
    // General context
    private Context mContext;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);
        mContext = this;

        mZoomControl = new DynamicZoomControl();

        // When the extra is absent the number falls back to 1, so main_1 is looked up; an extra of
        // 12 looks up main_12.
        int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
        Resources resources = getResources();
        String imageString = "main_" + imagePosition;
        // getIdentifier returns 0 when the package has no drawable of that name.
        final int resourceId = resources.getIdentifier(imageString, "drawable", "com.fenvovel.animationwallpapers");
        mBitmap = BitmapFactory.decodeResource(getResources(), resourceId);

        mZoomListener = new LongPressZoomListener(getApplicationContext());
        mZoomListener.setZoomControl(mZoomControl);
        mZoomView = (ImageZoomView) findViewById(R.id.zoomview);
        // The view is handed the control's zoom state, so resetZoomState and the listener both act
        // through that same object.
        mZoomView.setZoomState(mZoomControl.getZoomState());
        mZoomView.setImage(mBitmap);
        mZoomView.setOnTouchListener(mZoomListener);

        // This is read only after setImage, so the quotient comes from a view that already holds
        // the bitmap.
        mZoomControl.setAspectQuotient(mZoomView.getAspectQuotient());
        resetZoomState();
        
        makeToast("Long-press with one finger to zoom.");
    }

    private void makeToast(CharSequence s) {
        // Texts over 30 characters get the long duration, so the 35-character hint in onCreate
        // shows long.
        int duration = (s.length() > 30) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(mContext, s, duration).show();
    }
    
    private ImageZoomView mZoomView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBitmap.recycle();
        mZoomView.setOnTouchListener(null);
        mZoomControl.getZoomState().deleteObservers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its id MENU_ID_RESET is the value onOptionsItemSelected matches.
        menu.add(Menu.NONE, MENU_ID_RESET, 2, "Reset Zoom");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ID_RESET:
                resetZoomState();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the pan to 0.5 on both axes and the zoom to 1, then notifies observers once, after all
     * three values are set.
     */
    private void resetZoomState() {
        mZoomControl.getZoomState().setPanX(0.5f);
        mZoomControl.getZoomState().setPanY(0.5f);
        mZoomControl.getZoomState().setZoom(1f);
        mZoomControl.getZoomState().notifyObservers();
    }
}
