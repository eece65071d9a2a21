/*
 * Turns the chat-token HTTP response into a Result for the supplied callback. A missing entity, a
 * null or blank token, or any request failure is delivered as a failure. Otherwise an IvsChatToken
 * is delivered, with its expiration times parsed by the activity.
 */
package com.obvitec.cpt.ui.live

import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.entity.LiveChatTokenEntity
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.live.chat.IvsChatToken

internal class FetchChatTokenCallback(
    private val callback: (Result<IvsChatToken>) -> Unit,
    private val activity: LiveRoomActivity,
) : HttpCallback<HttpData<LiveChatTokenEntity>>(null) {

    override fun onSucceed(data: HttpData<LiveChatTokenEntity>?) {
        val entity = data?.data
        val token = entity?.token
        if (entity == null || token.isNullOrBlank()) {
            callback(Result.failure(IllegalStateException("empty token")))
            return
        }
        // A non-blank region is stored on the activity before the token is delivered. A blank or
        // missing region leaves the previous value.
        entity.region?.takeIf { it.isNotBlank() }?.let { activity.region = it }
        callback(
            Result.success(
                IvsChatToken(
                    token = token,
                    sessionExpirationTime = activity.parseDate(entity.sessionExpirationTime),
                    tokenExpirationTime = activity.parseDate(entity.tokenExpirationTime),
                ),
            ),
        )
    }

    override fun onFail(e: Exception?) {
        callback(Result.failure(e ?: IllegalStateException("token fail")))
    }
}
