/*
 * Screen for writing a text-and-picture post for a match, with the title chosen by the release
 * type. Pictures collect in the shared static list SelectedImages.images, which the album screen
 * fills, the camera adds to through a file, and the gallery screen edits; each return rebuilds the
 * grid. Publishing checks the text and the pictures, then uploads the pictures one at a time, each
 * success callback starting the next, and calls publish after the last. publish joins the returned
 * URLs and either returns them to the caller or posts them to the server. The Back key and the
 * back button both open the discard confirmation.
 */
package com.misatia.uomanage.match;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ReleaseImageAdapter;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ImageItem;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.GalleryActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.view.MyGridView;
import com.misatia.uomanage.view.BottomActionDialog;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布图文
 */
public class ReleasePicAndTextActivity extends Activity{
	
	/**
	 * releaseType, matchId and initialContent come from intent extras; content holds the trimmed
	 * text at publish time; imagePath is the camera output path, set by createImageFile and read
	 * back when request 2 returns.
	 */
	private String releaseType, matchId, content, imagePath, initialContent;
	private EditText contentEditText;
	/**
	 * Chooses in publish whether the result goes back to the caller or to the server.
	 */
	private boolean isFirst;
	
	// 图像选择相关字段
	private ReleaseImageAdapter imageAdapter;
	private MyGridView imageGrid;
	private BottomActionDialog photoPickDialog;
	/**
	 * Recomputed only in refreshImageGrid from whether SelectedImages.images is non-empty; the
	 * publish button refuses to start without it.
	 */
	private boolean hasImages = false;
	
	// 发布按钮
	private TextView publishButton;
	/**
	 * Filled in upload order, and replaced by a new list each time publishing starts.
	 */
	private List<String> uploadedImageUrls; // 上传后的图片URL列表
	/**
	 * Index of the picture being uploaded: set to 0 at start and raised by each parsable response.
	 * With 3 pictures, uploads run at 0, 1 and 2; after the third response it is 3, equal to the
	 * size, so publish runs.
	 */
	private int uploadIndex = -1;
	
	/**
	 * Application-wide preferences; publish sets isReleaseFresh here after a server-side success.
	 */
	private SharedPreferences preferences;
	
	private ConfirmDialog discardDialog; // 放弃编辑确认框
	
