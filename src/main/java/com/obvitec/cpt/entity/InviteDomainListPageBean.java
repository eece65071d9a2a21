/*
 * Wraps one page of invite domain records from JSON with its paging counters current, size and
 * total, each bound by Gson through its @SerializedName key.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteDomainListPageBean {
    /**
     * The counters are boxed Integers, so a missing key yields null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("records")
    private List<InviteDomainRecordBean> records;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return this.current;
    }

    public List<InviteDomainRecordBean> getRecords() {
        return this.records;
    }

    public Integer getSize() {
        return this.size;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setRecords(List<InviteDomainRecordBean> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
