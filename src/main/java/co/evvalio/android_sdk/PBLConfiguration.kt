/*
 * Holds the values EvvalioSDK.init uses to set up the component and error analytics.
 */
package co.evvalio.android_sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PBLConfiguration(
    val sessionId: String,
    val ephemeralKey: String,
    val userId: String,
    val environment: PBLEnvironment
) : Parcelable
