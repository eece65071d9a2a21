/*
 * Builds quote category lists from ConfigUtil, taking forex categories and then CFD ones, each
 * group only when ConfigUtil reports that market as enabled. getCategories puts an "all" entry in
 * front, while getTypedCategories instead fills in a missing parentKey for each market.
 */
package com.obvitec.cpt.ui.quote

import android.content.Context
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity
import com.obvitec.cpt.util.ConfigUtil

internal object MarketQuotesCategoryProvider {

    fun getCategories(context: Context): List<SymbolTypeKeyValueEntity> {
        val categories = ArrayList<SymbolTypeKeyValueEntity>()
        if (ConfigUtil.getInstance().isForexEnabled()) {
            categories.addAll(ConfigUtil.getInstance().getForexCategories())
        }
        if (ConfigUtil.getInstance().isCfdEnabled()) {
            categories.addAll(ConfigUtil.getInstance().getCfdCategories())
        }
        // Inserted at index 0 after both groups are added, so it always comes first. When neither
        // market is enabled, it is the only entry.
        categories.add(0, SymbolTypeKeyValueEntity(998, context.getString(R.string.all), -1, context.getString(R.string.all)))
        return categories
    }

    fun getTypedCategories(): List<SymbolTypeKeyValueEntity> {
        val categories = ArrayList<SymbolTypeKeyValueEntity>()
        if (ConfigUtil.getInstance().isForexEnabled()) {
            ConfigUtil.getInstance().getForexCategories().forEach {
                // A parentKey of 0 becomes 1 for forex and 2 for CFD, and nonzero keys are kept.
                // The change is made on the objects ConfigUtil returns, not on copies made here.
                if (it.parentKey == 0) it.parentKey = 1
                categories.add(it)
            }
        }
        if (ConfigUtil.getInstance().isCfdEnabled()) {
            ConfigUtil.getInstance().getCfdCategories().forEach {
                if (it.parentKey == 0) it.parentKey = 2
                categories.add(it)
            }
        }
        return categories
    }
}
