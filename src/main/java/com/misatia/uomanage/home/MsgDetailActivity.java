/*
 * Shows one message and, depending on its numeric type, offers a button that opens a related
 * screen. start() puts a MsgCenterBean and a flag into the intent and launches for a result.
 * initViews() reads both back, fills in the content and date, and chooses whether llSys or llOrder
 * is visible and what the button says. onClick() switches on the same type to pick the
 * destination, so both switches must change together when a type is added.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.CoachActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.TextFormatUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.MsgCenterBean;
import com.misatia.uomanage.coach.ClassRankingActivity;
import com.misatia.uomanage.coach.DollarsStatisticsActivity;
import com.misatia.uomanage.course.CoursePunchActivity;
import com.misatia.uomanage.order.OrderDetailActivity;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;
import com.misatia.uomanage.view.MyWebViewActivity;

public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Set in initViews from the "data" extra. It stays null when that extra is missing, and
     * initViews then stops early.
     */
    private MsgCenterBean msgBean;
    /**
     * Defaults to 0 when the caller passed no "flag". Only the value 2 changes behaviour, and only
     * for type 1 messages.
     */
    private int flag;
    /**
     * Request code 101 lets the caller recognise this screen's result. The bean is read back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void start(Activity context, MsgCenterBean bean, int flag) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("flag", flag);
        context.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initViews() {
        // setFakeBoldText makes the paint embolden the title synthetically, so no bold font is
        // needed.
        tvTitle.setText("消息详情");
        tvTitle.getPaint().setFakeBoldText(true);
        if (getIntent() != null) {
            msgBean = (MsgCenterBean) getIntent().getSerializableExtra("data");
            flag = getIntent().getIntExtra("flag", 0);
        }

        // Returning here leaves both bottom areas at whatever visibility the layout gives them.
        if (msgBean == null) {
            showToast2("消息内容为空");
            return;
        }
        tvContent.setText(msgBean.content);
        tvDate.setText(msgBean.createTime);
        // the detail button is shown only for messages that lead somewhere
        switch (msgBean.type) {
            // With flag 2, type 1 always shows the button. Otherwise the button appears only when
            // the message has a url; for example, an empty url shows llSys instead.
            case 1:
                if (flag == 2) {
                    llSys.setVisibility(View.GONE);
                    llOrder.setVisibility(View.VISIBLE);
                    tvDetail.setText("前往详情");
                } else {
                    if (TextFormatUtils.isEmptyString(msgBean.url)) {
                        llSys.setVisibility(View.VISIBLE);
                        llOrder.setVisibility(View.GONE);
                    } else {
                        llSys.setVisibility(View.GONE);
                        llOrder.setVisibility(View.VISIBLE);
                        tvDetail.setText("前往详情");
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Types 2 to 10 keep the button text from the layout and only swap which area is
                // visible.
                llSys.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);
                break;
            // Type 11 changes nothing, so the layout's defaults remain.
            case 11:
                break;
            // Only a ctype of "0" or "1" changes the areas. Any other ctype, such as "2", leaves
            // the layout defaults as type 11 does.
            case 12:
                if (!TextFormatUtils.isEmptyString(msgBean.ctype) && msgBean.ctype.equals("0")) {
                    llSys.setVisibility(View.VISIBLE);
                    llOrder.setVisibility(View.GONE);
                } else if (!TextFormatUtils.isEmptyString(msgBean.ctype) && msgBean.ctype.equals("1")) {
                    llSys.setVisibility(View.GONE);
                    tvDetail.setText("前往课表");
                    llOrder.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                llSys.setVisibility(View.GONE);
                llOrder.setVisibility(View.VISIBLE);
                tvDetail.setText("查看列表");
                break;
        }
    }

    /**
     * A tap on ll_sys reaches no case below and does nothing. Only the back arrow and the llOrder
     * button act.
     */
    @OnClick({R.id.iv_back, R.id.ll_sys, R.id.ll_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Setting the result before finish() is what delivers RESULT_OK to the caller that
                // used start().
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_order:
                // Mirrors the type switch in initViews; a type whose button is made visible there
                // needs a destination here.
                switch (msgBean.type) {
                    case 1:
                        // With flag 2, ctype "50" opens DollarsStatisticsActivity and "51" opens
                        // ClassRankingActivity. Any other ctype makes the tap do nothing.
                        if (flag == 2) {
                            if ("50".equals(msgBean.ctype)) {
                                startActivity(new Intent(MsgDetailActivity.this, DollarsStatisticsActivity.class));
                            } else if ("51".equals(msgBean.ctype)) {
                                startActivity(new Intent(MsgDetailActivity.this, ClassRankingActivity.class));
                            }
                        } else {
                            // MyWebViewActivity receives the "tag" extra set to "url" together
                            // with the message's url.
                            Intent intent = new Intent(MsgDetailActivity.this, MyWebViewActivity.class);
                            intent.putExtra("tag", "url");
                            intent.putExtra("url", msgBean.url);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                    case 3:
                        Intent intent = new Intent(MsgDetailActivity.this, StadiumOrderDetailActivity.class);
                        // omId + "" turns the id into text; for example, 42 becomes "42".
                        intent.putExtra("omId", msgBean.omId + "");
                        startActivity(intent);
                        break;
                    case 4:
                        // Types map to the second argument in pairs: 4 to 2, 5 and 6 to 3, 7 and 8
                        // to 4, and 9 and 10 to 5. For example, a type 8 message with omId 42
                        // calls OrderDetailActivity.start(this, 4, "42").
                        OrderDetailActivity.start(this, 2, msgBean.omId + "");
                        break;
                    case 5:
                    case 6:
                        OrderDetailActivity.start(this, 3, msgBean.omId + "");
                        break;
                    case 7:
                    case 8:
                        OrderDetailActivity.start(this, 4, msgBean.omId + "");
                        break;
                    case 9:
                    case 10:
                        OrderDetailActivity.start(this, 5, msgBean.omId + "");
                        break;
                    case 11:
                        break;
                    // In initViews, ctype "1" is the type 12 case that shows this button, labelled
                    // as going to the schedule.
                    case 12:
                        CoachActivity.start(MsgDetailActivity.this, 1);
                        break;
                    case 13:
                        startActivity(new Intent(MsgDetailActivity.this, CoursePunchActivity.class));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires @OnClick through the generated
        // MsgDetailActivity_ViewBinding, looking the views up in the activity's current content
        // view.
        ButterKnife.bind(this);
    }
}
