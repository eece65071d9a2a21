package com.zalmeza.android.fpjs_pro_internal

// Singleton variants of SingletonBase. Each object keeps two counter fields that are set
// when the object is initialized; the checks in the init blocks never fire for these values.
sealed class SingletonBase {

    object StateHolder29 : SingletonBase() {
        @JvmField var seed: Int = 1
        /**
         * This is computed once, while the object initializes, so seed must stay declared above
         * state. Later writes to seed never recompute state. Here 1 + 15 gives 16.
         */
        @JvmField var state: Int = (seed + 15) % 128
    }

    object StateHolder30 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        /**
         * This runs after both field initializers, so it reads seed as 1 and overwrites the
         * placeholder 0 in state.
         */
        init {
            val sum = seed + 15
            // This stays in 0..127 while the sum is not negative; Kotlin % keeps the sign of a
            // negative sum.
            state = sum % 128
            // The check depends on the parity of seed + 15. Seed 1 gives 16, which is even, so
            // this never runs and state ends at 16. If seed became 0, the sum would be odd, the
            // division would throw ArithmeticException, and the object would fail to initialize on
            // first access.
            if (sum % 2 != 0) {
                val quotient = 8 / 0
            }
        }
    }

    object StateHolder31 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 9
            state = sum % 128
            // Seed 0 gives 9, which is odd, so this even check never fires. Objects whose seed is
            // 1 test for odd instead, so each check is paired with its own default seed and breaks
            // if that default changes.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder32 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 7
            state = sum % 128
            // The sum is 7, which is odd, so this is skipped and state is 7.
            if (sum % 2 == 0) {
                val quotient = 63 / 0
            }
        }
    }

    object StateHolder33 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 99) % 128
    }

    object StateHolder34 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            // There is no parity check here, so any seed is accepted; 0 + 39 gives 39.
            state = (seed + 39) % 128
        }
    }

    object StateHolder35 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 39
            state = sum % 128
            // The sum is 39, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                val quotient = 73 / 0
            }
        }
    }

    object StateHolder36 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 107
            state = sum % 128
            // The sum is 108, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder37 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 69) % 128
    }

    object StateHolder38 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 69
            state = sum % 128
            // The sum is 69, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder39 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 91) % 128
        }
    }

    object StateHolder40 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 109
            state = sum % 128
            // The sum is 110, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder41 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 61
            state = sum % 128
            // The sum is 62, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder42 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 99) % 128
    }

    object StateHolder43 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 67) % 128
        }
    }

    object StateHolder44 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 39
            state = sum % 128
            // The sum is 40, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder45 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 15
            state = sum % 128
            // The sum is 15, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder46 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 7) % 128
    }

    object StateHolder47 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 95) % 128
        }
    }

    object StateHolder48 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 53
            state = sum % 128
            // The sum is 53, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder49 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 65
            state = sum % 128
            // The sum is 65, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder50 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 43) % 128
    }

    object StateHolder51 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 19
            state = sum % 128
            // The sum is 20, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder52 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 99
            state = sum % 128
            // The sum is 100, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder53 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 7) % 128
        }
    }

    object StateHolder54 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 17) % 128
        }
    }

    object StateHolder55 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 91) % 128
    }

    object StateHolder56 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 15) % 128
    }

    object StateHolder57 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 55) % 128
    }

    object StateHolder58 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 95
            state = sum % 128
            // The sum is 96, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 47 / 0
            }
        }
    }

    object StateHolder59 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 61) % 128
    }

    object StateHolder60 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 121
            state = sum % 128
            // The sum is 121, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder61 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 3
            state = sum % 128
            // The sum is 4, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 37 / 0
            }
        }
    }

    object StateHolder62 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 65) % 128
        }
    }

    object StateHolder63 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 103
            state = sum % 128
            // The sum is 103, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                val quotient = 55 / 0
            }
        }
    }

    object StateHolder64 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 109
            state = sum % 128
            // The sum is 109, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder65 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 85
            state = sum % 128
            // The sum is 86, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder66 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 17
            state = sum % 128
            // The sum is 18, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 83 / 0
            }
        }
    }

    object StateHolder67 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 103) % 128
        }
    }

    object StateHolder68 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 67
            state = sum % 128
            // The sum is 67, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder69 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 19
            state = sum % 128
            // The sum is 20, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 22 / 0
            }
        }
    }

    object StateHolder70 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 59) % 128
    }

    object StateHolder71 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 103
            state = sum % 128
            // The sum is 103, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder72 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 65
            state = sum % 128
            // The sum is 66, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder73 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 67
            state = sum % 128
            // The sum is 68, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder74 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 75
            state = sum % 128
            // The sum is 76, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 17 / 0
            }
        }
    }

    object StateHolder75 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 81) % 128
        }
    }

    object StateHolder76 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 3) % 128
    }

    object StateHolder77 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 25) % 128
    }

    object StateHolder78 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 33
            state = sum % 128
            // The sum is 34, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 92 / 0
            }
        }
    }

    object StateHolder79 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 75
            state = sum % 128
            // The sum is 75, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder80 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 19) % 128
    }

    object StateHolder81 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 99) % 128
        }
    }

    object StateHolder82 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 125) % 128
        }
    }

    object StateHolder83 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 67
            state = sum % 128
            // The sum is 67, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                val quotient = 3 / 0
            }
        }
    }

    object StateHolder84 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 101
            state = sum % 128
            // The sum is 102, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder85 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 101) % 128
        }
    }

    object StateHolder86 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 37) % 128
        }
    }

    object StateHolder87 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 53
            state = sum % 128
            // The sum is 53, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder88 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 47) % 128
    }

    object StateHolder89 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 25) % 128
    }

    object StateHolder90 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 67
            state = sum % 128
            // The sum is 68, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder91 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 45) % 128
        }
    }

    object StateHolder92 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 67) % 128
        }
    }

    object StateHolder93 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 45) % 128
    }

    object StateHolder94 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 115) % 128
    }

    object StateHolder95 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 87
            state = sum % 128
            // The sum is 87, which is odd, so this is skipped.
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder96 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 87) % 128
    }

    object StateHolder97 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 37) % 128
    }

    object StateHolder98 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 65
            state = sum % 128
            // The sum is 66, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 30 / 0
            }
        }
    }

    object StateHolder99 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 83
            state = sum % 128
            // The sum is 84, which is even, so this is skipped.
            if (sum % 2 != 0) {
                val quotient = 24 / 0
            }
        }
    }

    object StateHolder100 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 3
            state = sum % 128
            // The sum is 4, which is even, so this is skipped.
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object StateHolder101 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 53) % 128
    }
}
