/*
 * Mutable holder, filled from a launch intent, carrying an optional URL and JSON extras.
 */
package com.obvitec.cpt.push;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PushLaunchData {
    @JvmField @Nullable public String url;
    @JvmField @Nullable public JSONObject extras;

    /**
     * True only for a non-null, non-empty url.
     */
    public final boolean hasUrl() {
        return url != null && url.length() > 0;
    }
}
