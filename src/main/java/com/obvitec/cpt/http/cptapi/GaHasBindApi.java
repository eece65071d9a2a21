/*
 * Queries the has-bind/ga path without parameters, and Gson fills Bean from the reply.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class GaHasBindApi implements IRequestApi {

    public GaHasBindApi() {
    }

    @Override
    public String getApi() {
        return "user/user/has-bind/ga";
    }


    public static final class Bean {
        private boolean hasBindGa;
        private String secret;

        public Bean() {
        }

        public String getSecret() {
            return secret;
        }

        public boolean getHasBindGa() {
            return hasBindGa;
        }

        public void setHasBindGa(boolean hasBindGa) {
            this.hasBindGa = hasBindGa;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }

}
