/*
 * Lets the user pick a draw size for one match and then opens the draw page. After the host
 * activity is created, the fragment posts mdId to mToSetMatchesSign.do and stores the parsed
 * result in signInfo. showSignInfo then either computes the option itself for type "0" or shows
 * the server's fixed sign for type "1" or "2". The row tab offers the smallest power of two that
 * holds the registered count, and the group tab offers a group count; both write the shared sign
 * and type fields, while the two promo buttons set persons. The confirm button reads those fields,
 * opens GameDetailWebView and finishes the host activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RowToSignBean;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RowToSignFragment extends Fragment {

    private Context context;

    private View rootView;

    /**
     * mdId and title come from newInstance and survive recreation through onSaveInstanceState and
     * onCreate.
     */
    private String mdId;
    private String title = "";
    /**
     * type "1" marks the row option and "2" the group option. sign holds the single offered value
     * as a string. Both fields, together with persons, are the extras handed to the draw page.
     */
    private String type;
    private String sign;
    /**
     * persons starts at "1" and is replaced either by the promo buttons or by signInfo's promo
     * value.
     */
    private String persons = "1";

    private TextView countText;
    private TextView rowTab;
    private TextView groupTab;
    private TextView hintText;
    private LinearLayout optionContainer;
    private TextView confirmButton;
    private LinearLayout promoLayout;
    private TextView promoOneButton;
    private TextView promoTwoButton;

    /**
     * initViews is called from onCreateView, before onActivityCreated starts the request, so the
     * listeners and showSignInfo find these views bound.
     */
    private void initViews() {
        countText = (TextView) rootView.findViewById(R.id.count_text);
        rowTab = (TextView) rootView.findViewById(R.id.row_tab);
        groupTab = (TextView) rootView.findViewById(R.id.group_tab);
        hintText = (TextView) rootView.findViewById(R.id.hint_text);
        optionContainer = (LinearLayout) rootView.findViewById(R.id.option_container);
        confirmButton = (TextView) rootView.findViewById(R.id.confirm_button);
        promoLayout = (LinearLayout) rootView.findViewById(R.id.promo_layout);
        promoOneButton = (TextView) rootView.findViewById(R.id.promo_one_button);
        promoTwoButton = (TextView) rootView.findViewById(R.id.promo_two_button);

        rowTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRowSigns();
            }
        });
        groupTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group tab clears the shown option, swaps which tab is enabled and shows the
                // promo buttons before it checks signInfo. If it is tapped before the response
                // arrives, it only resets the view, and sign and type keep their earlier values.
                promoLayout.setVisibility(View.VISIBLE);

                optionContainer.removeAllViews();
                groupTab.setEnabled(false);
                rowTab.setEnabled(true);
                rowTab.setBackgroundResource(R.drawable.bp_right_selected);
                groupTab.setBackgroundResource(R.drawable.bp_right_unselected);
                hintText.setText("设置小组数");
                if (signInfo == null) {
                    return;
                }

                // Doubles the group count from 1 up to 128 and offers the first one that gives 3
                // or 4 entries per group. For example, 13 registrations give ceil(13/1)=13,
                // ceil(13/2)=7 and then ceil(13/4)=4, so the option is 4. regNum must parse as a
                // number, because Double.parseDouble throws otherwise.
                Double count = Double.parseDouble(signInfo.getRegNum());
                for (int i = 0; i < 8; i++) {
                    int g = (int) Math.ceil(count / (Math.pow(2, i)));
                    if (g == 3 || g == 4) {
                        TextView textView = new TextView(context);
                        textView.setBackgroundResource(R.drawable.bp_right_unselected);
                        textView.setTextSize(14.0f);
                        textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                        textView.setPadding(CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f), CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f));
                        textView.setText("" + ((int) Math.pow(2, i)));
                        optionContainer.addView(textView);
                        sign = "" + ((int) Math.pow(2, i));
                        RowToSignFragment.this.type = "2";
                        break;
                    }
                }
                // When no group count up to 128 gives groups of 3 or 4, a single "0" option is
                // shown and sign becomes "0". For example, 2 registrations give per-group sizes 2,
                // 1, 1 and so on.
                if (optionContainer.getChildCount() == 0) {
                    TextView textView = new TextView(context);
                    textView.setBackgroundResource(R.drawable.bp_right_unselected);
                    textView.setTextSize(14.0f);
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                    textView.setPadding(CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f), CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f));
                    textView.setText("0");
                    sign = "0";
                    RowToSignFragment.this.type = "2";
                    optionContainer.addView(textView);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras depend on type: only type "2" adds persons. With no type chosen yet
                // nothing opens.
                if (type == null) {
                    return;
                }
                Intent intent = new Intent(context, GameDetailWebView.class);
                if ("1".equals(type)) {
                    intent.putExtra("title", "淘汰赛排签");
                    intent.putExtra("mdId", mdId);
                    intent.putExtra("sign", sign);
                    intent.putExtra("type", type);
                } else if ("2".equals(type)) {
                    intent.putExtra("title", "小组赛排签");
                    intent.putExtra("mdId", mdId);
                    intent.putExtra("sign", sign);
                    intent.putExtra("persons", persons);
                    intent.putExtra("type", type);
                }
                startActivity(intent);

                // Finishing the host activity removes this screen from the back stack, so backing
                // out of the draw page does not return here.
                getActivity().finish();
            }
        });

        promoOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each promo button stores its own count in persons and swaps the two backgrounds.
                // The pressed button takes bp_right_unselected, the same drawable this class puts
                // on the active tab and on each offered option.
                persons = "1";
                promoOneButton.setBackgroundResource(R.drawable.bp_right_unselected);
                promoTwoButton.setBackgroundResource(R.drawable.bp_right_selected);
            }
        });
        promoTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                persons = "2";
                promoOneButton.setBackgroundResource(R.drawable.bp_right_selected);
                promoTwoButton.setBackgroundResource(R.drawable.bp_right_unselected);
            }
        });
    }

    /**
     * Used by the row tab and by a type "0" response. It hides the promo buttons and disables the
     * row tab so repeated taps do nothing. It then offers the smallest power of two from 4 to 256
     * that is at least the registered count, so 13 gives 16 and 4 gives 4.
     */
    private void showRowSigns() {
        promoLayout.setVisibility(View.GONE);
        rowTab.setBackgroundResource(R.drawable.bp_right_unselected);
        groupTab.setBackgroundResource(R.drawable.bp_right_selected);
        hintText.setText("设置签位数");
        optionContainer.removeAllViews();
        rowTab.setEnabled(false);
        groupTab.setEnabled(true);

        if (signInfo != null) {
            Double count = Double.parseDouble(signInfo.getRegNum());
            for (int i = 2; i < 9; i++) {
                // With more than 256 registrations no option is added, and sign and type keep
                // whatever values they held before.
                if (count <= Math.pow(2, i)) {
                    TextView textView = new TextView(context);
                    textView.setBackgroundResource(R.drawable.bp_right_unselected);
                    textView.setTextSize(14.0f);
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                    textView.setPadding(CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f), CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f));
                    textView.setText("" + ((int) Math.pow(2, i)));
                    optionContainer.addView(textView);
                    sign = "" + ((int) Math.pow(2, i));
                    this.type = "1";
                    break;
                }
            }
        }
    }

    /**
     * title and mdId are set on the fields directly. Both are restored after recreation.
     */
    public static RowToSignFragment newInstance(String title, String mdId) {
        RowToSignFragment fragment = new RowToSignFragment();
        fragment.title = title;
        fragment.mdId = mdId;
        return fragment;
    }

    /**
     * signInfo is null until the sign-info request succeeds. Both tab paths check it before
     * reading regNum.
     */
    private RowToSignBean signInfo;

    /**
     * mdId is sent as it is. Error callbacks and non-"0" statuses show a toast and leave signInfo
     * unchanged, and a body that isn't JSON shows the generic failure toast.
     */
    private void requestSignInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mdId", mdId);
        PostRequest request = EasyHttp.post("mToSetMatchesSign.do");
        request.params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                CommonUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        if (status.equals("0")) {
                            String data = jsonObject.optString("data");
                            signInfo = new Gson().fromJson(data, RowToSignBean.class);
                            // isAdded skips the view updates when the response arrives after the
                            // fragment has been detached. signInfo is stored either way.
                            if (isAdded()) {
                                showSignInfo();
                            }
                        } else {
                            String msg = jsonObject.optString("msg");
                            CommonUtils.showToast(context, msg);
                        }
                    } else {
                        CommonUtils.showToast(context, "请求失败");
                    }
                }
            }
        });
    }

    private void showSignInfo() {
        // Shows the registered count over the total as regNum/sumNum, so 13 of 16 displays as
        // "13/16".
        countText.setText(signInfo.getRegNum() + "/" + signInfo.getSumNum());
        String type = signInfo.getType();
        // The server's type decides the layout. For "0" both tabs stay visible and the screen
        // starts on the row view. For "1" and "2" only one disabled tab is shown, with the
        // server's sign as the only option.
        if ("0".equals(type)) {
            showRowSigns();
        } else if ("1".equals(type)) {
            // 排签
            promoLayout.setVisibility(View.GONE);
            rowTab.setVisibility(View.VISIBLE);
            groupTab.setVisibility(View.GONE);

            rowTab.setEnabled(false);
            rowTab.setBackgroundResource(R.drawable.bp_right_unselected);

            optionContainer.removeAllViews();
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.bp_right_unselected);
            textView.setTextSize(14.0f);
            textView.setTextColor(getResources().getColor(R.color.color_ffffff));
            textView.setPadding(CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f), CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f));
            textView.setText(signInfo.getSign());
            optionContainer.addView(textView);
            hintText.setText("设置签位数");
            sign = signInfo.getSign();
            // this.type takes the server's type here, so confirm sends "1", the same value the row
            // tab sets.
            this.type = signInfo.getType();
        } else if ("2".equals(type)) {
            // 小组
            promoLayout.setVisibility(View.VISIBLE);
            rowTab.setVisibility(View.GONE);
            groupTab.setVisibility(View.VISIBLE);

            groupTab.setEnabled(false);
            groupTab.setBackgroundResource(R.drawable.bp_right_unselected);

            optionContainer.removeAllViews();
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.bp_right_unselected);
            textView.setTextSize(14.0f);
            textView.setTextColor(getResources().getColor(R.color.color_ffffff));
            textView.setPadding(CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f), CommonUtils.dpToPx(context, 32f), CommonUtils.dpToPx(context, 8f));
            textView.setText(signInfo.getSign());
            optionContainer.addView(textView);
            hintText.setText("设置小组数");
            sign = signInfo.getSign();
            this.type = signInfo.getType();

            String promo = signInfo.getPromo();
            // persons is copied from the server's promo value, and only the matching promo button
            // is shown. A promo other than "1" or "2" leaves both buttons' visibility as it was.
            persons = promo;
            if ("1".equals(promo)) {
                promoOneButton.setVisibility(View.VISIBLE);
                promoTwoButton.setVisibility(View.GONE);
                promoOneButton.setBackgroundResource(R.drawable.bp_right_unselected);
            } else if ("2".equals(promo)) {
                promoOneButton.setVisibility(View.GONE);
                promoTwoButton.setVisibility(View.VISIBLE);
                promoTwoButton.setBackgroundResource(R.drawable.bp_right_unselected);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The request starts here, after onCreateView has bound the views it updates. It runs
        // again whenever the activity is recreated.
        super.onActivityCreated(savedInstanceState);
        // 请求网络数据
        requestSignInfo();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        SharedPreferences prefs = MyApplication.getInstance().preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores title and mdId under the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("TestFragment:Content")) {
                this.title = savedInstanceState.getString("TestFragment:Content");
            }
            if (savedInstanceState.containsKey("RowToSignFragment:MdId")) {
                this.mdId = savedInstanceState.getString("RowToSignFragment:MdId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_row_to_sign, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads; title is stored under
        // "TestFragment:Content".
        outState.putString("TestFragment:Content", title);
        outState.putString("RowToSignFragment:MdId", mdId);
    }
}
