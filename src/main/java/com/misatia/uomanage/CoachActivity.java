/*
 * Hosts four fragments in one container behind a bottom bar of four buttons, and switches between
 * them by hiding all of them and showing the chosen one, so each fragment keeps its state.
 * initViews builds the button and fragment arrays and adds only the first fragment; the others are
 * added the first time selectTab reaches them. Button clicks and intents delivered through
 * onNewIntent both end in selectTab, which keeps currentIndex and the selected button in step. A
 * back press arms a two-second exit window, and a second press within it finishes every activity
 * registered with the application.
 */
package com.misatia.uomanage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.base.MyApplication;
import com.misatia.uomanage.fragment.CoachFragment;
import com.misatia.uomanage.fragment.MinestadiumFragment;
import com.misatia.uomanage.fragment.ReleaseFragment;
import com.misatia.uomanage.fragment.TimeTableFragment;

import java.util.Timer;
import java.util.TimerTask;

public class CoachActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.btnCoachHome)
    Button btnCoachHome;
    @BindView(R.id.btnCoachClass)
    Button btnCoachClass;
    @BindView(R.id.btnCoachRelease)
    Button btnCoachRelease;
    @BindView(R.id.btnCoachMy)
    Button btnCoachMy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Records the last tab asked for by a click or an intent; selectTab does not read it.
     */
    private int requestedIndex = 0;
    /**
     * Index of the tab now shown. selectTab uses it to deselect the old button, so it must match
     * the visible fragment.
     */
    private int currentIndex = 0;
    private CoachFragment coachFragment;
    private TimeTableFragment timeTableFragment;
    private ReleaseFragment releaseFragment;
    private MinestadiumFragment minestadiumFragment;

    /**
     * initViews fills only slots 0 to 3; the rest stay null.
     */
    private Button[] tabButtons;
    private Fragment[] fragments;

    /**
     * index must be 0 to 3, the bounds of fragments. Example: from tab 0, selectTab(2) hides all
     * four fragments, adds the release fragment on its first visit, shows it, then moves the
     * selected state from button 0 to button 2. When index equals currentIndex no transaction
     * runs, but the button state is still set again.
     */
    private void selectTab(int index) {
        if (currentIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // Hiding all four, rather than only the current one, leaves just the chosen fragment
            // visible after the commit.
            for (int i = 0; i < fragments.length; i++) {
                trx.hide(fragments[i]);
            }
            if (!fragments[index].isAdded()) {
                trx.add(R.id.container, fragments[index]);
            }
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved; such a change may not survive a state restore.
            trx.show(fragments[index]).commitAllowingStateLoss();
        }
        tabButtons[currentIndex].setSelected(false);
        tabButtons[index].setSelected(true);
        currentIndex = index;
    }

    /**
     * Uses plain commit, which throws if the activity state is already saved; it is only called
     * once, from initViews.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                .show(fragment).commit();
    }

    /**
     * Passes the tab as the "index" extra. A fresh instance ignores it and opens tab 0; only
     * onNewIntent reads it.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, CoachActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Reads the bound button fields, so view binding must have run before this. Always starts on
     * tab 0 with only the first fragment added.
     */
    @Override
    public void initViews() {
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        tabButtons = new Button[7];
        tabButtons[0] = btnCoachHome;
        tabButtons[1] = btnCoachClass;
        tabButtons[2] = btnCoachRelease;
        tabButtons[3] = btnCoachMy;

        tabButtons[0].setSelected(true);

        coachFragment = new CoachFragment();
        timeTableFragment = new TimeTableFragment();
        releaseFragment = new ReleaseFragment();
        minestadiumFragment = new MinestadiumFragment();
        fragments = new Fragment[]{coachFragment, timeTableFragment, releaseFragment, minestadiumFragment};
        addFragment(coachFragment);
        // Keeps currentIndex matching the shown fragment, so the first selectTab call hides and
        // deselects the right tab.
        currentIndex = 0;
        tabButtons[0].setSelected(true);
    }

    /**
     * Maps each bottom button to its fixed slot, in the same order as the fragments array.
     */
    @OnClick({R.id.btnCoachHome, R.id.btnCoachClass, R.id.btnCoachRelease, R.id.btnCoachMy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCoachHome:
                requestedIndex = 0;
                selectTab(0);
                break;
            case R.id.btnCoachClass:
                requestedIndex = 1;
                selectTab(1);
                break;
            case R.id.btnCoachRelease:
                requestedIndex = 2;
                selectTab(2);
                break;
            case R.id.btnCoachMy:
                requestedIndex = 3;
                selectTab(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);


    }

    /**
     * Runs on the Timer's background thread once the exit window has passed, and disarms it.
     */
    public class ExitResetTask extends TimerTask {
        @Override
        public void run() {
            exitPending = false;
        }
    }

    /**
     * A single Timer thread runs every reset task; onDestroy cancels it.
     */
    protected Timer timer = new Timer();
    /**
     * volatile because the Timer thread clears it while the UI thread reads and sets it.
     */
    protected volatile boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on back key events that are not releases, and consumes them, so the first
        // press never closes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (exitPending) {
                    //退出应用程序
                    MyApplication.getInstance().finishAllActivities();
                    finish();
                } else {
                    // Arms the window; a reset task clears it 2000 ms later, so a press after that
                    // starts over.
                    exitPending = true;
                    Toast.makeText(this, getResources().getString(R.string.str_exit), Toast.LENGTH_SHORT).show();
                    timer.schedule(new ExitResetTask(), 2000);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Defaults to 0 when the intent has no "index" extra; the value is not range-checked
        // before selectTab.
        requestedIndex = intent.getIntExtra("index", 0);
        selectTab(requestedIndex);
        super.onNewIntent(intent);

    }

    @Override
    protected void onDestroy() {
        // Stops the Timer thread so pending reset tasks do not outlive the activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach;
    }
}
