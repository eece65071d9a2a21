/*
 * Builds a camera screen in code, binds a CameraX preview and image capture to the view lifecycle,
 * and hands every resulting photo file to the subclass's onPhotoTaken. startCamera runs once the
 * view exists and sets imageCapture only when a camera with the wanted lensFacing is found.
 * capture() uses imageCapture when it is set and otherwise falls back to CameraStandIn.capture.
 * CameraX photos arrive through captureHost's listener, while gallery picks come through
 * galleryPicker's callback. Subclasses supply lensFacing, allowGallery and document, which are
 * read after construction, so overrides that depend on arguments take effect.
 */
package com.ixrevan.sns.internal.features.presentation.camera

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.presentation.camera.PhotoCaptureCallback
import com.ixrevan.sns.internal.core.presentation.camera.PhotoCaptureHost
import com.ixrevan.sns.internal.core.presentation.common.GalleryPicker
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest
import com.ixrevan.sns.internal.log.AppLogs
import java.io.File

/**
 * A screen that takes photos: the camera preview, a capture button and, unless capture-only, a
 * gallery button. Without a usable camera (e.g. no camera hardware) the capture button takes
 * the image the device's camera stand-in provides (see CameraStandIn).
 */
abstract class CameraFragment : FragmentResultHelper() {

    /** Which camera to use. */
    protected open val lensFacing: Int get() = CameraSelector.LENS_FACING_BACK

    /** Whether the gallery may be used instead of the camera. */
    protected open val allowGallery: Boolean get() = true

    /** The document being photographed (for the gallery's request). */
    protected abstract val document: Document

    /** A photo was taken (or picked). */
    protected abstract fun onPhotoTaken(file: File)

    /**
     * Null until CameraX binding succeeds and again after onDestroyView; capture() treats null as
     * having no camera and takes the fallback path.
     */
    private var imageCapture: ImageCapture? = null
    private val captureHost = PhotoCaptureHost()
    /**
     * A picked gallery file goes to onPhotoTaken just like a camera photo; a result without a file
     * is ignored.
     */
    private val galleryPicker = GalleryPicker(this) { result -> result.file?.let { onPhotoTaken(it) } }

    /**
     * Subclasses can read the hint and write into it (for example the side to photograph), but
     * cannot replace it; it is null outside the view's lifetime.
     */
    protected var hintView: TextView? = null
        private set
    protected var captureButton: Button? = null
        private set
    private var galleryButton: Button? = null
    private var previewView: PreviewView? = null

    /**
     * The preview fills the frame, and the hint, capture button and gallery button are stacked
     * over its bottom edge; subclasses may wrap the returned view in a larger layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val preview = PreviewView(context).also { previewView = it }
        val controls = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { hintView = it })
            addView(Button(context).apply { text = "Capture"; setOnClickListener { capture() } }.also { captureButton = it })
            addView(Button(context).apply { text = "Gallery"; setOnClickListener { openGallery() } }.also { galleryButton = it })
        }
        return FrameLayout(context).apply {
            addView(preview, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(controls, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // allowGallery is read here rather than at construction, so an override based on arguments
        // or a request applies.
        galleryButton?.isVisible = allowGallery
        // The listener is set before any capture can start; posting through the view defers
        // onPhotoTaken to the main thread's queue instead of running it inside the save callback.
        captureHost.listener = com.ixrevan.sns.internal.core.presentation.camera.PhotoSaveListener { file -> view.post { onPhotoTaken(file) } }
        previewView?.let { startCamera(it) }
    }

    private fun startCamera(previewView: PreviewView) {
        try {
            // getInstance can throw at once (outer catch), and the future can fail later (inner
            // catch); both cases only log and leave imageCapture null.
            val future = ProcessCameraProvider.getInstance(requireContext())
            future.addListener({
                try {
                    val provider = future.get()
                    val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                    // With no camera of the wanted lens, nothing is bound, imageCapture stays
                    // null, and capture() uses CameraStandIn instead.
                    if (!provider.hasCamera(selector)) return@addListener
                    val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
                    val capture = ImageCapture.Builder().build()
                    // Clears use cases bound earlier, for example from a previous view of the same
                    // fragment, before binding preview and capture to the view lifecycle so they
                    // stop with the view.
                    provider.unbindAll()
                    provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
                    // Set only after binding succeeds, so capture() never calls takePicture on an
                    // unbound use case.
                    imageCapture = capture
                } catch (e: Exception) {
                    AppLogs.logger.w("CameraX", "No camera: ${e.message}")
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        } catch (e: Throwable) {
            AppLogs.logger.w("CameraX", "Camera unavailable: ${e.message}")
        }
    }

    /** Takes a photo into a new file of the cache dir. */
    fun capture() {
        // Each call gets a new file in the app cache directory, named after the current epoch
        // milliseconds.
        val file = File(requireContext().cacheDir, "sns_capture_${System.currentTimeMillis()}.jpg")
        val capture = imageCapture
        if (capture != null) {
            // PhotoCaptureCallback reports the saved file to captureHost, whose listener from
            // onViewCreated posts it on to onPhotoTaken.
            capture.takePicture(
                ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(requireContext()),
                PhotoCaptureCallback(file, captureHost),
            )
            return
        }
        // Without CameraX, the target file is filled from the image CameraStandIn.capture finds;
        // if it finds none, the hint shows a message and onPhotoTaken is not called.
        if (CameraStandIn.capture(lensFacing, file)) {
            onPhotoTaken(file)
        } else {
            hintView?.text = "No camera"
        }
    }

    /**
     * The request carries the subclass's current document and limits the gallery to image files.
     */
    private fun openGallery() = galleryPicker.launchPicker(GalleryRequest(document, arrayOf("image/*")))

    /**
     * Drops the view references and the capture use case so a recreated view binds again from
     * scratch; CameraX unbinding follows from binding to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        imageCapture = null
        previewView = null
        hintView = null
        captureButton = null
        galleryButton = null
        super.onDestroyView()
    }
}
