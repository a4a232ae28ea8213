/*
 * Shows the partner recommendation screen: header titles, a share action and the app version
 * label. ButterKnife fills the annotated view fields and routes taps on the back icon and the
 * share label to onViewClicked. The share tap builds a web share for a page under
 * ApiUrls.h5BaseUrl, with a title, a description and a logo thumbnail, and shows it in
 * ShareWebDialogV2.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.umeng.ShareWebDialogV2;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 推荐合伙人页面：显示当前版本号，并可分享推荐链接
 */
public class RecommendedActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind; initViews reads these fields, so it must not run before binding.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.version_tv)
    TextView versionTv;

    /**
     * Kept so that showShare can build the thumbnail image from it.
     */
    private Context context;

    @Override
    public void initViews() {
        context = this;
        tvTitle.setText("推荐合伙人");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("推荐合伙人");
        topTitleTv.getPaint().setFakeBoldText(true);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("分享");

        // If the version lookup throws, versionName stays empty and the label keeps its layout
        // text.
        String versionName = "";
        // 获取版本号
        try {
            versionName = CommonUtils.getAppVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(versionName)) {
            versionTv.setText("当前版本号：" + versionName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method to views in this activity's content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        // Both bound ids arrive here; the view's id picks between closing the screen and sharing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                showShare();
                break;
        }
    }

    private void showShare() {
        UMImage thumbnail = new UMImage(context, R.drawable.logo_item_goldcannon);
        // Despite the name, this is the shared page's URL: h5BaseUrl followed by the recommend
        // page path.
        String description = ApiUrls.h5BaseUrl + "hehuoren_app_recommend";
        UMWeb web = new UMWeb(description);
        web.setTitle("从0到1轻松搞定场馆经营!");
        web.setDescription("实时掌握场馆、赛事、订单，尽知经营等实用功能");
        web.setThumb(thumbnail);
        new ShareWebDialogV2(this, web).show();
    }
}
