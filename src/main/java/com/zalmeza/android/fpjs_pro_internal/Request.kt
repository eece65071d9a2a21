package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import com.zalmeza.android.fpjs_pro.ApiKeyNotFound
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.ResponseCannotBeParsed
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.DefaultConstructorMarker

/*
 * Sending identification requests and reading the answers.
 */

sealed class RequestMethod(val name: String) {
    object Get : RequestMethod("GET")
    object Post : RequestMethod("POST")
}

/**
 * Certificate pins for the request, each "sha256/" plus the Base64 SHA-256 of a certificate's
 * public key (SPKI); an empty list trusts the platform's defaults.
 */
class CertificateHolder(val pins: List<String> = emptyList())

/** One component of the request body. */
interface RequestField<T> {
    fun getName(): String

    fun toJson(): Any
}

/** URL-safe Base64 of the payload text for the query string. */
internal object PayloadEncoder {
    @JvmStatic
    fun encode(payload: String): String =
        Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}

/** Request body keys; they live in the encoded key table. */
internal object RequestKeys {
    fun tokenKey(): String = KeyTable.text(this)

    fun infoKey(): String = KeyTable.text(this)

    fun visitorIdKey(): String = KeyTable.text(this)

    fun linkedIdKey(): String = KeyTable.text(this)

    fun tagKey(): String = KeyTable.text(this)

    fun extrasKey(): String = KeyTable.text(this)

    @JvmStatic
    fun decode(leading: Int, n1: Int, n2: Int, args: Array<Any>, n3: Int, n4: Int, trailing: Int): Any = KeyTable.text(this)
}

/** Raw answer of a POST: the body (null when none arrived) and the HTTP status. */
class FpjsPostResponse(val bytes: ByteArray?, val code: Int)

/** Sends a request and returns the raw answer. */
interface RequestSender {
    fun send(spec: RequestSpec, connectTimeout: Int?, readTimeout: Int?, onStart: () -> Unit, onEnd: () -> Unit): FpjsPostResponse
}

/** Posts the request's params as JSON over HttpURLConnection; failures give an answer with no body. */
internal class HttpRequestSender(private val certificate: CertificateHolder = CertificateHolder()) : RequestSender {
    override fun send(spec: RequestSpec, connectTimeout: Int?, readTimeout: Int?, onStart: () -> Unit, onEnd: () -> Unit): FpjsPostResponse {
        onStart.invoke()
        var opened: HttpURLConnection? = null
        try {
            val connection = URL(spec.getRequestUrl()).openConnection() as HttpURLConnection
            opened = connection
            if (connection is HttpsURLConnection && certificate.pins.isNotEmpty()) {
                val verifier = connection.hostnameVerifier
                connection.hostnameVerifier = HostnameVerifier { host, session ->
                    verifier.verify(host, session) && session.peerCertificates.any {
                        "sha256/" + Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(it.publicKey.encoded), Base64.NO_WRAP) in certificate.pins
                    }
                }
            }
            connection.requestMethod = spec.getKind().name
            connectTimeout?.let { connection.connectTimeout = it }
            readTimeout?.let { connection.readTimeout = it }
            for ((name, value) in spec.getHeaders()) {
                connection.setRequestProperty(name, value)
            }
            if (spec.getKind() == RequestMethod.Post) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(JSONObject(spec.getParams(certificate)).toString().toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toByteArray()
            }
            return FpjsPostResponse(body, code)
        } catch (e: Exception) {
            return FpjsPostResponse(null, -1)
        } finally {
            opened?.disconnect()
            onEnd.invoke()
        }
    }
}

/** Runs one identification request. */
internal interface RequestExecutorContract {
    fun execute(apiRequest: ApiRequest, timeoutSource: Int?, onStart: () -> Unit, onEnd: () -> Unit): Outcome<ZalmeZaProResponse, Error>
}

internal object NetworkChecker {
    /** True when the active network has internet; with no manager the check passes. */
    @JvmStatic
    fun hasInternetConnection(connectivityManager: ConnectivityManager?, context: Context?): Boolean {
        val manager = connectivityManager ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/**
 * The server's answer to an identification request. A JSON body with requestId, visitorId and
 * confidence is a response; one with an error object is an error; anything else cannot be parsed.
 */
class ApiClient(private val body: ByteArray?, private val useCache: Boolean, private val charset: Charset) {

    /** Java form: bit 2 of mask reads the body as UTF-8. */
    constructor(body: ByteArray?, useCache: Boolean, charset: Charset?, mask: Int, marker: DefaultConstructorMarker?) :
        this(body, useCache, if (mask and 4 != 0 || charset == null) Charsets.UTF_8 else charset)


    fun rawResponse(): ByteArray? = body

    private fun json(): JSONObject? = try {
        body?.let { JSONObject(String(it, charset)) }
    } catch (e: Exception) {
        null
    }

    fun error(): Error? {
        val json = json() ?: return if (body == null) null else ResponseCannotBeParsed(Error.UNKNOWN_REQUEST_ID)
        val requestId = json.optString("requestId", Error.UNKNOWN_REQUEST_ID)
        val error = json.optJSONObject("error")
        return when {
            error != null && error.optString("code") == "ApiKeyNotFound" -> ApiKeyNotFound(requestId)
            error != null -> UnknownError(requestId, error.optString("message", "Unknown error"))
            !json.has("visitorId") -> ResponseCannotBeParsed(requestId)
            else -> null
        }
    }

    fun response(): ZalmeZaProResponse? {
        val json = json() ?: return null
        if (json.has("error") || !json.has("visitorId")) return null
        return ZalmeZaProResponse(json.optString("requestId"), json.getString("visitorId"), json.optDouble("confidence", 0.0))
    }

    companion object {
        /** Key pairs summing to 0 read the error, others the response. */
        @JvmStatic
        fun dispatch(key: Int, args: Array<Any?>, n1: Int, n2: Int, n3: Int, keyPartner: Int, n4: Int): Any? {
            val client = args[0] as ApiClient
            return if (key + keyPartner == 0) client.error() else client.response()
        }
    }
}
