/*
 * Shows the registrations for one event, whose id comes from the intent extra "id", as a
 * pull-to-refresh list loaded one page at a time. Pulling down resets pageIndex to 1 and pulling
 * up raises it. Both then call loadApplicants, which posts the page, the event id and isPublisher
 * to mActivityRegisterList.do. A page-1 success refills the shared applicants list, and
 * ApplicantHandler builds a fresh adapter on the main thread. Later pages append to the same list
 * and notify the existing adapter. A failed later page steps pageIndex back so the next load-more
 * asks for it again.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RegisterDetailAdapter;
import com.misatia.uomanage.adapter.RegisterListAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RegisterBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApplicantActivity extends Activity{
    /**
     * Single list shared with whichever adapter is bound: page-1 answers clear and refill it and
     * later pages append to it, so adapters see changes through notifyDataSetChanged rather than
     * through a new list.
     */
    private List<RegisterBean> applicants;
    private RegisterListAdapter applicantAdapter;
    private RegisterDetailAdapter publisherAdapter;
    private ListView listView;
    /**
     * isPublisher is sent with every request and also picks the adapter. "1" leads to message 2
     * and RegisterDetailAdapter, "0" to message 1 and RegisterListAdapter, and any other value
     * builds neither. rowCount keeps the last data.rowCount string and is handed to each new
     * adapter.
     */
    private String eventId, isPublisher="1", rowCount = "0";
    /**
     * One-based number of the latest requested page; load-more raises it before requesting,
     * refresh resets it to 1.
     */
    private int pageIndex = 1;
    private ApplicantHandler handler;
    private SmartRefreshLayout refreshLayout;
    private Context context;


    /**
     * Builds adapters on the main thread in reply to messages sent from the response callback. It
     * holds the activity only weakly, so a queued message does not keep a finished screen alive,
     * and it does nothing once the activity is gone. The constructor accepts any Activity, but
     * handleMessage casts to ActivityApplicantActivity, so only that class may be passed.
     */
    static class ApplicantHandler extends Handler {
        WeakReference<Activity> activityRef;
        ApplicantHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ActivityApplicantActivity activity = (ActivityApplicantActivity)activityRef.get();
            if (activity != null) {
                // Each case wraps the current applicants list and current rowCount in a new
                // adapter; message codes other than 1 and 2 are ignored.
                switch (msg.what) {
                    case 1:
                        activity.applicantAdapter = new RegisterListAdapter(activity.applicants, activity, activity.rowCount);
                        activity.listView.setAdapter(activity.applicantAdapter);
                        break;
                    case 2:
                        activity.publisherAdapter = new RegisterDetailAdapter(activity.applicants, activity, activity.rowCount);
                        activity.listView.setAdapter(activity.publisherAdapter);
                        break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicants);
        context = this;
        //加载sp中的数据
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        eventId = getIntent().getStringExtra("id");

        // Handler and list must exist before initViews and the first load, since the refresh
        // listener and the response callback both use them.
        handler = new ApplicantHandler(this);
        applicants = new ArrayList<>();

        initViews();

        checkNetworkAndLoad();
    }

    private void checkNetworkAndLoad() {
        // Without a network only a toast appears and no request is sent; a later pull to refresh
        // still tries to load.
        if (CommonUtils.isNetworkAvailable(this)) {
            loadApplicants();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        // 初始化框架
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("报名信息");

        listView = findViewById(R.id.lv_list);
        findViewById(R.id.activityRegisterRadio).setVisibility(View.VISIBLE);
        findViewById(R.id.activityRegisterText).setVisibility(View.VISIBLE);
        findViewById(R.id.act_registerLine).setVisibility(View.VISIBLE);
        findViewById(R.id.applicant_tv_gender_line).setVisibility(View.VISIBLE);



        // 刷新控件初始化
        refreshLayout = findViewById(R.id.travel_list_refreshview);
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(0);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer closes at once, before the request is sent, so the indicator never
                // waits on the server; rows change only when the response arrives.
                refreshHandle.finishLoadMore();
                pageIndex += 1;
                loadApplicants();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                refreshHandle.finishRefresh();
                pageIndex = 1;
                loadApplicants();
            }
        });
    }

    private void loadApplicants() {
        // Saved so the answer is handled for the page it asked for, even if refresh or load-more
        // moves pageIndex first. Example: page 3 is requested, then the user refreshes to page 1;
        // the late page-3 answer still takes the append branch.
        final int requestedPage = pageIndex;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pageIndex", "" + pageIndex);
        parmas.put("id", eventId);
        parmas.put("isPublisher", isPublisher);
        PostRequest request = EasyHttp.post("mActivityRegisterList.do");
        request.params(parmas);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String responseContent) {
                if(!TextUtils.isEmpty(responseContent)){
                    JSONObject responseObj = null;
                    try {
                        responseObj = new JSONObject(responseContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(responseObj != null){
                        // Status "0" carries data. On "23" the page counter steps back by one, so
                        // the next request asks for the same page again. Any other status also
                        // steps the page back and shows msg.
                        if(responseObj.optString("status").equals("0")){

                            JSONObject dataJson = responseObj.optJSONObject("data");
                            String dataList = dataJson.optString("dataList");
                            // Overwritten on every status-0 answer, so adapters built afterwards
                            // receive the newest count.
                            rowCount = dataJson.optString("rowCount");

                            // Later pages notify the adapter built by an earlier page-1 response,
                            // or build the adapter if none exists yet.
                            if(requestedPage==1){
                                // Cleared only when the page-1 answer arrives, so the old rows
                                // stay on screen until then.
                                applicants.clear();
                                List<RegisterBean> datas = parseRegisters(dataList);
                                applicants.addAll(datas);
                                if ("1".equals(isPublisher)) {
                                    handler.sendEmptyMessage(2);
                                } else if ("0".equals(isPublisher)) {
                                    handler.sendEmptyMessage(1);
                                }
                            }else{
                                List<RegisterBean> datas = parseRegisters(dataList);
                                applicants.addAll(datas);
                                if ("1".equals(isPublisher)) {
                                    if (publisherAdapter == null) handler.sendEmptyMessage(2);
                                    else publisherAdapter.notifyDataSetChanged();
                                } else if ("0".equals(isPublisher)) {
                                    if (applicantAdapter == null) handler.sendEmptyMessage(1);
                                    else applicantAdapter.notifyDataSetChanged();
                                }
                            }
                        }else if(responseObj.optString("status").equals("23")){
                            pageIndex--;
                            CommonUtils.showToast(ActivityApplicantActivity.this, responseObj.optString("msg"));
                        }else {
                            // Steps back only when a later page failed and pageIndex has not moved
                            // since. Example: page 3 fails while pageIndex is still 3, so it
                            // becomes 2 and the next load-more asks for 3 again. If a refresh
                            // already set it to 1, it is left alone.
                            if (requestedPage > 1 && pageIndex == requestedPage) pageIndex--;
                            CommonUtils.showToast(ActivityApplicantActivity.this, responseObj.optString("msg"));
                        }
                        // Closes whichever of header or footer is still open once a parsed answer
                        // has been handled.
                        refreshLayout.closeHeaderOrFooter();
                    }else{
                        CommonUtils.showToast(ActivityApplicantActivity.this, "请求失败");
                        refreshLayout.closeHeaderOrFooter();
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Same rule as for an error status: only a failed later page whose number is still
                // current is rolled back.
                if (requestedPage > 1 && pageIndex == requestedPage) pageIndex--;
                CommonUtils.showToast(ActivityApplicantActivity.this, apiException.getMessage());
            }

            // Turns the dataList JSON array string into RegisterBean objects with Gson; the empty
            // list first assigned is simply replaced by Gson's result.
            private List<RegisterBean> parseRegisters(String createrList) {
                List<RegisterBean> objects = new ArrayList<>();
                Gson gson = new Gson();
                objects = gson.fromJson(createrList, new TypeToken<List<RegisterBean>>() {
                }.getType());
                return objects;
            }

        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any adapter-building messages still queued, so none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Page analytics; the name passed here must match the one given to onPageStart in
        // onResume.
        MobclickAgent.onPageEnd("ActivityApplicantActivity");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ActivityApplicantActivity");
    }
}
