/*
 * The stand-in backend's endpoints for the channel figures, competitor data and export, computed from Store's state and the request.
 * Own-channel (合作, type 0) figures come from the agent's customers and their step times, one row per
 * shop of the reporting agents (the agency's level, 门店; agencyName is the agent); competitor (竞对, type 1)
 * figures from the rows saveChannelData added ("competitorData"), one row per channel of "channels".
 * Both are filtered by estate and by the date range of dateType.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChannelEndpoints {

	private ChannelEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;

		api.route("/api/confirm/channel/channelDataList", request -> {
			LocalDate[] range = range(request);
			if (range == null) return ApiServer.error(-1, "日期格式有误");
			List<JSONObject> rows = request.getInt("channelType", 0) == 1
					? competitorRows(store, request.get("estateId"), range) : ownRows(store, request, range);
			return ApiServer.page(rows, request.getInt("pageNo", 1), request.getInt("pageSize", 10), page -> page);
		});

		api.route("/api/confirm/channel/queryEstateList", request -> {
			JSONArray data = new JSONArray();
			for (JSONObject estate : store.all("estates")) {
				if (matches(estate, request.get("name"))) data.add(idName(estate));
			}
			return ApiServer.ok("", data);
		});

		api.route("/api/confirm/channel/queryChannelList", request -> {
			JSONArray data = new JSONArray();
			for (JSONObject channel : store.all("channels")) {
				if (matches(channel, request.get("name"))) data.add(idName(channel));
			}
			return ApiServer.ok("", data);
		});

		api.route("/api/confirm/channel/saveChannelData", request -> {
			if (store.find("estates", "id", request.get("estateId")) == null) return ApiServer.error(-1, "请选择楼盘");
			if (store.find("channels", "id", request.get("channelId")) == null) return ApiServer.error(-1, "请选择渠道");
			LocalDate date = date(request.get("channelDate"));
			if (date == null || date.isAfter(LocalDate.now())) return ApiServer.error(-1, "日期有误");
			JSONObject row = new JSONObject(true);
			row.put("id", store.list("competitorData").size() + 1);
			row.put("estateId", request.get("estateId"));
			row.put("channelId", request.get("channelId"));
			row.put("channelDate", date.toString());
			int total = 0;
			for (String key : new String[] {"visitedNum", "rowCardNum", "subscribeNum", "signNum"}) {
				int count;
				try {
					count = request.getInt(key, 0);
				} catch (NumberFormatException e) {
					count = -1;
				}
				if (count < 0) return ApiServer.error(-1, "数量有误");
				row.put(key, count);
				total += count;
			}
			if (total == 0) return ApiServer.error(-1, "竞对数据至少输入一项");
			store.list("competitorData").add(row);
			return ApiServer.ok("竞对数据添加成功", null);
		});

		api.route("/api/confirm/channel/exportChannelData", request -> {
			String emails = request.get("emails");
			String[] to = emails == null ? new String[0] : emails.split(",");
			for (String address : to) {
				if (!address.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
					return ApiServer.error(-1, "收件人地址输入有误");
				}
			}
			if (to.length == 0 || to.length > 30) return ApiServer.error(-1, "收件人数为1到30");
			LocalDate[] range = range(request);
			if (range == null) return ApiServer.error(-1, "日期格式有误");
			// No channelType is sent, so the export holds both tables.
			JSONObject estate = store.find("estates", "id", request.get("estateId"));
			StringBuilder body = new StringBuilder("楼盘: " + (estate == null ? "全部" : estate.getString("name"))
					+ "\n时间: " + range[0] + " ~ " + range[1] + "\n");
			body.append("\n合作渠道\n渠道名称,已报备,已确客,已带看,已认筹,认筹金额(元),已认购,定金(元),已签约,签约金额(元),佣金(元),当期成交转化比,总成交转化比\n");
			for (JSONObject row : ownRows(store, request, range)) body.append(line(row, "name", "recomCnt", "confirmCnt",
					"guideCnt", "rowCardCnt", "rowCardAmount", "subscribedCnt", "subscribeAmount", "signedCnt",
					"signedAmount", "commission", "guideRate", "signRate"));
			body.append("\n竞对渠道\n渠道名称,已带看,已认筹,已认购,已签约,当期成交转化比,总成交转化比\n");
			for (JSONObject row : competitorRows(store, request.get("estateId"), range)) body.append(line(row, "name",
					"guideCnt", "rowCardCnt", "subscribedCnt", "signedCnt", "guideRate", "signRate"));
			JSONObject reply = ApiServer.ok("邮件发送成功", null);
			JSONObject mail = new JSONObject(true);
			mail.put("to", new JSONArray(new ArrayList<Object>(Arrays.asList(to))));
			mail.put("from", request.user.getString("mobile"));
			mail.put("subject", "渠道数据 " + range[0] + " ~ " + range[1]);
			mail.put("body", body.toString());
			mail.put("reply", reply);
			store.list("mails").add(mail);
			return reply;
		});
	}

	/** First and last day of dateType: 0 today, 1 this week, 2 four weeks, 3 this month, 4 last month, 5 three months, 6 this year, 7 dateStart..dateEnd; null if bad. */
	static LocalDate[] range(ApiServer.Request request) {
		LocalDate today = LocalDate.now();
		switch (request.getInt("dateType", 0)) {
			case 1: return new LocalDate[] {today.with(DayOfWeek.MONDAY), today};
			case 2: return new LocalDate[] {today.minusWeeks(4).plusDays(1), today};
			case 3: return new LocalDate[] {today.withDayOfMonth(1), today};
			case 4: return new LocalDate[] {today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1).minusDays(1)};
			case 5: return new LocalDate[] {today.minusMonths(3).plusDays(1), today};
			case 6: return new LocalDate[] {today.withDayOfYear(1), today};
			case 7:
				LocalDate start = date(request.get("dateStart")), end = date(request.get("dateEnd"));
				return start == null || end == null || start.isAfter(end) ? null : new LocalDate[] {start, end};
			default: return new LocalDate[] {today, today};
		}
	}

	/** The yyyy-MM-dd day a date or time string starts with, or null. */
	static LocalDate date(String text) {
		try {
			return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	private static boolean in(String time, LocalDate[] range) {
		LocalDate day = date(time);
		return day != null && !day.isBefore(range[0]) && !day.isAfter(range[1]);
	}

	/** The agent's customers by their reporters' shops: each step counted when its time lies in the range. */
	static List<JSONObject> ownRows(Store store, ApiServer.Request request, LocalDate[] range) {
		Map<String, JSONObject> rows = new LinkedHashMap<>();
		Map<String, long[]> totals = new LinkedHashMap<>();
		for (JSONObject c : store.customersOf(request.user)) {
			if (request.get("estateId") != null && !request.get("estateId").equals(c.getString("estateId"))) continue;
			boolean guided = false, guidedInRange = false;
			for (Object g : c.getJSONArray("guideHistoryList")) {
				guided = true;
				guidedInRange |= in(((JSONObject) g).getString("guideTime"), range);
			}
			for (Object a : c.getJSONArray("agencys")) {
				JSONObject agency = (JSONObject) a;
				String name = agency.getString("level");
				JSONObject row = rows.computeIfAbsent(name, ChannelEndpoints::emptyRow);
				long[] total = totals.computeIfAbsent(name, n -> new long[2]);
				if (guided) total[0]++;
				if (!isEmpty(c.getString("signTime"))) total[1]++;
				add(row, "recomCnt", in(agency.getString("recommendationTime"), range) ? 1 : 0);
				add(row, "confirmCnt", in(c.getString("confirmTime"), range) ? 1 : 0);
				add(row, "guideCnt", guidedInRange ? 1 : 0);
				if (in(c.getString("rowCardTime"), range)) {
					add(row, "rowCardCnt", 1);
					addAmount(row, "rowCardAmount", c.getString("rowCardAmount"));
				}
				if (in(c.getString("subscribeTime"), range)) {
					add(row, "subscribedCnt", 1);
					addAmount(row, "subscribeAmount", c.getString("subscribeAmount"));
				}
				if (in(c.getString("signTime"), range)) {
					add(row, "signedCnt", 1);
					addAmount(row, "signedAmount", isEmpty(c.getString("signAmount")) ? c.getString("amountPaid") : c.getString("signAmount"));
					addAmount(row, "commission", c.getString("commissionMoney"));
				}
			}
		}
		return finish(rows, totals, "recomCnt", "confirmCnt", "guideCnt", "rowCardCnt", "subscribedCnt", "signedCnt");
	}

	/** The added competitor rows by channel: the counts of the rows dated in the range. */
	static List<JSONObject> competitorRows(Store store, String estateId, LocalDate[] range) {
		Map<String, JSONObject> rows = new LinkedHashMap<>();
		Map<String, long[]> totals = new LinkedHashMap<>();
		for (JSONObject channel : store.all("channels")) {
			rows.put(channel.getString("id"), emptyRow(channel.getString("name")));
			totals.put(channel.getString("id"), new long[2]);
		}
		for (JSONObject data : store.all("competitorData")) {
			if (estateId != null && !estateId.equals(data.getString("estateId"))) continue;
			JSONObject row = rows.get(data.getString("channelId"));
			long[] total = totals.get(data.getString("channelId"));
			if (row == null) continue;
			total[0] += data.getLongValue("visitedNum");
			total[1] += data.getLongValue("signNum");
			if (!in(data.getString("channelDate"), range)) continue;
			add(row, "guideCnt", data.getLongValue("visitedNum"));
			add(row, "rowCardCnt", data.getLongValue("rowCardNum"));
			add(row, "subscribedCnt", data.getLongValue("subscribeNum"));
			add(row, "signedCnt", data.getLongValue("signNum"));
		}
		return finish(rows, totals, "guideCnt", "rowCardCnt", "subscribedCnt", "signedCnt");
	}

	private static JSONObject emptyRow(String name) {
		JSONObject row = new JSONObject(true);
		row.put("name", name);
		for (String key : new String[] {"recomCnt", "confirmCnt", "guideCnt", "rowCardCnt", "subscribedCnt", "signedCnt"}) row.put(key, 0L);
		for (String key : new String[] {"rowCardAmount", "subscribeAmount", "signedAmount", "commission"}) row.put(key, 0.0);
		return row;
	}

	/** Keeps the rows with any count in the range and adds the rates: signed of guided in the range (当期) and overall (总). */
	private static List<JSONObject> finish(Map<String, JSONObject> rows, Map<String, long[]> totals, String... counts) {
		List<JSONObject> out = new ArrayList<>();
		for (Map.Entry<String, JSONObject> e : rows.entrySet()) {
			JSONObject row = e.getValue();
			long any = 0;
			for (String key : counts) any += row.getLongValue(key);
			if (any == 0) continue;
			row.put("guideRate", rate(row.getLongValue("signedCnt"), row.getLongValue("guideCnt")));
			row.put("signRate", rate(totals.get(e.getKey())[1], totals.get(e.getKey())[0]));
			out.add(row);
		}
		return out;
	}

	private static String rate(long part, long whole) {
		return whole == 0 ? "0.00%" : String.format("%.2f%%", part * 100.0 / whole);
	}

	private static void add(JSONObject row, String key, long n) {
		row.put(key, row.getLongValue(key) + n);
	}

	private static void addAmount(JSONObject row, String key, String amount) {
		if (!isEmpty(amount)) row.put(key, row.getDoubleValue(key) + Double.parseDouble(amount));
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static boolean matches(JSONObject item, String name) {
		return name == null || item.getString("name").contains(name);
	}

	private static JSONObject idName(JSONObject item) {
		JSONObject out = new JSONObject(true);
		out.put("id", item.getString("id"));
		out.put("name", item.getString("name"));
		return out;
	}

	private static String line(JSONObject row, String... keys) {
		StringBuilder out = new StringBuilder();
		for (String key : keys) {
			Object value = row.get(key);
			out.append(out.length() == 0 ? "" : ",").append(value instanceof Double ? String.format("%.2f", value) : value);
		}
		return out.append('\n').toString();
	}
}
