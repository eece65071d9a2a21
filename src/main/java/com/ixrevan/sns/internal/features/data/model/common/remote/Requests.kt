package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** Applicant profile fields to update (phone, email, ...). */
@Serializable
data class ApplicantDataRequest(
    val phone: String? = null,
    val email: String? = null,
    val fields: Map<String, String>? = null,
)

/** The applicant's profile fields. */
@Serializable
data class ApplicantDataResponse(
    val id: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val fields: Map<String, String>? = null,
)

/** Asks the server to send a confirmation code to an email or phone. */
@Serializable
data class IdentifierConfirmationRequest(
    val email: String? = null,
    val phone: String? = null,
)

/** The chip data read over NFC. */
@Serializable
data class NfcRequest(
    val idDocSetType: String,
    val data: String,
)

/** Details of a payment source (card holder, bank). */
@Serializable
data class PaymentSourceInfoRequest(
    val type: String? = null,
    val fields: Map<String, String>? = null,
)

/** The address found from the device location. */
@Serializable
data class ProofOfResidenceAddressRequest(
    val country: String? = null,
    val town: String? = null,
    val street: String? = null,
    val postCode: String? = null,
)

/** Starts an e-KYC check with a provider. */
@Serializable
data class EkycSubmitRequest(
    val provider: String? = null,
    val fields: Map<String, String>? = null,
    val clientInfo: EkycClientInfo? = null,
)

/** Confirms an e-KYC check with the code the applicant received. */
@Serializable
data class EkycConfirmRequest(
    val code: EkycConfirmCode? = null,
    val clientInfo: EkycClientInfo? = null,
)

@Serializable
data class EkycConfirmCode(val code: String)

/** Describes the device to the e-KYC provider. */
@Serializable
data class EkycClientInfo(
    val platform: String = "android",
    val sdkVersion: String? = null,
)

/** The upload reply of an applicant-action resource. */
@Serializable
data class ResourceUploadResponse(
    val id: Int? = null,
    val idDocType: String? = null,
    val idDocSubType: String? = null,
    val country: String? = null,
)

/** The upload reply of an applicant resource (a document image or video). */
@Serializable
data class ApplicantResourceUploadResponse(
    val id: Int? = null,
    val idDocType: String? = null,
    val idDocSubType: String? = null,
    val country: String? = null,
    val warnings: List<String>? = null,
)

/** Languages the video-call operators speak. */
@Serializable
data class AvailableLanguagesResponse(val languages: List<String> = emptyList())
