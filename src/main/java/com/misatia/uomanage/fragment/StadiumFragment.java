/*
 * Shows the bookings on each field for one day of a week-long date strip, and lets the user cancel
 * or open a booking. Tabs are built from the current date in onCreateView, and each tab click
 * changes the shared date and calls loadWithNetworkCheck. That method either shows the no-network
 * panel or posts the date to the server in loadFields. loadFields parses the reply into fieldBeans
 * and hands it to renderFieldList, which rebuilds every field card. Cancelling goes through
 * showCancelDialog and cancelOrder, which reloads the list through the static instance once the
 * server accepts.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.StadiumFragmentBean;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumSelectActivity;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.view.StickyScrollView2;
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

/**
 * Fragment：场地预订
 */
public class StadiumFragment extends Fragment {

    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.list_layout)
    LinearLayout listLayout;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_tip_info)
    TextView noDataTipInfo;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.network_reload_tv)
    TextView networkReloadTv;
    @BindView(R.id.no_loading_layout)
    LinearLayout noLoadingLayout;
    @BindView(R.id.load_reload_tv)
    TextView loadReloadTv;
    @BindView(R.id.sticky_scroll)
    StickyScrollView2 stickyScroll;
    @BindView(R.id.stadium_fragment_date_layout)
    LinearLayout stadiumFragmentDateLayout;
    @BindView(R.id.stadium_fragment_title_tv)
    TextView stadiumFragmentTitleTv;
    @BindView(R.id.stadium_fragment_reser_iv)
    ImageView stadiumFragmentReserIv;

    /**
     * Holds the last successfully parsed field list; starts empty so the booking button check
     * works before any load, and is only replaced when the server reports status "0".
     */
    List<StadiumFragmentBean> fieldBeans = new ArrayList<>();
    private Context context;
    /**
     * Day sent as the "date" parameter of every field load; set to the current date on view
     * creation and replaced by the tapped tab's date.
     */
    private String date;
    private List<String> dates;
    /**
     * Index of the highlighted tab, -1 until initViews marks the first tab; the selected* views
     * below belong to that same tab so a later click can restore its default style.
     */
    private int selectedIndex = -1;
    private LinearLayout selectedLayout;
    private TextView selectedDateTv;
    private TextView selectedWeekTv;
    private View selectedLine;
    /**
     * Kept in a field so the dialog's own listener can dismiss it after the user picks either
     * button.
     */
    private ConfirmDialog2 dialog;

    /**
     * Set on every attach, so getInstance returns whichever fragment was attached most recently;
     * cancelOrder reloads through it.
     */
    private static StadiumFragment instance;

    // 当前视图根节点
    private View rootView;
    // 视图解绑
    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 初始化上下文
        context = activity;

        SharedPreferences preferences = MyApplication.getInstance().preferences;

        // Registers this fragment as the one cancelOrder reloads after a successful cancel.
        instance = this;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 关联布局文件
        rootView = inflater.inflate(R.layout.fragment_stadium, container, false);
        // 绑定Fragment视图
        unbinder = ButterKnife.bind(this, rootView);

        // Must be set before initViews, which builds the week of tabs starting from this date.
        date = CommonUtils.getCurrentDate();

        initViews();

        return rootView;
    }

    /**
     * Posts the order id to the cancel endpoint with a loading dialog. On status "0" the field
     * list is reloaded quietly and the server message is toasted; any other status only toasts the
     * message; an unparsable reply toasts a generic failure; an empty reply does nothing.
     */
    private void cancelOrder(String omId){
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", omId);
        PostRequest request = EasyHttp.post("partner/order/cancel.do");
        request.params(map);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // Reloads through the static instance without a loading dialog, since
                            // the cancel request already showed one.
                            StadiumFragment.getInstance().reloadFields();
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }else {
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
     * Fetches the fields for the current date; showLoading decides whether the loading dialog is
     * shown. A parsed reply hides the load-failure panel; status "0" with at least one field
     * renders the list, while an empty list or another status shows the no-data panel (the latter
     * also toasts the server message). A reply that is not JSON shows the reload panel instead.
     */
    private void loadFields(boolean showLoading) {
        HashMap<String, String> map = new HashMap<>();
        map.put("date", date);
        PostRequest request = EasyHttp.post("partner/field/index.do");
        request.params(map);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(context, "加载中..."), showLoading, false) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                // The reply can arrive after the view is destroyed; the bound views would then be
                // unusable, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(str)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        noLoadingLayout.setVisibility(View.GONE);
                        if (jsonObject.optString("status").equals("0")) {
                            Gson gson = new Gson();
                            // Gson can return null here for a missing or null "data" value, which
                            // is why the check below tests for null as well as size.
                            fieldBeans = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<StadiumFragmentBean>>() {
                            }.getType());
                            if (fieldBeans != null && fieldBeans.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);

                                renderFieldList();
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                noDataIcon.setBackgroundResource(R.mipmap.no_data);
                                noDataTip.setText("暂无场地预订记录，请前往U橙管理后台配置场地信息吧");
                                noDataTipInfo.setVisibility(View.VISIBLE);
                                noDataTipInfo.setText("场地预订功能介绍");
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataIcon.setBackgroundResource(R.mipmap.no_data);
                            noDataTip.setText("暂无场地预订记录，请前往U橙管理后台配置场地信息吧");
                            noDataTipInfo.setVisibility(View.VISIBLE);
                            noDataTipInfo.setText("场地预订功能介绍");
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        noLoadingLayout.setVisibility(View.VISIBLE);
                        loadReloadTv.setVisibility(View.VISIBLE);
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Returns the fragment last stored by onAttach, or null before any attach.
     */
    public static StadiumFragment getInstance() {
        return instance;
    }

    /**
     * Decides between the no-network panel and a fresh load with the loading dialog; both branches
     * hide the load-failure panel so only one panel is ever visible.
     */
    private void loadWithNetworkCheck() {
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            noNetworkLayout.setVisibility(View.GONE);
            noLoadingLayout.setVisibility(View.GONE);
            loadFields(true);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkReloadTv.setVisibility(View.VISIBLE);
            noLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires API 23 because View.setOnScrollChangeListener, used below, was added at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        topTitleTv.getPaint().setFakeBoldText(true);
        stadiumFragmentTitleTv.getPaint().setFakeBoldText(true);

        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isTop) {
            }
        });

        // The top title only appears once the content has scrolled past 100 pixels, e.g. scrollY
        // 150 shows it and 80 hides it again.
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 100) {
                    topTitleTv.setVisibility(View.VISIBLE);
                } else {
                    topTitleTv.setVisibility(View.INVISIBLE);
                }
            }
        });

        // One tab per date returned for the week of the current date; the first entry is labelled
        // with the today text and starts highlighted.
        dates = CommonUtils.getWeekDates(date);
        for (int i = 0; i < dates.size(); i++) {
            View view_1 = LayoutInflater.from(context).inflate(R.layout.stadium_date_tab_layout, null);
            LinearLayout tabLayout = view_1.findViewById(R.id.tab_layout);
            TextView dateTv = view_1.findViewById(R.id.date_tv);
            TextView weekTv = view_1.findViewById(R.id.week_tv);
            View line = view_1.findViewById(R.id.line);
            dateTv.setText(CommonUtils.toMonthDayDash(dates.get(i)));
            // The first tab gets a fixed today label rather than a weekday name.
            if (i == 0) {
                weekTv.setText("今天");
            } else {
                weekTv.setText(CommonUtils.getWeekdayFromDate(CommonUtils.parseDate(dates.get(i))));
            }
            if (i == 0) {
                dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_2A9FFF));
                weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_2A9FFF));
                weekTv.getPaint().setFakeBoldText(true);
                line.setVisibility(View.VISIBLE);
                // The first tab is recorded as selected so the first click on another tab knows
                // which views to restore.
                selectedIndex = 0;
                selectedLayout = tabLayout;
                selectedDateTv = dateTv;
                selectedWeekTv = weekTv;
                selectedLine = line;
            } else {
                dateTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                weekTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                weekTv.getPaint().setFakeBoldText(false);
                line.setVisibility(View.INVISIBLE);
            }

            // Copied into a final local so the click listener captures this tab's index rather
            // than the loop variable.
            final int index = i;
            tabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Styles only change when a different tab is tapped, but the date is still
                    // reset and the list reloaded below even when the same tab is tapped again.
                    if (selectedIndex != index) {
                        dateTv.setTextColor(ContextCompat.getColor(context, R.color.color_2A9FFF));
                        weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_2A9FFF));
                        weekTv.getPaint().setFakeBoldText(true);
                        line.setVisibility(View.VISIBLE);
                        // Restores the previously highlighted tab to black text, normal weight and
                        // hidden underline.
                        if (selectedLayout != null) {
                            selectedDateTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                            selectedWeekTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                            selectedWeekTv.getPaint().setFakeBoldText(false);
                            selectedLine.setVisibility(View.INVISIBLE);
                        }
                    }
                    selectedIndex = index;
                    selectedLayout = tabLayout;
                    selectedDateTv = dateTv;
                    selectedWeekTv = weekTv;
                    selectedLine = line;
                    // Changes the shared date before loading, so the request uses the tapped day.
                    date = dates.get(index);
                    loadWithNetworkCheck();
                }
            });

            stadiumFragmentDateLayout.addView(view_1);
        }
    }

    /**
     * Rebuilds every field card from fieldBeans, clearing the outer container first so repeated
     * loads do not stack cards. Each card shows reserved, locked and unused counts and a row per
     * booking, or a no-data line when the field has no bookings.
     */
    private void renderFieldList() {
        listLayout.removeAllViews();
        for (int i = 0; i < fieldBeans.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.field_list_item, null);
            RelativeLayout headerLayout = view.findViewById(R.id.header_layout);
            TextView fieldNameTv = view.findViewById(R.id.field_name_tv);
            TextView appointCountTv = view.findViewById(R.id.appoint_count_tv);
            TextView lockCountTv = view.findViewById(R.id.lock_count_tv);
            TextView emptyCountTv = view.findViewById(R.id.empty_count_tv);
            LinearLayout appointLayout = view.findViewById(R.id.appoint_layout);
            TextView noDataTv = view.findViewById(R.id.no_data_tv);
            // This local shadows the bound listLayout field; it is the per-card booking list,
            // while the outer container is reached through this.listLayout at the end of the loop.
            LinearLayout listLayout = view.findViewById(R.id.item_stadium_layout);

            StadiumFragmentBean fieldBean = fieldBeans.get(i);
            fieldNameTv.setText(fieldBean.getFieldName());
            fieldNameTv.getPaint().setFakeBoldText(true);
            if (fieldBean != null && fieldBean.getReserves() != null && fieldBean.getReserves().size() > 0) {
                // The reserved count is the number of booking rows, e.g. three bookings give 3; a
                // null or empty list prints 0.
                appointCountTv.setText("预订时段: " + fieldBean.getReserves().size() + "场时");
            } else {
                appointCountTv.setText("预订时段: " + 0 + "场时");
            }
            lockCountTv.setText("锁定时段: " + fieldBean.getLocked() + "场时");
            emptyCountTv.setText("空余时段: " + fieldBean.getUnused() + "场时");

            listLayout.removeAllViews();
            final List<StadiumFragmentBean.Reserve> reserves = fieldBean.getReserves();
            if (reserves != null && reserves.size() > 0) {
                appointLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.GONE);

                for (int j = 0; j < reserves.size(); j++) {
                    View view_appoint = LayoutInflater.from(context).inflate(R.layout.appoint_item_layout, null);
                    TextView timeTv = view_appoint.findViewById(R.id.time_tv);
                    TextView reserTypeTv = view_appoint.findViewById(R.id.reser_type_tv);
                    TextView customerTv = view_appoint.findViewById(R.id.customer_tv);
                    TextView payStatusTv = view_appoint.findViewById(R.id.pay_status_tv);
                    TextView payNowBtn = view_appoint.findViewById(R.id.pay_now_btn);
                    TextView checkPlanBtn = view_appoint.findViewById(R.id.check_plan_btn);
                    View lineHor = view_appoint.findViewById(R.id.line_hor);

                    timeTv.setText(reserves.get(j).getTime());
                    // Reserve type "6" gets the INSIDE label; any other value, including empty or
                    // null, gets the venue label.
                    if (!TextUtils.isEmpty(reserves.get(j).getReserveType()) && reserves.get(j).getReserveType().equals("6")) {
                        reserTypeTv.setText("INSIDE预订");
                    } else {
                        reserTypeTv.setText("场馆预订");
                    }
                    customerTv.setText(reserves.get(j).getName() +"  "+ reserves.get(j).getPhone());
                    // Pay status "1" is the only case that shows the two buttons and hides the
                    // status text; the statuses "3" and "5" through "10" each show a fixed status
                    // text, and any other value hides both buttons and the text.
                    if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("1")) {
                        payNowBtn.setVisibility(View.VISIBLE);
                        // Final copy of j so the listeners read the booking they were created for;
                        // it is reused by the detail button below.
                        final int finalJ = j;
                        payNowBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Despite the button's id, a tap opens the cancel confirmation for
                                // this booking's order id.
                                showCancelDialog(reserves.get(finalJ).getOmId());
                            }
                        });

                        checkPlanBtn.setVisibility(View.VISIBLE);
                        checkPlanBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, StadiumOrderDetailActivity.class);
                                intent.putExtra("omId", reserves.get(finalJ).getOmId());
                                context.startActivity(intent);
                            }
                        });

                        payStatusTv.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("3")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("待消费");
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("5")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("已消费");
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("6")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("客户退款申请中");
                        // Only this status changes the text colour; since every row is freshly
                        // inflated, the colour cannot carry over to other rows.
                        payStatusTv.setTextColor(context.getResources().getColor(R.color.color_5FFF));
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("7")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("退款中");
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("8")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("已退款");
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("9")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("退款失败");
                    } else if (!TextUtils.isEmpty(reserves.get(j).getPayStatus()) && reserves.get(j).getPayStatus().equals("10")) {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.VISIBLE);
                        payStatusTv.setText("已取消");
                    } else {
                        payNowBtn.setVisibility(View.GONE);
                        checkPlanBtn.setVisibility(View.GONE);

                        payStatusTv.setVisibility(View.GONE);
                    }

                    // The divider is hidden under the last row only, e.g. with three bookings rows
                    // 0 and 1 show it and row 2 does not.
                    if (j == reserves.size() - 1) {
                        lineHor.setVisibility(View.GONE);
                    } else {
                        lineHor.setVisibility(View.VISIBLE);
                    }

                    final int finalJ1 = j;
                    // Tapping anywhere on a booking row opens its order detail, with the view
                    // briefly disabled against repeated taps.
                    view_appoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtils.temporarilyDisableClick(v);
                            Intent intent = new Intent(context, StadiumOrderDetailActivity.class);
                            intent.putExtra("omId", reserves.get(finalJ1).getOmId());
                            context.startActivity(intent);
                        }
                    });

                    listLayout.addView(view_appoint);
                }
            } else {
                // With no bookings the reserved header and the row list are hidden and only the
                // no-data line is shown.
                appointLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                noDataTv.setVisibility(View.VISIBLE);
            }

            // Tapping the card header toggles only the reserved header section; the booking rows
            // keep their visibility.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appointLayout.getVisibility() == View.VISIBLE) {
                        appointLayout.setVisibility(View.GONE);
                    } else {
                        appointLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Adds the card to the outer container, not the shadowing per-card list.
            this.listLayout.addView(view);
        }
    }

    // 控件点击处理
    @OnClick({R.id.stadium_fragment_reser_iv, R.id.no_data_tip_info, R.id.network_reload_tv, R.id.load_reload_tv})
    public void onClick(View v) {
        // Briefly disables the tapped view to avoid repeated taps before handling it.
        CommonUtils.temporarilyDisableClick(v);
        switch (v.getId()) {
            case R.id.stadium_fragment_reser_iv:
                // Opening the selection screen depends on the last successful load having at least
                // one field; otherwise a toast asks the user to configure fields first.
                if (fieldBeans != null && fieldBeans.size() > 0){
                    startActivity(new Intent(context, StadiumSelectActivity.class));
                }else {
                    CommonUtils.showToast(context, "请前往U橙管理后台配置场馆场次信息");
                }

                break;
            case R.id.no_data_tip_info:
                // Opens the web page describing the booking feature, chosen by the fixed tag,
                // index and id extras.
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra("tag", "type2");
                intent.putExtra("arrindex", "1");
                intent.putExtra("id", "1");
                startActivity(intent);

                break;
            // Both reload buttons repeat the network check and load, so they can recover from
            // either the no-network or the failed-load panel.
            case R.id.network_reload_tv:
                loadWithNetworkCheck();
                break;
            case R.id.load_reload_tv:
                loadWithNetworkCheck();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // 暂停后的继续方法，用于打开时刷新数据
        loadWithNetworkCheck();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // 销毁视图
        super.onDestroyView();
        // 解绑
        unbinder.unbind();
    }

    /**
     * Builds a confirmation dialog for one order; confirming starts the cancel request and closes
     * the dialog, declining just closes it.
     */
    private void showCancelDialog(String omId) {
        dialog = new ConfirmDialog2(context, "确定取消该订单？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelOrder(omId);

                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Refetches the fields for the current date without a loading dialog; used after a successful
     * cancel.
     */
    public void reloadFields() {
        loadFields(false);
    }

}
