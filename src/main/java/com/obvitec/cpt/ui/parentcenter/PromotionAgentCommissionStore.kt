/*
 * Keeps agent account commission lists in memory per account id and drops them when the app
 * language changes. Every read runs checkLanguage first, so a list cached under one language tag
 * is cleared once the app's current tag differs. loadCommissions answers from the cache
 * synchronously when it can, otherwise it fetches over HTTP and stores the result under the
 * current tag.
 */
package com.obvitec.cpt.ui.parentcenter

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.language.MultiLanguages
import com.obvitec.cpt.app.AppApplication
import com.obvitec.cpt.entity.AgentAccountCommissionBean
import com.obvitec.cpt.http.cptapi.AgentAccountCommissionApi
import com.obvitec.cpt.http.model.HttpData

object PromotionAgentCommissionStore {

    /**
     * Tag recorded at the last check or successful load. When it is null, the next check adopts
     * the current tag without clearing anything.
     */
    private var languageTag: String? = null
    private val commissionCache = LinkedHashMap<Long, List<AgentAccountCommissionBean>>()

    fun getCommissions(accountId: Long): List<AgentAccountCommissionBean>? {
        checkLanguage()
        return commissionCache[accountId]
    }

    fun loadCommissions(
        host: ParentCenterMainActivity,
        accountId: Long,
        onResult: (List<AgentAccountCommissionBean>) -> Unit
    ) {
        checkLanguage()
        getCommissions(accountId)?.let {
            onResult(it)
            return
        }

        EasyHttp.get(host)
            .api(AgentAccountCommissionApi().apply { this.setAccountId(accountId) })
            .request(object : HttpCallback<HttpData<List<AgentAccountCommissionBean>>>(host) {
                override fun onSucceed(result: HttpData<List<AgentAccountCommissionBean>>?) {
                    val list = result?.data ?: emptyList()
                    languageTag = getLanguageTag()
                    commissionCache[accountId] = list
                    onResult(list)
                }

                // A failed request reports an empty list but caches nothing, so a later call
                // fetches again.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    onResult(emptyList())
                }
            })
    }

    fun clearCache() {
        commissionCache.clear()
        languageTag = null
    }

    /**
     * Unlike clearCache, this records the current tag right away.
     */
    fun resetCache() {
        commissionCache.clear()
        languageTag = getLanguageTag()
    }

    // Drops cached commissions when the app language changed since the last check.
    fun checkLanguage() {
        val currentTag = getLanguageTag()
        val oldTag = languageTag
        // For example, a stored "en" with a current "de" clears the cache, and then "de" is
        // stored.
        if (oldTag != null && oldTag != currentTag) {
            commissionCache.clear()
        }
        languageTag = currentTag
    }

    fun getLanguageTag(): String {
        return MultiLanguages.getAppLanguage(AppApplication.getsInstance()).toLanguageTag()
    }
}
