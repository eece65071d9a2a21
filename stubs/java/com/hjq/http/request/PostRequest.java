/** Stand-in for com.hjq.http (not served by any registry here): a POST request. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    /** Sends this JSON text as the body instead of the Api's fields. */
    public PostRequest json(String json) {
        mJson = json;
        return this;
    }
}
