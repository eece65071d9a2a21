/*
 * Checks a phone number through passport/public/register/sms-check/none-exists. The number is sent
 * as cell, with its cellZd value alongside it; both are null until set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class PhoneRegistedV2Api implements IRequestApi {


    private String cell;

    private String cellZd;

    public PhoneRegistedV2Api setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public PhoneRegistedV2Api setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/public/register/sms-check/none-exists";
    }

}
