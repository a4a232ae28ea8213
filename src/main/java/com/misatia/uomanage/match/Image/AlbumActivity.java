/*
 * Lets the user pick up to maxSelectable images from the phone's albums in a grid, with a popup
 * list for switching albums. onCreate reads an optional "num" limit, registers a refresh receiver,
 * then calls initViews, setListeners, setupBucketPopup and updateDoneButton in that order:
 * listeners need the adapter and buttons from initViews, and the title click needs the popup and
 * its adapter. The selection lives in the static SelectedImages.images list, which the grid
 * adapter also holds and GalleryActivity edits; GalleryActivity's broadcast makes the grid redraw.
 * Back, done and the Back key all finish with result -1.
 */
package com.misatia.uomanage.match.Image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ImageBucketAdapter;
import com.misatia.uomanage.bean.ImageBucket;
import com.misatia.uomanage.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {

	// 显示手机里的所有图片的列表控件
	private GridView gridView;
	// 当手机里没有图片时，提示用户没有图片的控件
	private TextView emptyView;
	// gridView的adapter
	private ImageGridAdapter adapter;
	// 返回按钮
	private TextView backButton;
	// 完成按钮
	private Button doneButton;
	// 预览按钮
	private Button previewButton;
	// 启动预览页面时复用的Intent
	private Intent intent;
	/**
	 * Holds this activity; set in onCreate before setupBucketPopup passes it to the bucket
	 * adapter.
	 */
	private Context context;

	// 手机中的相册列表
	public static List<ImageBucket> imageBuckets;
	
	// 标题
	private TextView titleView;
	// 显示的图片
	private ArrayList<ImageItem> displayedImages;
	// 当前选中的相册名
	private String currentBucket;

	// 相册数据的帮助类
	private ImageBucketHelper imageBucketHelper;

	/**
	 * Display height in pixels from onCreate; the popup is given 7/10 of it.
	 */
	private int screenHeight;

	/**
	 * Built in setupBucketPopup; the title click toggles it between shown and dismissed.
	 */
	private PopupWindow bucketPopup;

	private ImageBucketAdapter bucketAdapter;

	/**
	 * Static, so GalleryActivity reads the same limit, and a value set from the "num" extra stays
	 * in effect for later launches that pass no "num".
	 */
	public static int maxSelectable = 6;// 最多可选图片数

	/**
	 * The grid starts with the "Camera" bucket only; if no bucket has that name, displayedImages
	 * stays empty and the grid's empty view is shown.
	 */
	private void initViews() {
		imageBucketHelper = ImageBucketHelper.getInstance();
		imageBucketHelper.init(getApplicationContext());
		imageBuckets = imageBucketHelper.getImagesBucketList(true);

		displayedImages = new ArrayList<ImageItem>();
		// Every bucket named "Camera" is appended, each walked from its last image to its first,
		// e.g. imageList [a, b, c] is shown as c, b, a.
		for (int i = 0; i < imageBuckets.size(); ++i) {
			if (imageBuckets.get(i).bucketName.equals("Camera")) {
				if (imageBuckets.get(i).imageList != null
						&& imageBuckets.get(i).imageList.size() > 0) {
					// 默认倒序显示Camera相册中的图片
					for (int j = imageBuckets.get(i).imageList.size() - 1; j >= 0; --j){
						displayedImages.add(imageBuckets.get(i).imageList.get(j));
					}
				}
			}
		}
		titleView = (TextView) findViewById(R.id.titleName);
		titleView.setText("Camera");

		// 点击标题弹出相册选择列表
		titleView.setOnClickListener(new OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// Marks the bucket named in the title as selected in the popup list before it is
				// shown.
				bucketAdapter.setSelectedBucket(titleView.getText().toString().trim());
				if (bucketPopup.isShowing()) {
					bucketPopup.dismiss();
				} else {
					int[] location = new int[2];
					v.getLocationOnScreen(location);
					// Places the popup at the title's screen x, with y equal to the title's top
					// minus the popup height, e.g. 100 − 1344 on a 1920-pixel-tall screen.
					bucketPopup.showAtLocation(titleView, Gravity.NO_GRAVITY, location[0], location[1] - bucketPopup.getHeight());
					// 弹出时使背景变暗
					setWindowAlpha(0.7f);
				}
			}
		});
		backButton = (TextView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackClickListener());
		previewButton = (Button) findViewById(R.id.preview_btn);
		previewButton.setOnClickListener(new PreviewClickListener());
		// Kept in a field because PreviewClickListener reuses this launch intent, so
		// GalleryActivity gets its extras plus "position".
		intent = getIntent();
		Bundle bundle = intent.getExtras();
		gridView = (GridView) findViewById(R.id.myGrid);
		// The adapter holds displayedImages itself, so clearing and refilling that list and
		// calling notifyDataSetChanged changes the grid without a new adapter.
		adapter = new ImageGridAdapter(AlbumActivity.this, displayedImages, SelectedImages.images);
		gridView.setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(emptyView);
		doneButton = (Button) findViewById(R.id.ok_button);
		// Shows the count against the limit, e.g. "完成(2/6)".
		doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")");
	}

	private void setListeners() {
		adapter.setOnItemClickListener(new ImageGridAdapter.ItemCheckListener() {
			@Override
			public void onItemCheck(ToggleButton button, int position, boolean isChecked, Button chooseBtn) {
				int selectedSize = SelectedImages.images.size();

				// 已达到可选上限：只允许取消已选中的图片
				if (selectedSize >= maxSelectable) {
					button.setChecked(false);
					chooseBtn.setVisibility(View.GONE);
					if (!deselectItem(displayedImages.get(position))) {
						Toast.makeText(AlbumActivity.this, "超出可选图片张数", Toast.LENGTH_SHORT).show();
					}
					return;
				} else {
					if (!isChecked) {
						// Matches by image path, so the first selected entry whose path equals the
						// tapped item's path is removed even if it is a different ImageItem
						// object.
						for (int i = 0; i < SelectedImages.images.size(); ++i) {
							if (SelectedImages.images.get(i).getImagePath() != null && SelectedImages.images.get(i).getImagePath().equals(displayedImages.get(position).getImagePath())) {
								SelectedImages.images.remove(SelectedImages.images.get(i));
								break;
							}
						}
						chooseBtn.setVisibility(View.GONE);
						doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")");
					} else {
						chooseBtn.setVisibility(View.VISIBLE);
						SelectedImages.images.add(displayedImages.get(position));
						doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")");
					}
				}
				updateDoneButton();
			}
		});
		// 完成按钮的监听
		doneButton.setOnClickListener(new DoneClickListener());
	}

	private void setupBucketPopup() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.listview_layout, null);
		bucketPopup = new PopupWindow(contentView);
		ListView listView = (ListView) contentView.findViewById(R.id.ImageBucketListView);
		// Stored in the field as well so the title click handler can call setSelectedBucket on it.
		ImageBucketAdapter bucketAdapter = new ImageBucketAdapter(imageBuckets, context);
		this.bucketAdapter = bucketAdapter;
		listView.setAdapter(bucketAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				/**
				 * 点击相册之后，切换标题并显示该相册的图片
				 */
				currentBucket = imageBuckets.get(arg2).getBucketName();
				titleView.setText(currentBucket);
				
				// Clears and refills the same list object the grid adapter holds, newest image
				// first, then refreshes the grid.
				displayedImages.clear();
				for (int i = 0; i < imageBuckets.size(); ++i) {
					if (imageBuckets.get(i).bucketName.equals(currentBucket)) {
						if (imageBuckets.get(i).imageList != null
								&& imageBuckets.get(i).imageList.size() > 0) {
							for (int j = imageBuckets.get(i).imageList.size() - 1; j >= 0; --j){
								displayedImages.add(imageBuckets.get(i).imageList.get(j));
							}
						}
					}
				}
				adapter.notifyDataSetChanged();
				bucketPopup.dismiss();
			}
		});

		// A focusable popup with a background drawable and outside touches enabled can be closed
		// by a touch outside it, which runs the dismiss listener below.
		bucketPopup.setFocusable(true);
		bucketPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Integer math: a 1920-pixel screen gives 1920 * 7 / 10 = 1344.
		bucketPopup.setHeight(screenHeight * 7 / 10);
		bucketPopup.setBackgroundDrawable(new BitmapDrawable());
		bucketPopup.setOutsideTouchable(true);
		// 关闭时恢复背景透明度
		bucketPopup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Undoes the 0.7 dimming applied when the popup was shown.
				setWindowAlpha(1.0f);
			}
		});
		bucketPopup.setAnimationStyle(R.style.Animation);
	}

	/**
	 * Matches with List.contains and remove, so it relies on ImageItem equality; returns true only
	 * when an item was removed and the label updated.
	 */
	private boolean deselectItem(ImageItem item) {
		if (SelectedImages.images.contains(item)) {
			SelectedImages.images.remove(item);
			doneButton.setText("完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")");
			return true;
		}
		return false;
	}

	/**
	 * 设置窗口背景透明度
	 * @param alpha
	 */
	public void setWindowAlpha(float alpha) {
		// Changes the opacity of this activity's whole window, not just the grid.
		WindowManager.LayoutParams lp= getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 更新按钮字符串的情况
	 */
	public void updateDoneButton() {
		// With at least one image selected, preview and done are enabled and white; with none they
		// are unclickable and grey. The label is set the same way in both branches.
		if (SelectedImages.images.size() > 0) {
			String string = "完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")";
			doneButton.setText(string);
			previewButton.setPressed(true);
			doneButton.setPressed(true);
			previewButton.setClickable(true);
			doneButton.setClickable(true);
			doneButton.setTextColor(Color.WHITE);
			previewButton.setTextColor(Color.WHITE);
		} else {
			String string = "完成" + "(" + SelectedImages.images.size() + "/" + maxSelectable + ")";
			doneButton.setText(string);
			previewButton.setPressed(false);
			previewButton.setClickable(false);
			doneButton.setPressed(false);
			doneButton.setClickable(false);
			doneButton.setTextColor(Color.parseColor("#E1E0DE"));
			previewButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);

		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		this.context = this;

		Intent intent = getIntent();
		// A missing extra or 0 keeps the current static limit.
		int num = intent.getIntExtra("num", 0);
		if (num != 0) {
			maxSelectable = num;
		}
		// 注册一个广播，用于接收GalleryActivity 中sendBroadcast发送的广播
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(updateReceiver, filter);

		initViews();

		setListeners();

		setupBucketPopup();

		updateDoneButton();

	}


	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);// 注销掉广播
		super.onDestroy();
	};

	// 广播接收器
	BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// GalleryActivity sends this broadcast after clearing the selection, so the grid
			// redraws to match SelectedImages.images.
			adapter.notifyDataSetChanged();// 更新适配器
		}
	};

	// 返回按钮监听
	private class BackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// -1 is the value of Activity.RESULT_OK.
			AlbumActivity.this.setResult(-1);
			finish();
		}
	}

	// 完成按钮监听
	private class DoneClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			AlbumActivity.this.setResult(-1);
			finish();
		}

	}

	// 预览按钮监听
	private class PreviewClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if (SelectedImages.images.size() > 0) {
				// Sent as the string "1"; GalleryActivity parses it with Integer.parseInt and on
				// the Back key finishes when it equals 1.
				intent.putExtra("position", "1");
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}

	}
	
	// 监听Back键按下事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// After finishing on Back, false is still returned; for other keys it does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
			AlbumActivity.this.setResult(-1);
			AlbumActivity.this.finish();
		}
		return false;
	}

	@Override
	protected void onRestart() {
		// Refreshes the buttons on return from GalleryActivity, where images may have been
		// deleted.
		updateDoneButton();
		super.onRestart();
	}

}
