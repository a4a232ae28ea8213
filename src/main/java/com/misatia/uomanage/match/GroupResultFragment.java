/*
 * Shows the group-stage draw result of one match, with entry points to each group's result page
 * and to the knockout draw setup. Each resume posts the match id to mGetMrDetail.do; a reply with
 * status "0" is parsed into a GroupResultBean, and bindData fills the header texts, the group grid
 * and the setup button. The event and match ids come in through newInstance and survive recreation
 * through the saved-state bundle. Both outgoing screens are GameDetailWebView, told apart by their
 * type extras.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.GroupResultAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.GroupResultBean;
import com.misatia.uomanage.view.MyGridView;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GroupResultFragment extends Fragment {
    private Context activity;
    private String eventId, matchId;
    private View rootView, emptyView;
    private TextView groupSizeText, promoText, setupButton, emptyHintText;
    private MyGridView gridView;
    private Boolean allGroupsValid = true;
    private GroupResultBean resultBean;

    /**
     * Sets the ids straight on the fields rather than in an arguments bundle, so after the system
     * recreates the fragment they come back only through onSaveInstanceState and onCreate.
     */
    public static GroupResultFragment newInstance(String eventId, String matchId) {
        GroupResultFragment fragment = new GroupResultFragment();
        fragment.eventId = eventId;
        fragment.matchId = matchId;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        SharedPreferences sp = MyApplication.getInstance().preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            eventId = savedInstanceState.getString("TestFragment:Content");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:MatchId")) {
            matchId = savedInstanceState.getString("TestFragment:MatchId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_result_fragment, container, false);
        initViews();
        return rootView;
    }

    /**
     * 页面恢复时获取赛事信息
     */
    @Override
    public void onResume() {
        // Loading here rather than in onCreateView refreshes the data each time the fragment
        // resumes, for example after returning from a draw page.
        loadResult();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TestFragment:Content", eventId);
        outState.putString("TestFragment:MatchId", matchId);
    }

    /**
     * 获取小组赛排签信息
     */
    private void loadResult() {
        HashMap<String, String> params = new HashMap<>();
        // The server key is mcdId even though the value is matchId.
        params.put("mcdId", matchId);

        PostRequest request = EasyHttp.post("mGetMrDetail.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                CommonUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                // An empty reply is ignored without a toast; text that is not JSON is logged and
                // reported as a failed request; valid JSON with any status other than "0" is
                // dropped silently and the screen keeps its earlier content.
                if (!TextUtils.isEmpty(t)) {
                    JSONObject jsonobject = null;
                    try {
                        jsonobject = new JSONObject(t);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (jsonobject != null) {
                        // 请求成功
                        if (jsonobject.optString("status").equals("0")) {
                            String str = jsonobject.optString("data");
                            Gson gson = new Gson();
                            resultBean = gson.fromJson(str, GroupResultBean.class);
                            bindData();
                        }
                    } else {
                        CommonUtils.showToast(activity, "请求失败");
                    }
                }
            }
        });
    }

    private void initViews() {
        emptyView = rootView.findViewById(R.id.group_empty_parent);
        emptyHintText = (TextView) rootView.findViewById(R.id.empty_hint_text);
        emptyHintText.setText("请先设置小组赛排签");
        setupButton = (TextView) rootView.findViewById(R.id.setup_group);
        groupSizeText = (TextView) rootView.findViewById(R.id.group_size);
        promoText = (TextView) rootView.findViewById(R.id.promo);
        gridView = (MyGridView) rootView.findViewById(R.id.group_result_list);
    }

    private void bindData() {
        if (!TextUtils.isEmpty(resultBean.getGroupSize())) {
            groupSizeText.setText("小组数：" + resultBean.getGroupSize());
        }

        String promo = resultBean.getPromo();
        if (!TextUtils.isEmpty(promo)) {
            promoText.setText("每组出线人数：" + promo);
        }

        // A null group list shows the empty hint; an empty but non-null list hides the hint and
        // leaves the grid with no items.
        final List<GroupResultBean.GroupResultDetailBean> groups = resultBean.getMdInfos();
        if (groups != null) {
            emptyView.setVisibility(View.GONE);

            GroupResultAdapter adapter = new GroupResultAdapter(activity, groups);
            gridView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // 点击小组详情查看排签
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mrStatus arrives as a string and must parse as an integer; 2 or more opens the
                // group result page (type "3", mdId from mrId, sign as the group name), lower
                // values only show the hint toast. For example "1" shows the toast, while "2" with
                // group name "A" opens a page titled 小组赛结果A组.
                if (Integer.parseInt(resultBean.getMrStatus()) >= 2) {
                    Intent intent = new Intent(activity, GameDetailWebView.class);
                    intent.putExtra("title", "小组赛结果" + groups.get(position).getGroupName() + "组");
                    intent.putExtra("mdId", resultBean.getMrId());
                    intent.putExtra("sign", groups.get(position).getGroupName());
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(activity, "请先确认小组赛排签已保存完成");
                }
            }
        });

        // Reset before the scan so a group flagged "0" on an earlier load does not keep the button
        // disabled after the server reports otherwise.
        allGroupsValid = true;
        // A single group with groupType "0" is enough to disable the setup button; for types
        // "1","0","1" the flag ends false and the button turns gray. With a null list the loop
        // does not run and the button stays enabled.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            if ("0".equals(groups.get(i).getGroupType())) {
                allGroupsValid = false;
            }
        }
        if (!allGroupsValid) {
            setupButton.setEnabled(false);
            setupButton.setBackgroundResource(R.color.gray_round_bg);
        } else {
            setupButton.setEnabled(true);
            setupButton.setBackgroundResource(R.color.green_round_bg);
        }
        // 点击设置淘汰赛排签
        setupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the knockout draw editor: type "1" with type1 "2" makes GameDetailWebView
                // load mGetSign.do with type=2 and keep its save button visible. Here mdId is the
                // match id, not the mrId used by the grid items.
                Intent intent = new Intent(activity, GameDetailWebView.class);
                intent.putExtra("title", "淘汰赛排签");
                intent.putExtra("mdId", matchId);
                intent.putExtra("type", "1");
                intent.putExtra("type1", "2");
                startActivity(intent);
            }
        });
    }

}
