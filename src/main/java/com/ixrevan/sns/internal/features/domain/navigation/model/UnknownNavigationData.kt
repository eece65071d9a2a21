/*
 * Fallback navigation item for unrecognized types that still passes the raw type string through.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

internal data class UnknownNavigationData(private val type: String) : NavigationItem {
    override fun getNavigationData(): DataTypeModel {
        return DataTypeModel(type)
    }

    override fun getType(): String = type

    /**
     * Replaces the default data class text, so an instance prints as Unknown(type=...).
     */
    override fun toString(): String = "Unknown(type=$type)"
}
