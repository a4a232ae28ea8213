/*
 * Connects CommentMsgActivity's view fields to views under a root view, attaches debounced click
 * listeners that call its onClick, and reverses both in unbind. Most clickable views are also
 * fields of the activity. ll_back, ll_right, ll_no_reply and ll_all_comment are bound for clicks
 * only, so they are held only in this class's private fields. The constructor binds in a fixed
 * order and throws at the first missing or mistyped id, before the later ones are assigned. unbind
 * nulls the activity's fields, then uses the saved views to remove every listener, and throws if
 * called again.
 */
package com.misatia.uomanage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.ListViewForScrollView2;
import com.misatia.uomanage.view.StickyScrollView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CommentMsgActivity's views. Ten views send clicks to its single onClick, which receives
 * the clicked view.
 */
public class CommentMsgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the check at the top of unbind relies on that.
     */
    private CommentMsgActivity target;

    /**
     * One saved view for each click binding. The saved views are needed because four of these
     * views have no activity field, and the others are nulled before the listeners are removed.
     */
    private View ivBackView;
    private View llMatchCommentView;
    private View llStadiumCommentView;
    private View llClassCommentView;
    private View llActiveCommentView;
    private View tvTipView;
    private View llBackView;
    private View llRightView;
    private View llNoReplyView;
    private View llAllCommentView;

    @UiThread
    public CommentMsgActivity_ViewBinding(final CommentMsgActivity target, View source) {
        this.target = target;

        // The description names both the field and onClick, so a failed lookup says which binding
        // needed the view.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRightTitle = Utils.findRequiredViewAsType(source, R.id.iv_right_title, "field 'ivRightTitle'", ImageView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
        // tvView2 to tvView5 are bound as plain View, so any view type at those ids is accepted
        // without a cast.
        target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
        view = Utils.findRequiredView(source, R.id.ll_match_comment, "field 'llMatchComment' and method 'onClick'");
        // The four comment rows are cast to RelativeLayout; a different view type at any of these
        // ids makes the constructor throw here.
        target.llMatchComment = Utils.castView(view, R.id.ll_match_comment, "field 'llMatchComment'", RelativeLayout.class);
        llMatchCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStadiumComment = Utils.findRequiredViewAsType(source, R.id.tv_stadium_comment, "field 'tvStadiumComment'", TextView.class);
        target.tvView3 = Utils.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
        view = Utils.findRequiredView(source, R.id.ll_stadium_comment, "field 'llStadiumComment' and method 'onClick'");
        target.llStadiumComment = Utils.castView(view, R.id.ll_stadium_comment, "field 'llStadiumComment'", RelativeLayout.class);
        llStadiumCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvClassComment = Utils.findRequiredViewAsType(source, R.id.tv_class_comment, "field 'tvClassComment'", TextView.class);
        target.tvView4 = Utils.findRequiredView(source, R.id.tv_view4, "field 'tvView4'");
        view = Utils.findRequiredView(source, R.id.ll_class_comment, "field 'llClassComment' and method 'onClick'");
        target.llClassComment = Utils.castView(view, R.id.ll_class_comment, "field 'llClassComment'", RelativeLayout.class);
        llClassCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvActiveComment = Utils.findRequiredViewAsType(source, R.id.tv_active_comment, "field 'tvActiveComment'", TextView.class);
        target.tvView5 = Utils.findRequiredView(source, R.id.tv_view5, "field 'tvView5'");
        view = Utils.findRequiredView(source, R.id.ll_active_comment, "field 'llActiveComment' and method 'onClick'");
        target.llActiveComment = Utils.castView(view, R.id.ll_active_comment, "field 'llActiveComment'", RelativeLayout.class);
        llActiveCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views for the no-network, no-data and loading states, the scroll container, the
        // refresh layout and the list are bound as fields only, with no listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.networkReloadTv = Utils.findRequiredViewAsType(source, R.id.networkReloadTv, "field 'networkReloadTv'", TextView.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.noNetworkLayout, "field 'noNetworkLayout'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
        target.loadReloadTv = Utils.findRequiredViewAsType(source, R.id.loadReloadTv, "field 'loadReloadTv'", TextView.class);
        target.noLoadingLayout = Utils.findRequiredViewAsType(source, R.id.noLoadingLayout, "field 'noLoadingLayout'", LinearLayout.class);
        target.stickyScroll = Utils.findRequiredViewAsType(source, R.id.sticky_scroll, "field 'stickyScroll'", StickyScrollView2.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListViewForScrollView2.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        // tvTip is bound both as a field and for clicks, like the comment rows.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        tvTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        // The four red views are plain View fields with no listener and no cast.
        target.redstadium = Utils.findRequiredView(source, R.id.redstadium, "field 'redstadium'");
        target.redmatch = Utils.findRequiredView(source, R.id.redmatch, "field 'redmatch'");
        target.redclass = Utils.findRequiredView(source, R.id.redclass, "field 'redclass'");
        target.redactive = Utils.findRequiredView(source, R.id.redactive, "field 'redactive'");
        // ll_back and ll_right have only a method binding: the description names no field, and the
        // view is kept only in llBackView and llRightView.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The 未回复 and 全部 tabs, which onClick handles by id.
        for (int id : new int[] {R.id.ll_no_reply, R.id.ll_all_comment}) {
            // On the first pass the id is ll_no_reply and the tab is saved in llNoReplyView; any
            // other id goes to llAllCommentView, so adding a third id to the array would overwrite
            // that field.
            View tab = Utils.findRequiredView(source, id, "method 'onClick'");
            if (id == R.id.ll_no_reply) llNoReplyView = tab; else llAllCommentView = tab;
            // Each tab gets its own listener, and each listener passes the tapped tab to the same
            // onClick.
            tab.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first, so a second call throws before touching any view.
        CommentMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 32 fields the constructor set on the activity, which releases its references
        // to the view hierarchy.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.tvMatchComment = null;
        target.tvView2 = null;
        target.llMatchComment = null;
        target.tvStadiumComment = null;
        target.tvView3 = null;
        target.llStadiumComment = null;
        target.tvClassComment = null;
        target.tvView4 = null;
        target.llClassComment = null;
        target.tvActiveComment = null;
        target.tvView5 = null;
        target.llActiveComment = null;
        target.titleTv = null;
        target.networkReloadTv = null;
        target.noNetworkLayout = null;
        target.noDataLayout = null;
        target.loadReloadTv = null;
        target.noLoadingLayout = null;
        target.stickyScroll = null;
        target.refreshlayout = null;
        target.lvData = null;
        target.tvNotice = null;
        target.tvTip = null;
        target.main = null;
        target.redstadium = null;
        target.redmatch = null;
        target.redclass = null;
        target.redactive = null;

        // All ten listeners are removed through the saved views, because the activity's fields are
        // null by now and four of these views never had a field.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMatchCommentView.setOnClickListener(null);
        llMatchCommentView = null;
        llStadiumCommentView.setOnClickListener(null);
        llStadiumCommentView = null;
        llClassCommentView.setOnClickListener(null);
        llClassCommentView = null;
        llActiveCommentView.setOnClickListener(null);
        llActiveCommentView = null;
        tvTipView.setOnClickListener(null);
        tvTipView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        // Both tab views were set by the constructor's loop, so they are non-null here once
        // construction completed.
        llNoReplyView.setOnClickListener(null);
        llNoReplyView = null;
        llAllCommentView.setOnClickListener(null);
        llAllCommentView = null;
    }
}
