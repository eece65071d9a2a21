/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): a tag result. */
package com.engagelab.privates.push.api;

import java.util.Arrays;

/**
 * The result of a tag request: the caller's sequence, 0 on success, and the tags.
 */
public final class TagMessage {
    private final int sequence;
    private final int code;
    private final String[] tags;

    public TagMessage(int sequence, int code, String[] tags) {
        this.sequence = sequence;
        this.code = code;
        this.tags = tags;
    }

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String[] getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "TagMessage{sequence=" + sequence + ", code=" + code + ", tags=" + Arrays.toString(tags) + "}";
    }
}
