/*
 * Picks a text key for the identity photo screen. When the selector is hidden it favours
 * selector-less keys found in the supplied map; otherwise it defers to the inherited
 * TextKeyResolver choice.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import com.ixrevan.sns.internal.core.domain.SdkSession;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPhotoSelector;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class IdentityPhotoKeyResolver extends TextKeyResolver {

    @NotNull
    public final IdentityPhotoSelector selector;

    public IdentityPhotoKeyResolver(@NotNull IdentityPhotoSelector selector, @NotNull SdkSession sdkSession) {
        super(sdkSession);
        this.selector = selector;
    }

    @Override
    public final String resolveKey(String str, Map map) {
        // The selector is queried on every call, so the same key can resolve differently as its
        // hidden state changes.
        if (this.selector.isSelectorHidden()) {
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
            // Reached without a map lookup, so a hidden selector with a null map yields "default".
            return "default";
        }
        // With the selector shown, the choice is left wholly to the base class.
        return super.resolveKey(str, map);
    }
}
