/*
 * Builds a map from each listed source's id to its modification, access and change times, read
 * through the source's reader. A source whose read returns null gets a null entry.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FileTimestampsCollector(private val source: FileTimestampsSource) :
    () -> Map<String, Array<Long?>?> {
    override fun invoke(): Map<String, Array<Long?>?> {
        val result = mutableMapOf<String, Array<Long?>?>()
        for (fileSource in source.listSources()) {
            val id = fileSource.id.toString()
            val reader = source.reader()
            val path = fileSource.key()
            // Checked once per file; a denial throws and discards the map built so far.
            if (!AccessGuard.isAllowed()) throw AccessNotAllowedException()
            val fileTimestamps = reader.read(path)?.run {
                arrayOf<Long?>(modificationTime, accessTime, changeTime)
            }
            result[id] = fileTimestamps
        }
        return result
    }
}
