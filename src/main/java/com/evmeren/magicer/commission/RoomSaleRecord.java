/*
 * Gathers what is shown for one customer's purchase of a room: estate and room labels, guide
 * visits, the customer and agency, estate reference lists, and subscribe and sign records. Nested
 * objects and lists are created lazily, so their getters never return null and callers can fill
 * them in place. Most string getters return "" for null, and some store that "" back into the
 * field. getReportor combines the source with agency data into a display label, and sale price and
 * sale area are money-formatted on read.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.customer.AgencyInfo;
import com.evmeren.magicer.customer.CustomerInfo;
import com.evmeren.magicer.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomSaleRecord implements Serializable {
  	/**
  	 * Fixed version id for Java serialization. Changing it makes previously serialized instances
  	 * fail to deserialize.
  	 */
  	private static final long serialVersionUID = 1L;
  	/**
  	 * Compared by getReportor against three fixed labels to pick the reporter text. A null source
  	 * reads as "", which matches none of them.
  	 */
  	private String source;
  	/**楼盘名称**/
	private String estateName;
	/**楼栋描述**/
	private String estateBuilding;
	/**房号**/
	private String roomNo;
	/**所属分期**/
	private String stages;
	/**单元数**/
	private String unitNum;
	/**客房关系ID**/
	private String customerEstateId;
	/**推荐ID/带看ID**/
	private String guideId;
	/**均价（元/m²）**/
	private String salePrice;
	/**机构ID**/
	private String orgId;
	/**
	 * Returned as "" when null, while orgId just above is returned as stored and may be null.
	 */
	private String roomInfoId;
 	private CustomerInfo customer;
 	private AgencyInfo agency;
 	/**
 	 * Guide count and guide times are strings, so no counting or time comparison is done in this
 	 * class.
 	 */
 	private String guideCnt;//带看次数
 	private String guideBeginTime;//带看时间
 	private String guideEndTime;//带看截至时间
	public String getSource() {
		if (source==null) {
			return "";
		}
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getGuideCnt() {
		if (guideCnt==null) {
			return "";
		}
		return guideCnt;
	}
	public void setGuideCnt(String guideCnt) {
		this.guideCnt = guideCnt;
	}
	public String getGuideBeginTime() {
		if (guideBeginTime==null) {
			return "";
		}
		return guideBeginTime;
	}
	public void setGuideBeginTime(String guideBeginTime) {
		this.guideBeginTime = guideBeginTime;
	}
	public String getGuideEndTime() {
		if (guideEndTime==null) {
			return "";
		}
		return guideEndTime;
	}
	public void setGuideEndTime(String guideEndTime) {
		this.guideEndTime = guideEndTime;
	}

	
 	/**区域**/
	private String subarea;
	/**
	 * Each of these lists is created empty by its getter on first read and kept. Items added
	 * through the returned list stay on this record until a setter replaces the list.
	 */
	private List<EstateBuilding> estateBuildingEntities;
	private List<HouseType> estateHouseTypeEntities;
	private List<EstateTag> estateTagRels;
	private List<EstateStage> estateStageEntities;
	private List<Discount> discountList;
	private List<PaymentMethod> paymentMethodsList;
	private List<EstateSubarea> estateSubareaEntities;
	/**
	 * These three nested records are also created on first read as default instances. A sale with
	 * no subscribe or sign data still hands back objects, and their shown getters read as "".
	 */
	private DiscountDetail rowCardEntity;
	private SubscribeRecord bizSubscribeEntity;
	private SignRecord bizSignEntity;
	private String saleArea;
	private String floorNum;
	private String estateId;
	private String bedroomNum;
	private String estateHoseId;
	private String sysDicGroupCode;
	private String sysDicGroupName;
	private String sysDicCode;
	private String sysDicName;
	
	public String getSysDicGroupName() {
		if (sysDicGroupName==null) {
			return "";
		}
		return sysDicGroupName;
	}
	public void setSysDicGroupName(String sysDicGroupName) {
		this.sysDicGroupName = sysDicGroupName;
	}
	public String getSysDicName() {
		if (sysDicName==null) {
			return "";
		}
		return sysDicName;
	}
	public void setSysDicName(String sysDicName) {
		this.sysDicName = sysDicName;
	}
	/**
	 * Returns the stored value without a null check, unlike the neighbouring getters.
	 */
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getRoomInfoId() {
		if (roomInfoId==null) {
			return "";
		}
		return roomInfoId;
	}
	public void setRoomInfoId(String roomInfoId) {
		this.roomInfoId = roomInfoId;
	}
	/**
	 * A missing customer is replaced with a new CustomerInfo that is kept, so changes made on the
	 * returned object affect this record.
	 */
	public CustomerInfo getCustomer() {
		if (customer==null) {
			customer = new CustomerInfo();
		}
		return customer;
	}
	public void setCustomer(CustomerInfo customer) {
		this.customer = customer;
	}
	/**
	 * Uses the same lazy creation as getCustomer; getReportor relies on it, so its agency lookups
	 * never dereference a null agency.
	 */
	public AgencyInfo getAgency() {
		if (agency==null) {
			agency = new AgencyInfo();
		}
		return agency;
	}
	public void setAgency(AgencyInfo agency) {
		this.agency = agency;
	}
	public void setEstateBuildingEntities(List<EstateBuilding> estateBuildingEntities) {
		this.estateBuildingEntities = estateBuildingEntities;
	}
	public List<EstateBuilding> getEstateBuildingEntities() {
		if (estateBuildingEntities==null) {
			estateBuildingEntities = new ArrayList<EstateBuilding>();
		}
		return estateBuildingEntities;
	}
	public DiscountDetail getRowCardEntity() {
		if (rowCardEntity==null) {
			rowCardEntity = new DiscountDetail();
		}
		return rowCardEntity;
	}
	public void setRowCardEntity(DiscountDetail rowCardEntity) {
		this.rowCardEntity = rowCardEntity;
	}
	public SubscribeRecord getBizSubscribeEntity() {
		if (bizSubscribeEntity==null) {
			bizSubscribeEntity = new SubscribeRecord();
		}
		return bizSubscribeEntity;
	}
	public void setBizSubscribeEntity(SubscribeRecord bizSubscribeEntity) {
		this.bizSubscribeEntity = bizSubscribeEntity;
	}
	public SignRecord getBizSignEntity() {
		if (bizSignEntity==null) {
			bizSignEntity = new SignRecord();
		}
		return bizSignEntity;
	}
	public void setBizSignEntity(SignRecord bizSignEntity) {
		this.bizSignEntity = bizSignEntity;
	}
	public List<HouseType> getEstateHouseTypeEntities() {
		if (estateHouseTypeEntities==null) {
			estateHouseTypeEntities = new ArrayList<HouseType>();
		}
		return estateHouseTypeEntities;
	}
	public void setEstateHouseTypeEntities(List<HouseType> estateHouseTypeEntities) {
		this.estateHouseTypeEntities = estateHouseTypeEntities;
	}
	public List<EstateTag> getEstateTagRels() {
		if (estateTagRels==null) {
			estateTagRels = new ArrayList<EstateTag>();
		}
		return estateTagRels;
	}
	public void setEstateTagRels(List<EstateTag> estateTagRels) {
		this.estateTagRels = estateTagRels;
	}
	public List<EstateStage> getEstateStageEntities() {
		if (estateStageEntities==null) {
			estateStageEntities = new ArrayList<EstateStage>();
		}
		return estateStageEntities;
	}
	public void setEstateStageEntities(List<EstateStage> estateStageEntities) {
		this.estateStageEntities = estateStageEntities;
	}
	public List<Discount> getDiscountList() {
		if (discountList==null) {
			discountList = new ArrayList<Discount>();
		}
		return discountList;
	}
	public void setDiscountList(List<Discount> discountList) {
		this.discountList = discountList;
	}
	public List<PaymentMethod> getPaymentMethodsList() {
		if (paymentMethodsList==null) {
			paymentMethodsList = new ArrayList<PaymentMethod>();
		}
		return paymentMethodsList;
	}
	public void setPaymentMethodsList(List<PaymentMethod> paymentMethodsList) {
		this.paymentMethodsList = paymentMethodsList;
	}
	/**
	 * The formatted text is written back. A second read formats already formatted text, and a
	 * serialized copy taken after a read holds the formatted form.
	 */
	public String getSaleArea() {
		if (saleArea==null) {
			return "";
		}
		saleArea = StringUtils.formatMoneyString(saleArea);
		return saleArea;
	}
	public void setSaleArea(String saleArea) {
		this.saleArea = saleArea;
	}
	/**
	 * From here through getRoomNo, a null field is replaced by "" and stored, so the field stays
	 * non-null after the first read. Most other string getters return "" without storing it.
	 */
	public String getFloorNum() {
		if (floorNum==null) {
			floorNum = "";
		}
		return floorNum;
	}
	public void setFloorNum(String floorNum) {
		this.floorNum = floorNum;
	}
	public String getEstateId() {
		if (estateId==null) {
			estateId = "";
		}
		return estateId;
	}
	public void setEstateId(String estateId) {
		this.estateId = estateId;
	}
	public String getBedroomNum() {
		if (bedroomNum==null) {
			bedroomNum = "";
		}
		return bedroomNum;
	}
	public void setBedroomNum(String bedroomNum) {
		this.bedroomNum = bedroomNum;
	}
	public String getEstateHoseId() {
		if (estateHoseId==null) {
			estateHoseId = "";
		}
		return estateHoseId;
	}
	public void setEstateHoseId(String estateHoseId) {
		this.estateHoseId = estateHoseId;
	}
	public String getSysDicGroupCode() {
		if (sysDicGroupCode==null) {
			sysDicGroupCode = "";
		}
		return sysDicGroupCode;
	}
	public void setSysDicGroupCode(String sysDicGroupCode) {
		this.sysDicGroupCode = sysDicGroupCode;
	}
	public String getSubarea() {
		if (subarea==null) {
			subarea = "";
		}
		return subarea;
	}
	public void setSubarea(String subarea) {
		this.subarea = subarea;
	}
	public String getEstateName() {
		if (estateName==null) {
			estateName = "";
		}
		return estateName;
	}
	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}
	public String getEstateBuilding() {
		if (estateBuilding==null) {
			estateBuilding = "";
		}
		return estateBuilding;
	}
	public void setEstateBuilding(String estateBuilding) {
		this.estateBuilding = estateBuilding;
	}
	public String getRoomNo() {
		if (roomNo==null) {
			roomNo = "";
		}
		return roomNo;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	public String getStages() {
		if (stages==null) {
			return "";
		}
		return stages;
	}
	public void setStages(String stages) {
		this.stages = stages;
	}
	 
	public String getUnitNum() {
		if (unitNum==null) {
			return "";
		}
		return unitNum;
	}
	public void setUnitNum(String unitNum) {
		this.unitNum = unitNum;
	}
	
	public String getGuideId() {
		if (guideId==null) {
			return "";
		}
		return guideId;
	}
	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}
	public String getCustomerEstateId() {
		if (customerEstateId==null) {
			return "";
		}
		return customerEstateId;
	}
	public void setCustomerEstateId(String customerEstateId) {
		this.customerEstateId = customerEstateId;
	}
	/**
	 * Uses the same write-back formatting as getSaleArea: after the first read the field holds the
	 * formatted text, not the setter's input.
	 */
	public String getSalePrice() {
		if (salePrice==null) {
			return "";
		}
		salePrice = StringUtils.formatMoneyString(salePrice);
		return salePrice;
	}
	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
	public String getSysDicCode() {
		if (sysDicCode==null) {
			return "";
		}
		return sysDicCode;
	}
	public void setSysDicCode(String sysDicCode) {
		this.sysDicCode = sysDicCode;
	}
	 
	
	public List<EstateSubarea> getEstateSubareaEntities() {
		if (estateSubareaEntities==null) {
			estateSubareaEntities = new ArrayList<EstateSubarea>();
		}
		return estateSubareaEntities;
	}
	public void setEstateSubareaEntities(List<EstateSubarea> estateSubareaEntities) {
		this.estateSubareaEntities = estateSubareaEntities;
	}
	/**
	 * Builds a display label for who reported the record. getSource turns null into "", so the
	 * equals calls cannot throw; a source matching none of the three labels leaves the result
	 * null. Each branch starts from the agency name and appends a bracketed role. getAgency
	 * creates an empty agency when none is set, but if its getters return null, string
	 * concatenation inserts the text null.
	 */
	public String getReportor() {
		String reportor = null;
		if (getSource().equals("汇金魔售")) {
			// Only this branch appends the employee number, directly after the bracket with no
			// separator; for example, agency name A and employee number 12 give A(经纪人)12.
			reportor = getAgency().getAgencyName() + "(经纪人)" + getAgency().getAgencyEmployeeNo();
		}else if (getSource().equals("带客通")) {
			reportor = getAgency().getAgencyName() + "(带客通司机)";
		}else if (getSource().equals("看房团")) {
			reportor = getAgency().getAgencyName() + "(看房团)";
		}
		return reportor;
	}
}
