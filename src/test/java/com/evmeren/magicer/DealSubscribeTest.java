/*
 * Exercises the 认购 and 多次认购 dialogs through the helpers from DealRowCardTest. The first test takes
 * row 2 (2003) from no room to a saved subscription with an own-side row card, checking each
 * refusal in turn. The second takes row 4 (2005), which already has a subscription, through a new
 * room and an other-side row card. Both tests check the stored room ids, the row-card record, the
 * list row and the 详情 text.
 */
package com.evmeren.magicer;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.client.ClientManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

import static com.evmeren.magicer.ClientListTest.openFrom;
import static com.evmeren.magicer.ClientListTest.row;
import static com.evmeren.magicer.DealRowCardTest.confirm;
import static com.evmeren.magicer.DealRowCardTest.flowDetail;
import static com.evmeren.magicer.DealRowCardTest.open;
import static com.evmeren.magicer.DealRowCardTest.pick;
import static com.evmeren.magicer.DealRowCardTest.pickTime;
import static com.evmeren.magicer.AppHarness.replied;
import static com.evmeren.magicer.DealRowCardTest.saved;
import static com.evmeren.magicer.DealRowCardTest.text;
import static com.evmeren.magicer.DealRowCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 认购 and 多次认购 (SubscribeDialog): the row-card section, the room pickers, the dates and the checks. */
@RunWith(RobolectricTestRunner.class)
public class DealSubscribeTest {

