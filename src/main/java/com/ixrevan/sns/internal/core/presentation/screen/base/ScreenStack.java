/*
 * Keeps a navigation stack of Parcelable screens in a SavedStateHandle under the key screenStack,
 * so it lives with the saved state, and exposes it both as a list and as a StateFlow. Each shown
 * mutation goes through update, which reads the current list, builds a new one with a static
 * helper and writes it back to the handle. The helpers return new lists through the Kotlin
 * collection functions instead of editing the stored one.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.PropertyFactory;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.HostScreen;
import com.ixrevan.sns.internal.core.presentation.screen.navigation.VerificationStatus;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class ScreenStack {
    public static final KProperty[] properties = {PropertyFactory.property(ScreenStack.class, "screens", "getScreens()Ljava/util/List;", 0)};

    @NotNull
    public final StateProperty screensDelegate;

    @NotNull
    public final StateFlow<List<Parcelable>> screensFlow;

    public ScreenStack(@NotNull SavedStateHandle savedStateHandle) {
        // saveDefault is false, so reading an empty stack does not write the empty list into the
        // handle.
        this.screensDelegate = new StateProperty(savedStateHandle, "screenStack", CollectionsKt.emptyList(), false);
        // The flow and the delegate use the same key, so the flow emits each list that update
        // stores, and it starts from the empty list when nothing is stored.
        this.screensFlow = savedStateHandle.getStateFlow("screenStack", CollectionsKt.emptyList());
    }

    public final List<Parcelable> getScreens() {
        return (List) this.screensDelegate.read();
    }

    public final void update(Function1 function1) {
        List list = (List) function1.invoke(getScreens());
        // Writing through the delegate's own handle and key keeps getScreens and screensFlow
        // reading the same entry.
        this.screensDelegate.handle.set(this.screensDelegate.key, list);
    }

    public final void push(@NotNull HostScreen screen) {
        update((Function1<List, List>) list -> appendScreen(screen, list));
    }

    public final void pop() {
        // An empty stack is left as is, so pop writes nothing to the handle when there is nothing
        // to remove.
        if (CollectionsKt.lastOrNull(getScreens()) != null) {
            update(new DropLastFunction(0));
        }
    }

    public final void popUntil(@NotNull HostScreen screen) {
        update((Function1<List, List>) list -> truncateToScreen(screen, list));
    }

    public final void replaceTop(@NotNull VerificationStatus screen) {
        update((Function1<List, List>) list -> replaceLastScreen(screen, list));
    }

    public static final List dropLast(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static final List appendScreen(Parcelable screen, List list) {
        return CollectionsKt.plus(list, screen);
    }

    // Keeps the stack up to and including the screen, or starts a new stack with it when it is absent.
    public static final List truncateToScreen(Parcelable screen, List list) {
        int indexOf = list.indexOf(screen);
        if (indexOf == -1) {
            return CollectionsKt.listOf(screen);
        }
        // Example: for [A, B, C] and screen B, indexOf gives 1 and take(2) yields [A, B]; for an
        // absent D the result is [D]. Matching uses equals, so any EmailInput matches any other.
        indexOf++;
        return CollectionsKt.take(list, indexOf);
    }

    public static final List replaceLastScreen(Parcelable screen, List list) {
        // An empty stack gets the screen as its only entry; otherwise [A, B] becomes [A, screen].
        if (list.isEmpty()) {
            return CollectionsKt.listOf(screen);
        }
        return CollectionsKt.plus(CollectionsKt.dropLast(list, 1), screen);
    }
}
