/*
 * Validation and id helpers for form fields. isFieldValid dispatches on the concrete field type.
 * Display types are run through FieldValidator on their descriptor, input types check
 * required-ness and type-specific rules against values from the FormValueProvider, and
 * informational or read-only types always pass. Phone validation reads the country code through a
 * synthetic read-only field from createCountryCodeField, so the provider must hold that companion
 * value under the same id. toFieldId builds the FieldId key from the group id and descriptor name.
 */
package com.ixrevan.sns.core.presentation.form.model

import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.FieldErrorMessages
import com.ixrevan.sns.internal.core.presentation.form.FieldId
import com.ixrevan.sns.internal.core.presentation.form.model.ButtonField
import com.ixrevan.sns.internal.core.presentation.form.model.CheckboxField
import com.ixrevan.sns.internal.core.presentation.form.model.DescriptionField
import com.ixrevan.sns.internal.core.presentation.form.model.DividerField
import com.ixrevan.sns.internal.core.presentation.form.model.EmptyField
import com.ixrevan.sns.internal.core.presentation.form.model.FieldError
import com.ixrevan.sns.internal.core.presentation.form.model.FieldValidator
import com.ixrevan.sns.internal.core.presentation.form.model.FileField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.HeaderField
import com.ixrevan.sns.internal.core.presentation.form.model.HintField
import com.ixrevan.sns.internal.core.presentation.form.model.ImageField
import com.ixrevan.sns.internal.core.presentation.form.model.InfoField
import com.ixrevan.sns.internal.core.presentation.form.model.LabelField
import com.ixrevan.sns.internal.core.presentation.form.model.LinkField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiSelectField
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneField
import com.ixrevan.sns.internal.core.presentation.form.model.ReadOnlyFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SectionField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectField
import com.ixrevan.sns.internal.core.presentation.form.model.SeparatorField
import com.ixrevan.sns.internal.core.presentation.form.model.SpacerField
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaField
import com.ixrevan.sns.internal.core.presentation.form.model.TextField
import com.ixrevan.sns.internal.core.presentation.form.model.TitleField
import com.ixrevan.sns.internal.core.presentation.util.matchesCount
import com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util.isValidPhoneNumber
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataDecimalLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataFixedLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataRangeLimit
import com.ixrevan.sns.internal.features.data.model.common.remote.PhoneNumberJoiner
import com.ixrevan.sns.internal.features.data.model.common.remote.RangeValue
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse

internal object FormFieldHelper {

    /**
     * The when has no else branch, so it must stay exhaustive over FormField subtypes, and a new
     * subtype needs a branch here.
     */
    fun isFieldValid(field: FormField, provider: FormValueProvider): Boolean {
        return when (field) {
            is TitleField,
            is DescriptionField,
            is ImageField,
            is HintField,
            is DividerField,
            is SpacerField -> {
                FieldValidator.validate(field.descriptor(), provider.getValue(field)) == null
            }

            is CheckboxField -> {
                val values = provider.getValues(field)
                val isEmpty = values.isNullOrEmpty()
                val required = field.response.required ?: false
                // A null required flag counts as not required. Only a required field with null or
                // empty values fails; for example, required=true with values=[] gives false.
                !required || !isEmpty
            }

            is TextField -> {
                val value = provider.getValue(field)
                // A required field with a blank value gives REQUIRED. Otherwise, when non-empty
                // options exist and the value is not blank, the value must equal some option's
                // value: with options "a" and "b", the value "c" gives NOT_VALID, while a blank,
                // non-required value passes.
                val error = when {
                    field.response.required == true && value.isNullOrBlank() -> FieldError.REQUIRED
                    else -> {
                        // When options is null, the let yields null, so any value is accepted.
                        field.response.options?.let { options ->
                            if (!options.isNullOrEmpty() && !value.isNullOrBlank()) {
                                if (options.any { it.value == value }) null else FieldError.NOT_VALID
                            } else null
                        }
                    }
                }
                error == null
            }

            is PhoneField -> {
                val countryCode = provider.getValue(createCountryCodeField(field))
                val phoneNumber = provider.getValue(field) ?: ""
                // The country code comes from the companion field and is joined with the number
                // before validation; a missing number is treated as "".
                val phone = PhoneNumberJoiner.join(countryCode, phoneNumber)
                // FieldValidator's error takes precedence. Only when it returns null is the raw
                // number checked with isValidPhoneNumber, and a blank joined phone passes that
                // check.
                val error = FieldValidator.validate(field.phoneResponse, phone) ?: run {
                    if (isValidPhoneNumber(phoneNumber) || phone.isBlank()) null else FieldError.NOT_VALID
                }
                // The field fails if it is required and the joined phone is blank, or if either
                // check above produced an error.
                !((field.phoneResponse.required == true && phone.isBlank())
                        || error != null)
            }

            is TextAreaField -> {
                val value = provider.getValue(field)
                // This uses isNullOrEmpty, so whitespace-only text counts as filled here, unlike
                // the isNullOrBlank check for TextField.
                val isEmpty = value.isNullOrEmpty()
                val required = field.response.required ?: false
                !required || !isEmpty
            }

            is MultiSelectField -> {
                val values = provider.getValues(field)
                val isEmpty = values.isNullOrEmpty()
                val required = field.response.required ?: false
                !required || !isEmpty
            }

            is FileField -> {
                val value = provider.getValue(field)
                // Only null counts as empty, so an empty string passes the required check. Any
                // uploadError fails the field even when it is not required.
                val isEmpty = value == null
                val required = field.response.required ?: false
                (!required || !isEmpty) && field.uploadError == null
            }

            is SelectField -> {
                val values = field.selectedValues
                isSelectionValid(field, provider) && values.isNullOrEmpty()
            }

            is InfoField,
            is LabelField,
            is ReadOnlyFormField,
            is HeaderField,
            is SectionField,
            is ButtonField,
            is SeparatorField,
            is LinkField,
            is EmptyField -> true
        }
    }

