/*
 * Loads trading-pair lists per market category over HTTP, keeps them in the ConfigUtil singleton,
 * and copies the latest cached ticker from QuotesCacheUtil onto each SymbolEntity before handing
 * lists out. requestCategorySymbols is the entry point: it may answer first from cache and then
 * again after the network call. Category 998 instead runs a full-list fetch, then refreshes the
 * forex (1) and CFD (2) lists and every CFD sub-category before posting
 * MarketCategoriesUpdatedEvent. Every response is dropped unless the user version and account
 * suffix key captured before the request still match. Read-side methods prefer the per-category
 * caches and otherwise filter the full list by each symbol's own category fields.
 */
package com.obvitec.cpt.ui.quote

import android.text.TextUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity
import com.obvitec.cpt.event.MarketCategoriesUpdatedEvent
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorDashboardUiModel
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.WsManagerHelper
import com.obvitec.cpt.wsmanager.entity.TickerEntity
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity
import com.obvitec.cpt.wsmanager.param.TickerReqParam
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger

/** 映射报价与 Forex/CFD/汇总表可见之间的桥接层。 */
internal object MarketQuotesDataBridge {

    /**
     * onComplete can run twice: once right away with a non-empty cached list (unless skipCache),
     * then again when the request succeeds or fails. For example, a cached forex list of 10
     * symbols gives one callback with 10 entries, then a second one with the server's list.
     */
    fun requestCategorySymbols(
        fragment: AppFragment<*>,
        appCategory: Int,
        subCategory: Int,
        skipCache: Boolean,
        onComplete: (List<SymbolEntity>) -> Unit,
    ) {
        // Snapshot of the account identity; every callback below compares it with the current
        // values so that a response arriving after an account switch is ignored.
        val accountVersion = UserUtil.getInstance().getUserVersion()
        val accountKey = ConfigUtil.getInstance().accountSuffixKey

        if (!skipCache) {
            val cached = getConfiguredSymbols(appCategory, subCategory)
            if (!cached.isNullOrEmpty()) {
                // applyCachedQuote writes quote fields into the cached entities themselves, so the
                // mapped list holds the same objects as the cache.
                onComplete(cached.map { applyCachedQuote(it) })
            }
        }

        // 998：全量品种
        if (appCategory == 998) {
            // The full-list path has its own request and completion logic, so the per-category
            // request below is not sent for 998.
            requestAllMarketSymbolsFromNetwork(fragment, onComplete)
            return
        }

        val activeAccount = UserUtil.getInstance().activeAccount
        val env = ConfigUtil.getInstance().defaultTradeEnv
        val accountId = activeAccount?.id
        val tradeEnv = activeAccount?.tradeServer ?: env?.env
        val group = activeAccount?.groupName ?: env?.group
        // An account platform of 0 or less counts as unset. Example: account platform 0 and no
        // default env gives 1.
        val platform = activeAccount?.platform?.takeIf { it > 0 } ?: env?.platform ?: 1

        val req = EasyHttp.post(fragment)
        req.api(
            TradingPairListV2Api().apply {
                this.setAppCategory(appCategory)
                // A sub-category of 1 or less is sent as null, so callers passing -1 or 1 get the
                // whole category.
                this.setSubAppCategory(subCategory.takeIf { it > 1 })
                this.setAccountId(accountId)
                this.setEnv(tradeEnv)
                this.setGroup(group)
                this.setPlatform(platform)
            },
        ).request(object : HttpCallback<HttpData<TradingPairListV2Api.Bean>>(fragment) {
            override fun onSucceed(result: HttpData<TradingPairListV2Api.Bean>) {
                // If the account changed, onComplete is never called for this response.
                if (!isSameAccount(accountVersion, accountKey!!)) {
                    return
                }
                val symbols = result.getData()?.symbols.orEmpty()
                // Saved before the callback so that later cache reads see the same list the caller
                // receives.
                saveCategorySymbols(appCategory, subCategory, symbols)
                onComplete(symbols.map { applyCachedQuote(it) })
            }

            override fun onFail(e: Exception) {
                if (!isSameAccount(accountVersion, accountKey!!)) {
                    return
                }
                val cached = getConfiguredSymbols(appCategory, subCategory)
                // On failure the caller still gets an answer, either the cached list or an empty
                // list. With cache present and skipCache false, it receives the same list twice.
                onComplete(cached.orEmpty().map { applyCachedQuote(it) })
            }

            override fun onStart(call: Call) {}
            override fun onEnd(call: Call) {}
        })
    }

