/*
 * Shows the signed-in user's orders one page at a time, filtered by a pay-status tab and by the
 * role saved in shared preferences. onCreate reads the first filter from the launching intent,
 * highlights the matching tab and calls refreshData. refreshData checks the network, then calls
 * loadOrders and, for the 场馆运营 role, loadPendingMergeCount. A page-1 response replaces orderList
 * and hands off to the handler, which rebuilds the adapter or shows the empty view; later pages
 * append and notify the adapter. pageNumber and payStatusFilter are shared state: tabs,
 * pull-to-refresh and new intents reset the page to 1, load-more increments it, and failed or
 * empty loads step it back.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.OrderListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.OrderBean;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order list page with pay-status tabs and paging.
 */
public class OrderListActivity extends Activity {

    private LinearLayout noNetworkLayout, noDataLayout;
    private TextView noDataTip;
    private ImageView noDataIcon;

    private TextView refundBtn;
    private TextView refundBadgeTv;
    private TextView titleTv;
    private ImageView backIv;

    private LinearLayout tabAll, tabUnpaid, tabPaid, tabRefunding, tabCompleted;
    private View indicatorAll, indicatorUnpaid, indicatorPaid, indicatorRefunding, indicatorCompleted;
    private TextView textAll, textUnpaid, textPaid, textRefunding, textCompleted;

    private ListView orderListView;
    private SmartRefreshLayout refreshLayout;

    /**
     * One-based page sent to the server. When a load fails or comes back empty past page 1, it is
     * decremented so the next load-more asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * Backing list of the adapter. Later pages are appended here, then notifyDataSetChanged, so
     * the adapter must have been built over this same list.
     */
    private List<OrderBean> orderList;
    private OrderListAdapter adapter;
    /**
     * Sent as payStatus. The tab listeners set "" for all, "1" unpaid, "3" paid, "5" completed and
     * "7" refunding.
     */
    private String payStatusFilter = "0";

