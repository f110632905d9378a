package com.fenvovel.animationwallpapers;

import android.content.Context;
import android.widget.Gallery;

/**
 * The gallery of wallpapers. The 3D flag is kept as given; nothing turns it on.
 */
public class WallpaperGallery extends Gallery {
	private boolean is3DModeEnabled;

	public WallpaperGallery(Context context, boolean is3DModeEnabled) {
		super(context);
		this.is3DModeEnabled = is3DModeEnabled;
	}
}
