/*
 * Base for list adapters that hold their rows in a List and leave row building to subclasses:
 * getView hands the recycled view and position straight to bindView and ignores the parent.
 * Constructors that take items copy them into a new ArrayList, so later changes to the caller's
 * list do not reach the adapter. addItems and replaceItems change that copy and call
 * notifyDataSetChanged so the list redraws.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	protected LayoutInflater inflater;
	protected final String tag = getClass().getSimpleName();
	protected String title;
	
	/**
	 * Leaves items null, so getCount reports zero rows.
	 */
	public BaseListAdapter(Context context) {
		super();
		this.context = context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public BaseListAdapter(Context context, List<T> items) {
		super();
		this.context = context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<T>();
		this.items.addAll(items);
	}

	public BaseListAdapter(Context context, List<T> items, Handler handler) {
		super();
		this.context = context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<T>();
		this.items.addAll(items);
	}

	public BaseListAdapter(Context context, List<T> items, String title) {
		super();
		this.context = context;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<T>();
		this.items.addAll(items);
		this.title = title;
	}

	public Context getContext() {
		return context;
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * The id is the position, so ids do not stay with an item across inserts or removals.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Out-of-range positions, including negative ones, yield null instead of throwing.
	 */
	public Object getItem(int position) {
		return position >= 0 && position <= (items.size() - 1) ? items.get(position)
				: null;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		return bindView(convertView, position);
	}

	protected abstract View bindView(View convertView, int position);

	public void addItems(List<T> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void replaceItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
}
