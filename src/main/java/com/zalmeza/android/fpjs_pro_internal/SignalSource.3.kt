package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

// Singleton variants. Each one updates its own counters once, when its class is first loaded.
sealed class SignalSource {

    class NinthHolder private constructor() : SignalSource() {
        companion object {
            @JvmField
            var seed: Int = 0

            @JvmField
            var state: Int = 1

            @JvmField
            val INSTANCE: NinthHolder = NinthHolder()

            init {
                // 0 + 91 = 91, so state is 91 and the odd sum skips the throw. For a non-negative
                // seed, % 128 keeps state in 0..127. If seed's initial value or the constant made
                // the sum even, class loading would fail. The JVM wraps the exception in
                // ExceptionInInitializerError, and later uses of the class, INSTANCE included, get
                // NoClassDefFoundError.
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

            @JvmField
            val INSTANCE: CacheSlotAsh = CacheSlotAsh()

            /**
             * state is reset to 0 after INSTANCE is built and then replaced by the init block, so
             * once loading completes only 114 is seen.
             */
            @JvmField
            var state: Int = 0

            init {
                // The guard here is inverted: 1 + 113 = 114 is even, so state is 114 and loading
                // succeeds. An odd sum would throw.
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
                // 1 + 13 = 14, even, so state is 14 and no throw.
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
             * 1 + 43 = 44. This runs after INSTANCE is built and reads seed's declared value
             * because seed is initialized first.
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
             * 1 + 105 = 106.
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

            /**
             * 0 + 125 = 125. This replaces the declared 1 before loading finishes, so outside code
             * sees only 125.
             */
            init {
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
                // 1 + 103 = 104, even, state 104.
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
                // 0 + 121 = 121, odd, state 121.
                val next = seed + 121
                state = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Unlike its siblings this is not a SignalSource subtype and has no INSTANCE. It only holds
     * counters shared by its static methods.
     */
    class BottomSlot private constructor() {
        companion object {
            @JvmField
            var callCount: Int = 0

            @JvmField
            var cachedCpuTime: Int = 0

            @JvmField
            var state: Int = 0

            @JvmField
            var seed: Int = 1

            // Refreshes the cached CPU time only once every 9110399 calls.
            @JvmStatic
            fun sampledCpuTime(): Int {
                // The count is read before the increment, so the first call (count 0) takes a
                // fresh sample. Calls 1 through 9110398 return the cache, and call 9110399 samples
                // again.
                val calls = callCount
                val remainder = calls % 9110399
                // The increment happens before either return, so cached and fresh calls both
                // count. Past Int.MAX_VALUE the count wraps negative. Kotlin's % keeps the sign of
                // the dividend, so a refresh still needs an exact multiple, but the gap across the
                // wrap is not 9110399.
                callCount = calls + 1
                if (remainder != 0) {
                    return cachedCpuTime
                }
                // getElapsedCpuTime gives milliseconds as a Long. toInt keeps the low 32 bits, so
                // after about 24.8 days of process CPU time the cached value turns negative.
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
                return cachedCpuTime
            }

            @JvmStatic
            fun sharedComponent(): SharedComponent? {
                // With seed 1 this gives state 58, and the write after the read gives seed (58 +
                // 119) % 128 = 49. Each call adds 48 to seed modulo 128, so seed runs 1, 49, 97,
                // 17, 65, 113, 33, 81 and back to 1.
                state = (seed + 57) % 128
                // The cast passes null through but throws ClassCastException for a non-null value
                // of another type. If it throws, state has already moved while seed keeps its old
                // value.
                val value = SignalSource.sharedComponentLazy()
                    .value as SharedComponent?
                seed = (state + 119) % 128
                return value
            }

            @JvmStatic
            fun resolveSharedComponent(): SharedComponent? {
                // sharedComponent only moves seed by an even step, so starting from 1 seed stays
                // odd and next is even: 1 + 43 = 44, state 44. The throwing branch runs only if
                // seed, a public field, was set to an even value. Even then sharedComponent runs
                // once first, so state and seed advance before the NullPointerException.
                val next = seed + 43
                state = next % 128
                if (next % 2 != 0) {
                    sharedComponent()
                    throw NullPointerException()
                }
                // The state written above is overwritten at once by sharedComponent, so only the
                // state it leaves behind is seen afterwards.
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
             * 1 + 49 = 50.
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
                // 1 + 71 = 72, even, state 72.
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
             * 1 + 121 = 122.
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

            /**
             * 0 + 1 = 1, the same as the declared value.
             */
            init {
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
                // 1 + 5 = 6, even, state 6.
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
                // 0 + 13 = 13, odd, state 13. The even branch fails through integer division by
                // zero, so loading would throw ArithmeticException rather than
                // NullPointerException.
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
                // 0 + 99 = 99, odd, state 99.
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
                // 0 + 117 = 117, odd, state 117.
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
                // 1 + 97 = 98, even, state 98. An odd sum would hit the division by zero and throw
                // ArithmeticException.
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

            /**
             * 0 + 71 = 71, replacing the declared 1.
             */
            init {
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
                // 1 + 13 = 14, even, state 14.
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
                // 1 + 25 = 26, even, state 26.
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
             * 1 + 121 = 122.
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
                // 0 + 93 = 93, odd, state 93. Only an even sum reaches the division by zero.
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
             * 1 + 25 = 26.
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
                // 1 + 27 = 28, even, state 28.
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
                // 0 + 83 = 83, odd, state 83.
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
                // 1 + 99 = 100, even, state 100. An odd sum would divide by zero.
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

            /**
             * 0 + 23 = 23.
             */
            init {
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
                // 0 + 43 = 43, odd, state 43.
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
                // 0 + 61 = 61, odd, state 61.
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
                // 1 + 115 = 116, even, state 116. An odd sum would divide by zero.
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
             * 1 + 15 = 16.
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
                // 1 + 39 = 40, even, state 40. An odd sum would divide by zero.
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

            /**
             * 0 + 107 = 107.
             */
            init {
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

            /**
             * 0 + 75 = 75.
             */
            init {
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
             * 1 + 113 = 114.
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

            /**
             * 0 + 97 = 97.
             */
            init {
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
             * 1 + 33 = 34.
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
                // 0 + 97 = 97, odd, state 97.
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
                // 1 + 9 = 10, even, state 10.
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
                // 0 + 63 = 63, odd, state 63. Only an even sum reaches the division by zero.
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
                // 0 + 67 = 67, odd, state 67.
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

            /**
             * 0 + 35 = 35.
             */
            init {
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

            /**
             * 0 + 121 = 121.
             */
            init {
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
             * 1 + 91 = 92.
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
                // 1 + 119 = 120, even, state 120.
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
             * 1 + 15 = 16.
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
             * 1 + 79 = 80.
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
             * 1 + 27 = 28.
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

            /**
             * 0 + 123 = 123.
             */
            init {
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

            /**
             * 0 + 15 = 15.
             */
            init {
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
             * 1 + 69 = 70.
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

            /**
             * 0 + 33 = 33.
             */
            init {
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
             * 1 + 83 = 84.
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
                // 1 + 39 = 40, even, state 40.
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
             * 1 + 119 = 120.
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

            /**
             * 0 + 31 = 31.
             */
            init {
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
             * 1 + 67 = 68.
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
                // 1 + 75 = 76, even, state 76. An odd sum would divide by zero.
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

            /**
             * 0 + 75 = 75.
             */
            init {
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
                // 0 + 111 = 111, odd, state 111.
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
             * 1 + 5 = 6.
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
             * 1 + 67 = 68.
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
                // 1 + 63 = 64, even, state 64. An odd sum would divide by zero.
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

            /**
             * 0 + 83 = 83.
             */
            init {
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

            /**
             * 0 + 69 = 69.
             */
            init {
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
             * 1 + 9 = 10.
             */
            @JvmField
            var state: Int = (seed + 9) % 128
        }
    }
}
