/*
 * Shows one player's tiered-competition record, looked up by the mobile number passed in the
 * "player_mobile" extra. onCreate binds the views, then netWorkStateCheck sends the request only
 * when a network is available; otherwise it shows the no-network layout and loads nothing. getData
 * posts the number to queryUserResults.do and, on status "0", parses "data" into
 * tierlIVPersonalbean, which fillData reads to fill the profile fields and the per-match list. The
 * empty layout is shown for status "29" or when the match list is empty.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.PersonalMatchAdapter;
import com.misatia.uomanage.util.ImageLoaderUtils;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVPersonalMatchsbean;
import com.misatia.uomanage.bean.TierlIVPersonalbean;
import com.misatia.uomanage.view.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分级赛 个人数据
 *
 */

public class TierlIVPersonalDateActivity extends Activity{
/**
 * Kept for the image loader call in fillData.
 */
private Context context;
    private LinearLayout no_network, mainlayoutNull;
    private TextView title_tv,tv_name,tv_level,tv_prove_s,tv_prove_d,tv_phone,tv_Runnerups,tv_Champions,tv_IiVIJoinCount,
    tv_IiVIteamsOfVictoryAndDefeat,tv_IiVIwinRate,tv_singlesRanking,tv_prove;
    private CircleImageView img_player;
    /**
     * Player mobile number from the launching intent; it is the only query parameter sent to the
     * server.
     */
    private String mobile;

