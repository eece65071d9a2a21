package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.media.Image
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// Touch handling, error message display, overlay colour changes, width animation and image and
// document helpers of AutoCaptureFragment. Members used here but declared elsewhere in the class:
// fun onImageCaptured(bitmap: Bitmap)
// val binding: FragmentAutoCaptureBinding
// val viewModel: MainViewModel
// fun focusOnCenter()
// fun focusAtPoint(x: Float, y: Float)
// TAG (top level)
class AutoCaptureFragment : BaseFragment() {

    lateinit var mainView: View
    var hasImageCaptured = false
    var hasFaceDetected = false
    var onAnalysis = false
    var lastErrorMessage = ""
    lateinit var errorLayout: ConstraintLayout
    lateinit var errorTextView: TextView
    lateinit var flipView: LottieAnimationView
    var bestBitmap: Bitmap? = null
    var handler: Handler? = null
    var onAnalysisFaceMotion = false
    var isTimerRunning = false
    var selectedMessage = ""
    var shouldNotShowError = false
    var imageBytes: ByteArray? = null

    fun handleTouch(view: View, event: MotionEvent?): Boolean {
        view.performClick()

        // When focus is not restricted, every touch action refocuses, including moves and
        // releases, and event must not be null.
        if (binding.restrictFocusToMainView == false) {
            focusAtPoint(event!!.x, event.y)
        } else {
            // When focus is restricted, only ACTION_DOWN refocuses. Edges of mainView count as
            // inside.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y

                val viewLeft = mainView.x
                val viewRight = mainView.x + mainView.width
                val viewTop = mainView.y
                val viewBottom = mainView.y + mainView.height

                val touchedInsideView =
                    (x >= viewLeft && x <= viewRight && y >= viewTop && y <= viewBottom)

                if (touchedInsideView)
                    focusAtPoint(event.x, event.y)
                else
                    focusOnCenter()
            }
        }
        // The event still goes to the view's own touch handling after focusing.
        return view.onTouchEvent(event)
    }

    fun handleDocPostDetection() {
        SPUtils.printLog(TAG, "before show image")
        // With no best bitmap, the capture callback is skipped, but the icon change and
        // post-detection step still run.
        bestBitmap?.let { onImageCaptured(it) }
        binding.imgSelfieCapturedIcon.setBackgroundResource(R.drawable.sp_capture_icon)

        lifecycleScope.launch(Dispatchers.Main) {
            docPostDetectionStep()
        }
    }

    fun showErrorMessage(currentMessage: String, lastErrorMessage: String) {
        // A message identical to the previous one is not shown again.
        if (currentMessage != lastErrorMessage && !shouldNotShowError) {
            errorLayout.visibility = View.VISIBLE

            // An empty message leaves the layout visible with its old text.
            if (activity != null && currentMessage.isNotEmpty()) {

                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 250
                animation.startOffset = 20
                animation.repeatMode = Animation.REVERSE
                errorLayout.startAnimation(animation)

                if (viewModel.currentSelectedDoc.value == "face") {

                    when (currentMessage) {

                        "keep_your_face_still_for_a_second" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(
                                viewModel.jsonPhrases, "1799")
                        }

                        "closed_eye" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3138")
                        }

                        "face_hidden" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2371")
                        }

                        "hold_still" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3683")
                        }

                        "face_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2373")
                        }

                        "face_forward" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2796")
                        }

                        "face_not_clear", "blurred_face" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2372")
                        }

                        "face_not_real", "face_not_in_oval" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2371")
                        }

                        "angle_issue" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2374")
                        }

                        else -> {
                            // An unrecognised face message hides the error box instead of showing
                            // stale text.
                            errorLayout.visibility = View.GONE
                        }
                    }

                } else {
                    when (currentMessage) {
                        "blurred_document" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2368")
                            // A blurred document also triggers a refocus on the centre of the
                            // preview.
                            focusOnCenter()
                        }

                        "side_touching" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2365")
                        }

                        "document_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2367")
                        }

                        "missing_corners", "corners_missing" -> {
                            // When this setting check passes, a fixed string is used instead of
                            // the phrase lookup.
                            val corner_missing_text =
                                if (SPUtils.is90744SettingWithArabicLanguage(viewModel))
                                    "يرجى محاذاة الهوية داخل الاطار"
                                else
                                    SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3376")
                            errorTextView.text = corner_missing_text
                        }

                        "BACK_SIDE" -> {
                            // The phrase's {0} placeholder is filled with the current document
                            // type.
                            errorTextView.text =
                                SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "1313").replace(
                                    "{0}", viewModel.documentType
                                )
                        }

                        "FRONT_SIDE" -> {
                            errorTextView.text =
                                SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "1312").replace(
                                    "{0}", viewModel.documentType
                                )
                        }

                        else -> {
                            errorLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // The field is updated even when display was suppressed or the message was empty. A
        // suppressed message is therefore not shown later either, unless a different one comes in
        // between.
        this.lastErrorMessage = currentMessage
    }

    fun hideFlipView() {
        flipView.visibility = View.GONE
        // A null token removes every pending callback and message on this handler, not only the
        // flip-related ones.
        handler?.removeCallbacksAndMessages(null)
    }

    fun changeAutoCaptureOverlayColor(currentState: Int) {
        var finalColor = Color.parseColor("#FAD92B")
        var background = R.drawable.sp_yellow_oval
        // 1 is yellow, 2 green, 3 red. Any other value keeps the yellow defaults and leaves
        // hasFaceDetected and the text error states unchanged.
        when (currentState) {
            1 -> {
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor yellow")
                binding.imgSelfieText.setIsErrorState(false)
                binding.imgSelfieText1.setIsErrorState(false)
                hasFaceDetected = false
                finalColor = Color.parseColor("#FAD92B")
                background = R.drawable.sp_yellow_oval
            }

            2 -> {
                hasFaceDetected = true
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor green")
                finalColor = Color.parseColor("#0d997b")
                background = R.drawable.sp_green_oval
            }

            3 -> {
                // The error styling is applied only before capture. State 1 clears it, and state 2
                // leaves it as it was.
                if (!hasImageCaptured) {
                    binding.imgSelfieText.setIsErrorState(true)
                    binding.imgSelfieText1.setIsErrorState(true)
                }
                hasFaceDetected = true
                finalColor = Color.parseColor("#EF5350")
                background = R.drawable.sp_red_oval
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor red")
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            overlayColorStep(this@AutoCaptureFragment, background, finalColor)
        }
    }

    fun updateMainViewWidth(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.width = animatedValue
        // Reassigning layoutParams makes the new width take effect in the next layout.
        mainView.layoutParams = layoutParams
    }

    companion object {
        fun toYuvImage(image: Image): YuvImage {
            if (image.format != ImageFormat.YUV_420_888) {
                throw IllegalArgumentException("Invalid image format")
            }

            val width = image.width
            val height = image.height

            val yPlane = image.planes[0]
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]


            // NV21 is a full-size Y plane followed by interleaved VU pairs at quarter resolution.
            // For example, 640x480 gives 307200 Y bytes plus 153600 VU bytes, 460800 in all.
            val nv21Buffer = ByteArray(width * height * 3 / 2)

            // Rewind all plane buffers
            val yBuffer = yPlane.buffer
            yBuffer.rewind()
            val uBuffer = uPlane.buffer
            uBuffer.rewind()
            val vBuffer = vPlane.buffer
            vBuffer.rewind()

            // Copy Y channel
            var outputIndex = 0
            val yRowStride = yPlane.rowStride
            val yPixelStride = yPlane.pixelStride
            for (row in 0 until height) {
                // Rows are addressed by row stride rather than width, because a row can carry
                // padding bytes beyond the visible pixels.
                val yBufferPos = row * yRowStride
                for (col in 0 until width) {
                    val bufferPos = yBufferPos + col * yPixelStride
                    // A position past the buffer limit is written as 0 instead of being read. The
                    // final row of a plane can end before a full row stride.
                    nv21Buffer[outputIndex++] = if (bufferPos < yBuffer.limit()) yBuffer[bufferPos] else 0
                }
            }

            // Copy UV channels, interleaved V then U
            val uvRowStride = uPlane.rowStride
            val uvPixelStride = uPlane.pixelStride
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    // The U plane's row and pixel strides are used to index the V buffer as well.
                    val uvPos = row * uvRowStride + col * uvPixelStride
                    val vCheck = if (uvPos < vBuffer.limit()) vBuffer[uvPos] else 0
                    val uCheck = if (uvPos < uBuffer.limit()) uBuffer[uvPos] else 0
                    // NV21 stores V before U in each pair.
                    nv21Buffer[outputIndex++] = vCheck
                    nv21Buffer[outputIndex++] = uCheck
                }
            }

            return YuvImage(nv21Buffer, ImageFormat.NV21, width, height, null)
        }

        fun isUsaDocument(docSettings: JSONObject): Boolean {
            if (SPUtils.keyExistAndNotEmpty(docSettings, "valid_mrz") &&
                docSettings["valid_mrz"].toString().contains("USA", true)
            ) {
                return true
            }
            // Missing response, predictions or country_code gives false. The match is an exact,
            // case-insensitive comparison, while valid_mrz above only needs to contain USA.
            return docSettings.has("response") &&
                    docSettings.getJSONObject("response").has("predictions") &&
                    docSettings.getJSONObject("response").getJSONObject("predictions")
                        .has("country_code") && docSettings.getJSONObject("response")
                .getJSONObject("predictions").get("country_code").toString()
                .equals("USA", true)
        }
    }
}
