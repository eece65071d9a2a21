/*
 * Describes the code/get request; its only field is the phone, set through the chainable setPhone.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "code/get";
    }

    private String phone;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
