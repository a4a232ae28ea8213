/*
 * Lets the user edit a nickname, a signature and an avatar, prefilled from the "Diretor" shared
 * preferences. Tapping the avatar slides up a popup offering camera, gallery or cancel. Each
 * choice checks runtime permissions first, and onRequestPermissionsResult resumes the chosen path
 * once they are granted. The captured or picked image comes back through onActivityResult, where
 * it is decoded, turned upright from its EXIF tag and uploaded. A successful upload stores the
 * server's path in photoUrl and shows it in the avatar. Saving posts the nickname, signature, user
 * id and photoUrl, so a new avatar reaches the profile only if its upload succeeded before the
 * save.
 */
package com.misatia.uomanage.mine;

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
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.lidroid.xutils.DbUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditActivity extends Activity implements View.OnClickListener {
    private ImageView avatarView;
    private EditText signatureEdit, nameEdit;
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private LayoutInflater inflater;
    private View rootView;
    private DbUtils dbUtils;
    private SharedPreferences prefs;
    private Context context;
    private String signature = "";
    /**
     * photoUrl is the server-relative image path from a successful upload; it stays null until
     * then and is sent as "photo" on save. capturePath is the absolute path of the file the camera
     * writes to.
     */
    private String photoUrl, capturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_edit, null);
        setContentView(rootView);
        dbUtils = DbUtils.create(this);
        dbUtils.configAllowTransaction(true);
        dbUtils.configDebug(true);
        inflater = getLayoutInflater();
        context = this;
        // The "Diretor" preferences supply the session values read here: head, userName, signature
        // and id.
        prefs = getSharedPreferences("Diretor", MODE_PRIVATE);
        // The camera app may run while this activity is destroyed and recreated, so the capture
        // path is restored here; onActivityResult case 1 needs it to find the photo.
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
        }

        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a recreated activity would lose track of
        // the pending camera file.
        outState.putString("capturePath", capturePath);
    }

    /**
     * 描述：创建临时图片文件设置图片路径
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // The name is stamped to the second, so two captures in the same second get the same file
        // name.
        String imageFileName = "uc" +"_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File image = new File(ImageUtils.getPicturesDirectory(), imageFileName);
        // This is a side effect that onActivityResult depends on: the path must be recorded before
        // the camera is launched.
        capturePath = image.getAbsolutePath();
        return image;
    }

    private void initViews() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any loading dialog still showing is dismissed before leaving, so it does not
                // outlive the screen.
                CommonUtils.dismissLoading();
                finish();
            }
        });
        ((TextView) findViewById(R.id.main_title)).setText("填写资料");

        final TextView saveView=(TextView) findViewById(R.id.action_button);
        saveView.setVisibility(View.VISIBLE);
        saveView.setText("保存");
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.temporarilyDisableClick(saveView);
                EditActivity.this.saveProfile();
            }
        });

        avatarView = (ImageView) findViewById(R.id.myinfo_head);
        signatureEdit = (EditText) findViewById(R.id.edit_sign);
        nameEdit = (EditText) findViewById(R.id.edit_name);

        avatarView.setOnClickListener(this);

        String image=prefs.getString("head","");
        // The avatar URL is the stored relative path appended to ApiUrls.apiBaseUrl, so it follows
        // whatever base URL EditUrlActivity last set. An empty stored path leaves just the base
        // URL, and the default person icon is passed along with it.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl+ image, avatarView,R.mipmap.icon_default_person);
        String name=prefs.getString("userName","");
        // Both branches end with the stored value shown, which is empty when nothing is stored.
        if (TextUtils.isEmpty(name)) {
            nameEdit.setText("");
        } else {
            nameEdit.setText(name);
        }
        String sign=prefs.getString("signature","");
        if (TextUtils.isEmpty(sign)) {
            signatureEdit.setText("");
        } else {
            signatureEdit.setText(sign);
        }

        // 创建PopupWindow
        popupWindow = new PopupWindow(EditActivity.this);

        View view = inflater.inflate(R.layout.item_popupwindows, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets outside taps
        // and Back dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // The parent layout spans the popup, so a tap on its empty area acts like cancel.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The camera path needs storage as well as camera permission, because the photo is
                // written to a file in the pictures directory before it is read back.
                if (ContextCompat.checkSelfPermission(EditActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(EditActivity.this, Manifest.permission.CAMERA)) {
                    Toast.makeText(EditActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                    intent.setData(uri);
                    startActivity(intent);

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(EditActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    // Request code 11 ties this request to the camera branch of
                    // onRequestPermissionsResult, which opens the camera only if both permissions
                    // come back granted.
                    ActivityCompat.requestPermissions(EditActivity.this,new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                }
                // The popup closes in every branch, including when a permission dialog or the
                // settings page is about to appear.
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gallery needs only storage permission. Its request uses code 12, which
                // onRequestPermissionsResult maps back to openGallery.
                if (ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(EditActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(EditActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }
                } else {
                    openGallery();
                }
                popupLayout.clearAnimation();
                popupWindow.dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    /**
     * 旋转角度
     */
    public static float getExifRotation(String filepath){
        // The result is always one of 0, 90, 180 or 270, and it feeds rotateBitmap directly.
        float degrees=0f;
        try {
            ExifInterface  exifInterface=new ExifInterface(filepath);

            // A missing orientation tag falls back to ORIENTATION_NORMAL. Only the three listed
            // cases change the result; every other value, and an IOException, give 0.
            int orientation=exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees=90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees=180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees=270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degrees;
    }

    private void openGallery() {
        // Request code 2 routes the picked image to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * 描述：按角度旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap src, float degrees) {

        // The matrix rotates clockwise by the EXIF angle. For example, a 400x300 bitmap rotated by
        // 90 comes back as 300x400, and with 0 the size is unchanged.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // The final true turns on filtering, which smooths the pixels when the angle is not a
        // multiple of 180.
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        return bitmap;
    }


    private void uploadImage(Bitmap bitmap) {
        // This relative path resolves against the EasyHttp base URL, which EditUrlActivity can
        // change at runtime.
        String url="pnUploadImg.do";
        PostRequest request= EasyHttp.post(url);
        request.params("address","3");
        // The bitmap is compressed by CommonUtils before execute is called and is sent as the
        // "img" part with a fixed file name. Upload progress is not used.
        request.params("img", CommonUtils.compressToJpegStream(bitmap), "test.png", new com.zhouyou.http.body.ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }

        });
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,"上传中..."),true,true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String m_strResult) {
                // An empty response does nothing. Otherwise the upload succeeds only when status
                // is the string "0"; a missing status reads as "" and falls into the failure
                // toast.
                if(!TextUtils.isEmpty(m_strResult)){
                    JSONObject obj=null;
                    try {
                        obj=new JSONObject(m_strResult);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(obj!=null){
                        if(obj.optString("status").equals("0")) {
                            // The "data" field is kept for saveProfile and shown right away as the
                            // new avatar.
                            photoUrl = obj.optString("data");
                            ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + photoUrl, avatarView,R.mipmap.icon_default_person);
                        }else{
                            CommonUtils.showToast(EditActivity.this,"上传失败");
                        }
                    }else {
                        CommonUtils.showToast(EditActivity.this,"上传失败");
                    }

                }
            }

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, a tap outside the focused EditText hides the soft keyboard. The
        // event is still dispatched, so the view that was tapped receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Turns a file or content URI into a filesystem path; any other scheme gives null.
     */
    public String getRealPathFromUri(Uri uri) {
        String path=null;
        int id=0;
        // For a file URI, the decoded path is looked up in MediaStore by its DATA column.
        if("file".equals(uri.getScheme())){
            path = uri.getEncodedPath();
            if(path != null){
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
                        buff.toString(),
                        new String[] { path },
                        null);
                cur.moveToFirst();
                // If several rows match, the id and path of the last row are kept.
                while (!cur.isAfterLast()) {
                    id = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path= cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    cur.moveToNext();
                }
                cur.close();
                if(id!=0){
                    uri = Uri.parse("content://media/external/images/media/" + id);
                    System.out.println("temp uri is :" + uri);
                }
            }
            // With no matching row, path still holds the decoded URI path, so a file URI yields a
            // path even when the image is not in MediaStore.
            if(path!=null){
                return path;
            }
        }else if("content".equals(uri.getScheme())){
            // For a content URI, the DATA column of the first row is returned, or null when the
            // query returns no rows.
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
            return path;
        }else {
            return null;
        }
        return null;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. For example, an EditText at (40,200) sized 300x60 counts x in 41..339 and y in
     * 201..259 as inside. A touch at (40,230) sits on the edge and counts as outside.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File file= createImageFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        ApkUtils.getApkUri(context, file));
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            // Request code 1 routes the result to the camera branch of onActivityResult, which
            // reads back capturePath.
            startActivityForResult(cameraIntent, 1);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Focus leaves the signature field on every click this listener receives.
        signatureEdit.clearFocus();
        if (v.getId() == R.id.myinfo_head) {
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.activity_translate_in);
            popupLayout.startAnimation(animation);
            // The popup is anchored to the bottom of the root view, while the slide-in animation
            // runs on its inner layout.
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode){
            case 11:
                // The grant array has one entry per permission requested for code 11, so both
                // entries must be granted. The length check covers an empty array, which the
                // platform returns when the request is interrupted.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }else{
                    Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                // Code 12 requested a single permission, so only the first entry is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }else{
                    Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void saveProfile() {
        // Both fields are trimmed, so a nickname of only spaces counts as empty and blocks the
        // save.
        signature = signatureEdit.getText().toString().trim();
        String nickName=nameEdit.getText().toString().trim();

        if(nickName==null||"".equals(nickName)){
            CommonUtils.showToast(EditActivity.this,"昵称不能为空");
        }else {
            HashMap<String, String> params = new HashMap<>();
            // userId falls back to "" when no id is stored.
            params.put("userId", prefs.getString("id", ""));

            // photoUrl is null unless an upload on this screen succeeded.
            params.put("photo", photoUrl);
            params.put("nickName", nickName);
            params.put("signature", signature);
            PostRequest request = EasyHttp.post("pnEditMyInfo.do");
            request.params(params);
            request.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException e) {
                    CommonUtils.showToast(EditActivity.this, e.getMessage());
                }

                @Override
                public void onSuccess(String strJson) {
                    // Any non-empty response closes the screen after its toast, even when the
                    // status is a failure. An empty response leaves the screen open with no
                    // message.
                    if (!TextUtils.isEmpty(strJson)) {
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(strJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (obj != null) {
                            if (obj.optString("status").equals("0")) {
                                CommonUtils.showToast(EditActivity.this, "保存成功");
                            } else {
                                CommonUtils.showToast(EditActivity.this, obj.optString("msg"));
                            }
                        } else {
                            CommonUtils.showToast(EditActivity.this, "请求失败");
                        }
                        finish();
                    }
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery result is ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                File cameraFile = new File(capturePath);
                // The photo is decoded scaled down from the file the camera wrote, then rotated by
                // that file's EXIF angle before upload.
                Bitmap cameraBitmap = ImageUtils.decodeScaledBitmap(capturePath,this);
                if (cameraBitmap != null) {
                    uploadImage(rotateBitmap(cameraBitmap,getExifRotation(capturePath)));
                }
                // The bitmap is already in memory, so the temporary file is deleted whether or not
                // decoding worked.
                ImageUtils.deleteFile(capturePath);
                popupWindow.dismiss();
                break;
            case 2:
                Uri rawUri=data.getData();
                // When no URI comes back, the code falls back to a bitmap in the "data" extra.
                // That bitmap is uploaded without rotation, because there is no file to read EXIF
                // from.
                if (rawUri == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap= (Bitmap) bundle.get("data");
                        if(bitmap!=null){
                            uploadImage(bitmap);
                        }
                    }else{
                        Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // getRealPathFromUri is called once here, and runs its own content query.
                    String realPath = getRealPathFromUri(rawUri);
                    // An unresolved path stops here with a toast, before any decoding is tried.
                    if (realPath == null) {
                        Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG).show();
                        break;
                    }
                    File selectedFile = new File(realPath);
                    Bitmap bitmap2= ImageUtils.decodeScaledBitmap(realPath,this);
                    if(bitmap2!=null){
                        uploadImage(rotateBitmap(bitmap2,getExifRotation(realPath)));
                    }
                }

                break;
            default:
                break;
        }

    }

}
