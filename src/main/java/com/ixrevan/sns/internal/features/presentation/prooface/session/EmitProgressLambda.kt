/*
 * Forwards one face segment into the owner's segments flow when invoked, suspending until that
 * flow accepts it.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.prooface.FaceSegment

private class EmitProgressLambda(
    private val owner: SessionProgressHandler,
    private val segment: FaceSegment
) {
    suspend operator fun invoke() {
        owner.segments.emit(segment)
    }
}
