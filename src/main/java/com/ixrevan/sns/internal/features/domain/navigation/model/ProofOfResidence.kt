/*
 * Navigation item for proof of residence that also carries an optional capture mode string.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

internal data class ProofOfResidence(
    private val type: String,
    val captureMode: String?,
) : NavigationItem {

    override fun getNavigationData(): DataTypeModel {
        return DataTypeModel(type)
    }

    /**
     * The check ignores case, so "ManualAndAuto" gives true; a null or different mode gives false.
     */
    fun isManualAndAuto(): Boolean {
        return captureMode?.lowercase() == CAPTURE_MODE_MANUALANDAUTO
    }

    override fun getType(): String = type

    companion object {
        private const val CAPTURE_MODE_MANUALANDAUTO = "manualandauto"
    }
}
