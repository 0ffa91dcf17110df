/*
 * The stand-in backend's endpoint for the update check, computed from Store's state and the request.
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

	}
}
