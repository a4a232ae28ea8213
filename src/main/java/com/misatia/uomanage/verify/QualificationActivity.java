/*
 * Shows five certificate image slots, lets the user fill any of them from the camera or the
 * gallery, uploads each picked image to the server and returns the resulting server paths to the
 * calling screen. onCreate reads the starting paths from the launching intent and loads them into
 * the slots. A click on a slot stores its number in uploadType and opens a photo dialog, which
 * checks runtime permissions before starting the camera or gallery. onActivityResult decodes the
 * picked image, and uploadImage posts it and writes the returned path into the slot chosen by
 * uploadType. The shown* fields hold what was loaded at start, so back and save can tell whether
 * anything changed.
 */
package com.misatia.uomanage.verify;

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
import android.provider.Settings;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.view.BottomActionDialog;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class QualificationActivity extends Activity {
    /**
     * Server path from the latest successful upload; it is copied into the slot field chosen by
     * uploadType.
     */
    private String uploadedUrl;
    /**
     * Absolute path of the file the camera writes to; set by createImageFile and read back in
     * onActivityResult, and kept in the saved instance state so it survives recreation while the
     * camera app is open.
     */
    private String photoPath;
    /**
     * 相机请求代码
     */
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * 相册请求代码
     */
    private static final int GALLERY_REQUEST_CODE = 2;
    /**
     * Preferences file read in initViews for the comma-separated "roles" value.
     */
    private SharedPreferences prefs;

    private Context context;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    private View contentView;

    @BindView(R.id.qualification_iv_license)
    ImageView qualificationIvLicense;
    @BindView(R.id.qualification_iv_hire_argeement)
    ImageView qualificationIvHireArgeement;
    @BindView(R.id.qualification_iv_business_agreement)
    ImageView qualificationIvBusinessAgreement;
    @BindView(R.id.qualification_iv_account_permit)
    ImageView qualificationIvAccountPermit;
    @BindView(R.id.qualification_iv_organ_code)
    ImageView qualificationIvOrganCode;

    /**
     * 照片对话框
     */
    private BottomActionDialog photoDialog;
    /**
     * Current server path per slot, relative to ApiUrls.apiBaseUrl; starts from the intent extras
     * and is replaced after each upload.
     */
    private String licenseUrl = "";
    private String hireUrl = "";
    private String businessUrl = "";
    private String accountUrl = "";
    private String organUrl = "";

    /**
     * Path each slot showed when the screen loaded; compared with the current paths in
     * hasUnsavedChanges. They stay empty if the network was unavailable at startup, so any
     * non-empty current path then counts as a change.
     */
    private String shownLicenseUrl = "";
    private String shownHireUrl = "";
    private String shownBusinessUrl = "";
    private String shownAccountUrl = "";
    private String shownOrganUrl = "";
    /**
     * When true, initViews disables all five slots so no new image can be picked.
     */
    private boolean isStopOperate;
    /**
     * Which slot the next upload fills, 1 to 5 in the order license, hire agreement, business
     * agreement, account permit, organ code; set in onViewClicked before the photo dialog opens.
     */
    private int uploadType;
    private ConfirmDialog2 exitDialog;

    private void showExitConfirm() {
        // Confirm closes the screen without setting a result; cancel only closes the dialog and
        // keeps the user here.
        exitDialog = new ConfirmDialog2(QualificationActivity.this, "是否取消资质认证？","取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
                exitDialog.dismiss();
            }
            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * 检查是否至少上传了一种证件
     */
    private boolean hasAnyCertificate() {
        // Returns true as soon as any of the five paths is non-empty; with none filled it shows
        // the warning itself, so callers only need to check the return value.
        if (TextUtils.isEmpty(licenseUrl) && TextUtils.isEmpty(hireUrl)
                && TextUtils.isEmpty(businessUrl) && TextUtils.isEmpty(accountUrl)
                && TextUtils.isEmpty(organUrl)) {
            CommonUtils.showToast(this, "请至少上传一种证件");
            return false;
        }
        return true;
    }

    /**
     * 创建图片文件
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // The name is "uc_" plus the current time to the second plus ".jpg", so two photos taken
        // within the same second get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "uc_" + timeStamp + ".jpg";

        File outFile = new File(ImageUtils.getPicturesDirectory(), imageFileName);
        // Stored as a side effect so onActivityResult can find the file after the camera returns.
        photoPath = outFile.getAbsolutePath();
        return outFile;
    }

    /**
     * 加载证件照片
     */
    private void loadCertificateImages() {
        // Each slot is loaded only when its path is non-empty, and the matching shown* field is
        // set only then, so an empty slot keeps its layout image and its shown value stays "".
        if (!TextUtils.isEmpty(licenseUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + licenseUrl,
                    qualificationIvLicense, R.mipmap.img_pic_default);
            shownLicenseUrl = licenseUrl;
        }
        if (!TextUtils.isEmpty(hireUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + hireUrl,
                    qualificationIvHireArgeement, R.mipmap.img_pic_default);
            shownHireUrl = hireUrl;
        }
        if (!TextUtils.isEmpty(businessUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + businessUrl,
                    qualificationIvBusinessAgreement, R.mipmap.img_pic_default);
            shownBusinessUrl = businessUrl;
        }
        if (!TextUtils.isEmpty(accountUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + accountUrl,
                    qualificationIvAccountPermit, R.mipmap.img_pic_default);
            shownAccountUrl = accountUrl;
        }
        if (!TextUtils.isEmpty(organUrl)) {
            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + organUrl,
                    qualificationIvOrganCode, R.mipmap.img_pic_default);
            shownOrganUrl = organUrl;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tvTitle.setText("运营分析");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("运营分析");
        topTitleTv.getPaint().setFakeBoldText(true);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("保存");

        // Disabled image views no longer deliver the clicks that open the photo dialog.
        if (isStopOperate) {
            qualificationIvLicense.setEnabled(false);
            qualificationIvHireArgeement.setEnabled(false);
            qualificationIvBusinessAgreement.setEnabled(false);
            qualificationIvAccountPermit.setEnabled(false);
            qualificationIvOrganCode.setEnabled(false);
        }
        String roles = prefs.getString("roles", "");
        // More than one role means the value splits into at least two parts, e.g. "a,b" gives 2;
        // in that case the slots are locked once any certificate path already exists.
        if (roles != null && !"".equals(roles) && roles.split(",").length > 1) {
            if (!TextUtils.isEmpty(licenseUrl) || !TextUtils.isEmpty(hireUrl)
                    || !TextUtils.isEmpty(businessUrl) || !TextUtils.isEmpty(accountUrl)
                    || !TextUtils.isEmpty(organUrl)) {
                qualificationIvLicense.setEnabled(false);
                qualificationIvHireArgeement.setEnabled(false);
                qualificationIvBusinessAgreement.setEnabled(false);
                qualificationIvAccountPermit.setEnabled(false);
                qualificationIvOrganCode.setEnabled(false);
            }
        }
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Picks from the external images collection; the result arrives in onActivityResult under
        // GALLERY_REQUEST_CODE.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    private void showPhotoDialog() {
        // 显示照片对话框
        photoDialog = new BottomActionDialog(context, "拍照", "从相册中选取", "");
        photoDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera option needs both camera and storage access; only when both are
                // granted does it open the camera at once.
                String permission = "android.permission.CAMERA";
                String permission2 = "android.permission.WRITE_EXTERNAL_STORAGE";
                if (ContextCompat.checkSelfPermission(QualificationActivity.this,
                        permission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        QualificationActivity.this, permission2) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(QualificationActivity.this, permission)) {
                    //提示用户去应用设置界面手动开启权限
                    Toast.makeText(QualificationActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                    startActivity(intent);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(QualificationActivity.this, permission2)) {
                    //提示用户去应用设置界面手动开启权限
                    Toast.makeText(QualificationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                    startActivity(intent);
                } else {
                    // Request code 11 is handled in onRequestPermissionsResult, which opens the
                    // camera only if both permissions come back granted.
                    ActivityCompat.requestPermissions(QualificationActivity.this, new String[]{
                            permission, permission2}, 11);
                }
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery option needs only storage access; a fresh request uses code 12,
                // which opens the album when granted.
                String permission2 = "android.permission.WRITE_EXTERNAL_STORAGE";
                if (ContextCompat.checkSelfPermission(QualificationActivity.this, permission2) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            QualificationActivity.this, permission2)) {
                        //提示用户去应用设置界面手动开启权限
                        Toast.makeText(QualificationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + "com.misatia.uomanage"));
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(QualificationActivity.this, new String[]{
                                permission2}, 12);
                    }
                } else {
                    pickFromAlbum();
                }
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    private void uploadImage(final Bitmap bm) {
        // Multipart post to the upload endpoint; the bitmap is compressed to a JPEG stream here,
        // before the request runs, so the upload does not depend on the source file still
        // existing.
        PostRequest request = com.zhouyou.http.EasyHttp.post("pnUploadImg.do");
        request.params("address", "1");

        request.params("img", CommonUtils.compressToJpegStream(bm), "test.png",
                new com.zhouyou.http.body.ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                });

        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,
                "上传中..."), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(QualificationActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String responseStr) {
                        JSONObject json = null;
                        // An empty response body shows nothing and changes no slot; a body that
                        // fails to parse leaves json null and shows the failure toast.
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                json = new JSONObject(responseStr);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                // Status "0" counts as success and "data" holds the server path;
                                // uploadType picks which image view and which path field receive
                                // it, e.g. uploadType 3 updates the business agreement slot and
                                // businessUrl.
                                if (json.optString("status").equals("0")) {
                                    // 状态码 0 表示上传成功
                                    uploadedUrl = json.optString("data");
                                    Toast.makeText(context, json.optString("msg"), Toast.LENGTH_SHORT).show();
                                    if (uploadType == 1) {
                                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl,
                                                qualificationIvLicense, R.mipmap.img_pic_default);
                                        licenseUrl = uploadedUrl;
                                    } else if (uploadType == 2) {
                                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl,
                                                qualificationIvHireArgeement, R.mipmap.img_pic_default);
                                        hireUrl = uploadedUrl;
                                    } else if (uploadType == 3) {
                                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl,
                                                qualificationIvBusinessAgreement, R.mipmap.img_pic_default);
                                        businessUrl = uploadedUrl;
                                    } else if (uploadType == 4) {
                                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl,
                                                qualificationIvAccountPermit, R.mipmap.img_pic_default);
                                        accountUrl = uploadedUrl;
                                    } else if (uploadType == 5) {
                                        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + uploadedUrl,
                                                qualificationIvOrganCode, R.mipmap.img_pic_default);
                                        organUrl = uploadedUrl;
                                    }
                                } else {
                                    CommonUtils.showToast(QualificationActivity.this, "上传失败");
                                }
                            } else {
                                CommonUtils.showToast(QualificationActivity.this, "上传失败");
                            }
                        }
                    }
                });
    }

    /**
     * Finishes without setting a result or checking for unsaved changes.
     */
    public void close(View v) {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down outside the focused EditText the soft keyboard is hidden; the touch is
        // still passed on through the normal Activity dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true if any slot's current path differs from the path it showed at load time, e.g.
     * shownLicenseUrl "a" with licenseUrl now "b" after an upload.
     */
    protected boolean hasUnsavedChanges() {
        if (!shownLicenseUrl.equals(licenseUrl)) {
            return true;
        }
        if (!shownHireUrl.equals(hireUrl)) {
            return true;
        }
        if (!shownBusinessUrl.equals(businessUrl)) {
            return true;
        }
        if (!shownAccountUrl.equals(accountUrl)) {
            return true;
        }
        if (!shownOrganUrl.equals(organUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery returns here without touching the slots; any other result
        // code goes on to the request-code switch.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        Bitmap bm;

        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // The camera wrote into the file from createImageFile, so the image is decoded
                // from photoPath rather than from the result intent.
                bm = ImageUtils.decodeScaledBitmap(photoPath, this);
                if (bm != null) {
                    // 上传照片
                    uploadImage(bm);
                }
                // 删除临时文件
                ImageUtils.deleteFile(photoPath);
                break;
            case GALLERY_REQUEST_CODE:
                // Without a data Uri the bitmap is taken from the "data" extra; if there are no
                // extras at all the user sees a failure toast and nothing is uploaded.
                Uri uri = data.getData();
                if (uri == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bm = (Bitmap) bundle.get("data");
                    } else {
                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // A Uri is resolved to a file path through getImagePath before decoding.
                    bm = ImageUtils.decodeScaledBitmap(getImagePath(uri), this);
                }
                if (bm != null) {
                    // 上传照片
                    uploadImage(bm);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(this, R.layout.activity_qualification, null);
        setContentView(contentView);
        ButterKnife.bind(this);

        getLayoutInflater();
        context = this;
        // The same preferences file name must be used wherever the "roles" value is written.
        prefs = getSharedPreferences("Diretor", MODE_PRIVATE);
        // Extra keys must match the ones used by the launching screen; the save branch of
        // onViewClicked writes back under the same keys, including "licenceUrl" and "business".
        licenseUrl = getIntent().getExtras().getString("licenceUrl");
        hireUrl = getIntent().getExtras().getString("hireUrl");
        businessUrl = getIntent().getExtras().getString("business");
        accountUrl = getIntent().getExtras().getString("accountUrl");
        organUrl = getIntent().getExtras().getString("organUrl");
        isStopOperate = getIntent().getBooleanExtra("isStopOperate", false);
        // Restoring photoPath and uploadType lets a camera or gallery result that arrives after
        // recreation go to the right file and slot.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            uploadType = savedInstanceState.getInt("uploadType", uploadType);
        }
        LogUtils.error("qualificationIvLicenseUrl=====" + licenseUrl);
        LogUtils.error("qualificationIvHireArgeementUrl=====" + hireUrl);
        LogUtils.error("qualificationIvBusinessAgreementUrl=====" + businessUrl);
        LogUtils.error("qualificationIvAccountPermitUrl=====" + accountUrl);
        LogUtils.error("qualificationIvOrganCodeUrl=====" + organUrl);
        LogUtils.error("isStopOperate=====" + isStopOperate);

        // 初始化控件
        initViews();

        // Without network the images are not loaded and the shown* fields stay empty.
        if (CommonUtils.isNetworkAvailable(this)) {
            // 加载图片
            loadCertificateImages();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values must survive recreation between starting the camera or gallery and receiving
        // its result.
        outState.putString("photoPath", photoPath);
        outState.putInt("uploadType", uploadType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 按返回键
                if (hasUnsavedChanges()) {
                    showExitConfirm();
                } else {
                    finish();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Back is consumed here; other keys go to the default handling above.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 11:
                // The camera needs both grants, in the order they were requested: camera first,
                // storage second.
                if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "亲，没有权限许可，不能使用相机哦",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickFromAlbum();
                } else {
                    Toast.makeText(this, "亲，没有权限许可，不能使用相册哦",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
        // The base call still runs for every request code, including ones not handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.qualification_iv_license,
            R.id.qualification_iv_hire_argeement, R.id.qualification_iv_business_agreement,
            R.id.qualification_iv_account_permit, R.id.qualification_iv_organ_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (hasUnsavedChanges()) {
                    showExitConfirm();
                } else {
                    finish();
                }
                break;
            // Save returns result code 7 with all five paths only when something changed; with no
            // changes it finishes without setting a result. With no certificate at all it stays
            // open.
            case R.id.tv_right_title:
                // 检查是否至少上传了一种证件
                if (hasAnyCertificate()) {
                    // 有改动时才回传结果
                    if (hasUnsavedChanges()) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("licenceUrl", licenseUrl);
                        resultIntent.putExtra("hireUrl", hireUrl);
                        resultIntent.putExtra("business", businessUrl);
                        resultIntent.putExtra("accountUrl", accountUrl);
                        resultIntent.putExtra("organUrl", organUrl);
                        setResult(7, resultIntent);
                    }
                    finish();
                }
                // 如果没有上传任何证件，hasAnyCertificate() 已经显示了提示信息
                break;
            // Each slot records its number before the dialog opens, because the later upload
            // callback reads uploadType to know where the image goes.
            case R.id.qualification_iv_license:
                uploadType = 1;
                showPhotoDialog();
                break;
            case R.id.qualification_iv_hire_argeement:
                uploadType = 2;
                showPhotoDialog();
                break;
            case R.id.qualification_iv_business_agreement:
                uploadType = 3;
                showPhotoDialog();
                break;
            case R.id.qualification_iv_account_permit:
                uploadType = 4;
                showPhotoDialog();
                break;
            case R.id.qualification_iv_organ_code:
                uploadType = 5;
                showPhotoDialog();
                break;
        }
    }

    /**
     * 根据Uri获取图片实际存储路径
     */
    public String getImagePath(Uri u) {
        String imagePath = null;
        // For a file Uri the decoded path is looked up in the media store by its DATA column; if a
        // row matches, the path and id come from the last matching row, otherwise the decoded path
        // is returned as it is.
        if ("file".equals(u.getScheme())) {
            imagePath = u.getEncodedPath();
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(");
                buff.append(MediaStore.Images.ImageColumns.DATA).append("=").append("?");
                buff.append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{imagePath}, null);
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    imagePath = cur.getString(dataIdx);
                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    System.out.println("temp uri is :" + uri_temp);
                }
            }
        } else if ("content".equals(u.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // For a content Uri the DATA column of the first row is used as the file path.
            Cursor cursor = getContentResolver().query(u, proj, null, null, null);
            // A null or empty cursor, or a missing column, leaves imagePath null, which is passed
            // on to decodeScaledBitmap.
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    imagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return imagePath;
    }


    /**
     * 判断触摸点是否落在当前获得焦点的EditText区域之外
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText counts; a null or non-EditText view never hides the keyboard.
        // The bounds are strict, so with left 100, top 200, width 300, height 50 a touch is inside
        // only for 100 < x < 400 and 200 < y < 250, and a touch exactly on an edge counts as
        // outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // Creating the file also sets photoPath, which onActivityResult reads once the camera
            // returns.
            File photo = createImageFile();

            Uri uri = ApkUtils.getApkUri(context, photo);

            // With EXTRA_OUTPUT set, the camera saves the photo into the given file, which is why
            // onActivityResult decodes photoPath instead of reading the result intent.
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentCamera, CAMERA_REQUEST_CODE);
        } catch (IOException e1) {
            // If the file cannot be created the camera is not started and the user gets no
            // message.
            e1.printStackTrace();
        }
    }
}
