/*
 * Calls startEidSession with the session data and tokens, then dispatches LegalInfo, so the
 * session call always comes before the next step is requested.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import java.util.HashMap

internal class StartSuccessLambda(
    private val viewModel: EidMainViewModel,
    private val sessionData: HashMap<*, *>,
    private val tokens: Array<String>
) {

    suspend operator fun invoke() = viewModel.run {
        startEidSession(sessionData, tokens)
        dispatchAction(EidMainAction.LegalInfo)
    }
}
