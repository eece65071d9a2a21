/*
 * Fetches a public configuration record from a fixed path and describes its shape with the nested
 * Bean and SubprocessInfoDTO classes. The request has no fields of its own, so nothing is sent
 * beyond the path. Bean holds one record: audit level and type, creator and modifier ids, times,
 * role ids, status and a list of sub-process entries. Each entry has its own level, role ids and
 * supported country. Both nested classes have a plain getter and setter for every field, and
 * unlike the request classes their setters return void and cannot be chained.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 钱包配置
 */
public final class WalletSOPApi implements IRequestApi {

    public WalletSOPApi() {
    }

    @Override
    public String getApi() {
        // The path has no variable part, so every call asks for the same resource.
        return "config/public/sop/2";
    }

    /**
     * Static nested, so it can be created without an outer WalletSOPApi instance.
     */
    public static final class Bean {
        /**
         * auditLevel : 1
         * auditType : 2
         * createBy : 1
         * id : 3
         * modifyBy : 0
         * modifyTime : null
         * roleIds : 91
         * status : 1
         * subprocessInfo : [{"auditLevel":3,"roleIds":"39","supportCountry":""},{"auditLevel":4,"roleIds":"40","supportCountry":""}]
         * subprocessNum : 2
         * supportCountry :
         */

        private int                auditLevel;
        private int                auditType;
        private int                createBy;
        /**
         * createTime and modifyTime are kept as raw strings and never parsed here. modifyTime may
         * be null, as in the sample above.
         */
        private String             createTime;
        private int                id;
        private int                modifyBy;
        private String             modifyTime;
        /**
         * roleIds is a single string, not a list. The sample shows one number, and no code here
         * splits it.
         */
        private String             roleIds;
        private int                status;
        /**
         * subprocessNum and subprocessInfo are set independently, and nothing here keeps the count
         * equal to the list size. In the sample both are 2.
         */
        private int                subprocessNum;
        private String             supportCountry;
        private List<SubprocessInfoDTO> subprocessInfo;

        public int getAuditLevel() {
            return auditLevel;
        }

        public int getAuditType() {
            return auditType;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getRoleIds() {
            return roleIds;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list as is, which is null if the field was never filled.
         */
        public List<SubprocessInfoDTO> getSubprocessInfo() {
            return subprocessInfo;
        }

        public int getSubprocessNum() {
            return subprocessNum;
        }

        public String getSupportCountry() {
            return supportCountry;
        }

        public void setAuditLevel(int auditLevel) {
            this.auditLevel = auditLevel;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyBy(int modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setRoleIds(String roleIds) {
            this.roleIds = roleIds;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubprocessInfo(List<SubprocessInfoDTO> subprocessInfo) {
            this.subprocessInfo = subprocessInfo;
        }

        public void setSubprocessNum(int subprocessNum) {
            this.subprocessNum = subprocessNum;
        }

        public void setSupportCountry(String supportCountry) {
            this.supportCountry = supportCountry;
        }

        /**
         * One sub-process step. Its auditLevel differs per entry, 3 and 4 in the sample, next to
         * the record's own level of 1.
         */
        public static class SubprocessInfoDTO {
            /**
             * auditLevel : 3
             * roleIds : 39
             * supportCountry :
             */

            private int     auditLevel;
            private String roleIds;
            private String supportCountry;

            public int getAuditLevel() {
                return auditLevel;
            }

            public String getRoleIds() {
                return roleIds;
            }

            public String getSupportCountry() {
                return supportCountry;
            }

            public void setAuditLevel(int auditLevel) {
                this.auditLevel = auditLevel;
            }

            public void setRoleIds(String roleIds) {
                this.roleIds = roleIds;
            }

            public void setSupportCountry(String supportCountry) {
                this.supportCountry = supportCountry;
            }
        }
    }
}
