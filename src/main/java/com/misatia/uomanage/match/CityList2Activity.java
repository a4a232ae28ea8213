/*
 * Builds the city list from the bundled address data, shows the current located city above it, and
 * returns the tapped city as the activity result while also storing it in shared preferences. The
 * static isActive flag and cityHandler let other screens ask a live instance to re-read the
 * located city. Both are set while the screen exists and cleared in onDestroy.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.StringArrayAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.AddressDtailsEntity;
import com.misatia.uomanage.bean.AddressModel;
import com.misatia.uomanage.bean.CityEntity;
import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.util.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择列表：顶部为当前定位城市，下面为 address.txt 中的全部城市。
 * 选中后以 RESULT_OK 返回 extra "selectCity"（ReleaseEventsActivity 请求码 5），并记为 selectcity。
 * MainActivity / ApplyInActivity 定位成功后，若本页面处于活动状态，向 cityHandler 发送消息 1 刷新定位城市。
 */
public class CityList2Activity extends Activity {

	/**
	 * 页面是否处于活动状态，onCreate 置 true，onDestroy 置 false。
	 */
	public static boolean isActive = false;
	/**
	 * 定位刷新的 handler，消息 1 重新读取定位城市；页面销毁后为 null。
	 */
	public static Handler cityHandler = null;

	private Context context;
	private SharedPreferences prefs;
	private TextView positionCityText;
	private ListView cityListView;
	/**
	 * Filled in province order by loadCities. Its indexes match the adapter positions, and the
	 * item click relies on that.
	 */
	private List<String> cityNames;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		context = this;
		prefs = MyApplication.getInstance().preferences;
		cityNames = new ArrayList<>();
		initViews();
		loadCities();
		showPositionCity();
		// Set only after initViews has created cityHandler and the views, so the handler exists
		// whenever isActive is true.
		isActive = true;
	}

	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_title)).setText("选择城市");

		positionCityText = findViewById(R.id.btn_positioncity);
		positionCityText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String city = prefs.getString("city", "");
				// 还没有定位到城市时不可选
				if (TextUtils.isEmpty(city) || city.equals("null")) {
					CommonUtils.showToast(context, "正在定位...");
					return;
				}
				// Uses the same suffix stripping as the label, so the returned name matches what
				// the user saw.
				selectCity(CommonUtils.stripCitySuffix(city));
			}
		});

		cityListView = findViewById(R.id.city_list);
		cityListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCity(cityNames.get(position));
			}
		});

		// Created during onCreate on the main thread, so its messages run there and can update
		// positionCityText directly. Any what value other than 1 is ignored.
		cityHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {
					showPositionCity();
				}
			}
		};
	}

	/**
	 * 当前定位城市，来自 MainActivity / ApplyInActivity 保存的 "city"。
	 */
	private void showPositionCity() {
		String city = prefs.getString("city", "");
		if (TextUtils.isEmpty(city) || city.equals("null")) {
			positionCityText.setText("正在定位...");
		} else {
			positionCityText.setText(CommonUtils.stripCitySuffix(city));
		}
	}

	/**
	 * 城市列表来自 assets 下的 address.txt（与地址选择器同一份数据），按省份顺序排列。
	 */
	private void loadCities() {
		String address = CommonUtils.readAssetFile(this, "address.txt");
		AddressModel model = new Gson().fromJson(address, AddressModel.class);
		if (model != null) {
			AddressDtailsEntity result = model.getResult();
			if (result != null && result.ProvinceItems != null && result.ProvinceItems.Province != null) {
				for (ProvinceEntity province : result.ProvinceItems.Province) {
					// Provinces without a city list are skipped. If the file parses to nothing,
					// the list stays empty but an adapter is still set.
					if (province.City == null) continue;
					for (CityEntity city : province.City) {
						cityNames.add(city.Name);
					}
				}
			}
		}
		cityListView.setAdapter(new StringArrayAdapter(cityNames.toArray(new String[0]), context, 0));
	}

	private void selectCity(String city) {
		// commit writes synchronously, so selectcity is stored before the result is delivered.
		prefs.edit().putString("selectcity", city).commit();
		Intent intent = new Intent();
		intent.putExtra("selectCity", city);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		// Pending messages are dropped and the static reference is cleared, so a later sender
		// finds null instead of a handler tied to this destroyed activity.
		if (cityHandler != null) {
			cityHandler.removeCallbacksAndMessages(null);
			cityHandler = null;
		}
	}
}
