package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

/**
 * A thread-safe queue for storing and retrieving visit items using an [EventStorage].
 *
 * This class maintains a persistent queue of visit items in a storage backend,
 * ensuring thread-safe operations for adding, retrieving, and clearing items.
 */
internal class EventQueue(
    /**
     * The storage backend used for persisting the queue of visit items.
     */
    val store: EventStorage,
) {

    /**
     * Clears all items from the queue and writes an empty list to the storage.
     *
     * This operation is thread-safe.
     */
    @Synchronized
    fun clear() {
        // Writes without reading first, so it works even when the stored list cannot be read.
        store.write(emptyList())
    }

    /**
     * Adds a new visit item to the queue and updates the storage with the modified queue.
     *
     * If the queue read from the storage fails, this operation results in a failure outcome
     * and does not modify the storage.
     *
     * This operation is thread-safe.
     *
     * @param item The visit item to be added to the queue.
     */
    @Synchronized
    fun add(item: VisitItem) {
        // The read and the write share one lock, because current() re-enters the same monitor, so
        // concurrent adds on this queue cannot overwrite each other's items.
        val outcome: Outcome<List<VisitItem>, Error> = when (val currentOutcome = current()) {
            is Success -> Success(currentOutcome.value + listOf(item))
            is Failure -> currentOutcome
        }
        // On a read failure the item is dropped, storage is left unchanged, and the caller gets no
        // signal.
        when (outcome) {
            is Success -> {
                store.write(outcome.value)
            }

            is Failure -> {}
        }
    }

    /**
     * Retrieves the current list of visit items from the storage.
     *
     * If the storage read operation fails, this method returns a failure outcome.
     *
     * This operation is thread-safe.
     *
     * @return The current list of visit items wrapped in a [Success] outcome,
     *         or an [Error] wrapped in a [Failure] outcome if the read operation fails.
     */
    @Synchronized
    fun current(): Outcome<List<VisitItem>, Error> {
        // Every storage failure becomes Error.INSTANCE, and the underlying cause is not passed on.
        return when (val result = store.read()) {
            is Success -> result
            is Failure -> Failure(Error.INSTANCE)
        }
    }

    /**
     * Represents an error that occurred during the queue operations.
     */
    sealed class Error private constructor() {

        /**
         * A singleton instance of the [Error] class.
         */
        object INSTANCE : Error()
    }

    companion object {
        private var counter: Int = 0
        private var lastUptime = 0

        /**
         * Returns the cached uptime in milliseconds, re-read from the clock once every 9312955 calls.
         */
        @JvmStatic
        fun currentUptime(): Int {
            // counter starts at 0, so the first call always reads the clock. Later calls reuse
            // lastUptime until counter reaches the next multiple.
            if (counter % 9312955 == 0) {
                lastUptime = SystemClock.uptimeMillis().toInt()
            }
            counter++
            return lastUptime
        }
    }
}
