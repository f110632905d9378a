package com.fenvovel.animationwallpapers;

import android.os.Build;

import com.github.droidfu.DroidFuApplication;

public class WallpaperApplication extends DroidFuApplication {
    public int SDK_VERSION;
    
	/** Application identifier */
	static final String CLIENT_ID = "YOUR_CLIENT_ID";

	/** Channel identifier */
	static final String CHANNEL_ID = null;

	/** Company name */
	static final String COMPANY_NAME = "Example Studio";
	
	/** Configuration to indicate if to deploy ads to test activity */
	static final boolean AD_TEST_ENABLED = false;
	
	static WallpaperApplication singleton;

	/**
	 * The instance stores itself when constructed; getInstance returns null before that.
	 * Build.VERSION.SDK is a string, so "8" parses to 8.
	 */
	public WallpaperApplication() {
		super();
		singleton = this;
		SDK_VERSION = Integer.parseInt(Build.VERSION.SDK);
	}

	public static WallpaperApplication getInstance() {
		return singleton;
	}
}
