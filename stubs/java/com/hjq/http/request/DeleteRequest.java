/** Stand-in for com.hjq.http (not served by any registry here): a DELETE request. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    HttpMethod getMethod() {
        return HttpMethod.DELETE;
    }
}
