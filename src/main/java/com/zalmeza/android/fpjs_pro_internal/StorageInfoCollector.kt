/*
 * Assembles a map of memory and storage readings keyed by SignalKey values. It holds three fields
 * from the provider's cached MemoryInfo, free bytes on the system root directory, and free bytes
 * on the app's external cache volume. A storage reading that throws is stored as null rather than
 * aborting the map.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class StorageInfoCollector(
    private val provider: MemoryInfoProvider
) : () -> Map<String, Any?> {
    override operator fun invoke(): Map<String, Any?> {
        val info = mutableMapOf<String, Any?>()
        val mi = provider.queryMemoryInfo()
        info[SignalKey.AVAILABLE_MEMORY.key.value()] = mi.availMem
        info[SignalKey.LOW_MEMORY.key.value()] = mi.lowMemory
        info[SignalKey.MEMORY_THRESHOLD.key.value()] = mi.threshold

        info[SignalKey.ROOT_AVAILABLE_BYTES.key.value()] = runCatching {
            val stat = StatFs(Environment.getRootDirectory().absolutePath)
            stat.availableBytes
        }.getOrNull()

        val extAvailableBytes = runCatching {
            if (
                Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
                Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
            ) {
                // Bytes are measured only when external storage is mounted, read-write or
                // read-only, and the cache directory exists and is readable; otherwise the value
                // is null.
                runCatching { provider.context.externalCacheDir }.getOrNull()?.takeIf {
                    it.exists() && it.canRead()
                }?.let { file ->
                    val stat = StatFs(file.absolutePath)
                    stat.availableBytes
                }
            } else {
                null
            }
        }.getOrNull()

        info[SignalKey.EXTERNAL_AVAILABLE_BYTES.key.value()] = extAvailableBytes
        return info
    }
}
