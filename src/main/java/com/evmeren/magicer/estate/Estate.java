/*
 * Serializable row of an estate list, holding its identity, display text, map coordinates and
 * counts, each with a plain getter and setter. price, distance and featureTag stay as text. isTop
 * and shipAgencyNum are ints, so an unset one reads as 0.
 */
package com.evmeren.magicer.estate;

import java.io.Serializable;

/**
 * 楼盘列表项 (confirm/estate findEstateList / findAllEstateList 的 data 元素)
 */
public class Estate implements Serializable {

	/**
	 * Fixed, so rows written before a field was added still deserialize, with the new field at its
	 * default.
	 */
	private static final long serialVersionUID = 1L;

	private long id;// 楼盘ID
	private String name;// 楼盘名称
	private String url;// 图片地址
	private int isTop;// 1 置顶, 0 未置顶
	private String districtName;// 区域
	/**
	 * This is text and not a number, so an empty or null value must be checked before any parsing,
	 * or Double.parseDouble throws.
	 */
	private String distance;// 距离(km), 空为暂无定位
	private String featureTag;// 特色标签, 逗号分隔
	private String price;// 均价(元/平米)
	private int shipAgencyNum;// 合作经纪人数
	private String address;// 地址
	/**
	 * Unset coordinates read as 0.0, which is a real point on the map, so 0.0 cannot serve as a
	 * marker for "no location".
	 */
	private double latitude;// 纬度
	private double longitude;// 经度

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFeatureTag() {
		return featureTag;
	}

	public void setFeatureTag(String featureTag) {
		this.featureTag = featureTag;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getShipAgencyNum() {
		return shipAgencyNum;
	}

	public void setShipAgencyNum(int shipAgencyNum) {
		this.shipAgencyNum = shipAgencyNum;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
