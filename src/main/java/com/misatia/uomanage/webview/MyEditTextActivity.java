/*
 * An activity that shows a match's text in a read-only EditText, lets a match manager switch it
 * into edit mode and post the change, and on a second tab pages through a list of published
 * images. onCreate reads the intent extras, builds the views and listeners in initViews, then
 * loads page 1 if the network is up. The refresh listener, the load-more listener, onResume and
 * the list callback share pageNumber, resultList and imageAdapter. The save button, back(View) and
 * the hardware Back key all compare editedText with originalText before they submit or close, and
 * a successful submit returns the new text to the caller.
 */
package com.misatia.uomanage.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.RealTimeResultAdapter;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.bean.RealTimeResultBean;
import com.misatia.uomanage.match.ReleasePicAndTextActivity;
import com.misatia.uomanage.view.ConfirmDialog;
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

public class MyEditTextActivity extends Activity{
	private TextView titleView;
	private String titleText;
	private TextView modifyButton;
	private TextView saveButton;
	private EditText contentEditText;
	private String contentText;
	/**
	 * originalText stays "" when no content extra is passed, so any non-empty text then counts as
	 * changed.
	 */
	private String editedText="";
	private String originalText="";
	private TextView leftTab;
	private TextView rightTab;
	private TextView publishButton;
	private ListView listView;
	private Context context;
	private ConfirmDialog confirmDialog;
	/**
	 * isOfficial picks the "type" sent by submitContent; isMatchManager decides whether the modify
	 * button is ever shown.
	 */
	private boolean isOfficial,isMatchManager;
	private ScrollView scrollView;
	private SharedPreferences preferences;
	private List<RealTimeResultBean> resultList;
	private View emptyView;
	private String matchId;
    /**
     * 1-based page sent to the server: reset to 1 by refresh and onResume, raised by load-more,
     * and read again by loadImageList's callback to choose between replace and append.
     */
    private int pageNumber=1;
    private RealTimeResultAdapter imageAdapter;
    /**
     * Sent as "ordertype" when listing and passed to the publish screen, so both use the same
     * value.
     */
    private String releaseType="1";
    private SmartRefreshLayout  refreshLayout;
	// Returns true when the touch lies outside the given EditText's bounds
	public boolean isTouchOutsideEditText(View v, MotionEvent event) {
		// Only a focused EditText can give true; null or any other view gives false, so the
		// keyboard is left alone. The bounds are strict: for an EditText at left 0, top 200, width
		// 300, height 100, only 0<x<300 and 200<y<300 count as inside, so y=300 is outside.
		if ((v != null) && (v instanceof EditText )) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if ((event.getX() > left) && (event.getX() < right)
					&& (event.getY() > top) && (event.getY() < bottom)) {
				return false;
			}
			return true;
		}
		return false;
	}
    private void initViews(){
    	titleView=(TextView)findViewById(R.id.tv_title);
       	modifyButton=(TextView)findViewById(R.id.tv_back);
    	// The back-position view is reused as the modify button and is made visible only for match
    	// managers.
    	modifyButton.setText("修改");
       	saveButton=(TextView)findViewById(R.id.tv_right_title);
       	saveButton.setText("保存");
       	contentEditText=(EditText)findViewById(R.id.et_content);
    	if(isMatchManager){
    		modifyButton.setVisibility(View.VISIBLE);
    	}
       	contentEditText.setEnabled(false);
       	titleView.setText(titleText);
       	// originalText is set only for non-empty content, and the save and back checks compare
       	// against it.
       	if(contentText!=null&&!"".equals(contentText)){
       		contentEditText.setText(contentText);
       		originalText=contentText;
       	}
       	modifyButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard's state rather than forcing it open.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				contentEditText.setEnabled(true);
				saveButton.setVisibility(View.VISIBLE);
				modifyButton.setVisibility(View.GONE);
			}
		});
       	saveButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editedText=contentEditText.getText().toString();
				// Empty text is refused before comparing; unchanged text closes the screen without
				// a request.
				if(TextUtils.isEmpty(editedText)){
					CommonUtils.showToast(context, "文本内容不能为空");
					return;
				}
				if(!originalText.equals(editedText)){
					submitContent();
				}else{
					finish();
				}
			}
		});
       	emptyView=findViewById(R.id.txt_empty);
       	TextView empty_text=(TextView)findViewById(R.id.txt_empty_tip);
		empty_text.setText("亲，暂无发布图文");
	    scrollView=(ScrollView)findViewById(R.id.sv_match_desc);
       	refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
       	ClassicsFooter footer = new ClassicsFooter(context);
  	    footer.setPrimaryColor(0);
  	    ClassicsHeader header = new ClassicsHeader(context);
  	    header.setPrimaryColor(0);
  	    // Blocks interaction with the list while a refresh or load-more is running.
  	    refreshLayout.setDisableContentWhenRefresh(true);
  	    refreshLayout.setDisableContentWhenLoading(true);
  	    refreshLayout.setRefreshHeader(header);
  	    refreshLayout.setRefreshFooter(footer);
  	    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      	    @Override
      	    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      	    	// The spinner is stopped at once, not when the reply comes; pageNumber is raised
      	    	// before the request, so page 1 becomes a request for page 2.
      	    	refreshLayout.finishLoadMore();
      	    	pageNumber++;
      	    	loadImageList();
  					
      	    }
  				
      	    @Override
      	    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      	    	refreshLayout.finishRefresh();
      	    	// Page 1 makes the callback clear resultList and build a new adapter.
      	    	pageNumber=1;
      	    	loadImageList();
      	    }
              });
       	// leftTab switches to the image list and rightTab switches back to the text; each hides
       	// itself and shows the other.
       	leftTab=(TextView)findViewById(R.id.iv_right);
       	rightTab=(TextView)findViewById(R.id.tv_left);
       	listView=(ListView)findViewById(R.id.lv_measages);
       	leftTab.setVisibility(View.VISIBLE);
       	publishButton=(TextView)findViewById(R.id.tv_right_button);
       	publishButton.setText("发布");
       	leftTab.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				publishButton.setVisibility(View.VISIBLE);
				rightTab.setVisibility(View.VISIBLE);
			    refreshLayout.setVisibility(View.VISIBLE);
			    scrollView.setVisibility(View.GONE);
				leftTab.setVisibility(View.GONE);
				// INVISIBLE keeps the space of the modify and save buttons while the list is
				// shown.
				modifyButton.setVisibility(View.INVISIBLE);
				saveButton.setVisibility(View.INVISIBLE);
			}
		});
      	rightTab.setOnClickListener(new OnClickListener() {
     			
     			public void onClick(View v) {
     			    publishButton.setVisibility(View.INVISIBLE);
     			    leftTab.setVisibility(View.VISIBLE);
     			    refreshLayout.setVisibility(View.GONE);
     			    scrollView.setVisibility(View.VISIBLE);
     			    rightTab.setVisibility(View.GONE);
     			    // Going back to the text re-locks editing; save stays hidden until modify is
     			    // tapped again.
     			    if(isMatchManager){ modifyButton.setVisibility(View.VISIBLE); }
     			    contentEditText.setEnabled(false);
     			}
     		});
        publishButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// After a publish, onResume reloads page 1 when the "isReleaseFresh" preference is
				// set.
				Intent intent=new Intent(MyEditTextActivity.this,ReleasePicAndTextActivity.class);
				intent.putExtra("releaseType", releaseType);
				intent.putExtra("matchId", matchId);
				startActivity(intent);
			}
		});	
       	 
    }
    private void loadImageList() {
 		// A reply counts as success only when its "status" is "0".
 		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNumber", pageNumber+"");
		params.put("matchId", matchId);
		params.put("ordertype",releaseType);
		PostRequest request=EasyHttp.post("matchsImageDetailList.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(context, e.getMessage());
			}
			@Override
			public void onSuccess(String data) {
				// An empty body does nothing; a body that is not JSON leaves object null and shows
				// the failure toast.
				if (!TextUtils.isEmpty(data)) {
					JSONObject object = null;
					try {
						object = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (object != null) {
						if (object.optString("status").equals("0")) {
							JSONObject last_data=null;
							try {
								last_data=object.getJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(last_data!=null){
								String listJson=last_data.optString("list");
								// Page 1 replaces the list and sets a new adapter, or shows the
								// empty view when the page has no items; later pages append only
								// non-empty results.
								if(pageNumber==1){
		     						resultList.clear();
		     						List<RealTimeResultBean> newList=new Gson().fromJson(listJson, new TypeToken<List<RealTimeResultBean>>(){}.getType());
		     						resultList.addAll(newList);
		     						if(resultList.size()>0){
		     							imageAdapter=new RealTimeResultAdapter(resultList,MyEditTextActivity.this,1);
		     				            listView.setAdapter(imageAdapter);
		     				        	emptyView.setVisibility(View.GONE);
		     						}else{
		     							if(imageAdapter!=null){ imageAdapter.notifyDataSetChanged(); }
		     							emptyView.setVisibility(View.VISIBLE);
		     						}
		     					}else{
		     						List<RealTimeResultBean> newList=new Gson().fromJson(listJson, new TypeToken<List<RealTimeResultBean>>(){}.getType());
		     						if(newList.size()>0){
		     							resultList.addAll(newList);
		     							// Appending relies on the adapter that an earlier
		     							// non-empty page 1 created.
		     							imageAdapter.notifyDataSetChanged();
		     						}
		     					}
							}else{
								// Reached when status is "0" but there is no "data" object; any
								// other status shows nothing.
								CommonUtils.showToast(MyEditTextActivity.this, object.optString("msg"));
							}
			     		}
					}else {
						CommonUtils.showToast(MyEditTextActivity.this,"请求失败");
					}
				}
			}
			
		});
	}
    /**
     * When offline at start, the list stays unloaded until a pull-to-refresh or the onResume flag
     * triggers a load.
     */
    private void loadImagesIfOnline() {
 		if(CommonUtils.isNetworkAvailable(this)){
 			loadImageList();
 		}
	}
	protected void submitContent() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("matchId", matchId);
		// Official editors send type "2" and all others send "1".
		if(isOfficial){
			params.put("type", "2");	
		}else{
			params.put("type", "1");
		}
		// editedText must be set by the caller (the save click or the dialog) before this runs.
		params.put("str",editedText);
		PostRequest request=EasyHttp.post("mUpdateMatchStr.do");
		request.params(params);
		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(com.zhouyou.http.exception.ApiException e) {
				CommonUtils.showToast(MyEditTextActivity.this, e.getMessage());
			}
			@Override
			public void onSuccess(String data) {
				if (!TextUtils.isEmpty(data)) {
					JSONObject object = null;
					try {
						object = new JSONObject(data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (object != null) {
						if (object.optString("status").equals("0")) {
		     				CommonUtils.showToast(MyEditTextActivity.this, "保存成功");
		     				// The saved text goes back to the caller as "content" with RESULT_OK;
		     				// on any failure the activity stays open.
		     				Intent intent=new Intent();
		     				intent.putExtra("content", editedText);
		     				setResult(RESULT_OK, intent);
		     				finish();
						}else {
							CommonUtils.showToast(MyEditTextActivity.this,object.optString("msg"));
						}
			     		}
					else {
						CommonUtils.showToast(MyEditTextActivity.this,"请求失败");
					}
				}
			}
			
		});
	}
	/**
	 * Unchanged text finishes at once; otherwise a dialog lets "no" discard the edit and "yes" run
	 * the same empty and changed checks as the save button.
	 */
	public void back(View v){
		editedText=contentEditText.getText().toString();
		if(!originalText.equals(editedText)){
					confirmDialog=new ConfirmDialog(context);
					confirmDialog.setMessage("是否保存当前编辑");
					confirmDialog.setLeftText("否");
					confirmDialog.setRightText("是");
					confirmDialog.setOnLeftClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
							finish();
						}
					});
					confirmDialog.setOnRightClickListeners(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// editedText was captured when the dialog opened; empty text closes
							// the dialog and keeps the user editing.
							if(TextUtils.isEmpty(editedText)){
								CommonUtils.showToast(context, "文本内容不能为空");
								confirmDialog.dismiss();
								return;
							}
							if(!originalText.equals(editedText)){
								submitContent();
							}else{
								finish();
							}
						}
					});
					confirmDialog.show();
			}else{
				  finish();
			}	         
		}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		    // On ACTION_DOWN, hide the keyboard if the touch misses the focused EditText, then
		    // dispatch as usual; other actions go to the window and then to onTouchEvent.
		    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
		        // 获得当前得到焦点的View
		        View v = getCurrentFocus();
		        if (isTouchOutsideEditText(v, ev)) {
		            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		            // v is non-null here, because isTouchOutsideEditText returns true only for a
		            // non-null EditText.
		            if (imm != null)
		                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		        }
		        return super.dispatchTouchEvent(ev);
		    }
		    if (getWindow().superDispatchTouchEvent(ev)) {
		        return true;
		    }
		    return onTouchEvent(ev);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edittext);
		context=this;
		preferences=MyApplication.getInstance().preferences;
		titleText=this.getIntent().getStringExtra("title");
		contentText=this.getIntent().getStringExtra("content");
		// The match id is read from the "eventsId" extra.
		matchId=this.getIntent().getStringExtra("eventsId");
		isOfficial=this.getIntent().getBooleanExtra("isOfficial", false);
		isMatchManager=this.getIntent().getBooleanExtra("isMatchManager", false);
    	// resultList must exist before any load, because the list callback clears and fills it.
    	resultList=new ArrayList<RealTimeResultBean>();
		initViews();
		loadImagesIfOnline();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here; other keys go to the default Activity handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
				// Same discard-or-save flow as back(View), driven by the hardware key.
				editedText=contentEditText.getText().toString();
				if(!originalText.equals(editedText)){
					confirmDialog=new ConfirmDialog(context);
					confirmDialog.setMessage("是否保存当前编辑");
					confirmDialog.setLeftText("否");
					confirmDialog.setRightText("是");
					confirmDialog.setOnLeftClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
							finish();
						}
					});
					confirmDialog.setOnRightClickListeners(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(TextUtils.isEmpty(editedText)){
								CommonUtils.showToast(context, "文本内容不能为空");
								confirmDialog.dismiss();
								return;
							}
							if(!originalText.equals(editedText)){
								submitContent();
							}else{
								finish();
							}
						}
					});
					confirmDialog.show();
			}else{
				  finish();
			}	         
			// Back is consumed in every case, so only finish() or a successful save closes the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before reloading, so each publish triggers one reload of page 1.
		if(preferences.getBoolean("isReleaseFresh", false)){
			preferences.edit().putBoolean("isReleaseFresh", false).commit();
			pageNumber=1;
			loadImageList();
		}
	}
}
