/*
 * Shows one training record from a TrainHistoryBean: a name, plus a maximum and an average for
 * four measures (serve speed, bat speed, bat count and the Ctn_bat speed), each with a trend icon.
 * The constructor only stores the bean. onCreate inflates dialog_train_history, binds the views
 * and then calls fillStats, which must come after the bind because it writes into the bound views.
 * The close icon dismisses the dialog.
 */
package com.misatia.uomanage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TrainHistoryBean;

public class TrainHistoryDialog extends AlertDialog {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * This is the source of every figure. It may be null, in which case fillStats writes nothing
     * and the layout's own texts and icons remain.
     */
    TrainHistoryBean bean;
    @BindView(R.id.tv_serve_max)
    TextView tvServeMax;
    @BindView(R.id.tv_serve_average)
    TextView tvServeAverage;
    @BindView(R.id.tv_batting_max)
    TextView tvBattingMax;
    @BindView(R.id.tv_batting_average)
    TextView tvBattingAverage;
    @BindView(R.id.tv_count_max)
    TextView tvCountMax;
    @BindView(R.id.tv_count_average)
    TextView tvCountAverage;
    @BindView(R.id.tv_speed_max)
    TextView tvSpeedMax;
    @BindView(R.id.tv_speed_average)
    TextView tvSpeedAverage;
    @BindView(R.id.iv_serve_max)
    ImageView ivServeMax;
    @BindView(R.id.iv_serve_average)
    ImageView ivServeAverage;
    @BindView(R.id.iv_batting_max)
    ImageView ivBattingMax;
    @BindView(R.id.iv_batting_average)
    ImageView ivBattingAverage;
    @BindView(R.id.iv_count_max)
    ImageView ivCountMax;
    @BindView(R.id.iv_count_average)
    ImageView ivCountAverage;
    @BindView(R.id.iv_speed_max)
    ImageView ivSpeedMax;
    @BindView(R.id.iv_speed_average)
    ImageView ivSpeedAverage;


    public TrainHistoryDialog(Context context, TrainHistoryBean bean) {
        super(context, R.style.ActivityDialog);
        this.bean = bean;
    }

