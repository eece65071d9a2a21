/*
 * Turns share-account beans and filter selections into dropdown options, local filtering and a
 * list of request parameters for the promotion agent-share screen. Options are built from the
 * beans (businesses) or supplied by callers, a default is chosen with pickDefaultId, and then
 * filterBeans narrows the beans already loaded while buildQueries expands the selections into
 * every currency, platform and landing combination. All of them share one rule: an empty selected
 * id or the matching all-id means no restriction. Platform option ids beginning with "pf_" carry
 * the platform key after that prefix.
 */
package com.obvitec.cpt.ui.parentcenter

import com.obvitec.cpt.entity.FinanceAgentShareAccountV2Bean

object PromotionAgentShareHelper {
    const val ALL_CURRENCY_ID = "cur_all"
    const val ALL_PLATFORM_ID = "pf_all"
    const val AUTO_PLATFORM_ID = "pf_auto"
    const val ALL_LANDING_ID = "land_all"
    const val ALL_BIZ_ID = "biz_all"
    const val EMPTY_VALUE = ""

    fun distinctBeans(data: List<FinanceAgentShareAccountV2Bean>): List<FinanceAgentShareAccountV2Bean> {
        // Keeps only the first bean of each account, business, currency, platform and link
        // combination, in the original order.
        return data.distinctBy {
            listOf(it.accountId, it.businessType, it.baseCurrency, it.platformName, it.inviteLink).joinToString("|")
        }
    }

    fun ensureAllOption(
        options: List<PromotionFilterOption>,
        allId: String,
        allLabel: String
    ): List<PromotionFilterOption> {
        // The all-option is put first only when it is missing, so pickDefaultId falls back to it
        // when the preferred id is not present.
        if (options.any { it.id == allId }) return options
        return listOf(createOption(allId, allLabel)) + options
    }

    fun createOption(id: String, label: String): PromotionFilterOption {
        // The empty apiValue makes findValueById return "", so the resolve functions drop this
        // option instead of sending it.
        return PromotionFilterOption(id = id, label = label, apiValue = "")
    }

    fun buildBusinessOptions(data: List<FinanceAgentShareAccountV2Bean>): List<PromotionFilterOption> {
        // The linked map keeps first-seen order, and putIfAbsent keeps the first label for each
        // type. For example, beans ("A", "Alpha") and ("A", "Other") give one option with id
        // "biz_type_A", label "Alpha" and apiValue "A".
        val map = linkedMapOf<String, String>()
        data.forEach { bean ->
            val value = bean.businessType?.trim().orEmpty()
            if (value.isEmpty()) return@forEach
            val label = bean.businessTypeName?.trim().orEmpty().ifEmpty { value }
            map.putIfAbsent(value, label)
        }
        return map.map { PromotionFilterOption(id = "biz_type_${it.key}", label = it.value, apiValue = it.key) }
    }

    fun createAutoOption(label: String): PromotionFilterOption {
        return PromotionFilterOption(id = AUTO_PLATFORM_ID, label = label, apiValue = "")
    }

    fun findValueById(options: List<PromotionFilterOption>, selectedId: String): String {
        // Returns "" when no option has the id or its apiValue is empty.
        return options.firstOrNull { it.id == selectedId }?.apiValue.orEmpty()
    }

    fun isAutoPlatform(selectedId: String): Boolean {
        return selectedId == AUTO_PLATFORM_ID
    }

    data class AgentShareQuery(
        val platformKey: String,
        val baseCurrency: String,
        val webType: Int?
    )

    fun pickDefaultId(options: List<PromotionFilterOption>, preferredId: String): String {
        /**
         * With no options the result is "", which isAllSelected treats as all.
         */
        if (options.isEmpty()) return ""
        if (preferredId.isNotEmpty() && options.any { it.id == preferredId }) return preferredId
        return options.first().id
    }

    fun filterByBusiness(
        raw: List<FinanceAgentShareAccountV2Bean>,
        selectedBizId: String,
        businessOptions: List<PromotionFilterOption>
    ): List<FinanceAgentShareAccountV2Bean> {
        if (isAllSelected(selectedBizId, ALL_BIZ_ID)) return raw
        val value = businessOptions.firstOrNull { it.id == selectedBizId }?.apiValue.orEmpty()
        // A missing option or a blank apiValue leaves the list unfiltered rather than empty.
        if (value.isEmpty()) return raw
        // A null businessType never matches. The trimmed value is compared without regard to case.
        return raw.filter { it.businessType?.trim().equals(value, ignoreCase = true) }
    }

    fun buildQueries(
        currencyOptions: List<PromotionFilterOption>,
        selectedCurrencyId: String,
        platformOptions: List<PromotionFilterOption>,
        selectedPlatformId: String,
        landingOptions: List<PromotionFilterOption>,
        selectedLandingId: String
    ): List<AgentShareQuery> {
        val currencies = resolveCurrencyIds(currencyOptions, selectedCurrencyId)
        val platforms = resolvePlatformIds(platformOptions, selectedPlatformId)
        val landings = resolveLandingTypes(landingOptions, selectedLandingId)
        // If any dimension resolves to nothing, no queries are made. For example, 2 currencies,
        // all platforms over keys "x" and "y" (giving "x", "y" and ""), and all landings (1 and 2)
        // give 2 × 3 × 2 = 12 queries.
        if (currencies.isEmpty() || platforms.isEmpty() || landings.isEmpty()) return emptyList()
        return currencies.flatMap { currency ->
            platforms.flatMap { platform ->
                landings.map { landing ->
                    AgentShareQuery(
                        platformKey = platform,
                        baseCurrency = currency,
                        webType = landing
                    )
                }
            }
        }
    }

