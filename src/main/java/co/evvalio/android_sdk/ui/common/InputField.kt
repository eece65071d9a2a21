package co.evvalio.android_sdk.ui.common

/**
 * Generic input field wrapper with validation and error tracking.
 *
 * @param T The type of the field value
 * @property value The current value of the field
 * @property isValid Whether the field currently passes validation
 * @property isError Whether the field currently shows an error state
 * @property isErrorMessageVisible Whether the field currently shows its error message
 */
data class InputField<T>(
    val value: T,
    val isValid: Boolean = false,
    val isError: Boolean = false,
    val isErrorMessageVisible: Boolean = false,
) {
    /**
     * The empty field starts with every flag false, so it is neither valid nor showing an error
     * until validation sets them.
     */
    companion object {
        /**
         * Creates an empty string InputField.
         */
        fun emptyString(): InputField<String> = InputField("")
    }
}
