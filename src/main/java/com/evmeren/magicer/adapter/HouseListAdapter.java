/*
 * Binds each listing into a swipeable slide-menu row and keeps a parallel list of booleans
 * recording which rows are slid open, so that state survives view recycling. The selection list is
 * rebuilt on replace and extended on add, which keeps its size equal to the item list.
 * HouseSlideStateListener writes it as the user swipes, and bindView reads it to reopen or close
 * each row. Row buttons reach the navigation and top-toggle methods here through
 * HouseItemClickListener, and the server replies go to TopSetCallback or TopCancelCallback.
 */
package com.evmeren.magicer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.activity.client.ClientManageActivity;
import com.evmeren.magicer.activity.house.HouseDetailActivity;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.estate.Estate;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.response.BaseResponse;
import com.evmeren.magicer.support.ImageLoader;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.slidemenu.SlideMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的房源列表适配器
 *
 */
public class HouseListAdapter extends BaseListAdapter<Estate> {

	/**
	 * One entry per item, true while that row's slide menu is open. It is package-visible so
	 * HouseSlideStateListener can write it directly, and its indexes must stay aligned with items.
	 */
	List<Boolean> selections;

	public HouseListAdapter(Context context, List<Estate> Houses) {
		super(context, Houses);
		// Runs after super has stored the list, since the selection list is sized from items.
		resetSelections();
	}

