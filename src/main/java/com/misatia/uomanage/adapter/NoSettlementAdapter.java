/*
 * Lists unsettled orders, one row per NoSettlementBean from item_no_settlement, with child views
 * cached in a holder stored as the view's tag. Each row shows the bold order amount, order number,
 * a type label and the raw creation time. The type label comes from a fixed mapping of the codes
 * 5, 7, 12, 14, 15, 16 and 17. Any other code leaves the label blank.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.NoSettlementBean;

import java.util.List;

public class NoSettlementAdapter extends BaseAdapter {
	private List<NoSettlementBean> items;
	
	/**
	 * Only the list is kept; rows are inflated from the parent's context in getView.
	 */
	public NoSettlementAdapter(List<NoSettlementBean> items, Context context){
		this.items = items;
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
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NoSettlementViewHolder holder = null;
		View view = null;
		// The four text views are looked up only on inflate. A recycled row reuses its tagged
		// holder.
		if(convertView == null){
			
			holder = new NoSettlementViewHolder();
			
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_settlement, null);
			holder.totalAmountText = (TextView) view.findViewById(R.id.txt_noset_totalamount);
			holder.orderNoText = (TextView) view.findViewById(R.id.txt_noset_orderNo);
			holder.orderTypeText = (TextView) view.findViewById(R.id.txt_noset_orderType);
			holder.createTimeText = (TextView) view.findViewById(R.id.txt_noset_createtime);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (NoSettlementViewHolder) view.getTag();
		}
		
		NoSettlementBean m = items.get(position);
		
		holder.totalAmountText.setText("订单金额 ¥ "+m.getTotalAmount());
		// Fake bold is applied to the amount's paint on each bind; it draws bold strokes without
		// needing a bold typeface.
		holder.totalAmountText.getPaint().setFakeBoldText(true);
		holder.orderNoText.setText("订单编号："+m.getOrderMainNo());
		
		// The type text is cleared first so a recycled row does not keep an old label. A null,
		// empty or unmapped code such as "9" leaves it blank.
		holder.orderTypeText.setText("");
		if(m.getOrderType() != null && !"".equals(m.getOrderType())){
			if(m.getOrderType().equals("5"))
				holder.orderTypeText.setText("订单类型："+"赛事订单");
			else if(m.getOrderType().equals("7"))
				holder.orderTypeText.setText("订单类型："+"微信扫码订单");
			else if(m.getOrderType().equals("12"))
				holder.orderTypeText.setText("订单类型："+"课程订单");
			else if(m.getOrderType().equals("14"))
				holder.orderTypeText.setText("订单类型："+"场地预订");
			else if(m.getOrderType().equals("15"))
				holder.orderTypeText.setText("订单类型："+"后台消费订单");
			else if(m.getOrderType().equals("16"))
				holder.orderTypeText.setText("订单类型："+"视频订单");
			else if(m.getOrderType().equals("17"))
				holder.orderTypeText.setText("订单类型："+"场馆会员订单");
			
			
		}
		
		// The creation time is shown exactly as the bean holds it, with no date formatting.
		holder.createTimeText.setText("下单时间："+m.getCreateTime());
		
		return view;
	}
	
	/**
	 * Caches the four text views of a row.
	 */
	private class NoSettlementViewHolder{
		TextView totalAmountText,orderNoText,orderTypeText,createTimeText;
	}

}
