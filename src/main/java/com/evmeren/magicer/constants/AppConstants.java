/*
 * Shared constants for the base classes: message keys, local resource paths on external storage,
 * the OrderStatus codes and labels, and common date formats. Implementers read the top-level
 * fields unqualified, while the nested interfaces are reached by name.
 */
package com.evmeren.magicer.constants;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface AppConstants {
	String messageNameKey = "messagename";
	String messageGroupKey = "messagegroup";
	String resourceDirPath = "/magicer/res";
	String appVersionParam = "app_version";
	/**
	 * These paths are not compile-time constants, so they are evaluated once, when AppConstants is
	 * initialised. resourceDirPath already starts with a slash, so this gives "<storage
	 * root>//magicer/res/" with a trailing slash, while sdResourceBasePath gives "<storage
	 * root>/magicer/res" with none.
	 */
	String sdResourceDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+resourceDirPath+"/";
	/**
	 * This gives "/magicer/res/cache"; no storage root is prepended.
	 */
	String cacheDirPath = resourceDirPath + "/cache";
	String sdResourceBasePath = Environment.getExternalStorageDirectory().getAbsolutePath()+resourceDirPath;
	String fullWidthColon = "：";
	
	/**
	 * There are twelve int codes, 1 to 12. statusLabels and numberCodes have nine entries each,
	 * and the labelIndex constants cover positions 0 to 8 of those arrays.
	 */
	public static interface OrderStatus{
		public static final String subscribeAction = "subscribe";
		public static final String unSubscribeAction = "unsubscribe";
		public static final String signAction = "sign";
		public static final String unSignAction = "unSign";
		public static final String unRowCardAction = "unRowCard";
		public static final int statusCode1 = 1; 
		public static final int statusCode2 = 2;
		public static final int statusCode3 = 3;
		public static final int statusCode4 = 4;
		public static final int statusCode5 = 5;
		public static final int statusCode6 = 6;
		public static final int statusCode7 = 7;
		public static final int statusCode8 = 8;
		public static final int statusCode9 = 9;
		public static final int statusCode10 = 10;
		public static final int statusCode11 = 11;
		public static final int statusCode12 = 12;
		/*相应状态码的标签文字*/
		String[] statusLabels = {"未确客","未带看","已带看","已认筹","已认购","已签约","已解约","已解购","已解筹"};
		String[] numberCodes = {"1","2","3","4","5","6","7","8","9"};
		String[] invalidReasons = {"客户报备失效","成交保护失效","已无效"};
		/**
		 * invalidReasons and codeOrder hold three entries each, and codeOrder lists "12", "11",
		 * "10" in descending order.
		 */
		String[] codeOrder = {"12","11","10"};
		/*信息状态码对应的标签在标签组里面的位置*/
		public static final int labelIndex0 = 0;
		public static final int labelIndex1 = 1;
		public static final int labelIndex2 = 2;
		public static final int labelIndex3 = 3;
		public static final int labelIndex4 = 4;
		public static final int labelIndex5 = 5;
		public static final int labelIndex6 = 6;
		public static final int labelIndex7 = 7;
		public static final int labelIndex8 = 8;
		
		String rowCardAction = "rowCard";
	}
	
	public static interface DateFormats{
		/**
		 * Every format captures Locale.getDefault() when the interface initialises.
		 * compactDateFormat yields 8 digits and compactDateTimeFormat 14, and weekdayFormat's EEEE
		 * gives the full weekday name in that locale.
		 */
		public static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
		public static final SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.getDefault());
		public static final SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss",Locale.getDefault());
		public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm",Locale.getDefault());
		public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
		public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault());
		public static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE",Locale.getDefault());
		public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
		public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日",Locale.getDefault());
		public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
	}
}
