/*
 * Lets callers suspend while launch result events typed by the given KClass are passed to a
 * FlowCollector; the continuation parameter and the nullable Object return follow Kotlin's suspend
 * function convention when seen from Java.
 */
package co.evvalio.android_sdk.presentation.navigation.api;

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Launch result collector.
 *
 */
public interface LaunchResultCollector {
    @Nullable
    <T extends LaunchResultEvent> Object collect(
            @NotNull KClass<T> klass,
            @NotNull FlowCollector<? super T> collector,
            @NotNull Continuation<? super Unit> $completion
    );
}
