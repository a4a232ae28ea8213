/*
 * Shows the people registered for one match detail and lets the user withdraw one of them with a
 * refund. Loading the list posts the match and detail ids, parses the JSON reply, and either fills
 * the ListView with a new adapter or swaps in the empty layout. Tapping a row toggles it and
 * records the order id of its first group entry in selectedOrderId. The bottom button needs that
 * id, asks for confirmation, posts the refund and, on success, clears the selection and reloads
 * the list. onCreateView must bind the views before onActivityCreated starts the first load.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.NameListAdapter;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.NameListBean;
import com.misatia.uomanage.dialog.ConfirmDialog;
import com.misatia.uomanage.util.CommonUtils;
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

public class NameListFragment extends Fragment {

	private String content = "";
	private View rootView;
	private ListView listView;
	private View emptyView;
	private Context activity;

	private NameListAdapter adapter;
	private List<NameListBean> nameList;
	private ConfirmDialog refundDialog;

	// match detail id
	private String detailId;
	private String matchId;
	/**
	 * An empty string means no member is selected, so the equals and isEmpty checks never see
	 * null.
	 */
	private String selectedOrderId = "";

	/**
	 * 显示退款确认的DIALOG
	 */
	private void showRefundDialog() {
		// A new dialog is built on every call, so the listeners always capture the current dialog
		// instance.
		refundDialog = new ConfirmDialog(activity);
		refundDialog.setTitleText("是否确认退款？");
		refundDialog.setLeftText("是");
		refundDialog.setRightText("否");
		refundDialog.setOnLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The refund request is asynchronous, so the dialog closes right away and the
				// result is reported later by toast.
				requestRefund();
				refundDialog.dismiss();
			}
		});
		refundDialog.setOnRightClickListeners(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refundDialog.dismiss();
			}
		});
		refundDialog.show();
	}

	private void loadNameList() {
		// The list is emptied before the request, so row clicks during loading fail the size check
		// in the click listener and do nothing.
		nameList = new ArrayList<>();

		HashMap<String, String> params = new HashMap<>();
		params.put("matchId", matchId);
		params.put("mDetilId", detailId);
		PostRequest request = EasyHttp.post("matchesRegisterList.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {

					@Override
					public void onError(com.zhouyou.http.exception.ApiException e) {
						CommonUtils.showToast(activity, e.getMessage());
					}

					@Override
					public void onSuccess(String t) {
						if (TextUtils.isEmpty(t)) {
							return;
						}
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(t);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						if (jsonObject == null) {
							CommonUtils.showToast(activity,"请求失败");
							return;
						}
						// Only status "0" counts as success; any other value, or a missing one
						// (optString returns ""), shows the server's msg instead.
						String status = jsonObject.optString("status");
						if (!status.equals("0")) {
							CommonUtils.showToast(activity, jsonObject.optString("msg"));
							return;
						}
						String data = jsonObject.optString("data");
						nameList = new Gson().fromJson(data, new TypeToken<List<NameListBean>>() {
						}.getType());
						// A non-empty list gets a fresh adapter, which replaces the old one and
						// drops any highlighted row.
						if (nameList.size() > 0) {
							adapter = new NameListAdapter(activity, nameList);
							listView.setAdapter(adapter);
						} else {
							emptyView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}
				});
	}

	private void initViews() {
		listView = rootView.findViewById(R.id.lv_common);
		emptyView = rootView.findViewById(R.id.ll_emptyLayout);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Guards against clicks before the list has loaded or while it is empty.
				if (nameList != null && nameList.size() > 0) {
					adapter.toggleSelected(position);
					// Only the first group entry's order id is used, so a row whose group list is
					// empty cannot be selected this way.
					String orderId = nameList.get(position).getGroupList().get(0).getOrderId();
					// Tapping the same row twice deselects it. For example, tapping a row with
					// order id "A" sets "A", and tapping it again sets "". Tapping a row with "B"
					// while "A" is selected switches the selection to "B".
					if (selectedOrderId.equals(orderId)) {
						selectedOrderId = "";
					} else {
						selectedOrderId = orderId;
					}
				}
			}
		});
		Button bottomButton = rootView.findViewById(R.id.btn_bottom);
		bottomButton.setText("退赛退款");
		bottomButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The confirmation dialog opens only when a row is selected; otherwise a toast
				// asks the user to pick a member.
				if (!TextUtils.isEmpty(selectedOrderId)) {
					showRefundDialog();
				} else {
					Toast.makeText(getActivity(), "请选择要退款成员", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public static NameListFragment newInstance(String content, String detailId, String matchId) {
		NameListFragment f = new NameListFragment();

		// content, detailId and matchId are saved to and restored from the saved-state bundle.
		f.content = content;
		f.detailId = detailId;
		f.matchId = matchId;

		return f;
	}

	/**
	 * 退款
	 */
	private void requestRefund() {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderMainId", selectedOrderId);
		PostRequest request = EasyHttp.post("orderRetire.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(com.zhouyou.http.exception.ApiException e) {
						CommonUtils.showToast(activity, e.getMessage());
					}

					@Override
					public void onSuccess(String t) {
						if (TextUtils.isEmpty(t)) {
							return;
						}
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(t);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						if (jsonObject == null) {
							CommonUtils.showToast(activity, "请求失败");
							return;
						}
						String status = jsonObject.optString("status");
						if (!status.equals("0")) {
							CommonUtils.showToast(activity, jsonObject.optString("msg"));
							return;
						}
						// The selection is cleared before reloading, because the refunded order
						// should not stay selected for another refund.
						selectedOrderId = "";
						reload();
						CommonUtils.showToast(activity, "退款成功");
					}
				});
	}

	public void reload() {
		loadNameList();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so listView and emptyView are already bound when the callback
		// uses them.
		reload();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content value is read only if its key is present; the ids are read whenever a saved
		// bundle exists.
		if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
			content = savedInstanceState.getString("TestFragment:Content");
		}
		if (savedInstanceState != null) {
			detailId = savedInstanceState.getString("TestFragment:DetailId");
			matchId = savedInstanceState.getString("TestFragment:MatchId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_match_name_list, container, false);
		// Kept as a Context so the network callbacks can show toasts.
		activity = getActivity();
		SharedPreferences preferences = MyApplication.getInstance().preferences;
		initViews();
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putString("TestFragment:Content", content);
		outState.putString("TestFragment:DetailId", detailId);
		outState.putString("TestFragment:MatchId", matchId);
	}

}
