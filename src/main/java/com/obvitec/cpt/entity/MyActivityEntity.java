/*
 * Holds one activity with its images, name, jump URL, rule text and a list of TasksDTO entries,
 * each describing a task with counts, amounts, status and times. Both classes are plain holders:
 * every getter returns its field as stored, so getTasks and the String getters give null until
 * set, and int fields read 0. Amounts such as cashPrize, creditAmount and depositAmount are kept
 * as strings, so any arithmetic needs parsing by the caller.
 */
package com.obvitec.cpt.entity;

import java.util.List;

public class MyActivityEntity {

    private int actType;
    private String activityBannerImage;
    private int activityId;
    private String activityListImage;
    private String activityName;
    private String jumpUrl;
    private String ruleDesc;
    /**
     * No list is created by default, so a caller must handle getTasks returning null as well as an
     * empty list.
     */
    private List<TasksDTO> tasks;

    public int getActType() {
        return actType;
    }

    public String getActivityBannerImage() {
        return activityBannerImage;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityListImage() {
        return activityListImage;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public List<TasksDTO> getTasks() {
        return tasks;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setActivityBannerImage(String activityBannerImage) {
        this.activityBannerImage = activityBannerImage;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityListImage(String activityListImage) {
        this.activityListImage = activityListImage;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setTasks(List<TasksDTO> tasks) {
        this.tasks = tasks;
    }

    /**
     * A static nested class, so tasks can be created without an enclosing MyActivityEntity;
     * setTasks is what ties a list of them to an activity.
     */
    public static class TasksDTO {

        private int accountLogin;
        /**
         * beginTimeStamp is a number while createTime is a string; the two are set separately, and
         * nothing here keeps them consistent.
         */
        private int beginTimeStamp;
        /**
         * cashPrize, creditAmount and depositAmount are strings, so a value such as 12.50 keeps
         * the exact text received and is not rounded here.
         */
        private String cashPrize;
        /**
         * conductNum and totalNum are separate counts set independently; nothing here checks that
         * conductNum stays at or below totalNum.
         */
        private int conductNum;
        private String createTime;
        private String creditAmount;
        private String depositAmount;
        private String prizeTypeName;
        /**
         * Numeric status with statusName as its text, both set by the caller or parser, with no
         * mapping between them here.
         */
        private int status;
        private String statusName;
        private int taskId;
        private int totalNum;

        public int getAccountLogin() {
            return accountLogin;
        }

        public int getBeginTimeStamp() {
            return beginTimeStamp;
        }

        public String getCashPrize() {
            return cashPrize;
        }

        public int getConductNum() {
            return conductNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getPrizeTypeName() {
            return prizeTypeName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setAccountLogin(int accountLogin) {
            this.accountLogin = accountLogin;
        }

        public void setBeginTimeStamp(int beginTimeStamp) {
            this.beginTimeStamp = beginTimeStamp;
        }

        public void setCashPrize(String cashPrize) {
            this.cashPrize = cashPrize;
        }

        public void setConductNum(int conductNum) {
            this.conductNum = conductNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setPrizeTypeName(String prizeTypeName) {
            this.prizeTypeName = prizeTypeName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