	// 逐张上传已选图片，全部上传后发布
	private void uploadImage(final Bitmap bmp, String imagePath){
		// Multipart post of one picture: the bitmap is compressed to a JPEG stream and sent as the
		// img field; the progress callback does nothing.
		PostRequest request = com.zhouyou.http.EasyHttp.post("mUploadRTMatchResultImg.do");
		request.params("source_img_url","");
		request.params("img",
				CommonUtils.compressToJpegStream(bmp),
				"test.png",
				new com.zhouyou.http.body.ProgressResponseCallBack() {
					
					@Override
					public void onResponseProgress(long current, long total, boolean done) {
					}
				});
		request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {

			@Override
			public void onError(com.zhouyou.http.exception.ApiException arg0) {
				CommonUtils.showToast(ReleasePicAndTextActivity.this, arg0.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				// With an empty body neither the index nor the chain moves on, so no later picture
				// is sent and publish is not reached.
				if(!TextUtils.isEmpty(result)){
					JSONObject rootJson = null;
					JSONObject dataJson = null;
					try {
						rootJson = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Raised before the status check, so a picture with a non-zero status is
					// skipped with a toast and the chain goes on without its URL. When the body is
					// not JSON the index still rises, but no next upload starts.
					uploadIndex++;
					if(rootJson != null){
						String status = rootJson.optString("status");
						if(status.equals("0")){
							try {
								dataJson = rootJson.getJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(dataJson != null){
								String imageUrl = dataJson.optString("imgUrl");
								uploadedImageUrls.add(imageUrl);
							}
						}else{
							CommonUtils.showToast(ReleasePicAndTextActivity.this, "图片上传失败");
						}
						// Equality with the list size means this response was for the last
						// picture.
						if(uploadIndex == SelectedImages.images.size()){
							publish();
						}else{
							uploadImage(SelectedImages.images.get(uploadIndex).getBitmap(), SelectedImages.images.get(uploadIndex).getImagePath());
						}
					}else{
						CommonUtils.showToast(ReleasePicAndTextActivity.this, "图片上传失败");
					}
				}
			}
		});
	}

	/**
	 * Builds a new dialog on each call; the left button finishes the activity, the right one only
	 * closes the dialog and keeps the draft.
	 */
	private void showDiscardDialog() {
		discardDialog = new ConfirmDialog(this);
		discardDialog.setTitleText("确定放弃编辑？");
		discardDialog.setLeftText("放弃");
		discardDialog.setRightText("不放弃");
		discardDialog.setOnLeftClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				discardDialog.dismiss();
			}
		});
		discardDialog.setOnRightClickListeners(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				discardDialog.dismiss();
			}
		});
		discardDialog.show();
	}

	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// 生成拍照图片的文件路径
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String name = "uomanage_" + timeStamp + ".jpg";
		File imageFile = new File(ImageUtils.getPicturesDirectory(), name);

		imagePath = imageFile.getAbsolutePath();
		return imageFile;
	}
	
	/**
	 * Release types "1" to "4" set the title; any other value leaves the layout's title text.
	 */
	private void initView() {
		TextView title = (TextView) findViewById(R.id.release_title_textview);
		if("1".equals(releaseType)){
			title.setText("赛事章程");
		}else if("2".equals(releaseType)){
			title.setText("名单公示");
		}else if("3".equals(releaseType)){
			title.setText("对阵表");
		}else if("4".equals(releaseType)){
			title.setText("比赛结果");
		}
		publishButton = (TextView) findViewById(R.id.release_send_textview);
		contentEditText = (EditText) findViewById(R.id.release_content_editext);
		imageGrid = (MyGridView) findViewById(R.id.release_grid_view);
		// With no initial content the shared selection is cleared, so earlier picks do not carry
		// over; with content, the existing picks stay and the text is prefilled.
		if (TextUtils.isEmpty(initialContent)) {
			SelectedImages.images.clear();
		} else {
			content = initialContent;
			contentEditText.setText(content);
		}
		refreshImageGrid();
		publishButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				CommonUtils.temporarilyDisableClick(publishButton);
				// Trimmed, so text made only of whitespace counts as empty.
				content = contentEditText.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					CommonUtils.showToast(ReleasePicAndTextActivity.this, "内容不能为空");
				} else if(!hasImages){
					CommonUtils.showToast(ReleasePicAndTextActivity.this, "请上传图片");
				} else {
					uploadedImageUrls = new ArrayList<String>();
					uploadIndex = 0;
					// Only the first picture is sent here; each later one starts from the previous
					// upload's success callback.
					uploadImage(SelectedImages.images.get(uploadIndex).getBitmap(), SelectedImages.images.get(uploadIndex).getImagePath());
				}
			}
		});
	}
	
	/**
	 * Request code 1; the result is handled in onActivityResult case 1.
	 */
	private void openAlbum() {
		Intent sdcardIntent = new Intent(ReleasePicAndTextActivity.this, AlbumActivity.class);
		startActivityForResult(sdcardIntent, 1);
	}
	
	private void showPhotoPickDialog() {
		// The first option opens the album and the second the camera.
		photoPickDialog = new BottomActionDialog(this, "相册", "拍照", "");
		Window dialogWindow = photoPickDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.photoChooseAnimation);
		photoPickDialog.setOnTitle_1_ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The album needs write-storage permission. If it was refused earlier and a
				// rationale applies, a toast and the app's settings page are shown; otherwise it
				// is requested with code 12.
				if (ContextCompat.checkSelfPermission(ReleasePicAndTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(ReleasePicAndTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Toast.makeText(ReleasePicAndTextActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
						intent.setData(uri);
						startActivity(intent);
					}else{
						ActivityCompat.requestPermissions(ReleasePicAndTextActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
					}
				} else {
					openAlbum();
				}
				// The sheet is dismissed whichever branch ran.
				photoPickDialog.dismiss();
			}
		});
		
		photoPickDialog.setOnTitle_2_ClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera needs both camera and storage permission. A refusal of either one
				// that calls for a rationale leads to settings; otherwise both are requested
				// together with code 11.
				if (ContextCompat.checkSelfPermission(ReleasePicAndTextActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ReleasePicAndTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					openCamera();
				} else {
					if (ActivityCompat.shouldShowRequestPermissionRationale(ReleasePicAndTextActivity.this, Manifest.permission.CAMERA)) {
						Toast.makeText(ReleasePicAndTextActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
						intent.setData(uri);
						startActivity(intent);
					} else if (ActivityCompat.shouldShowRequestPermissionRationale(ReleasePicAndTextActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						Toast.makeText(ReleasePicAndTextActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
						intent.setData(uri);
						startActivity(intent);
					}else{
						ActivityCompat.requestPermissions(ReleasePicAndTextActivity.this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
					}
				}
				photoPickDialog.dismiss();
			}
		});
		photoPickDialog.show();
	}
	
	// 提交内容和图片地址，首次发布时返回给上一页
	private void publish(){
		// Joins the URLs with commas: ["a","b","c"] gives "a,b,c"; a null or empty list gives "".
		String imagePaths = "";
		if(uploadedImageUrls != null && uploadedImageUrls.size() > 0){
			for(int i=0; i<uploadedImageUrls.size(); i++){
				if(i == 0){
					imagePaths = uploadedImageUrls.get(i);
				}else{
					imagePaths += ","+uploadedImageUrls.get(i);
				}
			}
		}
		// The first-time path makes no network call: the caller receives content and imgs as
		// extras with RESULT_OK.
		if(isFirst){
			Intent intent = new Intent();
			intent.putExtra("content", content);
			intent.putExtra("imgs", imagePaths);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}else{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("matchId", matchId);
			map.put("content", content);
			map.put("imgs", imagePaths);
			// The release type is sent under the key ordertype.
			map.put("ordertype", releaseType);
			PostRequest request = com.zhouyou.http.EasyHttp.post("mPublishImageResult.do");
			request.params(map);
			request.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, (String)null), true, true) {
				@Override
				public void onError(com.zhouyou.http.exception.ApiException e) {
					super.onError(e);
					CommonUtils.showToast(ReleasePicAndTextActivity.this, e.getMessage());
				}

				@Override
				public void onSuccess(String result) {
					if(!TextUtils.isEmpty(result)){
						JSONObject rootJson = null;
						try {
							rootJson = new JSONObject(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if(rootJson != null){
							String status = rootJson.optString("status");
							if(status.equals("0")){
								// commit writes synchronously, so the flag is stored before the
								// activity finishes.
								preferences.edit().putBoolean("isReleaseFresh", true).commit();
								finish();
								Toast.makeText(ReleasePicAndTextActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
							}else{
								CommonUtils.showToast(ReleasePicAndTextActivity.this, "发布失败");
							}
						}else{
							CommonUtils.showToast(ReleasePicAndTextActivity.this, "请求失败");
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * Gives the on-screen back button the same confirmation as the Back key.
	 */
	public void back(View v) {
		showDiscardDialog();
	}
	
	/**
	 * On ACTION_DOWN, hides the keyboard when the focused view is an EditText and the touch lands
	 * outside it, then dispatches normally. Other actions go to the window and then to
	 * onTouchEvent.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					// v cannot be null here, because isTouchOutsideEditText returns false for
					// null.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		} else {
			if (getWindow().superDispatchTouchEvent(event)) {
				return true;
			}
			return onTouchEvent(event);
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the share SDK before the cancel check.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case 1: // 从相册接到数据
			// The album screen has already updated the shared list, so only the grid needs
			// rebuilding.
			if (SelectedImages.images.size() <= 9 && resultCode == RESULT_OK) {
				refreshImageGrid();
			}
			break;
		case 2: // 从相机接到数据
			// Accepted only while fewer than 9 pictures are held, so the total stays at most 9.
			// The photo is decoded scaled, rotated by the degrees read for the file, and stored
			// with a bitmap but no path.
			if (SelectedImages.images.size() < 9 && resultCode == RESULT_OK) {
				Bitmap bitmap = ImageUtils.decodeScaledBitmap(imagePath, this);
				if (bitmap != null) {
					bitmap = CommonUtils.rotateBitmap(bitmap, CommonUtils.getImageRotationDegrees(imagePath));
					ImageItem image = new ImageItem();
					image.setBitmap(bitmap);
					SelectedImages.images.add(image);
				}
				// The photo file is deleted whether or not decoding succeeded; only the bitmap is
				// kept.
				ImageUtils.deleteFile(imagePath);
				if (SelectedImages.images.size() > 0) {
					refreshImageGrid();
				}
			}
			break;
		case 5: // 从图片浏览页返回
			// The gallery screen may have removed pictures from the shared list, so the grid is
			// rebuilt.
			if (SelectedImages.images.size() <= 9 && resultCode == RESULT_OK) {
				refreshImageGrid();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_pic_and_text);
		preferences = MyApplication.getInstance().preferences;
		// The launching intent must carry extras, but each string may be absent and then stays
		// null; isFirst defaults to false.
		releaseType = getIntent().getExtras().getString("releaseType");
		matchId = getIntent().getExtras().getString("matchId");
		initialContent = getIntent().getExtras().getString("content");
		isFirst = getIntent().getExtras().getBoolean("isFirst", false);
		uploadedImageUrls = new ArrayList<String>();
		// Registers this activity with the application's activity list.
		MyApplication.getInstance().addActivity(this);
		initView();
	}
	
	// 按返回键的处理
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				showDiscardDialog();
				return true;
			}
			// Only Back is consumed. It shows the discard dialog instead of closing the page.
			return super.onKeyDown(keyCode, event);
		}
		
		// 权限回调
	    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
			switch (requestCode) {
			case 11: // 相机权限
				// Request 11 asked for two permissions, so two results are needed and both must be
				// granted; an empty result array counts as a refusal.
				boolean cameraGranted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				if (cameraGranted && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					openCamera();
				} else {
					Toast.makeText(ReleasePicAndTextActivity.this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
				}
				break;
			case 12: // 相册读取权限
				// Request 12 asked for one permission; an empty result array counts as a refusal.
				boolean storageGranted_1 = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				if (storageGranted_1) {
					openAlbum();
				} else {
					Toast.makeText(ReleasePicAndTextActivity.this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		
		/**
		 * Compares the touch with the view's bounds in window coordinates, using strict bounds.
		 * With left 100 and width 200, x=150 is inside, while x=100 or x=300 counts as outside. A
		 * null or non-EditText view gives false.
		 */
		public boolean isTouchOutsideEditText(View v, MotionEvent event) {
			// 是EditText，并且触点不在EditText范围内时返回true
			if ((v != null) && (v instanceof EditText)) {
				int[] l = { 0, 0 };
				v.getLocationInWindow(l);
				int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
				if ((event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
					// 点击EditText区域
					return false;
				} else {
					// 点击EditText区域外
					return true;
				}
			}
			return false;
		}
		
		/**
		 * The camera writes the full-size photo to the URI built for the file at imagePath. On
		 * IOException the error is only logged and the camera is not opened.
		 */
		public void openCamera() {
			Intent openCameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				File photoFile = createImageFile();
				Uri captureUri = ApkUtils.getApkUri(this, photoFile);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
				startActivityForResult(openCameraIntent, 2);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Builds a new adapter on each call, so it reads the current shared list. A clicked
		 * position equal to the list size is the cell after the last picture and opens the picker;
		 * any other cell opens the gallery at that index with request code 5.
		 */
		public void refreshImageGrid() {
			if (SelectedImages.images != null && SelectedImages.images.size() > 0) {
				hasImages = true;
			} else {
				hasImages = false;
			}
			imageAdapter = new ReleaseImageAdapter(ReleasePicAndTextActivity.this,ReleasePicAndTextActivity.this);
			imageGrid.setAdapter(imageAdapter);
			imageGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position == SelectedImages.images.size()) {
						showPhotoPickDialog();
					} else {
						Intent intent = new Intent(ReleasePicAndTextActivity.this, GalleryActivity.class);
						intent.putExtra("position", "1");
						intent.putExtra("ID", position);
						startActivityForResult(intent, 5);
					}
				}
			});
		}

}
