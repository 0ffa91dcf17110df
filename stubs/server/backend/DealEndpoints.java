/*
 * The stand-in backend's deal steps of a customer (row card, subscribe, sign and the undoing of each) and the
 * estate's commission rules, computed from Store's state and the request. The customer record keeps its
 * current rowCardEntity, room, bizSubscribeEntity and bizSignEntity (each with its own id, in the shape the
 * app's RoomSaleRecord reads), its list row fields, and appends each step to detailhis. The estates' pickers,
 * discounts and commission rules (dealEstates), the payment ways and the property classes come from
 * seed-deals.json.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

final class DealEndpoints {

	private DealEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;

		// 认筹 and 多次认筹.
		api.route("/api/confirm/addRowCard", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "waitConfirmId", request.get("customerEstateId"));
			JSONObject refused = c == null ? null : rowCardRefused(store, c, request);
			if (refused == null) refused = ClientEndpoints.move(c, 4, 3, 4, 9);
			if (refused != null) return refused;
			updateCustomer(c, request.get("customerName"), request.get("customerMobile"), request.get("identityCard"));
			addRowCard(store, c, request);
			return ApiServer.ok("保存成功", null);
		});

		// 认购, and 多次认购 (a new subscription of a subscribed customer); a ticked 认筹 without the current row card's id adds a row card.
		api.route("/api/confirm/addSubscribe", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "waitConfirmId", request.get("customerEstateId"));
			boolean newRowCard = c != null && "1".equals(request.get("isRowCard")) && !isCurrent(c, "rowCardEntity", "rowCardId", request.get("rowCardId"));
			JSONObject refused = newRowCard ? rowCardRefused(store, c, request) : null;
			BigDecimal deposit = number(request.get("subscribeAmount"));
			if (refused == null && request.get("roomNo") == null) refused = ApiServer.error(-1, "房号不能为空");
			if (refused == null && (deposit == null || deposit.signum() == 0)) refused = ApiServer.error(-1, "定金不能为空或0");
			if (refused == null && request.get("subscribeTime") == null) refused = ApiServer.error(-1, "认购时间不能为空");
			if (refused == null) refused = ClientEndpoints.move(c, 5, 3, 4, 5, 7, 8, 9);
			if (refused != null) return refused;
			updateCustomer(c, request.get("custName"), request.get("custMobile"), request.get("custCardId"));
			if (newRowCard) addRowCard(store, c, request);
			JSONObject room = room(store, c, request, newId(c, "rm"));
			JSONObject subscription = copy(new JSONObject(true), request, "specialDiscount", "subscribeTime", "subscribeNo", "predictSignTime", "subscribeAmount");
			subscription.put("id", newId(c, "sb"));
			c.put("bizSubscribeEntity", subscription);
			c.put("subscribeTime", subscription.get("subscribeTime"));
			c.put("subscribeAmount", subscription.get("subscribeAmount"));
			JSONObject step = history(c, "subscribe", subscription);
			step.putAll(room);
			step.put("estateHorseName", room.get("estateHouseTypeName"));
			step.put("propertyType", room.get("sysDicGroupName"));
			step.put("specificPropertyType", room.get("sysDicName"));
			return ApiServer.ok("保存成功", null);
		});

		// 签约 of the current subscription, on its room; the commission is the manual or the calculated one the dialog sends.
		api.route("/api/confirm/addSign", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "guideId", request.get("guideId"));
			boolean newRowCard = c != null && "1".equals(request.get("isRowCard")) && !isCurrent(c, "rowCardEntity", "rowCardId", request.get("rowCardId"));
			boolean manual = "0".equals(request.get("commissionType"));
			JSONObject refused = newRowCard ? rowCardRefused(store, c, request) : null;
			if (refused == null && c != null && !isCurrent(c, "bizSubscribeEntity", "id", request.get("subscribeId"))) refused = ApiServer.error(-1, "认购记录不存在");
			if (refused == null && c != null && !isCurrent(c, "room", "roomInfoId", request.get("bizRoomInfoId"))) refused = ApiServer.error(-1, "房源不存在");
			if (refused == null && request.get("roomNo") == null) refused = ApiServer.error(-1, "房号不能为空");
			if (refused == null && number(request.get("signAmount")) == null) refused = ApiServer.error(-1, "签约总价不能为空");
			if (refused == null && request.get("signTime") == null) refused = ApiServer.error(-1, "签约时间不能为空");
			if (refused == null && number(request.get(manual ? "manualCommisstionMoney" : "autoCommisstionMoney")) == null) refused = ApiServer.error(-1, "佣金不得为空");
			if (refused == null) refused = ClientEndpoints.move(c, 6, 5);
			if (refused != null) return refused;
			updateCustomer(c, request.get("custName"), request.get("custMobile"), request.get("custCardId"));
			if (newRowCard) addRowCard(store, c, request);
			JSONObject room = room(store, c, request, request.get("bizRoomInfoId"));
			JSONObject sign = copy(new JSONObject(true), request, "signContract", "signAmount", "signTime", "amountPaid", "payWay", "ruleId", "turningPointId", "commissionType");
			sign.put("id", newId(c, "sg"));
			sign.put("customerEstateId", String.valueOf(c.get("waitConfirmId")));
			sign.put("payWayName", field(store.all("paymentWays"), "id", request.get("payWay"), "label"));
			sign.put("commissionMoney", text(request, manual ? "manualCommisstionMoney" : "autoCommisstionMoney"));
			// A commission typed by hand follows no rule.
			if (manual) sign.put("ruleId", "");
			if (manual) sign.put("turningPointId", "");
			c.put("bizSignEntity", sign);
			c.put("signTime", sign.get("signTime"));
			c.put("amountPaid", sign.get("amountPaid"));
			JSONObject step = history(c, "sign", sign);
			step.put("signAmout", sign.get("signAmount"));
			return ApiServer.ok("保存成功", null);
		});

		// 解筹: the current row card is undone.
		api.route("/api/confirm/addUnRowCard", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "waitConfirmId", request.get("customerEstateId"));
			JSONObject refused = null;
			if (c != null && !isCurrent(c, "rowCardEntity", "rowCardId", request.get("rowCardId"))) refused = ApiServer.error(-1, "认筹记录不存在");
			if (refused == null && (request.get("unrowTime") == null || request.get("unrowReason") == null)) refused = ApiServer.error(-1, "解筹时间和原因不能为空");
			if (refused == null) refused = ClientEndpoints.move(c, 9, 4, 7, 8);
			if (refused != null) return refused;
			c.remove("rowCardEntity");
			c.put("unRowCardTime", request.get("unrowTime"));
			c.put("unRowSeason", request.get("unrowReason"));
			c.put("unRowAmount", c.get("rowCardAmount"));
			JSONObject step = history(c, "unRowCard", new JSONObject());
			step.put("unRowCardTime", request.get("unrowTime"));
			step.put("unRowReason", request.get("unrowReason"));
			return ApiServer.ok("保存成功", null);
		});

		// 解购: the current subscription is undone; at most the deposit is refunded.
		api.route("/api/confirm/addUnSubscribe", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "waitConfirmId", request.get("customerEstateId"));
			JSONObject refused = null;
			if (c != null && !isCurrent(c, "bizSubscribeEntity", "id", request.get("subscribeId"))) refused = ApiServer.error(-1, "认购记录不存在");
			BigDecimal refund = number(request.get("refoundAmount"));
			if (refused == null && c != null && (refund == null || refund.compareTo(number(c.getJSONObject("bizSubscribeEntity").getString("subscribeAmount"))) > 0)) {
				refused = ApiServer.error(-1, "退还定金不能为空或大于定金");
			}
			if (refused == null && (request.get("unsubscribeTime") == null || request.get("unsubscibeReason") == null)) refused = ApiServer.error(-1, "解购时间和原因不能为空");
			if (refused == null) refused = ClientEndpoints.move(c, 8, 5);
			if (refused != null) return refused;
			c.remove("bizSubscribeEntity");
			c.put("unSubscribeTime", request.get("unsubscribeTime"));
			c.put("refoundAmount", request.get("refoundAmount"));
			c.put("unSubscribeReason", request.get("unsubscibeReason"));
			JSONObject step = history(c, "unsubscribe", new JSONObject());
			step.put("unSubscribeTime", request.get("unsubscribeTime"));
			step.put("refoundAmount", request.get("refoundAmount"));
			step.put("unSubscribeReason", request.get("unsubscibeReason"));
			return ApiServer.ok("保存成功", null);
		});

		// 解约: the signing and its subscription are undone; refund and penalty are at most the signed total.
		api.route("/api/confirm/addUnSign", request -> {
			JSONObject c = ClientEndpoints.customer(store, request, "waitConfirmId", request.get("customerEstateId"));
			JSONObject refused = null;
			if (c != null && !isCurrent(c, "bizSignEntity", "id", request.get("signId"))) refused = ApiServer.error(-1, "签约记录不存在");
			BigDecimal total = refused != null || c == null ? null : number(c.getJSONObject("bizSignEntity").getString("signAmount"));
			BigDecimal refund = number(request.get("refundAmount")), penalty = number(request.get("penalty"));
			if (refused == null && c != null && (refund == null || refund.compareTo(total) > 0)) refused = ApiServer.error(-1, "退还付款不能为空或大于签约总价");
			if (refused == null && c != null && penalty != null && penalty.compareTo(total) > 0) refused = ApiServer.error(-1, "违约金额不能大于签约总价");
			if (refused == null && (request.get("unsignTime") == null || request.get("unsignReason") == null)) refused = ApiServer.error(-1, "解约时间和原因不能为空");
			if (refused == null) refused = ClientEndpoints.move(c, 7, 6);
			if (refused != null) return refused;
			c.remove("bizSignEntity");
			c.remove("bizSubscribeEntity");
			JSONObject step = history(c, "unSign", copy(new JSONObject(), request, "unsignTime", "refundAmount", "penalty", "approver", "unsignReason"));
			c.put("unSignTime", step.get("unsignTime"));
			c.put("refundAmount", step.get("refundAmount"));
			c.put("penalty", step.get("penalty"));
			c.put("approver", step.get("approver"));
			c.put("unSignReason", step.get("unsignReason"));
			return ApiServer.ok("保存成功", null);
		});

		// The specific types (具体类型) of a property type.
		api.route("/api/confirm/findByCode", request -> {
			JSONObject found = store.find("propertyClasses", "code", request.get("code"));
			return ApiServer.ok("", found == null ? new JSONArray() : found.getJSONArray("items"));
		});

		api.route("/api/confirm/commission/showCommissiomRule", request -> {
			JSONObject estate = store.find("dealEstates", "estateId", request.get("estateId"));
			if (estate == null || !estate.getString("orgId").equals(request.get("orgId"))) return ApiServer.error(-1, "楼盘不存在");
			JSONObject data = new JSONObject(true);
			data.put("estateName", store.find("estates", "id", request.get("estateId")).get("name"));
			data.put("orgName", estate.get("orgName"));
			data.put("ruleData", estate.get("rules"));
			data.put("turingData", estate.get("jumpRules"));
			return ApiServer.ok("", data);
		});

		/*
		 * The commission of a signing: the estate's first active rule whose period holds the sign date and whose
		 * property type (when it names one) is the chosen one gives amount + price × ratio; a jump rule of that
		 * period whose range holds the estate's figure (signed amount in 万元, signed count, or subscribed count,
		 * this signing included) replaces the rule's calculation. code "2": no sign date, "0": the estate has no
		 * rule, "1": no rule's conditions are met.
		 */
		api.route("/api/confirm/commission/calCommissiom", request -> {
			JSONObject estate = store.find("dealEstates", "estateId", request.get("estateId"));
			if (estate == null) return ApiServer.error(-1, "楼盘不存在");
			String date = request.get("signDate");
			BigDecimal price = number(request.get("signPrice"));
			JSONObject rule = null;
			boolean anyRule = false;
			for (JSONObject r : ClientEndpoints.items(estate, "rules")) {
				if (!"1".equals(r.getString("ruleStatus"))) continue;
				anyRule = true;
				if (rule == null && date != null && within(r, date) && (r.get("groupCode") == null || r.getString("groupCode").equals(request.get("groupCode")))) rule = r;
			}
			JSONObject result = new JSONObject(true);
			result.put("code", date == null ? "2" : !anyRule ? "0" : rule == null || price == null ? "1" : "");
			result.put("ruleId", "");
			result.put("turingId", "");
			result.put("commission", "");
			if (result.getString("code").isEmpty()) {
				JSONObject form = rule.getJSONObject("calculateForm");
				for (JSONObject jump : ClientEndpoints.items(estate, "jumpRules")) {
					if (within(jump, date) && inRange(jump, figure(store, estate, jump, price))) {
						form = jump.getJSONObject("calculateForm");
						result.put("turingId", jump.get("id"));
						break;
					}
				}
				BigDecimal amount = number(form.getString("amount")), ratio = number(form.getString("ratio"));
				BigDecimal commission = (amount == null ? BigDecimal.ZERO : amount).add(ratio == null ? BigDecimal.ZERO : price.multiply(ratio).movePointLeft(2));
				result.put("ruleId", rule.get("id"));
				result.put("commission", commission.stripTrailingZeros().toPlainString());
			}
			return ApiServer.ok("", result);
		});
	}

	/**
	 * The RoomSaleRecord's deal part (loadDataByStatus): the customer's row card, subscription, signing and
	 * room as the last steps left them, and its estate's pickers.
	 */
	static void addDeal(Store store, JSONObject c, JSONObject record) {
		JSONObject estate = estate(store, c);
		record.put("orgId", estate.get("orgId"));
		if (c.containsKey("room")) record.putAll(c.getJSONObject("room"));
		record.put("rowCardEntity", c.get("rowCardEntity"));
		record.put("bizSubscribeEntity", c.get("bizSubscribeEntity"));
		record.put("bizSignEntity", c.get("bizSignEntity"));
		record.put("estateBuildingEntities", estate.get("buildings"));
		record.put("estateHouseTypeEntities", estate.get("houseTypes"));
		record.put("estateTagRels", estate.get("propertyTypes"));
		record.put("estateStageEntities", estate.get("stages"));
		record.put("estateSubareaEntities", estate.get("subareas"));
		record.put("discountList", estate.get("discounts"));
		record.put("paymentMethodsList", store.list("paymentWays"));
	}

	private static JSONObject estate(Store store, JSONObject c) {
		return store.find("dealEstates", "estateId", c.get("estateId"));
	}

	/** Why the request's row card can't be taken (no time; own side without one of the estate's discounts), or null. */
	private static JSONObject rowCardRefused(Store store, JSONObject c, ApiServer.Request request) {
		if (request.get("rowCardTime") == null) return ApiServer.error(-1, "认筹时间不能为空");
		if (!"1".equals(request.get("otherWayRowCard"))
				&& field(ClientEndpoints.items(estate(store, c), "discounts"), "id", request.get("estateDiscountInfoId"), "id").isEmpty()) {
			return ApiServer.error(-1, "认筹活动不能为空");
		}
		return null;
	}

	/** The request's row card becomes the customer's: other side (他方) as typed, own side with the estate's discount. */
	private static void addRowCard(Store store, JSONObject c, ApiServer.Request request) {
		boolean otherWay = "1".equals(request.get("otherWayRowCard"));
		JSONObject rowCard = copy(new JSONObject(true), request, "rowCardTime", "otherWayDiscountName", "otherWayDiscountAmount", "backAmount", "contractNo");
		rowCard.put("rowCardId", newId(c, "rc"));
		rowCard.put("otherWayRowCard", otherWay ? "1" : "0");
		rowCard.put("rowCardSouce", text(request, "rowCardSource"));
		List<JSONObject> discounts = ClientEndpoints.items(estate(store, c), "discounts");
		String discountId = otherWay ? null : request.get("estateDiscountInfoId");
		rowCard.put("estateDiscountInfoId", field(discounts, "id", discountId, "id"));
		rowCard.put("estateDiscountInfoName", field(discounts, "id", discountId, "name"));
		rowCard.put("discountAmount", field(discounts, "id", discountId, "amount"));
		rowCard.put("serviceContractId", rowCard.get("contractNo"));
		c.put("rowCardEntity", rowCard);
		c.put("rowCardTime", rowCard.get("rowCardTime"));
		c.put("rowCardAmount", rowCard.get(otherWay ? "otherWayDiscountAmount" : "discountAmount"));
		history(c, "rowCard", rowCard);
	}

	/** The room the request chose, with the names of its picks, as the customer's room; the list row shows it. */
	private static JSONObject room(Store store, JSONObject c, ApiServer.Request request, String roomInfoId) {
		JSONObject estate = estate(store, c);
		JSONObject room = copy(new JSONObject(true), request, "estateBuilding", "stages", "subarea", "sysDicCode", "roomNo", "unitNum", "floorNum",
				"bedroomNum", "saleArea", "salePrice");
		room.put("roomInfoId", roomInfoId);
		room.put("estateHoseId", text(request, "estateHouseType"));
		room.put("sysDicGroupCode", text(request, "estatePropertyClassId"));
		room.put("sysDicGroupName", field(ClientEndpoints.items(estate, "propertyTypes"), "dicCode", request.get("estatePropertyClassId"), "dicName"));
		JSONObject classes = store.find("propertyClasses", "code", request.get("estatePropertyClassId"));
		room.put("sysDicName", classes == null ? "" : field(ClientEndpoints.items(classes, "items"), "code", request.get("sysDicCode"), "label"));
		c.put("room", room);
		JSONObject names = new JSONObject(true);
		names.put("estateBuildingName", field(ClientEndpoints.items(estate, "buildings"), "id", request.get("estateBuilding"), "name"));
		names.put("stageName", field(ClientEndpoints.items(estate, "stages"), "id", request.get("stages"), "name"));
		names.put("subareaName", field(ClientEndpoints.items(estate, "subareas"), "id", request.get("subarea"), "name"));
		names.put("estateHouseTypeName", field(ClientEndpoints.items(estate, "houseTypes"), "id", request.get("estateHouseType"), "name"));
		c.put("estateBuildingName", names.get("estateBuildingName"));
		c.put("estateHouseTypeName", names.get("estateHouseTypeName"));
		c.put("unitNum", room.get("unitNum"));
		c.put("roomNo", room.get("roomNo"));
		names.putAll(room);
		return names;
	}

	/** Appends a step of the status to the customer's detailhis, with the fields given; returns it. */
	private static JSONObject history(JSONObject c, String status, JSONObject fields) {
		JSONObject step = new JSONObject(true);
		step.put("status", status);
		step.putAll(fields);
		c.getJSONArray("detailhis").add(step);
		return step;
	}

	/** A new id for the customer's next step: the prefix, the customer and the step's number. */
	private static String newId(JSONObject c, String prefix) {
		return prefix + c.get("waitConfirmId") + "-" + (c.getJSONArray("detailhis").size() + 1);
	}

	/** Whether id is the id of the customer's current entity (row card, subscription, signing or room). */
	private static boolean isCurrent(JSONObject c, String entity, String idKey, String id) {
		JSONObject current = c.getJSONObject(entity);
		return current != null && current.getString(idKey).equals(id);
	}

	private static void updateCustomer(JSONObject c, String name, String mobile, String cardId) {
		c.put("customerName", name);
		c.put("customerMobile", mobile);
		c.put("customerCardId", cardId == null ? "" : cardId);
	}

	private static JSONObject copy(JSONObject to, ApiServer.Request request, String... keys) {
		for (String key : keys) to.put(key, text(request, key));
		return to;
	}

	private static String text(ApiServer.Request request, String key) {
		return request.get(key) == null ? "" : request.get(key);
	}

	/** The wanted field of the item whose key has that value, or "". */
	private static String field(List<JSONObject> items, String key, String value, String wanted) {
		for (JSONObject item : items) {
			if (item.getString(key).equals(value)) return item.getString(wanted);
		}
		return "";
	}

	private static BigDecimal number(String value) {
		try {
			return value == null ? null : new BigDecimal(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Whether the rule's execution period (whole days) holds the date. */
	private static boolean within(JSONObject rule, String date) {
		String day = date.substring(0, Math.min(10, date.length()));
		return day.compareTo(rule.getString("executeStartTime")) >= 0 && day.compareTo(rule.getString("executeOverTime")) <= 0;
	}

	/** The jump rule's figure for the estate within its period, this signing (of that price) included. */
	private static BigDecimal figure(Store store, JSONObject estate, JSONObject jump, BigDecimal price) {
		BigDecimal signed = price.movePointLeft(4);
		int signings = 1, subscriptions = 0;
		for (JSONObject c : store.all("customers")) {
			if (!String.valueOf(c.get("estateId")).equals(estate.getString("estateId"))) continue;
			JSONObject sign = c.getJSONObject("bizSignEntity"), subscription = c.getJSONObject("bizSubscribeEntity");
			if (sign != null && within(jump, sign.getString("signTime"))) {
				signed = signed.add(number(sign.getString("signAmount")).movePointLeft(4));
				signings++;
			}
			if (subscription != null && within(jump, subscription.getString("subscribeTime"))) subscriptions++;
		}
		switch (jump.getString("turingReasonType")) {
			case "COMMISSION_TURING_REASON_SALE_AMOUNT":
				return signed;
			case "COMMISSION_TURING_REASON_SALE_COUNT":
				return new BigDecimal(signings);
			default:
				return new BigDecimal(subscriptions);
		}
	}

	/** Whether the figure lies in the jump rule's range, each bound inclusive when it says "1". */
	private static boolean inRange(JSONObject jump, BigDecimal figure) {
		int min = figure.compareTo(number(jump.getString("turingRangeMin"))), max = figure.compareTo(number(jump.getString("turingRangeMax")));
		return (min > 0 || min == 0 && "1".equals(jump.getString("minContain"))) && (max < 0 || max == 0 && "1".equals(jump.getString("maxContain")));
	}
}
