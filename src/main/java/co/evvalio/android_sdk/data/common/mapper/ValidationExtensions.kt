package co.evvalio.android_sdk.data.common.mapper

import co.evvalio.android_sdk.logger.Logger

/**
 * Validates that [value] is not null and, when [deepCheck] is false, not an empty collection.
 *
 * - If [deepCheck] is **false**: empty collections are still considered invalid (strict).
 * - If [deepCheck] is **true**: null is invalid, and an empty collection is logged and treated as valid.
 *
 * @param value The value to validate.
 * @param fieldName Name of the field for error messages.
 * @param logger The logger for errors/debugs.
 * @param tag The log tag.
 * @param deepCheck Whether an empty collection is accepted as valid.
 * @return A [ValidationResult] instance describing validity and any error message.
 */
internal fun <T> requireNotNull(value: T?, fieldName: String, logger: Logger, tag: String, deepCheck: Boolean = false): ValidationResult {
    // Null is tested first; a value that is not a Collection (a Map included) always passes once
    // non-null.
    return when {
        value == null -> {
            logger.error(tag, "Missing $fieldName", null)
            ValidationResult(fieldName, false, "Missing $fieldName")
        }
        // Strict mode: an empty collection fails and is logged as an error.
        !deepCheck && value is Collection<*> && value.isEmpty() -> {
            logger.error(tag, "$fieldName is empty", null)
            ValidationResult(fieldName, false, "$fieldName is empty")
        }
        // Lenient mode: an empty collection passes, logged only at debug level.
        deepCheck && value is Collection<*> && value.isEmpty() -> {
            logger.debug(tag, "$fieldName is empty")
            ValidationResult(fieldName, true)
        }
        else -> {
            ValidationResult(fieldName, true)
        }
    }
}


/**
 * Validates that the given [value] is not blank.
 *
 * If the value is `null`, empty, or consists only of whitespace, the validation fails and an error is logged.
 *
 * @param value The string to validate.
 * @param fieldName A human-readable name of the field being validated, used in error messages.
 * @param logger The [Logger] instance for logging errors.
 * @param tag A log tag for contextual logging.
 * @return A [ValidationResult] indicating whether the validation passed or failed.
 */
internal fun requireNotBlank(
    value: String?,
    fieldName: String,
    logger: Logger,
    tag: String
): ValidationResult {
    return if (value.isNullOrBlank()) {
        logger.error(tag, "Missing or blank $fieldName", null)
        ValidationResult(fieldName, false, "Missing or blank $fieldName")
    } else {
        ValidationResult(fieldName, true)
    }
}

/**
 * Kotlin picks this overload for any List argument, so its default of true lets empty lists pass
 * unless the caller passes deepCheck = false.
 */
internal fun <T> requireNotNull(
    value: List<T>?,
    fieldName: String,
    logger: Logger,
    tag: String,
    deepCheck: Boolean = true
): ValidationResult {
    return when {
        value == null -> {
            logger.error(tag, "Missing $fieldName", null)
              ValidationResult(fieldName, false, "Missing $fieldName")
        }

        // Order does not matter here, as the two empty branches are mutually exclusive on
        // deepCheck.
        value.isEmpty() && deepCheck -> {
            logger.debug(tag, "$fieldName is empty")
            ValidationResult(fieldName, true)
        }
        value.isEmpty() && !deepCheck -> {
            logger.error(tag, "$fieldName is empty", null)
            ValidationResult(fieldName, false, "$fieldName is empty")
        }
        else -> {
            ValidationResult(fieldName, true)
        }
    }
}

/**
 * Utility function to validate a list of [ValidationResult] objects.
 *
 * If any result is invalid, the missing fields are **logged** and an
 * [IllegalArgumentException] listing them is **thrown**.
 *
 *
 * @param logger The logger to record the error.
 * @param tag A log tag for identifying the caller.
 * @param dtoName The name of the object/DTO being validated, used in error messages.
 * @param validations Produces the list of validation results to inspect.
 */
internal fun validate(
    logger: Logger,
    tag: String,
    dtoName: String,
    validations: () -> List<ValidationResult>
) {
    // The lambda runs exactly once, here, so every check runs before any failure is reported.
    validateAndThrowIfInvalid(validations(), logger, tag, dtoName)
}

internal fun validateAndThrowIfInvalid(
    validations: List<ValidationResult>,
    logger: Logger,
    tag: String,
    dtoName: String
) {
    // Every failure is collected rather than stopping at the first, and an empty list passes.
    val errors = validations.filterNot { it.isValid }

    if (errors.isNotEmpty()) {
        val missingFields = errors.map { it.fieldName }
        // Fields appear in input order, e.g. "Invalid Card: missing required fields: id, name".
        val errorMessage = "Invalid $dtoName: missing required fields: ${missingFields.joinToString(", ")}"
        val exception = IllegalArgumentException(errorMessage)

        // Logged before throwing so the failure is recorded even if a caller catches it.
        logger.error(tag, errorMessage, exception)
        throw exception
    }
}
