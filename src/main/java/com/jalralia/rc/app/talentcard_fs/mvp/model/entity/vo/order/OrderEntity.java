/*
 * Holds one order record as plain state: the outer class carries the order's amounts, numbers,
 * status codes with their display strings, pay details and user, and the nested BusinessOrderBean
 * carries the linked business order. No method computes or checks anything; each getter returns
 * its field as last set and each setter overwrites it, so values can be set in any order. A field
 * never set reads as 0 for int and null for String or Object. The nested bean is reached only
 * through getBusinessOrder and setBusinessOrder, which pass the same reference in and out.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order;

/**
 * Mutable, with only the implicit no-argument constructor, so an instance starts with every field
 * at its default and is filled only through setters.
 */
public class OrderEntity {

	/**
	 * businessCost, businessFee, orderAmount and payAmount are the only int fields of the outer
	 * class; an unset one reads as 0, so a zero here does not show whether the value was ever set.
	 */
	private int businessCost;
	private int businessFee;
	/**
	 * Fields typed Object, such as this one, accept any value; a caller reading them must check
	 * with instanceof or cast, and a wrong cast throws ClassCastException at the caller, not here.
	 */
	private Object businessMarketingFee;
	/**
	 * Holds a reference to the nested bean, null until setBusinessOrder is called; changes made
	 * through that bean are seen by everyone holding this OrderEntity.
	 */
	private BusinessOrderBean businessOrder;
	private Object businessOrderNo;
	private Object couponAmount;
	/**
	 * Times are kept as String (createTime, updateTime) or Object (payTime) with no parsing, so
	 * any format is stored unchanged and this class applies no ordering or comparison to them.
	 */
	private String createTime;
	private Object discountAmount;
	private String id;
	private Object integral;
	private Object integralAmount;
	private String logoSign;
	private int orderAmount;
	private String orderNo;
	/**
	 * Each status code sits beside a separate ...Str field, as with payStatus and payStatusStr;
	 * nothing ties a pair together, so setting orderStatus leaves orderStatusStr unchanged and
	 * both must be set for them to agree.
	 */
	private String orderStatus;
	private String orderStatusStr;
	private String orderType;
	private Object paidAmount;
	private int payAmount;
	private String payCallbackUrl;
	private Object payFee;
	private Object payOrderNo;
	private Object payRate;
	private Object paySerialNo;
	private String payStatus;
	private String payStatusStr;
	private Object payTime;
	private Object payType;
	private Object payTypeStr;
	private Object refundAmount;
	private Object remark;
	private String title;
	private String updateTime;
	private String userId;
	private Object userLevel;
	private String username;

	public int getBusinessCost() {
		return businessCost;
	}

	public int getBusinessFee() {
		return businessFee;
	}

	public Object getBusinessMarketingFee() {
		return businessMarketingFee;
	}

	/**
	 * Returns the stored reference, not a copy, and may return null; callers reading nested values
	 * such as getCost must check for null first.
	 */
	public BusinessOrderBean getBusinessOrder() {
		return businessOrder;
	}

	public Object getBusinessOrderNo() {
		return businessOrderNo;
	}

