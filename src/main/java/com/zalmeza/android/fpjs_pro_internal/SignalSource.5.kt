package com.zalmeza.android.fpjs_pro_internal

// A run of nested holder singletons, each with its own static state that is set up
// when the class loads. Some of them fail to load when their offset has the wrong parity.
internal sealed class SignalSource {

    /**
     * Private constructor, so the companion's instance is the only one. With the starting seeds
     * shown, every parity guard in this file passes and every holder loads.
     */
    class StateHolder01 private constructor() : SignalSource() {
        companion object {
            /**
             * Built before seed and offset are assigned, because companion initializers run top to
             * bottom. The constructor is empty, so it reads neither field.
             */
            @JvmField val instance = StateHolder01()
            /**
             * Every addend in this file is odd, so an offset's parity is always the reverse of its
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
            @JvmField var seed = 1; @JvmField var offset = (seed + 77) % 128
        }
    }

    class SingletonSlot03 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot03()
            @JvmField var seed = 1; @JvmField var offset = (seed + 59) % 128
        }
    }

    class SingletonSlot04 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot04()
            @JvmField var seed = 1; @JvmField var offset = (seed + 47) % 128
        }
    }

    class SingletonSlot05 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot05()
            @JvmField var seed = 1; @JvmField var offset = (seed + 49) % 128
            /**
             * Runs once, when the class loads, after offset is set on the line above. Here 1 + 49
             * = 50, which is even, so the check passes. An odd offset would stop loading: the JVM
             * reports ExceptionInInitializerError on first use and NoClassDefFoundError on later
             * uses.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot06 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot06()
            @JvmField var seed = 1; @JvmField var offset = (seed + 73) % 128
            /**
             * Here the guard throws ArithmeticException instead of NullPointerException. Both are
             * unchecked, so either one fails class loading the same way. 1 + 73 = 74 is even, so
             * it passes.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot07 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot07()
            @JvmField var seed = 1; @JvmField var offset = (seed + 19) % 128
        }
    }

    class SingletonSlot08 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot08()
            @JvmField var seed = 1; @JvmField var offset = (seed + 69) % 128
        }
    }

    class SingletonSlot09 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot09(); @JvmField var seed = 0; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot10 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot10()
            @JvmField var seed = 1; @JvmField var offset = (seed + 87) % 128
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot11 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot11()
            @JvmField var seed = 1; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot12 private constructor() : SignalSource() {
        companion object {
            /**
             * Seed 0 gives an odd offset, 0 + 73 = 73. Holder 6 uses the same addend with seed 1,
             * giving 74.
             */
            @JvmField val instance = SingletonSlot12(); @JvmField var seed = 0; @JvmField var offset = (seed + 73) % 128
        }
    }

