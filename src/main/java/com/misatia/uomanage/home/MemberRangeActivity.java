/*
 * Membership-level picker: the caller passes a list of MemberRangeBean and the current index, and
 * this screen shows them and returns the index the user taps. start() packs both under "data" and
 * "position" and launches with request code 102. initViews reads them back, builds the adapter and
 * passes the incoming index to adapter.a. A row tap sends back RESULT_OK with the tapped index
 * under the same "position" key and closes the screen. The back arrow closes it without setting a
 * result.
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
import com.misatia.uomanage.adapter.MemberRangeAdapter;
import com.misatia.uomanage.base.BaseActivity;
import com.misatia.uomanage.bean.MemberRangeBean;

import java.util.ArrayList;

public class MemberRangeActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.lv_data)
    ListView lvData;
    private MemberRangeAdapter adapter;
    private ArrayList<MemberRangeBean> items;
    /**
     * Index of the current choice read from the launch intent; it defaults to 0 when the caller
     * gives none.
     */
    private int selectedPosition = 0;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;

    /**
     * On a row tap the position goes to adapter.a and into the result intent, then the screen
     * finishes; -1 is Activity.RESULT_OK.
     */
    private void setupListView() {
        this.lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberRangeActivity.this.adapter.a(position);
                Intent intent = new Intent();
                intent.putExtra("position", position);
                MemberRangeActivity.this.setResult(-1, intent);
                MemberRangeActivity.this.finish();
            }
        });
    }

    /**
     * The caller's onActivityResult must check request code 102; every bean in the list must be
     * serializable because the ArrayList travels as a Serializable extra.
     */
    public static void start(Activity activity, ArrayList<MemberRangeBean> items, int selectedPosition) {
        Intent intent = new Intent(activity, MemberRangeActivity.class);
        intent.putExtra("data", items);
        intent.putExtra("position", selectedPosition);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memberrange;
    }

    @Override
    public void initViews() {
        this.tvTitle.setText("会员等级");
        this.tvTitle.getPaint().setFakeBoldText(true);
        // Unchecked cast of the extra; it is null when the intent carries no "data" extra.
        this.items = (ArrayList) getIntent().getSerializableExtra("data");
        this.adapter = new MemberRangeAdapter(this, this.items);
        this.lvData.setAdapter(this.adapter);
        setupListView();
        // Read after the adapter is attached so that adapter.a is called on an adapter that
        // already holds the items.
        this.selectedPosition = getIntent().getIntExtra("position", 0);
        this.adapter.a(this.selectedPosition);
    }

    /**
     * Only ivBack is routed here, so finishing without setResult leaves the caller with the
     * default cancelled result.
     */
    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
