/*
 * Serializable detail of one estate. It is split into nested beans for the estate's own facts, its
 * photos, house types, discounts and confirm-staff contacts. Each nested class also implements
 * Serializable, which writing the whole object into a Bundle needs. Getters return the stored
 * lists themselves and not copies, so a caller that edits one changes this object. Any list that
 * was never set is null and not empty.
 */
package com.evmeren.magicer.estate;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘详情 (findEstateDetail 的 data); 也经 Bundle 传给相册和户型页面
 */
public class EstateDetail implements Serializable {

	/**
	 * Every class in this file fixes serialVersionUID at 1. The version check on reading compares
	 * that number and not one derived from the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Separate from estate.getName(), and nothing here keeps the two equal.
	 */
	private String name;// 楼盘名称
	private String shareUrl;// 分享链接
	/**
	 * Null when the data had no estate object, so a caller must check it before reading any
	 * EstateBean field.
	 */
	private EstateBean estate;// 楼盘信息
	/**
	 * All four lists are null when absent, which is not the same as empty, so check both cases
	 * before iterating or taking a size.
	 */
	private List<EstatePhoto> photoList;// 楼盘相册
	private List<DiscountBean> discountList;// 活动与优惠
	private List<HouseType> houseTypeList;// 户型
	private List<ConfirmListBean> confirmList;// 确客专员

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public EstateBean getEstate() {
		return estate;
	}

	public void setEstate(EstateBean estate) {
		this.estate = estate;
	}

	public List<EstatePhoto> getPhotoList() {
		return photoList;
	}

	/**
	 * Stores the caller's list reference without copying it, so later changes to that list show up
	 * here.
	 */
	public void setPhotoList(List<EstatePhoto> photoList) {
		this.photoList = photoList;
	}

	public List<DiscountBean> getDiscountList() {
		return discountList;
	}

	public void setDiscountList(List<DiscountBean> discountList) {
		this.discountList = discountList;
	}

	public List<HouseType> getHouseTypeList() {
		return houseTypeList;
	}

	public void setHouseTypeList(List<HouseType> houseTypeList) {
		this.houseTypeList = houseTypeList;
	}

	public List<ConfirmListBean> getConfirmList() {
		return confirmList;
	}

	public void setConfirmList(List<ConfirmListBean> confirmList) {
		this.confirmList = confirmList;
	}

	/**
	 * 楼盘信息
	 */
	public static class EstateBean implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * A long, the same type as Estate.id, so an id from a list row compares directly with this
		 * one.
		 */
		private long id;
		private String name;
		private String address;
		/**
		 * An unset latitude or longitude reads as 0.0, the same as a real zero.
		 */
		private double latitude;
		private double longitude;
		private String pathUrl;// 楼盘图片
		private String district;// 区域
		/**
		 * An int that reads as 0 when unset, so "none on sale" and "not sent" cannot be told
		 * apart.
		 */
		private int saleHouse;// 在售套数
		private String price;// 均价
		private String featureTag;// 特色标签, 逗号分隔
		private String description;// 楼盘详情
		private String customerVisteRule;// 带看规则
		private String dealStandar;// 成交规则
		/**
		 * This is a String, so the "0" test needs "0".equals(...). Using == would compare
		 * references.
		 */
		private String customerTelType;// 客户电话: "0" 全号隐号均可, 其它仅全号
		/**
		 * With type 2, the hours come from the text in recordEffectiveTime: "24" parses to 24
		 * hours. Types 0 and 1 need no time.
		 */
		private int recordEffectiveType;// 报备有效: 0 即可带看, 1 当天, 2 recordEffectiveTime 小时
		private String recordEffectiveTime;
		/**
		 * Only 1 means yes, so 0 (which is also the unset default) and any other value read as no.
		 */
		private int customerVisitEnable;// 客户回访: 1 有
		/**
		 * An unset value is 0, so a missing value falls into the "from the record" case.
		 */
		private int customerProtectTerm;// 成交期限: 0 从报备起
		/**
		 * An unset value is 0, so a missing rule falls into the first-visit case.
		 */
		private int lookoverRule;// 0 第一次带看, 其它最后一次带看
		/**
		 * The days are kept as text and must be parsed before any date arithmetic.
		 */
		private String effectiveType;// 成交期限天数
		private String proxyStartTime;// 合作开始日期
		private String proxyEndTime;// 合作截止日期
		private String commissionStandard;// 佣金标准
		private String mainCustomer;// 主力客户年龄
		private String customerGenera;// 客群属性
		private String customerWorkArea;// 工作区域
		private String customerLiveArea;// 居住区域
		private String buyHouseDemand;// 购房目的
		/**
		 * The unit is 万 (ten thousand), so "150" means 1,500,000.
		 */
		private String buyHouseBudget;// 购房预算(万)
		private String openDiscTime;// 开盘时间
		private String soughtTime;// 交房时间
		private String developerName;// 开发商
		private String license;// 许可证
		private String roomNumber;// 总户数
		private String acreageType;// 面积范围
		private String stayTime;// 入住时间
		/**
		 * This is a percentage as text: "35" means 35%, so divide by 100 to get a fraction.
		 */
		private String greeningRatio;// 绿化率(%)
		private String volumeRatio;// 容积率
		/**
		 * Both areas are text in square metres, and they must be parsed before comparing or
		 * summing.
		 */
		private String landArea;// 占地面积(平米)
		private String builtUpArea;// 建筑面积(平米)
		private String decorationType;// 装修
		private String parkingSeat;// 停车位
		private String parkingProportion;// 停车比例
		private String propertyRightDeadline;// 物业产权
		private String propertyCompanyName;// 物业公司
		private String propertyType;// 物业类型
		private String propertyFee;// 物业费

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

