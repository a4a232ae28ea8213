/*
 * Shows the confirmation screen after a match has been published, lets the user share that match,
 * and routes the user onward when leaving. onCreate copies the match title, poster path, address
 * and events id from the launching Intent into fields. The share button checks the storage
 * permission first. Once it is granted, either at once or later through onRequestPermissionsResult
 * with request code 12, it calls shareMatch, which builds a web share card from those fields. Both
 * back(View) and the hardware back key run the same routing to MatchListActivity, MainActivity or
 * CoachActivity, then finish this screen.
 */
package com.misatia.uomanage.tierIiv;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.CoachActivity;
import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.umeng.ShareWebDialog;
import com.misatia.uomanage.util.ApiUrls;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ReleaseTierlIVSuccessActivity extends Activity {
    /**
     * Set to this activity in onCreate; shareMatch passes it to UMImage.
     */
    private Context context;

    private SharedPreferences preferences;
    private String fromActivity;
    private String title;
    /**
     * A relative path that shareMatch appends to ApiUrls.apiBaseUrl; it may be null or empty.
     */
    private String posterImg;
    private String address;
    private String eventsId;

    private String shareTitle;
    private String shareUrl;
    private String description;
    private UMImage thumbImage;

    private void initViews() {
        TextView headerLabel = (TextView) findViewById(R.id.tv_header_label);
        headerLabel.setText("发布成功");
        ImageView shareButton = (ImageView)findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing starts directly only when WRITE_EXTERNAL_STORAGE is already granted;
                // otherwise the user is either sent to settings or asked, and shareMatch then runs
                // from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(ReleaseTierlIVSuccessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 权限没有允许
// 进入到这里代表没有权限.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ReleaseTierlIVSuccessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 判断是否权限被禁止
                        // A true rationale result means the permission was denied before, so no
                        // new request is made: a long toast explains, and the app details settings
                        // page is opened for the package name written below.
                        Toast.makeText(ReleaseTierlIVSuccessActivity.this, "您已禁止【存储】权限，请在--权限--中重新开启【存储】权限。",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + "com.misatia.uomanage");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
// 进行权限请求
                        ActivityCompat.requestPermissions(ReleaseTierlIVSuccessActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 12);
                    }
                } else {
                    shareMatch();
                }
            }
        });
    }

    private void shareMatch() {
        // With a null or empty title nothing happens, and no message is shown.
        if (!TextUtils.isEmpty(title)) {
            // A non-empty poster path gives a remote thumbnail at apiBaseUrl plus that path;
            // otherwise the bundled cap drawable is used.
            if (null != posterImg && !"".equals(posterImg)) {
                thumbImage = new UMImage(context, ApiUrls.apiBaseUrl + posterImg);
            } else {
                thumbImage = new UMImage(context, R.drawable.cap);
            }

            // Example: eventsId "57" gives h5BaseUrl + "share/game?userId=0&dataId=57&type=0". A
            // null eventsId is concatenated as the text "null".
            shareUrl = ApiUrls.h5BaseUrl+"share/game?userId=0&dataId="+eventsId+"&type=0";
            shareTitle = title;
            description = address;

            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setDescription(description);//描述
            web.setThumb(thumbImage);

            // The dialog receives the finished web card; no result comes back to this activity.
            new ShareWebDialog(ReleaseTierlIVSuccessActivity.this, web).show();
        }
    }

    public void back(View v) {
        // roleIds is stored as a comma-separated string. For example, "3,22" splits into "3" and
        // "22", and the "22" sets isCoach to "1". An empty string splits into one empty element,
        // and the emptiness check leaves isCoach at "0".
        String roleIds = preferences.getString("roleIds", "");
        String[] roleArray = roleIds.split(",");
        String isCoach = "0";
        for (String string : roleArray) {
            if (roleIds != null && !"".equals(roleIds)) {
                if (string.equals("22")) {
                    isCoach = "1";
                    break;
                }
            }
        }

        // Needs an exact match with the fromActivity extra; in that case the role check is
        // ignored.
        if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals("MatchListActivity")) {
            Intent intent = new Intent(ReleaseTierlIVSuccessActivity.this, MatchListActivity.class);
            startActivity(intent);
        } else {
            if (isCoach.equals("0")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            } else {
                CoachActivity.start(ReleaseTierlIVSuccessActivity.this, 0);
            }
        }

        // Runs after the next screen has been started, so this confirmation screen is not left in
        // the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_success);

        context = this;
        // The preferences come from the application instance, where roleIds is read from at each
        // back press.
        preferences = MyApplication.getInstance().preferences;
        MyApplication.getInstance().addActivity(this);

        fromActivity = getIntent().getStringExtra("fromActivity");
        title = getIntent().getStringExtra("title");
        posterImg = getIntent().getStringExtra("posterImg");
        address = getIntent().getStringExtra("address");
        eventsId = getIntent().getStringExtra("eventsId");

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This repeats back(View) line for line, so any change to the routing has to be made in
        // both places.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String roleIds = preferences.getString("roleIds", "");
            String[] roleArray = roleIds.split(",");
            String isCoach = "0";
            for (String string : roleArray) {
                if (roleIds != null && !"".equals(roleIds)) {
                    if (string.equals("22")) {
                        isCoach = "1";
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(fromActivity) && fromActivity.equals("MatchListActivity")) {
                Intent intent = new Intent(ReleaseTierlIVSuccessActivity.this, MatchListActivity.class);
                startActivity(intent);
            } else {
                if (isCoach.equals("0")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                } else {
                    CoachActivity.start(ReleaseTierlIVSuccessActivity.this, 0);
                }
            }

            finish();
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 12 is the request code passed by the share click handler; other codes go straight to the
        // superclass.
        if (requestCode == 12) {
            // An empty grantResults array, such as from an interrupted request, is treated as a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareMatch();
            } else {
                Toast.makeText(ReleaseTierlIVSuccessActivity.this, "亲，没有权限许可，不能分享哦", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
