/*
 * Looks up views by id under a root view, stores them in fields of a CourseCommentActivity and
 * sends clicks on two of them to the activity's onClick. The constructor does all the lookups. For
 * the back icon and the punch text it also keeps its own reference and attaches a click listener.
 * unbind undoes this: it nulls every field the constructor set on the activity, detaches both
 * listeners and drops its own references, and it may run only once per binding.
 */
package com.misatia.uomanage.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.view.ListViewForScrollView;
import com.misatia.uomanage.view.MyGridView;

import com.misatia.uomanage.R;

public class CourseCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind also uses null here to tell that the binding was
   * already cleared.
   */
  private CourseCommentActivity target;

  /**
   * Kept separately from target.ivBack so unbind can still detach the listener after it has nulled
   * the activity's fields.
   */
  private View ivBackView;

  private View tvCoursePunchView;

  /**
   * Must run on the UI thread. Each lookup fails with an exception if the id is missing under
   * source or the view has the wrong type, so a layout lacking any of these ids cannot be bound at
   * all.
   */
  @UiThread
  public CourseCommentActivity_ViewBinding(final CourseCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string serves only to name the field and method in the error raised when the
    // view is not found.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on back calls onClick
    // once; onClick receives the clicked view and can tell the two click targets apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.ivRightTitle, "field 'ivRightTitle'", ImageView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.topTitleTv, "field 'topTitleTv'", TextView.class);
    target.networkReloadTv = Utils.findRequiredViewAsType(source, R.id.networkReloadTv, "field 'networkReloadTv'", TextView.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.noNetworkLayout, "field 'noNetworkLayout'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.noDataIcon, "field 'noDataIcon'", ImageView.class);
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.noDataTip, "field 'noDataTip'", TextView.class);
    target.noDataTipInfo = Utils.findRequiredViewAsType(source, R.id.noDataTipInfo, "field 'noDataTipInfo'", TextView.class);
    // The field is noDataLayout but the layout id is no_data_layout, so renaming either side
    // breaks the lookup.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RatingBar.class);
    target.tvTb1 = Utils.findRequiredViewAsType(source, R.id.tvTb1, "field 'tvTb1'", TextView.class);
    target.tvRb1Content = Utils.findRequiredViewAsType(source, R.id.tvRb1Content, "field 'tvRb1Content'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RatingBar.class);
    target.tvTb2 = Utils.findRequiredViewAsType(source, R.id.tvTb2, "field 'tvTb2'", TextView.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RatingBar.class);
    target.tvTb3 = Utils.findRequiredViewAsType(source, R.id.tvTb3, "field 'tvTb3'", TextView.class);
    target.tvRbContent = Utils.findRequiredViewAsType(source, R.id.tvRbContent, "field 'tvRbContent'", TextView.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gvData, "field 'gvData'", MyGridView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lvData, "field 'lvData'", ListViewForScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llStuComment = Utils.findRequiredViewAsType(source, R.id.llStuComment, "field 'llStuComment'", LinearLayout.class);
    // Bound the same way as ivBack: the activity's field gets the cast view, and this binding
    // keeps the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.tvCoursePunch, "field 'tvCoursePunch' and method 'onClick'");
    target.tvCoursePunch = Utils.castView(view, R.id.tvCoursePunch, "field 'tvCoursePunch'", TextView.class);
    tvCoursePunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These ids mix underscores and camel case, and the field names drop the underscore, so
    // llMycomment_empty maps to llMycommentEmpty.
    target.llMycommentEmpty = Utils.findRequiredViewAsType(source, R.id.llMycomment_empty, "field 'llMycommentEmpty'", LinearLayout.class);
    target.llMycomment = Utils.findRequiredViewAsType(source, R.id.llMycomment, "field 'llMycomment'", LinearLayout.class);
    target.lvDataEmpty = Utils.findRequiredViewAsType(source, R.id.lvData_empty, "field 'lvDataEmpty'", LinearLayout.class);
    target.llStuCommentEmpty = Utils.findRequiredViewAsType(source, R.id.llStuComment_empty, "field 'llStuCommentEmpty'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseCommentActivity target = this.target;
    // A second call gets here with target already null and fails with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    // Every field the constructor assigned is nulled here, so a field added to the constructor
    // needs a matching line here.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.topTitleTv = null;
    target.networkReloadTv = null;
    target.noNetworkLayout = null;
    target.noDataIcon = null;
    target.noDataTip = null;
    target.noDataTipInfo = null;
    target.noDataLayout = null;
    target.rb1 = null;
    target.tvTb1 = null;
    target.tvRb1Content = null;
    target.tvNum = null;
    target.rb2 = null;
    target.tvTb2 = null;
    target.rb3 = null;
    target.tvTb3 = null;
    target.tvRbContent = null;
    target.gvData = null;
    target.lvData = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.llNoData = null;
    target.llStuComment = null;
    target.tvCoursePunch = null;
    target.llMycommentEmpty = null;
    target.llMycomment = null;
    target.lvDataEmpty = null;
    target.llStuCommentEmpty = null;

    // Without these calls the two views would keep listeners that capture the activity, so the
    // activity could not be freed while the views live.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCoursePunchView.setOnClickListener(null);
    tvCoursePunchView = null;
  }
}