    fun loadCategorySymbols(
        fragment: AppFragment<*>,
        appCategory: Int,
        subCategory: Int,
        onComplete: (List<SymbolEntity>) -> Unit,
    ) {
        // Always shows cached data first when any exists.
        requestCategorySymbols(fragment, appCategory, subCategory, false, onComplete)
    }

    /** 汇总 Tab：拉取全量品种（未跳过缓存时先回调缓存）。 */
    fun loadAllSymbols(
        fragment: AppFragment<*>,
        skipCache: Boolean,
        onComplete: (List<SymbolEntity>) -> Unit,
    ) {
        // 998 selects the full-list path. The -1 sub-category does not affect that path.
        requestCategorySymbols(fragment, 998, -1, skipCache, onComplete)
    }

    fun loadAllSymbolsCached(fragment: AppFragment<*>, onComplete: (List<SymbolEntity>) -> Unit) {
        loadAllSymbols(fragment, skipCache = false, onComplete)
    }

    /**
     * The server is asked with category 0 here, and the result feeds the full list, the CFD
     * category keys and the per-category split.
     */
    private fun requestAllMarketSymbolsFromNetwork(
        fragment: AppFragment<*>,
        onComplete: (List<SymbolEntity>) -> Unit,
    ) {
        val params = buildTradeRequestParams()
        val accountVersion = UserUtil.getInstance().getUserVersion()
        val accountKey = ConfigUtil.getInstance().accountSuffixKey

        val req = EasyHttp.post(fragment)
        req.api(
            TradingPairListV2Api().apply {
                setAppCategory(0)
                setAccountId(params.accountId)
                setEnv(params.env)
                setGroup(params.group)
                setPlatform(params.platform)
            },
        ).request(object : HttpCallback<HttpData<TradingPairListV2Api.Bean>>(fragment) {
            override fun onSucceed(result: HttpData<TradingPairListV2Api.Bean>) {
                if (!isSameAccount(accountVersion, accountKey!!)) {
                    return
                }
                val bean = result.getData()
                val symbols = bean?.symbols.orEmpty()
                val subCategories = bean?.subCategories
                ConfigUtil.getInstance().allSymbols = symbols
                if (!subCategories.isNullOrEmpty()) {
                    // An empty or missing sub-category list keeps the previously known CFD
                    // category keys.
                    ConfigUtil.getInstance().cfdCategories = subCategories
                }
                // Splitting runs before the forex/CFD refresh, so that refresh can overwrite these
                // derived lists with the server's per-category answers.
                storeSymbolsByCategory(symbols)
                // onComplete waits for at least two more requests plus one per CFD sub-category.
                // The event is posted only after all of them report back.
                refreshForexCfdCategoryMeta(fragment) {
                    if (!isSameAccount(accountVersion, accountKey!!)) {
                        return@refreshForexCfdCategoryMeta
                    }
                    EventBus.getDefault().post(MarketCategoriesUpdatedEvent())
                    onComplete(getMergedSymbols())
                }
            }

            override fun onFail(e: Exception) {
                if (!isSameAccount(accountVersion, accountKey!!)) {
                    return
                }
                // On failure the caller gets whatever merged list is already cached, which may be
                // empty.
                onComplete(getMergedSymbols())
            }

            override fun onStart(call: Call) {}
            override fun onEnd(call: Call) {}
        })
    }

