/*
 * Shows a partner's orders as five tabs over a paged server list, and lets a stadium refund
 * request be approved. A tab click, a status pick from the category popup, pull-to-refresh,
 * load-more or onResume sets the shared fields orderType, orderStatus, pageNum and currentTab,
 * then calls loadOrderList. loadOrderList posts those four values and uses currentTab to pick the
 * list the response fills; tabs 4 and 5 share otherOrders and lvOther. updateTabStyle keeps two
 * copies of the tab row in step and shows one list at a time. Lists and adapters exist only after
 * initViews runs from onCreateView, so every loader needs the view created first.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.GoodsListAdapter;
import com.misatia.uomanage.adapter.MemberOrderAdapter;
import com.misatia.uomanage.adapter.OtherOrderAdapter;
import com.misatia.uomanage.adapter.StadiumOrderAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.NewOrderBean;
import com.misatia.uomanage.bean.SelectItemBean;
import com.misatia.uomanage.dialog.CategoryPopupWindow;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.order.OrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.SyncHorizontalScrollView;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters: onAttach stores the activity, onCreateView binds views and builds the
 * lists and adapters, and onResume then makes the first request.
 */
public class OrderFragment extends Fragment {
    //加载刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshlayout;
    //无网络
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    //无数据
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    /**
     * Hidden in the header and shown once the page scrolls past 100 pixels, through the
     * stickyScroll listener in initViews.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //场地订单列表
    @BindView(R.id.lv_stadium)
    ListViewForScrollView lvStadium;
    //会员订单列表
    @BindView(R.id.lv_member)
    ListViewForScrollView lvMember;
    //其它订单列表
    @BindView(R.id.lv_other)
    ListViewForScrollView lvOther;
    //商品订单列表
    @BindView(R.id.lv_goods)
    ListViewForScrollView lvGoods;
    private ArrayList<NewOrderBean> stadiumOrders; // 场地订单
    private ArrayList<NewOrderBean> memberOrders; // 会员订单
    private ArrayList<NewOrderBean> otherOrders; // 其它订单
    /**
     * Rows for the goods tab (currentTab 3), shown through goodsAdapter.
     */
    private ArrayList<NewOrderBean> goodsOrders;
    /**
     * Each adapter is built in initViews on the list field of the same tab, so the code mutates
     * the list and then calls notifyDataSetChanged instead of handing the adapter new data.
     */
    private StadiumOrderAdapter stadiumAdapter;
    private MemberOrderAdapter memberAdapter;
    private OtherOrderAdapter otherAdapter;
    private GoodsListAdapter goodsAdapter;
    /**
     * Two copies of the tab row: hscrollview1 sits in the page and hscrollview2 is the copy shown
     * once the page has scrolled; initViews links them so their horizontal scroll stays matched.
     */
    @BindView(R.id.hscrollview1)
    SyncHorizontalScrollView hscrollview1;
    @BindView(R.id.hscrollview2)
    SyncHorizontalScrollView hscrollview2;
    /**
     * Outer scroll view whose vertical offset decides which tab row and whether the title are
     * shown.
     */
    @BindView(R.id.sticky_scroll)
    ScrollView stickyScroll;
    // 分页相关
    private int pageNum = 1;

    /**
     * Page size sent with every list request; pageNum starts at 1, goes up by one per load-more,
     * goes back down by one when a later page fails, and returns to 1 on tab switch, refresh,
     * status change and resume.
     */
    private int pageSize = 10;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    // tab切换点击
    @BindView(R.id.ll_goods_order)
    LinearLayout llGoodsOrder;
    /**
     * Tab containers of the first row; initViews hides all but the apply tab for the restricted
     * role set.
     */
    @BindView(R.id.ll_stadium_order)
    LinearLayout llStadiumOrder;
    @BindView(R.id.ll_member_order)
    LinearLayout llMemberOrder;
    @BindView(R.id.ll_other_order)
    LinearLayout llOtherOrder;
    @BindView(R.id.ll_apply_order)
    LinearLayout llApplyOrder;

    /**
     * Second-row copies of the tab containers, inside hscrollview2; every visibility and style
     * change is applied to both rows.
     */
    @BindView(R.id.ll_goods_order1)
    LinearLayout llGoodsOrder1;
    @BindView(R.id.ll_stadium_order1)
    LinearLayout llStadiumOrder1;
    @BindView(R.id.ll_member_order1)
    LinearLayout llMemberOrder1;
    @BindView(R.id.ll_other_order1)
    LinearLayout llOtherOrder1;
    @BindView(R.id.ll_apply_order1)
    LinearLayout llApplyOrder1;