		public String getPathUrl() {
			return pathUrl;
		}

		public void setPathUrl(String pathUrl) {
			this.pathUrl = pathUrl;
		}

		public String getDistrict() {
			return district;
		}

		public void setDistrict(String district) {
			this.district = district;
		}

		public int getSaleHouse() {
			return saleHouse;
		}

		public void setSaleHouse(int saleHouse) {
			this.saleHouse = saleHouse;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getFeatureTag() {
			return featureTag;
		}

		public void setFeatureTag(String featureTag) {
			this.featureTag = featureTag;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getCustomerVisteRule() {
			return customerVisteRule;
		}

		public void setCustomerVisteRule(String customerVisteRule) {
			this.customerVisteRule = customerVisteRule;
		}

		public String getDealStandar() {
			return dealStandar;
		}

		public void setDealStandar(String dealStandar) {
			this.dealStandar = dealStandar;
		}

		public String getCustomerTelType() {
			return customerTelType;
		}

		public void setCustomerTelType(String customerTelType) {
			this.customerTelType = customerTelType;
		}

		public int getRecordEffectiveType() {
			return recordEffectiveType;
		}

		public void setRecordEffectiveType(int recordEffectiveType) {
			this.recordEffectiveType = recordEffectiveType;
		}

		public String getRecordEffectiveTime() {
			return recordEffectiveTime;
		}

		public void setRecordEffectiveTime(String recordEffectiveTime) {
			this.recordEffectiveTime = recordEffectiveTime;
		}

		public int getCustomerVisitEnable() {
			return customerVisitEnable;
		}

		public void setCustomerVisitEnable(int customerVisitEnable) {
			this.customerVisitEnable = customerVisitEnable;
		}

		public int getCustomerProtectTerm() {
			return customerProtectTerm;
		}

		public void setCustomerProtectTerm(int customerProtectTerm) {
			this.customerProtectTerm = customerProtectTerm;
		}

		public int getLookoverRule() {
			return lookoverRule;
		}

		public void setLookoverRule(int lookoverRule) {
			this.lookoverRule = lookoverRule;
		}

		public String getEffectiveType() {
			return effectiveType;
		}

		public void setEffectiveType(String effectiveType) {
			this.effectiveType = effectiveType;
		}

		public String getProxyStartTime() {
			return proxyStartTime;
		}

		public void setProxyStartTime(String proxyStartTime) {
			this.proxyStartTime = proxyStartTime;
		}

		public String getProxyEndTime() {
			return proxyEndTime;
		}

		public void setProxyEndTime(String proxyEndTime) {
			this.proxyEndTime = proxyEndTime;
		}

		public String getCommissionStandard() {
			return commissionStandard;
		}

		public void setCommissionStandard(String commissionStandard) {
			this.commissionStandard = commissionStandard;
		}

		public String getMainCustomer() {
			return mainCustomer;
		}

		public void setMainCustomer(String mainCustomer) {
			this.mainCustomer = mainCustomer;
		}

		public String getCustomerGenera() {
			return customerGenera;
		}

		public void setCustomerGenera(String customerGenera) {
			this.customerGenera = customerGenera;
		}

		public String getCustomerWorkArea() {
			return customerWorkArea;
		}

		public void setCustomerWorkArea(String customerWorkArea) {
			this.customerWorkArea = customerWorkArea;
		}

		public String getCustomerLiveArea() {
			return customerLiveArea;
		}

		public void setCustomerLiveArea(String customerLiveArea) {
			this.customerLiveArea = customerLiveArea;
		}

		public String getBuyHouseDemand() {
			return buyHouseDemand;
		}

		public void setBuyHouseDemand(String buyHouseDemand) {
			this.buyHouseDemand = buyHouseDemand;
		}

		public String getBuyHouseBudget() {
			return buyHouseBudget;
		}

		public void setBuyHouseBudget(String buyHouseBudget) {
			this.buyHouseBudget = buyHouseBudget;
		}

		public String getOpenDiscTime() {
			return openDiscTime;
		}

		public void setOpenDiscTime(String openDiscTime) {
			this.openDiscTime = openDiscTime;
		}

		public String getSoughtTime() {
			return soughtTime;
		}

		public void setSoughtTime(String soughtTime) {
			this.soughtTime = soughtTime;
		}

		public String getDeveloperName() {
			return developerName;
		}

		public void setDeveloperName(String developerName) {
			this.developerName = developerName;
		}

		public String getLicense() {
			return license;
		}

		public void setLicense(String license) {
			this.license = license;
		}

		public String getRoomNumber() {
			return roomNumber;
		}

		public void setRoomNumber(String roomNumber) {
			this.roomNumber = roomNumber;
		}

		public String getAcreageType() {
			return acreageType;
		}

		public void setAcreageType(String acreageType) {
			this.acreageType = acreageType;
		}

		public String getStayTime() {
			return stayTime;
		}

		public void setStayTime(String stayTime) {
			this.stayTime = stayTime;
		}

		public String getGreeningRatio() {
			return greeningRatio;
		}

		public void setGreeningRatio(String greeningRatio) {
			this.greeningRatio = greeningRatio;
		}

		public String getVolumeRatio() {
			return volumeRatio;
		}

		public void setVolumeRatio(String volumeRatio) {
			this.volumeRatio = volumeRatio;
		}

		public String getLandArea() {
			return landArea;
		}

		public void setLandArea(String landArea) {
			this.landArea = landArea;
		}

		public String getBuiltUpArea() {
			return builtUpArea;
		}

		public void setBuiltUpArea(String builtUpArea) {
			this.builtUpArea = builtUpArea;
		}

		public String getDecorationType() {
			return decorationType;
		}

		public void setDecorationType(String decorationType) {
			this.decorationType = decorationType;
		}

		public String getParkingSeat() {
			return parkingSeat;
		}

		public void setParkingSeat(String parkingSeat) {
			this.parkingSeat = parkingSeat;
		}

		public String getParkingProportion() {
			return parkingProportion;
		}

		public void setParkingProportion(String parkingProportion) {
			this.parkingProportion = parkingProportion;
		}

		public String getPropertyRightDeadline() {
			return propertyRightDeadline;
		}

		public void setPropertyRightDeadline(String propertyRightDeadline) {
			this.propertyRightDeadline = propertyRightDeadline;
		}

		public String getPropertyCompanyName() {
			return propertyCompanyName;
		}

		public void setPropertyCompanyName(String propertyCompanyName) {
			this.propertyCompanyName = propertyCompanyName;
		}

		public String getPropertyType() {
			return propertyType;
		}

		public void setPropertyType(String propertyType) {
			this.propertyType = propertyType;
		}

		public String getPropertyFee() {
			return propertyFee;
		}

		public void setPropertyFee(String propertyFee) {
			this.propertyFee = propertyFee;
		}
	}

	/**
	 * 楼盘图片
	 */
	public static class EstatePhoto implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The type codes are strings, so filtering photos by kind needs equals on "1" to "5", and
		 * a null type matches none of them.
		 */
		private String type;// 图片类型：1效果图 2实景图 3样板间 4房型图 5配套图
		private String pathUrl;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getPathUrl() {
			return pathUrl;
		}

		public void setPathUrl(String pathUrl) {
			this.pathUrl = pathUrl;
		}
	}

