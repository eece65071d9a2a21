/** Stand-in for com.hjq.http (not served by any registry here): a PUT request. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    HttpMethod getMethod() {
        return HttpMethod.PUT;
    }
}
