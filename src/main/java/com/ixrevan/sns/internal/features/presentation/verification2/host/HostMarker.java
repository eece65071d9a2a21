/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

public final class HostMarker {
}