	/**
	 * 户型
	 */
	public static class HouseType implements Serializable {

		private static final long serialVersionUID = 1L;

		private String name;// 户型名称
		/**
		 * The room counts are ints: a three-bedroom, two-living-room, one-bathroom layout reads 3,
		 * 2, 1, and an unset count reads 0.
		 */
		private int bedroomNum;// 室
		private int livingroomNum;// 厅
		private int toiletNum;// 卫
		/**
		 * All four areas are text, so any sum or comparison needs parsing first.
		 */
		private String saleArea;// 销售面积
		private String insideArea;// 套内面积
		private String shareArea;// 分摊面积
		private String giftArea;// 赠送面积
		private String decoration;// 装修标准
		private String orientation;// 朝向
		private String pathImgUrl;// 户型图

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getBedroomNum() {
			return bedroomNum;
		}

		public void setBedroomNum(int bedroomNum) {
			this.bedroomNum = bedroomNum;
		}

		public int getLivingroomNum() {
			return livingroomNum;
		}

		public void setLivingroomNum(int livingroomNum) {
			this.livingroomNum = livingroomNum;
		}

		public int getToiletNum() {
			return toiletNum;
		}

		public void setToiletNum(int toiletNum) {
			this.toiletNum = toiletNum;
		}

		public String getSaleArea() {
			return saleArea;
		}

