package com.ixrevan.sns.internal.features.presentation.preview

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.log.AppLogs

/** Reports an unexpected e-KYC failure: logged, and shown by the view model's screen. */
object EkycErrorReporter {
    @JvmStatic
    fun report(viewModel: BaseViewModel, error: Throwable) {
        AppLogs.logger.e("EKyc", "Unexpected e-KYC error", error)
        viewModel.throwError(error, "E_KYC")
    }
}
