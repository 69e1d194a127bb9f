/*
 * Holds the details of one business order as a subclass of BusinessOrderVo, declaring its own
 * fields with matching getters and setters and no other logic. Every field starts at null or 0.0f
 * and changes only through its setter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order;

//flow order vo
public class OrderFlowRechargeVo extends BusinessOrderVo {
	/**
	 * If instances go through Java serialization, this constant must stay unchanged, since a
	 * different value makes streams written with the old one fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 591083824365228902L;

	private String businessOrderNo;
	/**
	 * A String here, whereas BusinessOrderBean keeps the same-named field as Object; no parsing or
	 * format check is done.
	 */
	private String businessOrderTime;
	private String businessStatus;
	private String carrieroperator;
	/**
	 * cost, flowNum and sellPrice are float, which holds about seven significant digits: 16777217
	 * cannot be stored exactly and reads back as 16777216, and 0.1f is not exactly one tenth, so
	 * sums of these values can drift.
	 */
	private float  cost;
	private String expirationType;
	private String flowDesc;
	private float  flowNum;
	private String mainOrderId;
	private String mainOrderNo;
	private String phoneNumber;
	private String platfromOrderId;
	private String province;
	private String remark;
	private String saleTariff;
	private float  sellPrice;
	private String unit;

	public String getBusinessOrderNo() {
		return businessOrderNo;
	}

	public String getBusinessOrderTime() {
		return businessOrderTime;
	}

	public String getBusinessStatus() {
		return businessStatus;
	}

	public String getCarrieroperator() {
		return carrieroperator;
	}

	public float getCost() {
		return cost;
	}

	public String getExpirationType() {
		return expirationType;
	}

	public String getFlowDesc() {
		return flowDesc;
	}

	public float getFlowNum() {
		return flowNum;
	}

	public String getMainOrderId() {
		return mainOrderId;
	}

	public String getMainOrderNo() {
		return mainOrderNo;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPlatfromOrderId() {
		return platfromOrderId;
	}

	public String getProvince() {
		return province;
	}

	public String getRemark() {
		return remark;
	}

	public String getSaleTariff() {
		return saleTariff;
	}

	public float getSellPrice() {
		return sellPrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setBusinessOrderNo(String businessOrderNo) {
		this.businessOrderNo = businessOrderNo;
	}

	public void setBusinessOrderTime(String businessOrderTime) {
		this.businessOrderTime = businessOrderTime;
	}

	public void setBusinessStatus(String businessStatus) {
		this.businessStatus = businessStatus;
	}

	public void setCarrieroperator(String carrieroperator) {
		this.carrieroperator = carrieroperator;
	}

	public void setCost(float cost) {
		this.cost = cost;
	}

	public void setExpirationType(String expirationType) {
		this.expirationType = expirationType;
	}

	public void setFlowDesc(String flowDesc) {
		this.flowDesc = flowDesc;
	}

	public void setFlowNum(float flowNum) {
		this.flowNum = flowNum;
	}

	public void setMainOrderId(String mainOrderId) {
		this.mainOrderId = mainOrderId;
	}

	public void setMainOrderNo(String mainOrderNo) {
		this.mainOrderNo = mainOrderNo;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPlatfromOrderId(String platfromOrderId) {
		this.platfromOrderId = platfromOrderId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSaleTariff(String saleTariff) {
		this.saleTariff = saleTariff;
	}

	/**
	 * Stores the float as given; negative values and NaN are accepted.
	 */
	public void setSellPrice(float sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