	@Override
	protected View bindView(View convertView, int position) {
		final Estate house = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_house_list, null);
		}

		ImageView house_image = ViewHolderUtil.findViewCached(convertView, R.id.iv_house);

		TextView house_istop = ViewHolderUtil.findViewCached(convertView, R.id.tv_top);

		TextView house_name = ViewHolderUtil.findViewCached(convertView, R.id.tv_title);

		TextView loc_Name = ViewHolderUtil.findViewCached(convertView, R.id.tv_location);

		TextView price = ViewHolderUtil.findViewCached(convertView, R.id.tv_money);

		TextView allot_agent = ViewHolderUtil.findViewCached(convertView, R.id.tv_agent);

		TextView client_man = ViewHolderUtil.findViewCached(convertView, R.id.tv_client);

		TextView top = ViewHolderUtil.findViewCached(convertView, R.id.tv_top_menu);

		LinearLayout ll_character = ViewHolderUtil.findViewCached(convertView, R.id.ll_character);

		SlideMenu slideMenu = ViewHolderUtil.findViewCached(convertView, R.id.sm_my_house_item);

		ImageLoader.INSTANCE.displayImage(house_image, ImageLoader.resizeUrl(house.getUrl(), ImageLoader.SMALL_SIZE));

		// A flag of 1 shows the top badge and turns the menu button into a cancel action. Any
		// other value hides the badge and offers set-top.
		if(house.getIsTop() == 1){
			house_istop.setVisibility(View.VISIBLE);
			top.setBackgroundResource(R.color.app_bg);
			top.setText("取消置顶");
		}else{
			house_istop.setVisibility(View.INVISIBLE);
			top.setBackgroundResource(R.color.top_color);
			top.setText("置顶");
		}
		if(!StringUtils.isEmpty(house.getDistrictName())){
			house_name.setText("[" + house.getDistrictName() + "]" + house.getName());
		}else{
			house_name.setText(""+house.getName());
		}
		// A present distance gets "km" appended, so "2.5" is shown as "2.5km".
		if(TextUtils.isEmpty(house.getDistance())){
			loc_Name.setText("暂无定位");
		}else{
			loc_Name.setVisibility(View.VISIBLE);
			loc_Name.setText(house.getDistance() + "km");
		}
		// The listeners are replaced on every bind so a recycled row reports its current position
		// and listing, not the ones it showed last.
		slideMenu.setOnSlideStateChangeListener(new HouseSlideStateListener(this, position));
		slideMenu.setOnContentTapListener(new HouseContentTapListener(this, house));
		// Restores this row's saved slide state, because a recycled view may have been left open
		// by another position.
		if(selections.get(position)){
			slideMenu.open(true, false);
		}else{
			slideMenu.close(false);
		}

		// Cleared first because a recycled row still holds the tag views of the listing it showed
		// before.
		ll_character.removeAllViews();
		if (TextUtils.isEmpty(house.getFeatureTag())) {
			ll_character.setVisibility(View.GONE);
		}else{
			ll_character.setVisibility(View.VISIBLE);
			// Tags are comma-separated, empty pieces are skipped, and at most two tags are shown.
			// For "a,,b,c" the loop adds "a" at count 0 and "b" at count 1, then stops at "c"
			// because count has reached 2.
			String[] features = house.getFeatureTag().split(",");
			int count = 0;
			for (int i = 0; i < features.length; i++) {
				if (!TextUtils.isEmpty(features[i])) {
					if(count > 1){
						break;
					}
					TextView situation =null;
					View view = null;
					// Even slots use the two_c layout and odd slots use the one_c layout, so the
					// two shown tags are styled differently.
					if(count % 2 == 0){
						view = inflater.inflate(R.layout.item_feature_two_c,null);
						situation = view.findViewById(R.id.tv_situation);
					}else if(count %2 != 0){
						view = inflater.inflate(R.layout.item_feature_one_c,null);
						situation = view.findViewById(R.id.tv_situation);
					}

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// A 5 dp right margin spaces the tags apart within the row.
					layoutParams.rightMargin = ToastUtil.dpToPx(context,5);
					situation.setLayoutParams(layoutParams);
					situation.setText(features[i]);
					ll_character.addView(situation);
					count++;
				}
			}
		}
		price.setText(house.getPrice()+"元/平米");
		allot_agent.setText("合作经纪人"+house.getShipAgencyNum());
		
		// One listener serves both buttons and tells them apart by view id.
		HouseItemClickListener listener = new HouseItemClickListener(this, house);

		client_man.setOnClickListener(listener);
		top.setOnClickListener(listener);
		return convertView;
	}

	/**
	 * Passes the id as a long under "estateid" and the name under "title".
	 */
	void openHouseDetail(String house_name, long house_id) {
		Intent intent = new Intent(context, HouseDetailActivity.class);
		intent.putExtra("estateid", house_id);
		intent.putExtra("title", house_name);
		context.startActivity(intent);
	}

	/**
	 * Unlike openHouseDetail, the id goes in as a String under "estateid". SINGLE_TOP reuses the
	 * client screen if it is already at the top of the stack.
	 */
	void openClientManage(long houseid, String housename) {
		Intent intent = new Intent(context, ClientManageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("estateid",houseid+"");
		bundle.putString("housename", housename);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Posts a saveTop request for the listing. The context must be a BaseActivity because it is
	 * cast for the callback. The row is not changed locally; a successful reply only sends a
	 * broadcast.
	 */
	void setTop(long house_id){
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "confirm/estate");
		params.put("messagename", "saveTop");
		params.put("estateId", house_id+"");
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(BaseResponse.class,new TopSetCallback(this),(BaseActivity)context,false));	
	}
	
	/**
	 * Same request shape as setTop, but with the cancelITop message name.
	 */
	void cancelTop(long house_id){
		Map<String, String> params = new HashMap<String, String>();
		params.put("messagegroup", "confirm/estate");
		params.put("messagename", "cancelITop");
		params.put("estateId", house_id+"");
		ApiClient.INSTANCES.doHttpPost(params, new ApiClient.ResultCallback<>(BaseResponse.class,new TopCancelCallback(this),(BaseActivity)context,false));
	}
	
	/**
	 * Every row goes back to closed because the positions now refer to different listings.
	 */
	@Override
	public void replaceItems(List<Estate> items) {
		super.replaceItems(items);
		resetSelections();
	}

	/**
	 * Appends one false per new item so the indexes stay aligned. For example, 10 existing rows
	 * plus 5 added gives 15 entries, with the 5 new ones closed.
	 */
	@Override
	public void addItems(List<Estate> items) {
		super.addItems(items);

		List<Boolean> addedSelections = new ArrayList<Boolean>();
		for(int i =0;i<items.size();i++){
			addedSelections.add(false);
		}

		selections.addAll(addedSelections);
	}

	/**
	 * Marks the row open and redraws, so bindView slides it open. The position must lie within the
	 * current list, or set throws.
	 */
	public void setChecked(int position) {
		selections.set(position, true);
		this.notifyDataSetChanged();
	}

	public void clearChecked(int position) {
		selections.set(position, false);
		this.notifyDataSetChanged();
	}

	public boolean isChecked(int position) {
		return selections.get(position);
	}

	/**
	 * Reuses the existing list when there is one, then fills it with one false per current item.
	 */
	private void resetSelections() {
		if (selections == null) {
			selections = new ArrayList<>();
		} else {
			selections.clear();
		}
		for (int i = 0; i < items.size(); i++) {
			selections.add(false);
		}
	}

}
