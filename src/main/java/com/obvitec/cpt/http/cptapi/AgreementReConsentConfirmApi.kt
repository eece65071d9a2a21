/*
 * Request definition that holds a list of agreement info ids and returns the endpoint path for
 * confirming re-consent.
 */
package com.obvitec.cpt.http.cptapi

import com.hjq.http.config.IRequestApi

class AgreementReConsentConfirmApi : IRequestApi {

    /**
     * Stays null until the setter is called.
     */
    private var agreementInfoIds: List<Long>? = null

    fun setAgreementInfoIds(agreementInfoIds: List<Long>): AgreementReConsentConfirmApi {
        this.agreementInfoIds = agreementInfoIds
        return this
    }

    override fun getApi(): String {
        return "user/my/agreement/re-consent/confirm"
    }
}
