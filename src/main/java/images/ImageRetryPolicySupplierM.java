/*
 * Kotlin Function0 that returns ImageDownloadRetryPolicy.c() on every invoke. The int taken by the
 * second constructor is ignored.
 */
package images;

import com.braze.images.ImageDownloadRetryPolicy;

import kotlin.jvm.functions.Function0;

public final class ImageRetryPolicySupplierM implements Function0 {
    public ImageRetryPolicySupplierM() {}

    public ImageRetryPolicySupplierM(int i) {}

    @Override
    public final Object invoke() {
        return ImageDownloadRetryPolicy.c();
    }
}
