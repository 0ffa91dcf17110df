/*
 * Fills a grid with one cell per order-status label and colors the cell at the chosen index
 * differently from the rest. The chosen index is fixed when the adapter is built, so highlighting
 * another cell needs a new adapter.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.constants.AppConstants;

public class GridSelectAdapter extends BaseAdapter{

	/**
	 * Position drawn in the highlight color; an index outside the label range leaves every cell in
	 * the plain color.
	 */
	private int selectedIndex;
	private Context context;
	public GridSelectAdapter(Context context,int selectedIndex){
		this.context =context;
		this.selectedIndex =selectedIndex;
	}
	@Override
	public int getCount() {
		return AppConstants.OrderStatus.statusLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_grid,parent,false);
		}
		
		TextView select_grid = ViewHolderUtil.findViewCached(convertView,R.id.tv_select_grid);
		// Both branches set a color because a recycled cell may still carry the highlight from the
		// position it showed before.
		if (position == selectedIndex) {
			select_grid.setTextColor(context.getResources().getColor(R.color.action_left));
		} else {
			select_grid.setTextColor(context.getResources().getColor(R.color.black_light));
		}
		select_grid.setText(AppConstants.OrderStatus.statusLabels[position]);
		return convertView;
	}

}
