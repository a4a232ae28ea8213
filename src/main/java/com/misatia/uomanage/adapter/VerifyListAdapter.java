/*
 * Lists verification records; each row shows a slash-formatted date and a status text. A row whose
 * status is "未通过" (not passed) and has a non-empty reason also shows a divider line and the reason
 * prefixed with "备注："; other rows hide both. ViewHolder fields are filled by ButterKnife through
 * the matching ViewBinding class.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.VerifyDetailBean;
import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

public class VerifyListAdapter extends BaseAdapter{
    /**
     * Must be non-null, because getCount, getItem and getView read it directly.
     */
    private List<VerifyDetailBean> beans;

    /**
     * The context is not kept; rows inflate from the parent's context.
     */
    public VerifyListAdapter(Context context, List<VerifyDetailBean> beans) {
        LayoutInflater.from(context);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verify_detail_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VerifyDetailBean vb = beans.get(position);
        holder.itemTvData.setText(CommonUtils.toSlashDate(vb.getDate()));
        holder.itemTvResult.setText(vb.getStatus());
        // Both conditions must hold, so a failed record with an empty reason hides the reason area
        // just like a passed one. Visibility is set in both branches because rows are recycled.
        if("未通过".equals(vb.getStatus())
                && !TextUtils.isEmpty(vb.getReason())) {
            holder.itemLine.setVisibility(View.VISIBLE);
            holder.itemTvReason.setVisibility(View.VISIBLE);
            holder.itemTvReason.setText("备注：" + vb.getReason());
        } else {
            holder.itemLine.setVisibility(View.GONE);
            holder.itemTvReason.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view when the holder is created.
     * Each id must exist in item_verify_detail_list.
     */
    class ViewHolder {
        @BindView(R.id.item_tv_data)
        TextView itemTvData;
        @BindView(R.id.item_tv_result)
        TextView itemTvResult;
        @BindView(R.id.item_line)
        View itemLine;
        @BindView(R.id.item_tv_reason)
        TextView itemTvReason;

        ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }
    }
}
