/*
 * Resolves and persists a device id. It prefers the stored id, then the legacy id, and otherwise
 * uses a fresh random UUID.
 */
package app.core

import android.content.Context
import com.braze.enums.DataStoreKey
import com.braze.storage.c_2
import java.util.UUID

class DeviceIdProvider(
    context: Context,
    apiKey: String,
) : DeviceIdStore {
    private val dataStore = c_2(context, apiKey)

    override fun resolveDeviceId(): String {
        var deviceId = dataStore.readString(DataStoreKey.DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = dataStore.readString(DataStoreKey.LEGACY_DEVICE_ID, null)
            // The legacy entry is cleared as soon as it is read, so its value survives only
            // because it is rewritten as DEVICE_ID below.
            dataStore.clearData(DataStoreKey.LEGACY_DEVICE_ID)
        }

        val persistentDeviceIdCheckValue = 722989291.toString()
        // A new id is generated when a stored marker differs from the current one or no id exists
        if ((dataStore.contains(DataStoreKey.PERSISTENT_DEVICE_ID) && dataStore.readString(DataStoreKey.PERSISTENT_DEVICE_ID, null) != persistentDeviceIdCheckValue) || deviceId == null) {
            deviceId = UUID.randomUUID().toString()
        }

        dataStore.writeData(DataStoreKey.DEVICE_ID, deviceId)
        dataStore.writeData(DataStoreKey.PERSISTENT_DEVICE_ID, persistentDeviceIdCheckValue)

        return deviceId
    }
}
