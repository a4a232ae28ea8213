/*
 * Shows a page with a title bar and two entries: one opens the event list screen and the other
 * opens the match list screen. ButterKnife fills the annotated fields when onCreateView binds the
 * inflated layout, and the title bar is adjusted after that. onAttach stores the host activity,
 * which one of the navigation methods uses.
 */
package com.misatia.uomanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.match.MatchListActivity;
import com.misatia.uomanage.postevents.EventListActivity;

public class ReleaseFragment extends Fragment {

    @BindView(R.id.tvActive)
    TextView tvActive;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right_title)
    ImageView ivRightTitle;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.tvMatch)
    TextView tvMatch;
    /**
     * Set in onAttach, so navigateToMatchListActivity can use it by the time a click arrives.
     */
    private Activity activity;
    private View rootView;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_release, container, false);
        // Fields annotated with BindView are null until this call, so setupTitleBar must come
        // after it.
        ButterKnife.bind(this,rootView);
        setupTitleBar();
        return rootView;
    }
    /**
     * Hides the back icon but keeps its space (INVISIBLE). It also shows tvTitle with a fixed text
     * and removes tv_Title from the layout, so only one title view is visible.
     */
    private void setupTitleBar() {
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("发布");
        tv_Title.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
        SharedPreferences sharedPreferences = MyApplication.getInstance().preferences;
    }
    /**
     * Each of the two ids opens one screen. The switch has no default branch, so any other id does
     * nothing.
     */
    @OnClick({R.id.tvActive, R.id.tvMatch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvActive:
                navigateToActiveEvent();
                break;
            case R.id.tvMatch:
                navigateToMatchListActivity();
                break;
        }
    }
    private void navigateToMatchListActivity() {
        Intent intent = new Intent(activity, MatchListActivity.class);
        startActivity(intent);
    }
    private void navigateToActiveEvent() {
        Intent intent = new Intent(getActivity(), EventListActivity.class);
        startActivity(intent);
    }
}
