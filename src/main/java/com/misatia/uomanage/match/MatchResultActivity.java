/*
 * Shows paged match results for one event, plus a tabbed pager with one page per match passed in
 * the intent. onCreate reads the intent, builds the parallel name and id arrays, wires the views,
 * then calls refreshContent. Pull-to-refresh and load-more adjust the shared pageNumber before
 * calling refreshContent. refreshContent runs loadResults only when the network is up. loadResults
 * posts the page, sort type and event id, then either replaces resultList (page 1) or appends to
 * it. onResume reloads page 1 when a shared-preferences flag is set.
 */
package com.misatia.uomanage.match;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MatchDetailAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MdInfoBean;
import com.misatia.uomanage.bean.RealTimeResultBean;
import com.misatia.uomanage.view.viewpagerindicator.TabPageIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：比赛结果
 */
public class MatchResultActivity extends FragmentActivity {
	
	/**
	 * Shared preferences from the application object, read in onResume for the reload flag.
	 */
	private SharedPreferences prefs;
	/**
	 * 无网络布局
	 */
	private LinearLayout noNetworkLayout;
	/**
	 * 空数据布局
	 */
	private View emptyView;

	/**
	 * 赛事id
	 */
	private String eventId;
	/**
	 * 当前页
	 */
	private int pageNumber = 1;
	/**
	 * 排序类型
	 */
	private String orderType = "4";
	/**
	 * 显示比赛结果按钮
	 */
	private TextView resultsTab;
	/**
	 * 显示发布按钮
	 */
	private TextView releaseTab;
	/**
	 * 发布按钮
	 */
	private TextView publishButton;
	/** 发布布局 */
	private LinearLayout releaseLayout;
	/** 比赛结果 */
	private List<RealTimeResultBean> resultList;
	/** 比赛结果 */
	private MatchDetailAdapter resultAdapter;
	/**
	 * 比赛名称
	 */
	private String[] matchNames = {};
	/**
	 * viewPager
	 */
	private ViewPager viewPager;
	/**
	 * 比赛id
	 */
	private String[] matchIds = {};
	/**
	 * 分页指示器
	 */
	private TabPageIndicator tabIndicator;
	
	private ListView listView;
	
	private SmartRefreshLayout refreshLayout;

	private List<MdInfoBean> mdInfos;
	
