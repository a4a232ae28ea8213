/*
 * Lets the user pick a place on a Baidu map and hand it back to the calling screen. On creation it
 * starts continuous location updates. The first fix is converted, used to centre the map, and kept
 * as the reference point for distances. A keyword typed in the search bar drives paged place
 * searches over HTTP, and their JSON results fill one shared list shown in a refreshable list
 * view: pull-down restarts at page 0 and load-more fetches the next page. Tapping a result makes
 * it the single selection, shows its details and a marker, and the save button returns it with
 * RESULT_OK.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.BaiduPlaceAdapter2;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.LogUtils;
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
import com.zhouyou.http.exception.ApiException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图选择
 *
 */

public class MyMapActivity extends Activity {

  MapView mapView = null;
  private EditText etSearchBar;
  private LinearLayout searchResults;
  private LinearLayout detail;
  private TextView tvName;
  private TextView tvDistance;
  private TextView tvAddress;
  private ListView listResult;
  private SmartRefreshLayout refreshLayout;
  private Context context;
  private SharedPreferences preferences;

  private String title;

  private BaiduMap baiduMap;
  private LocationClient locationClient;
  /**
   * Converted position from the first location fix; it stays null until that fix arrives, and
   * while null the detail panel shows no distance.
   */
  private LatLng currentLatLng;
  /**
   * Set once the first fix has centred the map, so that later periodic fixes neither recentre the
   * map nor overwrite currentLatLng.
   */
  private boolean located = false;
  BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker);
  /**
   * Set only by the search bar's editor action; refresh and load-more reuse the last value.
   */
  private String keyword;

  private int pageNum=0;//当前页码数（从0起，同 page_num）
  private BaiduPlaceAPIBean selectedPlace;//选择的地点

  private BaiduPlaceAdapter2 placeAdapter;

  /**
   * The same list instance is handed to the adapter, so adding, clearing or flagging items here
   * followed by notifyDataSetChanged updates the list view.
   */
  private List<BaiduPlaceAPIBean> places;


  private Handler handler = new Handler(){
    public void handleMessage(Message msg) {
      switch (msg.what) {

      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.map);

    LogUtils.errorWithTag("TAG", "MyMapActivity===============");

    preferences = MyApplication.getInstance().preferences;

    context = this;


    // The optional title changes both the header text and which toast wording the save button uses
    // when nothing is selected.
    title = getIntent().getStringExtra("title");

    places = new ArrayList<>();

    initViews();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The location client is stopped before the map is destroyed, so no further location callback
    // runs against a destroyed map.
    locationClient.stop();
    //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    mapView.onDestroy();

  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();//在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();//在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
    MobclickAgent.onResume(this);
  }


  private void initViews() {

    TextView tvTitle = (TextView) findViewById(R.id.tv_title);
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    } else {
      tvTitle.setText("比赛地点");
    }

    TextView tvSave = (TextView) findViewById(R.id.tv_save);
    tvSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Saving requires a selection. The launching intent is reused as the result, carrying
        // name, address, lat, lng and city from the chosen place.
        if(selectedPlace !=null){
          Intent intent = getIntent();
          intent.putExtra("name",selectedPlace.getName());
          intent.putExtra("address",selectedPlace.getAddress());
          intent.putExtra("lat",selectedPlace.getLocation().getLat());
          intent.putExtra("lng",selectedPlace.getLocation().getLng());
          intent.putExtra("city",selectedPlace.getCity());

          setResult(Activity.RESULT_OK, intent);
          finish();
        }else {
          if(!TextUtils.isEmpty(title)){
            CommonUtils.showShortToast("请选择详细地址", context);
          }else {
            CommonUtils.showShortToast("请选择比赛地点", context);
          }
        }

      }
    });

    mapView = (MapView) findViewById(R.id.bmapView);
    baiduMap = mapView.getMap();
    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    // Location display must be enabled for setMyLocationData in the listener to draw the
    // current-position indicator.
    baiduMap.setMyLocationEnabled(true);

    LocationClientOption option = new LocationClientOption();

    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

    option.setCoorType("bd009ll");//设置返回的定位结果坐标系

    option.setOpenGps(true);//设置是否使用gps

    option.setServiceName("com.baidu.location.service_v2.9");

    option.setAddrType("all");//设置是否需要地址信息

    // Updates repeat every 3000 ms until onDestroy, but only the first one is acted on because of
    // the located flag.
    option.setScanSpan(3000);//设置发起连续定位请求的间隔，单位ms

    option.setIsNeedAddress(true);//设置是否需要地址信息

    option.setPriority(2);

    locationClient = new LocationClient(MyMapActivity.this,option);
    locationClient.registerLocationListener(new BDLocationListener() {
      @Override
      public void onReceiveLocation(BDLocation bdLocation) {

        if (bdLocation != null) {

          double lat = bdLocation.getLatitude();

          double lng = bdLocation.getLongitude();

          // The located check makes this block run once per activity instance; a null bdLocation
          // or a missing map just waits for the next update.
          if(baiduMap != null && !located){

            baiduMap.setMyLocationEnabled(true);

            // Longitude goes first here, matching convertCoordinate's parameter order; the
            // converted point is what the map shows and what distances are measured from.
            currentLatLng = convertCoordinate(lng,lat);

            double lat2 =  currentLatLng.latitude;

            double lng2 =  currentLatLng.longitude;

            MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(100)//设置方向
                .latitude(lat2)
                .longitude(lng2)
                .build();
            baiduMap.setMyLocationData(locData);

            LatLng latLng = new LatLng(lat2, lng2);
            MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(14)//缩放倍数
                .build();
            // Zoom 14 is used for the initial overview of the current position; selecting a result
            // later zooms to 16.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);

            located = true;
          }

        }

      }
    });

    // Starting here, after the listener is registered, ensures the first result has a listener to
    // reach.
    locationClient.start();

    etSearchBar = (EditText) findViewById(R.id.search_bar);
    searchResults = (LinearLayout) findViewById(R.id.search_results);
    detail = (LinearLayout) findViewById(R.id.detail);
    tvName = (TextView) findViewById(R.id.tv_name);
    tvDistance = (TextView) findViewById(R.id.tv_distance);
    tvAddress = (TextView) findViewById(R.id.tv_address);
    listResult = (ListView) findViewById(R.id.list_result);
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

    etSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The trimmed text is stored in keyword on every editor action, even one that does not
        // start a search.
        keyword = etSearchBar.getText().toString().trim();

        CommonUtils.hideKeyboard(MyMapActivity.this, etSearchBar);

        // An empty keyword shows a toast for any editor action. Only IME_ACTION_SEARCH starts a
        // new search from the first page.
        if (TextUtils.isEmpty(keyword)) {
          CommonUtils.showShortToast("请输入地址信息", MyMapActivity.this);
        } else {
          //清空view
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            detail.setVisibility(View.GONE);
            tvName.setText("");
            tvAddress.setText("");
            // A new search wipes the previous selection, marker and detail panel so that nothing
            // stale can be saved.
            baiduMap.clear();
            selectedPlace = null;

            pageNum=0;
            searchPlaces();
          }
        }


        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
      }
    });

    // Disabling content while refreshing or loading blocks list taps that would read places while
    // it is being replaced.
    refreshLayout.setDisableContentWhenRefresh(true);
    refreshLayout.setDisableContentWhenLoading(true);

    ClassicsFooter classicsFooter = new ClassicsFooter(context);
    classicsFooter.setPrimaryColor(0);
    ClassicsHeader classicsHeader = new ClassicsHeader(context);
    classicsHeader.setPrimaryColor(0);
    refreshLayout.setRefreshHeader(classicsHeader);
    refreshLayout.setRefreshFooter(classicsFooter);

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshHandle) {

        // This callback goes to the next page. The other one resets to the first page. Both reuse the last
        // keyword.
        refreshHandle.finishLoadMore();

        // If this page's request fails, onError steps pageNum back, so the next load-more asks for
        // the same page again.
        pageNum ++;

        searchPlaces();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshHandle) {
        // The indicator is closed at once; progress is shown by the loading dialog that
        // searchPlaces' callback opens.
        refreshHandle.finishRefresh();

        pageNum=0;
        searchPlaces();
      }
    });

    listResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes directly into places, which is valid because the adapter is built on
        // this same list.
        final BaiduPlaceAPIBean b = places.get(position);

        if (b != null && b.getLocation() !=null) {
          // Tapping the selected row again only clears its flag and selectedPlace; the detail
          // panel and marker stay as they were.
          if(b.isSelect){
            b.setSelect(false);
            placeAdapter.notifyDataSetChanged();
            selectedPlace=null;
          }else {
            //初始化为false
            for(int i=0;i<places.size();i++){
              // Clearing every other flag keeps at most one item with isSelect true, so the
              // adapter highlights a single row.
              if(places.get(i).isSelect){
                places.get(i).setSelect(false);
              }
            }
            selectedPlace = b;
            b.setSelect(true);
            detail.setVisibility(View.VISIBLE);
            tvName.setText(b.getName());

            // 计算坐标点之间的距离
            if (currentLatLng != null) {
            double distance = CommonUtils.calculateDistanceMeters(b.getLocation().getLat(),b.getLocation().getLng(),currentLatLng.latitude,currentLatLng.longitude);

            // Distances over 1000 m are shown in km and others in m, both rounded half-up to two
            // places. Example: 1234.567 m gives 1.23 km, 850.456 m gives 850.46 m, and exactly
            // 1000 gives 1000.0 m.
            if(distance>1000){
              BigDecimal bd = new BigDecimal(distance/1000);
              bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

              tvDistance.setText(bd.doubleValue()+" km");
            }else {
              BigDecimal bd2 = new BigDecimal(distance);
              bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);

              tvDistance.setText(bd2.doubleValue()+" m");
            }
            } else {
              tvDistance.setText("");
            }


            tvAddress.setText(b.getAddress());
            // Clearing the map first leaves only one marker, the one for the current selection.
            baiduMap.clear();

            LatLng point = new LatLng(b.getLocation().getLat(), b.getLocation().getLng());

            MarkerOptions options_park = new MarkerOptions().position(point)
                .icon(markerIcon).zIndex(2).draggable(false);

            baiduMap.addOverlay(options_park);

            MapStatus mapStatus= new MapStatus.Builder()
                .target(point)
                .zoom(16)
                .build();
            MapStatusUpdate msu= MapStatusUpdateFactory.newMapStatus(mapStatus);

            baiduMap.setMapStatus(msu);

            // Redraws the list so the row highlight follows the flags changed above.
            placeAdapter.notifyDataSetChanged();
          }
        }
      }
    });

  }

  /**
   * 定位后的经纬度需要转成百度坐标系显示到地图上
   */

  private LatLng convertCoordinate(double lon, double lat) {
    double x = lon, y = lat;
    // The point is handled in polar form. The radius and angle each get a small sine or cosine
    // term, and fixed offsets are then added. Example: (0, 0) gives z = 0 and theta = 0.000003, so
    // the result is lat 0.006, lng 0.0065.
    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
    double bd_lon = z * Math.cos(theta) + 0.0065;
    double bd_lat = z * Math.sin(theta) + 0.006;

    // Latitude comes first in the returned LatLng, unlike the parameter order.
    return new LatLng(bd_lat, bd_lon);
  }


  /**
   * 按关键字分页搜索地点，返回格式：
   * { "status":0, "results":[ { "name", "location":{ "lat", "lng" }, "address",
   * "province", "city", "area", "telephone", "uid", "detail" } ] }
   */
  private void searchPlaces() {


    // The stored city limits the search region; when no city is stored, the fixed default is used.
    String city = preferences.getString("city", "");

    if (TextUtils.isEmpty(city)) {
      city = "深圳";
    }

    String query = keyword;
    String region = city;
    // If encoding throws, query and region keep their unencoded values and the request still goes
    // out.
    try {
      if (query != null) {
        query = URLEncoder.encode(query, "UTF-8");
      }
      region = URLEncoder.encode(city, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // Each page holds 20 results and page_num is taken from pageNum, so load-more after page 0
    // asks for results 20 to 39.
    String url = ApiUrls.placeSearchUrl + "?query=" + query + "&region=" + region + "&city_limit=false&output=json&page_size=20&page_num="+pageNum+"&ak=YOUR_BAIDU_AK";

    com.zhouyou.http.EasyHttp.post(url)
        .execute(new ProgressDialogCallBack<String>(CommonUtils.createLoadingCallback(this,"加载中..."), true, true) {
          @Override
          public void onError(ApiException e) {
            super.onError(e);
            // Undoing the increment from onLoadMore keeps pageNum pointing at the last page that
            // loaded; page 0 is never decremented.
            if (pageNum > 0) pageNum--;

            CommonUtils.showToast(MyMapActivity.this, e.getMessage());
          }

          @Override
          public void onSuccess(String s) {

            if (!TextUtils.isEmpty(s)) {

              JSONObject obj = null;
              try {
                obj = new JSONObject(s);
              } catch (JSONException e) {
                e.printStackTrace();
              }

              if (obj != null) {

                // Status is compared as a string, so both a numeric 0 and a string "0" in the JSON
                // count as success.
                if (obj.optString("status").equals("0")) {
                  String results = obj.optString("results");

                  // The first page (0) replaces the list and builds a new adapter. Later pages append to the
                  // same list and only notify the existing adapter.
                  if(pageNum == 0){
                    // Page 0 replaces the previous results, so this runs for both a new search and
                    // a pull-down refresh.
                    places.clear();

                    Gson gson = new Gson();
                    List<BaiduPlaceAPIBean> list = gson.fromJson(results, new TypeToken<List<BaiduPlaceAPIBean>>() {
                    }.getType());

                    places.addAll(list);

                    if (places != null && places.size()>0) {
                      // 如果Location为空 ， 则表示当前页码无数据
                      if(places.get(0).getLocation() == null){
                        // A response whose first item has no location is treated as an empty page:
                        // the list is emptied and hidden, and no adapter is created.
                        places.clear();
                        searchResults.setVisibility(View.GONE);
                        CommonUtils.showToast(MyMapActivity.this, "没有搜索到哦");
                      }else {
                        searchResults.setVisibility(View.VISIBLE);
                        placeAdapter = new BaiduPlaceAdapter2(places, MyMapActivity.this);
                        listResult.setAdapter(placeAdapter);
                      }
                    } else {
                      searchResults.setVisibility(View.GONE);
                      CommonUtils.showToast(MyMapActivity.this, "没有搜索到哦");
                    }

                  }else {
                    Gson gson = new Gson();
                    List<BaiduPlaceAPIBean> list = gson.fromJson(results, new TypeToken<List<BaiduPlaceAPIBean>>() {
                    }.getType());

                    // Appends to the list the existing adapter already wraps; this relies on page
                    // 0 having built placeAdapter earlier.
                    places.addAll(list);
                    placeAdapter.notifyDataSetChanged();
                  }



                }else {
                  // A non-zero status empties and hides the results, and the adapter, if one
                  // exists, is told so that the list view cannot index into the cleared list.
                  searchResults.setVisibility(View.GONE);
                  CommonUtils.showToast(MyMapActivity.this, "没有搜索到哦");
                  places.clear();
                  if (placeAdapter != null) {
                    placeAdapter.notifyDataSetChanged();
                  }
                }
              }else {
                // Reached when the body was not valid JSON; an empty body shows nothing at all.
                CommonUtils.showToast(MyMapActivity.this, "请求失败");
              }
            }

          }
        });

  }

  /**
   * Click handler referenced from the layout; it closes the screen without setting a result.
   */
  public void back(View view) {
    finish();
  }
}
