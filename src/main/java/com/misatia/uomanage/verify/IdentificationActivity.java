/*
 * Lets the user supply three identity-document photos (front, back and a hand-held shot), uploads
 * each one and returns the resulting server paths to the caller. The starting paths arrive as
 * intent extras and are kept as a baseline. Tapping an image records its slot in imageSlot and
 * opens a camera/gallery picker, which checks runtime permissions first. The image comes back
 * through onActivityResult, is decoded and posted by uploadImage, and the server path is written
 * into the slot's URL field. Save needs all three paths and returns them with result code 6 only
 * when hasChanges sees a difference from the baseline; back and the title-bar arrow ask for
 * confirmation in that case.
 */
package com.misatia.uomanage.verify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.view.BottomActionDialog;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证
 */
public class IdentificationActivity extends Activity {


    private Context context;
    private View rootView;
    private View focusView;
    private TextView titleView;
    private TextView saveButton;

    private ImageView frontImage;
    private ImageView backImage;
    private ImageView handImage;

    private String frontUrl;
    private String backUrl;
    private String handUrl;

    private ConfirmDialog2 cancelDialog;
    private BottomActionDialog pickDialog;
    private SharedPreferences preferences;

    /**
     * Which image the next upload fills: 1 front, 2 back, 3 hand-held. It is set by the image's
     * click listener before the picker opens and read again when the upload succeeds, so it must
     * survive recreation (see onSaveInstanceState).
     */
    private int imageSlot;
    /**
     * Taken from the "isStopOperate" extra; when true, initViews disables all three images so no
     * picker can be opened.
     */
    private boolean readOnly;
    /**
     * Absolute path of the file the camera writes into, set by createImageFile and read in
     * onActivityResult after the camera returns.
     */
    private String photoPath;

    private String uploadedUrl; // 上传返回的URL

    // 初始URL，用于判断是否有修改
    private String savedFrontUrl = "";
    private String savedBackUrl = "";
    private String savedHandUrl = "";

