/*
 * A LivenessSession that does nothing. Its state flow completes at once without emitting anything,
 * checkFrame rejects every frame, and processResult returns Unit without suspending.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EmptyLivenessSession implements LivenessSession {

    public final Flow state;

    public EmptyLivenessSession() {
        // An empty flow ends collection immediately, so collectors never receive a state from this
        // session.
        this.state = FlowKt.emptyFlow();
    }

    @Override
    public final Object processResult(Liveness3dFaceRepository.LivenessRepositoryResult result, kotlin.coroutines.Continuation resultDispatchLambda) {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean checkFrame(ImageProxy imageProxy, RectF rectF, float faceDetectProbability) {
        return false;
    }

    @Override
    public final Flow getState() {
        return this.state;
    }
}
