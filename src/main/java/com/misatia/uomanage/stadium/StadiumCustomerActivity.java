/*
 * Shows the user's frequent customers in a list, lets the user filter it by a keyword, and returns
 * the chosen customer's name and phone to the calling screen. initViews sets the title, hooks the
 * keyboard search action and runs the first load. refreshCustomers checks connectivity and then
 * calls loadCustomers, which posts the keyword to the server; on success it replaces the customers
 * list and rebuilds the RecyclerView through setupRecyclerView. The row click handler reads the
 * same customers list the adapter was built from, so list positions match rows.
 */
package com.misatia.uomanage.stadium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CustomerRvAdapter;
import com.misatia.uomanage.adapter.MDLinearRvDividerDecoration;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CustomerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StadiumCustomerActivity extends BaseActivity {

    private Context context;
    /**
     * Starts empty, so the first load sends an empty keyword. It changes only when the user
     * presses the keyboard search action.
     */
    private String keyword = "";
    private RecyclerView.LayoutManager layoutManager;
    private CustomerRvAdapter adapter;
    /**
     * Every successful load replaces this list rather than appending to it.
     */
    private List<CustomerBean> customers = new ArrayList<>();
    /**
     * Set once the divider decoration is attached. addItemDecoration adds another decoration on
     * every call, and each reload calls setupRecyclerView again.
     */
    private boolean dividerAdded = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.customer_search_tv)
    EditText customerSearchTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stadium_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);     //绑定ButterKnife
    }

    @Override
    public void initViews() {
        //获取SharedPreferences对象
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        context = this;

        tvTitle.setText("常订客户");
        tvTitle.getPaint().setFakeBoldText(true);

        customerSearchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload, and the trimmed text becomes the new
                // keyword. Returning false leaves the action unconsumed, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = customerSearchTv.getText().toString().trim();
                    refreshCustomers();
                }
                return false;
            }
        });

        refreshCustomers();
    }

    //    获取常订客户信息
    private void loadCustomers() {

        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);

        PostRequest request = EasyHttp.post("partner/playground/commonMembers.do");
        request.params(map);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // An empty response body is ignored: there is no toast and no change to the list
                // or the empty-state views.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        //获取JSON数据中的各个字段数据
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        // A body that is not valid JSON leaves jsonObject null and ends in the
                        // generic failure toast below.
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Status "0" marks success. Any other status shows the no-data layout and
                        // the server's msg text, and so does a missing status, because optString
                        // then returns an empty string.
                        if (jsonObject.optString("status").equals("0")) {
                            noDataLayout.setVisibility(View.GONE);
                            customers = new Gson().fromJson(jsonObject.optString("data"),
                                    new TypeToken<List<CustomerBean>>() {
                                    }.getType());
                            // Called on every success, so each search builds a fresh adapter and
                            // layout manager over the new list.
                            setupRecyclerView();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * 刷新常订客户信息
     */
    private void refreshCustomers() {
        // Without a network the request is never sent and the current list stays as it was.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadCustomers();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置recyclerView
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter = new CustomerRvAdapter(customers);

        adapter.setOnItemClickListener(new CustomerRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // These two extras, together with RESULT_OK, are all the calling screen receives
                // back.
                Intent intent = new Intent();
                intent.putExtra("name", customers.get(position).getNickName());
                intent.putExtra("phone", customers.get(position).getPhone());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (!dividerAdded) {
            mRecyclerView.addItemDecoration(new MDLinearRvDividerDecoration(context,
                    LinearLayoutManager.VERTICAL));
            dividerAdded = true;
        }
    }

    /**
     * Only the back arrow is bound here, and it closes the screen without setting a result.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
