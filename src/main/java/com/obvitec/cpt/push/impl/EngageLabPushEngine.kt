/*
 * Implements IPushEngine over the EngageLab SDK: it starts the SDK, caches the registration id,
 * sends tag and alias requests with fixed sequence codes, and turns a notification launch Intent
 * into PushLaunchData. handleLaunchIntent finds a raw JSON payload in the intent, normalizes it,
 * and merges it over the intent's other extras, with payload keys winning. It then lifts any
 * nested extras object to the top level and chooses the launch path. The registration id lives in
 * one volatile field, filled either by a lazy SDK lookup or by setRegistrationId.
 */
package com.obvitec.cpt.push.impl

import android.content.Context
import android.content.Intent
import android.util.Log

import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.MTPushPrivatesApi
import com.obvitec.cpt.push.IPushEngine
import com.obvitec.cpt.push.PushCallback
import com.obvitec.cpt.push.PushLaunchData

import org.json.JSONObject

class EngageLabPushEngine : IPushEngine {

    /**
     * This field only ever holds a non-empty id, because both getRegistrationId and
     * setRegistrationId skip empty values.
     */
    @Volatile
    private var registrationId: String? = null

    companion object {
        private const val TAG = "EngageLabPushEngine"
        /**
         * These are sequence numbers passed to the SDK. The SDK reports each result back with the
         * same sequence, which EngageLabReceiver forwards for alias operations.
         */
        @JvmField
        val SET_ALIAS_CODE = 9001
        @JvmField
        val UPDATE_TAG_CODE = 9002
        @JvmField
        val GET_ALIAS_CODE = 9003

        private const val PLATFORM_NAME = "engagelab"
        private const val MESSAGE_JSON_KEY = "message_json"
        private const val MT_EXTRA_KEY = "MTMessageExtra"
        private const val J_EXTRA_KEY = "JMessageExtra"
        /**
         * These keys carry the raw payload, so buildExtrasJson leaves them out and the payload is
         * not copied in again as a string.
         */
        private val SKIPPED_EXTRA_KEYS = setOf("message_json", "MTMessageExtra", "JMessageExtra")
        /**
         * These keys are copied from the payload body or root when the nested extras do not
         * already contain them.
         */
        private val PASSTHROUGH_KEYS = listOf("path", "h5Path", "orderId", "payType", "account_id")
    }

    override fun getEngineName(): String = PLATFORM_NAME

    override fun clearNotifications(context: Context) {
        MTPushPrivatesApi.resetNotificationBadge(context)
    }

    override fun setEnabled(context: Context, debug: Boolean) {
        // Debug mode is configured before init, and both calls use the application context.
        MTCorePrivatesApi.configDebugMode(context.applicationContext, debug)
        MTPushPrivatesApi.init(context.applicationContext)
    }

    override fun getRegistrationId(context: Context): String {
        val cached = registrationId
        // An empty SDK result is not cached, so later calls ask the SDK again until a real id
        // appears.
        if (!cached.isNullOrEmpty()) return cached

        val rid = MTCorePrivatesApi.getRegistrationId(context) ?: ""
        if (rid.isNotEmpty()) setRegistrationId(rid)
        return rid
    }

    override fun requestToken(context: Context, callback: PushCallback?) {
        // The token is the registration id, and success is reported even when it is empty.
        val token = getRegistrationId(context)
        callback?.onSuccess(token)
    }

    override fun setTags(context: Context, tags: Set<String>, callback: PushCallback?) {
        // An empty set returns without calling the callback at all. Success is reported as soon as
        // the request is sent, while the SDK's own result arrives later in onTagMessage.
        if (tags.isEmpty()) return
        MTPushPrivatesApi.updateTag(context, UPDATE_TAG_CODE, *tags.toTypedArray())
        callback?.onSuccess(tags.joinToString(","))
    }