	public Object getCouponAmount() {
		return couponAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Object getDiscountAmount() {
		return discountAmount;
	}

	public String getId() {
		return id;
	}

	public Object getIntegral() {
		return integral;
	}

	public Object getIntegralAmount() {
		return integralAmount;
	}

	public String getLogoSign() {
		return logoSign;
	}

	public int getOrderAmount() {
		return orderAmount;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderStatusStr() {
		return orderStatusStr;
	}

	public String getOrderType() {
		return orderType;
	}

	public Object getPaidAmount() {
		return paidAmount;
	}

	public int getPayAmount() {
		return payAmount;
	}

	public String getPayCallbackUrl() {
		return payCallbackUrl;
	}

	public Object getPayFee() {
		return payFee;
	}

	public Object getPayOrderNo() {
		return payOrderNo;
	}

	public Object getPayRate() {
		return payRate;
	}

	public Object getPaySerialNo() {
		return paySerialNo;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getPayStatusStr() {
		return payStatusStr;
	}

	public Object getPayTime() {
		return payTime;
	}

	public Object getPayType() {
		return payType;
	}

	public Object getPayTypeStr() {
		return payTypeStr;
	}

	public Object getRefundAmount() {
		return refundAmount;
	}

	public Object getRemark() {
		return remark;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	public Object getUserLevel() {
		return userLevel;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Setters accept any value, including negatives and null, with no range or format check; when
	 * a setter is called more than once the last call wins.
	 */
	public void setBusinessCost(int businessCost) {
		this.businessCost = businessCost;
	}

	public void setBusinessFee(int businessFee) {
		this.businessFee = businessFee;
	}

	public void setBusinessMarketingFee(Object businessMarketingFee) {
		this.businessMarketingFee = businessMarketingFee;
	}

	/**
	 * Stores the given bean by reference, so later changes to that bean object show through this
	 * order; passing null clears the link.
	 */
	public void setBusinessOrder(BusinessOrderBean businessOrder) {
		this.businessOrder = businessOrder;
	}

	public void setBusinessOrderNo(Object businessOrderNo) {
		this.businessOrderNo = businessOrderNo;
	}

	public void setCouponAmount(Object couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDiscountAmount(Object discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntegral(Object integral) {
		this.integral = integral;
	}

	public void setIntegralAmount(Object integralAmount) {
		this.integralAmount = integralAmount;
	}

	public void setLogoSign(String logoSign) {
		this.logoSign = logoSign;
	}

	public void setOrderAmount(int orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderStatusStr(String orderStatusStr) {
		this.orderStatusStr = orderStatusStr;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPaidAmount(Object paidAmount) {
		this.paidAmount = paidAmount;
	}

	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayCallbackUrl(String payCallbackUrl) {
		this.payCallbackUrl = payCallbackUrl;
	}

	public void setPayFee(Object payFee) {
		this.payFee = payFee;
	}

	public void setPayOrderNo(Object payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

	public void setPayRate(Object payRate) {
		this.payRate = payRate;
	}

	public void setPaySerialNo(Object paySerialNo) {
		this.paySerialNo = paySerialNo;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayStatusStr(String payStatusStr) {
		this.payStatusStr = payStatusStr;
	}

	public void setPayTime(Object payTime) {
		this.payTime = payTime;
	}

	public void setPayType(Object payType) {
		this.payType = payType;
	}

	public void setPayTypeStr(Object payTypeStr) {
		this.payTypeStr = payTypeStr;
	}

	public void setRefundAmount(Object refundAmount) {
		this.refundAmount = refundAmount;
	}

	public void setRemark(Object remark) {
		this.remark = remark;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLevel(Object userLevel) {
		this.userLevel = userLevel;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Nested static class, so it can be created without an outer OrderEntity instance; it shares
	 * no state with its outer class and is attached only through setBusinessOrder.
	 */
	public static class BusinessOrderBean {
		private String businessOrderNo;
		private Object businessOrderTime;
		private String businessStatus;
		private String businessStatusStr;
		private String businessType;
		private String carrieroperator;
		/**
		 * cost, flowNum, sellPrice and talentPrice are the bean's int fields, each 0 until set;
		 * OrderFlowRechargeVo keeps cost, flowNum and sellPrice as float, so a value taken from
		 * there needs a cast that drops the fraction: (int) 12.9f gives 12.
		 */
		private int cost;
		private String expirationType;
		private Object flowDesc;
		private int flowNum;
		private String id;
		/**
		 * mainOrderId and mainOrderNo are plain strings; nothing here checks that they match the
		 * id or orderNo of the OrderEntity holding this bean.
		 */
		private String mainOrderId;
		private String mainOrderNo;
		private Object marketingActivityNo;
		private Object orgOrderNo;
		private String phoneNumber;
		private Object phoneProvince;
		private Object platfromOrderId;
		private String province;
		private Object remark;
		private String saleTariff;
		private int sellPrice;
		private int talentPrice;
		private Object transTime;
		private String unit;
		private String useArea;
		/**
		 * Kept apart from OrderEntity's own userId; setting one does not change the other.
		 */
		private String userId;

		public String getBusinessOrderNo() {
			return businessOrderNo;
		}

		public Object getBusinessOrderTime() {
			return businessOrderTime;
		}

		public String getBusinessStatus() {
			return businessStatus;
		}

		public String getBusinessStatusStr() {
			return businessStatusStr;
		}

		public String getBusinessType() {
			return businessType;
		}

		public String getCarrieroperator() {
			return carrieroperator;
		}

		public int getCost() {
			return cost;
		}

		public String getExpirationType() {
			return expirationType;
		}

		public Object getFlowDesc() {
			return flowDesc;
		}

		public int getFlowNum() {
			return flowNum;
		}

		public String getId() {
			return id;
		}

		public String getMainOrderId() {
			return mainOrderId;
		}

		public String getMainOrderNo() {
			return mainOrderNo;
		}

		public Object getMarketingActivityNo() {
			return marketingActivityNo;
		}

		public Object getOrgOrderNo() {
			return orgOrderNo;
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public Object getPhoneProvince() {
			return phoneProvince;
		}

		public Object getPlatfromOrderId() {
			return platfromOrderId;
		}

		public String getProvince() {
			return province;
		}

		public Object getRemark() {
			return remark;
		}

		public String getSaleTariff() {
			return saleTariff;
		}

		public int getSellPrice() {
			return sellPrice;
		}

		public int getTalentPrice() {
			return talentPrice;
		}

		public Object getTransTime() {
			return transTime;
		}

		public String getUnit() {
			return unit;
		}

		public String getUseArea() {
			return useArea;
		}

		public String getUserId() {
			return userId;
		}

		/**
		 * Like the outer setters, these accept any value without checks and overwrite the previous
		 * one.
		 */
		public void setBusinessOrderNo(String businessOrderNo) {
			this.businessOrderNo = businessOrderNo;
		}

		public void setBusinessOrderTime(Object businessOrderTime) {
			this.businessOrderTime = businessOrderTime;
		}

		public void setBusinessStatus(String businessStatus) {
			this.businessStatus = businessStatus;
		}

		public void setBusinessStatusStr(String businessStatusStr) {
			this.businessStatusStr = businessStatusStr;
		}

		public void setBusinessType(String businessType) {
			this.businessType = businessType;
		}

		public void setCarrieroperator(String carrieroperator) {
			this.carrieroperator = carrieroperator;
		}

		public void setCost(int cost) {
			this.cost = cost;
		}

		public void setExpirationType(String expirationType) {
			this.expirationType = expirationType;
		}

		public void setFlowDesc(Object flowDesc) {
			this.flowDesc = flowDesc;
		}

		public void setFlowNum(int flowNum) {
			this.flowNum = flowNum;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMainOrderId(String mainOrderId) {
			this.mainOrderId = mainOrderId;
		}

		public void setMainOrderNo(String mainOrderNo) {
			this.mainOrderNo = mainOrderNo;
		}

		public void setMarketingActivityNo(Object marketingActivityNo) {
			this.marketingActivityNo = marketingActivityNo;
		}

		public void setOrgOrderNo(Object orgOrderNo) {
			this.orgOrderNo = orgOrderNo;
		}

		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		public void setPhoneProvince(Object phoneProvince) {
			this.phoneProvince = phoneProvince;
		}

		public void setPlatfromOrderId(Object platfromOrderId) {
			this.platfromOrderId = platfromOrderId;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setRemark(Object remark) {
			this.remark = remark;
		}

		public void setSaleTariff(String saleTariff) {
			this.saleTariff = saleTariff;
		}

		public void setSellPrice(int sellPrice) {
			this.sellPrice = sellPrice;
		}

		public void setTalentPrice(int talentPrice) {
			this.talentPrice = talentPrice;
		}

		public void setTransTime(Object transTime) {
			this.transTime = transTime;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setUseArea(String useArea) {
			this.useArea = useArea;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
}
