/*
 * Renders each ChannelData as a table row of text cells whose count and widths come from a list of
 * column widths. The first width entry belongs to no cell here: columnCount is the list size minus
 * one, and cell i takes entry i+1. replaceData and appendData store the new widths before swapping
 * or appending rows, and bindView reads them on the next redraw. showAllCounts picks between a
 * twelve-field and a six-field mapping of cells to ChannelData values.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.channel.ChannelData;
import com.evmeren.magicer.util.ToastUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FormTableAdapter extends BaseListAdapter<ChannelData> {

	private int columnCount;
	private List<Integer> columnWidths;
	private boolean showAllCounts;
	private int cellPadding;

	public FormTableAdapter(Context context, List<ChannelData> items, List<Integer> colWidths, boolean showAll)
	{
		super(context, items);
		columnCount = colWidths.size() - 1;
		LogUtils.v("count is ********************"+columnCount);
		columnWidths = colWidths;
		showAllCounts = showAll;
		// Added on both sides of each cell's width in bindView.
		cellPadding = ToastUtil.dpToPx(context, 5);
	}
	
	public void replaceData(List<ChannelData> data ,List<Integer> colWidths)
	{
		columnWidths = colWidths;
		columnCount = colWidths.size() - 1;
		replaceItems(data);
	}
	
	public void appendData(List<ChannelData> data, List<Integer> colWidths) {
		columnWidths = colWidths;
		columnCount = colWidths.size() - 1;
		addItems(data);
	}
	
	@Override
	protected View bindView(View view, int position) {
		ChannelData chan = items.get(position);
		if (view == null) 
		{
			view = inflater.inflate(R.layout.item_form_container, null);
		}
		
		LinearLayout line = view.findViewById(R.id.ll_container);
		// Cells are created on a row view's first bind and kept when it is recycled, unless the
		// column count has changed since. The loop below needs columnCount cells.
		if(line.getChildCount() != columnCount)
		{
			line.removeAllViews();
			for(int i=0; i<columnCount; ++i)
				line.addView(inflater.inflate(R.layout.item_form, null));
				
		}
		// Rows alternate white and gray by position parity. Each cell is set too, because a
		// recycled cell keeps its previous background.
		if (position%2 == 0) {
			line.setBackgroundResource(R.color.white);
		} else {
			line.setBackgroundResource(R.color.gray_channel);
		}
		for(int i =0; i < columnCount; ++i)
		{
			TextView cell = line.getChildAt(i).findViewById(R.id.tv_content);
			if (position%2 == 0) {
				cell.setBackgroundResource(R.color.white);
			} else {
				cell.setBackgroundResource(R.color.gray_channel);
			}
			// For widths [120, 60, 80] there are two cells, 60 and 80 wide plus twice the padding
			// in pixels.
			cell.setWidth(columnWidths.get(i + 1) + cellPadding * 2);
			if (showAllCounts) 
			{
				switch(i)
				{
					case 0:cell.setText(chan.getRecomCnt() + ""); break;
					case 1:cell.setText(chan.getConfirmCnt() + ""); break;
					case 2:cell.setText(chan.getGuideCnt() + ""); break;
					case 3:cell.setText(chan.getRowCardCnt() + ""); break;
					case 4:cell.setText(chan.getRowCardAmount() + ""); break;
					case 5:cell.setText(chan.getSubscribedCnt() + ""); break;
					case 6:cell.setText(chan.getSubscribeAmount() + ""); break;
					case 7:cell.setText(chan.getSignedCnt() + ""); break;
					case 8:cell.setText(chan.getSignedAmount() + ""); break;
					case 9:cell.setText(chan.getCommission() + ""); break;
					case 10:cell.setText(chan.getGuideRate() + ""); break;
					case 11:cell.setText(chan.getSignRate() + ""); break;
					// Columns past the mapped fields show "0.0".
					default:cell.setText("0.0");
				}
				
			} 
			else 
			{
				// The six fields of the reduced set also appear in the full set, in the same
				// relative order.
				switch(i)
				{
					case 0:cell.setText(chan.getGuideCnt() + ""); break;
					case 1:cell.setText(chan.getRowCardCnt() + ""); break;
					case 2:cell.setText(chan.getSubscribedCnt() + ""); break;
					case 3:cell.setText(chan.getSignedCnt() + ""); break;
					case 4:cell.setText(chan.getGuideRate() + ""); break;
					case 5:cell.setText(chan.getSignRate() + ""); break;
					default:cell.setText("0.0");
				}
			}
		}
		return view;
	}
	
	/**
	 * Inserting at index 0 shifts every later row down by one, which also flips each row's
	 * background parity.
	 */
	public void prependItem(ChannelData item) {
		items.add(0, item);
		notifyDataSetChanged();
	}

}
