/*
 * Runs the settings screen. initViews fills the titles, shows the role row only for certain stored
 * role ids, displays the current cache size and toggles the compact title while scrolling. All
 * clickable rows lead into onViewClicked, which opens other screens, passes a tag to the web-view
 * screen, or opens a confirmation dialog for clearing the cache or logging out. Both dialogs are
 * stored in the same dialog field, which their callbacks use to dismiss themselves. View fields
 * are filled by ButterKnife.bind in onCreate, so they are null until that call.
 */
package com.misatia.uomanage.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CacheUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.view.MyWebViewActivity;

import java.util.Arrays;

/*
 * 设置
 * */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.setting_change_name_rl)
    RelativeLayout settingChangeNameRl;
    @BindView(R.id.setting_change_passwd_rl)
    RelativeLayout settingChangePasswdRl;
    @BindView(R.id.setting_tv_cache)
    TextView settingTvCache;
    @BindView(R.id.setting_rl_cache_clean)
    RelativeLayout settingRlCacheClean;
    @BindView(R.id.setting_rl_feedback)
    RelativeLayout settingRlFeedback;
    @BindView(R.id.setting_rl_contact_us)
    RelativeLayout settingRlContactUs;
    @BindView(R.id.setting_push_management_rl)
    RelativeLayout settingPushManagementRl;
    @BindView(R.id.setting_rl_about_us)
    RelativeLayout settingRlAboutUs;
    @BindView(R.id.setting_login_out_tv)
    TextView settingLoginOutTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.setting_rl_role)
    RelativeLayout settingRlRole;
    @BindView(R.id.setting_rl_role_line)
    View settingRlRoleLine;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.setting_rl_yinsi)
    RelativeLayout settingRlYinsi;


    /**
     * Holds whichever confirmation dialog was opened last; the listener callbacks read it to
     * dismiss, which works because each show method assigns it before calling show.
     */
    private ConfirmDialog2 dialog;
    /**
     * The application instance's preferences, set in initViews and read there for roleIds.
     */
    private SharedPreferences prefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        prefs = MyApplication.getInstance().preferences;
        tvTitle.setText("设置");
        topTitleTv.setText("设置");

        // Fake bold thickens the glyphs on the paint itself, so the titles look bold without a
        // bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.getPaint().setFakeBoldText(true);
        // roleIds is read as a comma-separated list; a missing key yields an empty string, which
        // splits to a single empty token and hides the row.
        String s = prefs.getString("roleIds", "");
        String strings[] = s.split(",");
        // Matches whole tokens only: "1,3" gives ["1","3"] and shows the row, while "13" gives
        // ["13"] and hides it.
        if (Arrays.asList(strings).contains("2") || Arrays.asList(strings).contains("3")) {
            settingRlRole.setVisibility(View.VISIBLE);
            settingRlRoleLine.setVisibility(View.VISIBLE);
        } else {
            settingRlRole.setVisibility(View.GONE);
            settingRlRoleLine.setVisibility(View.GONE);
        }


        //设置缓存大小
        String cacheSize = null;
        // If the size cannot be computed, the exception is only printed and the label keeps its
        // layout text.
        try {
            cacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
            settingTvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Threshold in pixels: at scrollY 101 the small title appears, and at 100 or less
                // it is hidden but keeps its space, because INVISIBLE is used rather than GONE.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up every @BindView id and wires the @OnClick handler; a missing required id throws
        // here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.setting_rl_role, R.id.setting_change_name_rl, R.id.setting_change_passwd_rl, R.id.setting_rl_cache_clean, R.id.setting_rl_feedback, R.id.setting_rl_contact_us,
            R.id.setting_push_management_rl, R.id.setting_rl_about_us, R.id.setting_login_out_tv, R.id.setting_rl_yinsi})
    public void onViewClicked(View view) {
        CommonUtils.temporarilyDisableClick(view);
        // One handler serves all eleven ids listed in @OnClick; an id with no matching case does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.setting_rl_role:
                startActivity(new Intent(SettingActivity.this, RoleActivity.class));
                break;

            case R.id.setting_change_name_rl:
                startActivity(new Intent(SettingActivity.this, ModifyInfoActivity.class));
                break;

            case R.id.setting_change_passwd_rl: {//修改密码
                startActivity(new Intent(SettingActivity.this, ModifyPasswdActivity.class));
                break;
            }

            case R.id.setting_rl_cache_clean:
                showClearCacheDialog();
                break;

            case R.id.setting_rl_feedback: {
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            }

            case R.id.setting_rl_contact_us: {
                //联系我们
                Intent intent = new Intent(SettingActivity.this, MyWebViewActivity.class);
                // The "tag" extra is the only input MyWebViewActivity receives here.
                intent.putExtra("tag", "type3");
                startActivity(intent);
                break;
            }

            case R.id.setting_push_management_rl:
                break;

            case R.id.setting_rl_about_us:
                Intent intent = new Intent(SettingActivity.this, MyWebViewActivity.class);
                // The web-view entries differ only in the tag extra they pass.
                intent.putExtra("tag", "about_us");
                startActivity(intent);
                break;

            case R.id.setting_login_out_tv:
                showLogoutDialog();
                break;

            case R.id.setting_rl_yinsi:
                Intent intent1 = new Intent(SettingActivity.this, MyWebViewActivity.class);
                intent1.putExtra("tag", "yinsi");
                startActivity(intent1);
                break;
        }
    }


    private void showLogoutDialog() {
        dialog = new ConfirmDialog2(SettingActivity.this, "您确定要注销吗？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Logout runs before dismiss, and the dialog is dismissed through the shared
                // field.
                MyApplication.getInstance().logout(SettingActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //清除缓存
    private void showClearCacheDialog() {
        dialog = new ConfirmDialog2(SettingActivity.this, "是否清除缓存吗？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The size is read again after clearing, so the label shows what is left; if
                // reading fails, the old size stays shown.
                CacheUtils.clearAllCache(SettingActivity.this);
                //设置缓存大小
                String cacheSize = null;
                try {
                    cacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
                    settingTvCache.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
