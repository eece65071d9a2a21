/*
 * Issues the watchlist network calls through EasyHttp, bound to the host fragment, and reports
 * each outcome to the caller through a single Result callback. Two loaders fetch suggested
 * symbols; one also reads whether the list is collected. Both turn missing bodies or lists into
 * empty successes rather than failures. addSymbols stores stock favorites locally when no stock
 * account exists; otherwise it posts them for the account that matches the category.
 */
package com.obvitec.cpt.ui.quote.watchlist.data

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.http.cptapi.AddFavApi
import com.obvitec.cpt.http.cptapi.PublicSuggestSymbolsApi
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistApiContext
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCollection
import com.obvitec.cpt.util.UserUtil

import okhttp3.Call

/**
 * host is the lifecycle owner handed to every request and to every callback.
 */
class WatchlistRemoteDataSource(private val host: AppFragment<*>) {

    fun loadPublicCollection(
        context: WatchlistApiContext,
        onResult: (Result<WatchlistCollection>) -> Unit
    ) {
        val api = PublicSuggestSymbolsApi()
            .setBusinessType(context.businessType)
            .setType(context.type)
            .setEnv(context.env)
            .setGroup(context.group)
            .setPlatform(context.platform)
            .setAccountId(context.accountId)
        EasyHttp.get(host)
            .api(api)
            .request(object : HttpCallback<HttpData<SuggestSymbolsApi.Bean?>>(host) {
                override fun onStart(call: Call) {}

                // A null body still counts as success and is reported as an uncollected, empty
                // collection.
                override fun onSucceed(result: HttpData<SuggestSymbolsApi.Bean?>) {
                    val body = result.data
                    if (body == null) {
                        onResult(Result.success(WatchlistCollection(false, emptyList())))
                    } else {
                        val symbols = body.getSymbols()

                        onResult(
                            Result.success(
                                WatchlistCollection(
                                    body.getCollected(),
                                    if (symbols != null) symbols else emptyList()
                                )
                            )
                        )
                    }
                }

                // Request errors reach the caller as a failed Result.
                override fun onFail(e: Exception) {
                    onResult(Result.failure(e))
                }

                override fun onEnd(call: Call) {}
            })
    }

    fun loadSuggestSymbols(
        context: WatchlistApiContext,
        onResult: (Result<List<SymbolEntity>>) -> Unit
    ) {
        val api = SuggestSymbolsApi()
            .setType(context.type)
            .setEnv(context.env)
            .setGroup(context.group)
            .setPlatform(context.platform)
            .setAccountId(context.accountId)
        EasyHttp.get(host)
            .api(api)
            .request(object : HttpCallback<HttpData<SuggestSymbolsApi.Bean?>>(host) {
                override fun onStart(call: Call) {}

                // A null body and a null symbol list both become an empty list, so callers see a
                // failure only through onFail.
                override fun onSucceed(result: HttpData<SuggestSymbolsApi.Bean?>) {
                    val body = result.data
                    val symbols = body?.getSymbols()
                    onResult(Result.success(if (symbols != null) symbols else emptyList()))
                }

                override fun onFail(e: Exception) {
                    onResult(Result.failure(e))
                }

                override fun onEnd(call: Call) {}
            })
    }

    fun addSymbols(
        category: WatchlistCategory,
        symbols: List<String>,
        onResult: (Result<Unit>) -> Unit
    ) {
        // Stock favorites with no stock account go to UserUtil's local list and succeed at once,
        // with no request sent.
        if (
            category == WatchlistCategory.STOCK &&
            UserUtil.getInstance().getStockAccount() == null
        ) {
            UserUtil.getInstance().addFavSymbols(symbols)

            onResult(Result.success(Unit))
            return
        }

        // The when covers both categories without an else branch, so a new WatchlistCategory value
        // needs a branch here.
        val account = when (category) {
            WatchlistCategory.FOREX_CFD -> UserUtil.getInstance().getActiveAccount()
            WatchlistCategory.STOCK -> UserUtil.getInstance().getStockAccount()
        }
        // Because of the stock check above, this mainly catches a forex/CFD category with no
        // active account; the failure is reported through the callback, not thrown.
        if (account == null) {
            onResult(Result.failure(IllegalStateException("missing account")))
            return
        }
        // The request sends the symbols with the account's platform, its trade server as env, its
        // login as a string and its account id.
        val api = AddFavApi()
        api.setSymbols(symbols)
        api.setPlatform(account.getPlatform())
        api.setEnv(account.getTradeServer())
        api.setLogin(account.getLogin().toString())
        api.setAccountId(account.getId())
        EasyHttp.post(host).api(api)
            .request(object : HttpCallback<HttpData<Any?>>(host) {
                // The response body is ignored; reaching onSucceed alone means success.
                override fun onSucceed(result: HttpData<Any?>) {
                    onResult(Result.success(Unit))
                }

                override fun onFail(e: Exception) {
                    onResult(Result.failure(e))
                }

                override fun onStart(call: Call) {}

                override fun onEnd(call: Call) {}
            })
    }
}
