/*
 * Describes a method through a reflection-style interface covering annotation lookup, declaring
 * class, modifiers, name, parameters and return type. Every object or array result is marked
 * non-null except the annotation lookup, which may return null.
 */
package com.flyjingfish.android_aop_annotation;

import androidx.annotation.RequiresApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AopMethod {
    @Nullable
    <T extends Annotation> T getAnnotation(@NotNull Class<T> annotationClass);

    @NotNull
    Annotation[] getAnnotations();

    @NotNull
    Class<?> getDeclaringClass();

    @NotNull
    Type[] d();

    @NotNull
    Type g();

    int getModifiers();

    @NotNull
    String getName();

    /**
     * Needs API level 26, because java.lang.reflect.Parameter exists on Android only from that
     * level.
     */
    @RequiresApi(api = 26)
    @NotNull
    Parameter[] getParameters();

    @NotNull
    Annotation[][] i();

    @NotNull
    Class<?>[] b();

    @NotNull
    String[] f();

    @NotNull
    Class<?> getReturnType();

    boolean h();
}
