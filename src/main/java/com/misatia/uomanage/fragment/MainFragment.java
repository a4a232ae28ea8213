/*
 * Shows a venue home screen built from three server requests: a new-message flag for the title
 * icon, an index payload with two lists and three counters, and revenue totals for today or
 * yesterday. onAttach keeps the host activity and shared preferences, onCreateView binds the views
 * with ButterKnife and then runs initViews and bindListeners, and onResume or a pull-to-refresh
 * calls refreshData, which clears both lists and fires the three requests. Each response callback
 * parses JSON, treats status "0" as success, and returns early once the view is destroyed. The
 * today and yesterday tabs change dataType and reload only revenue, while the tiles, the search
 * field and the verify action open other screens, some only after a server check.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.ActiveAdapter;
import com.misatia.uomanage.adapter.MemoAdapter;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.IndexBean;
import com.misatia.uomanage.bean.MemoBean;
import com.misatia.uomanage.bean.ReserveListBean;
import com.misatia.uomanage.bean.StadiumArrangeBean;
import com.misatia.uomanage.bean.StadiumFragmentBean;
import com.misatia.uomanage.dialog.TipDialog;
import com.misatia.uomanage.home.GoodsSellActivity;
import com.misatia.uomanage.home.MemoDetailActivity;
import com.misatia.uomanage.home.MemoListActivity;
import com.misatia.uomanage.home.MsgCenterActivity;
import com.misatia.uomanage.home.OpenCardActivity;
import com.misatia.uomanage.home.QuickpaymentActivity;
import com.misatia.uomanage.home.ReserveListActivity;
import com.misatia.uomanage.home.StadiumArrangeActivity;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumSelectActivity;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment {

    /**
     * Made visible by onResume when no network is available and hidden otherwise; it is never
     * changed anywhere else.
     */
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_pgName)
    TextView tvpgName;
    @BindView(R.id.sc_main)
    ScrollView scrollView;
    /**
     * Both lists sit inside the scroll view; lvActive shows arrangement rows and lvMemo shows memo
     * rows.
     */
    @BindView(R.id.lv_active)
    ListViewForScrollView lvActive;
    @BindView(R.id.lv_memo)
    ListViewForScrollView lvMemo;
    @BindView(R.id.tv_more_active)
    TextView tvMoreActive;
    @BindView(R.id.tv_more_memo)
    TextView tvMoreMemo;
    @BindView(R.id.ll_open_card)
    LinearLayout llOpen;
    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * Shows the date of the selected revenue tab: today after initViews or switchTab(0), yesterday
     * after switchTab(1).
     */
    @BindView(R.id.tv_pick_up_date)
    TextView tvDate;
    /**
     * Set from the application instance in onAttach; initViews reads the stored "pgName" from it,
     * so it must be set before onCreateView.
     */
    private SharedPreferences preferences;

    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_match)
    TextView tvMatch;

    /**
     * Host activity kept in onAttach and used as the context for adapters, toasts, the loading
     * dialog and screen launches.
     */
    private Activity activity;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    /**
     * tvTime1 to tvTime3 show fieldType, matchType and courseType from the index payload, in that
     * order.
     */
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.tv_unit3)
    TextView tvUnit3;
    @BindView(R.id.tv_mclass)
    TextView tvMclass;
    @BindView(R.id.tv_book)
    TextView tvBook;


    /**
     * Revenue texts filled by loadRevenueData: class from matchCourse, open from registerCharge,
     * sell from goodsSale and book from fieldReserve.
     */
    @BindView(R.id.tv_class_cost)
    TextView tvClassCost;
    @BindView(R.id.tv_open_cost)
    TextView tvOpenCost;
    @BindView(R.id.tv_sell_cost)
    TextView tvSellCost;
    @BindView(R.id.tv_book_cost)
    TextView tvBookCost;
    /**
     * Placeholder shown in place of lvMemo when memoList is empty; tvEmpty1 plays the same role
     * for lvActive.
     */
    @BindView(R.id.ll_empty2)
    RelativeLayout llEmpty2;
    @BindView(R.id.tv_empty2)
    TextView tvEmpty2;
    @BindView(R.id.tv_empty1)
    TextView tvEmpty1;
    /**
     * Handed to ActiveAdapter in initViews; after that it is only cleared and refilled, with
     * notifyDataSetChanged called after changes.
     */
    private ArrayList<StadiumArrangeBean> activeList;
    private ActiveAdapter activeAdapter;
    /**
     * Handed to MemoAdapter in initViews; the memo click listener also reads it by position, so
     * its order must match the rows shown.
     */
    private ArrayList<MemoBean> memoList;
    private MemoAdapter memoAdapter;
    /**
     * 0 selects the today tab and 1 the yesterday tab; it is passed straight to switchTab.
     */
    private int tabIndex = 0;
    /**
     * Holds the last parsed index payload; each successful loadIndexData replaces it before
     * showIndexData reads it.
     */
    private IndexBean indexBean;
    /**
     * Today's date as yyyy-MM-dd, computed once in initViews and shown again whenever switchTab(0)
     * runs.
     */
    private String currentDate;
    private TipDialog tipDialog;
    Unbinder unbinder;
    /**
     * Indicator under the today tab, with tvView2 under the yesterday tab; switchTab makes exactly
     * one of them visible.
     */
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.tv_view2)
    View tvView2;
    /**
     * Sent as "type" to the revenue endpoint: 1 for today and 2 for yesterday; it starts at 1 to
     * match the today label shown by initViews.
     */
    private int dataType = 1;
    /**
     * Set in initViews from CommonUtils.getCurrentDate() and sent as "date" by checkFieldSetup.
     */
    private String queryDate;
    /**
     * The four totals from the last revenue response; they are only used to choose the text of the
     * revenue views.
     */
    private double registerCharge;
    private double goodsSale;
    private double matchCourse;
    private double fieldReserve;
    private View rootView;

    /**
     * Maps a tab index to the revenue type and date label: 0 gives dataType 1 with today's date,
     * any other value gives dataType 2 with yesterday's date. It requests nothing itself, so
     * callers follow it with loadRevenueData.
     */
    private void switchTab(int type) {
        if (type == 0) {
            dataType = 1;
            tvDate.setText(currentDate);
            tvView1.setVisibility(View.VISIBLE);
            tvView2.setVisibility(View.GONE);
        } else {
            dataType = 2;
            tvDate.setText(getYesterday());
            tvView2.setVisibility(View.VISIBLE);
            tvView1.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both lists from indexBean: it clears them, writes the three counters as text,
     * appends each list only when it is non-empty, then swaps each list with its placeholder by
     * size. Example: a payload with two arrangements and no memos shows two rows in lvActive and
     * llEmpty2 instead of lvMemo.
     */
    private void showIndexData() {
        memoList.clear();
        activeList.clear();
        // Concatenating "" turns each counter into a String, so setText shows its value instead of
        // treating a number as a resource id.
        tvTime1.setText(indexBean.fieldType + "");
        tvTime2.setText(indexBean.matchType + "");
        tvTime3.setText(indexBean.courseType + "");

        List<StadiumArrangeBean> list = indexBean.list;
        if (list != null && list.size() > 0) {
            activeList.addAll(indexBean.list);
            activeAdapter.notifyDataSetChanged();
        }

        // Visibility is decided from the list after the refill, so a payload with a null or empty
        // list leaves the placeholder showing.
        if (activeList.size() > 0) {
            tvEmpty1.setVisibility(View.GONE);
            lvActive.setVisibility(View.VISIBLE);
        } else {
            tvEmpty1.setVisibility(View.VISIBLE);
            lvActive.setVisibility(View.GONE);
        }

        List<MemoBean> indexMemos = indexBean.memoList;
        if (indexMemos != null && indexMemos.size() > 0) {
            memoList.addAll(indexBean.memoList);
            memoAdapter.notifyDataSetChanged();
        }

        if (memoList.size() > 0) {
            llEmpty2.setVisibility(View.GONE);
            lvMemo.setVisibility(View.VISIBLE);
        } else {
            llEmpty2.setVisibility(View.VISIBLE);
            lvMemo.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a TipDialog explaining the field booking figure: the total of paid booking orders
     * created that day, excluding refunded or cancelled ones. The dialog is kept in tipDialog so
     * the OK listener dismisses that same instance.
     */
    private void showGlossaryDialog() {
        tipDialog = new TipDialog(getContext());
        tipDialog.setTitleText("名词解释");
        tipDialog.setContentText("场地预订指的是在当日时间内所已支付生成的场地预订订单金额的合计（不含退款取消订单）");
        tipDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    private void bindListeners() {
        // Every arrangement row opens the same arrangement screen; the tapped position is not
        // used.
        lvActive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                StadiumArrangeActivity.start(getContext());
            }
        });

        lvMemo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A null omId sends the memo object to the memo detail screen; otherwise only
                // omId, turned into a String, goes to the order detail screen under the key
                // "omId".
                MemoBean bean = memoList.get(position);
                if (bean.omId == null) {
                    //自定义备忘录
                    MemoDetailActivity.start(getActivity(), bean);

                } else {
                    //场地备忘录
                    Intent intent = new Intent(getActivity(), StadiumOrderDetailActivity.class);
                    intent.putExtra("omId", bean.omId + "");
                    getActivity().startActivity(intent);
                }
            }
        });

        // Nothing is paged here: load-more finishes at once, and refresh closes the header first
        // and then reloads everything through refreshData, so the new data arrives after the
        // spinner is gone.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                refreshData();
            }
        });

        etVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search key with the same empty check as the verify button;
                // returning true consumes the action, and any other action returns false for
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = etVerify.getText().toString();
                    if (TextFormatUtils.isEmptyString(searchText)) {
                        Toast.makeText(activity, "请输入订场电话或账号", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        //搜索预定信息
                        searchOrder(searchText);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Asks the server for the field setup on queryDate behind a loading dialog and opens the field
     * selection screen only when the returned list has entries. An empty list or any status other
     * than "0" shows the same toast asking for venue sessions to be set up in the management
     * backend, and a body that is not JSON shows a request-failed toast. queryDate must already be
     * set by initViews.
     */
    private void checkFieldSetup(boolean newThread) {
        PostRequest postRequest = EasyHttp.post("partner/field/index.do");
        postRequest.params("date", queryDate);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(activity, "加载中..."), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body, or one that comes after the view is gone, is ignored without any toast.
                if (TextUtils.isEmpty(s) || getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    if (jsonObject.optString("status").equals("0")) {
                        String data = jsonObject.optString("data");
                        // An empty data string makes Gson return null, which falls into the same
                        // setup toast as an empty list.
                        List<StadiumFragmentBean> list = new Gson().fromJson(data, new TypeToken<List<StadiumFragmentBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            //跳转场地选择界面
                            Intent intent = new Intent(activity, StadiumSelectActivity.class);
                            startActivity(intent);
                        } else {
                            CommonUtils.showToast(activity, "请前往U橙管理后台配置场馆场次信息");
                        }
                    } else {
                        CommonUtils.showToast(activity, "请前往U橙管理后台配置场馆场次信息");
                    }
                } else {
                    CommonUtils.showToast(activity, "请求失败");
                }
            }
        });
    }

    /**
     * 初始化刷新控件、标题与列表
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViews() {
        // Header and footer both get primary color 0, and content is disabled during refresh and
        // loading, so rows can't be tapped mid-refresh.
        ClassicsFooter classicsFooter = new ClassicsFooter(activity);
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader classicsHeader = new ClassicsHeader(activity);
        classicsHeader.setPrimaryColor(0);
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setDisableContentWhenLoading(true);
        refreshlayout.setRefreshHeader(classicsHeader);
        refreshlayout.setRefreshFooter(classicsFooter);
        queryDate = CommonUtils.getCurrentDate();
        ivBack.setVisibility(View.INVISIBLE);
        ivRightTitle.setVisibility(View.VISIBLE);
        ivRightTitle.setImageResource(R.mipmap.home_msg);
        // Both title views show the same stored "pgName"; a missing key shows an empty string.
        tvTitle.setText(preferences.getString("pgName", ""));
        tvpgName.setText(preferences.getString("pgName", ""));
        tvTitle.getPaint().setFakeBoldText(true);
        tvpgName.getPaint().setFakeBoldText(true);
        // Lists and adapters are created here on each new view, so refreshData and showIndexData
        // rely on initViews having run first.
        activeList = new ArrayList<>();
        activeAdapter = new ActiveAdapter(activity, activeList);
        lvActive.setAdapter(activeAdapter);
        memoList = new ArrayList<>();
        memoAdapter = new MemoAdapter(activity, memoList);
        lvMemo.setAdapter(memoAdapter);
        // Without a locale, SimpleDateFormat uses the device default locale and time zone for the
        // yyyy-MM-dd text.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = format.format(currentTime);
        tvDate.setText(currentDate);

        // View.setOnScrollChangeListener needs API 23, which is why this method and onCreateView
        // carry @RequiresApi(M).
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar title appears only past 100 pixels of scroll: scrollY 150 shows it,
                // scrollY 80 hides it again.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 加载收益数据
     */
    private void loadRevenueData() {
        // Sends dataType as "type", so the today tab sends "1" and yesterday sends "2"; no date
        // and no loading dialog are used here.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", dataType + "");
        PostRequest postRequest = EasyHttp.post("partner/playground/data.do");
        postRequest.params(params);
        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s) || getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    if (jsonObject.optString("status").equals("0")) {
                        // getJSONObject throws when data is missing or not an object; the catch
                        // leaves data null, so no text changes and the previous totals stay on
                        // screen.
                        JSONObject data = null;
                        try {
                            data = jsonObject.getJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            // Each total is read with optDouble; exactly 0 is shown as the
                            // currency sign and "0", any other value as the sign plus
                            // TextFormatUtils.formatMoney. Example: goodsSale 0 shows the sign and
                            // 0, while 12.5 shows the sign followed by formatMoney(12.5).
                            registerCharge = data.optDouble("registerCharge");
                            goodsSale = data.optDouble("goodsSale");
                            matchCourse = data.optDouble("matchCourse");
                            fieldReserve = data.optDouble("fieldReserve");
                            //开卡收益
                            if (registerCharge == 0) {
                                tvOpenCost.setText("\u00a50");
                            } else {
                                tvOpenCost.setText("\u00a5" + TextFormatUtils.formatMoney(registerCharge));
                            }

                            //销售收益
                            if (goodsSale == 0) {
                                tvSellCost.setText("\u00a50");
                            } else {
                                tvSellCost.setText("\u00a5" + TextFormatUtils.formatMoney(goodsSale));
                            }

                            //课程收益
                            if (matchCourse == 0) {
                                tvClassCost.setText("\u00a50");
                            } else {
                                tvClassCost.setText("\u00a5" + TextFormatUtils.formatMoney(matchCourse));
                            }

                            //场地预订收益
                            if (fieldReserve == 0) {
                                tvBookCost.setText("\u00a50");
                            } else {
                                tvBookCost.setText("\u00a5" + TextFormatUtils.formatMoney(fieldReserve));
                            }
                        }
                    } else {
                        // Any status other than "0" shows the server's "msg" text and leaves the
                        // totals unchanged.
                        CommonUtils.showToast(activity, jsonObject.optString("msg"));
                    }
                } else {
                    CommonUtils.showToast(activity, "请求失败");
                }
            }
        });
    }

    /**
     * Fetches the home payload with no parameters; status "0" parses data into an IndexBean and
     * hands it to showIndexData, any other status shows the server's "msg".
     */
    private void loadIndexData() {
        PostRequest postRequest = EasyHttp.post("partner/playground/index.do");
        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s) || getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    if (jsonObject.optString("status").equals("0")) {
                        String data = jsonObject.optString("data");
                        indexBean = new Gson().fromJson(data, new TypeToken<IndexBean>() {
                        }.getType());
                        if (indexBean != null) {
                            showIndexData();
                        }
                    } else {
                        CommonUtils.showToast(activity, jsonObject.optString("msg"));
                    }
                } else {
                    //请求失败
                    if (activeList.size() > 0) {
                        tvEmpty1.setVisibility(View.GONE);
                        lvActive.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty1.setVisibility(View.VISIBLE);
                        lvActive.setVisibility(View.GONE);
                    }
                    CommonUtils.showToast(activity, "请求失败");
                    if (memoList.size() > 0) {
                        llEmpty2.setVisibility(View.GONE);
                        lvMemo.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty2.setVisibility(View.VISIBLE);
                        lvMemo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Asks with type "0" for the new-message state and picks the title icon from it.
     */
    private void loadMessageStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "0");
        PostRequest postRequest = EasyHttp.post("partner/message/new.do");
        postRequest.params(params);
        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s) || getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    if (jsonObject.optString("status").equals("0")) {
                        String data = jsonObject.optString("data");
                        // data is read by Gson as a String and then turned into a number; e.g. "2"
                        // gives 2 and the new-message icon, while "0" restores the plain icon.
                        Integer readStatus = Integer.valueOf(new Gson().fromJson(data, String.class));

                        if (readStatus > 0) {
                            ivRightTitle.setImageResource(R.mipmap.home_msg_new);
                        } else {
                            ivRightTitle.setImageResource(R.mipmap.home_msg);
                        }
                    } else {
                        CommonUtils.showToast(activity, jsonObject.optString("msg"));
                    }
                } else {
                    //请求失败
                    CommonUtils.showToast(activity, "请求失败");
                }
            }
        });
    }


    /**
     * 按订场电话或账号查询订场记录
     */
    private void searchOrder(final String phone) {
        //请求数据
        HashMap<String, String> params = new HashMap<>();
        // Only the first page of ten rows is requested, because the result is used just to check
        // that at least one booking exists; ReserveListActivity receives only the search text.
        params.put("phone", phone);
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        PostRequest postRequest = EasyHttp.post("partner/field/checkOrder.do");
        postRequest.params(params);
        postRequest.execute(new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s) || getView() == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    if (jsonObject.optString("status").equals("0")) {
                        String data = jsonObject.optString("data");
                        List<ReserveListBean> list = new Gson().fromJson(data, new TypeToken<List<ReserveListBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            ReserveListActivity.start(activity, phone);
                        } else {
                            CommonUtils.showToast(getContext(), "抱歉，暂无订场记录");
                        }
                    } else if (jsonObject.optString("status").equals("23")) {
                        CommonUtils.showToast(getContext(), "抱歉，暂无订场记录");
                    } else {
                        CommonUtils.showToast(getContext(), jsonObject.optString("msg"));
                    }
                } else {
                    //请求失败
                    CommonUtils.showToast(getContext(), "请求失败");
                }
            }


        });
    }

    /**
     * One ButterKnife handler serves every tappable view listed above, dispatched by view id; most
     * launch cases first pass their own view to CommonUtils.temporarilyDisableClick.
     */
    @OnClick({R.id.iv_right_title, R.id.tv_verify, R.id.ll_verify, R.id.ll_sell, R.id.ll_open_card, R.id.ll_scan,
            R.id.tv_yes, R.id.tv_today, R.id.tv_more_active, R.id.tv_match, R.id.tv_class, R.id.tv_more_memo, R.id.tv_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right_title:
                CommonUtils.temporarilyDisableClick(ivRightTitle);
                MsgCenterActivity.start(activity, 0);
                break;
            case R.id.tv_verify:
                CommonUtils.temporarilyDisableClick(tvVerify);
                // Same empty check as the keyboard search action; which strings count as empty is
                // decided by TextFormatUtils.isEmptyString.
                String searchText = etVerify.getText().toString();
                if (TextFormatUtils.isEmptyString(searchText)) {
                    Toast.makeText(activity, "请输入订场电话或账号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //搜索预定信息
                    searchOrder(searchText);
                    return;
                }
            case R.id.ll_verify:
                CommonUtils.temporarilyDisableClick(llVerify);
                // Opening field selection depends on the server answer handled in checkFieldSetup,
                // not on this click alone.
                checkFieldSetup(true);
                break;
            case R.id.ll_sell:
                CommonUtils.temporarilyDisableClick(llSell);
                GoodsSellActivity.start(activity);
                break;
            case R.id.ll_open_card:
                CommonUtils.temporarilyDisableClick(llOpen);
                OpenCardActivity.launch(activity);
                break;
            case R.id.ll_scan:
                CommonUtils.temporarilyDisableClick(llScan);
                QuickpaymentActivity.start(activity);
                break;
            // The date tabs reload only revenue; the index lists and the message icon keep their
            // current data.
            case R.id.tv_today:
                tabIndex = 0;
                switchTab(tabIndex);
                loadRevenueData();
                break;
            case R.id.tv_yes:
                tabIndex = 1;
                switchTab(tabIndex);
                loadRevenueData();
                break;
            case R.id.tv_more_active:
                CommonUtils.temporarilyDisableClick(tvMoreActive);
                StadiumArrangeActivity.start(activity);
                break;
            case R.id.tv_match:
                CommonUtils.temporarilyDisableClick(tvMatch);
                startActivity(new Intent(activity, MatchListActivity.class));
                break;
            case R.id.tv_class:
                // The class tile opens nothing and only shows a not-yet-available toast.
                Toast.makeText(activity, "此功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_more_memo:
                CommonUtils.temporarilyDisableClick(tvMoreMemo);
                MemoListActivity.start(activity);
                break;
            case R.id.tv_data:
                showGlossaryDialog();
                break;

        }
    }

    /**
     * Runs before onCreateView, so activity and preferences are ready when initViews reads them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        preferences = MyApplication.getInstance().preferences;
    }

    /**
     * The order matters: ButterKnife binds before initViews touches any view, and bindListeners
     * needs the lists and adapters that initViews creates.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        bindListeners();
        return rootView;
    }

    /**
     * unbind clears the bound view fields, which is why every response callback checks getView()
     * before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads on every resume while a network is available, so coming back from any launched
     * screen refreshes the page; offline, only the no-network layout is shown and the current
     * lists stay as they are.
     */
    @Override
    public void onResume() {
        if (CommonUtils.isNetworkAvailable(activity)) {
            noNetworkLayout.setVisibility(View.GONE);
            refreshData();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
        Log.i("TAG", "onResume: 22222222222222222222222222222222222222222");
        super.onResume();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clears both lists and notifies the adapters first so stale rows vanish at once, then
        // starts three independent requests whose responses can arrive in any order, each updating
        // only its own views.
        memoList.clear();
        activeList.clear();
        activeAdapter.notifyDataSetChanged();
        memoAdapter.notifyDataSetChanged();
        loadMessageStatus();
        loadIndexData();
        loadRevenueData();
    }

    /**
     * Subtracting a day through Calendar rolls over month and year boundaries, so on the first day
     * of a month it returns the previous month's last day as yyyy-MM-dd in the device time zone.
     */
    public String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = format.format(date);
        return dateString;
    }
}
