/*
 * The stand-in backend's endpoints for the agent's own account, profile and messages, computed from Store's state and the request.
 * SMS codes stand in for the text message: each is random, kept in the state under "smsCodes" by mobile
 * ({code, purpose, expires}), told in the reply, checked once and then used up.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;

final class UserEndpoints {

	/** How long an issued code stays valid. */
	static final long CODE_LIFE = 5 * 60 * 1000L;
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String MOBILE = "^1[34578]\\d{9}$";
	private static final String PASSWORD = "^[a-zA-Z0-9]{6,20}$";

	private UserEndpoints() {
	}

	static void register(ApiServer api) {
		Store store = api.store;

		api.route("/logout", request -> {
			store.tokens.remove(request.get("token"));
			return ApiServer.ok("退出成功", null);
		});

		api.route("/api/user/updateNickname", request -> {
			String nickname = request.get("nickname");
			if (nickname == null || nickname.trim().isEmpty()) return ApiServer.error(-1, "姓名不能为空");
			if (nickname.matches(".*\\d.*")) return ApiServer.error(-1, "姓名不能包含数字");
			request.user.put("nickname", nickname.trim());
			return ApiServer.ok("修改成功", null);
		});

		api.route("/api/user/updateGender", request -> {
			String gender = request.get("gender");
			if (!"0".equals(gender) && !"1".equals(gender)) return ApiServer.error(-1, "性别有误");
			request.user.put("gender", Integer.parseInt(gender));
			return ApiServer.ok("修改成功", null);
		});

		api.route("/api/user/updateHeadpic", request -> {
			byte[] img = request.files.get("img");
			if (img == null || img.length == 0) return ApiServer.error(-1, "请选择要上传的图片");
			String path = "/upload/headpic/" + request.user.getIntValue("id") + "_" + (store.files.size() + 1) + ".jpg";
			store.files.put(path, img);
			request.user.put("headPic", "http://api-server.example" + path);
			JSONObject data = new JSONObject(true);
			data.put("headpic", request.user.getString("headPic"));
			return ApiServer.ok("上传成功", data);
		});

		api.route("/api/user/sendRegisterCode", request -> {
			String mobile = request.get("mobile");
			if (mobile == null || !mobile.matches(MOBILE)) return ApiServer.error(-1, "手机号格式有误");
			if (store.find("users", "mobile", mobile) != null) return ApiServer.error(-1, "该手机号已被注册");
			return issueCode(store, mobile, "mobile");
		});

		api.route("/api/user/updateMobile", request -> {
			String mobile = request.get("mobile");
			if (mobile == null || !mobile.matches(MOBILE)) return ApiServer.error(-1, "手机号格式有误");
			if (store.find("users", "mobile", mobile) != null) return ApiServer.error(-1, "该手机号已被注册");
			JSONObject refused = useCode(store, mobile, "mobile", request.get("mobileCode"));
			if (refused != null) return refused;
			request.user.put("mobile", mobile);
			return ApiServer.ok("手机号修改成功", null);
		});

		api.route("/updatePassword", request -> {
			if (!request.user.getString("password").equals(request.get("oldPassword"))) {
				return ApiServer.error(-1, "当前密码错误");
			}
			return setPassword(store, request.user, request.get("newPassword"), "密码修改成功，请重新登录");
		});

		api.route("/sendCode", request -> {
			String mobile = request.get("mobile");
			if (store.find("users", "mobile", mobile) == null) return ApiServer.error(-1, "该手机号未注册");
			return issueCode(store, mobile, "forget");
		});

		api.route("/updateForgetPassword", request -> {
			String mobile = request.get("mobile");
			JSONObject user = store.find("users", "mobile", mobile);
			if (user == null) return ApiServer.error(-1, "该手机号未注册");
			String password = request.get("newPassword");
			if (password == null || !password.matches(PASSWORD)) return ApiServer.error(-1, "新密码格式有误");
			JSONObject refused = useCode(store, mobile, "forget", request.get("code"));
			if (refused != null) return refused;
			return setPassword(store, user, password, "密码重置成功，请登录");
		});

		api.route("/api/sysmsg/list", request -> {
			List<JSONObject> messages = store.messagesOf(request.user);
			messages.removeIf(m -> m.getIntValue("delFlag") == 1);
			// Newest first.
			messages.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime"))
					.thenComparing(m -> m.getIntValue("id")).reversed());
			return ApiServer.page(messages, request.getInt("pageNo", 1), request.getInt("pageSize", 10), page -> page);
		});

		api.route("/api/sysmsg/read", request -> {
			JSONObject message = store.find("messages", "id", request.get("msgId"));
			if (message == null || message.getIntValue("toUserId") != request.user.getIntValue("id")) {
				return ApiServer.error(-1, "消息不存在");
			}
			message.put("readed", 1);
			return ApiServer.ok("", null);
		});
	}

	/** The codes issued and not yet used, by mobile. */
	static JSONObject codes(Store store) {
		if (store.seed.getJSONObject("smsCodes") == null) store.seed.put("smsCodes", new JSONObject(true));
		return store.seed.getJSONObject("smsCodes");
	}

	/** A new random code for the mobile (it replaces the one before); the reply tells it, as the text message would. */
	private static JSONObject issueCode(Store store, String mobile, String purpose) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		JSONObject issued = new JSONObject(true);
		issued.put("code", code);
		issued.put("purpose", purpose);
		issued.put("expires", System.currentTimeMillis() + CODE_LIFE);
		codes(store).put(mobile, issued);
		JSONObject data = new JSONObject(true);
		data.put("mobile", mobile);
		data.put("code", code);
		return ApiServer.ok("验证码已发送：" + code, data);
	}

	/** Null when the code is the one issued to the mobile for this purpose and still valid (it is used up); else the refusal. */
	private static JSONObject useCode(Store store, String mobile, String purpose, String code) {
		JSONObject issued = codes(store).getJSONObject(mobile);
		if (issued == null || !purpose.equals(issued.getString("purpose")) || !issued.getString("code").equals(code)) {
			return ApiServer.error(-1, "验证码错误");
		}
		codes(store).remove(mobile);
		if (issued.getLongValue("expires") < System.currentTimeMillis()) return ApiServer.error(-1, "验证码已过期，请重新获取");
		return null;
	}

	/** Sets the password and ends every session of the user. */
	private static JSONObject setPassword(Store store, JSONObject user, String password, String msg) {
		if (password == null || !password.matches(PASSWORD)) return ApiServer.error(-1, "新密码格式有误");
		user.put("password", password);
		store.tokens.values().removeIf(id -> id == user.getIntValue("id"));
		return ApiServer.ok(msg, null);
	}
}
