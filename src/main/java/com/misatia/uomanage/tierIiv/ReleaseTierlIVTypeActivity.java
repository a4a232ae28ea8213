/*
 * Lets the user choose one of seven match events before continuing to ReleaseTierlIVActivity. Each
 * tab's click goes through selectTab, which keeps at most one tab selected and tracks it in
 * selectedTab. The confirm button stays on this screen while nothing is selected. Otherwise it
 * maps the selected tab to a display name and an id string, and forwards them along with the
 * fromActivity extra received in onCreate. MobclickAgent is told of each resume and pause.
 */
package com.misatia.uomanage.tierIiv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.util.CommonUtils;
import com.misatia.uomanage.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class ReleaseTierlIVTypeActivity extends Activity {
    private Context context;
    /**
     * The seven event tabs; their selected state is changed only through selectTab.
     */
    private TextView singlesTab, doublesTab, menSinglesTab, womenSinglesTab, menDoublesTab, womenDoublesTab, mixedDoublesTab;
    /**
     * Despite its name, the headerLabel field holds the tv_level view; the real header label is a
     * local variable in initViews.
     */
    private TextView headerLabel, confirmButton;

    /**
     * null means no event is chosen; the tabs are compared by reference, not by text.
     */
    private TextView selectedTab;
    private String fromActivity;

    private void initViews() {
        TextView headerLabel = (TextView) findViewById(R.id.tv_header_label);
        headerLabel.setText("发布分级赛");

        this.headerLabel = (TextView)findViewById(R.id.tv_level);
        // Fake bold is applied through the paint, which bolds the text without needing a bold
        // typeface.
        this.headerLabel.getPaint().setFakeBoldText(true);

        this.singlesTab = (TextView)findViewById(R.id.tv_tab_singles);
        this.doublesTab = (TextView)findViewById(R.id.tv_tab_doubles);
        this.menSinglesTab = (TextView)findViewById(R.id.tv_tab_men_singles);
        this.womenSinglesTab = (TextView)findViewById(R.id.tv_tab_women_singles);
        this.menDoublesTab = (TextView)findViewById(R.id.tv_tab_men_doubles);
        this.womenDoublesTab = (TextView)findViewById(R.id.tv_tab_women_doubles);
        this.mixedDoublesTab = (TextView)findViewById(R.id.tv_tab_mixed_doubles);

        this.confirmButton = (TextView)findViewById(R.id.btn_all);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection a short toast is shown and nothing is forwarded.
                if (selectedTab == null) {
                    CommonUtils.showShortToast("请选择比赛项目", context);
                    return;
                }

                // The ids do not follow the tab order: singles 0, men's singles 1, women's singles
                // 2, doubles 3, men's doubles 4, women's doubles 5, mixed doubles 6.
                String matchType = "", matchTypeId = "";
                if (selectedTab == singlesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "单打");
                    matchType = "单打";
                    matchTypeId = "0";
                } else if (selectedTab == doublesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "双打");
                    matchType = "双打";
                    matchTypeId = "3";
                } else if (selectedTab == menSinglesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "男单");
                    matchType = "男单";
                    matchTypeId = "1";
                } else if (selectedTab == womenSinglesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "女单");
                    matchType = "女单";
                    matchTypeId = "2";
                } else if (selectedTab == menDoublesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "男双");
                    matchType = "男双";
                    matchTypeId = "4";
                } else if (selectedTab == womenDoublesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "女双");
                    matchType = "女双";
                    matchTypeId = "5";
                } else if (selectedTab == mixedDoublesTab) {
                    LogUtils.errorWithTag("ReleaseTierlIVTypeActivity", "混双");
                    matchType = "混双";
                    matchTypeId = "6";
                }

                // This screen is not finished, so back from the next screen returns here with the
                // selection still in place.
                Intent intent = new Intent(ReleaseTierlIVTypeActivity.this, ReleaseTierlIVActivity.class);
                intent.putExtra("fromActivity", fromActivity);
                intent.putExtra("matchType", matchType);
                intent.putExtra("matchTypeId", matchTypeId);
                startActivity(intent);
            }
        });

        this.singlesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(singlesTab);
            }
        });

        this.doublesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(doublesTab);
            }
        });

        this.menSinglesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(menSinglesTab);
            }
        });

        this.womenSinglesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(womenSinglesTab);
            }
        });

        this.menDoublesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(menDoublesTab);
            }
        });

        this.womenDoublesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(womenDoublesTab);
            }
        });

        this.mixedDoublesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(mixedDoublesTab);
            }
        });
    }

    /**
     * Has three cases: with no selection, the tapped tab is selected; tapping the selected tab
     * clears it; tapping another tab moves the selection. Example: tap singles and then doubles,
     * and only doubles is selected; tap doubles again and nothing is selected.
     */
    private void selectTab(TextView textView) {
        if (selectedTab == null) {
            selectedTab = textView;
            selectedTab.setSelected(true);
        } else if (selectedTab == textView) {
            selectedTab.setSelected(false);
            selectedTab = null;
        } else {
            selectedTab.setSelected(false);
            selectedTab = textView;
            selectedTab.setSelected(true);
        }
    }

    /**
     * Closes the screen without passing any selection back.
     */
    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_tier_iiv_type);

        // Holds null when the caller supplied no extra; it is forwarded unchanged to the next
        // screen.
        fromActivity = getIntent().getStringExtra("fromActivity");

        this.context = this;
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
