/*
 * Function0 that runs DefaultBrazeImageLoader.x() and then returns a fixed blank image url
 * message. The int constructor argument is ignored.
 */
package images;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageBitmapBlankUrlSupplierS implements Function0 {
    public ImageBitmapBlankUrlSupplierS() {}

    public ImageBitmapBlankUrlSupplierS(int i) {}

    @Override
    public final Object invoke() {
        DefaultBrazeImageLoader.x();
        return "Cannot retrieve bitmap with blank image url";
    }
}