    fun resolveCurrencyIds(list: List<PromotionFilterOption>, selectedId: String): List<String> {
        return if (isAllSelected(selectedId, ALL_CURRENCY_ID)) {
            // The all-option itself is skipped, and blank apiValues are dropped.
            list.filter { it.id != ALL_CURRENCY_ID }
                .map { it.apiValue.trim() }
                .filter { it.isNotEmpty() }
        } else {
            // An unknown id or a blank value gives an empty list, which makes buildQueries return
            // nothing.
            listOf(findValueById(list, selectedId).trim()).filter { it.isNotEmpty() }
        }
    }

    fun resolvePlatformIds(list: List<PromotionFilterOption>, selectedId: String): List<String> {
        // Auto sends a single empty platform key.
        if (isAutoPlatform(selectedId)) return listOf("")
        if (isAllSelected(selectedId, ALL_PLATFORM_ID)) {
            // Options "pf_all", "pf_auto", "pf_x" and "pf_y" give ["x", "y", ""]. The added ""
            // also covers the unnamed platform, and distinct removes a repeated key.
            return list
                .filter { it.id != ALL_PLATFORM_ID && it.id != AUTO_PLATFORM_ID && it.id.startsWith("pf_") }
                .map { it.id.removePrefix("pf_") }
                .filter { it.isNotEmpty() }
                .plus("")
                .distinct()
        }
        return listOf(resolvePlatformParam(list, selectedId).trim()).filter { it.isNotEmpty() }
    }

    fun resolveLandingTypes(list: List<PromotionFilterOption>, selectedId: String): List<Int> {
        // Selecting all landings asks for both landing types, 1 and 2.
        if (isAllSelected(selectedId, ALL_LANDING_ID)) return listOf(1, 2)
        // An unknown landing option yields no types and so no queries.
        return listOfNotNull(toLandingType(list, selectedId))
    }

    fun filterBeans(
        raw: List<FinanceAgentShareAccountV2Bean>,
        selectedBizId: String,
        businessOptions: List<PromotionFilterOption>,
        selectedCurrencyId: String,
        currencyOptions: List<PromotionFilterOption>,
        selectedPlatformId: String,
        platformOptions: List<PromotionFilterOption>
    ): List<FinanceAgentShareAccountV2Bean> {
        val byBusiness = filterByBusiness(raw, selectedBizId, businessOptions)
        val byCurrency = if (isAllSelected(selectedCurrencyId, ALL_CURRENCY_ID)) {
            byBusiness
        } else {
            val currency = findValueById(currencyOptions, selectedCurrencyId)
            if (currency.isEmpty()) {
                byBusiness
            } else {
                byBusiness.filter { it.baseCurrency?.trim().equals(currency, ignoreCase = true) }
            }
        }
        if (isAllSelected(selectedPlatformId, ALL_PLATFORM_ID)) return byCurrency
        if (isAutoPlatform(selectedPlatformId)) {
            // Auto keeps only beans with no platform name, which matches the empty platform key
            // sent in queries.
            return byCurrency.filter { !hasPlatformName(it) }
        }
        // An unknown platform id leaves the list unfiltered.
        val option = platformOptions.firstOrNull { it.id == selectedPlatformId } ?: return byCurrency
        val label = option.label.trim()
        val value = option.apiValue.trim()
        return byCurrency.filter { bean ->
            if (!hasPlatformName(bean)) return@filter false
            val name = bean.platformName?.trim().orEmpty()
            // A bean matches on either the option's label or its apiValue, trimmed and compared
            // without regard to case. Beans without a name were rejected above.
            name.equals(label, ignoreCase = true) || name.equals(value, ignoreCase = true)
        }
    }

    fun isAllSelected(selectedId: String, allId: String): Boolean {
        // An empty id counts as all, so an unset selection never filters.
        return selectedId.isEmpty() || selectedId == allId
    }

    fun resolvePlatformParam(platformOptions: List<PromotionFilterOption>, selectedPlatformId: String): String {
        if (isAutoPlatform(selectedPlatformId)) return ""
        val option = platformOptions.firstOrNull { it.id == selectedPlatformId } ?: return ""
        // A "pf_" id takes precedence over apiValue.
        return if (option.id.startsWith("pf_")) {
            option.id.removePrefix("pf_")
        } else {
            option.apiValue
        }
    }

    fun hasPlatformName(bean: FinanceAgentShareAccountV2Bean): Boolean {
        return bean.platformName?.trim()?.isNotEmpty() == true
    }

    // "official" maps to landing type 2, any other non-empty value to 1
    fun toLandingType(landingOptions: List<PromotionFilterOption>, selectedLandingId: String): Int? {
        // A missing option or an empty apiValue gives null. The value is lowercased before the
        // comparison below.
        val value = landingOptions.firstOrNull { it.id == selectedLandingId }?.apiValue?.lowercase().orEmpty()
        if (value.isEmpty()) return null
        return if (value == "official") 2 else 1
    }
}
