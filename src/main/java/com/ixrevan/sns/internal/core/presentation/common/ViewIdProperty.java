/*
 * Finds a child view by id under a root view from viewProvider and caches the found view until
 * clear is called.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewIdProperty<V extends View> implements ReadOnlyProperty<Object, V>, Clearable {
    public View cachedView;
    public final int viewId;
    public final Function0 viewProvider;

    public ViewIdProperty(int viewId, Function0 viewProvider) {
        this.viewId = viewId;
        this.viewProvider = viewProvider;
    }

    @Override
    public final void clear() {
        this.cachedView = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V getValue(Object obj, KProperty kProperty) {
        View view = this.cachedView;
        if (view == null) {
            View rootView = (View) this.viewProvider.invoke();
            // A null root or an id with no match yields null without caching, so each read repeats
            // the lookup. The cast to V is unchecked, so a wrong view type fails only where the
            // caller uses it.
            view = rootView != null ? rootView.findViewById(this.viewId) : null;
            if (view != null) {
                this.cachedView = view;
            }
        }
        return (V) view;
    }
}
