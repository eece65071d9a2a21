/*
 * Keeps each user's saved card tokens as a JSON list in encrypted shared preferences, using the
 * user id as the key. The preferences are created lazily, once, under a mutex in preferences(),
 * and every read and write goes through that method. saveCard and deleteCard first read the
 * current list with loadCards, then change it and write the whole list back through storeCardList.
 * Failures come back to the caller as a Result.
 */
package co.evvalio.android_sdk.data.cards

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import co.evvalio.android_sdk.data.cards.mapper.CachedCardTokenMapper
import co.evvalio.android_sdk.data.cards.model.CachedCardToken
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CardsRepositoryImpl @Inject constructor(
    private val appContext: Context,
    internal val cachedCardTokenMapper: CachedCardTokenMapper,
) : CardsRepository {
    companion object {
        private const val PREFS_FILE_NAME = "secure_prefs"

        /**
         * Maximum number of cards kept per user; the newest ones are kept.
         */
        private const val MAX_SAVED_CARDS = 4
    }
    /**
     * Set only inside preferences() while initMutex is held; reading it before the first
     * preferences() call throws UninitializedPropertyAccessException.
     */
    private lateinit var _preferences: SharedPreferences

    internal val json = Json

    private val initMutex: Mutex = Mutex()

    /**
     * runInterruptible on the IO dispatcher lets cancellation interrupt the blocking key and file
     * setup.
     */
    private suspend fun init(context: Context): SharedPreferences = runInterruptible(Dispatchers.IO) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            PREFS_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    internal suspend fun preferences(): SharedPreferences {
        return initMutex.withLock {
            // The check sits inside the lock, so several first callers at once still create the
            // preferences only a single time.
            if (!::_preferences.isInitialized) {
                _preferences = init(appContext)
            }
            _preferences
        }
    }

    private suspend fun storeCardList(userId:String, list: List<CardTokenDo>) {
        withContext(Dispatchers.IO) {
            val data = list.map { cachedCardTokenMapper.mapTo(it) }
            val listString = this@CardsRepositoryImpl.json.encodeToString<List<CachedCardToken>>(data)
            // commit() writes synchronously, which is why this whole block runs on Dispatchers.IO.
            preferences().edit()
                .putString(userId, listString)
                .commit()
        }
    }

    override suspend fun deleteCard(userId:String, id: String): Result<Unit> = withContext(Dispatchers.IO) {
        // mapCatching turns an exception from storeCardList into a failed Result. Deleting an id
        // that is not present writes the unchanged list back.
        loadCards(userId).mapCatching { cards ->
            cards.toMutableList().let { mutableList ->
                mutableList.removeIf { candidate -> candidate.id == id }
                storeCardList(userId, mutableList)
            }
        }
    }

    override suspend fun loadCards(userId:String): Result<List<CardTokenDo>> = withContext(Dispatchers.IO) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // A missing key and an empty string both give an empty list, not a parse error.
            val serializedList = preferences().getString(userId,"")
                ?.takeIf{it.isNotEmpty() }
                ?.let { cardStr ->
                    json
                        .decodeFromString<List<CachedCardToken>>(cardStr)
                        .map { cachedCardTokenMapper.mapFrom(it)}
                }
            Result.success(serializedList ?: emptyList())
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a failed Result.
            throw exception
        } catch (exception:Exception) {
            Result.failure(exception)
        }
    }

    override suspend fun saveCard(userId:String, cardToken: CardTokenDo): Result<Unit> = withContext(Dispatchers.IO) {
        loadCards(userId).mapCatching { cards ->
            cards.toMutableList().let { mutableList ->
                mutableList.add(0, cardToken)
                val listToStore = mutableList.take(MAX_SAVED_CARDS)
                storeCardList(userId, listToStore)
            }
        }
    }



}
