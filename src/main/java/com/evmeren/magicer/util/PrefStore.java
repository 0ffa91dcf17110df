/*
 * Provides two enum singletons over SharedPreferences files, each opened once from the application
 * context when the enum class loads. Every setter writes one key and commits synchronously. Every
 * getter returns the caller's default when the key is absent. UserKeys and CommonKeys gather
 * key-name constants.
 */
package com.evmeren.magicer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeren.magicer.base.MagicerApp;

public enum PrefStore {
    /**
     * The context comes from MagicerApp.getInstance() when PrefStore is first used, and it stays
     * fixed for the life of the process.
     */
    USER(MagicerApp.getInstance(), "user"),
    COMMON(MagicerApp.getInstance(), "common");


	private Context context;
	private String prefsName;
	private SharedPreferences prefs;

	PrefStore(Context context, String name) {
		this.context = context;
		this.prefsName = name;
		// Fills prefs in the constructor, so every accessor can use it without a null check.
		getSharedPreferences();
	}

	/**
	 * Reassigns prefs on every call. Android returns the same instance for the same file name, so
	 * the cached field stays valid.
	 */
	public SharedPreferences getSharedPreferences() {
		prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		return prefs;
	}

	public void setString(String key, String value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString(key, value);
		// commit() writes synchronously on the calling thread, so the value is saved by the time
		// this method returns.
		editor.commit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void deleteString(String key) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.remove(key);
		editor.commit();
	}

    /**
     * putBoolean unboxes value, so passing null throws NullPointerException.
     */
    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

	/**
	 * A null defValue is also unboxed before the call, so it throws even when the key exists.
	 */
	public Boolean getBoolean(String key, Boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void setInt(String key, int value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Reading a key that was stored with another type, such as a string, makes SharedPreferences
	 * throw ClassCastException.
	 */
	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void setFloat(String key, float value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public float getFloat(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public void setLong(String key, long value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

    public static class UserKeys{
        public static final String TOKEN = "token";
        public static final String USER_NAME = "userName";
        public static final String USER_MOBILE = "userMobile";
        public static final String USER_HEADER_PIC = "userHeaderPic";
        public static final String NO_LOGIN = "no_login";
        public static final String SEX = "sex";
        public static final String USER_ID = "user_id";
    }

	public static class CommonKeys {
        public static final String HTTP_URL_BEFORE_LOGIN = "httpurlbeforelogin";
        public static final String FIRST_ENTER = "firstEnter";
		public static final String VERSION = "version";
		public static final String HAS_SHORTCUT = "has_shortcut";
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String ADDRESS = "address";
        public static final String JPUSH_ALIAS = "jpush_alias";
        public static final String JPUSH_ALIAS_RESULT = "jpush_alias_result";
	}

}
