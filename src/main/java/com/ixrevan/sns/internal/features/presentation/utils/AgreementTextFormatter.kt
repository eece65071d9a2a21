/*
 * Builds the formatted agreements text: each agreement becomes a translated HTML sentence with its
 * links filled in, the sentences are bulleted under a translated intro, and the result is turned
 * into a spannable. Internal links carry the agreement's position in the list, and
 * parseAgreementLink later turns that position back into the agreement's text or link. Agreements
 * the filter accepts go through buildLinkedNote with custom translations; all others go through
 * buildAgreementText.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import android.text.SpannableStringBuilder
import com.ixrevan.sns.internal.core.common.HtmlUtils
import com.ixrevan.sns.internal.core.domain.SdkSession
import com.ixrevan.sns.internal.features.data.model.common.TranslationSet
import com.ixrevan.sns.internal.features.data.model.common.TranslationUtils
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementInfo
import com.ixrevan.sns.internal.features.data.repository.extensions.ConfigExtensions

internal class AgreementTextFormatter(val extensions: ConfigExtensions) {

    fun buildAgreementsText(
        translations: TranslationSet?,
        agreements: List<AgreementInfo>
    ): SpannableStringBuilder {
        // mapIndexedNotNull keeps each agreement's original index even when earlier items are
        // dropped. If item 0 yields null, item 1 still links to index 1, which is what
        // parseAgreementLink resolves against the same list.
        val items = agreements
            .mapIndexedNotNull { index, agreement ->
                if (companion.accepts(agreement)) {
                    buildLinkedNote(
                        translations = translations,
                        item = agreement,
                        index = index,
                    )?.let { HtmlUtils.unescapeHtml(it) }
                } else {
                    buildAgreementText(
                        translations = translations,
                        item = agreement,
                        index = index,
                    )
                }
            }
        // Items are separated by a blank line and prefixed with "- ". The intro is empty when
        // translations is null.
        return items.joinToString(separator = "\n\n", transform = { bulletItem(it) }).let { listText ->
            val intro = translations?.let { TranslationUtils.translate("agreements.modalSubTitle", it.localizedStrings) }.orEmpty()
            HtmlUtils.toSpannableStringBuilder(
                HtmlUtils.fromHtml("${intro}\n${listText}", (extensions as SdkSession).settings.imageGetter)
            )
        }
    }

    companion object {

        val companion = AgreementFilter()
        private const val CONTENT_URI = "sumsub://agreement-content/"
        val customPrivacyTags = listOf("customPrivacyNote", "customPrivacyLink")

        fun buildAgreementText(
            translations: TranslationSet?,
            item: AgreementInfo,
            index: Int,
        ): String? {
            val agreement = item.details
            val agreementKey = item.textKey
            // Falls back to the generic privacy-policy key when the agreement's own key has no
            // translation. The method returns null, and the item is skipped, when both lookups
            // fail or translations is null.
            val text = translations?.let { TranslationUtils.translate(agreementKey, it.localizedStrings) }
                ?: translations?.let { TranslationUtils.translate("agreements.privacyPolicy", it.localizedStrings) }
                ?: return null

            // Only a location country of exactly "USA" selects the separate button label.
            val fullPrivacyKey = when (item.location?.country) {
                "USA" -> "agreements.buttonLabelUSA"
                else -> "agreements.buttonLabel"
            }
            val fullPrivacyText = translations
                ?.let { TranslationUtils.translate(fullPrivacyKey, it.localizedStrings) }
                .orEmpty()
            val privacyPolicyLabel = translations
                ?.let { TranslationUtils.translate("agreements.privacyPolicyPrivacyLabel", it.localizedStrings) }
                .orEmpty()
            val termsUrl = if (agreement?.keys?.firstOrNull()?.contains("customPrivacyLink") == true) {
                agreement?.link.orEmpty()
            } else {
                "$CONTENT_URI$index"
            }.takeIf { it.isNotEmpty() }
            val privacyUrl = agreement?.privacyLink?.takeIf { it.isNotEmpty() }

            // Without a URL, the label is inserted as plain text with no anchor.
            val termsLink = termsUrl?.let { """<a href="$it">$fullPrivacyText</a>""" } ?: fullPrivacyText
            val privacyLink = privacyUrl?.let { """<a href="$it">$privacyPolicyLabel</a>""" } ?: privacyPolicyLabel

            return text
                .replace("{link}", termsLink)
                .replace("{privacyLink}", privacyLink)
        }

        fun bulletItem(item: String): CharSequence = "- $item"

        fun buildLinkedNote(
            translations: TranslationSet?,
            item: AgreementInfo,
            index: Int,
        ): String? {
            val agreementKey = item.textKey
            val text = translations?.let { TranslationUtils.translate(agreementKey, it.customTranslations) }
                ?: return null
            // Here {link} is replaced by the bare content URI, not an anchor. The caller
            // HTML-unescapes the result.
            return text.replace("{link}", "$CONTENT_URI$index")
        }

        fun parseAgreementLink(link: String, items: List<AgreementInfo>?): AgreementLink {
            if (!link.startsWith(CONTENT_URI)) {
                return RawLink(link)
            }
            // A non-numeric suffix or an out-of-range index leaves agreementInfo null, so the
            // original link is returned as a RawLink.
            val index = link.removePrefix(CONTENT_URI)
                .toIntOrNull()
            val agreementInfo = when (index) {
                null -> null
                else -> items?.getOrNull(index)?.details
            }
            return when {
                // prefer the agreement's own text, then its link, otherwise keep the original link
                agreementInfo?.text?.isNotEmpty() == true -> ContentLink(agreementInfo.text)
                agreementInfo?.link?.isNotEmpty() == true -> RawLink(agreementInfo.link)
                else -> RawLink(link)
            }
        }

    }
}
