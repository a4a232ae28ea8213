/*
 * Lets a coach rate each student of a course session and write one shared text review with photos
 * attached. initViews reads the student list from the launching intent, clears the shared
 * SelectedImages.images list and requests review settings from the server. When that response
 * arrives, fillStudents turns its rating items into one collapsible rating panel per student, and
 * fillSuggestions turns its phrases into tappable rows. Photos come from the camera or the album
 * after a runtime-permission check, and numeric request codes tie each launch to
 * onRequestPermissionsResult or onActivityResult. On submit, images are walked one at a time
 * through uploadIndex and their URLs gathered in imageUrls; only after the last one does
 * submitReview post the text, the students with their ratings, and the URLs.
 */
package com.misatia.uomanage.course;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.util.ApkUtils;
import com.misatia.uomanage.util.ImageUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ImageItem;
import com.misatia.uomanage.bean.ReviewDataBean;
import com.misatia.uomanage.bean.ReviewRatingBean;
import com.misatia.uomanage.bean.ReviewSubmitBean;
import com.misatia.uomanage.bean.StudentBean;
import com.misatia.uomanage.dialog.QuitDialog;
import com.misatia.uomanage.dialog.Tip2Dialog;
import com.misatia.uomanage.match.Image.AlbumActivity;
import com.misatia.uomanage.match.Image.GalleryActivity;
import com.misatia.uomanage.match.Image.SelectedImages;
import com.misatia.uomanage.postevents.ImageGridAdapter;
import com.misatia.uomanage.view.BottomActionDialog;
import com.misatia.uomanage.view.MyGridView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 课程教练评论页面
 */
