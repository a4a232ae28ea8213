/*
 * Shows a checkout screen for a cart handed over through launch, looks up a customer by phone, and
 * submits the order before handing off to PayOrderActivity. The goods list drives every total
 * through getGoodsTotal, and the displayed order price adds the shared serviceCharge field.
 * loadServiceCharge first sets a base charge from the goods total. A get-info click then validates
 * the phone and calls fetchUserService, whose result lands in serviceBean and is rendered by
 * bindUserInfo, which may replace the charge with a customer-specific fee. Editing the phone
 * clears serviceBean and restores the base charge, and the confirm click posts the order through
 * submitOrder.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.GoodsSubmitOrderAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.bean.GoodsBean;
import com.misatia.uomanage.bean.GoodsSellBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.bean.ServiceChargeBean;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network callbacks write to the fields below, and the click handlers and text watcher read them,
 * so the order of lookup, edit and confirm decides which customer and charge are sent.
 */
public class GoodsSubmitOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_getmsg)
    TextView tvGetmsg;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_nick_name)
    TextView etNickName;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_inside_balance)
    TextView tvInsideBalance;
    @BindView(R.id.tv_member_level)
    TextView tvMemberType;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_servicePrice)
    TextView tvServicePrice;
    @BindView(R.id.ll_afterGet)
    LinearLayout llAfterGet;
    @BindView(R.id.tv_sumPrice)
    TextView tvSumPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.lv_data)
    ListViewForScrollView lvData;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.network_reload_tv)
    TextView network_reload_tv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Cart lines taken from the launch intent. Totals are recomputed from this list on each use
     * rather than cached.
     */
    private List<GoodsSellBean> goodsList;
    private GoodsSubmitOrderAdapter goodsAdapter;

    /**
     * Starts at 0.0, so totals shown before the charge arrives cover goods only. For example,
     * goods of 28.0 and a charge of 2.0 give an order price of 30.0.
     */
    private Double serviceCharge = 0.0;
    /**
     * Copied from serviceBean in bindUserInfo. It stays null when the customer has no regular card
     * or no lookup has completed.
     */
    private CardBean card;
    private String userId;
    /**
     * Raw base charge from loadServiceCharge, kept so the phone watcher can restore it after a
     * customer fee has replaced serviceCharge.
     */
    private String serviceChargeText;
    /**
     * Display lines for each card balance, rebuilt by bindUserInfo. More than one entry switches
     * the screen to the list layout.
     */
    private ArrayList<String> balanceItems;
    private String cardLabel;
    /**
     * Customer returned by the phone lookup. Null means no customer, and submitOrder then sends an
     * empty user id and blank customer fields to the payment screen.
     */
    private ServiceBean serviceBean;
    /**
     * Set from the phone field on the get-info and confirm clicks, not on each keystroke.
     */
    private String phone;

    /**
     * The cast to Serializable fails with ClassCastException unless the runtime list type is
     * serializable, as ArrayList is.
     */
    public static void launch(Context context, List<GoodsSellBean> cartList) {
        Intent intent = new Intent(context, GoodsSubmitOrderActivity.class);
        intent.putExtra("cartList", (Serializable) cartList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_submitorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. No view field may be used before
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Any edit makes the looked-up customer stale. The watcher hides the customer sections, shows
     * the notice, drops serviceBean and re-enables the get-info button so a new lookup can run.
     */
    private void bindPhoneWatcher() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNotice.setVisibility(View.VISIBLE);
                llNickName.setVisibility(View.GONE);
                llAfterGet.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);

                // Falls back to the base charge. If loadServiceCharge has not delivered it yet,
                // serviceCharge keeps its current value.
                if (!TextFormatUtils.isEmptyString(serviceChargeText)) {
                    serviceCharge = Double.valueOf(serviceChargeText);
                }
                tvServicePrice.setText("¥" + TextFormatUtils.formatMoney(serviceCharge));
                // Clearing this means a confirm before a new lookup sends no customer id.
                serviceBean = null;
                tvGetmsg.setBackgroundResource(R.drawable.bg_getmsg_on);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * setOnScrollChangeListener on a View needs API 23, which is why the method is limited to
     * Marshmallow and later.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initViews() {

        SharedPreferences pref = MyApplication.getInstance().preferences;

        tvTitle.setText("商品确认");
        tvTitle.getPaint().setFakeBoldText(true);

        // Unchecked cast of the list put in by launch. A missing extra leaves goodsList null.
        goodsList = (List<GoodsSellBean>) this.getIntent().getSerializableExtra("cartList");
        goodsAdapter = new GoodsSubmitOrderAdapter(this, goodsList);
        lvData.setAdapter(goodsAdapter);

        double sum = getGoodsTotal();
        tvSumPrice.setText("¥" + TextFormatUtils.formatMoney(sum));
        // serviceCharge is normally still 0.0 here, so this first shows the goods total.
        // loadServiceCharge updates it when the charge arrives.
        tvOrderPrice.setText("订单总价: ¥" + TextFormatUtils.formatMoney(getGoodsTotal() + serviceCharge));

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title appears only after the content is scrolled more than 100 pixels down,
                // and hides again above that.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        checkNetwork();
        bindPhoneWatcher();
    }

    /**
     * Multiplies each line's price by its amount and adds the results. For example, 12.5 × 2 plus
     * 3.0 × 1 gives 28.0, and an empty list gives 0.
     */
    private double getGoodsTotal() {
        double sum = 0;
        for (GoodsSellBean bean : goodsList) {
            sum += (bean.price * Double.valueOf(bean.amout));
        }
        return sum;
    }

    private void checkNetwork() {
        // The service charge is requested only when the network is up. Otherwise the reload button
        // runs this check again.
        if (CommonUtils.isNetworkAvailable(this)) {
            noNetworkLayout.setVisibility(View.GONE);
            loadServiceCharge();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 101 closes this screen. Any other result leaves the
        // cart open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Converts the cart to GoodsBean entries and posts them with the customer id, totals and
     * phone. On status "0" it opens the payment screen, filled from serviceBean when a customer
     * was found and with blanks otherwise.
     */
    private void submitOrder() {

        // A customer without a userId is sent the same way as no customer, as an empty string.
        if (serviceBean != null && serviceBean.userId != null) {
            userId = serviceBean.userId;
        } else {
            userId = "";
        }
        List<GoodsBean> beanList = new ArrayList<>();
        for (GoodsSellBean bean : goodsList) {
            GoodsBean goodsBean = new GoodsBean(bean.id, bean.name, bean.className, bean.amout, bean.price, bean.useVipCard);
            beanList.add(goodsBean);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("recordInfo", toJson2(beanList));
        params.put("weuserId", userId);
        // Goods plus charge, sent as the text of a double. For example, 28.0 + 2.0 is sent as
        // "30.0".
        params.put("sum", "" + (getGoodsTotal() + serviceCharge));
        params.put("serviceCharge", "" + serviceCharge);
        // Whatever the field held at confirm time, even if no lookup was done for it.
        params.put("phone", phone);

        PostRequest request = EasyHttp.post("partner/goods/order.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(GoodsSubmitOrderActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty response is ignored with no message. A body that is not JSON
                        // leaves jsonObject null and shows the request-failed toast.
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                if (status.equals("0")) {//成功
                                    JSONObject data = null;
                                    try {
                                        // If the data object is missing, the exception is only
                                        // printed, data stays null and no payment screen opens.
                                        data = jsonObject.getJSONObject("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (data != null) {
                                        String discountPrice = data.optString("discountPrice");
                                        String goodsOrderId = data.optString("goodsOrderId");
                                        String orderMainNo = data.optString("orderMainNo");
                                        String orderMainId = data.optString("orderMainId");

                                        String sum;
                                        if (card != null) {
                                            float discount = Float.valueOf(card.getDiscount().split(",")[2]);
                                            sum = "" + discount * getGoodsTotal();
                                        } else {
                                            sum = "" + getGoodsTotal();
                                        }
                                        // Both calls pass the goods total, server discountPrice,
                                        // charge and order number and id. Only this branch adds
                                        // the customer's card, balance, sign id, user id, phone,
                                        // nickname and type.
                                        if (serviceBean != null) {
                                            PayOrderActivity.startPayOrder(GoodsSubmitOrderActivity.this, 0, "" + getGoodsTotal(),
                                                    "" + discountPrice, "" + String.valueOf(serviceCharge),
                                                    serviceBean.getCard(), serviceBean.getBalance(), serviceBean.getSignId(),
                                                    "" + orderMainNo, orderMainId, serviceBean.getUserId(),
                                                    phone, serviceBean.nickName, serviceBean.userType, "", "0",
                                                    true, null, null, serviceBean);
                                        } else {
                                            PayOrderActivity.startPayOrder(GoodsSubmitOrderActivity.this, 0, "" + getGoodsTotal(),
                                                    "" + discountPrice, "" + String.valueOf(serviceCharge),
                                                    null, "", "", "" + orderMainNo, orderMainId, "",
                                                    "", "", "", "",
                                                    "0", true, null, null, null);
                                        }
                                    }
                                } else {
                                    // A non-"0" status shows the server's msg text.
                                    CommonUtils.showToast(GoodsSubmitOrderActivity.this, jsonObject.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(GoodsSubmitOrderActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the customer and their fee for the current phone and goods total. On success it
     * fills serviceBean and renders it through bindUserInfo.
     */
    private void fetchUserService() {
        PostRequest request = EasyHttp.post("partner/playground/userAndService.do");
        // Captured at request time so the reply can be checked against the field once it returns.
        final String requestPhone = phone;
        request.params("phone", phone);
        request.params("goodsTotal", "" + getGoodsTotal());
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(GoodsSubmitOrderActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                if (status.equals("0")) {//成功
                                    // Drops a reply whose phone no longer matches the field, so a
                                    // slow reply cannot overwrite state that the watcher has
                                    // already reset for a newer number.
                                    if (requestPhone == null || !requestPhone.equals(etPhone.getText().toString())) {
                                        return;
                                    }
                                    // An empty data string makes Gson return null, which sends
                                    // bindUserInfo into its no-customer branch.
                                    serviceBean = new Gson().fromJson(jsonObject.optString("data"), new TypeToken<ServiceBean>() {
                                    }.getType());
                                    bindUserInfo();
                                } else {
                                    CommonUtils.showToast(GoodsSubmitOrderActivity.this, jsonObject.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(GoodsSubmitOrderActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the base service charge for the goods total and refreshes both price labels. A
     * non-"0" status leaves the current charge and labels unchanged.
     */
    private void loadServiceCharge() {
        PostRequest request = EasyHttp.post("partner/playground/service.do");
        request.params("goodsTotal", "" + getGoodsTotal());
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        CommonUtils.showToast(GoodsSubmitOrderActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                String status = jsonObject.optString("status");
                                if (status.equals("0")) {//成功
                                    ServiceChargeBean serviceInfo = new Gson().fromJson(jsonObject.optString("data"), ServiceChargeBean.class);
                                    if (serviceInfo != null) {
                                        serviceChargeText = serviceInfo.getServiceCharge();
                                        // An empty charge string keeps the previous serviceCharge,
                                        // but the labels are still redrawn with it.
                                        if (!TextFormatUtils.isEmptyString(serviceChargeText)) {
                                            serviceCharge = Double.valueOf(serviceChargeText);
                                        }
                                        tvServicePrice.setText("¥" + TextFormatUtils.formatMoney(serviceCharge));
                                        tvOrderPrice.setText("订单总价: ¥" + TextFormatUtils.formatMoney(getGoodsTotal() + serviceCharge));
                                    }
                                }
                            } else {
                                CommonUtils.showToast(GoodsSubmitOrderActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Renders the looked-up customer: nickname, user type, inside balance, card level and
     * balances. It also replaces serviceCharge with the customer's serviceFee when one is given.
     */
    private void bindUserInfo() {
        if (serviceBean != null) {
            card = serviceBean.card;
            if (serviceBean.serviceFee != null) {
                serviceCharge = Double.valueOf(serviceBean.serviceFee);
            }
            tvServicePrice.setText("¥" + TextFormatUtils.formatMoneyString(serviceBean.serviceFee));
            // Recomputed with the new fee. For example, goods of 28.0 and a fee of 0 now show an
            // order price of 28.0.
            tvOrderPrice.setText("订单总价: ¥" + TextFormatUtils.formatMoney(getGoodsTotal() + serviceCharge));

            // The name is taken from the card's vip name first, then the account nickname, and
            // "--" when both are empty.
            if (card != null && !TextFormatUtils.isEmptyString(card.getVipName())) {
                etNickName.setText(card.getVipName());
            } else if (!TextFormatUtils.isEmptyString(serviceBean.getNickName())) {
                etNickName.setText(serviceBean.getNickName());
            } else {
                etNickName.setText("--");
            }

            if (TextFormatUtils.isEmptyString(serviceBean.userType)) {
                tvUserType.setText("用户类型： --");
            } else {
                // A type of "0" is shown as a non-member, and any other non-empty value as a
                // member.
                if (serviceBean.userType.equals("0")) {
                    tvUserType.setText("用户类型： 非会员");
                } else {
                    tvUserType.setText("用户类型： 会员");
                }
            }

            if (TextFormatUtils.isEmptyString(serviceBean.balance)) {
                tvInsideBalance.setText("inside余额： --");
            } else {
                tvInsideBalance.setText("inside余额： ¥" + serviceBean.balance);
            }

            // Reset on each call so repeated lookups do not pile up lines. The regular card line
            // always comes first when a card exists.
            balanceItems = new ArrayList<>();
            cardLabel = "";
            if (card != null) {
                if (TextFormatUtils.isEmptyString(card.getCardName())) {
                    tvMemberType.setText("会员等级： --");
                } else {
                    tvMemberType.setText("会员等级： " + card.getCardName());
                }
                if (card.getVipType().equals("1")) {
                    cardLabel = "储值卡";
                } else {
                    cardLabel = "储值卡";
                }
                if (!TextUtils.isEmpty(card.getBalance())) {
                    // Rounds half up to two places, so "12.345" shows as 12.35. A balance that is
                    // not numeric throws NumberFormatException.
                    balanceItems.add(cardLabel + "：¥" + new BigDecimal(card.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    balanceItems.add(cardLabel + "：¥" + "0.00");
                }

                // A ten-year card adds a second balance line and appends its name to the label
                // after the "、" separator.
                if (serviceBean.getTenYearsCard() != null) {
                    cardLabel = cardLabel + "、" + serviceBean.getTenYearsCard().getCardName();
                    // Both amounts must be present to be formatted. Otherwise the line shows 0.00
                    // for both.
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getAmount()) && !TextUtils.isEmpty(serviceBean.getTenYearsCard().getGiftAmount())) {
                        balanceItems.add("10周年尊享卡：本金¥" + new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP)
                                + "  尊享金¥" + new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        balanceItems.add("10周年尊享卡：本金¥" + "0.00" + "  尊享金¥" + "0.00");
                    }
                }

                // Two or more lines, meaning both cards, go into balanceLayout as one inflated row
                // each. removeAllViews keeps a second lookup from adding duplicate rows.
                if (balanceItems != null && balanceItems.size() > 1) {
                    balanceLayout.setVisibility(View.VISIBLE);
                    balanceLayout.removeAllViews();
                    tvUserType.setText("用户类型：" + cardLabel);
                    tvMemberBalance.setText("会员余额：");
                    for (int i = 0; i < balanceItems.size(); i++) {
                        View balanceView = LayoutInflater.from(this).inflate(R.layout.item_member_price, null);
                        ((TextView) balanceView.findViewById(R.id.tv_balance)).setText("  · " + balanceItems.get(i));
                        balanceLayout.addView(balanceView);
                    }
                } else {
                    // With a single card the list is hidden and its balance is written inline
                    // instead.
                    balanceLayout.setVisibility(View.GONE);
                    tvUserType.setText("用户类型：" + cardLabel);
                    if (!TextUtils.isEmpty(card.getBalance())) {
                        tvMemberBalance.setText("会员余额：¥" + new BigDecimal(card.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tvMemberBalance.setText("会员余额：¥" + "0.00");
                    }
                }
            } else {
                // With no regular card, a ten-year card alone sets the user type and shows its
                // principal and gift amounts. Empty amounts show as 0.00, as above.
                if (serviceBean.getTenYearsCard() != null) {
                    tvUserType.setText("用户类型：" + serviceBean.getTenYearsCard().getCardName());
                    if (!TextUtils.isEmpty(serviceBean.getTenYearsCard().getAmount()) && !TextUtils.isEmpty(serviceBean.getTenYearsCard().getGiftAmount())) {
                        tvMemberBalance.setText("会员余额：本金¥" + new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP)
                                + "  尊享金¥" + new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tvMemberBalance.setText("会员余额：本金¥" + "0.00" + "  尊享金¥" + "0.00");
                    }
                } else {
                    tvUserType.setText("用户类型： 非会员");
                    tvMemberType.setText("会员等级： --");
                    tvMemberBalance.setText("会员余额： --");
                }
            }
        } else {
            // No customer: every label is reset to the non-member placeholders.
            etNickName.setText("");
            tvUserType.setText("用户类型： 非会员");
            tvInsideBalance.setText("inside余额： --");
            tvMemberType.setText("会员等级： --");
            tvMemberBalance.setText("会员余额： --");
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_getmsg, R.id.tv_confirm, R.id.network_reload_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_getmsg:
                //收起键盘，输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                phone = etPhone.getText().toString();
                // An empty phone and a number that fails the mobile check each stop here with
                // their own toast, before any view changes or request.
                if (TextFormatUtils.isEmptyString(phone)) {
                    showToast2("无效获取，麻烦检查输入信息");
                    return;
                }
                if (!TextFormatUtils.isMobileNumber(phone)) {
                    showToast2("请输入正确的手机号码");
                    return;
                }

                tvNotice.setVisibility(View.GONE);
                llNickName.setVisibility(View.VISIBLE);
                llAfterGet.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                // The button stays in its off style until the phone text changes, when the watcher
                // switches it back on.
                tvGetmsg.setBackgroundResource(R.drawable.bg_getmsg_off);
                fetchUserService();
                break;
            case R.id.tv_confirm:
                // Reads the field fresh, so the order uses the typed number even when it was never
                // looked up.
                phone = etPhone.getText().toString();
                submitOrder();
                break;
            case R.id.network_reload_tv:
                // Retries the network check, which loads the service charge once a connection is
                // available.
                checkNetwork();
                break;
        }
    }
}
