/*
 * A LivenessSession whose state is a MutableStateFlow created at LivenessState.IDLE that no code
 * in this class ever changes. checkFrame rejects every frame, and processResult returns Unit
 * without suspending.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class IdleLivenessSession implements LivenessSession {
    public final MutableStateFlow mutableState;

    public IdleLivenessSession() {
        this.mutableState = StateFlowKt.MutableStateFlow(LivenessState.IDLE);
    }

    @Override
    public final Object processResult(Liveness3dFaceRepository.LivenessRepositoryResult repositoryResult, kotlin.coroutines.Continuation dispatchLambda) {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean checkFrame(ImageProxy imageProxy, RectF faceBoundingBox, float faceDetectProbability) {
        return false;
    }

    @Override
    public final Flow getState() {
        // Being a StateFlow, this flow gives each collector IDLE at once and never completes, so
        // collection ends only on cancellation.
        return this.mutableState;
    }
}
