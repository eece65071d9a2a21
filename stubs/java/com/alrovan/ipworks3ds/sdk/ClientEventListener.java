/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): traffic and log callbacks. */
package com.alrovan.ipworks3ds.sdk;

/**
 * The SDK calls these as it sends and receives data; the default bodies ignore them.
 */
public abstract class ClientEventListener {
    public void fireDataPacketIn(byte[] data) {
    }

    public void fireDataPacketOut(byte[] data) {
    }

    public void fireLog(int level, String message, String host) {
    }

    public void fireSSLServerAuthentication(byte[] connId, String host, String cert, String status, boolean[] accept) {
    }

    public void fireSSLStatus(String message) {
    }
}
