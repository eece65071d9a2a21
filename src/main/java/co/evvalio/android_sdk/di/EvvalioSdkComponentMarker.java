package co.evvalio.android_sdk.di;

/**
 * Marker type for the constructors of the generated Evvalio SDK component.
 */
public final class EvvalioSdkComponentMarker {
}
