package com.ixrevan.sns.core.presentation.base

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

/** Property descriptors for Java classes that delegate their properties. */
object KPropertyFactory {
    @JvmStatic
    fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
        Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}
