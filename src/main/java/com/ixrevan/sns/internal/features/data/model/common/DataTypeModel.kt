package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document-set type as the server names it, e.g. "IDENTITY", "SELFIE", "PHONE_VERIFICATION".
 */
@Parcelize
data class DataTypeModel(@JvmField val value: String) : Parcelable {

    /** True for identity documents (passport, ID card, ...), which have a country and sides. */
    fun isIdentity(): Boolean = value.startsWith("IDENTITY")

    fun isSelfie(): Boolean = value.startsWith("SELFIE")

    override fun toString(): String = value

    companion object
}

/** The type named by a server value. */
fun DataTypeModel.Companion.fromValue(value: String): DataTypeModel = DataTypeModel(value)
