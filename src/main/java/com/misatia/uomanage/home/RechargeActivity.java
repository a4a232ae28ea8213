/*
 * Shows the member passed in the intent and fetches the member class list in the background to
 * find the classId that matches the card's name and type. On submit it posts name, phone, classId
 * and amount to partner/member/register.do, and status "0" opens PayOrderActivity as type 1 with
 * the card and member details. Submission requires, in order, a member with a card, a non-empty
 * amount and a classId found by the lookup. Each missing one stops with its own toast.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.bean.MemberRangeBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.TextFormatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员充值：OpenCardActivity 查询到有效会员卡后进入（memberInfo 为 findMember.do 的结果）。
 * 填写充值金额后按会员卡当前等级下单（partner/member/register.do，与开卡相同，金额超出部分计入会员卡余额），
 * 再进入支付订单（PayOrderActivity 类型 1）。
 */
public class RechargeActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvMemberType;
    private TextView tvMemberBalance;
    private TextView tvInsideBalance;
    private EditText etMoney;
    private TextView tvSubmit;

    /**
     * Read once from the intent in initViews. If it is null, the labels keep their layout text and
     * every submit is refused.
     */
    private ServiceBean memberInfo;
    // 会员卡当前等级Id，由会员卡名称在等级列表中查得
    private String classId;
    /**
     * Amount read at submit time and reused by the register callback when it opens the payment
     * screen.
     */
    private String payMoney;

    /**
     * The member travels as a serializable extra and is read back with getSerializableExtra under
     * the same key.
     */
    public static void start(Activity activity, ServiceBean memberInfo) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("memberInfo", memberInfo);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvMemberType = findViewById(R.id.tv_member_type);
        tvMemberBalance = findViewById(R.id.tv_member_balance);
        tvInsideBalance = findViewById(R.id.tv_inside_balance);
        etMoney = findViewById(R.id.et_recharge_money);
        tvSubmit = findViewById(R.id.tv_submit);

        tvTitle.setText("会员充值");
        tvTitle.getPaint().setFakeBoldText(true);

        memberInfo = (ServiceBean) getIntent().getSerializableExtra("memberInfo");
        showMemberInfo();
        // The class lookup is asynchronous, so classId stays null until its reply arrives. A
        // submit before then, or after a lookup that failed or matched nothing, gets the
        // class-not-found toast.
        loadMemberClasses();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.temporarilyDisableClick(tvSubmit);
                // Checked at tap time because the intent may carry no member or no card;
                // rechargeMember relies on both being non-null.
                if (memberInfo == null || memberInfo.card == null) {
                    showToast2("请先获取会员信息");
                    return;
                }
                payMoney = etMoney.getText().toString().trim();
                if (TextFormatUtils.isEmptyString(payMoney)) {
                    showToast2("请输入充值金额");
                    return;
                }
                if (TextFormatUtils.isEmptyString(classId)) {
                    showToast2("未找到会员卡等级");
                    return;
                }
                rechargeMember();
            }
        });
    }

    /**
     * Each label falls back to a dash when its source is empty. The name prefers the card holder's
     * name, then the account nickname.
     */
    private void showMemberInfo() {
        if (memberInfo == null) {
            return;
        }
        CardBean card = memberInfo.card;
        if (card != null && !TextFormatUtils.isEmptyString(card.getVipName())) {
            tvName.setText("用户名称: " + card.getVipName());
        } else if (!TextFormatUtils.isEmptyString(memberInfo.nickName)) {
            tvName.setText("用户名称: " + memberInfo.nickName);
        } else {
            tvName.setText("用户名称: --");
        }
        if (!TextFormatUtils.isEmptyString(memberInfo.phone)) {
            tvPhone.setText("用户电话: " + memberInfo.phone);
        } else {
            tvPhone.setText("用户电话: --");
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
        // Two balances are shown: the card's own balance from CardBean and a separate balance
        // field on the member object, which is also the value passed to the payment screen.
        if (!TextFormatUtils.isEmptyString(memberInfo.balance)) {
            tvInsideBalance.setText("inside余额: ¥" + memberInfo.balance);
        } else {
            tvInsideBalance.setText("inside余额: --");
        }
    }

    /**
     * 会员卡等级列表（与开卡同一接口），找出与会员卡类型、名称相同的等级。
     */
    private void loadMemberClasses() {
        // The request has no parameters; the whole class list comes back and findCardClass picks
        // one entry from it.
        EasyHttp.post("partner/member/list.do")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(RechargeActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (object != null) {
                                if (object.optString("status").equals("0")) {
                                    // data is read as a string and Gson parses it into a typed
                                    // list. A missing data field gives an empty string, for which
                                    // Gson returns null, and findCardClass then does nothing.
                                    List<MemberRangeBean> memberList = new Gson().fromJson(object.optString("data"), new TypeToken<List<MemberRangeBean>>() {
                                    }.getType());
                                    findCardClass(memberList);
                                } else {
                                    CommonUtils.showToast(RechargeActivity.this, object.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(RechargeActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Returns without change when the list, the member or the card is missing, so classId keeps
     * its previous value.
     */
    private void findCardClass(List<MemberRangeBean> memberList) {
        if (memberList == null || memberInfo == null || memberInfo.card == null) {
            return;
        }
        CardBean card = memberInfo.card;
        // The first class whose name equals the card name wins. A card with no vipType matches on
        // name alone; otherwise cardType, turned into text with + "", must equal vipType. Example:
        // card Gold with vipType "1" against [Gold with cardType 2, Gold with cardType 1 and
        // classId 7] skips the first and sets classId to "7".
        for (MemberRangeBean item : memberList) {
            // vipType "1" 储值卡 / "2" 资格卡 与等级的 cardType 对应
            if (item.className != null && item.className.equals(card.getCardName())
                    && (card.getVipType() == null || card.getVipType().equals(item.cardType + ""))) {
                classId = item.classId + "";
                return;
            }
        }
    }

    /**
     * Runs only after the submit checks, so memberInfo, its card, payMoney and classId are all
     * set. card is final so the callback can pass it on.
     */
    private void rechargeMember() {
        final CardBean card = memberInfo.card;
        // The registration name is the card holder's name, or the nickname when that is empty.
        String name = !TextFormatUtils.isEmptyString(card.getVipName()) ? card.getVipName() : memberInfo.nickName;
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", memberInfo.phone);
        params.put("vipClassId", classId);
        params.put("money", payMoney);
        PostRequest request = EasyHttp.post("partner/member/register.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(RechargeActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty reply does nothing, an unparsable reply shows the generic failure
                // toast, and status "0" without data opens nothing.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        if (object.optString("status").equals("0")) {
                            JSONObject data = object.optJSONObject("data");
                            if (data != null) {
                                String orderMainNo = data.optString("orderMainNo");
                                String orderMainId = data.optString("orderMainId");
                                // Passes type 1 with the card, the member's balance, sign id, user
                                // id, phone, nickname, userType as text and card name, plus the
                                // new order number and id. The typed amount fills both amount
                                // positions.
                                PayOrderActivity.startPayOrder(RechargeActivity.this, 1, payMoney, payMoney, "0", card, memberInfo.balance, memberInfo.getSignId(), orderMainNo, orderMainId, memberInfo.userId, memberInfo.phone, memberInfo.nickName, memberInfo.userType + "", card.getCardName(), "0", true, null, null, null);
                            }
                        } else {
                            CommonUtils.showToast(RechargeActivity.this, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(RechargeActivity.this, "请求失败");
                    }
                }
            }
        });
    }
}
