/*
 * Shows a paged list of venue bookings for the phone number passed to start, fetched by POST from
 * partner/field/checkOrder.do. initViews reads the phone extra, builds the adapter over the
 * reserves list and calls checkNetwork, which sends the first request only when a network is
 * available. Pull-to-refresh resets pageNum to 1 and empties the list, and load-more increments
 * pageNum; both go through requestReserveList, whose callback replaces or appends rows and steps
 * pageNum back on failure. Tapping a row opens the order detail screen with that booking's omId.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ReserveListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ReserveListBean;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.StickyScrollView2;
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

// 场馆预订列表页
public class ReserveListActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.sv_scroll)
    StickyScrollView2 scrollView;
    /**
     * Backing list given to the adapter in initViews; rows are only cleared and added in place, so
     * the adapter keeps seeing this same instance, and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ReserveListBean> reserves;
    private ReserveListAdapter adapter;

    private String phone;
    /**
     * 1-based page index sent with every request; load-more raises it before requesting, and
     * failed requests lower it again but never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private void setupRefresh() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Header and footer are closed at once rather than when the response arrives, so
                // the gesture ends whether or not the request succeeds.
                refreshLayout.finishRefresh();
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                loadNextPage();
            }
        });

    }

    /**
     * Without a network only the no-network layout is shown and nothing is requested, so the list
     * stays as it was.
     */
    private void checkNetwork() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            requestReserveList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }


    private void loadNextPage() {
        pageNum++;
        requestReserveList();
    }


    /**
     * Rows are cleared and the adapter notified before requesting, so old rows vanish at once; the
     * page 1 reply then fills the list.
     */
    private void refreshData() {
        pageNum = 1;
        reserves.clear();
        adapter.notifyDataSetChanged();
        requestReserveList();
    }

    private void requestReserveList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("pageNum", pageNum+"");
        params.put("pageSize", pageSize+"");

        PostRequest request = EasyHttp.post("partner/field/checkOrder.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Undoes the increment from loadNextPage so the next load-more asks for the same
                // page; a failed page 3 leaves pageNum at 2, and the next scroll retries 3.
                if (pageNum > 1) {
                    pageNum--;
                }
                CommonUtils.showToast(ReserveListActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty body is ignored without a toast; a body that is not JSON leaves json
                // null and ends in the fixed failure toast below.
                if (!TextUtils.isEmpty(response)) {

                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        // Status "0" carries the rows as a JSON array in "data"; an empty array
                        // adds nothing and leaves pageNum as it is.
                        if (json.optString("status").equals("0")) {
                            List<ReserveListBean> beans = new Gson().fromJson(json
                                            .optString("data"),
                                    new TypeToken<List<ReserveListBean>>() {
                                    }.getType());

                            if (beans != null && beans.size() > 0) {
                                // Page 1 replaces the whole list and later pages append, so a
                                // refresh does not duplicate rows.
                                if (pageNum == 1) {
                                    reserves.clear();
                                    reserves.addAll(beans);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    reserves.addAll(beans);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            // Any other status counts as a failed page, so pageNum steps back as
                            // in onError; status "23" is dropped silently while the rest show the
                            // server's msg.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            if (!json.optString("status").equals("23")){
                                CommonUtils.showToast(ReserveListActivity.this,json.optString("msg"));
                            }
                        }

                    }else{
                        CommonUtils.showToast(ReserveListActivity.this,"请求失败");
                    }

                }
            }
        });


    }


    /**
     * The phone string becomes the extra that initViews reads and sends as the phone parameter.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ReserveListActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    /**
     * Needs API 23 because View.setOnScrollChangeListener exists only from Android M. checkNetwork
     * runs last because the first request uses phone, reserves and adapter, which are all set up
     * before it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        ClassicsFooter footer = new ClassicsFooter(this);
        // A colour int of 0 is fully transparent, so header and footer draw no background colour
        // of their own.
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        tvTitle.setText("场地预订列表");
        tvTitle.getPaint().setFakeBoldText(true); //设置字体加粗
        scrollView.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isOver) {
            }
        });

        //设置滚动监听
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The title appears only after scrolling more than 100 pixels: at scrollY 100 it
                // stays invisible, at 101 it shows.
                if (scrollY>100){
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }

            }
        });
        reserves = new ArrayList<>();
        adapter = new ReserveListAdapter(this, reserves, new ReserveListAdapter.OnReserveClickListener() {
            @Override
            public void onItemSelected(int tag) {

                // tag is used directly as an index into reserves, so it must be the row's position
                // in the list the adapter was given.
                ReserveListBean bean = reserves.get(tag);

                Intent intent = new Intent(ReserveListActivity.this, StadiumOrderDetailActivity.class);
                intent.putExtra("omId", bean.omId+"");
                startActivity(intent);


            }
        });
        lvData.setAdapter(adapter);

        setupRefresh();
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        checkNetwork();



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_list;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