    private SharedPreferences prefs;
    /**
     * Created in initViews; a message with what 1 redraws the list after a page-1 load.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtils.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_order_list);
        prefs = MyApplication.getInstance().preferences;
        orderList = new ArrayList<>();
        // The launching intent must carry an orderStatus extra, because the value is dereferenced
        // by equals below.
        payStatusFilter = getIntent().getStringExtra("orderStatus");
        // initViews must run first: bindListeners attaches to the views it finds, and
        // refreshData's callbacks use the handler it creates.
        initViews();
        bindListeners();
        // Highlight the correct tab based on the incoming payStatus value
        if (payStatusFilter.equals("")) {
            selectTab(1);
        } else if (payStatusFilter.equals("1")) {
            selectTab(2);
        } else if (payStatusFilter.equals("3")) {
            selectTab(3);
        } else if (payStatusFilter.equals("5")) {
            selectTab(5);
        } else {
            // Any other value still reaches the server unchanged; only the highlight falls back to
            // the first tab. For example, "7" requests payStatus 7 but shows the first tab.
            selectTab(1);
        }
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the Android back key; it finishes the screen and consumes the event.
        if (i == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the first page with the current filter; the new intent's extras are not read.
        pageNumber = 1;
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the user id to NotAuditMergeOrderNum.do. On status "0" the returned count is shown on
     * the refund badge, and the badge is hidden when the count is "0". Other statuses leave the
     * badge unchanged, an unparsable body shows a failure toast, and an empty body does nothing.
     */
    private void loadPendingMergeCount() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", prefs.getString("id", ""));
        PostRequest request = EasyHttp.post("NotAuditMergeOrderNum.do");
        request.params(hashMap);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
                CommonUtils.showToast(OrderListActivity.this, apiException.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jSONObject != null) {
                        if (jSONObject.optString("status").equals("0")) {
                            String optString = jSONObject.optString("data");
                            if ("0".equals(optString)) {
                                refundBadgeTv.setVisibility(View.GONE);
                            } else {
                                refundBadgeTv.setVisibility(View.VISIBLE);
                                refundBadgeTv.setText(optString);
                            }
                        }
                    } else {
                        CommonUtils.showToast(OrderListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void loadOrders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // orderType is "5" for the 赛事运营 role and "14" for 场馆运营; for any other role it is omitted.
        if ("赛事运营".equals(prefs.getString("selectRolesType", ""))) {
            hashMap.put("orderType", "5");
        } else if ("场馆运营".equals(prefs.getString("selectRolesType", ""))) {
            hashMap.put("orderType", "14");
        }
        hashMap.put("payStatus", payStatusFilter);
        hashMap.put("pageNumber", "" + pageNumber);
        hashMap.put("userId", prefs.getString("id", ""));
        // The filter and page are captured so the callback can tell whether it is still current.
        // For example, if the user switches from tab "1" to "3" while page 1 of "1" is loading,
        // that response carries requestStatus "1", which differs from "3", so it is ignored.
        final String requestStatus = payStatusFilter;
        final int requestPage = pageNumber;
        PostRequest request = EasyHttp.post("pnFieldOrderList.do");
        request.params(hashMap);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
                // The page is rolled back only if the failed request is still current and past
                // page 1. For example, a failed page 3 sets pageNumber back to 2.
                if (requestStatus.equals(payStatusFilter) && requestPage == pageNumber && pageNumber > 1) {
                    OrderListActivity.this.pageNumber--;
                }
                CommonUtils.showToast(OrderListActivity.this, apiException.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                // A stale response is dropped without touching the list or the page number.
                if (!requestStatus.equals(payStatusFilter) || requestPage != pageNumber) {
                    return;
                }
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jSONObject != null) {
                        if (jSONObject.optString("status").equals("0")) {
                            String optString = jSONObject.optString("data");
                            // Page 1 replaces the list and lets the handler create a fresh
                            // adapter. Later pages only append, which relies on an adapter already
                            // built over orderList.
                            if (OrderListActivity.this.pageNumber == 1) {
                                OrderListActivity.this.orderList.clear();
                                List list = (List) new Gson().fromJson(optString, new TypeToken<List<OrderBean>>() {
                                }.getType());
                                OrderListActivity.this.orderList.addAll(list);
                                OrderListActivity.this.handler.sendEmptyMessage(1);
                            } else {
                                List list2 = (List) new Gson().fromJson(optString, new TypeToken<List<OrderBean>>() {
                                }.getType());
                                OrderListActivity.this.orderList.addAll(list2);
                                // The adapter is still null if page 1 came back empty, because the
                                // handler creates it only for a non-empty list.
                                if (OrderListActivity.this.adapter != null) {
                                    OrderListActivity.this.adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (jSONObject.optString("status").equals("29")) {
                            // No further data – reached end of list
                            if (OrderListActivity.this.pageNumber == 1) {
                                OrderListActivity.this.orderList.clear();
                                OrderListActivity.this.handler.sendEmptyMessage(1);
                            } else {
                                // Undoes load-more's increment, so the user stays on the last page
                                // that had data.
                                OrderListActivity.this.pageNumber--;
                                CommonUtils.showToast(OrderListActivity.this, "没有更多数据了");
                                if (OrderListActivity.this.adapter != null) {
                                    OrderListActivity.this.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // For any other status the increment is undone and the server's msg
                            // text is shown.
                            if (OrderListActivity.this.pageNumber > 1) {
                                OrderListActivity.this.pageNumber--;
                            }
                            CommonUtils.showToast(OrderListActivity.this, jSONObject.optString("msg"));
                        }
                    } else {
                        // The body was not valid JSON; the increment is undone just as for a
                        // server error.
                        if (OrderListActivity.this.pageNumber > 1) {
                            OrderListActivity.this.pageNumber--;
                        }
                        CommonUtils.showToast(OrderListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void bindListeners() {
        refundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderListActivity.this, ChargeBackListActivity.class);
                OrderListActivity.this.startActivity(intent);
            }
        });
        // Both indicators are closed at once rather than when the response arrives. Result
        // handling happens in loadOrders' callback.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                layout.finishLoadMore();
                // The increment is applied before the request; loadOrders and refreshData
                // decrement it again when the page cannot be loaded.
                OrderListActivity.this.pageNumber++;
                OrderListActivity.this.refreshData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                layout.finishRefresh();
                OrderListActivity.this.handler.removeMessages(0);
                OrderListActivity.this.pageNumber = 1;
                OrderListActivity.this.refreshData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListActivity.this.finish();
            }
        });
        // Each tab resets the page and sets the filter before refreshData. loadOrders then
        // captures the new filter, and responses still arriving for the old tab are discarded.
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
                pageNumber = 1;
                payStatusFilter = "";
                refreshData();
            }
        });
        tabUnpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
                pageNumber = 1;
                payStatusFilter = "1";
                refreshData();
            }
        });
        tabPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(3);
                pageNumber = 1;
                payStatusFilter = "3";
                refreshData();
            }
        });
        tabRefunding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(5);
                pageNumber = 1;
                payStatusFilter = "5";
                refreshData();
            }
        });
        tabCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectTab uses indices 1, 2, 3, 5 and 6 (no 4); this tab is 6 while the filter
                // sent is "7".
                selectTab(6);
                pageNumber = 1;
                payStatusFilter = "7";
                refreshData();
            }
        });
    }

    /**
     * Online, it loads orders and shows or hides the refund button by role; for roles other than
     * the two handled, the button keeps its current visibility. Offline, it steps back a page that
     * load-more had already incremented and shows the no-network layout, leaving the list as it
     * was.
     */
    private void refreshData() {
        if (CommonUtils.isNetworkAvailable(this)) {
            loadOrders();
            if ("赛事运营".equals(prefs.getString("selectRolesType", ""))) {
                refundBtn.setVisibility(View.GONE);
                refundBadgeTv.setVisibility(View.GONE);
            } else if ("场馆运营".equals(prefs.getString("selectRolesType", ""))) {
                loadPendingMergeCount();
                refundBtn.setVisibility(View.VISIBLE);
            }
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            if (pageNumber > 1) {
                pageNumber--;
            }
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        noNetworkLayout = findViewById(R.id.no_network_layout);
        noDataLayout = findViewById(R.id.no_data_layout);
        noDataTip = findViewById(R.id.no_data_tip);
        noDataIcon = findViewById(R.id.no_data_icon);
        refundBtn = findViewById(R.id.refund_btn);
        refundBtn.setText("退款处理");
        refundBadgeTv = findViewById(R.id.refund_badge_tv);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("订单列表");
        backIv = findViewById(R.id.back_iv);
        tabAll = findViewById(R.id.tab_all);
        indicatorAll = findViewById(R.id.indicator_all);
        tabUnpaid = findViewById(R.id.tab_unpaid);
        indicatorUnpaid = findViewById(R.id.indicator_unpaid);
        tabPaid = findViewById(R.id.tab_paid);
        indicatorPaid = findViewById(R.id.indicator_paid);
        tabRefunding = findViewById(R.id.tab_refunding);
        indicatorRefunding = findViewById(R.id.indicator_refunding);
        tabCompleted = findViewById(R.id.tab_completed);
        indicatorCompleted = findViewById(R.id.indicator_completed);
        textAll = findViewById(R.id.tab_all_text);
        textUnpaid = findViewById(R.id.tab_unpaid_text);
        textPaid = findViewById(R.id.tab_paid_text);
        textRefunding = findViewById(R.id.tab_refunding_text);
        textCompleted = findViewById(R.id.tab_completed_text);
        orderListView = findViewById(R.id.order_list_view);
        refreshLayout = findViewById(R.id.order_refresh_layout);
        // A color int of 0 is fully transparent, so the header and footer draw no background of
        // their own.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColor(0);
        // This blocks touches on the content while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The position indexes orderList directly because the adapter is built on that
                // list. 赛事运营 always opens the match detail. 场馆运营 chooses by orderType: "3" opens
                // the activity order detail, "14" the stadium detail, and any other type does
                // nothing.
                if (OrderListActivity.this.orderList != null) {
                    OrderBean orderBean = OrderListActivity.this.orderList.get(i);
                    if ("赛事运营".equals(OrderListActivity.this.prefs.getString("selectRolesType", ""))) {
                        Intent intent = new Intent(OrderListActivity.this, MatchOrderDetailActivity.class);
                        intent.putExtra("orderMainId", orderBean.getOrderMainId());
                        OrderListActivity.this.startActivity(intent);
                    } else if ("场馆运营".equals(OrderListActivity.this.prefs.getString("selectRolesType", ""))) {
                        String str = orderBean.getOrderType();
                        if ("3".equals(str)) {
                            Intent intent2 = new Intent(OrderListActivity.this, ActivityOrderDetailActivity.class);
                            intent2.putExtra("orderMainId", orderBean.getOrderMainId());
                            OrderListActivity.this.startActivity(intent2);
                        } else if ("14".equals(str)) {
                            Intent intent3 = new Intent(OrderListActivity.this, StadiumOrderDetailActivity.class);
                            // The stadium detail screen receives the id under the key "omId", not
                            // "orderMainId".
                            intent3.putExtra("omId", orderBean.getOrderMainId());
                            OrderListActivity.this.startActivity(intent3);
                        }
                    }
                }
            }
        });
        // Built on the UI thread, so the handler runs on the main looper; only what 1 is acted on.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    if (OrderListActivity.this.orderList.size() > 0) {
                        // A new adapter is created on every page-1 load, so later pages must
                        // notify this instance.
                        OrderListActivity.this.adapter = new OrderListAdapter(OrderListActivity.this.orderList, OrderListActivity.this);
                        OrderListActivity.this.orderListView.setAdapter(OrderListActivity.this.adapter);
                        OrderListActivity.this.noDataLayout.setVisibility(View.GONE);
                        OrderListActivity.this.orderListView.setVisibility(View.VISIBLE);
                    } else {
                        // For an empty result the tip text is hidden and only the no_order icon is
                        // shown.
                        OrderListActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                        OrderListActivity.this.noDataTip.setVisibility(View.GONE);
                        OrderListActivity.this.noDataIcon.setBackgroundResource(R.drawable.no_order);
                        OrderListActivity.this.orderListView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Highlights the tab whose index equals i and greys every other tab. Any value outside 1, 2,
     * 3, 5 and 6 leaves all five grey.
     */
    private void selectTab(int i) {
        if (i == 1) {
            textAll.setTextColor(getResources().getColor(R.color.yellow));
            indicatorAll.setVisibility(View.VISIBLE);
        } else {
            textAll.setTextColor(getResources().getColor(R.color.black9));
            indicatorAll.setVisibility(View.GONE);
        }
        if (i == 2) {
            textUnpaid.setTextColor(getResources().getColor(R.color.yellow));
            indicatorUnpaid.setVisibility(View.VISIBLE);
        } else {
            textUnpaid.setTextColor(getResources().getColor(R.color.black9));
            indicatorUnpaid.setVisibility(View.GONE);
        }
        if (i == 3) {
            textPaid.setTextColor(getResources().getColor(R.color.yellow));
            indicatorPaid.setVisibility(View.VISIBLE);
        } else {
            textPaid.setTextColor(getResources().getColor(R.color.black9));
            indicatorPaid.setVisibility(View.GONE);
        }
        if (i == 5) {
            textRefunding.setTextColor(getResources().getColor(R.color.yellow));
            indicatorRefunding.setVisibility(View.VISIBLE);
        } else {
            textRefunding.setTextColor(getResources().getColor(R.color.black9));
            indicatorRefunding.setVisibility(View.GONE);
        }
        if (i == 6) {
            textCompleted.setTextColor(getResources().getColor(R.color.yellow));
            indicatorCompleted.setVisibility(View.VISIBLE);
        } else {
            textCompleted.setTextColor(getResources().getColor(R.color.black9));
            indicatorCompleted.setVisibility(View.GONE);
        }
    }
}
