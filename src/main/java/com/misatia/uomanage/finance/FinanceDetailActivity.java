/*
 * Shows the paged line items of one settlement, identified by the mergeId intent extra. onCreate
 * builds the views and handler in initViews and then fetches page 1. Pull-to-refresh resets
 * pageNumber to 1, while load-more increments it; both then call requestDetails, which checks the
 * network and hands off to loadDetails. loadDetails posts mergeId and pageNumber to
 * pnMergeOrderDetails.do and, on success, shows the settlement date and merges the parsed rows
 * into details. pageNumber and details are shared by the refresh listener, the HTTP callback and
 * the handler, and a failed page request rolls pageNumber back by one.
 */
package com.misatia.uomanage.finance;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.FinanceDetailAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.bean.FinanceDetailBean;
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
 * 结算订单详情
 */
public class FinanceDetailActivity extends AppCompatActivity {
    private Context context;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Rows for the list view, created in onCreate before any request; page 1 replaces its contents
     * and later pages append to it.
     */
    private List<FinanceDetailBean> details;
    /**
     * Taken from the intent's "mergeId" extra and null when that extra is absent.
     */
    private String mergeId;
    /**
     * One-based index of the page to request. Load-more raises it before requesting, and the
     * failure paths lower it again but never below 1.
     */
    private int pageNumber = 1;
    /**
     * Null until the handler receives message 1; loadDetails checks it to decide whether a later
     * page notifies this adapter or installs a new one.
     */
    private FinanceDetailAdapter adapter;
    private LinearLayout emptyLayout;
    /**
     * Created in initViews on the thread running onCreate, so its messages are handled on the main
     * thread.
     */
    private Handler handler;
    private String settleTime;
    private LinearLayout settleLayout;
    private TextView settleDateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_detail);
        details = new ArrayList<>();
        context = this;
        mergeId = getIntent().getStringExtra("mergeId");
        // initViews must run before requestDetails, because the response code uses emptyLayout,
        // settleLayout, settleDateText and handler, which it assigns.
        initViews();
        requestDetails();
    }

    /**
     * 网络请求
     */
    private void requestDetails() {
        // Without a network no request is sent. The rollback keeps pageNumber on the last page
        // actually loaded: a load-more from 2 to 3 with no connection returns it to 2.
        if (CommonUtils.isNetworkAvailable(this)) {
            loadDetails();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
            if (pageNumber > 1) {
                pageNumber -= 1;
            }
        }
    }

    /**
     * 请求结算明细数据
     */
    private void loadDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mergeId", mergeId);
        // The page index is sent as a decimal string.
        params.put("pageNumber", pageNumber + "");
        PostRequest request = EasyHttp.post("pnMergeOrderDetails.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject js = null;
                    try {
                        js = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (js != null) {
                        // Only status "0" fills the list. "29" empties it and shows the empty
                        // layout, while "23" and any other status only toast the server's msg.
                        if (js.optString("status").equals("0")) {
                            JSONObject data = null;
                            try {
                                data = js.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The empty layout is hidden on any "0" response, even one whose data
                            // object failed to parse.
                            emptyLayout.setVisibility(View.GONE);
                            if (data != null) {
                                settleTime = data.optString("settleTime");
                                settleLayout.setVisibility(View.VISIBLE);
                                // settleTime is read again on every page, so the label always
                                // shows the latest response's date.
                                settleDateText.setText("结算日期：" + CommonUtils.toDateOnly(settleTime));
                                String data_detail = data.optString("detail");
                                // Page 1 clears the list and goes through the handler to install a
                                // fresh adapter. Later pages notify the existing adapter, or install
                                // one when page 1 never succeeded.
                                if (pageNumber == 1) {
                                    details.clear();
                                    List<FinanceDetailBean> list = new Gson().fromJson(data_detail, new TypeToken<List<FinanceDetailBean>>() {
                                    }.getType());
                                    details.addAll(list);
                                    handler.sendEmptyMessage(1);
                                } else {
                                    List<FinanceDetailBean> mList = new Gson().fromJson(data_detail, new TypeToken<List<FinanceDetailBean>>() {
                                    }.getType());
                                    details.addAll(mList);
                                    if (adapter == null) {
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else if (js.optString("status").equals("29")) {
                            // Clearing details and notifying an existing adapter keeps the list in
                            // step with the empty layout shown below; if no adapter exists yet,
                            // there is nothing to refresh.
                            details.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            emptyLayout.setVisibility(View.VISIBLE);
                            CommonUtils.showToast(context, js.optString("msg"));
                        } else if (js.optString("status").equals("23")) {
                            CommonUtils.showToast(context, js.optString("msg"));
                        } else {
                            CommonUtils.showToast(context, js.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
                // An error undoes the load-more increment, so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
            }
        });
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        ((ImageView) findViewById(R.id.header_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.header_title)).getPaint().setFakeBoldText(true);
        LinearLayout noNetworkLayout = findViewById(R.id.no_network_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        settleLayout = findViewById(R.id.settle_date_layout);
        settleDateText = findViewById(R.id.settle_date_text);
        listView = findViewById(R.id.result_list_view);
        refreshLayout = findViewById(R.id.finance_refresh_layout);
        ClassicsFooter footer = new ClassicsFooter(context);
        // Color 0 is fully transparent in ARGB, so the footer and header draw no background of
        // their own.
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(0);
        // The list ignores touches while a refresh or a load-more is in progress.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The indicator is closed at once, before the request is sent, so it never waits
                // for the response.
                refreshHandle.finishLoadMore();
                pageNumber += 1;
                requestDetails();
            }

            // 从第一页重新加载
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // As with load-more, the indicator closes before the page 1 request goes out.
                refreshHandle.finishRefresh();
                pageNumber = 1;
                requestDetails();
            }
        });
        // Message 1 builds a new FinanceDetailAdapter over details and attaches it to the list. It
        // is the only code handled, so any other message does nothing.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter = new FinanceDetailAdapter(details, context);
                        listView.setAdapter(adapter);
                        break;
                }
            }
        };
    }
}
