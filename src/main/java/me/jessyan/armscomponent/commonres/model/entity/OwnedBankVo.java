/*
 * Wraps a response made of a code, a message, a success flag and a list of DataListBean entries.
 * Each entry holds bank code, bank name, bank type, id and name strings. Every member in both
 * classes is a plain accessor.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

public class OwnedBankVo {

    private String code;
    private String msg;
    private boolean success;
    /**
     * Null until set, so callers that iterate it need a null check.
     */
    private List<DataListBean> dataList;

    public String getCode() {
        return code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so instances can be created without an enclosing OwnedBankVo.
     */
    public static class DataListBean {

        private String bank_code;
        private String bank_name;
        /**
         * bank_type, id and name start as "", while bank_code and bank_name start as null. On a
         * fresh instance, only those last two can be returned as null.
         */
        private String bank_type = "";

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Declared after the methods, but initialised like the other fields before the object is
         * used.
         */
        private String id = "";
        private String name = "";
    }
}
