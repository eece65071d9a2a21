/*
 * Defines a sealed family of singleton keys. Every object reads its value and name through
 * KeyTable.text. index() gives each Slot object its own number and gives -1 to everything else.
 * The companion holds two shared counters and a lazily built PayloadCodec, which codecLazy
 * returns. The counters are the only state shared between calls; codecLazy and ten index()
 * branches write them, each time adding an odd offset to the other counter. That keeps
 * primaryCounter even and secondaryCounter odd. Each object's seed and state pair is set once, on
 * the object's first access, and nothing else here reads state.
 */
package com.zalmeza.android.fpjs_pro_internal

// Sealed set of state objects; index() gives each one its position.
internal sealed class SingletonBase {
    /** The holder's entry in the encoded key table, read by Java callers as getValue(). */
    val value: String
        get() = KeyTable.text(this)

    /** The same entry, read as getName(). */
    val name: String
        get() = KeyTable.text(this)

    internal companion object {
        // Running counters, updated on some lookups.
        @JvmField
        var primaryCounter = 0
        // secondaryCounter starts at 1 and primaryCounter starts at 0. Every later write sets one
        // counter to the other plus an odd offset, reduced mod 128, and mod 128 keeps parity. So
        // primaryCounter stays even and secondaryCounter stays odd. codecLazy and the index()
        // branches for Slot163 and Slot343 choose their paths by that parity, so changing any
        // offset to an even number would change which path runs.
        @JvmField
        var secondaryCounter = 1
        // initSeed is read only by the companion init block below, where its value of 1 produces
        // 114.
        @JvmField
        var initSeed = 1
        // kotlin.lazy with no mode argument is synchronized. PayloadCodec is constructed once, on
        // the first read of .value from any thread, and every caller then shares that one
        // instance.
        @JvmField
        val payloadCodec: Lazy<PayloadCodec> = kotlin.lazy { PayloadCodec() }
        // initState is written once by the init block (114 % 128 = 114), and nothing here reads
        // it.
        @JvmField
        var initState = 0

        // The fields are static members of SingletonBase, so this block runs during the class's
        // static setup. That happens before any subclass object can finish initializing, because
        // the JVM initializes a superclass before its subclasses.
        init {
            // 1 + 113 = 114, which is even. So initState becomes 114 and the odd-only branch below
            // is skipped.
            val next = initSeed + 113
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // codecLazy returns the shared Lazy holder, not the codec itself, and updates both
        // counters on the way. With secondaryCounter odd on entry, both parity checks pass. A
        // worked first call: secondaryCounter 1 makes first 38, which sets primaryCounter to 38;
        // then 38 + 65 = 103 becomes the new secondaryCounter.
        @JvmStatic
        fun codecLazy(): Lazy<PayloadCodec> {
            // first is computed before any reduction. An odd secondaryCounter plus 37 is always
            // even, which is what lets the check below pass.
            val first = secondaryCounter + 37
            // Reducing mod 128 keeps the parity of first, so next is even whenever first is.
            var next = first % 128
            primaryCounter = next
            // This branch is reached only when secondaryCounter was even on entry. Under the
            // parity rule that never happens. For example, 103 + 37 = 140 is even, so the call
            // goes on.
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            // The result is read before the second counter update. Nothing in this method forces
            // construction of the codec; that waits until a caller reads result.value.
            val result = payloadCodec
            // next is even, so adding 65 gives an odd number. A second call from 103 gives 140 %
            // 128 = 12, and 12 + 65 = 77.
            next += 65
            // The new secondaryCounter is odd, which keeps the invariant for the next codecLazy
            // call and for the index() branches that read it.
            secondaryCounter = next % 128
            // next is odd here, so this branch is skipped. The guard checks the unreduced next,
            // but its parity is the same as the stored value's.
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // The returned holder is the same object on every call, so callers may compare it by
            // identity.
            return result
        }
    }

    /**
     * Slot244 is declared apart from the other slots but still maps to 244 in index(). Its seed
     * and state are public statics that Java reads directly.
     */
    object Slot244 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        /**
         * Runs once, on first access. 0 + 91 = 91, so state becomes 91. 91 is odd, so the
         * even-only branch is skipped.
         */
        init {
            val next = seed + 91
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Slot0 is index 0. Its init block computes 0 + 115 = 115 and stores 115 as state. The sum is
     * odd, so the even-only guard is skipped.
     */
    object Slot0 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            // The sum is taken before the mod, so a seed near Int.MAX_VALUE could overflow. Here
            // seed is 0, which keeps state in 0..127.
            val next = seed + 115
            state = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Slot1 is index 1. 1 + 113 = 114, so state becomes 114. The sum is even, so the odd-only
     * guard is skipped.
     */
    object Slot1 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        init {
            val next = seed + 113
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Slot2 is index 2. 1 + 13 = 14, which is even, so state is 14 and the guard is skipped.
     */
    object Slot2 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        init {
            val next = seed + 13
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Slot3 is index 3. 1 + 117 = 118, which is even, so state is 118 and the guard is skipped.
     */
    object Slot3 : SingletonBase() {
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

    /**
     * Slot4 sets state in its initializer, with no init block or guard. seed is initialized first,
     * so state = (1 + 125) % 128 = 126.
     */
    object Slot4 : SingletonBase() {
        @JvmField
        var seed = 1
        /**
         * Only this initializer reads seed. Writing seed after Slot4 has initialized does not
         * recompute state.
         */
        @JvmField
        var state = (seed + 125) % 128
    }

    /**
     * Slot5 computes state inline. Its initializer uses the seed declared just above it, giving (1
     * + 9) % 128 = 10.
     */
    object Slot5 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = (seed + 9) % 128
    }

    /**
     * Slot6 assigns state inside an init block with no guard. It is first 1, then (0 + 71) % 128 =
     * 71.
     */
    object Slot6 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            state = (seed + 71) % 128
        }
    }

    /**
     * Slot7 is index 7. 1 + 59 = 60, which is even, so state is 60 and the odd-only guard is
     * skipped.
     */
    object Slot7 : SingletonBase() {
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

    /**
     * Slot8's init block overwrites the initial 1 with (0 + 7) % 128 = 7.
     */
    object Slot8 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            state = (seed + 7) % 128
        }
    }

    /**
     * Slot9's init block overwrites the initial 1 with (0 + 121) % 128 = 121.
     */
    object Slot9 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            state = (seed + 121) % 128
        }
    }

    /**
     * Slot10 is index 10. 0 + 93 = 93, which is odd, so state is 93 and the even-only guard is
     * skipped.
     */
    object Slot10 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            val next = seed + 93
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Slot11 computes state inline as (1 + 69) % 128 = 70.
     */
    object Slot11 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = (seed + 69) % 128
    }

    /**
     * Slot12 computes state inline as (1 + 47) % 128 = 48. It is the last of the stateful slots
     * before the holder objects.
     */
    object Slot12 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = (seed + 47) % 128
    }

    // Holders of the result mappers' keys, named by their callers; they carry no state.
    object AsyncProcessHolder : SingletonBase()
    /**
     * None of the holder objects has a case in index(), so each of them falls to the else branch
     * and gets -1. Their value and name still come from KeyTable.text(this).
     */
    object CacheEnabledHolder : SingletonBase()
    object CompressDataHolder : SingletonBase()
    object ConfigKeyHolder : SingletonBase()
    object CountHolder : SingletonBase()
    object FlagHolder : SingletonBase()
    object IntMapKeyHolder : SingletonBase()
    object IntOutcomeHolder : SingletonBase()
    object IntResolveHolder : SingletonBase()
    object IntValueHolder : SingletonBase()
    object IntWrapHolder : SingletonBase()
    object IntegerWrapHolder : SingletonBase()
    object InterfaceNameHolder : SingletonBase()
    object InterfaceUpHolder : SingletonBase()
    object ListKeyHolder : SingletonBase()
    object ListWrapperKeyHolder : SingletonBase()
    object MapKeyHolder : SingletonBase()
    object MaxRetriesHolder : SingletonBase()
    object MetricListHolder : SingletonBase()
    object NumberHolder : SingletonBase()
    object ObsidianHolder : SingletonBase()
    object OfflineModeHolder : SingletonBase()
    object PineHolder : SingletonBase()
    object QuarryHolder : SingletonBase()
    object ReedHolder : SingletonBase()
    object RequestTimeoutHolder : SingletonBase()
    object SingletonHolder23 : SingletonBase()
    object SingletonHolder38 : SingletonBase()
    object SizeHolder : SingletonBase()
    object StringErrorKeyHolder : SingletonBase()
    object StringHolder : SingletonBase()
    object StringKeyHolder : SingletonBase()
    object StringListKeyHolder : SingletonBase()
    object TypeKeyHolder : SingletonBase()
    /**
     * systemGestureHolder is referred to by this exact name. Renaming it changes the identifier
     * that Kotlin and Java callers must use.
     */
    object systemGestureHolder : SingletonBase()

    // Slots with no state of their own; index() names each one.
    object Slot13 : SingletonBase()
    /**
     * Each plain slot has no fields of its own, and index() returns the number in its name. For
     * example, Slot14 gives 14.
     */
    object Slot14 : SingletonBase()
    object Slot15 : SingletonBase()
    object Slot16 : SingletonBase()
    object Slot17 : SingletonBase()
    object Slot18 : SingletonBase()
    object Slot19 : SingletonBase()
    object Slot20 : SingletonBase()
    object Slot21 : SingletonBase()
    object Slot22 : SingletonBase()
    object Slot23 : SingletonBase()
    object Slot24 : SingletonBase()
    object Slot25 : SingletonBase()
    object Slot26 : SingletonBase()
    object Slot27 : SingletonBase()
    object Slot28 : SingletonBase()
    object Slot29 : SingletonBase()
    object Slot30 : SingletonBase()
    object Slot31 : SingletonBase()
    object Slot32 : SingletonBase()
    object Slot33 : SingletonBase()
    object Slot34 : SingletonBase()
    object Slot35 : SingletonBase()
    object Slot36 : SingletonBase()
    object Slot37 : SingletonBase()
    object Slot38 : SingletonBase()
    object Slot39 : SingletonBase()
    object Slot40 : SingletonBase()
    object Slot41 : SingletonBase()
    object Slot42 : SingletonBase()
    object Slot43 : SingletonBase()
    object Slot44 : SingletonBase()
    object Slot45 : SingletonBase()
    object Slot46 : SingletonBase()
    object Slot47 : SingletonBase()
    object Slot48 : SingletonBase()
    object Slot49 : SingletonBase()
    object Slot50 : SingletonBase()
    object Slot51 : SingletonBase()
    object Slot52 : SingletonBase()
    object Slot53 : SingletonBase()
    object Slot54 : SingletonBase()
    object Slot55 : SingletonBase()
    object Slot56 : SingletonBase()
    object Slot57 : SingletonBase()
    object Slot58 : SingletonBase()
    object Slot59 : SingletonBase()
    object Slot60 : SingletonBase()
    object Slot61 : SingletonBase()
    object Slot62 : SingletonBase()
    object Slot63 : SingletonBase()
    object Slot64 : SingletonBase()
    object Slot65 : SingletonBase()
    object Slot66 : SingletonBase()
    object Slot67 : SingletonBase()
    object Slot68 : SingletonBase()
    object Slot69 : SingletonBase()
    object Slot70 : SingletonBase()
    object Slot71 : SingletonBase()
    object Slot72 : SingletonBase()
    object Slot73 : SingletonBase()
    object Slot74 : SingletonBase()
    object Slot75 : SingletonBase()
    object Slot76 : SingletonBase()
    object Slot77 : SingletonBase()
    object Slot78 : SingletonBase()
    object Slot79 : SingletonBase()
    object Slot80 : SingletonBase()
    object Slot81 : SingletonBase()
    object Slot82 : SingletonBase()
    object Slot83 : SingletonBase()
    object Slot84 : SingletonBase()
    object Slot85 : SingletonBase()
    object Slot86 : SingletonBase()
    object Slot87 : SingletonBase()
    object Slot88 : SingletonBase()
    object Slot89 : SingletonBase()
    object Slot90 : SingletonBase()
    object Slot91 : SingletonBase()
    object Slot92 : SingletonBase()
    object Slot93 : SingletonBase()
    object Slot94 : SingletonBase()
    object Slot95 : SingletonBase()
    object Slot96 : SingletonBase()
    object Slot97 : SingletonBase()
    object Slot98 : SingletonBase()
    object Slot99 : SingletonBase()
    object Slot100 : SingletonBase()
    object Slot101 : SingletonBase()
    object Slot102 : SingletonBase()
    object Slot103 : SingletonBase()
    object Slot104 : SingletonBase()
    object Slot105 : SingletonBase()
    object Slot106 : SingletonBase()
    object Slot107 : SingletonBase()
    object Slot108 : SingletonBase()
    object Slot109 : SingletonBase()
    object Slot110 : SingletonBase()
    object Slot111 : SingletonBase()
    object Slot112 : SingletonBase()
    object Slot113 : SingletonBase()
    object Slot114 : SingletonBase()
    object Slot115 : SingletonBase()
    object Slot116 : SingletonBase()
    object Slot117 : SingletonBase()
    object Slot118 : SingletonBase()
    object Slot119 : SingletonBase()
    object Slot120 : SingletonBase()
    object Slot121 : SingletonBase()
    object Slot122 : SingletonBase()
    object Slot123 : SingletonBase()
    object Slot124 : SingletonBase()
    object Slot125 : SingletonBase()
    object Slot126 : SingletonBase()
    object Slot127 : SingletonBase()
    object Slot128 : SingletonBase()
    object Slot129 : SingletonBase()
    object Slot130 : SingletonBase()
    object Slot131 : SingletonBase()
    object Slot132 : SingletonBase()
    object Slot133 : SingletonBase()
    object Slot134 : SingletonBase()
    object Slot135 : SingletonBase()
    object Slot136 : SingletonBase()
    object Slot137 : SingletonBase()
    object Slot138 : SingletonBase()
    object Slot139 : SingletonBase()
    object Slot140 : SingletonBase()
    object Slot141 : SingletonBase()
    object Slot142 : SingletonBase()
    object Slot143 : SingletonBase()
    object Slot144 : SingletonBase()
    object Slot145 : SingletonBase()
    object Slot146 : SingletonBase()
    object Slot147 : SingletonBase()
    object Slot148 : SingletonBase()
    object Slot149 : SingletonBase()
    object Slot150 : SingletonBase()
    object Slot151 : SingletonBase()
    object Slot152 : SingletonBase()
    object Slot153 : SingletonBase()
    object Slot154 : SingletonBase()
    object Slot155 : SingletonBase()
    object Slot156 : SingletonBase()
    object Slot157 : SingletonBase()
    object Slot158 : SingletonBase()
    object Slot159 : SingletonBase()
    object Slot160 : SingletonBase()
    object Slot161 : SingletonBase()
    object Slot162 : SingletonBase()
    object Slot163 : SingletonBase()
    object Slot164 : SingletonBase()
    object Slot165 : SingletonBase()
    object Slot166 : SingletonBase()
    object Slot167 : SingletonBase()
    object Slot168 : SingletonBase()
    object Slot169 : SingletonBase()
    object Slot170 : SingletonBase()
    object Slot171 : SingletonBase()
    object Slot172 : SingletonBase()
    object Slot173 : SingletonBase()
    object Slot174 : SingletonBase()
    object Slot175 : SingletonBase()
    object Slot176 : SingletonBase()
    object Slot177 : SingletonBase()
    object Slot178 : SingletonBase()
    object Slot179 : SingletonBase()
    object Slot180 : SingletonBase()
    object Slot181 : SingletonBase()
    object Slot182 : SingletonBase()
    object Slot183 : SingletonBase()
    object Slot184 : SingletonBase()
    object Slot185 : SingletonBase()
    object Slot186 : SingletonBase()
    object Slot187 : SingletonBase()
    object Slot188 : SingletonBase()
    object Slot189 : SingletonBase()
    object Slot190 : SingletonBase()
    object Slot191 : SingletonBase()
    object Slot192 : SingletonBase()
    object Slot193 : SingletonBase()
    object Slot194 : SingletonBase()
    object Slot195 : SingletonBase()
    object Slot196 : SingletonBase()
    object Slot197 : SingletonBase()
    object Slot198 : SingletonBase()
    object Slot199 : SingletonBase()
    object Slot200 : SingletonBase()
    object Slot201 : SingletonBase()
    object Slot202 : SingletonBase()
    object Slot203 : SingletonBase()
    object Slot204 : SingletonBase()
    object Slot205 : SingletonBase()
    object Slot206 : SingletonBase()
    object Slot207 : SingletonBase()
    object Slot208 : SingletonBase()
    object Slot209 : SingletonBase()
    object Slot210 : SingletonBase()
    object Slot211 : SingletonBase()
    object Slot212 : SingletonBase()
    object Slot213 : SingletonBase()
    object Slot214 : SingletonBase()
    object Slot215 : SingletonBase()
    object Slot216 : SingletonBase()
    object Slot217 : SingletonBase()
    object Slot218 : SingletonBase()
    object Slot219 : SingletonBase()
    object Slot220 : SingletonBase()
    object Slot221 : SingletonBase()
    object Slot222 : SingletonBase()
    object Slot223 : SingletonBase()
    object Slot224 : SingletonBase()
    object Slot225 : SingletonBase()
    object Slot226 : SingletonBase()
    object Slot227 : SingletonBase()
    object Slot228 : SingletonBase()
    object Slot229 : SingletonBase()
    object Slot230 : SingletonBase()
    object Slot231 : SingletonBase()
    object Slot232 : SingletonBase()
    object Slot233 : SingletonBase()
    object Slot234 : SingletonBase()
    object Slot235 : SingletonBase()
    object Slot236 : SingletonBase()
    object Slot237 : SingletonBase()
    object Slot238 : SingletonBase()
    object Slot239 : SingletonBase()
    object Slot240 : SingletonBase()
    object Slot241 : SingletonBase()
    object Slot242 : SingletonBase()
    object Slot243 : SingletonBase()
    object Slot245 : SingletonBase()
    object Slot246 : SingletonBase()
    object Slot247 : SingletonBase()
    object Slot248 : SingletonBase()
    object Slot249 : SingletonBase()
    object Slot250 : SingletonBase()
    object Slot251 : SingletonBase()
    object Slot252 : SingletonBase()
    object Slot253 : SingletonBase()
    object Slot254 : SingletonBase()
    object Slot255 : SingletonBase()
    object Slot256 : SingletonBase()
    object Slot257 : SingletonBase()
    object Slot258 : SingletonBase()
    object Slot259 : SingletonBase()
    object Slot260 : SingletonBase()
    object Slot261 : SingletonBase()
    object Slot262 : SingletonBase()
    object Slot263 : SingletonBase()
    object Slot264 : SingletonBase()
    object Slot265 : SingletonBase()
    object Slot266 : SingletonBase()
    object Slot267 : SingletonBase()
    object Slot268 : SingletonBase()
    object Slot269 : SingletonBase()
    object Slot270 : SingletonBase()
    object Slot271 : SingletonBase()
    object Slot272 : SingletonBase()
    object Slot273 : SingletonBase()
    object Slot274 : SingletonBase()
    object Slot275 : SingletonBase()
    object Slot276 : SingletonBase()
    object Slot277 : SingletonBase()
    object Slot278 : SingletonBase()
    object Slot279 : SingletonBase()
    object Slot280 : SingletonBase()
    object Slot281 : SingletonBase()
    object Slot282 : SingletonBase()
    object Slot283 : SingletonBase()
    object Slot284 : SingletonBase()
    object Slot285 : SingletonBase()
    object Slot286 : SingletonBase()
    object Slot287 : SingletonBase()
    object Slot288 : SingletonBase()
    object Slot289 : SingletonBase()
    object Slot290 : SingletonBase()
    object Slot291 : SingletonBase()
    object Slot292 : SingletonBase()
    object Slot293 : SingletonBase()
    object Slot294 : SingletonBase()
    object Slot295 : SingletonBase()
    object Slot296 : SingletonBase()
    object Slot297 : SingletonBase()
    object Slot298 : SingletonBase()
    object Slot299 : SingletonBase()
    object Slot300 : SingletonBase()
    object Slot301 : SingletonBase()
    object Slot302 : SingletonBase()
    object Slot303 : SingletonBase()
    object Slot304 : SingletonBase()
    object Slot305 : SingletonBase()
    object Slot306 : SingletonBase()
    object Slot307 : SingletonBase()
    object Slot308 : SingletonBase()
    object Slot309 : SingletonBase()
    object Slot310 : SingletonBase()
    object Slot311 : SingletonBase()
    object Slot312 : SingletonBase()
    object Slot313 : SingletonBase()
    object Slot314 : SingletonBase()
    object Slot315 : SingletonBase()
    object Slot316 : SingletonBase()
    object Slot317 : SingletonBase()
    object Slot318 : SingletonBase()
    object Slot319 : SingletonBase()
    object Slot320 : SingletonBase()
    object Slot321 : SingletonBase()
    object Slot322 : SingletonBase()
    object Slot323 : SingletonBase()
    object Slot324 : SingletonBase()
    object Slot325 : SingletonBase()
    object Slot326 : SingletonBase()
    object Slot327 : SingletonBase()
    object Slot328 : SingletonBase()
    object Slot329 : SingletonBase()
    object Slot330 : SingletonBase()
    object Slot331 : SingletonBase()
    object Slot332 : SingletonBase()
    object Slot333 : SingletonBase()
    object Slot334 : SingletonBase()
    object Slot335 : SingletonBase()
    object Slot336 : SingletonBase()
    object Slot337 : SingletonBase()
    object Slot338 : SingletonBase()
    object Slot339 : SingletonBase()
    object Slot340 : SingletonBase()
    object Slot341 : SingletonBase()
    object Slot342 : SingletonBase()
    object Slot343 : SingletonBase()
    object Slot344 : SingletonBase()
    object Slot345 : SingletonBase()
    object Slot346 : SingletonBase()
    object Slot347 : SingletonBase()
    object Slot348 : SingletonBase()
    object Slot349 : SingletonBase()
    object Slot350 : SingletonBase()
    object Slot351 : SingletonBase()
    object Slot352 : SingletonBase()
    object Slot353 : SingletonBase()
    object Slot354 : SingletonBase()
    object Slot355 : SingletonBase()
    object Slot356 : SingletonBase()
    object Slot357 : SingletonBase()
    object Slot358 : SingletonBase()
    object Slot359 : SingletonBase()
    object Slot360 : SingletonBase()
    object Slot361 : SingletonBase()
    object Slot362 : SingletonBase()
    object Slot363 : SingletonBase()
    object Slot364 : SingletonBase()
    object Slot365 : SingletonBase()
    object Slot366 : SingletonBase()
    object Slot367 : SingletonBase()
    object Slot368 : SingletonBase()
    object Slot369 : SingletonBase()
    object Slot370 : SingletonBase()
    object Slot371 : SingletonBase()
    object Slot372 : SingletonBase()
    object Slot373 : SingletonBase()
    object Slot374 : SingletonBase()
    object Slot375 : SingletonBase()
    object Slot376 : SingletonBase()
    object Slot377 : SingletonBase()
    object Slot378 : SingletonBase()
    object Slot379 : SingletonBase()
    object Slot380 : SingletonBase()
    object Slot381 : SingletonBase()
    object Slot382 : SingletonBase()
    object Slot383 : SingletonBase()
    object Slot384 : SingletonBase()
    object Slot385 : SingletonBase()
    object Slot386 : SingletonBase()
    object Slot387 : SingletonBase()
    object Slot388 : SingletonBase()
    object Slot389 : SingletonBase()
    object Slot390 : SingletonBase()
    object Slot391 : SingletonBase()
    object Slot392 : SingletonBase()
    object Slot393 : SingletonBase()
    object Slot394 : SingletonBase()
    object Slot395 : SingletonBase()
    object Slot396 : SingletonBase()
    object Slot397 : SingletonBase()
    object Slot398 : SingletonBase()
    object Slot399 : SingletonBase()
    object Slot400 : SingletonBase()
    object Slot401 : SingletonBase()
    object Slot402 : SingletonBase()
    object Slot403 : SingletonBase()
    object Slot404 : SingletonBase()
    object Slot405 : SingletonBase()
    object Slot406 : SingletonBase()
    object Slot407 : SingletonBase()
    object Slot408 : SingletonBase()
    object Slot409 : SingletonBase()
    object Slot410 : SingletonBase()
    object Slot411 : SingletonBase()
    object Slot412 : SingletonBase()
    object Slot413 : SingletonBase()
    object Slot414 : SingletonBase()
    object Slot415 : SingletonBase()
    object Slot416 : SingletonBase()
    object Slot417 : SingletonBase()
    object Slot418 : SingletonBase()
    object Slot419 : SingletonBase()
    object Slot420 : SingletonBase()
    object Slot421 : SingletonBase()
    object Slot422 : SingletonBase()
    object Slot423 : SingletonBase()
    object Slot424 : SingletonBase()
    object Slot425 : SingletonBase()
    object Slot426 : SingletonBase()
    object Slot427 : SingletonBase()
    object Slot428 : SingletonBase()
    object Slot429 : SingletonBase()
    object Slot430 : SingletonBase()
    object Slot431 : SingletonBase()
    object Slot432 : SingletonBase()
    object Slot433 : SingletonBase()
    object Slot434 : SingletonBase()
    object Slot435 : SingletonBase()
    object Slot436 : SingletonBase()
    object Slot437 : SingletonBase()
    object Slot438 : SingletonBase()
    object Slot439 : SingletonBase()
    object Slot440 : SingletonBase()
    object Slot441 : SingletonBase()
    object Slot442 : SingletonBase()
    object Slot443 : SingletonBase()
    object Slot444 : SingletonBase()
    object Slot445 : SingletonBase()
    object Slot446 : SingletonBase()
    object Slot447 : SingletonBase()
    object Slot448 : SingletonBase()
    object Slot449 : SingletonBase()
    object Slot450 : SingletonBase()
    object Slot451 : SingletonBase()
    object Slot452 : SingletonBase()
    object Slot453 : SingletonBase()
    object Slot454 : SingletonBase()
    object Slot455 : SingletonBase()
    object Slot456 : SingletonBase()
    object Slot457 : SingletonBase()
    object Slot458 : SingletonBase()
    object Slot459 : SingletonBase()
    object Slot460 : SingletonBase()
    object Slot461 : SingletonBase()
    object Slot462 : SingletonBase()
    object Slot463 : SingletonBase()
    /**
     * Slot469 through Slot471 are declared before Slot464 through Slot468. index() matches by
     * object, not by declaration order, so each of them still returns its own number.
     */
    object Slot469 : SingletonBase()
    object Slot470 : SingletonBase()
    object Slot471 : SingletonBase()
    /**
     * Slot464 maps to 464 even though it is declared after Slot471. Declaration order never
     * affects index().
     */
    object Slot464 : SingletonBase()
    object Slot465 : SingletonBase()
    object Slot466 : SingletonBase()
    object Slot467 : SingletonBase()
    object Slot468 : SingletonBase()

    /**
     * The when compares this against each object. Because the when ends in else, adding a new
     * subclass compiles without complaint and returns -1 until a case is added. Slot0 to Slot471
     * each return their own number. Ten branches also write a counter, so calling index() can
     * change what codecLazy later computes.
     */
    fun index(): Int = when (this) {
        Slot0 -> 0
        Slot1 -> 1
        Slot2 -> 2
        Slot3 -> 3
        Slot4 -> 4
        Slot5 -> 5
        Slot6 -> 6
        Slot7 -> 7
        Slot8 -> 8
        Slot9 -> 9
        Slot10 -> 10
        Slot11 -> 11
        Slot12 -> 12
        Slot13 -> 13
        Slot14 -> 14
        Slot15 -> 15
        Slot16 -> 16
        Slot17 -> 17
        Slot18 -> 18
        Slot19 -> 19
        Slot20 -> 20
        Slot21 -> 21
        Slot22 -> 22
        Slot23 -> 23
        Slot24 -> 24
        Slot25 -> 25
        Slot26 -> 26
        Slot27 -> 27
        Slot28 -> 28
        Slot29 -> 29
        Slot30 -> 30
        Slot31 -> 31
        Slot32 -> 32
        Slot33 -> 33
        Slot34 -> 34
        Slot35 -> 35
        Slot36 -> 36
        Slot37 -> {
            // Looking up Slot37 sets secondaryCounter to an even value plus 57, which is odd. For
            // example, primaryCounter 38 gives (38 + 57) % 128 = 95.
            secondaryCounter = (primaryCounter + 57) % 128
            37
        }
        Slot38 -> 38
        Slot39 -> 39
        Slot40 -> 40
        Slot41 -> 41
        Slot42 -> 42
        Slot43 -> 43
        Slot44 -> 44
        Slot45 -> 45
        Slot46 -> 46
        Slot47 -> 47
        Slot48 -> 48
        Slot49 -> 49
        Slot50 -> 50
        Slot51 -> 51
        Slot52 -> 52
        Slot53 -> 53
        Slot54 -> 54
        Slot55 -> 55
        Slot56 -> 56
        Slot57 -> 57
        Slot58 -> 58
        Slot59 -> 59
        Slot60 -> 60
        Slot61 -> 61
        Slot62 -> 62
        Slot63 -> 63
        Slot64 -> 64
        Slot65 -> 65
        Slot66 -> 66
        Slot67 -> 67
        Slot68 -> 68
        Slot69 -> 69
        Slot70 -> 70
        Slot71 -> 71
        Slot72 -> 72
        Slot73 -> 73
        Slot74 -> 74
        Slot75 -> 75
        Slot76 -> 76
        Slot77 -> 77
        Slot78 -> 78
        Slot79 -> 79
        Slot80 -> 80
        Slot81 -> 81
        Slot82 -> 82
        Slot83 -> {
            // Looking up Slot83 adds the odd offset 63 to primaryCounter. For example, 38 + 63 =
            // 101, so secondaryCounter stays odd.
            secondaryCounter = (primaryCounter + 63) % 128
            83
        }
        Slot84 -> 84
        Slot85 -> 85
        Slot86 -> 86
        Slot87 -> 87
        Slot88 -> 88
        Slot89 -> 89
        Slot90 -> 90
        Slot91 -> 91
        Slot92 -> 92
        Slot93 -> 93
        Slot94 -> 94
        Slot95 -> 95
        Slot96 -> 96
        Slot97 -> 97
        Slot98 -> 98
        Slot99 -> 99
        Slot100 -> 100
        Slot101 -> 101
        Slot102 -> 102
        Slot103 -> 103
        Slot104 -> 104
        Slot105 -> 105
        Slot106 -> 106
        Slot107 -> 107
        Slot108 -> 108
        Slot109 -> 109
        Slot110 -> 110
        Slot111 -> 111
        Slot112 -> 112
        Slot113 -> 113
        Slot114 -> 114
        Slot115 -> 115
        Slot116 -> 116
        Slot117 -> 117
        Slot118 -> 118
        Slot119 -> 119
        Slot120 -> 120
        Slot121 -> 121
        Slot122 -> 122
        Slot123 -> 123
        Slot124 -> 124
        Slot125 -> 125
        Slot126 -> 126
        Slot127 -> 127
        Slot128 -> 128
        Slot129 -> 129
        Slot130 -> 130
        Slot131 -> 131
        Slot132 -> 132
        Slot133 -> 133
        Slot134 -> {
            // Looking up Slot134 writes primaryCounter from secondaryCounter. For example, 103 +
            // 47 = 150, and 150 % 128 = 22, which is even.
            primaryCounter = (secondaryCounter + 47) % 128
            134
        }
        Slot135 -> 135
        Slot136 -> 136
        Slot137 -> 137
        Slot138 -> {
            // Looking up Slot138 gives 103 + 77 = 180, and 180 % 128 = 52. primaryCounter stays
            // even.
            primaryCounter = (secondaryCounter + 77) % 128
            138
        }
        Slot139 -> 139
        Slot140 -> 140
        Slot141 -> 141
        Slot142 -> 142
        Slot143 -> 143
        Slot144 -> 144
        Slot145 -> 145
        Slot146 -> 146
        Slot147 -> 147
        Slot148 -> 148
        Slot149 -> 149
        Slot150 -> 150
        Slot151 -> 151
        Slot152 -> 152
        Slot153 -> 153
        Slot154 -> 154
        Slot155 -> 155
        Slot156 -> 156
        Slot157 -> 157
        Slot158 -> 158
        Slot159 -> 159
        Slot160 -> 160
        Slot161 -> 161
        Slot162 -> 162
        Slot163 -> {
            // next is computed from primaryCounter, which is even, so next is odd. For example, 38
            // + 75 = 113, which is also the value stored in secondaryCounter.
            val next = primaryCounter + 75
            secondaryCounter = next % 128
            // The branch is chosen by the parity of the unreduced next. With an even
            // primaryCounter, next is odd, so the result is 163.
            if (next % 2 == 0) 22682 else 163
        }
        Slot164 -> 164
        Slot165 -> 165
        Slot166 -> 166
        Slot167 -> 167
        Slot168 -> 168
        Slot169 -> 169
        Slot170 -> 170
        Slot171 -> 171
        Slot172 -> 172
        Slot173 -> 173
        Slot174 -> 174
        Slot175 -> 175
        Slot176 -> 176
        Slot177 -> 177
        Slot178 -> 178
        Slot179 -> 179
        Slot180 -> 180
        Slot181 -> 181
        Slot182 -> 182
        Slot183 -> 183
        Slot184 -> 184
        Slot185 -> 185
        Slot186 -> 186
        Slot187 -> 187
        Slot188 -> 188
        Slot189 -> 189
        Slot190 -> 190
        Slot191 -> 191
        Slot192 -> 192
        Slot193 -> 193
        Slot194 -> 194
        Slot195 -> 195
        Slot196 -> 196
        Slot197 -> 197
        Slot198 -> 198
        Slot199 -> 199
        Slot200 -> 200
        Slot201 -> 201
        Slot202 -> 202
        Slot203 -> 203
        Slot204 -> 204
        Slot205 -> 205
        Slot206 -> 206
        Slot207 -> 207
        Slot208 -> 208
        Slot209 -> 209
        Slot210 -> 210
        Slot211 -> 211
        Slot212 -> 212
        Slot213 -> 213
        Slot214 -> 214
        Slot215 -> 215
        Slot216 -> 216
        Slot217 -> 217
        Slot218 -> 218
        Slot219 -> 219
        Slot220 -> 220
        Slot221 -> 221
        Slot222 -> 222
        Slot223 -> 223
        Slot224 -> 224
        Slot225 -> 225
        Slot226 -> 226
        Slot227 -> 227
        Slot228 -> 228
        Slot229 -> 229
        Slot230 -> 230
        Slot231 -> 231
        Slot232 -> 232
        Slot233 -> 233
        Slot234 -> 234
        Slot235 -> 235
        Slot236 -> 236
        Slot237 -> 237
        Slot238 -> 238
        Slot239 -> 239
        Slot240 -> 240
        Slot241 -> 241
        Slot242 -> 242
        Slot243 -> 243
        Slot244 -> 244
        Slot245 -> 245
        Slot246 -> 246
        Slot247 -> 247
        Slot248 -> 248
        Slot249 -> 249
        Slot250 -> 250
        Slot251 -> 251
        Slot252 -> 252
        Slot253 -> 253
        Slot254 -> 254
        Slot255 -> 255
        Slot256 -> 256
        Slot257 -> 257
        Slot258 -> 258
        Slot259 -> 259
        Slot260 -> 260
        Slot261 -> 261
        Slot262 -> 262
        Slot263 -> 263
        Slot264 -> 264
        Slot265 -> 265
        Slot266 -> 266
        Slot267 -> 267
        Slot268 -> 268
        Slot269 -> 269
        Slot270 -> 270
        Slot271 -> 271
        Slot272 -> 272
        Slot273 -> 273
        Slot274 -> 274
        Slot275 -> 275
        Slot276 -> 276
        Slot277 -> 277
        Slot278 -> 278
        Slot279 -> 279
        Slot280 -> 280
        Slot281 -> 281
        Slot282 -> 282
        Slot283 -> 283
        Slot284 -> 284
        Slot285 -> 285
        Slot286 -> 286
        Slot287 -> 287
        Slot288 -> 288
        Slot289 -> 289
        Slot290 -> 290
        Slot291 -> 291
        Slot292 -> 292
        Slot293 -> 293
        Slot294 -> 294
        Slot295 -> 295
        Slot296 -> 296
        Slot297 -> 297
        Slot298 -> 298
        Slot299 -> 299
        Slot300 -> 300
        Slot301 -> 301
        Slot302 -> 302
        Slot303 -> 303
        Slot304 -> 304
        Slot305 -> 305
        Slot306 -> 306
        Slot307 -> 307
        Slot308 -> 308
        Slot309 -> 309
        Slot310 -> 310
        Slot311 -> 311
        Slot312 -> 312
        Slot313 -> 313
        Slot314 -> 314
        Slot315 -> 315
        Slot316 -> 316
        Slot317 -> {
            // Looking up Slot317 gives 38 + 83 = 121 as the new secondaryCounter. It stays odd.
            secondaryCounter = (primaryCounter + 83) % 128
            317
        }
        Slot318 -> 318
        Slot319 -> 319
        Slot320 -> 320
        Slot321 -> 321
        Slot322 -> 322
        Slot323 -> 323
        Slot324 -> 324
        Slot325 -> 325
        Slot326 -> 326
        Slot327 -> 327
        Slot328 -> 328
        Slot329 -> 329
        Slot330 -> 330
        Slot331 -> 331
        Slot332 -> 332
        Slot333 -> 333
        Slot334 -> 334
        Slot335 -> 335
        Slot336 -> 336
        Slot337 -> 337
        Slot338 -> 338
        Slot339 -> 339
        Slot340 -> 340
        Slot341 -> 341
        Slot342 -> 342
        Slot343 -> {
            // An odd secondaryCounter plus 121 is even. For example, 103 + 121 = 224, so
            // primaryCounter becomes 224 % 128 = 96.
            val next = secondaryCounter + 121
            primaryCounter = next % 128
            // next is even under the parity rule, so this returns 343.
            if (next % 2 != 0) 14541 else 343
        }
        Slot344 -> 344
        Slot345 -> {
            // Looking up Slot345 sets secondaryCounter to primaryCounter plus 79. For example, 38
            // + 79 = 117, which is odd.
            secondaryCounter = (primaryCounter + 79) % 128
            345
        }
        Slot346 -> 346
        Slot347 -> 347
        Slot348 -> 348
        Slot349 -> 349
        Slot350 -> 350
        Slot351 -> 351
        Slot352 -> 352
        Slot353 -> 353
        Slot354 -> 354
        Slot355 -> 355
        Slot356 -> 356
        Slot357 -> 357
        Slot358 -> 358
        Slot359 -> 359
        Slot360 -> 360
        Slot361 -> 361
        Slot362 -> 362
        Slot363 -> 363
        Slot364 -> 364
        Slot365 -> 365
        Slot366 -> 366
        Slot367 -> 367
        Slot368 -> 368
        Slot369 -> 369
        Slot370 -> 370
        Slot371 -> 371
        Slot372 -> 372
        Slot373 -> 373
        Slot374 -> 374
        Slot375 -> 375
        Slot376 -> 376
        Slot377 -> 377
        Slot378 -> 378
        Slot379 -> 379
        Slot380 -> 380
        Slot381 -> 381
        Slot382 -> 382
        Slot383 -> 383
        Slot384 -> 384
        Slot385 -> 385
        Slot386 -> 386
        Slot387 -> 387
        Slot388 -> 388
        Slot389 -> 389
        Slot390 -> 390
        Slot391 -> 391
        Slot392 -> {
            // Looking up Slot392 gives 103 + 13 = 116 as primaryCounter, which is even.
            primaryCounter = (secondaryCounter + 13) % 128
            392
        }
        Slot393 -> 393
        Slot394 -> 394
        Slot395 -> 395
        Slot396 -> 396
        Slot397 -> 397
        Slot398 -> 398
        Slot399 -> 399
        Slot400 -> 400
        Slot401 -> 401
        Slot402 -> 402
        Slot403 -> 403
        Slot404 -> 404
        Slot405 -> 405
        Slot406 -> 406
        Slot407 -> 407
        Slot408 -> 408
        Slot409 -> 409
        Slot410 -> 410
        Slot411 -> 411
        Slot412 -> 412
        Slot413 -> 413
        Slot414 -> 414
        Slot415 -> 415
        Slot416 -> 416
        Slot417 -> 417
        Slot418 -> 418
        Slot419 -> 419
        Slot420 -> 420
        Slot421 -> 421
        Slot422 -> 422
        Slot423 -> 423
        Slot424 -> 424
        Slot425 -> 425
        Slot426 -> 426
        Slot427 -> 427
        Slot428 -> 428
        Slot429 -> 429
        Slot430 -> 430
        Slot431 -> 431
        Slot432 -> 432
        Slot433 -> 433
        Slot434 -> 434
        Slot435 -> 435
        Slot436 -> 436
        Slot437 -> 437
        Slot438 -> 438
        Slot439 -> 439
        Slot440 -> 440
        Slot441 -> 441
        Slot442 -> 442
        Slot443 -> 443
        Slot444 -> 444
        Slot445 -> 445
        Slot446 -> 446
        Slot447 -> 447
        Slot448 -> 448
        Slot449 -> 449
        Slot450 -> 450
        Slot451 -> 451
        Slot452 -> 452
        Slot453 -> 453
        Slot454 -> 454
        Slot455 -> 455
        Slot456 -> 456
        Slot457 -> 457
        Slot458 -> 458
        Slot459 -> 459
        Slot460 -> 460
        Slot461 -> 461
        Slot462 -> 462
        Slot463 -> 463
        // These cases are listed out of numeric order, but each returns the number in its own
        // name.
        Slot469 -> 469
        Slot470 -> 470
        Slot471 -> 471
        Slot464 -> 464
        Slot465 -> 465
        Slot466 -> {
            // Looking up Slot466 gives 103 + 27 = 130, and 130 % 128 = 2. primaryCounter stays
            // even.
            primaryCounter = (secondaryCounter + 27) % 128
            466
        }
        Slot467 -> 467
        Slot468 -> 468
        // Holders outside the slot run have no number.
        else -> -1
    }

    // Singleton variants of SingletonBase. Each object keeps two counter fields that are set
    // when the object is initialized; the checks in the init blocks never fire for these values.
    object StateHolder29 : SingletonBase() {
        /**
         * The seed and state values are fixed when the object is first accessed. Here state = (1 +
         * 15) % 128 = 16, and a later write to seed does not change state. These holders have no
         * case in index(), so they return -1.
         */
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 15) % 128
    }

    /**
     * seed 1 + 15 = 16 is stored as state. The guard below tests for an odd sum, and 16 is even.
     */
    object StateHolder30 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 15
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 8 / 0
            }
        }
    }

    /**
     * 0 + 9 = 9 becomes state. The guard here fires only on an even sum.
     */
    object StateHolder31 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 9
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state becomes 0 + 7 = 7, which is odd, so the even-sum guard is not taken.
     */
    object StateHolder32 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 7
            state = sum % 128
            if (sum % 2 == 0) {
                val quotient = 63 / 0
            }
        }
    }

    /**
     * state is computed inline as (1 + 99) % 128 = 100.
     */
    object StateHolder33 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 99) % 128
    }

    /**
     * The init block replaces the initial 1 with (0 + 39) % 128 = 39.
     */
    object StateHolder34 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 39) % 128
        }
    }

    /**
     * state becomes 0 + 39 = 39, which is odd, so the even-sum guard does not apply.
     */
    object StateHolder35 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 39
            state = sum % 128
            if (sum % 2 == 0) {
                val quotient = 73 / 0
            }
        }
    }

    /**
     * 1 + 107 = 108 is stored as state. It is even, while the guard tests for odd.
     */
    object StateHolder36 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 107
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 69) % 128 = 70.
     */
    object StateHolder37 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 69) % 128
    }

    /**
     * 0 + 69 = 69 becomes state. It is odd, while the guard tests for even.
     */
    object StateHolder38 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 69
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The init block sets state to (0 + 91) % 128 = 91.
     */
    object StateHolder39 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 91) % 128
        }
    }

    /**
     * 1 + 109 = 110 is stored as state. It is even, so the odd-only guard is skipped.
     */
    object StateHolder40 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 109
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 61 = 62 becomes state, an even value that passes the odd-only guard.
     */
    object StateHolder41 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 61
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 99) % 128 = 100, the same as StateHolder33.
     */
    object StateHolder42 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 99) % 128
    }

    /**
     * The init block sets state to (0 + 67) % 128 = 67.
     */
    object StateHolder43 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 67) % 128
        }
    }

    /**
     * 1 + 39 = 40 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder44 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 39
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 0 + 15 = 15 becomes state, which is odd, so the even-only guard is skipped.
     */
    object StateHolder45 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 15
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 7) % 128 = 8.
     */
    object StateHolder46 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 7) % 128
    }

    /**
     * The init block sets state to (0 + 95) % 128 = 95.
     */
    object StateHolder47 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 95) % 128
        }
    }

    /**
     * 0 + 53 = 53 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder48 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 53
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 0 + 65 = 65 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder49 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 65
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 43) % 128 = 44.
     */
    object StateHolder50 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 43) % 128
    }

    /**
     * 1 + 19 = 20 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder51 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 19
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 99 = 100 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder52 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 99
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The init block sets state to (0 + 7) % 128 = 7.
     */
    object StateHolder53 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 7) % 128
        }
    }

    /**
     * The init block sets state to (0 + 17) % 128 = 17.
     */
    object StateHolder54 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 17) % 128
        }
    }

    /**
     * state is computed inline as (1 + 91) % 128 = 92.
     */
    object StateHolder55 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 91) % 128
    }

    /**
     * state is computed inline as (1 + 15) % 128 = 16.
     */
    object StateHolder56 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 15) % 128
    }

    /**
     * state is computed inline as (1 + 55) % 128 = 56.
     */
    object StateHolder57 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 55) % 128
    }

    /**
     * 1 + 95 = 96 becomes state, which is even, while the guard tests for odd.
     */
    object StateHolder58 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 95
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 47 / 0
            }
        }
    }

    /**
     * state is computed inline as (1 + 61) % 128 = 62.
     */
    object StateHolder59 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 61) % 128
    }

    /**
     * 0 + 121 = 121 becomes state, which is odd, while the guard tests for even.
     */
    object StateHolder60 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 121
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 3 = 4 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder61 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 3
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 37 / 0
            }
        }
    }

    /**
     * The init block sets state to (0 + 65) % 128 = 65.
     */
    object StateHolder62 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 65) % 128
        }
    }

    /**
     * 0 + 103 = 103 becomes state, which is odd, so the even-only guard is skipped.
     */
    object StateHolder63 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 103
            state = sum % 128
            if (sum % 2 == 0) {
                val quotient = 55 / 0
            }
        }
    }

    /**
     * 0 + 109 = 109 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder64 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 109
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 85 = 86 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder65 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 85
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 17 = 18 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder66 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 17
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 83 / 0
            }
        }
    }

    /**
     * The init block sets state to (0 + 103) % 128 = 103.
     */
    object StateHolder67 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 103) % 128
        }
    }

    /**
     * 0 + 67 = 67 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder68 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 67
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 19 = 20 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder69 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 19
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 22 / 0
            }
        }
    }

    /**
     * state is computed inline as (1 + 59) % 128 = 60.
     */
    object StateHolder70 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 59) % 128
    }

    /**
     * 0 + 103 = 103 becomes state, which is odd, so the even-only guard is skipped.
     */
    object StateHolder71 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 103
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 65 = 66 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder72 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 65
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 67 = 68 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder73 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 67
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * 1 + 75 = 76 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder74 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 75
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 17 / 0
            }
        }
    }

    /**
     * The init block sets state to (0 + 81) % 128 = 81.
     */
    object StateHolder75 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 81) % 128
        }
    }

    /**
     * state is computed inline as (1 + 3) % 128 = 4.
     */
    object StateHolder76 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 3) % 128
    }

    /**
     * state is computed inline as (1 + 25) % 128 = 26.
     */
    object StateHolder77 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 25) % 128
    }

    /**
     * 1 + 33 = 34 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder78 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 33
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 92 / 0
            }
        }
    }

    /**
     * 0 + 75 = 75 becomes state, which is odd, so the even-only guard is skipped.
     */
    object StateHolder79 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 75
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 19) % 128 = 20.
     */
    object StateHolder80 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 19) % 128
    }

    /**
     * The init block sets state to (0 + 99) % 128 = 99.
     */
    object StateHolder81 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 99) % 128
        }
    }

    /**
     * The init block sets state to (0 + 125) % 128 = 125.
     */
    object StateHolder82 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 125) % 128
        }
    }

    /**
     * 0 + 67 = 67 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder83 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 67
            state = sum % 128
            if (sum % 2 == 0) {
                val quotient = 3 / 0
            }
        }
    }

    /**
     * 1 + 101 = 102 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder84 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 101
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The init block sets state to (0 + 101) % 128 = 101.
     */
    object StateHolder85 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 101) % 128
        }
    }

    /**
     * The init block sets state to (0 + 37) % 128 = 37.
     */
    object StateHolder86 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 37) % 128
        }
    }

    /**
     * 0 + 53 = 53 becomes state, which is odd, so the guard is skipped.
     */
    object StateHolder87 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 53
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 47) % 128 = 48.
     */
    object StateHolder88 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 47) % 128
    }

    /**
     * state is computed inline as (1 + 25) % 128 = 26.
     */
    object StateHolder89 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 25) % 128
    }

    /**
     * 1 + 67 = 68 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder90 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 67
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The init block sets state to (0 + 45) % 128 = 45.
     */
    object StateHolder91 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 45) % 128
        }
    }

    /**
     * The init block sets state to (0 + 67) % 128 = 67.
     */
    object StateHolder92 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            state = (seed + 67) % 128
        }
    }

    /**
     * state is computed inline as (1 + 45) % 128 = 46.
     */
    object StateHolder93 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 45) % 128
    }

    /**
     * state is computed inline as (1 + 115) % 128 = 116.
     */
    object StateHolder94 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 115) % 128
    }

    /**
     * 0 + 87 = 87 becomes state, which is odd, so the even-only guard is skipped.
     */
    object StateHolder95 : SingletonBase() {
        @JvmField var seed: Int = 0
        @JvmField var state: Int = 1

        init {
            val sum = seed + 87
            state = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 87) % 128 = 88.
     */
    object StateHolder96 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 87) % 128
    }

    /**
     * state is computed inline as (1 + 37) % 128 = 38.
     */
    object StateHolder97 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 37) % 128
    }

    /**
     * 1 + 65 = 66 becomes state, which is even, so the odd-only guard is skipped.
     */
    object StateHolder98 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 65
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 30 / 0
            }
        }
    }

    /**
     * 1 + 83 = 84 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder99 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 83
            state = sum % 128
            if (sum % 2 != 0) {
                val quotient = 24 / 0
            }
        }
    }

    /**
     * 1 + 3 = 4 becomes state, which is even, so the guard is skipped.
     */
    object StateHolder100 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = 0

        init {
            val sum = seed + 3
            state = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * state is computed inline as (1 + 53) % 128 = 54. Like every StateHolder, this object gets -1
     * from index().
     */
    object StateHolder101 : SingletonBase() {
        @JvmField var seed: Int = 1
        @JvmField var state: Int = (seed + 53) % 128
    }
}
