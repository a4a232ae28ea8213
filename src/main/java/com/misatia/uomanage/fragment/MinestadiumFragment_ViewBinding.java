/*
 * Binds MinestadiumFragment to its inflated layout for ButterKnife. The constructor looks up each
 * annotated view in source, casts it to the field's type and stores it in the fragment. For the
 * fourteen ids listed in the fragment's @OnClick, it also installs a debouncing listener that
 * forwards taps to onViewClicked and keeps the view so the listener can be removed later. unbind
 * undoes all of this and may run only once per instance. ButterKnife.bind in the fragment's
 * onCreateView creates the instance, and the fragment's onDestroyView calls unbind.
 */
package com.misatia.uomanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;

public class MinestadiumFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MinestadiumFragment target;

  private View mineSettingIvView;
  private View stadiumTipView;
  private View mineStadiumInfoTvView;
  private View mineStadiumStatisticsTvView;
  private View mineStadiumMonthlyTvView;
  private View mineSignBillTvView;
  private View mineActivityReleasedTvView;
  private View mineRecommendedTvView;
  private View mineAboutUsTvView;
  private View stadiumTopLayoutView;
  private View mineStadiumFinancialTvView;
  private View mineClassRankingTvView;
  private View mineDollarsStatisticsTvView;
  private View mineCoursePunchTvView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Every required lookup
   * throws with the quoted description if the id is missing from source. A layout that drops one
   * of these ids therefore fails at bind time, inside onCreateView, and not later on first use.
   */
  @UiThread
  public MinestadiumFragment_ViewBinding(final MinestadiumFragment target, View source) {
    this.target = target;

    View view;
    // The change-role icon is bound without a listener. The fragment attaches the host's listener
    // to it after bind returns.
    target.mineChangeRoleIv = Utils.findRequiredViewAsType(source, R.id.mine_change_role_iv, "field 'mineChangeRoleIv'", ImageView.class);
    // For clickable ids the view is first found as a plain View and then cast for the typed field.
    // That way the same instance gets the listener and is remembered for unbind. The description
    // names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.mine_setting_iv, "field 'mineSettingIv' and method 'onViewClicked'");
    // castView throws if the view in the layout is not of the field's type, for example if the
    // settings icon stopped being an ImageView.
    target.mineSettingIv = Utils.castView(view, R.id.mine_setting_iv, "field 'mineSettingIv'", ImageView.class);
    mineSettingIvView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding, in addition to the
    // fragment's own temporary disabling. The anonymous listener captures target, so it keeps a
    // reference to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable id forwards to this one method, which chooses the screen to open from
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // The role label is clickable because the fragment counts taps on it to open the address
    // editor. It therefore needs a listener even though it mostly displays the role name.
    view = Utils.findRequiredView(source, R.id.stadium_tip, "field 'stadiumTip' and method 'onViewClicked'");
    target.stadiumTip = Utils.castView(view, R.id.stadium_tip, "field 'stadiumTip'", TextView.class);
    stadiumTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text views for the user's name, phone and venue title get no listener, so only
    // a typed lookup is needed.
    target.stadiumNameTv = Utils.findRequiredViewAsType(source, R.id.stadium_name_tv, "field 'stadiumNameTv'", TextView.class);
    target.stadiumPhoneTv = Utils.findRequiredViewAsType(source, R.id.stadium_phone_tv, "field 'stadiumPhoneTv'", TextView.class);
    target.stadiumTitleTv = Utils.findRequiredViewAsType(source, R.id.stadium_title_tv, "field 'stadiumTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_stadium_info_tv, "field 'mineStadiumInfoTv' and method 'onViewClicked'");
    target.mineStadiumInfoTv = Utils.castView(view, R.id.mine_stadium_info_tv, "field 'mineStadiumInfoTv'", TextView.class);
    mineStadiumInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_stadium_statistics_tv, "field 'mineStadiumStatisticsTv' and method 'onViewClicked'");
    target.mineStadiumStatisticsTv = Utils.castView(view, R.id.mine_stadium_statistics_tv, "field 'mineStadiumStatisticsTv'", TextView.class);
    mineStadiumStatisticsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_stadium_monthly_tv, "field 'mineStadiumMonthlyTv' and method 'onViewClicked'");
    target.mineStadiumMonthlyTv = Utils.castView(view, R.id.mine_stadium_monthly_tv, "field 'mineStadiumMonthlyTv'", TextView.class);
    mineStadiumMonthlyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign_bill_tv, "field 'mineSignBillTv' and method 'onViewClicked'");
    target.mineSignBillTv = Utils.castView(view, R.id.mine_sign_bill_tv, "field 'mineSignBillTv'", TextView.class);
    mineSignBillTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activity_released_tv, "field 'mineActivityReleasedTv' and method 'onViewClicked'");
    target.mineActivityReleasedTv = Utils.castView(view, R.id.mine_activity_released_tv, "field 'mineActivityReleasedTv'", TextView.class);
    mineActivityReleasedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommended_tv, "field 'mineRecommendedTv' and method 'onViewClicked'");
    target.mineRecommendedTv = Utils.castView(view, R.id.mine_recommended_tv, "field 'mineRecommendedTv'", TextView.class);
    mineRecommendedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_tv, "field 'mineAboutUsTv' and method 'onViewClicked'");
    target.mineAboutUsTv = Utils.castView(view, R.id.mine_about_us_tv, "field 'mineAboutUsTv'", TextView.class);
    mineAboutUsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top layout is wired to onViewClicked in the same way as the menu rows.
    view = Utils.findRequiredView(source, R.id.stadium_top_layout, "field 'stadiumTopLayout' and method 'onViewClicked'");
    target.stadiumTopLayout = Utils.castView(view, R.id.stadium_top_layout, "field 'stadiumTopLayout'", LinearLayout.class);
    stadiumTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The English role label is display-only and is set together with stadiumTip in
    // updateRoleViews.
    target.stadiumEnTip = Utils.findRequiredViewAsType(source, R.id.stadium_en_tip, "field 'stadiumEnTip'", TextView.class);
    // Divider lines are bound as plain View because the fragment only changes their visibility, so
    // no cast is needed.
    target.mineStadiumStatisticsLine = Utils.findRequiredView(source, R.id.mine_stadium_statistics_line, "field 'mineStadiumStatisticsLine'");
    target.mineStadiumInfoLine = Utils.findRequiredView(source, R.id.mine_stadium_info_line, "field 'mineStadiumInfoLine'");
    view = Utils.findRequiredView(source, R.id.mine_stadium_financial_tv, "field 'mineStadiumFinancialTv' and method 'onViewClicked'");
    target.mineStadiumFinancialTv = Utils.castView(view, R.id.mine_stadium_financial_tv, "field 'mineStadiumFinancialTv'", TextView.class);
    mineStadiumFinancialTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineStadiumFinancialLine = Utils.findRequiredView(source, R.id.mine_stadium_financial_line, "field 'mineStadiumFinancialLine'");
    target.mineStadiumMonthlyLine = Utils.findRequiredView(source, R.id.mine_stadium_monthly_line, "field 'mineStadiumMonthlyLine'");
    target.mineSignBillLine = Utils.findRequiredView(source, R.id.mine_sign_bill_line, "field 'mineSignBillLine'");
    // This row is hidden only by the fragment's contest layout for role "3".
    target.stadiumTitleLayout = Utils.findRequiredViewAsType(source, R.id.stadium_title_layout, "field 'stadiumTitleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_class_ranking_tv, "field 'mineClassRankingTv' and method 'onViewClicked'");
    target.mineClassRankingTv = Utils.castView(view, R.id.mine_class_ranking_tv, "field 'mineClassRankingTv'", TextView.class);
    mineClassRankingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineClassRankingLine = Utils.findRequiredView(source, R.id.mine_class_ranking_line, "field 'mineClassRankingLine'");
    view = Utils.findRequiredView(source, R.id.mine_dollars_statistics_tv, "field 'mineDollarsStatisticsTv' and method 'onViewClicked'");
    target.mineDollarsStatisticsTv = Utils.castView(view, R.id.mine_dollars_statistics_tv, "field 'mineDollarsStatisticsTv'", TextView.class);
    mineDollarsStatisticsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineDollarsStatisticsLine = Utils.findRequiredView(source, R.id.mine_dollars_statistics_line, "field 'mineDollarsStatisticsLine'");
    // This last clickable row is the coach's course punch entry, made visible only in the
    // fragment's coach layout.
    view = Utils.findRequiredView(source, R.id.mine_course_punch_tv, "field 'mineCoursePunchTv' and method 'onViewClicked'");
    target.mineCoursePunchTv = Utils.castView(view, R.id.mine_course_punch_tv, "field 'mineCoursePunchTv'", TextView.class);
    mineCoursePunchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineCoursePunchLine = Utils.findRequiredView(source, R.id.mine_course_punch_line, "field 'mineCoursePunchLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MinestadiumFragment target = this.target;
    // Guards against a double unbind; the fragment calls unbind once per onDestroyView, matching
    // one bind per onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this pass the fragment's view fields are null, which is why the fragment's network
    // callback checks getView before using them.
    target.mineChangeRoleIv = null;
    target.mineSettingIv = null;
    target.stadiumTip = null;
    target.stadiumNameTv = null;
    target.stadiumPhoneTv = null;
    target.stadiumTitleTv = null;
    target.mineStadiumInfoTv = null;
    target.mineStadiumStatisticsTv = null;
    target.mineStadiumMonthlyTv = null;
    target.mineSignBillTv = null;
    target.mineActivityReleasedTv = null;
    target.mineRecommendedTv = null;
    target.mineAboutUsTv = null;
    target.stadiumTopLayout = null;
    target.stadiumEnTip = null;
    target.mineStadiumStatisticsLine = null;
    target.mineStadiumInfoLine = null;
    target.mineStadiumFinancialTv = null;
    target.mineStadiumFinancialLine = null;
    target.mineStadiumMonthlyLine = null;
    target.mineSignBillLine = null;
    target.stadiumTitleLayout = null;
    target.mineClassRankingTv = null;
    target.mineClassRankingLine = null;
    target.mineDollarsStatisticsTv = null;
    target.mineDollarsStatisticsLine = null;
    target.mineCoursePunchTv = null;
    target.mineCoursePunchLine = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener held through target. The stored view references are then dropped as well.
    mineSettingIvView.setOnClickListener(null);
    mineSettingIvView = null;
    stadiumTipView.setOnClickListener(null);
    stadiumTipView = null;
    mineStadiumInfoTvView.setOnClickListener(null);
    mineStadiumInfoTvView = null;
    mineStadiumStatisticsTvView.setOnClickListener(null);
    mineStadiumStatisticsTvView = null;
    mineStadiumMonthlyTvView.setOnClickListener(null);
    mineStadiumMonthlyTvView = null;
    mineSignBillTvView.setOnClickListener(null);
    mineSignBillTvView = null;
    mineActivityReleasedTvView.setOnClickListener(null);
    mineActivityReleasedTvView = null;
    mineRecommendedTvView.setOnClickListener(null);
    mineRecommendedTvView = null;
    mineAboutUsTvView.setOnClickListener(null);
    mineAboutUsTvView = null;
    stadiumTopLayoutView.setOnClickListener(null);
    stadiumTopLayoutView = null;
    mineStadiumFinancialTvView.setOnClickListener(null);
    mineStadiumFinancialTvView = null;
    mineClassRankingTvView.setOnClickListener(null);
    mineClassRankingTvView = null;
    mineDollarsStatisticsTvView.setOnClickListener(null);
    mineDollarsStatisticsTvView = null;
    mineCoursePunchTvView.setOnClickListener(null);
    mineCoursePunchTvView = null;
  }
}
