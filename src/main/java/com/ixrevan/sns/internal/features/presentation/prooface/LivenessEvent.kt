package com.ixrevan.sns.internal.features.presentation.prooface

/** What a liveness session reports to its screen: finished, failed or cancelled. */
interface LivenessEvent
