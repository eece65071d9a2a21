package com.ixrevan.sns.internal.features.data.model.common

import com.ixrevan.sns.internal.features.data.model.common.remote.RangeValue

/**
 * The count limit a field type carries, written as e.g. "fixed:3", "range:1-5" or "decimal:2.5".
 * Other types have no limit (null).
 */
sealed class ApplicantDataLimit : ApplicantDataType() {

    /** Whether a count given as text satisfies the limit. */
    abstract fun matches(count: Double): Boolean

    companion object {
        @JvmStatic
        fun fromString(type: String?): ApplicantDataLimit? {
            val spec = type?.substringAfter(':', "") ?: return null
            return when {
                type.startsWith("fixed:") -> spec.toDoubleOrNull()?.let { ApplicantDataFixedLimit(it) }
                type.startsWith("decimal:") -> spec.toDoubleOrNull()?.let { ApplicantDataDecimalLimit(it) }
                type.startsWith("range:") -> {
                    val min = spec.substringBefore('-').toDoubleOrNull()
                    val max = spec.substringAfter('-', "").toDoubleOrNull()
                    if (min != null && max != null) ApplicantDataRangeLimit(RangeValue(min, max)) else null
                }
                else -> null
            }
        }
    }
}

/** Exactly value items (value is also called limit). */
data class ApplicantDataFixedLimit(val value: Double) : ApplicantDataLimit() {
    val limit: Double get() = value
    override fun matches(count: Double) = count == value
}

/** At most value items. */
data class ApplicantDataDecimalLimit(val value: Double) : ApplicantDataLimit() {
    override fun matches(count: Double) = count <= value
}

/** Between range.min and range.max items. */
data class ApplicantDataRangeLimit(val range: RangeValue) : ApplicantDataLimit() {
    override fun matches(count: Double) = count >= range.min && count <= range.max
}
