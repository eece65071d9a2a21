/*
 * Checks an email for the password-recovery flow. It sends the email along with a userType.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class EmailRegistedV2Api implements IRequestApi {
    private String email ;
    /**
     * Starts at 1, so the request carries userType 1 unless setUserType changes it.
     */
    private int userType = 1 ;

    @Override
    public String getApi() {
        return "user/v2/public/find-password/email-check";
    }

    public EmailRegistedV2Api setEmail(String email) {
        this.email = email;
        return this;
    }

    public EmailRegistedV2Api setUserType(int userType){
        this.userType = userType;
        return this;
    }

}
