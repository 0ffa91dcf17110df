/*
 * Shows three intro images in a ViewPager with one dot per page below it, the current page's dot
 * red and the rest black. setupPager builds the dots after view injection, and PageIndexListener
 * recolors them when the page changes. Only the last image gets a click listener, which ends the
 * guide through IntroClickListener.
 */
package com.evmeren.magicer.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.IntroductPagerAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class UserGuideActivity extends BaseActivity {

	@ViewInject(R.id.vp_introduct)
	private ViewPager viewPager;
	@ViewInject(R.id.ll_introduct_index)
	private LinearLayout indexLayout;

	private List<View> pages;
	private ImageView[] indexDots;
	private IntroductPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
		// Injection must run after setContentView and before setupPager, since setupPager uses
		// viewPager and indexLayout.
		ViewUtils.inject(this);
		setupPager();
	}

	private void setupPager() {
		pages = createPages(this);
		// One dot per page keeps each dot's index equal to its page position.
		indexDots = new ImageView[pages.size()];
		for (int i = 0; i < pages.size(); i++) {
			ImageView indexDot = new ImageView(this);
			// Dot size and margin are raw pixels, 12 by 12 with a 15 left margin, not dp.
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(12, 12);
			dotParams.leftMargin = 15;
			indexDot.setLayoutParams(dotParams);

			indexDots[i] = indexDot;
			// Page 0 starts selected, matching setCurrentItem(0) below.
			if (i == 0) {
				indexDots[i].setBackgroundResource(R.drawable.red_points);
			}
			else {
				indexDots[i].setBackgroundResource(R.drawable.point_black);
			}
			indexLayout.addView(indexDot);
		}
		pagerAdapter = new IntroductPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageIndexListener(indexDots));
	}

	public List<View> createPages(Context context) {
		List<View> list = new ArrayList<View>();
		list.add(createPage(context, R.drawable.introduct_1));
		list.add(createPage(context, R.drawable.introduct_2));
		list.add(createPage(context, R.drawable.introduct_3));
		return list;
	}

	private View createPage(Context context, int resId) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_introduct_page, null);
		ImageView image = (ImageView) view.findViewById(R.id.imgPage);
		image.setImageResource(resId);
		// 点击最后一张引导页时结束引导
		if (resId == R.drawable.introduct_3) {
			image.setOnClickListener(new IntroClickListener(this));
		}
		return view;
	}

	private class PageIndexListener implements ViewPager.OnPageChangeListener {

		private ImageView[] indicators;

		public PageIndexListener(ImageView[] indicators) {
			this.indicators = indicators;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Each pass paints the selected dot red and every other dot black, e.g. selecting 1 of
			// 3 leaves dots 0 and 2 black.
			for (int i = 0; i < indicators.length; i++) {
				indicators[position].setBackgroundResource(R.drawable.red_points);
				if (position != i) {
					indicators[i].setBackgroundResource(R.drawable.point_black);
				}
			}
		}
	}

}
