/*
 * Groups three MRTD configs derived from one instruction resource, document type and country.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

internal data class Config(
    val instructionRes: Int,
    val idDocType: String,
    val country: String,
) {
    /**
     * Body properties, so data-class equals, hashCode and toString ignore them.
     */
    val instructionConfig = MrtdInstructionConfig(instructionRes)
    val readConfig = MrtdReadConfig(instructionRes, idDocType)
    val documentConfig = MrtdDocumentConfig(idDocType, country)
}
