package com.zalmeza.android.fpjs_pro

import java.util.concurrent.ThreadLocalRandom

/** Random ints below a bound, for the internal noise values. */
object BoundedRandom {

    @JvmStatic
    fun nextBoundedInt(bound: Int): Int = ThreadLocalRandom.current().nextInt(bound)
}
