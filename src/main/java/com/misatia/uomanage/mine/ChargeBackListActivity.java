/*
 * Shows a paged list of charge-back orders for the user stored in preferences, filtered by five
 * status tabs. Tab clicks, pull-to-refresh and load-more all change the shared page and status
 * fields and then call loadData, which checks the network and posts pnChargeBackList.do with those
 * values. The callback either replaces the list and lets the handler rebuild the adapter or empty
 * view, or appends rows for later pages; failed loads roll page back. onCreate must set
 * preferences and orderList before initView, and initView before initListener and the first load.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ChargeBackOrderListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.OrderBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeBackListActivity extends Activity {

    /**
     * Shared application preferences; the id entry supplies the userId sent with each request,
     * defaulting to empty when absent.
     */
    private SharedPreferences preferences;
    private SmartRefreshLayout smartrefresh;
    private ListView lv_order;
    /**
     * Backing list shared with the adapter; cleared on page 1 and appended to on later pages, so
     * the adapter sees appended rows without being rebuilt.
     */
    private List<OrderBean> orderList;
    /**
     * Null until a non-empty first page arrives; the load-more paths check for null before
     * notifying it.
     */
    private ChargeBackOrderListAdapter adapter;
    /**
     * 1-based page number sent as pageNumber; incremented before a load-more request and
     * decremented when that request yields nothing, so a failed load-more is retried with the same
     * number.
     */
    private int page = 1;
    /**
     * Server status filter for the selected tab, from "1" to "5"; it starts on the first tab's
     * filter.
     */
    private String status = "1";
    /**
     * Receives message 1 after a first-page result to rebuild the list view or show the empty
     * view.
     */
    private Handler handler;
    private TextView tv_title;
    private ImageView ll_back;
    private View v1,v2,v3,v4,v5;
    private LinearLayout ll_new, ll_offer, ll_protemplate,ll_safer, ll_work;
    private LinearLayout ll_no_data;
    private TextView tv_name,tv_nn, tv_no_data;
    private ImageView iv_no_data;
    private TextView  tv_offer, tv_protemplate,tv_safer;
    private LinearLayout r_no_connection;

    private void requestChargeBackList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNumber", page + "");
        map.put("userId", preferences.getString("id", ""));
        // Snapshot the filter and page of this request so the callback can tell whether the user
        // has since switched tab, refreshed or paged on.
        final String requestStatus = status;
        final int requestPage = page;
        PostRequest postRequest = EasyHttp.post("pnChargeBackList.do");
        postRequest.params(map);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Drop stale responses: if status or page changed while the request was in flight,
                // e.g. status "1" page 2 returning after a tap on the status "2" tab, its rows
                // must not mix into the new list.
                if (!requestStatus.equals(status) || requestPage != page) {
                    return;
                }

                // An empty body is ignored, with no toast and no page rollback.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != object) {
                        // Server status "0" means success, with the orders as a JSON array in
                        // data.
                        if (object.optString("status").equals("0")) {
                            //success

                            String data = object.optString("data");
                            // page equals requestPage here because of the stale-response guard
                            // above.
                            if (page == 1) {
                                //refresh
                                orderList.clear();
                                // A first page replaces the list and goes through the handler,
                                // which builds a new adapter or shows the empty view.
                                List<OrderBean> orderBeanS=parseOrders(data);
                                orderList.addAll(orderBeanS);
                                handler.sendEmptyMessage(1);
                            } else {
                                //loadmore
                                List<OrderBean> orderBeanS=parseOrders(data);
                                // Later pages append to the same list and only refresh the
                                // existing adapter.
                                orderList.addAll(orderBeanS);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }


                        } else if (object.optString("status").equals("29")) {
                            //no data
                            if (page == 1) {
                                //refresh
                                orderList.clear();
                                // Server status "29" on the first page empties the list so the
                                // handler shows the empty view.
                                handler.sendEmptyMessage(1);
                            } else {
                                //loadmore
                                page = page - 1;
                                // On later pages status "29" undoes the increment from onLoadMore,
                                // e.g. page 4 back to 3, so the next pull asks for page 4 again,
                                // and a toast says there is no more data.
                                CommonUtils.showToast(ChargeBackListActivity.this, "没有更多数据了");
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any other server status shows the server's msg; a load-more page is
                            // rolled back, while page 1 never goes below 1.
                            if (page > 1) {
                                page = page - 1;
                            }
                            CommonUtils.showToast(ChargeBackListActivity.this, object.optString("msg"));
                        }


                    } else {
                        // Unparseable JSON is handled like a server error, with a generic failure
                        // toast.
                        if (page > 1) {
                            page = page - 1;
                        }
                        CommonUtils.showToast(ChargeBackListActivity.this, "请求失败");
                    }
                }


            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Only a failure of the still-current request rolls page back; rolling back for a
                // stale one would undo the page of the newer request. Page 1 is never decremented.
                if (requestStatus.equals(status) && requestPage == page && page > 1) {
                    page = page - 1;
                }
                CommonUtils.showToast(ChargeBackListActivity.this, e.getMessage());
            }

            // Converts the data string into OrderBean objects with Gson, using a TypeToken so the
            // generic list type is kept at runtime.
            private List<OrderBean> parseOrders(String info) {

                List<OrderBean> orderServiceList = new ArrayList<>();
                Gson gson = new Gson();
                List<OrderBean> orderBeanS = gson.fromJson(info, new TypeToken<List<OrderBean>>() {
                }.getType());

                return orderBeanS;

            }
        });

    }

    /**
     * Configures the refresh header and footer and wires every control; each tab handler
     * highlights its tab, resets page to 1, sets the status filter and reloads.
     */
    private void initListener() {
        ClassicsFooter footer = new ClassicsFooter(this);
        // A color value of 0 is fully transparent.
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        // Touches on the list are blocked while a refresh or load-more is running.
        smartrefresh.setDisableContentWhenRefresh(true);
        smartrefresh.setDisableContentWhenLoading(true);
        smartrefresh.setRefreshHeader(header);
        smartrefresh.setRefreshFooter(footer);
        smartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // The footer is finished at once, before the request starts; the list changes
                // later when the callback arrives.
                refreshLayout.finishLoadMore();
                // Advance to the next page; loadData or the callback rolls this back if nothing is
                // loaded.
                page = page + 1;
                loadData();


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {


                refreshLayout.finishRefresh();
                // Refresh restarts at page 1 under the current tab's status.
                page = 1;
                loadData();
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back opens OrderListActivity with an empty orderStatus extra and finishes this
                // screen, the same as the hardware back key.
                Intent intent = new Intent(ChargeBackListActivity.this, OrderListActivity.class);
                intent.putExtra("orderStatus", "");
                startActivity(intent);
                finish();
            }
        });

        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // selectTab takes its own index, which matches status only for the first three
                // tabs.
                selectTab(1);
                page = 1;
                status = "1";

                loadData();

            }
        });
        ll_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                selectTab(2);
                page = 1;
                status = "2";

                loadData();

            }
        });
        ll_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                selectTab(3);
                page = 1;
                status = "3";

                loadData();

            }
        });
        ll_protemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tab index 5 pairs with status "4".
                selectTab(5);
                page = 1;
                status = "4";

                loadData();

            }
        });

        ll_safer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tab index 6 pairs with status "5".
                selectTab(6);
                page = 1;
                status = "5";

                loadData();

            }
        });





    }

    /**
     * Sends the request only when the network is available and then hides the no-connection view;
     * offline it shows that view instead.
     */
    private void loadData() {
        if (CommonUtils.isNetworkAvailable(this)) {
            requestChargeBackList();
            r_no_connection.setVisibility(View.GONE);
        } else {
            // Offline, a load-more increment is undone, e.g. page 3 back to 2, so the next attempt
            // asks for page 3 again.
            if (page > 1) {
                page = page - 1;
            }
            r_no_connection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view and creates the handler; it must run after setContentView and before
     * initListener, which uses these views.
     */
    private void initView() {


        r_no_connection = (LinearLayout) findViewById(R.id.r_no_connection);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        iv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("退款列表");
        ll_back = (ImageView) findViewById(R.id.back);
        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        ll_offer = (LinearLayout) findViewById(R.id.ll_offer);
        ll_work = (LinearLayout) findViewById(R.id.ll_work);
        ll_safer = (LinearLayout) findViewById(R.id.ll_safer);
        ll_protemplate = (LinearLayout) findViewById(R.id.ll_protemplate);

        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        v4 = findViewById(R.id.v4);
        v5 = findViewById(R.id.v5);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_nn = (TextView) findViewById(R.id.tv_nn);
        tv_offer = (TextView) findViewById(R.id.tv_offer);
        tv_protemplate = (TextView) findViewById(R.id.tv_protemplate);
        tv_safer = (TextView) findViewById(R.id.tv_safer);

        lv_order = (ListView) findViewById(R.id.lv_order);
        smartrefresh = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        // Created with no Looper argument on the thread running onCreate, so its messages are
        // handled on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // A non-empty list gets a fresh adapter over orderList, and the empty view is
                    // hidden.
                    if (orderList.size() > 0) {
                        adapter = new ChargeBackOrderListAdapter(orderList, ChargeBackListActivity.this);
                        lv_order.setAdapter(adapter);
                        ll_no_data.setVisibility(View.GONE);
                        lv_order.setVisibility(View.VISIBLE);

                    } else {
                        // An empty result shows the no-data image without its text and hides the
                        // list.
                        ll_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        iv_no_data.setBackgroundResource(R.mipmap.no_data);
                        lv_order.setVisibility(View.GONE);

                    }

                }
            }
        };


    }


    /**
     * Each switch whitens one tab's label and shows its underline when type matches, and grays it
     * otherwise, so exactly one tab is highlighted for 1, 2, 3, 5 or 6; e.g. selectTab(5) whitens
     * tv_protemplate, shows v4 and grays the other four.
     */
    private void selectTab(int type) {
        switch (type) {
            case 1:
                tv_name.setTextColor(getResources().getColor(R.color.textwhite));
                v1.setVisibility(View.VISIBLE);
                break;
            default:
                tv_name.setTextColor(getResources().getColor(R.color.textgray));
                v1.setVisibility(View.GONE);
                break;
        }
        switch (type) {
            case 2:
                tv_nn.setTextColor(getResources().getColor(R.color.textwhite));
                v2.setVisibility(View.VISIBLE);
                break;

            default:
                tv_nn.setTextColor(getResources().getColor(R.color.textgray));
                v2.setVisibility(View.GONE);
                break;
        }

        switch (type) {
            case 3:
                tv_offer.setTextColor(getResources().getColor(R.color.textwhite));
                v3.setVisibility(View.VISIBLE);
                break;

            default:
                tv_offer.setTextColor(getResources().getColor(R.color.textgray));
                v3.setVisibility(View.GONE);
                break;

        }
        switch (type) {
            case 5:
                tv_protemplate.setTextColor(getResources().getColor(R.color.textwhite));
                v4.setVisibility(View.VISIBLE);
                break;

            default:
                tv_protemplate.setTextColor(getResources().getColor(R.color.textgray));
                v4.setVisibility(View.GONE);
                break;

        }

        switch (type) {
            case 6:
                tv_safer.setTextColor(getResources().getColor(R.color.textwhite));
                v5.setVisibility(View.VISIBLE);
                break;

            default:
                tv_safer.setTextColor(getResources().getColor(R.color.textgray));
                v5.setVisibility(View.GONE);
                break;

        }


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press, hide the soft keyboard when the focused view is an EditText and the touch
        // falls outside it; the event then goes through normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go straight to the window, falling back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or any view other than an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds test is strict, so a touch exactly on an edge counts as outside and hides
            // the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderlist_new_fragment);
        // Preferences must be set before loadData reads the user id.
        preferences = MyApplication.getInstance().preferences;
        // orderList must exist before the handler or a callback can touch it.
        orderList = new ArrayList<>();
        initView();
        initListener();
        // The first load uses page 1 and status "1"; selectTab is not called here, so the initial
        // tab look comes from the layout.
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key opens OrderListActivity and finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("orderStatus", "");
            startActivity(intent);
            finish();
            return true;
        }
        // Only back is consumed; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the first page with the current status.
        page = 1;
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
