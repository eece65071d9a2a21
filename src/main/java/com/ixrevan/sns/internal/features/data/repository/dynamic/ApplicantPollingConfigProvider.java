/*
 * Builds the applicant polling settings from the JSON string carried by the polling feature flag.
 * It falls back to the default config when the flag is disabled, when it has no value, or when the
 * JSON cannot be parsed.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ff.core.FeatureFlagValue;
import com.ixrevan.sns.internal.log.LogTagProvider;
import com.ixrevan.sns.internal.log.SnsLog;

import kotlin.ranges.RangesKt;

import org.json.JSONObject;

public final class ApplicantPollingConfigProvider {
    public final ApplicantPollingConfig loadPollingConfig() {
        FeatureFlagValue featureFlagValue;
        FeatureFlagValue pollingFlag = FeatureFlags.pollingConfigFlag;
        if (!pollingFlag.isEnabled()) {
            featureFlagValue = null;
        } else {
            featureFlagValue = pollingFlag;
        }
        if (featureFlagValue != null) {
            String json = featureFlagValue.value().value;
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Each missing key takes the same default as the no-argument constructor. Both
                    // timeouts are clamped at zero, so a stopTimeoutMs of -200 becomes 0, while
                    // periodSec is used as read.
                    return new ApplicantPollingConfig(jsonObject.optLong("periodSec", 120L), jsonObject.optBoolean("armedRefresh", false), jsonObject.optBoolean("waitForConnection", true), RangesKt.coerceAtLeast(jsonObject.optLong("waitTimeoutMs", 3000L), 0L), RangesKt.coerceAtLeast(jsonObject.optLong("stopTimeoutMs", 5000L), 0L));
                } catch (Throwable throwable) {
                    // Any Throwable raised while parsing, such as from malformed JSON, is logged,
                    // and execution falls through to return the default config.
                    SnsLog.log(LogTagProvider.tag(this), "Failed to parse androidApplicantPollingConfig FF", throwable);
                }
            }
        }
        return new ApplicantPollingConfig();
    }
}
