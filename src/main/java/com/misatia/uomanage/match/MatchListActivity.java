/*
 * Lists the signed-in user's own matches in one ListView, with two tabs: regular matches, fetched
 * by loadMatchList, and tiered matches, fetched by loadTierList. The tabs share pageNo,
 * statusFilter and tierMode, and tierMode decides which loader pull-to-refresh, load-more, the
 * status filter popup and onResume call. Regular results reach the screen through a Handler
 * message that builds the adapter and picks the list or empty view. Tiered results update the
 * views directly inside the callback. Each request's callback rolls pageNo back when a later page
 * fails, so the next load-more asks for the same page again.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.MatchListBean;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.dialog.FieldOrderDialog;
import com.misatia.uomanage.tierIiv.ReleaseTierlIVTypeActivity;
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
 * Each click on a tab, the filter arrow or the status popup resets paging and reloads the active
 * tab.
 */
public class MatchListActivity extends Activity implements OnClickListener {

	private Context context;
	private SharedPreferences prefs;
	/**
	 * Rows handed to the filter popup's adapter and read by its item click; onClick clears it on
	 * each click and fills it only for the filter arrow.
	 */
	private List<Map<String, String>> popupItems;
	/**
	 * The six status choices built once by initStatusOptions; key is the server status value and
	 * value is the label.
	 */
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
	 * Built in initViews; message 1 rebinds the regular-match list after matchList changes.
	 */
	private Handler handler = null;
	private ListView listView;//其中一个tab的里面itemListView
	private MatchListAdapter tierAdapter;//其中一个tab的里面adapter
	/**
	 * Stays null until the handler builds it, so regular load-more checks it before notifying.
	 */
	private MatchListAdapter2 matchAdapter;//其中一个tab的里面adapter
	private List<MatchListBean> matchList;
	private List<TierlIVListBean> tierList;

	/**
	 * Row to scroll to after a tiered page 1 loads; -1 means none, and only values above 0 scroll.
	 */
	public static int selectedPosition=-1;
	private int pageNo = 1;
	private String statusFilter = "-1";//当前状态条件值 -1=全部
	private int tierMode=0;//0=普通比赛 1=分级比赛

	/**
	 * Starts empty, so the first popup choice always loads, even "-1"; after that, picking the
	 * same status again is ignored.
	 */
	private String lastStatusFilter="";//上次的状态筛选条件

