/*
 * Turns Glide's image URL loads into OkHttp calls on a shared client. Glide asks the Factory for a
 * loader, and the loader pairs each URL with a new Fetcher. The Fetcher enqueues the call, hands
 * the response body to Glide as a length-checked stream, and closes it again in cleanup. The
 * client is passed in from outside and is never closed here.
 */
package com.obvitec.cpt.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads image addresses through the app's OkHttp client.
 */
public final class OkHttpLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Every fetcher this loader creates uses this one client and its settings.
     */
    private final OkHttpClient mClient;

    private OkHttpLoader(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so this loader takes all URL loads it is registered for.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key; width, height and options do not change the
        // request.
        return new LoadData<>(model, new Fetcher(mClient, model));
    }

    /** Makes loaders over one client. */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient mClient;

        public Factory(@NonNull OkHttpClient client) {
            mClient = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each built loader reuses the factory's client rather than making its own.
            return new OkHttpLoader(mClient);
        }

        /**
         * Nothing to release: the factory does not own the client.
         */
        @Override
        public void teardown() {
        }
    }

    /** Fetches one address. */
    private static final class Fetcher implements DataFetcher<InputStream>, Callback {

        private final OkHttpClient mClient;
        private final GlideUrl mUrl;
        private DataCallback<? super InputStream> mCallback;
        /**
         * Volatile because cancel reads it without any other locking.
         */
        private volatile Call mCall;
        /**
         * Kept from onResponse so that cleanup can close them after Glide has read the stream.
         */
        private ResponseBody mBody;
        private InputStream mStream;

        Fetcher(OkHttpClient client, GlideUrl url) {
            mClient = client;
            mUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(mUrl.toStringUrl());
            // Headers attached to the GlideUrl are copied onto the request.
            for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueueing, since the response callbacks use it as soon as the call
            // completes.
            mCallback = callback;
            mCall = mClient.newCall(builder.build());
            // Asynchronous: the result arrives in onFailure or onResponse on OkHttp's dispatcher
            // thread.
            mCall.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            mCallback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            mBody = response.body();
            // A non-2xx code or a missing body becomes an HttpException with the status, e.g. a
            // 404 reports code 404 and the server's message.
            if (response.isSuccessful() && mBody != null) {
                // The wrapper makes a body that ends before its announced length fail with an
                // IOException instead of passing on a truncated image.
                mStream = ContentLengthInputStream.obtain(mBody.byteStream(), mBody.contentLength());
                mCallback.onDataReady(mStream);
            } else {
                mCallback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body, and an IOException from closing it is ignored.
            try {
                if (mStream != null) {
                    mStream.close();
                }
            } catch (IOException ignored) {
                // Already closed.
            }
            if (mBody != null) {
                mBody.close();
            }
            // Dropping the callback releases the reference to Glide's request.
            mCallback = null;
        }

        @Override
        public void cancel() {
            // Local copy, so the volatile field is read only once.
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came from the network, which its disk cache strategy
            // takes into account.
            return DataSource.REMOTE;
        }
    }
}
