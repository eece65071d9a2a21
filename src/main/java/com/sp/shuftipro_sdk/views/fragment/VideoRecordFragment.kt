/*
 * Records document sides with CameraX and sends them as a proof. setupCamera binds the back
 * camera's preview and an SD recorder to the view lifecycle. The record button starts a recording
 * or stops the current one, and stopRecording hands the finished file to onVideoFinalized. The
 * fields currentSide, recording and the path and base64 fields carry progress between these calls,
 * and retake resets them all. submit builds the upload request from proofFileName,
 * additionalProofName and the MainViewModel's country, document type and service.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentVideoRecordBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.UploadViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

private val TAG = "VideoRecordFragment"

/**
 * Records the document as short videos (five seconds a side) for services in video mode: the
 * front, then the back when the document type has one, then a preview of both before they are
 * sent like any proof.
 */
class VideoRecordFragment : BaseFragment() {

    val binding: FragmentVideoRecordBinding by lazy {
        DataBindingUtil.inflate<FragmentVideoRecordBinding>(layoutInflater, R.layout.fragment_video_record, null, false)
    }
    /**
     * Activity-scoped, so the document type, country, phrases and service come from earlier
     * screens.
     */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    val viewModel: UploadViewModel by lazy { ViewModelProvider(this)[UploadViewModel::class.java] }

    /**
     * Set only by setupCamera; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null only while a recording runs; the record button uses it to choose between starting
     * and stopping.
     */
    var recording: Recording? = null
    var videoFile: File? = null
    /**
     * Kept so that stopRecording and onDestroyView can cancel the running timer.
     */
    private var countDownTimer: VideoRecordFragmentCountDownTimer? = null

    /** The side being recorded: "FRONT_SIDE" or "BACK_SIDE". */
    var currentSide = "FRONT_SIDE"
    /** Paths of the first and the second recording. */
    var backSideName = ""
    /**
     * checkBackSideRequired asks for a back side only while this is empty.
     */
    var backSideProof = ""
    /** The recordings as base64, once converted. */
    var proofFileName = ""
    /**
     * When this is empty, submit sends neither additional_proof nor
     * proof_upload_method_additional.
     */
    var additionalProofName = ""
    /** Phrase key of the preview description. */
    var pendingProof = ""

    lateinit var sliderAdapter: SliderAdapter
    lateinit var viewPager: RecyclerView
    lateinit var dotsLayout: LinearLayout
    var dots: Array<ImageView?> = arrayOf()

    override fun getScreenName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(mainViewModel)
        binding.setAppColors(AppColors)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SocketIOManager.saveDetailedLog("SPMOB27", "Video Record Screen")
        val preview = binding.layoutPreview
        preview.setColors(AppColors)
        preview.setViewModel(mainViewModel)
        viewPager = preview.itemsList
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        sliderAdapter = SliderAdapter(requireActivity(), SPUtils.fetchPhraseAgainstID(mainViewModel.phrases, "3525"), false) {}
        viewPager.adapter = sliderAdapter
        // Created in code and appended to the preview's content layout.
        dotsLayout = LinearLayout(requireActivity())
        preview.contentLayout.addView(dotsLayout)
        // Stays hidden until finalizeUi shows it; retake hides it again.
        preview.root.visibility = View.GONE

        // backSideRequiredUi and retake reset the timer to this same text.
        binding.tvTimer.text = "00:05"
        updateTitleText(binding.instructionText)
        binding.btnRecord.setSafeOnClickListener(1000) {
            if (recording == null) {
                // Disabled before the coroutine starts so a second tap can't start another
                // recording; in this class, startCountDownTimer is what enables it again.
                it.isEnabled = false
                lifecycleScope.launch { startRecording() }
            } else {
                // The false value reaches onVideoFinalized as skipBackSideCheck.
                stopRecording(false)
            }
        }
        binding.closeButton.setSafeOnClickListener(1000) { mainViewModel.showExitDialog.value = true }
        preview.secondaryButton.setSafeOnClickListener(1000) { retake() }
        preview.primaryButton.setSafeOnClickListener(1000) { submit() }