    /** FX / CFD：分别拉取品种与子分类，再逐个拉取 CFD 子分类品种，全部结束后回调 [onDone]。 */
    private fun refreshForexCfdCategoryMeta(fragment: AppFragment<*>, onDone: () -> Unit) {
        val params = buildTradeRequestParams()
        val accountVersion = UserUtil.getInstance().getUserVersion()
        val accountKey = ConfigUtil.getInstance().accountSuffixKey
        // Counts the two branches, forex and CFD. onDone runs when the count reaches zero. If the
        // account changes, callbacks stop counting down and onDone never runs.
        val remaining = AtomicInteger(2)

        // Reports a failure as an empty list with null categories, so the branch still counts
        // down. An account mismatch skips onResult entirely.
        fun requestTradingPairs(
            appCategory: Int,
            onResult: (List<SymbolEntity>, List<SymbolTypeKeyValueEntity>?) -> Unit,
        ) {
            val req = EasyHttp.post(fragment)
            req.api(
                TradingPairListV2Api().apply {
                    this.setAppCategory(appCategory)
                    setAccountId(params.accountId)
                    setEnv(params.env)
                    setGroup(params.group)
                    setPlatform(params.platform)
                },
            ).request(object : HttpCallback<HttpData<TradingPairListV2Api.Bean>>(fragment) {
                override fun onSucceed(result: HttpData<TradingPairListV2Api.Bean>) {
                    if (!isSameAccount(accountVersion, accountKey!!)) {
                        return
                    }
                    val bean = result.getData()
                    onResult(bean?.symbols.orEmpty(), bean?.subCategories)
                }

                override fun onFail(e: Exception) {
                    if (!isSameAccount(accountVersion, accountKey!!)) {
                        return
                    }
                    onResult(emptyList(), null)
                }

                override fun onStart(call: Call) {}
                override fun onEnd(call: Call) {}
            })
        }

        fun finishIfLast() {
            // Using <= 0 rather than == 0 still fires if extra decrements push the counter below
            // zero.
            if (remaining.decrementAndGet() <= 0) onDone()
        }

        requestTradingPairs(1) { symbols, categories ->
            if (symbols.isNotEmpty()) ConfigUtil.getInstance().forexSymbols = symbols
            if (!categories.isNullOrEmpty()) ConfigUtil.getInstance().setForexCategories(categories)
            finishIfLast()
        }
        requestTradingPairs(2) { symbols, categories ->
            if (symbols.isNotEmpty()) ConfigUtil.getInstance().cfdSymbols = symbols
            if (!categories.isNullOrEmpty()) ConfigUtil.getInstance().cfdCategories = categories
            // When the response has no categories, the previously cached CFD categories decide
            // which sub-lists to refresh.
            val source = if (categories.isNullOrEmpty()) ConfigUtil.getInstance().cfdCategories else categories
            // Only keys above 1 are sub-categories. Example: keys [1, 3, 3, 5] give [3, 5], so two
            // extra requests.
            val subIds = source.map { it.key }.filter { it > 1 }.distinct()
            if (subIds.isEmpty()) {
                finishIfLast()
                return@requestTradingPairs
            }
            // 各 CFD 子分类全部返回后才算完成第二路请求
            val subRemaining = AtomicInteger(subIds.size)
            // The sub-requests run in parallel. Each one decrements subRemaining, and only the one
            // that reaches zero counts the CFD branch as done.
            subIds.forEach { subId ->
                val req = EasyHttp.post(fragment)
                req.api(
                    TradingPairListV2Api().apply {
                        setAppCategory(2)
                        setSubAppCategory(subId)
                        setAccountId(params.accountId)
                        setEnv(params.env)
                        setGroup(params.group)
                        setPlatform(params.platform)
                    },
                ).request(object : HttpCallback<HttpData<TradingPairListV2Api.Bean>>(fragment) {
                    override fun onSucceed(result: HttpData<TradingPairListV2Api.Bean>) {
                        if (isSameAccount(accountVersion, accountKey!!)) {
                            ConfigUtil.getInstance().setCfdSubSymbols(subId, result.getData()?.symbols.orEmpty())
                            // Example with two sub-ids: the first reply drops subRemaining to 1,
                            // the second to 0 and calls finishIfLast once.
                            if (subRemaining.decrementAndGet() <= 0) {
                                finishIfLast()
                            }
                        }
                    }

                    override fun onFail(e: Exception) {
                        // A failed sub-request leaves that sub-category's cached list as it was
                        // but still counts toward completion.
                        if (isSameAccount(accountVersion, accountKey!!) && subRemaining.decrementAndGet() <= 0) {
                            finishIfLast()
                        }
                    }

                    override fun onStart(call: Call) {}
                    override fun onEnd(call: Call) {}
                })
            }
        }
    }

