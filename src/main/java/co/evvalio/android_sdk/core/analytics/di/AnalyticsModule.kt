/*
 * Supplies a Matomo Tracker to Dagger, built from a fixed endpoint and site number and named after
 * the SDK package.
 */
package co.evvalio.android_sdk.core.analytics.di

import android.content.Context
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import dagger.Module
import dagger.Provides
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

@Module
internal class AnalyticsModule {
    /**
     * Scoped to EvvalioSDKScope, so one tracker instance is shared within that component.
     */
    @EvvalioSDKScope
    @Provides
    fun provideTracker(context: Context): Tracker = TrackerBuilder.createDefault(
        "https://sdk.example/analytics/matomo.php",
        12
    ).setTrackerName("co.evvalio.android_sdk").build(Matomo.getInstance(context))
}
