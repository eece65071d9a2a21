package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid

import de.authada.library.api.authentication.AuthenticationCallback
import de.authada.library.api.pinChanger.PinChangerCallback

/** Why an eID read failed, as reported with the error. */
enum class SNSEidExceptionReason {
    AdditionalDataRequired,
    AuthenticationFailed,
    CardDeactivated,
    CardLocked,
    CardLost,
    CertificatePinningFailed,
    DocumentNotAllowed,
    GeneralError,
    HTTPError,
    IncompatibleClientVersion,
    IncompatibleDevice,
    InvalidEid,
    InvalidProcessRequirements,
    InvalidToken,
    SessionExpired,
    TokenExpired,
    WrongPuk,
    NfcDisabled,
}

/** Which eID service the session runs with. */
enum class EidSessionProvider {
    Authada,
}

/** The eID step's log. */
object EidLogger {
    @JvmStatic
    fun log(message: String) {
        com.ixrevan.sns.internal.log.AppLogs.logger.d("SNSEidMain", message)
    }
}

/** Told what happens in an eID authentication. */
interface AuthenticationListener

/** Handles an eID authentication's callbacks. */
interface AuthCallback : AuthenticationCallback, AuthenticationListener

/** Handles a PIN change's callbacks. */
interface PinChangeCallback : PinChangerCallback
