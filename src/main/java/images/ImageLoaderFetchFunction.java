/*
 * Kotlin Function3 adapter over DefaultBrazeImageLoader.r. invoke casts its three arguments to
 * Context, Uri and BrazeViewBounds in that order, so passing any other type throws
 * ClassCastException.
 */
package images;

import android.content.Context;
import android.net.Uri;

import com.braze.enums.BrazeViewBounds;
import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function3;

public final class ImageLoaderFetchFunction implements Function3 {
    public ImageLoaderFetchFunction() {}

    public ImageLoaderFetchFunction(int i) {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return DefaultBrazeImageLoader.r((Context) obj, (Uri) obj2, (BrazeViewBounds) obj3);
    }
}
