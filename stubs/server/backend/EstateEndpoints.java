/*
 * The stand-in backend's endpoints for the estates (my estate list, pin, detail, map), computed from Store's state and the request.
 * The estates are seed-estates.json's "estates" (each with its detail: photos, house types, discounts, confirm staff); the
 * pins are "estateTops", one {userId, estateId} per pinned estate, the latest pin first.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class EstateEndpoints {

	/** Rows per page of findEstateList (the app sends no pageSize). */
	static final int PAGE_SIZE = 5;

	private EstateEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;

		api.route("/api/confirm/estate/findEstateList", request -> {
			String name = request.get("name");
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject estate : ordered(store, request.user)) {
				if (name == null || estate.getString("name").contains(name)) rows.add(row(store, request, estate));
			}
			return ApiServer.page(rows, request.getInt("pageNo", 1), PAGE_SIZE, page -> page);
		});

		api.route("/api/confirm/estate/findAllEstateList", request -> {
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject estate : ordered(store, request.user)) rows.add(row(store, request, estate));
			return ApiServer.ok("", rows);
		});

		api.route("/api/confirm/estate/saveTop", request -> {
			JSONObject estate = store.find("estates", "id", request.get("estateId"));
			if (estate == null) return ApiServer.error(-1, "楼盘不存在");
			JSONObject pin = pinOf(store, request.user, estate);
			if (pin != null) store.list("estateTops").remove(pin);
			pin = new JSONObject(true);
			pin.put("userId", request.user.getIntValue("id"));
			pin.put("estateId", estate.getLongValue("id"));
			store.list("estateTops").add(0, pin);
			return ApiServer.ok("置顶成功", null);
		});

		api.route("/api/confirm/estate/cancelITop", request -> {
			JSONObject estate = store.find("estates", "id", request.get("estateId"));
			if (estate == null) return ApiServer.error(-1, "楼盘不存在");
			store.list("estateTops").remove(pinOf(store, request.user, estate));
			return ApiServer.ok("取消置顶成功", null);
		});

		api.route("/api/confirm/estate/findEstateDetail", request -> {
			JSONObject record = store.find("estates", "id", request.get("estateId"));
			if (record == null) return ApiServer.error(-1, "楼盘不存在");
			JSONObject estate = new JSONObject(true);
			estate.putAll(record);
			JSONObject data = new JSONObject(true);
			data.put("name", record.getString("name"));
			data.put("shareUrl", estate.remove("shareUrl"));
			data.put("estate", estate);
			for (String list : new String[] {"photoList", "houseTypeList", "discountList", "confirmList"}) {
				data.put(list, estate.remove(list));
			}
			return ApiServer.ok("", data);
		});
	}

	/** The user's pinned estates (latest pin first), then the others in seed order. */
	static List<JSONObject> ordered(Store store, JSONObject user) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject pin : store.all("estateTops")) {
			if (pin.getIntValue("userId") == user.getIntValue("id")) out.add(store.find("estates", "id", pin.get("estateId")));
		}
		for (JSONObject estate : store.all("estates")) {
			if (!out.contains(estate)) out.add(estate);
		}
		return out;
	}

	static JSONObject pinOf(Store store, JSONObject user, JSONObject estate) {
		for (JSONObject pin : store.all("estateTops")) {
			if (pin.getIntValue("userId") == user.getIntValue("id") && pin.getLongValue("estateId") == estate.getLongValue("id")) return pin;
		}
		return null;
	}

	/** A list row (the app's Estate): isTop for this user, distance in km from the location sent, "" without one. */
	static JSONObject row(Store store, ApiServer.Request request, JSONObject estate) {
		JSONObject row = new JSONObject(true);
		for (String key : new String[] {"id", "name", "districtName", "url", "price", "shipAgencyNum", "featureTag", "address",
				"latitude", "longitude"}) {
			row.put(key, estate.get(key));
		}
		row.put("isTop", pinOf(store, request.user, estate) == null ? 0 : 1);
		String lng = request.get("longitude"), lat = request.get("latitude");
		row.put("distance", lng == null || lat == null ? ""
				: String.format(Locale.ROOT, "%.1f", km(Double.parseDouble(lat), Double.parseDouble(lng),
						estate.getDoubleValue("latitude"), estate.getDoubleValue("longitude"))));
		return row;
	}

	/** Great-circle distance in km. */
	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}
}
