package co.evvalio.android_sdk.data.evvalio.cache

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import javax.inject.Inject
import kotlin.reflect.KClass

@EvvalioSDKScope
internal class EvvalioCacheDataSource @Inject constructor() {

    /**
     * Entries are keyed by exact runtime class, so looking up a supertype's KClass misses a stored
     * subtype value.
     */
    private val cacheMap: MutableMap<KClass<out Any>, Any> = mutableMapOf()

    fun <T : Any> get(key: KClass<T>): T? {
        return cacheMap[key] as? T
    }

    // Stores the value under its runtime class and returns the previously cached value, if any
    fun <T : Any> set(value: T): Any? {
        return cacheMap.put(value::class, value)
    }
}