    /**
     * Resolves the same account-or-default values that requestCategorySymbols computes inline. The
     * account's own fields take precedence over the default trade env.
     */
    private fun buildTradeRequestParams(): TradeRequestParams {
        val activeAccount = UserUtil.getInstance().activeAccount
        val env = ConfigUtil.getInstance().defaultTradeEnv
        val accountId = activeAccount?.id
        val tradeEnv = activeAccount?.tradeServer ?: env?.env
        val group = activeAccount?.groupName ?: env?.group
        val platform = activeAccount?.platform?.takeIf { it > 0 } ?: env?.platform ?: 1
        return TradeRequestParams(accountId, tradeEnv, group, platform)
    }

    /** 请求发出后账号未切换时才处理回调。 */
    private fun isSameAccount(accountVersion: Long, accountKey: String): Boolean =
        accountVersion == UserUtil.getInstance().getUserVersion() && accountKey == ConfigUtil.getInstance().accountSuffixKey

    fun applyCachedQuotes(symbols: List<SymbolEntity>): List<SymbolEntity> {
        // Returns a fresh empty list rather than the input.
        if (symbols.isEmpty()) return emptyList()
        return symbols.map { applyCachedQuote(it) }
    }

    private fun saveCategorySymbols(appCategory: Int, subCategory: Int, symbols: List<SymbolEntity>) {
        // Only categories 1, 2 and 998 are stored. Any other category's result is passed to the
        // caller but not cached.
        when (appCategory) {
            1 -> ConfigUtil.getInstance().forexSymbols = symbols
            2 -> {
                if (subCategory > 1) {
                    ConfigUtil.getInstance().setCfdSubSymbols(subCategory, symbols)
                } else {
                    ConfigUtil.getInstance().cfdSymbols = symbols
                }
            }
            998 -> {
                ConfigUtil.getInstance().allSymbols = symbols
                storeSymbolsByCategory(symbols)
            }
        }
    }

    /**
     * Merges over every known symbol with fresh quotes, then restricts to one category via the
     * cached membership or the category fields.
     */
    fun getMergedCategorySymbols(appCategory: Int, subIdentity: Int): List<SymbolEntity> {
        val merged = getMergedSymbols()
        val mergedMap = merged.associateBy { it.symbol }
        return mergeCategorySymbols(merged, mergedMap, appCategory, subIdentity)
    }

    /** 读取分类缓存，为空时返回 null。 */
    private fun getConfiguredSymbols(appCategory: Int, subCategory: Int): List<SymbolEntity>? =
        when (appCategory) {
            1 -> ConfigUtil.getInstance().forexSymbols
            2 -> if (subCategory > 1) {
                ConfigUtil.getInstance().getCfdSubSymbols(subCategory)
            } else {
                ConfigUtil.getInstance().cfdSymbols
            }
            // The trailing takeIf turns an empty cached list into null, so callers can test with
            // isNullOrEmpty.
            998 -> ConfigUtil.getInstance().allSymbols
            else -> null
        }?.takeIf { it.isNotEmpty() }

