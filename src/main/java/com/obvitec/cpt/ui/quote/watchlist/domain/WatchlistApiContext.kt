/*
 * Assembles the request context for watchlist API calls from the current user and app
 * configuration, choosing the account and default environment by category. Each branch of the when
 * pairs one account with its matching default trade environment.
 */
package com.obvitec.cpt.ui.quote.watchlist.domain

import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil

data class WatchlistApiContext(
    val category: WatchlistCategory,
    val type: String,
    val accountId: String?,
    val env: String,
    val group: String,
    val platform: Int,
    val businessType: String?
) {
    companion object {
        // Values come from the account when present, else from the default trade environment
        fun forCategory(category: WatchlistCategory): WatchlistApiContext = when (category) {
            // Stock uses the stock account; without one, accountId is null and every other field
            // comes from the default stock environment. env and group must end up non-null, or the
            // !! assertion throws NullPointerException.
            WatchlistCategory.STOCK -> {
                val account = UserUtil.getInstance().stockAccount
                val config = ConfigUtil.getInstance().defaultTradeStockEnv
                WatchlistApiContext(
                    category = category,
                    type = category.getApiType(),
                    accountId = account?.id,
                    env = (account?.tradeServer ?: config.env)!!,
                    group = (account?.groupName ?: config.group)!!,
                    platform = account?.platform ?: config.platform,
                    businessType = account?.businessType ?: config.businessType
                )
            }

            // Forex/CFD reads the active account and the general default trade environment, with
            // the same non-null need on env and group.
            WatchlistCategory.FOREX_CFD -> {
                val account = UserUtil.getInstance().activeAccount
                val config = ConfigUtil.getInstance().defaultTradeEnv
                WatchlistApiContext(
                    category = category,
                    type = category.getApiType(),
                    accountId = account?.id,
                    env = (account?.tradeServer ?: config.env)!!,
                    group = (account?.groupName ?: config.group)!!,
                    platform = account?.platform ?: config.platform,
                    businessType = account?.businessType ?: config.businessType
                )
            }
        }
    }
}
