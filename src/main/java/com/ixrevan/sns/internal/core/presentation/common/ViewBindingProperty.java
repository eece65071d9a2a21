/*
 * Lazily builds a ViewBinding from a root view fetched on demand and caches it until clear is
 * called. getValue asks viewProvider for the view, passes it through bindingFactory and keeps the
 * result, while clear drops the cache so the next read binds afresh.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewBindingProperty implements ReadOnlyProperty, Clearable {
    public ViewBinding binding;
    public final Function1 bindingFactory;
    public final Function0 viewProvider;

    public ViewBindingProperty(Function1 bindingFactory, Function0 viewProvider) {
        this.viewProvider = viewProvider;
        this.bindingFactory = bindingFactory;
    }

    @Override
    public final void clear() {
        this.binding = null;
    }

    @Override
    public final Object getValue(Object obj, KProperty kProperty) {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            View view = (View) this.viewProvider.invoke();
            // If the provider has no view yet, the read returns null and caches nothing, so a
            // later read tries again.
            viewBinding = view != null ? (ViewBinding) this.bindingFactory.invoke(view) : null;
            if (viewBinding != null) {
                this.binding = viewBinding;
            }
        }
        return viewBinding;
    }
}
