/*
 * The contract for a liveness session. It judges each camera frame from its face bounding box and
 * detection probability, exposes its state as a Flow, and handles a repository result in a
 * suspending call whose Continuation yields Unit.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository$LivenessRepositoryResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LivenessSession {
    boolean checkFrame(ImageProxy imageProxy, RectF faceBoundingBox, float faceDetectProbability);

    Flow getState();

    Object processResult(Liveness3dFaceRepository$LivenessRepositoryResult result, Continuation<? super Unit> resultDispatchLambda);
}
