/*
 * Shows the full detail page for one estate (a housing development). It reads an estate id and
 * title from the launching intent and posts a findEstateDetail request through ApiClient. It then
 * renders the EstateDetail held in houseInfo with bindEstate. bindEstate fills the header, feature
 * tags, discount list, dozens of label/value rows, the expandable house-type list and the dialable
 * contact numbers. Clicks on the picture, the location and the share button all check houseInfo
 * first, so they do nothing useful until a load has succeeded. The shared state is houseInfo,
 * photoCount, inflater and collapsed; inflater must be set by initAndLoad before bindEstate builds
 * the house-type rows.
 */
package com.evmeren.magicer.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmeren.magicer.R;
import com.evmeren.magicer.adapter.ActivityRuleAdapter;
import com.evmeren.magicer.base.BaseActivity;
import com.evmeren.magicer.estate.EstateDetail;
import com.evmeren.magicer.estate.EstateDetailResult;
import com.evmeren.magicer.network.ApiClient;
import com.evmeren.magicer.support.ImageLoader;
import com.evmeren.magicer.util.PhoneDialer;
import com.evmeren.magicer.util.ShareDialog;
import com.evmeren.magicer.util.StringUtils;
import com.evmeren.magicer.util.ToastUtil;
import com.evmeren.magicer.view.FeartureLayout;
import com.evmeren.magicer.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDetailActivity extends BaseActivity {

	/**
	 * Package-visible, unlike most injected views; initAndLoad hides it before the first request.
	 */
	@ViewInject(R.id.layout_no_wifi_refresh)
	LinearLayout noWifiRefreshLayout;

	@ViewInject(R.id.tv_house_count)
	private TextView houseCountText;

	@ViewInject(R.id.tv_money)
	private TextView moneyText;

	/**
	 * Receives the comma-separated feature tags through setFeatureTags.
	 */
	@ViewInject(R.id.fl_detail)
	private FeartureLayout detailFeatureLayout;

	@ViewInject(R.id.tv_location)
	private TextView locationText;

	/**
	 * Hidden by bindEstate when the estate has no discounts; otherwise it gets an adapter over the
	 * sorted discounts.
	 */
	@ViewInject(R.id.lv_activity_rule)
	MyListView activityRuleList;

	/** 佣金标准 **/
	@ViewInject(R.id.layout_commission_detail)
	private LinearLayout commissionLayout;

	/** 带看规则 **/
	@ViewInject(R.id.layout_lead_rule)
	private LinearLayout leadRuleLayout;


	/** 客户电话 **/
	@ViewInject(R.id.layout_customer_phone)
	private LinearLayout customerPhoneLayout;

	/** 成交规则 **/
	@ViewInject(R.id.layout_make_deal_rule)
	private LinearLayout makeDealRuleLayout;

	/** 报备有效 **/
	@ViewInject(R.id.layout_record_effective)
	private LinearLayout recordEffectiveLayout;

	/** 客户回访 **/
	@ViewInject(R.id.layout_customer_visit)
	private LinearLayout customerVisitLayout;

	/** 成交期限 **/
	@ViewInject(R.id.layout_make_deal_date)
	private LinearLayout makeDealDateLayout;

	/** 合作截止日期 **/
	@ViewInject(R.id.layout_cooperation_end_date)
	private LinearLayout cooperationEndDateLayout;

	/** 主力客户年龄 **/
	@ViewInject(R.id.layout_leader_customer_age)
	private LinearLayout leaderCustomerAgeLayout;

	/** 客群属性 **/
	@ViewInject(R.id.layout_customer_group_attribute)
	private LinearLayout customerGroupAttributeLayout;


	/** 工作区域 **/
	@ViewInject(R.id.layout_work_zone)
	private LinearLayout workZoneLayout;

	/** 居住区域 **/
	@ViewInject(R.id.layout_live_zone)
	private LinearLayout liveZoneLayout;

	/** 购房目的 **/
	@ViewInject(R.id.layout_buy_purpose)
	private LinearLayout buyPurposeLayout;

	/** 购房预算 **/
	@ViewInject(R.id.layout_buy_budget)
	private LinearLayout buyBudgetLayout;


	/** 户型内容区域 **/
	@ViewInject(R.id.ll_type_content)
	LinearLayout typeContentLayout;

	/** 楼盘名称 **/
	@ViewInject(R.id.layout_house_name)
	private LinearLayout houseNameLayout;


	/** 开盘时间 **/
	@ViewInject(R.id.layout_house_date_open)
	private LinearLayout houseDateOpenLayout;

	/** 交房时间 **/
	@ViewInject(R.id.layout_house_date_give)
	private LinearLayout houseDateGiveLayout;

	/** 入住时间 **/
	@ViewInject(R.id.layout_house_date_live)
	private LinearLayout houseDateLiveLayout;


	/** 开发商 **/
	@ViewInject(R.id.layout_house_develops)
	private LinearLayout housedevelopsLayout;

	/** 许可证 **/
	@ViewInject(R.id.layout_fyszd)
	private LinearLayout fyszdLayout;

	@ViewInject(R.id.sl_house_detail_content)
	ScrollView detailScrollView;

	/** 均价 **/
	@ViewInject(R.id.layout_avg_money)
	private LinearLayout avgMoneyLayout;

	/** 总户数 **/
	@ViewInject(R.id.layout_house_total_count)
	private LinearLayout houseTotalCountLayout;

	/** 面积范围 **/
	@ViewInject(R.id.layout_area_range)
	private LinearLayout areaRangeLayout;

	/** 绿化率 **/
	@ViewInject(R.id.layout_green_ratio)
	private LinearLayout greenRatioLayout;

	/** 容积率 **/
	@ViewInject(R.id.layout_plot_ratio)
	private LinearLayout plotRatioLayout;

	/** 占地面积 **/
	@ViewInject(R.id.layout_floor_area)
	private LinearLayout floorAreaLayout;


	/** 建筑面积 **/
	@ViewInject(R.id.layout_build_area)
	private LinearLayout buildAreaLayout;

	/** 装修 **/
	@ViewInject(R.id.layout_fitment)
	private LinearLayout fitmentLayout;


	/** 停车位 **/
	@ViewInject(R.id.layout_stop_space)
	private LinearLayout stopSpaceLayout;

	/** 停车比例 **/
	@ViewInject(R.id.layout_stop_ratio)
	private LinearLayout stopRatioLayout;

	/** 标签 **/
	@ViewInject(R.id.layout_tag)
	private LinearLayout tagLayout;

	/** 物业产权 **/
	@ViewInject(R.id.layout_property)
	private LinearLayout propertyLayout;

	/** 物业公司 **/
	@ViewInject(R.id.layout_property_company)
	private LinearLayout propertyCompanyLayout;

	/** 物业类型**/
	@ViewInject(R.id.layout_property_type)
	private LinearLayout propertyTypeLayout;

	/** 物业费 **/
	@ViewInject(R.id.layout_property_money)
	private LinearLayout propertyMoneyLayout;

	/** 楼盘详情（描述）**/
	@ViewInject(R.id.tv_house_detail)
	private TextView houseDetailText;


	/** 确认专业客服电话 **/
	@ViewInject(R.id.layout_confirm_people)
	private LinearLayout confirmPeopleLayout;


	/** 楼盘ID **/
	private long estateId;

	/**
	 * Used only as the initial screen title; bindEstate later replaces the title with the estate
	 * name.
	 */
	private String title;

	@ViewInject(R.id.iv_house_pic)
	private ImageView housePicView;

	@ViewInject(R.id.tv_pic_count)
	private TextView picCountText;

	@ViewInject(R.id.tv_title)
	private TextView titleText;

	/**
	 * Created in initAndLoad; bindHouseTypes inflates every house-type row and the "more" row with
	 * it.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Stays 0 until bindEstate runs, so the picture click cannot open the gallery before data
	 * exists or when there are no photos.
	 */
	private int photoCount;

	@ViewInject(R.id.btn_refresh)
	private Button refreshButton;

	/**
	 * Order matters here: the intent is read first, injection fills the view fields, and only then
	 * can initAndLoad touch noWifiRefreshLayout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -1 marks a missing extra; with it nothing is requested and the screen stays unfilled.
		estateId = getIntent().getLongExtra("estateid", -1);
		title = getIntent().getStringExtra("title");

		showTitledContent(R.layout.activity_house_detail, title);


		setRightButton(R.drawable.share_detail, "", new ShareClickListener(this));

		// Fills every @ViewInject field; initAndLoad below reads injected views, so this must come
		// first.
		ViewUtils.inject(this);

		if (estateId != -1) {
			initAndLoad();
		}

	}

	/**
	 * Bound by xUtils to the three ids listed; a fresh Bundle is built per click, and only the
	 * first two branches use it.
	 */
	@OnClick({R.id.iv_house_pic, R.id.tv_location, R.id.btn_refresh})
	public void onClick(final View view) {
		Bundle args = new Bundle();
		switch (view.getId()) {

			case R.id.iv_house_pic:
				// Passes the whole EstateDetail as a Serializable under "total_info", so the
				// gallery screen gets the photo list without another request.
				if (houseInfo != null && photoCount > 0) {
					args.putSerializable("total_info", houseInfo);
					startActivityOfClassWithBundle(HouseImageShowActivity.class, args);
				}
				break;

			case R.id.tv_location:
				// The map screen needs coordinates, name and address; before any successful load
				// the user gets a "failed to get data" toast instead.
				if (houseInfo != null) {
					args.putDouble("saleLatitude", houseInfo.getEstate().getLatitude());
					args.putDouble("saleLongitude", houseInfo.getEstate().getLongitude());
					args.putString("name", houseInfo.getEstate().getName());
					args.putString("saleLocation", houseInfo.getEstate().getAddress());
					startActivityOfClassWithBundle(HouseAroundActivity.class, args);
				} else {
					showToast("获取数据失败");
				}
				break;
			case R.id.btn_refresh:
				// Re-sends the same request with the current estateId.
				requestEstateDetail();
				break;
		}
	}


	/**
	 * Latest loaded detail, or null before a load and after onDestroy. bindEstate reads it without
	 * a null check, so it must be set before bindEstate is called.
	 */
	EstateDetail houseInfo;

	/**
	 * Does nothing until data is loaded. The estate id goes to ShareDialog as a decimal string,
	 * and the window is widened to full width after construction but before show.
	 */
	final void showSharePopup() {
		if (houseInfo != null) {
			ShareDialog shareDialog = new ShareDialog(this, houseInfo, this, false, houseInfo.getEstate().getId() + "", 1,0);
			shareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			shareDialog.show();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void initAndLoad() {
		// Hides the no-network panel so the detail content shows while the request is in flight.
		noWifiRefreshLayout.setVisibility(View.GONE);
		inflater = LayoutInflater.from(HouseDetailActivity.this);
		requestEstateDetail();
	}

	private void requestEstateDetail() {
		// messagegroup and messagename name the server operation; the estate id travels as a
		// decimal string.
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("messagegroup", "confirm/estate");
		requestParams.put("messagename", "findEstateDetail");
		requestParams.put("estateId", estateId + "");
		// The response is parsed into EstateDetailResult and handed to a HouseDetailCallback built
		// on this activity.
		ApiClient.INSTANCES.doHttpPost(requestParams, new ApiClient.ResultCallback<>(
				EstateDetailResult.class, new HouseDetailCallback(this),
				this,true));
	}


	/** 先排优惠类型为 "0" 的，再排类型为 "1" 的 **/
	private List<EstateDetail.DiscountBean> filterDiscounts(List<EstateDetail.DiscountBean> discountList) {
		// Keeps input order within each type. For instance, types [1, 0, 2, 0] become [the 2nd,
		// the 4th, the 1st]; any type other than "0" or "1" is dropped, and an empty list gives an
		// empty list.
		List<EstateDetail.DiscountBean> sortedDiscounts = new ArrayList<>();
		for ( int i = 0; i < discountList.size(); i++) {
			if (discountList.get(i).getDiscountType().equals("0")) {
				sortedDiscounts.add(discountList.get(i));
			}
		}
		for ( int i = 0; i < discountList.size(); i++) {
			if (discountList.get(i).getDiscountType().equals("1")) {
				sortedDiscounts.add(discountList.get(i));
			}
		}
		return sortedDiscounts;
	}

	/**
	 * Renders every part of houseInfo. It relies on inflater being set already, because
	 * bindHouseTypes inflates rows with it.
	 */
	final void bindEstate() {

		ImageLoader.INSTANCE.displayImage(housePicView,
				ImageLoader.resizeUrl(this.houseInfo.getEstate().getPathUrl(), ImageLoader.MAX_SIZE));
		// Saved so the picture click can check it; 5 photos shows "共5张".
		photoCount = houseInfo.getPhotoList().size();
		picCountText.setText("共" + photoCount + "张");

		// The header reads "[district]name".
		titleText.setText("[" + houseInfo.getEstate().getDistrict() + "]" + houseInfo.getEstate().getName());
		houseCountText.setText("共" + houseInfo.getEstate().getSaleHouse() + "套");
		moneyText.setText(new StringBuilder().append(houseInfo.getEstate().getPrice()).append("元/平米").toString());

		setFeatureTags(houseInfo.getEstate().getFeatureTag());
		locationText.setText(houseInfo.getEstate().getAddress());

		// Non-empty lists are reordered by filterDiscounts, so the adapter sees type "0" discounts
		// before type "1".
		if (houseInfo.getDiscountList().size() == 0) {
			activityRuleList.setVisibility(View.GONE);
		} else {
			activityRuleList.setAdapter(new ActivityRuleAdapter(this, filterDiscounts(houseInfo.getDiscountList())));
		}

		setTitleText(houseInfo.getEstate().getName());
		setRowText(leadRuleLayout, R.string.lead_rule, houseInfo.getEstate().getCustomerVisteRule());
		setRowText(makeDealRuleLayout, R.string.make_deal_rule, houseInfo.getEstate().getDealStandar());

		// Only "0" means full or masked numbers are both accepted; any other value shows "full
		// number only".
		setRowText(customerPhoneLayout, R.string.customer_phone, houseInfo.getEstate().getCustomerTelType().equals("0") ? "全号隐号均可" : "仅全号");

		// Types 0, 1 and 2 map to fixed texts; any other type leaves the string empty, and
		// setRowText then shows the "not filled" placeholder. Type 2 with time 24 gives
		// "24时之内有效…".
		String recordEffectiveContent = "";
		if (houseInfo.getEstate().getRecordEffectiveType() == 0) {
			recordEffectiveContent = ("报备成功即可带看");
		} else if (houseInfo.getEstate().getRecordEffectiveType() == 1) {
			recordEffectiveContent = ("报备成功当天有效（截止到24点）,从报备成功开始，超过期限没有带看，经济人可重新报备");
		} else if (houseInfo.getEstate().getRecordEffectiveType() == 2) {
			recordEffectiveContent = (houseInfo.getEstate().getRecordEffectiveTime() +
					"时之内有效，从报备成功开始，超过期限没有带看，经纪人可重新报备");
		}

		setRowText(recordEffectiveLayout, R.string.record_effective, "" + recordEffectiveContent);
		setRowText(customerVisitLayout, R.string.customer_visit, houseInfo.getEstate().getCustomerVisitEnable() == 1 ? "有" : "无");
		// customerProtectTerm 0 counts from the report; otherwise lookoverRule picks first (0) or
		// last visit. For instance, term 1, rule 0 and effectiveType 30 give "从第一次带看起30天".
		setRowText(makeDealDateLayout, R.string.make_deal_date, "从"
				+ (houseInfo.getEstate().getCustomerProtectTerm() == 0 ? "报备"
				: (houseInfo.getEstate().getLookoverRule() == 0 ? "第一次带看" : "最后一次带看")) + "起"
				+ houseInfo.getEstate().getEffectiveType() + "天");
		// The concatenation is never empty, so this row never falls back to the placeholder.
		setRowText(cooperationEndDateLayout, R.string.cooperation_end_date, houseInfo.getEstate().getProxyStartTime() + "到" + houseInfo.getEstate().getProxyEndTime());
		setRowText(commissionLayout, R.string.commission_standard, houseInfo.getEstate().getCommissionStandard());
		setRowText(leaderCustomerAgeLayout, R.string.leader_customer_age, houseInfo.getEstate().getMainCustomer());
		setRowText(customerGroupAttributeLayout, R.string.customer_group_attribute, houseInfo.getEstate().getCustomerGenera());

		setRowText(workZoneLayout, R.string.work_zone, houseInfo.getEstate().getCustomerWorkArea());
		setRowText(liveZoneLayout, R.string.live_zone, houseInfo.getEstate().getCustomerLiveArea());
		setRowText(buyPurposeLayout, R.string.buy_purpose, houseInfo.getEstate().getBuyHouseDemand());
		// An empty budget stays empty and shows the placeholder; "200" shows "200万".
		setRowText(buyBudgetLayout, R.string.buy_budget, houseInfo.getEstate().getBuyHouseBudget().equals("") ? "" : "" + houseInfo.getEstate().getBuyHouseBudget() + "万");

		// Rebuilds the house-type rows from scratch on every bind.
		bindHouseTypes(houseInfo.getHouseTypeList());

		setRowText(houseNameLayout, R.string.house_name, houseInfo.getEstate().getName());
		setRowText(houseDateOpenLayout, R.string.house_date_open, houseInfo.getEstate().getOpenDiscTime());
		setRowText(houseDateGiveLayout, R.string.house_date_give, houseInfo.getEstate().getSoughtTime());
		setRowText(housedevelopsLayout, R.string.house_develops, houseInfo.getEstate().getDeveloperName());
		setRowText(fyszdLayout, R.string.fyszd, houseInfo.getEstate().getLicense());
		// Unit suffixes here and in the ratio and area rows keep those strings non-empty, so those
		// rows never show the placeholder.
		setRowText(avgMoneyLayout, R.string.avg_money, houseInfo.getEstate().getPrice() + "元/平米");
		setRowText(houseTotalCountLayout, R.string.house_total_count, houseInfo.getEstate().getRoomNumber());
		setRowText(areaRangeLayout, R.string.area_range, houseInfo.getEstate().getAcreageType());
		setRowText(houseDateLiveLayout, R.string.house_date_live, houseInfo.getEstate().getStayTime());
		setRowText(greenRatioLayout, R.string.green_ratio, houseInfo.getEstate().getGreeningRatio() + "%");
		setRowText(plotRatioLayout, R.string.plot_ratio, houseInfo.getEstate().getVolumeRatio());
		setRowText(floorAreaLayout, R.string.floor_area, houseInfo.getEstate().getLandArea() + "平米");
		setRowText(buildAreaLayout, R.string.build_area, houseInfo.getEstate().getBuiltUpArea() + "平米");
		setRowText(fitmentLayout, R.string.fitment, houseInfo.getEstate().getDecorationType());
		setRowText(stopSpaceLayout, R.string.stop_space, houseInfo.getEstate().getParkingSeat());
		setRowText(stopRatioLayout, R.string.stop_ratio, houseInfo.getEstate().getParkingProportion());
		setRowText(tagLayout, R.string.tag, houseInfo.getEstate().getFeatureTag());
		setRowText(propertyLayout, R.string.property, houseInfo.getEstate().getPropertyRightDeadline());
		setRowText(propertyCompanyLayout, R.string.property_company, houseInfo.getEstate().getPropertyCompanyName());
		setRowText(propertyTypeLayout, R.string.property_type, houseInfo.getEstate().getPropertyType());
		setRowText(propertyMoneyLayout, R.string.property_money, houseInfo.getEstate().getPropertyFee());
		bindConfirmPeople();
		houseDetailText.setText(houseInfo.getEstate().getDescription());

	}

	/**
	 * Builds one HTML line per confirm entry ("nickname mobile", both escaped) and separates entries
	 * with <br/>. The href holds the entry's index: the URLSpans that Html.fromHtml makes from it are
	 * swapped for MobileSpans below. The method returns the raw markup, not the rendered text.
	 */
	private String bindConfirmPeople() {

		// With two entries the markup is "nick0 <a href='0'>mobile0</a><br/>nick1 <a
		// href='1'>mobile1</a>", wrapped in font tags.
		StringBuffer phones = new StringBuffer();
		for (int i = 0; i < houseInfo.getConfirmList().size(); i++) {
			EstateDetail.ConfirmListBean confirmListBean = houseInfo.getConfirmList().get(i);
			phones.append("" + TextUtils.htmlEncode("" + confirmListBean.getNickname()) + " ");
			phones.append("<font color='#3e3e3e'><a style=\"text-decoration:none;\" href='" + i + "'>" + TextUtils.htmlEncode("" + confirmListBean.getMobile()) + "  " + "</a></font>");
			if (i < houseInfo.getConfirmList().size() - 1) {
				phones.append("<br/>");
			}
		}

		// Goes through setRowHtml rather than setRowText so the anchor spans from Html.fromHtml
		// survive into the TextView.
		setRowHtml(confirmPeopleLayout, R.string.confirm_profess, Html.fromHtml(phones.toString()));

		TextView phoneText = (TextView) confirmPeopleLayout.findViewById(R.id.tv_right_content);

		// The movement method is set before the text is read back, because with one the TextView
		// keeps its text as a Spannable, which the cast below depends on.
		phoneText.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = phoneText.getText();
		SpannableString spannableString = (SpannableString) text;
		URLSpan[] urlSpan = spannableString.getSpans(0, text.length(), URLSpan.class);
		// clearSpans drops every span copied from the HTML, the font colour included, so only the
		// MobileSpans added below style the text.
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		spannableStringBuilder.clearSpans();

		// 用可拨号的 span 替换链接 span
		// Each anchor's href is the index of its confirm entry (an empty mobile makes no span), so
		// each span dials its own number.
		for (URLSpan span : urlSpan) {
			// The href is parsed back into an index into the confirm list to fetch the unescaped
			// mobile number.
			MobileSpan mobileSpan = new MobileSpan(houseInfo.getConfirmList().get(Integer.parseInt(span.getURL())).getMobile());
			// Offsets come from the original string, since the builder's spans were cleared; both
			// hold the same characters, so the positions match.
			spannableStringBuilder.setSpan(mobileSpan, spannableString.getSpanStart(span), spannableString.getSpanEnd(span),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		phoneText.setText(spannableStringBuilder);
		phoneText.setFocusable(false);
		phoneText.setClickable(false);
		phoneText.setLongClickable(false);

		return phones.toString();
	}

	/**
	 * Every row layout has a tv_left_title and a tv_right_content. The title comes from a string
	 * resource, and null or empty content shows "未填写" (not filled).
	 */
	private void setRowText(LinearLayout layout, int titleId, String content) {
		((TextView) layout.findViewById(R.id.tv_left_title)).setText(getResources().getString(titleId));

		if (!TextUtils.isEmpty(content)) {
			((TextView) layout.findViewById(R.id.tv_right_content)).setText(content);
		} else {
			((TextView) layout.findViewById(R.id.tv_right_content)).setText("未填写");
		}

	}

	/**
	 * Same rule as setRowText, but the Spanned is passed through so its spans stay clickable.
	 */
	private void setRowHtml(LinearLayout layout, int titleId, Spanned content) {
		((TextView) layout.findViewById(R.id.tv_left_title)).setText(getResources().getString(titleId));

		if (!TextUtils.isEmpty(content)) {
			((TextView) layout.findViewById(R.id.tv_right_content)).setText(content);
		} else {
			((TextView) layout.findViewById(R.id.tv_right_content)).setText("未填写");
		}
	}

	/**
	 * When StringUtils reports the content empty, visibility is left as it is. Split drops
	 * trailing empty strings, so "a,b" gives two tags, while "," gives zero and hides the layout.
	 */
	private void setFeatureTags(String content) {
		if (!StringUtils.isEmpty(content)) {
			String[] featureTags = content.split(",");
			if (featureTags.length == 0) {
				detailFeatureLayout.setVisibility(View.GONE);
			} else {
				detailFeatureLayout.setVisibility(View.VISIBLE);
				detailFeatureLayout.setSrc(Arrays.asList(featureTags));
			}
		}
	}

	/**
	 * Read whenever bindHouseTypes rebuilds the list to decide whether rows past the first three
	 * types are hidden.
	 */
	boolean collapsed = true;

	/**
	 * Child order is a top divider, then each type row followed by a divider except after the
	 * last. Type i sits at index 2i+1, so indices 0 to 6 cover the first three types.
	 */
	private void bindHouseTypes(List<EstateDetail.HouseType> houseTypes) {
		LogUtils.v("户型" + houseTypes);

		// Clearing first keeps a refresh from stacking a second copy of the rows.
		typeContentLayout.removeAllViews();
		if (houseTypes.size() > 0) {
			View topLineView = new View(this);
			topLineView.setBackgroundResource(R.color.app_bg);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToastUtil.dpToPx(this, 1));
			layoutParams.topMargin = ToastUtil.dpToPx(this, 10);
			topLineView.setLayoutParams(layoutParams);
			typeContentLayout.addView(topLineView);
		}
		for (int i = 0; i < houseTypes.size(); i++) {
			EstateDetail.HouseType houseType = houseTypes.get(i);
			RelativeLayout typeLayout = (RelativeLayout) inflater.inflate(R.layout.layout_main_unit, null);
			((TextView) typeLayout.findViewById(R.id.tv_unit_type)).setText(houseType.getName());
			((TextView) typeLayout.findViewById(R.id.tv_unit_value)).setText(
					houseType.getBedroomNum() + "室" +
							houseType.getLivingroomNum() + "厅" +
							houseType.getToiletNum() + "卫");
			((TextView) typeLayout.findViewById(R.id.area_value)).setText(
					TextUtils.isEmpty(houseType.getSaleArea()) ? "" : houseType.getSaleArea());
			typeLayout.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// Each row's listener gets its index and the whole list.
			typeLayout.setOnClickListener(new HouseTypeOpenListener(HouseDetailActivity.this, i, houseTypes));
			typeContentLayout.addView(typeLayout);

			if (i < houseTypes.size() - 1) {
				View bottomLineView = new View(this);
				bottomLineView.setBackgroundResource(R.color.app_bg);
				bottomLineView.setLayoutParams(
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, ToastUtil.dpToPx(this, 1)));
				typeContentLayout.addView(bottomLineView);
			}
		}
		// Three or fewer types are all shown, with no closing divider and no expand row.
		if (houseTypes.size() > 3) {
			View bottomLineView = new View(this);
			bottomLineView.setBackgroundResource(R.color.app_bg);
			bottomLineView.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToastUtil.dpToPx(this, 1)));
			typeContentLayout.addView(bottomLineView);

			// 折叠时只显示前几行户型
			for (int i = 0; i < typeContentLayout.getChildCount(); i ++) {
				if (i > 6 && i < typeContentLayout.getChildCount())
					typeContentLayout.getChildAt(i).setVisibility(collapsed ? View.GONE : View.VISIBLE);
			}

			// Added after the hiding loop, so the "展开" (expand) row always stays visible.
			View moreView = inflater.inflate(R.layout.layout_main_more, null);
			((TextView) moreView.findViewById(R.id.tv_more)).setText("展开");
			typeContentLayout.addView(moreView);
			moreView.setOnClickListener(new ToggleMoreListener(HouseDetailActivity.this));
		}
	}

	@Override
	public void onDestroy() {
		// Clearing the detail makes any later click or share guard see null.
		houseInfo = null;
		super.onDestroy();
	}

	/**
	 * Inner, not static, because it needs the activity's resources and the activity as the
	 * dialer's context.
	 */
	private class MobileSpan extends ClickableSpan {
		private String mobile = "";

		public MobileSpan(String mobile) {
			this.mobile = mobile;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Replaces the default link style with an underline in the action_main colour.
			ds.setUnderlineText(true);
			ds.setColor(getResources().getColor(R.color.action_main));
		}

		@Override
		public void onClick(View widget) {
			// Dials the number captured when this span was built for its confirm entry.
			PhoneDialer.dialPhone(mobile, HouseDetailActivity.this);
		}

	}

}
