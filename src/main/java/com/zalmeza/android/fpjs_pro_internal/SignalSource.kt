/*
 * Turns each singleton subclass of the sealed SignalSource class into a string on demand. signal()
 * asks KeyTable.indexOf for the slot of the entry's runtime class, takes that entry from
 * KeyTable.keys(), decodes it with the lazily built codec from SingletonBase and reads the result
 * as UTF-8 text. Every String accessor, property or method, calls signal() again, so each read
 * decodes afresh and nothing is cached. The accessors key, instance and encoded return the entry
 * object itself instead. The nested singletons hold small counters that are stepped modulo 128
 * while their class is initialized, some behind parity guards that would throw on the other
 * parity. BottomSlot stands apart: it samples process CPU time and hands out the SharedComponent
 * that the companion builds lazily.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

/**
 * Entries whose [signal] is decoded from the [KeyTable] slot at [keyIndex].
 */
sealed class SignalSource {

    /**
     * Builds the text on every call and stores none of it: keyIndex() picks the slot for this
     * runtime subclass, that entry of KeyTable.keys() goes through the shared codec, and the
     * decoded result becomes a UTF-8 string. Every String accessor below routes here, so each read
     * costs one table lookup and one decode. Each call, from any thread, also writes the one
     * shared counterState field, and the returned text does not depend on it.
     */
    fun signal(): String {
        // decoder() is evaluated before the argument, so the first signal() on any entry forces
        // the codec's Lazy before KeyTable.keys() or keyIndex() runs; if building the codec
        // throws, no slot lookup happens.
        val decoded = decoder()
            .decode(KeyTable.keys()[keyIndex()])
            .toString(Charsets.UTF_8)
        // Runs only after the decode has returned, so a decode that throws leaves counterState
        // unchanged. With counterSeed at its starting 0 this stores (0 + 111) % 128 = 111. No code
        // in this class writes counterSeed, so later calls keep storing 111 unless other code
        // changes it.
        counterState = (counterSeed + 111) % 128
        return decoded
    }

    /** The decoded entry, read by Java callers as getValue(). */
    val value: String
        get() = signal()

    /** Aliases the callers use for the decoded entry. */
    fun value(): String = signal()

    /**
     * Returns the decoded String, while the key property below returns the entry object itself.
     * The two share a name but not a type, so a call site's parentheses decide which one it gets.
     */
    fun key(): String = signal()

    /**
     * A function and a property may share the name name because Kotlin keeps them apart. This one
     * compiles to name() and the property's getter to getName(), and both decode through signal().
     */
    fun name(): String = signal()

    /**
     * tag has no function twin. Its getter decodes again on each read, just like value and name,
     * so reading it in a loop repeats the decode each time.
     */
    val tag: String
        get() = signal()

    /** Read as getName() by Java callers. */
    val name: String
        get() = signal()

    /** Entries used as keys, or reached through an instance, hand out themselves. */
    val key: SignalSource
        get() = this

    /**
     * Returns this, so for an object entry it is the same reference as the object itself. Reading
     * it does no decoding and does not touch counterState.
     */
    val instance: SignalSource
        get() = this

    /** Entries used as request keys hand out themselves as their encoded form. */
    val encoded: SignalSource
        get() = this

    /**
     * Takes no argument. Despite the name it decodes nothing handed to it and returns this entry's
     * own text through signal(), the same result as value(), key() or name().
     */
    fun decode(): String = signal()

    /**
     * A Lazy computes its value at most once, so repeated calls share one codec as long as
     * codecLazy() keeps returning the same Lazy. The first read here is what builds it.
     */
    private fun decoder(): PayloadCodec = SingletonBase.codecLazy().value

    /**
     * javaClass is taken on this, so it names the concrete subclass, such as the class of
     * Signal01, not SignalSource. Renaming, moving or adding a subclass changes the class that
     * KeyTable.indexOf receives, and with it the slot that signal() decodes.
     */
    private fun keyIndex(): Int = KeyTable.indexOf(javaClass)

    /**
     * Holds the state shared by every entry: the SharedComponent Lazy and the two mixing counters.
     * A companion is initialized once with SignalSource itself, so these exist before any nested
     * entry finishes loading.
     */
    companion object {
        // lazy with no mode argument uses Kotlin's synchronized mode, so SharedComponent() runs at
        // most once even if several threads read the value together. Nothing is built until the
        // first .value read, which BottomSlot.sharedComponent() performs.
        private val sharedComponent = lazy { SharedComponent() }

        /** The component BottomSlot hands out, built on first use. */
        @JvmStatic
        fun sharedComponentLazy(): Lazy<SharedComponent> = sharedComponent

        // Counters that are only mixed, never read for a result.
        @JvmField
        var counterSeed = 0

        // Starts at 1 and is replaced by the first signal() call. That call stores 111 as long as
        // counterSeed is still 0.
        @JvmField
        var counterState = 1
    }

