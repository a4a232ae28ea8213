/*
 * Second step of a form that publishes a new ladder match, or edits an existing one when a
 * TierlIVListBean arrives in the Intent. onCreate copies the first step's values from Intent
 * extras into fields, and the date pickers, wheel picker and text inputs collect times, fee,
 * refund rule and intro. On submit, checkInput copies every view into fields and validates them.
 * publishMatch or modifyMatch then reads those same fields, so checkInput must run first. Either
 * path serializes a TierlIVIReleasebean with Gson, posts it as the single form parameter "match"
 * and treats a JSON status of "0" as success.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.MainActivity;
import com.misatia.uomanage.R;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.DecimalInputFilter;
import com.misatia.uomanage.util.LogUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVIReleasebean;
import com.misatia.uomanage.bean.TierlIVListBean;
import com.misatia.uomanage.dialog.DateTimePickerDialog;
import com.misatia.uomanage.dialog.WheelPickerDialog2;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.webview.MyWebviewActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布天梯赛（第二页）
 */
public class ReleaseTierlIV2Activity extends Activity {
    private Context context;
    /**
     * Application-wide preferences: userName, id and pgId are read from them, and
     * isUpdateTierMatch is set to true after a successful publish or edit.
     */
    private SharedPreferences preferences;
    /**
     * Values from the first step's Intent extras; title may arrive empty, and then publishMatch
     * composes it.
     */
    private String tierType,tierTypeId,posterUrl,title,address;
    private String city;
    private boolean levelUp,levelDown;
    private double lat,lng;
    /**
     * level is either a numeric string or the open-level label "公开赛". group is either "单淘汰" or a
     * count followed by "组", such as "4组", which later parses to 4.
     */
    private String phone,level,matchNumber,group;
    /**
     * Filled from the views by checkInput, and also set by the picker callbacks; publishMatch and
     * modifyMatch read them afterwards.
     */
    private String startTime,limitTime,beginTime,fee,intro,refundTime;
    private boolean alternate;
    private TextView startTimeView,limitTimeView,beginTimeView,refundView,ruleView,submitButton;
    private EditText feeInput,introInput;
    /**
     * Non-null only when an existing match is being edited; this switches submit to modifyMatch
     * and locks most fields.
     */
    private TierlIVListBean matchBean;
    /**
     * The order matches the server codes used in publishMatch: 24, 48, 72, 0, -1, -2. The first
     * entry is the default shown in refundView.
     */
    private String[] refundOptions = { "比赛开始前24小时","比赛开始前48小时","比赛开始前72小时",
            "比赛开始前随时可退","报名截止日期前可退","报名后不可退" };
    private List<String> refundOptionList;
    /**
     * Decides which screen modifyMatch opens after a successful edit.
     */
    private String fromActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasetierliv2);
        context=this;
        preferences=MyApplication.getInstance().preferences;
        // Registers this screen in the application's activity list.
        MyApplication.getInstance().addActivity(this);
        refundOptionList=new ArrayList<>();
        // Replaces the empty ArrayList with a fixed-size list view over refundOptions, which is
        // handed to the wheel picker.
        refundOptionList= Arrays.asList(refundOptions);
        matchBean= (TierlIVListBean) getIntent().getSerializableExtra("tierlIVListBean");
        fromActivity=getIntent().getStringExtra("fromActivity");
        tierType=getIntent().getStringExtra("tierlIVType");
        tierTypeId=getIntent().getStringExtra("tierlIVTypeId");
        posterUrl=getIntent().getStringExtra("posterImg");
        title=getIntent().getStringExtra("title");
        address=getIntent().getStringExtra("address");
        city=getIntent().getStringExtra("city");
        // Coordinates default to 0 when the extras are absent.
        lat= getIntent().getDoubleExtra("address_lat",0);
        lng= getIntent().getDoubleExtra("address_lng",0);
        phone=getIntent().getStringExtra("phone");
        level=getIntent().getStringExtra("level");
        levelUp=getIntent().getBooleanExtra("level_up", false);
        levelDown=getIntent().getBooleanExtra("level_down",false);
        matchNumber=getIntent().getStringExtra("tierlivNumber");
        alternate=getIntent().getBooleanExtra("isAlternate", false);
        group =getIntent().getStringExtra("tierlivGroup");
        // initViews must run before setListeners and fillForm, because both use the view fields it
        // assigns.
        initViews();
        setListeners();
        // Only in edit mode are the defaults from initViews overwritten with the existing match's
        // values.
        if(matchBean!=null){
            fillForm();
        }
    }

    /**
     * Closes the screen, with the same effect as the back key.
     */
    public void back(View view)
    {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen. Other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(){
        TextView title=(TextView)findViewById(R.id.title_tv);
        title.setText("发布");
        startTimeView=(TextView)findViewById(R.id.tv_start_time);
        limitTimeView=(TextView)findViewById(R.id.tv_limit_time);
        beginTimeView=(TextView)findViewById(R.id.tv_begin_time);
        feeInput=(EditText)findViewById(R.id.input_match_fee);
        // The fee field gets a DecimalInputFilter; its text is later parsed with Float.valueOf in
        // publishMatch.
        InputFilter[] filters = {new DecimalInputFilter()};
        feeInput.setFilters(filters);
        refundView=(TextView) findViewById(R.id.tv_refund_time);
        // The first refund option is preselected, so checkInput finds a non-empty refund value
        // even if the picker is never opened.
        refundView.setText(refundOptions[0]);
        introInput=(EditText)findViewById(R.id.input_match_intro);
        ruleView=(TextView)findViewById(R.id.tv_rules);
        submitButton=(TextView)findViewById(R.id.tv_submit);
    }

    //修改天梯赛
    private void modifyMatch(){
        // Sends only the fields that may change in edit mode: id, player count, group, intro,
        // backup flag, and begin time with a rebuilt title. The other bean fields are left at
        // their defaults.
        TierlIVIReleasebean match = new TierlIVIReleasebean();
        match.setM_id(Integer.valueOf(matchBean.getM_id()));
        match.setMatch_num(Integer.valueOf(matchNumber));
        // Single elimination maps to group 0; otherwise the "组" suffix is stripped and the rest
        // parsed, so "8组" gives 8.
        if(group!=null&&group.equals("单淘汰")){
            match.setMatch_group(0);
        } else {
            match.setMatch_group(Integer.valueOf(group.replace("组","")));
        }
        match.setMatch_intro(intro);
        // checkInput has already rejected an empty begin time, so on the submit path this branch
        // runs and the title is rebuilt from the new time.
        if(!TextUtils.isEmpty(beginTime)){
            match.setBegin_time(beginTime);
            String matchType = "";
            // Maps the stored play-type code 0–6 to its label: singles, men's singles, women's
            // singles, doubles, men's doubles, women's doubles, mixed doubles. Any other code
            // leaves the label empty.
            int p_type=matchBean.getMatch_ptype();
            if(p_type==0){
                matchType = "单打";
            }
            else if(p_type==1){
                matchType = "男单";
            }
            else if(p_type==2){
                matchType = "女单";
            }
            else if(p_type==3){
                matchType = "双打";
            }
            else if(p_type==4){
                matchType = "男双";
            }
            else if(p_type==5){
                matchType = "女双";
            }
            else if(p_type==6){
                matchType = "混双";
            }
            // For level "3.5" and type 1 the title starts "(3.5级男单)", followed by the slash date,
            // the weekday, "--" and the user name. The open level omits "级". This overwrites the
            // title field.
            if(!level.equals("公开赛")){
                title="(" + level + "级" + matchType + ")"+ CommonUtils.toSlashMinuteDate(beginTime)+ CommonUtils.getWeekdayFromString(beginTime)
                        +"--"+preferences.getString("userName", "");
            }else{
                title="(" + level + matchType + ")"+ CommonUtils.toSlashMinuteDate(beginTime)+ CommonUtils.getWeekdayFromString(beginTime)
                        +"--"+preferences.getString("userName", "");
            }
            match.setMatch_title(title);
        }
        match.setNeed_backup(alternate?1:0);
        Gson gson=new Gson();
        // The whole bean travels as one JSON string under the "match" parameter rather than as
        // separate form fields.
        String json=gson.toJson(match);
        LogUtils.debugWithTag("ReleaseTierlIVActivity","match===="+json);
        Map<String, String> params=new HashMap<>();
        params.put("match", json);
        PostRequest postRequest = EasyHttp.post("catf/server/modifyMatch.do");
        postRequest.params(params);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "发布中..."), true, true) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(ReleaseTierlIV2Activity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // An empty response body is ignored with no message.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // A body that is not valid JSON leaves json null and is reported as "请求失败".
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    CommonUtils.showToast(ReleaseTierlIV2Activity.this, "请求失败");
                } else {
                    // A status of "0" means the edit was accepted. The flag is stored, and the
                    // user is sent to the match list if that is where the edit started, otherwise
                    // to the main screen.
                    if (json.optString("status").equals("0")) {
                        CommonUtils.showToast(ReleaseTierlIV2Activity.this, "修改成功");
                        preferences.edit().putBoolean("isUpdateTierMatch",true).commit();
                        if(!TextUtils.isEmpty(fromActivity)&&fromActivity.equals("MatchListActivity")){
                            Intent intent =new Intent(ReleaseTierlIV2Activity.this,MatchListActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent =new Intent(ReleaseTierlIV2Activity.this,MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Any other status shows the server's msg text.
                        CommonUtils.showToast(ReleaseTierlIV2Activity.this, json.optString("msg"));
                    }
                }
            }
        });
    }

    private void setListeners(){
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the signup start time cannot change; the toast lists the editable
                // fields: player count, group, match start time and intro.
                if(matchBean!=null){
                    CommonUtils.showShortToast("只能修改人数、分组、比赛开始时间、比赛简介",context);
                    return;
                }
                String dateTime;
                dateTime=startTimeView.getText().toString().trim();
                DateTimePickerDialog dateTimePicKDialog = new DateTimePickerDialog(ReleaseTierlIV2Activity.this,
                        dateTime,new DateTimePickerDialog.DateTimeListener() {
                    @Override
                    public void onDateSelected(String select) {
                        startTime=select;
                        startTimeView.setText(select);
                        // Picking a signup start also resets the signup deadline to seven days
                        // later, overwriting any deadline chosen before.
                        limitTime=CommonUtils.addDaysToDateTime(select,7);
                        limitTimeView.setText(limitTime);
                    }
                });
                // The dialog window is styled before showDialog so it slides in at the bottom over
                // a transparent background.
                Window dialogWindow = dateTimePicKDialog.getWindow();
                dialogWindow.setWindowAnimations(R.style.BottomInAnimation);
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dateTimePicKDialog.showDialog();
            }
        });
        limitTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signup deadline is also locked in edit mode.
                if(matchBean!=null){
                    CommonUtils.showShortToast("只能修改人数、分组、比赛开始时间、比赛简介",context);
                    return;
                }
                String dateTime;
                dateTime=limitTimeView.getText().toString().trim();
                DateTimePickerDialog dateTimePiclDialog = new DateTimePickerDialog(ReleaseTierlIV2Activity.this,
                        dateTime,new DateTimePickerDialog.DateTimeListener() {
                    @Override
                    public void onDateSelected(String select) {
                        limitTime=select;
                        limitTimeView.setText(select);
                    }
                });
                Window dialogWindow = dateTimePiclDialog.getWindow();
                dialogWindow.setWindowAnimations(R.style.BottomInAnimation);
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dateTimePiclDialog.showDialog();
            }
        });
        // Begin time stays editable in edit mode, matching the fields modifyMatch sends.
        beginTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateTime;
                dateTime=beginTimeView.getText().toString().trim();
                // With no begin time yet, the picker opens at the date eight days after today, at
                // 09:00.
                if(dateTime==null||dateTime.equals("")){
                    dateTime= CommonUtils.addDays(CommonUtils.getCurrentDate(),8)+" 09:00";
                }
                DateTimePickerDialog dateTimePicpDialog = new DateTimePickerDialog(ReleaseTierlIV2Activity.this,
                        dateTime,new DateTimePickerDialog.DateTimeListener() {
                    @Override
                    public void onDateSelected(String select) {
                        beginTime=select;
                        beginTimeView.setText(select);
                    }
                });
                Window dialogWindow = dateTimePicpDialog.getWindow();
                dialogWindow.setWindowAnimations(R.style.BottomInAnimation);
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dateTimePicpDialog.showDialog();
            }
        });
        refundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund rule is locked in edit mode.
                if(matchBean!=null){
                    CommonUtils.showShortToast("只能修改人数、分组、比赛开始时间、比赛简介",context);
                    return;
                }
                // The picker opens on the currently shown option, falling back to the first option
                // if the view is empty.
                refundTime = refundView.getText().toString().trim();
                String current;
                if (refundTime == null| TextUtils.isEmpty(refundTime)) {
                    current = refundOptions[0];
                    refundTime=refundOptions[0];
                } else {
                    current = refundTime;
                }
                WheelPickerDialog2 dialog=new WheelPickerDialog2(context,current,refundOptionList,new WheelPickerDialog2.OnPickListener() {
                    @Override
                    public void onPick(String data) {
                        // The pick only updates the view; checkInput later copies it into
                        // refundTime.
                        refundView.setText(data);
                    }
                });
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setWindowAnimations(R.style.CenterFadeAnimation);
                dialogWindow.setBackgroundDrawableResource(R.color.transparent);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialog.showDialog();
            }
        });
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules page in the in-app web view, built from the base URL plus
                // getRule.do.
                Intent intent =new Intent(ReleaseTierlIV2Activity.this,MyWebviewActivity.class);
                intent.putExtra("title","协议详情");
                intent.putExtra("html",ApiUrls.HTTP_BASE_URL+"catf/server/getRule.do");
                startActivity(intent);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInput fills the fields both request methods depend on, so the request
                // starts only after every check passes; the button goes through
                // temporarilyDisableClick first.
                if(checkInput()){
                    CommonUtils.temporarilyDisableClick(submitButton);
                    if(matchBean!=null){
                        modifyMatch();
                    } else {
                        publishMatch();
                    }
                }
            }
        });

    }


    //发布天梯赛
    private void publishMatch() {
        TierlIVIReleasebean match = new TierlIVIReleasebean();
        // A title supplied by the first step is used as is; otherwise it is composed like the edit
        // title, using the tierType label from the Intent, such as "(4.0级男双)" plus date, weekday
        // and user name.
        if(TextUtils.isEmpty(title)){
            if(!level.equals("公开赛")){
                title="(" + level + "级" + tierType + ")"+ CommonUtils.toSlashMinuteDate(beginTime)+ CommonUtils.getWeekdayFromString(beginTime)
                        +"--"+preferences.getString("userName", "");
            }else{
                title="(" + level + tierType + ")"+ CommonUtils.toSlashMinuteDate(beginTime)+ CommonUtils.getWeekdayFromString(beginTime)
                        +"--"+preferences.getString("userName", "");
            }
        }
        // Requires the stored "id" and "pgId" preferences to hold integer strings.
        int id = Integer.valueOf(preferences.getString("id", ""));
        match.setPub_id(id);
        int pgId = Integer.valueOf(preferences.getString("pgId", ""));
        match.setPg_id(pgId);
        match.setMain_type(0);
        match.setMinor_type(0);
        // The play-type id from the first step is parsed as an integer.
        match.setMatch_ptype(Integer.valueOf(tierTypeId));
        match.setMatch_type(1);
        match.setMatch_num(Integer.valueOf(matchNumber));
        if(group!=null&&group.equals("单淘汰")){
            match.setMatch_group(0);
        } else {
            match.setMatch_group(Integer.valueOf(group.replace("组","")));
        }
        // checkInput guarantees fee is non-empty before this parse.
        match.setMatch_fee(Float.valueOf(fee));
        // The open level is sent as level 0.0; any other level string is parsed as a float.
        if(level!=null&&level.equals("公开赛")){
            match.setMatch_level(Float.valueOf("0.0"));
        }else{
            match.setMatch_level(Float.valueOf(level));
        }
        // Allowed level range: with level "3.5", level-up gives level1 4.0 and level-down gives
        // level2 3.0. Unset flags leave those bean fields untouched.
        if(levelUp){
            match.setMatch_level1(Float.valueOf(level)+Float.valueOf("0.5"));
        }
        if(levelDown){
            match.setMatch_level2(Float.valueOf(level)-Float.valueOf("0.5"));
        }
        match.setPub_phone(phone);
        match.setMatch_title(title);
        match.setMatch_intro(intro);
        match.setMatch_lat(lat);
        match.setMatch_lon(lng);
        match.setMatch_addr(address);
        match.setCity(city);
        match.setStart_time(startTime);
        match.setLimit_time(limitTime);
        match.setBegin_time(beginTime);
        // Converts the shown refund label to the server code: 24, 48 or 72 hours before start; 0
        // for any time before start; -1 before the signup deadline; -2 for no refund. Text
        // matching no label leaves refund_time unset. fillForm performs the reverse mapping.
        if(refundTime!=null&&refundTime.equals("比赛开始前24小时")){
            match.setRefund_time(24);
        }else if(refundTime!=null&&refundTime.equals("比赛开始前48小时")){
            match.setRefund_time(48);
        }else if(refundTime!=null&&refundTime.equals("比赛开始前72小时")){
            match.setRefund_time(72);
        }else if(refundTime!=null&&refundTime.equals("比赛开始前随时可退")){
            match.setRefund_time(0);
        }else if(refundTime!=null&&refundTime.equals("报名截止日期前可退")){
            match.setRefund_time(-1);
        } else if(refundTime!=null&&refundTime.equals("报名后不可退")){
            match.setRefund_time(-2);
        }
        match.setPlacard_url(posterUrl);
        match.setNeed_backup(alternate?1:0);
        Gson gson=new Gson();
        String json=gson.toJson(match);
        LogUtils.debugWithTag("ReleaseTierlIVActivity","match===="+json);
        Map<String, String> params=new HashMap<>();
        params.put("match", json);
        PostRequest postRequest = EasyHttp.post("catf/server/publishMatch.do");
        postRequest.params(params);
        postRequest.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this, "发布中..."), true, true) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                CommonUtils.showToast(ReleaseTierlIV2Activity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    CommonUtils.showToast(ReleaseTierlIV2Activity.this, "请求失败");
                } else {
                    // On success the new match id from "data" is forwarded to the success screen,
                    // together with the title, address and poster URL, and fromActivity is fixed
                    // to the match list.
                    if (json.optString("status").equals("0")) {
                        preferences.edit().putBoolean("isUpdateTierMatch",true).commit();
                        Intent intent =new Intent(ReleaseTierlIV2Activity.this,ReleaseTierlIVSuccessActivity.class);
                        intent.putExtra("fromActivity","MatchListActivity");
                        intent.putExtra("eventsId",json.optString("data"));
                        intent.putExtra("title",title);
                        intent.putExtra("address",address);
                        intent.putExtra("posterImg",posterUrl);
                        startActivity(intent);
                    } else {
                        CommonUtils.showToast(ReleaseTierlIV2Activity.this, json.optString("msg"));
                    }
                }
            }
        });
    }

    /**
     * Reads the views in order and stops at the first missing or out-of-order value with a toast.
     * Fields read before the failing check remain updated.
     */
    private boolean checkInput(){
        startTime=startTimeView.getText().toString().trim();
        if(startTime==null| TextUtils.isEmpty(startTime)){
            Toast.makeText(this,"请选择报名开始时间",Toast.LENGTH_SHORT).show();
            return false;
        }
        limitTime=limitTimeView.getText().toString().trim();
        if(limitTime==null| TextUtils.isEmpty(limitTime)){
            Toast.makeText(this,"请选择报名截止时间",Toast.LENGTH_SHORT).show();
            return false;
        }
        // compareDateTimes must return -1 for the signup start to count as earlier; equal or later
        // times are rejected.
        if(CommonUtils.compareDateTimes(startTime,limitTime)!=-1){
            Toast.makeText(this,"报名开始时间要在报名结束时间之前哦",Toast.LENGTH_LONG).show();
            return false;
        }
        beginTime=beginTimeView.getText().toString().trim();
        if(beginTime==null| TextUtils.isEmpty(beginTime)){
            Toast.makeText(this,"请选择比赛开始时间",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The deadline must likewise be earlier than the match start, giving the chain start <
        // deadline < begin.
        if(CommonUtils.compareDateTimes(limitTime,beginTime)!=-1){
            Toast.makeText(this,"比赛开始时间要在报名截止时间之后哦",Toast.LENGTH_LONG).show();
            return false;
        }
        fee=feeInput.getText().toString().trim();
        if(fee==null| TextUtils.isEmpty(fee)){
            Toast.makeText(this,"请填写参赛费用",Toast.LENGTH_SHORT).show();
            return false;
        }
        refundTime=refundView.getText().toString().trim();
        if(refundTime==null||TextUtils.isEmpty(refundTime)){
            Toast.makeText(this,"请选择可退款时间",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The intro is optional and may be empty.
        intro=introInput.getText().toString().trim();
        return true;
    }

    /**
     * Copies the existing match into the views so that checkInput passes with the stored values,
     * and locks the fee field.
     */
    private void fillForm(){
        startTimeView.setText(matchBean.getStart_time()); //开始时间
        limitTimeView.setText(matchBean.getLimit_time());  //结束时间
        beginTimeView.setText(matchBean.getBegin_time()); //比赛时间
        // The fee is shown but made non-focusable, so tapping it only repeats the list of editable
        // fields.
        feeInput.setText(""+matchBean.getMatch_fee()); //赛事费用
        feeInput.setFocusable(false);
        feeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(matchBean!=null){
                    CommonUtils.showShortToast("只能修改人数、分组、比赛开始时间、比赛简介",context);
                    return;
                }
            }
        });
        if(matchBean.getMatch_intro()!=null&&!TextUtils.isEmpty(matchBean.getMatch_intro())){
            introInput.setText(matchBean.getMatch_intro());
        }
        // Translates the stored refund code back to its label. An unknown code keeps the first
        // option that initViews preselected.
        if(matchBean.getRefund_time()!=null&&!TextUtils.isEmpty(matchBean.getRefund_time())){
            if(matchBean.getRefund_time().equals("24")){
                refundView.setText("比赛开始前24小时");
            }else if(matchBean.getRefund_time().equals("48")){
                refundView.setText("比赛开始前48小时");
            }else if(matchBean.getRefund_time().equals("72")){
                refundView.setText("比赛开始前72小时");
            }else if(matchBean.getRefund_time().equals("0")){
                refundView.setText("比赛开始前随时可退");
            }else if(matchBean.getRefund_time().equals("-1")){
                refundView.setText("报名截止日期前可退");
            }else if(matchBean.getRefund_time().equals("-2")){
                refundView.setText("报名后不可退");
            }
        }
    }
}
