package com.evmeren.magicer.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.lidroid.xutils.ViewUtils;

/**
 * Base of the client flow dialogs (guide, row card, subscribe, sign and their undoing): a
 * full-width Dialog over the client list that holds the room sale record T, the customer row C,
 * the flow id and the last operation time. The subclasses read the activity and the record
 * under several names, so each of those names is declared here and holds the same value.
 */
public class BaseDialog<T, C> {
	/** The client list the dialog is opened from: its context, request activity and refresh(). */
	public ClientManageActivity context;
	public ClientManageActivity activity;
	/** The room sale record loaded by loadDataByStatus (null for a plain guide). */
	public T record;
	public T saleRecord;
	public T roomSaleRecord;
	/** The customer row. */
	public C customer;
	/** The customer's optFlowId, sent as optFlowRecordId. */
	public String optFlowRecordId;
	/** Time of the last operation, the date pickers' prompt and earliest time. */
	public String lastOperateTime;

	private Dialog dialog;

	/**
	 * The layout is not set here: each subclass sets it after its own fields are ready, through
	 * initView.
	 */
	public BaseDialog(Context context, T record, String flowId, C customer, String lastTime) {
		this.context = this.activity = (ClientManageActivity) context;
		this.record = this.saleRecord = this.roomSaleRecord = record;
		this.customer = customer;
		this.optFlowRecordId = flowId;
		this.lastOperateTime = lastTime;
		dialog = new Dialog(context, R.style.alert_dialog);
	}

	/**
	 * Sets the layout as the full-width content and injects the subclass's views and clicks. The
	 * subclasses override it to fill the views after this has run.
	 */
	protected void initView(int layoutId) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		dialog.setContentView(view);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ViewUtils.inject(this, view);
	}

	/**
	 * Cancel closes the dialog and confirm submits it. The subclasses bind both ids in their own
	 * @OnClick and pass every click here.
	 */
	protected void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_dialog_cancel:
				dismiss();
				break;
			case R.id.tv_dialog_confirm:
				// Each subclass overrides submit to send its request.
				submit();
				break;
		}
	}

	protected void submit() {
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
