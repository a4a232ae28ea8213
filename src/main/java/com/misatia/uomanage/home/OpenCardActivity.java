/*
 * Runs a staff screen that tops up an existing member card or opens a new one, keyed by a phone
 * number. The screen has two modes, held in openMode, and each mode has its own lookup step
 * (rechargeStep, openStep); refreshModeView reads only these values to decide which panels and
 * button labels show. findMember loads the member for the typed phone into memberInfo and hands
 * off to showMemberInfo, which moves the step forward and branches on the card's disable value
 * ("0", "2" or no card). In open-card mode a checked submit sets openPending, so the lookup path
 * ends in registerMember, which posts the order and opens PayOrderActivity. The card classes come
 * from loadMemberClasses into memberRanges and are narrowed by the type and class picks that
 * onActivityResult receives.
 */
package com.misatia.uomanage.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.SoftKeyBoardListener;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CardBean;
import com.misatia.uomanage.bean.MemberRangeBean;
import com.misatia.uomanage.bean.ServiceBean;
import com.misatia.uomanage.dialog.TipDialog;
import com.misatia.uomanage.dialog.ConfirmDialog2;
import com.misatia.uomanage.view.MyWebViewActivity;
import com.misatia.uomanage.view.StickyScrollView2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state shared by the network callbacks, dialogs and click handler; all of it lives
 * on the UI thread, because each callback writes fields and views directly.
 */
