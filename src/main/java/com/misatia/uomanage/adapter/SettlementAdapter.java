/*
 * Shows settlement batches, one SettlementBean per row from item_settlement, with views cached in
 * a tagged holder. Each row shows the bold amount and the order count. updateTime doubles as the
 * status flag: exactly "0" marks the batch as awaiting repayment in red with no date. Any other
 * value marks it as repaid in the checked colour with a formatted repayment date. Tapping a row
 * opens FinanceDetailActivity with its mergeId.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.SettlementBean;
import com.misatia.uomanage.finance.FinanceDetailActivity;
import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

public class SettlementAdapter extends BaseAdapter {
	private List<SettlementBean> settlements;
	private Context context;
	
	public SettlementAdapter(List<SettlementBean> settlements, Context c){
		this.settlements = settlements;
		context = c;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		// The list must not be null, since size() is called on it directly.
		return settlements.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SettlementViewHolder holder = null;
		View view = null;
		// Views are found only on inflate; a recycled row reuses its tagged holder.
		if(convertView == null){
			
			holder = new SettlementViewHolder();
			
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement, null);
			holder.amountText = (TextView) view.findViewById(R.id.txt_settlement_amount);
			holder.statusText = (TextView) view.findViewById(R.id.txt_settlement_status);
			holder.orderCountText = (TextView) view.findViewById(R.id.txt_settlement_count);
			holder.repaymentDateText = (TextView) view.findViewById(R.id.txt_settlement_repaymentdate);
			holder.statusBar = view.findViewById(R.id.view_settlement_bar);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (SettlementViewHolder) view.getTag();
		}
		
		final SettlementBean m = settlements.get(position);
		
		holder.amountText.setText("结算金额 ¥"+m.getTotalAmount());
		holder.amountText.getPaint().setFakeBoldText(true);
		holder.orderCountText.setText("订单数量  "+m.getOrderCount());
		// Only the exact string "0" selects the pending branch. Any other value, null included,
		// takes the repaid branch and is passed to CommonUtils.toDateOnly for the date line.
		if(m.getUpdateTime() != null && m.getUpdateTime().equals("0")){
			holder.statusText.setText("待回款");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.text_red));
			holder.statusBar.setBackgroundColor(context.getResources().getColor(R.color.text_red));
			holder.repaymentDateText.setVisibility(View.GONE);//待回款
		}
		
		else {
			holder.statusText.setText("已回款");
			// Both branches set the text colour, bar colour and date visibility, so a recycled row
			// never keeps the other status's styling.
			holder.statusText.setTextColor(context.getResources().getColor(R.color.color_bottom_checked));
			holder.statusBar.setBackgroundColor(context.getResources().getColor(R.color.color_bottom_checked));
			holder.repaymentDateText.setText("回款日期："+CommonUtils.toDateOnly(m.getUpdateTime()));
			holder.repaymentDateText.setVisibility(View.VISIBLE);
		}
		
		// A new listener per bind captures the bean now shown, so a recycled row opens the detail
		// for its current mergeId.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context,FinanceDetailActivity.class);
				i.putExtra("mergeId", m.getMergeId());
				context.startActivity(i);
			}
		});
		return view;
	}
	/**
	 * Caches the status bar and the four text views of a row.
	 */
	private class SettlementViewHolder{
		View statusBar;
		TextView amountText, statusText, orderCountText, repaymentDateText;
	}

}
