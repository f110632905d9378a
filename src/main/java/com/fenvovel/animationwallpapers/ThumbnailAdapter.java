/*
 * Supplies the gallery with one new ImageView per resource id in the list it is given. Each view
 * shows its image fitted and centred, is 200 dp wide and as tall as the gallery, and sits on the
 * theme's gallery item background.
 */
package com.fenvovel.animationwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The gallery's adapter: item p shows drawable imageIds.get(p), which is main_(p+1).
 */
public class ThumbnailAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Integer> mImageIds;
	private int mGalleryItemBackground;
	private float scale;

	public ThumbnailAdapter(Context context, Activity activity, ArrayList<Integer> imageIds) {
		mContext = context;
		mImageIds = imageIds;
		// Density is device pixels per dp. getView adds 0.5 before truncating, so 200 dp rounds to
		// the nearest pixel: at density 1.5 it gives 300.5, stored as 300.
		scale = context.getResources().getDisplayMetrics().density;
		// The background is read from the activity's theme once, here, so every view reuses one
		// resource id. If the attribute is absent the id is 0. The typed array must be recycled
		// once it has been read.
		TypedArray a = activity.obtainStyledAttributes(R.styleable.GalleryTheme);
		mGalleryItemBackground = a.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
		a.recycle();
	}

	public int getCount() {
		return mImageIds.size();
	}

	public Object getItem(int position) {
		return mImageIds.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds.get(position));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Narrower than the screen, so the neighbouring images show beside the selected one
		imageView.setLayoutParams(new Gallery.LayoutParams((int) (200 * scale + 0.5f),
				ViewGroup.LayoutParams.FILL_PARENT));
		imageView.setBackgroundResource(mGalleryItemBackground);
		return imageView;
	}
}
