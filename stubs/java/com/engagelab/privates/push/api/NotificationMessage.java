/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): a notification push. */
package com.engagelab.privates.push.api;

import android.os.Bundle;

/**
 * A notification push: its id, title, content and extra key-value data.
 */
public final class NotificationMessage {
    private final String messageId;
    private final String title;
    private final String content;
    private final Bundle extras;

    public NotificationMessage(String messageId, String title, String content, Bundle extras) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.extras = extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{messageId=" + messageId + ", title=" + title + ", content=" + content
                + ", extras=" + extras + "}";
    }
}