    /**
     * Set only by a successful response, and fillData runs only after it is non-null.
     */
    private TierlIVPersonalbean tierlIVPersonalbean;
    private ListView lv_result;
    private PersonalMatchAdapter adertResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tierliv_personal);
        context = TierlIVPersonalDateActivity.this;
        SharedPreferences srfs = MyApplication.getInstance().preferences;
        MyApplication.getInstance().addActivity(this);
        // Read before the request goes out, since getData puts it straight into the POST
        // parameters.
        mobile=getIntent().getStringExtra("player_mobile");
        // Views must be bound before the network check, because both the check and the response
        // callback change their visibility and text.
        findById();
       netWorkStateCheck();
    }

    private void getData() {
        HashMap<String, String> params=new HashMap<>();
        params.put("mobile",mobile);
        PostRequest request = EasyHttp.post("catf/server/queryUserResults.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // Errors only show their message; the screen keeps whatever it already shows.
                CommonUtils.showToast(TierlIVPersonalDateActivity.this,e.getMessage());
            }

            @Override
            public void onSuccess(final String s) {
                // An empty body is ignored without any message.
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;//转化成json对象
                    try {
                        // If the body is not valid JSON the exception is only printed and
                        // jsonObject stays null, which leads to the generic "请求失败" (request
                        // failed) toast below.
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject !=null) {
                        if (jsonObject.optString("status").equals("0")) {
                            // Hide the empty layout before filling; fillData may show it again
                            // when the match list is empty.
                            mainlayoutNull.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // The TypeToken gives Gson the target type; a missing "data" field
                            // gives an empty string, Gson returns null, and fillData is skipped.
                            tierlIVPersonalbean = gson.fromJson(jsonObject.optString("data"), new TypeToken<TierlIVPersonalbean>() {}.getType());
                            if (tierlIVPersonalbean != null) {
                                fillData();
                            }
                        } else if (jsonObject.optString("status").equals("23")) {
                            CommonUtils.showToast(TierlIVPersonalDateActivity.this,jsonObject.optString("msg"));
                        } else if (jsonObject.optString("status").equals("29")) {//没数据
                            mainlayoutNull.setVisibility(View.VISIBLE);
                        }  else {
                            CommonUtils.showToast(TierlIVPersonalDateActivity.this,jsonObject.optString("msg"));
                        }
                    }else {
                        CommonUtils.showToast(TierlIVPersonalDateActivity.this,"请求失败");
                    }
                }
                }
        });
    }
    private void netWorkStateCheck() {
        if (CommonUtils.isNetworkAvailable(this)) {
            no_network.setVisibility(View.GONE);
            getData();
        } else {
            no_network.setVisibility(View.VISIBLE);
        }
    }
  private void fillData(){
      // The head image path from the server is joined to ApiUrls.apiBaseUrl, and default_head_icon
      // is passed as the default drawable.
      ImageLoaderUtils.displayImage(context,ApiUrls.apiBaseUrl+tierlIVPersonalbean.getPlayer().getPlayer_head(),img_player,R.drawable.default_head_icon);
      // Title reads "<player name>的分级赛数据", the player's tiered-competition data.
      title_tv.setText(tierlIVPersonalbean.getPlayer().getPlayer_name()+"的分级赛数据");
      tv_name.setText(tierlIVPersonalbean.getPlayer().getPlayer_name()+"   "+tierlIVPersonalbean.getPlayer().getPlayer_sex());
      // Level gets an "LV" prefix, e.g. level 3 becomes "LV3".
      tv_level.setText("LV"+tierlIVPersonalbean.getPlayer().getPlayer_level());
        tv_prove_s.setText("单打积分："+tierlIVPersonalbean.getPlayer().getPlayer_score1());
        tv_prove_d.setText("双打积分："+tierlIVPersonalbean.getPlayer().getPlayer_score2());
        tv_phone.setText("手机号码："+tierlIVPersonalbean.getPlayer().getPlayer_mobile());
      tv_Runnerups.setText("冠军(次数)："+tierlIVPersonalbean.getChampions());
      tv_Champions.setText("亚军(次数)："+tierlIVPersonalbean.getRunnerups());
        tv_IiVIJoinCount.setText("参赛次数："+tierlIVPersonalbean.getTotal_applies());
      // Shown as victories over total matches, e.g. 5 wins out of 8 gives "胜场/总场数：5/8".
      tv_IiVIteamsOfVictoryAndDefeat.setText("胜场/总场数："+tierlIVPersonalbean.getTotal_victories()+"/"+tierlIVPersonalbean.getTotal_joinnums());
      // The rate is shown unchanged with "%" appended, so the server value is read as already a
      // percentage, e.g. 62.5 gives "胜率：62.5%".
      tv_IiVIwinRate.setText("胜率："+tierlIVPersonalbean.getWinner_rate()+"%");
      tv_singlesRanking.setText("单打排名："+tierlIVPersonalbean.getSingleRanking());
      tv_prove.setText("双打排名："+tierlIVPersonalbean.getDoubleRanking());
      List<TierlIVPersonalMatchsbean> matchsbeanList=tierlIVPersonalbean.getTotal_matchs();
    // With no matches the empty layout is shown even though the stats above were filled, and the
    // list gets no adapter.
    if (matchsbeanList!=null&&matchsbeanList.size()>0){
        adertResult=new PersonalMatchAdapter(matchsbeanList,this);
        lv_result.setAdapter(adertResult);
    }else {
        mainlayoutNull.setVisibility(View.VISIBLE);
    }
  }
    private void findById() {
        title_tv=findViewById(R.id.title_tv);
        no_network= findViewById(R.id.no_network);
        mainlayoutNull= findViewById(R.id.mainlayout_null);
        img_player=findViewById(R.id.img_player_head);
        tv_name=findViewById(R.id.tv_name);
        // Fake bold makes the paint draw the name bold without a bold typeface.
        tv_name.getPaint().setFakeBoldText(true);
        tv_level=findViewById(R.id.tv_level);
        tv_prove_s=findViewById(R.id.tv_prove_s);
        tv_prove_d=findViewById(R.id.tv_prove_d);
        tv_phone=findViewById(R.id.tv_phone);
        tv_Runnerups=findViewById(R.id.tv_Runnerups);
        tv_Champions=findViewById(R.id.tv_Champions);
        tv_IiVIJoinCount=findViewById(R.id.tv_IiVIJoinCount);
        tv_IiVIteamsOfVictoryAndDefeat=findViewById(R.id.tv_IiVIteamsOfVictoryAndDefeat);
        tv_IiVIwinRate=findViewById(R.id.tv_IiVIwinRate);
        tv_singlesRanking=findViewById(R.id.tv_singlesRanking);
        tv_prove=findViewById(R.id.tv_prove);
        lv_result=findViewById(R.id.list);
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
