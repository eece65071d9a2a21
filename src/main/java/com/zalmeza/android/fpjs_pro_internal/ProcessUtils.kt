/*
 * Runs an external command with a one-second limit and returns its standard output as text.
 * runCommand starts the process, reads stdout through a FutureTask on one thread and drains stderr
 * on another, so neither pipe can fill up and stall the child. It then polls for exit with
 * waitForExit. A timeout destroys the process, and that, a nonzero exit code or any thrown error
 * all come back as a Failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min

internal object ProcessUtils {

    fun runCommand(command: List<String>): Outcome<String, Throwable> {
        return try {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            val stdoutFuture = FutureTask(Callable { readStdout(process) })
            Thread(stdoutFuture).start()
            Thread { drainStderr(process) }.start()
            val exited = waitForExit(process, 1000, TimeUnit.MILLISECONDS)
            if (!exited) {
                process.destroy()
                throw TimeoutException()
            }
            if (process.exitValue() != 0) {
                throw Exception()
            }
            // get blocks until the reader thread has consumed stdout to end of stream.
            Success(stdoutFuture.get())
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    fun waitForExit(
        process: Process,
        timeout: Long,
        units: TimeUnit
    ): Boolean {
        // Polls exitValue, which throws IllegalThreadStateException while the process runs, and
        // sleeps at most 100 ms per round; for example, with 250 ms left it sleeps 100, then 100,
        // then about 51.
        var remainingNanos = units.toNanos(timeout)
        val stopTime = System.nanoTime()
        while (true) {
            try {
                process.exitValue()
                return true
            } catch (e: IllegalThreadStateException) {
                if (remainingNanos > 0) {
                    Thread.sleep(
                        min(TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1, 100L)
                    )
                }
                val elapsed = (System.nanoTime() - stopTime)
                // Remaining time is recomputed from the total elapsed since the call, so
                // oversleeping in one round does not add up across rounds.
                remainingNanos = units.toNanos(timeout) - elapsed
                if (remainingNanos <= 0) {
                    return false
                }
            }
        }
    }

    fun readStdout(process: Process): String {
        return process.inputStream.use { inputStream ->
            inputStream
                .readBytes()
                .run {
                    // String(bytes) decodes using the platform default charset.
                    return@use String(this)
                }
        }
    }

    /**
     * Reads stderr to its end and throws the bytes away; both the wrapped result and any error are
     * discarded.
     */
    fun drainStderr(process: Process) {
        try {
            Success(
                process.errorStream.use { inputStream ->
                    inputStream.readBytes()
                }
            )
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
