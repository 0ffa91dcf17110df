package com.evmeren.magicer.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evmeren.magicer.constants.AppConstants;
import com.evmeren.magicer.util.PrefStore;
import com.lidroid.xutils.http.RequestParams;

/**
 * The parameters every request carries (session token and app version), and the app's version
 * read once from its PackageInfo.
 */
public class RequestParamsHelper implements AppConstants {

	/**
	 * 0 until getBaseInfo has run; MagicerApp.onCreate calls it.
	 */
	public static int versionCode;
	public static String versionName = "";

	/**
	 * Reads versionCode and versionName from the installed package and returns the version name,
	 * e.g. "2.1.0".
	 */
	public static String getBaseInfo() {
		try {
			MagicerApp app = MagicerApp.getInstance();
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * The login request goes without a token; every other request sends the stored one.
	 */
	public static void addBaseParams(RequestParams params, boolean isLogin) {
		if (!isLogin) {
			params.addBodyParameter("token", PrefStore.USER.getString("token", ""));
		}
		params.addBodyParameter(appVersionParam, versionName);
	}
}
