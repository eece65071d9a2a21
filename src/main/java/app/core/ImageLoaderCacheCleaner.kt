/*
 * Removes the image loader's LRU cache folder inside the app's cache directory. It logs the path
 * first, and it logs a failure instead of rethrowing it.
 */
package app.core

import android.content.Context
import com.braze.support.BrazeFileUtils
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import java.io.File

/**
 * Deletes the on-disk LRU image loader cache directory.
 */
class ImageLoaderCacheCleaner {
    fun deleteImageLoaderCache(context: Context) {
        try {
            val cacheDir = context.cacheDir
            // The path uses a fixed folder name under context.cacheDir, so only that one folder is
            // deleted.
            val lruCacheDir = File(cacheDir, "appboy.imageloader.lru.cache")
            brazelog(V) { lruCacheDirectoryMessage(lruCacheDir) }
            BrazeFileUtils.deleteFileOrDirectory(lruCacheDir)
        } catch (e: Exception) {
            brazelog(E, e) { failedDeleteMessage() }
        }
    }

    private companion object {
        fun lruCacheDirectoryMessage(cacheFileDirectory: File) = "Deleting lru image cache directory at: ${cacheFileDirectory.absolutePath}"
        fun failedDeleteMessage() = "Failed to delete stored data in image loader"
    }
}
