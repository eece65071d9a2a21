/** Stand-in for com.hjq.http (not served by any registry here): downloads a url into a file. */
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams the answer into the file, reporting progress in percent; callbacks run on the main
 * thread while the owner is not destroyed. A failed download leaves no partial file.
 */
public final class DownloadRequest {

    private final LifecycleOwner mLifecycleOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Each start downloads the file afresh and checks nothing afterwards, unlike EasyHttp, whose
     * download can take an MD5 value to skip a file that already matches or to verify the result.
     */
    public void start() {
        final File file = mFile;
        final Call call;
        try {
            Request request = new Request.Builder().url(mUrl).tag(mLifecycleOwner)
                    .method(mMethod.name(), mMethod.hasBody() ? RequestBody.create(new byte[0]) : null).build();
            call = EasyConfig.getInstance().getClient().newCall(request);
        } catch (IllegalArgumentException e) {
            deliver(() -> {
                mListener.onError(file, e);
                mListener.onEnd(file);
            });
            return;
        }
        final LifecycleEventObserver observer = BaseRequest.bindLifecycle(mLifecycleOwner, call);
        deliver(() -> mListener.onStart(file));
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                end(observer, e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new HttpException("HTTP " + r.code() + " " + r.message());
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("Cannot create " + parent);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int percent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int now = total > 0 ? (int) (done * 100 / total) : 0;
                            if (now != percent) {
                                percent = now;
                                deliver(() -> mListener.onProgress(file, now));
                            }
                        }
                    }
                    end(observer, null);
                } catch (Exception e) {
                    file.delete();
                    end(observer, e);
                }
            }
        });
    }

    private void end(LifecycleEventObserver observer, Exception error) {
        BaseRequest.runOnMain(() -> mLifecycleOwner.getLifecycle().removeObserver(observer));
        deliver(() -> {
            if (error == null) {
                mListener.onComplete(mFile);
            } else {
                mListener.onError(mFile, error);
            }
            mListener.onEnd(mFile);
        });
    }

    private void deliver(Runnable runnable) {
        BaseRequest.runOnMain(() -> {
            if (mListener != null && BaseRequest.isAlive(mLifecycleOwner)) {
                runnable.run();
            }
        });
    }
}
