package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.domain.common.Session

/**
 * Takes the session the integrator started the SDK with.
 */
class SessionMapper {
    fun map(configuration: PBLConfiguration): Session = Session(
        userId = configuration.userId,
        sessionId = configuration.sessionId,
        ephemeralKey = configuration.ephemeralKey,
    )
}
