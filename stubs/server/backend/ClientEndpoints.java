/*
 * The stand-in backend's endpoints for the customer list, detail and deal steps (the client screens), computed from Store's state and the request.
 * One customer record holds the whole flow: its ids (waitConfirmId = confirmId = recomid = optFlowId = guideId),
 * status, agencys (with their follow-up trackList), guideHistoryList (newest first) and detailhis (the deal
 * history, oldest first). Status moves as the table in notes/F-server-api.md §4 says.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class ClientEndpoints {

	private ClientEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;
		api.route("/api/confirm/list/findCustomerListByKeyword", request -> customerList(store, request));
		// The count tiles' list: the same filters (its counts are the home page's, over all of the agent's customers).
		api.route("/api/confirm/list/findCustomerToDayListByKeyword", request -> customerList(store, request));

		api.route("/api/confirm/valid", request -> {
			JSONObject c = customer(store, request, "waitConfirmId", request.get("waitConfirmId"));
			JSONObject refused = move(c, 2, 1);
			if (refused != null) return refused;
			c.put("confirmTime", now());
			return ApiServer.ok("确客成功", null);
		});

		api.route("/api/confirm/inValid", request -> {
			JSONObject refused = move(customer(store, request, "waitConfirmId", request.get("waitConfirmId")), 10, 1);
			return refused != null ? refused : ApiServer.ok("操作成功", null);
		});

		// 延期: the expired report is valid again, for another 7 days from now.
		api.route("/api/confirm/recomInvalidDetail", request -> {
			JSONObject c = customer(store, request, "recomid", request.get("recomId"));
			JSONObject refused = move(c, 1, 12);
			if (refused != null) return refused;
			Calendar until = Calendar.getInstance();
			until.add(Calendar.DAY_OF_MONTH, 7);
			for (JSONObject agency : items(c, "agencys")) {
				agency.put("recomInvalidTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(until.getTime()));
			}
			return ApiServer.ok("操作成功", null);
		});

		// The reporters a guide can be credited to: the customer's agencies.
		api.route("/api/confirm/queryCustomerAgencys", request -> {
			JSONObject c = customer(store, request, "waitConfirmId", request.get("waitConfirmId"));
			if (c == null) return ApiServer.error(-1, "客户不存在");
			JSONArray users = new JSONArray();
			for (JSONObject agency : items(c, "agencys")) {
				JSONObject user = new JSONObject(true);
				user.put("id", agency.get("agencyId"));
				user.put("username", agency.get("agencyName"));
				user.put("mobile", agency.get("agencyMobile"));
				user.put("recdtime", agency.get("recommendationTime"));
				user.put("agencyLevel", agency.get("level"));
				user.put("source", agency.get("source"));
				user.put("employeeNo", agency.get("agencyEmployeeNo"));
				users.add(user);
			}
			JSONObject data = new JSONObject(true);
			data.put("userList", users);
			JSONObject reply = ApiServer.ok("", data);
			reply.put("currTime", now());
			return reply;
		});

		api.route("/api/confirm/confirmAndGuide", request -> firstGuide(store, request, 1));
		api.route("/api/confirm/addGuide", request -> firstGuide(store, request, 2));

		// 复访: one more guide of a guided customer, found by its guide id.
		api.route("/api/confirm/repeatGuide", request -> {
			JSONObject c = customer(store, request, "guideId", request.get("id"));
			if (c != null && !c.getString("estateId").equals(request.get("estateId"))) c = null;
			JSONObject refused = request.get("guideTime") == null ? ApiServer.error(-1, "复访时间不能为空") : move(c, 3, 3);
			if (refused != null) return refused;
			addGuide(c, request.get("guideTime"), request.get("receiverName"));
			return ApiServer.ok("保存成功", null);
		});

		api.route("/api/confirm/loadDataByStatus", request -> {
			JSONObject c = customer(store, request, "optFlowId", request.get("optFlowId"));
			return c == null ? ApiServer.error(-1, "客户不存在") : ApiServer.ok("", roomSaleRecord(store, c));
		});

		api.route("/api/confirm/queryFlowDetailById", request -> {
			JSONObject c = customer(store, request, "optFlowId", request.get("optFlowId"));
			if (c == null) return ApiServer.error(-1, "客户不存在");
			JSONObject agency = firstAgency(c);
			List<JSONObject> guides = items(c, "guideHistoryList");
			JSONObject data = new JSONObject(true);
			data.put("customerName", c.get("customerName"));
			data.put("customerMobile", c.get("customerMobile"));
			data.put("customerCardId", c.get("customerCardId"));
			data.put("estateName", c.get("estateName"));
			data.put("agencyName", agency.get("agencyName"));
			data.put("agencyMobile", agency.get("agencyMobile"));
			data.put("agencyLevel", agency.get("level"));
			data.put("recommendationTime", agency.get("recommendationTime"));
			data.put("source", agency.get("source"));
			data.put("agencyEmployeeNo", agency.get("agencyEmployeeNo"));
			data.put("guideCnt", c.get("guideNum"));
			data.put("receiverName", guides.isEmpty() ? "" : guides.get(0).get("receiverName"));
			data.put("guideBeginTime", guides.isEmpty() ? "" : guides.get(guides.size() - 1).get("guideTime"));
			data.put("guideEndTime", guides.isEmpty() ? "" : guides.get(0).get("guideTime"));
			data.put("detailhis", c.getJSONArray("detailhis"));
			return ApiServer.ok("", data);
		});

		// 跟进详情: one entry per agency with its follow-up remarks.
		api.route("/api/confirm/list/customerDetails", request -> {
			JSONObject c = customer(store, request, "waitConfirmId", request.get("waitConfirmId"));
			if (c == null) return ApiServer.error(-1, "客户不存在");
			JSONArray tracks = new JSONArray();
			for (JSONObject agency : items(c, "agencys")) {
				JSONObject track = new JSONObject(true);
				track.put("agencyName", agency.get("agencyName"));
				track.put("agencyMobile", agency.get("agencyMobile"));
				track.put("estateName", c.get("estateName"));
				track.put("trackList", agency.getJSONArray("trackList"));
				tracks.add(track);
			}
			return ApiServer.ok("", tracks);
		});
		DealEndpoints.register(api);
	}

	/** One page of the agent's customers that pass the status, keyword, estate and record filters. */
	private static JSONObject customerList(Store store, ApiServer.Request request) {
		String status = request.get("status"), keyword = request.get("keyword");
		String estateId = request.get("estateId"), waitConfirmId = request.get("waitConfirmId");
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject c : store.customersOf(request.user)) {
			if (status != null && !status.equals("0") && !status.equals(c.getString("status"))) continue;
			if (keyword != null && !c.getString("customerName").contains(keyword)
					&& !c.getString("customerMobile").contains(keyword) && !c.getString("estateName").contains(keyword)) continue;
			if (estateId != null && !estateId.equals(c.getString("estateId"))) continue;
			if (waitConfirmId != null && !waitConfirmId.equals(c.getString("waitConfirmId"))) continue;
			found.add(c);
		}
		return ApiServer.page(found, request.getInt("pageNo", 1), request.getInt("pageSize", 10), rows -> {
			JSONObject data = new JSONObject(true);
			data.put("customers", rows);
			return data;
		});
	}

	/** The request user's customer whose id key (waitConfirmId, optFlowId, recomid or guideId) is that value, or null. */
	static JSONObject customer(Store store, ApiServer.Request request, String key, String value) {
		for (JSONObject c : store.customersOf(request.user)) {
			if (String.valueOf(c.get("guideId".equals(key) ? "waitConfirmId" : key)).equals(value)) return c;
		}
		return null;
	}

	/** Moves the customer to status `to` when its status is one of `from`; otherwise the error reply. */
	static JSONObject move(JSONObject c, int to, int... from) {
		if (c == null) return ApiServer.error(-1, "客户不存在");
		for (int status : from) {
			if (c.getIntValue("status") == status) {
				c.put("status", to);
				return null;
			}
		}
		return ApiServer.error(-1, "客户当前状态不能进行此操作");
	}

	/** confirmAndGuide (status 1) and addGuide (2): the first guide, credited to one of the customer's reporters. */
	private static JSONObject firstGuide(Store store, ApiServer.Request request, int from) {
		JSONObject c = customer(store, request, "waitConfirmId", request.get("waitConfirmId"));
		if (c == null) return ApiServer.error(-1, "客户不存在");
		JSONObject reporter = null;
		for (JSONObject agency : items(c, "agencys")) {
			if (agency.getString("agencyId").equals(request.get("guideUserId"))) reporter = agency;
		}
		if (reporter == null) return ApiServer.error(-1, "请选择报备人");
		if (request.get("guideTime") == null) return ApiServer.error(-1, "带看时间不能为空");
		JSONObject refused = move(c, 3, from);
		if (refused != null) return refused;
		reporter.put("guideTime", request.get("guideTime"));
		if (c.getString("confirmTime").isEmpty()) c.put("confirmTime", now());
		if (request.get("customerEvaluation") != null) c.put("customerEvaluation", request.get("customerEvaluation"));
		addGuide(c, request.get("guideTime"), request.get("receiverName"));
		return ApiServer.ok("保存成功", null);
	}

	/** Adds a guide as the newest history entry and counts it. */
	static void addGuide(JSONObject c, String guideTime, String receiverName) {
		JSONArray history = c.getJSONArray("guideHistoryList");
		JSONObject guide = new JSONObject(true);
		guide.put("guideTime", guideTime);
		guide.put("id", history.size() + 1);
		guide.put("guideId", c.get("waitConfirmId"));
		guide.put("description", "");
		guide.put("receiverName", receiverName == null ? "" : receiverName);
		guide.put("createTime", now());
		history.add(0, guide);
		c.put("guideNum", c.getIntValue("guideNum") + 1);
	}

	/**
	 * The customer's flow as loadDataByStatus returns it (the app's RoomSaleRecord): its ids, guides,
	 * customer and reporter, and (DealEndpoints.addDeal) its deal entities, room and the estate's pickers.
	 */
	static JSONObject roomSaleRecord(Store store, JSONObject c) {
		JSONObject agency = firstAgency(c);
		List<JSONObject> guides = items(c, "guideHistoryList");
		JSONObject room = new JSONObject(true);
		room.put("customerEstateId", c.get("waitConfirmId"));
		room.put("guideId", c.get("waitConfirmId"));
		room.put("estateId", c.get("estateId"));
		room.put("estateName", c.get("estateName"));
		room.put("source", agency.get("source"));
		room.put("guideCnt", c.get("guideNum"));
		room.put("guideBeginTime", guides.isEmpty() ? "" : guides.get(guides.size() - 1).get("guideTime"));
		room.put("guideEndTime", guides.isEmpty() ? "" : guides.get(0).get("guideTime"));
		JSONObject customer = new JSONObject(true);
		customer.put("custInfoId", c.get("waitConfirmId"));
		customer.put("custName", c.get("customerName"));
		customer.put("custMobile", c.get("customerMobile"));
		customer.put("custCardId", c.get("customerCardId"));
		room.put("customer", customer);
		JSONObject reporter = new JSONObject(true);
		reporter.put("agencyName", agency.get("agencyName"));
		reporter.put("agencyMobile", agency.get("agencyMobile"));
		reporter.put("agencyLevel", agency.get("level"));
		reporter.put("recommendationTime", agency.get("recommendationTime"));
		reporter.put("receiverName", guides.isEmpty() ? "" : guides.get(0).get("receiverName"));
		reporter.put("agencyEmployeeNo", agency.get("agencyEmployeeNo"));
		room.put("agency", reporter);
		DealEndpoints.addDeal(store, c, room);
		return room;
	}

	static JSONObject firstAgency(JSONObject c) {
		List<JSONObject> agencys = items(c, "agencys");
		return agencys.isEmpty() ? new JSONObject() : agencys.get(0);
	}

	static List<JSONObject> items(JSONObject c, String key) {
		List<JSONObject> list = new ArrayList<>();
		JSONArray array = c.getJSONArray(key);
		for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
		return list;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
