/*
 * Spinner adapter over a string array that inflates the platform's spinner item and dropdown item
 * layouts itself. The closed spinner and its open list both show the text at size 16 in the app's
 * black_light color.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evmeren.magicer.R;

/**
 * 组装String对象Spinner适配器
 *
 */
public class StringSpinnerAdapter extends  ArrayAdapter<String>{
	
	/**
	 * The same array passed to super, kept here so both view methods can index it directly.
	 */
	private String[] items;
	private Context context;
	public StringSpinnerAdapter(Context context, String[] objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.context = context;
		this.items = objects;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		}
		
        TextView label = convertView.findViewById(android.R.id.text1);
       
        label.setText(items[position]);
        // setTextSize with a plain number uses scaled pixels (sp).
        label.setTextSize(16);
        label.setTextColor(context.getResources().getColor(R.color.black_light));

        return convertView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
		}
		
        TextView label = convertView.findViewById(android.R.id.text1);
       
        label.setText(items[position]);
        label.setTextSize(16);
        label.setTextColor(context.getResources().getColor(R.color.black_light));

        return convertView;
	}

}
