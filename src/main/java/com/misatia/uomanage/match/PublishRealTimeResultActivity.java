/*
 * Screen for publishing a live match update made of text and images for the event whose id arrives
 * in the intent. Typing in the text box or changing the shared SelectedImages.images list sets two
 * flags that decide whether the submit button is active. Submitting uploads the selected images
 * one at a time, each upload's success callback starting the next, and collects the returned image
 * URLs. After the last image, or at once when no images are chosen, the text and the comma-joined
 * URLs are posted. Images come from the camera, an album screen or a gallery screen, reached
 * through a bottom popup or a grid tap and gated by runtime permission checks.
 */
package com.misatia.uomanage.match;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ImageItem;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.GalleryActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.match.Image.ImageGridAdapter2;
import com.misatia.uomanage.view.MyGridView;
import com.zhouyou.http.request.BaseBodyRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity results use request code 1 for the album, 2 for the camera and 5 for the gallery;
 * permission requests use 11 for camera plus storage and 12 for storage alone.
 */
public class PublishRealTimeResultActivity extends Activity {
    private TextView submitButton;
    /**
     * Position in SelectedImages.images of the image being uploaded; -1 until the first submit,
     * reset to 0 on each submit and advanced by each upload response that parses as JSON.
     */
    private int uploadIndex=-1;
    /**
     * True when the trimmed text is non-empty; together with hasImages it decides in
     * updateSubmitButton whether submitting is possible.
     */
    private boolean hasContent = false;
    private boolean hasImages = false;
    private EditText contentInput;
    private ImageGridAdapter2 imageAdapter;
    private MyGridView imageGrid;
    private PopupWindow photoPopup;
    private InputMethodManager inputMethodManager;
    private String capturedImagePath;//存放拍照后缓存图片路径
    /**
     * Match id read from the "eventsId" extra and sent as "matchId"; null if the extra is missing.
     */
    private String eventId;
    private String content;
    /**
     * Server URLs of the images uploaded during the current submit, in upload order;
     * publishContent joins them.
     */
    private List<String> uploadedImageUrls;
    /**
     * Taken from the application object in onCreate; publishContent writes to it, so onCreate must
     * have run first.
     */
    private SharedPreferences preferences;

