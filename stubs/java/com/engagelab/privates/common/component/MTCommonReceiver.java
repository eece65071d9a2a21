/*
 * Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): the app's receiver
 * base. The SDK stand-in, or the host, delivers events as broadcasts to the app's own package with
 * action ACTION and the event in extra "mt_type":
 *   connect (boolean "enable"), alias (int "sequence", int "code", "alias"), tag ("sequence",
 *   "code", String[] "tags"), notification ("message_id", "title", "content", Bundle "extras"),
 *   custom ("message_id", "content", Bundle "extras"), platform_token ("platform", "token").
 */
package com.engagelab.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.engagelab.privates.push.api.AliasMessage;
import com.engagelab.privates.push.api.CustomMessage;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import com.engagelab.privates.push.api.TagMessage;

/**
 * Turns each delivered broadcast into the matching callback; the callbacks do nothing unless the
 * app overrides them.
 */
public class MTCommonReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.engagelab.privates.intent.USER_RECEIVER";
    public static final String EXTRA_TYPE = "mt_type";

    /** Sends an event broadcast to the app's own receiver. */
    public static void deliver(Context context, Intent event) {
        context.sendBroadcast(event.setAction(ACTION).setPackage(context.getPackageName()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) return;
        int sequence = intent.getIntExtra("sequence", 0);
        int code = intent.getIntExtra("code", 0);
        Bundle extras = intent.getBundleExtra("extras");
        String messageId = intent.getStringExtra("message_id");
        switch (type) {
            case "connect":
                onConnectStatus(context, intent.getBooleanExtra("enable", false));
                break;
            case "alias":
                onAliasMessage(context, new AliasMessage(sequence, code, intent.getStringExtra("alias")));
                break;
            case "tag":
                onTagMessage(context, new TagMessage(sequence, code, intent.getStringArrayExtra("tags")));
                break;
            case "notification":
                onNotificationArrived(context, new NotificationMessage(messageId,
                        intent.getStringExtra("title"), intent.getStringExtra("content"), extras));
                break;
            case "custom":
                onCustomMessage(context, new CustomMessage(messageId, intent.getStringExtra("content"), extras));
                break;
            case "platform_token":
                onPlatformToken(context, new PlatformTokenMessage(intent.getStringExtra("platform"),
                        intent.getStringExtra("token")));
                break;
            default:
                break;
        }
    }

    public void onConnectStatus(Context context, boolean enable) {
    }

    public void onCustomMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationUnShow(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
    }

    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
    }

    public void onTagMessage(Context context, TagMessage tagMessage) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
    }
}
