package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * A vehicle's traffic violations with their totals; fees are in yuan, fen are the points deducted,
 * and dealFlag "0" marks a violation that can't be handled online.
 */
public class TrafficViolation {
    private List<TrafficListBean> trafficList;
    private int violCount;
    private int deductPoints;
    private String fineAmount;

    public List<TrafficListBean> getTrafficList() {
        return trafficList;
    }

    public void setTrafficList(List<TrafficListBean> trafficList) {
        this.trafficList = trafficList;
    }

    public int getViolCount() {
        return violCount;
    }

    public void setViolCount(int violCount) {
        this.violCount = violCount;
    }

    public int getDeductPoints() {
        return deductPoints;
    }

    public void setDeductPoints(int deductPoints) {
        this.deductPoints = deductPoints;
    }

    public String getFineAmount() {
        return fineAmount;
    }

    public void setFineAmount(String fineAmount) {
        this.fineAmount = fineAmount;
    }

    public static class TrafficListBean {
        private String violationId;
        private int fen;
        private int dealFees;
        private int lateFees;
        private int businessCost;
        private String dealFlag;
        private String violationDetail;
        private String violationAddr;
        private String violationTime;
        /** Set by the list when the row is chosen. */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getViolationId() {
            return violationId;
        }

        public void setViolationId(String violationId) {
            this.violationId = violationId;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }

        public int getDealFees() {
            return dealFees;
        }

        public void setDealFees(int dealFees) {
            this.dealFees = dealFees;
        }

        public int getLateFees() {
            return lateFees;
        }

        public void setLateFees(int lateFees) {
            this.lateFees = lateFees;
        }

        public int getBusinessCost() {
            return businessCost;
        }

        public void setBusinessCost(int businessCost) {
            this.businessCost = businessCost;
        }

        public String getDealFlag() {
            return dealFlag;
        }

        public void setDealFlag(String dealFlag) {
            this.dealFlag = dealFlag;
        }

        public String getViolationDetail() {
            return violationDetail;
        }

        public void setViolationDetail(String violationDetail) {
            this.violationDetail = violationDetail;
        }

        public String getViolationAddr() {
            return violationAddr;
        }

        public void setViolationAddr(String violationAddr) {
            this.violationAddr = violationAddr;
        }

        public String getViolationTime() {
            return violationTime;
        }

        public void setViolationTime(String violationTime) {
            this.violationTime = violationTime;
        }
    }
}
