/*
 * Returns the shared EKycIdleState object as the idle state.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal suspend fun ekycIdleState(): EKycState = EKycIdleState
