/*
 * Tests the agent's profile screens against the local backend, with native graphics so that
 * bitmaps hold real pixels. It covers the profile's fields and head picture, the name and sex
 * editors with their refusals, picking and cropping a head picture from gallery or camera and its
 * upload, and logout. Each test signs in and keeps the backend's user record to compare with what
 * the requests changed. An editor is opened from the profile, and its result is handed back with
 * receiveResult, after which the profile must show the new value. The picture tests write
 * solid-colour JPEGs and judge what was uploaded and shown by the colour of the middle pixel.
 */
package com.evmeren.magicer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.activity.main.LoginActivity;
import com.evmeren.magicer.activity.main.MainActivity;
import com.evmeren.magicer.activity.user.PersonInfoActivity;
import com.evmeren.magicer.activity.user.PersonInfoNameActivity;
import com.evmeren.magicer.activity.user.PersonInfoSexActivity;
import com.evmeren.magicer.util.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import backend.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's profile (PersonInfoActivity, /userinfo): head picture upload, name, sex and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileTest {

	private ApiServer backend;
	private JSONObject user;

	@Before
	public void setUp() throws Exception {
		backend = AppHarness.startBackend();
		AppHarness.signIn();
		user = backend.store.find("users", "id", 1001);
	}

	/**
	 * Package-visible, so the other user tests read labels the same way.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The profile as the drawer's head opens it, filled from /userinfo. */
	static PersonInfoActivity openProfile() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rl_person_info).performClick();
		PersonInfoActivity profile = AppHarness.next(main, PersonInfoActivity.class);
		// The phone label fills once the user info request has been answered.
		AppHarness.waitFor(() -> text(profile, R.id.tv_info_phone).length() > 0);
		return profile;
	}

	/** The colour at the middle of what the image view shows, or 0 while it shows no bitmap. */
	private static int shownColour(ImageView view) {
		Drawable drawable = view.getDrawable();
		// A drawable that is not a bitmap gives 0, and so does a fully transparent centre pixel.
		// The tests therefore wait for a non-zero colour before counting the picture as shown.
		if (!(drawable instanceof BitmapDrawable)) return 0;
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Writes a square of one solid colour as a JPEG at quality 95, creating the parent folders
	 * first.
	 */
	private static File jpeg(File file, int size, int colour) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	private static boolean reddish(int colour) {
		// Loose bounds, because JPEG compression moves a pure colour such as Color.RED a little.
		return Color.red(colour) > 200 && Color.green(colour) < 60 && Color.blue(colour) < 60;
	}

	@Test
	public void profileShowsTheUserAndTheNameScreenSavesAndReloadsIt() {
		PersonInfoActivity profile = openProfile();
		assertEquals("王小明", text(profile, R.id.tv_info_name));
		assertEquals("男", text(profile, R.id.tv_info_sex));
		assertEquals(AppHarness.DEMO_MOBILE, text(profile, R.id.tv_info_phone));
		// The seeded head picture loads after the labels, so it is awaited separately.
		AppHarness.waitFor(() -> shownColour(profile.findViewById(R.id.iv_face_photo)) != 0);

		profile.findViewById(R.id.rl_name).performClick();
		// The request is peeked, which leaves it for next, so it can later be fed back to the
		// profile with the name screen's result code.
		Intent request = shadowOf(profile).peekNextStartedActivity();
		PersonInfoNameActivity name = AppHarness.next(profile, PersonInfoNameActivity.class);
		EditText field = name.findViewById(R.id.et_name);
		assertEquals("王小明", field.getText().toString());
		field.setText("王大明");
		name.findViewById(R.id.btn_save).performClick();
		AppHarness.waitFor(name::isFinishing);
		assertEquals("姓名修改成功", AppHarness.toast());
		assertEquals("王大明", user.getString("nickname"));
		assertEquals("王大明", PrefStore.USER.getString("userName", ""));

		shadowOf(profile).receiveResult(request, shadowOf(name).getResultCode(), null);
		AppHarness.waitFor(() -> text(profile, R.id.tv_info_name).equals("王大明"));
	}

	@Test
	public void nameScreenRefusesAnEmptyNameAndDigitsWithoutSending() {
		// Seeds the stored name that the name screen starts from.
		PrefStore.USER.setString("userName", "王小明");
		PersonInfoNameActivity name = Robolectric.buildActivity(PersonInfoNameActivity.class).setup().get();
		EditText field = name.findViewById(R.id.et_name);
		// Blank spaces count as empty and a digit anywhere is refused. Both refusals happen before
		// any request, so the backend records no call.
		for (String[] refused : new String[][] {{"   ", "姓名不能为空"}, {"王2明", "不能包含数字，请输入真实姓名"}}) {
			field.setText(refused[0]);
			name.findViewById(R.id.btn_save).performClick();
			assertEquals(refused[1], AppHarness.toast());
		}
		AppHarness.quiet();
		assertTrue(backend.calls.isEmpty());
		assertFalse(name.isFinishing());
		assertEquals("王小明", user.getString("nickname"));
	}

	@Test
	public void sexScreenSavesTheChoiceAndTheProfileShowsIt() {
		// Gender 2 is shown as unknown and leaves both arrows hidden. Choosing man must store 1 on
		// the backend and in the sex preference.
		user.put("gender", 2);
		PersonInfoActivity profile = openProfile();
		assertEquals("未知", text(profile, R.id.tv_info_sex));
		profile.findViewById(R.id.rl_sex).performClick();
		Intent request = shadowOf(profile).peekNextStartedActivity();
		PersonInfoSexActivity sex = AppHarness.next(profile, PersonInfoSexActivity.class);
		assertEquals(View.INVISIBLE, sex.findViewById(R.id.iv_man_arrow).getVisibility());
		assertEquals(View.INVISIBLE, sex.findViewById(R.id.iv_woman_arrow).getVisibility());
		sex.findViewById(R.id.rl_set_man).performClick();
		assertEquals(View.VISIBLE, sex.findViewById(R.id.iv_man_arrow).getVisibility());
		sex.findViewById(R.id.btn_save).performClick();
		AppHarness.waitFor(sex::isFinishing);
		assertEquals(1, user.getIntValue("gender"));
		assertEquals(1, PrefStore.USER.getInt("sex", 0));

		shadowOf(profile).receiveResult(request, shadowOf(sex).getResultCode(), null);
		AppHarness.waitFor(() -> text(profile, R.id.tv_info_sex).equals("男"));
	}

	@Test
	public void galleryPictureIsCroppedCompressedUploadedShownAndServed() throws Exception {
		PersonInfoActivity profile = openProfile();
		profile.findViewById(R.id.iv_face_photo).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// While the popup is open the window is dimmed to half alpha, and a choice closes it and
		// restores alpha 1.
		assertEquals(0.5f, profile.getWindow().getAttributes().alpha, 0);
		popup.getContentView().findViewById(R.id.tv_choice_from_gallery).performClick();
		assertFalse(popup.isShowing());
		assertEquals(1f, profile.getWindow().getAttributes().alpha, 0);

		Intent pick = shadowOf(profile).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked file is a 900 px blue square, and the crop is asked for a 256 px output.
		File photo = jpeg(new File(profile.getCacheDir(), "gallery/photo.jpg"), 900, Color.BLUE);
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(photo), crop.getData());
		assertEquals(256, crop.getIntExtra("outputX", 0));

		// The crop returns a different, red 256 px file, so a red upload shows that the cropped
		// file was sent rather than the picked one.
		File cropped = jpeg(new File(profile.getCacheDir(), "gallery/cropped.jpg"), 256, Color.RED);
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
		AppHarness.waitFor(() -> "用户头像上传成功".equals(AppHarness.toast()));
		String url = user.getString("headPic");
		// The URL's path is the key of the stored bytes in the backend, and fetching the URL must
		// return those bytes unchanged.
		assertTrue(url, url.startsWith("http://api-server.example/"));
		assertEquals(url, PrefStore.USER.getString("userHeaderPic", ""));
		byte[] stored = backend.store.files.get(new URL(url).getPath());
		Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
		assertEquals(256, uploaded.getWidth());
		// 128 is the centre of the 256 px upload.
		assertTrue(reddish(uploaded.getPixel(128, 128)));
		AppHarness.waitFor(() -> reddish(shownColour(profile.findViewById(R.id.iv_face_photo))));
		try (InputStream served = new URL(url).openStream()) {
			assertArrayEquals(stored, served.readAllBytes());
		}
	}

	@Test
	public void cameraNeedsStorageAndACropWithNoFileGivesUploadFailed() {
		PersonInfoActivity profile = openProfile();
		// With storage removed, the camera choice only shows a toast and starts nothing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		profile.findViewById(R.id.iv_face_photo).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tv_camara).performClick();
		assertEquals("未检测到SD卡，无法拍照获取图片", AppHarness.toast());
		assertEquals(null, shadowOf(profile).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		profile.findViewById(R.id.iv_face_photo).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tv_camara).performClick();
		Intent capture = shadowOf(profile).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The capture writes to the EXTRA_OUTPUT uri, and the crop must then be started on that
		// same uri.
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
		Intent crop = shadowOf(profile).getNextStartedActivity();
		assertEquals(output, crop.getData());

		// The crop answers with no Intent and its output row names no file.
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
		assertEquals("上传失败", AppHarness.toast());
		AppHarness.quiet();
		assertFalse(backend.calls.contains("/api/user/updateHeadpic"));
	}

	@Test
	public void logoutRevokesTheTokenClearsTheUserKeepsThePhoneStopsPushAndOpensLogin() {
		String token = PrefStore.USER.getString("token", "");
		// Cleared first, so the assert below shows that the logout stopped push.
		cn.jpush.android.api.JPushInterface.stopped = false;
		PersonInfoActivity profile = openProfile();
		profile.findViewById(R.id.btn_cancel).performClick();
		AppHarness.waitFor(profile::isFinishing);
		// Logout revokes the token, replaces it with no_login and clears the name. It keeps the
		// mobile, which the login screen then fills in.
		assertFalse(backend.store.tokens.containsKey(token));
		assertEquals("no_login", PrefStore.USER.getString("token", ""));
		assertEquals("", PrefStore.USER.getString("userName", ""));
		assertEquals(AppHarness.DEMO_MOBILE, PrefStore.USER.getString("userMobile", ""));
		assertTrue(cn.jpush.android.api.JPushInterface.stopped);
		LoginActivity login = AppHarness.next(profile, LoginActivity.class);
		assertEquals(AppHarness.DEMO_MOBILE, text(login, R.id.et_telephone));
	}
}
