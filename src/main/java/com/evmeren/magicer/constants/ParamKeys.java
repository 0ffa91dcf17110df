/*
 * Request and extra key names held as static constants of a plain class, so, unlike AppConstants
 * and ApiPaths, they are not inherited and are read as ParamKeys.name. The values are
 * case-sensitive: custidKey ("custid") and custIdKey ("custId") differ only in case and are
 * distinct keys.
 */
package com.evmeren.magicer.constants;

public class ParamKeys {
	//电话号码的key
	public static final String phoneKey = "phone";
	//客户ID
	public static final String custidKey = "custid";
	public static final String contentKey = "content";
	//中介ID
	public static final String agencyIdKey = "agencyId";
	public static final String appTypeKey = "app_type";
	public static final String bizTypeKey = "biz_type";
	//客户ID
	public static final String custIdKey = "custId";
	/**
	 * This key is in snake_case, like appTypeKey and bizTypeKey, while most of the others are
	 * camelCase.
	 */
	public static final String sourceTypeKey = "source_type";
	/**
	 * This value starts with a capital letter, unlike the other keys.
	 */
	public static final String commissionRuleResultKey = "CommissiomRuleResult";
	public static final String agencyMobileKey = "agencyMobile";
	public static final String estateCustomerIdKey = "estatecustomerid";
	public static final String waitConfirmIdKey = "waitConfirmId";
	public static final String houseIdKey = "houseId";
	public static final String dateTypeKey = "dateType";
	public static final String dateStartKey = "dateStart";
	public static final String dateEndKey = "dateEnd";
	public static final String estateIdKey = "estateid";
	//搜索关键字
	public static final String keywordKey = "keyword";
	public static final String houseNameKey = "housename";
	public static final String stateKey = "state";
	public static final String isMyKey = "isMy";
	public static final String addressKey = "address";
	public static final String saleLatitudeKey = "saleLatitude";
	public static final String saleLongitudeKey = "saleLongitude";
	public static final String nameKey = "name";
	public static final String saleLocationKey = "saleLocation";
	public static final String titleKey = "title";
	public static final String totalInfoKey = "total_info";
	public static final String layoutsKey = "layouts";
	public static final String currentPosKey = "currentPos";
	public static final String isForgetKey = "isForget";
	public static final String codeKey = "code";
	public static final String isMessageKey = "isMessage";
	public static final String noticeIdKey = "noticeid";
	public static final String pushCodeKey = "pushcode";
}
