/*
 * Turns a Boolean Outcome into a ScanResult under a fixed label. Success passes the value through,
 * while failure maps its Constants.Kind to an error category.
 */
package com.zalmeza.android.fpjs_pro_internal

object SensitivityLabeler {

    @JvmField
    var counter = 1

    @JvmField
    val label: String = StringTable.SingletonHolder5.value()

    /**
     * Set once at initialisation from counter = 1, giving (1 + 83) % 128 = 84.
     */
    @JvmField
    var guard = (counter + 83) % 128

    @JvmStatic
    fun labelFor(a: Outcome<Boolean, out Constants.Kind>): ScanResult<Boolean> {
        if (a is OutcomeSuccess<*>) {
            val value = a.value as Boolean
            return ScanResult.Success(label, value)
        }
        if (a !is OutcomeFailure<*>) {
            throw NoWhenBranchMatchedException()
        }
        val kind = a.error as Constants.Kind
        // Alpha maps to Secondary and Beta to Primary, and any other kind throws
        // NoWhenBranchMatchedException.
        val category = when (kind) {
            Constants.Kind.Alpha -> ErrorCategories.Category.Secondary
            Constants.Kind.Beta -> ErrorCategories.Category.Primary
            else -> throw NoWhenBranchMatchedException()
        }
        return ScanResult.Failure(label, null, category)
    }
}
