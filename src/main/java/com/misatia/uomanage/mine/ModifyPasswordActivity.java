/*
 * Lets the user enter a new password and a verification code on a plain Activity. Every text
 * change in either field goes through PasswordTextWatcher to onCodeChanged. onCodeChanged re-runs
 * checkInput to enable or disable submit, and swaps the clearIv icon when the typed code equals
 * the static code. The get-code button is driven by timerHandler messages: message 7 locks it and
 * starts a background countdown thread. That thread posts 2 on ticks and 3 at the end, and 3
 * resets the counter to 60 and re-enables the button. Touches outside the focused EditText hide
 * the keyboard.
 */
package com.misatia.uomanage.mine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.base.MyApplication;

public class ModifyPasswordActivity extends Activity implements View.OnClickListener {
	private EditText passwordEt;
	private EditText codeEt;
	private ImageView eyeIv;
	private ImageView clearIv;
	private Button getCodeBtn;
	private Button submitBtn;
	private boolean passwordVisible = false;
	private SharedPreferences prefs;
	private String password;

	/**
	 * Static so the countdown thread can reach it. The thread copies it into a local and checks
	 * for null before each send, and onDestroy nulls it.
	 */
	public static Handler timerHandler;
	/**
	 * The value the typed code must equal for submit to be enabled; it is static, so it is shared
	 * by every instance of this screen.
	 */
	public static String code = "";
	/**
	 * Seconds left in the countdown. 60 means no countdown is running, which onCodeChanged uses to
	 * decide whether to re-enable the get-code button.
	 */
	int countdown = 60;

	public void back(View v) {
		finish();
	}

	/**
	 * Enables submit only when the code is non-empty, the password is non-empty, and the code
	 * equals code. It also caches the trimmed password that onClick's length check reads. For
	 * example, typed code "1234" matching code with password "abc" enables submit, but the submit
	 * click then rejects it because 3 < 6.
	 */
	public boolean checkInput() {
		password = passwordEt.getText().toString().trim();
        String nCode = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(nCode)) {
			disableSubmit();
			return false;
		}

