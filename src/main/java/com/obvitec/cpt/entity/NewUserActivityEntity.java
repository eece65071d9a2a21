/*
 * Gson target for one activity record: each JSON key named by @SerializedName is copied into its
 * field, and the nested static classes form the tree beneath, from the activity to reward stats
 * and rule groups, from each group to issued rewards, reward items, conditions and task instances,
 * and from a task instance to a reward choice and its candidates. Every field is a boxed or
 * reference type marked @Nullable, so a key absent from the JSON leaves null, not zero or false.
 * No method validates, converts or computes; getters and setters only read and replace fields.
 */
package com.obvitec.cpt.entity;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one and every field
 * starts null until set; the class and its getters are final, yet the public setters keep
 * instances mutable after parsing.
 */
public final class NewUserActivityEntity {

    /**
     * Each key string equals its field name, which pins the JSON key independently of the Java
     * field name. Example: {"activityId": 7, "groups": []} parses to activityId 7L, groups an
     * empty list and every other field null.
     */
    @SerializedName("activityId")
    @Nullable
    private Long activityId;

    @SerializedName("activityName")
    @Nullable
    private String activityName;

    /**
     * Start and end are whole numbers parsed into Long; a fractional value such as 1.5 makes Gson
     * fail the parse instead of truncating, and nothing here checks that start comes before end.
     */
    @SerializedName("activityStartTimeStamp")
    @Nullable
    private Long activityStartTimeStamp;

    @SerializedName("activityEndTimeStamp")
    @Nullable
    private Long activityEndTimeStamp;

    /**
     * Raw integer code stored as received; this class gives no status value a meaning.
     */
    @SerializedName("activityStatus")
    @Nullable
    private Integer activityStatus;

    @SerializedName("rewardCurrency")
    @Nullable
    private String rewardCurrency;

    /**
     * Both amounts are Double, so they hold binary floating-point values; nothing here derives
     * earnedRewardAmount from totalRewardAmount or from the group amounts.
     */
    @SerializedName("totalRewardAmount")
    @Nullable
    private Double totalRewardAmount;

    @SerializedName("earnedRewardAmount")
    @Nullable
    private Double earnedRewardAmount;

    /**
     * Stored as the raw string; it is neither parsed nor checked as a URL here.
     */
    @SerializedName("jumpUrl")
    @Nullable
    private String jumpUrl;

    /**
     * Gson builds each element as a RewardStat from the declared generic type; an empty JSON array
     * gives an empty list and a missing key gives null, so iterating needs both cases handled.
     */
    @SerializedName("rewardStats")
    @Nullable
    private List<RewardStat> rewardStats;

    /**
     * Same null-versus-empty rule as rewardStats; each Group carries its own nested lists.
     */
    @SerializedName("groups")
    @Nullable
    private List<Group> groups;

    @Nullable
    public final Long getActivityId() {
        return this.activityId;
    }

    public final void setActivityId(@Nullable Long value) {
        this.activityId = value;
    }

    @Nullable
    public final String getActivityName() {
        return this.activityName;
    }

    public final void setActivityName(@Nullable String value) {
        this.activityName = value;
    }

    @Nullable
    public final Long getActivityStartTimeStamp() {
        return this.activityStartTimeStamp;
    }

    public final void setActivityStartTimeStamp(@Nullable Long value) {
        this.activityStartTimeStamp = value;
    }

    @Nullable
    public final Long getActivityEndTimeStamp() {
        return this.activityEndTimeStamp;
    }

    public final void setActivityEndTimeStamp(@Nullable Long value) {
        this.activityEndTimeStamp = value;
    }

    @Nullable
    public final Integer getActivityStatus() {
        return this.activityStatus;
    }

    public final void setActivityStatus(@Nullable Integer value) {
        this.activityStatus = value;
    }

    @Nullable
    public final String getRewardCurrency() {
        return this.rewardCurrency;
    }

    public final void setRewardCurrency(@Nullable String value) {
        this.rewardCurrency = value;
    }

    @Nullable
    public final Double getTotalRewardAmount() {
        return this.totalRewardAmount;
    }

    public final void setTotalRewardAmount(@Nullable Double value) {
        this.totalRewardAmount = value;
    }