    override fun setAlias(context: Context, alias: String, callback: PushCallback?) {
        // An empty alias is dropped with no callback. The success call does not wait for the SDK,
        // whose result comes back through onAliasMessage.
        if (alias.isEmpty()) return
        MTPushPrivatesApi.setAlias(context, SET_ALIAS_CODE, alias)
        callback?.onSuccess(alias)
    }

    override fun queryAlias(context: Context) {
        // The alias comes back asynchronously through EngageLabReceiver.onAliasMessage with
        // sequence GET_ALIAS_CODE.
        MTPushPrivatesApi.getAlias(context, GET_ALIAS_CODE)
    }

    override fun handleLaunchIntent(intent: Intent?, out: PushLaunchData): Boolean {
        if (intent == null) return false

        val rawJson = findMessageJson(intent)
        Log.i(
            TAG,
            "parseLaunchIntent action=${intent.action}, data=${intent.data}, raw=$rawJson, extras=${extrasToString(intent)}"
        )

        val extrasJson = buildExtrasJson(intent)
        val parsedRaw = rawJson?.let { parseRawJson(it) }
        // The merge works in layers: intent extras first, then the parsed payload overwrites them,
        // then the nested extras overwrite both.
        val mergedExtras = mergeNestedExtras(mergeJson(parsedRaw, extrasJson))

        // The path comes from "path", then "h5Path", then the raw intent extra. For example, with
        // extras {"h5Path":"/h"} the path becomes "/h".
        val path = mergedExtras.optString("path").takeIf { it.isNotBlank() }
            ?: mergedExtras.optString("h5Path").takeIf { it.isNotBlank() }
            ?: intent.getStringExtra("path")?.takeIf { it.isNotBlank() }

        // A path taken from h5Path or from the intent is also stored as "path", so readers of the
        // extras find it under one key. In the example above, the extras gain "path":"/h".
        if (!path.isNullOrBlank() && mergedExtras.optString("path").isBlank()) {
            mergedExtras.put("path", path)
        }

        out.url = path
        out.extras = mergedExtras

        Log.i(TAG, "parseLaunchIntent result path=$path extras=$mergedExtras")
        return out.hasUrl()
    }

    /**
     * Candidate sources are checked in a fixed order, and the first string shaped like a JSON
     * object wins, even if it later fails to parse.
     */
    private fun findMessageJson(intent: Intent): String? {
        // 1. message_json extra
        val raw = intent.getStringExtra(MESSAGE_JSON_KEY)
        if (raw != null && isJsonObjectString(raw)) return raw

        // 2. MTMessageExtra (EngageLab JSON)
        intent.extras?.getString(MT_EXTRA_KEY)?.let {
            if (isJsonObjectString(it)) return it
        }

        // 3. JMessageExtra
        intent.extras?.getString(J_EXTRA_KEY)?.let {
            if (isJsonObjectString(it)) return it
        }

        // 4. Intent data as JSON string
        intent.data?.toString()?.let {
            if (isJsonObjectString(it)) return it
        }

        // 5. Scan all Bundle keys for JSON with "n_extras"
        intent.extras?.let { bundle ->
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // This is the fallback scan. It takes the first string value that mentions
                // n_extras, in the order of the bundle's key set.
                if (value is String && value.contains("n_extras") && isJsonObjectString(value)) {
                    return value
                }
            }
        }

