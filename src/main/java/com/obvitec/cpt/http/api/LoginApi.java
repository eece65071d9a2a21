/*
 * Describes the user/login request, which carries a phone and a password set through chainable
 * setters, and a Bean holding the token read from the response.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class LoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/login";
    }

    private String password;
    private String phone;

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Response shape: token has no setter, so it is filled from the reply and read back through
     * getToken.
     */
    public static final class Bean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
