/*
 * Binds individual match-result rows from item_detail_one_match_result, reusing inflated views
 * through a MatchResultViewHolder kept in each view's tag. A rank equal to one of three fixed
 * labels is shown as the first-, second- or third-place icon. Any other rank, including null, is
 * shown as plain text. The player photo is loaded from apiBaseUrl plus the bean's path, and the
 * name and score are set as given.
 */
package com.misatia.uomanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.uomanage.R;
import com.misatia.uomanage.bean.MatchResultListBean;
import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;

import java.util.List;

/**
 * 
 * Tag：赛事成绩
 * @ClassName: MatchResultAdapter
 * 
 */
public class MatchResultAdapter extends BaseAdapter {
	private List<MatchResultListBean> items;
	private Context context;

	public MatchResultAdapter(Context c, List<MatchResultListBean> results){
		context = c;
		items = results;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return items != null ? items.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MatchResultViewHolder holder = null;
		View view = null;
		// Views are looked up only when inflating. A recycled row reuses its tagged holder, so
		// every field below is rewritten on each bind.
		if(convertView == null){
			
			holder = new MatchResultViewHolder();
			
			view = View.inflate(context, R.layout.item_detail_one_match_result, null);
			holder.rankIcon = (ImageView) view.findViewById(R.id.img_rank);
			holder.photoView = (ImageView) view.findViewById(R.id.img_selector_one_photo);
			holder.rankText = (TextView) view.findViewById(R.id.txt_rank);
			holder.nameText = (TextView) view.findViewById(R.id.txt_player_name);
			holder.scoreText = (TextView) view.findViewById(R.id.txt_score);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MatchResultViewHolder) view.getTag();
		}
		
		final MatchResultListBean item = items.get(position);

		// Each branch sets both the icon and text visibility because a recycled row may have shown
		// the other one. A null rank skips all three label checks and lands in the text branch.
		if (item.getRank() != null && item.getRank().equals("冠军")) {
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setBackgroundResource(R.drawable.first_place);
		} else if (item.getRank() != null && item.getRank().equals("亚军")) {
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setBackgroundResource(R.drawable.second_place);
		}else if (item.getRank() != null && item.getRank().equals("季军")) {
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setBackgroundResource(R.drawable.third_place);
		} else {
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankText.setVisibility(View.VISIBLE);
			holder.rankText.setText(item.getRank());
		}
		
		// The photo address is built by plain concatenation of apiBaseUrl and the bean's photo
		// path, with zhanwei_2 passed as the drawable.
		ImageLoaderUtils.displayImage(context, ApiUrls.apiBaseUrl + item.getPhoto(),
				holder.photoView, R.drawable.zhanwei_2);

		holder.nameText.setText(item.getName());
		holder.scoreText.setText(item.getScore());
		return view;
	}

	/**
	 * Caches the row's five child views for reuse.
	 */
	private class MatchResultViewHolder{
		ImageView rankIcon, photoView;
		TextView rankText, nameText, scoreText;
	}
}
