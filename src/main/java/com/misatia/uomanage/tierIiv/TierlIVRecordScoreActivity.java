/*
 * Lets the user enter or correct the scores of every pairing in one group of a match, named by the
 * "matchid" and "groupName" extras. getData loads the pairings into catfApplies, and setGroupDate
 * inflates one row per pairing, in that order, each with a total-score field and a tie-break field
 * that open a wheel picker. On Save, collectionScore validates the rows by index and builds
 * catfBattles. That list goes to modifyBattles.do when any pairing already had a score, otherwise
 * to enterBattles.do, and success closes the screen. In the UI "0(弃)" stands for the server's "-1"
 * forfeit value.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVCatfBattleBean;
import com.misatia.uomanage.bean.TierlIVIRecordScorebean;
import com.misatia.uomanage.dialog.WheelPickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分级赛 记录分数页
 *
 */

public class TierlIVRecordScoreActivity extends Activity{
private Context context;
    private LinearLayout no_network, mainlayoutNull,ll_group_content;
    /**
     * Parallel to catfApplies: index a holds the tie-break and total-score fields of row a.
     */
    private EditText[] editTextsTie, editTextsTittle;
    private TextView btnSave,title_tv;
    private String matchid, group_name;
    /**
     * Only setGroupDate sets it, when some loaded pairing already has battle_score1; a single
     * scored pairing sends the whole group's save to the modify endpoint.
     */
    private boolean isYellow = false;// 是否有比分有数值 判断是修改还是添加
    /**
     * Null until the first collectionScore call, then rebuilt from scratch on every save attempt.
     */
    List<TierlIVCatfBattleBean> catfBattles;

    /**
     * Starts empty and is then replaced by the parsed server list; element i matches child row i
     * of ll_group_content.
     */
    private List<TierlIVIRecordScorebean> catfApplies;
    private WheelPickerDialog pickerDia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tierliv_record_score);
        context = TierlIVRecordScoreActivity.this;
        SharedPreferences srfs = MyApplication.getInstance().preferences;
        MyApplication.getInstance().addActivity(this);
        // Both extras go into the query, and group_name also goes into the page title and into
        // each saved battle's title.
        matchid=getIntent().getStringExtra("matchid");
        group_name=getIntent().getStringExtra("groupName");
        catfApplies = new ArrayList<>();
        // findById puts group_name into the title, so the extras must be read first.
        findById();
        netWorkStateCheck();
    }
    private void netWorkStateCheck() {
        if (CommonUtils.isNetworkAvailable(this)) {
            no_network.setVisibility(View.GONE);
            getData();
        } else {
            no_network.setVisibility(View.VISIBLE);
        }
    }
    private void setGroupDate() {
        // Clearing first keeps each row's child index equal to its index in catfApplies, which
        // collectionScore depends on.
        ll_group_content.removeAllViews();
        editTextsTie = new EditText[catfApplies.size()];
        editTextsTittle = new EditText[catfApplies.size()];
        for(int a=0;a<catfApplies.size();a++){
        View view = LayoutInflater.from(this).inflate(R.layout.item_group, null);
        TextView tv_match_title = view.findViewById(R.id.tv_group_match_title);
        EditText et_all = view.findViewById(R.id.et_all_score_dialog);
            EditText et_tie_dialog = view.findViewById(R.id.et_tie_dialog);
            editTextsTie[a] = et_tie_dialog;
            editTextsTittle[a] = et_all;
            TierlIVIRecordScorebean catfApply=catfApplies.get(a);
            // The row title uses the first player of each side, "<name1>   VS   <name2>", and
            // validation toasts reuse this text to name the pairing.
            tv_match_title.setText(catfApply.getCatfApplyVo1().getPlayer1().getPlayer_name() +"   VS   "+catfApply.getCatfApplyVo2().getPlayer1().getPlayer_name());
            if (!TextUtils.isEmpty(catfApply.getBattle_score1())) {
                isYellow = true;
                // Stored scores use "-1" for a forfeit; it is shown as "0(弃)" and the colon is
                // padded, e.g. "-1:6" becomes "0(弃)  :  6".
                if (catfApply.getBattle_score1().indexOf("-1") != -1) {
                    et_all.setText(catfApply.getBattle_score1().replace("-1", "0(弃)").replace(":", "  :  "));
                }else {
                    et_all.setText(catfApply.getBattle_score1().replace(":", "  :  "));
                }
            }
            if (!TextUtils.isEmpty(catfApply.getBattle_score2())) {
                if (catfApply.getBattle_score2().indexOf("-1") != -1) {
                    et_tie_dialog.setText(catfApply.getBattle_score2().replace("-1", "0(弃)").replace(":", "  :  "));
                }else {
                    et_tie_dialog.setText(catfApply.getBattle_score2().replace(":", "  :  "));
                }
            }
            // Not focusable, so tapping opens no keyboard and values can only come from the
            // picker.
            et_all.setFocusable(false);
            et_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tie-break field so that picking a new total clears any tie-break
                    // entered for the old one.
                    showTimePicker(et_all,et_tie_dialog,false);
                }
            });

            et_tie_dialog.setFocusable(false);
            et_tie_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tie-break is only offered once a total exists, no side has forfeited, and
                    // the total contains a 7 or is a draw. "6  :  4" is refused, while "7  :  5"
                    // and "5  :  5" open the picker. Each side is split at ":" and trimmed of the
                    // padding.
                    String s = et_all.getText().toString().trim();
                    if (TextUtils.isEmpty(s)){
                        CommonUtils.showShortToast("请先录入"+tv_match_title.getText().toString().trim()+" 的总比分",TierlIVRecordScoreActivity.this);
                    }else if (s.indexOf("0(弃)")!=-1){
                        CommonUtils.showShortToast(tv_match_title.getText().toString().trim()+" 已有人弃赛，不需要录入抢七比分",TierlIVRecordScoreActivity.this);
                    }else {
                        int one=Integer.valueOf(s.substring(0, s.indexOf(":")).trim());
                        int dou=Integer.valueOf(s.substring(s.indexOf(":")+1,s.length()).trim());
                        if (s.indexOf("7")==-1&&one!=dou){
                            CommonUtils.showShortToast(tv_match_title.getText().toString().trim()+" 不需要录入抢七比分",TierlIVRecordScoreActivity.this);
                        }else{
                            // No second field to clear after a tie-break is chosen.
                            showTimePicker(et_tie_dialog,null,true);
                        }
                    }
                }
            });
            ll_group_content.addView(view);
        }
    }


