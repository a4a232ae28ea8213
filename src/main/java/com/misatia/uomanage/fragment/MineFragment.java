/*
 * Builds the "mine" profile tab: it shows the signed-in user's name, avatar, city and signature,
 * order counters, and role-specific sections, and routes taps to settings, editing, avatar viewing
 * and order lists. On every resume it checks the network and posts to pnGetMyInfo.do. A successful
 * reply fills the counters, writes name, photo, signature and zone into the shared preferences,
 * then calls showUserInfo, which reads those values back from preferences to fill the header. The
 * fragment and its binding class share the bound view fields; the binding is created in
 * onCreateView and released in onDestroyView, which nulls those fields.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.mine.EditActivity;
import com.misatia.uomanage.mine.OrderListActivity;
import com.misatia.uomanage.mine.SettingActivity;
import com.misatia.uomanage.mine.ShowBigPicActivity;
import com.misatia.uomanage.postevents.EventListActivity;
import com.misatia.uomanage.tierIiv.TierIIVListActivity;
import com.misatia.uomanage.view.CircleImageView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {
    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.mine_iv_change)
    ImageView mineIvChange;
    @BindView(R.id.mine_iv_setting)
    ImageView mineIvSetting;
    @BindView(R.id.mine_iv_edit)
    ImageView mineIvEdit;
    @BindView(R.id.mine_iv_user_icon)
    CircleImageView mineIvUserIcon;
    @BindView(R.id.mine_iv_identification)
    ImageView mineIvIdentification;
    @BindView(R.id.mine_tv_user_name)
    TextView mineTvUsername;
    @BindView(R.id.mine_tv_user_role)
    TextView mineTvRole;
    @BindView(R.id.mine_tv_city)
    TextView mineTvCity;
    @BindView(R.id.mine_tv_signature)
    TextView mineTvSignature;
    @BindView(R.id.mine_tv_payment_num)
    TextView mineTvPaymentNum;
    @BindView(R.id.mine_tv_consume_num)
    TextView mineTvConsumeNum;
    @BindView(R.id.mine_tv_consumed_num)
    TextView mineTvConsumedNum;
    @BindView(R.id.mine_tv_match_num)
    TextView mineTvMatchNum;
    @BindView(R.id.mine_tv_person_num)
    TextView mineTvPersonNum;
    @BindView(R.id.match_layout)
    LinearLayout matchLayout;
    @BindView(R.id.mine_tv_type)
    TextView mineTvType;
    /**
     * Set in onAttach and used for toasts and image loading, so it must not be read before the
     * fragment is attached.
     */
    private Context context;

    /**
     * Supplied from outside through setOnMineIvChangeClickListener; it is only read in
     * onCreateView.
     */
    private View.OnClickListener changeAvatarListener;

    /**
     * Application-wide preferences: the source of the user id and selected role, and the store for
     * the profile fields that showUserInfo displays.
     */
    private SharedPreferences prefs;

    /**
     * Looked up by hand rather than bound, so unbind does not clear it; its label decides which
     * list screen a tap opens.
     */
    private TextView actionButton;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // Taken from the application singleton so this tab reads and writes the same store as the
        // rest of the app.
        prefs = MyApplication.getInstance().preferences;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_mine, container, false);
        // Binding must come before the lookups below, and the returned Unbinder is kept so
        // onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        mineIvChange = (ImageView) rootView.findViewById(R.id.mine_iv_change);
        // Attaches whatever listener is set at this moment; a listener passed to the setter later
        // is not applied until the view is created again.
        mineIvChange.setOnClickListener(changeAvatarListener);

        actionButton = (TextView) rootView.findViewById(R.id.action_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared as shown: "分级赛" opens TierIIVListActivity, "活动" opens
                // EventListActivity, and any other text does nothing.
                String str = actionButton.getText().toString().trim();
                LogUtils.errorWithTag("MineFragment", "str=======" + str);
                if ((str != null) && str.equals("分级赛")) {
                    Intent intent = new Intent(getActivity(), TierIIVListActivity.class);
                    startActivity(intent);
                } else if ((str != null) && str.equals("活动")) {
                    Intent intent = new Intent(getActivity(), EventListActivity.class);
                    startActivity(intent);
                }
            }
        });

        return rootView;
    }

    /**
     * Fetches the profile for the stored user id and updates the counters, preferences and header
     * from the reply.
     */
    private void loadUserInfo() {
        // 请求用户信息
        HashMap<String, String> params = new HashMap<String, String>();
        // An empty id is sent when no "id" preference is stored; the request is still made.
        params.put("userId", prefs.getString("id", ""));
        // The role chosen in preferences becomes a "flag" parameter: "赛事运营" gives "2", "场馆运营"
        // gives "1", and any other value sends no flag.
        if ("赛事运营".equals(prefs.getString("selectRolesType", ""))) {
            params.put("flag", "2");
        } else if ("场馆运营".equals(prefs.getString("selectRolesType", ""))) {
            params.put("flag", "1");
        }

        PostRequest request = EasyHttp.post("pnGetMyInfo.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty body is ignored silently: no toast and no view update.
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject dataObj = null;
                            JSONObject jsonObject = null;
                            try {
                                // A body that is not JSON leaves jsonObject null and falls through
                                // to the "请求失败" toast below.
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                // Only status "0" counts as success; any other status, including a
                                // missing one (optString gives ""), shows the server's "msg" text.
                                if (status.equals("0")) {
                                    try {
                                        dataObj = jsonObject.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The views may already be unbound, and their fields nulled,
                                    // when the reply arrives after onDestroyView; checking one
                                    // bound field skips the UI update in that case.
                                    if (dataObj != null && mineTvPaymentNum != null) {
                                        String name = dataObj.optString("name");
                                        String photo = dataObj.optString("photo");
                                        String signature = dataObj.optString("signature");
                                        String zone = dataObj.optString("zone");

                                        // pc1, pc2 and pc3 fill the paid, to-consume and consumed
                                        // counters in that order; a missing key shows as an empty
                                        // string.
                                        String pc1 = dataObj.optString("pc1");
                                        String pc2 = dataObj.optString("pc2");
                                        String pc3 = dataObj.optString("pc3");
                                        String matchNum = dataObj.optString("matchNum");
                                        String joinNum = dataObj.optString("joinNum");

                                        mineTvPaymentNum.setText(pc1);
                                        mineTvConsumeNum.setText(pc2);
                                        mineTvConsumedNum.setText(pc3);
                                        mineTvMatchNum.setText(matchNum);
                                        mineTvPersonNum.setText(joinNum);

                                        // The profile fields are saved before showUserInfo because
                                        // that method reads only from preferences, not from this
                                        // reply.
                                        prefs.edit()
                                                .putString("userName", name)
                                                .putString("head", photo)
                                                .putString("signature", signature)
                                                .putString("zone", zone)
                                                .commit();
                                        showUserInfo();
                                    }
                                } else {
                                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                CommonUtils.showToast(context, "请求失败");

                            }
                        }
                    }
                });
    }

    /**
     * Checks connectivity first; when offline it shows a long toast and sends no request, so the
     * views keep whatever they last showed.
     */
    private void refreshUserInfo() {
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            loadUserInfo();
        } else {
            Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    private void showUserInfo() {
        String headUrl = prefs.getString("head", "");
        // The stored photo value is appended to the API base URL; with no stored photo the bare
        // base URL is requested, and empty_photo is passed as the placeholder.
        ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + headUrl, mineIvUserIcon, R.drawable.empty_photo);

        String userName = prefs.getString("userName", "");
        // Each header field falls back to fixed placeholder text when its preference is empty or
        // missing.
        if (TextUtils.isEmpty(userName)) {
            mineTvUsername.setText("匿名用户");
        } else {
            mineTvUsername.setText(userName);
        }
        String userSignature = prefs.getString("signature", "");
        if (TextUtils.isEmpty(userSignature)) {
            mineTvSignature.setText("我正在酝酿中呢...");
        } else {
            mineTvSignature.setText(userSignature);
        }
        String zone = prefs.getString("zone", "");
        if (TextUtils.isEmpty(zone)) {
            mineTvCity.setText("未知星球");
        } else {
            mineTvCity.setText(zone);
        }
        // Role sections: "赛事运营" shows the match layout, and "场馆运营" hides it. Both branches hide
        // the action button, and any other role leaves the layout's default visibility and text.
        if ("赛事运营".equals(prefs.getString("selectRolesType", ""))) {
            actionButton.setVisibility(View.GONE);
            matchLayout.setVisibility(View.VISIBLE);
            mineTvType.setText("赛事报名订单");
            mineTvRole.setText("赛事运营");
        } else if ("场馆运营".equals(prefs.getString("selectRolesType", ""))) {
            actionButton.setVisibility(View.GONE);
            actionButton.setText("活动");
            matchLayout.setVisibility(View.GONE);
            mineTvType.setText("场馆预订订单");
            mineTvRole.setText("场馆运营");
        }

    }

    /**
     * Seven views are routed here through the binding class; each opens one screen, and the order
     * entries differ only by the "orderStatus" extra.
     */
    @OnClick({R.id.mine_iv_setting, R.id.mine_iv_edit, R.id.mine_iv_user_icon,
            R.id.mine_ll_all_order, R.id.mine_ll_payment,
            R.id.mine_ll_consume, R.id.mine_ll_consumed})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.mine_iv_setting:
                // 设置
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_iv_edit:
                // 编辑
                intent.setClass(getActivity(), EditActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_iv_user_icon:
                //头像
                intent.setClass(getActivity(), ShowBigPicActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_ll_consume:
                // 待消费
                intent.setClass(getActivity(), OrderListActivity.class);
                // Order status codes passed to OrderListActivity: to-consume "3", consumed "5",
                // paid "1", and "" for all orders.
                intent.putExtra("orderStatus", "3");
                startActivity(intent);
                break;
            case R.id.mine_ll_consumed:
                // 已消费
                intent.putExtra("orderStatus", "5");
                intent.setClass(getActivity(), OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_ll_payment:
                //已付款
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("orderStatus", "1");
                startActivity(intent);
                break;
            case R.id.mine_ll_all_order:
                // 全部订单
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("orderStatus", "");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone; a network callback still pending relies
        // on the null check in loadUserInfo.
        unbinder.unbind();
    }

    /**
     * Stores the listener for the change button, which is applied only when onCreateView next
     * runs.
     */
    public void setOnMineIvChangeClickListener(View.OnClickListener listener) {
        changeAvatarListener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Refetches on every resume, so edits made in EditActivity or SettingActivity appear when
        // the user returns to this tab.
        refreshUserInfo();
        super.onResume();
    }
}
