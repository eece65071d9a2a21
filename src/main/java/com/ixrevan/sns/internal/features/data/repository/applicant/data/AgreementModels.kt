package com.ixrevan.sns.internal.features.data.repository.applicant.data

import com.ixrevan.sns.internal.features.data.model.common.remote.Agreement
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The agreements the applicant accepted, as sent to the server. seen is the mask of the fields the
 * input held (the serializer passes it; it changes nothing here).
 */
class AgreementRequest(@JvmField val applicantAgreements: List<AgreementInfo>, seen: Int = 1) {

    companion object {
        @JvmStatic
        fun applicantAgreementsSerializer(): KSerializer<List<AgreementInfo>> = ListSerializer(AgreementInfo.serializer())

        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { applicantAgreementsSerializer() },
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun serializer(): KSerializer<AgreementRequest> = AgreementRequestSerializer.INSTANCE as KSerializer<AgreementRequest>
    }
}

/** The server's answer to an agreement: the consent as recorded. */
class AgreementResponse(seen: Int, @JvmField val agreement: Agreement?) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun serializer(): KSerializer<AgreementResponse> = AgreementResponseSerializer.INSTANCE as KSerializer<AgreementResponse>
    }
}
