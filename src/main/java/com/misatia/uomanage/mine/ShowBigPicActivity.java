/*
 * Shows the stored head image full screen and closes on tap. onCreate reads the head path from the
 * Diretor preferences, appends it to ApiUrls.apiBaseUrl, and hands the resulting URL to
 * ImageLoaderUtils with a default avatar.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

/**
 * <p>查看大图
 */
public class ShowBigPicActivity extends Activity {
    private SharedPreferences prefs;
    private ImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_pic);
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
        prefs = getSharedPreferences("Diretor", 0);
        avatarView = (ImageView) findViewById(R.id.avatar);
        // Tapping the image itself finishes the activity, so the image also acts as the close
        // button.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String photo = prefs.getString("head", "");
        ImageLoaderUtils.displayImage(ShowBigPicActivity.this,
                ApiUrls.apiBaseUrl + photo,
                avatarView,
                R.mipmap.default_avatar);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
