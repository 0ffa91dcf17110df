/*
 * Tests the map screens built on the Baidu map SDK, against the test backend: an estate's
 * surroundings with nearby-place search, map mode with its estate card, route intents and the
 * location fix. Markers are told apart by the isMy int in their extra bundle, and info windows are
 * flattened to text by windowText. openSurroundings goes through EstateDetailTest.openDetail, and
 * openMapMode through EstateListTest.openMyHouse. One test sets the baidu.location system property
 * to supply a fix, and tearDown clears it after every test so later ones start without one.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.evmeren.magicer.activity.house.HouseAroundActivity;
import com.evmeren.magicer.activity.house.HouseDetailActivity;
import com.evmeren.magicer.activity.house.MyHouseActivity;
import com.evmeren.magicer.activity.house.MyHouseMapModelActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.evmeren.magicer.EstateListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screens (jobs g-j): surroundings with POI search, map mode with the estate card, navigation, my location. */
@RunWith(RobolectricTestRunner.class)
public class EstateMapTest {

	@Before
	public void setUp() throws Exception {
		AppHarness.startBackend();
		AppHarness.signIn();
	}

	@After
	public void tearDown() {
		System.clearProperty("baidu.location");
	}

	static BaiduMap map(Activity activity) {
		// Every helper reads markers, status and info windows through the map of the mp_bd view.
		return ((MapView) activity.findViewById(R.id.mp_bd)).getMap();
	}

	/** The markers whose isMy extra is `kind` (0 me, 1 the estate, 2 a POI, 3 an estate of map mode). */
	static List<Marker> markers(Activity activity, int kind) {
		List<Marker> out = new ArrayList<>();
		// Keeps markers whose isMy value equals kind; each marker is expected to carry that extra.
		for (Marker marker : map(activity).getMarkers()) {
			if (marker.getExtraInfo().getInt("isMy") == kind) out.add(marker);
		}
		return out;
	}

	/**
	 * Returns the first marker with that title and fails the test when none matches.
	 */
	static Marker marker(Activity activity, String title) {
		for (Marker marker : map(activity).getMarkers()) {
			if (title.equals(marker.getTitle())) return marker;
		}
		throw new AssertionError("no marker " + title);
	}

