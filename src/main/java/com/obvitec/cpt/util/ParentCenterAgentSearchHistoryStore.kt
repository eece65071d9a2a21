/*
 * Keeps up to ten recent search keywords, newest first, as a JSON string array in an MMKV instance
 * whose ID includes the app_env value, so each environment has its own history. save reloads,
 * removes duplicates, prepends and trims before writing back.
 */
package com.obvitec.cpt.util

import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.mmkv.MMKV

object ParentCenterAgentSearchHistoryStore {

    private const val MAX_HISTORY_SIZE = 10
    private const val SEARCH_HISTORY_KEY = "parent_center_agent_search_history_v1"

    private fun getStorage(): MMKV {
        val namespace = SPUtils.getInstance().getString("app_env", "")
        return MMKV.mmkvWithID("cpt_parent_center_agent_search_$namespace")
    }

    fun loadHistory(): MutableList<String> {
        val raw = getStorage().getString(SEARCH_HISTORY_KEY, null).orEmpty()
        if (raw.isEmpty()) return mutableListOf()

        return try {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val list = GsonFactory.getSingletonGson().fromJson<ArrayList<String>>(raw, type) ?: ArrayList()
            // A stored list longer than MAX_HISTORY_SIZE is cut to its first ten; unreadable JSON
            // yields an empty list.
            if (list.size <= MAX_HISTORY_SIZE) list else ArrayList(list.subList(0, MAX_HISTORY_SIZE))
        } catch (_: Exception) {
            mutableListOf()
        }
    }

    fun save(keyword: String) {
        val normalized = keyword.trim()
        if (normalized.isEmpty()) return

        val list = loadHistory()
        // Saving "abc" onto [x, abc, y] gives [abc, x, y]; matching is exact and case-sensitive on
        // the trimmed text.
        list.removeAll { isSameKeyword(normalized, it) }
        list.add(0, normalized)
        while (list.size > MAX_HISTORY_SIZE) {
            list.removeAt(list.size - 1)
        }

        getStorage().encode(SEARCH_HISTORY_KEY, GsonFactory.getSingletonGson().toJson(list))
    }

    fun clear() {
        getStorage().removeValueForKey(SEARCH_HISTORY_KEY)
    }

    private fun isSameKeyword(keyword: String, candidate: String): Boolean = candidate == keyword
}
