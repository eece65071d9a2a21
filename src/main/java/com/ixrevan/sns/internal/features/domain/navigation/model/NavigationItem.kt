package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

/**
 * A navigation step that also exposes a type string and its data.
 */
interface NavigationItem : NavigationStep {

    fun getType(): String

    fun getNavigationData(): DataTypeModel
}
