/*
 * Kotlin Function0 that returns ImageDownloadRetryPolicy.d() on every invoke. The int taken by the
 * second constructor is ignored.
 */
package images;

import com.braze.images.ImageDownloadRetryPolicy;

import kotlin.jvm.functions.Function0;

public final class ImageRetryPolicySupplierN implements Function0 {
    public ImageRetryPolicySupplierN() {}

    public ImageRetryPolicySupplierN(int i) {}

    @Override
    public final Object invoke() {
        return ImageDownloadRetryPolicy.d();
    }
}
