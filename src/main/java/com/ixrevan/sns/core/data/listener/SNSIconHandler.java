/*
 * Resolves icon keys such as "default/camera" to Drawables. The default handler first looks for a
 * drawable named sns_ic_ plus the part after the last slash in the host app's resources. Only if
 * none exists does it search both icon enums for an exact key match and use that entry's platform
 * drawable. An unknown key, or a null key, yields null.
 */
package com.ixrevan.sns.core.data.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Supplies the SDK's icons by name; a host app may replace them. The default resolves a drawable
 * resource of the same name, else a platform icon standing for it.
 */
public interface SNSIconHandler {

    @Nullable
    Drawable onResolveIcon(Context context, String key);

    /** Icons used across the SDK's screens. */
    enum SNSCommonIcons {
        /**
         * Each entry pairs the key the SDK asks for with a built-in platform drawable used when
         * the app ships no sns_ic_ resource.
         */
        ICON_CAMERA("default/camera", android.R.drawable.ic_menu_camera),
        GALLERY_SMALL("default/gallery", android.R.drawable.ic_menu_gallery),
        WARNING("default/warning", android.R.drawable.ic_dialog_alert);

        private final String imageName;
        final int fallback;

        SNSCommonIcons(String imageName, int fallback) {
            this.imageName = imageName;
            this.fallback = fallback;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /** Icons of result screens. */
    enum SNSResultIcons {
        SUCCESS("default/success", android.R.drawable.checkbox_on_background),
        FAILURE("default/failure", android.R.drawable.ic_delete),
        PENDING("default/pending", android.R.drawable.ic_popup_sync);

        private final String imageName;
        final int fallback;

        SNSResultIcons(String imageName, int fallback) {
            this.imageName = imageName;
            this.fallback = fallback;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /** The SDK's own icon lookup. */
    SNSIconHandler Default = (context, key) -> {
        if (key == null) {
            return null;
        }
        // Everything after the last slash is kept, so "default/warning" becomes "sns_ic_warning";
        // a key without a slash gives lastIndexOf -1 and keeps the whole key.
        String resName = "sns_ic_" + key.substring(key.lastIndexOf('/') + 1);
        int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no such resource exists; only then are the enum fallbacks
        // searched, by exact match on the full key.
        if (id == 0) {
            for (SNSCommonIcons icon : SNSCommonIcons.values()) {
                if (icon.getImageName().equals(key)) {
                    id = icon.fallback;
                }
            }
            for (SNSResultIcons icon : SNSResultIcons.values()) {
                if (icon.getImageName().equals(key)) {
                    id = icon.fallback;
                }
            }
        }
        // An id still at 0 means neither a resource nor a fallback was found, and the result is
        // null.
        return id != 0 ? ContextCompat.getDrawable(context, id) : null;
    };
}
