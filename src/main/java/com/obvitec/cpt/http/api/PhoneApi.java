/*
 * Describes the user/phone request, with three string fields (code, phone and preCode) filled
 * through chainable setters; any field left unset remains null.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class PhoneApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/phone";
    }

    private String code;
    private String phone;
    private String preCode;

    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Returns this, like the other two setters, so all three values can be set in one chain.
     */
    public PhoneApi setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }
}
