package com.evmeren.magicer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.FormAdapter;
import com.evmeren.magicer.adapter.FormTableAdapter;
import com.evmeren.magicer.channel.ChannelData;
import com.evmeren.magicer.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 渠道数据表格: a fixed name column (FormAdapter) beside the figure columns (FormTableAdapter), under
 * a header row of column names. The header follows the figures when they scroll sideways, the
 * whole table scrolls vertically, and reaching its bottom is reported for loading the next page.
 */
public class FormView extends LinearLayout {

	/** Header cells, kept at the same horizontal offset as the figure columns. */
	MyHorizontalScrollView syncScrollView;
	private MyHorizontalScrollView tableScrollView;
	private MyVeritcalScrollView verticalScrollView;
	private LinearLayout headerCells;
	private LinearLayout nameColumn;
	private LinearLayout tableRows;
	private TextView footerText;
	private LayoutInflater inflater;

	private FormAdapter nameAdapter;
	private FormTableAdapter tableAdapter;
	/** Index 0 is the name column, then one width per figure column; shared with tableAdapter. */
	private List<Integer> columnWidths;
	/** Same padding as FormTableAdapter adds on each side of a cell. */
	private int cellPadding;
	private int nameWidth;
	private boolean refresh;

	public FormView(Context context) {
		this(context, null);
	}

	public FormView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflater = LayoutInflater.from(context);
		cellPadding = ToastUtil.dpToPx(context, 5);
		nameWidth = ToastUtil.dpToPx(context, 90);

		LinearLayout header = new LinearLayout(context);
		header.setBackgroundResource(R.color.channel_name_bg);
		View nameHeader = inflater.inflate(R.layout.item_form, null);
		TextView nameHeaderText = nameHeader.findViewById(R.id.tv_content);
		nameHeaderText.setText("渠道名称");
		nameHeaderText.setTextColor(Color.WHITE);
		header.addView(nameHeader, new LayoutParams(nameWidth, LayoutParams.WRAP_CONTENT));
		syncScrollView = new MyHorizontalScrollView(context);
		syncScrollView.setHorizontalScrollBarEnabled(false);
		headerCells = new LinearLayout(context);
		syncScrollView.addView(headerCells);
		header.addView(syncScrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		verticalScrollView = new MyVeritcalScrollView(context);
		// Bottom checks start once enableLoadMore says there is a next page.
		verticalScrollView.setCheckOnScroll(false);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		LinearLayout body = new LinearLayout(context);
		nameColumn = new LinearLayout(context);
		nameColumn.setOrientation(VERTICAL);
		body.addView(nameColumn, new LayoutParams(nameWidth, LayoutParams.WRAP_CONTENT));
		tableScrollView = new MyHorizontalScrollView(context);
		tableRows = new LinearLayout(context);
		tableRows.setOrientation(VERTICAL);
		tableScrollView.addView(tableRows);
		body.addView(tableScrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		content.addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, cellPadding * 2, 0, cellPadding * 2);
		footerText.setVisibility(GONE);
		content.addView(footerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		verticalScrollView.addView(content);
		addView(verticalScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		tableScrollView.setScrollChangeListener(new FormScrollListener(this));
		syncScrollView.setScrollChangeListener(new HorizontalScrollSyncListener(this, tableScrollView));
	}

	/**
	 * True makes the next setData show the table from its top left corner.
	 */
	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public void setOnScrollListener(MyVeritcalScrollView.OnBottomListener listener) {
		verticalScrollView.setOnBottomListener(listener);
	}

	/**
	 * A first page replaces the table, with columnNames as its header; a later page is appended.
	 * showAll picks the 12-column mapping of FormTableAdapter instead of the 6-column one.
	 */
	public void setData(List<ChannelData> data, String[] columnNames, boolean firstPage, boolean showAll) {
		if (firstPage || tableAdapter == null) {
			columnWidths = new ArrayList<Integer>();
			columnWidths.add(nameWidth);
			headerCells.removeAllViews();
			for (String name : columnNames) {
				View cell = inflater.inflate(R.layout.item_form, null);
				TextView text = cell.findViewById(R.id.tv_content);
				text.setText(name);
				text.setTextColor(Color.WHITE);
				columnWidths.add(textWidth(text));
				headerCells.addView(cell);
			}
			nameAdapter = new FormAdapter(getContext(), data, Arrays.asList(columnNames));
			tableAdapter = new FormTableAdapter(getContext(), data, columnWidths, showAll);
		} else {
			nameAdapter.addItems(data);
			tableAdapter.appendData(data, columnWidths);
		}
		nameColumn.removeAllViews();
		tableRows.removeAllViews();
		for (int i = 0; i < tableAdapter.getCount(); i++) {
			nameColumn.addView(nameAdapter.getView(i, null, nameColumn),
					new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			tableRows.addView(tableAdapter.getView(i, null, tableRows));
		}
		fitColumns();
		if (refresh) {
			refresh = false;
			verticalScrollView.scrollTo(0, 0);
			tableScrollView.scrollTo(0, 0);
		}
	}

	/** Shows that a next page can be loaded and turns the bottom check on again. */
	public void enableLoadMore() {
		footerText.setText("上拉加载更多");
		footerText.setVisibility(VISIBLE);
		verticalScrollView.resetNotify();
		verticalScrollView.setCheckOnScroll(true);
	}

	public void disableLoadMore() {
		footerText.setVisibility(GONE);
		verticalScrollView.setCheckOnScroll(false);
	}

	public void startLoadingMore() {
		footerText.setText("正在加载...");
		footerText.setVisibility(VISIBLE);
	}

	/**
	 * Widens each column to its widest header or figure text, then sizes the header cells and the
	 * figure cells alike, as FormTableAdapter does (width plus padding on both sides).
	 */
	private void fitColumns() {
		for (int i = 0; i < tableRows.getChildCount(); i++) {
			LinearLayout line = tableRows.getChildAt(i).findViewById(R.id.ll_container);
			for (int j = 0; j < line.getChildCount() && j + 1 < columnWidths.size(); j++) {
				int width = textWidth((TextView) line.getChildAt(j).findViewById(R.id.tv_content));
				if (width > columnWidths.get(j + 1)) {
					columnWidths.set(j + 1, width);
				}
			}
		}
		for (int j = 0; j < headerCells.getChildCount(); j++) {
			((TextView) headerCells.getChildAt(j).findViewById(R.id.tv_content))
					.setWidth(columnWidths.get(j + 1) + cellPadding * 2);
		}
		for (int i = 0; i < tableRows.getChildCount(); i++) {
			LinearLayout line = tableRows.getChildAt(i).findViewById(R.id.ll_container);
			for (int j = 0; j < line.getChildCount() && j + 1 < columnWidths.size(); j++) {
				((TextView) line.getChildAt(j).findViewById(R.id.tv_content))
						.setWidth(columnWidths.get(j + 1) + cellPadding * 2);
			}
		}
	}

	private int textWidth(TextView text) {
		return (int) Math.ceil(text.getPaint().measureText(text.getText().toString()))
				+ text.getPaddingLeft() + text.getPaddingRight();
	}
}
