package com.ixrevan.sns.internal.features.data.model.common

/**
 * The input type of an applicant-data field as the server names it ("text", "date", "phone",
 * "email", "number", or a count limit such as "fixed:3").
 */
open class ApplicantDataType {

    /** A named input type without a count limit. */
    class Named(val name: String) : ApplicantDataType() {
        override fun toString() = name
    }

    companion object {
        @JvmStatic
        fun fromName(name: String?): ApplicantDataType? {
            if (name.isNullOrEmpty()) return null
            return ApplicantDataLimit.fromString(name) ?: Named(name)
        }
    }
}
