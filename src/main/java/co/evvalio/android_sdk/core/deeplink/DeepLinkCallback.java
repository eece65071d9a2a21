package co.evvalio.android_sdk.core.deeplink;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for components that need to be notified when the SDK receives a deep link.
 */
public interface DeepLinkCallback {
    /**
     * Called when a deep link is received by the SDK.
     *
     * @param deeplink The [Uri] received by the SDK
     */
    void onDeepLinkReceived(@NotNull Uri deeplink);
}
