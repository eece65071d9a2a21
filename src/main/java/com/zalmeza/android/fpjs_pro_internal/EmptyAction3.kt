/*
 * A shared no-op callback that ignores each call and returns Unit.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyAction3 : () -> Unit {

    override fun invoke() {
        // Do nothing
    }

}
