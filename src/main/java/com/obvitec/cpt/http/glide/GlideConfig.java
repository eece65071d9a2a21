/*
 * Sets up Glide when it starts. applyOptions builds a 500 MiB disk cache in the app cache
 * directory, enlarges both memory caches and sets default placeholder and error images.
 * registerComponents routes GlideUrl loads through the EasyConfig OkHttp client and adds SVG
 * decoding to PictureDrawable.
 */
package com.obvitec.cpt.http.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;
import com.hjq.http.EasyConfig;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.glide.svg.SvgDecoder;
import com.obvitec.cpt.http.glide.svg.SvgDrawableTranscoder;

import java.io.File;
import java.io.InputStream;

@GlideModule
public final class GlideConfig extends AppGlideModule {
    /**
     * 524288000 bytes is 500 × 1024 × 1024, that is 500 MiB, and createDiskCache passes the same
     * number as a literal.
     */
    public static final int DISK_CACHE_SIZE_BYTES = 524288000;

    public static DiskCache createDiskCache(File file) {
        return DiskLruCacheWrapper.create(file, 524288000);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File cacheDir = new File(context.getCacheDir(), "glide");
        // A plain file named glide would block mkdirs, so it is deleted first, and the return
        // values of delete and mkdirs are not checked.
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The lambda acts as a DiskCache.Factory, so the cache is created only when Glide first
        // asks for it, inside the directory made above.
        builder.setDiskCache(() -> createDiskCache(cacheDir));
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // Both memory caches get 1.2 times the calculated default size.
        builder.setMemoryCache(new LruResourceCache((int) (((double) calculator.getMemoryCacheSize()) * 1.2d)));
        // The int cast drops the fraction, so a default of 10000001 bytes becomes 12000001.2 and
        // is stored as 12000001.
        builder.setBitmapPool(new LruBitmapPool((int) (((double) calculator.getBitmapPoolSize()) * 1.2d)));
        builder.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.image_loading_ic).error(R.drawable.image_error_ic));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the existing GlideUrl-to-stream loaders, so GlideUrl fetches share the
        // EasyConfig OkHttp client and its settings.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(EasyConfig.getInstance().getClient()));
        // append puts SvgDecoder after the stream decoders already registered, so those are tried
        // first, and the transcoder then turns a decoded SVG into a PictureDrawable.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder()).append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
