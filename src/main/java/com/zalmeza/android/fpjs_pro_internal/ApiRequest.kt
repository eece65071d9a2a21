/*
 * Describes one POST request through the RequestSpec methods. getRequestUrl puts the encoded
 * payload, the token and any extra query pairs into the URL, and getHeaders returns one fixed
 * header. getParams builds a map from the constructor values, then adds the fields that
 * componentsProvider returns for the given certificate. Keys and header text are decoded at call
 * time through SignalSource, RequestKeys and decodeKey.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri

internal class ApiRequest(
    val url: String,
    val token: String,
    val sessionId: String?,
    val visitorId: String?,
    val linkedId: String?,
    val origin: String?,
    val componentsProvider: (CertificateHolder) -> List<RequestField<out Any>>,
    val extras: Map<String, Any>,
    val payload: String,
    val referrer: String?,
    val isDebug: Boolean,
    val queryParams: List<Pair<String, String>>,
    val tag: String,
) : RequestSpec {

    /**
     * Every instance uses Post, and getKind returns this value.
     */
    val requestMethod: RequestMethod.Post = RequestMethod.Post

    val requestHeaders: Map<String, String> = mapOf(
        SignalSource.HEADER_NAME.encoded.decode() to SignalSource.HEADER_VALUE.encoded.decode(),
    )

    override fun getHeaders(): Map<String, String> {
        return requestHeaders
    }

    override fun getRequestUrl(): String {
        return getQueryString()
    }

    /**
     * Parameters are appended in this order: payload, token, then one repeated extra parameter per
     * queryParams pair with the value "first/second". For example, ("a", "b") becomes "a/b", and
     * duplicate pairs are kept in list order.
     */
    fun getQueryString(): String {
        return Uri.parse(url).buildUpon().apply {
            appendQueryParameter(
                SignalSource.PAYLOAD_PARAM.encoded.decode(),
                PayloadEncoder.encode(payload)
            )
            appendQueryParameter(SignalSource.TOKEN_PARAM.encoded.decode(), token)

            for (pair in queryParams) {
                appendQueryParameter(SignalSource.EXTRA_PARAM.encoded.decode(), "${pair.first}/${pair.second}")
            }
        }.build().toString()
    }

    override fun getParams(certificate: CertificateHolder): Map<String, Any> {
        return HashMap<String, Any>().apply {
            val valueKey = SignalSource.VALUE_KEY.encoded
            val statusKey = SignalSource.STATUS_KEY.encoded

            // A fixed status of 0 is paired with the origin and a constant info value. A null
            // origin is sent as an empty string.
            val originInfo = mapOf(
                valueKey.decode() to mapOf(
                    decodeKey(1366771443, -1366771441) to this@ApiRequest.origin.orEmpty(),
                    decodeKey(248628051, -248628046) to SignalSource.INFO_VALUE.encoded.decode(),
                ),
                statusKey.decode() to 0,
            )

            put(RequestKeys.tokenKey(), token)

            // A null referrer is sent as an empty string instead of being left out.
            this[decodeKey(-600122347, 600122348)] = this@ApiRequest.referrer.orEmpty()
            this[RequestKeys.infoKey()] = originInfo

            // Session, visitor and linked ids each get a status map. A non-empty value gets status
            // 0 plus the value. A null or empty value gets status -1 alone, so the key is always
            // present.
            if (!this@ApiRequest.sessionId.isNullOrEmpty()) {
                this[decodeKey(-1399758531, 1399758531)] = mapOf(
                    statusKey.decode() to 0,
                    valueKey.decode() to this@ApiRequest.sessionId,
                )
            } else this[decodeKey(-1399758531, 1399758531)] = mapOf(
                statusKey.decode() to -1,
            )

            if (!this@ApiRequest.visitorId.isNullOrEmpty()) {
                this[RequestKeys.visitorIdKey()] = mapOf(
                    statusKey.decode() to 0,
                    valueKey.decode() to this@ApiRequest.visitorId,
                )
            } else this[RequestKeys.visitorIdKey()] = mapOf(
                statusKey.decode() to -1,
            )

            if (!this@ApiRequest.linkedId.isNullOrEmpty()) {
                this[RequestKeys.linkedIdKey()] = mapOf(
                    statusKey.decode() to 0,
                    valueKey.decode() to this@ApiRequest.linkedId,
                )
            } else this[RequestKeys.linkedIdKey()] = mapOf(
                statusKey.decode() to -1,
            )

            // The debug flag, tag and extras are added only when set; otherwise their keys are
            // absent.
            if (this@ApiRequest.isDebug) this[decodeKey(117541282, -117541279)] = 1

            if (this@ApiRequest.tag.isNotEmpty()) this[RequestKeys.tagKey()] =
                this@ApiRequest.tag

            if (this@ApiRequest.extras.isNotEmpty()) this[RequestKeys.extrasKey()] =
                this@ApiRequest.extras

            // Component fields are written last, so a field name that matches an earlier key
            // replaces that entry.
            this@ApiRequest.componentsProvider(certificate).forEach { field ->
                this[field.getName()] = field.toJson()
            }
        }
    }

    override fun getKind(): RequestMethod {
        return requestMethod
    }

    /**
     * Resolves a request key from the shared encoded key table.
     */
    private fun decodeKey(leading: Int, trailing: Int): String {
        // Four values are drawn from SeedSource in this fixed order and passed to
        // RequestKeys.decode in a different order. Reordering these calls changes which value
        // reaches each argument.
        val first = SeedSource.next()
        val second = SeedSource.next()
        val third = SeedSource.next()
        return RequestKeys.decode(leading, SeedSource.next(), second, arrayOf<Any>(), first, third, trailing) as String
    }
}
