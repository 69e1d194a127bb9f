/*
 * Holds one page of message records together with its paging state. The paging fields (pageNo,
 * pageSize, totalCount, totalPages, nextPage, prePage, hasNext, hasPre) are stored as given and
 * never derived from one another. The records sit in result as a list of ResultBean, each made of
 * String fields with getters and setters. Nothing checks that the paging values agree: with
 * totalCount 45 and pageSize 10, totalPages stays 0 rather than 5 until setTotalPages(5) is
 * called.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class Message {

    private boolean autoCount;
    /**
     * first is an int that reads 0 until set, and nothing ties it to pageNo and pageSize. A caller
     * needing a start offset such as (pageNo - 1) * pageSize, which is 20 for page 3 of size 10,
     * must not assume first already holds it.
     */
    private int first;
    private boolean hasNext;
    private boolean hasPre;
    private int nextPage;
    /**
     * order and orderBy are Object and read null until set. orderBySetted is a separate boolean
     * that setOrderBy does not touch, so the two can disagree.
     */
    private Object order;
    private Object orderBy;
    private boolean orderBySetted;
    /**
     * pageEnd is independent of hasNext and each is set separately, so a loader should pick one
     * flag to stop on.
     */
    private boolean pageEnd;
    private int pageNo;
    private int pageSize;
    private int prePage;
    private int totalCount;
    private int totalPages;
    private List<ResultBean> result;

    public boolean isAutoCount() {
        return autoCount;
    }

    public int getFirst() {
        return first;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasPre() {
        return hasPre;
    }

    public int getNextPage() {
        return nextPage;
    }

    public Object getOrder() {
        return order;
    }

    public Object getOrderBy() {
        return orderBy;
    }

    public boolean isOrderBySetted() {
        return orderBySetted;
    }

    public boolean isPageEnd() {
        return pageEnd;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Returns the list reference itself, so adding to or clearing it changes this page. It is null
     * until setResult is called, so check for null before iterating.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setAutoCount(boolean autoCount) {
        this.autoCount = autoCount;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setOrderBy(Object orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderBySetted(boolean orderBySetted) {
        this.orderBySetted = orderBySetted;
    }

    public void setPageEnd(boolean pageEnd) {
        this.pageEnd = pageEnd;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * This is a static nested class that can be created on its own. Every field is a String,
     * including isRead and pushStatus, so reading a flag is a string comparison, not a boolean
     * test.
     */
    public static class ResultBean {

        private String content;
        /**
         * eventJson is stored as an unparsed String; decoding it is left to callers.
         */
        private String eventJson;
        private String id;
        private String insertTime;
        private String isRead;
        private String pushStatus;
        private String sendNo;
        private String targetUser;
        private String title;

        public String getContent() {
            return content;
        }

        public String getEventJson() {
            return eventJson;
        }

        public String getId() {
            return id;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public String getSendNo() {
            return sendNo;
        }

        public String getTargetUser() {
            return targetUser;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEventJson(String eventJson) {
            this.eventJson = eventJson;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public void setTargetUser(String targetUser) {
            this.targetUser = targetUser;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
