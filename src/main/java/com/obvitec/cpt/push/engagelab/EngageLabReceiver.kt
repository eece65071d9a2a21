/*
 * Receives EngageLab SDK callbacks and passes two of them on to PushManager, the connection status
 * and the alias operation result; every other event is only logged. When the connection comes up
 * it reads the registration id, reports it only if it is non-empty, and then calls
 * setLanguageAlias on every enabled connection. Alias results go forward with their sequence and
 * code. When a notification is clicked, its extras are flattened into a JSON object of strings,
 * but only for the log.
 */
package com.obvitec.cpt.push.engagelab

import android.content.Context
import android.util.Log

import com.engagelab.privates.common.component.MTCommonReceiver
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.AliasMessage
import com.engagelab.privates.push.api.CustomMessage
import com.engagelab.privates.push.api.NotificationMessage
import com.engagelab.privates.push.api.PlatformTokenMessage
import com.engagelab.privates.push.api.TagMessage
import com.obvitec.cpt.push.PushManager

import org.json.JSONObject

class EngageLabReceiver : MTCommonReceiver() {

    override fun onConnectStatus(context: Context, enable: Boolean) {
        // A disconnect needs no action, so registration and alias work only happens when the
        // connection is enabled.
        if (!enable) return
        val rid = MTCorePrivatesApi.getRegistrationId(context) ?: ""
        Log.d(TAG,"onConnectStatus enable=true, rid=$rid")
        // An empty or missing id is not reported. The alias is still set on every connect, so it
        // is applied again after each reconnect.
        if (rid.isNotEmpty()) {
            PushManager.onRegistrationIdReady(rid)
        }
        PushManager.setLanguageAlias(context)
    }

    override fun onCustomMessage(context: Context, customMessage: CustomMessage) {
        Log.d(TAG,"onCustomMessage: $customMessage")
    }

    override fun onNotificationArrived(context: Context, notificationMessage: NotificationMessage) {
        Log.d(TAG,"onNotificationArrived: msgId=${notificationMessage.messageId}")
    }

    override fun onNotificationClicked(context: Context, notificationMessage: NotificationMessage) {
        Log.d(TAG,"onNotificationClicked: msgId=${notificationMessage.messageId}")
        // Each extra value is turned into a string, and a null value becomes "". The JSON is used
        // only for logging, and click handling itself goes through
        // EngageLabPushEngine.handleLaunchIntent.
        notificationMessage.extras?.let { extras ->
            val json = JSONObject()
            for (key in extras.keySet()) {
                json.put(key, extras.get(key)?.toString() ?: "")
            }
            Log.d(TAG,"onNotificationClicked extras=$json")
        }
    }

    override fun onNotificationUnShow(context: Context, notificationMessage: NotificationMessage) {
        Log.d(TAG,"onNotificationUnShow: msgId=${notificationMessage.messageId}")
    }

    override fun onNotificationDeleted(context: Context, notificationMessage: NotificationMessage) {
        Log.d(TAG,"onNotificationDeleted: msgId=${notificationMessage.messageId}")
    }

    override fun onAliasMessage(context: Context, aliasMessage: AliasMessage) {
        Log.d(TAG,"onAliasMessage seq=${aliasMessage.sequence}, code=${aliasMessage.code}, alias=${aliasMessage.alias}")
        // The sequence is the code passed to setAlias or getAlias, such as
        // EngageLabPushEngine.SET_ALIAS_CODE or GET_ALIAS_CODE, so PushManager receives it
        // together with the result code.
        PushManager.onAliasOperatorResult(aliasMessage.sequence, aliasMessage.code, aliasMessage.alias)
    }

    override fun onTagMessage(context: Context, tagMessage: TagMessage) {
        // Tag results are logged but not forwarded.
        Log.d(TAG,"onTagMessage seq=${tagMessage.sequence}, code=${tagMessage.code}, tags=${tagMessage.tags?.joinToString()}")
    }

    override fun onPlatformToken(context: Context, platformTokenMessage: PlatformTokenMessage) {
        Log.d(TAG,"onPlatformToken: $platformTokenMessage")
    }

    companion object {
        private const val TAG = "EngageLabReceiver"
    }
}
