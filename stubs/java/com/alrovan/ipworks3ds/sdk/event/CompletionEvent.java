/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): a finished challenge. */
package com.alrovan.ipworks3ds.sdk.event;

public class CompletionEvent {
    private final String sdkTransactionID;
    private final String transactionStatus;

    public CompletionEvent(String sdkTransactionID, String transactionStatus) {
        this.sdkTransactionID = sdkTransactionID;
        this.transactionStatus = transactionStatus;
    }

    public String getSdkTransactionID() {
        return sdkTransactionID;
    }

    /** "Y" when the cardholder was authenticated, "N" when not. */
    public String getTransactionStatus() {
        return transactionStatus;
    }
}
