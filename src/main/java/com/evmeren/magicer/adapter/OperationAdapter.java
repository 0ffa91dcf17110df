/*
 * Shows client-management operations as items with a label and an icon drawn above it, taken from
 * two parallel arrays at the same index. The row count is the length of labels, so the icons array
 * must be at least as long. With the Context-only constructor, labels stays null and no rows are
 * built.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;

public class OperationAdapter extends BaseListAdapter<String>{

	private ClientManageActivity activity;
	private int[] icons;
	private String[] labels;
	
	public OperationAdapter(Context context) {
		super(context);
	}
	
	public OperationAdapter(ClientManageActivity activity, int[] icons, String[] labels) {
		super(activity) ;
		this.activity = activity;
		this.icons = icons;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels != null ? labels.length : 0;
	}
	
	@Override
	protected View bindView(View view, int position) {
		View retval = null;
		if (view == null) {
			retval = inflater.inflate(R.layout.adapter_operation, null);
		} else {
			retval = view;
		}
		TextView tvItem = ViewHolderUtil.findViewCached(retval, R.id.tv_operation_item);
		tvItem.setText(labels[position]);
		// Icons are resource ids resolved through the activity's resources.
		Drawable icon = activity.getResources().getDrawable(icons[position]);
		tvItem.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
		
		return retval;
	}
}
