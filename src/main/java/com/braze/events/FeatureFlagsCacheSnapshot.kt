/*
 * Pairs cached flags with a nullable lastSyncAt, so a snapshot can exist without one.
 */
package com.braze.events

import com.braze.models.FeatureFlag

data class FeatureFlagsCacheSnapshot(
    val featureFlags: List<FeatureFlag>,
    val lastSyncAt: Long?,
)
