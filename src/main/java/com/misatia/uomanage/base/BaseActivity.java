/*
 * Provides the common setup for screens. onCreate inflates the layout named by the subclass's
 * getLayoutId, binds ButterKnife views and tells the push agent the app has started. It then adds
 * the activity to the application's live-activity set, styles the status and navigation bars, and
 * calls initViews last. onDestroy releases the bindings. Subclasses also get a loading dialog
 * factory, a short toast and a Gson helper.
 */
package com.misatia.uomanage.base;

import com.misatia.uomanage.R;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class BaseActivity extends AppCompatActivity {
  private Unbinder unbinder;
  /**
   * loading dialog
   */
  public IProgressDialog loadingDialog = new IProgressDialog() {
    @Override
    public Dialog getDialog() {
      ProgressDialog progressDialog = new ProgressDialog(BaseActivity.this);
      progressDialog.setMessage("请求中..");
      return progressDialog;
    }
  };
  /**
   * 类似toast显示的提示框
   *
   * @param msg 提示内容
   */
  public void showToast2(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * 对象转json字符串
   *
   * @param obj 类
   * @return json字符串
   */
  public static <T> String toJson2(T obj) {
    Gson gson = new Gson();
    String json = gson.toJson(obj);
    return json;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // Binding must follow setContentView, because the annotated views only exist after inflation.
    unbinder = ButterKnife.bind(this);
    PushAgent.getInstance(this).onAppStart();
    MyApplication.getInstance().addActivity(this);
    initStatusBar();
    // initViews runs last, so subclass code sees bound views and the styled bars.
    initViews();
  }

  protected void initStatusBar(){
    //沉浸式状态栏配置
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarColor(R.color.white);
    immersionBar.navigationBarColor(R.color.white);
    immersionBar.fitsSystemWindows(true);
    immersionBar.autoDarkModeEnable(true);
    immersionBar.init();
  }

  @Override
  protected void onDestroy() {
    // Unbinds before the superclass tears down.
    unbinder.unbind();

    super.onDestroy();
  }

  public abstract int getLayoutId();

  public abstract void initViews();

  @Override
  protected void onResume() {
    super.onResume();
  }
}
