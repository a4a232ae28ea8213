/*
 * Shows the current user's settlement orders as a paged list under two tabs, merged (type "1") and
 * unmerged (type "2"), loaded by POST from mergeOrderList.do. onCreateView finds the views,
 * attaches listeners and makes a first call to loadIfConnected, which either shows the network
 * error layout or calls requestOrderList. Tab clicks, pull-to-refresh and load-more all set the
 * shared fields pageNumber and mergeType before loading, and the response callback reads those
 * fields when the response arrives, not when the request was sent. A page-1 response refills the
 * tab's list and posts a message to the handler, which installs a new adapter, while later pages
 * append rows and notify the adapter already in place. Unmerged responses also carry a total
 * amount, shown in the summary bar.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.NoSettlementAdapter;
import com.misatia.uomanage.adapter.SettlementAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.NoSettlementBean;
import com.misatia.uomanage.bean.SettlementBean;
import com.misatia.uomanage.finance.DailyReportActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceFragment extends Fragment {
    private Context context;
    private SharedPreferences preferences;
    private View rootView;

    private LinearLayout networkErrorLayout;//网络异常布局
    private LinearLayout noOrderLayout;//无订单

    private LinearLayout mergedTab;//合并
    private TextView mergedTabText;
    private View mergedTabIndicator;

    private LinearLayout unmergedTab;//未合并
    private TextView unmergedTabText;
    private View unmergedTabIndicator;

    private LinearLayout summaryLayout;//合计
    private TextView summaryText;//合计金额

    private LinearLayout summaryBar;

    private ListView listView;

    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page sent to the server: 1 means the response replaces the list, and any higher
     * value means it is appended. Load-more raises it, onError lowers it again, and tab switches
     * and refresh reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * Holds "1" for the merged tab or "2" for the unmerged tab; it is sent as the request type and
     * picks the parsing branch in onSuccess. It starts at "1", so the first load fills the merged
     * tab.
     */
    private String mergeType = "1";

    /**
     * Created once in onAttach and then cleared and refilled in place, so an adapter built on it
     * keeps seeing the current rows.
     */
    private List<SettlementBean> settlementList;

    private List<NoSettlementBean> noSettlementList;
    private NoSettlementAdapter noSettlementAdapter;

    private SettlementAdapter settlementAdapter;

    /**
     * Its message 1 installs a new SettlementAdapter and message 2 a new NoSettlementAdapter, each
     * built on the matching list.
     */
    private Handler handler;

    /**
     * Total from the last unmerged response, shown in summaryText.
     */
    private String sumAmount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity serves as the Context for adapters, toasts, the refresh header and
        // footer, and the report Intent.
        this.context = activity;
        MyApplication app = MyApplication.getInstance();
        // The saved "id" entry in these preferences is sent as userId with every request.
        preferences = app.preferences;

        // The lists are made here, before onCreateView, so they exist by the time any response or
        // adapter uses them.
        noSettlementList = new ArrayList<>();
        settlementList = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_finance, container, false);

        // initViews must run first: it assigns the fields and the handler that initListeners and
        // the first load depend on.
        initViews();
        initListeners();

        loadIfConnected();

        return rootView;
    }

    /**
     * Only checks connectivity; pageNumber and mergeType are left as the caller set them, and
     * while offline no request is sent.
     */
    private void loadIfConnected() {
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            networkErrorLayout.setVisibility(View.GONE);

            requestOrderList();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化View
     */
    private void initViews() {
        TextView title_middle = (TextView) rootView.findViewById(R.id.title_middle);
        title_middle.setText("财务结算");

        TextView title_right = (TextView) rootView.findViewById(R.id.title_right);
        title_right.setText("经营统计");
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand title text opens DailyReportActivity.
                Intent intent = new Intent(context, DailyReportActivity.class);
                startActivity(intent);
            }
        });

        networkErrorLayout = (LinearLayout)rootView.findViewById(R.id.networkErrorLayout);
        noOrderLayout = (LinearLayout)rootView.findViewById(R.id.noOrderLayout);
        TextView noOrderText = (TextView)rootView.findViewById(R.id.noOrderText);
        noOrderText.setText("亲，暂无订单");

        mergedTab = (LinearLayout) rootView.findViewById(R.id.mergedTab);
        mergedTabText = (TextView) rootView.findViewById(R.id.mergedTabText);
        mergedTabIndicator = rootView.findViewById(R.id.mergedTabIndicator);
        mergedTabText.setText("已合并");

        unmergedTab = (LinearLayout) rootView.findViewById(R.id.unmergedTab);
        unmergedTabText = (TextView) rootView.findViewById(R.id.unmergedTabText);
        unmergedTabIndicator = rootView.findViewById(R.id.unmergedTabIndicator);
        unmergedTabText.setText("未合并");

        summaryLayout = (LinearLayout) rootView.findViewById(R.id.summaryLayout);
        summaryText = (TextView) rootView.findViewById(R.id.summaryText);
        summaryBar = (LinearLayout) rootView.findViewById(R.id.summaryBar);

        listView = (ListView) rootView.findViewById(R.id.listView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        // Created on the main thread in onCreateView, so it handles messages there and the
        // adapters are set on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // A new adapter is set for each page-1 load, which also brings the list
                        // back to the top.
                        settlementAdapter = new SettlementAdapter(settlementList, context);
                        listView.setAdapter(settlementAdapter);
                        break;
                    case 2:
                        noSettlementAdapter = new NoSettlementAdapter(noSettlementList, context);
                        listView.setAdapter(noSettlementAdapter);
                        break;
                }
            }
        };
    }

    /**
     * 初始化Listener
     */
    private void initListeners() {
        mergedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen tab gets orange text and a visible indicator, and the other tab gets
                // grey text and a hidden one.
                mergedTabText.setTextColor(Color.parseColor("#ff6809"));
                mergedTabIndicator.setVisibility(View.VISIBLE);

                unmergedTabText.setTextColor(Color.parseColor("#666666"));
                unmergedTabIndicator.setVisibility(View.GONE);

                // Going back to page 1 makes the response replace the rows with those of the
                // chosen tab instead of adding to them.
                pageNumber = 1;
                mergeType = "1";

                loadIfConnected();
            }
        });

        unmergedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mergedTabText.setTextColor(Color.parseColor("#666666"));
                mergedTabIndicator.setVisibility(View.GONE);

                unmergedTabText.setTextColor(Color.parseColor("#ff6809"));
                unmergedTabIndicator.setVisibility(View.VISIBLE);

                pageNumber = 1;
                mergeType = "2";

                loadIfConnected();
            }
        });

        ClassicsFooter footer = new ClassicsFooter(context);
        // A colour value of 0 gives a fully transparent background for the footer and, below, the
        // header.
        footer.setPrimaryColor(0);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(0);

        // The list takes no touches while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The load indicator is closed at once, before the request finishes, so the
                // gesture does not wait for the network.
                refreshHandle.finishLoadMore();

                // The page counter is raised only when a request will be sent and a first page is
                // already shown; otherwise the current page is requested again.
                if (CommonUtils.isNetworkAvailable(getActivity()) && listView.getAdapter() != null) {
                    // For example, with page 2 on screen load-more sends page 3; if that request
                    // fails, onError sets the counter back to 2.
                    pageNumber++;
                }
                loadIfConnected();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();

                // Pull-to-refresh always reloads the current tab from page 1.
                pageNumber = 1;
                loadIfConnected();
            }
        });
    }

    //请求订单数据
    private void requestOrderList() {
        // The parameters go out as strings: userId falls back to an empty string when no id is
        // stored, and pageNumber is sent as its decimal text.
        Map<String, String> map = new HashMap<>();
        map.put("type", mergeType);
        map.put("userId", preferences.getString("id", ""));
        map.put("orderType", "14");
        map.put("pageNumber", pageNumber + "");
        EasyHttp.post("mergeOrderList.do")
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again; page 1 stays at 1. Example: page 3 fails, the counter goes
                        // back to 2 and a toast shows the error message.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        CommonUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty response body leaves the screen unchanged and shows no message.
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // Status "0" means orders were returned, so the empty-order layout
                                // is hidden.
                                if (jsonObject.optString("status").equals("0")) {
                                    noOrderLayout.setVisibility(View.GONE);

                                    if (mergeType != null && mergeType.equals("1")) {
                                        // The merged tab has no total, so the summary views are
                                        // hidden and the text is cleared.
                                        summaryLayout.setVisibility(View.GONE);
                                        summaryBar.setVisibility(View.GONE);
                                        summaryText.setText("");

                                        String data = jsonObject.optString("data");
                                        // Only page 1 creates the adapter through the handler;
                                        // later pages expect settlementAdapter to exist already
                                        // from an earlier page-1 load.
                                        if (pageNumber == 1) {
                                            settlementList.clear();
                                            // Gson reads the "data" string as a JSON array of
                                            // SettlementBean.
                                            List<SettlementBean> settlementBeanList = new Gson().fromJson(data, new TypeToken<List<SettlementBean>>() {
                                            }.getType());
                                            settlementList.addAll(settlementBeanList);
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            List<SettlementBean> settlementBeanList = new Gson().fromJson(data, new TypeToken<List<SettlementBean>>() {
                                            }.getType());
                                            settlementList.addAll(settlementBeanList);
                                            settlementAdapter.notifyDataSetChanged();
                                        }
                                    } else {

                                        // For the unmerged tab "data" is an object that holds
                                        // sumAmount and an "orders" array; if it is not an object,
                                        // nothing on screen changes.
                                        JSONObject jsonObjectData = null;
                                        try {
                                            jsonObjectData = jsonObject.getJSONObject("data");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        if (jsonObjectData != null) {
                                            sumAmount = jsonObjectData.optString("sumAmount");
                                            summaryLayout.setVisibility(View.VISIBLE);
                                            summaryBar.setVisibility(View.VISIBLE);
                                            // An empty sumAmount leaves the earlier summary text
                                            // in place.
                                            if (sumAmount != null && !"".equals(sumAmount)) {
                                                summaryText.setText("¥ " + sumAmount);
                                            }

                                            String data = jsonObjectData.optString("orders");
                                            // Same replace-or-append rule as the merged branch,
                                            // but using message 2 and noSettlementAdapter.
                                            if (pageNumber == 1) {
                                                noSettlementList.clear();
                                                List<NoSettlementBean> noSettlementBeanList = new Gson().fromJson(data, new TypeToken<List<NoSettlementBean>>() {
                                                }.getType());
                                                noSettlementList.addAll(noSettlementBeanList);
                                                handler.sendEmptyMessage(2);
                                            } else {
                                                List<NoSettlementBean> noSettlementBeanList = new Gson().fromJson(data, new TypeToken<List<NoSettlementBean>>() {
                                                }.getType());
                                                noSettlementList.addAll(noSettlementBeanList);
                                                noSettlementAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } else if (jsonObject.optString("status").equals("29")) {
                                    // On page 1 the current tab's list is emptied, its adapter is
                                    // set again and the empty-order layout is shown. A later page
                                    // with no orders leaves the loaded rows in place.
                                    if (pageNumber == 1) {
                                        if (mergeType != null && mergeType.equals("1")) {
                                            settlementList.clear();
                                            // The adapter can still be null here when this tab has
                                            // not yet had a successful page-1 response.
                                            if (settlementAdapter != null) {
                                                settlementAdapter.notifyDataSetChanged();
                                            }
                                            // A fresh adapter is installed around the emptied
                                            // list, so the list view shows no rows under the
                                            // empty-order layout.
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            noSettlementList.clear();
                                            if (noSettlementAdapter != null) {
                                                noSettlementAdapter.notifyDataSetChanged();
                                            }
                                            handler.sendEmptyMessage(2);
                                        }
                                        noOrderLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (jsonObject.optString("status").equals("23")) {
                                    // Status "23" and any other status both show the server's msg
                                    // text as a toast and keep the list as it is.
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                                } else {
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                                }
                            } else {
                                // When the body cannot be parsed as JSON, a fixed failure toast is
                                // shown.
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Only calls super; coming back to this screen does not reload the list.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