private void findById() {
    title_tv=findViewById(R.id.title_tv);
    // Title becomes "录比分-<group>", record scores for this group.
    title_tv.setText("录比分-"+group_name);
    no_network= findViewById(R.id.no_network);
    mainlayoutNull= findViewById(R.id.mainlayout_null);
    ll_group_content= findViewById(R.id.ll_group_content);
    btnSave = findViewById(R.id.btn_Save);
    btnSave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonUtils.temporarilyDisableClick(btnSave);
            // Nothing is sent unless every row validates, and nothing is sent when there are no
            // rows.
            if (collectionScore()){
                if (catfBattles.size()>0){
                    // Any previously scored pairing means the scores are modified instead of
                    // entered for the first time.
                    if(isYellow){
                        upBattles();
                    }else {
                        submitBattles();
                    }
                }
            }
        }
    });
}
    //修改
    private void upBattles() {
         // The whole list is sent as one JSON string in the "catfBattles" form field.
         String battles = new Gson().toJson(catfBattles);
        HashMap<String, String> params=new HashMap<>();
        params.put("catfBattles",battles);
        PostRequest request = EasyHttp.post("catf/server/modifyBattles.do");
        request.params(params);
        // Shows a "保存中..." (saving) loading dialog while the request runs.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,"保存中..."),true,true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context,e.getMessage());
            }

            @Override
            public void onSuccess(final String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;//转化成json对象
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject !=null) {
                        if (jsonObject.optString("status").equals("0")) {
                            CommonUtils.showToast(TierlIVRecordScoreActivity.this,jsonObject.optString("msg"));
                            // Success closes the screen; any other status keeps it open so the
                            // user can correct and save again.
                            finish();
                        } else {
                            CommonUtils.showToast(TierlIVRecordScoreActivity.this,jsonObject.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(TierlIVRecordScoreActivity.this,"请求失败");
                    }
                }
            }
        });
    }

    private void submitBattles() {
        // Same payload as upBattles, sent to enterBattles.do for a first-time entry.
        String battles = new Gson().toJson(catfBattles);
        HashMap<String, String> params=new HashMap<>();
        params.put("catfBattles",battles);
        PostRequest request = EasyHttp.post("catf/server/enterBattles.do");
        request.params(params);
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,"保存中..."),true,true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context,e.getMessage());
            }

            @Override
            public void onSuccess(final String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;//转化成json对象
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject !=null) {
                        if (jsonObject.optString("status").equals("0")) {
                            CommonUtils.showToast(TierlIVRecordScoreActivity.this,jsonObject.optString("msg"));
                            finish();
                        } else {
                            CommonUtils.showToast(TierlIVRecordScoreActivity.this,jsonObject.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(TierlIVRecordScoreActivity.this,"请求失败");
                    }
                }
            }
        });
    }

    /**
     * Returns false at the first invalid row after a toast that says why, leaving catfBattles with
     * only the rows before it; true means every row was added.
     */
    private boolean collectionScore() {
        catfBattles = new ArrayList<>();
        // Rows are read from the layout children, and index i also picks catfApplies.get(i), which
        // relies on setGroupDate adding rows in list order.
        for (int i=0;i<ll_group_content.getChildCount();i++){
            View v=ll_group_content.getChildAt(i);
            TextView title=v.findViewById(R.id.tv_group_match_title);
            EditText score=v.findViewById(R.id.et_all_score_dialog);
            EditText score2=v.findViewById(R.id.et_tie_dialog);
            String titleS=title.getText().toString().trim();
            // Removing spaces undoes the display padding: "7  :  6" becomes "7:6" and "0(弃)  :  6"
            // becomes "0(弃):6".
            String scoreS=score.getText().toString().trim().replaceAll(" ","");
            String scoreT=score2.getText().toString().trim().replaceAll(" ","");
            if(TextUtils.isEmpty(scoreS)){
                CommonUtils.showShortToast("请输入"+titleS+"的总比分",this);
                return false;
            }else {//不是弃赛 并且 包含7 才需要判断
                // A total with a 7 and no forfeit needs a tie-break whose two sides differ: "7:6"
                // with tie-break "7:5" passes, with "5:5" it fails.
                if (scoreS.indexOf("7")!=-1&&scoreS.indexOf("0(弃)")==-1){
                    if (TextUtils.isEmpty(scoreT)) {
                        CommonUtils.showShortToast("请输入" + titleS + " 的抢七比分", this);
                        return false;
                    }else {
                        int s1=Integer.valueOf(scoreT.substring(0, scoreT.indexOf(":")).trim());
                        int s2=Integer.valueOf(scoreT.substring(scoreT.indexOf(":")+1,scoreT.length()).trim());
                        if (s1==s2){
                            CommonUtils.showShortToast(titleS + " 的抢七比分不能相同", this);
                            return false;
                        }
                    }
                }
            }
            // A forfeit total goes back to the server form, "0(弃):6" becoming "-1:6", and skips
            // the draw check.
            if (scoreS.indexOf("0(弃)")!=-1){//弃赛 总比分转换
                scoreS=scoreS.replace("0(弃)","-1");
            }else {
               int one = Integer.valueOf(scoreS.substring(0, scoreS.indexOf(":")).trim());
               int dou = Integer.valueOf(scoreS.substring(scoreS.indexOf(":")+1,scoreS.length()).trim());
                // A drawn total such as "6:6" also needs a tie-break whose sides differ.
                if(one==dou){//总比分相同
                    if (TextUtils.isEmpty(scoreT)){
                        CommonUtils.showShortToast(titleS + " 的比分相同,请输入他们的抢七比分", this);
                        return false;
                    }else {
                        int t1=Integer.valueOf(scoreT.substring(0, scoreT.indexOf(":")).trim());
                        int t2=Integer.valueOf(scoreT.substring(scoreT.indexOf(":")+1,scoreT.length()).trim());
                        if (t1==t2){
                            CommonUtils.showShortToast(titleS + " 的抢七比分不能相同", this);
                            return false;
                        }
                    }
                }
            }
            // The tie-break picker offers no forfeit, but a tie-break loaded from the server may
            // show "0(弃)", so it is converted back the same way.
            if (scoreT.indexOf("0(弃)")!=-1){//抢7 弃赛 抢7转换
                scoreT=scoreT.replace("0(弃)","-1");
            }

            TierlIVCatfBattleBean catfBattle=new TierlIVCatfBattleBean();
            catfBattle.setMatch_id(catfApplies.get(i).getCatfApplyVo1().getMatch_id());
            catfBattle.setBattle_player1(catfApplies.get(i).getCatfApplyVo1().getA_id());
            catfBattle.setBattle_player2(catfApplies.get(i).getCatfApplyVo2().getA_id());
            // The winner is copied from the loaded pairing as it is and is not worked out from the
            // entered scores.
            catfBattle.setBattle_owner(catfApplies.get(i).getBattle_winner());
            catfBattle.setBattle_score1(scoreS);
            // scoreT stays empty when no tie-break was needed.
            catfBattle.setBattle_score2(scoreT);
            catfBattle.setBattle_title(group_name);
            catfBattles.add(catfBattle);
        }
        return true;
    }

    private void getData() {
        HashMap<String, String> params=new HashMap<>();
        params.put("match_id",matchid);
        params.put("groupName",group_name);
        PostRequest request = EasyHttp.post("catf/server/queryGroupingAgainst.do");
        request.params(params);
        // Shows a "查询中..." (querying) loading dialog while the pairings load.
        request.execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,"查询中..."),true,true) {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                super.onError(e);
                CommonUtils.showToast(context,e.getMessage());
            }

            @Override
            public void onSuccess(final String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;//转化成json对象
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject !=null) {
                        if (jsonObject.optString("status").equals("0")) {
                            Gson gson = new Gson();
                            catfApplies = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<TierlIVIRecordScorebean>>() {}.getType());
                            // An empty "data" field parses to null; that and an empty list both
                            // show the empty layout and build no rows.
                            if (catfApplies != null&&catfApplies.size() > 0) {
                                setGroupDate();
                            }else {
                                mainlayoutNull.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any non-zero status shows the empty layout together with the
                            // server's msg.
                            mainlayoutNull.setVisibility(View.VISIBLE);
                            CommonUtils.showToast(TierlIVRecordScoreActivity.this,jsonObject.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(TierlIVRecordScoreActivity.this,"请求失败");
                    }
                }
            }
        });
    }
    /**
     * Opens the wheel picker for tvS with its current two sides preselected. judge true gives the
     * tie-break choices 0 to 7, false adds "弃赛" (forfeit) in front for a total. tvT, when not
     * null, is cleared after a pick.
     */
    private void showTimePicker(final TextView tvS, final TextView tvT, final boolean judge) {
        String content = tvS.getText().toString().trim();
        String left = "";
        String right = "";
        // The current text is split at its first ":"; a displayed "0(弃)" becomes the picker label
        // "弃赛" so the preselection matches a list entry. Empty text passes empty strings.
        if (!TextUtils.isEmpty(content)) {
            left = content.substring(0, content.indexOf(":")).trim();
            right = content.substring(content.indexOf(":") + 1, content.length()).trim();

            if (left.equals("0(弃)")){
                left="弃赛";
            }
            if (right.equals("0(弃)")){
                right="弃赛";
            }
        }

        String[] numbers = {"0", "1", "2", "3", "4", "5", "6", "7"};//抢七的显示
        if (!judge){
            numbers = new String[]{"弃赛","0", "1", "2", "3", "4", "5", "6", "7"};//总比分显示
        }

        pickerDia =new WheelPickerDialog(context, numbers, left, right, new WheelPickerDialog.OnPickListener() {
            @Override
            public void onPicked(String selectedone, String selectedtwo) {
                // The label is mapped back to "0(弃)", the form that collectionScore and the
                // tie-break click handler look for.
                if (selectedone.equals("弃赛")){
                    selectedone="0(弃)";
                }
                if (selectedtwo.equals("弃赛")){
                    selectedtwo="0(弃)";
                }
                // Written padded, e.g. "7  :  5", the same form setGroupDate uses for loaded
                // scores.
                tvS.setText(selectedone + "  :  " + selectedtwo);
                if (tvT!=null){
                    tvT.setText("");
                }
            }
        });
        // The dialog window is placed at the bottom of the screen with the popwindow animation and
        // the wheel background.
        Window window = pickerDia.getWindow();
        window.setWindowAnimations(R.style.popwindow_anim_style);
        window.setBackgroundDrawableResource(R.drawable.wheel_dailog_background);
        window.setGravity(Gravity.BOTTOM);
        pickerDia.showDialog();
    }
    public void back(View v) {
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns true, so the default key
        // handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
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
}
