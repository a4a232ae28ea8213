/*
 * Views and edits the event rules text and returns the edited text to the caller. onCreate takes
 * the text from the "explains" extra, or fetches it from the server when that extra is empty.
 * originalExplains holds the starting text that later edits are compared against. The field stays
 * disabled until the edit button enables it; save or a confirmed back press returns RESULT_OK with
 * the "explains" extra and finishes. Back and the back button share one rule: a dialog offers to
 * save only when the text changed and the original was non-empty. Touching outside the focused
 * text field hides the keyboard.
 */
package com.misatia.uomanage.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.view.ConfirmDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：赛事章程
 */
public class ModifyRuleActivity extends Activity {
	
	private Context context;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 返回按钮
	 */
	private ImageView backButton;
	/**
	 * 保存按钮
	 */
	private TextView saveButton;
	/**
	 * 编辑按钮
	 */
	private TextView editButton;
	/** 赛事章程的编辑框 */
	private EditText ruleEdit;
	/** 赛事章程 */
	private String initialExplains;
	/**
	 * 状态
	 */
	private boolean editable = true;
	/** 初始的赛事章程 */
	private String originalExplains = "";
	/** 当前的赛事章程 */
	private String currentExplains = "";
	/** 对话框 */
	private ConfirmDialog confirmDialog;

	private void loadRules() {
		// The request carries no parameters. On success the returned "data" becomes both the
		// baseline and the field text, replacing anything typed before it arrived.
		EasyHttp.post("getMatchExplains.do")
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException apiException) {
						CommonUtils.showToast(ModifyRuleActivity.this,apiException.getMessage());
					}

