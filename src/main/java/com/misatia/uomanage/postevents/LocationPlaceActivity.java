/*
 * Lets the user pick a place for an event, either from a nearby keyword search or by typing one,
 * and hands it back to the caller as the activity result. searchPlaces builds a GET query from the
 * keyword, the zero-based page and the stored latitude and longitude, and its callback replaces
 * the list on page 0 or appends on later pages. The search action, pull-to-refresh and load-more
 * only set keyword and page before calling searchPlaces. Picking a row, the clear option or the
 * confirm button each put "address" into the launching intent, set result -1 and finish.
 */
package com.misatia.uomanage.postevents;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.BaiduPlaceAdapter;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.BaiduPlaceAPIBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.callback.ProgressDialogCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动发布添加地址
 */
public class LocationPlaceActivity extends Activity {

    private LinearLayout searchLayout, emptyLayout;
    private RelativeLayout clearLayout;
    private EditText searchInput, customInput;
    private ImageView locationIcon;
    private TextView emptyText;
    private SmartRefreshLayout refreshLayout;
    private ListView resultList;
    /**
     * Results shown by placeAdapter; cleared on page 0 and appended to on later pages.
     */
    private ArrayList<BaiduPlaceAPIBean> places;
    private BaiduPlaceAdapter placeAdapter;
    private SharedPreferences prefs;
    /**
     * Zero-based page sent as page_num, with 20 results per page.
     */
    private int page = 0;
    /**
     * Search keyword; a null or empty value falls back to the default keyword inside searchPlaces.
     */
    private String keyword;
    /**
     * Address passed in by the caller under "address"; may be null.
     */
    private String initialAddress;
    private Button confirmButton;

