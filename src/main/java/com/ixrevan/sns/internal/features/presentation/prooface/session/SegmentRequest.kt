package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.util.Size
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.core.domain.CameraInfo
import com.ixrevan.sns.internal.features.data.model.prooface.FaceSegment
import com.ixrevan.sns.internal.features.data.network.prooface.FaceRequestBuilder
import com.ixrevan.sns.internal.features.data.network.prooface.SegmentApi
import com.ixrevan.sns.internal.features.presentation.prooface.FaceAnalyzer
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logDebug
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MultipartBody
import okhttp3.OkHttpClient

/** Turns a segment into the parts of its upload. */
internal interface SegmentEncoder {
    fun encode(request: SegmentRequest): List<MultipartBody.Part>
}

/** One face frame waiting to be uploaded. */
internal class SegmentRequest(
    val bitmap: Bitmap,
    val imageSize: Size,
    val alignment: String,
    val sendDebugImage: Boolean = false,
) {
    /** Uploads the segment; true when the server took it. */
    suspend fun sendSegment(api: SegmentApi, encoder: SegmentEncoder): Boolean = try {
        api.sendSegment(encoder.encode(this)).isSuccessful
    } catch (e: IOException) {
        logDebug("SegmentRequest: upload failed: $e")
        false
    }
}

/** What the segment uploads report about the device. */
internal class SessionServices(
    val fingerprint: String,
    val commonRepository: CommonRepository,
    val cameraInfo: CameraInfo,
)

/** Encodes the segments of one session: JPEG image plus the session's and device's fields. */
internal class Session4Parameters(
    val requestClient: OkHttpClient,
    private val requestBuilder: FaceRequestBuilder,
    val sessionKey: String,
    private val faceAnalyzer: FaceAnalyzer,
    private val services: SessionServices,
) : SegmentEncoder {

    override fun encode(request: SegmentRequest): List<MultipartBody.Part> {
        val jpeg = ByteArrayOutputStream().also { request.bitmap.compress(CompressFormat.JPEG, 90, it) }.toByteArray()
        val face = faceAnalyzer.findFace(request.bitmap)
        val fields = linkedMapOf(
            "alignment" to request.alignment,
            "width" to request.imageSize.width.toString(),
            "height" to request.imageSize.height.toString(),
            "debug" to request.sendDebugImage.toString(),
            "fingerprint" to services.fingerprint,
            "frontCamera" to services.cameraInfo.hasFrontCamera.toString(),
        )
        if (face != null) fields["face"] = "${face.left},${face.top},${face.right},${face.bottom}"
        return requestBuilder.build(jpeg, fields)
    }
}

/** Passes the captured segments on to whoever shows the session's progress. */
internal class SessionProgressHandler(val segments: MutableSharedFlow<FaceSegment> = MutableSharedFlow(extraBufferCapacity = 8))
