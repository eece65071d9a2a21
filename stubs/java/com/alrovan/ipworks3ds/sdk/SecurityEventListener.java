/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): security alarms. */
package com.alrovan.ipworks3ds.sdk;

public interface SecurityEventListener {
    void fireAlarm(Warning.Severity severity, String message);
}
