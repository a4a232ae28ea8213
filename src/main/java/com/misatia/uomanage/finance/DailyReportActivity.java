/*
 * Lists the last thirty days as "yyyy-MM-dd" strings, newest first, and opens DailySheetActivity
 * for the tapped day. The strings are built once in initViews. The same list feeds the adapter and
 * the click handler, so a tapped position maps straight to its date.
 */
package com.misatia.uomanage.finance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.adapter.DailyReportAdapter;
import com.misatia.uomanage.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 经营统计：按天列出日报表（今天起往前 30 天），点击某天打开 DailySheetActivity（extra "date"，yyyy-MM-dd）。
 */
public class DailyReportActivity extends BaseActivity {

    private static final int DAYS = 30;

    private ImageView ivBack;
    private TextView tvTitle;
    private ListView lvReport;
    private List<String> dates;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_report;
    }

    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        lvReport = findViewById(R.id.lv_data);

        tvTitle.setText("经营统计");
        tvTitle.getPaint().setFakeBoldText(true);

        dates = new ArrayList<>();
        // Locale.CHINA keeps the digits and calendar used for formatting the same whatever the
        // device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            // Formatting before subtracting makes the first entry today; with DAYS = 30 the last
            // entry is 29 days back.
            dates.add(format.format(calendar.getTime()));
            // Calendar.add rolls across month and year ends, so stepping back from the first of a
            // month gives the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        lvReport.setAdapter(new DailyReportAdapter(dates, this));
        lvReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DailyReportActivity.this, DailySheetActivity.class);
                intent.putExtra("date", dates.get(position));
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
