package com.misatia.uomanage.photo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Gallery page image that zooms with a pinch or a double tap and pans while zoomed. The zooming
 * is PhotoView 1.2.4's (uk.co.senab.photoview).
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