	/**
	 * Read after each save to check the stored customer.
	 */
	private ApiServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
	}

	/** Picks the property type, waits for its specific types and picks one. */
	private void pickPropertyType(Dialog dialog, int type, int specific) {
		pick(dialog, R.id.tv_wuyeleixing, type);
		// The specific types arrive with the reply to the property type choice, so the second pick
		// waits for it.
		replied();
		pick(dialog, R.id.tv_jutileixing, specific);
	}

	private static void assertShows(String shown, String... lines) {
		// A failure message carries the whole detail text, so it shows what was rendered.
		for (String line : lines) assertTrue(line + " in\n" + shown, shown.contains(line));
	}

	@Test
	public void subscribeWithARowCardChoosesTheRoomAndChecksIt() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 2, "认购");
		assertEquals("刘洋", text(dialog, R.id.et_customername));
		assertEquals("城北新城", text(dialog, R.id.tv_loupan));
		// The activity picker stays disabled until 认筹 is ticked.
		assertEquals(false, dialog.findViewById(R.id.tv_activity).isEnabled());
		// While the section is unticked, the first refusal is the room number.
		assertEquals("房号不能为空", confirm(dialog));

		// Ticking 认筹 opens its section, whose activity and time are then required.
		dialog.findViewById(R.id.cb_renchou).performClick();
		assertEquals("认筹活动不能为空", confirm(dialog));
		pick(dialog, R.id.tv_activity, 0);
		assertEquals("20000.00", text(dialog, R.id.tv_yingshouchoujin));
		assertEquals("认筹时间不能为空", confirm(dialog));
		pickTime(dialog, R.id.tv_renchoutime, 2026, 12, 6, 10, 0);

		// A specific type cannot be picked before a property type.
		dialog.findViewById(R.id.tv_jutileixing).performClick();
		assertEquals("请先选择物业类型", AppHarness.toast());
		// Picking building index 0 also fills its stage and area.
		pick(dialog, R.id.tv_louzuo, 0);
		assertEquals("3幢", text(dialog, R.id.tv_louzuo));
		assertEquals("一期", text(dialog, R.id.tv_fenqi));
		assertEquals("A区", text(dialog, R.id.tv_fenqu));
		// The unit type fills the room count and the sale area.
		pick(dialog, R.id.tv_huxing, 0);
		assertEquals("3", text(dialog, R.id.et_jushi));
		assertEquals("89.00", text(dialog, R.id.et_xiaoshoumianji));
		pickPropertyType(dialog, 0, 0);
		assertEquals("住宅", text(dialog, R.id.tv_wuyeleixing));
		assertEquals("普通住宅", text(dialog, R.id.tv_jutileixing));
		type(dialog, R.id.et_fanghao, "1501");
		type(dialog, R.id.et_danyuan, "2单元");
		type(dialog, R.id.et_louceng, "15");

		assertEquals("定金不能为空", confirm(dialog));
		type(dialog, R.id.et_dingjin, "0");
		assertEquals("定金不得为0", confirm(dialog));
		type(dialog, R.id.et_dingjin, "200000");
		assertEquals("认购时间不能为空", confirm(dialog));
		// The pre-sign time needs the subscribe time to be set first.
		dialog.findViewById(R.id.tv_yuqianshijian).performClick();
		assertEquals("请先填写认购时间", AppHarness.toast());
		pickTime(dialog, R.id.tv_rengoushijian, 2026, 12, 8, 11, 0);
		pickTime(dialog, R.id.tv_yuqianshijian, 2026, 12, 20, 11, 0);
		type(dialog, R.id.et_fangwushoujia, "99999");
		assertEquals("房屋售价不得小于100,000", confirm(dialog));
		type(dialog, R.id.et_fangwushoujia, "1000000000");
		assertEquals("房屋售价不得大于1,000,000,000", confirm(dialog));
		// 150,000 is within the bounds but below the 200,000 deposit.
		type(dialog, R.id.et_fangwushoujia, "150000");
		assertEquals("定金不得大于房屋售价", confirm(dialog));
		type(dialog, R.id.et_fangwushoujia, "1800000");
		type(dialog, R.id.et_dingjin, "50000");
		type(dialog, R.id.et_rengoubianhao, "SB-9");
		confirm(dialog);

		saved(dialog, list, 2, "已认购");
		assertEquals("认购时间：2026-12-08 11:00", ClientListTest.text(row(list, 2), R.id.tv_timeid));
		assertEquals("定金：50000.00元", ClientListTest.text(row(list, 2), R.id.tv_item1));
		JSONObject c = backend.store.find("customers", "waitConfirmId", 2003);
		JSONObject room = c.getJSONObject("room");
		// The stored room keeps ids and dictionary codes, not the names that the dialog shows.
		assertEquals("b31 h31 s31 a31 ZZ PTZZ", String.join(" ", room.getString("estateBuilding"), room.getString("estateHoseId"),
				room.getString("stages"), room.getString("subarea"), room.getString("sysDicGroupCode"), room.getString("sysDicCode")));
		assertEquals("d31", c.getJSONObject("rowCardEntity").getString("estateDiscountInfoId"));
		assertEquals("SB-9", c.getJSONObject("bizSubscribeEntity").getString("subscribeNo"));
		String shown = flowDetail(list, 2);
		assertFalse(shown.contains("null"));
		assertShows(shown, "认筹类型：己方认筹", "认筹时间：\n2026-12-06 10:00", "认购信息", "楼        座：\n3幢",
				"分        区：\nA区", "户        型：\nA户型", "具体类型：\n普通住宅", "房        号：\n1501", "预签时间：\n2026-12-20 11:00");
	}

	@Test
	public void repeatSubscribeTakesANewRoomAndANewOtherSideRowCard() {
		ClientManageActivity list = openFrom(R.id.layout_magic_manager);
		Dialog dialog = open(list, 4, "多次认购");
		// Edit mode: the section is open and its side free, the earlier row card is not shown.
		assertEquals(true, dialog.findViewById(R.id.cb_tafangrenchou).isEnabled());
		assertEquals("", text(dialog, R.id.tv_renchoutime));
		// Ticking the section and then 他方 swaps the activity picker for amount and free-text
		// activity fields.
		dialog.findViewById(R.id.cb_renchou).performClick();
		dialog.findViewById(R.id.cb_tafangrenchou).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_renchoujine).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.ll_activity).getVisibility());
		type(dialog, R.id.et_renchoujine, "0");
		assertEquals("认筹金额不得为0", confirm(dialog));
		type(dialog, R.id.et_renchoujine, "50000");
		type(dialog, R.id.et_activity, "老带新");
		pickTime(dialog, R.id.tv_renchoutime, 2026, 12, 9, 10, 0);

		// Building index 1 brings area B区 with it.
		pick(dialog, R.id.tv_louzuo, 1);
		assertEquals("B区", text(dialog, R.id.tv_fenqu));
		pick(dialog, R.id.tv_huxing, 1);
		// Property type 1 with specific type 0, shown in the detail as 商业 and 商铺.
		pickPropertyType(dialog, 1, 0);
		type(dialog, R.id.et_fanghao, "101");
		type(dialog, R.id.et_dingjin, "100000");
		pickTime(dialog, R.id.tv_rengoushijian, 2026, 12, 10, 9, 30);
		confirm(dialog);

		saved(dialog, list, 4, "已认购");
		assertEquals("定金：100000.00元", ClientListTest.text(row(list, 4), R.id.tv_item1));
		JSONObject c = backend.store.find("customers", "waitConfirmId", 2005);
		// The save stores subscription id sb2005-4, an other-side row card and building b22.
		assertEquals("sb2005-4", c.getJSONObject("bizSubscribeEntity").getString("id"));
		assertEquals("1", c.getJSONObject("rowCardEntity").getString("otherWayRowCard"));
		assertEquals("b22", c.getJSONObject("room").getString("estateBuilding"));
		// After this save the history holds four entries.
		assertEquals(4, c.getJSONArray("detailhis").size());
		assertShows(flowDetail(list, 4), "认筹类型：它方认筹", "认筹金额：\n50000", "楼        座：\n6幢", "分        区：\nB区",
				"户        型：\nC户型", "物业类型：\n商业", "具体类型：\n商铺", "房        号：\n101");
	}
}