	private void loadResults() {
		// The page is captured here because pageNumber may change before the callback runs, and
		// both callbacks must know which page this request was for.
		final int requestPage = pageNumber;
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNumber", pageNumber + "");
		params.put("matchId", eventId);
		params.put("ordertype", orderType);
		PostRequest request = EasyHttp.post("matchsImageDetailList.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException apiException) {
				// Rolls back a failed load-more, but only if no other action has moved the page
				// meanwhile. For example, load-more sets pageNumber to 3 and the request fails, so
				// it returns to 2. If a pull-to-refresh had already reset it to 1, 1 != 3 and the
				// value is left alone. A failed page 1 is never decremented.
				if (requestPage > 1 && pageNumber == requestPage) {
					pageNumber -= 1;
				}
				CommonUtils.showToast(MatchResultActivity.this,
						apiException.getMessage());
			}

			@Override
			public void onSuccess(String json) {
				// An empty response body is ignored with no toast and no list change.
				if (!TextUtils.isEmpty(json)) {
					// 将json字符串转换为json对象
					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						// Only status "0" is treated as success; any other status shows the
						// server's "msg" text.
						if (jsonObject.optString("status").equals("0")) { // 请求成功
							JSONObject data = null;
							try {
								data = jsonObject.getJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (data != null) {
								String pages = data.optString("list");
								// Page 1 replaces the list, and a new adapter is set whenever
								// results exist. When the result is empty, the empty view is shown
								// and any existing adapter is told the list is now empty.
								if (requestPage == 1) {
									resultList.clear();
									Type resultsListType = new TypeToken<List<RealTimeResultBean>>() {}.getType();
									List<RealTimeResultBean> lists = new Gson().fromJson(pages, resultsListType);
									resultList.addAll(lists);
									if (resultList.size() > 0) {
										resultAdapter = new MatchDetailAdapter(resultList, MatchResultActivity.this, 1);
										listView.setAdapter(resultAdapter);
										emptyView.setVisibility(View.GONE);
									} else {
										emptyView.setVisibility(View.VISIBLE);
										if (resultAdapter != null) {
											resultAdapter.notifyDataSetChanged();
										}
									}
								} else {
									// Later pages are appended to the existing list. The empty
									// view is not touched, so an empty later page leaves the
									// current rows visible.
									Type stageListType = new TypeToken<List<RealTimeResultBean>>() {}.getType();
									List<RealTimeResultBean> mlists = new Gson().fromJson(pages, stageListType);
									resultList.addAll(mlists);
									if (resultAdapter != null) {
										resultAdapter.notifyDataSetChanged();
									}
								}
							} else {
								CommonUtils.showToast(MatchResultActivity.this, jsonObject.optString("msg"));
							}
						} else {
							CommonUtils.showToast(MatchResultActivity.this, jsonObject.optString("msg"));
						}
					} else {
						CommonUtils.showToast(MatchResultActivity.this, "请求失败");
					}
				}
			}
		});
		
	}

	/**
	 * 刷新布局
	 */
	private void refreshContent() {
		// 检查网络
		if (CommonUtils.isNetworkAvailable(this)) {
			// 获取发布内容列表
			loadResults();
			// This runs right after the asynchronous request is started, not after it answers.
			noNetworkLayout.setVisibility(View.GONE);

		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			// Undoes the increment from onLoadMore when offline, e.g. 4 goes back to 3; page 1
			// stays 1.
			if (pageNumber > 1) {
				pageNumber -= 1;
			}
		}
		// The pager and its indicator are built once, on the first refresh, including when
		// there is no network.
		if (viewPager == null) {
			viewPager = (ViewPager) findViewById(R.id.pager);
			MatchPagerAdapter adapter = new MatchPagerAdapter(getSupportFragmentManager());
			viewPager.setAdapter(adapter);
			tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
			tabIndicator.setViewPager(viewPager);
		}
		
	}

	
	private void initViews() {
		((TextView) findViewById(R.id.title_txt)).setText("比赛结果");
		noNetworkLayout = (LinearLayout) findViewById(R.id.net_error_layout);
		emptyView = findViewById(R.id.empty_view);
		((TextView) findViewById(R.id.empty_text)).setText("亲，暂无发布图文");
		releaseLayout = (LinearLayout) findViewById(R.id.release_layout);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
		ClassicsFooter footer = new ClassicsFooter(this);
		footer.setPrimaryColor(0);
		ClassicsHeader header = new ClassicsHeader(this);
		header.setPrimaryColor(0);
		// Blocks touches on the list while a refresh or load-more animation runs.
		refreshLayout.setDisableContentWhenRefresh(true);
		refreshLayout.setDisableContentWhenLoading(true);
		refreshLayout.setRefreshHeader(header);
		refreshLayout.setRefreshFooter(footer);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
				// Both handlers end the header or footer animation at once, before the request is
				// sent, so the spinner never waits for the server.
				refreshHandle.finishLoadMore();
				pageNumber += 1;
				refreshContent();
			}
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshHandle) {
				refreshHandle.finishRefresh();
				// A refresh always restarts at page 1, which makes loadResults clear and replace
				// the list.
				pageNumber = 1;
				refreshContent();
			}
		});
		resultsTab = (TextView) findViewById(R.id.tabTxt1);
		releaseTab = (TextView) findViewById(R.id.tabTxt2);
		listView = (ListView) findViewById(R.id.listview);
		resultsTab.setVisibility(View.VISIBLE);
		publishButton = (TextView) findViewById(R.id.right_txt);
		publishButton.setText("发布");
		// 比赛结果按钮
		resultsTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Switches to the results list: the publish button and the release tab are shown,
				// and the release layout and this tab are hidden. The two tab listeners are mirror
				// images of each other.
				publishButton.setVisibility(View.VISIBLE);
				releaseTab.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.VISIBLE);
				releaseLayout.setVisibility(View.GONE);
				resultsTab.setVisibility(View.GONE);
			}
		});
		// 发布按钮
		releaseTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				publishButton.setVisibility(View.INVISIBLE);
				resultsTab.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				releaseLayout.setVisibility(View.VISIBLE);
				releaseTab.setVisibility(View.GONE);
			}
		});
		// 发布按钮
		publishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MatchResultActivity.this, ReleasePicAndTextActivity.class);
				// The publish screen receives the current sort type and event id under the keys
				// "releaseType" and "matchId".
				intent.putExtra("releaseType", orderType);
				intent.putExtra("matchId", eventId);
				startActivity(intent);
			}
		});
	}

	/**
	 * 返回按钮事件
	 * 
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_result);
		MyApplication.getInstance().addActivity(this);
		// 得到sharedpreferences
		prefs = MyApplication.getInstance().preferences;

		// The event id arrives under "eventsId" and is sent as "matchId" in requests.
		eventId = getIntent().getStringExtra("eventsId");
		mdInfos = (List<MdInfoBean>) getIntent().getSerializableExtra("mdInfos");
		// resultList must exist before any request is sent, because the success callback clears
		// and appends to it.
		resultList = new ArrayList<RealTimeResultBean>();
		
		// The arrays must be filled before refreshContent builds the pager, because the adapter
		// reads their length for its page count.
		if (mdInfos != null && mdInfos.size() > 0) {
			matchNames = new String[mdInfos.size()];
			matchIds = new String[mdInfos.size()];
			for (int i = 0; i < mdInfos.size(); i++) {
				matchNames[i] = mdInfos.get(i).getName();
				matchIds[i] = mdInfos.get(i).getId();
			}
		}
		
		initViews();
		
		refreshContent();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before reloading, so a single set flag causes exactly one reload.
		// This path calls loadResults directly, skipping the network check and the no-network
		// layout.
		if (prefs.getBoolean("isReleaseFresh", false)) { // 发布成功后刷新最新数据
			prefs.edit().putBoolean("isReleaseFresh", false).commit();
			this.pageNumber = 1;
			loadResults();
		}
	}
	
	/**
	 * The page count equals the number of matches; each page is a ResultFragment built from the
	 * name and id at the same index.
	 */
	class MatchPagerAdapter extends FragmentPagerAdapter {

		public MatchPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return matchNames.length;
		}

		@Override
		public Fragment getItem(int position) {
			// For positions below getCount the modulo leaves the index unchanged, e.g. 2 % 3 = 2.
			// With zero matches getCount is 0, so this is not called.
			return ResultFragment.newInstance(matchNames[position % matchNames.length], matchIds[position % matchNames.length]);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return matchNames[position % matchNames.length].toUpperCase();
		}

	}
	
}