    /**
     * Re-evaluated after every text change and every grid refresh. With neither text nor images
     * the button turns gray and loses its listener, so taps do nothing; otherwise it gets the main
     * color and a fresh listener each time.
     */
    private void updateSubmitButton(){
        if(hasContent||hasImages) {
            submitButton.setBackgroundColor(getResources().getColor(R.color.main));
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.temporarilyDisableClick(submitButton);
                    // Each submit starts with an empty URL list, so URLs from an earlier attempt
                    // are not published again.
                    uploadedImageUrls = new ArrayList<>();
                    // With images, only the first upload is started here; the rest are chained
                    // from uploadImage's success callback, and publishContent runs after the last
                    // one. Without images the text is published directly.
                    if(SelectedImages.images!=null&&SelectedImages.images.size()>0) {
                        uploadIndex=0;
                        uploadImage(SelectedImages.images.get(uploadIndex).getBitmap(), SelectedImages.images.get(uploadIndex).getImagePath());
                    }else {
                        publishContent();
                    }
                }
            });
        }else {
            submitButton.setBackgroundColor(Color.GRAY);
            submitButton.setOnClickListener(null);
        }

    }
    /**
     * Sends one bitmap as the JPEG multipart field "img" and, from the response, decides whether
     * to upload the next image or publish. Three images trace as index 0 → 1 → 2 → 3, and at 3,
     * equal to the list size, publishContent is called.
     */
    private void uploadImage(Bitmap bitmap,String url){
        Map<String,String> params=new HashMap<>();
        params.put("img", String.valueOf(CommonUtils.compressToJpegStream(bitmap)));
        BaseBodyRequest request= com.zhouyou.http.EasyHttp.post("mUploadRTMatchResultImg.do");
        // Upload progress reports are ignored.
        request.params("img",CommonUtils.compressToJpegStream(bitmap),"test.png",new com.zhouyou.http.body.ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
        ((com.zhouyou.http.request.PostRequest) request).execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            // A transport or API error only shows a toast. uploadIndex is not advanced and no
            // further upload or publish follows, so the user must tap submit again, which restarts
            // from the first image.
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(PublishRealTimeResultActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                // An empty body does nothing at all: no toast and no next step.
                if(!TextUtils.isEmpty(data)){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Advanced before the status check, so an image the server rejects is skipped
                    // rather than retried, and its URL is simply absent from the published list.
                    uploadIndex++;
                    if (object != null) {
                        String status=object.optString("status");
                        // Status "0" is treated as success; optString returns an empty string when
                        // the key is missing, so equals never throws here.
                        if(status.equals("0")){
                            JSONObject subObject = null;
                            try {
                                subObject = object.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(subObject!=null){
                                String imgUrl=subObject.optString("imgUrl");
                                uploadedImageUrls.add(imgUrl);
                            }
                        }
                        else {
                            CommonUtils.showToast(PublishRealTimeResultActivity.this,"图片上传失败");
                        }
                        // Compares against the current size of the shared list; when the index
                        // reaches it, every image has had one response.
                        if(uploadIndex==SelectedImages.images.size()){
                            publishContent();
                        }else {
                            uploadImage(SelectedImages.images.get(uploadIndex).getBitmap(), SelectedImages.images.get(uploadIndex).getImagePath());
                        }
                    } else {
                        // When the body is not valid JSON the index has already advanced, but no
                        // next step is started, so the chain ends with only this toast.
                        CommonUtils.showToast(PublishRealTimeResultActivity.this,"图片上传失败");
                    }
                }
            }
        });
    }
    /**
     * Builds the target path for a camera shot as "uc_" plus a second-resolution timestamp and
     * ".jpg" in the pictures directory, and records it in capturedImagePath so onActivityResult
     * can decode it later. Two shots within the same second get the same name. The file itself is
     * not created here.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "uc_" + timeStamp + ".jpg";
        File image = new File(ImageUtils.getPicturesDirectory(),imageFileName);
        capturedImagePath = image.getAbsolutePath();
        return image;
    }


    /**
     * A null token, as when no view has focus, is ignored.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            inputMethodManager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Builds the bottom sheet with take-photo, album and cancel choices. It is created once in
     * onCreate and afterwards only shown and dismissed.
     */
    private void initPopupWindow(){
        @SuppressLint("InflateParams") View view=((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_loadphoto,null);
        photoPopup=new PopupWindow(view);
        TextView takePhoto=view.findViewById(R.id.textView_popup_take);
        TextView album= view.findViewById(R.id.textView_popup_album);
        TextView cancel=view.findViewById(R.id.textView_popup_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            // Camera capture needs both the camera and the storage permission. If either is
            // missing and the system reports that a rationale should be shown for one of them, a
            // toast appears and the app's settings page opens instead of asking again. Otherwise
            // both permissions are requested with code 11, and onRequestPermissionsResult
            // continues from there.
            @Override
            public void onClick(View v) {
                //判断是否有相机权限和存储权限
                if(ContextCompat.checkSelfPermission(PublishRealTimeResultActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(PublishRealTimeResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    //申请权限，可以同时申请多个权限，并根据用户是否点击了拒绝，在回调方法中进行相应的处理
                    if(ActivityCompat.shouldShowRequestPermissionRationale(PublishRealTimeResultActivity.this,Manifest.permission.CAMERA)){
                        //提示用户如果想要正常使用，要手动去开启相机权限
                         Toast.makeText(PublishRealTimeResultActivity.this,"您已禁止【相机】权限，请在--设置--权限--中重新开启【相机】权限。",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    }else if(ActivityCompat.shouldShowRequestPermissionRationale(PublishRealTimeResultActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        //提示用户去开启储存权限
                        Toast.makeText(PublishRealTimeResultActivity.this,"您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    else {
                        ActivityCompat.requestPermissions(PublishRealTimeResultActivity.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    }
                }
                // The popup closes whichever branch ran; its dismiss listener restores the window
                // alpha.
                photoPopup.dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path needs the storage permission only; code 12 leads back to
                // openAlbum through onRequestPermissionsResult.
                if(ContextCompat.checkSelfPermission(PublishRealTimeResultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){//储存权限没有
                    if(ActivityCompat.shouldShowRequestPermissionRationale(PublishRealTimeResultActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        //提示用户去开启储存权限
                        Toast.makeText(PublishRealTimeResultActivity.this,"您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    else {
                        ActivityCompat.requestPermissions(PublishRealTimeResultActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                }else {
                    openAlbum();
                }
                photoPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });
        // Focusable lets the popup take touches and the back key; the non-null background drawable
        // together with outside-touchable lets a tap outside dismiss it, including on older
        // platform versions.
        photoPopup.setFocusable(true);
        photoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setOutsideTouchable(true);
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        photoPopup.setAnimationStyle(R.style.Activity_Patient_editPatientNote_popupAnim_behavior);
    }
    /**
     * The views must be looked up before refreshImageGrid runs, because it reads imageGrid and,
     * through updateSubmitButton, submitButton.
     */
    private void initViews(){
        TextView title = findViewById(R.id.textView_header_publishRealTimeResult_title);
        title.setText("实时赛况");
        submitButton=findViewById(R.id.textView_header_publishRealTimeResult_submit);
        contentInput=findViewById(R.id.editText_publishRealTimeResult_content);
        imageGrid=findViewById(R.id.gridView_publishRealTimeResult_images);
        refreshImageGrid();
    }
    /**
     * On each finger-down, hides the soft keyboard when the focused view is an EditText and the
     * touch lands outside it. The event is always passed on afterwards, so the tapped view still
     * receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event coordinates with the view's rectangle in the window using strict
     * comparisons, so a touch exactly on an edge counts as outside. Returns false when nothing has
     * focus or the focused view is not an EditText, which leaves the keyboard as it is in those
     * cases.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击EditText事件发生在EditText区域内
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * Asks a camera app to write the shot to the file from createImageFile through the URI from
     * ApkUtils; the result comes back with request code 2. If building the path throws, the
     * exception is printed and no camera is started.
     */
    private void takePhoto(){
        Intent takePrictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        try {
            photoFile = createImageFile();
            Uri imageUri = ApkUtils.getApkUri(PublishRealTimeResultActivity.this, photoFile);
            takePrictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            this.startActivityForResult(takePrictureIntent, 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the album screen with a "num" extra of 9; its result returns with request code 1.
     */
    private void openAlbum() {
        Intent intent=new Intent(PublishRealTimeResultActivity.this, AlbumActivity.class);
        intent.putExtra("num",9);
        startActivityForResult(intent, 1);
    }
    private void addTextWatcher(){
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so a message of spaces alone cannot enable
                // submitting.
                if(contentInput.getText().toString().trim().length()>0){
                    hasContent=true;
                }else {
                    hasContent=false;
                }
                updateSubmitButton();
            }
        });
    }
    /**
     * Posts the trimmed text, the match id and the image URLs. It is called directly when no
     * images are chosen, or after the last image response.
     */
    private void publishContent(){
        content=contentInput.getText().toString().trim();
        String imgUrlList="";
        // URLs are joined with commas, e.g. ["a","b","c"] gives "a,b,c"; with none, the "imgs"
        // parameter is an empty string.
        if(uploadedImageUrls!=null&&uploadedImageUrls.size()>0){
            for(int i=0;i<uploadedImageUrls.size();i++){
                if(i==0){
                    imgUrlList=uploadedImageUrls.get(i);
                }else {
                    imgUrlList=imgUrlList+","+uploadedImageUrls.get(i);
                }
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("matchId", eventId);
        params.put("content", content);
        params.put("imgs", imgUrlList);
        PostRequest request=com.zhouyou.http.EasyHttp.post("mPublishRTMatchResult.do");
        request.params(params);
        request.execute(new com.zhouyou.http.callback.ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(PublishRealTimeResultActivity.this,"发布中..."),true, true) {
            @Override
            public void onSuccess(String data ) {
                if(!TextUtils.isEmpty(data)){
                    JSONObject object = null;
                    try {
                        object = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(object!=null){
                        String status=object.optString("status");
                        if(status.equals("0")){
                            // commit writes the marker synchronously, so the value is stored
                            // before the activity finishes.
                            preferences.edit().putString("fromActivity","PublishRealTimeResultActivity").commit();
                            PublishRealTimeResultActivity.this.finish();
                            Toast.makeText(PublishRealTimeResultActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        }else {
                            CommonUtils.showToast(PublishRealTimeResultActivity.this,"发布失败");
                        }
                    }else {
                        // Unlike the upload callback, an unparseable body here shows a failure
                        // toast; an empty body still does nothing.
                        CommonUtils.showToast(PublishRealTimeResultActivity.this,"请求失败");
                    }
                }
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(PublishRealTimeResultActivity.this,e.getMessage());
            }
        });
    }

    /**
     * Recomputes hasImages from the shared list, updates the button, and builds a new adapter
     * instead of notifying the old one.
     */
    public void refreshImageGrid(){//刷新GridView
        if(SelectedImages.images!=null&&SelectedImages.images.size()>0){
            hasImages=true;
        }else {
            hasImages=false;
        }
        updateSubmitButton();
        imageAdapter=new ImageGridAdapter2(this,PublishRealTimeResultActivity.this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent,//The AdapterView where the click happened
                                    android.view.View view,//The view within the AdapterView that was clicked
                                    int position,//The position of the view in the adapter
                                    long id//The row id of the item that was clicked
            ) {
                // A position equal to the list size, one past the last image, toggles the photo
                // popup and dims the window to 0.7. Any other position opens the gallery screen at
                // that index with request code 5.
                if(position == SelectedImages.images.size()) {
                    if (photoPopup.isShowing()) {
                        photoPopup.dismiss();
                    } else {
                        photoPopup.showAtLocation(imageGrid, Gravity.BOTTOM, 0, 0);
                        setWindowAlpha(0.7f);
                    }
                } else {
                    Intent intent=new Intent(PublishRealTimeResultActivity.this, GalleryActivity.class);
                    intent.putExtra("position","1");
                    intent.putExtra("ID", position);
                    startActivityForResult(intent, 5);
                }
            }
        });
    }
    public void back(View view){
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_real_time_result);
        preferences=MyApplication.getInstance().preferences;
        eventId=getIntent().getStringExtra("eventsId");
        SelectedImages.images.clear();

        BitmapFactory.decodeResource(this.getResources(), R.drawable.add_photo_gray);
        inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        MyApplication.getInstance().addActivity(this);
        uploadedImageUrls=new ArrayList<>();
        initViews();
        addTextWatcher();
        initPopupWindow();
    }
    /**
     * Changes the opacity of the whole activity window; 1 restores it.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.alpha=alpha;
        getWindow().setAttributes(params);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /** 处理选择照片的返回 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for every request code.
        if(resultCode==RESULT_CANCELED){
        }else {
            switch (requestCode) {

                case 5:
                    // Album and gallery results only refresh the grid, and only while the list
                    // holds at most 6 images.
                    if (SelectedImages.images.size()<=6&&resultCode==RESULT_OK){
                        refreshImageGrid();
                    }
                    break;
                case 1:
                    if (SelectedImages.images.size()<=6&&resultCode==RESULT_OK){
                        refreshImageGrid();
                    }
                    break;
                case 2:

                    // A camera shot is added only while fewer than 6 images are held. The photo is
                    // decoded into a scaled bitmap and stored without a path, and the captured
                    // file is then deleted.
                    if(SelectedImages.images.size()<6&&resultCode==RESULT_OK){
                        Bitmap bitmap=ImageUtils.decodeScaledBitmap(capturedImagePath,this);
                        ImageItem item=new ImageItem();
                        item.setBitmap(bitmap);
                        SelectedImages.images.add(item);
                        ImageUtils.deleteFile(capturedImagePath);
                        if (SelectedImages.images.size()>0) {
                            refreshImageGrid();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

/*动态申请权限*/
@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Code 11 opens the camera only when both results are granted; code 12 needs the single
    // storage result. A result array that is too short, as when the request was interrupted,
    // counts as denial.
    switch (requestCode) {
        case 11:
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {//0代表授权成功
                takePhoto();
            } else {
                Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
            }
            break;
        case 12:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
}
}
