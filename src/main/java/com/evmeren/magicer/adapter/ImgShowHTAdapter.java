/*
 * Pages through house-type images, one page per entry in the list given to the constructor. The
 * list is kept as passed, not copied, so the pager must be notified whenever it changes. Each page
 * is inflated from item_vp_img, added to the container, and its image is loaded from the entry's
 * getPathImgUrl. The page view itself is returned as the key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.estate.EstateDetail.HouseType;
import com.evmeren.magicer.support.ImageLoader;

import java.util.List;

public class ImgShowHTAdapter extends PagerAdapter {
	
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private List<HouseType> images;

	
	public ImgShowHTAdapter(Context context,List<HouseType> images) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.images=images;
	}
	

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		HouseType houseType = this.images.get(position);
		
		
		View view = inflater.inflate(R.layout.item_vp_img, null);
		
		container.addView(view);
		
		ImageView imageView = view.findViewById(R.id.iv_pic);
		
		ImageLoader.INSTANCE.displayImage(imageView,houseType.getPathImgUrl());
		
		return view;
	}
	
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}


}
