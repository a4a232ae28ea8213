/*
 * Binds AddSignActivity's six annotated views from a source hierarchy and routes taps on the back
 * arrow and submit button to onViewClicked through debouncing listeners. Those two clickable views
 * are held here so unbind can remove their listeners after nulling the activity's fields. unbind
 * throws if called a second time.
 */
package com.misatia.uomanage.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class AddSignActivity_ViewBinding implements Unbinder {
  private AddSignActivity target;

  private View ivBackView;

  private View signSubmitView;

  @UiThread
  public AddSignActivity_ViewBinding(final AddSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    // The two inputs are bound as EditText, so a layout with another view type at these ids fails
    // here with a cast error naming the field.
    target.signPhoneTv = Utils.findRequiredViewAsType(source, R.id.sign_phone_tv, "field 'signPhoneTv'", EditText.class);
    target.signNameTv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'signNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sign_submit_tv, "field 'signSubmitTv' and method 'onViewClicked'");
    target.signSubmitTv = Utils.castView(view, R.id.sign_submit_tv, "field 'signSubmitTv'", TextView.class);
    signSubmitView = view;
    // Debouncing keeps a fast double tap on submit from running validation and opening the confirm
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSignActivity target = this.target;
    // Clearing target first is what lets a second call detect that the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topTitleTv = null;
    target.signPhoneTv = null;
    target.signNameTv = null;
    target.signSubmitTv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    signSubmitView.setOnClickListener(null);
    signSubmitView = null;
  }
}
