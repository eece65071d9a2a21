package com.zalmeza.android.fpjs_pro_internal

// This file holds one part of the SignalSource class: a run of nested singleton objects, each keeping its own counter and offset values.
sealed class SignalSource {

    /**
     * Each holder is a singleton subtype of the sealed class, so a when over SignalSource can list
     * them all without an else branch.
     */
    object StateHolder01 : SignalSource() {
        @JvmField var counter = 1
        /**
         * counter is declared first, so its value 1 is already set when this runs, giving offset
         * 16. A sum of non-negative values taken modulo 128 keeps offset within 0..127.
         */
        @JvmField var offset = (counter + 15) % 128
    }

    object AmberHolder : SignalSource() {
        /**
         * counter is read only while the object initializes. Assigning it later does not recompute
         * offset.
         */
        @JvmField var counter = 0
        @JvmField var offset = 1
        /**
         * The init block runs once, on first access to the object, after the property initializers
         * above. The declared offset of 1 is replaced, here by 125, before any caller can read it.
         */
        init {
            val errorType = counter + 125
            offset = errorType % 128
            // With counter starting at 0, errorType is 125, which is odd, so this branch is
            // skipped on first access. A throw here would fail the object's initialization, and on
            // the JVM every later access to AmberHolder would fail too.
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object AspenHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 109
            offset = errorType % 128
            // 1 + 109 = 110 is even, so this odd-value throw does not fire with the starting
            // counter. Changing counter's starting parity or the added constant would make
            // AspenHolder fail on its first access.
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object BirchHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 3 = 4. UmberHolder computes the same value.
         */
        @JvmField var offset = (counter + 3) % 128
    }

