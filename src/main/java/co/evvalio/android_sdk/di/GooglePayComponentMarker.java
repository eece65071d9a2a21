package co.evvalio.android_sdk.di;

/**
 * Marker type for the constructors of the generated Google Pay availability component.
 */
public final class GooglePayComponentMarker {
}
