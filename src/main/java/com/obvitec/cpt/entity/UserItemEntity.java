/*
 * Holds one item entry (id, name, quantity, status) as Gson maps it from JSON, with plain
 * accessors; the numeric fields are primitives, so absent keys read 0 while a missing name reads
 * null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class UserItemEntity {

    @SerializedName("id")
    private long id;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("quantity")
    private int quantity;
    /**
     * Raw int code; this class gives no meaning or text for its values.
     */
    @SerializedName("status")
    private int status;

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
