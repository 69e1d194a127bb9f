/*
 * Holds a pair of order counts together with one main order record nested as MainOrderBean. The
 * counts and the nested record are set independently through their setters, and nothing computes
 * payedCount or unPayCount from the nested record or checks that they agree with it. An instance
 * starts with both counts at 0 and mainOrder null, so callers must check mainOrder before reading
 * through it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.order;

public class OrderStatusVo {
	/**
	 * The two counts are int with no bounds; a negative value is stored as given, and adding them
	 * can overflow, e.g. 2147483647 plus 1 wraps to -2147483648.
	 */
	private int payedCount;
	private int unPayCount;

	/**
	 * Held by reference: getMainOrder returns the same bean that setMainOrder stored, so edits
	 * made through either side are shared.
	 */
	private MainOrderBean mainOrder;

	public MainOrderBean getMainOrder() {
		return mainOrder;
	}

	public int getPayedCount() {
		return payedCount;
	}

	public int getUnPayCount() {
		return unPayCount;
	}

	public void setMainOrder(MainOrderBean mainOrder) {
		this.mainOrder = mainOrder;
	}

	public void setPayedCount(int payedCount) {
		this.payedCount = payedCount;
	}

	public void setUnPayCount(int unPayCount) {
		this.unPayCount = unPayCount;
	}

	/**
	 * Nested static class that shares most field names with OrderEntity but differs in type and
	 * members: businessCost and businessFee are double rather than int, businessOrder is a String
	 * rather than BusinessOrderBean, and there is no remark or userLevel field. Code that copies
	 * between the two types has to convert each of these by hand.
	 */
	public static class MainOrderBean {
		/**
		 * As double, these hold fractional amounts that OrderEntity's int fields cannot; casting
		 * one back to int drops the fraction, so 9.99 becomes 9.
		 */
		private double businessCost;
		private double businessFee;
		private Object businessMarketingFee;
		/**
		 * A plain String, so the business order is stored as text with no structure; nothing in
		 * this class parses it.
		 */
		private String businessOrder;
		private Object businessOrderNo;
		private Object couponAmount;
		private String createTime;
		private Object discountAmount;
		private String id;
		private Object integral;
		private Object integralAmount;
		private String logoSign;
		/**
		 * orderAmount and payAmount are int and read as 0 until set, while the other amount-named
		 * fields are Object and read as null.
		 */
		private int orderAmount;
		private String orderNo;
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
		/**
		 * payStatus and payStatusStr are independent; setting one leaves the other unchanged, so
		 * both must be set to stay consistent.
		 */
		private String payStatus;
		private String payStatusStr;
		private Object payTime;
		private Object payType;
		private Object payTypeStr;
		private Object refundAmount;
		private String title;
		private String updateTime;
		private String userId;
		private String username;

		public double getBusinessCost() {
			return businessCost;
		}

		public double getBusinessFee() {
			return businessFee;
		}

		public Object getBusinessMarketingFee() {
			return businessMarketingFee;
		}

		public String getBusinessOrder() {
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

		public String getTitle() {
			return title;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public String getUserId() {
			return userId;
		}

		public String getUsername() {
			return username;
		}

		/**
		 * Setters store values unchecked; a double setter accepts NaN and infinities as well as
		 * negatives.
		 */
		public void setBusinessCost(double businessCost) {
			this.businessCost = businessCost;
		}

		public void setBusinessFee(double businessFee) {
			this.businessFee = businessFee;
		}

		public void setBusinessMarketingFee(Object businessMarketingFee) {
			this.businessMarketingFee = businessMarketingFee;
		}

		public void setBusinessOrder(String businessOrder) {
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

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		/**
		 * Last setter of the bean; like the others it overwrites the field and returns nothing, so
		 * calls can come in any order.
		 */
		public void setUsername(String username) {
			this.username = username;
		}
	}
}
