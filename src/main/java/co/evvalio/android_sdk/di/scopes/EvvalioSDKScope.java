/*
 * Dagger scope: a binding marked with it gets one instance per component that carries it.
 */
package co.evvalio.android_sdk.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface EvvalioSDKScope {
}
