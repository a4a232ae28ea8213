/*
 * Shows the user's finance orders in two paged tabs, a settled list and an unsettled list that
 * also shows a summed amount. initViews wires the header, tabs, pull-to-refresh and a main-thread
 * Handler, then calls loadData. loadData checks the network and calls requestOrders, which posts
 * the current tabType and pageNumber to mergeOrderList.do. The reply is parsed into settlementList
 * or noSettlementList, and the list is shown either by a Handler message that installs a new
 * adapter or by notifying the adapter already in place. pageNumber and tabType are shared by the
 * tab clicks, the refresh callbacks and the response handler, and each of them must set both
 * before it calls loadData.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.NoSettlementAdapter;
import com.misatia.uomanage.adapter.SettlementAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.NoSettlementBean;
import com.misatia.uomanage.bean.SettlementBean;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的--财务结算
 */

public class FinanceActivity extends BaseActivity {
    
    private Context context;
    private SharedPreferences prefs;
    /**
     * Page being requested, starting at 1; load-more raises it before the request and every
     * failure path lowers it again when it is above 1, so the next load-more asks for the same
     * page.
     */
    private int pageNumber = 1;//分页

    /**
     * Backing lists are created once in initViews and handed to the adapters by reference, so
     * clearing or appending here and then notifying the adapter updates the screen.
     */
    private List<NoSettlementBean> noSettlementList;
    private List<SettlementBean> settlementList;
    private NoSettlementAdapter noSettlementAdapter; // 未结算列表适配器
    private SettlementAdapter settlementAdapter; // 已结算列表适配器

    private ListView listView;
    private SmartRefreshLayout refreshLayout;

    private LinearLayout tabFirst,tabSecond;
    private TextView tabFirstText,tabSecondText;
    private View tabFirstLine,tabSecondLine;
    // 列表类型：1 已结算，2 未结算
    private String tabType = "1";

