/*
 * Holds a single shared one-argument handler for Error values. Its invoke and onError box their
 * argument and call dispatch with different key pairs. When t0.b_2.a returns anything other than
 * 1, dispatch passes the array to ignore and returns null. On 1 it rebuilds the array, re-enters
 * itself with onError's key pair and returns Unit. All four counters belong to the one object and
 * are rewritten by every call.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object ErrorCallbackLambda : Lambda<Any?>(1), (Any?) -> Any? {
    // Scrambled counters updated on every call.
    @JvmField
    var state = 0

    @JvmField
    var nextState = 1

    @JvmField
    var initSeed = 1

    @JvmField
    var initState = 0

    /**
     * The field initializers above run first, so initSeed is already 1 here. The sum reduces to
     * seed plus 0x6d, which is 110, so initState is 110 and the odd-sum branch is not taken.
     */
    init {
        val seed = initSeed
        val doubled = ((seed xor 0x6d) or (seed and 0x6d)) shl 1
        val negated = -((seed.inv() and 0x6d) or (seed and 0x6d.inv()))
        val sum = ((doubled or negated) shl 1) - (negated xor doubled)
        initState = sum % 128
        if (sum % 2 != 0) {
            val crash = 16 / 0
        }
    }

    override fun invoke(p1: Any?): Any? {
        val args = arrayOf<Any?>(this, p1)
        val shift = getAutofillType.D8871.D8871()
        return dispatch(-322670819, getAutofillType.D8871.D8871(), getAutofillType.D8871.D8871(), shift, 322670820, args,
            getAutofillType.D8871.D8871())
    }

    fun onError(error: com.zalmeza.android.fpjs_pro.Error) {
        val args = arrayOf<Any?>(this, error)
        val shift = getAutofillType.D8871.D8871()
        dispatch(1691884753, getAutofillType.D8871.D8871(), getAutofillType.D8871.D8871(), shift, -1691884753, args,
            getAutofillType.D8871.D8871())
    }

    // Selects the handler body or the boxed path from the key arguments.
    @JvmStatic
    fun dispatch(key: Int, mix: Int, scale: Int, shift: Int, keyPartner: Int, args: Array<Any?>, seed: Int): Any? {
        val notPartner = keyPartner.inv()
        val notKey = key.inv()
        // both is keyPartner and key, so partnerShift is (keyPartner and not shift) or that value.
        val both = (notPartner or notKey).inv()
        val partnerShift = (notPartner or shift).inv() or both
        val crossTerm = (shift.inv() or notPartner or key).inv() or (notKey or keyPartner).inv()
        // Only the sum key + keyPartner reaches the hash: 0 for onError's pair and 1 for invoke's.
        val hash = t0.a_2.a(seed, -608630064, 531708263 * scale + (keyPartner + key + mix))
        if (t0.b_2.a(hash, -865337344,
                seed * 2062148848 + (scale * -166744051 + (mix * -1679524245 +
                (crossTerm * 282 + (partnerShift * 282 + (both * 282 + (key * -1679524527 + (keyPartner * -1679524527 - 150938974))))))),
                -1617166336,
                -1471938560 * hash + (-419430400 * seed + (-45088768 * scale + (-1238368256 * mix + (-1010133554 * crossTerm +
                (partnerShift * -1010133554 + (both * -1010133554 + (-228234701 * key + (keyPartner * -228234701 + 730857472))))))))) != 1) {
            ignore(args)
            return null
        }
        val forwarded = arrayOfNulls<Any>(2)
        forwarded[0] = args[0] as ErrorCallbackLambda
        val argument = args[1]
        val current = state
        val low = current and 0x67
        // Adds 0x67 as xor plus doubled carry, so state 0 gives nextState 103.
        nextState = (((current or 0x67) and low.inv()) + (low shl 1)) % 128
        // A non-Error argument fails this cast after nextState has already changed; null passes
        // through to the recursive dispatch.
        forwarded[1] = argument as com.zalmeza.android.fpjs_pro.Error?
        val shiftValue = getAutofillType.D8871.D8871()
        dispatch(1691884753, getAutofillType.D8871.D8871(), getAutofillType.D8871.D8871(), shiftValue, -1691884753,
            forwarded, getAutofillType.D8871.D8871())
        val after = state
        val lowAfter = after and 0x5b
        val negated = -(-((after xor 0x5b) or lowAfter))
        // negated reduces to after or 0x5b, and the whole expression to (state + 0x5b) % 128.
        nextState = ((lowAfter and negated) + (negated or lowAfter)) % 128
        return Unit
    }

    // The error is dropped; only the counters change.
    private fun ignore(args: Array<Any?>): Any? {
        args[0] as ErrorCallbackLambda
        // Non-null cast: unlike the forwarding path, this also rejects a null error.
        args[1] as com.zalmeza.android.fpjs_pro.Error
        val sum = nextState + 53
        state = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }
}