        // One coroutine in the fragment's lifecycleScope runs the three in order, and each call
        // returns before the next one starts.
        lifecycleScope.launch {
            showRecordingLayout1()
            showRecordingLayout2()
            showRecordingLayout3()
        }
    }

    /** Binds the back camera to the preview and to a recorder. */
    suspend fun setupCamera() {
        // getInstance gives a future and get() blocks until the provider is ready, so the wait
        // happens on the IO dispatcher; the rest resumes on the caller's dispatcher.
        val provider = withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(requireContext()).get() }
        val preview = Preview.Builder().build().apply { setSurfaceProvider(binding.previewView.surfaceProvider) }
        val recorder = Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.SD)).build()
        videoCapture = VideoCapture.withOutput(recorder)
        try {
            // Releases anything bound earlier, so a second setupCamera call doesn't bind use cases
            // twice; binding to viewLifecycleOwner stops the camera along with the view.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, videoCapture)
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera ${e.message}")
            // On failure the button stays disabled and the exit dialog is offered; videoCapture is
            // already assigned, so later reads don't throw.
            binding.btnRecord.isEnabled = false
            mainViewModel.showExitDialog.value = true
        }
    }

    fun startCountDownTimer() {
        binding.btnRecord.isEnabled = true
        // A new empty string holder and this fragment go to the timer, which starts at once and is
        // kept so it can be cancelled.
        countDownTimer = VideoRecordFragmentCountDownTimer(Ref.ObjectRef<String>(), this).also { it.start() }
    }

    /**
     * Stops the recording; the recorder then reports the finished file, which calls this again
     * with no recording left, and the file is taken on from there.
     */
    fun stopRecording(skipBackSideCheck: Boolean) {
        // The timer is cancelled on both calls of a stop.
        countDownTimer?.cancel()
        val active = recording
        if (active != null) {
            // Cleared before stop() so that the call following the finished file goes past this
            // branch into finalizing.
            recording = null
            active.stop()
            return
        }
        // The button is off and the loader is on while onVideoFinalized runs in lifecycleScope.
        binding.btnRecord.isEnabled = false
        binding.setIsLoading(true)
        lifecycleScope.launch { onVideoFinalized(skipBackSideCheck) }
    }

    /** A back side is still to be recorded: the front is done and the document type has one. */
    fun checkBackSideRequired(): Boolean =
        currentSide == "FRONT_SIDE" && backSideProof.isEmpty() &&
            mainViewModel.fieldMap[mainViewModel.documentType] == true

    /** Asks for the back side and lets the user record again. */
    fun backSideRequiredUi() {
        // Set first, so updateTitleText shows phrase "1111" and checkBackSideRequired returns
        // false for the next finished video.
        currentSide = "BACK_SIDE"
        binding.setIsLoading(false)
        binding.tvTimer.text = "00:05"
        binding.btnRecord.isEnabled = true
        updateTitleText(binding.instructionText)
    }

    /** Flag, document type and the side to show, e.g. "<flag>  Passport / Front side". */
    fun updateTitleText(textView: TextView) {
        // Any value other than "BACK_SIDE" shows the front phrase "1110".
        val side = SPUtils.fetchPhraseAgainstID(mainViewModel.phrases, if (currentSide == "BACK_SIDE") "1111" else "1110")
        // The value passed to the flag lookup is the same one that submit sends as country.
        textView.text = CountryFlags.getCountryFlag(mainViewModel.referenceValue) + "  " +
            SPUtils.getTranslationFromText(mainViewModel.documentType, mainViewModel.phrases) + " / " + side
    }

    /** Shows the preview of the recordings with retake and continue. */
    fun finalizeUi() {
        // Applies pending binding changes before the preview layout is shown.
        binding.executePendingBindings()
        binding.layoutRecording.visibility = View.GONE
        binding.layoutPreview.root.visibility = View.VISIBLE
    }

    /** Drops both recordings and starts again from the front side. */
    private fun retake() {
        // Deletes only non-empty paths; deleting a missing file just returns false.
        listOf(backSideName, backSideProof).filter { it.isNotEmpty() }.forEach { File(it).delete() }
        backSideName = ""
        backSideProof = ""
        proofFileName = ""
        additionalProofName = ""
        // Back to the front, so the next finished video goes through checkBackSideRequired again.
        currentSide = "FRONT_SIDE"
        binding.layoutPreview.root.visibility = View.GONE
        binding.layoutRecording.visibility = View.VISIBLE
        binding.setIsLoading(false)
        binding.tvTimer.text = "00:05"
        binding.btnRecord.isEnabled = true
        updateTitleText(binding.instructionText)
    }

    /** Sends the recordings as the service's proof (and additional proof). */
    private fun submit() {
        // A tap before any base64 proof exists sends nothing.
        if (proofFileName.isEmpty()) return
        val proof = JSONObject()
        // The .mp4 prefix from getFilePrefix goes before the base64 text of each recording.
        proof.put("proof", SPUtils.getFilePrefix(".mp4") + proofFileName)
        if (additionalProofName.isNotEmpty()) proof.put("additional_proof", SPUtils.getFilePrefix(".mp4") + additionalProofName)
        val service = mainViewModel.currentServiceLiveData.value.orEmpty()
        // face and consent skip country and document type; any other service, even "" when none is
        // set, includes them.
        if (service != "face" && service != "consent") {
            proof.put("country", mainViewModel.referenceValue)
            proof.put("selected_type", mainViewModel.documentType)
        }
        proof.put("proof_upload_method", "Video")
        val request = JSONObject()
        // Keyed by the current service name; with no service set, the key is "".
        request.put(service, proof)
        request.put("proof_upload_method", "Video")
        // Set only when additional_proof was added above.
        if (proof.has("additional_proof")) request.put("proof_upload_method_additional", "Video")
        request.put("initiated_source", SPUtils.initiatedSdkType())
        request.put("initiated_source_version", SPUtils.initiatedSdkVersion())
        request.put("request_id", mainViewModel.requestId)
        request.put("source", "user")
        mainViewModel.uploadProof(request)
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        // Stops an active recording and drops the reference before the view goes, along with the
        // timer.
        recording?.stop()
        recording = null
        super.onDestroyView()
    }
}