	/** The texts of an info window, "|" after each. */
	static String windowText(View view) {
		// A TextView yields its text alone; a group appends '|' after each child's result. So a
		// window of three texts gives "a|b|c|", and nested groups add further bars.
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			out.append(windowText(((ViewGroup) view).getChildAt(i))).append('|');
		}
		return out.toString();
	}

	static MyHouseMapModelActivity openMapMode(MyHouseActivity house) {
		house.findViewById(R.id.ll_right).performClick();
		MyHouseMapModelActivity mapMode = AppHarness.next(house, MyHouseMapModelActivity.class);
		// Waits until all six estates carry a map-mode marker.
		AppHarness.waitFor(() -> markers(mapMode, 3).size() == 6);
		return mapMode;
	}

	static HouseAroundActivity openSurroundings(long estate) {
		HouseDetailActivity detail = EstateDetailTest.openDetail(estate);
		detail.findViewById(R.id.tv_location).performClick();
		return AppHarness.next(detail, HouseAroundActivity.class);
	}

	static double[] navigation(Intent intent, String key) {
		// The key's query value is "latitude,longitude"; index 0 is latitude and index 1
		// longitude.
		String[] point = Uri.parse(intent.getDataString()).getQueryParameter(key).split(",");
		return new double[] {Double.parseDouble(point[0]), Double.parseDouble(point[1])};
	}

	@Test
	public void surroundingsShowTheEstateAndMeAndSearchNearbyPlacesByKind() {
		HouseAroundActivity around = openSurroundings(1);
		// The estate gets one marker at its own latitude, and the user one marker.
		assertEquals(1, markers(around, 1).size());
		assertEquals(39.908, markers(around, 1).get(0).getPosition().latitude, 1e-9);
		assertEquals(1, markers(around, 0).size());
		around.findViewById(R.id.rb_bus).performClick();
		AppHarness.waitFor(() -> markers(around, 2).size() > 0);
		// six stops in the file, one of them 13 km away
		assertEquals(5, markers(around, 2).size());
		assertEquals(1, markers(around, 1).size());
		// After the search the map sits at zoom 15 with no rotation.
		assertEquals(15f, map(around).getMapStatus().zoom, 0);
		assertEquals(0f, map(around).getMapStatus().rotate, 0);
		marker(around, "长乐街北公交站").getView().performClick();
		// A place marker's window shows only its name.
		assertEquals("长乐街北公交站|", windowText(map(around).getInfoWindow().getView()));

		around.findViewById(R.id.rb_subway).performClick();
		// Switching kinds replaces the place markers with four stations, while the estate and user
		// markers stay.
		AppHarness.waitFor(() -> markers(around, 2).size() == 4);
		assertTrue(markers(around, 2).get(0).getTitle().endsWith("地铁站"));
		assertEquals(1, markers(around, 1).size());
		assertEquals(1, markers(around, 0).size());
	}

	@Test
	public void surroundingsSayWhenNothingIsFound() {
		HouseAroundActivity around = openSurroundings(5);
		around.findViewById(R.id.rb_school).performClick();
		// Estate 5 has no schools nearby, so the search toasts a failure and adds no place
		// markers.
		AppHarness.waitFor(() -> "检索失败".equals(AppHarness.toast()));
		assertEquals(0, markers(around, 2).size());
		around.findViewById(R.id.rb_hospital).performClick();
		AppHarness.idleFor(100);
		// A second empty search leaves the place markers at zero.
		assertEquals(0, markers(around, 2).size());
	}

	@Test
	public void leavingTheSurroundingsReleasesTheSearch() {
		HouseDetailActivity detail = EstateDetailTest.openDetail(5);
		detail.findViewById(R.id.tv_location).performClick();
		// Built through a controller so the screen can be destroyed while its school search is
		// still pending.
		ActivityController<HouseAroundActivity> around = Robolectric.buildActivity(HouseAroundActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup();
		around.get().findViewById(R.id.rb_school).performClick();
		around.pause().stop().destroy();
		AppHarness.idleFor(100);
		// No failure toast arrives after the screen is gone.
		assertNotEquals("检索失败", AppHarness.toast());
	}

	@Test
	public void mapModeMarksEveryEstateAndItsMarkerOpensTheCard() {
		MyHouseMapModelActivity mapMode = openMapMode(EstateListTest.openMyHouse(null));
		View card = mapMode.findViewById(R.id.ll_detail);
		// centred on the first estate, with its name shown
		assertEquals(39.9, map(mapMode).getMapStatus().target.latitude, 1e-9);
		assertEquals("城北新城|", windowText(map(mapMode).getInfoWindow().getView()));
		assertEquals(View.GONE, card.getVisibility());

		// Tapping a marker recentres the map on it and moves the window there; tapping the window
		// fills and shows the card.
		marker(mapMode, "翠湖花园").getView().performClick();
		assertEquals(39.908, map(mapMode).getMapStatus().target.latitude, 1e-9);
		assertEquals("翠湖花园|", windowText(map(mapMode).getInfoWindow().getView()));
		map(mapMode).getInfoWindow().getView().performClick();
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals("翠湖花园", text(card, R.id.tv_title));
		assertEquals("均价：26000元/平米", text(card, R.id.tv_price));
		assertEquals("地址：长乐街100号", text(card, R.id.tv_address));
		mapMode.findViewById(R.id.iv_close).performClick();
		assertEquals(View.GONE, card.getVisibility());

		marker(mapMode, "滨江一号").getView().performClick();
		map(mapMode).getInfoWindow().getView().performClick();
		assertEquals("滨江一号", text(card, R.id.tv_title));
		// A tap on the map itself hides the card.
		mapMode.findViewById(R.id.mp_bd).performClick();
		assertEquals(View.GONE, card.getVisibility());

		// The window is still open, so tapping it shows the card again; the picture then opens the
		// detail with the estate's id and name.
		map(mapMode).getInfoWindow().getView().performClick();
		mapMode.findViewById(R.id.iv_house_pic).performClick();
		HouseDetailActivity detail = AppHarness.next(mapMode, HouseDetailActivity.class);
		assertEquals(2L, detail.getIntent().getLongExtra("estateid", -1));
		assertEquals("滨江一号", detail.getIntent().getStringExtra("title"));
	}

	@Test
	public void routeNavigatesFromTheStoredLocationOrSaysThereIsNone() {
		MyHouseMapModelActivity mapMode = openMapMode(EstateListTest.openMyHouse(null));
		marker(mapMode, "翠湖花园").getView().performClick();
		map(mapMode).getInfoWindow().getView().performClick();
		mapMode.findViewById(R.id.rl_line).performClick();
		// With no stored location, routing only toasts and starts nothing.
		assertEquals("无法获取当前位置信息", AppHarness.toast());
		assertNull(shadowOf(mapMode).getNextStartedActivity());

		PrefStore.COMMON.setFloat("longitude", 116.404f);
		PrefStore.COMMON.setFloat("latitude", 39.915f);
		mapMode.findViewById(R.id.rl_line).performClick();
		Intent navi = shadowOf(mapMode).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, navi.getAction());
		// The start comes from the stored floats, hence the 1e-5 tolerance; the end is the
		// estate's exact position.
		assertEquals(39.915, navigation(navi, "start")[0], 1e-5);
		assertEquals(116.404, navigation(navi, "start")[1], 1e-5);
		assertEquals(39.908, navigation(navi, "end")[0], 1e-9);
		assertEquals(116.41, navigation(navi, "end")[1], 1e-9);

		// the surroundings' estate window routes the same way
		HouseAroundActivity around = openSurroundings(2);
		marker(around, "滨江一号").getView().performClick();
		// The estate window in the surroundings holds the name, the address and a navigate line.
		assertEquals("滨江一号|和平里中街20号|点击导航|", windowText(map(around).getInfoWindow().getView()));
		map(around).getInfoWindow().getView().performClick();
		navi = shadowOf(around).getNextStartedActivity();
		assertEquals(39.92, navigation(navi, "end")[0], 1e-9);
		assertEquals(39.915, navigation(navi, "start")[0], 1e-5);
	}

	@Test
	public void aMapScreenStoresTheLocationFixAndShowsMeThere() {
		// the main screen has started the shared location client before any fix is to be had
		MyHouseActivity house = EstateListTest.openMyHouse(null);
		// The fix only exists once the property is set, after the main screen has already started
		// the location client.
		System.setProperty("baidu.location", "116.404,39.915,长乐街1号");
		MyHouseMapModelActivity mapMode = openMapMode(house);
		// Opening a map screen stores the fix's address, longitude and latitude.
		AppHarness.waitFor(() -> PrefStore.COMMON.getString("address", "").equals("长乐街1号"));
		assertEquals(116.404f, PrefStore.COMMON.getFloat("longitude", 0), 0);
		assertEquals(39.915f, PrefStore.COMMON.getFloat("latitude", 0), 0);
		Marker me = null;
		// Several user markers may exist, so the one at the fix's latitude is picked.
		for (Marker marker : markers(mapMode, 0)) {
			if (Math.abs(marker.getPosition().latitude - 39.915) < 1e-5) me = marker;
		}
		assertNotNull(me);
		assertEquals(116.404, me.getPosition().longitude, 1e-5);
		me.getView().performClick();
		// The user marker's window shows 当前位置: followed by the stored address.
		assertEquals("当前位置:长乐街1号|", windowText(map(mapMode).getInfoWindow().getView()));
	}
}
