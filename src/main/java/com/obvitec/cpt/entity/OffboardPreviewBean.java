/*
 * Exposes three values only through getters; nothing here assigns them, so followerCount stays
 * null and both flags false until a deserializer fills them.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;

public class OffboardPreviewBean implements Serializable {

    private Integer followerCount;

    private boolean canSubmit;

    private boolean emptyPosition;

    public Integer getFollowerCount() {
        return followerCount;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public boolean isEmptyPosition() {
        return emptyPosition;
    }
}
