/*
 * Loads a venue's details from the server, shows them, and lets users with certain roles switch
 * the venue between an open and a closed reservation status. initViews styles the header, hooks
 * the scroll listener, then calls checkNetworkAndLoad, which posts getPGInfo.do only when a
 * network is available. The reply is parsed with Gson into stadiumInfoBean, which showStadiumInfo
 * copies into the bound views while also setting isOpen from the reservation flag. A click on the
 * status button calls changeReserveStatus, whose success handler flips isOpen and restyles the
 * panel. isOpen is the state shared by rendering, click handling and that network callback.
 */
package com.misatia.uomanage.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.StadiumMemberAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.StadiumInfoBean;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StadiumInfoActivity extends BaseActivity {
    /**
     * Set to this activity in initViews; the network callbacks use it for toasts and drawables, so
     * it stays null until initViews has run.
     */
    private Context context;
    /**
     * Application-wide preferences, read in showStadiumInfo for the comma-separated "roleIds"
     * entry.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Last venue parsed from the server; null until loadStadiumInfo receives a data object.
     */
    private StadiumInfoBean stadiumInfoBean;
    // 获取控件
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.stickyScroll)
    StickyScrollView2 stickyScroll;
    @BindView(R.id.management2_tv)
    TextView management2Tv;
    @BindView(R.id.management_line)
    View managementLine;
    @BindView(R.id.management_layout)
    LinearLayout managementLayout;
    @BindView(R.id.stadiumInfo2_tv)
    TextView stadiumInfo2Tv;
    @BindView(R.id.stadium_info_line)
    View stadiumInfoLine;
    @BindView(R.id.stadiumInfo_layout)
    LinearLayout stadiumInfoLayout;
    @BindView(R.id.scroll_list)
    ListViewForScrollView scrollList;
    @BindView(R.id.scroll_list_tip_layout)
    LinearLayout scrollListTipLayout;
    @BindView(R.id.no_data_icon)
    ImageView noDataIcon;
    @BindView(R.id.no_data_tip)
    TextView noDataTip;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.stadiumNameTv)
    TextView stadiumNameTv;
    @BindView(R.id.stadiumTypeTv)
    TextView stadiumTypeTv;
    @BindView(R.id.stadiumPlayTypeTv)
    TextView stadiumPlayTypeTv;
    @BindView(R.id.stadiumProvincesTv)
    TextView stadiumProvincesTv;
    @BindView(R.id.stadiumPriceTv)
    TextView stadiumPriceTv;
    @BindView(R.id.stadiumTelTv)
    TextView stadiumTelTv;
    @BindView(R.id.stadium_time_tv)
    TextView stadiumTimeTv;
    @BindView(R.id.stadimInfoOpenTipTv)
    TextView stadimInfoOpenTipTv;
    @BindView(R.id.stadimInfoOpenStatusTv)
    TextView stadimInfoOpenStatusTv;
    @BindView(R.id.stadimInfoOpenOnStatusTv)
    TextView stadimInfoOpenOnStatusTv;
    @BindView(R.id.stadimInfoOpenIv)
    ImageView stadimInfoOpenIv;
    @BindView(R.id.stadimInfoOpenLayout)
    LinearLayout stadimInfoOpenLayout;
    @BindView(R.id.stadimInfoOpenOnLayout)
    LinearLayout stadimInfoOpenOnLayout;
    @BindView(R.id.stadium_info_open_layout)
    LinearLayout stadiumInfoOpenLayout;
    @BindView(R.id.stadium_info_tip)
    TextView stadiumInfoTip;
    @BindView(R.id.stadim_info_bg_layout)
    LinearLayout stadimInfoBgLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;

    /**
     * True selects the open (yellow) styling and false the closed (gray) styling; it decides which
     * status value the button sends and which background variant the panel uses. It starts true,
     * is overwritten from is_reserve on load, and is flipped only after the server confirms a
     * change.
     */
    private boolean isOpen = true;//场馆开闭

    @Override
    public int getLayoutId() {
        return R.layout.activity_stadium_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to this activity's views; before
        // this call the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * setOnScrollChangeListener on a View exists only from API 23, which is why this method
     * carries the RequiresApi annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        context = this;
        sharedPreferences = MyApplication.getInstance().preferences;
        tvTitle.setText("场馆信息管理");
        tvTitle.getPaint().setFakeBoldText(true);
        titleTv = findViewById(R.id.titleTv);
        titleTv.getPaint().setFakeBoldText(true);
        stadimInfoOpenStatusTv.getPaint().setFakeBoldText(true);
        stadimInfoOpenOnStatusTv.getPaint().setFakeBoldText(true);
        stadiumInfo2Tv.getPaint().setFakeBoldText(true);

        // Registered with an empty body, so crossing the sticky point changes nothing here.
        stickyScroll.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isOver) {
            }
        });
        stickyScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The strict comparison means the title appears only past 100 pixels: scrollY 101
                // shows it, scrollY 100 hides it again.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Runs last so the loaded data lands in views that are already styled.
        checkNetworkAndLoad();
    }

    /**
     * Dispatches on the clicked view's id; ids without a matching case fall through to default and
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.stadiumInfo_layout, R.id.management_layout,R.id.stadimInfoOpenLayout,R.id.stadimInfoOpenIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Management tab: bolds its label, hides the other tab's underline, shows the member
            // list with its tip row and hides the status panel.
            case R.id.management_layout:
                setManagementTabSelected(true);
                setStadiumInfoTabSelected(false);
                scrollList.setVisibility(View.VISIBLE);
                scrollListTipLayout.setVisibility(View.VISIBLE);
                stadiumInfoOpenLayout.setVisibility(View.GONE);
                break;
            // The reverse of the management case: the status panel becomes visible and the member
            // list and its tip are removed from layout.
            case R.id.stadium_info_layout:
                setStadiumInfoTabSelected(true);
                setManagementTabSelected(false);
                scrollList.setVisibility(View.GONE);
                scrollListTipLayout.setVisibility(View.GONE);
                stadiumInfoOpenLayout.setVisibility(View.VISIBLE);
                break;
            // Toggles between the single status line and the expanded status layout, and picks a
            // matching background: _01 images for the collapsed state and _02 images for the
            // expanded one, each with a close variant when isOpen is false. For example, expanded
            // with isOpen false collapses to bbq_img_background_01close.
            case R.id.stadim_info_open_layout:
                if (stadimInfoOpenOnLayout.getVisibility() == View.VISIBLE){
                    stadimInfoOpenStatusTv.setVisibility(View.VISIBLE);
                    stadimInfoOpenOnLayout.setVisibility(View.GONE);
                    if (isOpen){
                        stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbq_img_background_01);
                    }else {
                        stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbq_img_background_01close);
                    }
                }else {
                    stadimInfoOpenStatusTv.setVisibility(View.GONE);
                    stadimInfoOpenOnLayout.setVisibility(View.VISIBLE);
                    if (isOpen){
                        stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbg_img_background_02);
                    }else {
                        stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbg_img_background_02close);
                    }
                }
                break;
            // Requests the opposite of the current state, "0" while open and "1" while closed;
            // isOpen itself changes only in the request's success handler.
            case R.id.stadim_info_open_iv:
                if (isOpen){
                    changeReserveStatus("0");
                }else {
                    changeReserveStatus("1");
                }
                break;
            default:
                break;
        }
    }

    //修改固定预订开始
    private void changeReserveStatus(String status) {
        // Posts the requested status as the "reserve" form parameter.
        PostRequest params = EasyHttp.post("partner/playground/changeReserve.do")
                .params("reserve", status);
        params.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty reply is ignored with no toast and no state change.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        // A body that is not valid JSON leaves jsonObject null, which leads to the
                        // "请求失败" toast below.
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // Only status "0" counts as success; any other value, including a missing
                        // key for which optString returns "", shows the server's msg instead.
                        if (jsonObject.optString("status").equals("0")) {
                            // Flips isOpen and restyles colors, icon, text and button for the new
                            // state, always using the _02 background variants of the expanded
                            // panel.
                            if (isOpen){
                                isOpen = false;
                                stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbg_img_background_02close);
                                stadimInfoOpenTipTv.setTextColor(getResources().getColor(R.color.black_gray6));
                                stadimInfoOpenStatusTv.setTextColor(getResources().getColor(R.color.black_gray6));
                                stadimInfoOpenOnStatusTv.setTextColor(getResources().getColor(R.color.black_gray6));
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.black_close);
                                // setCompoundDrawables draws with the drawable's own bounds,
                                // unlike setCompoundDrawablesWithIntrinsicBounds, so without this
                                // call the icon would have zero size.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                stadimInfoOpenStatusTv.setCompoundDrawables(null, null, drawable, null);
                                stadimInfoOpenStatusTv.setText("闭馆中...");
                                stadimInfoOpenOnStatusTv.setText("闭馆中...");
                                stadimInfoOpenIv.setBackgroundResource(R.mipmap.bbg_button_black_background_01close);
                            }else {
                                isOpen = true;
                                stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbg_img_background_02);
                                stadimInfoOpenTipTv.setTextColor(getResources().getColor(R.color.yellow4));
                                stadimInfoOpenStatusTv.setTextColor(getResources().getColor(R.color.yellow4));
                                stadimInfoOpenOnStatusTv.setTextColor(getResources().getColor(R.color.yellow4));
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.yellow_open);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                stadimInfoOpenStatusTv.setCompoundDrawables(null, null, drawable, null);
                                stadimInfoOpenStatusTv.setText("开业中...");
                                stadimInfoOpenOnStatusTv.setText("开业中...");
                                stadimInfoOpenIv.setBackgroundResource(R.mipmap.bbg_button_black_background_01);
                            }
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
    // 修改固定预订结束

    // 获取场馆信息开始

    private void loadStadiumInfo() {
        // The request carries no parameters of its own.
        PostRequest postRequest = EasyHttp.post("partner/playground/getPGInfo.do");
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // optJSONObject returns null when "data" is absent or not an object,
                            // which is reported as a data error and shows the no-data layout.
                            if (jsonObject.optJSONObject("data") != null) {
                                noDataLayout.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                // Gson reads the data object from its string form; the result
                                // replaces any earlier bean before rendering.
                                stadiumInfoBean = gson.fromJson(jsonObject.optString("data"), StadiumInfoBean.class);
                                showStadiumInfo();
                            } else {
                                CommonUtils.showToast(context, "数据错误");
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-zero status toasts the server message but leaves the no-data
                            // layout as it was.
                            CommonUtils.showToast(context, jsonObject.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }
    // 获取场馆信息结束

    private void checkNetworkAndLoad() {
        // When offline only the no-network layout is shown; nothing in this method retries later.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadStadiumInfo();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    // 显示场馆信息
    private void showStadiumInfo() {
        // Does nothing until a bean has been parsed, so an early call cannot dereference null.
        if (stadiumInfoBean != null) {
            stadiumNameTv.setText(stadiumInfoBean.getPgName());
            stadiumTypeTv.setText(stadiumInfoBean.getSite_type());
            // Both label pairs are joined with two spaces.
            stadiumPlayTypeTv.setText(stadiumInfoBean.getCourt_type() + "  " + stadiumInfoBean.getSpace_type());
            stadiumProvincesTv.setText(stadiumInfoBean.getPro() + "  " + stadiumInfoBean.getCity() + "  " + stadiumInfoBean.getArea());
            // The price is rounded half up to two decimals, so 12.5 shows as "¥12.50" and 3 as
            // "¥3.00".
            stadiumPriceTv.setText("¥" + new BigDecimal(stadiumInfoBean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
            stadiumTelTv.setText(stadiumInfoBean.getPhone());
            // Hours are shown as whole hours with ":00" appended; an open time of 9 and an end
            // time of 22 give "9:00 至 22:00".
            stadiumTimeTv.setText(stadiumInfoBean.getOpenTime() + ":00 至 " + stadiumInfoBean.getEndTime() + ":00");
            // A missing "roleIds" entry yields "", which splits into one empty element and so
            // matches neither role below. Matching is on whole elements, so a role "12" does not
            // count as "2".
            String[] strings = sharedPreferences.getString("roleIds", "").split(",");
            // Users holding neither role "2" nor role "3" get the whole status panel removed from
            // the layout.
            if (!Arrays.asList(strings).contains("2") && !Arrays.asList(strings).contains("3")) {
                //无权限
                stadimInfoBgLayout.setVisibility(View.GONE);
            } else {
                //有权限
                stadimInfoBgLayout.setVisibility(View.VISIBLE);
                // Only an is_reserve of exactly "1" selects the open styling; null, empty or any
                // other value falls to the closed branch. Both branches use the collapsed _01
                // backgrounds and show the same status text in the collapsed and expanded views.
                if (!TextUtils.isEmpty(stadiumInfoBean.getIs_reserve()) && stadiumInfoBean.getIs_reserve().equals("1")) {
                    //黄色
                    isOpen = true;
                    stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbq_img_background_01);
                    stadimInfoOpenTipTv.setTextColor(getResources().getColor(R.color.yellow4));
                    stadimInfoOpenStatusTv.setTextColor(getResources().getColor(R.color.yellow4));
                    stadimInfoOpenOnStatusTv.setTextColor(getResources().getColor(R.color.yellow4));
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.yellow_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    stadimInfoOpenStatusTv.setCompoundDrawables(null, null, drawable, null);
                    stadimInfoOpenStatusTv.setText("开业中...");
                    stadimInfoOpenOnStatusTv.setText("开业中...");
                    stadimInfoOpenIv.setBackgroundResource(R.mipmap.bbg_button_black_background_01);
                } else {
                    //黑色
                    isOpen = false;
                    stadimInfoBgLayout.setBackgroundResource(R.mipmap.bbq_img_background_01close);
                    stadimInfoOpenTipTv.setTextColor(getResources().getColor(R.color.black_gray6));
                    stadimInfoOpenStatusTv.setTextColor(getResources().getColor(R.color.black_gray6));
                    stadimInfoOpenOnStatusTv.setTextColor(getResources().getColor(R.color.black_gray6));
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.black_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    stadimInfoOpenStatusTv.setCompoundDrawables(null, null, drawable, null);
                    stadimInfoOpenStatusTv.setText("闭馆中...");
                    stadimInfoOpenOnStatusTv.setText("闭馆中...");
                    stadimInfoOpenIv.setBackgroundResource(R.mipmap.bbg_button_black_background_01close);
                }
            }
            //管理人员列表
            if (stadiumInfoBean.getAdmins() != null && stadiumInfoBean.getAdmins().size() > 0) {
                StadiumMemberAdapter adapter = new StadiumMemberAdapter(stadiumInfoBean.getAdmins(), context);
                scrollList.setAdapter(adapter);
            }
        }
    }

    // 管理人员和场馆信息选项卡样式设置

    private void setManagementTabSelected(boolean isSelected) {
        if (isSelected) {
            management2Tv.setText("管理人员");
            management2Tv.getPaint().setFakeBoldText(true);
            managementLine.setVisibility(View.VISIBLE);
        } else {
            management2Tv.setText("管理人员");
            management2Tv.getPaint().setFakeBoldText(false);
            managementLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same styling rules as the management tab, applied to the venue-info tab's label and
     * underline.
     */
    private void setStadiumInfoTabSelected(boolean isSelected) {
        if (isSelected) {
            stadiumInfo2Tv.setText("场馆信息");
            stadiumInfo2Tv.getPaint().setFakeBoldText(true);
            stadiumInfoLine.setVisibility(View.VISIBLE);
        } else {
            stadiumInfo2Tv.setText("场馆信息");
            stadiumInfo2Tv.getPaint().setFakeBoldText(false);
            stadiumInfoLine.setVisibility(View.INVISIBLE);
        }
    }

}
