/*
 * Builds the HTTP stack in three steps: a logging interceptor goes into an OkHttp client, and that
 * client goes into one Retrofit instance together with the configured base URL and an error call
 * adapter. All three providers carry EvvalioSDKScope, so each object is made once per scoped
 * component and shared by every API interface that Retrofit generates.
 */
package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory
import co.evvalio.android_sdk.data.common.remote.converter.EvvalioResponseConverter
import co.evvalio.android_sdk.data.common.remote.converter.ThreeDSCallbackConverterFactory
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.logger.Logger
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
class NetworkModule {
    @Provides
    @EvvalioSDKScope
    fun provideOkHttpClient(
        interceptor: Interceptor
    ): OkHttpClient {
        // callTimeout limits the whole call to 15 s, so a call can still time out even when each
        // phase stays under its own 15 s limit.
        return OkHttpClient
            .Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .addNetworkInterceptor(interceptor)
            .build()
    }

    @Provides
    @EvvalioSDKScope
    fun provideRetrofit(
        networkConfig: NetworkConfig,
        okHttpClient: OkHttpClient,
        errorsCallAdapterFactory: ErrorsCallAdapterFactory
    ): Retrofit {
        val jsonSerializationConverterFactory: Converter.Factory =
            Json {
                // Unknown JSON fields are skipped instead of failing decoding.
                ignoreUnknownKeys = true
            }.asConverterFactory("application/json; charset=UTF8".toMediaType())

        // Retrofit tries converter factories in the order they were added and uses the first one
        // that returns a converter, so the 3DS and Evvalio converters see each type before the
        // plain JSON one.
        return Retrofit
            .Builder()
            .baseUrl(networkConfig.environmentUrl)
            .addCallAdapterFactory(errorsCallAdapterFactory)
            .addConverterFactory(ThreeDSCallbackConverterFactory())
            .addConverterFactory(
                EvvalioResponseConverter(
                    jsonSerializationConverterFactory
                )
            )
            .addConverterFactory(jsonSerializationConverterFactory)
            .client(okHttpClient)
            .build()
    }

    /**
     * At level NONE nothing reaches the logger.
     */
    @EvvalioSDKScope
    @Provides
    fun providesLoggingInterceptor(logger: Logger): Interceptor =
        HttpLoggingInterceptor { message ->
            logger.debug("Network", message)
        }.apply { level = HttpLoggingInterceptor.Level.NONE }
}
