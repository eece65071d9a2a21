/*
 * Read-only record of a reason text and its long count, with getters but no setters.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;

public class FailedReasonBean implements Serializable {
    private long count;
    private String reason;

    public long getCount() {
        return count;
    }

    public String getReason() {
        return reason;
    }

}
