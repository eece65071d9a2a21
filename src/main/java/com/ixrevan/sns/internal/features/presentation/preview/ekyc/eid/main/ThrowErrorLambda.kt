/*
 * Wraps the session provider and the requested action into an EidErrorAction and passes it to the
 * view model's throwError with the tag "E_KYC". Both values are passed on exactly as given to the
 * constructor.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.data.model.common.EidErrorAction
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidSessionProvider

internal class ThrowErrorLambda(
    private val provider: EidSessionProvider,
    private val request: EidMainAction,
    private val viewModel: EidMainViewModel,
) {
    suspend operator fun invoke() = viewModel.run {
        throwError(
            EidErrorAction(
                provider = provider,
                request = request,
            ),
            "E_KYC",
        )
    }
}