    class SingletonSlot13 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot13()
            @JvmField var seed = 1; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot14 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot14()
            @JvmField var seed = 1; @JvmField var offset = (seed + 35) % 128
        }
    }

    class SingletonSlot15 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot15(); @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot16 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot16()
            @JvmField var seed = 1; @JvmField var offset = (seed + 109) % 128
            /**
             * 1 + 109 = 110 is even, so it passes.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot17 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot17()
            @JvmField var seed = 1; @JvmField var offset = (seed + 63) % 128
        }
    }

    object SingletonSlot18 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 53) % 128
        /**
         * The guard on an object runs when the object is first accessed, and only then. 1 + 53 =
         * 54 is even, so it passes, and later writes to seed or offset do not re-run it.
         */
        init { if (offset % 2 != 0) throw ArithmeticException() }
    }

    object SingletonSlot19 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 19) % 128
    }

    class SingletonSlot20 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot20()
            @JvmField var seed = 0; @JvmField var offset = (seed + 51) % 128
            /**
             * Reversed check: an even offset stops the class loading. Here 0 + 51 = 51, which is
             * odd, so it passes.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot21 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot21()
            /**
             * The largest sum in this file is 1 + 125 = 126, which is below 128. At these starting
             * values the modulo never wraps, so offset is simply seed plus the addend.
             */
            @JvmField var seed = 1; @JvmField var offset = (seed + 125) % 128
        }
    }

    class SingletonSlot22 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot22(); @JvmField var seed = 0; @JvmField var offset = (seed + 11) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot23 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot23()
            @JvmField var seed = 0; @JvmField var offset = (seed + 111) % 128
            /**
             * 0 + 111 = 111 is odd, so it passes. Among the seed-0 guards this is the largest
             * offset.
             */
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot24 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot24()
            @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot25 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot25()
            @JvmField var seed = 0; @JvmField var offset = (seed + 93) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    object SingletonSlot26 : SignalSource() {
        /**
         * An object holder has no instance field because the object itself is the singleton. 0 +
         * 27 = 27 is odd, matching the seed-0 pairing, and no guard checks it.
         */
        @JvmField var seed = 0; @JvmField var offset = (seed + 27) % 128
    }

    object SingletonSlot27 : SignalSource() {
        @JvmField var seed = 0; @JvmField var offset = (seed + 81) % 128
        init { if (offset % 2 == 0) throw NullPointerException() }
    }

    class SingletonSlot28 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot28()
            @JvmField var seed = 1; @JvmField var offset = (seed + 81) % 128
            /**
             * 1 + 81 = 82 is even, so this seed-1 guard passes. Holder 27 uses the same addend
             * with seed 0, giving 81, and needs the opposite parity.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot29 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot29()
            @JvmField var seed = 0; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot30 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot30()
            @JvmField var seed = 1; @JvmField var offset = (seed + 83) % 128
        }
    }

    class SingletonSlot31 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot31()
            @JvmField var seed = 1; @JvmField var offset = (seed + 89) % 128
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot32 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot32()
            @JvmField var seed = 0; @JvmField var offset = (seed + 61) % 128
            /**
             * 0 + 61 = 61 is odd, so it passes. An even result would throw ArithmeticException
             * while the class loads.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot33 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot33()
            @JvmField var seed = 0; @JvmField var offset = (seed + 87) % 128
        }
    }

    class SingletonSlot34 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot34()
            @JvmField var seed = 0; @JvmField var offset = (seed + 71) % 128
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot35 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot35()
            @JvmField var seed = 0; @JvmField var offset = (seed + 73) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot36 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot36(); @JvmField var seed = 0; @JvmField var offset = (seed + 105) % 128
        }
    }

    object SingletonSlot37 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 99) % 128
        /**
         * 1 + 99 = 100 is even, so it passes. Loading fails on the first access to the object if
         * the result is ever odd.
         */
        init { if (offset % 2 != 0) throw NullPointerException() }
    }

    class SingletonSlot38 private constructor() : SignalSource() {
        companion object {
            /**
             * 0 + 1 = 1 is the smallest offset in this file.
             */
            @JvmField val instance = SingletonSlot38(); @JvmField var seed = 0; @JvmField var offset = (seed + 1) % 128
        }
    }

    class SingletonSlot39 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot39()
            @JvmField var seed = 1; @JvmField var offset = (seed + 43) % 128
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot40 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot40(); @JvmField var seed = 0; @JvmField var offset = (seed + 47) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot41 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot41()
            @JvmField var seed = 1; @JvmField var offset = (seed + 79) % 128
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot42 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot42()
            @JvmField var seed = 1; @JvmField var offset = (seed + 105) % 128
            /**
             * 1 + 105 = 106 is even, so it passes. Seed-0 holders with this addend (36 and 44) get
             * 105.
             */
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot43 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot43(); @JvmField var seed = 0; @JvmField var offset = (seed + 3) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot44 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot44(); @JvmField var seed = 0; @JvmField var offset = (seed + 105) % 128
        }
    }

    class SingletonSlot45 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot45()
            @JvmField var seed = 1; @JvmField var offset = (seed + 23) % 128
        }
    }

    class SingletonSlot46 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot46()
            @JvmField var seed = 0; @JvmField var offset = (seed + 39) % 128
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot47 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot47()
            @JvmField var seed = 1; @JvmField var offset = (seed + 5) % 128
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot48 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot48(); @JvmField var seed = 0; @JvmField var offset = (seed + 55) % 128
        }
    }

    class SingletonSlot49 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot49()
            @JvmField var seed = 0; @JvmField var offset = (seed + 15) % 128
            init { if (offset % 2 == 0) throw NullPointerException() }
        }
    }

    class SingletonSlot50 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot50()
            @JvmField var seed = 1; @JvmField var offset = (seed + 67) % 128
        }
    }

    class SingletonSlot51 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot51()
            @JvmField var seed = 1; @JvmField var offset = (seed + 43) % 128
        }
    }

    class SingletonSlot52 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot52()
            @JvmField var seed = 1; @JvmField var offset = (seed + 1) % 128
            /**
             * 1 + 1 = 2 is even, so this passes. It is the smallest even offset that any guard
             * here checks.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot53 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot53(); @JvmField var seed = 0; @JvmField var offset = (seed + 59) % 128
        }
    }

    class SingletonSlot54 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot54()
            @JvmField var seed = 1; @JvmField var offset = (seed + 117) % 128
        }
    }

    class SingletonSlot55 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot55()
            @JvmField var seed = 1; @JvmField var offset = (seed + 79) % 128
        }
    }

    class SingletonSlot56 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot56()
            @JvmField var seed = 1; @JvmField var offset = (seed + 19) % 128
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot57 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot57()
            @JvmField var seed = 1; @JvmField var offset = (seed + 75) % 128
            init { if (offset % 2 != 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot58 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot58(); @JvmField var seed = 0; @JvmField var offset = (seed + 89) % 128
        }
    }

    class SingletonSlot59 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot59(); @JvmField var seed = 0; @JvmField var offset = (seed + 115) % 128
        }
    }

    class SingletonSlot60 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot60()
            @JvmField var seed = 1; @JvmField var offset = (seed + 57) % 128
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot61 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot61(); @JvmField var seed = 0; @JvmField var offset = (seed + 1) % 128
            /**
             * 0 + 1 = 1 is odd, so this check passes.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot62 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot62(); @JvmField var seed = 0; @JvmField var offset = (seed + 113) % 128
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    object SingletonSlot63 : SignalSource() {
        @JvmField var seed = 0; @JvmField var offset = (seed + 85) % 128
    }

    class SingletonSlot64 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot64(); @JvmField var seed = 0; @JvmField var offset = (seed + 113) % 128
        }
    }

    class SingletonSlot65 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot65()
            @JvmField var seed = 1; @JvmField var offset = (seed + 21) % 128
            /**
             * 1 + 21 = 22 is even, so it passes.
             */
            init { if (offset % 2 != 0) throw NullPointerException() }
        }
    }

    class SingletonSlot66 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot66()
            @JvmField var seed = 0; @JvmField var offset = (seed + 3) % 128
            /**
             * 0 + 3 = 3 is odd, so it passes. Holder 43 computes the same value under a
             * NullPointerException guard.
             */
            init { if (offset % 2 == 0) throw ArithmeticException() }
        }
    }

    class SingletonSlot67 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot67(); @JvmField var seed = 0; @JvmField var offset = (seed + 107) % 128
        }
    }

    class SingletonSlot68 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot68()
            @JvmField var seed = 1; @JvmField var offset = (seed + 39) % 128
        }
    }

    class SingletonSlot69 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot69()
            @JvmField var seed = 1; @JvmField var offset = (seed + 15) % 128
        }
    }

    object SingletonSlot70 : SignalSource() {
        @JvmField var seed: Int = 1
        @JvmField var offset = (seed + 67) % 128
        /**
         * 1 + 67 = 68 is even, so the object initializes. Holder 50 uses the same addend with no
         * guard.
         */
        init { if (offset % 2 != 0) throw NullPointerException() }
    }

    class SingletonSlot71 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot71(); @JvmField var seed = 0; @JvmField var offset = (seed + 95) % 128
        }
    }

    class SingletonSlot72 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot72()
            @JvmField var seed = 1; @JvmField var offset = (seed + 45) % 128
        }
    }

    class SingletonSlot73 private constructor() : SignalSource() {
        companion object {
            @JvmField val instance = SingletonSlot73(); @JvmField var seed = 0; @JvmField var offset = (seed + 97) % 128
        }
    }

}
