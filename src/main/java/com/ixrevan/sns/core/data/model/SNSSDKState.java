package com.ixrevan.sns.core.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The verification state the SDK reports to the host app. Review results come from the
 * applicant's status on the server: Pending while it is reviewed, Approved, TemporarilyDeclined
 * (the applicant may resubmit) or FinallyRejected.
 */
public abstract class SNSSDKState {

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    /** The SDK has been launched and is loading the applicant. */
    public static final class Ready extends SNSSDKState {
    }

    /** The applicant has not submitted anything yet. */
    public static final class Initial extends SNSSDKState {
    }

    /** Some steps are done, others are still required. */
    public static final class Incomplete extends SNSSDKState {
    }

    /** Everything is submitted and waits for review. */
    public static final class Pending extends SNSSDKState {
    }

    /** The review declined the applicant, who may fix and resubmit. */
    public static final class TemporarilyDeclined extends SNSSDKState {
    }

    /** The review rejected the applicant for good. */
    public static final class FinallyRejected extends SNSSDKState {
    }

    /** The review approved the applicant. */
    public static final class Approved extends SNSSDKState {
    }

    /** The SDK could not go on: the message and cause say why. */
    public static final class Failed extends SNSSDKState {

        @Nullable
        private final String message;
        @Nullable
        private final Throwable error;

        public Failed(@Nullable String message, @Nullable Throwable error) {
            this.message = message;
            this.error = error;
        }

        @Nullable
        public String getMessage() {
            return message;
        }

        @Nullable
        public Throwable getError() {
            return error;
        }

        @NonNull
        @Override
        public String toString() {
            return "Failed(" + message + ")";
        }
    }
}
