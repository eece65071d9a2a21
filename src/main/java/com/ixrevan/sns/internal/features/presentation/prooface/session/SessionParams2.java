/*
 * Carries a liveness session's coroutine scope, input flow, state holder, face analyzer and image
 * utilities together as one unit. It stores the references it is given and has no behaviour of its
 * own.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.presentation.prooface.FaceAnalyzer;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ImageUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class SessionParams2 {

    /**
     * All five fields are final, so a SessionParams2 keeps the references it was built with.
     */
    public final CoroutineScope scope;
    public final Flow flow;
    public final LivenessStateHolder stateHolder;
    public final FaceAnalyzer faceAnalyzer;
    public final ImageUtils imageUtils;

    public SessionParams2(
            CoroutineScope coroutineScope,
            Flow flow,
            LivenessStateHolder livenessStateHolder,
            FaceAnalyzer faceAnalyzer,
            ImageUtils imageUtils
    ) {

        this.scope = coroutineScope;
        this.flow = flow;
        this.stateHolder = livenessStateHolder;
        this.faceAnalyzer = faceAnalyzer;
        this.imageUtils = imageUtils;
    }
}
