/*
 * Decides which price-alert category a trading symbol belongs to and which name to show for it,
 * using the symbol lists and symbol details held by ConfigUtil. categoryOfSymbol tries the sources
 * in a fixed order and stops at the first answer, falling back to OTHER. Numeric type codes go
 * through categoryOfCode, and text type names are matched against the localized labels in
 * categoryLabelResIds. normalizeGroup applies the category and name to a group and all of its
 * items.
 */
package com.obvitec.cpt.ui.pushset

import com.blankj.utilcode.util.StringUtils
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.PriceAlertCategory
import com.obvitec.cpt.entity.PriceAlertSymbolGroup
import com.obvitec.cpt.entity.SymbolDetailEntity
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil

object PriceAlertCategoryUtil {
    /**
     * categoryByName walks this list in order and takes the first label that matches, so if two
     * labels resolve to the same text, the earlier category wins.
     */
    val categoryLabelResIds = listOf(
        PriceAlertCategory.FOREX to listOf(R.string.category_foreign_exchange),
        PriceAlertCategory.INDEX to listOf(R.string.category_index),
        PriceAlertCategory.METALS to listOf(R.string.category_gold),
        PriceAlertCategory.STOCKS to listOf(R.string.category_stock),
        PriceAlertCategory.COMMODITIES to listOf(R.string.category_big_commodity),
        PriceAlertCategory.CRYPTO to listOf(R.string.category_cryptocurrency),
        PriceAlertCategory.OTHER to listOf(R.string.others)
    )

    /**
     * Recomputes the category and name from the current config and returns the same instance when
     * nothing differs.
     */
    fun normalizeGroup(group: PriceAlertSymbolGroup): PriceAlertSymbolGroup {
        val category = categoryOfSymbol(group.symbol)
        val symbolName = displayNameOfSymbol(group.symbol)
        // One stale item is enough: if the group is current but one item has an old name, the
        // whole group is copied and every item is overwritten.
        val changed = group.category != category ||
            group.symbolName != symbolName ||
            group.alertItems.any { it.category != category || it.symbolName != symbolName }
        if (!changed) return group

        return group.copy(
            symbolName = symbolName,
            category = category,
            alertItems = group.alertItems.map {
                it.copy(
                    symbolName = symbolName,
                    category = category
                )
            }
        )
    }

    fun resolveCategoryBySymbol(symbol: String): PriceAlertCategory? {
        val accountId = UserUtil.getInstance().activeAccount?.id.orEmpty()
        val detail = ConfigUtil.getInstance().getSymbolDetail(accountId, symbol) ?: return null
        return categoryOfDetail(detail)
    }

    fun containsSymbol(list: List<SymbolEntity>?, symbol: String): Boolean {
        return findSymbol(list, symbol) != null
    }

    fun findSymbol(list: List<SymbolEntity>?, symbol: String): SymbolEntity? {
        // The match ignores case and takes the first hit; a null list is treated as empty.
        return list.orEmpty().firstOrNull { it.symbol.equals(symbol, ignoreCase = true) }
    }

    fun findSymbolEntity(symbol: String, config: ConfigUtil): SymbolEntity? {
        // The sources are tried in this order and the first non-null result wins; the CFD
        // sub-lists are searched in the order of cfdCategories.
        return config.findSymbol(symbol)
            ?: findSymbol(config.allSymbols, symbol)
            ?: config.cfdCategories.firstNotNullOfOrNull { findSymbol(config.getCfdSubSymbols(it.key), symbol) }
            ?: findSymbol(config.forexSymbols, symbol)
            ?: findSymbol(config.cfdSymbols, symbol)
            ?: findSymbol(config.usSymbols, symbol)
            ?: findSymbol(config.hkSymbols, symbol)
    }

    fun categoryOfDetail(detail: SymbolDetailEntity): PriceAlertCategory {
        // appCategory 1 is forex and 3 or 4 are stocks; any other value uses subAppCategory, where
        // zero or a negative number gives OTHER.
        return when (detail.appCategory) {
            1 -> PriceAlertCategory.FOREX
            3, 4 -> PriceAlertCategory.STOCKS
            else -> categoryOfCode(detail.subAppCategory.takeIf { it > 0 })
        }
    }

    /**
     * Same rule as categoryOfDetail, but the sub-type code comes from resolveTypeCode.
     */
    fun categoryOfEntity(entity: SymbolEntity): PriceAlertCategory {
        return when (entity.appCategory) {
            1 -> PriceAlertCategory.FOREX
            3, 4 -> PriceAlertCategory.STOCKS
            else -> categoryOfCode(resolveTypeCode(entity))
        }
    }

    fun categoryByName(name: String?): PriceAlertCategory? {
        // Null or blank names give null; otherwise the trimmed name is compared without case
        // against each label string as it is resolved at call time.
        val trimmed = name?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        return categoryLabelResIds.firstNotNullOfOrNull { (category, resIds) ->
            category.takeIf {
                resIds.any { resId -> trimmed.equals(StringUtils.getString(resId), ignoreCase = true) }
            }
        }
    }

