/*
 * Builds Kotlin property references from an owner class, a property name, a JVM getter signature
 * and flags, through the Kotlin Reflection helpers. SystemSettingsDialog uses the mutable form for
 * its two boolean flags.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.reflect.KMutableProperty1;

public abstract class PropertyFactory {
    public static KMutableProperty1 createMutableProperty(Class owner, String name, String signature, int flags) {
        return kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(owner, name, signature, flags));
    }

    /** A read-only property reference, for classes that delegate a val. */
    public static kotlin.reflect.KProperty1 property(Class owner, String name, String signature, int flags) {
        return kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags));
    }
}
