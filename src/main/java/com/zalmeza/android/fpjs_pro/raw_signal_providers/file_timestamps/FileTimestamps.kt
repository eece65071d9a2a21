package com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps

/**
 * Modification, access and change times of a file, in nanoseconds since the epoch.
 */
class FileTimestamps(val modificationTime: Long, val accessTime: Long, val changeTime: Long)
