/*
 * Carries one category's id, display name and count as deserialized by Gson, each JSON key
 * matching its field name. It has no logic beyond getters and setters, and a missing key leaves
 * the id or count at 0.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class ActCategoryCountEntity {
    @SerializedName("categoryId")
    private long categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("count")
    private long count;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getCount() {
        return count;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
