package com.ixrevan.sns.internal.features.domain.mrtd

import com.ixrevan.sns.internal.core.domain.ServiceLocator

/** Whether a document's chip is read in the MRTD step (passports and ID cards of the step's settings). */
class MrtdValidator(private val serviceLocator: ServiceLocator) {
    fun hasChip(docType: String?): Boolean = docType == "PASSPORT" || docType == "ID_CARD"
}

/** Pairs a document photo with the chip data read for it. */
class MrtdPairHelper(private val serviceLocator: ServiceLocator) {
    private val pairs = LinkedHashMap<String, String>()

    fun pair(photoId: String, chipDataId: String) {
        pairs[photoId] = chipDataId
    }

    fun chipDataOf(photoId: String): String? = pairs[photoId]
}

/** Reads passport chips for the proof-of-address and identity steps. */
class MrtdUseCase(private val serviceLocator: ServiceLocator) {
    val validator = MrtdValidator(serviceLocator)
}
