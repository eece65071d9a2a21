/*
 * Declares the Retrofit HTTP endpoints used for start-up and re-initialisation, feature flags,
 * translations, document and applicant status, restrictions, agreements and client integration
 * settings. Each method takes a Continuation as its last parameter, so from Kotlin these are
 * suspend functions that Retrofit resumes with the decoded result. Calls that depend on language
 * pass lang as a query parameter. Only initMsdk and fetchFeatureFlags send a request body: the
 * init config and the flag request.
 */
package com.ixrevan.sns.internal.features.data.repository.common;

import com.ixrevan.sns.core.data.model.SNSInitConfig;
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementInfo;
import com.ixrevan.sns.internal.features.data.model.common.remote.SdkInitResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantWithIdDocsStatus;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdDocsStatusResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionDto;
import com.ixrevan.sns.internal.ff.model.FeatureFlag2;
import com.ixrevan.sns.internal.ff.model.FeatureFlagRequest;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SnsApi {
    @POST("/resources/sdkIntegrations/msdkInit")
    @Nullable
    Object initMsdk(@Body @NotNull SNSInitConfig initConfig, @Query("lang") @NotNull String lang, @NotNull Continuation<? super SdkInitResponse> continuation);

    @POST("/resources/featureFlags/msdk")
    @Nullable
    Object fetchFeatureFlags(@Body @NotNull FeatureFlagRequest featureFlagRequest, @NotNull Continuation<? super Map<String, FeatureFlag2>> continuation);

    /**
     * Translations and client settings arrive as untyped string-keyed maps, so each caller must
     * check the value types itself.
     */
    @GET("/resources/msdk/i18n")
    @Nullable
    Object fetchTranslations(@Query("lang") @NotNull String lang, @NotNull Continuation<? super Map<String, ? extends Object>> continuation);

    /**
     * This endpoint and fetchApplicantWithIdDocsStatus differ in path, applicantAction versus
     * applicant, and in result type.
     */
    @GET("/resources/sdk/applicantAction/withIdDocsStatus")
    @Nullable
    Object fetchIdDocsStatus(@NotNull Continuation<? super IdDocsStatusResponse> continuation);

    /**
     * Unlike initMsdk, re-initialisation sends no body, only the language query parameter.
     */
    @POST("/resources/sdkIntegrations/msdkReinit")
    @Nullable
    Object reinitMsdk(@Query("lang") @NotNull String lang, @NotNull Continuation<? super SdkInitResponse> continuation);

    /**
     * The result is wrapped in Response, so the caller can read the status code and handle a
     * non-2xx reply itself. The methods that return plain body types surface such a reply as an
     * HttpException instead.
     */
    @GET("/resources/sdk/state/restriction")
    @Nullable
    Object fetchRestrictions(@NotNull Continuation<? super Response<RestrictionDto>> continuation);

    @GET("/resources/sdkIntegrations/agreements")
    @Nullable
    Object fetchAgreements(@NotNull Continuation<? super List<AgreementInfo>> continuation);

    @GET("resources/sdkIntegrations/-/clientIntegrationSettings")
    @Nullable
    Object fetchClientIntegrationSettings(@NotNull Continuation<? super Map<String, ? extends Object>> continuation);

    @GET("/resources/sdk/applicant/withIdDocsStatus")
    @Nullable
    Object fetchApplicantWithIdDocsStatus(@NotNull Continuation<? super ApplicantWithIdDocsStatus> continuation);
}
