/*
 * Tracks the outcome of repeated document-photo OCR attempts. classify turns a raw check result,
 * its reasons and the extracted fields into a Result, and accept folds that Result into a Status
 * plus two running failure counters. Callers classify and then accept each response. clearPhoto
 * and manual change only the status, so the counters persist across retakes until a PASS resets
 * them.
 */
package com.obvitec.cpt.entity;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public final class KycOcrState {
    @Keep
    public enum Result {
        PASS,
        QUALITY_FAILURE,
        SERVICE_FAILURE
    }

    @Keep
    public enum Status {
        IDLE,
        PASSED,
        RETRY_REQUIRED,
        REVIEW,
        SERVICE_ERROR,
        MANUAL
    }

    private Status status = Status.IDLE;
    private int qualityFailures;
    private int serviceFailures;

    /**
     * Example: ("pass", empty list, {"name":" ", "no":"A1"}) skips the blank name, finds "A1" and
     * returns PASS. The same input with one reason returns QUALITY_FAILURE.
     */
    public static Result classify(String checkResult, List<?> reasons, Map<String, String> ocrFields) {
        if (checkResult == null || checkResult.trim().isEmpty() || "UNKNOWN".equalsIgnoreCase(checkResult)) {
            return Result.SERVICE_FAILURE;
        }
        // Without any non-blank OCR field the result is treated as a service failure
        if (ocrFields != null) {
            // Only whether some value is non-blank matters, because the loop returns at the first
            // one it finds.
            for (String value : ocrFields.values()) {
                if (value != null && !value.trim().isEmpty()) {
                    if ("PASS".equalsIgnoreCase(checkResult)
                            && (reasons == null || reasons.isEmpty())) {
                        return Result.PASS;
                    }
                    return Result.QUALITY_FAILURE;
                }
            }
        }
        return Result.SERVICE_FAILURE;
    }

    public void accept(Result result) {
        // A null result throws NullPointerException here, as any switch on a null enum does.
        switch (result) {
            case PASS:
                qualityFailures = 0;
                serviceFailures = 0;
                status = Status.PASSED;
                break;
            case QUALITY_FAILURE:
                qualityFailures += 1;
                // Quality failures without a PASS in between: counts 1 and 2 give RETRY_REQUIRED,
                // and 3 or more give REVIEW. Service failures do not reset this count.
                status = qualityFailures >= 3 ? Status.REVIEW : Status.RETRY_REQUIRED;
                break;
            case SERVICE_FAILURE:
                serviceFailures += 1;
                status = Status.SERVICE_ERROR;
                break;
            default:
                break;
        }
    }

    public void clearPhoto() {
        status = Status.IDLE;
    }

    public void manual() {
        status = Status.MANUAL;
    }

    public int getQualityFailures() {
        return qualityFailures;
    }

    public int getServiceFailures() {
        return serviceFailures;
    }

    public Status getStatus() {
        return status == null ? Status.IDLE : status;
    }

    /**
     * Counts service failures since the last PASS, not only consecutive ones.
     */
    public boolean hasReachedServiceFailureLimit() {
        return serviceFailures >= 3;
    }

    /**
     * REVIEW and MANUAL count as resolved, so the flow can end without a PASS.
     */
    public boolean isResolved() {
        return getStatus() == Status.PASSED
                || getStatus() == Status.REVIEW
                || getStatus() == Status.MANUAL;
    }
}
