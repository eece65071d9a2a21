package com.zalmeza.android.fpjs_pro_internal

/**
 * Entries whose [signal] is decoded from the [KeyTable] slot at [keyIndex].
 */
sealed class SignalSource {

    fun signal(): String {
        // The key is looked up through keyIndex() on every call, with nothing cached. An index
        // outside KeyTable.keys() throws before decode runs. The decoded bytes are read as UTF-8.
        val decoded = decoder()
            .decode(KeyTable.keys()[keyIndex()])
            .toString(Charsets.UTF_8)
        // This runs only after decoding succeeds, so a failing decode leaves counterState
        // unchanged. With counterSeed at 0, every call stores 111. The result stays in 0..127 only
        // while counterSeed is non-negative, since % keeps the sign of the left operand.
        counterState = (counterSeed + 111) % 128
        return decoded
    }

    companion object {
        // Counters that are only mixed, never read for a result.
        @JvmField
        var counterSeed = 0

        /**
         * These are plain static fields with no synchronisation. Concurrent calls to signal() may
         * write counterState at the same time, but for a given counterSeed each call writes the
         * same value.
         */
        @JvmField
        var counterState = 1
    }

    /**
     * Each object's fields and init blocks run when that object is first accessed, not when
     * SignalSource itself loads.
     */
    object Signal01 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal02 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        /**
         * This runs once, on first access. If it throws, class initialisation fails: the first
         * access gets ExceptionInInitializerError and later accesses get NoClassDefFoundError, so
         * the object cannot be used again in this process.
         */
        init {
            val next = state + 91
            seed = next % 128
            // Every offset in these blocks is odd. Starting from state = 0, the sum is odd (91
            // here), so this == 0 check passes. It would throw only if the starting state were
            // made odd.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Signal03 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            val next = state + 115
            seed = next % 128
            if (next % 2 == 0) {
                // Integer division by zero raises ArithmeticException at run time. It fails the
                // initialiser in the same way as the NullPointerException used in the other
                // objects.
                27 / 0
            }
        }
    }

    object Signal04 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            val next = seed + 113
            state = next % 128
            // Starting from seed = 1, the sum 1 + 113 = 114 is even, so this != 0 check passes and
            // state ends at 114. An even starting seed would make it throw.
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
            val next = seed + 13
            state = next % 128
            // 1 + 13 = 14, which is even, so state ends at 14 without throwing.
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
         * (1 + 125) % 128 = 126. The modulo keeps every seed and state in 0..127 for the
         * non-negative starting values used here.
         */
        @JvmField
        var state = (seed + 125) % 128
    }

    object Signal08 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 9) % 128
    }

    object Signal09 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            // There is no guard here. seed becomes (0 + 71) % 128 = 71 unless the starting state
            // changes.
            seed = (state + 71) % 128
        }
    }

    object Signal10 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
            seed = (state + 7) % 128
        }
    }

    object Signal12 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            seed = (state + 121) % 128
        }
    }

    object Signal13 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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

        @JvmField
        var state = (seed + 69) % 128
    }

    object Signal15 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 47) % 128
    }

    object Signal16 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
            seed = (state + 35) % 128
        }
    }

    object Signal18 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
         * (1 + 111) % 128 = 112.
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
            seed = (state + 115) % 128
        }
    }

    object Signal23 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 41) % 128
    }

    object Signal24 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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
            val next = seed + 5
            state = next % 128
            if (next % 2 != 0) {
                // 1 + 5 = 6 is even, so the division is skipped and state ends at 6.
                26 / 0
            }
        }
    }

    object Signal26 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 125) % 128
    }

    object Signal27 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
            seed = (state + 55) % 128
        }
    }

    object Signal30 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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

        @JvmField
        var state = (seed + 39) % 128
    }

    object Signal35 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 105) % 128
    }

    object Signal36 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
            seed = (state + 39) % 128
        }
    }

    object Signal39 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            seed = (state + 105) % 128
        }
    }

    object Signal40 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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
            seed = (state + 121) % 128
        }
    }

    object Signal42 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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

        @JvmField
        var state = (seed + 101) % 128
    }

    object Signal44 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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
            seed = (state + 83) % 128
        }
    }

    object Signal48 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            seed = (state + 9) % 128
        }
    }

    object Signal49 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
            seed = (state + 83) % 128
        }
    }

    object Signal50 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal51 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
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

        @JvmField
        var state = (seed + 15) % 128
    }

    object Signal55 : SignalSource() {
        @JvmField
        var state = 0

        @JvmField
        var seed = 1

        init {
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
            // (0 + 1) % 128 = 1, the same value seed already holds before this block.
            seed = (state + 1) % 128
        }
    }

    object Signal61 : SignalSource() {
        @JvmField
        var seed = 1

        @JvmField
        var state = 0

        init {
            // 1 + 3 = 4 is even, so the check passes and state ends at 4.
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
            seed = (state + 103) % 128
        }
    }
}
