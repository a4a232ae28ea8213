/*
 * Shows one message passed in the "message" intent extra as a MsgBean: its HTML content, title and
 * creation time. It then posts the message id to updatePnMessage.do to mark the message read, and
 * the response is ignored.
 */
package com.misatia.uomanage.stadium;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MsgBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class InforDetailActivity extends Activity {

    private TextView headerTv;
    private TextView titleTv;

    private MsgBean msgBean;

    /**
     * Public and taking a View so it can act as the click handler for a back control.
     */
    public void back(View v) {
        finish();
    }

    // 通知服务器更新该消息
    private void markMessageRead() {
        // Both callbacks are empty, so a failed update is neither reported nor retried.
        Map<String, String> params = new HashMap<>();
        params.put("id", msgBean.getId());
        PostRequest request = EasyHttp.post("updatePnMessage.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_detail);

        headerTv=findViewById(R.id.header_tv);
        titleTv=findViewById(R.id.msg_title_tv);

        // The extra must be present, because its fields are read right away.
        msgBean=(MsgBean)getIntent().getSerializableExtra("message");
        TextView contentTv=(TextView)findViewById(R.id.msg_content_tv);
        TextView timeTv=(TextView)findViewById(R.id.time);

        // Html.fromHtml turns the content's markup into styled text.
        contentTv.setText(Html.fromHtml(msgBean.getContent()));

        headerTv.setText("消息");
        titleTv.setText(msgBean.getTitle());
        timeTv.setText(msgBean.getCreateTime());
        // Runs once per creation, after the views are filled.
        markMessageRead();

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
