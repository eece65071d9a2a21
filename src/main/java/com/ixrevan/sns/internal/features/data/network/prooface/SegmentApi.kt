package com.ixrevan.sns.internal.features.data.network.prooface

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Uploads the face segments of a liveness session. */
interface SegmentApi {
    @Multipart
    @POST("resources/liveness3d/segments")
    suspend fun sendSegment(@Part parts: List<MultipartBody.Part>): Response<Unit>
}

/** Builds the multipart parts of a segment upload for one session. */
class FaceRequestBuilder {

    var sessionKey: String? = null
        private set

    fun setSessionKey(key: String) {
        sessionKey = key
    }

    /** The parts of one segment: the JPEG image and the text fields. */
    fun build(image: ByteArray, fields: Map<String, String>): List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        sessionKey?.let { parts.add(MultipartBody.Part.createFormData("sessionKey", it)) }
        fields.forEach { (name, value) -> parts.add(MultipartBody.Part.createFormData(name, value)) }
        parts.add(
            MultipartBody.Part.createFormData(
                "segment",
                "segment.jpg",
                image.toRequestBody(JPEG),
            ),
        )
        return parts
    }

    private companion object {
        val JPEG = "image/jpeg".toMediaType()
    }
}