    fun categoryOfTypeEntry(entry: SymbolTypeKeyValueEntity): PriceAlertCategory {
        val keyCategory = categoryOfCode(entry.key)
        // Key 14 is taken as OTHER without further lookup; other keys that map to OTHER try the
        // entry's text, for example key 9 whose value equals the index label gives INDEX.
        if (keyCategory != PriceAlertCategory.OTHER || entry.key == 14) return keyCategory
        return categoryByName(entry.value) ?: PriceAlertCategory.OTHER
    }

    /**
     * Code 1 and codes above 6 are not listed and fall to OTHER, the same as null or non-positive
     * codes.
     */
    fun categoryOfCode(code: Int?): PriceAlertCategory {
        return when {
            code == null || code <= 0 -> PriceAlertCategory.OTHER
            code == 2 -> PriceAlertCategory.INDEX
            code == 3 -> PriceAlertCategory.COMMODITIES
            code == 4 -> PriceAlertCategory.METALS
            code == 5 -> PriceAlertCategory.STOCKS
            code == 6 -> PriceAlertCategory.CRYPTO
            else -> PriceAlertCategory.OTHER
        }
    }

    /**
     * Returns the whole string if it is a positive number, otherwise the first positive part. For
     * example " 0, 7|2 " splits into "0", "", "7", "2" and gives 7, while "-3" gives null.
     */
    fun parseFirstPositiveInt(s: String?): Int? {
        if (s.isNullOrBlank()) return null
        val trimmed = s.trim()
        trimmed.toIntOrNull()?.takeIf { it > 0 }?.let { return it }
        return trimmed.split(',', ';', '|', ' ')
            .asSequence()
            .map { it.trim() }
            .mapNotNull { it.toIntOrNull() }
            .firstOrNull { it > 0 }
    }

    fun categoryOfSymbol(symbol: String): PriceAlertCategory {
        // A blank symbol returns OTHER without touching the config.
        if (symbol.isBlank()) return PriceAlertCategory.OTHER
        val config = ConfigUtil.getInstance()
        // The order decides overlaps: a symbol in both the forex list and a CFD sub-list counts as
        // FOREX, and one found in a CFD sub-list takes that type before the US or HK lists are
        // checked.
        if (containsSymbol(config.forexSymbols, symbol)) {
            return PriceAlertCategory.FOREX
        }
        categoryByTypeLookup(symbol, config)?.let { return it }
        if (containsSymbol(config.usSymbols, symbol)) {
            return PriceAlertCategory.STOCKS
        }
        if (containsSymbol(config.hkSymbols, symbol)) {
            return PriceAlertCategory.STOCKS
        }
        findSymbolEntity(symbol, config)?.let { return categoryOfEntity(it) }
        return resolveCategoryBySymbol(symbol) ?: PriceAlertCategory.OTHER
    }

    fun categoryByTypeLookup(symbol: String, config: ConfigUtil): PriceAlertCategory? {
        // Types with key 1 or below are skipped; the first type whose sub-list contains the symbol
        // decides the result.
        return config.cfdCategories.firstNotNullOfOrNull { category ->
            if (category.key <= 1) return@firstNotNullOfOrNull null
            val subSymbols = config.getCfdSubSymbols(category.key)
            if (containsSymbol(subSymbols, symbol)) categoryOfTypeEntry(category) else null
        }
    }

    fun resolveTypeCode(entity: SymbolEntity): Int? {
        // The default is used only when the subAppCategory text contains no positive number.
        return parseFirstPositiveInt(entity.subAppCategory)
            ?: entity.subAppCategoryDefault?.takeIf { it > 0 }
    }

    fun displayNameOfSymbol(symbol: String): String {
        val config = ConfigUtil.getInstance()
        val entity = findSymbolEntity(symbol, config)
        // Tries the entity's display name, then the symbol detail's description, then the raw
        // symbol, and skips blank values at each step.
        entity?.displayName?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }
        val accountId = UserUtil.getInstance().activeAccount?.id.orEmpty()
        ConfigUtil.getInstance().getSymbolDetail(accountId, symbol)?.description?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }
        return symbol
    }

    fun categoryLabelRes(category: PriceAlertCategory): Int {
        // Uses the same string resources as the first label of each category in
        // categoryLabelResIds.
        return when (category) {
            PriceAlertCategory.FOREX -> R.string.category_foreign_exchange
            PriceAlertCategory.INDEX -> R.string.category_index
            PriceAlertCategory.METALS -> R.string.category_gold
            PriceAlertCategory.STOCKS -> R.string.category_stock
            PriceAlertCategory.COMMODITIES -> R.string.category_big_commodity
            PriceAlertCategory.CRYPTO -> R.string.category_cryptocurrency
            PriceAlertCategory.OTHER -> R.string.others
        }
    }
}
