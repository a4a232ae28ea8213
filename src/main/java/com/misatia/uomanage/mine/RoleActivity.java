/*
 * Shows the review state of the account's three role rows (stadium, match, coach) and routes each
 * row's button by that state. initViews checks the network and, when it is up, calls loadRoleList,
 * which posts to partner/user/roleList.do and parses "data" into roleList. updateRoleStates turns
 * each entry's type and pass codes into row text, colours and the shared stadiumStatus and
 * matchStatus fields. onViewClicked reads those fields to choose the next screen. Until a load
 * succeeds both fields stay "-1", so the stadium and match buttons open ApplyInActivity.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RoleBean;
import com.misatia.uomanage.login.ApplyInActivity;
import com.misatia.uomanage.verify.EventCertificationActivity;
import com.misatia.uomanage.verify.SiteCertificationActivity;
import com.misatia.uomanage.verify.VerifyResultsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.top_title_tv)
	TextView topTitleTv;
	@BindView(R.id.stadium_state_tv)
	TextView stadiumStateTv;
	@BindView(R.id.stadium_check_tv)
	TextView stadiumCheckTv;
	@BindView(R.id.match_state_tv)
	TextView matchStateTv;
	@BindView(R.id.match_check_tv)
	TextView matchCheckTv;
	@BindView(R.id.coach_state_tv)
	TextView coachStateTv;
	@BindView(R.id.coach_check_tv)
	TextView coachCheckTv;
	@BindView(R.id.no_network_layout)
	LinearLayout noNetworkLayout;
	@BindView(R.id.no_data_icon)
	ImageView noDataIcon;
	@BindView(R.id.no_data_tip)
	TextView noDataTip;
	@BindView(R.id.no_data_layout)
	LinearLayout noDataLayout;
	/**
	 * Set to this activity in initViews and used as the Context for every Intent built in
	 * onViewClicked.
	 */
	private Context context;
	/**
	 * Starts as an empty list in initViews and is replaced by the parsed "data" array after each
	 * successful load.
	 */
	private List<RoleBean> roleList;
	/**
	 * Holds the pass code of the latest type "1" entry: "0" in review, "1" rejected, "2" passed,
	 * "3" or "-1" not applied; "-1" also stands for any unknown code.
	 */
	private String stadiumStatus = "-1";
	/**
	 * Same codes as stadiumStatus, taken from type "2" entries.
	 */
	private String matchStatus = "-1";
	/**
	 * Filled only when the stadium pass code is "1" and passed to VerifyResultsActivity as
	 * "reason"; otherwise it keeps its last value, starting at null.
	 */
	private String stadiumReason;
	private String matchReason;


	/* 加载账号角色列表 */
	private void loadRoleList() {
		// The request has no parameters. On a reply with status "0" the "data" array replaces
		// roleList and the rows are redrawn; any other status shows "请求失败" without the server's
		// message.
		EasyHttp.post("partner/user/roleList.do")
				.execute(new SimpleCallBack<String>() {

					@Override
					public void onError(ApiException exception) {
						CommonUtils.showToast(RoleActivity.this, exception.getMessage());
					}

					@Override
					public void onSuccess(String json) {
						if (!TextUtils.isEmpty(json)) {
							JSONObject jsonObj = null;
							try {
								jsonObj = new JSONObject(json);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (jsonObj != null) {
								if (jsonObj.optString("status").equals("0")) {
									roleList = new Gson().fromJson(
											jsonObj.optString("data"),
											new TypeToken<List<RoleBean>>() {}.getType());
									// Runs inside the HTTP success callback, after roleList has
									// been replaced.
									updateRoleStates();
								} else {
									CommonUtils.showToast(
											RoleActivity.this,
											"请求失败");
								}
							} else {
								CommonUtils.showToast(
										RoleActivity.this,
										"请求失败");
							}
						}
					}

				});

	}

	/**
	 * Walks every entry in order, so a later entry of the same type overwrites the text and status
	 * set by an earlier one. Each entry needs a non-null type, and type "1" or "2" entries also
	 * need a non-null pass. Example: {type "1", pass "2"} sets stadiumStatus to "2", shows "已通过"
	 * in teal with the right-side shape, and a later tap opens SiteCertificationActivity.
	 */
	private void updateRoleStates() {
		// A null or empty roleList leaves every row as the layout drew it and both status fields
		// unchanged.
		if (roleList != null && roleList.size() > 0) {
			for (int i = 0; i < roleList.size(); i++) {
				RoleBean roleBean = roleList.get(i);
				if(roleBean.getType().equals("1")){
					if(roleBean.getPass().equals("0")){
						stadiumStatus = "0";
						stadiumStateTv.setText("审核中");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setText("查看详情");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("1")){
						// The reason is saved only for a rejection, because only the "1" state
						// sends the user to VerifyResultsActivity.
						stadiumReason = roleBean.getReason();
						stadiumStatus = "1";
						stadiumStateTv.setText("未通过");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setText("重新编辑");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("2")){
						stadiumStatus = "2";
						stadiumStateTv.setText("已通过");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_0BDDDD));
						stadiumCheckTv.setText("查看详情");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_0BDDDD));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_right);
					}else if(roleBean.getPass().equals("3")){
						stadiumStatus = "3";
						stadiumStateTv.setText("未申请");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setText("前往申请");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("-1")){
						stadiumStatus = "-1";
						stadiumStateTv.setText("未申请");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setText("前往申请");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else {
						stadiumStatus = "-1";
						stadiumStateTv.setText("未申请");
						stadiumStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setText("前往申请");
						stadiumCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						stadiumCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}
				}else if(roleBean.getType().equals("2")){
					if(roleBean.getPass().equals("0")){
						matchStatus = "0";
						matchStateTv.setText("审核中");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setText("查看详情");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("1")){
						matchReason = roleBean.getReason();
						matchStatus = "1";
						matchStateTv.setText("未通过");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setText("重新编辑");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("2")){
						matchStatus = "2";
						matchStateTv.setText("已通过");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_0BDDDD));
						matchCheckTv.setText("查看详情");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_0BDDDD));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_right);
					}else if(roleBean.getPass().equals("3")){
						matchStatus = "3";
						matchStateTv.setText("未申请");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setText("前往申请");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else if(roleBean.getPass().equals("-1")){
						matchStatus = "-1";
						matchStateTv.setText("未申请");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setText("前往申请");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}else {
						matchStatus = "-1";
						matchStateTv.setText("未申请");
						matchStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setText("前往申请");
						matchCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
						matchCheckTv.setBackgroundResource(R.drawable.shape_role_left);
					}
				}else if(roleBean.getType().equals("3")){
					coachStateTv.setText("未申请");
					coachStateTv.setTextColor(getResources().getColor(R.color.color_9397ED));
					coachCheckTv.setText("前往申请");
					coachCheckTv.setTextColor(getResources().getColor(R.color.color_9397ED));
					coachCheckTv.setBackgroundResource(R.drawable.shape_role_left);
				}
			}
		}
	}

	@Override
	public void initViews() {
		SharedPreferences preferences = MyApplication.getInstance().preferences;
		context = this;
		roleList = new ArrayList<>();
		tvTitle.setText("账号角色");
		topTitleTv.setText("账号角色");
		tvTitle.getPaint().setFakeBoldText(true);
		topTitleTv.getPaint().setFakeBoldText(true);

		//加载数据
		if (CommonUtils.isNetworkAvailable(RoleActivity.this)) {
			noNetworkLayout.setVisibility(View.GONE);
			loadRoleList();
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_role;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and wires the @OnClick handler through
		// RoleActivity_ViewBinding; every view field used elsewhere is null until this call.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.iv_back, R.id.stadium_check_tv, R.id.match_check_tv, R.id.coach_check_tv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.stadium_check_tv:
				// Example: stadiumStatus "3" and the default "-1" both open ApplyInActivity,
				// tagged with fromActivity "RoleActivity"; the final else does the same for any
				// other value.
				if(stadiumStatus.equals("-1")||stadiumStatus.equals("3")){
					Intent intent1 = new Intent(context, ApplyInActivity.class);
					intent1.putExtra("fromActivity", "RoleActivity");
					startActivity(intent1);
				}else if(stadiumStatus.equals("0")||stadiumStatus.equals("2")){
					Intent intent = new Intent(context, SiteCertificationActivity.class);
					intent.putExtra("update", 2);
					startActivity(intent);
				}else if(stadiumStatus.equals("1")){
					Intent intent = new Intent(context, VerifyResultsActivity.class);
					intent.putExtra("status", "1");
					intent.putExtra("applyType", "1");
					intent.putExtra("reason", stadiumReason);
					startActivity(intent);
				}else {
					Intent intent1 = new Intent(context, ApplyInActivity.class);
					intent1.putExtra("fromActivity", "RoleActivity");
					startActivity(intent1);
				}
				break;
			case R.id.match_check_tv:
				// The match button follows the stadium rules, but it uses
				// EventCertificationActivity and applyType "2".
				if(matchStatus.equals("-1")||matchStatus.equals("3")){
					Intent intent1 = new Intent(context, ApplyInActivity.class);
					intent1.putExtra("fromActivity", "RoleActivity");
					startActivity(intent1);
				}else if(matchStatus.equals("0")||matchStatus.equals("2")){
					Intent intent = new Intent(context, EventCertificationActivity.class);
					intent.putExtra("update", 2);
					startActivity(intent);
				}else if(matchStatus.equals("1")){
					Intent intent = new Intent(context, VerifyResultsActivity.class);
					intent.putExtra("status", "1");
					intent.putExtra("applyType", "2");
					intent.putExtra("reason", matchReason);
					startActivity(intent);
				}else {
					Intent intent1 = new Intent(context, ApplyInActivity.class);
					intent1.putExtra("fromActivity", "RoleActivity");
					startActivity(intent1);
				}
				break;
			case R.id.coach_check_tv:
				// The coach button only shows a toast and never checks a status.
				CommonUtils.showShortToast("努力开发中",this);
				break;
		}
	}
}
