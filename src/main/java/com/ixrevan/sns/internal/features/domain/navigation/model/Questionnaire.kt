/*
 * Navigation item for a questionnaire; questionnaireDefId is carried along but does not affect
 * getNavigationData or getType.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

internal data class Questionnaire(private val type: String, val questionnaireDefId: String?) : NavigationItem {
    override fun getNavigationData(): DataTypeModel {
        return DataTypeModel(type)
    }

    override fun getType(): String = type
}
