/*
 * Shows a fixed list of ready-built views as pager pages, one per entry, and a null list gives no
 * pages. instantiateItem attaches the stored view and returns it as its key; destroyItem detaches
 * the view at the same position. Each view therefore moves in and out of the container without
 * being rebuilt.
 */
package com.evmeren.magicer.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IntroductPagerAdapter extends PagerAdapter {
	
	private List<View> views;

	public IntroductPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return this.views == null ? 0 : this.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(this.views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}


}