    public void back(View revealButtonOne) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_place);
        // Default keyword, used for the first search and whenever the typed keyword is empty.
        keyword = "体育";
        prefs = MyApplication.getInstance().preferences;
        places = new ArrayList<>();
        Intent intent = getIntent();
        initialAddress = intent.getStringExtra("address");

        // Registers this activity with the application object.
        MyApplication.getInstance().addActivity(this);

        initViews();
        initListeners();
        // Without network no search runs and only a toast is shown; refresh and load-more can
        // still call searchPlaces later.
        if (CommonUtils.isNetworkAvailable(LocationPlaceActivity.this)) {
            searchPlaces();
        } else {
            Toast.makeText(LocationPlaceActivity.this, "请检查网络连接", Toast.LENGTH_LONG).show();
        }

    }

    private void initViews() {
        TextView headTitle = findViewById(R.id.tv_headTitle);
        headTitle.setText("所在位置");
        searchLayout = findViewById(R.id.layout_search);
        searchInput = findViewById(R.id.et_input);
        resultList = findViewById(R.id.lv_search_result);
        refreshLayout = findViewById(R.id.smartLayout_place);
        clearLayout = findViewById(R.id.layout_clear);
        locationIcon = findViewById(R.id.iv_location_icon);
        // The location icon is hidden when the caller supplied a non-empty address and shown
        // otherwise.
        if (initialAddress != null && !initialAddress.equals("")) {
            locationIcon.setVisibility(View.INVISIBLE);
        } else {
            locationIcon.setVisibility(View.VISIBLE);
        }
        emptyLayout = findViewById(R.id.layout_no_result);   //无相关地点
        customInput = findViewById(R.id.et_custom_input);
        confirmButton = findViewById(R.id.btn_confirm);
        emptyText = findViewById(R.id.tv_empty_text);
    }

    private void initListeners() {
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search bar focuses the input and opens the soft keyboard.
                searchInput.requestFocus();
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) searchInput.getContext()
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchInput, 0);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action starts a new search from page 0 and consumes
                // the event; other actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchInput.getText().toString().trim();
                    page = 0;
                    searchPlaces();
                    flag = true;
                }
                return flag;
            }
        });
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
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
                // The footer is closed at once; page is advanced first so searchPlaces fetches the
                // next page, e.g. page_num 1 after 0.
                refreshHandle.finishLoadMore();
                page += 1;
                searchPlaces();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                // Refresh restarts at page 0, which makes the reply replace the list.
                refreshHandle.finishRefresh();
                page = 0;
                searchPlaces();
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reuses the launching intent as the result data, adding the chosen place's name
                // as "address" and its address as "detailAddress"; -1 equals Activity.RESULT_OK.
                Intent intent = getIntent();
                intent.putExtra("address", placeAdapter.getItem(i).getName());
                intent.putExtra("detailAddress", placeAdapter.getItem(i).getAddress());
                setResult(-1, intent);
                finish();
            }
        });
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns an empty "address" so the caller can clear its place; "detailAddress" is
                // not set here.
                Intent intent = getIntent();
                intent.putExtra("address", "");
                setResult(-1, intent);
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the typed text trimmed, which may be empty.
                String customAddress = customInput.getText().toString().trim();
                Intent intent = getIntent();
                intent.putExtra("address", customAddress);
                setResult(-1, intent);
                finish();
            }
        });

    }

    private void searchPlaces() {
        // An empty search falls back to the default keyword, so the query never carries an empty
        // keyword.
        if (keyword == null || "".equals(keyword)) {
            keyword = "体育";
        }
        String query;
        try {
            // Percent-encodes the keyword for the query string; UTF-8 is a charset every Java
            // platform must support, so the raw-keyword fallback is not expected to run.
            query = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = keyword;
        }
        // Searches around the stored "lat" and "lon" preferences, with fixed defaults when they
        // are missing, within radius 2000 and 20 results per page; the callback shows a loading
        // dialog while the request runs.
        com.zhouyou.http.EasyHttp
                .get(ApiUrls.placeSearchUrl + "?query="
                        + query + "&page_size=20&page_num=" + page + "&scope=1&location=" +
                        prefs.getString("lat", "22.553208") + "," + prefs.getString("lon", "114.019539")
                        + "&radius=2000&output=json&ak=YOUR_BAIDU_MAP_AK")
                .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(LocationPlaceActivity.this,
                        "加载中..."), true, true) {
                    @Override
                    public void onError(com.zhouyou.http.exception.ApiException e) {
                        super.onError(e);
                        // Rolls back a failed load-more so the next one retries the same page;
                        // page 0 stays at 0.
                        if (page > 0) page -= 1;
                        CommonUtils.showToast(LocationPlaceActivity.this, e.getMessage());

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (json != null) {
                                if (json.optString("status").equals("0")) {
                                    String dataList = json.optString("results");
                                    // Page 0 replaces the results; when it holds none, the list
                                    // and the clear option are hidden in favor of the empty
                                    // layout.
                                    if (page == 0) {
                                        places.clear();
                                        CommonUtils.logDebug("dataList=========" + dataList);
                                        List<BaiduPlaceAPIBean> dataBeanList = new Gson().fromJson(dataList, new TypeToken<List<BaiduPlaceAPIBean>>() {
                                        }.getType());
                                        places.addAll(dataBeanList);
                                        if (places == null || places.size() <= 0) {
                                            // An empty result for the default keyword is reported
                                            // as a network or location-permission problem; for a
                                            // typed keyword it is reported as nothing found.
                                            if (keyword != null && keyword.equals("体育")) {
                                                emptyText.setText("定位失败，请检查网络连接  或  查看是否开启app定位权限");
                                            } else {
                                                emptyText.setText("没有搜索到哦");
                                            }
                                            emptyLayout.setVisibility(View.VISIBLE);
                                            clearLayout.setVisibility(View.GONE);
                                            refreshLayout.setVisibility(View.GONE);
                                        } else {
                                            emptyLayout.setVisibility(View.GONE);
                                            clearLayout.setVisibility(View.VISIBLE);
                                            refreshLayout.setVisibility(View.VISIBLE);
                                            // A new adapter is built over places together with
                                            // initialAddress.
                                            placeAdapter = new BaiduPlaceAdapter(places, LocationPlaceActivity.this, initialAddress);
                                            resultList.setAdapter(placeAdapter);
                                        }

                                    } else {
                                        // Later pages append; the adapter is created here if page
                                        // 0 never produced one, e.g. when page 0 was empty.
                                        List<BaiduPlaceAPIBean> dataBeanList = new Gson().fromJson(dataList, new TypeToken<List<BaiduPlaceAPIBean>>() {
                                        }.getType());
                                        places.addAll(dataBeanList);
                                        if (placeAdapter == null) {
                                            placeAdapter = new BaiduPlaceAdapter(places, LocationPlaceActivity.this, initialAddress);
                                            resultList.setAdapter(placeAdapter);
                                        } else {
                                            placeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // Any status other than "0" shows the service's "message" and
                                    // the empty layout.
                                    CommonUtils.showToast(LocationPlaceActivity.this, json.optString("message"));
                                    emptyText.setText("没有搜索到哦");
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    clearLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                // Closes any header or footer left open once a JSON reply is
                                // handled; an empty body skips this.
                                refreshLayout.closeHeaderOrFooter();
                            } else {
                                CommonUtils.showToast(LocationPlaceActivity.this, "请求失败");
                                refreshLayout.closeHeaderOrFooter();
                            }
                        }
                    }
                });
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


}
