package com.seltano.sxczapp.bean;

import java.util.List;

/**
 * Department tree. The first level comes under the key "result"; each entry may hold its
 * sub-departments in "list".
 */
public class DepartNameBean extends BaseBean {
    private List<DepartNameData> result;

    /**
     * Callers of this bean read the status through a getter rather than the public field.
     */
    public int getStatus() {
        return status;
    }

    public List<DepartNameData> getResult() {
        return result;
    }

    public void setResult(List<DepartNameData> result) {
        this.result = result;
    }

    public static class DepartNameData {
        private String name;
        private String code;
        /**
         * Client-side open mark of a first-level row.
         */
        private boolean isopen;
        /**
         * Client-side mark of a second-level row.
         */
        private boolean flag;
        /**
         * Sub-departments of the same type. Null for a department without sub-entries.
         */
        private List<DepartNameData> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public List<DepartNameData> getList() {
            return list;
        }

        public void setList(List<DepartNameData> list) {
            this.list = list;
        }
    }
}
