/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): a silent push. */
package com.engagelab.privates.push.api;

import android.os.Bundle;

/**
 * A push that shows nothing: its id, content and extra key-value data.
 */
public final class CustomMessage {
    private final String messageId;
    private final String content;
    private final Bundle extras;

    public CustomMessage(String messageId, String content, Bundle extras) {
        this.messageId = messageId;
        this.content = content;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", content=" + content + ", extras=" + extras + "}";
    }
}
