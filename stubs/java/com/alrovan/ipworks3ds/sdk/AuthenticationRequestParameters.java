/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): what the 3DS server needs to authenticate. */
package com.alrovan.ipworks3ds.sdk;

public class AuthenticationRequestParameters {
    private final String sdkTransactionID;
    private final String authRequest;
    private final String sdkAppID;
    private final String sdkReferenceNumber;

    public AuthenticationRequestParameters(String sdkTransactionID, String authRequest, String sdkAppID,
            String sdkReferenceNumber) {
        this.sdkTransactionID = sdkTransactionID;
        this.authRequest = authRequest;
        this.sdkAppID = sdkAppID;
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    public String getSdkTransactionID() {
        return sdkTransactionID;
    }

    /** The device data for the 3DS server, as JSON. */
    public String getAuthRequest() {
        return authRequest;
    }

    public String getSdkAppID() {
        return sdkAppID;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }
}
