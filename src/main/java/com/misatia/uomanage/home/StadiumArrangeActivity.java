/*
 * Shows a venue's activity schedule one day at a time, paged by POST from
 * partner/field/fieldPlan.do. initViews sets date to today, builds the adapter over arrangeItems
 * and calls checkNetwork for the first page. The previous and next buttons move dayOffset within
 * seven days either side of today, recompute date with getDateByOffset and getWeekday, and restart
 * from page 1 through refreshData; pull-to-refresh and load-more share the same pageNum and date.
 * Each request remembers the date and page it was sent for, so its callback can drop or keep apart
 * replies that arrive after the day has changed.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.StadiumArrangeAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.StadiumArrangeBean;
import com.misatia.uomanage.view.MyWebViewActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 场馆活动安排页
public class StadiumArrangeActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.network_reload_tv)
    TextView network_reload_tv;
    @BindView(R.id.svscroll)
    StickyScrollView2 stickyScroll;

    /**
     * Rows shown by the adapter; only cleared and appended in place, so the adapter keeps the same
     * list.
     */
    private ArrayList<StadiumArrangeBean> arrangeItems;
    private StadiumArrangeAdapter adapter;
    /**
     * Holds the rows of the latest status "0" reply before they are copied into arrangeItems.
     */
    private List<StadiumArrangeBean> arrangeList;




    /**
     * Day being shown, as yyyy-MM-dd; sent with every request and compared by each callback to
     * spot replies for an earlier day.
     */
    private String date;
    /**
     * 1-based page; load-more increments it first, and a failed load for the current day and page
     * undoes that.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    private void setupRefresh() {
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Header and footer close at once, before the reply arrives.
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
     *
     * @param countInt 日期偏移的天数，往前为负数，往后为正数
     * @return 当前日期偏移指定天数后的日期字符串
     */
    public static String getDateByOffset(int countInt){

        // 创建日期格式化对象，用于格式化日期为字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 获取当前日期
        Date date = new Date();

        // 创建 Calendar 对象
        Calendar calendar = Calendar.getInstance();
        // Setting DATE past the month's end is rolled over by the lenient Calendar: day 30 plus 3
        // in a 30-day month gives day 3 of the next month, and negative offsets roll back the same
        // way.
        calendar.setTime(date);

        // 偏移指定天数
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + countInt);

        // 获取结果：偏移后的日期作为字符串
        date = null;
        // Formatting then parsing gives the same yyyy-MM-dd day at midnight, so the returned
        // string equals sdf.format of the shifted calendar.
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String minusOneDay = sdf.format(date);

        return minusOneDay;

    }


    /**
     * Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, and each number gets its
     * Chinese short label. If the string cannot be parsed, the calendar keeps the current time, so
     * today's weekday is returned.
     */
    public static String getWeekday(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        try {
            Date date = sdf.parse(dateString);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String week="";
        if(dayOfWeek==1){
            week=week+"周日";
        }
        if(dayOfWeek==2){
            week=week+"周一";
        }
        if(dayOfWeek==3){
            week=week+"周二";
        }
        if(dayOfWeek==4){
            week=week+"周三";
        }
        if(dayOfWeek==5){
            week=week+"周四";
        }
        if(dayOfWeek==6){
            week=week+"周五";
        }
        if(dayOfWeek==7){
            week=week+"周六";
        }
        return week;
    }


    /**
     * Offline, only the no-network layout is shown and no request goes out; network_reload_tv
     * calls this again to retry.
     */
    private void checkNetwork() {
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            requestArrangeList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadNextPage() {
        pageNum++;
        requestArrangeList();
    }


    /**
     * Used on pull-to-refresh and on every day change: old rows disappear at once, and page 1 of
     * the current date is requested.
     */
    private void refreshData() {
        pageNum = 1;
        arrangeItems.clear();
        adapter.notifyDataSetChanged();
        requestArrangeList();
    }

    /**
     * Sends date, pageNum and pageSize. Responses for a day no longer shown are ignored. Every
     * status "0" response shows the title bar and the
     * list. Status "23" shows the empty view. Other statuses toast the server's msg, a body that
     * is not JSON shows a fixed toast, and an empty body does nothing.
     */
    private void requestArrangeList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("date",date);
        params.put("pageNum", pageNum+"");
        params.put("pageSize", pageSize+"");
        // Snapshots taken at send time; the callbacks compare them with the live fields because
        // the user may change day or page before the reply arrives.
        final String requestDate = date;
        final int requestPage = pageNum;

        PostRequest request = EasyHttp.post("partner/field/fieldPlan.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Steps pageNum back only if this request is still the latest page for the shown
                // day; a page 2 error that arrives after a day switch, when pageNum is already 1
                // again, leaves it alone.
                if (requestPage > 1 && requestPage == pageNum && requestDate.equals(date)) {
                    pageNum--;
                }
                CommonUtils.showToast(StadiumArrangeActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // A reply for a day the user has moved away from is dropped entirely, so rows of
                // two days never mix.
                if (!requestDate.equals(date)) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {

                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        if (json.optString("status").equals("0")) {
                            arrangeList = new Gson().fromJson(json
                                            .optString("data"),
                                    new TypeToken<List<StadiumArrangeBean>>() {
                                    }.getType());
                            llTitle.setVisibility(View.VISIBLE);
                            refreshlayout.setVisibility(View.VISIBLE);
                            // The captured page, not pageNum, decides between replacing and
                            // appending, so a page 1 reply always starts the list afresh.
                            if (requestPage == 1) {
                                arrangeItems.clear();
                                arrangeItems.addAll(arrangeList);
                                adapter.notifyDataSetChanged();

                            }else {
                                arrangeItems.addAll(arrangeList);
                                adapter.notifyDataSetChanged();
                            }

                            // The empty view follows the total row count, so an empty later page
                            // keeps it hidden while earlier rows remain.
                            if(arrangeItems.size()==0){
                                llEmpty.setVisibility(View.VISIBLE);
                            }else{
                                llEmpty.setVisibility(View.GONE);
                            }
                        }else if (json.optString("status").equals("23")){
                            // Shows the empty view with the same icon and texts set in initViews,
                            // leaving any current rows in place.
                            llEmpty.setVisibility(View.VISIBLE);
                            ivBlack.setImageResource(R.mipmap.icon_reserve_black);
                            tvNotice.setText("暂无场地活动安排");
                            tvTip.setText("什么是场地活动安排记录");
                        } else{
                            CommonUtils.showToast(StadiumArrangeActivity.this,json.optString("msg"));
                        }

                    }else{
                        CommonUtils.showToast(StadiumArrangeActivity.this,"请求失败");
                    }

                }
            }
        });


    }


    /**
     * Starts the screen without extras; the first day shown is today.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StadiumArrangeActivity.class);
        context.startActivity(intent);
    }

    /**
     * API 23 is needed for View.setOnScrollChangeListener. date must be set and arrangeItems and
     * adapter created before checkNetwork, because the first request sends date and its reply
     * fills the adapter's list.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(0);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(0);
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        tvTitle.setText("场馆活动安排");
        tvTitle.getPaint().setFakeBoldText(true); //设置字体加粗
        // Empty view content is set up front, so it is ready whenever llEmpty becomes visible.
        ivBlack.setImageResource(R.mipmap.icon_reserve_black);
        tvNotice.setText("暂无场地活动安排");
        tvTip.setText("什么是场地活动安排记录");

        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // DateFormat.format accepts the millisecond count as a Number, giving today's date in the
        // device's time zone.
        date = formatter.format(currentTime);

        String weekDay = getWeekday(date);

        tvDate.setText(date+" "+weekDay);

        arrangeItems = new ArrayList<>();
        adapter = new StadiumArrangeAdapter(this,arrangeItems);
        lvData.setAdapter(adapter);
        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isOver) {
            }
        });

        //设置滚动监听
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The title shows only after scrolling more than 100 pixels: 100 keeps it
                // invisible, 101 shows it.
                if (scrollY>100){
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }

            }
        });

        setupRefresh();

        checkNetwork();
    }

    /**
     * Days from today for the shown date, kept between -7 and 7; starts at 0 and changes only
     * through the previous and next buttons.
     */
    private int dayOffset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stadium_arrange;
    }

    @OnClick({R.id.iv_back,R.id.tv_before,R.id.tv_next,R.id.tv_tip,R.id.network_reload_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_before:
                // Moves back one day while above -7; from 0, seven taps reach -7 and the eighth
                // only shows the toast. Each move reloads page 1 of the new day.
                if(dayOffset>-7){
                    dayOffset=dayOffset-1;
                    date=getDateByOffset(dayOffset);
                    String dateStr = getWeekday(date);
                    tvDate.setText(date+" "+dateStr);
                    refreshData();
                }else{
                    showToast2("仅展示过去与未来一周内的安排情况");
                }
                break;
            case R.id.tv_next:
                // Same limit forward, at most 7 days ahead of today.
                if(dayOffset<7){
                    dayOffset=dayOffset+1;
                    date=getDateByOffset(dayOffset);
                    String dateStr = getWeekday(date);
                    tvDate.setText(date+" "+dateStr);
                    refreshData();
                }else{
                    showToast2("仅展示过去与未来一周内的安排情况");
                }
                break;
            case R.id.tv_tip:

                // Tapping the tip opens MyWebViewActivity with three fixed string extras.
                Intent intent1 = new Intent(this, MyWebViewActivity.class);
                intent1.putExtra("tag","type2");
                intent1.putExtra("arrindex","1");
                intent1.putExtra("id","7");
                startActivity(intent1);

                break;
            case R.id.network_reload_tv:
                // Retries by checking the network again, which then requests the current page of
                // the current date.
                checkNetwork();
                break;


        }
    }
}