    /**
     * Each figure is a string. The placeholder "--" is shown as it is, and any other value gets a
     * unit appended, so "85" becomes "85km/h" and a count of "12" becomes "12个". Each comparison
     * int picks the icon: 0 hides it, a positive value such as 3 shows icon_train_up, and a
     * negative value such as -2 shows icon_train_reset.
     */
    private void fillStats() {
        if (bean != null) {
            tvName.setText(bean.getName());
            tvServeMax.setText("--".equals(bean.getServe_max_speed()) ? bean.getServe_max_speed() : bean.getServe_max_speed() + "km/h");
            tvServeAverage.setText("--".equals(bean.getServe_avg_speed()) ? bean.getServe_avg_speed() : bean.getServe_avg_speed() + "km/h");
            //最大值挑战的比较
            if (bean.getServe_max_compare() == 0) {
                // Icons are only ever set to GONE here and never back to VISIBLE; that works
                // because fillStats runs once per onCreate.
                ivServeMax.setVisibility(View.GONE);
            } else if (bean.getServe_max_compare() > 0) {
                ivServeMax.setImageResource(R.drawable.icon_train_up);
            } else {
                ivServeMax.setImageResource(R.drawable.icon_train_reset);
            }
            //平均值挑战比较
            if (bean.getServe_avg_compare() == 0) {
                ivServeAverage.setVisibility(View.GONE);
            } else if (bean.getServe_avg_compare() > 0) {
                ivServeAverage.setImageResource(R.drawable.icon_train_up);
            } else {
                ivServeAverage.setImageResource(R.drawable.icon_train_reset);
            }

            // The bat speed pair follows the same "--" rule and km/h unit as the serve pair.
            tvBattingMax.setText("--".equals(bean.getMax_bat_speed()) ? bean.getMax_bat_speed() : bean.getMax_bat_speed() + "km/h");
            tvBattingAverage.setText("--".equals(bean.getAvg_bat_speed()) ? bean.getAvg_bat_speed() : bean.getAvg_bat_speed() + "km/h");
            //最大值挑战的比较
            if (bean.getMax_bat_speed_compare() == 0) {
                ivBattingMax.setVisibility(View.GONE);
            } else if (bean.getMax_bat_speed_compare() > 0) {
                ivBattingMax.setImageResource(R.drawable.icon_train_up);
            } else {
                ivBattingMax.setImageResource(R.drawable.icon_train_reset);
            }
            //平均值挑战比较
            if (bean.getAvg_bat_speed_compare() == 0) {
                ivBattingAverage.setVisibility(View.GONE);
            } else if (bean.getAvg_bat_speed_compare() > 0) {
                ivBattingAverage.setImageResource(R.drawable.icon_train_up);
            } else {
                ivBattingAverage.setImageResource(R.drawable.icon_train_reset);
            }


            // Counts take the 个 suffix instead of km/h. With "--" no suffix is added, so the cell
            // never reads "--个".
            tvCountMax.setText("--".equals(bean.getMax_bat_num()) ? bean.getMax_bat_num() : bean.getMax_bat_num() + "个");
            tvCountAverage.setText("--".equals(bean.getAvg_bat_num()) ? bean.getAvg_bat_num() : bean.getAvg_bat_num() + "个");
            //最大值挑战的比较
            if (bean.getMax_bat_num_compare() == 0) {
                ivCountMax.setVisibility(View.GONE);
            } else if (bean.getMax_bat_num_compare() > 0) {
                ivCountMax.setImageResource(R.drawable.icon_train_up);
            } else {
                ivCountMax.setImageResource(R.drawable.icon_train_reset);
            }
            //平均值挑战比较
            if (bean.getAvg_bat_num_compare() == 0) {
                ivCountAverage.setVisibility(View.GONE);
            } else if (bean.getAvg_bat_num_compare() > 0) {
                ivCountAverage.setImageResource(R.drawable.icon_train_up);
            } else {
                ivCountAverage.setImageResource(R.drawable.icon_train_reset);
            }

            // The Ctn_bat figures go back to the km/h unit, and they fill the tvSpeed views rather
            // than the tvBatting ones.
            tvSpeedMax.setText("--".equals(bean.getCtn_bat_max_speed()) ? bean.getCtn_bat_max_speed() : bean.getCtn_bat_max_speed() + "km/h");
            tvSpeedAverage.setText("--".equals(bean.getCtn_bat_avg_speed()) ? bean.getCtn_bat_avg_speed() : bean.getCtn_bat_avg_speed() + "km/h");
            //最大值挑战的比较
            if (bean.getCtn_bat_max_compare() == 0) {
                ivSpeedMax.setVisibility(View.GONE);
            } else if (bean.getCtn_bat_max_compare() > 0) {
                ivSpeedMax.setImageResource(R.drawable.icon_train_up);
            } else {
                ivSpeedMax.setImageResource(R.drawable.icon_train_reset);
            }
            //平均值挑战比较
            if (bean.getCtn_bat_avg_compare() == 0) {
                ivSpeedAverage.setVisibility(View.GONE);
            } else if (bean.getCtn_bat_avg_compare() > 0) {
                ivSpeedAverage.setImageResource(R.drawable.icon_train_up);
            } else {
                ivSpeedAverage.setImageResource(R.drawable.icon_train_reset);
            }
        }
    }

    /**
     * Only iv_close is bound to this handler, so any other id is ignored.
     */
    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_train_history);
        ButterKnife.bind(this);
        // fillStats relies on ButterKnife.bind having assigned every view field; called before the
        // bind, it would find those fields still null.
        fillStats();
    }


}
