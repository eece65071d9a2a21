package com.ixrevan.sns.internal.core.presentation.common

import android.os.Bundle
import android.os.Parcelable
import com.ixrevan.sns.internal.core.common.BundleArgumentsUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A component's value kept in its fragment's arguments (so it survives recreation), under the
 * component's unique key.
 */
internal class ArgumentProperty<T : Parcelable>(private val key: String, private val cls: Class<T>) : ReadWriteProperty<LifecycleComponent, T?> {

    override fun getValue(thisRef: LifecycleComponent, property: KProperty<*>): T? {
        val arguments = thisRef.fragment.arguments ?: return null
        return BundleArgumentsUtils.get(arguments, thisRef.withUniqueId(key), cls, thisRef.fragment.context)
    }

    override fun setValue(thisRef: LifecycleComponent, property: KProperty<*>, value: T?) {
        val arguments = thisRef.fragment.arguments ?: Bundle().also { thisRef.fragment.arguments = it }
        arguments.putParcelable(thisRef.withUniqueId(key), value)
    }
}

/** A key unique to the component's screen (e.g. for activity-result registrations). */
internal fun LifecycleComponent.scopedKey(key: String): String = withUniqueId(key)
