/*
 * Turns raw promotion-support combo rows into picker data: distinct business options, the
 * currencies and platforms of each business, platform labels, and business/currency pairs for a
 * selection. The per-business methods match rows by trimmed business type, ignoring case, and most
 * of them keep the first occurrence in input order. Rows whose business type or currency is null
 * or blank after trimming drop out instead of raising errors. The object holds no state, so
 * callers pass the full row list on every call.
 */
package com.obvitec.cpt.ui.parentcenter

import com.obvitec.cpt.entity.PromotionSupportComboBean
import com.obvitec.cpt.entity.PromotionSupportPlatformBean

object PromotionSupportComboAggregator {

    /**
     * The first row for each trimmed key wins, and its name falls back to the key when it is
     * blank. For example, rows ("A", " ") and ("A", "Alpha") give one option, A named "A".
     */
    fun buildBusinessOptions(raw: List<PromotionSupportComboBean>): List<BusinessOption> {
        val ordered = linkedMapOf<String, String>()
        raw.forEach { item ->
            val key = item.businessType?.trim().orEmpty()
            if (key.isEmpty() || ordered.containsKey(key)) return@forEach
            val name = item.businessTypeName?.trim().orEmpty().ifEmpty { key }
            ordered[key] = name
        }
        return ordered.map { (key, name) -> BusinessOption(businessType = key, businessTypeName = name) }
    }

    /**
     * The businessType argument is compared as given and is not trimmed, so surrounding spaces in
     * it prevent a match.
     */
    fun listDistinctValuesForBusiness(
        raw: List<PromotionSupportComboBean>,
        businessType: String,
    ): List<String> = raw
        .asSequence()
        .filter { it.businessType?.trim().equals(businessType, ignoreCase = true) }
        .mapNotNull { item -> item.baseCurrency?.trim()?.takeIf { it.isNotEmpty() } }
        .distinct()
        .toList()

    /**
     * Collects currencies across every business type, then sorts them in natural String order,
     * which is case-sensitive.
     */
    fun listSortedDistinctValues(raw: List<PromotionSupportComboBean>): List<String> {
        return raw.mapNotNull { item -> item.baseCurrency?.trim()?.takeIf { it.isNotEmpty() } }.distinct().sorted()
    }

    /**
     * Returns the empty string when the business has no non-blank currency.
     */
    fun firstValueForBusiness(raw: List<PromotionSupportComboBean>, businessType: String): String =
        listDistinctValuesForBusiness(raw, businessType).firstOrNull().orEmpty()

    /**
     * Deduplicates by platform code and keeps the first bean seen; platforms with a null code are
     * dropped.
     */
    fun listPlatformsForBusiness(
        raw: List<PromotionSupportComboBean>,
        businessType: String,
    ): List<PromotionSupportPlatformBean> {
        val ordered = LinkedHashMap<Int, PromotionSupportPlatformBean>()
        raw.filter { it.businessType?.trim().equals(businessType, ignoreCase = true) }
            .flatMap { it.platforms.orEmpty() }
            .forEach { platform ->
                val key = platform.platform ?: return@forEach
                if (!ordered.containsKey(key)) ordered[key] = platform
            }
        return ordered.values.toList()
    }

    /**
     * Labels keep first-seen order, and a code other than 1 or 2 with no name gives no label.
     * Codes 2 then 1 without names give ["MT5", "MT4", "MT4+MT5"].
     */
    fun listPlatformLabels(raw: List<PromotionSupportComboBean>): List<String> {
        val labels = linkedSetOf<String>()
        raw.flatMap { it.platforms.orEmpty() }.forEach { platform ->
            // Without a name, the label comes from the platform code
            val label = platform.platformName?.trim().orEmpty().ifEmpty {
                when (platform.platform) {
                    1 -> "MT4"
                    2 -> "MT5"
                    else -> null
                }
            }
            if (!label.isNullOrEmpty()) labels.add(label)
        }
        val result = labels.toMutableList()
        // The combined label is added only when both single labels are present, and it always
        // comes last.
        if (labels.contains("MT4") && labels.contains("MT5")) result.add("MT4+MT5")
        return result
    }

    data class BusinessOption(
        val businessType: String,
        val businessTypeName: String,
    )

    /**
     * Pairs are built in the set's iteration order, and types with no currency are filtered out.
     */
    fun pairBusinessTypeNames(
        raw: List<PromotionSupportComboBean>,
        selectedBusinessTypes: Set<String>,
    ): List<Pair<String, String>> =
        selectedBusinessTypes.map { businessType ->
            businessType to firstValueForBusiness(raw, businessType)
        }.filter { (_, value) -> value.isNotEmpty() }

    /**
     * For each type, explicit currency choices are kept only when some row matches them. With no
     * non-empty choice, the pairs use every currency of that type instead. The final distinct()
     * removes repeated pairs.
     */
    fun pairBusinessCurrencies(
        raw: List<PromotionSupportComboBean>,
        selectedBusinessTypes: Set<String>,
        selectedCurrenciesByBusiness: Map<String, Set<String>>,
    ): List<Pair<String, String>> =
        buildList {
            selectedBusinessTypes.forEach { businessType ->
                val selectedCurrencies = selectedCurrenciesByBusiness[businessType].orEmpty()
                    .filter { it.isNotEmpty() }
                if (selectedCurrencies.isNotEmpty()) {
                    selectedCurrencies.forEach { currency ->
                        if (raw.any {
                            it.businessType?.trim().equals(businessType, ignoreCase = true) &&
                                it.baseCurrency?.trim().equals(currency, ignoreCase = true)
                        }) {
                            add(businessType to currency)
                        }
                    }
                } else {
                    listDistinctValuesForBusiness(raw, businessType).forEach { currency ->
                        add(businessType to currency)
                    }
                }
            }
        }.distinct()
}
