/*
 * Kotlin Function0 that returns ImageDownloadRetryPolicy.a() on every invoke. The int taken by the
 * second constructor is ignored.
 */
package images;

import com.braze.images.ImageDownloadRetryPolicy;

import kotlin.jvm.functions.Function0;

public final class ImageRetryPolicySupplierH implements Function0 {
    public ImageRetryPolicySupplierH() {}

    public ImageRetryPolicySupplierH(int i) {}

    @Override
    public final Object invoke() {
        return ImageDownloadRetryPolicy.a();
    }
}
