/*
 * Lets the user pick one registration from a candidate list passed in the intent and swap it with
 * the registration named by the a_id extra. onCreate reads normalsList, match_type and a_id, and
 * initViews then chooses one of two adapters by match type and wires single selection on the list
 * and on the confirm button. Confirming with a selection calls submitSwap, which posts to
 * swapPlayer.do. On status "0" it sets TierlIVRegistrationActivity.needReload and finishes, so the
 * registration screen reloads in its onResume.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.TierlIVApplyAdapter;
import com.misatia.uomanage.adapter.TierlIVApplyRankAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.TierlIVApplyItemBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TierlIVReplaceActivity extends Activity {

    private Context context;
    /**
     * The candidate currently marked selected, or null; the confirm button submits only when this
     * is non-null.
     */
    private TierlIVApplyItemBean selectedItem;
    /**
     * Shared with whichever adapter is set, so the select flags changed in the click listener show
     * up after notifyDataSetChanged.
     */
    private List<TierlIVApplyItemBean> candidates;
    private int matchType;
    private String targetId;

    private ListView listView;
    private TextView confirmButton;
    /**
     * Only one of the two adapters is created and the other stays null, so the click listener
     * notifies whichever one is non-null.
     */
    private TierlIVApplyAdapter altListAdapter;
    private TierlIVApplyRankAdapter listAdapter;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tierl_iv_replace);
        context = this;

        SharedPreferences preferences = MyApplication.getInstance().preferences;

        MyApplication.getInstance().addActivity(this);

        // Unchecked cast of the serializable extra; initViews and the click listener use it
        // without a null check.
        candidates = (List<TierlIVApplyItemBean>) getIntent().getSerializableExtra("normalsList");
        // The default is the field's own initial value 0, so a missing extra selects
        // TierlIVApplyRankAdapter in initViews.
        matchType = getIntent().getIntExtra("match_type", matchType);
        targetId = getIntent().getStringExtra("a_id");

        initViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    }


    private void initViews() {
        TextView title = (TextView) findViewById(R.id.top_view_text);
        title.setText("选择替换");

        LinearLayout networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        listView = (ListView) findViewById(R.id.listView);
        confirmButton = (TextView) findViewById(R.id.apply_text);

        if (matchType == 0 || matchType == 1 || matchType == 2) {
            listAdapter = new TierlIVApplyRankAdapter(candidates, context);
            listView.setAdapter(listAdapter);
        } else {
            altListAdapter = new TierlIVApplyAdapter(candidates, context);
            listView.setAdapter(altListAdapter);

        }

        // Keeps at most one item selected. Example: with item 2 selected, tapping item 4 clears
        // every flag, selects 4 and colours the button with R.color.apply; tapping 4 again clears
        // it, sets selectedItem to null and restores app_bar_bg.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (candidates.get(i).isSelect()) {
                    candidates.get(i).setSelect(false);
                    selectedItem = null;
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.app_bar_bg));
                } else {
                    for (int k = 0; k < candidates.size(); k++) {
                        candidates.get(k).setSelect(false);
                    }
                    candidates.get(i).setSelect(true);
                    selectedItem = candidates.get(i);
                    confirmButton.setBackgroundColor(getResources().getColor(R.color.apply));
                }
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                if (altListAdapter != null) {
                    altListAdapter.notifyDataSetChanged();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItem != null) {
                    submitSwap();
                } else {
                    CommonUtils.showShortToast("请选择要替换的比赛选手", context);
                }
            }
        });
    }

    /**
     * id1 is the chosen candidate's a_id and id2 is the registration passed in as a_id; match_id
     * is taken from the candidate, not from an intent extra.
     */
    private void submitSwap() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id1", selectedItem.getA_id());
        param.put("id2", targetId);
        param.put("match_id", selectedItem.getMatch_id());

        PostRequest request = EasyHttp.post("catf/server/swapPlayer.do");
        request.params(param);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {

                CommonUtils.showToast(context, e.getMessage());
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
                    if (jsonObject1 != null) {
                        if (jsonObject1.optString("status").equals("0")) {
                            CommonUtils.showToast(context, jsonObject1.optString("msg"));
                            // Set before finish so that the registration screen reloads when it
                            // resumes.
                            TierlIVRegistrationActivity.needReload = true;
                            TierlIVReplaceActivity.this.finish();
                        } else {
                            // On any other status the screen stays open and the selection is kept,
                            // so the user can confirm again.
                            CommonUtils.showToast(context, jsonObject1.optString("msg"));
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }
}