        return null
    }

    /**
     * On a parse failure the error is logged and null is returned, so the launch is still built
     * from the plain intent extras.
     */
    private fun parseRawJson(raw: String): JSONObject? {
        return try {
            normalizePayload(JSONObject(raw))
        } catch (e: Exception) {
            Log.w(TAG, "parseLaunchIntent: raw json parse failed: $raw", e)
            null
        }
    }

    private fun buildExtrasJson(intent: Intent): JSONObject {
        val json = JSONObject()
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                if (key in SKIPPED_EXTRA_KEYS) continue
                val value = extras.get(key) ?: continue
                // Other JSON-shaped strings are skipped, since only the chosen raw payload is
                // parsed.
                if (value is String && isJsonObjectString(value)) continue
                putExtraValue(json, key, value)
            }
        }
        return json
    }

    /**
     * The object is changed in place, and nested keys overwrite top-level keys that have the same
     * name.
     */
    private fun mergeNestedExtras(json: JSONObject): JSONObject {
        extractNestedExtras(json)?.let { nestedExtras ->
            val keys = nestedExtras.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                json.put(key, nestedExtras.get(key))
            }
        }
        return json
    }

    /**
     * A fresh object is built so that base is not changed, and on duplicate keys the parsed value
     * replaces the base value.
     */
    private fun mergeJson(parsed: JSONObject?, base: JSONObject): JSONObject {
        val merged = JSONObject()
        for (key in base.keys()) {
            merged.put(key, base.get(key))
        }
        parsed?.keys()?.let { keys ->
            while (keys.hasNext()) {
                val key = keys.next()
                merged.put(key, parsed.get(key))
            }
        }
        return merged
    }

    /**
     * This reduces a payload to its nested extras plus the passthrough keys, and all other keys
     * are dropped. For example, {"m_content":{"n_extras":{"orderId":"7"},"path":"/p"}} becomes
     * {"orderId":"7","path":"/p"}. Without nested extras, it returns m_content if present, or
     * otherwise the whole object.
     */
    private fun normalizePayload(json: JSONObject): JSONObject {
        val content = json.optJSONObject("m_content") ?: json
        val nestedExtras = extractNestedExtras(json) ?: return if (content === json) json else content
        val normalized = JSONObject()
        for (key in nestedExtras.keys()) {
            normalized.put(key, nestedExtras.get(key))
        }
        for (key in PASSTHROUGH_KEYS) {
            if (normalized.has(key)) continue
            when {
                // The body is checked before the root, so content's value wins when both have the
                // key.
                content.has(key) -> normalized.put(key, content.get(key))
                json.has(key) -> normalized.put(key, json.get(key))
            }
        }
        return normalized
    }

    private fun extractNestedExtras(json: JSONObject): JSONObject? {
        // Lookup order is n_extras in the body, then in the root, then extras in the body, then in
        // the root. Each of these may be an object or a JSON string.
        val content = json.optJSONObject("m_content") ?: json
        return toJsonObject(content.opt("n_extras"))
            ?: toJsonObject(json.opt("n_extras"))
            ?: toJsonObject(content.opt("extras"))
            ?: toJsonObject(json.opt("extras"))
    }

    /**
     * Only a JSONObject or a non-blank string that parses as one is accepted. Anything else, or a
     * string that fails to parse, gives null.
     */
    private fun toJsonObject(value: Any?): JSONObject? = when (value) {
        is JSONObject -> value
        is String -> if (value.isNotBlank()) {
            try {
                JSONObject(value)
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        else -> null
    }

    /**
     * This only checks the outer braces, so a string that passes can still fail to parse.
     */
    private fun isJsonObjectString(str: String): Boolean {
        val trimmed = str.trim()
        return trimmed.startsWith("{") && trimmed.endsWith("}")
    }

    /**
     * The listed types are stored as they are. Other values, such as a nested Bundle or an array,
     * are stored as their toString text.
     */
    private fun putExtraValue(json: JSONObject, key: String, value: Any) {
        when (value) {
            is String,
            is Boolean,
            is Int,
            is Long,
            is Double,
            is Float,
            is JSONObject -> json.put(key, value)
            else -> json.put(key, value.toString())
        }
    }

    private fun extrasToString(intent: Intent): String {
        // This is used only for logging, and it writes "null" when the intent has no extras.
        val extras = intent.extras ?: return "null"
        return extras.keySet().joinToString(",") { "$it=${extras.get(it)}" }
    }

    fun setRegistrationId(rid: String) {
        // An empty id is ignored, so an earlier cached value is kept.
        if (rid.isNotEmpty()) registrationId = rid
    }
}