public class OpenCardActivity extends BaseActivity{

    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_back)
    ImageView ivBack;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_before_submit)
    TextView tvBeforeSubmit;
    @BindView(R.id.tv_gitmsg)
    TextView tvGetmsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_inside_balance)
    TextView tvInsideBalance;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.ll_recharge_before)
    LinearLayout llRechargeBefore;
    @BindView(R.id.ll_recharge_after)
    LinearLayout llRechargeAfter;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_after_open)
    LinearLayout llAfterOpen;
    @BindView(R.id.tv_open_member_type)
    TextView tvOpenMemberType;
    @BindView(R.id.tv_open_memberr_range)
    TextView tvOpenMemberrRange;
    @BindView(R.id.tv_open_inside_balance)
    TextView tvOpenInsideBalance;
    /**
     * Editable pay amount; onActivityResult prefills it with the chosen class price, and on submit
     * its text becomes payMoney.
     */
    @BindView(R.id.tv_open_pay)
    EditText tvOpenPay;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_open_tip)
    TextView tvOpenTip;
    @BindView(R.id.tv_enable_submit)
    TextView tvEnableSubmit;
    @BindView(R.id.title_tv1)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    StickyScrollView2 scrollview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_open_tip1)
    TextView tvTip;

    // 0:充值会员  1:开卡模式
    private int openMode = 0;
    // 0:未查询状态  1:查询状态
    private int rechargeStep = 0 ;
    // 0:未查询状态  1:查询状态
    private int openStep =0;
    // 会员卡等级Id
    private String classId;
    /**
     * Display name of the selected class; passed to the pay order page and set together with
     * classId and payMoney.
     */
    private String className;
    // 会员类型
    private int userType;
    // 手机号
    private String phoneNumber;
    // 昵称
    private String nickName;
    // 支付金额
    private String payMoney;
    /**
     * Shared by the supplement dialog and the already-opened dialog; each show call replaces it
     * with a new instance, so dismiss acts on the latest one.
     */
    private TipDialog tipDialog;
    /**
     * Result of the last successful lookup; null means no lookup yet, or it was discarded by a
     * phone edit or a no-card dialog choice. Open-card submit uses null to decide whether to query
     * first.
     */
    private ServiceBean memberInfo;
    /**
     * Reassigned by each showNoCardDialog call so its listener methods can dismiss it.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Index into filteredRanges of the chosen class; reset to 0 whenever the card type changes and
     * sent back to the class picker as its preselection.
     */
    private int selectedIndex;
    /**
     * Every class returned by loadMemberClasses; it is only appended to, and filteredRanges is
     * rebuilt from it.
     */
    private ArrayList<MemberRangeBean> memberRanges = new ArrayList<>();
    /**
     * Classes whose cardType matches the chosen type; the class picker receives this list and
     * result 102 indexes into it.
     */
    ArrayList<MemberRangeBean> filteredRanges = new ArrayList<>();
    /**
     * True only after an open-card submit passes validation; it tells showMemberInfo and the
     * supplement dialog to go on to registerMember rather than just fill the form.
     */
    private boolean openPending = false;


    /**
     * Layout that ButterKnife binds the fields above against.
     */
    @Override
    public int getLayoutId() {
        return R.layout.open_card_activity;
    }

    /**
     * Starts the screen with no extras; its state is built entirely from user input and network
     * calls.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,OpenCardActivity.class));
    }

    /**
     * When the keyboard opens while the pay field has focus and holds text, the field is emptied,
     * so the prefilled class price is wiped and typing starts from a blank field.
     */
    private SoftKeyBoardListener.OnKeyboardChangeListener keyboardListener = new SoftKeyBoardListener.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardShown(int height) {
            if(tvOpenPay.hasFocus() &&  !TextFormatUtils.isEmptyString(tvOpenPay.getText().toString())) {
                tvOpenPay.setText("");
            }
        }

        @Override
        public void onKeyboardHidden(int height) {

        }
    };

    /**
     * Attaches the keyboard listener and the phone watcher; called once from initViews.
     */
    private void setupListeners(){
        SoftKeyBoardListener.attach(OpenCardActivity.this,  keyboardListener);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any phone edit resets only the current mode's step. For example, in open mode
                // with rechargeStep 1, rechargeStep stays 1 and openStep drops to 0.
                if (openMode == 0) {
                    rechargeStep = 0 ;
                } else {
                    openStep = 0;
                }
                // Dropping the old lookup means an open-card submit will call findMember again for
                // the new number.
                memberInfo = null ;
                refreshModeView();
                tvGetmsg.setBackgroundResource(R.drawable.selector_getmsg) ;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Posts with no parameters; on status "0" the data array is parsed into MemberRangeBean items
     * and appended, while a non-zero status shows the server's msg.
     */
    private void loadMemberClasses() {
        EasyHttp.post("partner/member/list.do")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(OpenCardActivity.this, e.getMessage());
                    }
                    @Override
                    public void onSuccess(String s) {
                        // An empty response body is ignored without any toast.
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (object != null) {
                                if (object.optString("status").equals("0")) {
                                    Gson gson = new Gson();
                                    List<MemberRangeBean> memberList = gson.fromJson(object.optString("data"), new TypeToken<List<MemberRangeBean>>() {
                                    }.getType());
                                    // An empty class list swaps the scroll view for the
                                    // empty-state layout, because no card can be opened without a
                                    // class.
                                    if (memberList.size()>0){
                                        memberRanges.addAll(memberList);
                                    }else {
                                        ll_empty.setVisibility(View.VISIBLE);
                                        scrollview.setVisibility(View.GONE);
                                        ivBlack.setImageResource(R.mipmap.y_manage_icon1);
                                        tvNotice.setText("您还未新增会员卡类型");
                                        tvTip.setText("会员卡详情介绍");
                                    }
                                } else {
                                    CommonUtils.showToast(OpenCardActivity.this, object.optString("msg"));
                                }
                            } else {
                                CommonUtils.showToast(OpenCardActivity.this, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the phoneNumber field, so callers must set it first; both click paths read it from
     * etPhone just before calling.
     */
    private void findMember() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        PostRequest request = EasyHttp.post("partner/playground/findMember.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(OpenCardActivity.this, e.getMessage());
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
                        // On status "0" the data object replaces memberInfo and the view reacts
                        // through showMemberInfo; on any other status memberInfo keeps its
                        // previous value.
                        if (object.optString("status").equals("0")) {
                            Gson gson = new Gson();
                            memberInfo = gson.fromJson(object.optString("data"), new TypeToken<ServiceBean>() {}.getType());
                            showMemberInfo();
                        } else {
                            CommonUtils.showToast(OpenCardActivity.this, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OpenCardActivity.this, "网络异常，请检查网络重试");
                    }
                }
            }
        });
    }

    /**
     * Posts the nickName, phoneNumber, classId and payMoney fields, which the submit branch and
     * onActivityResult set before this runs; success opens the pay order page with the returned
     * order number and id.
     */
    private void registerMember() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", nickName);
        params.put("phone", phoneNumber);
        params.put("vipClassId", classId);
        params.put("money", payMoney);
        PostRequest request = EasyHttp.post("partner/member/register.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(OpenCardActivity.this, e.getMessage());
            }
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject data = null;
                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        // A success status whose data is not an object leaves data null, so
                        // nothing opens and no toast shows.
                        if (object.optString("status").equals("0")) {
                            try {
                                data = object.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data != null) {
                                String orderMainNo=data.optString("orderMainNo");
                                String orderMainId=data.optString("orderMainId");
                                // When the lookup returned a member with both a nickname and a
                                // userId, the pay page gets that member's phone, name, type and
                                // sign id; otherwise it gets the typed phone and nickname and the
                                // card type index chosen here.
                                if (memberInfo!=null&&memberInfo.nickName!=null&&memberInfo.userId!=null) {
                                    PayOrderActivity.startPayOrder(OpenCardActivity.this, 2, payMoney,payMoney, "0",memberInfo.card,  memberInfo.balance, memberInfo.getSignId(), orderMainNo, orderMainId, memberInfo.userId, memberInfo.phone, memberInfo.nickName, memberInfo.userType + "", className, "0",true,null,null,null);
                                }else {

                                    // The card and balance are still taken from memberInfo when it
                                    // exists, for example a lookup that found a user without a
                                    // userId.
                                    PayOrderActivity.startPayOrder(OpenCardActivity.this, 2,payMoney ,payMoney, "0", memberInfo != null ? memberInfo.card : null, memberInfo != null ? memberInfo.balance : null, null, orderMainNo, orderMainId, null, phoneNumber, nickName, userType + "",  className, "0" ,true,null,null,null);
                                }
                            }
                        } else {
                            CommonUtils.showToast(OpenCardActivity.this, object.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(OpenCardActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why the method is marked
     * for that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        tvTitle.setText("会员充值");
        title_tv.setText("会员充值");
        tvTitle.getPaint().setFakeBoldText(true);
        title_tv.getPaint().setFakeBoldText(true);

        final SharedPreferences preferences = MyApplication.getInstance().preferences;
        tvOpenTip.setText("1、 支付金额可自由选择填写，多出开卡所需金额，默认为充值会员卡余额；反之则需累积支付开卡金额。\n 2、会员卡等级决定开卡所需金额，若支付金额未足以满足开卡所需，则默认为无效会员卡，待累计支付开卡金额至所需金额时，则开卡成功生效。");
        // The class list loads asynchronously; the type and class pickers depend on it, but
        // setting up the listeners does not.
        loadMemberClasses();
        setupListeners();
        tvRecharge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        scrollview.setScrollOverListener(new StickyScrollView2.ScrollOverListener() {
            @Override
            public void onStickyStateChanged(boolean isTop) {
            }
        });
        // 滚动监听
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The compact title appears once the content has scrolled more than 100 pixels and
                // hides again above that.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }

            }
        });
    }
    /**
     * Result 101 carries a card type position and result 102 a class position within
     * filteredRanges; each requires RESULT_OK and a non-null intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==101 && resultCode == RESULT_OK && data != null) {
            // The position is stored in userType, which is later sent back to the type picker and
            // passed to the pay page as the user type.
            userType = data.getIntExtra("position",0);
            if (userType==0){
                tvOpenMemberType.setText("储值卡");
                filteredRanges.clear();
                for (MemberRangeBean item : memberRanges) {
                    // Positions start at 0 and cardType at 1, so position 0 keeps the classes
                    // whose cardType is 1, and position 1 keeps those with cardType 2.
                    if(userType+1 == item.cardType){
                        filteredRanges.add(item);
                    }
                }
            }else {
                filteredRanges.clear();
                for (MemberRangeBean item : memberRanges) {
                    if(userType+1 == item.cardType){
                        filteredRanges.add(item);
                    }
                }
                tvOpenMemberType.setText("资格卡");
            }
            // The first matching class becomes the default pick and its price fills the pay field.
            // With no match, classId becomes empty so submit stops at the class check.
            if (filteredRanges.size()>0){
                tvOpenMemberrRange.setText(""+filteredRanges.get(0).className);
                tvOpenPay.setText(""+filteredRanges.get(0).price);
                className = filteredRanges.get(0).className;
                payMoney= filteredRanges.get(0).price+"";
                classId = filteredRanges.get(0).classId+"";
                selectedIndex = 0;
            }else {
                tvOpenMemberrRange.setText("");
                tvOpenPay.setText("0");
                className="";
                payMoney="0";
                classId="";
                selectedIndex=0;
            }
        }
        if (requestCode ==102 && resultCode == RESULT_OK && data != null) {
            // The index must fall within filteredRanges as it stands now; the list only changes on
            // a new type result.
            selectedIndex = data.getIntExtra("position",0);
            tvOpenMemberrRange.setText(""+filteredRanges.get(selectedIndex).className);
            tvOpenPay.setText(""+filteredRanges.get(selectedIndex).price);
            classId = filteredRanges.get(selectedIndex).classId+"";
            className=filteredRanges.get(selectedIndex).className;
            payMoney= filteredRanges.get(selectedIndex).price+"";
        }
    }


    // 显示会员信息
    // 会员卡无效(disable == 2)  会员卡(disable == 0)可充值
    private void showMemberInfo() {
        // Moves the current mode's step to 1 first; the recharge branches with no card or an
        // invalid card then set it back to 0.
        if (memberInfo != null) {
            if (openMode == 0){
                rechargeStep = 1 ;
            }else {
                openStep = 1;
            }
            if (openMode == 0) { // 充值模式
                // 首先检查 card 是否为 null
                CardBean card = memberInfo.card;
                if (card == null) {
                    // 1. card为空：视同无效卡处理
                    rechargeStep = 0;
                    // A missing card is handled the same way as an invalid one: the user is asked
                    // whether to switch to opening a card.
                    showNoCardDialog();
                } else {
                    if (card.getDisable().equals("2")) {
                        // 2.1 card disable == "2"：无效卡
                        rechargeStep = 0;
                        showNoCardDialog();
                    } else if (memberInfo.card.getDisable().equals("0")) {
                        // 2.2 正常会员卡
                        refreshModeView();

                        // 2.2.1 显示用户名称
                        CardBean memberCard = memberInfo.card;
                        // The name comes from the card's vipName, then the member's nickName, then
                        // "--".
                        if (memberCard != null && !TextFormatUtils.isEmptyString(memberCard.getVipName())) {
                            tvName.setText("用户名称: " + memberCard.getVipName());
                        } else if (!TextFormatUtils.isEmptyString(memberInfo.nickName)) {
                            tvName.setText("用户名称: " + memberInfo.nickName);
                        } else {
                            tvName.setText("用户名称: --");
                        }

                        // 2.2.2 显示手机号
                        if (!TextFormatUtils.isEmptyString(memberInfo.phone)) {
                            tvPhone.setText("用户电话: " + memberInfo.phone);
                        } else {
                            tvPhone.setText("用户电话: --");
                        }

                        // 2.2.3 显示用户类型(0非会员，1会员)
                        if (memberInfo.getUserType() != null && memberInfo.getUserType().equals("0")) {
                            tvUserType.setText("用户类型: 非会员");
                        } else if (memberInfo.getUserType() != null && memberInfo.getUserType().equals("1")) {
                            tvUserType.setText("用户类型: 会员");
                        } else {
                            tvUserType.setText("用户类型: --");
                        }

                        // 2.2.4 显示 inside 余额
                        if (!TextFormatUtils.isEmptyString(memberInfo.balance)) {
                            tvInsideBalance.setText("inside余额: ¥" + memberInfo.balance);
                        } else {
                            tvInsideBalance.setText("inside余额: --");
                        }

                        // 2.2.5 显示会员卡信息
                        if (memberCard != null) {
                            if (!TextFormatUtils.isEmptyString(memberCard.getCardName())) {
                                tvMemberType.setText("会员等级: " + memberCard.getCardName());
                            } else {
                                tvMemberType.setText("会员等级: --");
                            }

                            if (!TextFormatUtils.isEmptyString(memberCard.getBalance())) {
                                tvMemberBalance.setText("会员余额: ¥" + memberCard.getBalance());
                            } else {
                                tvMemberBalance.setText("会员余额: --");
                            }
                        } else {
                            tvMemberType.setText("会员等级: --");
                            tvMemberBalance.setText("会员余额: --");
                        }
                    }
                }
            } else {
                // 开卡模式
                refreshModeView();
                CardBean card = memberInfo.card;
                if (card != null) {
                    // 1. card 已存在
                    if (card.getDisable() != null && memberInfo.card.getDisable().equals("0")) {
                        // 1.1 正常已开卡
                        showAlreadyOpenedDialog();
                    } else if (memberInfo.card.getDisable() != null && memberInfo.card.getDisable().equals("2")) {
                        // 1.2 无效卡
                        showSupplementDialog(memberInfo.card.getNeedPay());
                        // 填充昵称
                        CardBean memberCard = memberInfo.card;
                        if (memberCard != null && !TextFormatUtils.isEmptyString(memberCard.getVipName())) {
                            etNickName.setText("" + memberInfo.card.getVipName());
                        } else if (!TextFormatUtils.isEmptyString(memberInfo.nickName)) {
                            etNickName.setText("" + memberInfo.nickName);
                        } else {
                            etNickName.setText("");
                        }
                        // 显示 inside 余额
                        if (!TextFormatUtils.isEmptyString(memberInfo.balance)) {
                            tvOpenInsideBalance.setText("inside余额: ¥" + memberInfo.balance);
                        } else {
                            tvOpenInsideBalance.setText("inside余额: --");
                        }
                    }
                } else {
                    // 2. 卡不存在
                    // 填充昵称
                    if (card != null && !TextFormatUtils.isEmptyString(card.getVipName())) {
                        etNickName.setText("" + memberInfo.card.getVipName());
                    } else if (!TextFormatUtils.isEmptyString(memberInfo.nickName)) {
                        etNickName.setText("" + memberInfo.nickName);
                    } else {
                        etNickName.setText("");
                    }
                    // 显示 inside 余额
                    if (!TextFormatUtils.isEmptyString(memberInfo.balance)) {
                        tvOpenInsideBalance.setText("inside余额: ¥" + memberInfo.balance);
                    } else {
                        tvOpenInsideBalance.setText("inside余额: --");
                    }
                    // 若 openPending 为 true，说明用户意图是“开卡”，直接调用 registerMember()
                    if (openPending) {
                        registerMember();
                    }
                }
            }
        }
    }

    // 存在无效卡，提示需要补缴的金额
    private void showSupplementDialog(String needPay) {
        // The needPay text is shown exactly as the server sent it, after the currency sign.
        tipDialog = new TipDialog(this);
        tipDialog.setTitleText("温馨提示");
        tipDialog.setContentText("用户存在无效会员卡，需要补缴金额¥" + needPay);
        tipDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户点击“确定” -> 关闭对话框，若已点击开卡则继续开卡
                tipDialog.dismiss();
                // Dismissing first means the pay page opens with no dialog left on top; without
                // openPending the OK button only closes the dialog.
                if (openPending) {
                    registerMember();
                }
            }
        });
        tipDialog.show();
    }

    // 已经有有效卡，不能再开卡
    private void showAlreadyOpenedDialog() {
        // Its OK button only closes the dialog; memberInfo and the step stay as they are.
        tipDialog = new TipDialog(this);
        tipDialog.setTitleText("温馨提示");

        tipDialog.setContentText("获取用户存在有效会员卡不可再次开卡");
        tipDialog.setOkClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }


    /**
     * Both choices reset the recharge step and discard memberInfo. Confirm also switches to
     * open-card mode with openStep 0, while cancel stays in recharge mode.
     */
    private void showNoCardDialog() {
        confirmDialog = new ConfirmDialog2(this, "无存在会员卡信息\n是否立即前往开卡？",
                "取消", "确定", new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                openMode = 1;
                rechargeStep = 0 ;
                openStep = 0 ;
                // refreshModeView reads only the mode and step values, so clearing memberInfo
                // after it does not change what is shown.
                refreshModeView();  // 重新刷新界面
                memberInfo = null;  // 清空数据，避免重复触发
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                openMode = 0 ;
                rechargeStep = 0 ;
                refreshModeView();  // 重新刷新界面
                memberInfo = null;  // 清空数据，避免重复触发
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    /**
     * Rebuilds visibility, labels and tab styles from openMode plus that mode's step; it sends no
     * request and reads no member data.
     */
    private void refreshModeView() {
        if (openMode == 0) {
            tvTitle.setText("会员充值");
            title_tv.setText("会员充值");
            tvTitle.getPaint().setFakeBoldText(true);
            title_tv.getPaint().setFakeBoldText(true);
            tvRecharge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvBeforeSubmit.setVisibility(View.GONE);
            // Before a lookup, recharge mode shows only the phone entry panel and hides the submit
            // button, so RechargeActivity can be reached only after a member was found.
            if (rechargeStep ==0){
                tvGetmsg.setBackgroundResource(R.drawable.selector_getmsg);
                llRechargeBefore.setVisibility(View.VISIBLE);
                llRechargeAfter.setVisibility(View.GONE);
                llOpen.setVisibility(View.GONE);
                llAfterOpen.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
            }else {
                tvGetmsg.setBackgroundResource(R.drawable.selector_getmsg_actived);
                llRechargeBefore.setVisibility(View.GONE);
                llRechargeAfter.setVisibility(View.VISIBLE);
                llOpen.setVisibility(View.GONE);
                llAfterOpen.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("前往充值");
            }
            tvRecharge.setTextColor(getResources().getColor(R.color.f8b455));
            tvView1.setVisibility(View.VISIBLE);
            tvOpen.setTextColor(getResources().getColor(R.color.black));
            tvView2.setVisibility(View.GONE);
        } else {
            tvTitle.setText("会员开卡");
            title_tv.setText("会员开卡");
            tvOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRecharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTitle.getPaint().setFakeBoldText(true);
            title_tv.getPaint().setFakeBoldText(true);
            // Before a lookup, open mode shows the open form with the submit button but hides the
            // balance line and its divider.
            if (openStep ==0){
                tvBeforeSubmit.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvOpenInsideBalance.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                tvGetmsg.setBackgroundResource(R.drawable.selector_getmsg);
                llRechargeBefore.setVisibility(View.GONE);
                llRechargeAfter.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
                llAfterOpen.setVisibility(View.VISIBLE);
                tvSubmit.setText("开卡");
            }else {
                // The nickname row is made visible only here; the step 0 branch leaves its
                // visibility unchanged.
                llNickName.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                tvOpenInsideBalance.setVisibility(View.VISIBLE);
                tvBeforeSubmit.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvGetmsg.setBackgroundResource(R.drawable.selector_getmsg_actived);
                llRechargeBefore.setVisibility(View.GONE);
                llRechargeAfter.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
                llAfterOpen.setVisibility(View.VISIBLE);
                tvSubmit.setText("开卡");
            }
            tvRecharge.setTextColor(getResources().getColor(R.color.black));
            tvView1.setVisibility(View.GONE);
            tvOpen.setTextColor(getResources().getColor(R.color.f8b455));
            tvView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife sends taps on all the listed ids to this one handler, which switches on the view
     * id.
     */
    @OnClick({R.id.iv_back,R.id.tv_recharge,R.id.tv_open,R.id.tv_getmsg,R.id.tv_submit,R.id.tv_open_member_type,R.id.tv_open_member_rang,R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_tip:
                // Opens the web page with fixed extras that the web view screen reads.
                Intent intent = new Intent(OpenCardActivity.this, MyWebViewActivity.class);
                intent.putExtra("tag", "type2");
                intent.putExtra("arrindex", "1");
                intent.putExtra("id","3");
                startActivity(intent);

                break;

            case R.id.tv_recharge:
                // Switching tabs keeps both step values, so returning to a mode shows that mode's
                // last lookup state.
                openMode = 0 ;
                refreshModeView();
                break;

            case R.id.tv_open:
                openMode = 1 ;
                refreshModeView();
                break;

            case R.id.tv_getmsg:
                // Hides the keyboard before the lookup so the result panels that follow are not
                // covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The step moves to 1 only once a lookup returns a member. An empty number
                // returns early, before any request is sent.
                // 获取手机号
                phoneNumber = etPhone.getText().toString();
                if (TextFormatUtils.isEmptyString(phoneNumber)){
                    showToast2( "请输入手机号");
                    return;
                }
                // A lookup started here must not register anything, even if an earlier submit left
                // openPending set.
                openPending = false;
                findMember();
                break;

            case R.id.tv_submit:
                // Briefly blocking the button stops a double tap from sending two registrations or
                // opening two pages.
                CommonUtils.temporarilyDisableClick(tvSubmit);
                if (openMode == 0){
                    // The button is visible in recharge mode only after a lookup, so this normally
                    // passes the found member.
                    RechargeActivity.start(this,memberInfo);
                }else {
                    // 获取支付金额
                    payMoney = tvOpenPay.getText().toString();
                    // 获取手机号
                    phoneNumber = etPhone.getText().toString();
                    // 获取昵称
                    nickName = etNickName.getText().toString();
                    // Checks run in a fixed order (phone, nickname, class) and stop at the first
                    // empty value with its own toast.
                    if (TextFormatUtils.isEmptyString(phoneNumber)){
                        showToast2("请输入手机号");
                        return;
                    }
                    if (TextFormatUtils.isEmptyString(nickName)){
                        showToast2("请输入昵称");
                        return;
                    }
                    if (TextFormatUtils.isEmptyString(classId)){
                        showToast2("请选择会员卡等级");
                        return;
                    }
                    // Set only after validation passes, so showMemberInfo treats the coming result
                    // as a request to open the card.
                    openPending = true;
                    // 如果没有查询过会员信息，就先查询
                    if (memberInfo == null) {
                        findMember();
                    } else {
                        // 已经查询到会员信息，按卡状态决定是否提交开卡并跳转到支付订单页面
                        showMemberInfo();

                    }
                }
                break;

            case R.id.tv_open_member_type:
                // Sends the current type index so the picker can mark it; the choice comes back
                // through result 101.
                MemberTypeActivity.start(this,userType);

                break;

            case R.id.tv_open_member_rang:
                // While the type label still shows its initial placeholder text, no type has been
                // chosen and filteredRanges holds no classes, so the class picker is not opened.
                if("请选择".equals(tvOpenMemberType.getText().toString())){
                    showToast2("请先选择会员卡类型");
                    return;
                }
                // The picker gets the filtered list and the current index; its choice comes back
                // through result 102.
                MemberRangeActivity.start(this,filteredRanges,selectedIndex);
                break;

        }
    }
}
