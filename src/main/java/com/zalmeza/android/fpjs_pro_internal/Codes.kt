/*
 * Declares closed sets of singleton markers for errors and states. Most hierarchies put an Int
 * code on a sealed base class, so a holder of any member can read code without knowing which
 * object it has. The StateTag families and Constants carry no number and are told apart only by
 * identity. Codes repeat across hierarchies and sometimes within one, so a number alone does not
 * say which marker it came from.
 */
package com.zalmeza.android.fpjs_pro_internal

/*
 * Error codes and state tags the collectors attach to their results. Each is a plain marker; the
 * request carries the marker's number.
 */

sealed class SignalError(@JvmField val code: Int) {
    /**
     * Kind uses codes 1 to 4 and Reason uses 5 and 6, so no two SignalError objects share a code.
     * The instance field is a static field pointing at the object itself, which gives Java callers
     * a plain field to read.
     */
    sealed class Kind(code: Int) : SignalError(code) {
        object GenericError : Kind(1) { @JvmField val instance = this }
        object ClientError : Kind(2) { @JvmField val instance = this }
        object FingerprintError : Kind(3) { @JvmField val instance = this }
        object SpecificError3 : Kind(4) { @JvmField val instance = this }
    }

    sealed class Reason(code: Int) : SignalError(code) {
        object Failed : Reason(5) { @JvmField val instance = this }
        object Unsupported : Reason(6) { @JvmField val instance = this }
    }
}

/**
 * Codes.Generic and Entry.Generic both carry 1, so comparing code values cannot tell the two
 * branches apart; compare the objects instead. Entry has no member with code 2.
 */
sealed class ErrorCatalog(@JvmField val code: Int) {
    sealed class Codes(code: Int) : ErrorCatalog(code) {
        object Generic : Codes(1)
        object Specific : Codes(2)
    }

    sealed class Entry(code: Int) : ErrorCatalog(code) {
        object Generic : Entry(1) { @JvmField val instance = this }
        object Timeout : Entry(3) { @JvmField val instance = this }
        object Fallback : Entry(4) { @JvmField val instance = this }
        object SpecificError3 : Entry(5) { @JvmField val instance = this }
    }
}

/**
 * Unknown, with code 4, is the marker IntegerResultHolderMapper attaches to every failed Integer
 * outcome, whatever throwable it held.
 */
sealed class ErrorCodes(@JvmField val code: Int) {
    sealed class Codes(code: Int) : ErrorCodes(code) {
        object Generic : Codes(1)
        object Specific : Codes(2)
        object Network : Codes(3)
        object Unknown : Codes(4)
    }
}

sealed class ErrorKind(@JvmField val code: Int) {
    sealed class Standard(code: Int) : ErrorKind(code) {
        object Failed : Standard(1)
        object Unavailable : Standard(2)
    }
}

sealed class ErrorMarkers(@JvmField val code: Int) {
    sealed class Holder(code: Int) : ErrorMarkers(code) {
        object Primary : Holder(1)
        object Secondary : Holder(2)
    }
}

sealed class ErrorCategories(@JvmField val code: Int) {
    sealed class Category(code: Int) : ErrorCategories(code) {
        object Primary : Category(1)
        object Secondary : Category(2)
    }
}

sealed class ErrorTag {
    /**
     * These are enum entries rather than objects, so each also has an ordinal that differs from
     * its code; for example, SpecificError3 has ordinal 0 and code 3.
     */
    enum class ErrorCodes(@JvmField val code: Int) { SpecificError3(3), SpecificError4(4), SpecificError5(5), SpecificError6(6) }
}

/** Reasons a signal list could not be read. */
sealed class StateTag {
    object FirstState : StateTag()
    object SecondState : StateTag()
    object ThirdState : StateTag()
    object FourthState : StateTag()
}

/** Phone types: Seventh none, Fourth GSM, Fifth CDMA, Sixth SIP. */
sealed class StateTagB {
    object FourthState : StateTagB()
    object FifthState : StateTagB()
    object SixthState : StateTagB()
    object SeventhState : StateTagB()
}

/** Data connection states. */
sealed class StateTagC {
    object Idle : StateTagC()
    object ThirdState : StateTagC()
    object FourthState : StateTagC()
    object SixthState : StateTagC()
    object EighthState : StateTagC()
    object NinthState : StateTagC()
    object TenthState : StateTagC()
    object EleventhState : StateTagC()
    object ThirteenthState : StateTagC()
    object FourteenthState : StateTagC()
    object MinusOneState : StateTagC()
}

object Constants {
    sealed class Kind {
        object Alpha : Kind()
        object Beta : Kind()
    }

    sealed class ProbeState {
        object Unsupported : ProbeState()
        object Failed : ProbeState()
    }
}
