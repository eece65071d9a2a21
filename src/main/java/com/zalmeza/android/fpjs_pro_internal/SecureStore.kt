/*
 * Persists visit items under one key by chaining a serializer with a file store. Reading loads raw
 * file content first and then decodes it. Writing encodes first and only touches storage when
 * encoding succeeds. Both methods lock on the same instance, so a read never overlaps a write made
 * through that instance.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Stores and retrieves a list of visit items through a file store and a serializer.
 *
 * @property storage The store responsible for file operations.
 * @property key The key under which the data is stored.
 * @property codec The serializer used for encoding and decoding data.
 */
class SecureStore(
    val storage: FileStore,
    private val key: String,
    private val codec: Serializer
) {

    /**
     * Represents the failure modes that can occur during the read operation.
     */
    sealed class ReadFailure {
        /**
         * Represents an unavailable failure mode.
         */
        object Unavailable : ReadFailure()
    }

    /**
     * Reads data from the store and returns an outcome.
     * A missing file yields an empty list; any other read or decode failure yields [ReadFailure.Unavailable].
     *
     * @return an outcome that contains either a list of visit items or an error indicating unavailability
     */
    @Synchronized
    fun read(): Outcome<List<VisitItem>, ReadFailure> {
        // Storage errors are told apart here, before any decoding happens.
        return when (val stored = storage.readFile(key)) {
            is Success -> {
                when (val decoded = codec.decode(stored.value)) {
                    is Success -> {
                        // A successful decode is returned as it is, keeping its value type.
                        decoded
                    }

                    is Failure -> {
                        // The decode error detail is dropped; callers only ever see Unavailable.
                        Err(ReadFailure.Unavailable)
                    }
                }
            }

            is Failure -> {
                when (stored.error) {
                    // First use with no file yet is treated as an empty history, not as an error.
                    FileStore.Reason.Missing -> Ok(emptyList())
                    FileStore.Reason.Failure -> Err(ReadFailure.Unavailable)
                }
            }
        }
    }

    /**
     * Writes a list of `VisitItem` objects to the store.
     *
     * @param items The list of `VisitItem` objects to be written to the store.
     * @return The outcome of the write operation, indicating success or failure.
     */
    @Synchronized
    fun write(items: List<VisitItem>): Outcome<Unit, Throwable> {
        return when (val encoded = codec.encode(items)) {
            is Success -> {
                // The store's own outcome is returned directly, so a failed file write comes back
                // to the caller as Err.
                storage.writeFile(encoded.value, key)
            }

            is Failure -> {
                // An encoding error is passed back unchanged, and storage is left untouched.
                encoded
            }
        }
    }
}
