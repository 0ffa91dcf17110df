/*
 * The stand-in backend's endpoints, each computed from Store's state and the request (see
 * ApiServer). Paths are those the app's ApiClient builds: "/"+name for the no_method group,
 * "/api/"+group+"/"+name otherwise.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Endpoints {

	private Endpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;
		ClientEndpoints.register(api);
		EstateEndpoints.register(api);
		ChannelEndpoints.register(api);
		UserEndpoints.register(api);
		VersionEndpoints.register(api);

		api.route("/dologin", request -> {
			JSONObject user = store.find("users", "mobile", request.get("principal"));
			if (user == null || !user.getString("password").equals(request.get("password"))) {
				return ApiServer.error(-1, "用户名或密码错误");
			}
			JSONObject data = new JSONObject(true);
			data.put("token", store.login(user));
			data.put("user", publicUser(user));
			return ApiServer.ok("登录成功", data);
		});

		api.route("/userinfo", request -> {
			JSONObject data = new JSONObject(true);
			data.put("user", publicUser(request.user));
			return ApiServer.ok("", data);
		});

		api.route("/api/confirm/homePage", request -> {
			List<JSONObject> customers = store.customersOf(request.user);
			int[] byStatus = new int[13];
			double pledged = 0;
			for (JSONObject c : customers) {
				byStatus[c.getIntValue("status")]++;
				// 认筹总金额: the row cards that stand; 解筹 removes the customer's rowCardEntity
				if (c.get("rowCardEntity") != null) pledged += c.getDoubleValue("rowCardAmount");
			}
			int unread = 0;
			List<JSONObject> messages = store.messagesOf(request.user);
			for (JSONObject m : messages) {
				if (m.getIntValue("readed") != 1) unread++;
			}
			JSONObject data = new JSONObject(true);
			data.put("noConfirmCnt", byStatus[1]);
			data.put("noVisitedCnt", byStatus[2]);
			data.put("visitedCnt", byStatus[3]);
			data.put("rowCardCnt", byStatus[4]);
			data.put("subscribeCnt", byStatus[5]);
			data.put("signCnt", byStatus[6]);
			data.put("totalPlegedAmount", pledged);
			data.put("noticeUnReadCnt", unread);
			data.put("noticeAllCnt", messages.size());
			data.put("estateCnt", store.list("estates").size());
			return ApiServer.ok("", data);
		});
	}

	/** The user as the app reads it (LoginData's user): no password. */
	static JSONObject publicUser(JSONObject user) {
		JSONObject out = new JSONObject(true);
		for (String key : new String[] {"id", "nickname", "mobile", "headPic", "gender"}) {
			out.put(key, user.get(key));
		}
		return out;
	}
}
