package com.ixrevan.sns.nfc.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kinegram NFC document reader module (not served by any registry here): makes
 * readers for a reader server address and credentials.
 */
public final class SNSKinegramNfcDocumentReaderFactory {

    public static final SNSKinegramNfcDocumentReaderFactory INSTANCE = new SNSKinegramNfcDocumentReaderFactory();

    private SNSKinegramNfcDocumentReaderFactory() {
    }

    public SNSKinegramNfcDocumentReader create(String url, String accessKey, String clientId, Function2<String, Throwable, Unit> logger) {
        return new SNSKinegramNfcDocumentReader(url, accessKey, clientId, logger);
    }
}
