/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): an alias result. */
package com.engagelab.privates.push.api;

/**
 * The result of an alias request: the caller's sequence, 0 on success, and the alias.
 */
public final class AliasMessage {
    private final int sequence;
    private final int code;
    private final String alias;

    public AliasMessage(int sequence, int code, String alias) {
        this.sequence = sequence;
        this.code = code;
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "AliasMessage{sequence=" + sequence + ", code=" + code + ", alias=" + alias + "}";
    }
}
