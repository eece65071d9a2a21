/** Stand-in for com.hjq.http (not served by any registry here): a GET request. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
