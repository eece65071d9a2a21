package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

/** The document type selector of the identity step; hidden when the country offers one type only. */
class IdentityPhotoSelector(private val typeCount: () -> Int) {
    fun isSelectorHidden(): Boolean = typeCount() <= 1
}
