/*
 * Key names for app update data. appVersionKey has the same value, "app_version", as
 * AppConstants.appVersionParam, and fileSizeKey and downloadedKey are capitalised.
 */
package com.evmeren.magicer.constants;

public interface UpdateKeys {
	public static final String updateUrlKey = "update_url";
	public static final String appNameKey = "app_name";
	public static final String appVersionKey = "app_version";
	public static final String apkNameKey = "apk_name";
	public static final String fileSizeKey = "FileSize";
	public static final String downloadedKey = "Downloaded";
	public static final String updateDescribeKey = "update_describe";
	public static final String appVersionCodeKey = "app_version_code";
	public static final String forceUpdateKey = "force_update";
	public static final String updateProgressKey = "updateProgress";
}
