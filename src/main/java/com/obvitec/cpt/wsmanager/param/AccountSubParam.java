/*
 * A mutable pair of login and env values, supplied together through the constructor and changeable
 * later through setters.
 */
package com.obvitec.cpt.wsmanager.param;

public class AccountSubParam {
    private String login;
    private String env;


    public AccountSubParam(String login, String env) {
        this.login = login;
        this.env = env;
    }

    public String getEnv() {
        return env;
    }

    public String getLogin() {
        return login;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