    /**
     * Derives the forex, CFD and CFD sub-category caches from the full list using each symbol's
     * getAppCategory and sub-category id.
     */
    private fun storeSymbolsByCategory(allSymbols: List<SymbolEntity>) {
        // Set of trimmed, non-empty symbol codes in the full list. It is used to keep only cached
        // entries that still exist.
        val allIds = allSymbols.mapNotNull { it.symbol?.trim()?.takeIf { s -> s.isNotEmpty() } }.toSet()
        val forex = mutableListOf<SymbolEntity>()
        val cfd = mutableListOf<SymbolEntity>()
        val subById = linkedMapOf<Int, MutableList<SymbolEntity>>()

        for (symbol in allSymbols) {
            when (symbol.getAppCategory()) {
                1 -> forex.add(symbol)
                2 -> {
                    cfd.add(symbol)
                    // Only CFD symbols with a sub-id above 1 are bucketed. Sub-id 1 or none leaves
                    // a symbol only in the plain CFD list.
                    getSymbolSubId(symbol)?.takeIf { it > 1 }?.let { sub ->
                        subById.getOrPut(sub) { mutableListOf() }.add(symbol)
                    }
                }
            }
        }

        when {
            forex.isNotEmpty() -> ConfigUtil.getInstance().forexSymbols = forex
            else -> {
                // With no category-1 symbols in the full list, cached forex entries are kept if
                // they still appear in it. If none do, the isDefaultCategory rule picks symbols
                // instead, and that rule also accepts any symbol whose default sub-category is
                // null or 1.
                val cached = ConfigUtil.getInstance().forexSymbols.filter { allIds.contains(it.symbol) }
                ConfigUtil.getInstance().forexSymbols = cached.ifEmpty {
                    allSymbols.filter(::isDefaultCategory)
                }
            }
        }

        if (cfd.isNotEmpty()) {
            ConfigUtil.getInstance().cfdSymbols = cfd
        } else {
            // Without CFD symbols in the full list, the cached CFD list is only pruned to codes
            // still present, never refilled.
            ConfigUtil.getInstance().cfdSymbols = ConfigUtil.getInstance().cfdSymbols.filter {
                allIds.contains(it.symbol)
            }
        }

        // Covers both known category keys and sub-ids actually found, so a sub-category missing
        // from cfdCategories still gets its list.
        val subIds = ConfigUtil.getInstance().cfdCategories.map { it.key }.filter { it > 1 }.toMutableSet()
        subIds.addAll(subById.keys)
        for (sub in subIds) {
            val bucket = subById[sub]
            if (!bucket.isNullOrEmpty()) {
                ConfigUtil.getInstance().setCfdSubSymbols(sub, bucket)
            } else {
                val filtered = allSymbols.filter { matchesSubId(it, sub) }
                // An empty match leaves that sub-category's earlier cached list untouched.
                if (filtered.isNotEmpty()) {
                    ConfigUtil.getInstance().setCfdSubSymbols(sub, filtered)
                }
            }
        }
    }

    fun clearCfdSubSymbols() {
        // Only sub-categories listed in cfdCategories are cleared. Lists stored under other
        // sub-ids stay.
        val subIds = ConfigUtil.getInstance().cfdCategories.map { it.key }.filter { it > 1 }.toMutableSet()
        for (sub in subIds) {
            ConfigUtil.getInstance().setCfdSubSymbols(sub, emptyList())
        }
    }

    /** 按分类缓存中的品种从合并列表取值，取不到时按品种自身的分类字段筛选。 */
    private fun mergeCategorySymbols(
        merged: List<SymbolEntity>,
        mergedMap: Map<String?, SymbolEntity>,
        appCategory: Int,
        subCategory: Int,
    ): List<SymbolEntity> {
        // Cached membership decides which symbols appear. Each is replaced by the merged entity
        // with the same trimmed code, and codes missing from the merged list are dropped.
        val configured = getCachedCategorySymbols(appCategory, subCategory)
            .mapNotNull { cfg ->
                val id = cfg.symbol?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                mergedMap[id]
            }
            .map { applyCachedQuote(it) }
        if (configured.isNotEmpty()) {
            return configured
        }
        // Reached only when no cached member matched, e.g. before any category list has been
        // loaded.
        return filterByCategory(merged, appCategory, subCategory).map { applyCachedQuote(it) }
    }

