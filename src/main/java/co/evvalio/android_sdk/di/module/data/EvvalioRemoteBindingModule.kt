/*
 * Supplies both Retrofit API interfaces by having the injected Retrofit generate their
 * implementations, so they share its base URL, client and converters.
 */
package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Neither provider is scoped, so each injection calls retrofit.create again.
 */
@Module
class EvvalioRemoteBindingModule {

    @Provides
    fun provideThreeDSRemoteApi(retrofit: Retrofit): Evvalio3dsRemoteApi = retrofit.create(Evvalio3dsRemoteApi::class.java)

    @Provides
    fun providesRemoteApi(retrofit: Retrofit): EvvalioRemoteApi = retrofit.create(EvvalioRemoteApi::class.java)
}
