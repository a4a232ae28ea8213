/*
 * Shows the user's matches in one ListView that switches between two sources according to
 * tierMode. Regular matches come from TennisMatchList.do and are drawn through a Handler message.
 * Tiered matches come from queryMatchs.do and are drawn directly in the callback. pageNo,
 * statusFilter and tierMode are shared by both loaders, the refresh handlers, the status popup,
 * the tab clicks and onResume, and each of these sets them before calling the loader for the
 * current mode. A later page is requested by raising pageNo before the call and lowering it when
 * that page fails or comes back empty.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MapValueAdapter;
import com.misatia.uomanage.adapter.MatchListAdapter;
import com.misatia.uomanage.adapter.MatchListAdapter2;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MatchListBean;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.dialog.FieldOrderDialog;
import com.misatia.uomanage.match.ReleaseEventsActivity;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVTypeActivity;
import com.misatia.uomanage.tierIiv.TierIIVListActivity;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赛事运营首页（MainActivity 第一个 tab）：我的赛事列表，常规赛 / 分级赛两个 tab，可按状态筛选，可发布赛事。
 * 与 MatchListActivity 相同的接口和适配器：常规赛 TennisMatchList.do + MatchListAdapter2，
 * 分级赛 catf/server/queryMatchs.do + MatchListAdapter。
 */
public class MatchFragment extends Fragment implements OnClickListener {

	/**
	 * Set in onAttach and used for toasts, resources and adapters, so it is valid only while the
	 * fragment is attached.
	 */
	private Context context;
	private SharedPreferences prefs;
	private View rootView;
	private List<Map<String, String>> popupItems;
	private List<Map<String, String>> statusOptions;
	private FieldOrderDialog typeDialog;
	private PopupWindow filterPopup;
	private ImageView filterArrow;
	private TextView hostEventsTab;
	private TextView hierarchicalEventsTab;
	private SmartRefreshLayout refreshLayout;
	private LinearLayout noNetworkLayout;
	private LinearLayout emptyDataLayout;
	private TextView emptyStateText;

	/**
	 * Created in initViews; loadMatchList posts message 1 to it, so no regular load may start
	 * before initViews has run.
	 */
	private Handler handler = null;
	private ListView listView;
	private MatchListAdapter tierAdapter;//分级赛adapter
	private MatchListAdapter2 matchAdapter;//常规赛adapter
	/**
	 * Created once in onAttach and then kept; the adapters hold these same list objects, which is
	 * why the loaders clear and refill them instead of replacing them.
	 */
	private List<MatchListBean> matchList;
	private List<TierlIVListBean> tierList;

