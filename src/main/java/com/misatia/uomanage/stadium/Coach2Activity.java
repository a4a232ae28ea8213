/*
 * Lets the user pick coaches for each stadium time slot chosen on the previous screen, then hands
 * the edited slots back. initViews copies the static StadiumSelectActivity.submitStadiums into a
 * local list and builds one date/hour pair per slot. loadCoaches posts those pairs with the
 * playground id, parses the coach list, marks coaches that were already chosen and calls
 * renderCoachViews. Each coach tap edits that slot's coach list and the conflict flags through
 * refreshCoachUsability, which re-renders everything. Confirm runs validateCoachSelection and, if
 * it passes, replaces the static list with the local one; back leaves the static list untouched.
 */
package com.misatia.uomanage.stadium;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.Coach2Bean;
import com.misatia.uomanage.bean.CoachBean;
import com.misatia.uomanage.bean.SubmitCoachBean;
import com.misatia.uomanage.bean.SubmitStadiumBean;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.MyHScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *选择教练
 *
 */

public class Coach2Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.coach_tv_confirm)
    TextView coachTvConfirm;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.coach_ll_container)
    LinearLayout coachLlContainer;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Set to this activity in initViews and used to inflate rows and show toasts.
     */
    private Context context;
    /**
     * Read from the launching intent's extras under "playgroundId" and sent to the server as
     * "pgId".
     */
    private String playgroundId;
    /**
     * Coach lists returned by the server, read by position alongside submitStadiums, so index i of
     * both lists is taken to describe the same slot.
     */
    private List<CoachBean> coachBeans;
    /**
     * One date/hour pair per copied slot, serialized with Gson as the "timeStr" request parameter.
     */
    private List<Coach2Bean> coach2Beans;
    /**
     * Local working copy of the chosen slots; each entry's coach list is what the taps edit and
     * what confirm publishes.
     */
    private List<SubmitStadiumBean> submitStadiums = new ArrayList<>();

    /**
     * 加载教练信息
     */
    private void loadCoaches() {
        // Stays an empty string when there are no slots, so the request still goes out with an
        // empty timeStr.
        String coach2= "";
        if(coach2Beans!=null&&coach2Beans.size()>0){
            coach2= new Gson().toJson(coach2Beans);
        }
        Map<String, String> params = new HashMap<>();
        params.put("pgId", playgroundId);
        params.put("timeStr", coach2);

        // Sends pgId and timeStr as POST parameters; the callbacks below update the UI directly.
        PostRequest request = EasyHttp.post("mCoachsByTime.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // Network or API failures only show a toast; the coach area stays as it was.
                CommonUtils.showToast(Coach2Activity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // An empty body is ignored: there is no toast and nothing is rendered.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject  object = null;
                    // A body that is not JSON leaves object null, which falls through to the
                    // "请求失败" toast below.
                    try {
                        object = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String status="";
                     if(object!=null)
                     {
                         status=object.optString("status");

                             // Only status "0" is treated as success; any other status shows the
                             // server's msg text.
                             if(status.equals("0"))
                             {

                                 // The data field is parsed as a list of CoachBean, one per slot
                                 // in the same order as submitStadiums.
                                 String dataArr = object.optString("data");
                                 //封装数据
                                 coachBeans = new Gson().fromJson(dataArr, new TypeToken<List<CoachBean>>() {
                                 }.getType());
                                 // A null or empty list means no coach can be offered, so nothing
                                 // is rendered and a toast says so.
                                 if (coachBeans != null && coachBeans.size() > 0) {
                                     //遍历已选教练
                                     if(submitStadiums!=null&&submitStadiums.size()>0){
                                         // Restores selections carried over from the previous
                                         // screen: for slot i, every coach in coachBeans[i] whose
                                         // id appears in that slot's coach list is marked
                                         // selected, and the same coach in other entries for the
                                         // same date and hour is flagged as conflicting.
                                         for(int i=0;i<submitStadiums.size();i++){
                                             //遍历所有教练
                                             List<CoachBean.Coach> list2 =  coachBeans.get(i).getCoachs();
                                             for(int i2=0;list2!=null&&i2<list2.size();i2++){
                                                 CoachBean.Coach coach =list2.get(i2);
                                                 List<SubmitCoachBean> list =  submitStadiums.get(i).getCoachStr();
                                                 if(list!=null&&list.size()>0){
                                                     for(SubmitCoachBean coachBean:list){
                                                         if(coachBean.getCoachId()!=null&&coachBean.getCoachId().equals(coach.getCoachId())){
                                                             coach.setSelected(true);
                                                             // Uses updateCoachUsability rather than
                                                             // refreshCoachUsability so the views are rebuilt
                                                             // once at the end instead of once per match.
                                                             updateCoachUsability(coach,submitStadiums.get(i).getRecordDate(),submitStadiums.get(i).getItem());
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                     renderCoachViews();
                                 }
                                 else {
                                     Toast.makeText(Coach2Activity.this,"没有可选教练",Toast.LENGTH_SHORT).show();
                                 }
                             }
                         else {
                             Toast.makeText(Coach2Activity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                         }
                     }
                     else {
                         CommonUtils.showToast(Coach2Activity.this, "请求失败");
                     }
                }
            }
        });
    }

    // 渲染教练视图
    private void renderCoachViews() {
        // Rebuilds every row from scratch on each call, after loading and after every tap, so
        // existing views never need patching. Row i pairs submitStadiums[i] with coachBeans[i].
        coachLlContainer.removeAllViews();
        if (submitStadiums != null && submitStadiums.size() > 0) {

            for (int i = 0; i < submitStadiums.size(); i++) {
                SubmitStadiumBean stadiumBean = submitStadiums.get(i);
                View view = View.inflate(context, R.layout.item_coach_list, null);
                final LinearLayout ll_coach = view.findViewById(R.id.coach_ll_container);
                TextView tv_stadiumName = view.findViewById(R.id.coach_tv_stadiumName);
                TextView tv_stadiumDetail = view.findViewById(R.id.coach_tv_stadiumDetail);
                TextView tv_isCoach = view.findViewById(R.id.coach_tv_isCoach);
                TextView tv_coachs = view.findViewById(R.id.tv_coachs);
                final HorizontalScrollView scrollView = (MyHScrollView) view.findViewById(R.id.coach_hscrollview);
                // Shows the date, the start time and the end time that
                // CommonUtils.addMinutesToTime computes from the start time and the slot's period.
                tv_stadiumDetail.setText(stadiumBean.getRecordDate() + " " + stadiumBean.getItem() + "-" + CommonUtils.addMinutesToTime(stadiumBean.getItem(), stadiumBean.getPeriod()));
                tv_stadiumName.setText(stadiumBean.getFieldName());
                tv_stadiumName.getPaint().setFakeBoldText(true);
                // isCoach "1" marks a slot where a coach is required; any other value, null
                // included, shows the slot as optional.
                if ("1".equals(stadiumBean.getIsCoach())) {
                    tv_isCoach.setText("必选");
                    tv_isCoach.setTextColor(getResources().getColor(R.color.color_FF3D3D));
                    tv_isCoach.setBackgroundResource(R.drawable.corners_required);
                } else {
                    tv_isCoach.setText("可选");
                    tv_isCoach.setTextColor(getResources().getColor(R.color.gray_333333));
                    tv_isCoach.setBackgroundResource(R.drawable.corners_optional);
                }
                CoachBean dataBean = coachBeans.get(i);
                // With no coaches for the slot, the horizontal list is hidden and the tv_coachs
                // text is shown instead.
                if (dataBean.getCoachs() != null && dataBean.getCoachs().size() > 0) {
                    tv_coachs.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    List<CoachBean.Coach> coaches = dataBean.getCoachs();
                    for (int j = 0; j < coaches.size(); j++) {
                        final CoachBean.Coach coach = coaches.get(j);
                        View coachView = View.inflate(context, R.layout.item_coach_view, null);
                        final View coach_bg = coachView.findViewById(R.id.coach_bg);
                        ImageView coach_iv = coachView.findViewById(R.id.coach_iv);
                        final TextView coach_name = coachView.findViewById(R.id.coach_name);
                        final TextView coach_classDetail = coachView.findViewById(R.id.coach_classDetail);
                        final TextView coach_price = coachView.findViewById(R.id.coach_price);
                        coach_name.setText(coach.getCoachName());
                        coach_classDetail.setText(coach.getClassName());
                        // The price is shown as given; for example, a price of 80 becomes
                        // "¥80/场次".
                        coach_price.setText("¥" + coach.getPrice() + "/场次");
                        // A true usable flag, set by the usability methods, means this coach is
                        // already taken at the same date and hour in another entry. Such a coach
                        // gets the purple look and cannot be selected. Otherwise the text is gray
                        // and the background shows whether the coach is selected.
                        if (coach.isUsable()) {
                            coach_bg.setBackgroundResource(R.drawable.corners_btn_purple_bg);
                            coach_name.setTextColor(getResources().getColor(R.color.purple_626293));
                            coach_classDetail.setTextColor(getResources().getColor(R.color.purple_C1C1D7));
                            coach_price.setTextColor(getResources().getColor(R.color.purple_626293));

                        } else {
                            coach_name.setTextColor(getResources().getColor(R.color.gray_333333));
                            coach_classDetail.setTextColor(getResources().getColor(R.color.gray_666666));
                            coach_price.setTextColor(getResources().getColor(R.color.gray_333333));
                            if (coach.isSelected()) {
                                coach_bg.setBackgroundResource(R.drawable.corners_btn_selected_bg);
                            } else {
                                coach_bg.setBackgroundResource(R.drawable.corners_btn_gray_bg);
                            }
                        }
                        // Copied to a final local so the click listener can find its slot in
                        // submitStadiums.
                        final int finalI = i;
                        coach_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A flagged coach only shows the time-conflict toast; its
                                // selection is not changed.
                                if (coach.isUsable()) {
                                    CommonUtils.showShortToast("时间冲突，不可选", context);
                                } else {
                                    //已经选中，点击取消选中
                                    if (coach.isSelected()) {
                                        coach.setSelected(false);
                                        coach_bg.setBackgroundResource(R.drawable.corners_btn_gray_bg);
                                        List<SubmitCoachBean> list = submitStadiums.get(finalI).getCoachStr();
                                        if (list != null && list.size() > 0) {
                                            // Walks backwards so that removing an entry does not
                                            // shift entries not yet checked. Every entry with this
                                            // coach id is removed, not just the first.
                                            for (int i = list.size() - 1; i >= 0; i--) {
                                                if (list.get(i).getCoachId() != null && list.get(i).getCoachId().equals(coach.getCoachId())) {
                                                    list.remove(i);
                                                }
                                            }
                                        }

                                        // Clears the conflict flag on this coach's other entries
                                        // for the same date and hour, then re-renders.
                                        refreshCoachUsability(coach,submitStadiums.get(finalI).getRecordDate(),submitStadiums.get(finalI).getItem());
                                    }
                                    //都没选中，点击变选中，并将数据存到列表里
                                    else {
                                        coach.setSelected(true);
                                        coach_bg.setBackgroundResource(R.drawable.corners_btn_selected_bg);
                                        List<SubmitCoachBean> list = submitStadiums.get(finalI).getCoachStr();
                                        // A copied slot may have a null coach list, so a new list
                                        // is created and stored back on the slot after the coach
                                        // is added.
                                        if (list == null) {
                                            list = new ArrayList<>();
                                        }
                                        SubmitCoachBean submitCoach = new SubmitCoachBean();

                                        submitCoach.setCoachName(coach.getCoachName());
                                        submitCoach.setCoachId(coach.getCoachId());
                                        submitCoach.setCoachPrice(coach.getPrice());
                                        submitCoach.setClassName(coach.getClassName());
                                        list.add(submitCoach);
                                        submitStadiums.get(finalI).setCoachStr(list);

                                        // Flags the same coach in the other unselected entries for
                                        // this date and hour as conflicting, then re-renders,
                                        // which replaces the views changed just above.
                                        refreshCoachUsability(coach,submitStadiums.get(finalI).getRecordDate(),submitStadiums.get(finalI).getItem());
                                    }
                                }
                            }
                        });
                        ll_coach.addView(coachView);
                    }
                } else {
                    tv_coachs.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
                coachLlContainer.addView(view);
            }
        }
    }

    // 更新同一时段内同一教练的冲突状态并重新渲染
    private void refreshCoachUsability(CoachBean.Coach coach, String recordDate, String item) {
        // Matches entries whose date (getD) and hour (getH) equal the slot's. For the same coach
        // id, a selected coach flags every other entry of it that is not itself selected, and a
        // deselected coach clears the flag on all of them. For example, picking coach A in one
        // 10:00 slot flags A in any other 10:00 entry, and unpicking A clears those flags.
        for(CoachBean bean:coachBeans){
            if(bean.getD().equals(recordDate)&&bean.getH().equals(item)&&bean.getCoachs()!=null){
                for(CoachBean.Coach coach2:bean.getCoachs()){
                    if(coach2.getCoachId().equals(coach.getCoachId())){
                        if(coach.isSelected()){
                            if(!coach2.isSelected()){
                                coach2.setUsable(true);
                            }
                        }else{
                            coach2.setUsable(false);
                        }
                    }
                }
            }
        }
        // A re-render is needed because flags on other rows may have changed.
        renderCoachViews();
    }

    /**
     * 更新教练可用性
     */
    private void updateCoachUsability(CoachBean.Coach coach, String recordDate, String item) {
        // Applies the same flag rules as refreshCoachUsability but does not re-render, for use
        // inside the load loop, where renderCoachViews runs once afterwards.
        for(CoachBean bean:coachBeans){
            if(bean.getD().equals(recordDate)&&bean.getH().equals(item)&&bean.getCoachs()!=null){
                for(CoachBean.Coach coach2:bean.getCoachs()){
                    if(coach2.getCoachId().equals(coach.getCoachId())){
                        if(coach.isSelected()){
                            if(!coach2.isSelected()){
                                coach2.setUsable(true);
                            }
                        }else{
                            coach2.setUsable(false);
                        }
                    }
                }
            }
        }
    }


    /**
     * Needed because View.setOnScrollChangeListener exists only from API level 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        context = this;
        coach2Beans=new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Reads the extras without a null check, so the launching intent must carry a bundle.
        playgroundId = bundle.getString("playgroundId");
        tvTitle.setText("选择教练");
        tvTitle.getPaint().setFakeBoldText(true);
        topTitleTv.setText("选择教练");
        topTitleTv.getPaint().setFakeBoldText(true);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar title appears once the content has scrolled more than 100 pixels and
                // hides again at 100 or less.
                if (scrollY > 100) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 复制上个页面已选场地数据
        if (StadiumSelectActivity.submitStadiums != null && StadiumSelectActivity.submitStadiums.size() > 0) {
            // Each slot is copied into a new bean with a new coach list, so taps here change only
            // the local lists. The previous screen's list changes only when confirm publishes the
            // local list.
            for (int i = 0; i < StadiumSelectActivity.submitStadiums.size(); i++) {
                SubmitStadiumBean stadium = new SubmitStadiumBean();

                List<SubmitCoachBean> coachs2=new ArrayList<>();
                if(StadiumSelectActivity.submitStadiums.get(i).getCoachStr()!=null&&StadiumSelectActivity.submitStadiums.get(i).getCoachStr().size()>0){
                    coachs2.addAll(StadiumSelectActivity.submitStadiums.get(i).getCoachStr());
                }

                stadium.setCoachStr(coachs2);
                stadium.setFieldId(StadiumSelectActivity.submitStadiums.get(i).getFieldId());
                stadium.setFieldName(StadiumSelectActivity.submitStadiums.get(i).getFieldName());
                stadium.setIsCoach(StadiumSelectActivity.submitStadiums.get(i).getIsCoach());
                stadium.setItem(StadiumSelectActivity.submitStadiums.get(i).getItem());
                stadium.setPrice(StadiumSelectActivity.submitStadiums.get(i).getPrice());
                stadium.setRecordDate(StadiumSelectActivity.submitStadiums.get(i).getRecordDate());
                stadium.setSpace_time_price_id(StadiumSelectActivity.submitStadiums.get(i).getSpace_time_price_id());
                stadium.setTime(StadiumSelectActivity.submitStadiums.get(i).getTime());
                stadium.setPeriod(StadiumSelectActivity.submitStadiums.get(i).getPeriod());
                submitStadiums.add(stadium);

                // Pairs the slot's date and start time for the request, in the same order as
                // submitStadiums.
                Coach2Bean coachy = new Coach2Bean();
                coachy.setD(StadiumSelectActivity.submitStadiums.get(i).getRecordDate());
                coachy.setH(StadiumSelectActivity.submitStadiums.get(i).getItem());
                coach2Beans.add(coachy);
            }
        }

        //  获取教练的列表信息
        if (CommonUtils.isNetworkAvailable(this)) {
            loadCoaches();
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler, so the views must already be in
        // the content at this point.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_stadium_coach;
    }


    //  [点击事件]确认按钮、[点击事件]返回按钮
    @OnClick({R.id.iv_back, R.id.coach_tv_confirm})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            //【点击事件】确定按钮
            case R.id.coach_tv_confirm:
                CommonUtils.temporarilyDisableClick(v);
                if (validateCoachSelection()) {
                    // Clears the old shared list, then points the static field at the local list,
                    // so the previous screen sees the edited slots after RESULT_OK.
                    StadiumSelectActivity.submitStadiums.clear();
                    StadiumSelectActivity.submitStadiums = submitStadiums;
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            //[点击事件]返回按钮
            case R.id.iv_back:
                // Back finishes without setting a result and leaves the static list as it was.
                finish();
                break;
        }
    }

    //校验教练选择
    protected boolean validateCoachSelection() {
        // Stops at the first slot whose coach is required ("1") but whose coach list is null or
        // empty. With no slots at all, it returns true.
        for (int i = 0; i < submitStadiums.size(); i++) {
            SubmitStadiumBean stadium = submitStadiums.get(i);
            if (stadium.getIsCoach() != null && stadium.getIsCoach().equals("1") &&
                    (stadium.getCoachStr() == null || stadium.getCoachStr().size() == 0)) {
                // 如果 某个场地isCoach等于1 这个场地的教练是必选的 如果此时没有，或者长度为0 就要提示让其重新选择教练
                CommonUtils.showToast(context, "请选择必选教练");
                return false;
            }
        }
        return true;
    }
}
