/*
 * Shows the signed-in user's profile screen and adjusts its menu to the user's roles. On each
 * resume it checks connectivity and, if online, posts a request for the user's info. A successful
 * reply is parsed into MyInfoBean, its name and photo are saved to the shared preferences, and its
 * role ids set the header labels and decide which menu rows and divider lines are visible.
 * ButterKnife binds the views in onCreateView and sends menu taps to onViewClicked, which opens
 * the matching activity. The host must hand over the role-change listener before the view is
 * created.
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
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MyInfoBean;
import com.misatia.uomanage.coach.ClassRankingActivity;
import com.misatia.uomanage.coach.DollarsStatisticsActivity;
import com.misatia.uomanage.course.CoursePunchActivity;
import com.misatia.uomanage.mine.EditUrlActivity;
import com.misatia.uomanage.mine.FinanceActivity;
import com.misatia.uomanage.mine.MonthlyScheduledActivity;
import com.misatia.uomanage.mine.OperatingActivity;
import com.misatia.uomanage.mine.RecommendedActivity;
import com.misatia.uomanage.mine.SettingActivity;
import com.misatia.uomanage.mine.SignManageActivity;
import com.misatia.uomanage.mine.StadiumInfoActivity;
import com.misatia.uomanage.postevents.EventListActivity;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MinestadiumFragment extends Fragment {
	/**
	 * The view fields below are filled by MinestadiumFragment_ViewBinding when onCreateView calls
	 * ButterKnife.bind, and set back to null by its unbind in onDestroyView. They can only be used
	 * while the fragment has a view.
	 */
	@BindView(R.id.mine_change_role_iv)
	ImageView mineChangeRoleIv;
	@BindView(R.id.mine_setting_iv)
	ImageView mineSettingIv;
	@BindView(R.id.stadium_tip)
	TextView stadiumTip;
	@BindView(R.id.stadium_name_tv)
	TextView stadiumNameTv;
	@BindView(R.id.stadium_phone_tv)
	TextView stadiumPhoneTv;
	@BindView(R.id.stadium_title_tv)
	TextView stadiumTitleTv;
	@BindView(R.id.mine_stadium_info_tv)
	TextView mineStadiumInfoTv;
	@BindView(R.id.mine_stadium_statistics_tv)
	TextView mineStadiumStatisticsTv;
	@BindView(R.id.mine_stadium_monthly_tv)
	TextView mineStadiumMonthlyTv;
	@BindView(R.id.mine_sign_bill_tv)
	TextView mineSignBillTv;
	@BindView(R.id.mine_activity_released_tv)
	TextView mineActivityReleasedTv;
	@BindView(R.id.mine_recommended_tv)
	TextView mineRecommendedTv;
	@BindView(R.id.mine_about_us_tv)
	TextView mineAboutUsTv;
	@BindView(R.id.stadium_top_layout)
	LinearLayout stadiumTopLayout;
	@BindView(R.id.stadium_en_tip)
	TextView stadiumEnTip;
	@BindView(R.id.mine_stadium_statistics_line)
	View mineStadiumStatisticsLine;
	@BindView(R.id.mine_stadium_info_line)
	View mineStadiumInfoLine;
	@BindView(R.id.mine_stadium_financial_tv)
	TextView mineStadiumFinancialTv;
	@BindView(R.id.mine_stadium_financial_line)
	View mineStadiumFinancialLine;
	@BindView(R.id.mine_stadium_monthly_line)
	View mineStadiumMonthlyLine;
	@BindView(R.id.mine_sign_bill_line)
	View mineSignBillLine;
	@BindView(R.id.stadium_title_layout)
	LinearLayout stadiumTitleLayout;
	@BindView(R.id.mine_class_ranking_tv)
	TextView mineClassRankingTv;
	@BindView(R.id.mine_class_ranking_line)
	View mineClassRankingLine;
	@BindView(R.id.mine_dollars_statistics_tv)
	TextView mineDollarsStatisticsTv;
	@BindView(R.id.mine_dollars_statistics_line)
	View mineDollarsStatisticsLine;
	@BindView(R.id.mine_course_punch_tv)
	TextView mineCoursePunchTv;
	@BindView(R.id.mine_course_punch_line)
	View mineCoursePunchLine;

	/**
	 * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView, so each
	 * created view has exactly one binding.
	 */
	private Unbinder unbinder;
	private View rootView;
	/**
	 * The activity captured in onAttach. It is used for toasts and for the about-us intent,
	 * including inside the network callbacks.
	 */
	private Context context;
	/**
	 * The application-wide preferences where a successful info load stores the user name and photo
	 * under the keys userName and head.
	 */
	private SharedPreferences prefs;
	// 使点击次数累加

	private int clickCount = 0;

	/**
	 * Supplied by the host through setOnMineIvChangeClickListener and attached to the role-change
	 * icon only in onCreateView. If nothing was supplied by then, the icon gets a null listener.
	 */
	private View.OnClickListener changeRoleClickListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		prefs = MyApplication.getInstance().preferences;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching; the fragment manager adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_mine_stadiums, container,
				false);
		// Binding has to come before any bound field is used. Here all fields are assigned, and
		// the clickable rows are wired to onViewClicked.
		unbinder=ButterKnife.bind(this, rootView);
		// The role-change icon has no @OnClick entry, so the host's listener is attached by hand
		// here.
		mineChangeRoleIv = (ImageView) rootView
				.findViewById(R.id.mine_change_role_iv);
		mineChangeRoleIv.setOnClickListener(changeRoleClickListener);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound field and removes the click listeners. A second unbind on the same
		// binding throws, so this call pairs with the single bind in onCreateView.
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		// Runs on every resume, including a return from any activity opened by this screen, so the
		// header and role rows are refreshed each time the fragment comes back to the foreground.
		checkNetworkAndLoad();
		super.onResume();

	}

	private void loadStadiumInfo() {
		// Asynchronous POST with no parameters. The callbacks can arrive after the view has been
		// destroyed, which is why onSuccess checks getView before touching any view.
		EasyHttp.post("partner/playground/info.do")
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						// Transport and API errors only produce a toast with the exception
						// message; the screen keeps whatever it showed before.
						CommonUtils.showToast(context,
								e.getMessage());
					}

					@Override
					public void onSuccess(String result) {
						JSONObject json = null;
						// An empty or null body is dropped silently: no toast and no view change.
						if (!TextUtils.isEmpty(result)) {
							try {
								json = new JSONObject(result);
							} catch (JSONException e1) {
								// A malformed body leaves json null, so control falls through to
								// the generic failure toast below.
								e1.printStackTrace();

							}
							if (json != null) {
								// Status "0" means success. Any other value, including a missing
								// key (optString then returns an empty string), shows the server's
								// msg text instead.
								if (json.optString("status").equals("0")) {
									Gson gson = new Gson();
									MyInfoBean bean = gson.fromJson(
											json.optString("data"),
											MyInfoBean.class);
									// commit writes synchronously, so both keys are stored before
									// the views are updated. The preferences are saved even when
									// the view is already gone.
									prefs.edit()
											.putString("userName",
													bean.getUserName())
											.putString("head", bean.getPhoto())
											.commit();
									// After onDestroyView the bound fields are null, so only the
									// preferences are updated when the reply comes back late.
									if (getView() != null) {
										updateRoleViews(bean);
									}
								} else {
									Toast.makeText(context,
											json.optString("msg"),
											Toast.LENGTH_SHORT).show();
								}

							} else {
								CommonUtils.showToast(context,
										"请求失败");
							}
						}
					}
				});
	}

	private void checkNetworkAndLoad() {
		if (CommonUtils.isNetworkAvailable(getActivity())) {
			loadStadiumInfo();
		} else {
			Toast.makeText(getActivity(), "请检查网络连接",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills the header from bean and picks a layout from the role id strings. The contest layouts
	 * apply when the roles include "3" or "17" but neither "2" nor "16". Otherwise "22" wins, then
	 * "2", and anything else gets the staff layout. Example: roles {"17","2"} fail the first test
	 * because of "2", contain no "22", and so get the curator layout. Roles {"16"} fail every test
	 * and get the staff layout.
	 */
	private void updateRoleViews(MyInfoBean bean) {
		stadiumNameTv.setText(bean.getUserName());
		stadiumPhoneTv.setText(bean.getPhone());
		stadiumTitleTv.setText(bean.getPgName());
		String[] roleArray = bean.getRoleIds();
		// "3" is checked before "17", so roles {"3","17"} get the "3" layout.
		if ((Arrays.asList(roleArray).contains("3") || Arrays.asList(roleArray).contains("17"))
				&& !Arrays.asList(roleArray).contains("2") && !Arrays.asList(roleArray).contains("16")) {
			// This layout hides the venue title row and every venue, coach and activity row. The
			// financial row stays visible, without its divider.
			if (Arrays.asList(roleArray).contains("3")) {
				stadiumTip.setText("赛事");
				stadiumEnTip.setText("CONTEST");
				stadiumTitleLayout.setVisibility(View.GONE);
				mineStadiumInfoTv.setVisibility(View.GONE);
				mineStadiumInfoLine.setVisibility(View.GONE);
				mineStadiumStatisticsTv.setVisibility(View.GONE);
				mineStadiumStatisticsLine.setVisibility(View.GONE);
				mineStadiumFinancialTv.setVisibility(View.VISIBLE);
				mineStadiumFinancialLine.setVisibility(View.GONE);
				mineStadiumMonthlyTv.setVisibility(View.GONE);
				mineStadiumMonthlyLine.setVisibility(View.GONE);
				mineSignBillTv.setVisibility(View.GONE);
				mineSignBillLine.setVisibility(View.GONE);
				mineActivityReleasedTv.setVisibility(View.GONE);
				mineClassRankingTv.setVisibility(View.GONE);
				mineClassRankingLine.setVisibility(View.GONE);
				mineDollarsStatisticsTv.setVisibility(View.GONE);
				mineDollarsStatisticsLine.setVisibility(View.GONE);
			}else if (Arrays.asList(roleArray).contains("17")) {
				stadiumTip.setText("赛事");
				stadiumEnTip.setText("CONTEST");
				mineStadiumInfoTv.setVisibility(View.VISIBLE);
				mineStadiumInfoLine.setVisibility(View.GONE);
				mineStadiumStatisticsTv.setVisibility(View.GONE);
				mineStadiumStatisticsLine.setVisibility(View.GONE);
				mineStadiumFinancialTv.setVisibility(View.GONE);
				mineStadiumFinancialLine.setVisibility(View.GONE);
				mineStadiumMonthlyTv.setVisibility(View.GONE);
				mineStadiumMonthlyLine.setVisibility(View.GONE);
				mineSignBillTv.setVisibility(View.GONE);
				mineSignBillLine.setVisibility(View.GONE);
				mineActivityReleasedTv.setVisibility(View.GONE);
				mineClassRankingTv.setVisibility(View.GONE);
				mineClassRankingLine.setVisibility(View.GONE);
				mineDollarsStatisticsTv.setVisibility(View.GONE);
				mineDollarsStatisticsLine.setVisibility(View.GONE);
			}

		} else {
			// The coach layout shows class ranking, dollar statistics and course punch, and hides
			// all venue rows. Only this branch changes the course punch row, so no later call on
			// the same view hides it again.
			if (Arrays.asList(roleArray).contains("22")) {
				stadiumTip.setText("教练");
				stadiumEnTip.setText("COACH");
				mineStadiumInfoTv.setVisibility(View.GONE);
				mineStadiumInfoLine.setVisibility(View.GONE);
				mineStadiumStatisticsTv.setVisibility(View.GONE);
				mineStadiumStatisticsLine.setVisibility(View.GONE);
				mineStadiumFinancialTv.setVisibility(View.GONE);
				mineStadiumFinancialLine.setVisibility(View.GONE);
				mineStadiumMonthlyTv.setVisibility(View.GONE);
				mineStadiumMonthlyLine.setVisibility(View.GONE);
				mineSignBillTv.setVisibility(View.GONE);
				mineSignBillLine.setVisibility(View.GONE);
				mineActivityReleasedTv.setVisibility(View.GONE);
				mineClassRankingTv.setVisibility(View.VISIBLE);
				mineClassRankingLine.setVisibility(View.VISIBLE);
				mineDollarsStatisticsTv.setVisibility(View.VISIBLE);
				mineDollarsStatisticsLine.setVisibility(View.VISIBLE);
				mineCoursePunchTv.setVisibility(View.VISIBLE);
			} else {
				// The curator and staff layouts differ only in the operating-statistics row. Both
				// hide the coach rows and leave the info, financial, monthly, sign and activity
				// rows as the layout or an earlier call set them.
				if (Arrays.asList(roleArray).contains("2")) {
					stadiumTip.setText("馆长");
					stadiumEnTip.setText("CURATOR");
					mineStadiumStatisticsTv.setVisibility(View.VISIBLE);
					mineStadiumStatisticsLine.setVisibility(View.VISIBLE);
					mineClassRankingTv.setVisibility(View.GONE);
					mineClassRankingLine.setVisibility(View.GONE);
					mineDollarsStatisticsTv.setVisibility(View.GONE);
					mineDollarsStatisticsLine.setVisibility(View.GONE);
				} else {
					stadiumTip.setText("前台");
					stadiumEnTip.setText("STAFF");
					mineStadiumStatisticsTv.setVisibility(View.GONE);
					mineStadiumStatisticsLine.setVisibility(View.GONE);
					mineClassRankingTv.setVisibility(View.GONE);
					mineClassRankingLine.setVisibility(View.GONE);
					mineDollarsStatisticsTv.setVisibility(View.GONE);
					mineDollarsStatisticsLine.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * The binding class installs a debouncing click listener on each of these ids, and every
	 * listener calls this method. The method tells the views apart by id.
	 */
	@OnClick({ R.id.mine_setting_iv, R.id.stadium_top_layout,
			R.id.mine_stadium_info_tv, R.id.mine_stadium_statistics_tv,
			R.id.mine_stadium_monthly_tv, R.id.mine_sign_bill_tv,
			R.id.mine_activity_released_tv, R.id.mine_recommended_tv,
			R.id.mine_about_us_tv, R.id.mine_stadium_financial_tv,
			R.id.mine_class_ranking_tv, R.id.mine_dollars_statistics_tv, R.id.mine_course_punch_tv,
			R.id.stadium_tip })
	public void onViewClicked(View view) {
		// Temporarily disables the tapped view so that a quick second tap does not start the same
		// screen twice.
		CommonUtils.temporarilyDisableClick(view);
		// One intent is reused by every case that only needs a target class. The about-us case
		// builds its own intent because it adds an extra.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.mine_activity_released_tv:// 发赛事
			intent.setClass(getActivity(), EventListActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_about_us_tv:// 关于我们
			Intent webIntent = new Intent(context, MyWebViewActivity.class);
			webIntent.putExtra("tag", "type2");
			startActivity(webIntent);
			break;
		case R.id.mine_class_ranking_tv:// 班级排名
			intent.setClass(getActivity(), ClassRankingActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_course_punch_tv:// 课程打卡
			intent.setClass(getActivity(), CoursePunchActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_dollars_statistics_tv:
			intent.setClass(getActivity(), DollarsStatisticsActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_recommended_tv:
			intent.setClass(getActivity(), RecommendedActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_setting_iv:// 设置
			intent.setClass(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_sign_bill_tv:// 签收管理
			intent.setClass(getActivity(), SignManageActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_stadium_financial_tv:// 收益统计
			intent.setClass(getActivity(), FinanceActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_stadium_info_tv:// 基本信息
			intent.setClass(getActivity(), StadiumInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_stadium_monthly_tv:// 月排期表
			intent.setClass(getActivity(), MonthlyScheduledActivity.class);
			startActivity(intent);
			break;
		case R.id.mine_stadium_statistics_tv:// 运营分析
			intent.setClass(getActivity(), OperatingActivity.class);
			startActivity(intent);
			break;
		case R.id.stadium_tip:// 修改网址
			// Taps on the role label are counted. Taps one to five only raise clickCount from 0 to
			// 5. The sixth tap finds 5, resets the count to 0 and opens EditUrlActivity. The count
			// belongs to the fragment instance, so it survives resumes and view recreation.
			if(clickCount==5){
				clickCount=0;
				intent.setClass(getActivity(), EditUrlActivity.class);
				startActivity(intent);
			}else{
				clickCount++;
			}

			break;
		}
	}

	/**
	 * Must be called before onCreateView runs, because the listener is applied to the icon only
	 * there; a later call does not reach an existing view.
	 */
	public void setOnMineIvChangeClickListener(View.OnClickListener listener) {
		this.changeRoleClickListener = listener;
	}
}
