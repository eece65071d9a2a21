/*
 * Supplies the map key for ViewModel multibindings, and stays readable at runtime from both Java
 * and Kotlin.
 */
package co.evvalio.android_sdk.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Key used to assign (key, value) pairs of ViewModels for ViewModel factory
 */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER})
public @interface ViewModelKey {
    // Because this is the only member, the Class itself becomes the map key rather than the
    // annotation.
    Class<? extends ViewModel> value();
}
