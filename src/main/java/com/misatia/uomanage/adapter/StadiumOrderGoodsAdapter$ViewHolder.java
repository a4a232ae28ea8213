/*
 * Holds three view fields that StadiumOrderGoodsAdapter$ViewHolder_ViewBinding fills from the
 * tv_date, tv_time and ll_root ids.
 */
package com.misatia.uomanage.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.misatia.uomanage.R;

class StadiumOrderGoodsAdapter$ViewHolder {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
}
