/*
 * Shows channel entries as rows of form cells inside a container, with one column whose cell holds
 * the channel name. Tapping a cell whose text was cut short opens a popup with the full text, and
 * the popup is stored in a field so FormItemClickListener can dismiss the previous one first.
 * addFirst puts a new entry at the top and refreshes the list.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.channel.ChannelData;
import com.evmeren.magicer.util.ToastUtil;

import java.util.List;

public class FormAdapter extends BaseListAdapter<ChannelData> {

    /**
     * Sets how many cells each row creates and fills; only column 0 receives content and a click
     * listener.
     */
    private int columnCount = 1;
	private int spanCount;
	private List<String> headers;
	PopupWindow popup;
    public FormAdapter(Context context, List<ChannelData> list, List<String> headers) {
        super(context, list);
		this.headers = headers;
    }

    @Override
    protected View bindView(View view, int position) {
        ChannelData data = items.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.item_form_container, null);
        }

		LinearLayout container = view.findViewById(R.id.ll_container);

		// Cells are added only to a newly inflated container; recycled rows reuse their existing
		// cells.
		if(container.getChildCount()==0){
            for(int j=0;j<columnCount;j++){
                container.addView(inflater.inflate(R.layout.item_form, null));
            }
        }
		container.setBackgroundResource(R.color.channel_name_bg);
		for(int j=0;j<columnCount;j++){
			View child = container.getChildAt(j);
			TextView tvContent = child.findViewById(R.id.tv_content);
			tvContent.setTextColor(Color.WHITE);
			switch (j){
				case 0:
					tvContent.setText(data.getName());
					child.setOnClickListener(new FormItemClickListener(this, tvContent));
					break;
				default:
					break;
			}
		}
		return view;
    }

	/**
	 * Inserts at index 0 and notifies, so every existing row shifts down one position.
	 */
	public void addFirst(ChannelData data) {
		items.add(0, data);
		notifyDataSetChanged();
	}

	void showPopup(View view, String text) {
		// The newest popup replaces the field, and the previously stored one is closed by the
		// click listener before this call.
		popup = new PopupWindow(context);
		View layout = inflater.inflate(R.layout.item_form, null);
		popup.setContentView(layout);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setOutsideTouchable(true);
		TextView tvContent = layout.findViewById(R.id.tv_content);
		tvContent.setText(text);
		tvContent.setMaxLines(2);
		layout.setBackgroundResource(R.color.channel_name_bg);
		tvContent.setTextColor(Color.WHITE);
		// The marquee only scrolls when the text view has focus, hence the focus calls below; a
		// repeat limit of -1 makes it loop without end.
		tvContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tvContent.setMarqueeRepeatLimit(-1);
		tvContent.setFocusable(true);
		tvContent.setFocusableInTouchMode(true);
		tvContent.requestFocus();

		int[] xy = new int[2];
		view.getLocationOnScreen(xy);

		// With NO_GRAVITY the x and y are screen coordinates, so the popup opens at the anchor's
		// top-left shifted up and left by ToastUtil.dpToPx(context, 10).
		popup.showAtLocation(view, Gravity.NO_GRAVITY, xy[0] - ToastUtil.dpToPx(context, 10), xy[1] - ToastUtil.dpToPx(context, 10));
	}

}