	/**
	 * Posts pageNo, statusFilter and the stored user id, then merges the reply into matchList.
	 */
	private void loadMatchList(){
		// Fixed at send time so a callback can tell whether pageNo has moved since. Example:
		// load-more moves pageNo from 2 to 3 and the call fails, so pageNo drops back to 2 and the
		// next load-more asks for 3 again. If a refresh has reset pageNo to 1 meanwhile, nothing
		// is rolled back.
		final int requestPage = pageNo;
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("pageIndex", "" + pageNo);
		paramsMap.put("status", statusFilter);
		paramsMap.put("mine", "1");
		paramsMap.put("userId", prefs.getString("id", ""));
		PostRequest request = EasyHttp.post("TennisMatchList.do");
		request.params(paramsMap);
		request.execute(new SimpleCallBack<String>() {
					@Override public void onError(com.zhouyou.http.exception.ApiException e) {
						// Page 1 is never rolled back, so pageNo cannot fall below 1.
						if (requestPage > 1 && pageNo == requestPage) pageNo--;
						CommonUtils.showToast(context, e.getMessage());
					}
					@Override public void onSuccess(String s) {
						List<MatchListBean> tpBeans=null;
						// An empty reply body changes nothing and shows no message.
						if (!TextUtils.isEmpty(s)) {
							JSONObject object = null;
							try {
								object = new JSONObject(s);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (object != null) {
								// Status "0" carries a JSON array of matches in data.
								if (object.optString("status").equals("0")) {
									String data = object.optString("data");
									// Page 1 is handed to the handler, which builds a new adapter
									// and picks the list or the empty view. Later pages reuse
									// matchAdapter, or go through the handler when no adapter
									// has been built yet.
									if(pageNo==1){
										// Page 1 replaces the whole list rather than appending.
										matchList.clear();
										Gson gson = new Gson();
										tpBeans = gson.fromJson(data, new TypeToken<List<MatchListBean>>() {}.getType());
										matchList.addAll(tpBeans);

										handler.sendEmptyMessage(1);
									}else{
										Gson gson = new Gson();
										tpBeans = gson.fromJson(data, new TypeToken<List<MatchListBean>>() {
										}.getType());
										matchList.addAll(tpBeans);
										if (matchAdapter != null) {
											matchAdapter.notifyDataSetChanged();
										} else {
											handler.sendEmptyMessage(1);
										}
									}
								} else if(object.optString("status").equals("29")){//空数据
									//没有数据
									matchList.clear();
									// Status "29" clears the list, and the handler then shows the
									// empty view.
									handler.sendEmptyMessage(1);
								} else if(object.optString("status").equals("23")){
									// Status "23" undoes the page step like a failed request, so
									// the list keeps what it has.
									if (requestPage > 1 && pageNo == requestPage) pageNo--;
									CommonUtils.showToast(context,object.optString("msg"));
								} else {
									CommonUtils.showToast(context, object.optString("msg"));
								}

							} else {
								// Reached when the body is not valid JSON.
								CommonUtils.showToast(context, "请求失败");
							}
						}
					}
				});
	}

	/**
	 * After onCreate, filterPopup is never null, so this takes the dismiss branch.
	 */
	private void toggleFilterPopup() {
		if (filterPopup != null) {
			filterPopup.dismiss();
		} else {
			showFilterPopup();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The order below matters: initViews must find the views and create the handler before
		// checkNetworkAndLoad can start a request whose callback uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_list);
		context = this;
		prefs = MyApplication.getInstance().preferences;
		popupItems = new ArrayList<>();
		statusOptions = new ArrayList<>();
		matchList = new ArrayList<>();
		tierList = new ArrayList<>();
		// Built early so the tiered callbacks can call notifyDataSetChanged before any tiered page
		// 1 has loaded.
		tierAdapter = new MatchListAdapter(tierList, context);
		initViews();
		initStatusOptions();
		// Creates filterPopup now without showing it; onClick and toggleFilterPopup rely on it
		// being non-null.
		showFilterPopup();
		checkNetworkAndLoad();
	}

	/**
	 * Without a network, the no-network layout replaces the list and no request is sent; tapping
	 * that layout calls this again.
	 */
	private void checkNetworkAndLoad() {
		if (CommonUtils.isNetworkAvailable(this)) {
			listView.setVisibility(View.VISIBLE);
			noNetworkLayout.setVisibility(View.GONE);
			loadMatchList();
		} else {
			listView.setVisibility(View.GONE);
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keys run from "-1" for all statuses through "1" to "5", in the order the popup lists them.
	 */
	private void initStatusOptions() {
		Map<String,String> map1=new HashMap<>();
		Map<String,String> map2=new HashMap<>();
		Map<String,String> map3=new HashMap<>();
		Map<String,String> map4=new HashMap<>();
		Map<String,String> map5=new HashMap<>();
		Map<String,String> map6=new HashMap<>();
		Map<String,String> map7=new HashMap<>();
		map1.put("value","全部状态");map1.put("key","-1");
		map2.put("value","报名未开始");map2.put("key","1");

		map3.put("value","报名中");map3.put("key","2");
		map4.put("key","3");map4.put("value","报名结束");
		map5.put("value","比赛中");map5.put("key","4");
		map6.put("value","比赛结束");map6.put("key","5");

		statusOptions.add(map1);
		statusOptions.add(map2);
		statusOptions.add(map3);
		statusOptions.add(map4);
		statusOptions.add(map5);
		statusOptions.add(map6);
	}

	private void initViews() {
		noNetworkLayout = findViewById(R.id.ll_no_network);
		emptyDataLayout = findViewById(R.id.ll_empty_data);
		emptyStateText = findViewById(R.id.tv_empty_text);
		emptyStateText.setText("还没有赛事哟~");

		noNetworkLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNetworkAndLoad();
			}
		});

		findViewById(R.id.act_back).setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		((TextView)findViewById(R.id.tv_title)).setText("我的赛事");
		StringBuilder str=new StringBuilder();
		str.append("发布赛事");

		((TextView)findViewById(R.id.tv_right)).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.tv_right)).setText(str.toString());
		((TextView)findViewById(R.id.tv_right)).setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				// Two-choice dialog: the first option opens the regular-match publish screen, and
				// the second opens the tiered one, telling it which screen it came from.
				typeDialog=new FieldOrderDialog(context,"选择发布的赛事类型","常规赛","分级赛");
				typeDialog.setOnTV_1_ClickListener(new OnClickListener() {
					@Override public void onClick(View v) {
						typeDialog.dismiss();
						Intent publishIntent = new Intent(context, ReleaseEventsActivity.class);
						context.startActivity(publishIntent);
					}
				});
				typeDialog.setOnTV_2_ClickListener(new OnClickListener() {
					@Override public void onClick(View v) {
						typeDialog.dismiss();
						Intent publishTierIntent = new Intent(context, ReleaseTierlIVTypeActivity.class);
						publishTierIntent.putExtra("fromActivity","MatchListActivity");
						startActivity(publishTierIntent);
					}
				});
				typeDialog.show();
			}
		});

		hostEventsTab = findViewById(R.id.title_host_events);
		hostEventsTab.setOnClickListener(this);
		// The regular tab starts selected, matching tierMode 0.
		hostEventsTab.setSelected(true);
		hostEventsTab.setTextColor(context.getResources().getColor(R.color.coloe_20ba0d));
		hierarchicalEventsTab = findViewById(R.id.title_hierarchical_events);
		hierarchicalEventsTab.setOnClickListener(this);
		filterArrow = findViewById(R.id.filter_arrow);
		filterArrow.setOnClickListener(this);

		listView=(ListView) findViewById(R.id.listView);

		refreshLayout = findViewById(R.id.refreshLayout);
		ClassicsFooter classicsFooter = new ClassicsFooter(this);
		classicsFooter.setPrimaryColor(0);
		ClassicsHeader classicsHeader=new ClassicsHeader(this);
		classicsHeader.setPrimaryColor(0);
		// Blocks the list while a refresh or load-more runs.
		refreshLayout.setDisableContentWhenRefresh(true);
		refreshLayout.setDisableContentWhenLoading(true);
		refreshLayout.setRefreshHeader(classicsHeader);
		refreshLayout.setRefreshFooter(classicsFooter);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull final RefreshLayout refreshHandle) {
				// Closes the footer at once, before the request returns; pageNo is stepped up
				// first and rolled back by the callback if that page fails.
				refreshHandle.finishLoadMore();
				if(tierMode==1){
					pageNo++;
					loadTierList();
				}else{//普通赛事
					pageNo++;
					loadMatchList();
				}
			}
			@Override
			public void onRefresh(@NonNull final RefreshLayout refreshHandle) {
				refreshHandle.finishRefresh();
				if(tierMode==1){
					// A tiered refresh forgets the saved scroll row so page 1 opens at the top.
					selectedPosition = -1;
					pageNo = 1;
					loadTierList();
				}else{//普通赛事
					pageNo = 1;
					loadMatchList();
				}
			}
		});

		// Runs on the main thread. Each message builds a new adapter over the whole matchList, so
		// the list starts again from its first row.
		handler=new Handler(){
			public void handleMessage(android.os.Message msg) {
				if(msg.what==1){
					if(matchList.size()>0){
						matchAdapter=new MatchListAdapter2(matchList,context);
						listView.setAdapter(matchAdapter);
						emptyDataLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else {
						emptyDataLayout.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
			};
		};
	}

	/**
	 * Tiered counterpart of loadMatchList, posting to a different endpoint with the user id as
	 * pub_id, the page as pageNo and minor_type "-1". Unlike the regular loader, it changes the
	 * views directly instead of through the handler.
	 */
	private void loadTierList(){
		final int requestPage = pageNo;
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("pageNo", "" + pageNo);
		paramsMap.put("status", statusFilter);
		paramsMap.put("pub_id", prefs.getString("id", ""));
		paramsMap.put("minor_type", "-1");
		PostRequest request = EasyHttp.post("catf/server/queryMatchs.do");
		request.params(paramsMap);
		request.execute(new SimpleCallBack<String>() {
					@Override public void onError(com.zhouyou.http.exception.ApiException e) {
						if (requestPage > 1 && pageNo == requestPage) pageNo--;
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
									// Any "0" reply shows the list, even when that page adds no
									// rows.
									listView.setVisibility(View.VISIBLE);
									emptyDataLayout.setVisibility(View.GONE);
									if(pageNo==1){
										tierList.clear();
										Gson gson = new Gson();
										List<TierlIVListBean> tempBeans = gson.fromJson(object1.optString("data"), new TypeToken<List<TierlIVListBean>>() {}.getType());
										tierList.addAll(tempBeans);
										tierAdapter=new MatchListAdapter(tierList,context);
										listView.setAdapter(tierAdapter);

										// Puts back the row held in selectedPosition after the new
										// adapter is set.
										if(selectedPosition>0){
											listView.setSelection(selectedPosition);
										}
									}else{
										Gson gson = new Gson();
										List<TierlIVListBean> tempBeans = gson.fromJson(object1.optString("data"), new TypeToken<List<TierlIVListBean>>() {}.getType());
										tierList.addAll(tempBeans);
										tierAdapter.notifyDataSetChanged();
									}
								} else if(object1.optString("status").equals("23")){
									// Here "23" also shows the "no more data" message, which the
									// regular loader does not.
									if (requestPage > 1 && pageNo == requestPage) pageNo--;
									CommonUtils.showToast(context,"没有更多数据");
								} else if(object1.optString("status").equals("29")){
									// Status "29" empties the tiered list and shows the empty
									// view.
									tierList.clear();
									tierAdapter.notifyDataSetChanged();
									listView.setVisibility(View.GONE);
									emptyDataLayout.setVisibility(View.VISIBLE);
								}else {
									CommonUtils.showToast(context, object1.optString("msg"));
								}

							} else {
								CommonUtils.showToast(context, "请求失败");
							}
						}
					}
				});
	}

	/**
	 * Builds the status popup once, from onCreate; later calls would replace filterPopup with a
	 * new window.
	 */
	protected void showFilterPopup() {
		final View customView = View.inflate(context, R.layout.popup_window, null);
		ListView listView = customView.findViewById(R.id.list_view);
		MapValueAdapter mapValueAdapter = new MapValueAdapter(popupItems);

		listView.setAdapter(mapValueAdapter);
		filterPopup = new PopupWindow(customView);
		filterPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		filterPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		filterPopup.setFocusable(true);
		filterPopup.setTouchable(true);
		filterPopup.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false hands each touch to the popup's normal handling.
				return false;
			}
		});
		filterPopup.setBackgroundDrawable(getResources().getDrawable(R.mipmap.xxpic));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a row sets the filter and closes the popup. pageNo is reset to 1 even
				// when the choice is unchanged and no reload follows.
				String selectedValue = popupItems.get(position).get("value");
				String selectedKey=popupItems.get(position).get("key");
				statusFilter=selectedKey;
				filterPopup.dismiss();
				pageNo=1;
				if(lastStatusFilter.equals(statusFilter)){
					return;
				}
				lastStatusFilter=statusFilter;

				// Reloads whichever tab is active; a tiered reload also forgets the saved scroll
				// row.
				if(tierMode==1){
					selectedPosition=-1;
					loadTierList();
				}else{
					loadMatchList();
				}
			}
		});
		filterPopup.setAnimationStyle(R.style.popwindow_anim_style);
	}

	@Override
	public void onClick(View v) {
		toggleFilterPopup();

		popupItems.clear();
		switch (v.getId()) {
			case R.id.title_host_events:
				hostEventsTab.setSelected(true);
				hostEventsTab.setTextColor(context.getResources().getColor(R.color.coloe_20ba0d));
				hierarchicalEventsTab.setSelected(false);
				hierarchicalEventsTab.setTextColor(context.getResources().getColor(R.color.color_666666));
				// Switching tabs resets both filter values to "-1", so the popup's "all statuses"
				// choice is then treated as unchanged.
				statusFilter="-1";
				lastStatusFilter="-1";
				tierMode=0;//普通比赛
				pageNo = 1;
				loadMatchList();
				break;
			case R.id.title_hierarchical_events:
				hostEventsTab.setSelected(false);
				hostEventsTab.setTextColor(context.getResources().getColor(R.color.color_666666));
				hierarchicalEventsTab.setSelected(true);
				hierarchicalEventsTab.setTextColor(context.getResources().getColor(R.color.coloe_20ba0d));
				statusFilter="-1";
				lastStatusFilter="-1";
				tierMode=1;//分级赛
				selectedPosition = -1;
				pageNo = 1;
				loadTierList();
				break;
			case R.id.filter_arrow:
				// Fills the popup rows only here, so its rows are the status options only when it
				// is opened from the arrow.
				popupItems.addAll(statusOptions);
				if (filterPopup.isShowing()) {
					filterPopup.dismiss();
				} else {
					filterPopup.showAsDropDown(v);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending rebind so the handler cannot touch the views after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A true flag means the regular list must be reloaded. It is cleared with a synchronous
		// commit before reloading, so it triggers only once.
		boolean isUpdateMatch = prefs.getBoolean("isUpdateMatch", false);//"普通赛事"
		LogUtils.debugWithTag("TAG","isUpdateMatch======"+isUpdateMatch);
		if(isUpdateMatch){
			prefs.edit().putBoolean("isUpdateMatch", false).commit();

			hostEventsTab.setSelected(true);
			hostEventsTab.setTextColor(context.getResources().getColor(R.color.coloe_20ba0d));
			hierarchicalEventsTab.setSelected(false);
			hierarchicalEventsTab.setTextColor(context.getResources().getColor(R.color.color_666666));
			statusFilter="-1";
			lastStatusFilter="-1";
			tierMode=0;//普通比赛
			pageNo = 1;
			loadMatchList();
		}

		// Checked after the regular flag. If both are set, both reloads start and the tiered tab
		// ends up selected with tierMode 1.
		boolean isUpdateTierMatch = prefs.getBoolean("isUpdateTierMatch", false);//"分级赛事"
		LogUtils.debugWithTag("TAG","isUpdateTierMatch======"+isUpdateTierMatch);
		if(isUpdateTierMatch){
			prefs.edit().putBoolean("isUpdateTierMatch", false).commit();

			hostEventsTab.setSelected(false);
			hostEventsTab.setTextColor(context.getResources().getColor(R.color.color_666666));
			hierarchicalEventsTab.setSelected(true);
			hierarchicalEventsTab.setTextColor(context.getResources().getColor(R.color.coloe_20ba0d));
			statusFilter="-1";
			lastStatusFilter="-1";
			tierMode=1;//分级赛
			selectedPosition = -1;
			pageNo = 1;
			loadTierList();
		}
	}
}
