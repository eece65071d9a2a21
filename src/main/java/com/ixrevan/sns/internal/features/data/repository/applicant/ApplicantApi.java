/*
 * Declares the Retrofit endpoints for applicant and applicant-action data: questionnaires, payment
 * sources, proof of residence, NFC, agreements, identifier confirmation, e-sign, eKYC, video ident
 * and status changes. Each method takes a Continuation, so Retrofit runs it as a Kotlin suspend
 * call and resumes with the decoded body. No method returns Response, so a non-2xx status surfaces
 * as an exception rather than a value. Several operations come in an applicantAction form and an
 * applicant form that share request and response types. Paths starting with a slash resolve from
 * the host root, and the others resolve against the base URL's own path.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.features.data.model.common.FormData;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantDataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.AvailableLanguagesResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.BaseResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.IdentifierConfirmationRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.NfcRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.PaymentSourceInfoRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.ProofOfResidenceAddressRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierConfirmationResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.PoaStepSettingsResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.QuestionnaireResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse;
import com.ixrevan.sns.internal.features.data.model.esign.ESignDocumentList;
import com.ixrevan.sns.internal.features.data.model.esign.EsignConfirmRequest;
import com.ixrevan.sns.internal.features.data.model.esign.EsignDataRequest;
import com.ixrevan.sns.internal.features.data.model.esign.EsignRequest;
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocationResponse;
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementRequest;
import com.ixrevan.sns.internal.features.data.repository.applicant.data.AgreementResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApplicantApi {

    /**
     * Returns Unit, so any response body is discarded. submitActionQuestionnaire posts the same
     * FormData type to the action path.
     */
    @POST("/resources/sdk/questionnaires")
    @Nullable
    Object submitQuestionnaire(@Body @NotNull FormData formData, @NotNull Continuation<? super Unit> continuation);

    /**
     * This is the action-side payment source call. submitApplicantsPaymentSourceInfo posts the
     * same request type under the applicants path.
     */
    @POST("/resources/sdk/applicantActions/paymentSource/info")
    @Nullable
    Object submitPaymentSourceInfo(@Body @NotNull PaymentSourceInfoRequest paymentSourceInfoRequest, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * The result is typed only as Object, so callers get no typed response from this PUT of the
     * address payload.
     */
    @PUT("/resources/sdk/applicant/proofOfResidence/gps/address")
    @Nullable
    Object updateProofOfResidenceAddress(@Body @NotNull ProofOfResidenceAddressRequest proofOfResidenceAddressRequest, @NotNull Continuation<Object> continuation);

    /**
     * Replaces the current action's applicant data with a PUT. updateApplicantProfile sends the
     * same request type to the applicant path.
     */
    @PUT("/resources/sdk/applicantAction/applicantData")
    @Nullable
    Object updateActionApplicantData(@Body @NotNull ApplicantDataRequest applicantDataRequest, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * The NFC payload travels in the JSON body, and only a BaseResponse comes back.
     */
    @POST("/resources/sdk/applicant/nfc")
    @Nullable
    Object submitNfc(@Body @NotNull NfcRequest nfcRequest, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * No id is passed, so which applicant is read is not chosen by any argument here.
     * getActionApplicantData returns the same response type.
     */
    @GET("/resources/sdk/applicant/applicantData")
    @Nullable
    Object getApplicantData(@NotNull Continuation<? super ApplicantDataResponse> continuation);

    /**
     * This path has no leading slash, so it is appended to the base URL's path, unlike the
     * slash-prefixed routes.
     */
    @POST("resources/sdk/applicant/agreement")
    @Nullable
    Object submitAgreement(@Body @NotNull AgreementRequest agreementRequest, @NotNull Continuation<? super AgreementResponse> continuation);

    /**
     * The literal "-" segment is sent as is, and the action id fills the placeholder. This call
     * shares its response type with verifyActionIdentifierConfirmation, which takes the
     * verification id and code.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    @Nullable
    Object requestIdentifierConfirmation(@Path("actionId") @NotNull String actionId, @Body @NotNull IdentifierConfirmationRequest identifierConfirmationRequest, @NotNull Continuation<? super IdentifierConfirmationResponse> continuation);

    /**
     * Each of the four e-sign calls (init, request, provideData, confirm) posts under the same
     * applicant id and returns an ESignDocumentList.
     */
    @POST("/resources/applicants/{applicantId}/esign/confirm")
    @Nullable
    Object confirmEsign(@Path("applicantId") @NotNull String applicantId, @Body @NotNull EsignConfirmRequest esignConfirmRequest, @NotNull Continuation<? super ESignDocumentList> continuation);

    @POST("/resources/applicants/{applicantId}/esign/request")
    @Nullable
    Object requestEsign(@Path("applicantId") @NotNull String applicantId, @Body @NotNull EsignRequest esignRequest, @NotNull Continuation<? super ESignDocumentList> continuation);

    @POST("/resources/applicants/{applicantId}/esign/provideData")
    @Nullable
    Object provideEsignData(@Path("applicantId") @NotNull String applicantId, @Body @NotNull EsignDataRequest esignDataRequest, @NotNull Continuation<? super ESignDocumentList> continuation);

    /**
     * This is the action counterpart of submitAgreement, with the action id in the path and the
     * same request and response types.
     */
    @POST("resources/applicantActions/{actionId}/agreements")
    @Nullable
    Object submitActionAgreement(@Path("actionId") @NotNull String actionId, @Body @NotNull AgreementRequest agreementRequest, @NotNull Continuation<? super AgreementResponse> continuation);

    /**
     * idDocSetType is a required query parameter here, so it is always added to the URL next to
     * the applicant id path value.
     */
    @POST("resources/applicants/{applicantId}/ekyc/submit")
    @Nullable
    Object submitEkyc(@Path("applicantId") @NotNull String applicantId, @Query("idDocSetType") @NotNull String idDocSetType, @Body @NotNull EkycSubmitRequest ekycSubmitRequest, @NotNull Continuation<? super EkycResponse> continuation);

    /**
     * confirmationId is a second path value. Retrofit percent-encodes both ids when it substitutes
     * them.
     */
    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    @Nullable
    Object confirmEkyc(@Path("applicantId") @NotNull String applicantId, @Path("confirmationId") @NotNull String confirmationId, @Body @NotNull EkycConfirmRequest ekycConfirmRequest, @NotNull Continuation<? super EkycResponse> continuation);

    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    @Nullable
    Object verifyIdentifierConfirmation(@Path("applicantId") @NotNull String applicantId, @Path("verificationId") @NotNull String verificationId, @Query("code") @NotNull String code, @NotNull Continuation<? super IdentifierConfirmationResponse> continuation);

    @POST("/resources/applicants/{applicantId}/esign/init")
    @Nullable
    Object initEsign(@Path("applicantId") @NotNull String applicantId, @NotNull Continuation<? super ESignDocumentList> continuation);

    @GET("/resources/sdk/applicantAction/applicantData")
    @Nullable
    Object getActionApplicantData(@NotNull Continuation<? super ApplicantDataResponse> continuation);

    /**
     * Takes a raw RequestBody, so the caller decides the content type and encoding of the location
     * payload.
     */
    @POST("/resources/sdk/info/gpsLocation")
    @Nullable
    Object submitGpsLocation(@Body @NotNull RequestBody requestBody, @NotNull Continuation<? super GeoLocationResponse> continuation);

    @POST("/resources/sdk/applicantAction/questionnaires")
    @Nullable
    Object submitActionQuestionnaire(@Body @NotNull FormData formData, @NotNull Continuation<? super Unit> continuation);

    @POST("/resources/sdk/applicants/paymentSource/info")
    @Nullable
    Object submitApplicantsPaymentSourceInfo(@Body @NotNull PaymentSourceInfoRequest paymentSourceInfoRequest, @NotNull Continuation<? super BaseResponse> continuation);

    @PUT("/resources/sdk/applicant/applicantData")
    @Nullable
    Object updateApplicantProfile(@Body @NotNull ApplicantDataRequest applicantDataRequest, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * This is the applicant-side form of requestIdentifierConfirmation, keyed by applicant id
     * instead of action id.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    @Nullable
    Object requestApplicantIdentifierConfirmation(@Path("applicantId") @NotNull String applicantId, @Body @NotNull IdentifierConfirmationRequest identifierConfirmationRequest, @NotNull Continuation<? super IdentifierConfirmationResponse> continuation);

    /**
     * This path is relative with no leading slash, and the GET takes no parameters.
     */
    @GET("resources/sdk/videoIdent/availableLanguages")
    @Nullable
    Object getVideoIdentAvailableLanguages(@NotNull Continuation<? super AvailableLanguagesResponse> continuation);

    /**
     * Like the applicant verify call, this sends the code as a query parameter beside the two path
     * ids.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    @Nullable
    Object verifyActionIdentifierConfirmation(@Path("actionId") @NotNull String actionId, @Path("verificationId") @NotNull String verificationId, @Query("code") @NotNull String code, @NotNull Continuation<? super IdentifierConfirmationResponse> continuation);

    /**
     * The id is substituted inside the ";id=" segment, which is followed by the fixed "/one"
     * segment.
     */
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    @Nullable
    Object getQuestionnaire(@Path("questionnaireId") @NotNull String questionnaireId, @NotNull Continuation<? super QuestionnaireResponse> continuation);

    @POST("/resources/sdk/applicantAction/status/pending")
    @Nullable
    Object setActionStatusPending(@NotNull Continuation<? super BaseResponse> continuation);

    /**
     * A PATCH with a raw RequestBody, so the caller must build the body and its media type, as
     * with updateApplicants.
     */
    @PATCH("resources/applicantActions")
    @Nullable
    Object updateApplicantActions(@Body @NotNull RequestBody requestBody, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * This is the applicant counterpart of setActionStatusPending, which posts to a fixed path
     * with no id.
     */
    @POST("/resources/applicants/{applicantId}/status/pending")
    @Nullable
    Object setApplicantStatusPending(@Path("applicantId") @NotNull String applicantId, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * Posts to a fixed path with no body parameter.
     */
    @POST("/resources/applicants/info/location/skip")
    @Nullable
    Object skipLocation(@NotNull Continuation<? super BaseResponse> continuation);

    @PATCH("resources/applicants")
    @Nullable
    Object updateApplicants(@Body @NotNull RequestBody requestBody, @NotNull Continuation<? super BaseResponse> continuation);

    /**
     * The setting id replaces the path segment and is percent-encoded by Retrofit.
     */
    @GET("/resources/sdk/poaStepSettings/{poaStepSettingId}")
    @Nullable
    Object getPoaStepSettings(@Path("poaStepSettingId") @NotNull String poaStepSettingId, @NotNull Continuation<? super PoaStepSettingsResponse> continuation);

    /**
     * applyVideoIdent and confirmVideoIdent both take no arguments. apply returns a
     * VideoIdentApplyResponse, while confirm returns only a BaseResponse.
     */
    @POST("/resources/sdk/videoIdent/apply")
    @Nullable
    Object applyVideoIdent(@NotNull Continuation<? super VideoIdentApplyResponse> continuation);

    /**
     * Skip returns its own EkycSkipResponse, unlike submit and confirm, which share EkycResponse.
     */
    @POST("resources/applicants/{applicantId}/ekyc/skip")
    @Nullable
    Object skipEkyc(@Path("applicantId") @NotNull String applicantId, @NotNull Continuation<? super EkycSkipResponse> continuation);

    @POST("/resources/sdk/videoIdent/confirm")
    @Nullable
    Object confirmVideoIdent(@NotNull Continuation<? super BaseResponse> continuation);
}
