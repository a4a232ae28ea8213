/*
 * Shows the registration entries for one order. It reads the order id and a list type from the
 * launching intent, posts the id to the partner/order/applyList.do endpoint, parses the response's
 * data array with Gson and inflates one collapsible row per entry into contentLayout. The list
 * type picks the row layout and fields. Type 3 shows contact details, age, ID number and optional
 * ID and student card images. Type 5 shows contact details, level and athlete type. Any other
 * value adds no rows. The first row starts expanded, the rest start collapsed, and tapping a row
 * toggles its details.
 */
package com.misatia.uomanage.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.ApplyListBean;
import com.misatia.uomanage.match.Image.Gallery2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.misatia.uomanage.R;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyListActivity extends BaseActivity {

    /**
     * Title that initViews fills in and that the scroll listener shows or hides.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Container to which populateList appends one inflated row per entry, in list order.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Made visible and filled in by populateList only for type 3 entries that have a non-empty
     * team. Each such entry overwrites the text, so the last one in the list wins.
     */
    @BindView(R.id.team_name_tv)
    TextView teamNameTv;


    private String orderMainId;
    private Context context;
    /**
     * Value of the index extra, defaulting to 0. Only 3 and 5 produce rows.
     */
    private int listType;
    /**
     * Entries parsed from the response data. onSuccess sets this before it calls populateList.
     */
    private ArrayList<ApplyListBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers onClick for the back button.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    /**
     * Requires API 23 because View.setOnScrollChangeListener exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        final SharedPreferences preferences = MyApplication.getInstance().preferences;
        context = this;
        // Both values come from the launching intent. index falls back to 0, which produces no
        // rows in populateList.
        orderMainId = getIntent().getStringExtra("orderMainId");
        listType = getIntent().getIntExtra("index", 0);
        tvTitle.setText("报名信息");
        topTitleTv.setText("报名信息");
        // Fake bold makes the paint draw thicker strokes without needing a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.getPaint().setFakeBoldText(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is in pixels: at scrollY 150 the title shows, and at 100 or less
                // it hides again. INVISIBLE keeps the title's layout space, so the header does not
                // shift.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This call only starts the request and returns at once; the rows are built later, in the
        // success callback.
        loadApplyList();
    }

    private void loadApplyList() {
        final HashMap<String,String> params = new HashMap<>();
        params.put("orderMainId",orderMainId);
        PostRequest request = EasyHttp.post("partner/order/applyList.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Network and API errors are reported only by a toast, and no rows are added.
                CommonUtils.showToast(ApplyListActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // An empty body is ignored and no message is shown.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = null;
                    // A malformed body leaves object null, which leads to the generic failure
                    // toast below.
                    try {
                        object = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        // optString returns an empty string for a missing key, so equals never
                        // sees null. Status "0" means success; any other value shows the server's
                        // msg text.
                        if (object.optString("status").equals("0")){
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // ApplyListBean objects rather than maps.
                            beanList = gson.fromJson(object.optString("data"), new TypeToken<List<ApplyListBean>>(){}.getType());
                            populateList();
                        }else{
                            CommonUtils.showToast(ApplyListActivity.this,object.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(ApplyListActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    private void populateList(){

        LogUtils.errorWithTag("TAG", "index===" + listType);
        // List types other than 3 and 5 match no case and add nothing.
        switch (listType){
            case 3:
                for (int i = 0; i < beanList.size(); i++) {
                    // Inflated without a parent, so layout_ attributes on the row's root are
                    // ignored and addView gives the row default parameters.
                    View v = LayoutInflater.from(context).inflate(R.layout.item_apply_type3_layout, null);
                    LinearLayout root = (LinearLayout) v.findViewById(R.id.item_layout);
                    TextView nameTv = (TextView) v.findViewById(R.id.name_tv);
                    ImageView arrowdwon = (ImageView) v.findViewById(R.id.arrow_down);
                    LinearLayout llPlayerInfo = (LinearLayout) v.findViewById(R.id.ll_player_info);
                    TextView phoneTv = (TextView) v.findViewById(R.id.phone_tv);
                    TextView sexTv = (TextView) v.findViewById(R.id.sex_tv);
                    TextView ageTv = (TextView) v.findViewById(R.id.age_tv);
                    TextView identityCardTv = (TextView) v.findViewById(R.id.identity_card_tv);
                    LinearLayout identityCardLayout = (LinearLayout) v.findViewById(R.id.identity_card_layout);
                    ImageView identityCardIv = (ImageView) v.findViewById(R.id.identity_card_iv);
                    LinearLayout studentCardLayout = (LinearLayout) v.findViewById(R.id.student_card_layout);
                    ImageView studentCardIv = (ImageView) v.findViewById(R.id.student_card_iv);

                    // Only the first entry starts expanded, with the down arrow. With three
                    // entries, for example, rows 1 and 2 start collapsed, with the second
                    // background and the right arrow.
                    if (i == 0){
                        root.setBackgroundResource(R.drawable.my_match_item_bg);
                        llPlayerInfo.setVisibility(View.VISIBLE);
                        arrowdwon.setBackgroundResource(R.drawable.arrow_down);
                    }else {
                        root.setBackgroundResource(R.drawable.my_match_item_bg2);
                        llPlayerInfo.setVisibility(View.GONE);
                        arrowdwon.setBackgroundResource(R.drawable.arrow_right);
                    }
                    // Declared final so the image click listeners can capture this iteration's
                    // entry.
                    final ApplyListBean bean =beanList.get(i);
                    if (!TextUtils.isEmpty(bean.getTeam())){
                        teamNameTv.setVisibility(View.VISIBLE);
                        teamNameTv.getPaint().setFakeBoldText(true);
                        teamNameTv.setText(bean.getTeam());
                    }
                    nameTv.setText(bean.getPlayer());
                    nameTv.getPaint().setFakeBoldText(true);
                    phoneTv.setText("手机号码："+bean.getPhone());
                    sexTv.setText("性        别："+bean.getGender());
                    ageTv.setText("年        龄："+bean.getAge());
                    // A missing ID number shows a dash instead of an empty value.
                    if (!TextUtils.isEmpty(bean.getIdNo())){
                        identityCardTv.setText("身份证号："+bean.getIdNo());
                    }else {
                        identityCardTv.setText("身份证号：--");
                    }
                    // The ID image section appears only when a path exists. For loading, the path
                    // is appended to ApiUrls.apiBaseUrl, and no_pic is passed as the default
                    // image.
                    if (!TextUtils.isEmpty(bean.getIdImg())){
                        identityCardLayout.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + bean.getIdImg(), identityCardIv, R.drawable.no_pic);
                        identityCardIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The gallery receives a one-element array under imgUrls that
                                // holds the path as stored in the entry.
                                String[] strArr = new String[]{bean.getIdImg()};
                                Intent ima = new Intent(context, Gallery2Activity.class);
                                ima.putExtra("imgUrls", strArr);
                                context.startActivity(ima);
                            }
                        });
                    }
                    // The student card image follows the same pattern as the ID image.
                    if (!TextUtils.isEmpty(bean.getStudentCard())){
                        studentCardLayout.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImage(this, ApiUrls.apiBaseUrl + bean.getStudentCard(), studentCardIv, R.drawable.no_pic);
                        studentCardIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String[] strArr = new String[]{bean.getStudentCard()};
                                Intent ima = new Intent(context, Gallery2Activity.class);
                                ima.putExtra("imgUrls", strArr);
                                context.startActivity(ima);
                            }
                        });
                    }

                    // The toggle reads the details' current visibility, so each row keeps its own
                    // state. An expanded row collapses to the second background and the right
                    // arrow; a collapsed row expands back.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (llPlayerInfo.getVisibility() == View.VISIBLE){
                                root.setBackgroundResource(R.drawable.my_match_item_bg2);
                                llPlayerInfo.setVisibility(View.GONE);
                                arrowdwon.setBackgroundResource(R.drawable.arrow_right);
                            }else{
                                root.setBackgroundResource(R.drawable.my_match_item_bg);
                                llPlayerInfo.setVisibility(View.VISIBLE);
                                arrowdwon.setBackgroundResource(R.drawable.arrow_down);
                            }
                        }
                    });
                    contentLayout.addView(v);
                }
                break;
            case 5:
                // Type 5 rows use their own layout and show level and athlete type instead of age,
                // ID number and card images. The team header is left untouched.
                for (int i = 0; i < beanList.size(); i++) {
                    View v = LayoutInflater.from(context).inflate(R.layout.item_apply_type5_layout, null);
                    LinearLayout root = (LinearLayout) v.findViewById(R.id.item_layout);
                    TextView nameTv = (TextView) v.findViewById(R.id.name_tv);
                    ImageView arrowdwon = (ImageView) v.findViewById(R.id.arrow_down);
                    LinearLayout llPlayerInfo = (LinearLayout) v.findViewById(R.id.ll_player_info);
                    TextView phoneTv = (TextView) v.findViewById(R.id.phone_tv);
                    TextView sexTv = (TextView) v.findViewById(R.id.sex_tv);
                    TextView levelTv = (TextView) v.findViewById(R.id.level_tv);
                    TextView athleteTypeTv = (TextView) v.findViewById(R.id.athlete_type_tv);

                    if (i == 0){
                        root.setBackgroundResource(R.drawable.my_match_item_bg);
                        llPlayerInfo.setVisibility(View.VISIBLE);
                        arrowdwon.setBackgroundResource(R.drawable.arrow_down);
                    }else {
                        root.setBackgroundResource(R.drawable.my_match_item_bg2);
                        llPlayerInfo.setVisibility(View.GONE);
                        arrowdwon.setBackgroundResource(R.drawable.arrow_right);
                    }
                    // Not final, because no listener captures the entry in this branch.
                    ApplyListBean bean =beanList.get(i);

                    nameTv.setText(bean.getPlayer());
                    nameTv.getPaint().setFakeBoldText(true);
                    phoneTv.setText("手机号码："+bean.getPhone());
                    sexTv.setText("性        别："+bean.getGender());
                    levelTv.setText("级        别："+bean.getLevel());
                    athleteTypeTv.setText("选手类别："+bean.getType());

                    // Same expand and collapse toggle as the type 3 rows.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (llPlayerInfo.getVisibility() == View.VISIBLE){
                                root.setBackgroundResource(R.drawable.my_match_item_bg2);
                                llPlayerInfo.setVisibility(View.GONE);
                                arrowdwon.setBackgroundResource(R.drawable.arrow_right);
                            }else{
                                root.setBackgroundResource(R.drawable.my_match_item_bg);
                                llPlayerInfo.setVisibility(View.VISIBLE);
                                arrowdwon.setBackgroundResource(R.drawable.arrow_down);
                            }
                        }
                    });
                    contentLayout.addView(v);
                }
                break;
        }


    }

    /**
     * Only the back button is wired to this handler, and it closes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
