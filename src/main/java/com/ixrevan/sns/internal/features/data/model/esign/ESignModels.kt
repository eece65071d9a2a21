package com.ixrevan.sns.internal.features.data.model.esign

import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse
import kotlinx.serialization.Serializable

/**
 * The documents of an e-sign session: each document, the data fields the signer must provide,
 * and the confirmation the server waits for.
 */
@Serializable
data class ESignDocumentList(
    val id: String? = null,
    val status: String? = null,
    val items: List<ESignDocument>? = null,
    val fields: List<FieldResponse>? = null,
    val confirmation: ESignConfirmation? = null,
)

@Serializable
data class ESignDocument(
    val id: Int,
    val name: String? = null,
    val signed: Boolean? = null,
)

/** Where the signing code was sent and how long it is. */
@Serializable
data class ESignConfirmation(
    val identifier: String? = null,
    val codeLength: Int? = null,
)

/** Starts signing the listed documents. */
@Serializable
data class EsignRequest(val documentIds: List<Int> = emptyList())

/** The signer's data for the documents' fields. */
@Serializable
data class EsignDataRequest(val fields: Map<String, String> = emptyMap())

/** Confirms signing with the received code. */
@Serializable
data class EsignConfirmRequest(val code: String)
