/*
 * Nests data three levels deep: JpushAction wraps a DataBean, which holds a type string and a
 * TargetActionBean carrying a remark, a target id and an action name. Reading a target field means
 * calling getData(), then getTargetAction(), then that field's getter. Each step returns null when
 * its level was never set.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

public class JpushAction {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created without an enclosing JpushAction object.
     */
    public static class DataBean {

        private String type;
        private TargetActionBean targetAction;

        public TargetActionBean getTargetAction() {
            return targetAction;
        }

        public String getType() {
            return type;
        }

        public void setTargetAction(TargetActionBean targetAction) {
            this.targetAction = targetAction;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Also static, so it can be built and filled on its own and then attached with
         * setTargetAction.
         */
        public static class TargetActionBean {

            private String remark;
            private String targetId;
            private String actionName;

            public String getActionName() {
                return actionName;
            }

            public String getRemark() {
                return remark;
            }

            public String getTargetId() {
                return targetId;
            }

            public void setActionName(String actionName) {
                this.actionName = actionName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }
        }
    }
}
