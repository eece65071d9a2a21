/*
 * Function0 that runs DefaultBrazeImageLoader.I() and then returns a fixed message about a blank
 * image url. The int constructor argument is ignored.
 */
package images;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageBitmapBlankUrlSupplierM implements Function0 {
    public ImageBitmapBlankUrlSupplierM() {}

    public ImageBitmapBlankUrlSupplierM(int i) {}

    @Override
    public final Object invoke() {
        DefaultBrazeImageLoader.I();
        return "Cannot retrieve bitmap with a blank image url";
    }
}
