/*
 * Shows an order waiting for payment, lets the operator pick a payment method, and then checks,
 * pays or cancels the order on the server. startPayOrder packs the amounts, card, customer and
 * service data into Intent extras, and initViews reads them back into fields. initViews then fills
 * the screen, choosing member or regular pricing and one of three info layouts by orderType. The
 * pay-method dialog builds its choices from those fields and from the price on screen, and each
 * pick stores payMethod and redraws the prices through updatePriceDisplay. Tapping pay first posts
 * to the check endpoint, and its answer decides whether to open PaymentCodeActivity,
 * ConfirmCodeActivity or PaymentOkActivity or to post the payment directly.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.bean.PayMethodBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.dialog.PayMethodDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单页面
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    /**
     * Divider in the recharge section, made visible only for booking orders (orderType 3) that
     * have a card.
     */
    @BindView(R.id.member_xuxian)
    View memberXuxian;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_inside_balance)
    TextView tvInsideBalance;
    /**
     * Receives one inflated member_balance_item row per memberPrices entry when there is more than
     * one entry.
     */
    @BindView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_paymethod)
    TextView tvPaymethod;
    @BindView(R.id.iv_paymethod)
    ImageView ivPaymethod;
    @BindView(R.id.tv_more_paymethod)
    TextView tvMorePaymethod;
    /**
     * Holds the amount to pay for types 0 to 2, but for orderType 3 it reads as a booking prompt
     * and acts as a button that jumps back to MainActivity.
     */
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Second price line drawn with a strike-through, showing the regular payPrice total next to
     * the member or discounted total in tvPayPrice.
     */
    @BindView(R.id.tv_pay_mem_price)
    TextView tvPayMemPrice;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Section shown only for orderType 2, with account, name, card type and level.
     */
    @BindView(R.id.ll_open)
    LinearLayout ll_open;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_member_range)
    TextView tvMemberRange;
    /**
     * Section shown for orderType 0, 1 and 3, with phone, name, user type, level and balances.
     */
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Order kind read from the "type" extra (0 when missing); initViews, the pay-method filter,
     * payOrder and the cancel and booking flows each branch on the values 0, 1, 2 and 3.
     */
    private int orderType;
    /**
     * Regular order amount as decimal text; startPayOrder prefixes it with "", so a null argument
     * arrives as the four-letter text "null".
     */
    private String payPrice;
    /**
     * Member-price amount as decimal text, arriving as "null" when the caller passed null; member
     * pricing is used only when it is neither empty nor "null".
     */
    private String totalMemberPrice;
    /**
     * Service charge added into every displayed total and sent unchanged as serviceCharge by
     * payOrder.
     */
    private String totalScMoney;
    /**
     * Account balance as text; code 0 is offered only when it parses and covers the amount on
     * screen.
     */
    private String balance;
    /**
     * Member card, or null; its vipType, isOverdue and balance decide member pricing and whether
     * code 3 is offered.
     */
    private CardBean card;
    private Context context;
    /**
     * Level text shown for orderType 2 only when card is null.
     */
    private String cardRange;
    /**
     * Chosen payment code, 1 until the dialog changes it; checkOrder routes on it and payOrder
     * sends it as payType.
     */
    private int payMethod = 1;
    /**
     * Position of the last picked entry, passed back to the dialog as its preselected row.
     */
    private int selectedIndex = 0;
    private PayMethodDialog payMethodDialog;
    private ConfirmDialog2 cancelDialog;
    /**
     * When true, leaving the screen asks to cancel the order first; it becomes false once the
     * check reports the order as cancelled.
     */
    private boolean isBack;
    private ServiceBean serviceBean;
    /**
     * Member balance lines from the caller, shown as a list for booking orders when there are two
     * or more.
     */
    private ArrayList<String> memberPrices;
    private String memberType;
    /**
     * Extra amount from the auditPrice parameter, added into every displayed total.
     */
    private String lightPrice;
    private String phone;
    private String userName;
    private String userType;
    /**
     * Enables code 6 unless it is empty or the text "0"; payOrder sends it only when code 6 is
     * chosen.
     */
    private String signId;
    private String orderMainNo;
    private String weuserId;
    /**
     * Server key of the order, the only parameter sent by checkOrder and cancelOrder.
     */
    private String orderMainId;

    /**
     * Opens the screen for a result; note that auditPrice is stored under "lightPrice", name under
     * "name" and range under "cardRange", and initViews must read the same keys.
     */
    public static void startPayOrder(Activity activity, int type, String payPrice, String totalMemberPrice, String totalScMoney, CardBean card, String balance, String signId, String orderMainNo, String orderMainId, String weuserId, String phone, String name, String userType, String range, String auditPrice, boolean isBack, String memberType, ArrayList<String> memberPrices, ServiceBean serviceBean) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("card", card);
        intent.putExtra("balance", balance);
        // Concatenating with "" turns a null amount into the text "null", which is why the
        // member-price checks compare against "null".
        intent.putExtra("payPrice", "" + payPrice);
        intent.putExtra("totalMemberPrice", "" + totalMemberPrice);
        intent.putExtra("totalScMoney", totalScMoney);
        intent.putExtra("signId", signId);
        intent.putExtra("orderMainNo", orderMainNo);
        intent.putExtra("orderMainId", orderMainId);
        intent.putExtra("weuserId", weuserId);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        intent.putExtra("userType", userType);
        intent.putExtra("cardRange", range);
        intent.putExtra("isBack", isBack);
        intent.putExtra("lightPrice", auditPrice);
        intent.putExtra("memberType", memberType);
        intent.putStringArrayListExtra("memberPrice", memberPrices);
        intent.putExtra("serviceBean", serviceBean);
        // The caller receives request code 101; cancelOrder sets RESULT_OK for non-booking orders
        // before finishing.
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Reads the launch extras and fills every view; the API 23 requirement comes from
     * View.setOnScrollChangeListener used on the ScrollView.
     */
    @Override
    @RequiresApi(api = 23)
    public void initViews() {
        context = this;
        SharedPreferences preferences = MyApplication.getInstance().preferences;

        tvTitle.setText("支付订单");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("支付订单");
        topTitleTv.getPaint().setFakeBoldText(true);

        // The inner title appears once the page has scrolled more than 100 pixels down and hides
        // again above that, while topTitleTv stays as set.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            orderType = getIntent().getIntExtra("type", 0);
            payPrice = getIntent().getStringExtra("payPrice");
            totalMemberPrice = getIntent().getStringExtra("totalMemberPrice");
            totalScMoney = getIntent().getStringExtra("totalScMoney");
            card = (CardBean) getIntent().getSerializableExtra("card");
            balance = getIntent().getStringExtra("balance");
            signId = getIntent().getStringExtra("signId");
            orderMainNo = getIntent().getStringExtra("orderMainNo");
            orderMainId = getIntent().getStringExtra("orderMainId");
            weuserId = getIntent().getStringExtra("weuserId");
            phone = getIntent().getStringExtra("phone");
            userName = getIntent().getStringExtra("name");
            userType = getIntent().getStringExtra("userType");
            cardRange = getIntent().getStringExtra("cardRange");
            lightPrice = getIntent().getStringExtra("lightPrice");
            // A missing isBack extra defaults to true, so the back key and back icon ask before
            // cancelling.
            isBack = getIntent().getBooleanExtra("isBack", true);
            memberType = getIntent().getStringExtra("memberType");
            memberPrices = getIntent().getStringArrayListExtra("memberPrice");
            serviceBean = (ServiceBean) getIntent().getSerializableExtra("serviceBean");
        }

        tvOrderNumber.setText("订单编号: " + orderMainNo);
        // Member pricing applies only with a card whose vipType is "2" and isOverdue is "0", and a
        // usable totalMemberPrice; the "null" check keeps that text out of the BigDecimal
        // constructor below.
        if (card != null && card.getVipType().equals("2") && card.getIsOverdue().equals("0") && !TextUtils.isEmpty(totalMemberPrice) && !totalMemberPrice.equals("null")) {
            if (orderType == 3) {
                tvSum.setText("先预订稍后支付");
                //使用优惠卡划抵金额
                if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                    // Example: totalMemberPrice "80", discount amount "10", totalScMoney "5",
                    // lightPrice "2.5" gives 80 - 10 + 5 + 2.5 = ¥77.50, rounded half up to two
                    // places.
                    tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).subtract(new BigDecimal(serviceBean.getDiscountCardAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.setVisibility(View.VISIBLE);
                    // The struck line is always the regular total, e.g. payPrice "100" with the
                    // same charges gives ¥107.50.
                    tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    // OR-ing the flag keeps the paint's existing flags and only adds the
                    // strike-through.
                    tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    // This is a text comparison, so "80" and "80.00" count as different and the
                    // struck line stays visible even though the amounts are equal.
                    if (totalMemberPrice.equals(payPrice)) {
                        tvPayMemPrice.setVisibility(View.GONE);
                    } else {
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                    }
                    tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                // For orderType 0 to 2 the same member total fills both tvSum and tvPayPrice.
                tvSum.setText("支付金额: ¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                if (totalMemberPrice.equals(payPrice)) {
                    tvPayMemPrice.setVisibility(View.GONE);
                } else {
                    tvPayMemPrice.setVisibility(View.VISIBLE);
                }
                tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Regular pricing: no qualifying card, or no member price.
            if (orderType == 3) {
                tvSum.setText("先预订稍后支付");
                if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                    // Here the original discount-card amount is subtracted from payPrice, e.g. 100
                    // - 20 + 5 + 2.5 = ¥87.50, with the unreduced ¥107.50 struck through.
                    tvPayPrice.setText("¥" + new BigDecimal(payPrice).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.setVisibility(View.VISIBLE);
                    tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Without a discount card there is nothing to compare, so only the regular
                    // total is shown.
                    tvPayMemPrice.setVisibility(View.GONE);
                    tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            } else {
                tvSum.setText("支付金额: ¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                tvPayMemPrice.setVisibility(View.GONE);
                tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }

        // Types 0 and 1 share the recharge layout and show every field with "--" when its source
        // is missing.
        if (orderType == 0 || orderType == 1) {
            ll_recharge.setVisibility(View.VISIBLE);
            ll_open.setVisibility(View.GONE);
            // A null or unknown userType is labelled as non-member, the same as "0".
            if (userType != null && userType.equals("0")) {
                tvUserType.setText("用户类型: 非会员");
            } else if (userType != null && userType.equals("1")) {
                tvUserType.setText("用户类型: 会员");
            } else {
                tvUserType.setText("用户类型: 非会员");
            }
            if (card != null && !TextFormatUtils.isEmptyString(card.getCardName())) {
                tvMemberType.setText("会员等级: " + card.getCardName());
            } else {
                tvMemberType.setText("会员等级: --");
            }
            if (card != null && !TextFormatUtils.isEmptyString(card.getBalance())) {
                tvMemberBalance.setText("会员余额: ¥" + card.getBalance());
            } else {
                tvMemberBalance.setText("会员余额: --");
            }
            if (TextFormatUtils.isEmptyString(phone)) {
                tvPhone.setText("手机号码: --");
            } else {
                tvPhone.setText("手机号码: " + phone);
            }
            // The card's VIP name wins over the name extra, which wins over the "--" placeholder.
            if (card != null && !TextFormatUtils.isEmptyString(card.getVipName())) {
                tvName.setText("用户名称: " + card.getVipName());
            } else if (!TextFormatUtils.isEmptyString(userName)) {
                tvName.setText("用户名称: " + userName);
            } else {
                tvName.setText("用户名称: --");
            }
            if (TextFormatUtils.isEmptyString(balance)) {
                tvInsideBalance.setText("inside余额: --");
            } else {
                tvInsideBalance.setText("inside余额: ¥" + balance);
            }
        } else if (orderType == 2) {
            // orderType 2 swaps to the open-card layout.
            ll_recharge.setVisibility(View.GONE);
            ll_open.setVisibility(View.VISIBLE);
            if (TextFormatUtils.isEmptyString(phone)) {
                tvAccount.setText("充值账户: --");
            } else {
                tvAccount.setText("充值账户: " + phone);
            }
            if (card != null && !TextFormatUtils.isEmptyString(card.getVipName())) {
                tvName2.setText("用户名称: " + card.getVipName());
            } else if (!TextFormatUtils.isEmptyString(userName)) {
                tvName2.setText("用户名称: " + userName);
            } else {
                tvName2.setText("用户名称: --");
            }
            // With a card, the card type label comes from vipType ("1" or "2"); without one, from
            // userType ("0" or "1") and the cardRange extra.
            if (card != null) {
                if (card.getVipType() != null && card.getVipType().equals("1")) {
                    tvOpen.setText("开卡类型: 储值卡");
                } else if (!TextFormatUtils.isEmptyString(card.getVipType()) && card.getVipType().equals("2")) {
                    tvOpen.setText("开卡类型: 资格卡");
                } else {
                    tvOpen.setText("开卡类型: --");
                }
                if (!TextFormatUtils.isEmptyString(card.getCardName())) {
                    tvMemberRange.setText("会员等级: " + card.getCardName());
                } else {
                    tvMemberRange.setText("会员等级: --");
                }
            } else {
                if (!TextFormatUtils.isEmptyString(userType) && userType.equals("0")) {
                    tvOpen.setText("开卡类型: 储值卡");
                } else if (!TextFormatUtils.isEmptyString(userType) && userType.equals("1")) {
                    tvOpen.setText("开卡类型: 资格卡");
                } else {
                    tvOpen.setText("开卡类型: --");
                }
                if (!TextFormatUtils.isEmptyString(cardRange)) {
                    tvMemberRange.setText("会员等级: " + cardRange);
                } else {
                    tvMemberRange.setText("会员等级: --");
                }
            }
        } else if (orderType == 3) {
            // Booking orders reuse the recharge layout but hide phone and name.
            ll_recharge.setVisibility(View.VISIBLE);
            ll_open.setVisibility(View.GONE);

            tvPhone.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);

            if (card != null) {
                memberXuxian.setVisibility(View.VISIBLE);
                tvMemberBalance.setVisibility(View.VISIBLE);
                // Two or more member prices become a list of rows under a fixed label; with one or
                // none, a single balance from the card is shown.
                if (memberPrices != null && memberPrices.size() > 1) {
                    balanceLayout.setVisibility(View.VISIBLE);
                    tvUserType.setText("用户类型：" + memberType);
                    tvMemberBalance.setText("会员卡余额：");
                    // Each entry gets its own inflated row, so three prices add three rows to
                    // balanceLayout.
                    for (int i = 0; i < memberPrices.size(); i++) {
                        View childView = LayoutInflater.from(this)
                                .inflate(R.layout.member_balance_item, null);
                        TextView tvBalancePrice = childView.findViewById(R.id.tv_balance_price);
                        tvBalancePrice.setText("  · " + memberPrices.get(i));
                        balanceLayout.addView(childView);
                    }
                } else {
                    balanceLayout.setVisibility(View.GONE);
                    tvUserType.setText("用户类型：" + memberType);
                    // An empty card balance is shown as ¥0.00 rather than "--"; otherwise it is
                    // rounded to two places, e.g. "12.345" becomes ¥12.35.
                    if (!TextUtils.isEmpty(card.getBalance())) {
                        tvMemberBalance.setText("会员卡余额：" + "¥" + new BigDecimal(card.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tvMemberBalance.setText("会员卡余额：" + "¥0.00");
                    }
                }
                tvMemberType.setText("会员等级：" + card.getCardName());
            } else {
                tvMemberType.setText("会员等级：--");
                // Without a card, a non-empty memberPrices still marks the customer as a member of
                // type memberType.
                if (memberPrices != null && memberPrices.size() > 0) {
                    tvUserType.setText("用户类型：" + memberType);
                    if (memberPrices.size() > 1) {
                        balanceLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < memberPrices.size(); i++) {
                            View childView = LayoutInflater.from(this)
                                    .inflate(R.layout.member_balance_item, null);
                            TextView tvBalancePrice = childView.findViewById(R.id.tv_balance_price);
                            tvBalancePrice.setText("  · " + memberPrices.get(i));
                            balanceLayout.addView(childView);
                        }
                    } else {
                        balanceLayout.setVisibility(View.GONE);
                        // Both checks can run; when both cards exist, the ten-years-card text
                        // written second replaces the "--" text.
                        if (serviceBean.getDiscountCard() != null) {
                            tvMemberBalance.setText("会员余额：--");
                        }
                        if (serviceBean.getTenYearsCard() != null) {
                            tvMemberBalance.setText("会员卡余额：" + "本金¥" + new BigDecimal(serviceBean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP) + "  尊享金¥" + new BigDecimal(serviceBean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    }
                } else {
                    // No card and no member prices: shown as non-member with no balance.
                    balanceLayout.setVisibility(View.GONE);
                    tvUserType.setText("用户类型：非会员");
                    tvMemberBalance.setText("会员卡余额：--");
                }
            }
            // The account balance is rounded to two places whenever present, e.g. "50.5" shows
            // ¥50.50.
            if (!TextUtils.isEmpty(balance)) {
                tvInsideBalance.setText("inside余额：¥" + new BigDecimal(balance).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                tvInsideBalance.setText("inside余额：--");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Asks for confirmation; only the confirm button calls cancelOrder, and both buttons dismiss
     * the dialog held in cancelDialog.
     */
    private void showCancelDialog() {
        cancelDialog = new ConfirmDialog2(this, "确定取消当前订单吗？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelDialog.dismiss();
                cancelOrder();
            }

            @Override
            public void onCancel() {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * Builds the payment choices, opens PayMethodDialog with them, and applies the pick to
     * payMethod, the method icon and label, and the prices.
     */
    private void showPayMethodDialog() {
        List<PayMethodBean> paymethodList = new ArrayList<>();
        // Codes 1, 2, 4 and 5 are offered for every order; the rest are appended below only when
        // their conditions hold.
        paymethodList.add(new PayMethodBean(1, "微信支付"));
        paymethodList.add(new PayMethodBean(2, "支付宝"));
        paymethodList.add(new PayMethodBean(4, "现金支付"));
        //不用判断order类型，都可以使用
        paymethodList.add(new PayMethodBean(5, "刷卡"));
        // The amount checked against balances is read back from the price on screen, e.g. "¥87.50"
        // becomes 87.5; tvPayMemPrice is used only if tvPayPrice is empty.
        String payPriceStr = tvPayPrice.getText().toString();
        String payMemPriceStr = tvPayMemPrice.getText().toString();
        Double paySum;
        if (TextFormatUtils.isEmptyString(payPriceStr)) {
            paySum = Double.valueOf(payMemPriceStr.replace("¥", ""));
        } else {
            paySum = Double.valueOf(payPriceStr.replace("¥", ""));
        }
        // Example: balance "100" with 87.5 on screen adds code 0; a balance of "80" does not.
        if (!TextUtils.isEmpty(balance) && !"null".equals(balance)) {
            //有inside余额必须存在且足额
            if (paySum <= Double.valueOf(balance)) {
                paymethodList.add(new PayMethodBean(0, "inside余额"));
            }
        }
        //有签单必须存在且不为0
        if (!TextUtils.isEmpty(signId) && !signId.equals("0")) {
            // Code 6 needs a signId other than empty or "0".
            paymethodList.add(new PayMethodBean(6, "签单"));
        }
        //有月结必须是预订
        if (orderType == 3) {
            // Code 7 is offered only for booking orders.
            paymethodList.add(new PayMethodBean(7, "月结"));
        }
        //有会员卡须足额
        if (card != null) {
            // Code 3 is offered for types 0 and 3 only, and only when the card balance covers the
            // amount, e.g. balance "90" against 87.5.
            if (orderType != 1 && orderType != 2) {
                if (paySum <= Double.valueOf(card.getBalance())) {
                    paymethodList.add(new PayMethodBean(3, "会员卡"));
                }
            }
        }
        // The ten-years-card code 11 is offered for types 0 and 3 when its principal or gift
        // amount is above zero, labelled with the card's own pay type name.
        if (serviceBean != null && serviceBean.getTenYearsCard() != null) {
            if (orderType == 0 || orderType == 3) {
                if (Double.valueOf(serviceBean.getTenYearsCard().getAmount()) > 0 || Double.valueOf(serviceBean.getTenYearsCard().getGiftAmount()) > 0) {
                    paymethodList.add(new PayMethodBean(11, serviceBean.getTenYearsCard().getPayTypeName()));
                }
            }
        }
        // selectedIndex is a position in this freshly built list, and the listener stores both the
        // position and the method code it gets back.
        payMethodDialog = new PayMethodDialog(this, paymethodList, selectedIndex, new PayMethodDialog.PayMethodListener() {
            @Override
            public void onPayMethodSelected(int index, int method, String name) {
                // Codes without a branch below keep the previous icon and label but still update
                // payMethod and the prices.
                selectedIndex = index;
                payMethod = method;
                if (payMethod == 0) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_balance);
                    tvPaymethod.setText("inside余额");
                } else if (payMethod == 1) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_wx);
                    tvPaymethod.setText("微信");
                } else if (payMethod == 2) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_ali);
                    tvPaymethod.setText("支付宝");
                } else if (payMethod == 3) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_card);
                    tvPaymethod.setText("会员卡");
                } else if (payMethod == 4) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_cash);
                    tvPaymethod.setText("现金");
                } else if (payMethod == 5) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_swipe);
                    tvPaymethod.setText("刷卡");
                } else if (payMethod == 6) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_sign);
                    tvPaymethod.setText("签单");
                }else if (payMethod == 7) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_monthly);
                    tvPaymethod.setText("月结");
                } else if (payMethod == 11) {
                    ivPaymethod.setBackgroundResource(R.drawable.ic_pay_ten_years_card);
                    tvPaymethod.setText(serviceBean.getTenYearsCard().getPayTypeName());
                }
                // Prices depend on the method, because code 3 uses a looser member test than the
                // other codes.
                updatePriceDisplay(payMethod);
                payMethodDialog.dismiss();
            }
        });
        payMethodDialog.show();
    }

    /**
     * Recomputes the three price views for the chosen method; for every code except 3 the result
     * is the same as in initViews.
     */
    private void updatePriceDisplay(int payMethod) {
        // This list covers every code the dialog can offer except 3.
        if (payMethod == 0 || payMethod == 1 || payMethod == 2 || payMethod == 4 || payMethod == 5 || payMethod == 6 || payMethod == 7 || payMethod == 11) {
            // Same member test as initViews: vipType "2", not overdue, and a usable
            // totalMemberPrice.
            if (card != null && card.getVipType().equals("2") && card.getIsOverdue().equals("0") && !TextUtils.isEmpty(totalMemberPrice) && !totalMemberPrice.equals("null")) {
                if (orderType == 3) {
                    tvSum.setText("先预订稍后支付");
                    //使用优惠卡划抵金额
                    if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                        tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).subtract(new BigDecimal(serviceBean.getDiscountCardAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        if (totalMemberPrice.equals(payPrice)) {
                            tvPayMemPrice.setVisibility(View.GONE);
                        } else {
                            tvPayMemPrice.setVisibility(View.VISIBLE);
                        }
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    tvSum.setText("支付金额: ¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (totalMemberPrice.equals(payPrice)) {
                        tvPayMemPrice.setVisibility(View.GONE);
                    } else {
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                    }
                    tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                if (orderType == 3) {
                    tvSum.setText("先预订稍后支付");
                    if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                        tvPayPrice.setText("¥" + new BigDecimal(payPrice).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPayMemPrice.setVisibility(View.GONE);
                        tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } else {
                    tvSum.setText("支付金额: ¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.setVisibility(View.GONE);
                    tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        } else if (payMethod == 3) {
            //会员卡支付不校验开卡类型
            if (card != null && card.getIsOverdue().equals("0") && !TextUtils.isEmpty(totalMemberPrice) && !totalMemberPrice.equals("null")) {
                // For card payment any card that is not overdue gets member pricing, whatever its
                // vipType, e.g. a vipType "1" card now shows totalMemberPrice.
                if (orderType == 3) {
                    tvSum.setText("先预订稍后支付");
                    //使用优惠卡划抵金额
                    if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                        tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).subtract(new BigDecimal(serviceBean.getDiscountCardAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        if (totalMemberPrice.equals(payPrice)) {
                            tvPayMemPrice.setVisibility(View.GONE);
                        } else {
                            tvPayMemPrice.setVisibility(View.VISIBLE);
                        }
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    tvSum.setText("支付金额: ¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayPrice.setText("¥" + new BigDecimal(totalMemberPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    if (totalMemberPrice.equals(payPrice)) {
                        tvPayMemPrice.setVisibility(View.GONE);
                    } else {
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                    }
                    tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else {
                if (orderType == 3) {
                    tvSum.setText("先预订稍后支付");
                    if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getDiscountCardOriginalAmount()) && serviceBean.getUseDiscountCard() != null && serviceBean.getUseDiscountCard()) {
                        tvPayPrice.setText("¥" + new BigDecimal(payPrice).subtract(new BigDecimal(serviceBean.getDiscountCardOriginalAmount())).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.setVisibility(View.VISIBLE);
                        tvPayMemPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvPayMemPrice.getPaint().setFlags(tvPayMemPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPayMemPrice.setVisibility(View.GONE);
                        tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } else {
                    tvSum.setText("支付金额: ¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvPayMemPrice.setVisibility(View.GONE);
                    tvPayPrice.setText("¥" + new BigDecimal(payPrice).add(new BigDecimal(totalScMoney)).add(new BigDecimal(lightPrice)).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }

    /**
     * Handles the back icon, the pay button, the method picker and tvSum in one switch on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.tv_more_paymethod, R.id.tv_sum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as the back key: ask to cancel while isBack is true, otherwise just
                // close.
                if (isBack) {
                    showCancelDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_pay:
                // The view is passed to CommonUtils.temporarilyDisableClick before the check
                // request starts.
                CommonUtils.temporarilyDisableClick(view);
                checkOrder();
                break;
            case R.id.tv_more_paymethod:
                showPayMethodDialog();
                break;
            case R.id.tv_sum:
                CommonUtils.temporarilyDisableClick(view);
                // For booking orders tvSum opens MainActivity on index 1 without any payment
                // request; for other types the tap has no further effect.
                if (orderType == 3) {
                    CommonUtils.showToast(context, "预订成功");
                    Intent intent = new Intent(PayOrderActivity.this, MainActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplies the layout resource for this screen to the base class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Overrides the back key so it follows isBack instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                showCancelDialog();
            } else {
                finish();
            }
            // Returning true consumes the back key so the default close does not also run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks the server for the current order state and starts the payment step only when it is
     * still unpaid and not cancelled.
     */
    private void checkOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderMainId", orderMainId);

        PostRequest mRequest = EasyHttp.post("partner/order/check.do");
        mRequest.params(params);
        // Shows a loading dialog for the request through the callback from
        // CommonUtils.createLoadingCallback.
        mRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body leaves the screen as it is; a body that is not JSON falls through
                // to the "请求失败" toast.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        // optString yields "" for a missing key, so a reply without status is
                        // handled like any error and shows its msg.
                        if (jb.optString("status").equals("0")) {
                            if (jb.optString("data").equals("0")) {
                                // Codes 1 and 2 go to PaymentCodeActivity, codes 0, 3 and 11 go to
                                // ConfirmCodeActivity, and codes 4, 5, 6 and 7 are paid directly
                                // through payOrder.
                                if (payMethod == 1 || payMethod == 2) {
                                    PaymentCodeActivity.start(PayOrderActivity.this, payMethod, payPrice, totalMemberPrice, totalScMoney, card, orderMainId, weuserId, orderType, null);
                                } else if (payMethod == 0 || payMethod == 3) {
                                    ConfirmCodeActivity.start(PayOrderActivity.this, payMethod, totalScMoney, card, orderMainId, weuserId, phone, orderType, balance);
                                } else if (payMethod == 11) {
                                    ConfirmCodeActivity.start(PayOrderActivity.this, payMethod, totalScMoney, card, orderMainId, weuserId, phone, orderType, balance);
                                } else {
                                    payOrder();
                                }
                            } else if (jb.optString("data").equals("-1")) {
                                // A data value of "-1" means the order is already cancelled, so
                                // isBack is cleared and backing out no longer offers to cancel.
                                Toast.makeText(context, "订单已取消", Toast.LENGTH_SHORT).show();
                                isBack = false;
                            } else {
                                // Any other data value is treated as already paid and opens
                                // PaymentOkActivity.
                                Toast.makeText(context, "订单已支付成功，自动跳转中...", Toast.LENGTH_SHORT).show();
                                PaymentOkActivity.start(context, orderType, 0);
                            }
                        } else {
                            Toast.makeText(context, jb.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Posts the payment for the methods settled on this screen, then shows the result screen on
     * success.
     */
    private void payOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("weuserId", weuserId);
        params.put("payType", payMethod + "");
        if (card != null) {
            // vipId is sent only for types 0 and 3 with a vipType "2" card.
            if (orderType != 1 && orderType != 2) {
                if (card.getVipType().equals("2")) {
                    params.put("vipId", card.getVipId());
                }
            }
        }
        // signId is sent only with code 6.
        if (payMethod == 6) {
            params.put("signId", signId);
        }
        // totalScMoney is sent as serviceCharge, the same value added into the displayed totals.
        params.put("serviceCharge", totalScMoney);
        params.put("orderMainId", orderMainId);

        PostRequest mRequest = EasyHttp.post("partner/order/pay.do");
        mRequest.params(params);
        mRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        // Status "0" opens PaymentOkActivity without a toast.
                        if (jb.optString("status").equals("0")) {
                            PaymentOkActivity.start(context, orderType, 0);
                        } else if (jb.optString("status").equals("22")) {
                            // Status "22" is also treated as paid, with a notice before
                            // PaymentOkActivity opens.
                            Toast.makeText(context, "订单已支付成功，自动跳转中...", Toast.LENGTH_SHORT).show();
                            PaymentOkActivity.start(context, orderType, 0);
                        } else {
                            Toast.makeText(context, jb.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Cancels the order on the server after the user confirms in showCancelDialog.
     */
    private void cancelOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderMainId", orderMainId);

        PostRequest mRequest = EasyHttp.post("partner/order/cancel.do");
        mRequest.params(params);
        // Uses loadingDialog as the progress indicator instead of a callback from
        // CommonUtils.createLoadingCallback.
        mRequest.execute(new ProgressDialogCallBack<String>(loadingDialog, true, true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jb != null) {
                        // Status "0" means cancelled, with an outcome based on order type.
                        if (jb.optString("status").equals("0")) {
                            CommonUtils.showToast(context, "订单已取消");
                            // Booking orders return to MainActivity on index 1; other types report
                            // RESULT_OK to the caller of startPayOrder.
                            if (orderType == 3) {
                                Intent intent = new Intent(PayOrderActivity.this, MainActivity.class);
                                intent.putExtra("index", 1);
                                startActivity(intent);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else if (jb.optString("status").equals("22")) {
                            // Status "22" means the order was already paid and cannot be
                            // cancelled, so PaymentOkActivity opens.
                            CommonUtils.showToast(context, "订单已支付成功无法取消，自动跳转中...");
                            PaymentOkActivity.start(PayOrderActivity.this, orderType, 0);
                        } else {
                            CommonUtils.showToast(context, jb.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                    // Every non-empty response, including errors and unparseable bodies, closes
                    // this screen; an empty body or a request error leaves it open.
                    finish();
                }
            }
        });
    }

}
