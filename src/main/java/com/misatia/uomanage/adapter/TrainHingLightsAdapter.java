/*
 * Presents a list of strings as rows inflated from the highlights item layout, one row per list
 * entry. getView inflates a row only when no recycled view is offered and keeps the bound
 * ViewHolder in the view's tag for reuse, while item lookups return the string at that position.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misatia.uomanage.R;
import com.misatia.uomanage.view.SelectableRoundedImageView;

import java.util.List;

public class TrainHingLightsAdapter extends BaseAdapter {
    private List<String> highlights;
    /**
     * Used for inflating rows in getView; the list is kept as passed, so getCount follows its
     * current size.
     */
    private Context context;

    public TrainHingLightsAdapter(Context context, List<String> highlights) {
        LayoutInflater.from(context);
        this.highlights = highlights;
        this.context = context;
    }

    @Override
    public int getCount() {
        return highlights.size();
    }

    @Override
    public Object getItem(int position) {
        return highlights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_train_highlights, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_highlights)
        SelectableRoundedImageView ivHighlights;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