public class CoachEvaluationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Compact title that initViews shows only once the scroll view has moved more than 100 px
     * down, while topTitleTv stays in the scrolling content.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Receives one inflated panel per student from fillStudents, in the order of the students
     * list.
     */
    @BindView(R.id.students_layout)
    LinearLayout studentsLayout;
    @BindView(R.id.quick_input_tip_tv)
    TextView quickInputTipTv;
    /**
     * Holds the horizontal rows of quick-input tags built by fillSuggestions, each row closed once
     * its tags reach 12 characters in total.
     */
    @BindView(R.id.quick_input_layout)
    LinearLayout quickInputLayout;

    /**
     * Shows the selected images; a click at the position equal to the image count opens the photo
     * chooser instead of a preview.
     */
    @BindView(R.id.share_grid)
    MyGridView shareGrid;
    @BindView(R.id.evaluation_et)
    EditText evaluationEt;

    @BindView(R.id.submit_tv)
    TextView submitTv;


    /**
     * Set to this in initViews; dialogs and toasts use it, so they rely on initViews having run
     * first.
     */
    private Context context;
    /**
     * Written by createImageFile just before the camera starts and read back in onActivityResult
     * for request code 2; a second capture overwrites it.
     */
    private String imagePath;
    private BottomActionDialog photoChooseDialog;
    private ImageGridAdapter imageAdapter;

    /**
     * Comes from the "students" intent extra; fillStudents attaches a separate ratings list to
     * each element, and the whole list is sent as the per-student reviews on submit.
     */
    private List<StudentBean> students;
    private ReviewDataBean reviewData;
    private String[] suggestions;
    /**
     * Reassigned for every student in fillStudents, so after that loop it refers only to the last
     * student's list; listeners capture their own copy of the reference.
     */
    private List<ReviewRatingBean> ratings;

    // 本次评论文字
    private String reviewText;
    // 上传图片
    private List<String> imageUrls;
    /**
     * Stays -1 until submit; during an upload chain it holds the index in SelectedImages.images of
     * the next image to handle, and reaching the list size ends the chain.
     */
    private int uploadIndex = -1;

    private Tip2Dialog tipDialog;
    private QuitDialog quitDialog;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that leaving the screen needs confirmation in the quit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showQuitDialog() {
        // A new dialog is built on every call; the listener dismisses through the field, which is
        // assigned here before show runs.
        quitDialog = new QuitDialog(context, new QuitDialog.QuitListener() {
            @Override
            public void onConfirm() {
                quitDialog.dismiss();
                finish();
            }
        });
        quitDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_evaluation;
    }

    /**
     * @Description: 生成照相的图片路径
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Second-resolution timestamp, so two captures within the same second produce the same
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "uc_" + timeStamp+".jpg";
        File storageDir = new File(ImageUtils.getPicturesDirectory(), imageFileName);
        // Side effect the camera result depends on: onActivityResult decodes the photo from this
        // path.
        imagePath = storageDir.getAbsolutePath();
        return storageDir;
    }


    /**
     * 获取评论信息：加载评论基础信息
     */
    private void loadReviewData() {
        Map<String, String> params = new HashMap<>();

        // Only status "0" counts as success; fillStudents runs only when the data parses to a
        // non-null bean, otherwise no student panels are built.
        com.zhouyou.http.EasyHttp.post("partner/course/review/data.do").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jObject = null;
                    try {
                        jObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jObject != null) {
                        // optString returns an empty string when "status" is missing, so such a
                        // body goes to the branch that shows "msg".
                        if (jObject.optString("status").equals("0")) {
                            reviewData = new Gson().fromJson(jObject.optString("data"), ReviewDataBean.class);
                            if(reviewData != null) {
                                fillStudents();
                            }

                        } else {
                            CommonUtils.showToast(context, jObject.optString("msg"));
                        }
                    } else {
                        // Reached when the body is not valid JSON; an empty body shows nothing at
                        // all.
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }


    /**
     * 获取光标位置
     */
    private int getCursorPosition(EditText editText) {
        // The selection start is where a tapped suggestion gets inserted, so a phrase lands at the
        // caret rather than at the end of the text.
        return editText.getSelectionStart();
    }

    private void openCamera() {
        // The camera writes the photo to the file passed as EXTRA_OUTPUT, so the result carries no
        // bitmap and onActivityResult reads imagePath instead.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photoFile = createImageFile();
            Uri imageUri = ApkUtils.getApkUri(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 2 selects the camera branch in onActivityResult.
            startActivityForResult(takePictureIntent, 2);
        } catch (IOException e) {
            // If the file cannot be created, the camera is not launched and only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * 提交评论信息
     */
    private void submitReview() {

        ReviewSubmitBean reviewSubmitBean = new ReviewSubmitBean();

        // reviewText was captured and trimmed in onViewClicked before the upload chain started.
        reviewSubmitBean.setReview(reviewText);
        // Each student carries the ratings list that fillStudents attached and the rating bars
        // have updated since.
        reviewSubmitBean.setReviews(students);

        // The images field is left unset when no URL was collected.
        if (imageUrls != null && imageUrls.size() > 0) {
            reviewSubmitBean.setImages(imageUrls);
        }

        // The whole bean goes to the server as one JSON string in the single form field "data".
        String json = toJson2(reviewSubmitBean);
        Map<String, String> map = new HashMap<>();
        map.put("data", json);

        PostRequest request = com.zhouyou.http.EasyHttp.post("partner/course/review.do");
        request.params(map);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "发布中"), true, true) {

                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jObject = null;
                            try {
                                jObject = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jObject != null) {
                                // Status "0" opens the success dialog; any other status shows the
                                // server's "msg".
                                if (jObject.optString("status").equals("0")) {
                                    showSubmitSuccess();
                                } else {
                                    CommonUtils.showToast(context, jObject.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * @Description: 打开相册
     */
    private void openAlbum() {
        Intent albumIntent = new Intent(this, AlbumActivity.class);
        // Passes 9 under "num", matching the nine-image limits checked in onActivityResult;
        // request code 1 selects the album branch there.
        albumIntent.putExtra("num", 9);
        startActivityForResult(albumIntent, 1);
    }

    /**
     * 创建学生布局
     */
    private void fillStudents() {
        // 创建建议项目
        if (reviewData.getSuggestions() != null && reviewData.getSuggestions().length > 0) {
            // Suggestions are built once, before the student loop, since they are shared by all
            // students.
            suggestions = reviewData.getSuggestions();
            fillSuggestions();
        }

        for (int i = 0; i < students.size(); i++) {
            View studentItemView = LayoutInflater.from(context).inflate(R.layout.item_add_student_trial, null);
            RelativeLayout nameLayout = studentItemView.findViewById(R.id.name_layout);
            TextView nameTv = studentItemView.findViewById(R.id.name_tv);
            TextView timesTv = studentItemView.findViewById(R.id.times_tv);
            ImageView checkIcon = studentItemView.findViewById(R.id.check_iv);
            LinearLayout ratingsLayout = studentItemView.findViewById(R.id.ratings_layout);
            View line = studentItemView.findViewById(R.id.line_view);
            nameTv.getPaint().setFakeBoldText(true);
            nameTv.setText(students.get(i).getUsername());
            // Shows "第N节课打卡" with N taken from the student's getTimes().
            timesTv.setText("第" + students.get(i).getTimes() + "节课打卡");

            // 评分选项
            if (reviewData.getItems() != null && reviewData.getItems().size() > 0) {
                // Each template item is cloned by a Gson round trip, so every student gets
                // distinct ReviewRatingBean objects; with 2 students and 3 items there are 6
                // separate beans, and rating one student leaves the other unchanged.
                ratings = new ArrayList<>();
                for (ReviewRatingBean item : reviewData.getItems()) {
                    ratings.add(new Gson().fromJson(new Gson().toJson(item), ReviewRatingBean.class));
                }
                // Final copy of the reference for the listeners below, because the ratings field
                // is replaced for the next student.
                final List<ReviewRatingBean> studentRatings = ratings;
                for (int ii = 0; ii < ratings.size(); ii++) {
                    final int rPoistion = ii;
                    View ratingItemView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_coach, null);
                    TextView ratingNameTv = ratingItemView.findViewById(R.id.name_rating_tv);
                    RatingBar ratingBar = ratingItemView.findViewById(R.id.ratingbar);
                    TextView levelTv = ratingItemView.findViewById(R.id.level_tv);
                    ratingNameTv.setText(ratings.get(ii).getName());

                    // Every item starts at 5, so a bar the coach never touches is submitted as 5.
                    ratings.get(ii).setRating(5f);
                    // Attaches this student's list; repeating it on each pass attaches the same
                    // list again.
                    students.get(i).setRatings(ratings);
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            // Writes into this student's list at the captured item index, which is
                            // what submitReview later serialises.
                            studentRatings.get(rPoistion).setRating(rating);
                            // 评分为动态文字
                            if (rating == 1) {
                                levelTv.setText("再接再厉");
                            } else if (rating == 2) {
                                levelTv.setText("继续努力");
                            } else if (rating == 3) {
                                levelTv.setText("良好");
                            } else if (rating == 4) {
                                levelTv.setText("优秀");
                            } else if (rating == 5) {
                                levelTv.setText("非常棒");
                            }
                        }
                    });

                    ratingsLayout.addView(ratingItemView);
                }
            }
            // Only the first student's panel is expanded on load; the others keep the visibility
            // declared in the item layout until their name row is tapped.
            if (i == 0) {
                ratingsLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                checkIcon.setBackgroundResource(R.mipmap.opem);
            }
            // Tapping the name row toggles the ratings panel, its divider line and the arrow icon
            // together.
            nameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ratingsLayout.getVisibility() == View.VISIBLE) {
                        ratingsLayout.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        checkIcon.setBackgroundResource(R.mipmap.drop_down);
                    } else {
                        ratingsLayout.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        checkIcon.setBackgroundResource(R.mipmap.opem);
                    }
                }
            });
            studentsLayout.addView(studentItemView);
        }
    }

    /**
     * 创建快速输入建议项
     */
    private void fillSuggestions() {
        if (suggestions != null && suggestions.length > 0) {

            // Tags are packed into rows by cumulative character count, and each tag's width comes
            // from a weight based on its own length.
            int totalSuggestions = suggestions.length;
            // 每一行的 LayoutParams
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Row margins are raw pixel values, not dp.
            linearLayoutParams.setMargins(10, 3, 10, 3);

            ArrayList al = new ArrayList();

            // 遍历suggestions，并创建textViews
            int textViewCounter = 0;
            for (int i = 0; i < totalSuggestions; i++) {
                // 创建新的TextView
                String suggestion = suggestions[i];

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // suggestion 字符计数，用于设置 suggestion layout 宽度
                int wordLength = suggestion.length();
                // Weight tiers by length: under 4 characters gives 1, 4 to 7 gives 2, and 8 or
                // more gives 3.
                if (wordLength < 4) {
                    params.weight = 1.0f;
                } else if (wordLength >= 4 && wordLength < 8) {
                    params.weight = 2.0f;
                } else if (wordLength >= 8) {
                    params.weight = 3.0f;
                }

                // Running character total for the row being filled, compared with 12 below.
                textViewCounter += wordLength;

                // Zero width lets the weights split the row; for lengths 5, 4 and 3 the weights 2,
                // 2 and 1 give widths of 2/5, 2/5 and 1/5.
                params.width = 0;
                // Fixed height of 80 px for every tag.
                params.height = 80;
                params.setMargins(5, 10, 8, 5);

                @SuppressLint("InflateParams")
                final TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_quick_tag, null);
                tv.setText(suggestion);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inserts into the live Editable at the caret, keeping the text already
                        // typed.
                        Editable suggestion = evaluationEt.getText();
                        suggestion.insert(getCursorPosition(evaluationEt), tv.getText());
                    }
                });
                // Each tag keeps its phrase as the tag object besides showing it as text.
                tv.setTag(suggestion);
                tv.setLayoutParams(params);

                al.add(tv);

                // 当内容长度达到12时 new layout
                if (textViewCounter >= 12) {
                    LinearLayout layout = new LinearLayout(this);
                    // 设置 layout, 水平
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    // 将 LinearLayoutParams 分配给 layout
                    layout.setLayoutParams(linearLayoutParams);

                    for (int ii = 0; ii < al.size(); ii++) {
                        TextView alTextView = (TextView) al.get(ii);
                        layout.addView(alTextView);
                    }
                    quickInputLayout.addView(layout);
                    // Clearing the buffer and the counter starts the next row empty.
                    al.clear();
                    textViewCounter = 0;
                }
            }

            // 处理剩余的 textViews
            if (!al.isEmpty()) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(linearLayoutParams);

                for (int i = 0; i < al.size(); i++) {
                    TextView alTextView = (TextView) al.get(i);
                    layout.addView(alTextView);
                }
                quickInputLayout.addView(layout);
                al.clear();
            }
        }
    }


    /**
     * 显示拍照对话框
     */
    private void showPhotoChooseDialog() {
        // First option takes a photo and second opens the album; each does its own permission
        // check.
        photoChooseDialog = new BottomActionDialog(context, "拍照", "从手机相册选择", "");
        photoChooseDialog.setOnTitle_1_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.temporarilyDisableClick(v);

                // 申请相机与存储权限
                if (ContextCompat.checkSelfPermission(CoachEvaluationActivity.this, android.Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CoachEvaluationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // 拥有相机与存储权限
                    openCamera();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(CoachEvaluationActivity.this, Manifest.permission.CAMERA)) {
                    Toast.makeText(CoachEvaluationActivity.this, "您已禁止相机权限，请在--设置--权限--中重新开启【相机】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens this app's details page in system settings so the user can grant the
                    // permission there.
                    intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                    startActivity(intent);

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(CoachEvaluationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(CoachEvaluationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                    startActivity(intent);
                } else {
                    //申请相机、存储权限
                    ActivityCompat.requestPermissions(CoachEvaluationActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
                }

                // The chooser is dismissed whatever branch ran.
                photoChooseDialog.dismiss();
            }
        });

        photoChooseDialog.setOnTitle_2_ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.temporarilyDisableClick(v);
                // 若拥有存储权限，打开相册；若没有，则申请权限
                if (ContextCompat.checkSelfPermission(CoachEvaluationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    //拥有权限
                    openAlbum();
                } else {
                    // 申请存储权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(CoachEvaluationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 提示用户去设置中打开权限
                        Toast.makeText(CoachEvaluationActivity.this, "您已禁止【存储】权限，请在--设置--权限--中重新开启【存储】权限。", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(CoachEvaluationActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                    }

                }
                photoChooseDialog.dismiss();
            }
        });
        photoChooseDialog.show();
    }

    /**
     * 提交评论信息成功
     */
    private void showSubmitSuccess() {
        // The dialog cannot be cancelled, so confirming is the only way out: it closes this screen
        // and opens CoursePunchActivity.
        tipDialog = new Tip2Dialog(context, "提示", "您的点评已提交成功！", null, new Tip2Dialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
                finish();
                Intent intent = new Intent();
                intent.setClass(context, CoursePunchActivity.class);
                startActivity(intent);
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * 上传图片
     */
    private void uploadImage(final ImageItem imageItem) {
        // An image with no URL yet is compressed to JPEG and uploaded as the multipart "file"
        // field; an image that already has a URL skips the network.
        if (imageItem.getImageUrl() == null || "".equals(imageItem.getImageUrl())) {
            com.zhouyou.http.request.BaseBodyRequest uploadRequest = com.zhouyou.http.EasyHttp.post("images/upload.do");
            uploadRequest.params("file", CommonUtils.compressToJpegStream(imageItem.getBitmap()), "test.png", new com.zhouyou.http.body.ProgressResponseCallBack() {
                @Override
                public void onResponseProgress(long progress, long total, boolean done) {
                }
            });
            ((com.zhouyou.http.request.PostRequest) uploadRequest).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(com.zhouyou.http.exception.ApiException e) {
                    // Shows the error only; uploadIndex does not advance and submitReview is not
                    // reached.
                    CommonUtils.showToast(context, e.getMessage());
                }

                @Override
                public void onSuccess(String json) {
                    // Advances before parsing, so a non-"0" status still moves on to the next
                    // image, which leaves imageUrls shorter than the image list.
                    uploadIndex++;
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (null != jsonObject) {
                            if (jsonObject.optString("status").equals("0")) {
                                JSONObject imageUrlObj = null;
                                try {
                                    imageUrlObj = jsonObject.getJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (imageUrlObj != null) {
                                    String headImgUrl = imageUrlObj.optString("url");
                                    // Uploads run one after another, so URLs are appended in the
                                    // same order as SelectedImages.images.
                                    imageUrls.add(headImgUrl);
                                }
                            } else {
                                CommonUtils.showToast(context, "图片上传失败");
                            }

                            // Chain step: with 3 images the index goes 1, 2, 3, and reaching 3,
                            // the list size, submits instead of uploading again.
                            if (uploadIndex == SelectedImages.images.size()) {
                                submitReview();
                            } else {
                                uploadImage(SelectedImages.images.get(uploadIndex));
                            }
                        } else {
                            // An unparseable body shows this toast and stops the chain without
                            // submitting.
                            CommonUtils.showToast(context, "图片上传失败");
                        }
                    }
                }
            });
        } else {
            // Reuses the stored URL; the image at uploadIndex is the same one that was passed in,
            // since every caller passes images.get(uploadIndex).
            imageUrls.add(SelectedImages.images.get(uploadIndex).getImageUrl());
            uploadIndex++;
            if (uploadIndex == SelectedImages.images.size()) {
                submitReview();
            } else {
                uploadImage(SelectedImages.images.get(uploadIndex));
            }
        }
    }

    /**
     * 刷新图片GridView
     */
    public void refreshImageGrid() {
        // Creates and sets a new adapter on each call; the click handler below measures positions
        // against the current SelectedImages.images.size().
        imageAdapter = new ImageGridAdapter(CoachEvaluationActivity.this, null, CoachEvaluationActivity.this);
        shareGrid.setAdapter(imageAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position just after the last image opens the photo chooser; any other
                // position previews that image in GalleryActivity under request code 5.
                if (position == SelectedImages.images.size()) {
                    showPhotoChooseDialog();
                } else {
                    Intent intent = new Intent(CoachEvaluationActivity.this, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivityForResult(intent, 5);
                }
            }
        });
    }

    /**
     * setOnScrollChangeListener below exists only from API level 23 (Marshmallow).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {

        SharedPreferences sp = MyApplication.getInstance().preferences;
        context = this;
        Intent intent = getIntent();
        intent.getStringExtra("recordId");
        // Unchecked cast of the serializable extra; fillStudents iterates this list.
        students = (List<StudentBean>) intent.getSerializableExtra("students");

        tvTitle.setText("点评");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("点评");
        topTitleTv.getPaint().setFakeBoldText(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 100 px of scroll the compact title appears, and it hides again when
                // scrolled back.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        quickInputTipTv.getPaint().setFakeBoldText(true);
        // 清空图片缓存
        SelectedImages.images.clear();
        // 刷新图片GridView
        refreshImageGrid();

        // 获取评论基础信息
        loadReviewData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 11 and 12 match the requests made from showPhotoChooseDialog for camera and album.
        switch (requestCode) {
            case 11:
                // Both results must be granted, in the order CAMERA then WRITE_EXTERNAL_STORAGE,
                // as they were requested.
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //拥有权限
                    openCamera();
                } else {
                    //没有权限
                    Toast.makeText(this, "亲，没有权限许可，不能使用相机哦", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拥有权限
                    openAlbum();
                } else {
                    //没有权限
                    Toast.makeText(this, "亲，没有权限许可，不能使用相册哦", Toast.LENGTH_LONG).show();
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.iv_back, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showQuitDialog();
                break;
            case R.id.submit_tv:
                // Runs before the text check, so the button is briefly disabled even when the
                // empty-text toast follows.
                CommonUtils.temporarilyDisableClick(view);

                // The text is trimmed, so input of only whitespace counts as empty and blocks the
                // submit.
                reviewText = evaluationEt.getText().toString().trim();

                if(!TextUtils.isEmpty(reviewText)) {
                    // A fresh list for each submit keeps URLs from an earlier attempt out of this
                    // one.
                    imageUrls = new ArrayList<>();
                    if (SelectedImages.images != null && SelectedImages.images.size() > 0) {
                        // Starts the sequential upload chain at the first image; submitReview runs
                        // when the chain reaches the end.
                        uploadIndex = 0;
                        uploadImage(SelectedImages.images.get(0));
                    } else {
                        submitReview();
                    }
                } else {
                    CommonUtils.showShortToast("请输入本次课程的评价", context);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    // Album result: the grid is rebuilt from the shared list, and this code adds
                    // nothing to it here.
                    if (SelectedImages.images.size() <= 9  && resultCode == Activity.RESULT_OK) {
                        // 刷新图片grid
                        refreshImageGrid();
                    }
                    break;
                case 2:
                    // Camera result: the photo is kept only while fewer than 9 images are
                    // selected.
                    if (SelectedImages.images.size() < 9 && resultCode == Activity.RESULT_OK) {
                        Bitmap bitmap = ImageUtils.decodeScaledBitmap(imagePath, this);
                        if (bitmap != null) {
                            // The bitmap is rotated by the degrees
                            // CommonUtils.getImageRotationDegrees reports for the file before
                            // being stored.
                            bitmap = CommonUtils.rotateBitmap(bitmap, CommonUtils.getImageRotationDegrees(imagePath));
                            ImageItem imageItem = new ImageItem();
                            imageItem.setBitmap(bitmap);
                            SelectedImages.images.add(imageItem);
                        }
                        // The temporary file is deleted whether or not decoding succeeded, so the
                        // image survives only as the in-memory bitmap that uploadImage later
                        // compresses and sends.
                        ImageUtils.deleteFile(imagePath);
                        if (SelectedImages.images.size() > 0) {
                            refreshImageGrid();
                        }
                    }
                    break;
                case 5:
                    // 预览图片后刷新grid
                    if (SelectedImages.images.size() <= 9 && resultCode == Activity.RESULT_OK) {
                        refreshImageGrid();
                    }
                    break;
            }
        }
    }
}
