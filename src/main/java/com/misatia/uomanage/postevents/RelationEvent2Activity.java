/*
 * Lists the events linked to the event being posted and lets the user unlink them one by one. The
 * list is the static PostEventActivity.relevanceList, so removals made here are seen by
 * PostEventActivity without passing a result back. Tapping a row opens a ConfirmDialog whose left
 * button removes that entry and whose right button only closes the dialog.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RelevanceAdapter2;
import com.misatia.uomanage.bean.RelevanceBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 已关联活动
 */
public class RelationEvent2Activity extends Activity {

    private ListView listView;
    private RelevanceAdapter2 adapter;
    private ConfirmDialog confirmDialog;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationevent2);
        initViews();
        // Replaces the adapter set in initViews with one over the shared list, so row positions
        // match the relevanceList indexes the click listener reads.
        adapter = new RelevanceAdapter2(PostEventActivity.relevanceList, RelationEvent2Activity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //数据统计工具
    }

    private void showUnlinkDialog(RelevanceBean relevance) {
        confirmDialog = new ConfirmDialog(RelationEvent2Activity.this);
        confirmDialog.setTitleText("是否取消关联已发布活动？");
        confirmDialog.setLeftText("确定");
        confirmDialog.setRightText("取消");
        confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the last entry closes the screen since nothing is left to show;
                // otherwise the list is redrawn.
                PostEventActivity.relevanceList.remove(relevance);
                if (PostEventActivity.relevanceList.size() == 0) {
                    confirmDialog.dismiss();
                    finish();   //关联活动全部取消后返回
                } else {
                    adapter.notifyDataSetChanged();
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();

    }

    private void initViews() {
        TextView t1 = findViewById(R.id.tv_headTitle);
        t1.setText("已关联活动");
        listView = findViewById(R.id.gv_super);
        ArrayList<RelevanceBean> relevances = new ArrayList<>();
        adapter = new RelevanceAdapter2(relevances, RelationEvent2Activity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads by position from the shared list, which lines up because the adapter set
                // in onCreate shows that same list.
                RelevanceBean relevance = PostEventActivity.relevanceList.get(position);
                showUnlinkDialog(relevance);
            }
        });
    }
}
