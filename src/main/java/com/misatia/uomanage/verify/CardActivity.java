/*
 * Lets the user view or edit a name, card number and bank name that arrive as intent extras, and
 * hands the trimmed values back to the caller when saved. fillFields copies the extras into the
 * inputs and into the saved* baseline, and isModified compares the current text with that
 * baseline. The save button returns data only after validateInput passes and only if something
 * changed. The back button and the hardware back key share the same check, showing a confirm
 * dialog before discarding edits. All inputs become read-only when the isStopOperate extra is true
 * or the stored roles list has more than one entry.
 */
package com.misatia.uomanage.verify;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.dialog.ConfirmDialog2;

public class CardActivity extends Activity {
	private TextView titleView;
	private TextView saveButton;
	private EditText bankEdit;
	private EditText cardEdit;
	private EditText nameEdit;

	/**
	 * Start as the intent extras, then validateInput overwrites them with the trimmed field text
	 * that save sends back.
	 */
	private String name = "";
	private String card = "";
	private String bank = "";

	/**
	 * The unchanged-state baseline; it stays "" for any empty extra, so typing into that field
	 * counts as a change.
	 */
	private String savedName = "";
	private String savedCard = "";
	private String savedBank = "";

	private SharedPreferences prefs;
	private ConfirmDialog2 confirmDialog;
	private View rootView;
	private boolean readOnly;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.activity_verify_bank, null);
		setContentView(rootView);
		prefs = getSharedPreferences("Diretor", MODE_PRIVATE);
		// getExtras() returns null when the starting intent has no extras, so callers must supply
		// them; a missing key gives null, which fillFields' isEmpty checks handle.
		name = getIntent().getExtras().getString("name");
		card = getIntent().getExtras().getString("card");
		bank = getIntent().getExtras().getString("bank");
		readOnly = getIntent().getBooleanExtra("isStopOperate", false);
		initViews();
		// initViews must run first because fillFields writes into the EditTexts it looks up.
		fillFields();
	}

	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ask before leaving when there are unsaved edits
				if (isModified()) {
					showCancelDialog();
				} else {
					finish();
				}

			}
		});
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.getPaint().setFakeBoldText(true);
		titleView.setText("银行卡绑定");
		saveButton = (TextView) findViewById(R.id.right_btn);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (validateInput()) {
					// only hand the data back when something was changed
					if (isModified()) {
						Intent intent = new Intent();
						intent.putExtra("name", name);
						intent.putExtra("card", card);
						intent.putExtra("bank", bank);
						// The caller matches on result code 5; when nothing changed no result is
						// set, so the caller gets the Activity default of RESULT_CANCELED.
						setResult(0x5, intent);
					}
					finish();
				}
			}
		});

		nameEdit = (EditText) findViewById(R.id.et_name);
		cardEdit = (EditText) findViewById(R.id.et_card_no);
		bankEdit = (EditText) findViewById(R.id.et_bank);
		if (readOnly) {
			nameEdit.setEnabled(false);
			cardEdit.setEnabled(false);
			bankEdit.setEnabled(false);
		}
		// users holding more than one role may not edit the card data
		String roles = prefs.getString("roles", "");
		// For example "a,b" splits into two roles and locks the fields, while "a" or "a," (split
		// drops trailing empties) gives one and leaves them editable.
		if (roles != null && !"".equals(roles)) {
			String[] rs = roles.split(",");
			if (rs.length > 1) {
				nameEdit.setEnabled(false);
				cardEdit.setEnabled(false);
				bankEdit.setEnabled(false);
			}
		}
	}

	/**
	 * Hides the soft keyboard when a touch lands outside the focused input field.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return super.dispatchTouchEvent(ev);
		}

		// Events other than ACTION_DOWN take the same window-then-onTouchEvent path Activity uses
		// by default.
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Compares trimmed text, so adding only leading or trailing spaces does not count as an edit.
	 */
	protected boolean isModified() {
		if (!savedName.equals(nameEdit.getText().toString().trim())) {
			return true;
		}
		if (!savedCard.equals(cardEdit.getText().toString().trim())) {
			return true;
		}
		if (!savedBank.equals(bankEdit.getText().toString().trim())) {
			return true;
		}
		return false;
	}

	public boolean isTouchOutsideEditText(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Both positions are in window coordinates; the bounds are strict, so a touch exactly
			// on an edge counts as outside and hides the keyboard.
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		// With no focused view or a non-EditText focus the keyboard is left alone.
		return false;
	}

	/**
	 * Shows the passed-in values and remembers them as the unchanged state.
	 */
	private void fillFields() {
		if (!TextUtils.isEmpty(name)) {
			nameEdit.setText(name);
			savedName = name;
		}
		if (!TextUtils.isEmpty(card)) {
			cardEdit.setText(card);
			savedCard = card;
		}
		if (!TextUtils.isEmpty(bank)) {
			bankEdit.setText(bank);
			savedBank = bank;
		}
	}

	/**
	 * Reads and checks the input fields.
	 * 
	 * @return true if all fields are valid
	 */
	private boolean validateInput() {
		// Fields are stored even when a later check fails, so name, card and bank can hold partly
		// validated input.
		name = nameEdit.getText().toString().trim();
		if (name == null || "".equals(name)) {
			nameEdit.requestFocus();
			CommonUtils.showToast(this, "请输入姓名");
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			return false;
		}
		card = cardEdit.getText().toString().trim();
		if (card == null || "".equals(card)) {
			cardEdit.requestFocus();
			CommonUtils.showToast(this, "请输入银行卡号");
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			return false;
		}
		// Only length is checked, 16 to 20 inclusive: a 15-character entry is rejected, 19
		// accepted, and letters are not refused.
		if (card.length() > 20 || card.length() < 16) {
			cardEdit.requestFocus();
			CommonUtils.showToast(this, "请输入正确银行卡号");
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			return false;
		}
		bank = bankEdit.getText().toString().trim();
		if (bank == null || "".equals(bank)) {
			bankEdit.requestFocus();
			CommonUtils.showToast(this, "请输入所属银行");
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			return false;
		}
		return true;
	}

	private void showCancelDialog() {
		// Confirm closes the activity without setting a result, so the edits are dropped; the
		// listener reads the confirmDialog field, which is assigned before show() can fire a
		// callback.
		confirmDialog = new ConfirmDialog2(this, "是否取消银行卡绑定？", "取消", "确认", new ConfirmDialog2.ConfirmListener() {
			@Override
			public void onConfirm() {
				finish();
				confirmDialog.dismiss();
			}

			@Override
			public void onCancel() {
				confirmDialog.dismiss();
			}
		});
		confirmDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the default back handling never finishes the
		// activity behind the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ask before leaving when there are unsaved edits
			if (isModified()) {
				showCancelDialog();
			} else {
				finish();
			}
			return true;
		}
		// Other keys go to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
