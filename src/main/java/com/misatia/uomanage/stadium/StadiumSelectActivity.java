package com.misatia.uomanage.stadium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.SubmitStadium2BeanAdapter;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.FiledOderBean;
import com.misatia.uomanage.bean.ServiceChargeBean;
import com.misatia.uomanage.bean.StadiumBean;
import com.misatia.uomanage.bean.StadiumSelectBean;
import com.misatia.uomanage.bean.StadiumSelectPrice;
import com.misatia.uomanage.bean.SubmitCoachBean;
import com.misatia.uomanage.bean.SubmitStadium2Bean;
import com.misatia.uomanage.bean.SubmitStadiumBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.dialog.FieldOrderDialog;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.CHScrollView;
import com.misatia.uomanage.view.MyHScrollView;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is split between instance fields for the grid of the current date and public static lists
 * for the selection, which any instance or other class can reach.
 */
public class StadiumSelectActivity extends BaseActivity {
    Context context;
    private SharedPreferences prefs;

    private TextView titleView;//标题栏
    private TextView subTitleView;
    private StickyScrollView2 stickyScrollView;//嵌套滑动view
    private CHScrollView headerScrollView;//场地标题
    private LinearLayout fieldNamesLayout;//场地名称layout
    private ListView priceListView;//时间列表的listview

    private TextView clearButton;
    private ImageView closePanelButton;
    private LinearLayout dateContainer;//日期容器layout
    private LinearLayout coachPanel;
    private LinearLayout priceContainer;
    private MyHScrollView dateScrollView;//日期水平滚动view
    private LinearLayout selectedDateLayout;//选中的日期layout
    private TextView selectedDateText;//选中的日期text
    private TextView selectedWeekText;//选中的周text
    private View selectedIndicator;//选中标记的view

    /**
     * Holds the header first, then each row's scroll view in creation order; renderBookingTable
     * starts a new list for each grid.
     */
    protected List<CHScrollView> scrollViews = new ArrayList<>();//title内横向滚动的scrollview
    /**
     * The one scroll view that syncScroll leaves alone when it moves the others.
     */
    public HorizontalScrollView mainScrollView;

    private List<String> dates;
    /**
     * Index of the highlighted date tab, which also picks the slot of selectedPricesByDay that the
     * grid reads and writes. It is -1 only until initViews marks tab 0.
     */
    int selectedDateIndex = -1;
    private PriceGridAdapter adapter;
    /**
     * Comma-joined ids of every selected slot across all days, rebuilt by refreshSelectedPrices.
     * It is null before the first rebuild and empty when nothing is picked, and the pay button
     * refuses on either value.
     */
    private String selectedIds = null;
    /**
     * Held as text with two decimals after each rebuild, for example "110.50".
     */
    private String totalPrice;//总价
    /**
     * Sum of all coach prices, sent as coachPrice by submitBooking and passed on to the booking
     * screen.
     */
    private String totalCoachPrice;//选择教练总价
    private String playgroundId;//场馆id
    private String date;//指定查询的日期，默认是今天
    /**
     * Slot length from the latest server response, copied onto every grid cell and submit bean,
     * and used with the start time to print each slot's end time.
     */
    String period;
    /**
     * Row labels of the grid, in the same order as each field's daySource list, which is read at
     * the same position.
     */
    private List<String> operationTimes; //场地预订时间段集合
    /**
     * Fields from the last response, one grid column each, in header order.
     */
    private List<StadiumSelectBean> fields;
    /**
     * Gson text of submitStadiums2, built in submitBooking; it is both posted and forwarded to the
     * booking screen.
     */
    private String submitJson;
    /**
     * Rebuilt by refreshSelectedPrices with one entry per selected slot. initViews sets it to
     * null, so the coach buttons refuse until a rebuild has run; onActivityResult reads coach
     * lists back from it.
     */
    public static List<SubmitStadiumBean> submitStadiums;
    /**
     * Parallel list in the shape submitBooking serializes: field, date, start item, prices,
     * per-slot coach sum and period.
     */
    public static List<SubmitStadium2Bean> submitStadiums2;
    /**
     * Seven per-day selection lists indexed by date tab. The raw array is static, so every
     * instance shares it.
     */
    public static List[] selectedPricesByDay = new List[7];
    private StadiumBean stadium;

    private TextView coachButton;
    private TextView totalView, payButton;

    /**
     * Reassigned on each tap of a booked cell, so its listeners see the cell that opened it.
     */
    FieldOrderDialog bookedDialog;
    /**
     * Order being moved in change mode, taken from the booked cell's descId and cleared after a
     * successful exchange.
     */
    String fieldOrderId;
    /**
     * Gson text of the slot being moved away from, set by buildExchangeFrom when change mode
     * starts.
     */
    private String exchangeFromJson;
    /**
     * Gson text of the target slot, set by buildExchangeTo right before submitExchange.
     */
    private String exchangeToJson;
    ConfirmDialog confirmDialog;
    boolean changeMode = false; //是否进入预订变更状态

    private int scrollOffset = 0;//记录日期水平滚动范围

