/*
 * Function0 that passes its stored ja instance to ImageDownloadRetryPolicy.g and then returns that
 * same instance, so the caller gets it only after g has run.
 */
package images;

import app.core.ja;

import com.braze.images.ImageDownloadRetryPolicy;

import kotlin.jvm.functions.Function0;

public final class ImageRetryPolicyConfigSupplier implements Function0 {
    public final ja retryPolicyConfig;

    public ImageRetryPolicyConfigSupplier(ja backoffState) {
        this.retryPolicyConfig = backoffState;
    }

    @Override
    public final Object invoke() {
        ja backoffState = this.retryPolicyConfig;
        ImageDownloadRetryPolicy.g(backoffState);
        return backoffState;
    }
}
