/*
 * Navigation item for the identity step that keeps one type string and reports it both raw and as
 * a DataTypeModel.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

internal data class Identity(private val type: String) : NavigationItem {
    override fun getNavigationData(): DataTypeModel {
        return DataTypeModel(type)
    }

    override fun getType(): String = type
}
