/** Stand-in for com.flyjingfish android-aop-core (not served by any registry here): the listener type AndroidAop stores; no member is called. */
package com.flyjingfish.android_aop_core.listeners;

public interface OnCheckNetworkListener {
}
