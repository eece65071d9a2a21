/*
 * Compose accessor functions that fetch SDK objects from the EvvalioDependencies placed in the
 * composition by an enclosing screen. Every public accessor opens a replace group and asks the
 * private getComponent for the dependencies. It then opens an inner group whose remembered slot
 * holds the object fetched the first time that position is composed. Calls must run during
 * composition. Without an enclosing provider, getComponent throws IllegalStateException at the
 * first accessor call. Start and end group calls must stay paired in the order shown, or the
 * composer's slot table falls out of step.
 */
package co.evvalio.android_sdk.utils;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import co.evvalio.android_sdk.EvvalioSDKResultCallback;
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager;
import co.evvalio.android_sdk.di.EvvalioScreenComponentKt;
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies;
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory;
import co.evvalio.android_sdk.logger.Logger;
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher;
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector;
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each remember accessor reads EvvalioDependencies from the composition local and caches one member
 * in the composition, so recompositions at the same position get the same object back.
 */
public final class ComponentProvidersKt {

    /** Helper to get Component from CompositionLocal */
    @Composable
    private static final EvvalioDependencies getComponent(Composer $composer, int $changed) {
        
        // Wraps the lookup in its own replace group with a fixed key so its slot use stays apart
        // from the caller's; the matching endReplaceGroup must run on each normal return.
        $composer.startReplaceGroup(512008090);
        // Trace calls fire only while a composition trace is being recorded, and the string names
        // the source location shown in that trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(512008090, $changed, -1, "co.evvalio.android_sdk.utils.getComponent (ComponentProviders.kt:64)");
        }
        