    object CedarHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 47
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object CliffHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 11) % 128
    }

    object CoveHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 35) % 128
    }

    object DuneHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 51
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object ElmHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 53
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FernHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 11
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FlintHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // Gives 79. The declared offset of 1 never survives initialization.
            offset = (counter + 79) % 128
        }
    }

    object GlenHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // Gives 73 from the starting counter of 0.
            offset = (counter + 73) % 128
        }
    }

    object GroveHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 67) % 128
    }

    object HarborHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object IrisHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 23
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object JuniperHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            // Gives 5. The declared offset of 1 is overwritten before first use.
            offset = (counter + 5) % 128
        }
    }

    object LagoonHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 99
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object MapleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 119
            offset = errorType % 128
            // 0 + 119 = 119 is odd, so this even-value throw does not fire and offset is 119.
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object MossHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 91
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object OakHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            offset = (counter + 37) % 128
        }
    }

    object LarchHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 97
            offset = errorType % 128
            // 0 + 97 = 97 is odd, so this even-value check passes at init and offset becomes 97.
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object BrambleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 43
            this.offset = errorCheck % 128
            // 43 is odd, so initialization completes with offset 43.
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object BrookHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 81
            this.offset = errorType % 128
        }
    }

    object CobaltHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 123
            this.offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object DolomiteHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 43) % 128
    }

    object EgretHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object FalconHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 69
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object GraniteHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 97
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object HazelHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            offset = (counter + 41) % 128
        }
    }

    object IvoryHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 11
            // 0 + 11 = 11, so offset is 11. No check follows, so this object always finishes
            // initializing.
            this.offset = errorType % 128
        }
    }

    object JasperHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorCheck = counter + 35
            offset = errorCheck % 128
            // 1 + 35 = 36 is even. This branch throws only on odd values, so initialization
            // completes with offset 36.
            if (errorCheck % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object KelpHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 39) % 128
    }

    object LindenHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 27) % 128
    }

    object MistralHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 91
            this.offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object NimbusHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 123 = 124, still under 128, so offset is 124 with no wraparound. Starting counter at
         * 5 or more would wrap the result back toward 0.
         */
        @JvmField var offset = (counter + 123) % 128
    }

    object OnyxHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorCheck = counter + 47
            this.offset = errorCheck % 128
            if (errorCheck % 2 != 0) throw NullPointerException()
        }
    }

    object PebbleHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 5
            // 1 + 5 = 6. The declared offset of 0 is replaced here.
            this.offset = errorType % 128
        }
    }

    object QuillHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 95
            this.offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object RowanHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 61
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object SorrelHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 67
            this.offset = errorCheck % 128
        }
    }

    object ThistleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            offset = (counter + 95) % 128
        }
    }

    object UplandHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorCheck = counter + 21
            this.offset = errorCheck % 128
        }
    }

    object ValeHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 91
            this.offset = errorType % 128
            // The exception is thrown explicitly and no division takes place. A stack trace
            // pointing here comes from this parity check. Here 1 + 91 = 92 is even, so
            // initialization completes with offset 92.
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object WrenHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 33
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object AcornHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 85
            this.offset = errorCheck % 128
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object AlderHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 67 = 68, the same as GroveHolder.
         */
        @JvmField var offset = (counter + 67) % 128
    }

    object BasaltHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 53
            this.offset = errorType % 128
        }
    }

    object CinderHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 101 = 102.
         */
        @JvmField var offset = (counter + 101) % 128
    }

    object DahliaHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1

        init {
            val errorType = counter + 47
            this.offset = errorType % 128
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object EiderHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 77
            this.offset = errorType % 128
        }
    }

    object FjordHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 77
            this.offset = errorCheck % 128
        }
    }

    object GorseHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 5
            offset = errorType % 128
            // 1 + 5 = 6 is even, so the odd-value throw is skipped and offset is 6.
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object HeathHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1

        init {
            // 0 + 101 = 101.
            offset = (counter + 101) % 128
        }
    }

    object InletHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 93
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object JadeHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorCheck = counter + 23
            this.offset = errorCheck % 128
        }
    }

    object KindleHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 35
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object MarlinHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 23
            this.offset = errorType % 128
        }
    }

    object NettleHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 77
            this.offset = errorType % 128
            if (errorType % 2 == 0) throw NullPointerException()
        }
    }

    object ObsidianHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 65
            offset = errorType % 128
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object PineHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 49
            offset = errorCheck % 128
            // 0 + 49 = 49 is odd, so this even-value throw is skipped and offset stays 49.
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object QuarryHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 21
            this.offset = errorType % 128
            // 0 + 21 = 21 is odd, so initialization completes with offset 21.
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object ReedHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 125
            offset = errorType % 128
            // 1 + 125 = 126 fits under 128, so offset is 126 with no wraparound. The sum is even,
            // so the odd-value throw is skipped.
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object SlateHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 47
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object TernHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 105
            offset = errorCheck % 128
            // 0 + 105 = 105 is odd, so this check passes and offset is 105.
            if (errorCheck % 2 == 0) throw NullPointerException()
        }
    }

    object PoplarHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 81
            offset = errorType % 128
            // 1 + 81 = 82 is even, so the odd-value throw is skipped and offset is 82.
            if (errorType % 2 != 0) throw ArithmeticException("/ by zero")
        }
    }

    object RidgeHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 21 = 22, the same offset that UplandHolder reaches in its init block.
         */
        @JvmField var offset = (counter + 21) % 128
    }

    object SpruceHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 103 = 104, the second-largest offset set by a property initializer here.
         */
        @JvmField var offset = (counter + 103) % 128
    }

    object UmberHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = (counter + 3) % 128
    }

    object VesperHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorCheck = counter + 89
            this.offset = errorCheck % 128
        }
    }

    object WillowHolder : SignalSource() {
        @JvmField var counter = 1
        /**
         * 1 + 39 = 40, the same as KelpHolder.
         */
        @JvmField var offset = (counter + 39) % 128
    }

    object XenonHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorType = counter + 25
            offset = errorType % 128
            if (errorType % 2 != 0) throw NullPointerException()
        }
    }

    object YarrowHolder : SignalSource() {
        @JvmField var counter = 0
        @JvmField var offset = 1
        init {
            val errorType = counter + 77
            offset = errorType % 128
            // 0 + 77 = 77 is odd, so the even-value throw is skipped and offset is 77.
            if (errorType % 2 == 0) throw ArithmeticException("/ by zero")
        }
    }

    object ZephyrHolder : SignalSource() {
        @JvmField var counter = 1
        @JvmField var offset = 0
        init {
            val errorCheck = counter + 83
            offset = errorCheck % 128
            // 1 + 83 = 84 is even, so initialization completes with offset 84.
            if (errorCheck % 2 != 0) throw NullPointerException()
        }
    }

}
