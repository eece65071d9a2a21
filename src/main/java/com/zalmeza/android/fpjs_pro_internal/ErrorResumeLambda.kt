/*
 * Turns an Error into a failed resumption of a coroutine. Its invoke and onError box their
 * argument and call dispatch. Depending on t0.b_2.a, dispatch either hands the array to forward or
 * resumes the continuation with a FingerprintException wrapping the error. forward re-enters
 * dispatch with onError's key pair. The AtomicBoolean guards the continuation, so among all
 * holders of the same flag only the first to set it resumes. state and nextState are companion
 * fields shared by every instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.FingerprintException
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result
import kotlin.jvm.internal.Lambda

internal class ErrorResumeLambda(
    private val done: AtomicBoolean,
    private val continuation: CancellableContinuation<in ZalmeZaProResponse>
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun onError(error: com.zalmeza.android.fpjs_pro.Error) {
        val args = arrayOf<Any?>(this, error)
        val mix = getAutofillType.D8871.D8871()
        val shift = getAutofillType.D8871.D8871()
        dispatch(mix, args, getAutofillType.D8871.D8871(), -389584255, shift, 389584256, getAutofillType.D8871.D8871())
    }

    override fun invoke(p1: Any?): Any? {
        val args = arrayOf<Any?>(this, p1)
        val mix = getAutofillType.D8871.D8871()
        val shift = getAutofillType.D8871.D8871()
        return dispatch(mix, args, getAutofillType.D8871.D8871(), 1037475703, shift, -1037475703,
            getAutofillType.D8871.D8871())
    }

    companion object {
        // Scrambled counters updated on every call.
        @JvmField
        var state = 0

        @JvmField
        var nextState = 1

        // Unboxes the argument and calls the handler body through dispatch.
        private fun forward(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(2)
            forwarded[0] = args[0] as ErrorResumeLambda
            val argument = args[1]
            val current = state
            val low = current and 0x3d
            // The expression reduces to state + 0x3d; from state 0 it is 61, which is odd, so the
            // call takes the second dispatch and returns Unit.
            val mixed = (((current xor 0x3d) or low) shl 1) - (-((current or 0x3d) and low.inv())).inv() - 1
            nextState = mixed % 128
            val parity = mixed % 2
            // A non-Error argument fails this cast after nextState was written; null passes
            // through to dispatch.
            forwarded[1] = argument as com.zalmeza.android.fpjs_pro.Error?
            val mix = getAutofillType.D8871.D8871()
            val shift = getAutofillType.D8871.D8871()
            if (parity == 0) {
                dispatch(mix, forwarded, getAutofillType.D8871.D8871(), -389584255, shift, 389584256,
                    getAutofillType.D8871.D8871())
                throw NullPointerException()
            }
            dispatch(mix, forwarded, getAutofillType.D8871.D8871(), -389584255, shift, 389584256,
                getAutofillType.D8871.D8871())
            return Unit
        }

        // Selects the boxed path or the handler body from the key arguments.
        @JvmStatic
        fun dispatch(mix: Int, args: Array<Any?>, scale: Int, key: Int, shift: Int, keyPartner: Int, seed: Int): Any? {
            val notKey = key.inv()
            val notPartner = keyPartner.inv()
            val neither = (key or keyPartner).inv()
            val bothOrMix = (notKey or notPartner).inv() or mix or neither
            val notMix = mix.inv()
            val mixOrNeither = (notMix or keyPartner).inv() or (notMix or key).inv() or neither
            // keyXor is key xor keyPartner, built as the or of two and-not terms.
            val keyXor = (notKey or keyPartner).inv() or (notPartner or key).inv()
            // Only key + keyPartner reaches the hash: 1 for onError's pair and 0 for invoke's.
            val hash = t0.a_2.a(seed, -1861505373, 1040777104 * scale + (key + keyPartner + shift))
            if (t0.b_2.a(hash, -720175104,
                    seed * 1880022383 + (scale * -2114876976 + (shift * 1703034565 +
                    (keyXor * 754 + (mixOrNeither * -1508 + (bothOrMix * 1508 + (keyPartner * 1703033811 + (key * 1703033811 + 1712528133))))))),
                    -739180544,
                    -2114519040 * hash + (-1123418112 * seed + (1608515584 * scale + (-1318191104 * shift + (-281262518 * keyXor +
                    (562525036 * mixOrNeither + (-562525036 * bothOrMix + (-1036928585 * keyPartner + (key * -1036928585 + 527892480))))))))) != 1) {
                return forward(args)
            }
            val self = args[0] as ErrorResumeLambda
            // Non-null cast: a null error fails here, before the flag is touched.
            val error = args[1] as com.zalmeza.android.fpjs_pro.Error
            val pending = nextState
            val sum = (pending xor 0x36) + ((pending and 0x36) shl 1)
            // sum is nextState + 0x36, and adding double the sum to its inverse subtracts one, so
            // state becomes (nextState + 53) % 128; nextState 1 gives 54.
            state = (sum.inv() + (sum shl 1)) % 128
            // compareAndSet lets only the first caller resume, since resuming a
            // CancellableContinuation twice throws; later calls skip the block.
            if (self.done.compareAndSet(false, true)) {
                self.continuation.resumeWith(Result.failure<ZalmeZaProResponse>(FingerprintException(error)))
                val current = state
                val shifted = ((current or 0x12) shl 1) - (current xor 0x12)
                nextState = (shifted.inv() + (shifted shl 1)) % 128
            }
            val last = state
            val doubled = ((last xor 0xb) or (last and 0xb)) shl 1
            val negated = -((last.inv() and 0xb) or (last and 0xb.inv()))
            // Replaces whatever the block wrote with (state + 11) % 128.
            nextState = ((doubled and negated) + (negated or doubled)) % 128
            return null
        }
    }
}
