/** Stand-in for com.hjq.http (not served by any registry here): entry point for requests. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DeleteRequest;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Starts requests owned by a lifecycle: their callbacks stop when the owner is destroyed.
 */
public final class EasyHttp {

    private EasyHttp() {}

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static PutRequest put(LifecycleOwner owner) {
        return new PutRequest(owner);
    }

    public static DeleteRequest delete(LifecycleOwner owner) {
        return new DeleteRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /** Cancels the owner's requests that are queued or running. */
    public static void cancel(LifecycleOwner owner) {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (call.request().tag() == owner) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (call.request().tag() == owner) {
                call.cancel();
            }
        }
    }
}