	/**
	 * One-based page of the current mode; both modes share it, so switching tabs resets it to 1.
	 */
	private int pageNo = 1;
	private String statusFilter = "-1";//当前状态条件值 -1=全部
	private int tierMode = 0;//0=普通比赛 1=分级比赛
	/**
	 * Starts empty, so the first pick in the popup, even "-1", always triggers a load.
	 */
	private String lastStatusFilter = "";//上次的状态筛选条件

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		prefs = MyApplication.getInstance().preferences;
		popupItems = new ArrayList<>();
		statusOptions = new ArrayList<>();
		matchList = new ArrayList<>();
		tierList = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: initViews creates the views and the Handler, initStatusOptions fills the
		// choices, showFilterPopup builds the filterPopup that onClick reads, and only then does
		// the first load start.
		rootView = inflater.inflate(R.layout.fragment_match, container, false);
		// An adapter over tierList exists before any tiered load, so the empty-data branch can
		// notify it even if no page 1 has succeeded.
		tierAdapter = new MatchListAdapter(tierList, context);
		initViews();
		initStatusOptions();
		showFilterPopup();
		checkNetworkAndLoad();
		return rootView;
	}

	private void checkNetworkAndLoad() {
		// When offline, the list is hidden and the no-network layout is shown; tapping that layout
		// runs this check again.
		if (CommonUtils.isNetworkAvailable(context)) {
			listView.setVisibility(View.VISIBLE);
			noNetworkLayout.setVisibility(View.GONE);
			if (tierMode == 1) {
				loadTierList();
			} else {
				loadMatchList();
			}
		} else {
			listView.setVisibility(View.GONE);
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 常规赛：pageIndex, status, mine=1, userId
	 */
	private void loadMatchList() {
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("pageIndex", "" + pageNo);
		paramsMap.put("status", statusFilter);
		paramsMap.put("mine", "1");
		paramsMap.put("userId", prefs.getString("id", ""));
		PostRequest request = EasyHttp.post("TennisMatchList.do");
		request.params(paramsMap);
		request.execute(new SimpleCallBack<String>() {
			@Override public void onError(com.zhouyou.http.exception.ApiException e) {
				// Rolls back only while still in regular mode, because after a tab switch pageNo
				// belongs to the other list.
				if (pageNo > 1 && tierMode == 0) {
					pageNo--;
				}
				CommonUtils.showToast(context, e.getMessage());
			}
			@Override public void onSuccess(String s) {
				// tierMode is read when the response arrives, so a reply that lands after the user
				// switched to the tiered tab is dropped here.
				if (!TextUtils.isEmpty(s) && tierMode == 0) {
					JSONObject object = null;
					try {
						object = new JSONObject(s);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (object != null) {
						if (object.optString("status").equals("0")) {
							List<MatchListBean> tpBeans = new Gson().fromJson(object.optString("data"), new TypeToken<List<MatchListBean>>() {}.getType());
							// Page 1 replaces the list and asks the Handler to rebuild the
							// adapter. Later pages append and only notify, unless no adapter
							// exists yet, for example after an empty first page.
							if (pageNo == 1) {
								matchList.clear();
								matchList.addAll(tpBeans);
								handler.sendEmptyMessage(1);
							} else {
								matchList.addAll(tpBeans);
								if (matchAdapter == null) {
									handler.sendEmptyMessage(1);
								} else {
									matchAdapter.notifyDataSetChanged();
								}
							}
						} else if (object.optString("status").equals("29")) {//空数据
							// On a later page, for example page 3, pageNo drops back to 2 and the
							// shown list is kept. On page 1 the list is cleared, and message 1
							// shows the empty layout.
							if (pageNo > 1) {
								pageNo--;
								CommonUtils.showToast(context, "没有更多数据");
								return;
							}
							matchList.clear();
							handler.sendEmptyMessage(1);
						} else {
							if (pageNo > 1) {
								pageNo--;
							}
							CommonUtils.showToast(context, object.optString("msg"));
						}
					} else {
						CommonUtils.showToast(context, "请求失败");
					}
				}
			}
		});
	}

	/**
	 * 分级赛：pageNo, status, pub_id, minor_type=-1
	 */
	private void loadTierList() {
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("pageNo", "" + pageNo);
		paramsMap.put("status", statusFilter);
		paramsMap.put("pub_id", prefs.getString("id", ""));
		paramsMap.put("minor_type", "-1");
		PostRequest request = EasyHttp.post("catf/server/queryMatchs.do");
		request.params(paramsMap);
		request.execute(new SimpleCallBack<String>() {
			@Override public void onError(com.zhouyou.http.exception.ApiException e) {
				if (pageNo > 1 && tierMode == 1) {
					pageNo--;
				}
				CommonUtils.showToast(context, e.getMessage());
			}
			@Override public void onSuccess(String s) {
				if (!TextUtils.isEmpty(s)) {
					JSONObject object1 = null;
					try {
						object1 = new JSONObject(s);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (object1 != null) {
						if (object1.optString("status").equals("0")) {
							listView.setVisibility(View.VISIBLE);
							emptyDataLayout.setVisibility(View.GONE);
							List<TierlIVListBean> tempBeans = new Gson().fromJson(object1.optString("data"), new TypeToken<List<TierlIVListBean>>() {}.getType());
							// Page 1 builds a new adapter. If TierIIVListActivity.selectedPosition
							// is above 0, the list then scrolls to that row. Refresh, the tiered
							// tab click, a filter change and onResume all reset it to -1 before a
							// tiered load.
							if (pageNo == 1) {
								tierList.clear();
								tierList.addAll(tempBeans);
								tierAdapter = new MatchListAdapter(tierList, context);
								listView.setAdapter(tierAdapter);
								if (TierIIVListActivity.selectedPosition > 0) {
									listView.setSelection(TierIIVListActivity.selectedPosition);
								}
							} else {
								tierList.addAll(tempBeans);
								tierAdapter.notifyDataSetChanged();
							}
						} else if (object1.optString("status").equals("23")) {
							if (pageNo > 1) {
								pageNo--;
							}
							CommonUtils.showToast(context, "没有更多数据");
						} else if (object1.optString("status").equals("29")) {
							tierList.clear();
							tierAdapter.notifyDataSetChanged();
							listView.setVisibility(View.GONE);
							emptyDataLayout.setVisibility(View.VISIBLE);
						} else {
							CommonUtils.showToast(context, object1.optString("msg"));
						}
					} else {
						CommonUtils.showToast(context, "请求失败");
					}
				}
			}
		});
	}

	private void initStatusOptions() {
		// Each pair is a server status value and its label; "-1" is sent as the status to request
		// all of them.
		String[][] options = {{"-1", "全部状态"}, {"1", "报名未开始"}, {"2", "报名中"}, {"3", "报名结束"}, {"4", "比赛中"}, {"5", "比赛结束"}};
		for (String[] option : options) {
			Map<String, String> map = new HashMap<>();
			map.put("key", option[0]);
			map.put("value", option[1]);
			statusOptions.add(map);
		}
	}

	private void initViews() {
		noNetworkLayout = rootView.findViewById(R.id.ll_no_network);
		emptyDataLayout = rootView.findViewById(R.id.ll_empty_data);
		emptyStateText = rootView.findViewById(R.id.tv_empty_text);
		emptyStateText.setText("还没有赛事哟~");
		noNetworkLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNetworkAndLoad();
			}
		});

		((TextView) rootView.findViewById(R.id.tv_title)).setText("我的赛事");
		TextView tvRight = rootView.findViewById(R.id.tv_right);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("发布赛事");
		tvRight.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				// A new dialog is built on each tap; the first button opens the regular-match
				// form, the second the tiered one.
				typeDialog = new FieldOrderDialog(context, "选择发布的赛事类型", "常规赛", "分级赛");
				typeDialog.setOnTV_1_ClickListener(new OnClickListener() {
					@Override public void onClick(View v) {
						typeDialog.dismiss();
						startActivity(new Intent(context, ReleaseEventsActivity.class));
					}
				});
				typeDialog.setOnTV_2_ClickListener(new OnClickListener() {
					@Override public void onClick(View v) {
						typeDialog.dismiss();
						// 不带 fromActivity，发布/修改完成后回到 MainActivity（本页）
						startActivity(new Intent(context, ReleaseTierlIVTypeActivity.class));
					}
				});
				typeDialog.show();
			}
		});

		hostEventsTab = rootView.findViewById(R.id.title_host_events);
		hostEventsTab.setOnClickListener(this);
		hierarchicalEventsTab = rootView.findViewById(R.id.title_hierarchical_events);
		hierarchicalEventsTab.setOnClickListener(this);
		filterArrow = rootView.findViewById(R.id.filter_arrow);
		filterArrow.setOnClickListener(this);
		// Regular matches are the starting tab; selectTab reads context, so this must run after
		// onAttach.
		selectTab(0);

		listView = rootView.findViewById(R.id.listView);

		refreshLayout = rootView.findViewById(R.id.refreshLayout);
		ClassicsFooter classicsFooter = new ClassicsFooter(context);
		// A primary color of 0 gives the header and footer a fully transparent background.
		classicsFooter.setPrimaryColor(0);
		ClassicsHeader classicsHeader = new ClassicsHeader(context);
		classicsHeader.setPrimaryColor(0);
		refreshLayout.setDisableContentWhenRefresh(true);
		refreshLayout.setDisableContentWhenLoading(true);
		refreshLayout.setRefreshHeader(classicsHeader);
		refreshLayout.setRefreshFooter(classicsFooter);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
				// The indicator is closed at once, before the request is sent; if the request
				// fails, the loaders roll pageNo back.
				refreshHandle.finishLoadMore();
				// Raised before the call, so after page 2 is shown this asks for page 3.
				pageNo++;
				if (tierMode == 1) {
					loadTierList();
				} else {
					loadMatchList();
				}
			}
			@Override
			public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
				// Closed at once, as with load-more; page 1 is then fetched again with the current
				// status filter.
				refreshHandle.finishRefresh();
				pageNo = 1;
				if (tierMode == 1) {
					TierIIVListActivity.selectedPosition = -1;
					loadTierList();
				} else {
					loadMatchList();
				}
			}
		});

		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				// Message 1 redraws the regular list. A non-empty list gets a new
				// MatchListAdapter2, kept so later pages can notify it; an empty list shows the
				// empty layout.
				if (msg.what == 1) {
					if (matchList.size() > 0) {
						matchAdapter = new MatchListAdapter2(matchList, context);
						listView.setAdapter(matchAdapter);
						emptyDataLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else {
						emptyDataLayout.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
			}
		};
	}

	/**
	 * 0=常规赛 1=分级赛
	 */
	private void selectTab(int mode) {
		// Only the tab's look and tierMode change here; each caller still resets the filter and
		// page and starts the load itself.
		hostEventsTab.setSelected(mode == 0);
		hostEventsTab.setTextColor(context.getResources().getColor(mode == 0 ? R.color.coloe_20ba0d : R.color.color_666666));
		hierarchicalEventsTab.setSelected(mode == 1);
		hierarchicalEventsTab.setTextColor(context.getResources().getColor(mode == 1 ? R.color.coloe_20ba0d : R.color.color_666666));
		tierMode = mode;
	}

	protected void showFilterPopup() {
		// Built once, with an adapter over popupItems. onClick empties popupItems on every tap and
		// refills it only for the filter arrow, so the popup has items only when opened from
		// there.
		final View customView = View.inflate(context, R.layout.popup_window, null);
		ListView popupList = customView.findViewById(R.id.list_view);
		popupList.setAdapter(new MapValueAdapter(popupItems));
		filterPopup = new PopupWindow(customView);
		filterPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		filterPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		filterPopup.setFocusable(true);
		filterPopup.setTouchable(true);
		filterPopup.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the popup handle every touch in its usual way.
				return false;
			}
		});
		filterPopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.xxpic));
		popupList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// statusFilter takes the picked value even when it equals lastStatusFilter; in
				// that case no load follows.
				statusFilter = popupItems.get(position).get("key");
				filterPopup.dismiss();
				// Picking the same status twice in a row does not reload: choosing "2" and then
				// "2" again loads once.
				if (lastStatusFilter.equals(statusFilter)) {
					return;
				}
				pageNo = 1;
				lastStatusFilter = statusFilter;
				if (tierMode == 1) {
					TierIIVListActivity.selectedPosition = -1;
					loadTierList();
				} else {
					loadMatchList();
				}
			}
		});
		filterPopup.setAnimationStyle(R.style.popwindow_anim_style);
	}

	@Override
	public void onClick(View v) {
		// Any tap first closes an open popup, because popupItems is about to be cleared while it
		// is showing.
		if (filterPopup.isShowing()) {
			filterPopup.dismiss();
		}
		popupItems.clear();
		switch (v.getId()) {
			case R.id.title_host_events:
				selectTab(0);
				// Switching tabs resets the filter to all and clears lastStatusFilter, so the next
				// pick always loads.
				statusFilter = "-1";
				lastStatusFilter = "";
				pageNo = 1;
				loadMatchList();
				break;
			case R.id.title_hierarchical_events:
				selectTab(1);
				statusFilter = "-1";
				lastStatusFilter = "";
				TierIIVListActivity.selectedPosition = -1;
				pageNo = 1;
				loadTierList();
				break;
			case R.id.filter_arrow:
				popupItems.addAll(statusOptions);
				filterPopup.showAsDropDown(v);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 发布/修改/下架赛事后由对应页面置位，回到本页时刷新一次
		if (prefs.getBoolean("isUpdateMatch", false)) {
			// Committed before reloading, so each flag set causes one refresh. If both flags are
			// set, the tiered block runs last: the tiered tab ends up selected, and the regular
			// reply is dropped by its tierMode check.
			prefs.edit().putBoolean("isUpdateMatch", false).commit();
			selectTab(0);
			statusFilter = "-1";
			lastStatusFilter = "";
			pageNo = 1;
			loadMatchList();
		}
		if (prefs.getBoolean("isUpdateTierMatch", false)) {
			prefs.edit().putBoolean("isUpdateTierMatch", false).commit();
			selectTab(1);
			statusFilter = "-1";
			lastStatusFilter = "";
			TierIIVListActivity.selectedPosition = -1;
			pageNo = 1;
			loadTierList();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (filterPopup != null && filterPopup.isShowing()) {
			filterPopup.dismiss();
		}
		// Dropping queued messages keeps a late regular-match reply from touching this view after
		// it has been destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
