package com.sp.shuftipro_sdk.views

import org.json.JSONObject

/**
 * Turns a failed call's exception into log data: the error JSON the repository put in the
 * message, or the exception's class and message.
 */
object ExceptionMapper {

    fun map(exception: Exception): Map<String, Any?> {
        val message = exception.message.orEmpty()
        return try {
            val json = JSONObject(message)
            json.keys().asSequence().associateWith { json.get(it) }
        } catch (e: Exception) {
            mapOf("exception" to exception.javaClass.simpleName, "message" to message)
        }
    }

    fun errorMap(exception: Exception): Map<String, Any?> = map(exception)
}
