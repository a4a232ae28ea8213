/*
 * Keeps a horizontal row of text tabs in step with a ViewPager. setViewPager attaches a page
 * listener and builds one tab per adapter page. Tapping a tab asks the pager for that page, and
 * the pager's onPageSelected calls back into setCurrentItem, which recolours the tabs and centres
 * the selected one. The tabs live in one horizontal LinearLayout that is cleared and refilled on
 * each rebuild.
 */
package com.misatia.uomanage.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;

/**
 * A scrollable row of tabs, one per page of the ViewPager given to setViewPager, titled with the
 * adapter's page titles. Tapping a tab shows its page, and the tab of the current page is
 * highlighted and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView {

    private final LinearLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Only page selection is handled, so the highlight changes when a page is selected and does
     * not follow the swipe offset.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's current adapter. It may be called again after the adapter
     * is replaced; the tabs are then rebuilt.
     */
    public void setViewPager(ViewPager view) {
        // Detaching from the previous pager stops it from driving this indicator's highlight.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives zero tabs, and a null title shows as empty text.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the viewPager field at tap time. The highlight then follows through
                    // pageListener and is not set here.
                    viewPager.setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int item) {
        int selectedColor = getResources().getColor(R.color.main_color);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            // An item with no matching tab, such as -1 or an index past the end, leaves every tab
            // unselected and skips the scroll, because getChildAt then returns null.
            boolean selected = i == item;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : Color.parseColor("#333333"));
        }
        final View selectedTab = tabLayout.getChildAt(item);
        if (selectedTab != null) {
            // 布局完成后再滚动，使选中的tab居中显示
            post(new Runnable() {
                @Override
                public void run() {
                    // Lines the tab's centre up with the view's centre. A tab at left 400 and
                    // width 100 in a 300-wide view gives 400 - (300 - 100) / 2 = 300, and
                    // HorizontalScrollView keeps the target within its scroll range.
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
