/*
 * Declares the repository operations of the verification flow in the form a Kotlin suspend
 * function takes when called from Java. The trailing Continuation resumes the caller, and the
 * Object result is either the value or the coroutine-suspended marker. Every call also takes a raw
 * MutableLiveData alongside its inputs, which are an auth string, a JsonObject or HashMap body, or
 * request ids and codes.
 */
package com.sp.shuftipro_sdk.repository.base;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.sp.shuftipro_sdk.api.ProgressRequestBody;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface IShuftiRepository {
    Object cancelVerification(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object checkStatus(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object fetchPersistentStatus(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    /**
     * The body is a raw HashMap rather than a JsonObject, as also in declineOtp, sendOtp and
     * verifyOtp, so keys and values are unchecked.
     */
    Object createVerification(HashMap hashMap, MutableLiveData mutableLiveData, Continuation continuation);

    Object finishVerification(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object fetchConfig(MutableLiveData mutableLiveData, Continuation continuation);

    Object fetchCountries(MutableLiveData mutableLiveData, Continuation continuation);

    Object fetchLanguages(MutableLiveData mutableLiveData, Continuation continuation);

    Object getStatusInLanguage(String requestId, String language, MutableLiveData mutableLiveData, Continuation continuation);

    Object getStatus(String requestId, MutableLiveData mutableLiveData, Continuation continuation);

    Object declineOtp(String type, HashMap hashMap, MutableLiveData mutableLiveData, Continuation continuation);

    Object sendOtp(String type, HashMap hashMap, MutableLiveData mutableLiveData, Continuation continuation);

    Object resendOtp(String type, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object fetchFinalResult(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object sendHelpRequest(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object verifyOtp(String type, HashMap hashMap, MutableLiveData mutableLiveData, Continuation continuation);

    /**
     * Parameter order differs here and in submitOcr and fetchOcr: the MutableLiveData comes first
     * and auth third, so positional arguments must not be copied from the other methods.
     */
    Object checkServiceStatus(MutableLiveData mutableLiveData, JsonObject jsonObject, String auth, String otherStr, Continuation continuation);

    Object submitOcr(MutableLiveData mutableLiveData, JsonObject jsonObject, String auth, String otherStr, Continuation continuation);

    Object fetchOcr(MutableLiveData mutableLiveData, JsonObject jsonObject, String auth, String otherStr, Continuation continuation);

    Object submitData(JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    Object sendConsent(String auth, JsonObject jsonObject, MutableLiveData mutableLiveData, Continuation continuation);

    /**
     * Takes a ProgressRequestBody instead of a JSON body.
     */
    Object uploadFile(String auth, ProgressRequestBody progressRequestBody, MutableLiveData mutableLiveData, Continuation continuation);

    Object verifyCode(String requestId, String code, MutableLiveData mutableLiveData, Continuation continuation);
}
