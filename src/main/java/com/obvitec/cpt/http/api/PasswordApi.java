/*
 * Describes the user/password request, which carries code, password and phone; each is set through
 * a setter that returns this, so the calls can chain.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class PasswordApi implements IRequestApi{
    @Override
    public String getApi() {
        return "user/password";
    }

    /**
     * Each field stays null until its setter is called.
     */
    private String code;
    private String password;
    private String phone;

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
