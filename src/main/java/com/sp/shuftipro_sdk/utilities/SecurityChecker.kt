/*
 * Flags signs of a rooted device and of an emulator. checkRoot answers at once with a flag and a
 * reason. checkEmulator only starts a coroutine on the Default dispatcher in the caller's scope
 * and returns before is_emulator and emulator_reason are in the json, so those keys can be read
 * only after that coroutine ends.
 */
package com.sp.shuftipro_sdk.utilities

import android.os.Build
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Root and emulator checks for the device log. */
object SecurityChecker {

    /**
     * Finding any one of these files counts as rooted.
     */
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su"
    )

    /** Whether the device looks rooted, and why. */
    fun checkRoot(): Pair<Boolean, String> {
        // A null Build.TAGS counts as not test-keys, and a test-keys build is reported before any
        // file is checked.
        if (Build.TAGS?.contains("test-keys") == true) {
            return Pair(true, "test-keys build")
        }
        // The search stops at the first file that exists, so the reason names only that path.
        val found = suPaths.firstOrNull { File(it).exists() }
        return if (found != null) Pair(true, "found $found") else Pair(false, "")
    }

    /** Writes is_emulator and emulator_reason into the json in the background. */
    fun checkEmulator(scope: CoroutineScope, json: JSONObject) {
        scope.launch(Dispatchers.Default) {
            val reasons = ArrayList<String>()
            if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")) reasons.add("fingerprint")
            if (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) reasons.add("model")
            if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) reasons.add("hardware")
            if (Build.PRODUCT.contains("sdk")) reasons.add("product")
            // Both puts happen under the json's lock, so code that locks the same object sees both
            // keys or neither. For example, ranchu hardware and an sdk product give true and
            // "hardware,product".
            synchronized(json) {
                json.put("is_emulator", reasons.isNotEmpty())
                json.put("emulator_reason", reasons.joinToString(","))
            }
        }
    }
}
