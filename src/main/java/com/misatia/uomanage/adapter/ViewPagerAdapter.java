/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the view for a
 * position to the container and returns that same view as the page key. isViewFromObject compares
 * by identity, and destroyItem removes the view again.
 */
package com.misatia.uomanage.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * A null list counts as zero pages.
     */
    private ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        super();
        this.views = views;
    }

    /**
     * Removes the view looked up by position. It is the same object instantiateItem returned for
     * that position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        if (null != views) {
            return views.size();
        }

        return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(views.get(position), 0);

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }

}
