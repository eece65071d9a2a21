package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.presentation.navigation.api.NavEvent

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

sealed interface LaunchEvent : NavEvent {

    /**
     * A plain class rather than a data class, so two ThreeDS events compare by identity. onFinish
     * receives the challenge result.
     */
    class ThreeDS(
        val authenticationParams: String,
        val onFinish: (ChallengeResultDO) -> Unit
    ) : LaunchEvent

    /**
     * Launches the Google Pay payment sheet.
     *
     * @param paymentData The Task that will resolve to a PaymentData object when the user
     *                    successfully authenticates with Google Pay
     */
    data class GooglePay(
        val paymentData: Task<PaymentData>
    ) : LaunchEvent

}
