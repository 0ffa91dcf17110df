/*
 * Exercises the estate detail screen and the screens it opens, all against the test backend. It
 * covers the detail's rows and their wording rules, the folding of house types and the dialable
 * confirm staff. It also covers sharing to each target, the photo album pager and the house-type
 * pager. openDetail builds the activity straight from an intent and waits until the picture count
 * is filled or the no-network view appears, so unknown ids return too. Other test classes reuse
 * openDetail, row and text through static imports. Native graphics mode is set so decoded bitmaps
 * have real pixels the album tests can compare. Tests that edit the store do so before opening the
 * screen, and tests that stop the backend reach the fallback paths.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.house.HouseDetailActivity;
import com.evmeren.magicer.activity.house.HouseImageShowActivity;
import com.evmeren.magicer.activity.house.HouseTypeDetailActivity;
import com.evmeren.magicer.activity.house.MyHouseActivity;
import com.evmeren.magicer.adapter.FeatureAdapter;
import com.evmeren.magicer.util.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

import static com.evmeren.magicer.EstateListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 楼盘详情 (jobs c-f): the detail from findEstateDetail, share, the photo album and the house types; its text rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EstateDetailTest {

	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** The detail screen as a list row opens it, once loaded. */
	static HouseDetailActivity openDetail(long id) {
		// The id goes in as a long extra under estateid; the map test reads the same extra back
		// with getLongExtra.
		Intent intent = new Intent().putExtra("estateid", id).putExtra("title", "楼盘");
		HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
		// Waiting for either the filled picture count or the no-network view lets an unknown id,
		// such as 99 below, return instead of timing out.
		AppHarness.waitFor(() -> text(detail.findViewById(R.id.sl_house_detail_content), R.id.tv_pic_count).length() > 0
				|| detail.findViewById(R.id.layout_no_wifi_refresh).getVisibility() == View.VISIBLE);
		return detail;
	}

	static String row(HouseDetailActivity detail, int layout) {
		// Reads the right-hand value of one labelled detail row.
		return text(detail.findViewById(layout), R.id.tv_right_content);
	}

	/**
	 * Only visible children holding a unit-type text count, so the trailing expand row and hidden
	 * types are left out.
	 */
	static int visibleTypes(LinearLayout types) {
		int n = 0;
		for (int i = 0; i < types.getChildCount(); i++) {
			if (types.getChildAt(i).findViewById(R.id.tv_unit_type) != null && types.getChildAt(i).getVisibility() == View.VISIBLE) n++;
		}
		return n;
	}

	@Test
	public void rowTapShowsTheDetailWithRulesFoldedTypesAndDialableStaff() {
		MyHouseActivity house = EstateListTest.openMyHouse(null);
		EstateListTest.tapRow(EstateListTest.rows(house).get(1));
		HouseDetailActivity detail = AppHarness.next(house, HouseDetailActivity.class);
		AppHarness.waitFor(() -> detail.findViewById(R.id.tv_pic_count) != null && text(detail.findViewById(R.id.sl_house_detail_content), R.id.tv_pic_count).length() > 0);
		View content = detail.findViewById(R.id.sl_house_detail_content);
		assertEquals("共7张", text(content, R.id.tv_pic_count));
		assertEquals("[朝阳区]翠湖花园", text(content, R.id.tv_title));
		assertEquals("共120套", text(content, R.id.tv_house_count));
		assertEquals("26000元/平米", text(content, R.id.tv_money));
		assertEquals("长乐街100号", text(content, R.id.tv_location));
		ViewGroup tags = detail.findViewById(R.id.fl_detail);
		// Three tags are laid out, and the third is the one checked below.
		assertEquals(3, tags.getChildCount());
		assertEquals("公园", ((TextView) tags.getChildAt(2)).getText());
		// The tags' adapter binds a tag view recycled from another tag to its own text.
		List<String> names = new ArrayList<>();
		for (int i = 0; i < tags.getChildCount(); i++) names.add(((TextView) tags.getChildAt(i)).getText().toString());
		FeatureAdapter features = new FeatureAdapter(detail, names);
		// The view built for position 0 is passed back as the convert view for position 2, and it
		// must then show the third tag's text.
		assertEquals("公园", ((TextView) features.getView(2, features.getView(0, null, tags), tags)).getText());
		// Activities come before discounts, each as name, content and deadline, and an empty
		// content shows 未填写.
		assertTrue(AppHarness.texts(detail).contains("活动名称\n开盘到访有礼\n活动内容\n到访即送精美礼品\n截止日期\n2027-01-31\n"
				+ "优惠名称\n一次性付款优惠\n活动内容\n一次性付款享9.5折\n截止日期\n2027-03-31\n优惠名称\n老带新优惠\n活动内容\n未填写\n"));
		assertEquals("全号隐号均可", row(detail, R.id.layout_customer_phone));
		assertEquals("报备成功当天有效（截止到24点）,从报备成功开始，超过期限没有带看，经济人可重新报备", row(detail, R.id.layout_record_effective));
		assertEquals("有", row(detail, R.id.layout_customer_visit));
		assertEquals("从第一次带看起30天", row(detail, R.id.layout_make_deal_date));
		assertEquals("2026-01-01到2027-12-31", row(detail, R.id.layout_cooperation_end_date));
		assertEquals("300万", row(detail, R.id.layout_buy_budget));
		assertEquals("35%", row(detail, R.id.layout_green_ratio));
		assertEquals("52000平米", row(detail, R.id.layout_floor_area));

		LinearLayout types = detail.findViewById(R.id.ll_type_content);
		// Five house types exist but only three show while folded; the expand row is the last
		// child.
		assertEquals(3, visibleTypes(types));
		View more = types.getChildAt(types.getChildCount() - 1);
		assertEquals("展开", text(more, R.id.tv_more));
		// Each click on the expand row toggles between all five and three, and swaps its label.
		more.performClick();
		assertEquals(5, visibleTypes(types));
		assertEquals("隐藏", text(more, R.id.tv_more));
		more.performClick();
		assertEquals(3, visibleTypes(types));

		TextView staff = detail.findViewById(R.id.layout_confirm_people).findViewById(R.id.tv_right_content);
		// Each staff entry is name, space, number, space, with a newline between entries.
		assertEquals("赵敏 13600000001 \n钱进 13600000002 ", staff.getText().toString());
		// Each number is its own clickable span; clicking the second starts an ACTION_DIAL intent
		// with that number as a tel: URI.
		ClickableSpan[] numbers = ((Spanned) staff.getText()).getSpans(0, staff.length(), ClickableSpan.class);
		assertEquals(2, numbers.length);
		numbers[1].onClick(staff);
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13600000002", dial.getData().toString());
	}

	@Test
	public void confirmStaffShowTheirNamesAsWrittenAndEachNumberDialsItsOwn() {
		JSONArray staff = backend.store.find("estates", "id", 1).getJSONArray("confirmList");
		// The name is given angle brackets and the mobile is emptied before the screen loads them.
		staff.getJSONObject(0).put("nickname", "赵敏<组长>");
		staff.getJSONObject(0).put("mobile", "");
		HouseDetailActivity detail = openDetail(1);
		TextView text = detail.findViewById(R.id.layout_confirm_people).findViewById(R.id.tv_right_content);
		// The brackets are shown literally, and an entry without a number keeps only the name and
		// its space.
		assertEquals("赵敏<组长> \n钱进 13600000002 ", text.getText().toString());
		ClickableSpan[] numbers = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		// With the first entry numberless only one span exists, so index 0 dials the second
		// entry's number.
		assertEquals(1, numbers.length);
		numbers[0].onClick(text);
		assertEquals("tel:13600000002", shadowOf(detail).getNextStartedActivity().getData().toString());
	}

	/** Opens the share sheet from the title icon and picks a target; returns the share intent handed on. */
	static Intent share(HouseDetailActivity detail, int target) {
		// The title's right icon opens the share sheet; the sheet must close after a target is
		// picked, and the started chooser wraps the send intent under EXTRA_INTENT.
		detail.findViewById(R.id.ll_right).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
		sheet.findViewById(target).performClick();
		assertTrue(!sheet.isShowing());
		AppHarness.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	@Test
	public void shareHandsTextLinkAndPictureOrTheLogoToEachTarget() throws Exception {
		HouseDetailActivity detail = openDetail(1);
		// Standard output is captured because the share callback's only visible trace is a printed
		// line; the finally block restores it even when the share fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Intent chooser;
		try {
			chooser = share(detail, R.id.action_share_weixin_friend);
			AppHarness.idleFor(100);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("分享回调成功"));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser title names the chosen target.
		assertEquals("Wechat", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The share text joins the bracketed title, the price with the shorter 元/平 unit and the
		// share link, separated by spaces.
		assertEquals("[朝阳区]翠湖花园 26000元/平 http://share.example/estate/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("翠湖花园", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://img.example/estate/1.jpg", send.getStringExtra("imageUrl"));

		chooser = share(detail, R.id.action_share_weixin_quanzi);
		assertEquals("WechatMoments", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("[朝阳区]翠湖花园 26000元/平 http://share.example/estate/1.html",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		chooser = share(detail, R.id.action_share_sms);
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("ShortMessage", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("[朝阳区]翠湖花园 26000元/平 http://share.example/estate/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
		// The SMS target gets the image URL with a _1200x900.jpg suffix, while the first target
		// gets it plain.
		assertEquals("http://img.example/estate/1.jpg_1200x900.jpg", send.getStringExtra("imageUrl"));

		// the picture can't be fetched: QQ gets the logo file instead
		backend.stop();
		chooser = share(detail, R.id.action_share_qq_friend);
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("QQ", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("[朝阳区]翠湖花园 26000元/平 http://share.example/estate/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
		// With no image URL sent, the send intent carries an EXTRA_STREAM file URI pointing to the
		// written, non-empty logo instead.
		assertNull(send.getStringExtra("imageUrl"));
		File logo = new File(((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(logo.getPath().endsWith("HuiJin/sharelogo/applog.png") && logo.length() > 0);
	}

	@Test
	public void withoutWritableStorageTheShareGoesWithoutTheLogo() throws Exception {
		HouseDetailActivity detail = openDetail(1);
		// a file where the logo's folder would go: the logo can't be written
		assertTrue(new File(Environment.getExternalStorageDirectory(), "HuiJin").createNewFile());
		backend.stop();
		Intent send = share(detail, R.id.action_share_qq_friend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("[朝阳区]翠湖花园 26000元/平 http://share.example/estate/1.html", send.getStringExtra(Intent.EXTRA_TEXT));
		// The text still goes out; only the stream extra is dropped.
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** The first pixel of the picture the server serves at this path. */
	static int served(String url) throws Exception {
		// Downloads and decodes the served picture; the album tests compare its first pixel with
		// the page's to tell which photo is on screen.
		try (InputStream in = new URL(url).openConnection().getInputStream()) {
			return BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
	}

	/** The first pixel of the picture on the pager's current page (0 while none is shown). */
	static int shown(ViewPager pager) {
		// Finds the current page by its left edge. With page width w, current item 3 is the child
		// whose left is 3w.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				Drawable picture = ((ImageView) page.findViewById(R.id.iv_pic)).getDrawable();
				// A page whose picture is not a bitmap yet yields 0, so the waiting check keeps
				// polling.
				return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) : 0;
			}
		}
		return 0;
	}

	static void showsPhoto(ViewPager pager, int photo) throws Exception {
		int expected = served("http://img.example/estate/1/photo" + photo + ".jpg");
		AppHarness.waitFor(() -> shown(pager) == expected);
	}

	@Test
	public void albumPagesThePhotosByTypeWithTabsAndCounters() throws Exception {
		HouseDetailActivity detail = openDetail(1);
		detail.findViewById(R.id.iv_house_pic).performClick();
		HouseImageShowActivity album = AppHarness.next(detail, HouseImageShowActivity.class);
		RadioGroup tabs = album.findViewById(R.id.rg_choice);
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) labels.append(((RadioButton) tabs.getChildAt(i)).getText()).append(' ');
		// Tabs are laid out in a fixed type order: type 1 to type 5.
		assertEquals("效果图 实景图 样板间 房型图 配套图 ", labels.toString());
		assertEquals(R.id.rb_effect, tabs.getCheckedRadioButtonId());
		// The overall counter and the per-type counter start on the first page, the first of two
		// type-1 photos.
		assertEquals("1/7", text(album.getWindow().getDecorView(), R.id.tv_total));
		assertEquals("效果图1/2", text(album.getWindow().getDecorView(), R.id.tv_type_count));
		ViewPager pager = album.findViewById(R.id.vp_imgs);
		// the server sends types 2,1,4,1,3,5,2: the pages run by type, photo 2 first
		showsPhoto(pager, 2);

		// Sorting photos 1 to 7 by type (2,1,4,1,3,5,2) gives pages 2,4,1,7,5,3,6. The third tab
		// jumps to page 4, the first type-3 photo, so it shows 5/7 and photo 5.
		album.findViewById(R.id.rb_periphery).performClick();
		AppHarness.idleFor(100);
		assertEquals(4, pager.getCurrentItem());
		assertEquals("5/7", text(album.getWindow().getDecorView(), R.id.tv_total));
		assertEquals("样板间1/1", text(album.getWindow().getDecorView(), R.id.tv_type_count));
		showsPhoto(pager, 5);

		// Page 3 holds photo 7, the second type-2 photo, so the counter reads 2/2 and the second
		// tab becomes checked.
		pager.setCurrentItem(3);
		AppHarness.idleFor(1000);
		assertEquals("实景图2/2", text(album.getWindow().getDecorView(), R.id.tv_type_count));
		assertEquals(R.id.rb_scenery, tabs.getCheckedRadioButtonId());
		showsPhoto(pager, 7);
		// swiping back over a group's start stays on the page swiped to
		pager.setCurrentItem(2);
		AppHarness.idleFor(1000);
		pager.setCurrentItem(1);
		AppHarness.idleFor(1000);
		// Moving back from page 2 to page 1 enters the type-1 group at its last page; the tab
		// switch does not jump to the group's first page.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/7", text(album.getWindow().getDecorView(), R.id.tv_total));
		assertEquals("效果图2/2", text(album.getWindow().getDecorView(), R.id.tv_type_count));
		assertEquals(R.id.rb_effect, tabs.getCheckedRadioButtonId());
		showsPhoto(pager, 4);
	}

	@Test
	public void houseTypeRowOpensOnePagePerTypeWithItsFields() {
		HouseDetailActivity detail = openDetail(1);
		LinearLayout types = detail.findViewById(R.id.ll_type_content);
		// Child 3 opens the pager on the second of five types, so the child index and the pager
		// index differ.
		types.getChildAt(3).performClick();
		HouseTypeDetailActivity type = AppHarness.next(detail, HouseTypeDetailActivity.class);
		View screen = type.getWindow().getDecorView();
		assertEquals("2/5", text(screen, R.id.tv_pic_number));
		assertEquals("B户型", text(screen, R.id.tv_title_name));
		assertEquals("3室2厅1卫", text(screen, R.id.tv_title_type));
		// All six fields of the type are joined with spaces so one assertion checks them together.
		assertEquals("105 86 19 6 精装 南北", text(screen, R.id.xsmj_content) + " " + text(screen, R.id.tnmj_content) + " "
				+ text(screen, R.id.ftmj_content) + " " + text(screen, R.id.zsmj_content) + " " + text(screen, R.id.zxbz_content)
				+ " " + text(screen, R.id.cx_content));
		((ViewPager) type.findViewById(R.id.vp_pic)).setCurrentItem(3);
		// Paging to index 3 rewrites every title and field for the fourth type.
		AppHarness.idleFor(1000);
		assertEquals("4/5", text(screen, R.id.tv_pic_number));
		assertEquals("D户型", text(screen, R.id.tv_title_name));
		assertEquals("4室2厅2卫", text(screen, R.id.tv_title_type));
		assertEquals("毛坯", text(screen, R.id.zxbz_content));
	}

	@Test
	public void detailTextsFollowTheEstatesRulesAndEmptyValues() {
		// Estate 2 carries the other rule values: full numbers only, a 48-hour report, no visit,
		// and a period from the last visit.
		HouseDetailActivity detail = openDetail(2);
		assertEquals("仅全号", row(detail, R.id.layout_customer_phone));
		assertEquals("48时之内有效，从报备成功开始，超过期限没有带看，经纪人可重新报备", row(detail, R.id.layout_record_effective));
		assertEquals("无", row(detail, R.id.layout_customer_visit));
		assertEquals("从最后一次带看起60天", row(detail, R.id.layout_make_deal_date));
		// Empty commission and budget both fall back to 未填写, and an estate without activities
		// hides their list.
		assertEquals("未填写", row(detail, R.id.layout_commission_detail));
		assertEquals("未填写", row(detail, R.id.layout_buy_budget));
		assertEquals(View.GONE, detail.findViewById(R.id.lv_activity_rule).getVisibility());
		LinearLayout types = detail.findViewById(R.id.ll_type_content);
		// With only two types nothing folds, so no expand row is added.
		assertEquals(2, visibleTypes(types));
		assertEquals(null, types.findViewById(R.id.tv_more));
		// A type with no area shows an empty value, not a placeholder.
		assertEquals("", text(types.getChildAt(3), R.id.area_value));

		detail = openDetail(3);
		assertEquals("从报备起90天", row(detail, R.id.layout_make_deal_date));
		assertEquals("报备成功即可带看", row(detail, R.id.layout_record_effective));
		// Estate 3 has no photos, so tapping the picture starts no activity.
		assertEquals("共0张", text(detail.findViewById(R.id.sl_house_detail_content), R.id.tv_pic_count));
		detail.findViewById(R.id.iv_house_pic).performClick();
		assertNull(shadowOf(detail).getNextStartedActivity());

		// An unknown id toasts the server's message and hides the content; tapping the location
		// then toasts a failure instead of opening the map.
		detail = openDetail(99);
		assertEquals("楼盘不存在", AppHarness.toast());
		assertEquals(View.GONE, detail.findViewById(R.id.sl_house_detail_content).getVisibility());
		detail.findViewById(R.id.tv_location).performClick();
		assertEquals("获取数据失败", AppHarness.toast());
	}

	@Test
	public void albumTabsAreTheTypesPresentAndJumpToTheirGroup() {
		HouseDetailActivity detail = openDetail(2);
		detail.findViewById(R.id.iv_house_pic).performClick();
		HouseImageShowActivity album = AppHarness.next(detail, HouseImageShowActivity.class);
		RadioGroup tabs = album.findViewById(R.id.rg_choice);
		// Only the photo types present become tabs, so the second tab is the type-4 label rather
		// than the fixed second tab.
		assertEquals(2, tabs.getChildCount());
		assertEquals("房型图", ((RadioButton) tabs.getChildAt(1)).getText());
		assertEquals("1/2", text(album.getWindow().getDecorView(), R.id.tv_total));
		assertEquals("效果图1/1", text(album.getWindow().getDecorView(), R.id.tv_type_count));
		tabs.getChildAt(1).performClick();
		// The tab jumps to page 1, the first photo of its type.
		assertEquals(1, ((ViewPager) album.findViewById(R.id.vp_imgs)).getCurrentItem());
		assertEquals("2/2", text(album.getWindow().getDecorView(), R.id.tv_total));
		assertEquals("房型图1/1", text(album.getWindow().getDecorView(), R.id.tv_type_count));
	}

	@Test
	public void albumOfPhotosOfNoKnownTypeOpensWithNoTab() {
		// Every photo of estate 2 is given type 6, which no tab stands for; the album still opens,
		// with zero tabs.
		for (Object photo : backend.store.find("estates", "id", 2).getJSONArray("photoList")) ((JSONObject) photo).put("type", "6");
		HouseDetailActivity detail = openDetail(2);
		detail.findViewById(R.id.iv_house_pic).performClick();
		HouseImageShowActivity album = AppHarness.next(detail, HouseImageShowActivity.class);
		assertEquals(0, ((RadioGroup) album.findViewById(R.id.rg_choice)).getChildCount());
	}
}
