/*
 * Fetches and shows the ranking for one match. onAttach takes the context and shared preferences
 * and empties both result lists, onCreate reads matchId back from the arguments, and onCreateView
 * binds the views and then, only when the network is up, posts the match id and the stored user id
 * to getMdRank.do. The callback fills the ListView from data.list and fills a top panel from the
 * first one or two entries of data.mine. It shows the team result button only when data.mrType is
 * "2", and that button opens TeamResultActivity with matchId under the key "mdid".
 */
package com.misatia.uomanage.match;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MatchResultAdapter;
import com.misatia.uomanage.adapter.MatchResultGroupAdapter;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MatchResultListBean;
import com.misatia.uomanage.view.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultFragment extends Fragment {

	/**
	 * Both context and prefs are set in onAttach. context is the host activity and is used for
	 * toasts, adapters and image loading.
	 */
	private Context context;
	private SharedPreferences prefs;

	private View rootView;

	private String matchId;

	/**
	 * Each response builds only one of these two adapters, chosen by whether the first ranked
	 * entry carries a non-empty group list.
	 */
	private MatchResultAdapter adapter;
	private MatchResultGroupAdapter groupAdapter;
	/**
	 * Each successful parse replaces these lists outright. The empty lists created in onAttach
	 * only keep them non-null until then.
	 */
	private List<MatchResultListBean> results;
	private List<MatchResultListBean> mineResults;

	private ListView listView;
	private RelativeLayout topLayout;
	private RelativeLayout secondLayout;
	private LinearLayout myLayout;
	private TextView rankText;
	private ImageView rankIcon;
	private CircleImageView firstAvatar;
	private TextView firstName;
	private TextView firstScore;
	private CircleImageView secondAvatar;
	private TextView secondName;
	private TextView secondScore;
	private LinearLayout emptyView;
	private TextView teamResultButton;

	/**
	 * initViews must run after rootView is inflated, because every lookup goes through it. The
	 * request callback writes to these views, so onCreateView calls loadData only after this.
	 */
	private void initViews() {
		emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
		listView = (ListView) rootView.findViewById(R.id.listView);
		topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
		secondLayout = (RelativeLayout) rootView.findViewById(R.id.second_layout);
		myLayout = (LinearLayout) rootView.findViewById(R.id.my_layout);
		rankText = (TextView) rootView.findViewById(R.id.rank_text);
		rankIcon = (ImageView) rootView.findViewById(R.id.rank_icon);
		firstAvatar = (CircleImageView) rootView.findViewById(R.id.first_avatar);
		firstName = (TextView) rootView.findViewById(R.id.first_name);
		firstScore = (TextView) rootView.findViewById(R.id.first_score);
		secondAvatar = (CircleImageView) rootView.findViewById(R.id.second_avatar);
		secondName = (TextView) rootView.findViewById(R.id.second_name);
		secondScore = (TextView) rootView.findViewById(R.id.second_score);
		teamResultButton = (TextView) rootView.findViewById(R.id.team_result_button);

		teamResultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ResultFragment.this.getActivity(), TeamResultActivity.class);
				// matchId is read when the button is clicked, so the button sends the value that
				// onCreate restored from the arguments.
				intent.putExtra("mdid", matchId);
				startActivity(intent);
			}
		});
	}

	/**
	 * matchId goes both into the field and into the arguments Bundle. The field alone is lost when
	 * the system recreates the fragment through its no-argument constructor, and onCreate then
	 * reads the id back from the arguments.
	 */
	public static ResultFragment newInstance(String maType, String matchId) {
		ResultFragment fragment = new ResultFragment();
		fragment.matchId = matchId;
		Bundle args = new Bundle();
		args.putString("matchId", matchId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Posts mcdId and weuserId. A failed call only shows the exception message as a toast, and a
	 * successful one only updates the views and the two list fields.
	 */
	private void requestMatchRank() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mcdId", matchId);

		// An absent or empty stored id is sent as "0". For example, preferences with no "id" entry
		// return the default "" and produce weuserId=0.
		String uId = prefs.getString("id", "");
		if (uId == null || "".equals(uId))
			params.put("weuserId", "0");
		else
			params.put("weuserId", uId);
		PostRequest request = EasyHttp.post("getMdRank.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				CommonUtils.showToast(context, e.getMessage());
			}

			@Override
			public void onSuccess(String s) {
				if (!TextUtils.isEmpty(s)) {
					// A body that isn't valid JSON leaves jsonObject null, which leads to the
					// generic failure toast below. An empty body is ignored and shows no message.
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(s);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						String status = jsonObject.optString("status");
						// Only status "0" counts as success. Any other status shows the server's
						// msg field as a toast.
						if (status.equals("0")) {
							JSONObject data = jsonObject.optJSONObject("data");
							// optString returns an empty string, not null, for a missing key. So a
							// response without mrType hides the team result button.
							String mrType = data.optString("mrType");
							if(mrType != null && "2".equals(mrType)){
								teamResultButton.setVisibility(View.VISIBLE);
							}else{
								teamResultButton.setVisibility(View.GONE);
							}

							// A missing list key yields "", which leaves the ListView and
							// emptyView untouched. A list of "[]" parses to an empty list and
							// shows emptyView.
							String resultList = data.optString("list");
							if (resultList != null && !"".equals(resultList)) {
								results = new Gson().fromJson(resultList, new TypeToken<List<MatchResultListBean>>() {
								}.getType());
								if (results != null && results.size() > 0) {
									emptyView.setVisibility(View.GONE);

									// The adapter choice looks only at the first entry. If that
									// entry has any group entries, the whole list goes to
									// MatchResultGroupAdapter; otherwise it goes to
									// MatchResultAdapter.
									if(results.get(0).getGroup() != null && results.get(0).getGroup().size() > 0){
										groupAdapter = new MatchResultGroupAdapter(context, results);
										listView.setAdapter(groupAdapter);
									}else{
										adapter = new MatchResultAdapter(context, results);
										listView.setAdapter(adapter);
									}
								} else {
									emptyView.setVisibility(View.VISIBLE);
								}
							}

							String myResultList = data.optString("mine");
							if (myResultList != null && !"".equals(myResultList)) {
								mineResults = new Gson().fromJson(myResultList, new TypeToken<List<MatchResultListBean>>() {
								}.getType());
								// The panel shows at most two entries. Two or more fill both
								// slots: three entries, for example, show entries 0 and 1 and
								// leave the third unused. Exactly one entry hides secondLayout.
								if (mineResults != null && mineResults.size() > 0) {
									// 前2名单独展示
									if (mineResults.size() > 1) {
										topLayout.setVisibility(View.VISIBLE);
										myLayout.setVisibility(View.VISIBLE);
										secondLayout.setVisibility(View.VISIBLE);
										// 第一名
										if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("冠军")) {
											// Three fixed rank strings map to the ranking_first,
											// ranking_second and ranking_thirdly icons. Any other
											// rank, null included, hides the icon and shows the
											// rank as text.
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_first);
										} else if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("亚军")) {
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_second);
										} else if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("季军")) {
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_thirdly);
										} else {
											rankIcon.setVisibility(View.GONE);
											rankText.setVisibility(View.VISIBLE);
											rankText.setText(mineResults.get(0).getRank());
										}
										// The avatar URL is apiBaseUrl with the entry's photo path
										// appended directly, with no separator added. teampic is
										// the placeholder drawable.
										ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + mineResults.get(0).getPhoto(),
												firstAvatar, R.drawable.teampic);
										firstName.setText(mineResults.get(0).getName());
										firstScore.setText(mineResults.get(0).getScore());

										// 第二名
										ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + mineResults.get(1).getPhoto(),
												secondAvatar, R.drawable.teampic);
										secondName.setText(mineResults.get(1).getName());
										secondScore.setText(mineResults.get(1).getScore());
									} else if (mineResults.size() > 0) {
										// With exactly one entry only the first slot is filled,
										// using the same rank-to-icon mapping as the two-entry
										// branch.
										topLayout.setVisibility(View.VISIBLE);
										myLayout.setVisibility(View.VISIBLE);
										secondLayout.setVisibility(View.GONE);
										// 第一名
										if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("冠军")) {
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_first);
										} else if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("亚军")) {
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_second);
										} else if (mineResults.get(0).getRank() != null && mineResults.get(0).getRank().equals("季军")) {
											rankIcon.setVisibility(View.VISIBLE);
											rankText.setVisibility(View.GONE);
											rankIcon.setBackgroundResource(R.drawable.ranking_thirdly);
										} else {
											rankIcon.setVisibility(View.GONE);
											rankText.setVisibility(View.VISIBLE);
											rankText.setText(mineResults.get(0).getRank());
										}
										ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + mineResults.get(0).getPhoto(),
												firstAvatar, R.drawable.teampic);
										firstName.setText(mineResults.get(0).getName());
										firstScore.setText(mineResults.get(0).getScore());
									} else {
										topLayout.setVisibility(View.GONE);
										myLayout.setVisibility(View.GONE);
									}
								}
							}
						} else {
							String msg = jsonObject.optString("msg");
							CommonUtils.showToast(context, msg);
						}
					} else {
						CommonUtils.showToast(context, "请求失败");
					}
				}
			}
		});
	}

	private void loadData() {
		// Without a network no request is made and no message is shown, so the views keep their
		// layout defaults.
		if (CommonUtils.isNetworkAvailable(activity)) {
			requestMatchRank();
		}
	}

	private Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreate and onCreateView, so context, activity and prefs are ready
		// by the time loadData sends the request.
		this.context = activity;
		this.activity = activity;
		prefs = MyApplication.getInstance().preferences;

		results = new ArrayList<>();
		mineResults = new ArrayList<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads matchId back from the arguments that newInstance wrote, which also covers a
		// fragment recreated by the system.
		if (getArguments() != null) {
			matchId = getArguments().getString("matchId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_result, container, false);
		initViews();

		loadData();
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
