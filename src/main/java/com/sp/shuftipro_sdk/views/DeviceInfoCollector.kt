/*
 * Collects device integrity signals into ddJson: emulator status, root status, which listed
 * packages are installed, and display details. It logs the full object under SPMOB76 and a smaller
 * device_info summary under SPMOB87, then copies the root and emulator flags into DataClass. The
 * emulator check is given the lifecycle scope and writes into ddJson itself, so its keys may be
 * missing at logging time. collect must run inside a coroutine because it suspends for 500 ms
 * before reading the emulator flag.
 */
package com.sp.shuftipro_sdk.views

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.DisplayUtils
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SecurityChecker
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.TAG as SECURITY_CHECKER_TAG
import kotlinx.coroutines.delay
import org.json.JSONObject

class DeviceInfoCollector(private val activity: ShuftiProMainActivity) {

    suspend fun collect() {
        // Build ddJson
        val ddJson = org.json.JSONObject()
        SecurityChecker.checkEmulator(activity.lifecycleScope, ddJson)

        val rootResult = SecurityChecker.checkRoot()
        DataClass.rooted= rootResult.first

        // Threat check
        val pm = activity.packageManager
        var threatAppPackageName = false
        val threatAppFoundPackageNameList = ArrayList<String>()
        // Each listed package is probed; getApplicationInfo throws NameNotFoundException for
        // packages that are not installed, so only installed ones reach the list. For example, if
        // two of three listed packages are installed, the flag is true and the list holds those
        // two names.
        for (packageName in AppThreatDetection.threatAppPackages) {
            try {
                pm.getApplicationInfo(packageName, 0)
                threatAppPackageName = true
                threatAppFoundPackageNameList.add(packageName)
            } catch (ex: PackageManager.NameNotFoundException) {
                printLog(SECURITY_CHECKER_TAG, "exeption ${ex.message}")
            }
        }
        val threatGet = Pair(threatAppPackageName, threatAppFoundPackageNameList)

        ddJson.put("is_rooted", rootResult.first)
        ddJson.put("root_reason", SecurityChecker.checkRoot().second)
        ddJson.put("is_threat_app_package_exist", threatGet.first)
        ddJson.put("threat_app_package_name", threatGet.second)
        ddJson.put("display_detail", DisplayUtils.getDisplayDetail(activity))

        // Log socket data
        val deviceObj = JSONObject()
        val logObjBio = JSONObject().apply {
            put("isRooted", rootResult.first)
            put("isRootedReason", SecurityChecker.checkRoot().second)
            // The has() guards leave isEmulator and isEmulatorReason out of the summary if the
            // emulator check has not written them yet.
            if (ddJson.has("is_emulator")) {
                put("isEmulator",ddJson.getBoolean("is_emulator") )
            }
            if (ddJson.has("emulator_reason")) {
                put("isEmulatorReason",ddJson.getString("emulator_reason") )
            }
        }
        deviceObj.put("device_info", logObjBio)

        val deviceLog = deviceObj.toString()
        val bioLog = ddJson.toString()
        printLog(TAG, bioLog)
        printLog(TAG, deviceLog)
        SocketIOManager.saveDetailedLog("SPMOB76", ddJson.toString())
        SocketIOManager.saveDetailedLog("SPMOB87", deviceLog)

        delay(500) // wait for emulator assignment
        // If is_emulator is still absent after the delay, DataClass.emulator keeps whatever value
        // it already had.
        if (ddJson.has("is_emulator")) {
            DataClass.emulator = ddJson.getBoolean("is_emulator")
        }

    }
}
