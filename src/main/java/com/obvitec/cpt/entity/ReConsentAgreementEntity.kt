/*
 * Holds one agreement's content and metadata for renewed consent; the companion constants give the
 * PDF and HTML values for fileType.
 */
package com.obvitec.cpt.entity

class ReConsentAgreementEntity {
    var lang: String? = null
    var agreementInfoId: Long = 0
    var agreementType: Int = 0
    var content: String? = null
    var fileType: Int = 0
    var name: String? = null

    /**
     * The backing field is transient, so field-based serializers such as Gson's default leave
     * agreed out.
     */
    @Transient
    var agreed: Boolean = false

    var reConsentTime: String? = null

    companion object {
        const val FILE_TYPE_PDF = 1

        const val FILE_TYPE_HTML = 2
    }
}
