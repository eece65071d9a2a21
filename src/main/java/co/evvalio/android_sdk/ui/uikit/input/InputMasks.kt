/*
 * Builds display-only Compose transformations for payment-card fields: the typed text stays
 * unchanged, and only the shown string gets separators or stars. Each transformation returns the
 * new string together with an OffsetMapping, so cursor and selection positions convert between raw
 * and displayed text. Every mapping has to agree with the exact positions where its builder
 * inserts characters, so moving a separator means changing both the string building and the
 * mapping.
 */
package co.evvalio.android_sdk.ui.uikit.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun ExpiryDateMask(): VisualTransformation = VisualTransformation { text ->
    val rawText = text.text
    val maskedText = buildString {
        rawText.forEachIndexed { index, char ->
            if (index == 2) {
                append("/")
            }
            append(char)
        }
    }
    TransformedText(
        text = AnnotatedString(maskedText),
        offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets up to 2 sit before the slash, and later ones shift right by one. For
                // example, raw offset 3 in "122" maps to 4 in "12/2".
                return if (offset <= 2)
                    offset
                else
                    offset + 1
            }

            override fun transformedToOriginal(offset: Int): Int {
                return if (offset <= 2)
                    offset
                else
                    offset - 1
            }
        }
    )
}

fun CvcMask(): VisualTransformation = VisualTransformation { text ->
    val rawText = text.text
    // The stars keep the input's length, which is why the identity mapping below stays valid.
    val maskedText = "*".repeat(rawText.length)
    TransformedText(
        text = AnnotatedString(maskedText),
        offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset
            override fun transformedToOriginal(offset: Int): Int = offset
        }
    )
}

fun CreditCardMask(maskNumber: Boolean, isAmex: Boolean = false): VisualTransformation {
    return VisualTransformation { text ->
        val processedText =
            if (maskNumber) {
                // Every character but the last four becomes '*', so "4111111111111111" shows
                // twelve stars then "1111". Input of four or fewer characters is left as typed.
                text.text
                    .mapIndexed { index, char ->
                        if (index < text.length - 4)
                            '*'
                        else
                            char
                    }
                    .joinToString("")
            } else {
                text.text
            }
        val formattedText =
            if (isAmex) {
                // Spaces before index 4 and index 10 give groups of 4, 6 and 5 characters.
                processedText
                    .mapIndexed { index: Int, char: Char ->
                        if (index == 4 || index == 10)
                            " $char"
                        else
                            char
                    }
                    .joinToString("")
            } else {
                processedText
                    .mapIndexed { index: Int, char: Char ->
                        // Add a space before every group of four digits
                        if (index > 0 && index % 4 == 0)
                            " $char"
                        else
                            char
                    }
                    .joinToString("")
            }

        TransformedText(
            AnnotatedString(formattedText),
            if (isAmex) {
                object : OffsetMapping {
                    /**
                     * Each inserted space passed adds one. Raw offset 5 maps to 6, and raw offset
                     * 11 maps to 13.
                     */
                    override fun originalToTransformed(offset: Int): Int {
                        return when {
                            offset <= 4 -> offset
                            offset <= 10 -> offset + 1
                            else -> offset + 2
                        }
                    }

                    /**
                     * This reverses the Amex spacing: displayed offset 6 maps back to 5, and 13
                     * maps back to 11.
                     */
                    override fun transformedToOriginal(offset: Int): Int {
                        return when {
                            offset <= 4 -> offset
                            offset <= 11 -> offset - 1
                            else -> offset - 2
                        }
                    }
                }
            } else {
                object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        // Counts the raw positions before the offset that are followed by a space,
                        // meaning every fourth character when more text comes after it. For 16
                        // digits, raw offset 8 gives 8 + 2 = 10.
                        return offset + (0..<offset).count {
                            it.plus(1).rem(4) == 0 && it < text.text.length - 1
                        }
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        // Displayed spaces sit at indices 4, 9 and 14, where i + 1 is a multiple
                        // of 5, and each one passed is subtracted. Displayed offset 10 gives 10 -
                        // 2 = 8.
                        return offset -
                            (0..<offset).count {
                                it.plus(1).rem(5) == 0 && it < formattedText.length - 1
                            }
                    }
                }
            },
        )
    }
}
