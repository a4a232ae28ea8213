/*
 * Membership-type picker with two fixed options, "储值卡" and "资格卡", built in initViews rather than
 * passed in. start() sends only the current index under "position" and launches with request code
 * 101. initViews builds the adapter, attaches it and passes that index to adapter.a. Tapping a row
 * returns RESULT_OK with the tapped index under "position" and closes the screen. The back arrow
 * closes it without setting a result.
 */
package com.misatia.uomanage.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.MemberTypeAdapter;
import com.misatia.uomanage.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberTypeActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.lv_data)
    ListView lvData;
    private MemberTypeAdapter adapter;
    /**
     * Built fresh in initViews; a result index of 0 or 1 refers to this list's order.
     */
    private List<String> types;
    /**
     * Current choice from the launch intent; it defaults to 0, the first option, when the caller
     * gives none.
     */
    private int selectedPosition = 0;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;

    /**
     * A tap calls adapter.a with the row index, returns that index with result -1
     * (Activity.RESULT_OK) and finishes.
     */
    private void setupListView() {
        this.lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberTypeActivity.this.adapter.a(position);
                Intent intent = new Intent();
                intent.putExtra("position", position);
                MemberTypeActivity.this.setResult(-1, intent);
                MemberTypeActivity.this.finish();
            }
        });
    }

    /**
     * Callers must match request code 101 in onActivityResult to read the chosen index.
     */
    public static void start(Activity activity, int selectedPosition) {
        Intent intent = new Intent(activity, MemberTypeActivity.class);
        intent.putExtra("position", selectedPosition);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_membertype;
    }

    @Override
    public void initViews() {
        this.tvTitle.setText("会员类型");
        this.tvTitle.getPaint().setFakeBoldText(true);
        this.types = new ArrayList<>();
        this.types.add("储值卡");
        this.types.add("资格卡");
        this.adapter = new MemberTypeAdapter(this, this.types);
        this.lvData.setAdapter(this.adapter);
        setupListView();
        // Read after setAdapter so that adapter.a runs against an adapter that already holds both
        // options.
        this.selectedPosition = getIntent().getIntExtra("position", 0);
        this.adapter.a(this.selectedPosition);
    }

    /**
     * Back finishes without setResult, so the caller gets the default cancelled result.
     */
    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
