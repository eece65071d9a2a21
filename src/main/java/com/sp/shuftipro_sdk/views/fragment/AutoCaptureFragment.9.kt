package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val TAG = AutoCaptureFragment::class.java.simpleName

class AutoCaptureFragment : BaseFragment() {

    private lateinit var tvAutoCaptureTimer: TextView
    private var cameraProvider: ProcessCameraProvider? = null
    private var isEkycEnabled = false
    private var isCameraReady = false
    private var camera: Camera? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var captureJob: Job? = null
    private var isCaptureStopped = false
    private var captureActive = false
    private var focusLocked = false
    private val snapHelper = LinearSnapHelper()
    private var backText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${this.hashCode()}")
        // Observing with the view lifecycle drops the observer when the view is destroyed, so
        // recreated views do not stack observers.
        viewModel.autoCaptureEvent.observe(viewLifecycleOwner, autoCaptureObserver())
        binding.ivHelp.setSafeOnClickListener(1000) {
            autoCaptureHelpClick()
        }

        return binding.root
    }


    override fun onDestroy() {
        resetState()
        closeSocket("sp_sdk_exit")
        imageAnalysis = null
        snapHelper.attachToRecyclerView(null)
        // Camera teardown is scheduled only when a provider was obtained.
        if (cameraProvider != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                destroyCameraOnExit()
            }
        }
        captureJob?.cancel()
        SPUtils.printLog(TAG, "onDestroy")
        releaseResources()

        SPUtils.printLog(TAG, "LifeCycle: onDestroy: ${this.hashCode()}")

        resetState()
        super.onDestroy()
    }

    override fun onDestroyView() {

        val currentDestination = findNavController().currentDestination
        // Teardown runs only once navigation has left this screen. If the current destination is
        // still this fragment, the view is being recreated, so the socket, camera and capture job
        // are kept.
        if (currentDestination == null || currentDestination.id != R.id.autoCaptureFragment) {
            closeSocket("sp_sdk_exit")
            imageAnalysis = null
            snapHelper.attachToRecyclerView(null)
            if (cameraProvider != null) {
                // The camera is left alone when moving on to video recording
                val nextDestination = findNavController().currentDestination
                if (nextDestination == null || nextDestination.id != R.id.videoRecordFragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        destroyViewCameraOnExit()
                    }
                }
            }
            captureJob?.cancel()
            SPUtils.printLog(TAG, "onDestroyView")
            releaseResources()

            SPUtils.printLog(TAG, "LifeCycle: onDestroyView: ${this.hashCode()}")
        }
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Capture is marked stopped while paused. onResume clears this flag and the focus lock.
        isCaptureStopped = true

        SPUtils.printLog(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        isCaptureStopped = false
        focusLocked = false
        // Camera readiness is restored only when a capture job exists and was not cancelled.
        // Otherwise the flag keeps its earlier value.
        if (captureJob != null && !captureJob!!.isCancelled) {
            isCameraReady = true
        }
        SPUtils.printLog(TAG, "onResume")

    }

    private fun animateTextSizeIncrease(value: Float) {
        captureActive = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        val initialSize = tvAutoCaptureTimer.textSize
        val targetSize = value

        val animator = ValueAnimator.ofFloat(initialSize, targetSize)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener {
            updateTimerTextSize(this, it)
        }

        animator.start()

        // captureActive stays true for the same 1000 ms as the size animation, then clears.
        lifecycleScope.launch {
            delay(1000) // Let the size animation finish
            captureActive = false
        }
    }

    private fun focusAtPoint(x: Float, y: Float) {
        // x and y are PreviewView coordinates, and the factory maps them to camera sensor space.
        val factory: MeteringPointFactory = binding.previewView.meteringPointFactory
        val point: MeteringPoint = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel() // Prevent auto-cancel of focus
            .build()
        // This is a no-op while no camera is bound.
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.saveDetailedLog("SPMOB11", "onActivityResult Function")
        // Only the NFC reading screen's result is handled, and other request codes are just
        // logged. Results other than RESULT_OK fall through, so no proof is submitted for them.
        if (requestCode == NFC_REQUEST_CODE) {
            SocketIOManager.saveDetailedLog("SPMOB11", "requestCode matched")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.saveDetailedLog("SPMOB11", "Activity.RESULT_OK")

                    val keyData = data?.getStringExtra("key_data")

                    val exception = data?.getStringExtra("exception")
                    // The flag arrives as a string, and only the exact text "true" marks an NFC
                    // exception.
                    if (exception != null && exception == "true") {
                        viewModel.nfcExceptionOccurred.value = true
                    }

                    // An empty key means the user skipped or cancelled NFC, and a missing key is
                    // treated the same way. Both turn eKYC off, but the proof is still submitted
                    // below.
                    keyData?.let {
                        if (it.isNotEmpty()) {
                            backText = it
                        } else {
                            SocketIOManager.saveDetailedLog(
                                "SPMOB11", "user skip or cancel the NFC"
                            )
                            isEkycEnabled = false
                        }
                    } ?: run {
                        isEkycEnabled = false
                    }

                    submitCapturedProof()
                    SPUtils.printLog(TAG, "$keyData")
                } catch (e: Exception) {

                    SocketIOManager.saveDetailedLog("SPMOB11", "exception ${e.message}")
                    // The proof is submitted on the failure path as well, and eKYC is turned off
                    // afterwards.
                    submitCapturedProof()
                    isEkycEnabled = false
                }

            }
        } else {

            SocketIOManager.saveDetailedLog("SPMOB11", "requestCode not matched")

        }
    }

    companion object {
        // Request code of the NFC reading screen
        private const val NFC_REQUEST_CODE = 23424
    }

}
