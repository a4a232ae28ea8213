/*
 * Loads one venue booking order from the server, shows it, and lets staff act on it: add or edit a
 * note, pay, cancel, start a refund, or approve or reject a pending refund request.
 * loadOrderDetail fetches the order by field order id or by main order id, stores it in
 * orderDetail and refreshes orderMainId; fillOrderDetail then maps its status codes and amounts
 * onto the bound views, including which bottom buttons are visible. Click handlers open
 * confirmation dialogs, and each dialog posts to one endpoint; cancel, refund and refund
 * processing close the screen on success. Paying first fetches the customer's cards and services,
 * then passes the computed amounts to PayOrderActivity. Every request reads a JSON body whose
 * status "0" means success, otherwise its msg is shown, and a result with request code 101
 * triggers a reload.
 */
package com.misatia.uomanage.stadium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CoachStrBean;
import com.misatia.uomanage.bean.FieldRecordBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.bean.StadiumOrderDetail2Bean;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.dialog.RejectReasonDialog;
import com.misatia.uomanage.home.AddMemoActivity;
import com.misatia.uomanage.home.GoodsSellActivity;
import com.misatia.uomanage.home.PayOrderActivity;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;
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
 * @description : 场地订单详情
 */
public class StadiumOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_pay_status_iv)
    ImageView orderPayStatusIv;
    @BindView(R.id.order_pay_status_tv)
    TextView orderPayStatusTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_note_tv)
    TextView orderNoteTv;
    @BindView(R.id.add_note_tv)
    TextView addNoteTv;
    @BindView(R.id.order_booking_layout)
    LinearLayout orderBookingLayout;
    @BindView(R.id.order_booking_tip_tv)
    TextView orderBookingTipTv;
    @BindView(R.id.order_light_price_tv)
    TextView orderLightPriceTv;
    @BindView(R.id.order_play_price_tv)
    TextView orderPlayPriceTv;
    @BindView(R.id.order_coach_price_tv)
    TextView orderCoachPriceTv;
    @BindView(R.id.order_service_price_tv)
    TextView orderServicePriceTv;
    @BindView(R.id.order_first_single_tv)
    TextView orderFirstSingleTv;
    @BindView(R.id.order_goods_cost_tv)
    TextView orderGoodsCostTv;
    @BindView(R.id.order_total_price_tv)
    TextView orderTotalPriceTv;
    @BindView(R.id.order_pay_info_tv)
    TextView orderPayInfoTv;
    @BindView(R.id.order_pay_price_tv)
    TextView orderPayPriceTv;
    @BindView(R.id.order_user_info_tv)
    TextView orderUserInfoTv;
    @BindView(R.id.order_user_name_tv)
    TextView orderUserNameTv;
    @BindView(R.id.order_user_member_tv)
    TextView orderUserMemberTv;
    @BindView(R.id.order_user_class_tv)
    TextView orderUserClassTv;
    @BindView(R.id.order_user_phone_tv)
    TextView orderUserPhoneTv;
    @BindView(R.id.order_other_info_tv)
    TextView orderOtherInfoTv;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_creat_time_tv)
    TextView orderCreatTimeTv;
    @BindView(R.id.order_pay_type_tv)
    TextView orderPayTypeTv;
    @BindView(R.id.order_del_tv)
    TextView orderDelTv;
    @BindView(R.id.order_pay_tv)
    TextView orderPayTv;
    @BindView(R.id.payLauout)
    LinearLayout payLauout;
    @BindView(R.id.payPassLauout)
    LinearLayout payPassLauout;
    @BindView(R.id.order_refused_tv)
    TextView orderRefusedTv;
    @BindView(R.id.order_pass_tv)
    TextView orderPassTv;
    @BindView(R.id.order_submit_tv)
    TextView orderSubmitTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.light_price_layout)
    LinearLayout lightPriceLayout;
    @BindView(R.id.first_single_layout)
    LinearLayout firstSingleLayout;
    @BindView(R.id.goods_cost_layout)
    LinearLayout goodsCostLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_xian)
    LinearLayout llXian;
    @BindView(R.id.tv_xian_name)
    TextView tvXianName;
    @BindView(R.id.tv_xian_coast)
    TextView tvXianCoast;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    /**
     * Set to this activity in initViews and used as the Context for dialogs, toasts and started
     * screens, including from inside network callbacks.
     */
    private Context context;
    /**
     * Main order id: it starts as the omId extra and is replaced by the server's value after each
     * successful load. Every cancel, refund, pay and note action sends this value.
     */
    private String orderMainId;
    /**
     * Optional extra; when non-empty, loadOrderDetail looks the order up by this id instead of by
     * orderMainId.
     */
    private String fieldOrderId;
    /**
     * Null until the first successful load; the add-note handler ignores taps until then, and the
     * other click handlers that read it assume the details have already arrived.
     */
    private StadiumOrderDetail2Bean orderDetail;
    /**
     * Shared by the cancel, refund and agree-refund confirmations. Each listener dismisses through
     * this field, so it refers to whichever of those dialogs was built most recently.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Kept in a field so the reject-reason listener can dismiss its own dialog after submitting or
     * cancelling.
     */
    private RejectReasonDialog inputDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 101 reloads the order, refreshing note, status and
        // amounts from the server; any other result leaves the screen as it is.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }

    /**
     * Reads the order ids from the launching Intent, sets the fixed titles and bold headings,
     * hooks the scroll listener and starts the first load. View.setOnScrollChangeListener exists
     * only from API 23, which is why the method is marked as requiring Marshmallow.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        context = this;
        SharedPreferences sp = MyApplication.getInstance().preferences;
        // Either extra may be absent; loadOrderDetail checks fieldOrderId first and falls back to
        // this omId value.
        orderMainId = getIntent().getStringExtra("omId");
        fieldOrderId = getIntent().getStringExtra("fieldOrderId");
        tvTitle.setText("场地订单详情");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("场地订单详情");
        topTitleTv.getPaint().setFakeBoldText(true);
        // Shows the top-right goods-sale entry, whose tap is routed through onViewClicked to
        // GoodsSellActivity.
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("商品售卖");
        orderBookingTipTv.getPaint().setFakeBoldText(true);
        orderPayInfoTv.getPaint().setFakeBoldText(true);
        orderUserInfoTv.getPaint().setFakeBoldText(true);
        orderOtherInfoTv.getPaint().setFakeBoldText(true);
        orderStatusTv.getPaint().setFakeBoldText(true);

        // The second argument is the new vertical scroll offset in pixels. Past 100 the compact
        // title appears, e.g. an offset of 150 shows it and 40 hides it; INVISIBLE keeps its space
        // so the bar does not shift.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (i1 > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The first load runs here; the pay and note actions read orderDetail and depend on this
        // completing successfully.
        loadOrderDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Routes every tapped button; the action buttons, other than back and goods sale, pass the
     * view to CommonUtils.temporarilyDisableClick before their dialog or request starts.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.order_del_tv, R.id.order_pay_tv, R.id.order_submit_tv,
            R.id.add_note_tv, R.id.order_refused_tv, R.id.order_pass_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_right_title:
            case R.id.tvRightTitle:
                GoodsSellActivity.start(context);
                break;
            case R.id.order_del_tv:
                CommonUtils.temporarilyDisableClick(view);
                showCancelConfirmDialog();
                break;
            case R.id.order_pay_tv:
                CommonUtils.temporarilyDisableClick(view);
                // Unlike the other actions, paying has no confirmation dialog and goes straight to
                // fetching the customer's cards; it reads orderDetail's phone, so it relies on a
                // completed load.
                requestPayInfo();
                break;
            case R.id.order_submit_tv:
                CommonUtils.temporarilyDisableClick(view);
                showRefundConfirmDialog();
                break;
            case R.id.add_note_tv:
                CommonUtils.temporarilyDisableClick(view);
                // Before the first load there is no memo information, so the tap is ignored.
                if (orderDetail == null) {
                    break;
                }
                // With no memo id a new note is opened with blank content and id; otherwise the
                // existing text and id are passed so the note is edited rather than added again.
                if (TextUtils.isEmpty(orderDetail.getMemoId())) {
                    AddMemoActivity.start(this, "", "", orderMainId);
                } else {
                    AddMemoActivity.start(this, orderDetail.getMemoContent(), orderDetail.getMemoId(), orderMainId);
                }
                break;
            case R.id.order_refused_tv:
                CommonUtils.temporarilyDisableClick(view);
                showRefuseDialog();
                break;
            case R.id.order_pass_tv:
                CommonUtils.temporarilyDisableClick(view);
                showAgreeRefundDialog();
                break;

        }
    }

    /**
     * Approving a refund sends type "2" with an empty reason to processRefund; the dialog is
     * dismissed right after the request starts, not when it returns.
     */
    private void showAgreeRefundDialog() {
        confirmDialog = new ConfirmDialog2(context, "确定同意该订单退款申请？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                processRefund(orderMainId, "", "2");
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
     * Rejecting a refund sends type "1" together with the reason text the dialog reports. The
     * EditText built here is handed to the dialog through setView before it is shown.
     */
    private void showRefuseDialog() {
        EditText editText = new EditText(context);
        inputDialog = new RejectReasonDialog(context, "取消", "确认", new RejectReasonDialog.RejectReasonListener() {
            @Override
            public void onReasonSubmitted(String reason) {
                processRefund(orderMainId, reason, "1");
                inputDialog.dismiss();
            }

            @Override
            public void onCancel() {
                inputDialog.dismiss();
            }
        });
        inputDialog.setView(editText);
        inputDialog.show();
    }

    /**
     * Asks before cancelling; only the confirm button calls cancelOrder, which closes the screen
     * on success.
     */
    private void showCancelConfirmDialog() {
        confirmDialog = new ConfirmDialog2(context, "确定取消该订单？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelOrder();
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
     * Asks before starting a refund for the current orderMainId; confirming calls requestRefund.
     */
    private void showRefundConfirmDialog() {
        confirmDialog = new ConfirmDialog2(context, "确定发起退款？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestRefund(orderMainId);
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
     * Copies orderDetail into the views after every successful load. A view that a branch does not
     * touch keeps whatever the layout or an earlier fill left in it.
     */
    private void fillOrderDetail() {
        // Only the exact value "0" reads as unpaid; an empty, missing or any other value shows as
        // paid.
        if (!TextUtils.isEmpty(orderDetail.getIsPay()) && orderDetail.getIsPay().equals("0")) {
            orderPayStatusTv.setText("未支付");
        } else {
            orderPayStatusTv.setText("已支付");
        }
        // payStatus picks the status text, icon and bottom buttons: 1 shows payLauout, 3 shows a
        // single refund button, 6 shows the approve/reject row, and 5, 7, 8, 9 and 10 hide the
        // bottom bar. Any other code, including empty, changes none of these views.
        if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("1")) {
            orderStatusTv.setText("订单待支付");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_warn_icon);
            bottomLayout.setVisibility(View.VISIBLE);
            payLauout.setVisibility(View.VISIBLE);
            payPassLauout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("3")) {
            orderStatusTv.setText("订单待消费");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_warn_icon);
            bottomLayout.setVisibility(View.VISIBLE);
            payLauout.setVisibility(View.GONE);
            payPassLauout.setVisibility(View.GONE);
            // orderSubmitTv is only made visible for status 3, and status 6 hides it again, so a
            // reload that moves between these states does not leave a stale refund button.
            orderSubmitTv.setVisibility(View.VISIBLE);
            orderSubmitTv.setText("发起退款");
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("5")) {
            orderStatusTv.setText("订单已消费");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_complete_icon);
            bottomLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("6")) {
            orderStatusTv.setText("退款申请中");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_wait_icon);
            bottomLayout.setVisibility(View.VISIBLE);
            payLauout.setVisibility(View.GONE);
            orderSubmitTv.setVisibility(View.GONE);
            payPassLauout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("7")) {
            orderStatusTv.setText("订单退款中");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_wait_icon);
            bottomLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("8")) {
            orderStatusTv.setText("订单已退款");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_complete_icon);
            bottomLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("9")) {
            orderStatusTv.setText("订单退款失败");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_complete_icon);
            bottomLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(orderDetail.getPayStatus()) && orderDetail.getPayStatus().equals("10")) {
            orderStatusTv.setText("订单已取消");
            orderPayStatusIv.setBackgroundResource(R.drawable.pay_complete_icon);
            bottomLayout.setVisibility(View.GONE);
        }
        orderNumTv.setText("订单编号 " + orderDetail.getOrderMainNo());
        // The memo id decides both whether the note text is shown and whether the button reads add
        // or modify, matching the same test in onViewClicked.
        if (!TextUtils.isEmpty(orderDetail.getMemoId())) {
            orderNoteTv.setVisibility(View.VISIBLE);
            orderNoteTv.setText(orderDetail.getMemoContent());
            addNoteTv.setText("修改备注");
        } else {
            orderNoteTv.setVisibility(View.GONE);
            addNoteTv.setText("添加备注");
        }
        // Booking rows are rebuilt from scratch, so a reload does not append copies of the earlier
        // rows.
        orderBookingLayout.removeAllViews();
        // getFieldRecord is iterated without a null check, so the response must carry a list of
        // booked slots, possibly empty.
        for (int i = 0; i < orderDetail.getFieldRecord().size(); i++) {
            FieldRecordBean bean = orderDetail.getFieldRecord().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.view_field_order_detail_item, null);
            TextView fieldNameTv = view.findViewById(R.id.order_field_name_tv);
            TextView orderLightTipTv = view.findViewById(R.id.order_light_tip_tv);
            TextView orderBookingInfoTv = view.findViewById(R.id.order_booking_info_tv);
            fieldNameTv.setText(bean.getFieldName());
            // The per-row light tip appears whenever the record has any light price text,
            // regardless of its amount.
            if (!TextUtils.isEmpty(bean.getLightPrice())) {
                orderLightTipTv.setVisibility(View.VISIBLE);
            } else {
                orderLightTipTv.setVisibility(View.GONE);
            }
            List<CoachStrBean> coachList = bean.getCoachStr();
            String coachName = "";
            // Coach names are joined with "/": names A and B give A/B. A null or empty list leaves
            // the text empty, and the row then prints 无教练 instead.
            if (coachList != null && coachList.size() > 0) {
                for (int j = 0; j < coachList.size(); j++) {
                    if (TextUtils.isEmpty(coachName)) {
                        coachName = coachList.get(j).getCoachName();
                    } else {
                        coachName = coachName + "/" + coachList.get(j).getCoachName();
                    }
                }
            }
            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();
            if (TextUtils.isEmpty(coachName)) {
                // Each row reads date | start-end | coaches, e.g. times 18:00 and 20:00 with no
                // coach end in 18:00-20:00  |  无教练.
                orderBookingInfoTv.setText(bean.getRecordDate() + "  |  " + startTime + "-" + endTime + "  |  无教练");
            } else {
                orderBookingInfoTv.setText(bean.getRecordDate() + "  |  " + startTime + "-" + endTime + "  |  " + coachName);
            }
            orderBookingLayout.addView(view);
        }
        // Light fee is optional: an empty value hides its row. Amounts are shown to two places,
        // rounding half up, so "12.345" displays as ¥12.35 and "80" as ¥80.00.
        if (!TextUtils.isEmpty(orderDetail.getLightFee())) {
            lightPriceLayout.setVisibility(View.VISIBLE);
            orderLightPriceTv.setText("¥" + new BigDecimal(orderDetail.getLightFee()).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            lightPriceLayout.setVisibility(View.GONE);
        }
        // Field, coach and service fees are parsed without an emptiness check, so the response
        // must supply numeric strings for them; new BigDecimal throws on null or empty text.
        orderPlayPriceTv.setText("¥" + new BigDecimal(orderDetail.getFieldFee()).setScale(2, BigDecimal.ROUND_HALF_UP));
        orderCoachPriceTv.setText("¥" + new BigDecimal(orderDetail.getCoachFee()).setScale(2, BigDecimal.ROUND_HALF_UP));
        orderServicePriceTv.setText("¥" + new BigDecimal(orderDetail.getServiceFee()).setScale(2, BigDecimal.ROUND_HALF_UP));
        // The benefit row is hidden only for empty text or the exact text "0"; the test compares
        // strings, so "0.00" still shows as - ¥0.00.
        if (!TextUtils.isEmpty(orderDetail.getBenefitsMoney()) && !orderDetail.getBenefitsMoney().equals("0")) {
            firstSingleLayout.setVisibility(View.VISIBLE);
            orderFirstSingleTv.setText("- ¥" + new BigDecimal(orderDetail.getBenefitsMoney()).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            firstSingleLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetail.getGoodsTotal())) {
            goodsCostLayout.setVisibility(View.VISIBLE);
            orderGoodsCostTv.setText("¥" + new BigDecimal(orderDetail.getGoodsTotal()).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            goodsCostLayout.setVisibility(View.GONE);
        }
        // The paid amount is always shown. The total appears beside it only when the two strings
        // differ, e.g. pay "90" with total "100" shows both, while identical text hides the total.
        orderPayPriceTv.setText("¥" + new BigDecimal(orderDetail.getPayAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
        if (TextUtils.equals(orderDetail.getPayAmount(), orderDetail.getTotalAmount())) {
            orderTotalPriceTv.setVisibility(View.GONE);
        } else {
            orderTotalPriceTv.setVisibility(View.VISIBLE);
            orderTotalPriceTv.setText("¥" + new BigDecimal(orderDetail.getTotalAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // The flag is added on every fill, whether or not the total is visible; OR-ing a flag that
        // is already set leaves the paint unchanged.
        orderTotalPriceTv.getPaint().setFlags(orderTotalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        orderUserNameTv.setText(orderDetail.getPayName());
        // Only user types 0 and 1 set the membership text; any other value leaves the previous
        // text.
        if (!TextUtils.isEmpty(orderDetail.getUserType()) && orderDetail.getUserType().equals("0")) {
            orderUserMemberTv.setText("非会员");
        } else if (!TextUtils.isEmpty(orderDetail.getUserType()) && orderDetail.getUserType().equals("1")) {
            orderUserMemberTv.setText("会员");
        }

        // The discount card row needs a non-empty amount other than "0" and an order not marked
        // unpaid; its amount is shown exactly as sent, without rounding.
        if (!TextUtils.isEmpty(orderDetail.getDiscountCardAmount()) && !orderDetail.getDiscountCardAmount().equals("0")) {
            if (!TextUtils.isEmpty(orderDetail.getIsPay()) && orderDetail.getIsPay().equals("0")) {
                llXian.setVisibility(View.GONE);
            } else {
                llXian.setVisibility(View.VISIBLE);
                tvXianName.setText(orderDetail.getDiscountCardName() + ":");
                tvXianCoast.setText("-¥" + orderDetail.getDiscountCardAmount());
            }
        } else {
            llXian.setVisibility(View.GONE);
        }

        // An empty VIP level shows -- as a placeholder.
        if (!TextUtils.isEmpty(orderDetail.getVipName())) {
            orderUserClassTv.setText(orderDetail.getVipName());
        } else {
            orderUserClassTv.setText("--");
        }
        orderUserPhoneTv.setText(orderDetail.getPhone());
        // Only sources 0 and 1 have labels; any other value leaves the previous text.
        if (!TextUtils.isEmpty(orderDetail.getSource()) && orderDetail.getSource().equals("0")) {
            orderTypeTv.setText("INSIDE预订");
        } else if (!TextUtils.isEmpty(orderDetail.getSource()) && orderDetail.getSource().equals("1")) {
            orderTypeTv.setText("场馆预订");
        }
        orderCreatTimeTv.setText(orderDetail.getCreateTime());
        // Payment type codes 0 to 7 and 11 map to labels; anything else, including empty, shows
        // --.
        if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("0")) {
            orderPayTypeTv.setText("Inside余额");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("1")) {
            orderPayTypeTv.setText("微信");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("2")) {
            orderPayTypeTv.setText("支付宝");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("3")) {
            orderPayTypeTv.setText("会员卡");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("4")) {
            orderPayTypeTv.setText("现金");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("5")) {
            orderPayTypeTv.setText("银行卡");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("6")) {
            orderPayTypeTv.setText("签单");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("7")) {
            orderPayTypeTv.setText("月结");
        } else if (!TextUtils.isEmpty(orderDetail.getPayType()) && orderDetail.getPayType().equals("11")) {
            orderPayTypeTv.setText("十周年尊享卡");
        } else {
            orderPayTypeTv.setText("--");
        }
    }

    /**
     * Fetches the customer's cards and services for this order by phone and omId, derives the
     * amounts and opens PayOrderActivity. orderDetail must already be loaded, since its phone and
     * fees are read here and in the callback.
     */
    private void requestPayInfo() {
        PostRequest request = EasyHttp.post("partner/playground/userAndService.do");
        request.params("phone", orderDetail.getPhone());
        request.params("omId", orderMainId);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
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
                                // Status "0" marks success, as in every request here; optString
                                // returns an empty string for a missing field, so a missing status
                                // falls through to the message branch.
                                if (jsonObject.optString("status").equals("0")) {
                                    Gson gson = new Gson();
                                    ServiceBean bean = gson.fromJson(jsonObject.optString("data"), ServiceBean.class);
                                    // The pre-discount total counts only the field and coach fees,
                                    // rounded to two places; light and service fees reach the
                                    // payment screen separately. E.g. field 100 and coach 50 give
                                    // 150.00.
                                    BigDecimal totalAmount = new BigDecimal(orderDetail.getFieldFee())
                                            .add(new BigDecimal(orderDetail.getCoachFee())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    BigDecimal payAmount = null;
                                    // A card's discount string must hold two comma-separated
                                    // ratios: the first applies to the field fee, the second to
                                    // the coach fee. E.g. "0.8,0.9" with fees 100 and 50 gives 80
                                    // + 45 = 125.00. Without a card payAmount stays null and is
                                    // passed on as the text null.
                                    if (bean.getCard() != null) {
                                        bean.getCard();
                                        String cardDiscount = bean.getCard().getDiscount();
                                        String[] discountArray = cardDiscount.split(",");
                                        String orderRatio = discountArray[0];
                                        String coachRatio = discountArray[1];
                                        payAmount = new BigDecimal(orderDetail.getFieldFee()).multiply(new BigDecimal(orderRatio)).
                                                add(new BigDecimal(orderDetail.getCoachFee()).multiply(new BigDecimal(coachRatio))).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    }
                                    // vipTypeStr becomes a label joining the customer's card kinds
                                    // with 、, and vipTypeList gets one balance line per card; both
                                    // go to the payment screen.
                                    ArrayList<String> vipTypeList = new ArrayList<>();
                                    String vipTypeStr;
                                    if (bean.getCard() != null) {
                                        // vipType "1" reads as a stored-value card and any other
                                        // value as a qualification card. E.g. type 1 with balance
                                        // "200" and a discount card named D give the label 储值卡、D
                                        // and the lines 储值卡：¥200.00 and D：--.
                                        if (bean.getCard().getVipType().equals("1")) {
                                            vipTypeStr = "储值卡";
                                        } else {
                                            vipTypeStr = "资格卡";
                                        }
                                        if (!TextUtils.isEmpty(bean.getCard().getBalance())) {
                                            vipTypeList.add(vipTypeStr + "：¥" + new BigDecimal(bean.getCard().getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
                                        } else {
                                            vipTypeList.add(vipTypeStr + "：¥0.00");
                                        }
                                        if (bean.getDiscountCard() != null) {
                                            vipTypeStr = vipTypeStr + "、" + bean.getDiscountCard().getCardName();
                                            // A discount card has no balance to show, so its line
                                            // always ends with --.
                                            vipTypeList.add(bean.getDiscountCard().getCardName() + "：--");
                                        }
                                        // The ten-year card line shows its principal and gift
                                        // amounts to two places, printing 0.00 for an empty value.
                                        if (bean.getTenYearsCard() != null) {
                                            vipTypeStr = vipTypeStr + "、" + bean.getTenYearsCard().getCardName();
                                            String titleStr = "";
                                            if (!TextUtils.isEmpty(bean.getTenYearsCard().getAmount())) {
                                                titleStr = bean.getTenYearsCard().getCardName() + "：本金¥" + new BigDecimal(bean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            } else {
                                                titleStr = bean.getTenYearsCard().getCardName() + "：本金¥0.00";
                                            }
                                            if (!TextUtils.isEmpty(bean.getTenYearsCard().getGiftAmount())) {
                                                titleStr = titleStr + "  尊享金¥" + new BigDecimal(bean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            } else {
                                                titleStr = titleStr + "  尊享金¥0.00";
                                            }
                                            vipTypeList.add(titleStr);
                                        }
                                    } else {
                                        // Without a main card, the label starts from the discount
                                        // card name or is empty, and the ten-year card name is
                                        // joined with 、 only when something comes before it.
                                        if (bean.getDiscountCard() != null) {
                                            vipTypeStr = bean.getDiscountCard().getCardName();
                                            vipTypeList.add(bean.getDiscountCard().getCardName() + "：--");
                                        } else {
                                            vipTypeStr = "";
                                        }
                                        if (bean.getTenYearsCard() != null) {
                                            if (!TextUtils.isEmpty(vipTypeStr)) {
                                                vipTypeStr = vipTypeStr + "、" + bean.getTenYearsCard().getCardName();
                                            } else {
                                                vipTypeStr = bean.getTenYearsCard().getCardName();
                                            }
                                            String titleStr = "";
                                            if (!TextUtils.isEmpty(bean.getTenYearsCard().getAmount())) {
                                                titleStr = bean.getTenYearsCard().getCardName() + "：本金¥" + new BigDecimal(bean.getTenYearsCard().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            } else {
                                                titleStr = bean.getTenYearsCard().getCardName() + "：本金¥0.00";
                                            }
                                            if (!TextUtils.isEmpty(bean.getTenYearsCard().getGiftAmount())) {
                                                titleStr = titleStr + "  尊享金¥" + new BigDecimal(bean.getTenYearsCard().getGiftAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            } else {
                                                titleStr = titleStr + "  尊享金¥0.00";
                                            }
                                            vipTypeList.add(titleStr);
                                        }
                                    }

                                    // An empty light fee is passed on as "0", so the payment
                                    // screen always receives a number string.
                                    String lightPrice = TextUtils.isEmpty(orderDetail.getLightFee()) ? "0" : orderDetail.getLightFee();
                                    //点击使用优惠卡原价支付去掉改变优惠卡支付金额
                                    if (bean.getDiscountCard() != null && !TextUtils.isEmpty(bean.getDiscountCardOriginalAmount())) {
                                        bean.setUseDiscountCard(true);
                                    }
                                    // Opens the payment screen with the literal 3, the totals as
                                    // strings, the card, balance and ids from the response, and
                                    // the order number and id from this screen; the three empty
                                    // strings and false are fixed for this caller.
                                    PayOrderActivity.startPayOrder(StadiumOrderDetailActivity.this, 3, totalAmount + "", payAmount + "",
                                            bean.getServiceFee(), bean.getCard(), bean.getBalance(), bean.getSignId(),
                                            orderDetail.getOrderMainNo(), orderMainId, bean.getUserId(), bean.getPhone(),
                                            "", "", "",
                                            lightPrice, false,
                                            vipTypeStr,
                                            vipTypeList, bean);
                                } else {
                                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An unparseable body shows a generic failure toast; an empty
                                // body, by contrast, produces no message at all.
                                CommonUtils.showToast(context, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Posts orderMainId to the cancel endpoint; on success it shows the server's message and
     * closes the screen instead of reloading.
     */
    private void cancelOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderMainId);
        PostRequest request = EasyHttp.post("partner/order/cancel.do");
        request.params(map);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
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
                                if (jsonObject.optString("status").equals("0")) {
                                    CommonUtils.showToast(context, jsonObject.optString("msg"));
                                    finish();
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

    /**
     * Supplies the layout resource for this screen; it must contain every view id bound in the
     * fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_stadium_order_detail2;
    }

    /**
     * Chooses the lookup by fieldOrderId when present, otherwise by omId; either endpoint returns
     * the order under data.
     */
    private void loadOrderDetail() {
        HashMap<String, String> param = new HashMap<>();
        String url = "";
        if (!TextUtils.isEmpty(fieldOrderId)) {
            url = "partner/field/fieldOrder.do";
            param.put("fieldOrderId", fieldOrderId);
        } else {
            url = "partner/field/orderDetail.do";
            param.put("omId", orderMainId);
        }

        PostRequest request = EasyHttp.post(url);
        request.params(param);
        // This is the only request in the screen whose loading indicator carries a message text.
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "加载中..."), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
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
                                if (jsonObject.optString("status").equals("0")) {
                                    Gson gson = new Gson();
                                    // Gson returns null for an empty data string, and that null is
                                    // stored as well, so after such a reply the note button is
                                    // ignored until another load succeeds.
                                    orderDetail = gson.fromJson(jsonObject.optString("data"), StadiumOrderDetail2Bean.class);
                                    if (orderDetail != null) {
                                        // The server's order id replaces the starting omId, so a
                                        // screen opened by fieldOrderId still sends the main order
                                        // id in later cancel, refund, pay and note requests.
                                        orderMainId = orderDetail.getOrderMainId();
                                        fillOrderDetail();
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

    /**
     * Starts a refund for the given order id; success shows a fixed message and closes the screen,
     * while failure shows the server's msg.
     */
    private void requestRefund(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderId);
        PostRequest request = EasyHttp.post("partner/order/refund.do");
        request.params(map);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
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
                                if (jsonObject.optString("status").equals("0")) {
                                    CommonUtils.showToast(context, "发起退款成功");
                                    finish();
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

    /**
     * Answers a pending refund request: type "2" comes from the approve dialog with an empty
     * reason, type "1" from the reject dialog with the entered reason. A successful reply closes
     * the screen in both cases.
     */
    private void processRefund(String orderId, String reason, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderMainId", orderId);
        map.put("explains", reason);
        map.put("type", type);
        PostRequest request = EasyHttp.post("partner/order/processRefund.do");
        request.params(map);
        request
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, null), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        CommonUtils.showToast(context, e.getMessage());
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
                                if (jsonObject.optString("status").equals("0")) {
                                    CommonUtils.showToast(context, "处理成功");
                                    finish();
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
}
