/*
 * Watches the current service name, with lastService holding the last value seen. When the name
 * changes to a non-empty value, setBackSideProofs is called on the IO dispatcher after a 500 ms
 * delay.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CurrentServiceObserver(private val lastService: Ref.ObjectRef<String>, private val activity: ShuftiProMainActivity)
    : (String?) -> Unit {
    override fun invoke(newService: String?) {
        printLog(TAG, "current service $newService")
        // A repeated emission of the same name does nothing.
        if (lastService.element != newService) {
            lastService.element = newService!!
            // An empty name is still stored, so a later change back to a real name will trigger
            // again.
            if (newService.isNotEmpty()) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    activity.setBackSideProofs()
                }
            }
        }
    }
}