    private void initViews() {
        // Placeholder view that loadExistingImages later makes focusable.
        focusView = findViewById(R.id.id_verify_focus);

        titleView = findViewById(R.id.top_view_title);
        titleView.setText("身份认证");
        titleView.getPaint().setFakeBoldText(true);

        findViewById(R.id.top_view_left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the hardware back key in onKeyDown: confirm only when a path
                // differs from the baseline.
                if (hasChanges()) {
                    showCancelDialog();
                } else {
                    finish();
                }
            }
        });

        saveButton = findViewById(R.id.top_view_save_text);
        saveButton.setText("保存");
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkImages shows a message for the first empty path and blocks saving; all
                // three are needed even if nothing changed.
                if (checkImages()) {
                    // With no change, finish runs without setResult, so the caller gets no extras
                    // and no result code 6.
                    if (hasChanges()) {
                        Intent intent = new Intent();
                        intent.putExtra("idPositiveUrl", frontUrl);
                        intent.putExtra("idReverseUrl", backUrl);
                        intent.putExtra("idHandUrl", handUrl);
                        setResult(6, intent);
                    }
                    finish();
                }
            }
        });

        frontImage = findViewById(R.id.img_front);
        backImage = findViewById(R.id.img_back);
        handImage = findViewById(R.id.img_id_person);

        frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSlot = 1;
                showPicker();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSlot = 2;
                showPicker();
            }
        });

        handImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSlot = 3;
                showPicker();
            }
        });

        if (readOnly) {
            frontImage.setEnabled(false);
            backImage.setEnabled(false);
            handImage.setEnabled(false);
        }

        // "roles" is a comma-separated list. "a,b" splits into 2 entries and disables the images;
        // "a" or "a," gives 1 entry and leaves them as they are.
        String roles = preferences.getString("roles", "");
        if (roles != null && !"".equals(roles)) {
            if (roles.split(",").length > 1) {
                frontImage.setEnabled(false);
                backImage.setEnabled(false);
                handImage.setEnabled(false);
            }
        }
    }

    private void showPicker() {
        // The third label is empty; only the first two actions get listeners here.
        pickDialog = new BottomActionDialog(context, "拍照", "从相册中选取", "");

        pickDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs both camera and storage permission; a denial of either one
                // goes through the branches below.
                if (ContextCompat.checkSelfPermission(IdentificationActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(IdentificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // A true rationale result means the permission was denied before, so the user
                    // is sent to this app's settings page instead of being asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(IdentificationActivity.this, Manifest.permission.CAMERA)) {
                        Toast.makeText(IdentificationActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(localIntent);
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(IdentificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(IdentificationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(localIntent);
                    } else {
                        // Request code 11 is matched in onRequestPermissionsResult, which opens
                        // the camera only if both entries are granted.
                        ActivityCompat.requestPermissions(IdentificationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                    }
                } else {
                    openCamera();
                }
                // Dismissed on every branch, so the picker closes whether or not the camera
                // opened.
                pickDialog.dismiss();
            }
        });

        pickDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(IdentificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(IdentificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(IdentificationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(localIntent);
                    } else {
                        // Request code 12 is matched in onRequestPermissionsResult, which opens
                        // the gallery once storage is granted.
                        ActivityCompat.requestPermissions(IdentificationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                } else {
                    openGallery();
                }
                pickDialog.dismiss();
            }
        });

        pickDialog.show();
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void uploadImage(Bitmap bitmap) {
        // The bitmap is turned into bytes right here, before the request runs, so the caller may
        // delete the source file as soon as this returns.
        PostRequest request = com.zhouyou.http.EasyHttp.post("pnUploadImg.do");
        request.params("address", "2");
        request.params("img", CommonUtils.bitmapToBytes(bitmap), "test.png",
                new com.zhouyou.http.body.ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean isDone) {
                    }
                });
        // The progress-dialog callback shows "上传中..." while the request runs; errors surface
        // through showMessage with the exception text.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createProgressDialog(this, "上传中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showMessage(IdentificationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty response body ends here with no message and no slot change.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        // Status "0" means success; "data" holds a path relative to
                        // ApiUrls.apiBaseUrl. For example, imageSlot 2 with data "a/b.jpg" shows
                        // apiBaseUrl + "a/b.jpg" in backImage and stores "a/b.jpg" in backUrl.
                        if (json.optString("status").equals("0")) {
                            uploadedUrl = json.optString("data");
                            if (imageSlot == 1) {
                                ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl, frontImage, R.drawable.default_image);
                                frontUrl = uploadedUrl;
                            } else if (imageSlot == 2) {
                                ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl, backImage, R.drawable.default_image);
                                backUrl = uploadedUrl;
                            } else if (imageSlot == 3) {
                                ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl, handImage, R.drawable.default_image);
                                handUrl = uploadedUrl;
                            }
                        } else {
                            CommonUtils.showMessage(IdentificationActivity.this, "上传失败");
                        }
                    } else {
                        CommonUtils.showMessage(IdentificationActivity.this, "上传失败");
                    }
                }
            }
        });
    }

    private void showCancelDialog() {
        // Confirm finishes the activity without saving; cancel only closes the dialog and keeps
        // the edits.
        cancelDialog = new ConfirmDialog2(this, "是否取消身份认证？", "取消", "确认",
                new ConfirmDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                        cancelDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        cancelDialog.dismiss();
                    }
                });
        cancelDialog.show();
    }

    private boolean checkImages() {
        // Checked in the order front, back, hand-held, so only the first missing photo is
        // reported.
        if (TextUtils.isEmpty(frontUrl)) {
            CommonUtils.showMessage(this, "请上传证件正面照");
            return false;
        }
        if (TextUtils.isEmpty(backUrl)) {
            CommonUtils.showMessage(this, "请上传证件反面照");
            return false;
        }
        if (TextUtils.isEmpty(handUrl)) {
            CommonUtils.showMessage(this, "请上传手持证件照");
            return false;
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // The name has one-second resolution, so two captures within the same second map to the
        // same file.
        String tempImageName = "uc_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File imageFile = new File(ImageUtils.getPicturesDirectory(), tempImageName);
        // Stored before the camera starts because the result intent carries no path;
        // onActivityResult decodes from this field.
        photoPath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * 加载已有图片
     */
    private void loadExistingImages() {
        // Each non-empty incoming path is shown and also becomes the baseline for hasChanges;
        // empty ones keep the "" baseline.
        if (!TextUtils.isEmpty(frontUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + frontUrl, frontImage, R.drawable.default_image);
            savedFrontUrl = frontUrl;
        }
        if (!TextUtils.isEmpty(backUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + backUrl, backImage, R.drawable.default_image);
            savedBackUrl = backUrl;
        }
        if (!TextUtils.isEmpty(handUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + handUrl, handImage, R.drawable.default_image);
            savedHandUrl = handUrl;
        }
        // Runs after the three images are set up.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
    }

    /**
     * 判断输入框外部点击
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        // Only an EditText counts; with any other focused view, or none, the keyboard is left
        // alone.
        if ((view != null) && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            // Returns true unless the point lies strictly inside the bounds. For example, left 10
            // and width 100 give right 110, so x = 110 counts as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 调用摄像头拍照上传
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = null;
        try {
            imageFile = createImageFile();
            // EXTRA_OUTPUT makes the camera write the full image to photoPath instead of returning
            // a thumbnail.
            Uri imageUri = ApkUtils.getApkUri(context, imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 1 routes to the camera branch of onActivityResult; an IOException from
            // createImageFile skips the launch.
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close(View v) {
        // Ends the screen without the hasChanges check that back and the title arrow perform.
        CommonUtils.onActivityClose();
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down the keyboard is hidden when the touch falls outside the focused text
        // field, and then normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions repeat the default Activity dispatch: the window's views get the event
        // first, then onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so any other result code is handled.
        if (resultCode != 0) {
            Bitmap bitmap;

            if (requestCode == 1) {
                // 拍照
                bitmap = ImageUtils.decodeScaledBitmap(photoPath, this);
                if (bitmap != null) {
                    uploadImage(bitmap);
                }
                // Runs whether or not decoding worked; uploadImage has already converted the
                // bitmap, so the temporary capture is removed once it is used.
                ImageUtils.deleteFile(photoPath);
            } else if (requestCode == 2) {
                // 从相册选择
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // A content or file URI is turned into a filesystem path first, and the file
                    // is then decoded scaled.
                    bitmap = ImageUtils.decodeScaledBitmap(getPathFromUri(imageUri), this);
                    if (bitmap != null) {
                        uploadImage(bitmap);
                    }
                } else {
                    Bundle extras = data.getExtras();
                    if (extras == null) {
                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // With no URI, the picker may return a bitmap under the "data" extra, and that
                    // bitmap is uploaded as it is.
                    bitmap = (Bitmap) extras.get("data");
                    if (bitmap != null) {
                        uploadImage(bitmap);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.initActivity(this);
        rootView = View.inflate(this, R.layout.activity_id_verify, null);
        setContentView(rootView);
        getLayoutInflater();
        context = this;
        if (savedInstanceState != null) {
            // Restores the capture path and slot lost if the activity was recreated while the
            // camera was in front.
            photoPath = savedInstanceState.getString("photoPath");
            imageSlot = savedInstanceState.getInt("imageSlot", imageSlot);
        }

        // Must be loaded before initViews, which reads "roles" from it.
        preferences = getSharedPreferences("Diretor", Context.MODE_PRIVATE);

        // The three extras give the starting paths; a missing key yields null.
        frontUrl = getIntent().getExtras().getString("idPositiveUrl");
        backUrl = getIntent().getExtras().getString("idReverseUrl");
        handUrl = getIntent().getExtras().getString("idHandUrl");
        readOnly = getIntent().getBooleanExtra("isStopOperate", false);

        LogUtils.error("mIdCardImgPosUr=====" + frontUrl);
        LogUtils.error("mIdCardImgAntUrl=====" + backUrl);
        LogUtils.error("mIdCardImgHandUrl=====" + handUrl);
        LogUtils.error("isStopOperate=====" + readOnly);

        // Runs after readOnly and preferences are set, because both decide whether the images are
        // enabled.
        initViews();

        if (CommonUtils.isNetworkAvailable(this)) {
            // Without a network the baseline stays "", so any non-empty incoming path already
            // counts as a change.
            loadExistingImages();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putInt("imageSlot", imageSlot);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasChanges()) {
                showCancelDialog();
            } else {
                finish();
            }
            return true;
        }
        // Only back is consumed; other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Both requested permissions (camera and storage) must be granted; an empty or
                // partial array shows the toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检查是否有修改
     */
    protected boolean hasChanges() {
        // A null current path never equals a stored string, so null counts as a change; for
        // example, a null frontUrl against the "" baseline returns true.
        if (!savedFrontUrl.equals(frontUrl)) return true;
        if (!savedBackUrl.equals(backUrl)) return true;
        if (!savedHandUrl.equals(handUrl)) return true;
        return false;
    }

    /**
     * 根据Uri获取图片文件路径
     */
    public String getPathFromUri(Uri uri) {
        String filePath = null;
        // For a file URI the decoded path is looked up in the image store; if a row matches, its
        // DATA column replaces the path, and if none matches, the decoded path is kept.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            filePath = uri.getEncodedPath();
            if (filePath != null) {
                filePath = Uri.decode(filePath);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{filePath}, null);
                int index = 0;
                // When several rows match, the last row's values are the ones kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    filePath = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (filePath != null) {
                return filePath;
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // For a content URI the DATA column of the first row is used; the result stays null if
            // the cursor is null or empty, or if the column is absent.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        // Schemes other than file and content return null.
        return filePath;
    }
}
