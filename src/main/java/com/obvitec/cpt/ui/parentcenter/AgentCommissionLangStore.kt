/*
 * Caches the commission product language lists for two commission types, fetched over HTTP. load
 * sends one request per type through fetch, which maps each response with toItems, and a shared
 * countdown runs the caller's callback once both requests have finished. A result is stored only
 * when it is non-empty, so a failed or empty reply keeps whatever list was cached before.
 */
package com.obvitec.cpt.ui.parentcenter

import androidx.lifecycle.LifecycleOwner

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.entity.AgentCommissionLangEntity
import com.obvitec.cpt.http.cptapi.AgentCommissionLangListApi
import com.obvitec.cpt.http.model.HttpData

/**
 * 佣金产品语言列表缓存。
 */
object AgentCommissionLangStore {
    const val TYPE_FIRST = 0
    const val TYPE_SECOND = 1

    data class Item(val category: String, val showName: String)

    @JvmField
    var firstList: List<Item>? = null
    @JvmField
    var secondList: List<Item>? = null

    /** 拉取 type=0 与 type=1 的语言列表，两者都完成后执行 [onUpdated]；已有缓存时直接执行 */
    fun load(owner: LifecycleOwner, onUpdated: () -> Unit) {
        // The network is skipped only when both lists are cached; if either is null, both types
        // are fetched again.
        if (firstList != null && secondList != null) {
            onUpdated()
            return
        }
        // Counts down 2 to 1 to 0 as each request reports, success or failure, so onUpdated runs
        // once after both, whichever finishes first.
        var remaining = 2
        fun onOne() {
            remaining -= 1
            if (remaining == 0) onUpdated()
        }
        // A null (failed) or empty result leaves the previous value in place.
        fetch(owner, TYPE_FIRST) { list ->
            if (!list.isNullOrEmpty()) firstList = list
            onOne()
        }
        fetch(owner, TYPE_SECOND) { list ->
            if (!list.isNullOrEmpty()) secondList = list
            onOne()
        }
    }

    /** 映射为 Item 列表；跳过空 category，showName 为空时使用 category */
    fun toItems(list: List<AgentCommissionLangEntity>?): List<Item> {
        val entities = list ?: emptyList()
        return buildList {
            for (it in entities) {
                // Example: category " fx " with a null showName gives Item("fx", "fx").
                val category = it.category?.trim().orEmpty()
                if (category.isEmpty()) continue
                val show = (it.showName?.trim().orEmpty()).ifEmpty { category }
                add(Item(category, show))
            }
        }
    }

    /** 获取已缓存的语言列表，无数据则返回 null */
    fun listFor(useFirst: Boolean): List<Item>? = if (useFirst) firstList else secondList

    fun fetch(
        owner: LifecycleOwner,
        type: Int,
        onResult: (List<Item>?) -> Unit
    ) {
        EasyHttp.get(owner)
            .api(AgentCommissionLangListApi().apply { setCommissionType(type) })
            .request(object : HttpCallback<HttpData<List<AgentCommissionLangEntity>>>(null) {
                override fun onSucceed(data: HttpData<List<AgentCommissionLangEntity>>?) {
                    // A null body maps to an empty list, which load treats like a failure.
                    onResult(toItems(data?.getData()))
                }
                override fun onFail(e: Exception?) {
                    onResult(null)
                }
            })
    }
}
