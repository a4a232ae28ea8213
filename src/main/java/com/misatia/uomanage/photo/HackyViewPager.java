/*
 * ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the superclass, logs them and returns false instead of
 * letting the touch event crash the app.
 */
package com.misatia.uomanage.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * ViewPager that swallows exceptions thrown while intercepting touch events.
 */
public class HackyViewPager extends ViewPager {

	private static final String TAG = "HackyViewPager";

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false in the catch blocks means the pager does not take over this gesture, so
		// the event carries on to the child view.
		try {
			return super.onInterceptTouchEvent(ev);
		}  catch (IllegalArgumentException iae) {
			Log.e(TAG, "hacky viewpager error1");
			return false;
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			Log.e(TAG, "hacky viewpager error2");
			return false;
		}
	}
}
