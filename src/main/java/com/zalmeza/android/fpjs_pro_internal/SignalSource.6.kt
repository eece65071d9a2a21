package com.zalmeza.android.fpjs_pro_internal

// Each nested object keeps two counters that are computed once, when the object is initialized.
sealed class SignalSource {

    object StateHolder01 : SignalSource() {
        var seed = 1
        /**
         * This depends on seed being declared above it, because initializers run in declaration
         * order. The result is (1 + 15) % 128 = 16.
         */
        var offset = (seed + 15) % 128
    }

    /**
     * nextSeed is never changed before init reads it, so seed here is a fixed value and not a
     * running count.
     */
    object StateHolder02 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            this.seed = 1
            // This overwrites the 1 assigned just above. nextSeed is still 0, so seed becomes
            // 'w'.code = 119.
            this.seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder03 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + '='.code
            seed = next % 128
            // nextSeed is still 0 at this point, so next is '='.code = 61. Because 61 is odd, the
            // division is skipped. An even addend would make the first access to this object throw
            // ArithmeticException.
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
            seed = (nextSeed + 15) % 128
        }
    }

    object StateHolder05 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + '?'.code) % 128
        }
    }

    object StateHolder06 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 31) % 128
        }
    }

    object StateHolder07 : SignalSource() {
        var seed = 1
        /**
         * The initializer reads seed, so seed must stay declared first. The result is 1 + 's'.code
         * = 116.
         */
        var nextSeed = (seed + 's'.code) % 128
    }

    object StateHolder08 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + '-'.code
            nextSeed = next % 128
            // next is 1 + '-'.code = 1 + 45 = 46. That is even, so nothing is thrown and nextSeed
            // ends at 46. If the sum were odd, the first access to this object would fail.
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
            // next is 0 + 'e'.code = 101, which is odd, so the guarded division is skipped and
            // seed is 101.
            if (next % 2 == 0) {
                val quotient = 52 / 0
            }
        }
    }

    object StateHolder10 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + '/'.code
            nextSeed = next % 128
            // next is 1 + '/'.code = 48. Because it is even, no exception is thrown and nextSeed
            // is 48.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder11 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + 'y'.code) % 128
    }

    object StateHolder12 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + 'i'.code
            seed = next % 128
            // next is 0 + 'i'.code = 105, which is odd, so init completes with seed 105. An even
            // sum would throw NullPointerException.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder13 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + '5'.code
            nextSeed = next % 128
            // next is 1 + '5'.code = 54. Even sums pass this check, so nextSeed is 54.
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
            val next = nextSeed + 'q'.code
            seed = next % 128
            // next is 'q'.code = 113, which is odd, so seed is 113.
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
            val next = seed + 5
            nextSeed = next % 128
            // next is 1 + 5 = 6, which is even, so no throw happens and nextSeed is 6.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder17 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + '='.code) % 128
    }

    object StateHolder18 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + 'W'.code
            seed = next % 128
            // next is 'W'.code = 87, which is odd, so seed is 87.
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
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder20 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + 21
            nextSeed = next % 128
            // next is 1 + 21 = 22, which is even, so init completes with nextSeed 22.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder21 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + ')'.code
            nextSeed = next % 128
            // next is 1 + ')'.code = 42, which is even, so nextSeed is 42.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder22 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + '\r'.code
            nextSeed = next % 128
            // next is 1 + '\r'.code = 14, which is even, so nextSeed is 14.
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
            val next = nextSeed + '#'.code
            seed = next % 128
            // next is '#'.code = 35, which is odd, so seed is 35 and nothing is thrown.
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
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder25 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + 1
            seed = next % 128
            // next is 0 + 1 = 1, which is odd, so seed is 1. In this object the earlier assignment
            // and the result happen to match.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder26 : SignalSource() {
        var seed = 1
        /**
         * 1 + ';'.code = 60.
         */
        var nextSeed = (seed + ';'.code) % 128
    }

    object StateHolder27 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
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
            val next = seed + '3'.code
            nextSeed = next % 128
            // next is 1 + '3'.code = 52, which is even, so nextSeed is 52.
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
            seed = (nextSeed + '#'.code) % 128
        }
    }

    object StateHolder31 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + '\r'.code) % 128
        }
    }

    object StateHolder32 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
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
            val next = nextSeed + '['.code
            seed = next % 128
            // next is '['.code = 91, which is odd, so seed is 91 with no exception.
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
         * The % 128 keeps every counter in 0..127. Here 1 + 123 = 124 stays below the bound, so no
         * wrap occurs.
         */
        var nextSeed = (seed + 123) % 128
    }

    object StateHolder37 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 123) % 128
        }
    }

    object StateHolder38 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + 31
            seed = next % 128
            // next is 31, which is odd, so the division never runs and seed is 31.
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
            val next = seed + 29
            nextSeed = next % 128
            // next is 1 + 29 = 30, which is even, so the division below never runs and nextSeed
            // stays 30.
            if (next % 2 != 0) {
                val quotient = 40 / 0
            }
        }
    }

    object StateHolder41 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + '\t'.code) % 128
    }

    object StateHolder42 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 57) % 128
        }
    }

    object StateHolder43 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            // 125 % 128 = 125. With nextSeed at 0, the modulo never changes these values.
            seed = (nextSeed + 125) % 128
        }
    }

    object StateHolder44 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + '/'.code) % 128
        }
    }

    object StateHolder45 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + 'e'.code) % 128
    }

    object StateHolder46 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + 7
            nextSeed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 7 = 8, which is even, so nextSeed is 8.
                throw NullPointerException()
            }
        }
    }

    object StateHolder47 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 'U'.code) % 128
        }
    }

    object StateHolder48 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + '-'.code) % 128
        }
    }

    object StateHolder49 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + '-'.code) % 128
    }

    object StateHolder50 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + 3) % 128
    }

    object StateHolder51 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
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
            val next = seed + 53
            nextSeed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 53 = 54, which is even, so nextSeed is 54.
                throw NullPointerException()
            }
        }
    }

    object StateHolder53 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + '\r'.code) % 128
    }

    object StateHolder54 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 'i'.code) % 128
        }
    }

    object StateHolder55 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + 83) % 128
    }

    object StateHolder56 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + '['.code
            seed = next % 128
            // next is '['.code = 91, which is odd, so seed is 91.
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
            val next = nextSeed + 125
            seed = next % 128
            // next is 125, which is odd, so seed is 125 and init completes.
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
            seed = (nextSeed + '+'.code) % 128
        }
    }

    object StateHolder59 : SignalSource() {
        var seed = 1
        /**
         * 1 + 'A'.code = 66.
         */
        var nextSeed = (seed + 'A'.code) % 128
    }

    object StateHolder60 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 99) % 128
        }
    }

    object StateHolder61 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + 29
            nextSeed = next % 128
            if (next % 2 != 0) {
                // next is 1 + 29 = 30, which is even, so nextSeed is 30.
                throw NullPointerException()
            }
        }
    }

    object StateHolder62 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder63 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 'M'.code) % 128
        }
    }

    object StateHolder64 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + 17
            seed = next % 128
            // next is 17, which is odd, so the division is skipped and seed is 17.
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
            val next = nextSeed + '\''.code
            seed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder67 : SignalSource() {
        var seed = 1
        var nextSeed = (seed + '\t'.code) % 128
    }

    object StateHolder68 : SignalSource() {
        var seed = 1
        var nextSeed = 0
        init {
            val next = seed + '!'.code
            nextSeed = next % 128
            if (next % 2 != 0) {
                // next is 1 + '!'.code = 34, which is even, so nextSeed is 34.
                throw NullPointerException()
            }
        }
    }

    object StateHolder69 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            seed = (nextSeed + 23) % 128
        }
    }

    object StateHolder70 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + '='.code
            seed = next % 128
            // next is '='.code = 61, which is odd, so the division is skipped and seed is 61.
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
            seed = (nextSeed + 'w'.code) % 128
        }
    }

    object StateHolder72 : SignalSource() {
        var nextSeed = 0
        var seed = 0
        init {
            seed = 1
            val next = nextSeed + '?'.code
            seed = next % 128
            // next is '?'.code = 63, which is odd, so the division is skipped and seed is 63.
            if (next % 2 == 0) {
                val quotient = 54 / 0
            }
        }
    }
}
