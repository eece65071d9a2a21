/*
 * Turns a Kotlin Result into an EvvalioResult: success becomes Success, whatever its value. A
 * RequestFailedException becomes a Failure carrying its code and message. A
 * SecurityViolationException becomes a Warning. Any other throwable becomes a Failure with both
 * fields null.
 */
package co.evvalio.android_sdk.domain.common.mapper

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.domain.three_ds.model.SecurityViolationException
import co.evvalio.android_sdk.presentation.common.EvvalioResult

import javax.inject.Inject

class EvvalioResultMapper @Inject constructor() {

    fun map(result: Result<Any?>): EvvalioResult {
        return result.fold(onSuccess = {
            EvvalioResult.Success
        }, onFailure = { e ->
            map(e)
        })
    }

    private fun map(e: Throwable): EvvalioResult {
        when (e) {
            is RequestFailedException -> {
                return EvvalioResult.Failure(
                    errorCode = e.code,
                    errorMessage = e.message?: ""
                )
            }
            is SecurityViolationException ->
                return EvvalioResult.Warning(
                    warnings = e.warnings
                )
        }

        // Reached by any throwable that matches neither branch.
        return EvvalioResult.Failure(null, null)
    }
}
