/*
 * Exercises the signed-in user's account screens against the local backend: changing the phone
 * with an SMS code, changing the password from the profile and resetting a forgotten one from
 * login. Each test starts the backend and signs in through setUp. It then reads the seeded user
 * record and the token table straight from the backend store to see what the client's requests
 * changed. The helpers type into fields, click and read the latest toast, and request a code while
 * checking the button's countdown. Codes are read from the backend's seed rather than from a text
 * message.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.user.ForgetPasswordActivity;
import com.evmeren.magicer.activity.user.PersonInfoActivity;
import com.evmeren.magicer.activity.user.PersonInfoPhoneActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone change with its SMS code, the password change and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

	/**
	 * Not registered on the backend: the phone change accepts it, and the forgotten-password
	 * screen refuses it as unknown.
	 */
	private static final String NEW_MOBILE = "13700137000";

	private ApiServer backend;
	private JSONObject user;
	/**
	 * The session token from signing in; the password tests check whether the backend still holds
	 * it in its token table.
	 */
	private String token;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		token = AppHarness.signIn();
		// The asserts read this record's fields after requests finish, so they rely on it being
		// the same object the backend updates.
		user = backend.store.find("users", "id", 1001);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Clicks and returns the toast it gives (after the reply, when the server answers). */
	private static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		AppHarness.quiet();
		return AppHarness.toast();
	}

	/** The code the stand-in issued to the mobile, as its text message would tell it. */
	private String issuedCode(String mobile) {
		return backend.store.seed.getJSONObject("smsCodes").getJSONObject(mobile).getString("code");
	}

	/** Asks for a code and waits for the countdown it starts. */
	private String requestCode(Activity activity, String mobile) {
		Button getCode = activity.findViewById(R.id.btn_get_code);
		getCode.performClick();
		// The label reads 60秒 once the countdown begins, and the disabled button and the toast
		// naming the issued code are checked before the code is handed back.
		AppHarness.waitFor(() -> getCode.getText().toString().equals("60秒"));
		assertFalse(getCode.isEnabled());
		assertEquals("验证码已发送：" + issuedCode(mobile), AppHarness.toast());
		return issuedCode(mobile);
	}

	private PersonInfoPhoneActivity openPhoneScreen() {
		PersonInfoActivity profile = UserProfileTest.openProfile();
		profile.findViewById(R.id.rl_phone).performClick();
		return AppHarness.next(profile, PersonInfoPhoneActivity.class);
	}

	private static void logIn(LoginActivity login, String password) {
		type(login, R.id.et_telephone, AppHarness.DEMO_MOBILE);
		type(login, R.id.et_password, password);
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void phoneIsChangedWithTheCodeTheServerSentAndTheButtonCountsDown() {
		PersonInfoPhoneActivity phone = openPhoneScreen();
		assertEquals("当前手机号： " + AppHarness.DEMO_MOBILE, UserProfileTest.text(phone, R.id.tv_info));
		type(phone, R.id.et_telephone, NEW_MOBILE);
		String code = requestCode(phone, NEW_MOBILE);
		type(phone, R.id.et_code, code);
		phone.findViewById(R.id.btn_sure).performClick();
		AppHarness.waitFor(() -> "手机号修改成功".equals(AppHarness.toast()));
		// Both the backend record and the stored userMobile preference must carry the new number.
		assertEquals(NEW_MOBILE, user.getString("mobile"));
		assertEquals(NEW_MOBILE, PrefStore.USER.getString("userMobile", ""));

		Button getCode = phone.findViewById(R.id.btn_get_code);
		// Per the asserts, 30 s of idle leave 30秒 on the label. 31 s more, past the sixty-second
		// countdown, restore the idle text and re-enable the button.
		AppHarness.idleFor(30000);
		assertEquals("30秒", getCode.getText().toString());
		AppHarness.idleFor(31000);
		assertEquals("获取验证码", getCode.getText().toString());
		assertTrue(getCode.isEnabled());
	}

	@Test
	public void phoneScreenRefusesBadInputAndTheServerRefusesTakenPhonesAndWrongOrExpiredCodes() {
		PersonInfoPhoneActivity phone = openPhoneScreen();
		assertEquals("手机号不能为空", click(phone, R.id.btn_get_code));
		// Ten digits, which both buttons refuse before anything is sent.
		type(phone, R.id.et_telephone, "1380013800");
		assertEquals("请输入正确的手机号", click(phone, R.id.btn_get_code));
		assertEquals("请输入正确的手机号", click(phone, R.id.btn_sure));
		// A number already held by another account: the refusal comes from the server, and the
		// button stays clickable because no countdown started.
		type(phone, R.id.et_telephone, "13900139000");
		assertEquals("该手机号已被注册", click(phone, R.id.btn_get_code));
		assertTrue(phone.findViewById(R.id.btn_get_code).isClickable());

		type(phone, R.id.et_telephone, NEW_MOBILE);
		String code = requestCode(phone, NEW_MOBILE);
		assertEquals("验证码不能为空", click(phone, R.id.btn_sure));
		// Chooses a six-digit code that cannot equal the issued one.
		type(phone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", click(phone, R.id.btn_sure));
		// Sets the issued code's expiry in the backend seed to one millisecond before now, so the
		// correct code is refused as expired.
		backend.store.seed.getJSONObject("smsCodes").getJSONObject(NEW_MOBILE).put("expires", System.currentTimeMillis() - 1);
		type(phone, R.id.et_code, code);
		assertEquals("验证码已过期，请重新获取", click(phone, R.id.btn_sure));
		// An expired code is used up: it fails again as unknown.
		assertEquals("验证码错误", click(phone, R.id.btn_sure));
		// None of the refused attempts may change the stored mobile.
		assertEquals(AppHarness.DEMO_MOBILE, user.getString("mobile"));
	}

	@Test
	public void passwordChangeEndsTheSessionAndTheNewPasswordLogsIn() {
		PersonInfoActivity profile = UserProfileTest.openProfile();
		profile.findViewById(R.id.rl_password).performClick();
		ForgetPasswordActivity change = AppHarness.next(profile, ForgetPasswordActivity.class);
		assertTrue(AppHarness.texts(change).contains("修改密码"));
		// Opened from the profile, the screen is in change mode, with the code and phone rows
		// hidden and the current-password field in use.
		assertEquals(View.GONE, change.findViewById(R.id.rl_code).getVisibility());
		assertEquals(View.GONE, change.findViewById(R.id.ll_phone).getVisibility());
		type(change, R.id.et_current_pwd, "wrong999");
		type(change, R.id.et_forgetpwd_resetpwd, "newpass1");
		type(change, R.id.et_forgetpwd_surepwd, "newpass1");
		// The server refuses the wrong current password, and the screen stays open with the
		// session token still valid.
		assertEquals("当前密码错误", click(change, R.id.btn_sure));
		assertFalse(change.isFinishing());
		assertTrue(backend.store.tokens.containsKey(token));

		type(change, R.id.et_current_pwd, AppHarness.DEMO_PASSWORD);
		change.findViewById(R.id.btn_sure).performClick();
		AppHarness.waitFor(change::isFinishing);
		assertEquals("newpass1", user.getString("password"));
		// A successful change revokes the old token on the backend. The client stores no_login in
		// place of a token and the profile behind it closes.
		assertFalse(backend.store.tokens.containsKey(token));
		assertEquals("no_login", PrefStore.USER.getString("token", ""));
		assertTrue(profile.isFinishing());

		// The login screen follows: the old password now fails, and the new one signs in and
		// stores a token the backend knows.
		LoginActivity login = AppHarness.next(change, LoginActivity.class);
		logIn(login, AppHarness.DEMO_PASSWORD);
		AppHarness.waitFor(() -> "用户名或密码错误".equals(AppHarness.toast()));
		logIn(login, "newpass1");
		AppHarness.waitFor(login::isFinishing);
		assertTrue(backend.store.tokens.containsKey(PrefStore.USER.getString("token", "")));
	}

	@Test
	public void passwordFieldsAreCheckedInOrderBeforeAnythingIsSentAndOnlyKnownPhonesGetACode() {
		// Marks the client signed out; every check in the loop runs before any request.
		PrefStore.USER.setString("token", "no_login");
		ForgetPasswordActivity change = Robolectric.buildActivity(ForgetPasswordActivity.class,
				new android.content.Intent().putExtra("phone", AppHarness.DEMO_MOBILE)).setup().get();
		// Each row holds the current, new and confirm passwords and the expected toast. Each row
		// makes one more field valid, so the toasts show the order of the checks: empty current,
		// then malformed current (abc is under six characters), then empty new, then malformed new
		// (ab_12 is five characters with an underscore), then a mismatched confirmation.
		String[][] steps = {{"", "", "", "当前密码不能为空"}, {"abc", "", "", "当前密码输入有误 请输入6-20位密码 可数字和字母组合"},
				{"magic123", "", "", "新密码不能为空"}, {"magic123", "ab_12", "", "密码输入有误 请输入6-20位密码 可数字和字母组合"},
				{"magic123", "newpass1", "newpass2", "两次输入密码必须一致"}};
		for (String[] step : steps) {
			type(change, R.id.et_current_pwd, step[0]);
			type(change, R.id.et_forgetpwd_resetpwd, step[1]);
			type(change, R.id.et_forgetpwd_surepwd, step[2]);
			change.findViewById(R.id.btn_sure).performClick();
			assertEquals(step[3], AppHarness.toast());
		}
		// With isForget the screen asks for a phone and a code instead of the current password.
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
				new android.content.Intent().putExtra("isForget", true)).setup().get();
		assertEquals("手机号不能为空", click(forget, R.id.btn_get_code));
		assertEquals("手机号不能为空", click(forget, R.id.btn_sure));
		type(forget, R.id.et_forgetpwd_telephone, AppHarness.DEMO_MOBILE);
		assertEquals("验证码不能为空", click(forget, R.id.btn_sure));
		type(forget, R.id.et_forgetpwd_code, "123456");
		type(forget, R.id.et_forgetpwd_resetpwd, "newpass1");
		// The confirmation is left empty, so the mismatch check is reached. Every step so far was
		// refused locally, so the backend has recorded no call.
		assertEquals("两次输入密码必须一致", click(forget, R.id.btn_sure));
		assertTrue(backend.calls.isEmpty());
		type(forget, R.id.et_forgetpwd_telephone, NEW_MOBILE);
		// The server refuses an unregistered number, and the button keeps its idle label because
		// no countdown starts.
		assertEquals("该手机号未注册", click(forget, R.id.btn_get_code));
		assertEquals("获取验证码", UserProfileTest.text(forget, R.id.btn_get_code));
	}

	@Test
	public void forgottenPasswordIsResetWithTheIssuedCodeAndTheNewPasswordLogsIn() {
		PrefStore.USER.setString("token", "no_login");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_forgetpwd).performClick();
		ForgetPasswordActivity forget = AppHarness.next(login, ForgetPasswordActivity.class);
		assertTrue(AppHarness.texts(forget).contains("忘记密码"));
		// In forgotten mode the current-password row is hidden.
		assertEquals(View.GONE, forget.findViewById(R.id.rl_current_psw).getVisibility());
		type(forget, R.id.et_forgetpwd_telephone, AppHarness.DEMO_MOBILE);
		String code = requestCode(forget, AppHarness.DEMO_MOBILE);
		type(forget, R.id.et_forgetpwd_code, code);
		type(forget, R.id.et_forgetpwd_resetpwd, "reset888");
		type(forget, R.id.et_forgetpwd_surepwd, "reset888");
		forget.findViewById(R.id.btn_sure).performClick();
		AppHarness.waitFor(forget::isFinishing);
		assertEquals("reset888", user.getString("password"));
		// The reset also revokes the token issued when setUp signed in.
		assertFalse(backend.store.tokens.containsKey(token));

		LoginActivity again = AppHarness.next(forget, LoginActivity.class);
		logIn(again, "reset888");
		AppHarness.waitFor(again::isFinishing);
	}
}
