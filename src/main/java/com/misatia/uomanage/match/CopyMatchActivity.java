/*
 * A screen that lists the current user's earlier matches, loaded from copyMatch.do, so that one
 * can be picked as a template. The selection is shared through the static
 * ReleaseEventsActivity.copyMatch field. It is read when the list loads, to pre-select the
 * matching entry, and written back when the user confirms. matchList is the single list behind the
 * adapter. Each load clears it, refills it and marks at most one item selected. Taps keep exactly
 * one item selected.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.CopyMatchAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.CopyMatchBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CopyMatchActivity extends Activity{

    private SharedPreferences prefs;

    /** 列表数据 */
    private List<CopyMatchBean> matchList;
    private ListView matchListView;

    /** 适配器 */
    private CopyMatchAdapter matchAdapter;

    private SmartRefreshLayout refreshLayout;

    /** 无网络时显示 */
    private LinearLayout loadingLayout;
    /** 无数据显示 */
    private LinearLayout emptyLayout;
    private TextView emptyText;
    
	/**
	 * Holds the last match marked selected, either on load or by a tap. It stays null if nothing
	 * was ever selected.
	 */
	private CopyMatchBean selectedMatch;

    private void loadMatches() {

        Map<String, String> map = new HashMap<String, String>();
		// An empty string is sent as userId when no user id is stored.
		map.put("userId", prefs.getString("id", ""));
        String url = "copyMatch.do";
        PostRequest httpRequest = EasyHttp.post(url);
        httpRequest.params(map);

        httpRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    // 解析返回的JSon
                    JSONObject root = null;
                    try {
                        root = new JSONObject(json);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (root != null) {
                        if (root.optString("status").equals("0")) {
							emptyLayout.setVisibility(View.GONE);

                            String resultString = root
                                    .optString("data");

                            // The list is cleared before parsing, and the adapter is rebuilt
                            // below, so a reload replaces entries instead of appending.
                            matchList.clear();
							List<CopyMatchBean> copyMatchList = new Gson().fromJson(resultString,
									new TypeToken<List<CopyMatchBean>>() {
									}.getType());
							
							for(int i = 0; i < copyMatchList.size(); i ++){
							    // An entry is pre-selected when its matchId equals that of the
							    // match already held by ReleaseEventsActivity; every other entry
							    // is explicitly deselected.
							    if(ReleaseEventsActivity.copyMatch!=null&&ReleaseEventsActivity.copyMatch.getMatchId() != null && ReleaseEventsActivity.copyMatch.getMatchId().equals(copyMatchList.get(i).getMatchId())){
									copyMatchList.get(i).setSelected(true);
									selectedMatch = copyMatchList.get(i);
								}else {
                                    copyMatchList.get(i).setSelected(false);
                                }
                            }

                            matchList.addAll(copyMatchList);

                            matchAdapter = new CopyMatchAdapter(matchList, CopyMatchActivity.this);
                            matchListView.setAdapter(matchAdapter);
                        } else if (root.optString("status").equals("29")) {
                            matchList.clear();
                            if (matchAdapter != null) {
                                matchAdapter.notifyDataSetChanged();
                            }
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            CommonUtils.showToast(CopyMatchActivity.this, root.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(CopyMatchActivity.this, "请求失败");
                    }
                }
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(CopyMatchActivity.this, e.getMessage());
            }

        });
    }

    private void refreshMatches() {
        // 判断网络
        if (!CommonUtils.isNetworkAvailable(this)) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadMatches();
        }
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("复制赛事");

        TextView right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("确定");
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is set before finishing, so the releasing screen can read it
                // when it handles the result. If nothing was selected, null is written.
                ReleaseEventsActivity.copyMatch = selectedMatch;

                Intent intent = new Intent(CopyMatchActivity.this, ReleaseEventsActivity.class);
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });

        loadingLayout = (LinearLayout) findViewById(R.id.laoding_ly);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ly);
        emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText("亲 发布个赛事我们再来复制吧");

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_nfl);

        matchListView = (ListView) findViewById(R.id.nflListView);
		
		matchListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Tapping the entry that is already selected does nothing, so a selection
                        // cannot be cleared this way.
                        if (!matchList.get(position).isSelected()) {
                            for (int i = 0; i < matchList.size(); ++i) {
                                if (i == position) {
                                    matchList.get(i).setSelected(true);
                                    selectedMatch = matchList.get(i);
                                } else {
                                    matchList.get(i).setSelected(false);
                                }
                            }
                            matchAdapter.notifyDataSetChanged();
                        }
                    }
                });

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // Color 0 is fully transparent, so the header and footer take on the background behind
        // them.
        classicsFooter.setPrimaryColor(0);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColor(0);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // The loading indicator is closed at once rather than when the request finishes. A
                // load-more simply reloads the whole list after a network check, since the
                // endpoint is not paged here.
                refreshHandle.finishLoadMore();
                refreshMatches();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // Pull-to-refresh also closes its indicator immediately, and it reloads without
                // the network check that refreshMatches does.
                refreshHandle.finishRefresh();
                loadMatches();
            }
        });
    }

    public void back(View v){
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_match);

        prefs = MyApplication.getInstance().preferences;

        // 初始化列表
		this.matchList = new ArrayList<CopyMatchBean>();

        // 初始化视图
        initViews();
        refreshMatches();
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
