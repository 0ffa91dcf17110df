package com.evmeren.magicer.response;

/**
 * One city of the city list: its id and name, filled field by field by JsonUtil.parseCityList.
 */
public class CityInfo {
	public String id;
	public String city;
}
