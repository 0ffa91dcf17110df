/*
 * Shows user messages as rows that expand to show the full content and carry an unread dot. A
 * Boolean list parallel to items records which rows are expanded. replaceItems rebuilds it with
 * every row collapsed, and addItems appends a false for each new item, keeping both lists the same
 * length. Expanding an unread message posts a read request; on success, MarkReadCallback finds
 * that message by id, marks it read and redraws, which hides the dot.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.user.UserMessage;
import com.evmeren.magicer.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends BaseListAdapter<UserMessage>{
	
	/**
	 * Index i holds the expanded state of items.get(i).
	 */
	private List<Boolean> expanded;
	
	public MessageListAdapter(Context context, List<UserMessage> items) {
		super(context, items);
		initExpanded();
	}
	
	@Override
	protected View bindView(View view, int position) {
		
		UserMessage msg = items.get(position);
		if(view == null) {
			view = inflater.inflate(R.layout.item_message_list, null);
		}
		
		TextView tvMsgTitle = ViewHolderUtil.findViewCached(view, R.id.tv_title);
		ImageView ivRedPoint = ViewHolderUtil.findViewCached(view, R.id.iv_red_point);
		TextView tvTime = ViewHolderUtil.findViewCached(view, R.id.tv_time);
		TextView tvContent = ViewHolderUtil.findViewCached(view, R.id.tv_message);
		ImageView ivExpand = ViewHolderUtil.findViewCached(view, R.id.iv_unford);
		
		tvMsgTitle.setText(msg.getTitle());
		tvTime.setText(msg.getCreateTime());
		tvContent.setText(msg.getContent());
		
		// Expanded rows show every line of the content; collapsed rows show one line ending in an
		// ellipsis.
		if(expanded.get(position)) {
			ivExpand.setImageResource(R.drawable.arrow_up_quekelist);
			tvContent.setSingleLine(false);
			tvContent.setEllipsize(null);
		}else {
			ivExpand.setImageResource(R.drawable.arrow_down_message);
			tvContent.setSingleLine(true);
			tvContent.setEllipsize(TextUtils.TruncateAt.END);
		}
		if (msg.getReaded() == 1) {// 已读
			// INVISIBLE rather than GONE keeps the dot's space in the layout whether the message
			// is read or not.
			ivRedPoint.setVisibility(View.INVISIBLE);
		} else {
			ivRedPoint.setVisibility(View.VISIBLE);
		}
		return view;
	}
	
	@Override
	public void replaceItems(List<UserMessage> items) {
		super.replaceItems(items);
		initExpanded();
	}
	
	@Override
	public void addItems(List<UserMessage> items) {
		super.addItems(items);
		List<Boolean> list = new ArrayList<Boolean>();
		for(int i=0;i<items.size();i++) {
			list.add(false);
		}
		expanded.addAll(list);
	}
	
	/**
	 * The row is redrawn as expanded before the request is sent; the read status changes only when
	 * the server replies with success.
	 */
	public void expandItem(int position) {
		expanded.set(position, true);
		notifyDataSetChanged();
		if(items.get(position).getReaded() != 1) {// 未读
			markAsRead(items.get(position).getId(),position);
		}
	}
	
	public void collapseItem(int position) {
		expanded.set(position, false);
		notifyDataSetChanged();
	}
	
	public boolean isExpanded(int position) {
		return expanded.get(position);
	}
	
	private void initExpanded() {
		if(expanded == null) {
			expanded = new ArrayList<Boolean>();
		}else {
			expanded.clear();
		}
		for(int i=0;i<items.size();i++) {
			expanded.add(false);
		}
	}
	
	
	/**
	 * The context must be a BaseActivity, since it is cast to one for the request callback.
	 */
	private void markAsRead(int msgId,int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "sysmsg");
		params.put("messagename", "read");
		params.put("msgId", msgId+"");
		
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<BaseResponse>(BaseResponse.class, new MarkReadCallback(this,msgId), (BaseActivity)context, false));
	}

}
