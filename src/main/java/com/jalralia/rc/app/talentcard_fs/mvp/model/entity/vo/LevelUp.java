/*
 * Groups two independent static nested models under an outer class with no state of its own.
 * LevelSort describes one selectable category with an icon, sort value, sort id, name and a
 * selection flag. LevelContent holds a background, a colour value, an int discount type, a
 * privilege icon and a list of ListBean rows. Each row has two discount parameters, a level and a
 * privilege name. Nothing in this class links a LevelSort to a LevelContent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

public class LevelUp {
    public static class LevelSort {

        private String icon;
        private String sort;
        private String sortId;
        private String sortName;
        /**
         * Defaults to false. It is read through isSele and written through setSele, which follows
         * the JavaBean rule that drops the "is" prefix from a boolean property name.
         */
        private boolean isSele;

        public String getIcon() {
            return icon;
        }

        public String getSort() {
            return sort;
        }

        public String getSortId() {
            return sortId;
        }

        public String getSortName() {
            return sortName;
        }

        public boolean isSele() {
            return isSele;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSele(boolean sele) {
            isSele = sele;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }
    }

    public static class LevelContent {
        private String background;
        private String colourValue;
        /**
         * The only int field in these models; the class gives no meaning to its values and stores
         * whatever is set.
         */
        private int discountType;
        /**
         * Has no initial value, so getList returns null until setList is called. The setter keeps
         * the caller's own list reference, so later changes to that list show up here.
         */
        private List<ListBean> list;
        private String privilegeIcon;

        public String getBackground() {
            return background;
        }

        public String getColourValue() {
            return colourValue;
        }

        public int getDiscountType() {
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

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPrivilegeIcon(String privilegeIcon) {
            this.privilegeIcon = privilegeIcon;
        }

        public static class ListBean {

            /**
             * discountParam and discountParam1 are separate strings kept side by side; this class
             * never combines or compares them.
             */
            private String discountParam;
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

}