    private fun filterByCategory(
        symbols: List<SymbolEntity>,
        appCategory: Int,
        subCategory: Int,
    ): List<SymbolEntity> {
        return when (appCategory) {
            // Forex uses isDefaultCategory, so it also takes symbols of other categories whose
            // default sub-category is null or 1.
            1 -> symbols.filter(::isDefaultCategory)
            2 -> when {
                subCategory > 1 -> symbols.filter { matchesSubId(it, subCategory) }
                else -> symbols.filter { it.getAppCategory() == 2 }
            }
            else -> emptyList()
        }
    }

    /**
     * Used when the per-category cache is empty. It derives a list from the full list and returns
     * empty if that is empty too.
     */
    private fun getFallbackSymbols(appCategory: Int, subCategory: Int): List<SymbolEntity> {
        val all = ConfigUtil.getInstance().allSymbols
        if (all.isEmpty()) return emptyList()
        return when (appCategory) {
            1 -> {
                val forexIds = ConfigUtil.getInstance().forexSymbols.mapNotNull { it.symbol }.toSet()
                if (forexIds.isNotEmpty()) {
                    all.filter { forexIds.contains(it.symbol) }
                } else {
                    // Here only the default sub-category field is checked. Symbols with null or 1
                    // count as forex.
                    all.filter { it.subAppCategoryDefault == null || it.subAppCategoryDefault == 1 }
                }
            }
            2 -> all.filter { matchesSubId(it, subCategory) }
            else -> emptyList()
        }
    }

    private fun isDefaultCategory(symbol: SymbolEntity): Boolean {
        val subDefault = symbol.getSubAppCategoryDefault()
        // True for category 1, or when the default sub-category is null or 1, whatever the app
        // category.
        return symbol.getAppCategory() == 1 || subDefault == null || subDefault == 1
    }

    /**
     * The numeric default sub-category wins. Otherwise the string field is parsed, and text that
     * is not an integer gives null.
     */
    private fun getSymbolSubId(symbol: SymbolEntity): Int? =
        symbol.getSubAppCategoryDefault() ?: symbol.getSubAppCategory()?.toIntOrNull()

    private fun matchesSubId(symbol: SymbolEntity, subId: Int): Boolean =
        symbol.getSubAppCategoryDefault() == subId || symbol.getSubAppCategory() == subId.toString()

    /** 全量列表为空时合并 FX 与 CFD 缓存；结果均附上最新缓存报价。 */
    fun getMergedSymbols(): List<SymbolEntity> {
        val all = ConfigUtil.getInstance().allSymbols
        // Without a full list, forex and CFD caches are concatenated. Duplicates between them are
        // kept.
        if (all.isEmpty()) {
            val merged = ArrayList<SymbolEntity>()
            merged.addAll(ConfigUtil.getInstance().forexSymbols)
            merged.addAll(ConfigUtil.getInstance().cfdSymbols)
            return merged.map { applyCachedQuote(it) }
        }
        return all.map { applyCachedQuote(it) }
    }

    /**
     * Mutates and returns the same entity. Without a cached ticker the entity comes back
     * unchanged.
     */
    fun applyCachedQuote(entity: SymbolEntity): SymbolEntity {
        val cache = QuotesCacheUtil.getInstance().getLatestTicker(entity.symbol) ?: return entity
        entity.ask = cache.ask
        entity.bid = cache.bid
        entity.askStr = cache.ask
        entity.bidStr = cache.bid
        entity.high = cache.high
        entity.low = cache.low
        entity.highStr = cache.high
        entity.lowStr = cache.low
        entity.spreadDiff = cache.spreadDiff
        // Ticker time is in seconds and lasttime in milliseconds. Example: 1,000 becomes
        // 1,000,000.
        entity.lasttime = cache.time * 1000
        when {
            !TextUtils.isEmpty(cache.rose) -> {
                entity.pct = cache.rose
                // rose is a fraction and pctStr a percentage. Example: "0.0125" gives pctStr
                // "1.2500" while pct stays "0.0125".
                entity.pctStr = BigDecimal(cache.rose).multiply(BigDecimal(100)).toPlainString()
            }
            else -> fillChangeFromOpen(entity, cache)
        }
        return entity
    }

