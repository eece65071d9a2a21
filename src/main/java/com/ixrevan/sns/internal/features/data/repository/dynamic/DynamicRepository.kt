package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.TranslationSet
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementInfo
import com.ixrevan.sns.internal.features.data.repository.common.SnsApi
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.ff.model.FeatureFlagRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What the server configures at run time: the strings (loaded once per session), the
 * agreements and the feature flags.
 */
class DynamicRepository(
    private val api: SnsApi,
    private val lang: String,
) {
    private val mutex = Mutex()
    private var strings: StringResolver? = null

    suspend fun getStrings(): StringResolver = mutex.withLock {
        strings ?: StringResolver(loadStrings()).also { strings = it }
    }

    private suspend fun loadStrings(): Map<String, String> {
        val raw = api.fetchTranslations(lang).orEmpty()
        return raw.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
    }

    suspend fun getConfig(): TranslationSet = TranslationSet(getStrings().all)

    suspend fun getAgreements(): List<AgreementInfo> = api.fetchAgreements().orEmpty()

    /** Loads the feature flags; they stay off when the server cannot be asked. */
    suspend fun loadFeatureFlags() {
        val flags = runCatching {
            api.fetchFeatureFlags(FeatureFlagRequest(flags = FeatureFlags.names()))
        }.getOrNull()
        FeatureFlags.update(flags)
    }
}