		if (TextUtils.isEmpty(password)) {
			disableSubmit();
			return false;
		}
		if(!nCode.equals(code)) {
			disableSubmit();
			return false;
		}
		enableSubmit();
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the touch
		// lands outside it, and the event is still dispatched normally. Other actions go to the
		// window first and then to onTouchEvent.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View view=getCurrentFocus();
			if (isOutsideEditText(view, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	public void onCodeChanged() {
		checkInput();
        String nCode = codeEt.getText().toString().trim();

		// Re-enabling only at 60 keeps the get-code button locked while a countdown is running.
		if(countdown == 60) {
			enableGetCode();
		}
		if (nCode.equals(code)) {
			setEyeIcon(clearIv, true);
		} else {
			setEyeIcon(clearIv, false);
		}
	}

	public void disableSubmit() {
		submitBtn.setClickable(false);
		submitBtn.setBackgroundResource(R.drawable.button_disable);
	}

	public void disableGetCode() {
		getCodeBtn.setClickable(false);
		getCodeBtn.setBackgroundResource(R.drawable.get_code_back_normal);
	}

	public void enableSubmit() {
		submitBtn.setClickable(true);
		submitBtn.setBackgroundResource(R.drawable.button);
	}

	/**
	 * Decrements countdown once per second on a background thread. An interrupt skips that
	 * decrement and loops again. Trace from 60: no tick is sent at 60 or 59, so the button shows
	 * 58 down to 1, and message 3 follows once countdown reaches 0.
	 */
	public void startCountdown() {
		new Thread() {
			@Override
			public void run() {
				while (countdown > 0) {
					Handler handler = timerHandler;
					// The handler is copied to a local so a null written by onDestroy cannot land
					// between the check and the send.
					if(countdown < 59 && handler != null) {
						handler.sendEmptyMessage(2);
					}

					try {
						Thread.sleep(1000);
						countdown--;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				Handler handler = timerHandler;
				if (handler != null) {
					handler.sendEmptyMessage(3);
				}
			}
		}.start();
	}

	public void enableGetCode() {
		getCodeBtn.setBackgroundResource(R.drawable.get_code_back_normal);
		getCodeBtn.setClickable(true);
	}

	private void initView() {
		// The pan mode is set before setContentView, so the window shifts instead of resizing when
		// the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		setContentView(R.layout.modify_password);

        prefs = MyApplication.getInstance().preferences;

		TextView tvTitle = findViewById(R.id.title_tv);
		tvTitle.setText("修改密码");

		eyeIv = findViewById(R.id.iv_showPassword);
		submitBtn = findViewById(R.id.button_submit);
		passwordEt = findViewById(R.id.editText_password);
		codeEt = findViewById(R.id.editText_code);
		eyeIv = findViewById(R.id.iv_showPassword);
		clearIv = findViewById(R.id.clear_code);
		getCodeBtn = findViewById(R.id.get_code);
		// Both fields share the same watcher type, so typing in either one re-validates submit and
		// refreshes clearIv.
		codeEt.addTextChangedListener(new PasswordTextWatcher());
		passwordEt.addTextChangedListener(new PasswordTextWatcher());
		eyeIv.setOnClickListener(this);
		getCodeBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		// Submit starts disabled and only checkInput can enable it.
		disableSubmit();
		enableGetCode();

		// The handler is created on the thread running initView, so the countdown thread's
		// messages are handled there and may touch the views.
		timerHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what){
					case 1:
						getCodeBtn.setText("请在1分钟内验证");
						break;
					case 2:
						getCodeBtn.setText("重新获取("+countdown+")");
						break;
					case 3:
						// Resetting to 60 here is what lets onCodeChanged re-enable the get-code
						// button on the next text change.
						countdown = 60;
						getCodeBtn.setClickable(true);
						getCodeBtn.setText("重新获取");
						getCodeBtn.setBackgroundResource(R.drawable.get_code_back_normal);
						getCodeBtn.setTextColor(getResources().getColor(R.color.login_font_codegray));
						break;
					case 6:
						enableGetCode();
						break;
					case 7:
						getCodeBtn.setClickable(false);
						getCodeBtn.setBackgroundResource(R.drawable.get_code_back_normal);
						getCodeBtn.setTextColor(getResources().getColor(R.color.login_font_codegray));
						// Shows the "verify within one minute" text until the first tick message
						// replaces it with the countdown.
						timerHandler.sendEmptyMessage(1);
						startCountdown();
						break;
				}
			}
		};
	}

	/**
	 * All three callbacks call onCodeChanged, so one keystroke re-validates three times.
	 * onTextChanged also hides clearIv whenever the code field is empty, even when the change came
	 * from the password field.
	 */
	class PasswordTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			onCodeChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			onCodeChanged();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			onCodeChanged();
            String userCode = codeEt.getText().toString().trim();
			if (userCode.length() == 0) {
				clearIv.setVisibility(View.INVISIBLE);
			} else {
				clearIv.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Returns true only when the focus is an EditText and the touch is outside its window bounds.
	 * The comparisons are strict, so a touch exactly on an edge counts as outside. A null or
	 * non-EditText focus returns false, which leaves the keyboard alone.
	 */
	public boolean isOutsideEditText(View v_focus, MotionEvent motionEvent) {
		if(v_focus!=null && v_focus instanceof EditText) {
			int[] l = { 0, 0 };
			v_focus.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v_focus.getHeight(), right = left
					+ v_focus.getWidth();
			boolean isInEditText = (motionEvent.getX() > left) && (motionEvent.getX() < right)
					&& (motionEvent.getY() > top) && (motionEvent.getY() < bottom);
			if (isInEditText) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows clear_x when open is true and search_br otherwise; onCodeChanged uses it on clearIv to
	 * mark a matching code.
	 */
	public void setEyeIcon(ImageView iv, boolean open)
	{
		if(open) iv.setImageResource(R.mipmap.clear_x);
		else iv.setImageResource(R.mipmap.search_br);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.button_submit:
			{
				// Reads the password cached by the last checkInput call, so the length is that of
				// the trimmed text.
				if (password.length() < 6)
				{
					CommonUtils.showToast(this, "密码最少6位数");
					return;
				}


				String userId = prefs.getString("id", "");
				String pwd = passwordEt.getText().toString().trim();

				break;
			}

			case R.id.get_code:
			{
				disableGetCode();
				String userId = prefs.getString("id", "");

				break;
			}

			case R.id.iv_showPassword:
			{
				// Both branches keep TYPE_CLASS_TEXT and change only the password variation,
				// updating the eye image and the flag together.
				if(passwordVisible)
				{
					passwordEt.setInputType(InputType.TYPE_CLASS_TEXT |
							InputType.TYPE_TEXT_VARIATION_PASSWORD);
					eyeIv.setImageResource(R.mipmap.login_close_eye);
					passwordVisible = false;
				}
				else
				{
					eyeIv.setImageResource(R.mipmap.login_open_eye);
					passwordEt.setInputType(InputType.TYPE_CLASS_TEXT |
							InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					passwordVisible = true;
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		// Drops pending messages and nulls the static handler, so the countdown thread's null
		// check stops any further posts.
		if (timerHandler != null) {
			timerHandler.removeCallbacksAndMessages(null);
			timerHandler = null;
		}
		super.onDestroy();
	}
}
