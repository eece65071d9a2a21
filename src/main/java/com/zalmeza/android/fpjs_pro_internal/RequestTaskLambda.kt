/*
 * Runs one request and reports its outcome to two callbacks. invoke and invokeAlt call the
 * companion dispatch with different key pairs. If t0.b_2.a gives anything but 1, the array goes to
 * forward, which re-enters dispatch with invokeAlt's pair; on 1, runRequest runs. runRequest gets
 * an outcome from the owner and passes requestId, attempts, params and tag to the a method of the
 * object it holds. It then calls onSuccess with a ZalmeZaProResponse or onError with an Error.
 * state and nextState are companion fields shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

/**
 * All constructor values are fixed at creation; requestId and attempts may be null and are handed
 * on unchanged.
 */
internal class RequestTaskLambda(
    private val owner: setOnClickListenerO2383,
    private val requestId: Long?,
    private val attempts: Int?,
    private val params: Map<String, Any>,
    private val tag: String,
    private val onSuccess: (ZalmeZaProResponse) -> Unit,
    private val onError: (com.zalmeza.android.fpjs_pro.Error) -> Unit
) : Lambda<Any?>(0), () -> Any? {

    fun invokeAlt() {
        val args = arrayOf<Any?>(this)
        val shift = cf.vD14832N6715.component9()
        val mix = cf.vD14832N6715.component9()
        val scale = cf.vD14832N6715.component9()
        dispatch(args, mix, -1352142186, cf.vD14832N6715.component9(), scale, shift, 1352142187)
    }

    /**
     * Returns forward's Unit or dispatch's null; the request outcome itself reaches only the
     * callbacks.
     */
    override fun invoke(): Any? {
        val args = arrayOf<Any?>(this)
        val shift = cf.vD14832N6715.component9()
        val mix = cf.vD14832N6715.component9()
        val scale = cf.vD14832N6715.component9()
        return dispatch(args, mix, -487181621, cf.vD14832N6715.component9(), scale, shift, 487181621)
    }

    companion object {
        // Scrambled counters updated on every call.
        @JvmField
        var state = 0

        @JvmField
        var nextState = 1

        // Selects the boxed path or the request body from the key arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, mix: Int, key: Int, seed: Int, scale: Int, shift: Int, keyPartner: Int): Any? {
            val notPartner = keyPartner.inv()
            val notShift = shift.inv()
            val partnerShift = (notPartner or notShift).inv()
            val neither = (key or shift).inv()
            val partnerShiftOrNeither = partnerShift or neither
            val notKey = key.inv()
            // wideTerm joins the bits set in both keyPartner and shift, in key but not keyPartner,
            // and in neither key nor shift.
            val wideTerm = partnerShift or (notKey or keyPartner).inv() or neither
            val crossTerm = (shift or (key or keyPartner)).inv() or (notPartner or notKey or notShift).inv()
            // Only key + keyPartner reaches the hash: 0 for invoke's pair and 1 for invokeAlt's.
            val hash = t0.a_2.a(seed, 440487356, 1322235619 * scale + (key + keyPartner + mix))
            if (t0.b_2.a(hash, -899022848,
                    seed * -1869533796 + (scale * -982187909 + (mix * 157035401 +
                    (crossTerm * 984 + (wideTerm * 984 + (partnerShiftOrNeither * -1968 + (keyPartner * 157036385 + (key * 157034417 + 1376579869))))))),
                    -511311872,
                    1251606528 * hash + (-1410334720 * seed + (-942931968 * scale + (-691798016 * mix + (410367768 * crossTerm +
                    (wideTerm * 410367768 + (-820735536 * partnerShiftOrNeither + (-281430247 * keyPartner + (-1102165783 * key - 2100690944))))))))) != 1) {
                return forward(args)
            }
            runRequest(args)
            return null
        }

        // Sends the request through the owner's API and reports the outcome to the callbacks.
        private fun runRequest(args: Array<Any?>): Any? {
            val self = args[0] as RequestTaskLambda
            val current = state
            val low = current and 0x35
            // Reduces to state + 0x35; state 0 gives 53, which is odd, and an odd value is the
            // only one that leads to the callbacks.
            val next = low - (-(-((current xor 0x35) or low))).inv() - 1
            nextState = next % 128
            if (next % 2 != 0) {
                val ownerArgs = arrayOf<Any?>(self.owner)
                val first = `ec$3`.component5()
                val second = `ec$3`.component5()
                // The owner is passed boxed, and the result must be an N14263A23323 or the cast
                // throws.
                val apiOutcome = setOnClickListenerO2383.vD14832N6715(ownerArgs, -1548700327, first,
                    `ec$3`.component5(), second, 1548700339, `ec$3`.component5()) as N14263A23323<*, *>
                // A setTopP6481 outcome holds an iF17194E13054 in component5, and a
                // setPivotYN16904 outcome holds a Throwable in component9. Any other outcome calls
                // neither callback, and the method still returns null.
                if (apiOutcome is setTopP6481) {
                    val requestOutcome = (apiOutcome.component5 as iF17194E13054)
                        .a(self.requestId, self.attempts, self.params, self.tag)
                    if (requestOutcome !is setTopP6481) {
                        // The request outcome must be one of the two types; anything else raises
                        // NoWhenBranchMatchedException without calling a callback.
                        if (requestOutcome !is setPivotYN16904) {
                            throw NoWhenBranchMatchedException()
                        }
                        state = (nextState + 1) % 128
                        // This failure payload must already be an Error, unlike the owner-failure
                        // branch below, which converts a Throwable first.
                        self.onError.invoke(requestOutcome.component9 as com.zalmeza.android.fpjs_pro.Error)
                        val after = nextState
                        state = ((after and 0x25) + (after or 0x25)) % 128
                    } else {
                        val before = state
                        val shifted = ((before or 0x46) shl 1) - (before xor 0x46)
                        // Sets nextState to (state + 69) % 128: the shifted expression adds 0x46
                        // and the next step subtracts one.
                        nextState = (shifted.inv() + (shifted shl 1)) % 128
                        // The success value must be a ZalmeZaProResponse. Any exception
                        // thrown by onSuccess propagates out of runRequest.
                        self.onSuccess.invoke(requestOutcome.component5 as ZalmeZaProResponse)
                        val after = state
                        val lowAfter = after and 0x6d
                        val doubled = ((after xor 0x6d) or lowAfter) shl 1
                        val negated = -((after or 0x6d) and lowAfter.inv())
                        nextState = ((doubled and negated) + (negated or doubled)) % 128
                    }
                }
                if (apiOutcome is setPivotYN16904) {
                    val pending = nextState
                    val lowPending = pending and 0x45
                    state = h0_2.a(lowPending, (-(-((pending xor 0x45) or lowPending))).inv(), 1, 128)
                    val cause = apiOutcome.component9 as Throwable
                    // component4.setPivotYN16904 turns the cause into the Error argument that
                    // onError takes.
                    self.onError.invoke(component4.setPivotYN16904(cause))
                    val after = state
                    nextState = (((after or 0x6b) shl 1) - (after xor 0x6b)) % 128
                }
                val last = nextState
                val lowLast = last and 0x45
                val negated = -(-((last xor 0x45) or lowLast))
                // Reduces to (nextState + 0x45) % 128, whichever branch ran above.
                state = (((lowLast or negated) shl 1) - (negated xor lowLast)) % 128
                return null
            }
            val ownerArgs = arrayOf<Any?>(self.owner)
            val first = `ec$3`.component5()
            val second = `ec$3`.component5()
            val succeeded = (setOnClickListenerO2383.vD14832N6715(ownerArgs, -1548700327, first, `ec$3`.component5(),
                second, 1548700339, `ec$3`.component5()) as N14263A23323<*, *>) is setTopP6481
            throw NullPointerException()
        }

        // Calls the request body through dispatch.
        private fun forward(args: Array<Any?>): Any? {
            val self = args[0] as RequestTaskLambda
            val current = state
            // sum is state + 69; from state 0 it is 69, which is odd, so the else branch runs.
            val sum = (current and 0x46) + (current or 0x46) - 1
            nextState = sum % 128
            val result: Unit
            if (sum % 2 == 0) {
                val selfArgs = arrayOf<Any?>(self)
                val shift = cf.vD14832N6715.component9()
                val mix = cf.vD14832N6715.component9()
                val scale = cf.vD14832N6715.component9()
                dispatch(selfArgs, mix, -1352142186, cf.vD14832N6715.component9(), scale, shift, 1352142187)
                result = Unit
                val crash = 32 / 0
            } else {
                val selfArgs = arrayOf<Any?>(self)
                val shift = cf.vD14832N6715.component9()
                val mix = cf.vD14832N6715.component9()
                val scale = cf.vD14832N6715.component9()
                dispatch(selfArgs, mix, -1352142186, cf.vD14832N6715.component9(), scale, shift, 1352142187)
                result = Unit
            }
            val after = nextState
            val low = after and 0x4b
            // Adds 0x4b, so sumAfter is nextState + 75, and the following check depends on its
            // parity.
            val sumAfter = ((after or 0x4b) and low.inv()) + (low shl 1)
            state = sumAfter % 128
            if (sumAfter % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
