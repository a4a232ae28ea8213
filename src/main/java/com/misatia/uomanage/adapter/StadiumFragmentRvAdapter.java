/*
 * Backs a RecyclerView of collapsible sections: each row has a title bar and a content area, and
 * onBindViewHolder refills the content area with three child views inflated from
 * stadium_gridview_item. The item list only decides how many rows there are; no bean field and no
 * position reaches the views. Tapping a title toggles its content between visible and gone, and
 * tapping any child starts StadiumOrderDetailActivity with no extras.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.StadiumFragmentBean;
import com.misatia.uomanage.stadium.StadiumOrderDetailActivity;

import java.util.List;

/**
 * The type Stadium fragment rv adapter.
 */
public class StadiumFragmentRvAdapter extends RecyclerView.Adapter<StadiumFragmentRvAdapter.ViewHolder> {


    /**
     * items, given to the constructor, only decides the row count; with no list the adapter shows
     * zero rows.
     */
    private List<StadiumFragmentBean> items;
    /**
     * Used both to inflate the child views and to start the detail activity from their clicks.
     */
    private Context context;

    public StadiumFragmentRvAdapter(Context context, List<StadiumFragmentBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final StadiumFragmentRvAdapter.ViewHolder holder, final int position) {
        // A recycled holder still has the children from its last bind; without clearing, each
        // rebind would add three more, giving six after the second bind and nine after the third.
        holder.contentLayout.removeAllViews();
        // A section that was collapsed before it was recycled is reset to expanded.
        holder.contentLayout.setVisibility(View.VISIBLE);
        final View[] tmpView = new View[1];
        // Always exactly three children, whatever the item count or position.
        for (int i = 0; i < 3; i++) {
            tmpView[0] = LayoutInflater.from(context).inflate(R.layout.stadium_gridview_item, null);
            TextView noOrderTv=(TextView)tmpView[0].findViewById(R.id.tv_no_order);
            TextView nickNameTv=(TextView)tmpView[0].findViewById(R.id.tv_nickname);
            TextView phoneTv=(TextView)tmpView[0].findViewById(R.id.tv_phone);
            TextView timeTv=(TextView)tmpView[0].findViewById(R.id.grid_item_time);
            View bottomView=tmpView[0].findViewById(R.id.v_bottom);
            // Only the last child (i == 2) hides its bottom view, so the bottom view appears under
            // the first two children only.
            if(i==2){
                bottomView.setVisibility(View.GONE);
            }else {
                bottomView.setVisibility(View.VISIBLE);
            }
            tmpView[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, StadiumOrderDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.contentLayout.addView(tmpView[0]);
        }
        // Replaced on every bind; it reads the content area's current visibility, so the toggle
        // works whichever state the row was left in.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.contentLayout.getVisibility()==View.VISIBLE){
                    holder.contentLayout.setVisibility(View.GONE);
                }else {
                    holder.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The listener is ignored.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }


    @Override
    public StadiumFragmentRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent,
        // while attaching the row is left to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_stadium_fragment_item, parent, false);
        return new StadiumFragmentRvAdapter.ViewHolder(view);
    }

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The type View holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Title layout.
         */
        RelativeLayout titleLayout;
        /**
         * The Content layout.
         */
        LinearLayout contentLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // These casts assume rv_title is a RelativeLayout and fragment_item_content is a
            // LinearLayout in the layout; any other type throws ClassCastException here.
            titleLayout= (RelativeLayout) itemView.findViewById(R.id.rv_title);
            TextView nameTv=(TextView)itemView.findViewById(R.id.fragment_item_name);
            TextView timeTv=(TextView)itemView.findViewById(R.id.fragment_item_time);
            contentLayout= (LinearLayout) itemView.findViewById(R.id.fragment_item_content);

        }

    }

}