		public void setSaleArea(String saleArea) {
			this.saleArea = saleArea;
		}

		public String getInsideArea() {
			return insideArea;
		}

		public void setInsideArea(String insideArea) {
			this.insideArea = insideArea;
		}

		public String getShareArea() {
			return shareArea;
		}

		public void setShareArea(String shareArea) {
			this.shareArea = shareArea;
		}

		public String getGiftArea() {
			return giftArea;
		}

		public void setGiftArea(String giftArea) {
			this.giftArea = giftArea;
		}

		public String getDecoration() {
			return decoration;
		}

		public void setDecoration(String decoration) {
			this.decoration = decoration;
		}

		public String getOrientation() {
			return orientation;
		}

		public void setOrientation(String orientation) {
			this.orientation = orientation;
		}

		public String getPathImgUrl() {
			return pathImgUrl;
		}

		public void setPathImgUrl(String pathImgUrl) {
			this.pathImgUrl = pathImgUrl;
		}
	}

	/**
	 * 活动与优惠
	 */
	public static class DiscountBean implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Any value other than "0" or "1", including null, falls into neither group.
		 */
		private String discountType;// "0" 活动, "1" 优惠
		private String name;
		/**
		 * The spelling stands, and getDiscription and setDiscription use the same one.
		 */
		private String discription;// 优惠说明
		private String endTime;// 截止日期

		public String getDiscountType() {
			return discountType;
		}

		public void setDiscountType(String discountType) {
			this.discountType = discountType;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDiscription() {
			return discription;
		}

		public void setDiscription(String discription) {
			this.discription = discription;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
	}

	/**
	 * 确客专员
	 */
	public static class ConfirmListBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String nickname;
		/**
		 * Kept as a String, so leading zeros or a plus sign survive, which a numeric type would
		 * drop.
		 */
		private String mobile;

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			// Stores the number as given, with no format check here.
			this.mobile = mobile;
		}
	}

}
