/*
 * Pages through an estate's photos, copying the photo list once at construction so later changes
 * to the EstateDetail do not alter the page count. instantiateItem inflates a page, attaches it to
 * the container and loads the photo URL after passing it through ImageLoader.resizeUrl with
 * MAX_SIZE. The page view doubles as the key object: isViewFromObject matches it by identity, and
 * destroyItem removes that same view when the pager drops the page.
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
import com.evmeren.magicer.estate.EstateDetail;
import com.evmeren.magicer.estate.EstateDetail.EstatePhoto;
import com.evmeren.magicer.support.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *          楼盘图片界面轮询图片的适配器
 */
public class ImgShowVpAdapter extends PagerAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<EstatePhoto> photos;

	/**
	 * estateDetail and its photo list must be non-null, because addAll is called on the list
	 * directly.
	 */
	public ImgShowVpAdapter(Context context, EstateDetail estateDetail) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		photos = new ArrayList<EstateDetail.EstatePhoto>();
		photos.addAll(estateDetail.getPhotoList());
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		EstatePhoto photo = photos.get(position);
		View view = inflater.inflate(R.layout.item_vp_img, null);
		container.addView(view);
		ImageView imageView = view.findViewById(R.id.iv_pic);
		ImageLoader.INSTANCE.displayImage(imageView,
				ImageLoader.resizeUrl(photo.getPathUrl(), ImageLoader.MAX_SIZE));
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}

}
