package com.zalmeza.android.fpjs_pro_internal

/*
 * Exceptions the collectors throw when a source is not available.
 */

/** The native helper library is not loaded. */
class FingerprintException2 : Exception()

class MissingTelephonyException : Exception()

class MissingPermissionException : Exception()

class ThreadKilledError : Exception()

class NullBytesException : Exception()

class EmptyBytesException : Exception()

class AccessNotAllowedException : Exception()

class FeatureUnavailableException : Exception()

class SignalUnavailableException : Exception()

/** A native check timed out; [code] is its sub-code. */
class TimeoutFailure(val code: Int) : Exception("Timeout $code")

/** A native check failed on the client side; [code] is its sub-code. */
class ClientFailure(val code: Int) : Exception("Client failure $code")
