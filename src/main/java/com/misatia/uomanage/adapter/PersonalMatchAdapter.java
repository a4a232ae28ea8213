/*
 * Shows one row of match statistics per TierlIVPersonalMatchsbean, inflated from
 * item_personal_match and reused through a tagged holder. Each row has a bold match title followed
 * by labelled rank, level, wins over total, win rate and score. getItem returns the bean itself,
 * so callers can read a row's data through the adapter.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.TierlIVPersonalMatchsbean;

import java.util.List;

public class PersonalMatchAdapter extends BaseAdapter {
	private List<TierlIVPersonalMatchsbean> items;
	
	public PersonalMatchAdapter(List<TierlIVPersonalMatchsbean> items, Context context){
		this.items = items;
	}
	
	@Override
	public TierlIVPersonalMatchsbean getItem(int position){
		// Returns the bean held at that position; an index outside the list makes List.get throw
		// IndexOutOfBoundsException.
		return items.get(position);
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
		PersonalMatchViewHolder holder = null;
		View view = null;
		// Lookups run only for a fresh inflate. Recycled rows reuse the holder from the view's
		// tag.
		if(convertView == null){
			holder = new PersonalMatchViewHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_match, null);
			holder.matchTitleText = (TextView) view.findViewById(R.id.items3_textview_matchtitle);
			holder.rankText = (TextView) view.findViewById(R.id.items3_textview_pmpaihangdata);
			holder.levelText = (TextView) view.findViewById(R.id.items3_textview_pmleveldata);
			holder.winsText = (TextView) view.findViewById(R.id.items3_textview_pmchangciandshenglvdata);
			holder.winRateText = (TextView) view.findViewById(R.id.items3_textview_pmshenglvdata);
			holder.scoreText = (TextView) view.findViewById(R.id.items3_textview_pmjifendata);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (PersonalMatchViewHolder) view.getTag();
		}
		TierlIVPersonalMatchsbean m = items.get(position);
		holder.matchTitleText.getPaint().setFakeBoldText(true);
		holder.matchTitleText.setText(m.getMatch_title());
		holder.rankText.setText("排  名："+m.getBattle_rank());
		holder.levelText.setText("级  别："+"LV"+m.getPlayer_level());
		// The wins text joins two fields with a slash: battle_winner 3 and join_count 5 give
		// "3/5". Similarly, a player_level of 4 shows as "LV4" and a victory_rate of 60 as "60%",
		// so the bean holds the rate already as a percentage.
		holder.winsText.setText("胜场/总场数："+m.getBattle_winner()+"/"+ m.getJoin_count());
		holder.winRateText.setText("胜  率："+m.getVictory_rate()+"%");
		holder.scoreText.setText("积  分："+m.getBattle_score());
		return view;
	}
	
	/**
	 * Caches the six text views of a row.
	 */
	private class PersonalMatchViewHolder{
		public TextView matchTitleText,rankText,levelText,winsText,winRateText,scoreText;
	}

}
