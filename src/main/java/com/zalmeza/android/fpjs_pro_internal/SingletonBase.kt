package com.zalmeza.android.fpjs_pro_internal

// Sealed set of state objects; index() gives each one its position.
internal sealed class SingletonBase {
    internal companion object {
        // Running counters, updated on some lookups.
        @JvmField
        var primaryCounter = 0
        @JvmField
        var secondaryCounter = 1
        @JvmField
        var initSeed = 1
        /**
         * kotlin.lazy defaults to synchronized mode, so PayloadCodec is built once, on the first
         * read of value. Reading this field or calling codecLazy() does not build it.
         */
        @JvmField
        val payloadCodec: Lazy<PayloadCodec> = kotlin.lazy { PayloadCodec() }
        @JvmField
        var initState = 0

        /**
         * This runs after the field initializers above, so initSeed is already 1: next = 114,
         * initState = 114, and the even sum skips the throw. If the seed or the 113 changed
         * parity, companion initialization would fail, and on the JVM later accesses to the class
         * would fail too.
         */
        init {
            val next = initSeed + 113
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Returns the Lazy itself, not the codec. With secondaryCounter odd, first is even and
         * passes the check. Then next + 65 is odd and passes the second check. Starting from 1:
         * first = 38, primaryCounter = 38, secondaryCounter = 103. With secondaryCounter even, it
         * throws NullPointerException before reaching the codec.
         */
        @JvmStatic
        fun codecLazy(): Lazy<PayloadCodec> {
            val first = secondaryCounter + 37
            var next = first % 128
            primaryCounter = next
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val result = payloadCodec
            // next is even here, so next + 65 is odd and the check below cannot fire once the
            // first one has passed.
            next += 65
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }
    }

    /**
     * Each slot's init runs once, on first access to the object. Here 0 + 91 = 91 gives state 91.
     * The check throws only on an even sum, so shifting seed or the constant by an odd amount
     * would make that first access fail.
     */
    object Slot244 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            val next = seed + 91
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot0 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        /**
         * 0 + 115 = 115 is odd, so the even check passes and state becomes 115.
         */
        init {
            val next = seed + 115
            state = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    object Slot1 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        /**
         * 1 + 113 = 114 is even, so the odd check passes and state becomes 114.
         */
        init {
            val next = seed + 113
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot2 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        init {
            // 1 + 13 = 14 is even and passes, so state becomes 14.
            val next = seed + 13
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot3 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        init {
            // 1 + 117 = 118 is even and passes, so state becomes 118.
            val next = seed + 117
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot4 : SingletonBase() {
        @JvmField
        var seed = 1
        /**
         * seed is declared first, so it is already 1 here: state = 126. There is no check.
         */
        @JvmField
        var state = (seed + 125) % 128
    }

    object Slot5 : SingletonBase() {
        @JvmField
        var seed = 1
        /**
         * Evaluates to 10, with no check.
         */
        @JvmField
        var state = (seed + 9) % 128
    }

    object Slot6 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            // Overwrites the initializer's 1 with 71, with no check.
            state = (seed + 71) % 128
        }
    }

    object Slot7 : SingletonBase() {
        @JvmField
        var seed = 1
        @JvmField
        var state = 0

        init {
            // 1 + 59 = 60 is even and passes, so state becomes 60.
            val next = seed + 59
            state = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot8 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            // Overwrites the initializer's 1 with 7.
            state = (seed + 7) % 128
        }
    }

    object Slot9 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            // Overwrites the initializer's 1 with 121.
            state = (seed + 121) % 128
        }
    }

    object Slot10 : SingletonBase() {
        @JvmField
        var seed = 0
        @JvmField
        var state = 1

        init {
            // 0 + 93 = 93 is odd, so the even check passes.
            val next = seed + 93
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object Slot11 : SingletonBase() {
        @JvmField
        var seed = 1
        /**
         * Evaluates to 70.
         */
        @JvmField
        var state = (seed + 69) % 128
    }

    object Slot12 : SingletonBase() {
        @JvmField
        var seed = 1
        /**
         * Evaluates to 48.
         */
        @JvmField
        var state = (seed + 47) % 128
    }

    /**
     * Returns each slot's own number. Each branch matches exactly one object, so branch order
     * never changes the result. Some branches also update a counter. Those writing
     * secondaryCounter add an odd constant to the even primaryCounter, and those writing
     * primaryCounter add an odd constant to the odd secondaryCounter. This keeps the parity rule,
     * so later codecLazy() calls still pass.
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
            // With primaryCounter at 38 after one codecLazy() call, this sets 95.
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
            // odd + 47 is even, so primaryCounter stays even.
            primaryCounter = (secondaryCounter + 47) % 128
            134
        }
        Slot135 -> 135
        Slot136 -> 136
        Slot137 -> 137
        Slot138 -> {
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
            val next = primaryCounter + 75
            secondaryCounter = next % 128
            // With primaryCounter even, next is odd, so this returns 163. 22682 comes back only if
            // primaryCounter had been made odd. secondaryCounter is written on both paths.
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
            // even + 83 is odd, which keeps secondaryCounter odd.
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
            val next = secondaryCounter + 121
            primaryCounter = next % 128
            // With secondaryCounter odd, next is even, so this returns 343 and primaryCounter
            // stays even. 14541 comes back only for an even secondaryCounter.
            if (next % 2 != 0) 14541 else 343
        }
        Slot344 -> 344
        Slot345 -> {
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
            // odd + 13 is even, so primaryCounter stays even.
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
        // These branches are out of numeric order. They still return their own numbers, because
        // matching is by object, not by position.
        Slot469 -> 469
        Slot470 -> 470
        Slot471 -> 471
        Slot464 -> 464
        Slot465 -> 465
        Slot466 -> {
            // odd + 27 is even, so primaryCounter stays even.
            primaryCounter = (secondaryCounter + 27) % 128
            466
        }
        Slot467 -> 467
        Slot468 -> 468
    }
}
