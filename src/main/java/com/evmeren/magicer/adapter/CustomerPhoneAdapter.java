/*
 * Lists a customer's phone numbers, hiding the call icon for numbers that contain an asterisk. Any
 * row tap calls callPhone, which dials at once when there is one number and otherwise opens a
 * dialog listing all numbers for the user to pick. The context must be a ClientManageActivity,
 * because it is cast and used for the dialog.
 */
package com.evmeren.magicer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.util.PhoneDialer;

import java.util.List;

public class CustomerPhoneAdapter extends BaseListAdapter<String> {

	ClientManageActivity activity;

	public CustomerPhoneAdapter(Context context, List<String> items) {
		super(context, items);
		// The cast throws ClassCastException for any other context type.
		activity = (ClientManageActivity) context;

	}

	@Override
	protected View bindView(View view, int position) {
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_customer_phone, null);
		}
		TextView tvPhoneName = ViewHolderUtil.findViewCached(view, R.id.tv_phonename);
		ImageView ivPhoneName = ViewHolderUtil.findViewCached(view, R.id.iv_phonename);

		tvPhoneName.setText(items.get(position));

		// Numbers containing an asterisk get no icon, but tapping their text still reaches
		// callPhone.
		if (items.get(position).contains("*")) {
			ivPhoneName.setVisibility(View.GONE);
		} else {
			ivPhoneName.setVisibility(View.VISIBLE);
		}
		tvPhoneName.setOnClickListener(new CustomerPhoneItemClickListener(this));
		ivPhoneName.setOnClickListener(new CustomerPhoneIconClickListener(this));
		return view;
	}

	/**
	 * Works on the whole list, not on the tapped row: two or more numbers open the chooser, one
	 * number dials directly, an empty list does nothing.
	 */
	final void callPhone() {
		if (items.size() > 1) {
			showCallDialog();
		} else if(items.size() == 1) {
			PhoneDialer.dialPhone(items.get(0), context);
		}
	}
	private void showCallDialog() {
		// Copies the numbers into an array in list order, so the dialog's item index maps straight
		// to a number.
		String[] array  = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			array[i] = items.get(i);
		}
		new AlertDialog.Builder(activity).setTitle("拨打电话").setItems(array, new PhoneDialogClickListener(this,
                array)).setNegativeButton("取消", new CancelDialogClickListener(this)).create().show();
		
	}

}
