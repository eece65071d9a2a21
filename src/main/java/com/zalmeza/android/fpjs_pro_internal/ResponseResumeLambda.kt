/*
 * Resumes a coroutine with a successful ZalmeZaProResponse. invoke and onResponse box their
 * argument and call dispatch with different key pairs. When t0.b_2.a returns anything other than
 * 1, dispatch re-enters itself with onResponse's pair and returns Unit; on 1 it runs resume.
 * resume completes the continuation only if it is the first to set the shared AtomicBoolean, so
 * the flag decides which of its holders finishes the coroutine. state and nextState are companion
 * fields shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import com.zalmeza.android.fpjs_pro.ResponseCannotBeParsed
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation

internal class ResponseResumeLambda(private val done: AtomicBoolean, private val continuation: CancellableContinuation<in ZalmeZaProResponse>) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns Unit from the forwarding branch or null from resume.
     */
    override fun invoke(p1: Any?): Any? {
        val args = arrayOf<Any?>(this, p1)
        val shift = ResponseCannotBeParsed.component5()
        val mix = ResponseCannotBeParsed.component5()
        return dispatch(-2143192344, ResponseCannotBeParsed.component5(), mix, shift,
            ResponseCannotBeParsed.component5(), args, 2143192344)
    }

    fun onResponse(response: ZalmeZaProResponse) {
        val args = arrayOf<Any?>(this, response)
        val shift = ResponseCannotBeParsed.component5()
        val mix = ResponseCannotBeParsed.component5()
        dispatch(315451042, ResponseCannotBeParsed.component5(), mix, shift,
            ResponseCannotBeParsed.component5(), args, -315451041)
    }

    companion object {
        // Scrambled counters updated on every call.
        @JvmField
        var state = 0

        @JvmField
        var nextState = 1

        private fun resume(args: Array<Any?>): Any? {
            val self = args[0] as ResponseResumeLambda
            // Non-null cast: a null response fails here, before the flag is checked, whereas the
            // forwarding branch lets null through.
            val response = args[1] as ZalmeZaProResponse
            val current = nextState
            val flipped = (current and 0x33.inv()) or (current.inv() and 0x33)
            val carry = (current and 0x33) shl 1
            // flipped plus carry equals nextState + 0x33, so nextState 1 gives sum 52 and state
            // 52.
            val sum = (flipped xor carry) + ((carry and flipped) shl 1)
            state = sum % 128
            // Both arms run the same compareAndSet, so parity does not change the result; only a
            // caller that moves the flag from false to true resumes.
            if (if (sum % 2 != 0) self.done.compareAndSet(false, true) else self.done.compareAndSet(false, true)) {
                // Guarded by the flag, since resuming a CancellableContinuation twice throws.
                self.continuation.resumeWith(Result.success<ZalmeZaProResponse>(response))
                val after = state
                val flippedAfter = (after and 0x27.inv()) or (after.inv() and 0x27)
                val carryAfter = (after and 0x27) shl 1
                // Reduces to (state + 0x27) % 128.
                nextState = (((flippedAfter or carryAfter) shl 1) - (carryAfter xor flippedAfter)) % 128
            }
            val last = nextState
            // lastSum is nextState + 0x1b, computed as xor plus doubled carry.
            val lastSum = (last xor 0x1b) + ((last and 0x1b) shl 1)
            state = lastSum % 128
            if (lastSum % 2 != 0) {
                val crash = 84 / 0
            }
            return null
        }

        // Selects the boxed path or the handler body from the key arguments.
        @JvmStatic
        fun dispatch(key: Int, scale: Int, mix: Int, shift: Int, seed: Int, args: Array<Any?>, keyPartner: Int): Any? {
            val notPartner = keyPartner.inv()
            val notShift = shift.inv()
            val partnerNotKey = (notPartner or key).inv()
            // partnerTerm collects the bits set in at least two of keyPartner, shift and not-key.
            val partnerTerm = (notPartner or notShift).inv() or partnerNotKey or (notShift or key).inv()
            val shiftTerm = shift or partnerNotKey
            val notKey = key.inv()
            val crossTerm = (shift or (notKey or keyPartner)).inv() or (notPartner or notKey or notShift).inv() or
                (notShift or keyPartner or key).inv()
            // Only key + keyPartner reaches the hash: 0 for invoke's pair and 1 for onResponse's.
            val hash = t0.a_2.a(seed, -1277752516, -1329026341 * scale + (keyPartner + key + mix))
            if (t0.b_2.a(hash, 1869086720,
                    seed * 731850196 + (scale * -1341978823 + (mix * 595972219 +
                    (crossTerm * 252 + (shiftTerm * 252 + (partnerTerm * -504 + (key * 595971967 + (keyPartner * 595972471 + 129777640))))))),
                    -846725120,
                    -1783103488 * hash + (1577058304 * seed + (494927872 * scale + (276824064 * mix + (935884852 * crossTerm +
                    (shiftTerm * 935884852 + (-1871769704 * partnerTerm + (-659060787 * key + (1212708917 * keyPartner - 1912602624))))))))) != 1) {
                val forwarded = arrayOfNulls<Any>(2)
                forwarded[0] = args[0] as ResponseResumeLambda
                val argument = args[1]
                val pending = nextState
                val low = pending and 0x41
                val high = (pending or 0x41) and low.inv()
                val doubled = -(-(low shl 1))
                // high is pending xor 0x41 and doubled is the carry, so state becomes (nextState +
                // 65) % 128; nextState 1 gives 66.
                state = ((high and doubled) + (high or doubled)) % 128
                // This cast accepts null, so a null response still reaches the recursive dispatch.
                forwarded[1] = argument as ZalmeZaProResponse?
                val shiftValue = ResponseCannotBeParsed.component5()
                val mixValue = ResponseCannotBeParsed.component5()
                dispatch(315451042, ResponseCannotBeParsed.component5(), mixValue, shiftValue,
                    ResponseCannotBeParsed.component5(), forwarded, -315451041)
                val after = nextState
                state = h0_2.a((after and 3.inv()) or (after.inv() and 3), ((after and 3) shl 1).inv(), 1, 128)
                return Unit
            }
            resume(args)
            return null
        }
    }
}
