/*
 * Collects a free-text suggestion and posts it to suggestion.do, together with the stored phone
 * number and a fixed attr of "1". The phone comes from the "Diretor" preferences and is read once
 * when the screen opens. A response with status "0" shows a success toast and closes the screen.
 * Any other status shows the server's msg and keeps the text for another try. A response that does
 * not parse as JSON shows a generic failure toast.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity {

    private EditText contentEdit;//建议
    private SharedPreferences prefs;
    /**
     * Read once in onCreate and "" when nothing is stored, so a phone stored later is not seen
     * until the screen is reopened.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        prefs = getSharedPreferences("Diretor", MODE_PRIVATE);
        phone=prefs.getString("phone","");

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText("问题反馈");
        titleView.getPaint().setFakeBoldText(true);
        // 返回
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });

        contentEdit= (EditText) findViewById(R.id.et_content);

        //提交
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so only a truly empty field is rejected; whitespace
                // passes the check.
                String content = contentEdit.getText().toString();
                if(content.equals("")){
                    Toast.makeText(FeedBackActivity.this, "建议不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    HashMap<String,String> params= new HashMap<>();
                    params.put("phone", phone);
                    params.put("content",content);
                    params.put("attr","1");

                    PostRequest request= EasyHttp.post("suggestion.do");
                    request.params(params);
                    request.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(com.zhouyou.http.exception.ApiException e) {
                            CommonUtils.showToast(FeedBackActivity.this,e.getMessage());
                        }

                        @Override
                        public void onSuccess(String strJson) {
                            // An empty response shows nothing and leaves the screen open.
                            if(!TextUtils.isEmpty(strJson)){
                                JSONObject obj=null;
                                try {
                                    obj=new JSONObject(strJson);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(obj!=null){
                                    if(obj.optString("status").equals("0")) {
                                        Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                        // The screen closes only on success, unlike EditActivity,
                                        // which closes after any non-empty response.
                                        FeedBackActivity.this.finish();
                                    }else{
                                        Toast.makeText(FeedBackActivity.this, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    CommonUtils.showToast(FeedBackActivity.this,"请求失败");
                                }

                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