        // Reads the nearest EvvalioDependencies provided above this call site. Null means no
        // EvvalioScreenComponent context supplied one.
        EvvalioDependencies component = (EvvalioDependencies) $composer.consume(
            EvvalioScreenComponentKt.getLocalEvvalioDependencies()
        );
        // The throw skips endReplaceGroup and traceEventEnd below, so callers should not catch it
        // and keep composing from the same position.
        if (component == null) {
            
            throw new IllegalStateException("EvvalioDependencies not provided. This composable must be used within EvvalioScreenComponent context.");
        }
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        // getComponent remembers nothing itself, so it reads the composition local afresh on each
        // call.
        $composer.endReplaceGroup();
        return component;
    }

    /** Composable component accessors */
    @Composable
    @NotNull
    public static final NavRouter rememberNavRouter(@Nullable Composer $composer, int $changed) {
        // The outer group, keyed per accessor, keeps this accessor's slots apart from those of its
        // siblings and the caller.
        $composer.startReplaceGroup(-1006347742);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1006347742, $changed, -1, "co.evvalio.android_sdk.utils.rememberNavRouter (ComponentProviders.kt:15)");
        }
        
        // Runs on every call, recompositions included, even when a cached router already exists,
        // so a missing provider still throws here.
        EvvalioDependencies component = getComponent($composer, 0);
        // This inner group holds just the one remembered slot, which keeps its position fixed for
        // this call site.
        $composer.startReplaceGroup(-758322606);
        Object remembered = $composer.rememberedValue();
        // Composer.Empty marks a slot never written, so the router is fetched and stored only
        // then. Example: on the first composition the slot is Empty, so getRouter() is stored. On
        // the second composition the stored router comes back unchanged, even if a different
        // EvvalioDependencies is now provided, because no key is compared. A null from getRouter()
        // would be stored as is and returned, since only Empty triggers a fetch.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getRouter();
            $composer.updateRememberedValue(remembered);
        }
        // The cast holds because the only write to this slot is the router stored just above.
        NavRouter router = (NavRouter) remembered;
        // The inner group closes before the outer one, mirroring the order of the starts.
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return router;
    }

    @Composable
    @NotNull
    public static final NavEventsCollector rememberNavEventsCollector(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(244376798);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(244376798, $changed, -1, "co.evvalio.android_sdk.utils.rememberNavEventsCollector (ComponentProviders.kt:21)");
        }
        
        // As in rememberNavRouter, the dependencies are looked up each time, but they are used
        // only when the slot is empty.
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(795378097);
        Object remembered = $composer.rememberedValue();
        // Caches the first getNavEventsCollector() result for this call position; later
        // recompositions return that same collector.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getNavEventsCollector();
            $composer.updateRememberedValue(remembered);
        }
        NavEventsCollector collector = (NavEventsCollector) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return collector;
    }

    @Composable
    @NotNull
    public static final LaunchResultPublisher rememberLaunchResultPublisher(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(176823202);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(176823202, $changed, -1, "co.evvalio.android_sdk.utils.rememberLaunchResultPublisher (ComponentProviders.kt:28)");
        }
        
        // Lookup before the inner group, as in the other accessors, so the group keys stay in the
        // same order.
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(-1241083391);
        Object remembered = $composer.rememberedValue();
        // Caches the first getLaunchResultPublisher() result; the slot is never refreshed, so a
        // new provider value is not picked up here.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getLaunchResultPublisher();
            $composer.updateRememberedValue(remembered);
        }
        LaunchResultPublisher publisher = (LaunchResultPublisher) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return publisher;
    }

    @Composable
    @NotNull
    public static final ViewModelFactory rememberViewModelFactory(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1906497100);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1906497100, $changed, -1, "co.evvalio.android_sdk.utils.rememberViewModelFactory (ComponentProviders.kt:35)");
        }
        
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(203449828);
        Object remembered = $composer.rememberedValue();
        // The view-model factory is fetched once per call position and reused across
        // recompositions.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getViewModelFactory();
            $composer.updateRememberedValue(remembered);
        }
        ViewModelFactory factory = (ViewModelFactory) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return factory;
    }

    @Composable
    @NotNull
    public static final TransactionManager rememberTransactionManager(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(1643537442);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1643537442, $changed, -1, "co.evvalio.android_sdk.utils.rememberTransactionManager (ComponentProviders.kt:42)");
        }
        
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(321352879);
        Object remembered = $composer.rememberedValue();
        // Keeps one TransactionManager per call position for as long as that slot stays in the
        // composition, even across recompositions.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getTransactionManager();
            $composer.updateRememberedValue(remembered);
        }
        TransactionManager manager = (TransactionManager) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return manager;
    }

    /** Expose logger/result callback */
    @Composable
    @NotNull
    public static final Logger rememberLogger(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(-32670304);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-32670304, $changed, -1, "co.evvalio.android_sdk.utils.rememberLogger (ComponentProviders.kt:50)");
        }
        
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(486876068);
        Object remembered = $composer.rememberedValue();
        // Caches the first logger obtained here; a logger swapped into the dependencies later is
        // not seen by this call site.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getLogger();
            $composer.updateRememberedValue(remembered);
        }
        Logger logger = (Logger) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        $composer.endReplaceGroup();
        return logger;
    }

    @Composable
    @NotNull
    public static final EvvalioSDKResultCallback rememberResultCallback(@Nullable Composer $composer, int $changed) {
        $composer.startReplaceGroup(-83999999);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-83999999, $changed, -1, "co.evvalio.android_sdk.utils.rememberResultCallback (ComponentProviders.kt:57)");
        }
        
        EvvalioDependencies component = getComponent($composer, 0);
        $composer.startReplaceGroup(1742742974);
        Object remembered = $composer.rememberedValue();
        // The result callback is fetched only on first composition of this position and returned
        // from the slot after that.
        if (remembered == Composer.Companion.getEmpty()) {
            
            remembered = component.getResultCallback();
            $composer.updateRememberedValue(remembered);
        }
        EvvalioSDKResultCallback callback = (EvvalioSDKResultCallback) remembered;
        $composer.endReplaceGroup();
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        // Closing the outer group before returning leaves the caller's group nesting balanced.
        $composer.endReplaceGroup();
        return callback;
    }
}
