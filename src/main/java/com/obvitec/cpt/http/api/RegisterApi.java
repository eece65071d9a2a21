/*
 * Describes the user/register request; code, password and phone are set by chainable setters, and
 * the server reply maps onto a Bean that declares no fields.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {

    /** 接口地址 */
    @Override
    public String getApi() {
        return "user/register";
    }

    /**
     * All three fields are null until their setters run.
     */
    private String code;
    private String password;
    private String phone;

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /** 服务器返回的参数 */
    public static final class Bean {
    }
}
