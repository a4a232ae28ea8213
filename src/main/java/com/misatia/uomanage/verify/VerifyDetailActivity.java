/*
 * Shows a user's review records of one type, fetched once when the screen opens. onCreate reads
 * the shared preferences and the type extra, builds the views and a main-thread Handler, then
 * calls loadData. loadData either shows the network error layout or posts to pnGetApplyRec.do. The
 * response callback appends the parsed records to detailList and sends message 1. The Handler then
 * shows the list or the empty layout, depending on whether detailList has entries.
 */
package com.misatia.uomanage.verify;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.VerifyListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.VerifyDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 *审核详情
 */

public class VerifyDetailActivity extends Activity {
    private ListView listView;
    /**
     * Shared by the response callback, which appends to it, and the Handler, which wraps it in an
     * adapter; nothing here clears it.
     */
    private List<VerifyDetailBean> detailList;
    private VerifyListAdapter adapter;
    private SharedPreferences prefs;
    private Handler handler;
    private LinearLayout emptyLayout;
    private LinearLayout networkErrLayout;
    private TextView titleTv;
    private ImageView backIv;
    private TextView emptyTv;
    private String type = "";
    /**
     * Sends the stored user id (an empty string when nothing is saved under "id") and this
     * screen's type as request parameters.
     */
    private void requestRecords() {
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",prefs.getString("id",""));//用户id
        params.put("type",type);
        PostRequest request = EasyHttp.post("pnGetApplyRec.do");
        request.params(params);
        request
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(VerifyDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty body is ignored silently; unparsable JSON leaves jsonObj null
                        // and ends in the generic failure toast.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObj != null) {
                                // Status "0" carries a JSON array string in data that Gson turns
                                // into VerifyDetailBean objects. Status "29" refreshes without
                                // adding anything, so with no earlier records the empty layout
                                // appears. Any other status shows the server's msg text and leaves
                                // the views unchanged.
                                if (jsonObj.optString("status").equals("0")) {
                                    String data = jsonObj.optString("data");
                                    Gson gson = new Gson();
                                    List<VerifyDetailBean> list = gson.fromJson(data, new TypeToken<List<VerifyDetailBean>>() {
                                    }.getType());
                                    detailList.addAll(list);
                                    // The view update goes through the Handler instead of touching
                                    // views inside the callback.
                                    handler.sendEmptyMessage(1);
                                }else if (jsonObj.optString("status").equals("29")){
                                    handler.sendEmptyMessage(1);
                                }else {
                                    CommonUtils.showToast(VerifyDetailActivity.this, jsonObj.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(VerifyDetailActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    private void loadData() {
        // Without a connection no request is made and only the error layout is shown; nothing here
        // retries later.
        if (CommonUtils.isNetworkAvailable(this)) {
            requestRecords();
            networkErrLayout.setVisibility(View.GONE);
        } else {
            networkErrLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        networkErrLayout = (LinearLayout) findViewById(R.id.ll_err_network);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyTv = (TextView) findViewById(R.id.tv_empty_tip);
        ImageView ivNodata = (ImageView) findViewById(R.id.iv_nodata);
        emptyTv.setText("暂无审核记录");
        titleTv = (TextView) findViewById(R.id.head_tv_title);
        titleTv.setText("审核详情");
        backIv = (ImageView) findViewById(R.id.head_iv_back);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list_verify_detail);
        // Created in onCreate on the main thread, so handleMessage runs on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Each message builds a new adapter over the same list instead of notifying an
                    // existing one.
                    if (detailList.size() > 0) {
                        adapter = new VerifyListAdapter(VerifyDetailActivity.this, detailList);
                        listView.setAdapter(adapter);
                        emptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_list);
        prefs = MyApplication.getInstance().preferences;
        // The preferences and the list must exist before loadData, because the request reads prefs
        // and the callback appends to detailList.
        detailList = new ArrayList<>();
        // The launching intent must carry extras; getExtras returns null when it has none, and
        // this line then throws.
        type = getIntent().getExtras().getString("type");
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