					@Override
					public void onSuccess(String json) {
						if (!TextUtils.isEmpty(json)) {
							// 将json字符串转换为json对象
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(json);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (jsonObject != null) {
								if (jsonObject.optString("status").equals("0")) { // 请求成功
									originalExplains = jsonObject.optString("data");
									showRules();
								} else {
									CommonUtils.showToast(ModifyRuleActivity.this,
											jsonObject.optString("msg"));
								}
							} else {
								CommonUtils.showToast(ModifyRuleActivity.this,
										"请求失败");
							}
						}
					}
				});
	}

	private void showRules() {
		ruleEdit.setText(originalExplains);
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_txt);
		titleView.setText("赛事章程");
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				currentExplains = ruleEdit.getText().toString();
				// Example: original "A" and field "B" opens the dialog. If the original is empty,
				// e.g. because loading failed, leaving does not ask and any typed text is dropped.
				if (!originalExplains.equals(currentExplains) && !TextUtils.isEmpty(originalExplains)) {
					confirmDialog = new ConfirmDialog(context);
					confirmDialog.setTitleText("是否保存当前编辑");
					confirmDialog.setLeftText("否");
					confirmDialog.setRightText("是");
					confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							confirmDialog.dismiss();
							finish();
						}
					});
					confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Saving an empty field is refused: the dialog closes with a toast and
							// the screen stays open.
							if (TextUtils.isEmpty(currentExplains)) {
								CommonUtils.showToast(context, "赛事章程不能为空");
								confirmDialog.dismiss();
							} else {
								Intent intent = new Intent();
								intent.putExtra("explains", currentExplains);
								setResult(RESULT_OK, intent);
								confirmDialog.dismiss();
								CommonUtils.showToast(context, "保存成功");
								finish();
							}
						}
					});
					confirmDialog.show();
				} else {
					finish();
				}
			}
		});
		saveButton = (TextView) findViewById(R.id.right_txt);
		saveButton.setText("保存");
		saveButton.setVisibility(View.INVISIBLE);
		editButton = (TextView) findViewById(R.id.edit_txt);
		editButton.setText("编辑");
		editButton.setVisibility(View.VISIBLE);
		ruleEdit = (EditText) findViewById(R.id.association_type_edit);
		ruleEdit.setEnabled(false);
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editable) {
					ruleEdit.setEnabled(true);
					editButton.setVisibility(View.GONE);
					saveButton.setVisibility(View.VISIBLE);
					// toggleSoftInput shows the keyboard if it is hidden, so the newly enabled
					// field can be typed into at once.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				currentExplains = ruleEdit.getText().toString();
				if (TextUtils.isEmpty(currentExplains)) {
					CommonUtils.showToast(context, "赛事章程不能为空");
				} else {
					// The success toast appears only when the text differs from a non-empty
					// original, or when there was no original. Either way, non-empty text is
					// always returned with RESULT_OK.
					if (!TextUtils.isEmpty(originalExplains)) {
						if (!originalExplains.equals(currentExplains)) {
							CommonUtils.showToast(context, "保存成功");
						}
					} else {
						CommonUtils.showToast(context, "保存成功");
					}
					Intent intent = new Intent();
					intent.putExtra("explains", currentExplains);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {  
	    // Only the initial touch-down is checked. It hides the keyboard when the focused view is
	    // an EditText and the touch lands outside it, then continues normal dispatch.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {  
	        View view = getCurrentFocus();  
	        if (isTouchOutsideView(view, event)) {  
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
	            if (imm != null) {  
	                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  
	            }  
	        }  
	        return super.dispatchTouchEvent(event);  
	    }  
	    // 必不可少，否则所有的组件都不会有TouchEvent了  
	    if (getWindow().superDispatchTouchEvent(event)) {  
	        return true;  
	    }  
	    return onTouchEvent(event);  
	}  
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_rule);
		context = this;
		initialExplains = getIntent().getStringExtra("explains");
		initViews();
		if (TextUtils.isEmpty(initialExplains)) {
			loadRules();
		} else {
			// initViews must run first because it assigns ruleEdit. The passed text also becomes
			// the baseline for the unsaved-changes check.
			ruleEdit.setText(initialExplains);
			originalExplains = initialExplains;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			currentExplains = ruleEdit.getText().toString();
			// Same rule and dialog as the back button listener in initViews.
			if (!originalExplains.equals(currentExplains) && !TextUtils.isEmpty(originalExplains)) {
				confirmDialog = new ConfirmDialog(context);
				confirmDialog.setTitleText("是否保存当前编辑");
				confirmDialog.setLeftText("否");
				confirmDialog.setRightText("是");
				confirmDialog.setOnLeftClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
						finish();
					}
				});
				confirmDialog.setOnRightClickListeners(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (TextUtils.isEmpty(currentExplains)) {
							CommonUtils.showToast(context, "赛事章程不能为空");
							confirmDialog.dismiss();
						} else {
							Intent intent = new Intent();
							intent.putExtra("explains", currentExplains);
							setResult(RESULT_OK, intent);
							confirmDialog.dismiss();
							CommonUtils.showToast(context, "保存成功");
							finish();
						}
					}
				});
				confirmDialog.show();
			} else {
				finish();
			}
			// Returning true consumes the back key, so the default handling does not also finish
			// the activity before the dialog is answered.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 判断点击位置是否在输入框范围之外
	 */
	public boolean isTouchOutsideView(View view, MotionEvent event) {  
	    // A null or non-EditText focus counts as inside, so the keyboard is left alone. The bounds
	    // use the view's position in the window, and the comparisons are strict, so a touch
	    // exactly on an edge counts as outside.
	    if ((view instanceof EditText)) {  
	        int[] location = { 0, 0 };  
	        view.getLocationInWindow(location);  
	        int left = location[0], top = location[1], right = left  
	                + view.getWidth(), bottom = top + view.getHeight();  
	        if (event.getX() > left && event.getX() < right  
	                && event.getY() > top && event.getY() < bottom) {  
	            return false;  
	        } else {  
	            return true;  
	        }  
	    }  
	    return false;  
	}  
}
