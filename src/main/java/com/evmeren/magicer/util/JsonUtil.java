/*
 * Wraps fastjson parsing for app responses. It can bind JSON directly to a model, split a response
 * into a top-level model plus a nested list, read single values from nested objects, and flatten a
 * city list grouped by initial letter. No method catches parse errors or checks that intermediate
 * keys exist, so a missing level makes the chained calls throw.
 */
package com.evmeren.magicer.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeren.magicer.response.CityInfo;
import com.evmeren.magicer.response.ObjectListResult;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

	private final static String TAG = "JsonUtil";


	/**将json字符串解析成相应的model
	 * @return Model
	 */
	public static <T> T parseObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> T parseObjectWithTypeRef(String json, Class<T> clazz) {
		// ParseTypeReference carries Object as its type argument, so fastjson builds a generic
		// value (a JSONObject for object input), and the cast to T is unchecked.
		ParseTypeReference typeRef = new ParseTypeReference();
		return (T) JSON.parseObject(json, typeRef);
	}

	public static <T1, T2> ObjectListResult<T1, T2> parseObjectWithList(String json, Class<T1> clazz1,
                                                                        Class<T2> clazz2, String firstKey, String listKey) {
		ObjectListResult<T1, T2> listResult = new ObjectListResult<T1, T2>();

		// The same json text is parsed twice: once as a tree to find the list, and again below to
		// bind the whole document to clazz1.
		JSONObject jsonObj = JSON.parseObject(json);
		String listJson = null;
		// Example: for {"data":{"items":[...]}} with firstKey "data" and listKey "items", the list
		// is read one level down. With firstKey empty or null, listKey is read from the top level.
		if (!TextUtils.isEmpty(firstKey)) {
			listJson = jsonObj.getJSONObject(firstKey).getString(listKey);
		} else {
			listJson = jsonObj.getString(listKey);
		}
		List<T2> list = JSON.parseArray(listJson, clazz2);

		T1 t1 = JSON.parseObject(json, clazz1);
		listResult.setList(list);
		listResult.setObject(t1);

		return listResult;
	}

	public static String extractString(String json, String firstKey, String valueKey) {
		return JSON.parseObject(json).getJSONObject(firstKey).getString(valueKey);
	}

	public static String extractJsonObject(String json, String firstKey, String secondKey, String objectKey) {
		JSONObject object = JSON.parseObject(json)
				.getJSONObject(firstKey)
				.getJSONObject(secondKey)
				.getJSONObject(objectKey);
		LogUtils.d(object.toJSONString());
		return object.toJSONString();
	}

	/**
	 * The order of this array fixes the order of the city list: groups are read from A to Z, and
	 * keys outside A–Z are skipped.
	 */
	public static String[] LETTERS = new String[]{"A","B","C","D","E",
		"F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U",
		"V","W","X","Y","Z"};

	/**
	 * Expects data.cities to be an object keyed by capital letter, where each key holds an array
	 * of objects with cityId and name. For {"B":[...],"A":[...]}, the A cities come first
	 * regardless of key order in the text.
	 */
	public static List<CityInfo> parseCityList(String json) {
		//alphabet cityId cityName
		JSONObject jsonObj = JSON.parseObject(json);
		// The data and cities values are read as strings and parsed again.
		JSONObject result = JSON.parseObject(jsonObj.getString("data"));
		JSONObject citysObject = JSON.parseObject(result.getString("cities"));
		List<CityInfo> cList = new ArrayList<CityInfo>();
		for(int i = 0; i<LETTERS.length; i++){
            if(citysObject.containsKey(LETTERS[i])){
            	JSONArray alphabetCities = citysObject.getJSONArray(LETTERS[i]);
            	for(int k = 0; k<alphabetCities.size(); k++){
            		CityInfo  city = new CityInfo();
            		JSONObject aCity = (JSONObject) alphabetCities.get(k);
            		city.id = aCity.getString("cityId");
            		city.city = aCity.getString("name");
            		cList.add(city);
            	}
            }

		}
		return cList;
	}

}
