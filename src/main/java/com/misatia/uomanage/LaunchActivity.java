/*
 * Splash screen that shows a stored or bundled image, then after one second decides where the user
 * goes. If the "first" flag is unset, an agreement dialog must be accepted; accepting stores the
 * flag and opens FunctionShowActivity, and declining just closes. If the flag is set, stored
 * credentials either start a login through MyApplication or, when missing, send the user to
 * FunctionShowActivity. The static routeHandler also takes messages that route by the stored role
 * ids and application status and then finish this activity.
 */
package com.misatia.uomanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.AgreementDialog;
import com.misatia.uomanage.door.EntranceHomeActivity;
import com.misatia.uomanage.login.ApplyInActivity;
import com.misatia.uomanage.login.FunctionShowActivity;
import com.misatia.uomanage.verify.VerifyResultsActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class LaunchActivity extends Activity {
    private ImageView splashImage;
    private String imagePath;
    public SharedPreferences prefs;
    /**
     * Public and static, so code without a reference to this activity can post routing messages;
     * each onCreate replaces it with a handler bound to the new instance.
     */
    public static Handler routeHandler;
    /**
     * Copy of the "first" preference taken in onCreate; true once the agreement has been accepted.
     */
    boolean firstLaunch = false;
    private Context context;

    private AgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        //初始化沉浸式   在Activity界面
        mImmersionBar.fullScreen(true);
        mImmersionBar.navigationBarColor(R.color.gray);
        mImmersionBar.addTag("PicAndColor");
        mImmersionBar.init();
        // Registers with the application so finishAllActivities can close it along with the
        // others.
        MyApplication.getInstance().addActivity(this);
        context = this;

        prefs = MyApplication.getInstance().preferences;
        prefs.getInt("launchImageVersion", 0);
        // An empty or missing path selects the bundled launch drawable.
        imagePath = prefs.getString("getAbsolutePath", "");
        splashImage = findViewById(R.id.splashImage);
        if (imagePath == null || "".equals(imagePath)) {
            splashImage.setBackgroundResource(R.drawable.launch);
        } else {
            FileInputStream inputStream = null;
            // If the file cannot be opened, the exception is printed and the bundled drawable is
            // used instead.
            try {
                inputStream = new FileInputStream(imagePath);
            } catch (
                    FileNotFoundException e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                splashImage.setImageBitmap(bitmap);
            } else {
                splashImage.setBackgroundResource(R.drawable.launch);
            }
        }
        firstLaunch = prefs.getBoolean("first", false);
        routeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 routes by role and message 2 opens FunctionShowActivity; any other
                // value is ignored and leaves the activity open.
                switch (msg.what) {
                    case 1:
                        String roleIds = prefs.getString("roleIds", "");
                        // With no stored roles, the user goes to ApplyInActivity.
                        if (roleIds == null || "".equals(roleIds)) {
                            Intent intent = new Intent(LaunchActivity.this, ApplyInActivity.class);
                            startActivity(intent);
                        } else {
                            // Roles are compared as whole comma-separated entries, and the
                            // branches are tried in order, so the first match wins. Example:
                            // "3,22" contains "3" and opens MainActivity even though "22" is
                            // present; "122" matches none of the listed ids.
                            String[] roleIdList = roleIds.split(",");
                            if (Arrays.asList(roleIdList).contains("2") || Arrays.asList(roleIdList).contains("16") || Arrays.asList(roleIdList).contains("3") || Arrays.asList(roleIdList).contains("17")) {
                                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else if (Arrays.asList(roleIdList).contains("20") || Arrays.asList(roleIdList).contains("21")) {
                                EntranceHomeActivity.start(context);
                            } else if (Arrays.asList(roleIdList).contains("22")) {
                                CoachActivity.start(context, 0);
                            } else {
                                // With none of the listed roles, the stored checkStatus decides:
                                // "79", "78" or any other value opens ApplyInActivity, while "76"
                                // and "77" open VerifyResultsActivity with status "0" or "1" and
                                // the stored applyType.
                                String checkStatus = prefs.getString("checkStatus", "");
                                String applyType = prefs.getString("applyType", "");
                                if (!TextUtils.isEmpty(checkStatus) && checkStatus.equals("79")) {
                                    Intent intent = new Intent(context, ApplyInActivity.class);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(checkStatus) && checkStatus.equals("78")) {
                                    Intent intent = new Intent(context, ApplyInActivity.class);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(checkStatus) && checkStatus.equals("76")) {
                                    Intent intent2 = new Intent(context, VerifyResultsActivity.class);
                                    intent2.putExtra("status", "0");
                                    intent2.putExtra("applyType", applyType);
                                    startActivity(intent2);

                                } else if (!TextUtils.isEmpty(checkStatus) && checkStatus.equals("77")) {
                                    Intent intent2 = new Intent(context, VerifyResultsActivity.class);
                                    intent2.putExtra("status", "1");
                                    intent2.putExtra("applyType", applyType);
                                    startActivity(intent2);

                                } else {
                                    Intent intent = new Intent(context, ApplyInActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                        // Every role branch finishes the splash, so going back from the next
                        // screen does not return here.
                        finish();
                        break;
                    case 2:
                        Intent intent = new Intent(LaunchActivity.this, FunctionShowActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        };

        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        if (scheme != null && !"".equals(scheme)) {
            if (uri != null) {
                String queryString = uri.getQuery();// 参数
                System.out.println("queryString=====" + queryString);
                String type = uri.getQueryParameter("type");
                uri.getQueryParameter("id");
                System.out.println("type:====" + type);
            }
        }

        // Runs once on the main thread, one second after onCreate.
        routeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left (back) before the delay ran out: nothing is routed or shown.
                if (isFinishing()) {
                    return;
                }
                if (firstLaunch) {
                    String phone = prefs.getString("phone", "");
                    String password = prefs.getString("password", "");
                    // The single | evaluates both checks; if either value is missing, there are no
                    // usable credentials.
                    if ((TextUtils.isEmpty(phone)) | (TextUtils.isEmpty(password))) {
                        Intent intent = new Intent();
                        intent.setClass(LaunchActivity.this, FunctionShowActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // This path does not finish the activity; it stays open until another
                        // path, such as a routeHandler message, finishes it.
                        MyApplication.getInstance().login(LaunchActivity.this, phone, password, "");
                    }


                } else {
                    agreementDialog = new AgreementDialog(LaunchActivity.this, new AgreementDialog.AgreementListener() {
                        @Override
                        public void onAgree() {
                            agreementDialog.dismiss();
                            // Only accepting stores the flag, so declining shows the dialog again
                            // on the next launch.
                            prefs.edit().putBoolean("first", true).commit();
                            Intent intent = new Intent();
                            intent.setClass(LaunchActivity.this, FunctionShowActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            agreementDialog.dismiss();
                            finish();
                        }
                    });
                    agreementDialog.show();
                    // Not cancelable, so back or an outside tap cannot dismiss the dialog without
                    // a choice.
                    agreementDialog.setCancelable(false);
                }
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
