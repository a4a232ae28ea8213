/*
 * Shows customers in a RecyclerView, one row per CustomerBean with nickname and phone, and
 * forwards taps and long presses to an optional OnItemClickListener. onCreateViewHolder inflates a
 * row and caches its two text views in a ViewHolder. onBindViewHolder fills those views and sets
 * the click handlers.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.CustomerBean;

import java.util.List;

public class CustomerRvAdapter extends RecyclerView.Adapter<CustomerRvAdapter.ViewHolder>{
    private List<CustomerBean> beans;
    private Context context;

    /**
     * Optional; it may stay null, in which case taps do nothing but long presses are still
     * consumed.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public CustomerRvAdapter(List<CustomerBean> beans){
        this.beans = beans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nickName.setText(beans.get(position).getNickName());
        holder.phone.setText(beans.get(position).getPhone());

        // The handlers read getLayoutPosition when the tap happens instead of using the bind-time
        // position, so they report the row's current place even if items moved after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null){
                    int position = holder.getLayoutPosition();
                    listener.onItemLongClick(holder.itemView, position);
                }

                // Returning true consumes the long press so that a normal click is not also fired.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return beans == null ? 0 : beans.size();
    }


    /**
     * Looks the two text views up once per row so that binding avoids repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView nickName;
        TextView phone;

        public ViewHolder(View view){
            super(view);
            nickName = (TextView) view.findViewById(R.id.item_name_tv);
            phone = (TextView) view.findViewById(R.id.item_phone_tv);
        }
    }
}
