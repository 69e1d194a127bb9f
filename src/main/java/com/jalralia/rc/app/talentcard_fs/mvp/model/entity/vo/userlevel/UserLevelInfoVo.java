/*
 * Models a user-level response as a tree of mutable beans. The outer object holds one
 * BaseInfoBean, one FirstProfitBean, a help URL string and two lists whose element types are the
 * static nested classes; FirstProfitBean and TaskInfoBean each own a further nested list. Every
 * class is only fields, with one getter and one setter per field and no declared constructor, so
 * Java supplies a public no-argument one. Nothing links one field to another: data moves only by
 * callers setting values and later reading them. References are stored and returned as given, so
 * lists are shared with whoever supplied them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.userlevel;

import java.util.List;

public class UserLevelInfoVo {

        /**
         * The two single-object fields and the two list fields are null until set, so code walking
         * this tree must null-check each level before descending, for example getFirstProfit()
         * before getFirstProfit().getList().
         */
        private BaseInfoBean baseInfo;
        private FirstProfitBean firstProfit;
        private String helpUrl;
        /**
         * setProfitInfos and setTaskInfo keep the caller's list reference rather than a copy. A
         * caller that later adds to or clears that list changes what getProfitInfos or getTaskInfo
         * returns.
         */
        private List<ProfitInfosBean> profitInfos;
        private List<TaskInfoBean> taskInfo;

        /**
         * Getters hand back the field reference directly, so a list returned here can be modified
         * in place and the change is seen by every other holder of this object.
         */
        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public FirstProfitBean getFirstProfit() {
            return firstProfit;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public List<ProfitInfosBean> getProfitInfos() {
            return profitInfos;
        }

        public List<TaskInfoBean> getTaskInfo() {
            return taskInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public void setFirstProfit(FirstProfitBean firstProfit) {
            this.firstProfit = firstProfit;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        /**
         * Passing null stores null, and the getter then returns null rather than an empty list. An
         * enhanced for loop over getProfitInfos() would throw NullPointerException in that case.
         */
        public void setProfitInfos(List<ProfitInfosBean> profitInfos) {
            this.profitInfos = profitInfos;
        }

        public void setTaskInfo(List<TaskInfoBean> taskInfo) {
            this.taskInfo = taskInfo;
        }

        /**
         * Groups five int counters, all 0 until set. No relation between them is enforced, so
         * experience 120 with nextExperience 100 is stored and returned exactly as given.
         */
        public static class BaseInfoBean {

            private int experience;
            private int nextExperience;
            private int nextLevel;
            /**
             * updateExperience is an independent stored value. It is not computed from experience
             * or nextExperience, and setting those does not change it.
             */
            private int updateExperience;
            private int vipLevel;

            public int getExperience() {
                return experience;
            }

            public int getNextExperience() {
                return nextExperience;
            }

            public int getNextLevel() {
                return nextLevel;
            }

            public int getUpdateExperience() {
                return updateExperience;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public void setExperience(int experience) {
                this.experience = experience;
            }

            public void setNextExperience(int nextExperience) {
                this.nextExperience = nextExperience;
            }

            public void setNextLevel(int nextLevel) {
                this.nextLevel = nextLevel;
            }

            public void setUpdateExperience(int updateExperience) {
                this.updateExperience = updateExperience;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }
        }

        /**
         * Bundles string styling fields with a list of per-level entries. colourValue and
         * background are stored as raw text with no format check, so any parsing into colours or
         * images happens in the caller.
         */
        public static class FirstProfitBean {

            private String background;
            private String colourValue;
            private String discountType;
            private String privilegeIcon;
            /**
             * The entry list is null until setList is called. Its reference is shared with the
             * caller in the same way as the outer lists.
             */
            private List<ListBean> list;

            public String getBackground() {
                return background;
            }

            public String getColourValue() {
                return colourValue;
            }

            public String getDiscountType() {
                return discountType;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getPrivilegeIcon() {
                return privilegeIcon;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setColourValue(String colourValue) {
                this.colourValue = colourValue;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPrivilegeIcon(String privilegeIcon) {
                this.privilegeIcon = privilegeIcon;
            }

            /**
             * Every field here is a String, including level. Ordering entries by level therefore
             * needs parsing, because String comparison puts "10" before "9" while the numbers 10
             * and 9 sort the other way.
             */
            public static class ListBean {

                private String discountParam;
                /**
                 * discountParam and discountParam1 are separate fields with separate accessors.
                 * Writing one leaves the other untouched.
                 */
                private String discountParam1;
                private String level;
                private String privilegeName;

                public String getDiscountParam() {
                    return discountParam;
                }

                public String getDiscountParam1() {
                    return discountParam1;
                }

                public String getLevel() {
                    return level;
                }

                public String getPrivilegeName() {
                    return privilegeName;
                }

                public void setDiscountParam(String discountParam) {
                    this.discountParam = discountParam;
                }

                public void setDiscountParam1(String discountParam1) {
                    this.discountParam1 = discountParam1;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setPrivilegeName(String privilegeName) {
                    this.privilegeName = privilegeName;
                }
            }
        }

        /**
         * Describes one profit entry with text fields and two Object-typed jump fields. It has no
         * link to FirstProfitBean.ListBean even though both carry a discount parameter.
         */
        public static class ProfitInfosBean {

            /**
             * The field is spelled DiscountParam while its accessors are getDiscountParam and
             * setDiscountParam. A mapper that binds by field name sees the capitalised spelling,
             * while one that uses JavaBeans accessors sees the property discountParam.
             */
            private String DiscountParam;
            /**
             * jumpType and jumpUrl are declared as Object, so any value or null can be stored.
             * Readers must check the runtime type before casting: casting a stored Double to
             * String throws ClassCastException.
             */
            private Object jumpType;
            private Object jumpUrl;
            private String privilegeDescribe;
            private String privilegeIcon;
            private String privilegeName;

            public String getDiscountParam() {
                return DiscountParam;
            }

            public Object getJumpType() {
                return jumpType;
            }

            public Object getJumpUrl() {
                return jumpUrl;
            }

            public String getPrivilegeDescribe() {
                return privilegeDescribe;
            }

            public String getPrivilegeIcon() {
                return privilegeIcon;
            }

            public String getPrivilegeName() {
                return privilegeName;
            }

            public void setDiscountParam(String DiscountParam) {
                this.DiscountParam = DiscountParam;
            }

            public void setJumpType(Object jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(Object jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setPrivilegeDescribe(String privilegeDescribe) {
                this.privilegeDescribe = privilegeDescribe;
            }

            public void setPrivilegeIcon(String privilegeIcon) {
                this.privilegeIcon = privilegeIcon;
            }

            public void setPrivilegeName(String privilegeName) {
                this.privilegeName = privilegeName;
            }
        }

        /**
         * Describes one group of tasks: an id, a sort number, display strings and its own list of
         * TaskListBean entries.
         */
        public static class TaskInfoBean {

            private String id;
            /**
             * sort defaults to 0, and nothing in these classes orders taskInfo or taskList by it.
             * Any sorting is left to callers, and groups that never had sort set all tie at 0.
             */
            private int sort;
            private String status;
            private String taskTypeLogo;
            private String taskTypeName;
            private String taskTypeRemark;
            private String taskTypeStyleNo;
            /**
             * Null until setTaskList is called, independent of status. A group whose status is set
             * can still return a null task list.
             */
            private List<TaskListBean> taskList;

            public String getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public List<TaskListBean> getTaskList() {
                return taskList;
            }

            public String getTaskTypeLogo() {
                return taskTypeLogo;
            }

            public String getTaskTypeName() {
                return taskTypeName;
            }

            public String getTaskTypeRemark() {
                return taskTypeRemark;
            }

            public String getTaskTypeStyleNo() {
                return taskTypeStyleNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskList(List<TaskListBean> taskList) {
                this.taskList = taskList;
            }

            public void setTaskTypeLogo(String taskTypeLogo) {
                this.taskTypeLogo = taskTypeLogo;
            }

            public void setTaskTypeName(String taskTypeName) {
                this.taskTypeName = taskTypeName;
            }

            public void setTaskTypeRemark(String taskTypeRemark) {
                this.taskTypeRemark = taskTypeRemark;
            }

            public void setTaskTypeStyleNo(String taskTypeStyleNo) {
                this.taskTypeStyleNo = taskTypeStyleNo;
            }

            /**
             * Holds one task as a flat set of fields, mostly Strings plus one int sort and two
             * Object-typed time fields. Like the other beans, no value is derived from another.
             */
            public static class TaskListBean {

                /**
                 * activeTimeEnd and activeTimeStart are typed Object while createTime and
                 * updateTime are Strings. Readers of the active-time pair must check the runtime
                 * type before treating either as text or a number.
                 */
                private Object activeTimeEnd;
                private Object activeTimeStart;
                private String activeTimeType;
                private String createTime;
                private String id;
                private int sort;
                private String targetType;
                private String targetUrl;
                private String taskCondition;
                private String taskConditionTitle;
                private String taskCover;
                /**
                 * taskCurrentSchedule and taskTargetSchedule are Strings, so any comparison or
                 * arithmetic on them needs parsing first. Integer.parseInt("3") and
                 * Integer.parseInt("5") give 3 and 5, but parseInt throws NumberFormatException on
                 * null or non-numeric text.
                 */
                private String taskCurrentSchedule;
                private String taskRemark;
                private String taskReward;
                private String taskRewardType;
                private String taskRule;
                /**
                 * taskStatus and taskStatusStr are stored separately. Setting one never updates
                 * the other, so a caller that changes the status must set both to keep them
                 * consistent.
                 */
                private String taskStatus;
                private String taskSubTitle;
                private String taskTargetSchedule;
                private String taskTitle;
                private String taskType;
                private String updateTime;
                private String taskStatusStr;

                /**
                 * Returns whatever object was stored, or null on a fresh instance. The caller
                 * decides how to interpret it.
                 */
                public Object getActiveTimeEnd() {
                    return activeTimeEnd;
                }

                public Object getActiveTimeStart() {
                    return activeTimeStart;
                }

                public String getActiveTimeType() {
                    return activeTimeType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public int getSort() {
                    return sort;
                }

                public String getTargetType() {
                    return targetType;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }

                public String getTaskCondition() {
                    return taskCondition;
                }

                public String getTaskConditionTitle() {
                    return taskConditionTitle;
                }

                public String getTaskCover() {
                    return taskCover;
                }

                public String getTaskCurrentSchedule() {
                    return taskCurrentSchedule;
                }

                public String getTaskRemark() {
                    return taskRemark;
                }

                public String getTaskReward() {
                    return taskReward;
                }

                public String getTaskRewardType() {
                    return taskRewardType;
                }

                public String getTaskRule() {
                    return taskRule;
                }

                public String getTaskStatus() {
                    return taskStatus;
                }

                public String getTaskStatusStr() {
                    return taskStatusStr;
                }

                public String getTaskSubTitle() {
                    return taskSubTitle;
                }

                public String getTaskTargetSchedule() {
                    return taskTargetSchedule;
                }

                public String getTaskTitle() {
                    return taskTitle;
                }

                public String getTaskType() {
                    return taskType;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Accepts any object, including null, and stores it as given without conversion.
                 */
                public void setActiveTimeEnd(Object activeTimeEnd) {
                    this.activeTimeEnd = activeTimeEnd;
                }

                public void setActiveTimeStart(Object activeTimeStart) {
                    this.activeTimeStart = activeTimeStart;
                }

                public void setActiveTimeType(String activeTimeType) {
                    this.activeTimeType = activeTimeType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setTargetType(String targetType) {
                    this.targetType = targetType;
                }

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }

                public void setTaskCondition(String taskCondition) {
                    this.taskCondition = taskCondition;
                }

                public void setTaskConditionTitle(String taskConditionTitle) {
                    this.taskConditionTitle = taskConditionTitle;
                }

                public void setTaskCover(String taskCover) {
                    this.taskCover = taskCover;
                }

                public void setTaskCurrentSchedule(String taskCurrentSchedule) {
                    this.taskCurrentSchedule = taskCurrentSchedule;
                }

                public void setTaskRemark(String taskRemark) {
                    this.taskRemark = taskRemark;
                }

                public void setTaskReward(String taskReward) {
                    this.taskReward = taskReward;
                }

                public void setTaskRewardType(String taskRewardType) {
                    this.taskRewardType = taskRewardType;
                }

                public void setTaskRule(String taskRule) {
                    this.taskRule = taskRule;
                }

                public void setTaskStatus(String taskStatus) {
                    this.taskStatus = taskStatus;
                }

                /**
                 * Writes only taskStatusStr; taskStatus keeps its previous value.
                 */
                public void setTaskStatusStr(String taskStatusStr) {
                    this.taskStatusStr = taskStatusStr;
                }

                public void setTaskSubTitle(String taskSubTitle) {
                    this.taskSubTitle = taskSubTitle;
                }

                public void setTaskTargetSchedule(String taskTargetSchedule) {
                    this.taskTargetSchedule = taskTargetSchedule;
                }

                public void setTaskTitle(String taskTitle) {
                    this.taskTitle = taskTitle;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
