package com.zalmeza.android.fpjs_pro_internal

// Singleton cases of the sealed class. Each case steps its counters modulo 128
// while its class is initialized.
sealed class SignalSource {

    object Variant01 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * This reads primaryCounter, which is already 1 because it is declared first: (1 + 15) %
         * 128 = 16.
         */
        @JvmField var secondaryCounter = (primaryCounter + 15) % 128
    }

    object Variant02 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        /**
         * Property initializers and init blocks run in declaration order. secondaryCounter must be
         * declared above this block so it already holds 0 when read here.
         */
        init {
            val next = secondaryCounter + 19
            primaryCounter = next % 128
            // An exception thrown from an object's init surfaces as ExceptionInInitializerError on
            // first access. After that, every later access to the object fails with
            // NoClassDefFoundError, so a parity change here disables the whole case.
            if (next % 2 == 0) {
                // The parity test always sees next = 19 at initialization, because
                // secondaryCounter is still 0. That is odd, so the throw is not reached and
                // primaryCounter ends as 19. If the added constant were changed to an even number,
                // initialization would throw.
                throw NullPointerException()
            }
        }
    }

    object Variant03 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            val next = primaryCounter + 61
            secondaryCounter = next % 128
            // Variants that step primaryCounter test for odd instead of even. primaryCounter
            // starts at 1, so next is 1 + 61 = 62, which is even, and secondaryCounter ends as 62.
            if (next % 2 != 0) {
                // Integer division by zero throws ArithmeticException, so this line fails
                // initialization the same way the NullPointerException branches do.
                17 / 0
            }
        }
    }

    object Variant05 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // No branch here, so initialization cannot fail: primaryCounter becomes (0 + 17) % 128
            // = 17.
            primaryCounter = (secondaryCounter + 17) % 128
        }
    }

    object Variant06 : SignalSource() {
        @JvmField var primaryCounter = 1
        /**
         * (1 + 97) % 128 = 98.
         */
        @JvmField var secondaryCounter = (primaryCounter + 97) % 128
    }

    object Variant07 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            val next = primaryCounter + 53
            secondaryCounter = next % 128
            // Here next = 1 + 53 = 54, which is even, so the throw is skipped and secondaryCounter
            // ends as 54.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant10 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            primaryCounter = (secondaryCounter + 77) % 128
        }
    }

    object Variant11 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 47) % 128
    }

    object Variant12 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            val next = primaryCounter + 65
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant15 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 63) % 128
    }

    object Variant16 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            val next = secondaryCounter + 123
            primaryCounter = next % 128
            // Here next = 0 + 123 = 123, which is odd, so the division is skipped and
            // primaryCounter ends as 123.
            if (next % 2 == 0) {
                5 / 0
            }
        }
    }

    object Variant17 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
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
            val next = primaryCounter + 81
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant19 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 45) % 128
    }

    object Variant20 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 27) % 128
    }

    object Variant21 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            val next = secondaryCounter + 87
            primaryCounter = next % 128
            if (next % 2 == 0) {
                27 / 0
            }
        }
    }

    object Variant22 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 93) % 128
    }

    object Variant23 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            primaryCounter = (secondaryCounter + 7) % 128
        }
    }

    object Variant26 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            val next = primaryCounter + 111
            secondaryCounter = next % 128
            // Here next = 1 + 111 = 112, which is even, so the throw is skipped and
            // secondaryCounter ends as 112.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant28 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            val next = primaryCounter + 113
            secondaryCounter = next % 128
            // Here next = 1 + 113 = 114, which is even, so the throw is skipped and
            // secondaryCounter ends as 114.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant29 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            primaryCounter = (secondaryCounter + 71) % 128
        }
    }

    object Variant31 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            primaryCounter = (secondaryCounter + 39) % 128
        }
    }

    object Variant32 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            val next = primaryCounter + 5
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant33 : SignalSource() {
        /**
         * This case uses tertiaryCounter and secondaryCounter instead of primary and secondary.
         * The field read first still has to be declared first.
         */
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            val next = tertiaryCounter + 57
            secondaryCounter = next % 128
            // Here next = 0 + 57 = 57, which is odd, so the division is skipped and
            // secondaryCounter ends as 57.
            if (next % 2 == 0) {
                53 / 0
            }
        }
    }

    object Variant34 : SignalSource() {
        @JvmField var secondaryCounter = 1
        @JvmField var tertiaryCounter = 0

        init {
            val next = secondaryCounter + 93
            tertiaryCounter = next % 128
            // Here next = 1 + 93 = 94, which is even, so the throw is skipped and tertiaryCounter
            // ends as 94.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant35 : SignalSource() {
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            val next = tertiaryCounter + 41
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant36 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 19) % 128
    }

    object Variant37 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 7) % 128
    }

    object Variant38 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            val next = primaryCounter + 93
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant41 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 5) % 128
    }

    object Variant42 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            primaryCounter = (secondaryCounter + 3) % 128
        }
    }

    object Variant43 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            primaryCounter = (secondaryCounter + 23) % 128
        }
    }

    object Variant45 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            val next = secondaryCounter + 73
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Variant46 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 23) % 128
    }

    object Variant47 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 43) % 128
    }

    object Variant48 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            primaryCounter = (secondaryCounter + 25) % 128
        }
    }

    object Variant49 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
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
            primaryCounter = (secondaryCounter + 21) % 128
        }
    }

    object Variant51 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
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
            primaryCounter = (secondaryCounter + 57) % 128
        }
    }

    object Variant53 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
            val next = primaryCounter + 19
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                80 / 0
            }
        }
    }

    object Variant54 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 19) % 128
    }

    object Variant55 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            primaryCounter = (secondaryCounter + 91) % 128
        }
    }

    object Variant56 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = (primaryCounter + 83) % 128
    }

    object Variant57 : SignalSource() {
        @JvmField var secondaryCounter = 1
        /**
         * This depends on secondaryCounter being declared above it: (1 + 49) % 128 = 50.
         */
        @JvmField var tertiaryCounter = (secondaryCounter + 49) % 128
    }

    object Variant58 : SignalSource() {
        @JvmField var tertiaryCounter = 0
        @JvmField var secondaryCounter = 1

        init {
            val next = tertiaryCounter + 27
            secondaryCounter = next % 128
            // Here next = 0 + 27 = 27, which is odd, so the division is skipped and
            // secondaryCounter ends as 27.
            if (next % 2 == 0) {
                7 / 0
            }
        }
    }

    object Variant59 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            // (0 + 119) % 128 = 119, still below 128, so no wrap occurs.
            primaryCounter = (secondaryCounter + 119) % 128
        }
    }

    object Variant60 : SignalSource() {
        @JvmField var primaryCounter = 1
        @JvmField var secondaryCounter = 0

        init {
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
            primaryCounter = (secondaryCounter + 95) % 128
        }
    }

    object Variant63 : SignalSource() {
        @JvmField var secondaryCounter = 0
        @JvmField var primaryCounter = 1

        init {
            val next = secondaryCounter + 7
            primaryCounter = next % 128
            // Here next = 0 + 7 = 7, which is odd, so the throw is skipped and primaryCounter ends
            // as 7.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
