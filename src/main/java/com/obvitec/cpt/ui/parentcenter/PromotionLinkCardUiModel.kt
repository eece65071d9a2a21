/*
 * Builds one card model from either of two backend beans, so every card style can render from the
 * same fields. fromPromotionLink merges a link's sub-items into deduplicated business and currency
 * label lists, formats the platform and creation date, and picks the agent or customer composite
 * variant. fromAgentShare maps a single share account to at most one label of each kind and the
 * SINGLE variant. Each factory keeps its source bean in its own raw field and leaves the other raw
 * field null.
 */
package com.obvitec.cpt.ui.parentcenter

import com.obvitec.cpt.entity.FinanceAgentShareAccountV2Bean
import com.obvitec.cpt.entity.PromotionLinkBean
import com.obvitec.cpt.entity.PromotionLinkItemBean

/**
 * Unified UI model for all promotion link card styles.
 */
data class PromotionLinkCardUiModel(
    val title: String,
    val showDefaultBadge: Boolean,
    val businessLabels: List<String>,
    val platformText: String,
    val currencyLabels: List<String>,
    val sourceTag: String,
    val createDate: String,
    val inviteLink: String,
    val inviteCode: String = "",
    val isAgentLink: Boolean,
    val showAuthorizedTag: Boolean,
    val showSetCommission: Boolean,
    val variant: PromotionLinkCardVariant = PromotionLinkCardVariant.CUSTOMER_COMPOSITE,
    val sourceAccountId: Long? = null,
    val rawPromotionLink: PromotionLinkBean? = null,
    val rawAgentShare: FinanceAgentShareAccountV2Bean? = null,
) {
    companion object {
        /**
         * Platform codes are compared against the platform field only when platformMode is 1.
         */
        private const val PLATFORM_MT4 = 1
        private const val PLATFORM_MT5 = 2
        private const val ACCOUNT_TYPE_STANDARD = 1

        /**
         * Create card model from PromotionLinkBean.
         *
         * @param isAgent selects [PromotionLinkCardVariant.AGENT_COMPOSITE] (otherwise
         *   [PromotionLinkCardVariant.CUSTOMER_COMPOSITE]) and the authorized tag.
         * @param showSetCommission only takes effect when [isAgent] is true.
         */
        fun fromPromotionLink(
            item: PromotionLinkBean,
            isAgent: Boolean,
            showSetCommission: Boolean,
        ): PromotionLinkCardUiModel {
            // A null items list gives empty label lists instead of failing.
            val allItems = item.items.orEmpty()
            // Each item gives its trimmed display name, or its business type code when the name is
            // blank. Items with neither are dropped. distinct keeps first-seen order, so names A,
            // A, B give [A, B].
            val businessLabels = allItems
                .mapNotNull { plItem ->
                    plItem.businessTypeName?.trim()?.takeIf { it.isNotEmpty() }
                        ?: plItem.businessType?.trim()?.takeIf { it.isNotEmpty() }
                }
                .distinct()
            // Null or blank currencies are skipped, and duplicates are removed in first-seen
            // order.
            val currencyLabels = allItems
                .mapNotNull { it.baseCurrency?.trim()?.takeIf { currency -> currency.isNotEmpty() } }
                .distinct()
            val platformText = getPlatformLabel(item.platformMode, item.platform)
            val sourceTag = item.sourceTag?.trim().orEmpty()
            val createDate = PromotionLinkDisplayHelper.normalizeDate(item.createTime)
            // A null or blank link name shows as "--".
            val title = item.linkName?.trim().orEmpty().ifEmpty { "--" }
            // Only the exact value 1 marks the default link. Null or any other value hides the
            // badge.
            val showDefaultBadge = item.isDefault == 1
            val inviteLink = item.inviteLink?.trim().orEmpty()

            // inviteCode, sourceAccountId and rawAgentShare keep their defaults on this path.
            // Set-commission is shown only when both flags are true.
            return PromotionLinkCardUiModel(
                title = title,
                showDefaultBadge = showDefaultBadge,
                businessLabels = businessLabels,
                platformText = platformText,
                currencyLabels = currencyLabels,
                sourceTag = sourceTag,
                createDate = createDate,
                inviteLink = inviteLink,
                isAgentLink = isAgent,
                showAuthorizedTag = isAgent,
                showSetCommission = isAgent && showSetCommission,
                variant = if (isAgent) {
                    PromotionLinkCardVariant.AGENT_COMPOSITE
                } else {
                    PromotionLinkCardVariant.CUSTOMER_COMPOSITE
                },
                rawPromotionLink = item,
            )
        }

        /**
         * Create card model from FinanceAgentShareAccountV2Bean.
         */
        fun fromAgentShare(
            item: FinanceAgentShareAccountV2Bean,
            isAgent: Boolean,
        ): PromotionLinkCardUiModel {
            // The business type code is used when the display name is blank. If both are blank,
            // the label list below comes out empty rather than holding an empty string.
            val businessName = item.businessTypeName?.trim().orEmpty()
                .ifEmpty { item.businessType?.trim().orEmpty() }
            // baseCurrency takes precedence, and accountCurrency is used only when baseCurrency is
            // null or blank.
            val currency = item.baseCurrency?.trim().orEmpty()
                .ifEmpty { item.accountCurrency?.trim().orEmpty() }
            val platformText = item.platformName?.trim().orEmpty()
            val inviteLink = item.inviteLink?.trim().orEmpty()
            val inviteCode = item.inviteCode?.trim().orEmpty()

            // Title, source tag and date stay empty, and set-commission is always off for the
            // SINGLE variant. isAgent still drives the authorized tag.
            return PromotionLinkCardUiModel(
                title = "",
                showDefaultBadge = false,
                businessLabels = if (businessName.isEmpty()) emptyList() else listOf(businessName),
                platformText = platformText,
                currencyLabels = if (currency.isEmpty()) emptyList() else listOf(currency),
                sourceTag = "",
                createDate = "",
                inviteLink = inviteLink,
                inviteCode = inviteCode,
                isAgentLink = isAgent,
                showAuthorizedTag = isAgent,
                showSetCommission = false,
                variant = PromotionLinkCardVariant.SINGLE,
                sourceAccountId = item.accountId,
                rawAgentShare = item,
            )
        }

        /**
         * Platform label from platform mode and platform:
         * - mode=2: MT4+MT5
         * - mode=1: MT4/MT5 by [platform], 1=MT4, 2=MT5
         * - otherwise fallback "—"
         */
        private fun getPlatformLabel(platformMode: Int?, platform: Int?): String {
            // Branch order matters. Mode 2 returns "MT4+MT5" without reading platform. Any mode
            // other than 1, including null, gives the dash before platform is checked. For
            // example, mode 1 with platform 2 gives "MT5", and mode 1 with a null platform gives
            // the dash.
            return when {
                platformMode == 2 -> "MT4+MT5"
                platformMode != 1 -> "\u2014"
                platform == PLATFORM_MT4 -> "MT4"
                platform == PLATFORM_MT5 -> "MT5"
                else -> "\u2014"
            }
        }
    }
}
