package com.obvitec.cpt.http.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Typed wrapper over RequestBuilder. Each override calls the superclass and casts the result back,
 * so chained calls keep the GlideRequest type. The cast holds only while the superclass returns
 * this builder or a clone of it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies state from another builder while switching the transcode type; e1 uses this to build
     * its File request.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // The int argument is unused.
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context, int unused) {
        super(glide, requestManager, transcodeClass, context);
    }

    // The int argument is unused.
    public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other, int unused) {
        super(transcodeClass, other);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> t0(int size) {
        // Sets a square override with the same value for width and height, so 200 gives 200x200.
        return (GlideRequest) override(size, size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v0(@DrawableRes int resourceId) {
        return (GlideRequest) super.v0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> w0(@Nullable Drawable drawable) {
        return (GlideRequest) super.w0(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest) super.thumbnail(thumbnails);
    }

    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the option's type, so a mismatched value fails to compile.
        return (GlideRequest) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest) super.signature(signature);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> S0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest) super.S0(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> E0(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (GlideRequest) super.E0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> F0(boolean skipMemoryCache) {
        return (GlideRequest) super.F0(skipMemoryCache);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> e() {
        return (GlideRequest) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> f() {
        return (GlideRequest) super.f();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> D1(float sizeMultiplier) {
        return (GlideRequest) super.D1(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> g() {
        return (GlideRequest) super.g();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> E1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest) super.E1(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest) super.i();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        // This is the list form of thumbnail; unlike the varargs overload, it needs no
        // @SafeVarargs.
        return (GlideRequest) super.thumbnail(thumbnailRequests);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the cast back to GlideRequest holds.
        return (GlideRequest) super.clone();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> H0(@IntRange(from = 0) int timeoutMs) {
        return (GlideRequest) super.H0(timeoutMs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> O0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.O0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest) super.q();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> r() {
        return (GlideRequest) super.r();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Q0(boolean isRequired) {
        return (GlideRequest) super.Q0(isRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> R0(boolean isAutoCloneEnabled) {
        return (GlideRequest) super.R0(isAutoCloneEnabled);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> u(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequest) super.u(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> v(@DrawableRes int resourceId) {
        return (GlideRequest) super.v(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> w(@Nullable Drawable drawable) {
        return (GlideRequest) super.w(drawable);
    }

    @NonNull
    public GlideRequest<TranscodeType> c1(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest) super.c1(errorBuilder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d1(Object model) {
        return (GlideRequest) super.d1(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> x(@DrawableRes int resourceId) {
        return (GlideRequest) super.x(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> y(@Nullable Drawable drawable) {
        return (GlideRequest) super.y(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> z() {
        return (GlideRequest) super.z();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequest) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transformAsClone(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // This passes true to transform. optionalTransformAs makes the same call with false.
        return (GlideRequest) transform(resourceClass, transformation, true);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transformClone(@NonNull Transformation<Bitmap> transformation) {
        // This passes true to transform. optionalTransform makes the same call with false.
        return (GlideRequest) transform(transformation, true);
    }

    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransformAs(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // The same call as transformAsClone, except that it passes false.
        return (GlideRequest) transform(resourceClass, transformation, false);
    }

    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> P0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest) super.P0(transformations);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // The same call as transformClone, except that it passes false.
        return (GlideRequest) transform(transformation, false);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> n1(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest) super.n1(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> d(@Nullable Drawable drawable) {
        return (GlideRequest) super.d(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // This goes through x1 instead of super.load, as the File, Object, String and URL
        // overloads also do. The Bitmap, Drawable, Integer and byte[] overloads call super.
        return (GlideRequest) x1(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest) x1(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> h(@Nullable Object model) {
        return (GlideRequest) x1(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String url) {
        return (GlideRequest) x1(url);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest) x1(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> i0() {
        // Sets t on this builder in place and returns the same object; unlike most overrides here,
        // it makes no superclass call.
        t = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> j0(boolean flag) {
        return (GlideRequest) super.j0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> k0() {
        return (GlideRequest) super.k0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> l0() {
        return (GlideRequest) super.l0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest) super.m0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest) super.n0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> e1() {
        // Builds a new File-typed request from this one and applies the download-only options to
        // that new request.
        return (GlideRequest) new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @Override
    public BaseRequestOptions k_4() {
        // Returns a GlideRequest clone, typed as the base options class.
        return clone();
    }
}
