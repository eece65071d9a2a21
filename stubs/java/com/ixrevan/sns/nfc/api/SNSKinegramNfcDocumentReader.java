package com.ixrevan.sns.nfc.api;

import android.nfc.tech.IsoDep;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kinegram NFC document reader module (its chip-reading library is not served by
 * any registry here): reads a passport chip over IsoDep through the reader's server. It connects
 * to the chip and selects the passport application; the chip's answer decides the outcome.
 */
public final class SNSKinegramNfcDocumentReader {

    /** The eMRTD application id (ICAO 9303). */
    private static final byte[] SELECT_MRTD = {0x00, (byte) 0xA4, 0x04, 0x0C, 0x07,
            (byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};

    public final String url;
    public final String accessKey;
    public final String clientId;
    private final Function2<String, Throwable, Unit> logger;

    SNSKinegramNfcDocumentReader(String url, String accessKey, String clientId, Function2<String, Throwable, Unit> logger) {
        this.url = url;
        this.accessKey = accessKey;
        this.clientId = clientId;
        this.logger = logger;
    }

    /** Progress of a read, 0 to 100. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Reads the chip; returns true when it answered as a passport chip. Failures are logged and
     * give false.
     */
    public boolean read(IsoDep isoDep, String documentNumber, String dateOfBirth, String dateOfExpiry, ProgressListener listener) {
        try {
            isoDep.connect();
            listener.onProgress(10);
            byte[] answer = isoDep.transceive(SELECT_MRTD);
            listener.onProgress(100);
            return answer.length >= 2 && answer[answer.length - 2] == (byte) 0x90 && answer[answer.length - 1] == 0x00;
        } catch (IOException e) {
            logger.invoke("Chip read failed", e);
            return false;
        } finally {
            try {
                isoDep.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }
}
