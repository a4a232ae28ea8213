/*
 * Shows a confirmation screen for the pitch slots chosen on StadiumSelectActivity and works out
 * the booking's price. It reads the shared slot lists from
 * StadiumSelectActivity.selectedPricesByDay and adds field, coach, light and service fees into
 * BigDecimal fields. A phone lookup through loadUserService fetches a ServiceBean, and
 * bindServiceInfo then swaps in the server's light fees, rebuilds the slot rows and reprices the
 * booking by card type. Editing the phone afterwards undoes that lookup. Submitting posts one
 * entry per slot, then either pays at once through payOrder when nothing is owed or opens
 * PayOrderActivity.
 */
package com.misatia.uomanage.stadium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.RegexUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.bean.StadiumSelectPrice;
import com.misatia.uomanage.bean.SubmitCoachBean;
import com.misatia.uomanage.bean.SubmitStadium2Bean;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.home.PaymentOkActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StadiumBookingActivity extends BaseActivity {
    /**
     * ButterKnife binds these views from R.layout.activity_stadium_booking. The xianshika views
     * make up the discount card row and its tip, which are shown only when a lookup returns a
     * discount card.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.member_type_tv)
    TextView memberTypeTv;
    @BindView(R.id.member_balance_tv)
    TextView memberBalanceTv;
    @BindView(R.id.inside_balance_tv)
    TextView insideBalanceTv;
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    /**
     * Filled from the lookup's nick name or from the customer picker, and cleared when the phone
     * is edited after a lookup.
     */
    @BindView(R.id.booking_name)
    EditText bookingName;
    /**
     * Limited to 11 characters in initViews; a change after a successful lookup triggers the reset
     * in the text watcher.
     */
    @BindView(R.id.booking_phone)
    EditText bookingPhone;
    /**
     * Holds one inflated item_stadium_booking row per selected slot; rebuildBookingList empties
     * and refills it.
     */
    @BindView(R.id.booking_layout)
    LinearLayout bookingLayout;
    @BindView(R.id.light_price_tv)
    TextView lightPriceTv;
    /**
     * Made visible by rebuildBookingList as soon as one slot's light fee is not "-1".
     */
    @BindView(R.id.light_price_layout)
    RelativeLayout lightPriceLayout;
    @BindView(R.id.booking_play_price_tv)
    TextView bookingPlayPriceTv;
    @BindView(R.id.booking_coach_price_tv)
    TextView bookingCoachPriceTv;
    @BindView(R.id.booking_service_price_tv)
    TextView bookingServicePriceTv;
    /**
     * Drawn with a strike-through and shown only while a discount card amount is being subtracted
     * from the total.
     */
    @BindView(R.id.booking_total_original_price_tv)
    TextView bookingTotalOriginalPriceTv;
    @BindView(R.id.booking_total_price_tv)
    TextView bookingTotalPriceTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.xianshika_tip_layout)
    LinearLayout xianshikaTipLayout;
    @BindView(R.id.xianshika_tip_tv)
    TextView xianshikaTipTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.booking_tip_tv)
    TextView bookingTipTv;
    @BindView(R.id.xianshika_layout)
    RelativeLayout xianshikaLayout;
    @BindView(R.id.xianshika_line)
    View xianshikaLine;
    @BindView(R.id.xianshika_check_iv)
    ImageView xianshikaCheckIv;
    @BindView(R.id.xianshika_iv)
    ImageView xianshikaIv;
    @BindView(R.id.xianshika_tv)
    TextView xianshikaTv;
    @BindView(R.id.xianshika_price_tv)
    TextView xianshikaPriceTv;
    @BindView(R.id.booking_member_info_line)
    View bookingMemberInfoLine;
    @BindView(R.id.booking_member_info_ll)
    LinearLayout bookingMemberInfoLl;
    @BindView(R.id.booking_getinfo)
    TextView bookingGetinfo;

    private Context context;
    /**
     * Light fees from the intent extra "lightFee", kept so the phone-edit reset can restore them
     * after a lookup replaced lightFees.
     */
    private String[] initialLightFees; //初始类型的每个子场次的场灯费  //-1代表没有费用
    /**
     * Light fees from ServiceBean.getLightFee, set by bindServiceInfo.
     */
    private String[] serverLightFees;//服务器的类型的每个子场次的场灯费//-1代表没有费用
    /**
     * Points at whichever array is active. It is read once per slot, in the order the day lists
     * are walked, so it needs at least as many entries as there are selected slots.
     */
    private String[] lightFees;//每个子场次的场灯费//-1代表没有费用
    /**
     * Position in lightFees for the next slot row; reset to 0 at the start of every rebuild.
     */
    private int lightFeeIndex;
    /**
     * Comes from the intent extra "totalScMoney" and is used as the service charge whenever no
     * lookup is bound.
     */
    private String baseServiceCharge = "0"; //基础服务费
    /**
     * The service charge sent with the order and with payOrder: the base value until a lookup
     * supplies getServiceFee, "0" when the lookup has no fee, and the base value again after a
     * phone edit.
     */
    private String serviceCharge = "0";//服务费
    private String playPriceText = "0";//场地费
    private String coachPriceText = "0";//教练费
    /**
     * Field (or member) price plus coach price plus service charge, as a string. Light fees are
     * not included; every display and the zero-amount checks in submitBooking add lightPriceSum to
     * it.
     */
    private String totalPriceText = "0";//总费用
    private BigDecimal playPriceSum = new BigDecimal("0");//场地费总费用
    /**
     * Becomes null as soon as any slot has no VIP price, and stays null until the next rebuild. A
     * null value makes every pricing branch fall back to playPriceSum.
     */
    private BigDecimal vipPlayPriceSum = new BigDecimal("0");//场地费会员价总费用
    private BigDecimal coachPriceSum = new BigDecimal("0");//教练费总费用
    /**
     * Running total of the light fees the user has switched on; only the row click listeners
     * change it, apart from the reset to zero in rebuildBookingList.
     */
    private BigDecimal lightPriceSum = new BigDecimal("0");//场灯费总费用
    /**
     * One List of StadiumSelectPrice per day, taken from the static field on
     * StadiumSelectActivity. The same slot objects receive setLightPrice calls here.
     */
    private List[] selectedPriceLists;//已选择的子场次集合
    /**
     * From the intent; only forwarded as a parameter of the user lookup.
     */
    private String totalCoachPrice;
    /**
     * True until a lookup succeeds. While false, the member data on screen belongs to the current
     * phone, and the query button shows a disabled background.
     */
    private boolean canQuery = true;
    /**
     * Null before any lookup, during a lookup request, and after a phone edit resets the screen.
     * Submit and payOrder test it to choose between member and walk-in handling.
     */
    private ServiceBean serviceBean; //服务器拿到的用户信息
    /**
     * Display lines for the member's cards, built in bindServiceInfo and also handed to
     * PayOrderActivity.
     */
    private ArrayList<String> memberDetailLines;
    private String userTypeName;//用户类型名称
    /**
     * An empty value means no discount card is applied. It holds the card id while the discount
     * row's check is selected and is sent as "discountCardId" with the order.
     */
    private String discountCardId = "";
    /**
     * Field and coach prices after the card's multipliers. It is null without a member card, and
     * string concatenation then passes the text "null" to PayOrderActivity.
     */
    private BigDecimal discountedSubtotal;//优惠后的费用
    private BigDecimal discountedPlayPrice;
    private BigDecimal discountedCoachPrice;
    /**
     * Field (or member) price plus coach price, excluding service and light fees; sent as
     * "totalAmount" and passed to PayOrderActivity.
     */
    private BigDecimal totalAmount;
    /**
     * The intent's "dataStr", sent with the user lookup; submitBooking builds its own local value
     * with the same name.
     */
    private String dataStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {
        context = this;
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        // The BigDecimal arithmetic below parses this string, so the extra is expected to hold a
        // number.
        baseServiceCharge = getIntent().getStringExtra("totalScMoney");
        initialLightFees = getIntent().getStringArrayExtra("lightFee");
        // Both names refer to the same array at first; a lookup reassigns lightFees and the reset
        // points it back here.
        lightFees = initialLightFees;
        serviceCharge = baseServiceCharge;
        totalCoachPrice = getIntent().getStringExtra("totalCoachPrice");
        dataStr = getIntent().getStringExtra("dataStr");
        // Keeps a reference to the selection screen's static array rather than a copy, so light
        // prices set on its slot objects are seen by both screens.
        selectedPriceLists = StadiumSelectActivity.selectedPricesByDay;

        tvTitle.setText("确认预订");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("确认预订");
        topTitleTv.getPaint().setFakeBoldText(true);
        tvRightTitle.setVisibility(View.VISIBLE);
        bookingTipTv.getPaint().setFakeBoldText(true);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is set again next to the
        // strike-through.
        bookingTotalOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // The second argument is the new vertical scroll position; the toolbar title
                // appears once the page has scrolled past 100 pixels and hides again above that.
                if (i1 > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        //限制手机号输入框最多输入11位
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        bookingPhone.setFilters(filters);

        bookingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only acts after a successful lookup. Any edit then drops the looked-up member:
                // it restores the base service charge, clears the name, the discount card and
                // serviceBean, hides the member rows, re-enables the query button and rebuilds
                // with the intent's light fees. Edits made while canQuery is true change nothing.
                if (!canQuery) {
                    serviceCharge = baseServiceCharge;
                    bookingName.setText("");
                    bookingMemberInfoLl.setVisibility(View.GONE);
                    bookingMemberInfoLine.setVisibility(View.GONE);
                    canQuery = true;
                    bookingGetinfo.setBackgroundResource(R.drawable.bg_holo_silk_button);
                    // With serviceBean null, a later submit requires a typed name and phone and
                    // sends those instead of the server's.
                    serviceBean = null;
                    discountCardId = "";
                    discountedSubtotal = null;
                    xianshikaCheckIv.setSelected(false);
                    xianshikaLayout.setVisibility(View.GONE);
                    xianshikaLine.setVisibility(View.GONE);
                    xianshikaTipLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(baseServiceCharge)) {
                        bookingServicePriceTv.setText("¥" + new BigDecimal(baseServiceCharge).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        bookingServicePriceTv.setText("¥0.00");
                    }
                    // Total without member pricing, for example 100.00 field + 50.00 coach + base
                    // charge "10" gives "160.00". rebuildBookingList below sets the same value
                    // again.
                    totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(baseServiceCharge)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    bookingTotalPriceTv.setText("¥" + totalPriceText);
                    lightFees = initialLightFees;
                    // The rebuild also zeroes lightPriceSum and clears each slot's light price, so
                    // any lights switched on before the edit are dropped.
                    rebuildBookingList();
                }
            }
        });
        // First render of the slot rows and summary, using the intent's light fees and base
        // service charge.
        rebuildBookingList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stadium_booking;
    }

    @OnClick({R.id.iv_back, R.id.booking_getinfo, R.id.submit_tv, R.id.tv_right_title, R.id.xianshika_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.booking_getinfo:
                CommonUtils.temporarilyDisableClick(view);
                // A lookup runs only when none is bound and the trimmed phone is non-empty and
                // passes RegexUtils.isMobileNumber. Otherwise a toast says which of these failed.
                if (canQuery) {
                    String phone = bookingPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone)) {
                        if (RegexUtils.isMobileNumber(phone)) {
                            loadUserService(phone);
                        } else {
                            CommonUtils.showShortToast("请输入正确的手机号码", context);
                        }
                    } else {
                        CommonUtils.showShortToast("请输入用户手机号码", context);
                    }
                } else {
                    CommonUtils.showShortToast("该信息已查询", context);
                }
                break;
            case R.id.submit_tv:
                CommonUtils.temporarilyDisableClick(view);
                // Phone and name matter only for walk-in bookings. With a looked-up user id,
                // submitBooking sends the server's name and phone, so empty fields do not block
                // it.
                String phone = bookingPhone.getText().toString().trim();
                String phoneName = bookingName.getText().toString().trim();
                if (serviceBean == null || serviceBean.getUserId() == null) {
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneName)) {
                        // Reached when at least one of the two is empty; the phone is checked
                        // first, so both empty reports the missing phone.
                        if (TextUtils.isEmpty(phone)) {
                            CommonUtils.showShortToast("请输入手机号码", context);
                            return;
                        } else if (TextUtils.isEmpty(phoneName)) {
                            CommonUtils.showShortToast("请输入用户名称", context);
                            return;
                        }
                    }
                }
                submitBooking();
                break;
            case R.id.tv_right_title:
                CommonUtils.temporarilyDisableClick(view);
                // Opens the customer picker with request code 5; onActivityResult reads its name
                // and phone and runs a lookup.
                Intent intent = new Intent(this, StadiumCustomerActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.xianshika_layout:
                // Flips the discount card between used and unused and mirrors the choice into
                // serviceBean.setUseDiscountCard. It relies on serviceBean and its discount card
                // being present, which bindServiceInfo ensures before it shows this row.
                if (xianshikaCheckIv.isSelected()) {
                    xianshikaCheckIv.setSelected(false);
                    discountCardId = "";
                    serviceBean.setUseDiscountCard(false);
                } else {
                    xianshikaCheckIv.setSelected(true);
                    discountCardId = serviceBean.getDiscountCard().getId();
                    serviceBean.setUseDiscountCard(true);
                }
                // Card applied: shows the total plus light as the struck-through original and the
                // amount due with the card amount taken off. For example 160.00 + 20.00 light with
                // a card amount of "60" shows ¥180.00 and ¥120.00. Otherwise only the total plus
                // light is shown.
                if (!TextUtils.isEmpty(discountCardId) && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount())) {
                    bookingTotalOriginalPriceTv.setVisibility(View.VISIBLE);
                    bookingTotalOriginalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP));
                    bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    bookingTotalOriginalPriceTv.setVisibility(View.GONE);
                    bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                break;
        }
    }

    /**
     * 重构预订列表
     */
    private void rebuildBookingList() {
        // Recomputes every sum from scratch and redraws the rows, so it can be run again whenever
        // lightFees changes. Resetting lightPriceSum here is matched by clearing each slot's light
        // price below, so no light starts switched on.
        playPriceSum = new BigDecimal("0");
        vipPlayPriceSum = new BigDecimal("0");
        coachPriceSum = new BigDecimal("0");
        lightPriceSum = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);
        lightPriceTv.setText("¥" + lightPriceSum);
        // Scans for the first fee that is not "-1" and shows the light total row at that point; if
        // all fees are "-1" the row is left as it was.
        if (lightFees != null && lightFees.length > 0) {
            for (int j = 0; j < lightFees.length; j++) {
                if (!lightFees[j].equals("-1")) {
                    lightPriceLayout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    continue;
                }
            }
        }
        // Slots are numbered across all days in list order, and this index picks each slot's light
        // fee from lightFees in that same order.
        lightFeeIndex = 0;
        // With no selected lists, the old rows and the previous playPriceText and coachPriceText
        // stay as they are.
        if (selectedPriceLists != null && selectedPriceLists.length > 0) {
            bookingLayout.removeAllViews();
            for (int j = 0; j < selectedPriceLists.length; j++) {
                List list = selectedPriceLists[j];
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        StadiumSelectPrice sp = (StadiumSelectPrice) list.get(i);
                        // Matches the slot's stored light price to its new unselected icon, so
                        // submitBooking sends an empty light price unless the row is clicked
                        // again.
                        sp.setLightPrice("");
                        View bookingItemView = LayoutInflater.from(StadiumBookingActivity.this).inflate(R.layout.item_stadium_booking, null);
                        TextView stadiumNameTv = (TextView) bookingItemView.findViewById(R.id.stadium_name_tv);
                        TextView stadiumTimeTv = (TextView) bookingItemView.findViewById(R.id.stadium_time_tv);
                        RelativeLayout stadiumLightFeeRl = (RelativeLayout) bookingItemView.findViewById(R.id.stadium_light_fee_rl);
                        ImageView stadiumLightFeeIv = (ImageView) bookingItemView.findViewById(R.id.stadium_light_fee_iv);
                        TextView stadiumLightFeeTv = (TextView) bookingItemView.findViewById(R.id.light_price_tv);
                        stadiumNameTv.setText(sp.getFieldName());
                        // End time for the row label is the start item plus the slot's period in
                        // minutes, computed by CommonUtils.addMinutesToTime.
                        String endTime = CommonUtils.addMinutesToTime(sp.getItem(), sp.getPeriod());
                        List<SubmitCoachBean> coachBeanList = sp.getCoachStr();
                        if (coachBeanList != null && coachBeanList.size() > 0) {
                            // For several coaches, every price is added and the names are joined
                            // with "/". For example, coaches A at 80 and B at 60 add 140.00 to
                            // coachPriceSum and label the row "A/B".
                            if (coachBeanList != null && coachBeanList.size() > 1) {
                                String coachName = "";
                                for (SubmitCoachBean coachBean : coachBeanList) {
                                    coachPriceSum = coachPriceSum.add(new BigDecimal(coachBean.getCoachPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    if (TextUtils.isEmpty(coachName)) {
                                        coachName = coachBean.getCoachName();
                                    } else {
                                        coachName += "/" + coachBean.getCoachName();
                                    }
                                }
                                stadiumTimeTv.setText(sp.getToday() + "   |   " + sp.getItem() + "-" + endTime + "   |   " + coachName);
                            } else {
                                SubmitCoachBean coachBean = coachBeanList.get(0);
                                stadiumTimeTv.setText(sp.getToday() + "   |   " + sp.getItem() + "-" + endTime + "   |   " + coachBean.getCoachName());
                                coachPriceSum = coachPriceSum.add(new BigDecimal(coachBean.getCoachPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                            }
                        } else {
                            // Slots without coaches add nothing to coachPriceSum and are labelled
                            // "无教练".
                            stadiumTimeTv.setText(sp.getToday() + "   |   " + sp.getItem() + "-" + endTime + "   |   " + "无教练");
                        }
                        playPriceSum = playPriceSum.add(new BigDecimal(sp.getPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        // Once one slot lacks a VIP price the sum goes null, and the else-if keeps
                        // it null for the remaining slots. Member pricing of the field therefore
                        // needs every slot to have a VIP price.
                        if (sp == null || TextUtils.isEmpty(sp.getVipPrice())) {
                            vipPlayPriceSum = null;
                        } else if (vipPlayPriceSum != null) {
                            vipPlayPriceSum = vipPlayPriceSum.add(new BigDecimal(sp.getVipPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        }
                        // Captured as final so each row's click listener keeps its own slot's fee.
                        final String lightFee = lightFees[lightFeeIndex];
                        if (!lightFee.equals("-1")) {
                            stadiumLightFeeRl.setVisibility(View.VISIBLE);
                            // The row shows the fee truncated to two decimals with ROUND_DOWN, so
                            // "12.345" reads ¥12.34, while the sums use ROUND_HALF_UP.
                            stadiumLightFeeTv.setText("¥" + new BigDecimal(lightFee).setScale(2, BigDecimal.ROUND_DOWN));
                        } else {
                            stadiumLightFeeRl.setVisibility(View.GONE);
                        }
                        stadiumLightFeeRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The icon's selected state records whether this slot's light is
                                // on. Adding on select and subtracting on deselect keeps
                                // lightPriceSum equal to the fees of the selected rows, and the
                                // slot's light price is set to the fee or to "".
                                if (stadiumLightFeeIv.isSelected()) {    //关灯
                                    sp.setLightPrice("");
                                    stadiumLightFeeIv.setSelected(false);
                                    lightPriceSum = lightPriceSum.subtract(new BigDecimal(lightFee)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                } else {     //开灯
                                    sp.setLightPrice(lightFee);
                                    stadiumLightFeeIv.setSelected(true);
                                    lightPriceSum = lightPriceSum.add(new BigDecimal(lightFee)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                }
                                lightPriceTv.setText("¥" + String.valueOf(lightPriceSum));
                                // After a lookup the total is repriced with the server service
                                // charge. The member field sum is used only for a vipType "2" card
                                // when every slot had a VIP price.
                                if (!canQuery) {
                                    if (serviceBean.getCard() != null && serviceBean.getCard().getVipType().equals("2") && vipPlayPriceSum != null) {
                                        totalPriceText = String.valueOf(vipPlayPriceSum.add(coachPriceSum).add(new BigDecimal(serviceCharge).setScale(2, BigDecimal.ROUND_HALF_UP)));
                                    } else {
                                        totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(serviceCharge).setScale(2, BigDecimal.ROUND_HALF_UP)));
                                    }
                                    // Same original and due display as the discount card toggle,
                                    // with the card amount taken off the total plus light.
                                    if (!TextUtils.isEmpty(discountCardId) && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount())) {
                                        bookingTotalOriginalPriceTv.setVisibility(View.VISIBLE);
                                        bookingTotalOriginalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP));
                                        bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                                    } else {
                                        bookingTotalOriginalPriceTv.setVisibility(View.GONE);
                                        bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum));
                                    }
                                } else {
                                    // Without a lookup the total uses the base service charge and
                                    // the list price of the field.
                                    totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(baseServiceCharge)).setScale(2, BigDecimal.ROUND_HALF_UP));
                                    bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum));
                                }
                            }
                        });
                        // Advanced for every slot, whether or not its fee is "-1", so rows and
                        // fees stay aligned.
                        lightFeeIndex++;
                        bookingLayout.addView(bookingItemView);
                    }
                }
            }
            // Kept as text so bindServiceInfo can redisplay the plain sums without walking the
            // slots again.
            playPriceText = String.valueOf(playPriceSum);
            coachPriceText = String.valueOf(coachPriceSum);
        }
        bookingPlayPriceTv.setText("¥" + new BigDecimal(playPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
        bookingCoachPriceTv.setText("¥" + new BigDecimal(coachPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
        // A missing base charge shows ¥0.00 here, but the total below still parses
        // baseServiceCharge.
        if (!TextUtils.isEmpty(baseServiceCharge)) {
            bookingServicePriceTv.setText("¥" + new BigDecimal(baseServiceCharge).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            bookingServicePriceTv.setText("¥0.00");
        }
        // The amount sent as "totalAmount": field plus coach only, for example 100.00 + 50.00 =
        // 150.00. bindServiceInfo replaces it with the member field sum for a vipType "2" card.
        totalAmount = playPriceSum.add(coachPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Always uses the base service charge; when called from bindServiceInfo, the total is
        // computed again afterwards with the server's fee.
        totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(baseServiceCharge)).setScale(2, BigDecimal.ROUND_HALF_UP));
        bookingTotalPriceTv.setText("¥" + totalPriceText);
    }

    /**
     * 查询用户信息, 并绑定界面
     */
    private void loadUserService(String phone) {
        // Cleared while the request is in flight, so submit and payOrder see no member until a
        // successful response binds a new one.
        serviceBean = null;
        // Posts the phone together with the booking's dataStr and totalCoachPrice, so the server
        // can return the member's fees for these slots.
        PostRequest httpRequest = EasyHttp.post("partner/playground/userAndService.do");
        httpRequest.params("phone", phone);
        httpRequest.params("dataStr", dataStr);
        httpRequest.params("totalCoachPrice", totalCoachPrice);
        httpRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException exception) {
                super.onError(exception);
                CommonUtils.showToast(context, exception.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty response body is ignored without any message and leaves the keyboard
                // open.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An unparseable body leaves result null and shows "请求失败".
                    if (result != null) {
                        // Status "0" means success; any other status shows the server's "msg" and
                        // keeps canQuery true so the user can query again.
                        if (result.optString("status").equals("0")) {
                            // Set before binding so that any later phone edit triggers the reset
                            // in the text watcher.
                            canQuery = false;
                            bookingGetinfo.setBackgroundResource(R.drawable.bg_holo_silk_button_disabled);
                            Gson gson = new Gson();
                            serviceBean = gson.fromJson(result.optString("data"), ServiceBean.class);
                            bindServiceInfo();
                        } else {
                            Toast.makeText(StadiumBookingActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(StadiumBookingActivity.this, "请求失败");
                    }
                    CommonUtils.hideKeyboard(context, bookingGetinfo);
                }
            }
        });
    }

    /**
     * 绑定服务器返回的用户信息并重新计算费用
     */
    private void bindServiceInfo() {
        // Order matters here: the discount card UI is set first, then the server's light fees
        // replace the active ones and the list is rebuilt, and only then is pricing done, because
        // pricing reads the sums the rebuild produces.
        bookingName.setText(serviceBean.getNickName());
        if (serviceBean.getDiscountCard() != null) {
            xianshikaTipLayout.setVisibility(View.VISIBLE);
            // The card row is shown and preselected when either amount is present, which makes
            // discountCardId non-empty right away.
            if (!TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount()) || !TextUtils.isEmpty(serviceBean.getDiscountCardAmount())) {
                xianshikaLayout.setVisibility(View.VISIBLE);
                xianshikaLine.setVisibility(View.VISIBLE);
                xianshikaCheckIv.setSelected(true);
                xianshikaTv.setText(serviceBean.getDiscountCard().getCardName());
                discountCardId = serviceBean.getDiscountCard().getId();
                serviceBean.setUseDiscountCard(true);
                xianshikaPriceTv.setText("- ¥" + new BigDecimal(serviceBean.getDiscountCardOriginalAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                xianshikaLayout.setVisibility(View.GONE);
                xianshikaLine.setVisibility(View.GONE);
            }
            // The tip always shows the card name with its valid and invalid periods, even when the
            // row itself stays hidden.
            xianshikaTipTv.setText(serviceBean.getDiscountCard().getCardName() + "：可用时段：" + serviceBean.getDiscountCard().getValidDate() + "，不可用时段：" + serviceBean.getDiscountCard().getInvalidDate() + "。");
        } else {
            xianshikaTipLayout.setVisibility(View.GONE);
        }
        // Both fields now refer to the server's array; it must cover every selected slot, just
        // like the intent's array.
        lightFees = serverLightFees = serviceBean.getLightFee();
        // Rebuilding resets all light selections and recomputes the sums, including
        // vipPlayPriceSum, for use below.
        rebuildBookingList();

        //计算服务费，给界面提供数据
        if (serviceBean.getServiceFee() != null && !TextUtils.isEmpty(serviceBean.getServiceFee())) {
            serviceCharge = serviceBean.getServiceFee();
            bookingServicePriceTv.setText("¥" + new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP));
            if (serviceBean.getCard() != null) {
                CardBean card = serviceBean.getCard();
                bookingMemberInfoLine.setVisibility(View.VISIBLE);
                bookingMemberInfoLl.setVisibility(View.VISIBLE);
                memberDetailLines = new ArrayList<String>();
                userTypeName = "";
                memberTypeTv.setText("会员等级：" + card.getCardName());
                // vipType "1" is labelled 储值卡; any other value is labelled 资格卡.
                if (card.getVipType().equals("1")) {
                    userTypeName = "储值卡";
                } else {
                    userTypeName = "资格卡";
                }
                // The card's balance is always the first detail line, so a member with a discount
                // card or getTenYearsCard card has at least two lines.
                if (!TextUtils.isEmpty(card.getBalance())) {
                    memberDetailLines.add(userTypeName + "：¥" + new BigDecimal(card.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    memberDetailLines.add(userTypeName + "：¥0.00");
                }
                if (serviceBean.getDiscountCard() != null) {
                    userTypeName += "、" + serviceBean.getDiscountCard().getCardName();
                    memberDetailLines.add(serviceBean.getDiscountCard().getCardName() + "：--");
                }
                if (serviceBean.getTenYearsCard() != null) {
                    userTypeName += "、" + serviceBean.getTenYearsCard().getCardName();
                    String tenYearsCardStr;
                    // That card's line shows its principal amount and its gift amount, each
                    // defaulting to 0.00 when missing.
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getAmount())) {
                        tenYearsCardStr = serviceBean.getTenYearsCard().getCardName() + "：本金¥" + new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        tenYearsCardStr = serviceBean.getTenYearsCard().getCardName() + "：本金¥0.00";
                    }
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getGiftAmount())) {
                        tenYearsCardStr += "  尊享金¥" + new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        tenYearsCardStr += "  尊享金¥0.00";
                    }
                    memberDetailLines.add(tenYearsCardStr);
                }
                // Two or more lines are listed as bullet rows under the balance heading; a single
                // line is shown directly as the member balance.
                if (memberDetailLines != null && memberDetailLines.size() > 1) {
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLayout.removeAllViews();
                    userTypeTv.setText("用户类型：" + userTypeName);
                    memberBalanceTv.setText("会员余额：");
                    for (int i = 0; i < memberDetailLines.size(); i++) {
                        View bookingItemView = LayoutInflater.from(StadiumBookingActivity.this).inflate(R.layout.item_user_type, null);
                        TextView balanceTv = (TextView) bookingItemView.findViewById(R.id.balance_tv);
                        balanceTv.setText("  · " + memberDetailLines.get(i));
                        balanceLayout.addView(bookingItemView);
                    }
                } else {
                    balanceLayout.setVisibility(View.GONE);
                    userTypeTv.setText("用户类型：" + userTypeName);
                    if (!TextUtils.isEmpty(card.getBalance())) {
                        memberBalanceTv.setText("会员余额：¥" + new BigDecimal(card.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        memberBalanceTv.setText("会员余额：¥0.00");
                    }
                }
                // The balance of the user's own account is shown separately from the card
                // balances, as "--" when missing.
                if (!TextUtils.isEmpty(serviceBean.getBalance())) {
                    insideBalanceTv.setText("inside余额：¥" + new BigDecimal(serviceBean.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    insideBalanceTv.setText("inside余额：--");
                }
                // The card discount is a comma-separated pair: the first value multiplies the
                // field price and the second the coach price. For example "0.8,0.9" with field
                // 100.00 and coach 50.00 gives 80.00 + 45.00 = 125.00 as discountedSubtotal. The
                // string must have at least two entries.
                String discountStr = serviceBean.getCard().getDiscount();
                String[] discounts = discountStr.split(",");
                String playGroundPriceDiscount = discounts[0];
                String coachPriceDiscount = discounts[1];
                // For a vipType "2" card with full VIP prices, totalAmount and the field label use
                // the member field sum. totalPriceText ends as member field plus coach plus
                // service fee, and the multiplied result is kept only in discountedSubtotal.
                if (card.getVipType().equals("2") && vipPlayPriceSum != null) {
                    discountedPlayPrice = vipPlayPriceSum.multiply(new BigDecimal(playGroundPriceDiscount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    discountedCoachPrice = coachPriceSum.multiply(new BigDecimal(coachPriceDiscount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    discountedSubtotal = discountedPlayPrice.add(discountedCoachPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalPriceText = String.valueOf(discountedSubtotal.add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    totalAmount = vipPlayPriceSum.add(coachPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalPriceText = String.valueOf((vipPlayPriceSum.add(coachPriceSum).add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP))));
                    bookingPlayPriceTv.setText("¥" + vipPlayPriceSum.setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    // Any other card prices the field at list price. totalAmount keeps the value
                    // from the rebuild, and totalPriceText ends as field plus coach plus service
                    // fee.
                    discountedPlayPrice = playPriceSum.multiply(new BigDecimal(playGroundPriceDiscount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    discountedCoachPrice = coachPriceSum.multiply(new BigDecimal(coachPriceDiscount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    discountedSubtotal = discountedPlayPrice.add(discountedCoachPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalPriceText = String.valueOf(discountedSubtotal.add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    bookingPlayPriceTv.setText("¥" + new BigDecimal(playPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                bookingCoachPriceTv.setText("¥" + new BigDecimal(coachPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                // With a card selected, the struck-through original is the total plus light, and
                // the amount due subtracts the card amount from totalPriceText.
                if (!TextUtils.isEmpty(discountCardId) && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount())) {
                    bookingTotalOriginalPriceTv.setVisibility(View.VISIBLE);
                    bookingTotalOriginalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP));
                    bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    bookingTotalPriceTv.setText("¥" + totalPriceText);
                    bookingTotalOriginalPriceTv.setVisibility(View.GONE);
                }
            } else if (serviceBean.getCard() == null && !TextUtils.isEmpty(serviceBean.getBalance())) {
                bookingMemberInfoLine.setVisibility(View.VISIBLE);
                bookingMemberInfoLl.setVisibility(View.VISIBLE);
                memberDetailLines = new ArrayList<String>();
                userTypeName = "";
                if (serviceBean.getDiscountCard() != null) {
                    userTypeName = serviceBean.getDiscountCard().getCardName();
                    memberDetailLines.add(serviceBean.getDiscountCard().getCardName() + "：--");
                }
                if (serviceBean.getTenYearsCard() != null) {
                    if (!TextUtils.isEmpty(userTypeName)) {
                        userTypeName += "、" + serviceBean.getTenYearsCard().getCardName();
                    } else {
                        userTypeName = serviceBean.getTenYearsCard().getCardName();
                    }
                    String tenYearsCardStr;
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getAmount())) {
                        tenYearsCardStr = serviceBean.getTenYearsCard().getCardName() + "：本金¥" + new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        tenYearsCardStr = serviceBean.getTenYearsCard().getCardName() + "：本金¥0.00";
                    }
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getGiftAmount())) {
                        tenYearsCardStr += "  尊享金¥" + new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } else {
                        tenYearsCardStr += "  尊享金¥0.00";
                    }
                    memberDetailLines.add(tenYearsCardStr);
                }
                // One card line is shown as the member balance text, and several are listed as
                // rows. No lines at all means the user is shown as 非会员.
                if (memberDetailLines != null && memberDetailLines.size() > 0) {
                    userTypeTv.setText("用户类型：" + userTypeName);
                    if (memberDetailLines.size() > 1) {
                        balanceLayout.setVisibility(View.VISIBLE);
                        balanceLayout.removeAllViews();
                        for (int i = 0; i < memberDetailLines.size(); i++) {
                            View bookingItemView = LayoutInflater.from(StadiumBookingActivity.this).inflate(R.layout.item_user_type, null);
                            TextView balanceTv = (TextView) bookingItemView.findViewById(R.id.balance_tv);
                            balanceTv.setText("  · " + memberDetailLines.get(i));
                            balanceLayout.addView(bookingItemView);
                        }
                    } else {
                        balanceLayout.setVisibility(View.GONE);
                        if (serviceBean.getDiscountCard() != null) {
                            memberBalanceTv.setText("会员余额：--");
                        }
                        // For the single-line case this card's principal and gift amounts replace
                        // the "--" text.
                        if (serviceBean.getTenYearsCard() != null) {
                            memberBalanceTv.setText("会员余额：本金¥" + (TextUtils.isEmpty(serviceBean.getTenYearsCard().getAmount()) ? "0.00" : new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP))
                                    + "  尊享金¥" + (TextUtils.isEmpty(serviceBean.getTenYearsCard().getGiftAmount()) ? "0.00" : new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                        }
                    }
                } else {
                    balanceLayout.setVisibility(View.GONE);
                    userTypeTv.setText("用户类型：非会员");
                    memberBalanceTv.setText("会员余额：--");
                }
                memberTypeTv.setText("会员等级：--");
                insideBalanceTv.setText("inside余额：¥" + new BigDecimal(serviceBean.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                discountedSubtotal = null;
                bookingPlayPriceTv.setText("¥" + new BigDecimal(playPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                bookingCoachPriceTv.setText("¥" + new BigDecimal(coachPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                // Total at list field price plus coach plus server service fee; the discount card
                // display below matches the member branch.
                totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                if (!TextUtils.isEmpty(discountCardId) && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount())) {
                    bookingTotalOriginalPriceTv.setVisibility(View.VISIBLE);
                    bookingTotalOriginalPriceTv.setText("¥" + new BigDecimal(totalPriceText).add(lightPriceSum).setScale(2, BigDecimal.ROUND_HALF_UP));
                    bookingTotalPriceTv.setText("¥" + new BigDecimal(totalPriceText).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    bookingTotalOriginalPriceTv.setVisibility(View.GONE);
                    bookingTotalPriceTv.setText("¥" + totalPriceText);
                }
            } else {
                // Neither a card nor a balance: shown as a non-member, but the server's service
                // fee still applies to the total.
                CommonUtils.showToast(context, "无效获取，请检查输入信息");
                bookingMemberInfoLine.setVisibility(View.VISIBLE);
                bookingMemberInfoLl.setVisibility(View.VISIBLE);
                userTypeTv.setText("用户类型：非会员");
                memberTypeTv.setText("会员等级：--");
                memberBalanceTv.setText("会员余额：--");
                insideBalanceTv.setText("inside余额：--");
                discountedSubtotal = null;
                bookingPlayPriceTv.setText("¥" + new BigDecimal(playPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                bookingCoachPriceTv.setText("¥" + new BigDecimal(coachPriceText).setScale(2, BigDecimal.ROUND_HALF_UP));
                totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal(serviceBean.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                bookingTotalPriceTv.setText("¥" + totalPriceText);
            }
        } else {
            // No service fee from the server: shown as a non-member, the charge becomes "0" and
            // the total is field plus coach alone.
            CommonUtils.showToast(context, "无效获取，请检查输入信息");
            bookingMemberInfoLine.setVisibility(View.VISIBLE);
            bookingMemberInfoLl.setVisibility(View.VISIBLE);
            userTypeTv.setText("用户类型：非会员");
            memberTypeTv.setText("会员等级：--");
            memberBalanceTv.setText("会员余额：--");
            insideBalanceTv.setText("inside余额：--");
            serviceCharge = "0";
            bookingServicePriceTv.setText("¥0.00");
            totalPriceText = String.valueOf(playPriceSum.add(coachPriceSum).add(new BigDecimal("0")).setScale(2, BigDecimal.ROUND_HALF_UP));
            bookingTotalPriceTv.setText("¥" + totalPriceText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so any other result from the customer picker (request 5)
        // is used.
        if (resultCode != 0) {
            if (requestCode == 5) {
                String name = data.getExtras().getString("name");
                String phone = data.getExtras().getString("phone");
                bookingName.setText(name);
                // Setting the phone fires the text watcher, which resets an earlier lookup first.
                // The lookup below then runs without the canQuery and format checks that the query
                // button applies.
                bookingPhone.setText(phone);
                loadUserService(phone);
            }
        }
    }

    private void submitBooking() {
        // Builds one SubmitStadium2Bean per slot, walking the days and slots in the same order as
        // the rows.
        List<SubmitStadium2Bean> submitStadiumBeanList = new ArrayList<>();
        for (int j = 0; j < selectedPriceLists.length; j++) {
            List<StadiumSelectPrice> selectPriceList = selectedPriceLists[j];
            for (int i = 0; i < selectPriceList.size(); i++) {
                StadiumSelectPrice sp = selectPriceList.get(i);
                SubmitStadium2Bean submitStadiumBean = new SubmitStadium2Bean();
                submitStadiumBean.setFieldId(sp.getFieldId());
                submitStadiumBean.setRecordDate(sp.getToday());
                submitStadiumBean.setStartTime(sp.getItem());
                //非资格卡会员或没有会员价时支付原价，资格卡会员支付会员价
                if (serviceBean == null || serviceBean.getCard() == null || !serviceBean.getCard().getVipType().equals("2")
                        || TextUtils.isEmpty(sp.getVipPrice())) {
                    submitStadiumBean.setPrice(sp.getPrice());//原价
                    submitStadiumBean.setFprice(sp.getPrice());//原价
                } else {
                    submitStadiumBean.setPrice(sp.getVipPrice());
                    submitStadiumBean.setFprice(sp.getVipPrice());
                }
                submitStadiumBean.setFieldName(sp.getFieldName());
                // Each slot's coach price is the sum of its coaches, for example 80 + 60 =
                // "140.00", or "0" without coaches.
                if (sp.getCoachStr() != null && sp.getCoachStr().size() > 0) {
                    BigDecimal slotCoachPrice = new BigDecimal("0");
                    for (SubmitCoachBean coachBean : sp.getCoachStr()) {
                        slotCoachPrice = slotCoachPrice.add(new BigDecimal(coachBean.getCoachPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                    submitStadiumBean.setCoachPrice(String.valueOf(slotCoachPrice));
                } else {
                    submitStadiumBean.setCoachPrice("0");
                }
                submitStadiumBean.setPeriod(sp.getPeriod());
                // Either the fee the user switched on in that row or "" when the light is off.
                submitStadiumBean.setLightPrice(sp.getLightPrice());
                submitStadiumBean.setCoachStr(sp.getCoachStr());
                submitStadiumBeanList.add(submitStadiumBean);
            }
        }

        String dataStr = "";
        // With no slots, dataStr is sent as an empty string.
        if (submitStadiumBeanList.size() > 0) {
            Gson gson = new Gson();
            dataStr = gson.toJson(submitStadiumBeanList);
        }
        Map<String, String> paramsMap = new HashMap<>();
        // A looked-up user is ordered under the server's name and phone; otherwise the typed
        // fields are used.
        if (serviceBean != null && serviceBean.getUserId() != null) {
            paramsMap.put("name", serviceBean.getNickName());
            paramsMap.put("phone", serviceBean.getPhone());
        } else {
            paramsMap.put("name", bookingName.getText().toString().trim());
            paramsMap.put("phone", bookingPhone.getText().toString().trim());
        }
        paramsMap.put("dataStr", dataStr);
        paramsMap.put("serviceCharge", serviceCharge);
        // String concatenation sends the text "null" if totalAmount was never set.
        paramsMap.put("totalAmount", totalAmount + "");
        paramsMap.put("discountCardId", discountCardId);

        PostRequest httpRequest = EasyHttp.post("partner/field/order.do");
        httpRequest.params(paramsMap);
        httpRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException exception) {
                super.onError(exception);
                CommonUtils.showToast(context, exception.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        // On success the order's number and id come from "data". A missing "data"
                        // object means nothing further happens and no message is shown.
                        if (result.optString("status").equals("0")) {
                            JSONObject dataObj = null;
                            try {
                                dataObj = result.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (dataObj != null) {
                                String orderMainNo = dataObj.optString("orderMainNo");
                                String orderMainId = dataObj.optString("orderMainId");
                                // Nothing to pay, for example totalPriceText "0.00" with no light,
                                // so payOrder is called and the payment page is skipped.
                                if (new BigDecimal(totalPriceText).add(lightPriceSum).doubleValue() == 0) {//总金额为0时直接支付，不进入支付页面
                                    payOrder(orderMainId);
                                } else if (!TextUtils.isEmpty(discountCardId) && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount()) && (new BigDecimal(totalPriceText).add(lightPriceSum).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount()))).doubleValue() == 0) {
                                    payOrder(orderMainId);
                                } else {
                                    // A looked-up member or user passes card, balances, sign id,
                                    // member lines and the bean to PayOrderActivity. A walk-in
                                    // passes nulls and an empty user id.
                                    if (serviceBean != null && (serviceBean.getCard() != null || !TextUtils.isEmpty(serviceBean.getUserId()))) {
                                        PayOrderActivity.startPayOrder(StadiumBookingActivity.this, 3, totalAmount + "", discountedSubtotal + "", serviceCharge, serviceBean.getCard(),
                                                serviceBean.getBalance(), serviceBean.getSignId(), orderMainNo, orderMainId, serviceBean.getUserId(),
                                                bookingPhone.getText().toString().trim(), "", "", "", "" + lightPriceSum, true, userTypeName, memberDetailLines, serviceBean);
                                    } else {
                                        PayOrderActivity.startPayOrder(StadiumBookingActivity.this, 3, totalAmount + "", discountedSubtotal + "", serviceCharge, null,
                                                null, null, orderMainNo, orderMainId, "",
                                                bookingPhone.getText().toString().trim(), "", "", "", "" + lightPriceSum, true, null, null, null);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(StadiumBookingActivity.this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(StadiumBookingActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void payOrder(String orderMainId) {
        // Pays an order already created by submitBooking, using the current phone field and
        // service charge.
        HashMap<String, String> params = new HashMap<String, String>();
        // payType "0" and the looked-up user id (empty without a lookup) are always sent. vipId is
        // sent only for a vipType "2" card.
        params.put("weuserId", serviceBean != null ? serviceBean.getUserId() : "");
        params.put("phone", bookingPhone.getText().toString().trim());
        params.put("payType", "0");
        if (serviceBean != null && serviceBean.getCard() != null) {
            if (serviceBean.getCard().getVipType().equals("2")) {
                params.put("vipId", serviceBean.getCard().getVipId());
            }
        }
        // The same service charge that was sent with the order.
        params.put("serviceCharge", serviceCharge);
        params.put("orderMainId", orderMainId);
        PostRequest httpRequest = EasyHttp.post("partner/order/pay.do");
        httpRequest.params(params);
        httpRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException exception) {
                super.onError(exception);
                CommonUtils.showToast(context, exception.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        // Status "0" opens PaymentOkActivity; any other status shows the server's
                        // "msg".
                        if (result.optString("status").equals("0")) {
                            PaymentOkActivity.start(context, 3, 0);
                        } else {
                            Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }
}
