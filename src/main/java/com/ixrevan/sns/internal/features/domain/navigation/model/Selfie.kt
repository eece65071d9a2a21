/*
 * Navigation item for the selfie step; videoRequired stays a nullable string and is not used in
 * the navigation data or type.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

internal data class Selfie(
    private val type: String,
    val videoRequired: String?,
) : NavigationItem {

    override fun getNavigationData(): DataTypeModel {
        return DataTypeModel(type)
    }

    override fun getType(): String = type
}