    //场地信息列表每日时间
    private Handler handler = new Handler() {
        // Message 1 renders the grid from the fields set by loadFieldSituation, and message 2
        // shifts the date strip by scrollOffset, first at once and then smoothly. Any other what
        // value is ignored. The handler is created without a looper argument, so it runs on the
        // thread that constructs the activity.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    renderBookingTable();
                    break;

                case 2:
                    dateScrollView.scrollBy(scrollOffset, 0);
                    dateScrollView.smoothScrollBy(scrollOffset, 0);
                    break;
            }

        }

    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        prefs = MyApplication.getInstance().preferences;
        context = this;
        // An empty pgId value makes loadFieldSituation and submitBooking stop with a data-error
        // toast.
        playgroundId = prefs.getString("pgId", "");
        prefs.getString("userName", "");
        operationTimes = new ArrayList<>();
        // Today's date is both the start of the week of tabs and the first date queried.
        date = CommonUtils.getCurrentDate();

        // Every day slot must hold a list before anything reads it. Resetting here also drops
        // selections left in the static arrays by an earlier instance.
        for (int i = 0; i < selectedPricesByDay.length; i++) {
            List<StadiumSelectPrice> l = new ArrayList<>();
            selectedPricesByDay[i] = l;
        }
        // With submitStadiums null, the coach buttons show the choose-a-field toast until
        // refreshSelectedPrices has run.
        submitStadiums = null;

        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText("场地预订");
        titleView.getPaint().setFakeBoldText(true);// 设置中间文字为粗体

        subTitleView = (TextView) findViewById(R.id.progress_text);
        subTitleView.getPaint().setFakeBoldText(true);

        stickyScrollView = (StickyScrollView2) findViewById(R.id.scroll);
        stickyScrollView.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isSticky) {
            }
        });

        // >=API23才回调
        stickyScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The title only appears once the page has scrolled more than 100 pixels down. At
                // 100 or less it is invisible but keeps its space in the layout.
                if (scrollY > 100) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.INVISIBLE);
                }
            }
        });

        headerScrollView = (CHScrollView) findViewById(R.id.header_horizontal_scroll_view);
        fieldNamesLayout = (LinearLayout) findViewById(R.id.field_names);

        priceListView = (ListView) findViewById(R.id.listView);
        coachPanel = (LinearLayout) findViewById(R.id.coach_panel);
        priceContainer = (LinearLayout) findViewById(R.id.selected_prices);
        clearButton = (TextView) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces every day's list with a new empty one, then rebuilds the panel and
                // totals and recomputes the grid's marks for the current day.
                for (int i = 0; i < selectedPricesByDay.length; i++) {
                    List<StadiumSelectPrice> l = new ArrayList<StadiumSelectPrice>();
                    selectedPricesByDay[i] = l;
                }

                refreshSelectedPrices();
                // adapter is null until the first grid has been rendered.
                if (adapter != null) {
                    adapter.refreshData();
                }

            }
        });

        closePanelButton = (ImageView) findViewById(R.id.btn_close_panel);
        closePanelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coachPanel.setVisibility(View.GONE);
            }
        });

        // Tab i shows dates.get(i); index 0 is labelled as today and starts selected.
        dates = CommonUtils.getWeekDates(date);
        dateContainer = (LinearLayout) findViewById(R.id.date_container);
        dateScrollView = (MyHScrollView) findViewById(R.id.horizontal_scroll_view);
        for (int i = 0; i < dates.size(); i++) {
            View timeLayout = LayoutInflater.from(this)
                    .inflate(R.layout.layout_booking_date, null);
            final LinearLayout child = (LinearLayout) timeLayout
                    .findViewById(R.id.ll_date);
            final TextView dateText = (TextView) timeLayout
                    .findViewById(R.id.text_date);
            final TextView weekText = (TextView) timeLayout
                    .findViewById(R.id.text_week);
            final View indicator = timeLayout.findViewById(R.id.indicator);
            dateText.setText(CommonUtils
                    .toMonthDayDash(dates.get(i)));

            if (i == 0) {
                weekText.setText("今天");
            } else {
                weekText.setText(CommonUtils
                        .getWeekdayFromDate(CommonUtils.parseDate(dates.get(i))));
            }
            if (i == 0) {
                selectedDateText = dateText;
                selectedDateText.setTextColor(getResources().getColor(
                        R.color.common));

                selectedWeekText = weekText;
                selectedWeekText.setTextColor(getResources().getColor(
                        R.color.common));
                //从今天开始，所以selectedDateIndex是0
                selectedDateIndex = 0;
                selectedDateLayout = child;
                indicator.setVisibility(View.VISIBLE);
                selectedIndicator = indicator;
            } else {
                dateText.setTextColor(getResources().getColor(
                        R.color.black));
                weekText.setTextColor(getResources().getColor(
                        R.color.black));
                indicator.setVisibility(View.INVISIBLE);
            }

            // Copied into a final local so the click handler remembers which tab it belongs to.
            final int index = i;

            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Colors only change when another tab is tapped. Tapping the current tab still
                    // reloads its data below.
                    if (selectedDateIndex != index) {
                        dateText.setTextColor(getResources()
                                .getColor(R.color.common));
                        weekText.setTextColor(getResources()
                                .getColor(R.color.common));
                        indicator.setVisibility(View.VISIBLE);
                        if (selectedDateLayout != null) {
                            selectedDateText.setTextColor(getResources()
                                    .getColor(R.color.black));
                            selectedWeekText.setTextColor(getResources()
                                    .getColor(R.color.black));
                            selectedIndicator.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The tapped tab becomes the selected one and its date becomes the query date
                    // before the reload, because loadFieldSituation and the grid built afterwards
                    // both read date and selectedDateIndex.
                    selectedDateIndex = index;
                    selectedDateLayout = child;
                    selectedDateText = dateText;
                    selectedWeekText = weekText;
                    selectedIndicator = indicator;
                    date = dates.get(index);
                    loadFieldSituation();
                }
            });

            dateContainer.addView(timeLayout);
        }

        coachButton = (TextView) findViewById(R.id.btn_coach);
        coachButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selection must exist before coaches can be chosen. onActivityResult
                        // only looks at the result code, not at request code 1.
                        if (submitStadiums == null || submitStadiums.size() <= 0) {
                            CommonUtils.showToast(context,
                                    "请先选择场地");
                        } else {
                            Intent intent = new Intent(StadiumSelectActivity.this,
                                    Coach2Activity.class);
                            intent.putExtra("playgroundId", playgroundId);
                            StadiumSelectActivity.this.startActivityForResult(intent, 1);
                        }
                    }
                });

        totalView = (TextView) findViewById(R.id.text_total_price);
        totalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the total toggles the selection panel.
                if (coachPanel.getVisibility() == View.VISIBLE) {
                    coachPanel.setVisibility(View.GONE);
                } else {
                    coachPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        payButton = (TextView) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selectedIds means no slot on any day is selected.
                if (selectedIds == null || "".equals(selectedIds)) {
                    Toast.makeText(StadiumSelectActivity.this, "请选择时间", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (!allCoachesSelected()) {
                        Toast.makeText(StadiumSelectActivity.this, "请选择必选教练", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        CommonUtils.temporarilyDisableClick(payButton);
                        submitBooking();
                    }
                }
            }
        });

        // Without a network, only a toast is shown and the grid stays empty; the date tabs still
        // call loadFieldSituation when tapped.
        if (CommonUtils.isNetworkAvailable(this)) {
            loadFieldSituation();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking reports this page's end before the session pause, the reverse of the
        // order used in onResume.
        MobclickAgent.onPageEnd("StadiumSelectActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StadiumSelectActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Rebuilds everything derived from the selection out of all seven day lists: the panel rows,
     * selectedIds, submitStadiums, submitStadiums2, totalCoachPrice and totalPrice. Every add,
     * remove, clear or coach change calls it, so nothing is updated piece by piece. Example: slots
     * priced 50 and 30, the first with coaches at 20.5 and 10, give a coach sum of 30.50, coachCal
     * 30.50 and priceCal 80, so the total line reads 合计：¥110.50元.
     */
    final void refreshSelectedPrices() {
        submitStadiums = new ArrayList<>();
        submitStadiums2 = new ArrayList<>();
        selectedIds = "";
        totalPrice = "0";
        BigDecimal totalPriceCal = new BigDecimal(totalPrice);
        BigDecimal priceCal = new BigDecimal(totalPrice);
        BigDecimal coachCal = new BigDecimal(totalPrice);
        // Every rebuild shows the panel, even one that leaves the selection empty.
        coachPanel.setVisibility(View.VISIBLE);
        priceContainer.removeAllViews();

        for (int i = 0; i < selectedPricesByDay.length; i++) {
            final List<StadiumSelectPrice> l = selectedPricesByDay[i];
            for (int j = 0; j < l.size(); j++) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.layout_selected_price, null);

                final StadiumSelectPrice price = l.get(j);
                if (selectedIds == null | selectedIds.equals("")) {
                    // The first id starts the text and later ones are appended after a comma, so
                    // ids A then B give "A,B".
                    selectedIds = l.get(j).getSpace_time_price_id();
                } else {
                    selectedIds += "," + l.get(j).getSpace_time_price_id();
                }

                // Only the field price goes into priceCal; coach prices are summed separately in
                // coachCal.
                priceCal = priceCal.add(new BigDecimal(l.get(j).getPrice()));// 场馆租用费

                LinearLayout priceRoot = (LinearLayout) view
                        .findViewById(R.id.layout);
                TextView stadiumNameText = (TextView) view
                        .findViewById(R.id.text_stadium_name);
                TextView stadiumTimeText = (TextView) view
                        .findViewById(R.id.text_stadium_time);
                TextView coachNameText = (TextView) view
                        .findViewById(R.id.text_coach_name);
                TextView chooseText = (TextView) view.findViewById(R.id.text_coach_choose);
                // The day index is captured so the removal handler writes the list back to the
                // same slot.
                final int dayIndex = i;
                priceRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a panel row removes that exact object from its day list,
                        // rebuilds the panel through this method again and recomputes the grid
                        // marks, since the matching cell may be on screen.
                        l.remove(price);

                        selectedPricesByDay[dayIndex] = l;
                        refreshSelectedPrices();

                        if (adapter != null) {
                            adapter.updateSelection();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                // Same coach launch as the bottom coach button.
                coachNameText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (submitStadiums == null || submitStadiums.size() <= 0) {
                                    CommonUtils.showToast(context,
                                            "请先选择场地");
                                } else {
                                    Intent intent = new Intent(StadiumSelectActivity.this,
                                            Coach2Activity.class);
                                    intent.putExtra("playgroundId", playgroundId);
                                    StadiumSelectActivity.this.startActivityForResult(intent, 1);
                                }
                            }
                        });

                stadiumNameText.setText(l.get(j).getStadium_name());
                String time = l.get(j).getTime();
                // The row shows month and day plus start and end; the end comes from the slot time
                // and its period through CommonUtils.addMinutesToTime.
                String timeEnd = CommonUtils.addMinutesToTime(time, l.get(j).getPeriod());
                stadiumTimeText.setText(CommonUtils.toMonthDay(l.get(j).getDate())+"  "+l.get(j).getTime() + "-" + timeEnd);

                SubmitStadiumBean vo = new SubmitStadiumBean();
                vo.setSpace_time_price_id(l.get(j).getSpace_time_price_id());
                vo.setFieldId(price.getFieldId());
                vo.setFieldName(price.getFieldName());
                vo.setRecordDate(price.getToday());
                vo.setTime(price.getTime());
                vo.setItem(price.getItem());
                vo.setNeedCoach(price.isNeedCoach());
                // period here is the activity field from the most recent load, not the value
                // stored on the price.
                vo.setPeriod(period);

                // Per-slot coach total. Each addition is rounded to two decimals half-up, so 20.5
                // plus 10 becomes 30.50.
                BigDecimal coach = new BigDecimal("0");
                if (l.get(j).getCoachStr() != null && l.get(j).getCoachStr().size() > 0) {
                    chooseText.setVisibility(View.GONE);
                    final List<SubmitCoachBean> coachs = l.get(j).getCoachStr();

                    if (coachs != null && coachs.size() > 0) {
                        for (SubmitCoachBean vo2 : coachs) {
                            coach = coach.add(new BigDecimal(vo2.getCoachPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                        coachCal = coachCal.add(coach);
                    }

                    // With two or more coaches the count is shown; with exactly one, that coach's
                    // name is shown.
                    if (coachs != null && coachs.size() > 1) {
                        coachNameText.setText("教练：已选" + coachs.size() + "位");
                    } else {
                        coachNameText.setText("教练：" + coachs.get(0).getCoachName());
                    }

                    coachNameText.setTextColor(getResources().getColor(R.color.common));
                } else {
                    // Without coaches, the hint marks the coach as required in red when the slot
                    // needs one, and as optional otherwise.
                    chooseText.setVisibility(View.VISIBLE);
                    if (l.get(j).isNeedCoach()) {
                        coachNameText.setText("教练：无");
                        chooseText.setText("(必选)");
                        chooseText.setTextColor(getResources().getColor(R.color.red1));
                    } else {
                        coachNameText.setText("教练：无");
                        chooseText.setText("(可选)");
                        chooseText.setTextColor(getResources().getColor(R.color.black));
                    }
                }

                vo.setCoachStr(l.get(j).getCoachStr());
                submitStadiums.add(vo);

                // vo2 carries the prices and the coach total per slot, with startTime taken from
                // the price's item.
                SubmitStadium2Bean vo2 = new SubmitStadium2Bean();
                vo2.setFieldId(price.getFieldId());
                vo2.setRecordDate(price.getToday());
                vo2.setStartTime(price.getItem());
                vo2.setPrice(price.getPrice());
                vo2.setVipPrice(price.getVipPrice());
                vo2.setFieldName(price.getFieldName());
                vo2.setFprice(price.getPrice());

                // The coach price is the per-slot sum computed above, or "0" when the slot has no
                // coaches.
                if (l.get(j).getCoachStr() != null && l.get(j).getCoachStr().size() > 0) {
                    vo2.setCoachPrice(coach.toString());
                } else {
                    vo2.setCoachPrice("0");
                }
                vo2.setCoachStr(l.get(j).getCoachStr());
                vo2.setPeriod(period);
                submitStadiums2.add(vo2);
                priceContainer.addView(view);
            }
        }

        // totalCoachPrice keeps BigDecimal's own scale, for example "30.50", or "0" with no
        // coaches chosen. totalPrice is forced to two decimals, so an empty selection shows 0.00.
        totalCoachPrice = coachCal.toString();
        totalPriceCal = priceCal.add(coachCal);
        totalPrice = String.valueOf(totalPriceCal.setScale(2, BigDecimal.ROUND_HALF_UP));
        totalView.setText("合计：¥" + totalPrice + "元");
    }

    /**
     * 给出整个页面的所有场地的数据
     */
    private void loadFieldSituation() {
        // Fetches the grid for date. A response with status "0" replaces operationTimes, fields
        // and period from the data object and asks the handler to render. Any other status shows
        // the server's msg, an unparseable body shows a request-failed toast, and an empty body
        // does nothing. An empty playgroundId stops before any request is made.
        if (playgroundId == null || "".equals(playgroundId)) {
            CommonUtils.showToast(this, "数据错误");
            return;
        }

        HashMap<String, String> parames = new HashMap<>();
        // Only the date is sent as a parameter.
        parames.put("dateStr", date);
        PostRequest request = EasyHttp.post("partner/field/situation.do");
        request.params(parames);

        ProgressDialogCallBack<String> callBack = new ProgressDialogCallBack<String>(
                CommonUtils.createLoadingCallback(
                        StadiumSelectActivity.this, "加载中..."), true, true) {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(StadiumSelectActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (jsonObject != null) {

                        if (jsonObject.optString("status").equals("0")) {
                            stadium = new Gson().fromJson(jsonObject.optString("data"), StadiumBean.class); // 解析数据
                            operationTimes = stadium.getOperationTimes();
                            fields = stadium.getArray();
                            period = stadium.getPeriod();

                            // Rendering goes through handler message 1, so the grid is built
                            // inside handleMessage on the handler's thread.
                            handler.sendEmptyMessage(1);
                        } else {
                            Toast.makeText(
                                    StadiumSelectActivity.this,
                                    jsonObject.optString("msg"), Toast.LENGTH_SHORT)
                                    .show();

                        }
                    } else {
                        CommonUtils.showToast(StadiumSelectActivity.this,
                                "请求失败");
                    }
                }
            }

        };
        request.execute(callBack);
    }

    //改签之前的场次
    final void buildExchangeFrom(String fieldId, String fieldName, String date, String time, String period) {
        // Serializes the booked slot being moved (field id and name, date, start item and period)
        // with SubmitStadium2BeanAdapter registered for the bean type. The text waits in
        // exchangeFromJson until submitExchange sends it as fromStr.
        exchangeFromJson = "";
        SubmitStadium2Bean vo2 = new SubmitStadium2Bean();
        vo2.setFieldId(fieldId);
        vo2.setFieldName(fieldName);
        vo2.setRecordDate(date);
        vo2.setStartTime(time);
        vo2.setPeriod(period);

        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(SubmitStadium2Bean.class, new SubmitStadium2BeanAdapter());
        Gson gson = gb.create();
        exchangeFromJson = gson.toJson(vo2);
    }


    //改签以后的场次
    final void buildExchangeTo(String fieldId, String fieldName, String date, String time, String period) {
        // Same shape as buildExchangeFrom, for the free slot confirmed in change mode. It is
        // called right before submitExchange, which sends the text as toStr.
        exchangeToJson = "";
        SubmitStadium2Bean vo2 = new SubmitStadium2Bean();
        vo2.setFieldId(fieldId);
        vo2.setFieldName(fieldName);
        vo2.setRecordDate(date);
        vo2.setStartTime(time);
        vo2.setPeriod(period);

        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(SubmitStadium2Bean.class, new SubmitStadium2BeanAdapter());
        Gson gson = gb.create();
        exchangeToJson = gson.toJson(vo2);
    }

    //渲染整个页面时间段场地
    private void renderBookingTable() {
        // Starts a new scroll group holding just the header, reset to the left edge. Rows created
        // by the new adapter's getView add themselves through addScrollView and so line up with
        // the header.
        scrollViews = new ArrayList<>();
        scrollViews.add(headerScrollView);
        headerScrollView.scrollTo(0, 0);

        // Header cells are only rebuilt when the response has fields; with none, the previous
        // headers stay.
        if (fields != null && fields.size() > 0) {
            fieldNamesLayout.removeAllViews();

            for (int i = 0; i < fields.size(); i++) {
                View titleLayout = LayoutInflater.from(this)
                        .inflate(R.layout.layout_booking_title, null);
                TextView txtFieldName = (TextView) titleLayout
                        .findViewById(R.id.text_field_name);
                TextView txtFieldType = (TextView) titleLayout
                        .findViewById(R.id.text_field_type);
                txtFieldName.setText(fields.get(i).getFieldName());
                txtFieldType.setText(fields.get(i).getFieldType());
                fieldNamesLayout.addView(titleLayout);
            }
        }

        // Builds one row per operation time. Element 0 of each row is a label-only price holding
        // the time and period, and element j+1 is field j's cell, so the cells line up with the
        // header order. Example: 3 times and 2 fields give 3 rows of 3 entries each.
        if (operationTimes != null && operationTimes.size() > 0) {
            // 可预订时间段的列表一列，每个时间对应一个场地行情的列表
            List<List<StadiumSelectPrice>> allStadiums = new ArrayList<List<StadiumSelectPrice>>();

            for (int i = 0; i < operationTimes.size(); i++) {
                // 场地行情列表
                List<StadiumSelectPrice> stadiumPrices = new ArrayList<StadiumSelectPrice>();

                // 加入可预订时间段
                StadiumSelectPrice price = new StadiumSelectPrice();
                price.setTime(operationTimes.get(i));
                price.setPeriod(period);
                stadiumPrices.add(price);

                if (fields != null && fields.size() > 0) {
                    for (int j = 0; j < fields.size(); j++) {
                        List<StadiumSelectPrice> st = fields.get(j).getDaySource();
                        if (st != null && st.size() > 0) {
                            // A field's daySource list is read at the same position as the time,
                            // so it must hold at least as many entries as operationTimes. The
                            // server object is reused and filled in with its id, field, time,
                            // date, name and period.
                            StadiumSelectPrice priceData = fields.get(j).getDaySource().get(i);
                            // The cell id joins date, field id and time with commas, as in D,F,T.
                            // The selection logic matches slots by this text across reloads.
                            priceData.setSpace_time_price_id(date + ","
                                    + fields.get(j).getFieldId() + ","
                                    + operationTimes.get(i));
                            priceData.setFieldId(fields.get(j).getFieldId());
                            priceData.setFieldName(fields.get(j).getFieldName());
                            priceData.setTime(operationTimes.get(i));
                            priceData.setDate(date);
                            priceData.setStadium_name(fields.get(j).getFieldName());
                            priceData.setPeriod(period);
                            stadiumPrices.add(priceData);
                        } else {
                            // A field without daySource still gets a cell with the same id and
                            // labels but no reserve type, so getView gives it the grey not-open
                            // style with no click handler.
                            StadiumSelectPrice priceData = new StadiumSelectPrice();
                            priceData.setSpace_time_price_id(date + ","
                                    + fields.get(j).getFieldId() + ","
                                    + operationTimes.get(i));
                            priceData.setFieldId(fields.get(j).getFieldId());
                            priceData.setFieldName(fields.get(j).getFieldName());
                            priceData.setTime(operationTimes.get(i));
                            priceData.setDate(date);
                            priceData.setStadium_name(fields.get(j).getFieldName());
                            priceData.setPeriod(period);
                            stadiumPrices.add(priceData);
                        }
                    }
                }
                allStadiums.add(stadiumPrices);
            }

            // A fresh adapter is built each time and takes the current day's marks in its
            // constructor. If operationTimes is empty, the old adapter stays in place.
            adapter = new PriceGridAdapter(this,
                    allStadiums);
            priceListView.setAdapter(adapter);
        }
    }

    /**
     * Adapts the row lists: one list item per time, each with a horizontal strip of price cells.
     * selected mirrors rows cell by cell for the current date tab, and getView uses it to color
     * free cells.
     */
    class PriceGridAdapter extends BaseAdapter {
        private Context context;
        private List<List<StadiumSelectPrice>> rows;
        boolean[][] selected;
        /**
         * Grid objects currently marked, kept alongside selected.
         */
        List<StadiumSelectPrice> selectedPrices;

        public PriceGridAdapter(Context context,
                                List<List<StadiumSelectPrice>> allStadiums) {
            this.context = context;
            rows = allStadiums;
            updateSelection();
        }

        // 重置选中状态
        public void updateSelection() {
            // Recomputes the marks from selectedPricesByDay at selectedDateIndex. A cell counts as
            // selected when an entry with an equal date and an equal id exists, so entries from an
            // earlier load of the same day still match the new cell objects. With an empty day
            // list, every mark stays at the array default of false.
            selectedPrices = new ArrayList<>();
            selected = new boolean[rows.size()][];
            final List<StadiumSelectPrice> l = selectedPricesByDay[selectedDateIndex];
            for (int i = 0; i < rows.size(); i++) {
                List<StadiumSelectPrice> price = rows.get(i);
                selected[i] = new boolean[price.size()];
                for (int j = 0; j < price.size(); j++) {
                    StadiumSelectPrice stadium = price.get(j);
                    // 判断选中
                    for (int s = 0; s < l.size(); s++) {
                        StadiumSelectPrice stadiumSelect = l.get(s);
                        if (stadiumSelect.getDate().equals(stadium.getDate())
                                && stadiumSelect.getSpace_time_price_id()
                                .equals(stadium.getSpace_time_price_id())) {
                            selected[i][j] = true;
                            selectedPrices.add(stadium);
                            break;
                        } else {
                            selected[i][j] = false;
                        }
                    }
                }
            }
        }

        /**
         * Used after the selection changes from outside the grid, so the colors are recomputed
         * before redrawing.
         */
        public void refreshData() {
            updateSelection();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // A new row view registers its scroll view, which also aligns it with the current
            // horizontal offset. Recycled rows were registered when they were first made.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.layout_booking_time, null);
                CHScrollView scrollView1 = (CHScrollView) convertView
                        .findViewById(R.id.scrollView1);

                addScrollView(scrollView1);
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.text_time);
                holder.scrollLayout = (LinearLayout) convertView.findViewById(R.id.scroll_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final List<StadiumSelectPrice> priceList = rows.get(position);

            // Cells are rebuilt on every call because a recycled view may have shown another time
            // row.
            holder.scrollLayout.removeAllViews();
            for (int i = 0; i < priceList.size(); i++) {
                final int index = i;
                // Entry 0 only supplies the row's time label. Entries from 1 on become cells, so
                // index matches the column in selected.
                if (i == 0) {
                    holder.timeText.setText(rows.get(position).get(i).getTime());
                } else {
                    View m = LayoutInflater.from(context).inflate(R.layout.layout_booking_right, null);
                    final TextView t3 = (TextView) m.findViewById(R.id.btn_order);

                    List<FiledOderBean> fieldOrders = priceList.get(i).getFieldOrders();

                    // A cell with an id shows its price and is styled by reserveType: "0" is free,
                    // "1" to "4" and "6" are booked, and any other value is not open and gets no
                    // click handler.
                    if (rows.get(position).get(i).getSpace_time_price_id() != null && !"".equals(rows.get(position).get(i)
                            .getSpace_time_price_id())) {
                        t3.setText("¥" + rows.get(position).get(i)
                                .getPrice());
                        String type = priceList.get(i).getReserveType();//预留，预定，未预定
                        if ("0".equals(type)) {//未预定
                            t3.setBackgroundColor(getResources().getColor(R.color.stadium_free));
                            t3.setTextColor(getResources().getColor(
                                    R.color.black));

                            // Free cells take the selected color when marked for this day, and the
                            // free color otherwise.
                            if (selected[position][index]) {
                                t3.setBackgroundColor(getResources().getColor(R.color.color_6BBEF8));
                                t3.setTextColor(getResources().getColor(
                                        R.color.white1));
                            } else {
                                t3.setBackgroundColor(getResources().getColor(R.color.stadium_free));
                                t3.setTextColor(getResources().getColor(
                                        R.color.black));
                            }

                            t3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // In change mode a free cell is not toggled; it asks to move
                                    // the order there. Confirming builds the target, submits the
                                    // exchange and closes the dialog, while cancelling leaves
                                    // change mode.
                                    if (changeMode) {
                                        confirmDialog= new ConfirmDialog(context);
                                        confirmDialog.setTitleText("您确定要变更到该时段？");
                                        confirmDialog.setLeftText("确定");
                                        confirmDialog.setRightText("取消");
                                        confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                buildExchangeTo(priceList.get(index).getFieldId(), priceList.get(index).getFieldName(),
                                                        priceList.get(index).getToday(), priceList.get(index).getItem(), period
                                                );
                                                submitExchange();
                                                confirmDialog.dismiss();

                                            }
                                        });
                                        confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                changeMode=false;
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();

                                        return;
                                    }
                                    // Outside change mode, a tap toggles the mark and recolors
                                    // just this cell, then updates the day's list and the panel;
                                    // the adapter itself is not redrawn.
                                    if (selected[position][index]) {
                                        selected[position][index] = false;
                                        t3.setBackgroundColor(getResources().getColor(R.color.stadium_free));
                                        t3.setTextColor(getResources().getColor(
                                                R.color.black));

                                        // After a tap only this slot is added to or removed from
                                        // the day's list, so earlier entries keep their coaches.
                                        selectedPrices.remove(priceList.get(index));
                                        // Removal goes by id, so an entry added during an earlier
                                        // load of this day, which is a different object, is
                                        // removed too.
                                        removeSelectedById(selectedPricesByDay[selectedDateIndex],
                                                priceList.get(index).getSpace_time_price_id());
                                    } else {
                                        selected[position][index] = true;
                                        t3.setBackgroundColor(getResources().getColor(R.color.color_6BBEF8));
                                        t3.setTextColor(getResources().getColor(
                                                R.color.white1));

                                        selectedPrices.add(priceList.get(index));
                                        // Adds to the list of the day whose tab is selected, which
                                        // is the day the grid shows.
                                        selectedPricesByDay[selectedDateIndex].add(priceList.get(index));
                                    }

                                    // Rebuilds the panel, ids and totals from all days.
                                    refreshSelectedPrices();
                                }
                            });
                        } else if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "6".equals(type)) {//预留
                            t3.setBackgroundColor(getResources().getColor(R.color.stadium_reserved));
                            t3.setTextColor(getResources().getColor(
                                    R.color.white1));

                            t3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Booked cells cannot be targets in change mode.
                                    if (changeMode) {
                                        CommonUtils.showToast(context, "请选择空白时段");
                                        return;
                                    }
                                    // When the cell has field orders, the dialog lists them and
                                    // tapping one opens its detail, while the change button only
                                    // explains that the slot cannot be changed. Without field
                                    // orders, the change button enters change mode and the view
                                    // button opens the detail for the cell's descId.
                                    bookedDialog = new FieldOrderDialog(context, "场地已被预订 您可以", "预订变更", "查看场地", fieldOrders);
                                    if (priceList.get(index).getFieldOrders().size() > 0) {

                                        //预订变更
                                        bookedDialog.setOnTV_1_ClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonUtils.showToast(context, "该场次受到时间限制，无法进行变更，敬请原谅~");
                                                bookedDialog.dismiss();
                                            }
                                        });

                                        bookedDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Intent intent = new Intent(context, StadiumOrderDetailActivity.class);
                                                // position here is the dialog list's position, which
                                                // shadows getView's row position.
                                                intent.putExtra("fieldOrderId", fieldOrders.get(position).fieldOrderId);
                                                startActivity(intent);
                                                bookedDialog.dismiss();

                                            }
                                        });
                                    } else {
                                        //预订变更
                                        bookedDialog.setOnTV_1_ClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonUtils.showToast(context, "请选择空白时段");
                                                // Entering change mode records the order id and the
                                                // source slot; the next free cell tapped opens the
                                                // confirm dialog.
                                                changeMode = true;
                                                fieldOrderId = priceList.get(index).getDescId();
                                                buildExchangeFrom(priceList.get(index).getFieldId(), priceList.get(index).getFieldName(),
                                                        priceList.get(index).getToday(), priceList.get(index).getItem(), period
                                                );
                                                bookedDialog.dismiss();
                                            }
                                        });

                                        //查看场地
                                        bookedDialog.setOnTV_2_ClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(context, StadiumOrderDetailActivity.class);
                                                intent.putExtra("fieldOrderId", priceList.get(index).getDescId());
                                                startActivity(intent);
                                                bookedDialog.dismiss();
                                            }
                                        });

                                    }

                                    bookedDialog.show();

                                }
                            });

                        } else {//未开放
                            t3.setBackgroundColor(getResources().getColor(R.color.stadium_none));
                            t3.setTextColor(getResources().getColor(
                                    R.color.gray_font_2));

                        }
                    } else {
                        // Cells without an id get the not-open style and no click handler.
                        t3.setBackgroundColor(getResources().getColor(R.color.stadium_none));
                        t3.setTextColor(getResources().getColor(
                                R.color.gray_font_2));
                    }
                    holder.scrollLayout.addView(m);
                }

            }
            return convertView;
        }
    }


    /**
     * Per-row view references, stored as the convertView tag so recycled rows skip findViewById.
     */
    private final class ViewHolder {
        LinearLayout scrollLayout;
        TextView timeText;
    }

    /**
     * 将表头和主表进行绑定
     *
     * @param scrollView
     */
    public void addScrollView(CHScrollView scrollView) {
        // Registers a row's scroll view in scrollViews. When the last registered view is already
        // scrolled, the new one is moved to the same x in a later message posted through
        // priceListView. Example: with the header at x=240 the new row is moved to 240, and at 0
        // nothing is scheduled.
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            CHScrollView scrollView_foot = scrollViews.get(size - 1);
            final int scrollX = scrollView_foot.getScrollX();
            if (scrollX != 0) {
                priceListView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * 主表和价格表滑动同步
     *
     * @param scrollX
     * @param scrollY
     * @param oldScrollX
     * @param oldScrollY
     */
    public void syncScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Moves every registered scroll view except mainScrollView to the given position; when
        // mainScrollView is null, all of them move. oldScrollX and oldScrollY are not read.
        for (CHScrollView scrollView1 : scrollViews) {
            if (mainScrollView != scrollView1) {
                scrollView1.smoothScrollTo(scrollX, scrollY);
            }
        }
    }

    private void removeSelectedById(List<StadiumSelectPrice> l, String id) {
        // Walks backward so removing an element does not skip the next one. Every entry with the
        // id is removed, and a null id removes nothing.
        for (int i = l.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(l.get(i).getSpace_time_price_id())) {
                l.remove(i);
            }
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only on RESULT_OK and only while submitStadiums has entries. For each selected
        // price on all seven days, the coach list of the submitStadiums entry with the same id is
        // copied onto it, and then the panel and totals are rebuilt so the coach prices count.
        if (resultCode == Activity.RESULT_OK) {
            if (submitStadiums != null && submitStadiums.size() > 0) {
                for (int i = 0; i < selectedPricesByDay.length; i++) {
                    final List<StadiumSelectPrice> l = selectedPricesByDay[i];
                    for (int j = 0; j < l.size(); j++) {
                        for (int n = 0; n < submitStadiums.size(); n++) {
                            if (submitStadiums.get(n).getSpace_time_price_id().equals(l.get(j).getSpace_time_price_id())) {
                                l.get(j).setCoachStr(submitStadiums.get(n).getCoachStr());
                            }
                        }
                    }
                }

                refreshSelectedPrices();
            }
        }
    }

    /**
     * Returns false at the first slot, on any day, that needs a coach and has a null or empty
     * coach list. With no selection it returns true.
     */
    private boolean allCoachesSelected() {
        boolean s = true;

        for (int i = 0; i < selectedPricesByDay.length; i++) {
            final List<StadiumSelectPrice> l = selectedPricesByDay[i];

            for (StadiumSelectPrice price : l) {
                if (price.isNeedCoach() && (price.getCoachStr() == null
                        || price.getCoachStr().size() == 0)) {
                    return false;
                }
            }
        }
        return s;
    }

    /**
     * Posts the order id and the from and to slot texts, so buildExchangeFrom and buildExchangeTo
     * must both have run first. On status "0", change mode ends, the order id is cleared and the
     * grid reloads for the same date; any other status shows the server's msg.
     */
    final void submitExchange() {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("fieldOrderId", fieldOrderId);
        parames.put("fromStr", exchangeFromJson);
        parames.put("toStr", exchangeToJson);
        PostRequest request = EasyHttp.post("partner/field/exchange.do");
        request.params(parames);

        ProgressDialogCallBack<String> callBack = new ProgressDialogCallBack<String>(
                CommonUtils.createLoadingCallback(
                        StadiumSelectActivity.this, "请求中..."), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (jsonObject != null) {

                        if (jsonObject.optString("status").equals("0")) {
                            Toast.makeText(context, "变更成功", Toast.LENGTH_SHORT).show();
                            changeMode = false;
                            fieldOrderId = "";
                            loadFieldSituation();

                        } else {
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }

        };
        request.execute(callBack);
    }


    /**
     * 提交预订场地等信息
     */
    private void submitBooking() {
        // The JSON list is made from submitStadiums2 as built by the last refreshSelectedPrices;
        // with nothing selected it is empty text.
        if (submitStadiums2 != null && submitStadiums2.size() > 0) {
            submitJson = new Gson().toJson(submitStadiums2);
        } else {
            submitJson = "";
        }

        if (playgroundId == null || "".equals(playgroundId)) {
            CommonUtils.showToast(this, "数据错误");
            return;
        }

        // Sends the coach total and the slot list; the playground id only gates the request.
        PostRequest request = EasyHttp.post("partner/playground/service.do");
        request.params("coachPrice", totalCoachPrice);
        request.params("dataStr", submitJson);

        ProgressDialogCallBack<String> callBack = new ProgressDialogCallBack<String>(
                CommonUtils.createLoadingCallback(
                        StadiumSelectActivity.this, null), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (jsonObject != null) {

                        // On status "0", the service charge and light fee from the data object,
                        // the coach total and the same slot text are passed to the booking screen,
                        // which is started without waiting for a result.
                        if (jsonObject.optString("status").equals("0")) {
                            ServiceChargeBean serviceChargeBean = new Gson().fromJson(jsonObject.optString("data"), ServiceChargeBean.class);
                            Intent intent = new Intent(StadiumSelectActivity.this, StadiumBookingActivity.class);
                            intent.putExtra("totalScMoney", serviceChargeBean.getServiceCharge());
                            intent.putExtra("lightFee", serviceChargeBean.getLightFee());
                            intent.putExtra("totalCoachPrice", totalCoachPrice);
                            intent.putExtra("dataStr", submitJson);
                            StadiumSelectActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(
                                    StadiumSelectActivity.this,
                                    jsonObject.optString("msg"), Toast.LENGTH_SHORT)
                                    .show();

                        }
                    } else {
                        CommonUtils.showToast(StadiumSelectActivity.this,
                                "请求失败");
                    }
                }
            }

        };
        request.execute(callBack);
    }

}
