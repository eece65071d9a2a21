/*
 * Wraps an OkHttp request body so that writing it can report upload percentages to an
 * UploadProgressListener, while length and media type come from the wrapped body. When the
 * configuration flag showPercentage is set, writeTo first copies the whole wrapped body into
 * memory. It then pushes the bytes in 100 KB chunks through a buffered counting sink over the real
 * sink, reporting a percentage after each chunk and also as buffered bytes reach the real sink.
 * Without the flag the wrapped body writes straight to the sink and nothing is reported.
 */
package com.sp.shuftipro_sdk.api

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.ByteArrayInputStream
import java.io.IOException

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: UploadProgressListener
) : RequestBody() {

    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            SPUtils.sendExceptionToSentry(e)
            -1L // return -1 if the length cannot be determined
        }
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        if (DataClass.configObject.showPercentage) {
            // Forwards each write to the real sink first, then adds the byte count and reports its
            // share of contentLength(), which here is the outer body's length, fetched on the
            // first write and kept. Any failure in that arithmetic, such as a zero length making
            // the division throw, goes to Sentry and is shown as 100.
            val countingSink = object : ForwardingSink(sink) {
                private var bytesWritten = 0L
                private var contentLength = 0L

                @Throws(IOException::class)
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    try {
                        if (contentLength == 0L) {
                            contentLength = contentLength()
                        }

                        bytesWritten += byteCount
                        val progress = (100 * bytesWritten / contentLength).toInt()

                        progressListener.onProgressUpdate(progress)
                    } catch (e: Exception) {
                        SPUtils.sendExceptionToSentry(e)
                        progressListener.onProgressUpdate(100)
                    }
                }
            }

            val bufferedSink = countingSink.buffer()
            val buffer = Buffer()
            // The wrapped body is written in full to an in-memory buffer so its exact size is
            // known before any byte goes out, which means the whole payload is held in memory at
            // once.
            requestBody.writeTo(buffer)

            val byteArray: ByteArray = buffer.readByteArray(buffer.size)
            val byteArrayInputStream = ByteArrayInputStream(byteArray)
            val totalSize = byteArray.size.toLong()
            var totalRead = 0L
            try {
                val bufferSize = 100 * 1024L // 100 KB
                // Read and write in chunks
                while (totalRead < totalSize) {
                    // Each pass takes 100 KB or whatever remains: a 256000-byte body moves 102400,
                    // 102400 and 51200 bytes and reports 40, 80 and 100.
                    val bytesToRead = minOf(bufferSize, totalSize - totalRead).toInt()
                    val buffer = ByteArray(bytesToRead)

                    val readSize = byteArrayInputStream.read(buffer)
                    if (readSize == -1) break

                    bufferedSink.write(buffer, 0, readSize)
                    totalRead += readSize

                    // Report progress after each read/write cycle
                    val progress = (100 * totalRead / totalSize).toInt()
                    progressListener.onProgressUpdate(progress)
                }

                // Flush the buffered sink to ensure all data is written
                bufferedSink.flush()
            } catch (e: Exception) {
                // Failures are sent to Sentry; I/O failures are rethrown, others are shown as 100.
                SPUtils.sendExceptionToSentry(e)
                if (e is IOException) throw e
                progressListener.onProgressUpdate(100)
            }
        } else {
            requestBody.writeTo(sink)
        }
    }
}
