/*
 * Chooses which text key to use for a base key by checking which candidates have a value in a
 * supplied map, trying selector-less variants first.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import com.ixrevan.sns.internal.core.domain.SdkSession;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class DefaultKeyResolver extends TextKeyResolver {
    public DefaultKeyResolver(@NotNull SdkSession sdkSession) {
        super(sdkSession);
    }

    /**
     * Order is key_noSelector, key, default_noSelector, default; e.g. for "title" with only
     * "title" mapped, "title_noSelector" is missing so "title" is returned.
     */
    @Override
    public final String resolveKey(String str, Map map) {
        // Prefer the selector-less variant of the key, then the key itself, then the defaults
        String noSelectorKey = str + "_noSelector";
        if ((map != null ? (String) map.get(noSelectorKey) : null) != null) {
            return noSelectorKey;
        }
        if ((map != null ? (String) map.get(str) : null) != null) {
            return str;
        }
        if ((map != null ? (String) map.get("default_noSelector") : null) != null) {
            return "default_noSelector";
        }
        // Returned without a map lookup, so a null or empty map always yields "default".
        return "default";
    }
}