    //处理数据
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_finance;
    }

    @Override
    public void initViews() {
        context = this;
        // Taken from the application instance; requestOrders reads the user's "id" from it,
        // falling back to an empty string.
        prefs = MyApplication.getInstance().preferences;
        noSettlementList = new ArrayList<>();
        settlementList = new ArrayList<>();
        findViewById(R.id.head_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleText = findViewById(R.id.head_tv_title);
        titleText.setText("财务结算");
        titleText.getPaint().setFakeBoldText(true);

        findViewById(R.id.head_tv_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyWebViewActivity with three fixed string extras.
                Intent faq_Intent = new Intent(context, MyWebViewActivity.class);
                faq_Intent.putExtra("tag", "type2");
                faq_Intent.putExtra("arrindex","2");
                faq_Intent.putExtra("id","1");

                startActivity(faq_Intent);
            }
        });
        // These layouts are declared at the bottom of the class and must be looked up here, before
        // the first loadData, which toggles their visibility.
        networkErrorLayout = findViewById(R.id.network_error_layout);
        emptyLayout = findViewById(R.id.empty_layout);

        TextView emptyLayoutText = findViewById(R.id.empty_layout_text);
        emptyLayoutText.setText("暂无数据");

        tabFirst = findViewById(R.id.tab_first);
        tabFirstText = findViewById(R.id.tab_first_text);
        tabFirstLine = findViewById(R.id.tab_first_line);
        tabFirstText.getPaint().setFakeBoldText(true);

        tabSecond = findViewById(R.id.tab_second);
        tabSecondText = findViewById(R.id.tab_second_text);
        tabSecondLine = findViewById(R.id.tab_second_line);

        summaryLayout = findViewById(R.id.summary_layout);
        sumAmountText = findViewById(R.id.summary_money);

        listView = findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.refreshLayout);

        ClassicsFooter footer = new ClassicsFooter(this);
        // Colour 0 is fully transparent ARGB, so the header and footer draw no background of their
        // own.
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);

        // Content stays scrollable during pull-to-refresh but takes no touches while a load-more
        // is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer animation is ended at once; the request's own loading dialog covers
                // the wait.
                refreshHandle.finishLoadMore();
                pageNumber++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                pageNumber = 1;
                loadData();
            }
        });

        //处理数据
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:// 已结算
                        settlementAdapter = new SettlementAdapter(settlementList, context);
                        listView.setAdapter(settlementAdapter);
                        break;
                    case 2:// 未结算
                        noSettlementAdapter = new NoSettlementAdapter(noSettlementList, context);
                        listView.setAdapter(noSettlementAdapter);
                        break;
                    default:
                        break;
                }
            }
        };
        // Tab listeners are set before the first load; that first load uses the defaults
        // pageNumber 1 and tabType "1".
        initTabListeners();
        loadData();

    }

    //==========================       请求网络       ==========================

    private void requestOrders() {
        // All values are sent as strings, so pageNumber is concatenated with "" (page 3 becomes
        // "3").
        HashMap<String, String> map = new HashMap<>();
        map.put("type", tabType);
        map.put("userId", prefs.getString("id", ""));
        map.put("orderType", "14");
        map.put("pageNumber", pageNumber+"");
        PostRequest request = EasyHttp.post("mergeOrderList.do");
        request.params(map);
        // The callback is given a loading dialog from CommonUtils with the text "加载中...".
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "加载中..."), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Lowering the page on error keeps load-more in step. For example, if a request
                // for page 3 fails, pageNumber drops back to 2, and the next load-more asks for 3
                // again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                CommonUtils.showToast(FinanceActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body changes nothing, not even pageNumber.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any reply that is not status "0", including one that is not valid JSON,
                    // rolls back the page number the same way onError does.
                    if ((jsonObject == null || !jsonObject.optString("status").equals("0")) && pageNumber > 1) {
                        pageNumber--;
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            emptyLayout.setVisibility(View.GONE);
                            // On the settled tab, "data" holds a JSON array of orders and the
                            // summary row is hidden and cleared.
                            if (tabType != null && tabType.equals("1")){
                                summaryLayout.setVisibility(View.GONE);
                                sumAmountText.setText("");
                                String orderArray = jsonObject.optString("data");
                                // Page 1 replaces the list and installs a fresh adapter. Later
                                // pages append to the list and only notify the adapter, unless no
                                // adapter exists yet.
                                if (pageNumber == 1) {
                                    settlementList.clear();
                                    List<SettlementBean> firstList = new Gson().fromJson(orderArray, new TypeToken<List<SettlementBean>>() {
                                    }.getType());
                                    settlementList.addAll(firstList);
                                    handler.sendEmptyMessage(1);
                                } else {
                                    List<SettlementBean> moreList = new Gson().fromJson(orderArray, new TypeToken<List<SettlementBean>>() {
                                    }.getType());
                                    settlementList.addAll(moreList);
                                    if (settlementAdapter == null) {
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        settlementAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else{
                                // On the other tab, "data" is an object carrying "sumAmount" and
                                // an "orders" array. If it is not an object, the error is printed
                                // and nothing is shown.
                                JSONObject data = null;
                                try {
                                    data = jsonObject.getJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (data != null) {
                                    sumAmount = data.optString("sumAmount");
                                    // The summary row is shown before the amount is checked; an
                                    // empty sumAmount leaves the previous text in place.
                                    summaryLayout.setVisibility(View.VISIBLE);
                                    if(sumAmount != null && !"".equals(sumAmount)){
                                        sumAmountText.setText(sumAmount);
                                    }
                                    String orderArray = data.optString("orders");
                                    if (pageNumber == 1) {
                                        noSettlementList.clear();
                                        List<NoSettlementBean> firstList = new Gson().fromJson(orderArray, new TypeToken<List<NoSettlementBean>>() {}.getType());
                                        noSettlementList.addAll(firstList);
                                        handler.sendEmptyMessage(2);
                                    } else {
                                        List<NoSettlementBean> moreList = new Gson().fromJson(orderArray, new TypeToken<List<NoSettlementBean>>() {}.getType());
                                        noSettlementList.addAll(moreList);
                                        if (noSettlementAdapter == null) {
                                            handler.sendEmptyMessage(2);
                                        } else {
                                            noSettlementAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        } else if (jsonObject.optString("status").equals("29")) {
                            if (tabType != null && tabType.equals("1")) {
                                settlementList.clear();
                                if (settlementAdapter != null) {
                                    settlementAdapter.notifyDataSetChanged();
                                }
                            } else {
                                noSettlementList.clear();
                                if (noSettlementAdapter != null) {
                                    noSettlementAdapter.notifyDataSetChanged();
                                }
                            }
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else if (jsonObject.optString("status").equals("23")) {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        } else {
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    //==========================      逻辑代码       ==========================
    private void loadData() {
        if (CommonUtils.isNetworkAvailable(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            requestOrders();
        } else {// 如果网络不可用，提示网络错误
            if (pageNumber > 1) {
                pageNumber--;
            }
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tab restyles both tabs, then resets paging and sets tabType before loading. The
     * ListView keeps the previous tab's adapter until the new reply's Handler message replaces it.
     */
    private void initTabListeners() {
        tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabFirstText.getPaint().setFakeBoldText(true);
                tabFirstText.setTextColor(getResources().getColor(R.color.green));
                tabFirstLine.setVisibility(View.VISIBLE);
                tabSecondText.getPaint().setFakeBoldText(false);
                tabSecondText.setTextColor(getResources().getColor(R.color.text_black));
                tabSecondLine.setVisibility(View.INVISIBLE);
                pageNumber = 1;
                tabType = "1";
                loadData();
            }
        });
        tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabFirstText.getPaint().setFakeBoldText(false);
                tabFirstText.setTextColor(getResources().getColor(R.color.text_black));
                tabFirstLine.setVisibility(View.INVISIBLE);
                tabSecondText.getPaint().setFakeBoldText(true);
                tabSecondText.setTextColor(getResources().getColor(R.color.green));
                tabSecondLine.setVisibility(View.VISIBLE);
                pageNumber = 1;
                tabType = "2";
                loadData();
            }
        });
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
     * 未结算总计
     */
    private String sumAmount;
    /**
     * Assigned in initViews and used by loadData and by the response handler to switch between the
     * error, empty and summary states.
     */
    private LinearLayout networkErrorLayout, summaryLayout;
    private LinearLayout emptyLayout;
    private TextView sumAmountText;
}
