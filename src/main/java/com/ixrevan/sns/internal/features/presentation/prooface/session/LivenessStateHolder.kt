package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentApi

/** What a liveness session takes from the SDK: its services, the segment upload and the limits. */
class LivenessStateHolder(
    val serviceLocator: ServiceLocator,
    val faceStepSettings: FaceStepSettings = FaceStepSettings(),
) {
    val segmentApi: SegmentApi by lazy { serviceLocator.apiSettings.create(SegmentApi::class.java) }
}
