/*
 * Wraps one long stored under the "pong" key. There is no setter, so only the constructor or
 * reflection assigns it.
 */
package com.obvitec.cpt.wsmanager.entity;

import com.google.gson.annotations.SerializedName;

public class PongEntity {

    @SerializedName("pong")
    private long pong;

    public PongEntity(long pong) {
        this.pong = pong;
    }

    public long getPong() {
        return pong;
    }
}