    /**
     * Checks the number of values the provider holds for the field against the limit parsed from
     * the response type string.
     */
    private fun isSelectionValid(field: SelectField, provider: FormValueProvider): Boolean {
        val values = provider.getValues(field) ?: emptyList()
        val isEmpty = values.isEmpty()
        val required = field.response.required == true

        val typeLimit = ApplicantDataLimit.fromString(field.response.type)

        // The count is checked when the field is required, or when something is selected and the
        // limit has a range minimum above 0 or a decimal value above 0. For example, a
        // non-required field with nothing selected skips the check and is valid.
        val shouldValidateCount = required || (!isEmpty && (
                (typeLimit is ApplicantDataRangeLimit && typeLimit.range.min.toInt() > 0) ||
                        (typeLimit is ApplicantDataDecimalLimit && typeLimit.value > 0.0)
                ))
        // A required fixed count is checked as a range starting at one.
        val typeLimitForValidation = if (
            required &&
            typeLimit is ApplicantDataFixedLimit
        ) {
            // For a fixed value of 3, the count is checked against RangeValue(1.0, 3.0) rather
            // than against exactly 3.
            ApplicantDataRangeLimit(RangeValue(1.0, typeLimit.value))
        } else {
            typeLimit
        }

        // matchesCount receives the count as a string, for example "2" for two selected values.
        val selectionValid =
            !shouldValidateCount || typeLimitForValidation.matchesCount(values.size.toString())
        return selectionValid
    }

    /**
     * Returns the message for the error kind, or null when no message list is given or it lacks
     * that message.
     */
    fun getErrorMessage(e: FieldError, list: FieldErrorMessages?): String? {
        return when (e) {
            FieldError.REQUIRED -> list?.requiredMessage
            FieldError.NOT_VALID -> list?.notValidMessage
        }
    }

    /**
     * Builds a companion field whose name is the phone field's name plus ".countryCode" in group
     * "internal." plus its groupId. For example, phone "mobile" in group "g1" gives
     * "mobile.countryCode" in "internal.g1", so its FieldId never equals the phone field's own.
     */
    fun createCountryCodeField(o: PhoneField) = ReadOnlyFormField(
        FieldResponse(
            "${o.phoneResponse.name}.countryCode",
            null,
            null,
            "text",
            false
        ),
        "internal.${o.groupId}"
    )

    /**
     * Follows the same pattern with the ".countryPhoneCode" suffix; isFieldValid does not use it.
     */
    fun createCountryPhoneCodeField(o: PhoneField) = ReadOnlyFormField(
        FieldResponse(
            "${o.phoneResponse.name}.countryPhoneCode",
            null,
            null,
            "text",
            false
        ),
        "internal.${o.groupId}"
    )

    /**
     * A missing group id or name falls back to "", so fields lacking both map to the same FieldId.
     */
    fun FormField.toFieldId(): FieldId {
        return FieldId(
            groupId = fieldId() ?: "",
            field = descriptor().name ?: "",
        )
    }
}
