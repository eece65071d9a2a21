package com.ixrevan.sns.internal.features.data.model.common

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidSessionProvider
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainAction

/** An eID error to report, with the session it happened in and the action that was requested. */
data class EidErrorAction(
    val provider: EidSessionProvider,
    val request: EidMainAction,
) : Exception("eID error on $request")