    /**
     * Used only when the ticker has no rose. It computes the change of bid against the day open.
     */
    private fun fillChangeFromOpen(symbol: SymbolEntity, cache: TickerEntity) {
        if (TextUtils.isEmpty(cache.dayOpen) || TextUtils.isEmpty(cache.bid)) return
        runCatching {
            val open = BigDecimal(cache.dayOpen)
            // This return leaves fillChangeFromOpen, since runCatching is inline. A zero open
            // leaves pct and pctStr as they were.
            if (open.compareTo(BigDecimal.ZERO) == 0) return
            // Example: open 2.00 and bid 2.05 give 0.05 / 2 = 0.02500000, then pctStr "2.50000000"
            // and pct "0.02500000". Parse errors are swallowed by runCatching.
            val pct = BigDecimal(cache.bid)
                .subtract(open)
                .divide(open, 8, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal(100))
            symbol.pctStr = pct.toPlainString()
            symbol.pct = pct.divide(BigDecimal(100), 8, BigDecimal.ROUND_HALF_UP).toPlainString()
        }
    }

    /** 通过 WS 发送 market_review 请求。 */
    fun sendMarketReviewRequest() {
        val account = UserUtil.getInstance().activeAccount
        // Without an active account, the MainActivity defaults supply group and env. There is no
        // account-version check here, unlike the HTTP paths.
        val group = account?.groupName ?: MainActivity.DEFAULT_GROUP
        val env = account?.tradeServer ?: MainActivity.DEFAULT_ENV
        WsManagerHelper.getInstance().sendMessage(
            WsOtherCmdEntity("req", "market_review", TickerReqParam("market_review", group, env)),
        )
    }

    /**
     * Returns the non-empty per-category cache, or else a list derived from the full list.
     * Categories other than 1 and 2 end up empty.
     */
    fun getCachedCategorySymbols(appCategory: Int, subCategory: Int): List<SymbolEntity> {
        val configured = when (appCategory) {
            1 -> ConfigUtil.getInstance().forexSymbols
            2 -> if (subCategory > 1) {
                ConfigUtil.getInstance().getCfdSubSymbols(subCategory)
            } else {
                ConfigUtil.getInstance().cfdSymbols
            }
            else -> emptyList()
        }.takeIf { it.isNotEmpty() }
        if (configured != null) return configured
        return getFallbackSymbols(appCategory, subCategory)
    }

    /**
     * Pure delegation. The caller decides which symbols, e.g. quoted via applyCachedQuotes, are
     * counted.
     */
    fun calcDistribution(symbols: List<SymbolEntity>): MarketDistributionUiModel =
        MarketStatsCalculator.calcDistribution(symbols)

    /** 基于合并后的全部品种计算板块仪表盘。 */
    fun calcSectorDashboard(timeMillis: Long = System.currentTimeMillis()): MarketSectorDashboardUiModel =
        calcSectorDashboardFromMerged(getMergedSymbols(), timeMillis)

    /**
     * The symbol map is built once and reused for every category. With duplicate codes,
     * associateBy keeps the last entry. Each typed category is resolved with its parentKey as app
     * category and its key as sub-category.
     */
    fun calcSectorDashboardFromMerged(
        mergedSymbols: List<SymbolEntity>,
        timeMillis: Long = System.currentTimeMillis(),
    ): MarketSectorDashboardUiModel {
        val map = mergedSymbols.associateBy { it.symbol }
        return MarketSectorCalculator.buildDashboard(
            MarketQuotesCategoryProvider.getTypedCategories(),
            { category ->
                mergeCategorySymbols(mergedSymbols, map, category.parentKey, category.key)
            },
            timeMillis,
        )
    }

    /**
     * Account-or-default values shared by every trading-pair request in one refresh. platform is
     * never null because it falls back to 1.
     */
    data class TradeRequestParams(
        val accountId: String?,
        val env: String?,
        val group: String?,
        val platform: Int,
    )
}