    @Nullable
    public final Double getEarnedRewardAmount() {
        return this.earnedRewardAmount;
    }

    public final void setEarnedRewardAmount(@Nullable Double value) {
        this.earnedRewardAmount = value;
    }

    @Nullable
    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final void setJumpUrl(@Nullable String value) {
        this.jumpUrl = value;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity.
     */
    @Nullable
    public final List<RewardStat> getRewardStats() {
        return this.rewardStats;
    }

    /**
     * Keeps the passed reference as is; later changes the caller makes to that list show here, and
     * passing null clears the field.
     */
    public final void setRewardStats(@Nullable List<RewardStat> value) {
        this.rewardStats = value;
    }

    @Nullable
    public final List<Group> getGroups() {
        return this.groups;
    }

    public final void setGroups(@Nullable List<Group> value) {
        this.groups = value;
    }

    /**
     * Pairs an itemType code with an amount; either may be null on its own, and nothing here ties
     * the code to a RewardItem or IssuedReward carrying the same value.
     */
    public static final class RewardStat {

        @SerializedName("itemType")
        @Nullable
        private Integer itemType;

        @SerializedName("amount")
        @Nullable
        private Double amount;

        @Nullable
        public final Integer getItemType() {
            return this.itemType;
        }

        public final void setItemType(@Nullable Integer value) {
            this.itemType = value;
        }

        @Nullable
        public final Double getAmount() {
            return this.amount;
        }

        public final void setAmount(@Nullable Double value) {
            this.amount = value;
        }
    }

    /**
     * One rule group: its four lists are parsed independently, so any may be null or empty
     * whatever the others hold, and the two amounts are stored as sent, not summed from items or
     * issuedRewards.
     */
    public static final class Group {

        @SerializedName("ruleGroupId")
        @Nullable
        private Long ruleGroupId;

        @SerializedName("groupName")
        @Nullable
        private String groupName;

        @SerializedName("configuredRewardAmount")
        @Nullable
        private Double configuredRewardAmount;

        @SerializedName("userRewardAmount")
        @Nullable
        private Double userRewardAmount;

        @SerializedName("issuedRewards")
        @Nullable
        private List<IssuedReward> issuedRewards;

        @SerializedName("items")
        @Nullable
        private List<RewardItem> items;

        @SerializedName("conditions")
        @Nullable
        private List<Condition> conditions;

        @SerializedName("taskInstances")
        @Nullable
        private List<TaskInstance> taskInstances;

        @Nullable
        public final Long getRuleGroupId() {
            return this.ruleGroupId;
        }

        public final void setRuleGroupId(@Nullable Long value) {
            this.ruleGroupId = value;
        }

        @Nullable
        public final String getGroupName() {
            return this.groupName;
        }

        public final void setGroupName(@Nullable String value) {
            this.groupName = value;
        }

        @Nullable
        public final Double getConfiguredRewardAmount() {
            return this.configuredRewardAmount;
        }

        public final void setConfiguredRewardAmount(@Nullable Double value) {
            this.configuredRewardAmount = value;
        }

        @Nullable
        public final Double getUserRewardAmount() {
            return this.userRewardAmount;
        }

        public final void setUserRewardAmount(@Nullable Double value) {
            this.userRewardAmount = value;
        }

        @Nullable
        public final List<IssuedReward> getIssuedRewards() {
            return this.issuedRewards;
        }

        public final void setIssuedRewards(@Nullable List<IssuedReward> value) {
            this.issuedRewards = value;
        }

        /**
         * Like every list getter here, returns the live list, so a caller that changes it changes
         * this group.
         */
        @Nullable
        public final List<RewardItem> getItems() {
            return this.items;
        }

        public final void setItems(@Nullable List<RewardItem> value) {
            this.items = value;
        }

        @Nullable
        public final List<Condition> getConditions() {
            return this.conditions;
        }

        public final void setConditions(@Nullable List<Condition> value) {
            this.conditions = value;
        }

        @Nullable
        public final List<TaskInstance> getTaskInstances() {
            return this.taskInstances;
        }

        public final void setTaskInstances(@Nullable List<TaskInstance> value) {
            this.taskInstances = value;
        }
    }

    /**
     * Holds both a numeric itemType and a text itemTypeName, stored separately and never checked
     * against each other; Candidate also carries a rewardConfigId, but no lookup between the two
     * happens here.
     */
    public static final class RewardItem {

        @SerializedName("rewardConfigId")
        @Nullable
        private Long rewardConfigId;

        @SerializedName("itemId")
        @Nullable
        private Long itemId;

        @SerializedName("itemName")
        @Nullable
        private String itemName;

        @SerializedName("itemType")
        @Nullable
        private Integer itemType;

        @SerializedName("itemTypeName")
        @Nullable
        private String itemTypeName;

        @SerializedName("rewardValue")
        @Nullable
        private Double rewardValue;

        /**
         * Integer, so a missing quantity stays null rather than 0; unboxing it directly, as in
         * defaultQty * rewardValue, throws NullPointerException when either value is null.
         */
        @SerializedName("defaultQty")
        @Nullable
        private Integer defaultQty;

        @Nullable
        public final Long getRewardConfigId() {
            return this.rewardConfigId;
        }

        public final void setRewardConfigId(@Nullable Long value) {
            this.rewardConfigId = value;
        }

        @Nullable
        public final Long getItemId() {
            return this.itemId;
        }

        public final void setItemId(@Nullable Long value) {
            this.itemId = value;
        }

        @Nullable
        public final String getItemName() {
            return this.itemName;
        }

        public final void setItemName(@Nullable String value) {
            this.itemName = value;
        }

        @Nullable
        public final Integer getItemType() {
            return this.itemType;
        }

        public final void setItemType(@Nullable Integer value) {
            this.itemType = value;
        }

        @Nullable
        public final String getItemTypeName() {
            return this.itemTypeName;
        }

        public final void setItemTypeName(@Nullable String value) {
            this.itemTypeName = value;
        }

        @Nullable
        public final Double getRewardValue() {
            return this.rewardValue;
        }

        public final void setRewardValue(@Nullable Double value) {
            this.rewardValue = value;
        }

        @Nullable
        public final Integer getDefaultQty() {
            return this.defaultQty;
        }

        public final void setDefaultQty(@Nullable Integer value) {
            this.defaultQty = value;
        }
    }

    /**
     * Holds an itemType code, a totalValue and a status code, each taken as sent; no status value
     * is interpreted here.
     */
    public static final class IssuedReward {

        @SerializedName("itemType")
        @Nullable
        private Integer itemType;

        @SerializedName("totalValue")
        @Nullable
        private Double totalValue;

        @SerializedName("status")
        @Nullable
        private Integer status;

        @Nullable
        public final Integer getItemType() {
            return this.itemType;
        }

        public final void setItemType(@Nullable Integer value) {
            this.itemType = value;
        }

        @Nullable
        public final Double getTotalValue() {
            return this.totalValue;
        }

        public final void setTotalValue(@Nullable Double value) {
            this.totalValue = value;
        }

        @Nullable
        public final Integer getStatus() {
            return this.status;
        }

        public final void setStatus(@Nullable Integer value) {
            this.status = value;
        }
    }

    /**
     * Element type of RewardChoice.candidates; quantity and unitValue are stored apart and no
     * total is kept, so a product such as 3 × 2.5 = 7.5 is left to the caller, who must first
     * handle null in either field.
     */
    public static final class Candidate {

        @SerializedName("rewardConfigId")
        @Nullable
        private Long rewardConfigId;

        @SerializedName("quantity")
        @Nullable
        private Integer quantity;

        @SerializedName("unitValue")
        @Nullable
        private Double unitValue;

        @Nullable
        public final Long getRewardConfigId() {
            return this.rewardConfigId;
        }

        public final void setRewardConfigId(@Nullable Long value) {
            this.rewardConfigId = value;
        }

        @Nullable
        public final Integer getQuantity() {
            return this.quantity;
        }

        public final void setQuantity(@Nullable Integer value) {
            this.quantity = value;
        }

        @Nullable
        public final Double getUnitValue() {
            return this.unitValue;
        }

        public final void setUnitValue(@Nullable Double value) {
            this.unitValue = value;
        }
    }

    /**
     * conditionValue is text while conditionType and operator are integer codes; this class
     * neither parses the value nor applies the operator, so comparing against it needs the text
     * converted first.
     */
    public static final class Condition {

        @SerializedName("conditionType")
        @Nullable
        private Integer conditionType;

        @SerializedName("conditionValue")
        @Nullable
        private String conditionValue;

        @SerializedName("operator")
        @Nullable
        private Integer operator;

        @SerializedName("description")
        @Nullable
        private String description;

        @Nullable
        public final Integer getConditionType() {
            return this.conditionType;
        }

        public final void setConditionType(@Nullable Integer value) {
            this.conditionType = value;
        }

        @Nullable
        public final String getConditionValue() {
            return this.conditionValue;
        }

        public final void setConditionValue(@Nullable String value) {
            this.conditionValue = value;
        }

        @Nullable
        public final Integer getOperator() {
            return this.operator;
        }

        public final void setOperator(@Nullable Integer value) {
            this.operator = value;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(@Nullable String value) {
            this.description = value;
        }
    }

    /**
     * taskDeadlineTime is a String, unlike the Long activity timestamps, and is not parsed into a
     * time here.
     */
    public static final class TaskInstance {

        @SerializedName("instanceId")
        @Nullable
        private Long instanceId;

        /**
         * Raw integer code, not interpreted here.
         */
        @SerializedName("claimStatus")
        @Nullable
        private Integer claimStatus;

        @SerializedName("taskDeadlineTime")
        @Nullable
        private String taskDeadlineTime;

        /**
         * A single object, not a list; null when the key is absent.
         */
        @SerializedName("rewardChoice")
        @Nullable
        private RewardChoice rewardChoice;

        /**
         * Kept as a Gson JsonElement tree instead of a typed class, so any JSON shape under this
         * key parses; readers must check whether it is an object, array or primitive before
         * reading values, and a missing key leaves null.
         */
        @SerializedName("progressSnapshot")
        @Nullable
        private JsonElement progressSnapshot;

        @Nullable
        public final Long getInstanceId() {
            return this.instanceId;
        }

        public final void setInstanceId(@Nullable Long value) {
            this.instanceId = value;
        }

        @Nullable
        public final Integer getClaimStatus() {
            return this.claimStatus;
        }

        public final void setClaimStatus(@Nullable Integer value) {
            this.claimStatus = value;
        }

        @Nullable
        public final String getTaskDeadlineTime() {
            return this.taskDeadlineTime;
        }

        public final void setTaskDeadlineTime(@Nullable String value) {
            this.taskDeadlineTime = value;
        }

        @Nullable
        public final RewardChoice getRewardChoice() {
            return this.rewardChoice;
        }

        public final void setRewardChoice(@Nullable RewardChoice value) {
            this.rewardChoice = value;
        }

        /**
         * Returns the tree Gson built, not a copy; changing it changes this instance's snapshot.
         */
        @Nullable
        public final JsonElement getProgressSnapshot() {
            return this.progressSnapshot;
        }

        public final void setProgressSnapshot(@Nullable JsonElement value) {
            this.progressSnapshot = value;
        }
    }

    /**
     * Holds pick bounds and a candidate list as sent; nothing here keeps minPick at most maxPick,
     * or either bound within candidates.size(), and null bounds stay null.
     */
    public static final class RewardChoice {

        @SerializedName("minPick")
        @Nullable
        private Integer minPick;

        @SerializedName("maxPick")
        @Nullable
        private Integer maxPick;

        /**
         * Null when the key is absent, empty for an empty JSON array; each element is a Candidate.
         */
        @SerializedName("candidates")
        @Nullable
        private List<Candidate> candidates;

        @Nullable
        public final Integer getMinPick() {
            return this.minPick;
        }

        public final void setMinPick(@Nullable Integer value) {
            this.minPick = value;
        }

        @Nullable
        public final Integer getMaxPick() {
            return this.maxPick;
        }

        public final void setMaxPick(@Nullable Integer value) {
            this.maxPick = value;
        }

        @Nullable
        public final List<Candidate> getCandidates() {
            return this.candidates;
        }

        public final void setCandidates(@Nullable List<Candidate> value) {
            this.candidates = value;
        }
    }
}