    // tab文字
    @BindView(R.id.tv_goods_order)
    TextView tvGoodsOrder;
    @BindView(R.id.tv_stadium_order)
    TextView tvStadiumOrder;
    @BindView(R.id.tv_member_order)
    TextView tvMemberOrder;
    @BindView(R.id.tv_other_order)
    TextView tvOtherOrder;
    @BindView(R.id.tv_apply_order)
    TextView tvApplyOrder;

    @BindView(R.id.tv_goods_order1)
    TextView tvGoodsOrder1;
    @BindView(R.id.tv_stadium_order1)
    TextView tvStadiumOrder1;
    @BindView(R.id.tv_member_order1)
    TextView tvMemberOrder1;
    @BindView(R.id.tv_other_order1)
    TextView tvOtherOrder1;
    @BindView(R.id.tv_apply_order1)
    TextView tvApplyOrder1;

    // 下划线
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.tv_view3)
    View tvView3;
    @BindView(R.id.tv_view4)
    View tvView4;
    @BindView(R.id.tv_view5)
    View tvView5;

    @BindView(R.id.tv_view11)
    View tvView11;
    @BindView(R.id.tv_view21)
    View tvView21;
    @BindView(R.id.tv_view31)
    View tvView31;
    @BindView(R.id.tv_view41)
    View tvView41;
    @BindView(R.id.tv_view51)
    View tvView51;

    // 订单类型：14场地，17会员，19商品
    private String orderType = "14";

    // 分类点击
    @BindView(R.id.ll_all_order)
    LinearLayout tvAllOrder;
    /**
     * Shows the name of the chosen status; each tab click resets it to the all-orders label,
     * except the restricted apply branch.
     */
    @BindView(R.id.tv_category)
    TextView tv_category;
    /**
     * Shows an up arrow while the category popup is open and a down arrow once it is dismissed.
     */
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Built again on every open by showCategoryPopup; onClick checks it for null before the first
     * open.
     */
    private CategoryPopupWindow categoryPopup;
    private boolean categoryOpen;

    /**
     * Tabs 4 and 5 both read from and write to otherOrders, so switching between them clears that
     * list first.
     */
    private int currentTab = 1;      // 1=场地, 2=会员, 3=商品, 4、5=其它列表

    // 订单状态：0全部 1待支付 3待消费 5已完成 6申请退款 8已退款 10已取消
    private int orderStatus = 0;

    /**
     * Context for adapters, popups, dialogs and detail screens, set in onAttach.
     */
    private Activity activity;

    /**
     * Held in a field so its own listener can dismiss it after confirm or cancel.
     */
    private ConfirmDialog2 confirmDialog;

    private SharedPreferences prefs;

    /**
     * Comma-separated role ids from preferences; initViews and the apply-tab click test them to
     * choose the restricted layout.
     */
    private String roleIds;

    /**
     * Runs before onCreateView, so activity is set when initViews builds adapters with it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * One handler for both tab rows and the category toggle; each pair of ids does the same work,
     * whichever row is showing.
     */
    @OnClick({R.id.ll_stadium_order,R.id.ll_member_order,R.id.ll_goods_order,R.id.ll_other_order
            ,R.id.ll_apply_order,R.id.ll_all_order,R.id.ll_stadium_order1,R.id.ll_member_order1,
            R.id.ll_goods_order1,R.id.ll_other_order1,R.id.ll_apply_order1})

        public void onClick(View view) {
        // Each tab case sets the type, resets to page 1 and the all-status filter, restyles,
        // loads, and closes an open popup so its status list cannot belong to the previous tab.
        switch (view.getId()) {
            case R.id.ll_stadium_order:
            case R.id.ll_stadium_order1:
                // Stadium tab: the list is not cleared here, because a non-empty page-1 response
                // clears and refills stadiumOrders in loadOrderList.
                orderType = "14";
                pageNum = 1;
                currentTab = 1;
                updateTabStyle(1);
                tv_category.setText("全部订单");
                orderStatus = 0;

                    // Uses the fields set just above, so they must be assigned before this call.
                    loadOrderList();

                // Closing the popup also resets the arrow, keeping the arrow in step with the
                // popup state.
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();
                }
                break;

            case R.id.ll_member_order:
            case R.id.ll_member_order1:
                orderType = "17";
                pageNum = 1;
                currentTab = 2;
                updateTabStyle(2);
                tv_category.setText("全部订单");
                orderStatus = 0;

                    loadOrderList();

                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();
                }
                break;

            case R.id.ll_goods_order:
            case R.id.ll_goods_order1:
                orderType = "19";
                pageNum = 1;
                currentTab = 3;
                updateTabStyle(3);
                tv_category.setText("全部订单");
                orderStatus = 0;

                    loadOrderList();

                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();
                }
                break;

            case R.id.ll_other_order:
            case R.id.ll_other_order1:
                // Tabs 4 and 5 share otherOrders, so the rows of the other tab are cleared before
                // the request returns.
                otherOrders.clear();
                otherAdapter.notifyDataSetChanged();
                orderType = "-3";
                pageNum = 1;
                currentTab = 5;
                updateTabStyle(5);
                tv_category.setText("全部订单");
                orderStatus = 0;

                    loadOrderList();

                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();
                }
                break;

            case R.id.ll_apply_order:
            case R.id.ll_apply_order1:
                otherOrders.clear();
                otherAdapter.notifyDataSetChanged();
                // Same role test as initViews, so a click here keeps the type the layout was set
                // up with.
                String[] arr = roleIds.split(",");
                // Restricted role set, for example roleIds "3,5": it has 3 and neither 2 nor 16,
                // so the type stays -2; this branch keeps currentTab, the category text and
                // orderStatus as they were.
                if ((Arrays.asList(arr).contains("3") || Arrays.asList(arr).contains("17")) && !Arrays.asList(arr).contains("2") && !Arrays.asList(arr).contains("16")) {
                    orderType = "-2";
                    pageNum = 1;
                    updateTabStyle(4);
                }else{
                    // Every other role set, for example "3,2": the type is -1 and the tab and
                    // status filter are reset.
                    orderType = "-1";
                    currentTab = 4;
                    updateTabStyle(4);
                    tv_category.setText("全部订单");
                    orderStatus = 0;
                    pageNum = 1;
                }

                    loadOrderList();

                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();
                }
                break;

            // Toggles the status popup: it closes if showing, otherwise it is rebuilt for the
            // current tab and the arrow flips up.
            case R.id.ll_all_order:
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    iv_arrow.setImageResource(R.drawable.xiasanjiao);
                    categoryPopup.dismiss();

                } else {
                    iv_arrow.setImageResource(R.drawable.shangsanjiao);
                    showCategoryPopup();
                }
                break;
        }
    }


    /**
     * 重置分页并加载
     */
    private void resetAndLoad() {
        // Clears only the list of the current tab so old rows vanish at once, then requests page 1
        // with the current type and status.
        pageNum = 1;
        if (currentTab == 1) {
            stadiumOrders.clear();
            stadiumAdapter.notifyDataSetChanged();
        } else if (currentTab == 2) {
            memberOrders.clear();
            memberAdapter.notifyDataSetChanged();
        } else if (currentTab == 3) {
            goodsOrders.clear();
            goodsAdapter.notifyDataSetChanged();
        } else {
            otherOrders.clear();
            otherAdapter.notifyDataSetChanged();
        }
        loadOrderList();
    }

    /**
     * 下一页
     */
    private void loadNextPage() {
        // Moves to the next page before the request; onError steps it back if the request fails,
        // so the same page is asked again next time.
        pageNum++;
        loadOrderList();
    }


    /**
     * 加载订单列表
     */
    private void loadOrderList() {
        // Sends the four shared fields as form parameters; the response is routed by the value
        // currentTab has when it arrives, not when the request was sent.
        Map<String, String> params = new HashMap<>();
        params.put("type", orderType);
        params.put("status", orderStatus + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        PostRequest request = EasyHttp.post("partner/order/list.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(getContext(), "加载中..."), true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Undoes the increment from loadNextPage: a failed page 3 leaves pageNum
                        // at 2, so the next load-more asks for page 3 again; page 1 is never
                        // lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        CommonUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty body, or one that comes after the view is gone, returns without a toast
                        // and without changing the lists.
                        if (TextUtils.isEmpty(response) || getView() == null) {
                            return;
                        }
                        // A body that is not JSON leaves jsonObject null, which falls through to
                        // the request-failed toast below.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            // Only status "0" is read as success; any other status shows the
                            // server's msg field and leaves the lists as they were.
                            if(jsonObject.optString("status").equals("0")){

                                // The data field is parsed as a JSON array of NewOrderBean; a
                                // missing field gives an empty string, which the null-or-empty
                                // check below treats as no rows.
                                List<NewOrderBean> list = new Gson().fromJson(
                                        jsonObject.optString("data")
                                        ,new TypeToken<List<NewOrderBean>>() {}.getType());
                                if (list != null && !list.isEmpty()) {
                                    // Load-more is switched back on here because an empty first
                                    // page switches it off.
                                    refreshlayout.setEnableLoadMore(true);
                                    no_data_layout.setVisibility(View.GONE);
                                    // Page 1 replaces the rows of the current tab and later pages
                                    // append, so with 10 per page two successful loads leave 20
                                    // rows.
                                    if (currentTab == 1) {
                                            if (pageNum == 1) {
                                                stadiumOrders.clear();
                                                stadiumOrders.addAll(list);
                                            } else {
                                                stadiumOrders.addAll(list);
                                            }
                                            stadiumAdapter.notifyDataSetChanged();


                                    } else if (currentTab == 2) {
                                            if (pageNum == 1) {
                                                memberOrders.clear();
                                                memberOrders.addAll(list);
                                            } else {
                                                memberOrders.addAll(list);
                                            }
                                            memberAdapter.notifyDataSetChanged();

                                    } else if (currentTab == 3) {
                                            if (pageNum == 1) {
                                                goodsOrders.clear();
                                                goodsOrders.addAll(list);
                                            } else {
                                                goodsOrders.addAll(list);

                                            }
                                            goodsAdapter.notifyDataSetChanged();

                                    } else if (currentTab == 4) {
                                        if (pageNum == 1) {
                                            otherOrders.clear();
                                            otherOrders.addAll(list);
                                        } else {
                                            otherOrders.addAll(list);
                                        }
                                        otherAdapter.notifyDataSetChanged();
                                    }else {
                                        if (pageNum == 1) {
                                            otherOrders.clear();
                                            otherOrders.addAll(list);
                                        } else {
                                            otherOrders.addAll(list);
                                        }
                                        otherAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page 1 shows the no-data layout and stops
                                    // load-more, but leaves the list as it was; an empty later
                                    // page changes nothing, so pageNum stays at the empty page
                                    // number.
                                    if (pageNum == 1) {

                                        no_data_layout.setVisibility(View.VISIBLE);
                                        refreshlayout.setEnableLoadMore(false);
                                    }
                                }
                            }else{
                                // Server-side failure: only the server message is shown; pageNum
                                // is not stepped back here as it is in onError.
                                CommonUtils.showToast(getContext(), jsonObject.optString("msg"));
                            }
                        }else{
                            CommonUtils.showToast(getContext(), "请求失败");
                        }
                    }
                });
    }

    /**
     * 更新tab样式
     */
    private void updateTabStyle(int tab) {
        // Sets bold and blue on the chosen tab label, normal and black3 on the rest, shows its
        // underline in both rows and shows its list; a tab value outside 1 to 5 changes nothing.
        switch (tab) {
            case 1:
                // Stadium tab, first row; the same settings follow for the second row.
                tvStadiumOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvMemberOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvGoodsOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvMemberOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvGoodsOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView1.setVisibility(View.VISIBLE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);

                // Second row, the copy inside hscrollview2, styled the same so whichever row is
                // showing marks the same tab.
                tvStadiumOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvMemberOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvGoodsOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder1.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvMemberOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvGoodsOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView11.setVisibility(View.VISIBLE);
                tvView21.setVisibility(View.GONE);
                tvView31.setVisibility(View.GONE);
                tvView41.setVisibility(View.GONE);
                tvView51.setVisibility(View.GONE);

                // Only lvStadium stays visible for tab 1.
                lvStadium.setVisibility(View.VISIBLE);
                lvMember.setVisibility(View.GONE);
                lvGoods.setVisibility(View.GONE);
                lvOther.setVisibility(View.GONE);
                break;
            case 2:
                // 会员订单
                tvStadiumOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvGoodsOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvGoodsOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.VISIBLE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);

                tvStadiumOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvGoodsOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder1.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvGoodsOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView11.setVisibility(View.GONE);
                tvView21.setVisibility(View.VISIBLE);
                tvView31.setVisibility(View.GONE);
                tvView41.setVisibility(View.GONE);
                tvView51.setVisibility(View.GONE);

                lvStadium.setVisibility(View.GONE);
                lvMember.setVisibility(View.VISIBLE);
                lvGoods.setVisibility(View.GONE);
                lvOther.setVisibility(View.GONE);
                break;
            case 3:
                // 商品订单
                tvStadiumOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvGoodsOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvApplyOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvGoodsOrder.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvApplyOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.VISIBLE);
                tvView4.setVisibility(View.GONE);
                tvView5.setVisibility(View.GONE);

                tvStadiumOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvGoodsOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvApplyOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvOtherOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvGoodsOrder1.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvApplyOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvOtherOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView11.setVisibility(View.GONE);
                tvView21.setVisibility(View.GONE);
                tvView31.setVisibility(View.VISIBLE);
                tvView41.setVisibility(View.GONE);
                tvView51.setVisibility(View.GONE);
                lvStadium.setVisibility(View.GONE);
                lvMember.setVisibility(View.GONE);
                lvGoods.setVisibility(View.VISIBLE);
                lvOther.setVisibility(View.GONE);
                break;
            // Apply tab: highlights the apply label and shows lvOther, the list shared with tab 5.
            case 4:
                tvStadiumOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGoodsOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvOtherOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvMemberOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvGoodsOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder.setTextColor(getActivity().getResources().getColor(R.color.new_blue));
                tvOtherOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.VISIBLE);

                tvView5.setVisibility(View.GONE);
                tvStadiumOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvMemberOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGoodsOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvApplyOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvOtherOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvStadiumOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvMemberOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvGoodsOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));

                tvApplyOrder1.setTextColor(getActivity().getResources().getColor(R.color.new_blue));

                tvOtherOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvView11.setVisibility(View.GONE);
                tvView21.setVisibility(View.GONE);
                tvView31.setVisibility(View.GONE);
                tvView41.setVisibility(View.VISIBLE);

                tvView51.setVisibility(View.GONE);

                lvStadium.setVisibility(View.GONE);
                lvMember.setVisibility(View.GONE);
                lvGoods.setVisibility(View.GONE);
                lvOther.setVisibility(View.VISIBLE);
                break;
            // Other tab: highlights the other label but shows the same lvOther as tab 4.
            case 5:
                // 其它订单
                tvApplyOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMemberOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGoodsOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvOtherOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvApplyOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvStadiumOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvGoodsOrder.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvOtherOrder.setTextColor(getActivity().getResources().getColor(R.color.new_blue));
                tvView1.setVisibility(View.GONE);
                tvView2.setVisibility(View.GONE);
                tvView3.setVisibility(View.GONE);
                tvView4.setVisibility(View.GONE);

                tvView5.setVisibility(View.VISIBLE);
                tvApplyOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvStadiumOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvMemberOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvGoodsOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvOtherOrder1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvApplyOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvStadiumOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvMemberOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvGoodsOrder1.setTextColor(getActivity().getResources().getColor(R.color.black3));
                tvOtherOrder1.setTextColor(getActivity().getResources().getColor(R.color.new_blue));
                tvView11.setVisibility(View.GONE);
                tvView21.setVisibility(View.GONE);
                tvView31.setVisibility(View.GONE);
                tvView41.setVisibility(View.GONE);

                tvView51.setVisibility(View.VISIBLE);
                lvStadium.setVisibility(View.GONE);
                lvMember.setVisibility(View.GONE);
                lvGoods.setVisibility(View.GONE);
                lvOther.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 退款确认弹窗
     */
    private void showRefundConfirm(String orderMainId) {
        // Confirm sends the approval for this order and then closes the dialog; cancel only closes
        // it.
        confirmDialog = new ConfirmDialog2(getContext(), "您将通过对方的退款申请吗？完成后将关闭本订单", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends an empty explanation with type "2"; the list is reloaded after the server
                // replies.
                processRefund(orderMainId,"","2");
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();

    }
    /**
     * 显示分类弹窗
     */
    private void showCategoryPopup() {
        // The status ids match the status parameter sent by loadOrderList; tabs 1 and 4 offer six
        // choices, tabs 2, 3 and 5 offer three.
        List<SelectItemBean> categories = new ArrayList<>();
        // Uses the value currentTab has now, so the popup must be rebuilt after each tab change,
        // which every open does.
        if (currentTab == 1){
            categories.clear();
            categories.add(new SelectItemBean("全部订单", 0));
            categories.add(new SelectItemBean("待支付", 1));
            categories.add(new SelectItemBean("待消费", 3));
            categories.add(new SelectItemBean("已退款", 8));
            categories.add(new SelectItemBean("已消费", 5));
            categories.add(new SelectItemBean("申请退款", 6));
        }else if (currentTab == 2){
            categories.clear();
            categories.add(new SelectItemBean("全部订单", 0));
            categories.add(new SelectItemBean("已取消", 10));
            categories.add(new SelectItemBean("已完成", 5));
        }else if (currentTab == 3){
            categories.clear();
            categories.add(new SelectItemBean("全部订单", 0));
            categories.add(new SelectItemBean("已取消", 10));
            categories.add(new SelectItemBean("已完成", 5));
        }else if (currentTab == 4){
            categories.clear();
            categories.add(new SelectItemBean("全部订单", 0));
            categories.add(new SelectItemBean("待支付", 1));
            categories.add(new SelectItemBean("待消费", 3));
            categories.add(new SelectItemBean("已退款", 8));
            categories.add(new SelectItemBean("已完成", 5));
            categories.add(new SelectItemBean("申请退款", 6));
        }else if (currentTab == 5){
            categories.clear();
            categories.add(new SelectItemBean("全部订单", 0));
            categories.add(new SelectItemBean("已取消", 10));
            categories.add(new SelectItemBean("已完成", 5));
        }
        // Picking a status sets the label and orderStatus, reloads from page 1 for the current
        // tab, resets the arrow and closes the popup.
        categoryPopup = new CategoryPopupWindow(activity,currentTab,categories, new CategoryPopupWindow.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(String categoryName, int categoryId) {
                tv_category.setText(categoryName);
                orderStatus = categoryId;
                resetAndLoad();
                iv_arrow.setImageResource(R.drawable.xiasanjiao);
                categoryOpen = false;
                categoryPopup.dismiss();
            }
        });
        // On API 24 and up the popup height is fixed so it fills the space from the anchor down to
        // the screen bottom.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            tvAllOrder.getGlobalVisibleRect(rect);
            DisplayMetrics dm = tvAllOrder.getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;//获取屏幕高度
            // Example: screen height 1920 and anchor bottom 600 give a popup 1320 pixels tall.
            int popwindowHeight = screenHeight - rect.bottom;//获取popwindow的高度
            categoryPopup.setHeight(popwindowHeight);//设置下拉菜单的高度
            // The same show call is used in both branches; only the height setting differs.
            categoryPopup.showAsDropDown(tvAllOrder,80,0,tvAllOrder.getTop()+tvAllOrder.getHeight());//注意第一个参数，这里将popupwindow设置到指定控件上
        } else {
            categoryPopup.showAsDropDown(tvAllOrder,80,0,tvAllOrder.getTop()+tvAllOrder.getHeight());
        }

    }
    /**
     * Root of the inflated layout, returned from onCreateView.
     */
    private View rootView;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initViews, since it touches bound fields and builds the lists
        // every loader uses.
        rootView = inflater.inflate(R.layout.fragment_new_order, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // initViews may move to tab 4 for the restricted role set, and the later updateTabStyle
        // call then uses that tab.
        initViews();
        bindListeners();
        updateTabStyle(currentTab);
        // From here on setOrderTab may restyle the tabs at once; before this it only records the
        // tab.
        viewReady = true;
        return rootView;
    }
    /**
     * Stays false until onCreateView has bound the views; setOrderTab checks it before touching
     * any view.
     */
    private boolean viewReady = false;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views taken in onCreateView.
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        // Reads preferences from the application instance; roleIds below comes from them.
        prefs = MyApplication.getInstance().preferences;
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("订单");
        tvTitle.getPaint().setFakeBoldText(true);
        // Primary color 0 is a fully transparent ARGB value, so the header and footer backgrounds
        // do not cover the page.
        ClassicsFooter mClassicsFooter = new ClassicsFooter(activity);
        mClassicsFooter.setPrimaryColor(0);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(activity);
        mClassicsHeader.setPrimaryColor(0);
        // Content is blocked during a refresh or a load, so a list cannot be tapped while its rows
        // are being replaced.
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(mClassicsHeader);
        refreshlayout.setRefreshFooter(mClassicsFooter);
        // Read once per view creation; a role change in preferences shows up only when the view is
        // created again.
        roleIds = prefs.getString("roleIds", "");
        String[] arr = roleIds.split(",");
        // Restricted role set, for example "17,4": it has 17 and neither 2 nor 16, so only the
        // apply tab is shown, relabelled in both rows, and the type becomes -2.
        if ((Arrays.asList(arr).contains("3") || Arrays.asList(arr).contains("17")) && !Arrays.asList(arr).contains("2") && !Arrays.asList(arr).contains("16")) {
            llStadiumOrder.setVisibility(View.GONE);
            llGoodsOrder.setVisibility(View.GONE);
            llMemberOrder.setVisibility(View.GONE);
            llOtherOrder.setVisibility(View.GONE);
            llApplyOrder.setVisibility(View.VISIBLE);
            llStadiumOrder1.setVisibility(View.GONE);
            llGoodsOrder1.setVisibility(View.GONE);
            llMemberOrder1.setVisibility(View.GONE);
            llOtherOrder1.setVisibility(View.GONE);
            llApplyOrder1.setVisibility(View.VISIBLE);
            tvApplyOrder.setText("赛事订单");
            tvApplyOrder1.setText("赛事订单");
            // Sets the tab before the lists below are built, so the first resume load fills
            // otherOrders.
            currentTab = 4;
            updateTabStyle(currentTab);
            orderType = "-2";
        }
        // Each list is created before its adapter, and the same instance is passed to it.
        stadiumOrders = new ArrayList<>();
        //场地订单
        stadiumAdapter = new StadiumOrderAdapter(activity, stadiumOrders, new StadiumOrderAdapter.OnOrderActionListener() {
            @Override
            public void onRefundClick(int position) {
                // Refund approval comes from the adapter callback by position in stadiumOrders,
                // which must still match the rows shown.
                NewOrderBean order = stadiumOrders.get(position);
                showRefundConfirm(order.orderMainId+"");
            }

            @Override
            public void onItemClick(int position) {
                NewOrderBean bean = stadiumOrders.get(position);
                Intent intent = new Intent(getContext(), StadiumOrderDetailActivity.class);
                // Stadium details open from this adapter callback and not from lvStadium's own
                // item listener.
                intent.putExtra("omId", bean.orderMainId+"");
                getContext().startActivity(intent);
            }
        });
        lvStadium.setAdapter(stadiumAdapter);
        memberOrders =new ArrayList<>();
        //会员订单
        memberAdapter = new MemberOrderAdapter(activity, memberOrders);
        lvMember .setAdapter(memberAdapter);
        goodsOrders = new ArrayList<>();
        //商品订单
        goodsAdapter = new GoodsListAdapter(activity, goodsOrders, new GoodsListAdapter.OrderClickListener() {
            @Override
            public void onOrderClick(int pos) {
                // Goods orders open the detail screen with mode 1, member orders with mode 0.
                OrderDetailActivity.start(activity, 1 ,"" + goodsOrders.get(pos).orderMainId);
            }
        });
        lvGoods.setAdapter(goodsAdapter);
        otherOrders = new ArrayList<>();
        //其它订单
        otherAdapter = new OtherOrderAdapter(activity, otherOrders);
        lvOther.setAdapter(otherAdapter);
        // This listener needs API 23, which is why initViews and onCreateView carry the API M
        // annotation.
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                // Past 100 pixels the title appears and the second tab row replaces the first; at
                // 100 or less the first row is back.
                if (scrollY > 100){
                    tvTitle.setVisibility(View.VISIBLE);
                    hscrollview1.setVisibility(View.GONE);
                    hscrollview2.setVisibility(View.VISIBLE);
                }else{
                    tvTitle.setVisibility(View.INVISIBLE);
                    hscrollview1.setVisibility(View.VISIBLE);
                    hscrollview2.setVisibility(View.GONE);
                }
            }
        });
        // Each row is given the other so a horizontal scroll in one is applied to both.
        hscrollview1.setScrollView(hscrollview2);
        hscrollview2.setScrollView(hscrollview1);

    }

    /**
     * 设置默认tab
     * @param tab 1=场地, 2=会员, 3=商品, 4、5=其它列表
     */
    public void setOrderTab(int tab) {
        // Only tabs 1 to 5 change state; other values leave the type and tab as they were, and
        // orderStatus and pageNum are left alone either way.
        if (tab > 0) {
            switch (tab) {
                case 1:
                    orderType = "14";
                    currentTab = 1;
                    break;
                case 2:
                    orderType = "17";
                    currentTab = 2;
                    break;
                case 3:
                    orderType = "19";
                    currentTab = 3;
                    break;
                case 4:
                    orderType = "-1";
                    currentTab = 4;
                    break;
                case 5:
                    orderType = "-3";
                    currentTab = 5;
                    break;
            }
        }
        // Before the view exists, the recorded tab is styled by onCreateView and loaded by
        // onResume.
        if (viewReady) {
            updateTabStyle(currentTab);
        }
    }
    /**
     * 处理退款确认
     *
     * @param orderMainId 订单ID
     * @param explanations 退款说明
     * @param type 提交方式
     */
    private void processRefund(String orderMainId, String explanations, String type) {
        // Posts the order id, explanation and type, showing a loading dialog with no text while
        // the request runs.
        Map<String, String> params = new HashMap<>();
        params.put("orderMainId", orderMainId);
        params.put("explains", explanations);
        params.put("type", type);
        PostRequest request = EasyHttp.post("partner/order/processRefund.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(activity, null), true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(activity, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response) || getView() == null) {
                            return;
                        }

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject != null) {
                            // The toast shows the result, and the list is reloaded whatever the
                            // status, once the body parses as JSON.
                            if(jsonObject.optString("status").equals("0")){
                                CommonUtils.showToast(activity, "处理成功");
                            }else{
                                CommonUtils.showToast(activity, jsonObject.optString("msg"));
                            }
                            // Reloads page 1 of the current tab so the changed order shows its new
                            // state.
                            refreshOrders();
                        }else{
                            CommonUtils.showToast(activity, "请求失败");
                        }
                    }
                });
    }
    /**
     * Same as resetAndLoad: clears the list of the current tab and reloads from page 1.
     */
    private void refreshOrders() {
        resetAndLoad();
    }

    /**
     * 绑定刷新和列表点击监听
     */
    private void bindListeners() {
        //刷新加载监听
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more asks for the next page of the current type and status; refresh starts
            // again from page 1.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The footer is closed before the request is sent, so only the loading dialog
                // shows progress.
                refreshHandle.finishLoadMore();
                loadNextPage();//下一页
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // The header is closed at once as well, and resetAndLoad clears the current list
                // before the request.
                refreshHandle.finishRefresh();
                resetAndLoad();
            }
        });
        //场地
        lvStadium.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Left empty on purpose; stadium rows open their details through the adapter callback
            // set in initViews.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 无详情
            }
        });
        //会员
        lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    final int position, long arg3) {

                // Opens the detail screen in mode 0 with the order id of the tapped row.
                OrderDetailActivity.start(activity, 0 , "" + memberOrders.get(position).orderMainId);

            }
        });
        //其它
        lvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Only the apply tab opens details; the other tab, which shares lvOther, shows a
                // no-details toast instead.
                if (currentTab == 4){
                    NewOrderBean bean = otherOrders.get(position);
                    // The order type of each row picks the detail mode: 5 gives 3, 12 gives 2, 3
                    // gives 4 and 22 gives 5; any other type does nothing on tap.
                    if (bean.orderType == 5){
                        OrderDetailActivity.start(activity, 3 , "" + bean.orderMainId);
                    }else if (bean.orderType == 12){
                        OrderDetailActivity.start(activity, 2 , "" + bean.orderMainId);
                    }else if (bean.orderType == 3){
                        OrderDetailActivity.start(activity, 4 , "" + bean.orderMainId);
                    }else if (bean.orderType == 22){
                        OrderDetailActivity.start(activity, 5 , "" + bean.orderMainId);
                    }
                }else{
                    CommonUtils.showToast(activity, "无订单详情");
                }

            }
        });

    }

    /**
     * Loads on every resume, using the current type and status, from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkNetworkAndLoad();
    }

    /**
     * 检查网络并加载
     */
    private void checkNetworkAndLoad() {
        // With a network the first page of the current type and status is loaded; without one the
        // no-network layout is shown and the lists keep their old rows.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            // 有网络，显示内容
            noNetworkLayout.setVisibility(View.GONE);
            pageNum = 1;
            loadOrderList();
        } else {
            // 无网络，显示无网络页面
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
