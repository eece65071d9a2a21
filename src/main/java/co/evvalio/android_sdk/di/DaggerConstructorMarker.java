package co.evvalio.android_sdk.di;

/**
 * Marker type for generated component constructors.
 */
public final class DaggerConstructorMarker {
}
