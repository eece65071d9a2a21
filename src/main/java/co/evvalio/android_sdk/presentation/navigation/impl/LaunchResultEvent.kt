/*
 * Sealed root of launch results; subclasses must share this package and module.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

internal sealed class LaunchResultEvent
