/*
 * Wraps one long that Gson writes under the "ping" key. It is set only through the constructor.
 */
package com.obvitec.cpt.wsmanager.entity;

import com.google.gson.annotations.SerializedName;

public class PingEntity {
    @SerializedName("ping")
    private long ping;

    public PingEntity(long ping) {
        this.ping = ping;
    }

    public long getPing() {
        return ping;
    }
}
