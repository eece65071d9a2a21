/*
 * Declares Retrofit endpoints to fetch, upload and delete resource files for an applicant or an
 * applicant action. Uploads are multipart: a caller-built MultipartBody.Part carrying its own
 * name, plus a "metadata" part. Extra headers come from a map, and idDocSetType is an optional
 * query. The image fetch and both uploads return Retrofit's Response wrapper, so the caller sees
 * the status and headers instead of an exception on HTTP errors. The deletes return Unit.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantResourceUploadResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.ResourceUploadResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApplicantResourceApi {

    /**
     * The fixed preview=false query differs from the URL builders, which request preview=true. The
     * body comes back as raw bytes.
     */
    @GET("/resources/sdk/applicant/resources/{imageId}?preview=false")
    @Nullable
    Object getResourceImage(@Path("imageId") int imageId, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * When idDocSetType is null, Retrofit leaves it out of the URL instead of sending it empty.
     */
    @Multipart
    @POST("/resources/sdk/applicantAction/resources")
    @Nullable
    Object uploadActionResource(@Part @NotNull MultipartBody.Part part, @Part("metadata") @NotNull RequestBody requestBody, @NotNull @HeaderMap Map<String, String> headers, @Nullable @Query("idDocSetType") String idDocSetType, @NotNull Continuation<? super Response<ResourceUploadResponse>> continuation);

    @DELETE("/resources/sdk/applicantAction/resources/{resourceId}")
    @Nullable
    Object deleteActionResource(@Path("resourceId") int resourceId, @NotNull Continuation<? super Unit> continuation);

    @Multipart
    @POST("/resources/sdk/applicant/resources")
    @Nullable
    Object uploadApplicantResource(@Part @NotNull MultipartBody.Part part, @Part("metadata") @NotNull RequestBody requestBody, @NotNull @HeaderMap Map<String, String> headers, @Nullable @Query("idDocSetType") String idDocSetType, @NotNull Continuation<? super Response<ApplicantResourceUploadResponse>> continuation);

    @DELETE("/resources/sdk/applicant/resources/{imageId}")
    @Nullable
    Object deleteApplicantResource(@Path("imageId") int imageId, @NotNull Continuation<? super Unit> continuation);
}
