/*
 * Shows a three-page swipeable intro with a row of indicator dots, and leaves for
 * FunctionShowActivity through either the start button or a swipe past the last page. onCreate
 * creates the view list and its adapter, then fills the list, attaches the listeners and sets up
 * the dots, in that order. Page selection and dot taps both call updateIndicator, which keeps the
 * dots in step with the pager. Leaving stores true under "first" in the shared preferences before
 * finishing, the same flag LaunchActivity reads.
 */
package com.misatia.uomanage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.adapter.ViewPagerAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.login.FunctionShowActivity;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    // 引导图片资源
    private static final int[] guideImageIds = {R.drawable.device_preview_ware,
            R.drawable.device_preview_course, R.drawable.device_preview_selection};

    // ViewPagerAdapter
    private ViewPagerAdapter pagerAdapter;
    LayoutInflater inflater;

    // 滑动的图片集合
    private ArrayList<View> pageViews;

    // 引导图片下标集合
    private ImageView[] indicators;

    /**
     * Index of the page whose dot is disabled; the disabled dot marks the current page.
     */
    private int currentPage;
    private ViewPager viewPager;
    private View startButton;
    /**
     * True only while page 2, the last of three, is selected.
     */
    public boolean onLastPage = false;
    /**
     * Set when a drag starts on the last page and cleared once the pager reports an earlier
     * position. If it is still true when scrolling comes to rest, the user tried to go past the
     * end.
     */
    private boolean dragPastEnd = false;
    public SharedPreferences prefs;

    @SuppressLint("InflateParams")
    private void initPages() {
        inflater = LayoutInflater.from(this);
        View guideImage;
        // Each pass overwrites startButton, so after the loop it holds the last page's button, the
        // only one given a listener here.
        for (int i = 0; i < guideImageIds.length; i++) {
            guideImage = inflater.inflate(R.layout.vp_guide, null);
            ImageView functionImage = (ImageView) guideImage.findViewById(R.id.imgFuncImage);
            TextView textTitle = (TextView) guideImage.findViewById(R.id.textTitle);
            startButton = guideImage.findViewById(R.id.startButton);
            functionImage.setImageResource(guideImageIds[i]);
            pageViews.add(guideImage);
       }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, FunctionShowActivity.class);
                startActivity(intent);
                // commit writes synchronously, so the flag is stored before the activity finishes.
                prefs.edit().putBoolean("first", true).commit();
                finish();
            }
        });

        // The adapter was built on pageViews in initViews, so it shows the pages added above.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(GuideActivity.this);
        // 初始化底部小点
        initIndicators();
    }

    // 初始化底部小点
    private void initIndicators() {
        // Uses the first three children of the dots layout; it needs at least that many, or
        // setEnabled fails on null.
        LinearLayout viewGroup = (LinearLayout) findViewById(R.id.dots);
        indicators = new ImageView[guideImageIds.length];

        for (int i = 0; i < guideImageIds.length; i++) {

            indicators[i] = (ImageView) viewGroup.getChildAt(i);
            indicators[i].setEnabled(true);
            indicators[i].setOnClickListener(this);
            // The tag holds the page index that onClick reads back.
            indicators[i].setTag(i);

        }

        currentPage = 0;
        indicators[currentPage].setEnabled(false);
    }

    // 初始化ｖｉｅｗ
    private void initViews() {
        pageViews = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new ViewPagerAdapter(pageViews);
    }

    // 更新当前页面的下标
    private void updateIndicator(int newPageIndex) {
        // 判断是否需要更新
        if (newPageIndex < 0 || newPageIndex > guideImageIds.length - 1
                || currentPage == newPageIndex) {
            return;
        }
        // The guard above skips indexes outside 0 to 2 and the current page, so a second call for
        // the same page does nothing. Example: from page 0, updateIndicator(2) disables dot 2,
        // re-enables dot 0 and sets currentPage to 2.
        indicators[newPageIndex].setEnabled(false);
        indicators[currentPage].setEnabled(true);
        currentPage = newPageIndex;
    }

    // 使viewpager切换到用户选择的那一页
    private void goToPage(int newPageIndex) {
        if (newPageIndex >= 0 && newPageIndex < guideImageIds.length) {
            viewPager.setCurrentItem(newPageIndex);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the dots are registered with this listener, so the tag is always their Integer
        // index.
        int newIndex = (Integer) view.getTag();
        goToPage(newIndex);
        updateIndicator(newIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        prefs = MyApplication.getInstance().preferences;

        setContentView(R.layout.activity_guide);


        // Must run before initPages, which fills the list and uses the adapter created here.
        initViews();

        initPages();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Example: dragging right from page 2 reports position 1 while the previous page shows,
        // which clears the flag; dragging left on page 2 keeps the position at 2, so the flag
        // stays set.
        if (position < guideImageIds.length - 1) {
            dragPastEnd = false;
        }
    }

    /**
     * On the last page, a drag that comes to rest there without moving toward the previous page
     * leaves the guide. Swiping past the end exits it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragPastEnd = onLastPage;
        } else if (onLastPage) {
            if (state == ViewPager.SCROLL_STATE_IDLE && dragPastEnd) {
                dragPastEnd = false;
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, FunctionShowActivity.class);
                startActivity(intent);
                prefs.edit().putBoolean("first", true).commit();
                finish();

            }

        }
    }

    @Override
    public void onPageSelected(int position) {
        // 2 is the last index of guideImageIds.
        if (2 == position) {
            onLastPage = true;

        } else {
            onLastPage = false;
        }
        updateIndicator(position);
    }
}