    object Signal01 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * Declaration order sets the value. seed is assigned 1 before this initializer reads it,
         * so state is (1 + 15) % 128 = 16. If state were declared above seed, it would read seed's
         * default 0 and come out 15.
         */
        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal02 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so this block
         * sees state 0 and seed 1. Moved above the fields, its write to seed would be overwritten
         * by the initializer. Here next = 0 + 91 = 91, which is odd, so the even-parity guard does
         * not throw and seed ends as 91.
         */
        init {
            val next = state + 91
            seed = next % 128
            if (next % 2 == 0) {
                // Reached only when next is even. A throw during object initialization surfaces on
                // first access as ExceptionInInitializerError, and every later access to Signal02
                // fails with NoClassDefFoundError, so a changed addend would break every entry of
                // this kind that callers touch.
                throw NullPointerException()
            }
        }
    }

    object Signal03 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        /**
         * next = 0 + 115 = 115, which is odd, so seed becomes 115. The division below runs only
         * for an even sum.
         */
        init {
            val next = state + 115
            seed = next % 128
            if (next % 2 == 0) {
                // Integer division by zero throws ArithmeticException when reached. This is the
                // same load failure as a thrown NullPointerException, only with a different
                // exception type inside ExceptionInInitializerError.
                27 / 0
            }
        }
    }

    object Signal04 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        /**
         * This guard is the reverse of Signal02's and throws on an odd sum. With seed 1, next = 1
         * + 113 = 114, which is even, so state becomes 114 and the object loads.
         */
        init {
            val next = seed + 113
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal05 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 13 = 14 is even, so state is 14 and the odd-parity guard does not throw.
            val next = seed + 13
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal06 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // With seed 1 the sum is 118. That is even and below 128, so state takes it unchanged
            // and loading completes.
            val next = seed + 117
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal07 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 125 = 126, still below 128, so the modulo leaves it as 126.
         */
        @JvmField
        var state = (seed + 125) % 128
    }

    object Signal08 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 9 = 10, so state is 10 once Signal08 is loaded.
         */
        @JvmField
        var state = (seed + 9) % 128
    }

    object Signal09 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        /**
         * Has no guard. seed is overwritten from state, (0 + 71) % 128 = 71, so the seed = 1
         * initializer above lasts only until this block runs.
         */
        init {
            seed = (state + 71) % 128
        }
    }

    object Signal10 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // seed 1 plus 59 is 60. That is even, so state is 60 and nothing is thrown.
            val next = seed + 59
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal11 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // (0 + 7) % 128 = 7 replaces the initial seed of 1.
            seed = (state + 7) % 128
        }
    }

    object Signal12 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 121. The addend alone fixes the result because state is still 0 when
            // this runs.
            seed = (state + 121) % 128
        }
    }

    object Signal13 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 93 = 93 is odd, so the guard, which fires only on an even sum, lets seed become
            // 93.
            val next = state + 93
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal14 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 69 = 70, so state is 70.
         */
        @JvmField
        var state = (seed + 69) % 128
    }

    object Signal15 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * state is 48, from seed 1 plus 47.
         */
        @JvmField
        var state = (seed + 47) % 128
    }

    object Signal16 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 19 = 20, even, so state is 20 and the odd-sum throw is skipped.
            val next = seed + 19
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal17 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 35. With state at 0, the addend is the whole result.
            seed = (state + 35) % 128
        }
    }

    object Signal18 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 91 = 92 is even, so state becomes 92 and the object loads.
            val next = seed + 91
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal19 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 53 = 53 is odd, so seed is 53 and the even-sum guard stays quiet.
            val next = state + 53
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal20 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // next is 11. That is odd, so seed becomes 11.
            val next = state + 11
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal21 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 111 = 112, so state is 112.
         */
        @JvmField
        var state = (seed + 111) % 128
    }

    object Signal22 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed is rewritten to 115 from state 0.
            seed = (state + 115) % 128
        }
    }

    object Signal23 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * state is 42, from 1 + 41.
         */
        @JvmField
        var state = (seed + 41) % 128
    }

    object Signal24 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 123 = 123 is odd, so seed is 123 without a throw.
            val next = state + 123
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal25 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 5 = 6 is even, so state is 6. The division below runs only for an odd sum.
            val next = seed + 5
            state = next % 128
            if (next % 2 != 0) {
                26 / 0
            }
        }
    }

    object Signal26 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * Same arithmetic as Signal07: 1 + 125 = 126, so state is 126.
         */
        @JvmField
        var state = (seed + 125) % 128
    }

    object Signal27 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 23 = 24 is even, so state ends at 24.
            val next = seed + 23
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal28 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 49 = 49 is odd, so seed becomes 49.
            val next = state + 49
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal29 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 55 from state 0.
            seed = (state + 55) % 128
        }
    }

    object Signal30 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 27 = 27, odd, so seed is 27 and the even-sum throw is not reached.
            val next = state + 27
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal31 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed ends at 59, an odd value, so loading completes.
            val next = state + 59
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal32 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 117 = 118 is even, so state is 118 and the odd-sum division is skipped.
            val next = seed + 117
            state = next % 128
            if (next % 2 != 0) {
                13 / 0
            }
        }
    }

    object Signal33 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 85 = 85 is odd, so seed is 85 and the division on an even sum is not run.
            val next = state + 85
            seed = next % 128
            if (next % 2 == 0) {
                21 / 0
            }
        }
    }

    object Signal34 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 39 = 40, so state is 40.
         */
        @JvmField
        var state = (seed + 39) % 128
    }

    object Signal35 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 105 = 106, so state is 106.
         */
        @JvmField
        var state = (seed + 105) % 128
    }

    object Signal36 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 35 = 36 is even, so state is 36.
            val next = seed + 35
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal37 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 69 = 70, even, so state becomes 70.
            val next = seed + 69
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal38 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 39 from state 0.
            seed = (state + 39) % 128
        }
    }

    object Signal39 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 105 from state 0.
            seed = (state + 105) % 128
        }
    }

    object Signal40 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 125 = 125 is odd, so seed is 125.
            val next = state + 125
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal41 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 121, the same value Signal12 reaches.
            seed = (state + 121) % 128
        }
    }

    object Signal42 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 73 = 73 is odd, so seed is 73.
            val next = state + 73
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal43 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 101 = 102, so state is 102.
         */
        @JvmField
        var state = (seed + 101) % 128
    }

    object Signal44 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 91 = 92, even, so state is 92.
            val next = seed + 91
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal45 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 69 = 70, even, so state is 70.
            val next = seed + 69
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal46 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 17 = 17 is odd, so seed is 17 and the even-sum division is skipped.
            val next = state + 17
            seed = next % 128
            if (next % 2 == 0) {
                43 / 0
            }
        }
    }

    object Signal47 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 83.
            seed = (state + 83) % 128
        }
    }

    object Signal48 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 9.
            seed = (state + 9) % 128
        }
    }

    object Signal49 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 83, matching Signal47.
            seed = (state + 83) % 128
        }
    }

    object Signal50 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * 1 + 15 = 16, so state is 16.
         */
        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal51 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 77 = 78 is even, so state is 78 and the odd-sum division is skipped.
            val next = seed + 77
            state = next % 128
            if (next % 2 != 0) {
                17 / 0
            }
        }
    }

    object Signal52 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 51 = 52, even, so state is 52.
            val next = seed + 51
            state = next % 128
            if (next % 2 != 0) {
                62 / 0
            }
        }
    }

    object Signal53 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 77 = 78, even, so state is 78.
            val next = seed + 77
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal54 : SignalSource() {
        @JvmField
        var seed = 1

        /**
         * state is 16, from 1 + 15.
         */
        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal55 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 29 = 29 is odd, so seed is 29.
            val next = state + 29
            seed = next % 128
            if (next % 2 == 0) {
                45 / 0
            }
        }
    }

    object Signal56 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 49 = 50, even, so state is 50.
            val next = seed + 49
            state = next % 128
            if (next % 2 != 0) {
                57 / 0
            }
        }
    }

    object Signal57 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 27 = 27 is odd, so seed is 27.
            val next = state + 27
            seed = next % 128
            if (next % 2 == 0) {
                90 / 0
            }
        }
    }

    object Signal58 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 101 = 102 is even, so state is 102.
            val next = seed + 101
            state = next % 128
            if (next % 2 != 0) {
                12 / 0
            }
        }
    }

    object Signal59 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // 0 + 57 = 57 is odd, so seed is 57.
            val next = state + 57
            seed = next % 128
            if (next % 2 == 0) {
                54 / 0
            }
        }
    }

    object Signal60 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 1 again, since (0 + 1) % 128 = 1, the same as its initializer.
            seed = (state + 1) % 128
        }
    }

    object Signal61 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 3 = 4 is even, so state is 4.
            val next = seed + 3
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal62 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // seed becomes 103.
            seed = (state + 103) % 128
        }
    }

    // Singleton cases of the sealed class. Each case steps its counters modulo 128
    // while its class is initialized.
    object Variant01 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * primaryCounter is read after being set to 1, so secondaryCounter is (1 + 15) % 128 = 16.
         * Reversing the two declarations would give 15.
         */
        @JvmField var secondaryCounter = (primaryCounter + 15) % 128
    }

    object Variant02 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        /**
         * 0 + 19 = 19 is odd, so primaryCounter becomes 19 and the even-sum guard does not throw.
         */
        init {
            val next = secondaryCounter + 19
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant03 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 37 = 37, odd, so primaryCounter is 37.
            val next = secondaryCounter + 37
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant04 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 61 = 62 is even, so secondaryCounter is 62 and the odd-sum division is skipped.
            val next = primaryCounter + 61
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                17 / 0
            }
        }
    }

    object Variant05 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 17.
            primaryCounter = (secondaryCounter + 17) % 128
        }
    }

    object Variant06 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 97 = 98, so secondaryCounter is 98.
         */
        @JvmField var secondaryCounter = (primaryCounter + 97) % 128
    }

    object Variant07 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 73 = 73, odd, so primaryCounter is 73.
            val next = secondaryCounter + 73
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant08 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 113 = 113, odd, so primaryCounter is 113.
            val next = secondaryCounter + 113
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant09 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 53 = 54 is even, so secondaryCounter is 54.
            val next = primaryCounter + 53
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant10 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 77.
            primaryCounter = (secondaryCounter + 77) % 128
        }
    }

    object Variant11 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 47 = 48, so secondaryCounter is 48.
         */
        @JvmField var secondaryCounter = (primaryCounter + 47) % 128
    }

    object Variant12 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 31 = 31, odd, so primaryCounter is 31.
            val next = secondaryCounter + 31
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant13 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 75 = 75, odd, so primaryCounter is 75.
            val next = secondaryCounter + 75
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant14 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 65 = 66 is even, so secondaryCounter is 66.
            val next = primaryCounter + 65
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant15 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 63 = 64, so secondaryCounter is 64.
         */
        @JvmField var secondaryCounter = (primaryCounter + 63) % 128
    }

    object Variant16 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 123 = 123 is odd, so primaryCounter is 123 and the division is skipped.
            val next = secondaryCounter + 123
            primaryCounter = next % 128
            if (next % 2 == 0) {
                5 / 0
            }
        }
    }

    object Variant17 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 33 = 34, even, so secondaryCounter is 34.
            val next = primaryCounter + 33
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant18 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 81 = 82, even, so secondaryCounter is 82.
            val next = primaryCounter + 81
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant19 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 45 = 46, so secondaryCounter is 46.
         */
        @JvmField var secondaryCounter = (primaryCounter + 45) % 128
    }

    object Variant20 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 27 = 28, so secondaryCounter is 28.
         */
        @JvmField var secondaryCounter = (primaryCounter + 27) % 128
    }

    object Variant21 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 87 = 87, odd, so primaryCounter is 87.
            val next = secondaryCounter + 87
            primaryCounter = next % 128
            if (next % 2 == 0) {
                27 / 0
            }
        }
    }

    object Variant22 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 93 = 94, so secondaryCounter is 94.
         */
        @JvmField var secondaryCounter = (primaryCounter + 93) % 128
    }

    object Variant23 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 85 = 85, odd, so primaryCounter is 85.
            val next = secondaryCounter + 85
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant24 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 43 = 43, odd, so primaryCounter is 43.
            val next = secondaryCounter + 43
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant25 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 7.
            primaryCounter = (secondaryCounter + 7) % 128
        }
    }

    object Variant26 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 57 = 57, odd, so primaryCounter is 57.
            val next = secondaryCounter + 57
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant27 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 111 = 112 is even, so secondaryCounter is 112.
            val next = primaryCounter + 111
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant28 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 113 = 114 is even, so secondaryCounter is 114.
            val next = primaryCounter + 113
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant29 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 3 = 3, odd, so primaryCounter is 3.
            val next = secondaryCounter + 3
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant30 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 71.
            primaryCounter = (secondaryCounter + 71) % 128
        }
    }

    object Variant31 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 39.
            primaryCounter = (secondaryCounter + 39) % 128
        }
    }

    object Variant32 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 5 = 6 is even, so secondaryCounter is 6.
            val next = primaryCounter + 5
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant33 : SignalSource() {
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            // Here tertiaryCounter is the source and secondaryCounter, which starts at 1 instead
            // of 0, is the target. 0 + 57 = 57 is odd, so secondaryCounter is 57 and the division
            // is skipped.
            val next = tertiaryCounter + 57
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                53 / 0
            }
        }
    }

    object Variant34 : SignalSource() {
        @JvmField var secondaryCounter = 1
        @JvmField var tertiaryCounter = 0

        init {
            // The roles flip from Variant33: secondaryCounter 1 feeds tertiaryCounter. 1 + 93 = 94
            // is even, so tertiaryCounter is 94.
            val next = secondaryCounter + 93
            tertiaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant35 : SignalSource() {
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            // 0 + 41 = 41 is odd, so secondaryCounter is 41.
            val next = tertiaryCounter + 41
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant36 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 19 = 20, so secondaryCounter is 20.
         */
        @JvmField var secondaryCounter = (primaryCounter + 19) % 128
    }

    object Variant37 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 7 = 8, so secondaryCounter is 8.
         */
        @JvmField var secondaryCounter = (primaryCounter + 7) % 128
    }

    object Variant38 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 69 = 69, odd, so primaryCounter is 69.
            val next = secondaryCounter + 69
            primaryCounter = next % 128
            if (next % 2 == 0) {
                90 / 0
            }
        }
    }

    object Variant39 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 113 = 114, even, so secondaryCounter is 114.
            val next = primaryCounter + 113
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant40 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 93 = 94, even, so secondaryCounter is 94.
            val next = primaryCounter + 93
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant41 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 5 = 6, so secondaryCounter is 6.
         */
        @JvmField var secondaryCounter = (primaryCounter + 5) % 128
    }

    object Variant42 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 3.
            primaryCounter = (secondaryCounter + 3) % 128
        }
    }

    object Variant43 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 63 = 63, odd, so primaryCounter is 63.
            val next = secondaryCounter + 63
            primaryCounter = next % 128
            if (next % 2 == 0) {
                58 / 0
            }
        }
    }

    object Variant44 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 23.
            primaryCounter = (secondaryCounter + 23) % 128
        }
    }

    object Variant45 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 73 = 73, odd, so primaryCounter is 73.
            val next = secondaryCounter + 73
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant46 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 23 = 24, so secondaryCounter is 24.
         */
        @JvmField var secondaryCounter = (primaryCounter + 23) % 128
    }

    object Variant47 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 43 = 44, so secondaryCounter is 44.
         */
        @JvmField var secondaryCounter = (primaryCounter + 43) % 128
    }

    object Variant48 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 25.
            primaryCounter = (secondaryCounter + 25) % 128
        }
    }

    object Variant49 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 75 = 75, odd, so primaryCounter is 75.
            val next = secondaryCounter + 75
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant50 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 21.
            primaryCounter = (secondaryCounter + 21) % 128
        }
    }

    object Variant51 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 9 = 10 is even, so secondaryCounter is 10.
            val next = primaryCounter + 9
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant52 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 57.
            primaryCounter = (secondaryCounter + 57) % 128
        }
    }

    object Variant53 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 19 = 20 is even, so secondaryCounter is 20 and the odd-sum division is skipped.
            val next = primaryCounter + 19
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                80 / 0
            }
        }
    }

    object Variant54 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 19 = 20, so secondaryCounter is 20.
         */
        @JvmField var secondaryCounter = (primaryCounter + 19) % 128
    }

    object Variant55 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 91.
            primaryCounter = (secondaryCounter + 91) % 128
        }
    }

    object Variant56 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * 1 + 83 = 84, so secondaryCounter is 84.
         */
        @JvmField var secondaryCounter = (primaryCounter + 83) % 128
    }

    object Variant57 : SignalSource() {
        @JvmField var secondaryCounter = 1
        /**
         * secondaryCounter, set to 1 first, gives tertiaryCounter (1 + 49) % 128 = 50.
         */
        @JvmField var tertiaryCounter = (secondaryCounter + 49) % 128
    }

    object Variant58 : SignalSource() {
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            // 0 + 27 = 27 is odd, so secondaryCounter is 27.
            val next = tertiaryCounter + 27
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                7 / 0
            }
        }
    }

    object Variant59 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 119.
            primaryCounter = (secondaryCounter + 119) % 128
        }
    }

    object Variant60 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            // 1 + 75 = 76 is even, so secondaryCounter is 76.
            val next = primaryCounter + 75
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant61 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 123 = 123, odd, so primaryCounter is 123.
            val next = secondaryCounter + 123
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant62 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // primaryCounter becomes 95.
            primaryCounter = (secondaryCounter + 95) % 128
        }
    }

    object Variant63 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // 0 + 7 = 7, odd, so primaryCounter is 7.
            val next = secondaryCounter + 7
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    // Singleton variants. Each one updates its own counters once, when its class is first loaded.
    class NinthHolder private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            /**
             * INSTANCE is built partway through initialization. The private constructor and
             * SignalSource's construction read none of these counters, so where INSTANCE sits
             * among them does not change their values.
             */
            @JvmField
            val INSTANCE: NinthHolder = NinthHolder()

            init {
                val next = seed + 91
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotAsh private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            /**
             * Built after seed is set but before state is declared. The init block runs last, so
             * state is first 0 and then (1 + 113) % 128 = 114, which is even and passes the
             * odd-sum guard.
             */
            @JvmField
            val INSTANCE: CacheSlotAsh = CacheSlotAsh()

            @JvmField
            var state: Int = 0

            init {
                val next = seed + 113
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class FifthHolder private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: FifthHolder = FifthHolder()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 13 = 14 is even, so state is 14 and FifthHolder loads.
                val next = seed + 13
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotBronze private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotBronze = CacheSlotBronze()

            /**
             * Reads seed after it is set to 1, so state is 44.
             */
            @JvmField
            var state: Int = (seed + 43) % 128
        }
    }

    class CacheSlotCobalt private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotCobalt = CacheSlotCobalt()

            /**
             * state is (1 + 105) % 128 = 106.
             */
            @JvmField
            var state: Int = (seed + 105) % 128
        }
    }

    class CacheSlotDrift private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotDrift = CacheSlotDrift()

            init {
                // state is overwritten from seed 0 to 125. The starting state of 1 lasts only
                // until this block.
                state = (seed + 125) % 128
            }
        }
    }

    class ToStringSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: ToStringSlot = ToStringSlot()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 103 = 104 is even, so state is 104.
                val next = seed + 103
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class SeventhHolder private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: SeventhHolder = SeventhHolder()

            init {
                // 0 + 121 = 121 is odd, so state is 121.
                val next = seed + 121
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Does not extend SignalSource, so it has no decoded text. Its constructor is private and the
     * companion keeps no instance, so callers use only its static members.
     */
    class BottomSlot private constructor() {
        companion object {
            /**
             * Counts sampledCpuTime() calls. As a plain Int it wraps to a negative number after
             * Int.MAX_VALUE calls. Kotlin's % then gives remainders of zero or below, and the
             * result is zero only at multiples of 9110399, so refreshes keep that spacing.
             */
            @JvmField
            var callCount: Int = 0

            /**
             * Starts at 0, but the first sampledCpuTime() call replaces it, because callCount 0
             * gives remainder 0.
             */
            @JvmField
            var cachedCpuTime: Int = 0

            /**
             * Written by both methods below. resolveSharedComponent() sets it from its sum, and
             * sharedComponent() then overwrites it with seed + 57.
             */
            @JvmField
            var state: Int = 0

            /**
             * Its starting value 1 is odd, which is what keeps resolveSharedComponent()'s sum even
             * on every call, as traced below.
             */
            @JvmField
            var seed: Int = 1

            // Refreshes the cached CPU time only once every 9110399 calls.
            @JvmStatic
            fun sampledCpuTime(): Int {
                // The remainder is taken from the count before the increment. Call 0 refreshes,
                // calls 1 through 9110398 return the cache, and call 9110399 refreshes again. The
                // read, increment and write are separate steps, so two threads can both see the
                // same count.
                val calls = callCount
                val remainder = calls % 9110399
                callCount = calls + 1
                if (remainder != 0) {
                    return cachedCpuTime
                }
                // Process.getElapsedCpuTime() returns the process's CPU time in milliseconds as a
                // Long. toInt() keeps the low 32 bits, which equal the Long until about 24.8 days
                // of CPU time.
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
                return cachedCpuTime
            }

            @JvmStatic
            fun sharedComponent(): SharedComponent? {
                // With seed 1, state is (1 + 57) % 128 = 58, and seed then becomes (58 + 119) %
                // 128 = 49. The two steps add 176, which is 48 modulo 128, to seed on each call,
                // so an odd seed stays odd.
                state = (seed + 57) % 128
                // .value forces the shared Lazy and builds SharedComponent on the first call only.
                // The Lazy's initializer always produces a new SharedComponent, so the value is
                // non-null even though the return type allows null.
                val value = SignalSource.sharedComponentLazy()
                    .value as SharedComponent?
                seed = (state + 119) % 128
                return value
            }

            @JvmStatic
            fun resolveSharedComponent(): SharedComponent? {
                // Seed 1 gives next = 44, which is even. After each sharedComponent() call seed
                // has moved by 48 modulo 128 and stays odd, so next stays even and the normal
                // return is taken, as long as no other code writes seed.
                val next = seed + 43
                state = next % 128
                if (next % 2 != 0) {
                    // On the odd branch the component is still fetched, and built if this is the
                    // first call, before the throw. The shared Lazy can therefore be initialized
                    // even when the caller gets a NullPointerException.
                    sharedComponent()
                    throw NullPointerException()
                }
                // The state written from next above is overwritten inside sharedComponent(). Only
                // seed carries over to the next call.
                return sharedComponent()
            }
        }
    }

    class CacheSlotEmber private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotEmber = CacheSlotEmber()

            /**
             * state is (1 + 49) % 128 = 50.
             */
            @JvmField
            var state: Int = (seed + 49) % 128
        }
    }

    class AutofillTypeSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: AutofillTypeSlot = AutofillTypeSlot()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 71 = 72 is even, so state is 72 and AutofillTypeSlot loads.
                val next = seed + 71
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotFrost private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotFrost = CacheSlotFrost()

            /**
             * state is 122, from 1 + 121.
             */
            @JvmField
            var state: Int = (seed + 121) % 128
        }
    }

    class CacheSlotGrove private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotGrove = CacheSlotGrove()

            init {
                // state becomes (0 + 1) % 128 = 1, the same as its initializer.
                state = (seed + 1) % 128
            }
        }
    }

    class SeventhAltSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: SeventhAltSlot = SeventhAltSlot()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 5 = 6 is even, so state is 6.
                val next = seed + 5
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotHarbor private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotHarbor = CacheSlotHarbor()

            init {
                // 0 + 13 = 13 is odd, so state is 13. quotient is computed only for an even sum,
                // and that computation would throw ArithmeticException.
                val next = seed + 13
                state = next % 128
                if (next % 2 == 0) {
                    val quotient = 25 / 0
                }
            }
        }
    }

    class CacheSlotIsland private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotIsland = CacheSlotIsland()

            init {
                // 0 + 99 = 99 is odd, so state is 99.
                val next = seed + 99
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class ThirdHolder private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: ThirdHolder = ThirdHolder()

            init {
                // 0 + 117 = 117 is odd, so state is 117.
                val next = seed + 117
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotJasper private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotJasper = CacheSlotJasper()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 97 = 98 is even, so state is 98 and the division is skipped.
                val next = seed + 97
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 86 / 0
                }
            }
        }
    }

    class CacheSlotKestrel private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotKestrel = CacheSlotKestrel()

            init {
                // state becomes 71.
                state = (seed + 71) % 128
            }
        }
    }

    class ScrollSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: ScrollSlot = ScrollSlot()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 13 = 14, even, so state is 14.
                val next = seed + 13
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotLagoon private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotLagoon = CacheSlotLagoon()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 25 = 26, even, so state is 26.
                val next = seed + 25
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotMeadow private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotMeadow = CacheSlotMeadow()

            /**
             * state is 122.
             */
            @JvmField
            var state: Int = (seed + 121) % 128
        }
    }

    class CacheSlotNimbus private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotNimbus = CacheSlotNimbus()

            init {
                // 0 + 93 = 93 is odd, so state is 93 and no division runs.
                val next = seed + 93
                state = next % 128
                if (next % 2 == 0) {
                    val quotient = 4 / 0
                }
            }
        }
    }

    class CacheSlotNavy private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotNavy = CacheSlotNavy()

            /**
             * state is (1 + 25) % 128 = 26.
             */
            @JvmField
            var state: Int = (seed + 25) % 128
        }
    }

    class DescriptionSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: DescriptionSlot = DescriptionSlot()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 27 = 28, even, so state is 28.
                val next = seed + 27
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class TouchSlot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: TouchSlot = TouchSlot()

            init {
                // 0 + 83 = 83, odd, so state is 83.
                val next = seed + 83
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotOlive private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotOlive = CacheSlotOlive()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 99 = 100 is even, so state is 100.
                val next = seed + 99
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 36 / 0
                }
            }
        }
    }

    class CacheSlotBravo private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotBravo = CacheSlotBravo()

            init {
                // state becomes 23.
                state = (seed + 23) % 128
            }
        }
    }

    class CacheSlotAlpha private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotAlpha = CacheSlotAlpha()

            init {
                // 0 + 43 = 43, odd, so state is 43.
                val next = seed + 43
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotCharlie private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotCharlie = CacheSlotCharlie()

            init {
                // 0 + 61 = 61, odd, so state is 61.
                val next = seed + 61
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotDelta private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotDelta = CacheSlotDelta()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 115 = 116 is even, so state is 116.
                val next = seed + 115
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 90 / 0
                }
            }
        }
    }

    class CacheSlotIndia private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotIndia = CacheSlotIndia()

            /**
             * state is 16.
             */
            @JvmField
            var state: Int = (seed + 15) % 128
        }
    }

    class CacheSlotGolf private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotGolf = CacheSlotGolf()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 39 = 40 is even, so state is 40.
                val next = seed + 39
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 3 / 0
                }
            }
        }
    }

    class CacheSlotEcho private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotEcho = CacheSlotEcho()

            init {
                // state becomes 107.
                state = (seed + 107) % 128
            }
        }
    }

    class CacheSlotFoxtrot private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotFoxtrot = CacheSlotFoxtrot()

            init {
                // state becomes 75.
                state = (seed + 75) % 128
            }
        }
    }

    class CacheSlotHotel private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotHotel = CacheSlotHotel()

            /**
             * state is (1 + 113) % 128 = 114.
             */
            @JvmField
            var state: Int = (seed + 113) % 128
        }
    }

    class CacheSlotLima private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotLima = CacheSlotLima()

            init {
                // state becomes 97.
                state = (seed + 97) % 128
            }
        }
    }

    class CacheSlotMike private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotMike = CacheSlotMike()

            /**
             * state is 34.
             */
            @JvmField
            var state: Int = (seed + 33) % 128
        }
    }

    class CacheSlotJuliet private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotJuliet = CacheSlotJuliet()

            init {
                // 0 + 97 = 97, odd, so state is 97.
                val next = seed + 97
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotKilo private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotKilo = CacheSlotKilo()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 9 = 10, even, so state is 10.
                val next = seed + 9
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotNovember private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotNovember = CacheSlotNovember()

            init {
                // 0 + 63 = 63, odd, so state is 63.
                val next = seed + 63
                state = next % 128
                if (next % 2 == 0) {
                    val quotient = 4 / 0
                }
            }
        }
    }

    class CacheSlotOscar private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotOscar = CacheSlotOscar()

            init {
                // 0 + 67 = 67, odd, so state is 67.
                val next = seed + 67
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotRomeo private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotRomeo = CacheSlotRomeo()

            init {
                // state becomes 35.
                state = (seed + 35) % 128
            }
        }
    }

    class CacheSlotSierra private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotSierra = CacheSlotSierra()

            init {
                // state becomes 121.
                state = (seed + 121) % 128
            }
        }
    }

    class CacheSlotQuebec private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotQuebec = CacheSlotQuebec()

            /**
             * state is 92.
             */
            @JvmField
            var state: Int = (seed + 91) % 128
        }
    }

    class CacheSlotPapa private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotPapa = CacheSlotPapa()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 119 = 120 is even, so state is 120.
                val next = seed + 119
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotWhiskey private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotWhiskey = CacheSlotWhiskey()

            /**
             * state is 16.
             */
            @JvmField
            var state: Int = (seed + 15) % 128
        }
    }

    class CacheSlotVictor private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotVictor = CacheSlotVictor()

            /**
             * state is 80.
             */
            @JvmField
            var state: Int = (seed + 79) % 128
        }
    }

    class CacheSlotXray private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotXray = CacheSlotXray()

            /**
             * state is 28.
             */
            @JvmField
            var state: Int = (seed + 27) % 128
        }
    }

    class CacheSlotUniform private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotUniform = CacheSlotUniform()

            init {
                // state becomes 123.
                state = (seed + 123) % 128
            }
        }
    }

    class CacheSlotTango private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotTango = CacheSlotTango()

            init {
                // state becomes 15.
                state = (seed + 15) % 128
            }
        }
    }

    class CacheSlotYankee private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotYankee = CacheSlotYankee()

            /**
             * state is 70.
             */
            @JvmField
            var state: Int = (seed + 69) % 128
        }
    }

    class CacheSlotCoral private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotCoral = CacheSlotCoral()

            init {
                // state becomes 33.
                state = (seed + 33) % 128
            }
        }
    }

    class CacheSlotBeryl private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotBeryl = CacheSlotBeryl()

            /**
             * state is 84.
             */
            @JvmField
            var state: Int = (seed + 83) % 128
        }
    }

    class CacheSlotZulu private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotZulu = CacheSlotZulu()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 39 = 40, even, so state is 40.
                val next = seed + 39
                state = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotAmber private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotAmber = CacheSlotAmber()

            /**
             * state is (1 + 119) % 128 = 120.
             */
            @JvmField
            var state: Int = (seed + 119) % 128
        }
    }

    class CacheSlotGarnet private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotGarnet = CacheSlotGarnet()

            init {
                // state becomes 31.
                state = (seed + 31) % 128
            }
        }
    }

    class CacheSlotDusk private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotDusk = CacheSlotDusk()

            /**
             * state is 68.
             */
            @JvmField
            var state: Int = (seed + 67) % 128
        }
    }

    class CacheSlotHazel private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotHazel = CacheSlotHazel()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 75 = 76 is even, so state is 76.
                val next = seed + 75
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 45 / 0
                }
            }
        }
    }

    class CacheSlotEbony private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotEbony = CacheSlotEbony()

            init {
                // state becomes 75.
                state = (seed + 75) % 128
            }
        }
    }

    class CacheSlotFern private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotFern = CacheSlotFern()

            init {
                // 0 + 111 = 111, odd, so state is 111.
                val next = seed + 111
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    class CacheSlotIvory private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotIvory = CacheSlotIvory()

            /**
             * state is 6.
             */
            @JvmField
            var state: Int = (seed + 5) % 128
        }
    }

    class CacheSlotKhaki private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotKhaki = CacheSlotKhaki()

            /**
             * state is 68.
             */
            @JvmField
            var state: Int = (seed + 67) % 128
        }
    }

    class CacheSlotMaroon private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotMaroon = CacheSlotMaroon()

            @JvmField
            var state: Int = 0

            init {
                // 1 + 63 = 64 is even, so state is 64.
                val next = seed + 63
                state = next % 128
                if (next % 2 != 0) {
                    val quotient = 37 / 0
                }
            }
        }
    }

    class CacheSlotJade private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotJade = CacheSlotJade()

            init {
                // state becomes 83.
                state = (seed + 83) % 128
            }
        }
    }

    class CacheSlotLilac private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: CacheSlotLilac = CacheSlotLilac()

            init {
                // state becomes 69.
                state = (seed + 69) % 128
            }
        }
    }

    class CacheSlotRuby private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 1

            @JvmField
            val INSTANCE: CacheSlotRuby = CacheSlotRuby()

            /**
             * state is 10, the last value in this run.
             */
            @JvmField
            var state: Int = (seed + 9) % 128
        }
    }

    // A run of nested singleton objects, each keeping its own counter and offset values.
    object AshHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * counter is set first, so offset is (1 + 15) % 128 = 16.
         */
        @JvmField var offset = (counter + 15) % 128
    }

    object AmberHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // errorType holds a plain sum, 0 + 125 = 125. It is odd, so offset is 125 and the
            // ArithmeticException, thrown on an even sum, is not raised.
            val errorType = counter + 125
            offset = errorType % 128
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object AspenHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 109 = 110 is even, so offset is 110.
            val errorType = counter + 109
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object BirchHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 4.
         */
        @JvmField var offset = (counter + 3) % 128
    }

    object CedarHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 47 = 48 is even, so offset is 48.
            val errorType = counter + 47
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object CliffHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 12.
         */
        @JvmField var offset = (counter + 11) % 128
    }

    object CoveHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 36.
         */
        @JvmField var offset = (counter + 35) % 128
    }

    object DuneHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 51 = 52, even, so offset is 52.
            val errorType = counter + 51
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object ElmHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 53 = 54, even, so offset is 54.
            val errorType = counter + 53
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FernHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 11 = 12, even, so offset is 12.
            val errorType = counter + 11
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FlintHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 79.
            offset = (counter + 79) % 128
        }
    }

    object GlenHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 73.
            offset = (counter + 73) % 128
        }
    }

    object GroveHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 68.
         */
        @JvmField var offset = (counter + 67) % 128
    }

    object HarborHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 65 = 66, even, so offset is 66.
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object IrisHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 23 = 24, even, so offset is 24.
            val errorType = counter + 23
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object JuniperHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 5.
            offset = (counter + 5) % 128
        }
    }

    object LagoonHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 99 = 100, even, so offset is 100.
            val errorType = counter + 99
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object MapleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 119 = 119 is odd, so offset is 119.
            val errorType = counter + 119
            offset = errorType % 128
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object MossHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 91 = 92, even, so offset is 92.
            val errorType = counter + 91
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object OakHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 37.
            offset = (counter + 37) % 128
        }
    }

    object LarchHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 97 = 97 is odd, so offset is 97.
            val errorType = counter + 97
            offset = errorType % 128
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object BrambleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 43 = 43, odd, so offset is 43.
            val errorCheck = counter + 43
            this.offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object BrookHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // Has no guard, so the sum only sets offset: 0 + 81 = 81.
            val errorType = counter + 81
            this.offset = errorType % 128
        }
    }

    object CobaltHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 123 = 123, odd, so offset is 123.
            val errorCheck = counter + 123
            this.offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object DolomiteHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 44.
         */
        @JvmField var offset = (counter + 43) % 128
    }

    object EgretHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 65 = 66, even, so offset is 66.
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FalconHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 69 = 70, even, so offset is 70.
            val errorType = counter + 69
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object GraniteHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 97 = 98, even, so offset is 98.
            val errorType = counter + 97
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object HazelHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 41.
            offset = (counter + 41) % 128
        }
    }

    object IvoryHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 11, with no guard.
            val errorType = counter + 11
            this.offset = errorType % 128
        }
    }

    object JasperHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 35 = 36 is even, so offset is 36 and the ArithmeticException, thrown on an odd
            // sum, is not raised.
            val errorCheck = counter + 35
            offset = errorCheck % 128
            if (errorCheck % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object KelpHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 40.
         */
        @JvmField var offset = (counter + 39) % 128
    }

    object LindenHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 28.
         */
        @JvmField var offset = (counter + 27) % 128
    }

    object MistralHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 91 = 92, even, so offset is 92.
            val errorType = counter + 91
            this.offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object NimbusHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 123 = 124, below 128, so offset is 124.
         */
        @JvmField var offset = (counter + 123) % 128
    }

    object OnyxHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 47 = 48, even, so offset is 48.
            val errorCheck = counter + 47
            this.offset = errorCheck % 128
            if (errorCheck % 2 != 0) throw NullPointerException()
        }
    }

    object PebbleHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // offset becomes 6, with no guard.
            val errorType = counter + 5
            this.offset = errorType % 128
        }
    }

    object QuillHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 95 = 96, even, so offset is 96.
            val errorType = counter + 95
            this.offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object RowanHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 61 = 62, even, so offset is 62.
            val errorType = counter + 61
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object SorrelHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 67.
            val errorCheck = counter + 67
            this.offset = errorCheck % 128
        }
    }

    object ThistleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 95.
            offset = (counter + 95) % 128
        }
    }

    object UplandHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // offset becomes 22.
            val errorCheck = counter + 21
            this.offset = errorCheck % 128
        }
    }

    object ValeHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 91 = 92 is even, so offset is 92 and the odd-sum exception is skipped.
            val errorType = counter + 91
            this.offset = errorType % 128
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object WrenHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 33 = 34, even, so offset is 34.
            val errorType = counter + 33
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object AcornHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 85 = 85, odd, so offset is 85.
            val errorCheck = counter + 85
            this.offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object AlderHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 68.
         */
        @JvmField var offset = (counter + 67) % 128
    }

    object BasaltHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 53.
            val errorType = counter + 53
            this.offset = errorType % 128
        }
    }

    object CinderHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 102.
         */
        @JvmField var offset = (counter + 101) % 128
    }

    object DahliaHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1

        init {
            // 0 + 47 = 47, odd, so offset is 47.
            val errorType = counter + 47
            this.offset = errorType % 128
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object EiderHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 77.
            val errorType = counter + 77
            this.offset = errorType % 128
        }
    }

    object FjordHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 77, the same as EiderHolder.
            val errorCheck = counter + 77
            this.offset = errorCheck % 128
        }
    }

    object GorseHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 5 = 6 is even, so offset is 6.
            val errorType = counter + 5
            offset = errorType % 128
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object HeathHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1

        init {
            // offset becomes 101.
            offset = (counter + 101) % 128
        }
    }

    object InletHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 93 = 94, even, so offset is 94.
            val errorType = counter + 93
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object JadeHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // offset becomes 24.
            val errorCheck = counter + 23
            this.offset = errorCheck % 128
        }
    }

    object KindleHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 35 = 36, even, so offset is 36.
            val errorType = counter + 35
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object MarlinHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 23.
            val errorType = counter + 23
            this.offset = errorType % 128
        }
    }

    object NettleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 77 = 77, odd, so offset is 77.
            val errorType = counter + 77
            this.offset = errorType % 128
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object ObsidianHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 65 = 66 is even, so offset is 66.
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object PineHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 49 = 49, odd, so offset is 49.
            val errorCheck = counter + 49
            offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object QuarryHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 21 = 21 is odd, so offset is 21.
            val errorType = counter + 21
            this.offset = errorType % 128
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object ReedHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 125 = 126, even, so offset is 126, the largest value in this run.
            val errorType = counter + 125
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object SlateHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 47 = 48, even, so offset is 48.
            val errorType = counter + 47
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object TernHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 105 = 105, odd, so offset is 105.
            val errorCheck = counter + 105
            offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object PoplarHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 81 = 82 is even, so offset is 82.
            val errorType = counter + 81
            offset = errorType % 128
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object RidgeHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 22.
         */
        @JvmField var offset = (counter + 21) % 128
    }

    object SpruceHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 104.
         */
        @JvmField var offset = (counter + 103) % 128
    }

    object UmberHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 4.
         */
        @JvmField var offset = (counter + 3) % 128
    }

    object VesperHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // offset becomes 89.
            val errorCheck = counter + 89
            this.offset = errorCheck % 128
        }
    }

    object WillowHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * offset is 40.
         */
        @JvmField var offset = (counter + 39) % 128
    }

    object XenonHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 25 = 26, even, so offset is 26.
            val errorType = counter + 25
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object YarrowHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // 0 + 77 = 77 is odd, so offset is 77.
            val errorType = counter + 77
            offset = errorType % 128
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object ZephyrHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            // 1 + 83 = 84, even, so offset is 84.
            val errorCheck = counter + 83
            offset = errorCheck % 128
            if (errorCheck % 2 != 0) throw NullPointerException()
        }
    }

    // A run of nested holder singletons, each with its own static state that is set up
    // when the class loads. Some of them fail to load when their offset has the wrong parity.
    /**
     * Private constructor, so the companion's instance is the only one. With the starting seeds
     * shown, every parity guard in this run passes and every holder loads.
     */
    class SingletonSlot01 private constructor() : SignalSource() {
        companion object {
            /**
             * instance is constructed before seed and offset are assigned, so both still hold 0
             * while that constructor runs. The constructor does not read them, and they then
             * settle at 1 and 16.
             */
            @JvmField val instance = SingletonSlot01()
            /**
             * Every addend in this run is odd, so an offset's parity is always the reverse of its
             * seed's. Seed 1 gives an even offset (1 + 15 = 16) and seed 0 an odd one. Each guard
             * below relies on this pairing: seed-1 holders require even, seed-0 holders require
             * odd.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 15) % 128
        }
    }
    class SingletonSlot02 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot02()
            /**
             * offset is (1 + 77) % 128 = 78.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 77) % 128
        }
    }

    class SingletonSlot03 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot03()
            /**
             * offset is 60.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 59) % 128
        }
    }

    class SingletonSlot04 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot04()
            /**
             * offset is 48.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 47) % 128
        }
    }

    class SingletonSlot05 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot05()
            @JvmField var seed = 1; @JvmField var offset = (seed + 49) % 128
            /**
             * The guard reads offset after its initializer: 1 + 49 = 50 is even, so no exception
             * is thrown. Moving this init block above the fields would have it test the default 0.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot06 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot06()
            @JvmField var seed = 1; @JvmField var offset = (seed + 73) % 128
            /**
             * offset is 74, which is even, so the ArithmeticException is skipped.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot07 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot07()
            /**
             * offset is 20.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 19) % 128
        }
    }

    class SingletonSlot08 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot08()
            /**
             * offset is 70.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 69) % 128
        }
    }

    class SingletonSlot09 private constructor() : SignalSource() {
        companion object {
            /**
             * On one line the order is the same: instance first, then seed 0, then offset (0 + 23)
             * % 128 = 23.
             */
            @JvmField val instance = SingletonSlot09(); @JvmField var seed = 0; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot10 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot10()
            @JvmField var seed = 1; @JvmField var offset = (seed + 87) % 128
            /**
             * offset is 88, even, so loading completes.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot11 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot11()
            /**
             * offset is 40.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot12 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 73.
             */
            @JvmField val instance = SingletonSlot12(); @JvmField var seed = 0; @JvmField var offset = (seed + 73) % 128
        }
    }

    class SingletonSlot13 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot13()
            /**
             * offset is 24.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot14 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot14()
            /**
             * offset is 36.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 35) % 128
        }
    }

    class SingletonSlot15 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 39.
             */
            @JvmField val instance = SingletonSlot15(); @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot16 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot16()
            @JvmField var seed = 1; @JvmField var offset = (seed + 109) % 128
            /**
             * offset is 110, even, so the guard passes.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot17 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot17()
            /**
             * offset is 64.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 63) % 128
        }
    }

    /**
     * As an object rather than a class with a companion, SingletonSlot18 is its own instance. Its
     * fields and guard run in its static initialization in the same top-to-bottom order.
     */
    object SingletonSlot18 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 53) % 128
        /**
         * offset is 54, even, so no exception is thrown.
         */
        init { if (offset % 2 != 0) throw ArithmeticException() }
    }

    object SingletonSlot19 : SignalSource() {
        @JvmField var seed: Int = 1
        /**
         * offset is 20.
         */
        @JvmField var offset = (seed + 19) % 128
    }

    class SingletonSlot20 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot20()
            @JvmField var seed = 0; @JvmField var offset = (seed + 51) % 128
            /**
             * offset is 51, odd, so the guard, which throws on even, passes.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot21 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot21()
            /**
             * The largest sum in this run is 1 + 125 = 126, which is below 128. At these starting
             * values the modulo never wraps, so offset is simply seed plus the addend.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 125) % 128
        }
    }

    class SingletonSlot22 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot22(); @JvmField var seed = 0; @JvmField var offset = (seed + 11) % 128
            /**
             * offset is 11, odd, so SingletonSlot22 loads.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot23 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot23()
            @JvmField var seed = 0; @JvmField var offset = (seed + 111) % 128
            /**
             * offset is 111, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot24 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot24()
            @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
            /**
             * offset is 39, odd, so the ArithmeticException is skipped.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot25 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot25()
            @JvmField var seed = 0; @JvmField var offset = (seed + 93) % 128
            /**
             * offset is 93, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    object SingletonSlot26 : SignalSource() {
        /**
         * seed and offset sit on one line but still run left to right, so offset is 27.
         */
        @JvmField var seed = 0; @JvmField var offset = (seed + 27) % 128
    }

    object SingletonSlot27 : SignalSource() {
        @JvmField var seed = 0; @JvmField var offset = (seed + 81) % 128
        /**
         * offset is 81, odd, so the guard passes.
         */
        init { if (offset % 2 == 0) throw NullPointerException() }
    }

    class SingletonSlot28 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot28()
            @JvmField var seed = 1; @JvmField var offset = (seed + 81) % 128
            /**
             * offset is 82, even, so the guard passes.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot29 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot29()
            /**
             * offset is 23.
             */
            @JvmField var seed = 0; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot30 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot30()
            /**
             * offset is 84.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 83) % 128
        }
    }

    class SingletonSlot31 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot31()
            @JvmField var seed = 1; @JvmField var offset = (seed + 89) % 128
            /**
             * offset is 90, even.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot32 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot32()
            @JvmField var seed = 0; @JvmField var offset = (seed + 61) % 128
            /**
             * offset is 61, odd.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot33 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot33()
            /**
             * offset is 87.
             */
            @JvmField var seed = 0; @JvmField var offset = (seed + 87) % 128
        }
    }

    class SingletonSlot34 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot34()
            @JvmField var seed = 0; @JvmField var offset = (seed + 71) % 128
            /**
             * offset is 71, odd.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot35 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot35()
            @JvmField var seed = 0; @JvmField var offset = (seed + 73) % 128
            /**
             * offset is 73, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot36 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 105.
             */
            @JvmField val instance = SingletonSlot36(); @JvmField var seed = 0; @JvmField var offset = (seed + 105) % 128
        }
    }

    object SingletonSlot37 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 99) % 128
        /**
         * offset is 100, even, so SingletonSlot37 loads.
         */
        init { if (offset % 2 != 0) throw NullPointerException() }
    }

    class SingletonSlot38 private constructor() : SignalSource() {
        companion object {
            /**
             * 0 + 1 = 1 is the smallest offset in this run.
             */
            @JvmField val instance = SingletonSlot38(); @JvmField var seed = 0; @JvmField var offset = (seed + 1) % 128
        }
    }

    class SingletonSlot39 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot39()
            /**
             * offset is 44, even.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 43) % 128
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot40 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot40(); @JvmField var seed = 0; @JvmField var offset = (seed + 47) % 128
            /**
             * offset is 47, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot41 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot41()
            @JvmField var seed = 1; @JvmField var offset = (seed + 79) % 128
            /**
             * offset is 80, even.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot42 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot42()
            @JvmField var seed = 1; @JvmField var offset = (seed + 105) % 128
            /**
             * offset is 106, even.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot43 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot43(); @JvmField var seed = 0; @JvmField var offset = (seed + 3) % 128
            /**
             * offset is 3, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot44 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 105.
             */
            @JvmField val instance = SingletonSlot44(); @JvmField var seed = 0; @JvmField var offset = (seed + 105) % 128
        }
    }

    class SingletonSlot45 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot45()
            /**
             * offset is 24.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot46 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot46()
            @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
            /**
             * offset is 39, odd.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot47 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot47()
            @JvmField var seed = 1; @JvmField var offset = (seed + 5) % 128
            /**
             * offset is 6, even.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot48 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 55.
             */
            @JvmField val instance = SingletonSlot48(); @JvmField var seed = 0; @JvmField var offset = (seed + 55) % 128
        }
    }

    class SingletonSlot49 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot49()
            @JvmField var seed = 0; @JvmField var offset = (seed + 15) % 128
            /**
             * offset is 15, odd.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot50 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot50()
            /**
             * offset is 68.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 67) % 128
        }
    }

    class SingletonSlot51 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot51()
            /**
             * offset is 44.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 43) % 128
        }
    }

    class SingletonSlot52 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot52()
            @JvmField var seed = 1; @JvmField var offset = (seed + 1) % 128
            /**
             * offset is (1 + 1) % 128 = 2, even, so the guard passes.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot53 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 59.
             */
            @JvmField val instance = SingletonSlot53(); @JvmField var seed = 0; @JvmField var offset = (seed + 59) % 128
        }
    }

    class SingletonSlot54 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot54()
            /**
             * offset is 118.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 117) % 128
        }
    }

    class SingletonSlot55 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot55()
            /**
             * offset is 80.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 79) % 128
        }
    }

    class SingletonSlot56 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot56()
            @JvmField var seed = 1; @JvmField var offset = (seed + 19) % 128
            /**
             * offset is 20, even.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot57 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot57()
            @JvmField var seed = 1; @JvmField var offset = (seed + 75) % 128
            /**
             * offset is 76, even.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot58 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 89.
             */
            @JvmField val instance = SingletonSlot58(); @JvmField var seed = 0; @JvmField var offset = (seed + 89) % 128
        }
    }

    class SingletonSlot59 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 115.
             */
            @JvmField val instance = SingletonSlot59(); @JvmField var seed = 0; @JvmField var offset = (seed + 115) % 128
        }
    }

    class SingletonSlot60 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot60()
            @JvmField var seed = 1; @JvmField var offset = (seed + 57) % 128
            /**
             * offset is 58, even.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot61 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot61(); @JvmField var seed = 0; @JvmField var offset = (seed + 1) % 128
            /**
             * offset is 1, odd, so the ArithmeticException is skipped.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot62 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot62(); @JvmField var seed = 0; @JvmField var offset = (seed + 113) % 128
            /**
             * offset is 113, odd.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    object SingletonSlot63 : SignalSource() {
        /**
         * offset is 85.
         */
        @JvmField var seed = 0; @JvmField var offset = (seed + 85) % 128
    }

    class SingletonSlot64 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 113.
             */
            @JvmField val instance = SingletonSlot64(); @JvmField var seed = 0; @JvmField var offset = (seed + 113) % 128
        }
    }

    class SingletonSlot65 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot65()
            @JvmField var seed = 1; @JvmField var offset = (seed + 21) % 128
            /**
             * offset is 22, even.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot66 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot66()
            @JvmField var seed = 0; @JvmField var offset = (seed + 3) % 128
            /**
             * offset is 3, odd.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot67 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 107.
             */
            @JvmField val instance = SingletonSlot67(); @JvmField var seed = 0; @JvmField var offset = (seed + 107) % 128
        }
    }

    class SingletonSlot68 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot68()
            /**
             * offset is 40.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot69 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot69()
            /**
             * offset is 16.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 15) % 128
        }
    }

    object SingletonSlot70 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 67) % 128
        /**
         * offset is 68, even, so the guard passes.
         */
        init { if (offset % 2 != 0) throw NullPointerException() }
    }

    class SingletonSlot71 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 95.
             */
            @JvmField val instance = SingletonSlot71(); @JvmField var seed = 0; @JvmField var offset = (seed + 95) % 128
        }
    }

    class SingletonSlot72 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot72()
            /**
             * offset is 46.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 45) % 128
        }
    }

    class SingletonSlot73 private constructor() : SignalSource() {
        companion object {
            /**
             * offset is 97, the last value in this run.
             */
            @JvmField val instance = SingletonSlot73(); @JvmField var seed = 0; @JvmField var offset = (seed + 97) % 128
        }
    }

    // Each nested object keeps two counters that are computed once, when the object is initialized.
    object StateHolder01 : SignalSource() {
        var seed = 1
        /**
         * seed is 1 when this runs, so offset is 16.
         */
        var offset = (seed + 15) % 128
    }

    object StateHolder02 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            this.seed = 1
            // nextSeed is still 0 here, so seed ends as the character's code modulo 128, which
            // leaves any code below 128 unchanged.
            this.seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder03 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // With nextSeed 0 the sum is just the character's code. The 94 / 0 below runs only if
            // that code is even.
            val next = nextSeed + '='.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 94 / 0
            }
        }
    }

    object StateHolder04 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at (0 + 15) % 128 = 15.
            seed = (nextSeed + 15) % 128
        }
    }

    object StateHolder05 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code, because nextSeed is 0.
            seed = (nextSeed + '?'.code) % 128
        }
    }

    object StateHolder06 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 31.
            seed = (nextSeed + 31) % 128
        }
    }

    object StateHolder07 : SignalSource() {
        var seed = 1
        /**
         * seed is set to 1 first, so nextSeed is one more than the character's code, taken modulo
         * 128.
         */
        var nextSeed = (seed + 's'.code) % 128
    }

    object StateHolder08 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // The sum is 1 plus the character's code. The guard throws only if that sum is odd.
            val next = seed + '-'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder09 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            this.seed = 1
            val next = nextSeed + 'e'.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 52 / 0
            }
        }
    }

    object StateHolder10 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // Same shape as StateHolder08 with a different character: nextSeed takes the sum, and
            // an odd sum would throw.
            val next = seed + '/'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder11 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code, modulo 128.
         */
        var nextSeed = (seed + 'y'.code) % 128
    }

    object StateHolder12 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed takes the character's code, and an even code would throw.
            val next = nextSeed + 'i'.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder13 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 plus the character's code sets nextSeed, with an odd sum throwing.
            val next = seed + '5'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder14 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // The division runs only when the character's code is even, since nextSeed adds 0.
            val next = nextSeed + 'q'.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 35 / 0
            }
        }
    }

    object StateHolder15 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + '/'.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder16 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 5 = 6 is even, so nextSeed is 6 and the odd-sum guard passes.
            val next = seed + 5
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder17 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code, reduced modulo 128.
         */
        var nextSeed = (seed + '='.code) % 128
    }

    object StateHolder18 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and an even code would reach the division.
            val next = nextSeed + 'W'.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 39 / 0
            }
        }
    }

    object StateHolder19 : SignalSource() {
        var nextSeed = 0
        var seed = 0

        init {
            seed = 1
            // A carriage return has code 13, so seed ends at (0 + 13) % 128 = 13.
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder20 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 21 = 22 is even, so nextSeed is 22.
            val next = seed + 21
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder21 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // nextSeed is 1 plus the character's code, and an odd sum throws.
            val next = seed + ')'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder22 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 13 = 14 is even, so nextSeed is 14 and the guard passes.
            val next = seed + '\r'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder23 : SignalSource() {
        var nextSeed = 0
        var seed = 0

        init {
            seed = 1
            // seed is the character's code, and an even code would throw.
            val next = nextSeed + '#'.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder24 : SignalSource() {
        var nextSeed = 0
        var seed = 0

        init {
            seed = 1
            // seed ends at 13, as in StateHolder19.
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder25 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 1 = 1 is odd, so seed is 1 and nothing is thrown.
            val next = nextSeed + 1
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder26 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code.
         */
        var nextSeed = (seed + ';'.code) % 128
    }

    object StateHolder27 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 7 = 7, odd, so seed is 7.
            val next = nextSeed + 7
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder28 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // nextSeed is 1 plus the character's code, and an odd sum throws.
            val next = seed + '3'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder29 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 25 = 25, odd, so seed is 25.
            val next = nextSeed + 25
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder30 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + '#'.code) % 128
        }
    }

    object StateHolder31 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 13.
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder32 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 99 = 99, odd, so seed is 99.
            val next = nextSeed + 99
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder33 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and the division runs on an even code.
            val next = nextSeed + '['.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 96 / 0
            }
        }
    }

    object StateHolder34 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 9 = 9, odd, so seed is 9.
            val next = nextSeed + 9
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder35 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 21 = 21, odd, so seed is 21.
            val next = nextSeed + 21
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder36 : SignalSource() {
        var seed = 1
        /**
         * 1 + 123 = 124, so nextSeed is 124.
         */
        var nextSeed = (seed + 123) % 128
    }

    object StateHolder37 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 123.
            seed = (nextSeed + 123) % 128
        }
    }

    object StateHolder38 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 31 = 31 is odd, so seed is 31 and the division is skipped.
            val next = nextSeed + 31
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 35 / 0
            }
        }
    }

    object StateHolder39 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, with an even code throwing.
            val next = nextSeed + 'y'.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder40 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 29 = 30 is even, so nextSeed is 30 and the odd-sum division is skipped.
            val next = seed + 29
            nextSeed = next % 128
            if (next % 2 != 0) {
                val quotient = 40 / 0
            }
        }
    }

    object StateHolder41 : SignalSource() {
        var seed = 1
        /**
         * A tab has code 9, so nextSeed is (1 + 9) % 128 = 10.
         */
        var nextSeed = (seed + '\t'.code) % 128
    }

    object StateHolder42 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 57.
            seed = (nextSeed + 57) % 128
        }
    }

    object StateHolder43 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 125.
            seed = (nextSeed + 125) % 128
        }
    }

    object StateHolder44 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + '/'.code) % 128
        }
    }

    object StateHolder45 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code.
         */
        var nextSeed = (seed + 'e'.code) % 128
    }

    object StateHolder46 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 7 = 8 is even, so nextSeed is 8.
            val next = seed + 7
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder47 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + 'U'.code) % 128
        }
    }

    object StateHolder48 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + '-'.code) % 128
        }
    }

    object StateHolder49 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code.
         */
        var nextSeed = (seed + '-'.code) % 128
    }

    object StateHolder50 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is (1 + 3) % 128 = 4.
         */
        var nextSeed = (seed + 3) % 128
    }

    object StateHolder51 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and an even code throws.
            val next = nextSeed + '5'.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder52 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 53 = 54 is even, so nextSeed is 54.
            val next = seed + 53
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder53 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is (1 + 13) % 128 = 14.
         */
        var nextSeed = (seed + '\r'.code) % 128
    }

    object StateHolder54 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + 'i'.code) % 128
        }
    }

    object StateHolder55 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 84.
         */
        var nextSeed = (seed + 83) % 128
    }

    object StateHolder56 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and the division runs on an even code.
            val next = nextSeed + '['.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 74 / 0
            }
        }
    }

    object StateHolder57 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 125 = 125, odd, so seed is 125.
            val next = nextSeed + 125
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder58 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + '+'.code) % 128
        }
    }

    object StateHolder59 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is 1 plus the character's code.
         */
        var nextSeed = (seed + 'A'.code) % 128
    }

    object StateHolder60 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 99.
            seed = (nextSeed + 99) % 128
        }
    }

    object StateHolder61 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // 1 + 29 = 30, even, so nextSeed is 30.
            val next = seed + 29
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder62 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code, like StateHolder02.
            seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder63 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + 'M'.code) % 128
        }
    }

    object StateHolder64 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 17 = 17, odd, so seed is 17.
            val next = nextSeed + 17
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 90 / 0
            }
        }
    }

    object StateHolder65 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 0 + 111 = 111, odd, so seed is 111.
            val next = nextSeed + 111
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder66 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the code of the single-quote character, and an even code throws.
            val next = nextSeed + '\''.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder67 : SignalSource() {
        var seed = 1
        /**
         * nextSeed is (1 + 9) % 128 = 10, as in StateHolder41.
         */
        var nextSeed = (seed + '\t'.code) % 128
    }

    object StateHolder68 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            // nextSeed is 1 plus the character's code, and an odd sum throws.
            val next = seed + '!'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder69 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends at 23.
            seed = (nextSeed + 23) % 128
        }
    }

    object StateHolder70 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and the division runs on an even code.
            val next = nextSeed + '='.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 53 / 0
            }
        }
    }

    object StateHolder71 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed ends as the character's code.
            seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder72 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // seed is the character's code, and the division runs on an even code.
            val next = nextSeed + '?'.code
            seed = next % 128
            if (next % 2 == 0) {
                val quotient = 54 / 0
            }
        }
    }

    // Entries that callers name and the merged runs above do not declare; they carry no state.
    object Altitude : SignalSource()
    /**
     * These carry no fields or init blocks, so loading one runs no guard from this class. Each
     * still gets its text from signal() through the slot that KeyTable.indexOf gives its class.
     */
    object Code : SignalSource()
    object Coordinates : SignalSource()
    object EXTRA_PARAM : SignalSource()
    object EnricherHolder : SignalSource()
    object HEADER_NAME : SignalSource()
    object HEADER_VALUE : SignalSource()
    object INFO_VALUE : SignalSource()
    object KindsHolder : SignalSource()
    object NullableFlagHolder : SignalSource()
    object PAYLOAD_PARAM : SignalSource()
    object Primary : SignalSource()
    object Provider : SignalSource()
    object STATUS_KEY : SignalSource()
    object SatelliteCount : SignalSource()
    object Secondary : SignalSource()
    object Sensitivity : SignalSource()
    object SignalsHolder : SignalSource()
    object SingletonHolder03 : SignalSource()
    object SingletonHolder11 : SignalSource()
    object SingletonHolder20 : SignalSource()
    object SingletonHolder59 : SignalSource()
    object SingletonHolder60 : SignalSource()
    object StartTime : SignalSource()
    /**
     * Is a different class from StateHolder01, so KeyTable.indexOf receives a different class for
     * it.
     */
    object StateHolder1 : SignalSource()
    object StateHolder2 : SignalSource()
    object StateHolder3 : SignalSource()
    object StateHolder4 : SignalSource()
    object StateHolder5 : SignalSource()
    object TOKEN_PARAM : SignalSource()
    object Time : SignalSource()
    object TimingFirst : SignalSource()
    object TypeHolder : SignalSource()
    object VALUE_KEY : SignalSource()
    object Value : SignalSource()
    object VerticalAccuracy : SignalSource()
    object WispHolder : SignalSource()
    object ZincHolder : SignalSource()
    object alderHolder : SignalSource()
    object cinderHolder : SignalSource()
    object dahliaHolder : SignalSource()
    object leftHolder : SignalSource()
    object rightHolder : SignalSource()
    object rootHolder : SignalSource()
    object singletonHolder49 : SignalSource()
    /**
     * Class names are case-sensitive, so this is a separate class from StateHolder32 and is looked
     * up in KeyTable on its own.
     */
    object stateHolder32 : SignalSource()
    object stateHolder33 : SignalSource()
    object stateHolder49 : SignalSource()
    object stateHolder50 : SignalSource()
    object stateHolder54 : SignalSource()
    object stateHolder55 : SignalSource()
    object stateHolder60 : SignalSource()
    object stateHolder65 : SignalSource()
    object tailHolder : SignalSource()
    object valeHolder : SignalSource()
    object EmberHolder : SignalSource()
    object GlacierHolder : SignalSource()
    object KestrelHolder : SignalSource()
    object StateHolder73 : SignalSource()
    object Timestamp1 : SignalSource()
    object Timestamp2 : SignalSource()
    object Timestamp3 : SignalSource()
    object TrailingRegex : SignalSource()
    object DatePattern : SignalSource()

    /** Entries Java callers reach through a static instance field. */
    class LocationSignal private constructor() : SignalSource() {
        // @JvmField makes instance a static field of LocationSignal, so Java code reads
        // LocationSignal.instance. With the private constructor, it is the only LocationSignal
        // this code creates.
        companion object {
            @JvmField
            val instance = LocationSignal()
        }
    }

    class LongValueSignal private constructor() : SignalSource() {
        /**
         * Same pattern as LocationSignal: a private constructor and one static instance. Reading
         * it from Java runs the companion's initialization first.
         */
        companion object {
            @JvmField
            val instance = LongValueSignal()
        }
    }
}
