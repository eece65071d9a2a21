/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): challenge screen look, defaults only. */
package com.alrovan.ipworks3ds.sdk.customization;

public class UiCustomization {
}
