/*
 * Full-screen image browser driven by a comma-separated list of image paths in the "photoImages"
 * intent extra. onCreate splits the list into imageUrls, then initViews builds a HackyViewPager
 * with one ImageDetailFragment per path, a header counter such as "2/5", and a bottom thumbnail
 * Gallery whose clicks jump the pager. When the list is missing or empty, neither the pager nor
 * the gallery is set up. The share button only fills the share title, text and URL fields from
 * intent extras and the stored username and phone.
 */
package com.misatia.uomanage.photo;

import com.misatia.uomanage.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.util.ApiUrls;

public class ImagePagerActivity extends FragmentActivity {

	private HackyViewPager viewPager;

	private Gallery thumbnailGallery;

	/**
	 * This field is never reassigned, so the pager always opens on the first image.
	 */
	private int currentIndex = 0;
	private ImageView backButton;

	private String photoImages;    // 传递过来的一组图片，逗号分隔
	private String shareLink;    // 分享链接
	private String shareTitle;    // 分享标题
	private String shareContent;  // 分享内容
	private String shareTitleText;//分享标题
	private String shareText;//分享内容
	private String shareUrl;//分享URL

	/**
	 * Stays null when the extra is missing or empty, and initViews checks for that before building
	 * the pager.
	 */
	private String[] imageUrls;

	private TextView pageCounter;

	private ImageView shareButton;//分享

	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		preferences = MyApplication.getInstance().preferences;
		photoImages = getIntent().getStringExtra("photoImages");
		shareLink = getIntent().getStringExtra("shareLink");
		shareTitle = getIntent().getStringExtra("shareTitle");
		shareContent = getIntent().getStringExtra("shareContent");
		if(photoImages != null && !"".equals(photoImages)) {
			// String.split drops trailing empty entries: "a.jpg,b.jpg," gives two entries, but
			// ",a.jpg" gives an empty first entry that becomes a page of its own.
			imageUrls = photoImages.split(",");
		} else {
			Toast.makeText(ImagePagerActivity.this, "亲，没有可浏览的图片哦", Toast.LENGTH_SHORT).show();
		}

		// initViews must run after imageUrls is decided, because it branches on it.
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.header_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		shareButton = (ImageView) findViewById(R.id.header_share);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no share link nothing is computed. Otherwise the title and text come from
				// the intent extras, with the username and masked phone put in front of the title
				// when a username is stored. If either extra is empty, fixed fallback texts are
				// used instead.
				if(shareLink != null && !"".equals(shareLink)) {
					// Both preference reads default to "", so the null checks on username never
					// fail on their own. An empty stored value still takes the no-username branch.
					String username = preferences.getString("username", "");
					String mPhone = preferences.getString("phone", "");
					if(shareTitle != null && !"".equals(shareTitle) && shareContent != null && !"".equals(shareContent)) {
						if(username != null && !"".equals(username)) {
							// The phone is masked only when it has at least 3 characters. With
							// 11 digits, "12345678901" becomes "123****8901"; shorter values lose
							// everything from index 3 on.
							StringBuffer phone = new StringBuffer(mPhone);
							if(phone.length() >= 3) {
								phone.replace(3, 7, "****");
							}
							shareTitleText = username + "(" + phone.toString() + ")" + shareTitle;
							shareText = shareContent;
						} else {
							shareTitleText = shareTitle;
							shareText = shareContent;
						}
					} else {
						shareTitleText = "我是你的运动圈子-Inside";
						shareText = "Inside-你的运动小伙伴!赛事、活动、场馆，Inside在手，应有尽有!";
					}
					// The share URL is the API base with the relative link appended, the same
					// scheme the image fragments use.
					shareUrl = ApiUrls.apiBaseUrl + shareLink;
				}
			}
		});
		if(imageUrls != null && imageUrls.length > 0) {
			viewPager = (HackyViewPager) findViewById(R.id.pager);
			UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(getSupportFragmentManager(), imageUrls);
			viewPager.setAdapter(pagerAdapter);

			pageCounter = (TextView) findViewById(R.id.header_title);
			// The counter starts at page 1, and the total comes from the adapter, which equals
			// imageUrls.length.
			String text = getString(R.string.image_pager_indicator, 1, viewPager.getAdapter().getCount());
			pageCounter.setText(text);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {
					// Pager positions are 0-based, so on the third of five images this shows 3 and
					// 5.
					String text = getString(R.string.image_pager_indicator, position + 1, viewPager.getAdapter().getCount());
					pageCounter.setText(text);
				}
			});
			viewPager.setCurrentItem(currentIndex);

			thumbnailGallery = (Gallery) findViewById(R.id.bottom_gallery);
			ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(ImagePagerActivity.this, imageUrls);
			thumbnailGallery.setAdapter(thumbnailAdapter);
			thumbnailGallery.setOnItemSelectedListener(new Gallery.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// The thumbnails and the pager are both built from the same imageUrls array, so
			// thumbnail position i maps straight to page i.
			thumbnailGallery.setOnItemClickListener(new Gallery.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					viewPager.setCurrentItem(position);
				}
			});
		} else {
			Toast.makeText(ImagePagerActivity.this, "亲，没有可浏览的图片哦", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The state adapter keeps only nearby pages alive and saves the state of the rest. getItem
	 * therefore builds a fresh ImageDetailFragment whenever a page has to be re-created.
	 */
	private class UrlPagerAdapter extends FragmentStatePagerAdapter {

		public String[] urls;

		public UrlPagerAdapter(FragmentManager fm, String[] images) {
			super(fm);
			this.urls = images;
		}

		@Override
		public int getCount() {
			// A null array counts as zero pages instead of throwing.
			return this.urls == null ? 0 : this.urls.length;
		}

		@Override
		public Fragment getItem(int position) {
			String url = this.urls[position];
			return ImageDetailFragment.newInstance(url);
		}
	}
}
