package com.ixrevan.sns.internal.core.common

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view found by id in its current view; null while there is none. */
class ViewIdProperty<T : View?>(private val id: Int) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.view?.findViewById<View>(id) as T
}
