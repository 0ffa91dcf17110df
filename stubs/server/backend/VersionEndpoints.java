/*
 * The stand-in backend's endpoints for the update check, computed from Store's state and the request.
 * It also holds a minimal /api/sysmsg/read (the push receiver's read receipt) until the messages
 * area's own route is merged; keep one of the two.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

final class VersionEndpoints {

	private VersionEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;

		// The latest release for the platform the path names; the app compares the vcode itself.
		api.route("/api/msversion/android", request -> {
			JSONObject latest = store.seed.getJSONObject("version").getJSONObject("android");
			JSONObject data = new JSONObject(true);
			data.put("android", latest);
			boolean newer = request.getInt("vcode", 0) < latest.getIntValue("vcode");
			return ApiServer.ok(newer ? "发现新版本" : "已是最新版本", data);
		});

		// Marks one of the user's messages read.
		api.route("/api/sysmsg/read", request -> {
			for (JSONObject m : store.messagesOf(request.user)) {
				if (m.getString("id").equals(request.get("msgId"))) {
					m.put("readed", 1);
					return ApiServer.ok("", null);
				}
			}
			return ApiServer.error(-1, "消息不存在");
		});
	}
}
