/*
 * Describes a paged transfer history query that filters by a time range, status and
 * transferDirection. It sends page 0, size 30 and userType 1 unless those are changed.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TransferHistoryV2Api implements IRequestApi {

    private int current;

    private String fromTime;

    /**
     * Sent as 30 unless setSize is called. current is a primitive and is sent as 0 by default.
     */
    private int size = 30;

    /**
     * status, fromTime, toTime and transferDirection stay null until their setters are called.
     */
    private String status;

    private String toTime;

    private String transferDirection;

    private int userType = 1;

    @Override
    public String getApi() {
        return "finance/transfer/pageV2";
    }
    public TransferHistoryV2Api setCurrent(int current) {
        this.current = current;
        return this;
    }

    public TransferHistoryV2Api setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public TransferHistoryV2Api setSize(int size) {
        this.size = size;
        return this;
    }

    public TransferHistoryV2Api setStatus(String status) {
        this.status = status;
        return this;
    }

    public TransferHistoryV2Api setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    public TransferHistoryV2Api setTransferDirection(String transferDirection) {
        this.transferDirection = transferDirection;
        return this;
    }

    public TransferHistoryV2Api setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
