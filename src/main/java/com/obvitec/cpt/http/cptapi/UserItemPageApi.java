/*
 * Builds a paged item-list request whose page number and size can be chained, along with optional
 * item type and status filters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UserItemPageApi implements IRequestApi {

    /**
     * Page and size both default to 1, so an unconfigured request asks for the first page of one
     * item.
     */
    private long current = 1;
    /**
     * Integer rather than int, so the filters stay null until set.
     */
    private Integer itemType;
    private long size = 1;
    private Integer status;

    public UserItemPageApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public UserItemPageApi setItemType(Integer itemType) {
        this.itemType = itemType;
        return this;
    }

    public UserItemPageApi setSize(long size) {
        this.size = size;
        return this;
    }

    public UserItemPageApi setStatus(Integer status) {
        this.status = status;
        return this;
    }

    @Override
    public String getApi() {
        return "integrate/my/item/v2/page";
    }

}
