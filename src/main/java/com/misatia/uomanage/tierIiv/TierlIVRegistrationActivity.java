/*
 * Shows the registrations for one match in three sections (groupings, a normal/backup roster and a
 * quit roster), fetched by a POST to queryApplies.do with the match id from the intent. onCreate
 * reads the id and match type, builds the lists and views, then checkNetworkAndLoad either shows
 * the network-error view or starts the request. The response callback replaces the lists and
 * renders them through bindRosterRow and bindGroups, which inflate row layouts and attach adapters
 * chosen by matchType. The static needReload flag, set by the replace screen after a successful
 * swap, makes onResume load again.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.PairApplyAdapter;
import com.misatia.uomanage.adapter.SingleApplyAdapter;
import com.misatia.uomanage.adapter.TierlIVPairPlayerAdapter;
import com.misatia.uomanage.adapter.TierlIVSinglePlayerAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.misatia.uomanage.bean.TierlIVApplyListBean;
import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyHlScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TierlIVRegistrationActivity extends Activity {

    // Set by the replace screen so that the list is reloaded on resume
    public static boolean needReload = false;

    /**
     * Held so that the adapters built in bindRosterRow and bindGroups receive this activity as
     * their context, including from inside the HTTP callback.
     */
    private Context context;

    // 分组（组别）
    private TextView groupTitle;
    private LinearLayout groupsLayout;

    // 普通报名（替补）
    private TextView normalTitle;
    private LinearLayout normalsLayout;

    // 退赛
    private TextView quitTitle;
    private LinearLayout quitsLayout;

    // state view
    private LinearLayout networkErrorLayout, emptyLayout;

    /**
     * Sent as match_id in the query; it comes from the "id" intent extra and is null if that extra
     * is absent.
     */
    private String matchId;
    /**
     * Comes from the intent and is -1 when the extra is missing; values 0, 1 and 2 select the
     * item_normals layout with the pair adapters, and any other value, -1 included, selects
     * item_tierl_i_normal_and_quit with the single adapters.
     */
    private int matchType;

    /**
     * Parsed from data.groupings; each entry carries a group name (getGname) and its own item list
     * (getGdata).
     */
    private List<TierlIVApplyListBean> groupings;
    /**
     * backups supplies the rows of the normal section and normals is passed there only as
     * currentList, while quits fills the quit section.
     */
    private List<TierlIVApplyItemBean> normals;
    private List<TierlIVApplyItemBean> quits;
    private List<TierlIVApplyItemBean> backups;

    /**
     * Takes a View so it can serve as a click handler; it closes the screen just as the back key
     * does.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tierl_iv_registration);
        context = this;

        SharedPreferences preferences = MyApplication.getInstance().preferences;

        MyApplication.getInstance().addActivity(this);

        matchId = getIntent().getStringExtra("id");
        matchType = getIntent().getIntExtra("match_type", -1);
        groupings = new ArrayList<>();
        normals = new ArrayList<>();
        backups = new ArrayList<>();
        quits = new ArrayList<>();

        // initViews must run before loading, because checkNetworkAndLoad uses networkErrorLayout
        // and the callback uses emptyLayout and the section layouts.
        initViews();

        checkNetworkAndLoad();
    }

    /**
     * Only the network-error view is toggled here; when offline no request is sent and the
     * sections keep whatever they showed before.
     */
    private void checkNetworkAndLoad() {
        if (CommonUtils.isNetworkAvailable(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            loadApplies();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys are passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // The flag is cleared before loading so that one successful swap triggers one reload; if
        // the device is offline the flag is still cleared and the error view is shown instead.
        if (needReload) {
            needReload = false;
            checkNetworkAndLoad();
        }
    }


    /**
     * Runs asynchronously, and the SimpleCallBack updates the views. Example: status "0" with a
     * data object rebuilds all three sections; status "29" only shows the empty view; any other
     * status, "23" included, shows the response msg as a toast.
     */
    private void loadApplies() {
        HashMap<String, String> param = new HashMap<>();
        param.put("match_id", matchId);

        PostRequest request = EasyHttp.post("catf/server/queryApplies.do");
        request.params(param);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
                // On a request failure only a toast with the exception message appears; the
                // sections and state views stay as they were.
                CommonUtils.showToast(TierlIVRegistrationActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                if (!TextUtils.isEmpty(str)) {

                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // jsonObject1 stays null when the body is not valid JSON, which leads to the
                    // generic failure toast below.
                    if (jsonObject1 != null) {
                        if (jsonObject1.optString("status").equals("0")) {
                            emptyLayout.setVisibility(View.GONE);
                            JSONObject data = null;
                            try {
                                data = jsonObject1.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (data != null) {

                                // optString gives an empty string for a missing key, so a missing
                                // section skips its Gson parse below and keeps its cleared list.
                                String groupingsStr = data.optString("groupings");
                                String normalsStr = data.optString("normals");
                                String quitsStr = data.optString("quits");
                                String backupsStr = data.optString("backups");

                                // Cleared first so that a section missing from this response shows
                                // nothing rather than stale entries; a section that is present is
                                // then replaced by a fresh list from Gson.
                                groupings.clear();
                                normals.clear();
                                quits.clear();
                                backups.clear();
                                if (!TextUtils.isEmpty(groupingsStr)) {
                                    groupings = new Gson().fromJson(groupingsStr, new TypeToken<List<TierlIVApplyListBean>>() {
                                    }.getType());
                                }
                                // Gson returns null for input such as the JSON text null;
                                // groupings is reset here because both render branches call size()
                                // on it.
                                if (groupings == null) {
                                    groupings = new ArrayList<>();
                                }
                                if (!TextUtils.isEmpty(normalsStr)) {
                                    normals = new Gson().fromJson(normalsStr, new TypeToken<List<TierlIVApplyItemBean>>() {
                                    }.getType());
                                }
                                if (!TextUtils.isEmpty(quitsStr)) {
                                    quits = new Gson().fromJson(quitsStr, new TypeToken<List<TierlIVApplyItemBean>>() {
                                    }.getType());
                                }
                                if (!TextUtils.isEmpty(backupsStr)) {
                                    backups = new Gson().fromJson(backupsStr, new TypeToken<List<TierlIVApplyItemBean>>() {
                                    }.getType());
                                }
                                // Single-elimination case, meaning exactly one grouping named
                                // 单淘汰赛: its item list is drawn as one roster row with isGroupRow
                                // true, and the section title becomes 单淘汰. With two groupings, or
                                // one grouping under another name, bindGroups gives each grouping
                                // its own named row instead.
                                if (groupings != null && groupings.size() == 1 && groupings.get(0).getGname() != null && groupings.get(0).getGname().equals("单淘汰赛")) {
                                    groupTitle.setText("单淘汰");
                                    CommonUtils.logDebug("单淘汰======="+groupings.get(0).getGdata().size());
                                    bindRosterRow(groupsLayout, groupings.get(0).getGdata(), true, false, null);
                                    // The normal section draws backups as its rows and passes
                                    // normals as currentList; the quit section is the only call
                                    // that passes isQuitRow true.
                                    bindRosterRow(normalsLayout, backups, false, false, normals);
                                    bindRosterRow(quitsLayout, quits, false, true, null);
                                } else {
                                    CommonUtils.logDebug("小组赛======="+groupings.size());
                                    bindGroups(groupsLayout, groupings);//小组赛
                                    bindRosterRow(normalsLayout, backups, false, false, normals);
                                    bindRosterRow(quitsLayout, quits, false, true, null);
                                }

                            } else {
                                CommonUtils.showToast(TierlIVRegistrationActivity.this, "数据异常");
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (jsonObject1.optString("status").equals("23")) {
                            CommonUtils.showToast(TierlIVRegistrationActivity.this, jsonObject1.optString("msg"));
                        } else if (jsonObject1.optString("status").equals("29")) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            CommonUtils.showToast(TierlIVRegistrationActivity.this, jsonObject1.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(TierlIVRegistrationActivity.this, "请求失败");
                    }
                }
            }
        });
    }

    /**
     * Looks up the views used by loading and rendering and gives the three section titles
     * fake-bold text through their Paint.
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.top_view_text);
        title.setText("查看报名");

        networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        groupTitle = (TextView) findViewById(R.id.groupTitle);
        groupTitle.getPaint().setFakeBoldText(true);
        groupsLayout = (LinearLayout) findViewById(R.id.groups_layout);

        normalTitle = (TextView) findViewById(R.id.normalTitle);
        normalTitle.getPaint().setFakeBoldText(true);
        normalsLayout = (LinearLayout) findViewById(R.id.normals_layout);

        quitTitle = (TextView) findViewById(R.id.quitTitle);
        quitTitle.getPaint().setFakeBoldText(true);
        quitsLayout = (LinearLayout) findViewById(R.id.quits_layout);
    }

    /**
     * Replaces the content of target with a single row whose title list and content list are both
     * backed by datas, and both adapters get the same flags and currentList. This method does not
     * read isGroupRow, isQuitRow or currentList itself; it only passes them to the adapters.
     */
    private void bindRosterRow(LinearLayout target, List<TierlIVApplyItemBean> datas, boolean isGroupRow,
                               boolean isQuitRow, List<TierlIVApplyItemBean> currentList) {
        // Cleared first so that each reload replaces the row instead of appending another.
        target.removeAllViews();

        View rowView = null;
        if (matchType == 0 || matchType == 1 || matchType == 2) {
            rowView = LayoutInflater.from(this).inflate(R.layout.item_normals,
                    null);
        } else {
            rowView = LayoutInflater.from(this).inflate(R.layout.item_tierl_i_normal_and_quit,
                    null);
        }

        TextView groupName = (TextView) rowView.findViewById(R.id.group_name);
        MyHlScrollView horizontal_title = (MyHlScrollView) rowView.findViewById(R.id.horizontal_title);
        ListView title_list = (ListViewForScrollView) rowView.findViewById(R.id.title_list);

        MyHlScrollView horizontalScrollView1 = (MyHlScrollView) rowView.findViewById(R.id.horizontalScrollView1);
        ListView listViewContent = (ListViewForScrollView) rowView.findViewById(R.id.listViewContent);

        horizontal_title.setScrollView(horizontalScrollView1);
        horizontalScrollView1.setScrollView(horizontal_title);

        if (matchType == 0 || matchType == 1 || matchType == 2) {
            title_list.setAdapter(new TierlIVPairPlayerAdapter(datas, isGroupRow, isQuitRow, currentList, matchType, context));
            listViewContent.setAdapter(new PairApplyAdapter(datas, isGroupRow, isQuitRow, currentList, matchType, context));
        } else {
            title_list.setAdapter(new TierlIVSinglePlayerAdapter(datas, isGroupRow, isQuitRow, currentList, matchType, context));
            listViewContent.setAdapter(new SingleApplyAdapter(datas, isGroupRow, isQuitRow, currentList, matchType, context));

        }

        target.addView(rowView);
    }

    /**
     * Adds one row per grouping, in list order, each labelled with its gname and backed by that
     * grouping's getGdata; an empty list leaves target empty. Every row's adapters get false for
     * both flags and a null currentList.
     */
    private void bindGroups(LinearLayout target, List<TierlIVApplyListBean> datas) {
        target.removeAllViews();

        for (int i = 0; i < datas.size(); i++) {

            View rowView = null;
            if (matchType == 0 || matchType == 1 || matchType == 2) {
                rowView = LayoutInflater.from(this).inflate(R.layout.item_normals,
                        null);
            } else {
                rowView = LayoutInflater.from(this).inflate(R.layout.item_tierl_i_normal_and_quit,
                        null);
            }

            TextView groupName = (TextView) rowView.findViewById(R.id.group_name);
            View groupName_underline = rowView.findViewById(R.id.group_name_underline);
            View groups_underline = rowView.findViewById(R.id.groups_underline);
            MyHlScrollView horizontal_title = (MyHlScrollView) rowView.findViewById(R.id.horizontal_title);
            ListView title_list = (ListViewForScrollView) rowView.findViewById(R.id.title_list);

            MyHlScrollView horizontalScrollView1 = (MyHlScrollView) rowView.findViewById(R.id.horizontalScrollView1);
            ListView listViewContent = (ListViewForScrollView) rowView.findViewById(R.id.listViewContent);

            groupName.setVisibility(View.VISIBLE);
            groupName_underline.setVisibility(View.VISIBLE);
            groupName.setText(datas.get(i).getGname());

            horizontal_title.setScrollView(horizontalScrollView1);
            horizontalScrollView1.setScrollView(horizontal_title);
            if (matchType == 0 || matchType == 1 || matchType == 2) {
                title_list.setAdapter(new TierlIVPairPlayerAdapter(datas.get(i).getGdata(), false, false,
                        null, matchType, context));
                listViewContent.setAdapter(new PairApplyAdapter(datas.get(i).getGdata(), false, false,
                        null, matchType, context));
            } else {
                title_list.setAdapter(new TierlIVSinglePlayerAdapter(datas.get(i).getGdata(), false, false,
                        null, matchType, context));
                listViewContent.setAdapter(new SingleApplyAdapter(datas.get(i).getGdata(), false, false,
                        null, matchType, context));


            }
            target.addView(rowView);

        }
    }

}
