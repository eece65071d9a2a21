/*
 * Lets the user pick a file for the current verification service, previews it, keeps it as base64
 * in the fragment-scoped UploadViewModel, and sends it through the activity-scoped MainViewModel.
 * Tapping the front area (dottedContainerTwo) or the back area (dottedContainerOne) stores the
 * side in viewModel.side and calls launchFilePicker. resultLauncher then copies the picked URI to
 * a cache file, encodes it, stores it as proof or additionalProof, and sends it to the image, PDF
 * or video preview according to its MIME type. showUploadButton shows the upload button once every
 * shown side has a proof, and that button sends the request built by makeJsonObject. The view
 * teardown releases the players and recycles the bitmaps, and onDestroy deletes the cached files.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentProofUploadBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.UploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Used as the log tag and returned as the screen name by getScreenName.
 */
private val TAG = UploadFragment::class.java.simpleName

class UploadFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a binding only while the
     * fragment has a view.
     */
    private var viewBinding: FragmentProofUploadBinding? = null
    /**
     * This getter and uploadBinding below both force-unwrap viewBinding. Either one throws once
     * onDestroyView has cleared it, so use them only between onCreateView and onDestroyView.
     */
    val binding: FragmentProofUploadBinding
        get() = viewBinding!!
    private val uploadBinding: FragmentProofUploadBinding
        get() = viewBinding!!
    /**
     * Preview bitmaps for the front and back areas. previewImage replaces them, showFrontImage and
     * showBackImage show them zoomed, and the teardown recycles them.
     */
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    /**
     * Holds the last rendered PDF page. The same object is also stored as frontBitmap or
     * backBitmap, and recycleBitmap skips a bitmap that is already recycled, so the second recycle
     * does nothing.
     */
    private var pdfBitmap: Bitmap? = null
    /**
     * The cached File for the front (proofFile) and the back (additionalProofFile). Their string
     * form is what makeJsonObject passes to SPUtils.getFilePrefix, and previewImage, previewVideo
     * and onDestroy delete them when they are replaced or no longer needed.
     */
    private var proofFile: Any? = null
    private var additionalProofFile: Any? = null
    /**
     * Rebuilt on each makeJsonObject call and cleared in the teardown.
     */
    private var requestJson: JSONObject? = null
    private var proofJson: JSONObject? = null
    /**
     * Set by screenConfiguration from isBackSideRequired. showUploadButton and
     * updateUiForServiceLevel read it to decide whether the back side counts.
     */
    private var isBackSideShown: Boolean = false
    /**
     * 1 after a front-area tap, 2 after a back-area tap, 0 before any tap.
     */
    var selectedSide: Int = 0
    /**
     * Scoped to the activity, so it is shared with the other screens of the flow. The viewModel
     * below is scoped to this fragment and holds the side, the mode and the two base64 proofs.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    val viewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    val uploadViewModel: UploadViewModel get() = viewModel

    private val anyRequestCode = 266
    private val imageRequestCode = 200
    private val videoRequestCode = 265

    /**
     * Absolute paths of the cached video for each side. An empty string means that side has no
     * video, which hideZoomView, onResume and onDestroy check before replaying or deleting.
     */
    var frontVideoPath: String = ""
    var backVideoPath: String = ""

    /**
     * Registered at construction, as the Activity Result API requires it to be registered before
     * the fragment starts. A result that is not RESULT_OK, or has no data URI, is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                lifecycleScope.launch {
                    // requireContext throws if the fragment has been detached by the time the
                    // coroutine resumes.
                    val context = requireContext()
                    // A null MIME type becomes an empty string, so the when below falls through to
                    // the plain image preview.
                    val mimeType = context.contentResolver.getType(uri).orEmpty()
                    // Each pick gets a new cache file. If the URI cannot be opened, the file stays
                    // empty and encodes to an empty string, which showUploadButton treats as no
                    // proof.
                    val file = copyUriToTempFile(context, uri)
                    // The file read inside convertFileToBase64 runs on the IO dispatcher. The copy
                    // and decode steps switch to IO themselves.
                    val base64 = withContext(Dispatchers.IO) { convertFileToBase64(file) }
                    // The side was stored by the tap that opened the picker, so the result goes to
                    // the proof for the area that was tapped. A null result from a failed read is
                    // stored as is.
                    if (viewModel.side == "FRONT_SIDE") {
                        viewModel.proof = base64
                    } else {
                        viewModel.additionalProof = base64
                    }
                    when {
                        // Video types keep the file and play it from there. For PDFs the first
                        // page is rendered as the preview, and any other type is decoded as an
                        // image; a decode failure gives a null bitmap and an empty preview.
                        mimeType.startsWith("video") -> previewVideo(file, mimeType, uri)
                        mimeType == "application/pdf" -> {
                            pdfBitmap = renderPdfFirstPage(context, uri)
                            previewImage(file, pdfBitmap)
                        }
                        else -> previewImage(file, getBitmapFromUri(context, uri))
                    }
                    // Runs after the proof is stored, so the button's visibility reflects the new
                    // pick.
                    showUploadButton()
                }
            }
        }
    }

    /**
     * The callback is enabled from the start and tied to the fragment view's lifecycle. The
     * isAdded check returns early if it fires while this fragment is not added.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isAdded) return

            // isUploadEnabled is true only when updateUiForServiceLevel sees the mode "any". In
            // any other mode, back first closes the zoom or video preview and does nothing else.
            if (uploadBinding.isUploadEnabled == false) {
                hideZoomView()
                return
            }

            // While the shared loader flag is true, the back press only posts a true value to
            // documentLiveData and leaves the stack alone.
            if (mainViewModel.loaderLiveData.value == true) {
                mainViewModel.documentLiveData.postValue(true)
                return
            }

            // A destination without a label skips this block and posts true to documentLiveData
            // below.
            if (findNavController().currentBackStackEntry?.destination?.label != null) {
                val backStackLabel = findNavController().currentBackStackEntry?.destination?.label
                // Journey screens hand the back press to the main flow, any other screen is simply popped
                if (backStackLabel == "fragment_ocr" ||
                    backStackLabel == "fragment_phone" ||
                    backStackLabel == "fragment_edd" ||
                    backStackLabel == "fragment_proof_upload" ||
                    backStackLabel == "fragment_auto_capture" ||
                    backStackLabel == "fragment_video_record" ||
                    backStackLabel == "fragment_consent" ||
                    backStackLabel == "fragment_requirement"
                ) {
                    // setValue delivers the value at once on the main thread, where postValue in
                    // the other branches queues it.
                    mainViewModel.documentLiveData.setValue(true)
                    return
                }
                // A labelled destination not in the list is popped from this fragment's nav
                // controller.
                findNavController().popBackStack()
                return
            }
            mainViewModel.documentLiveData.postValue(true)
        }
    }

    override fun getScreenName(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be inflated before screenConfiguration and updateUiForServiceLevel,
        // since both read it through the force-unwrapping getter.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = FragmentProofUploadBinding.inflate(inflater, container, false)
        SocketIOManager.currentScreen = "UploadScreen"

        uploadBinding.appColor = AppColors
        uploadBinding.mainViewModel = mainViewModel
        // Must run before updateUiForServiceLevel, which reads isBackSideShown as set here.
        screenConfiguration()
        updateUiForServiceLevel()
        SPUtils.fetchPhraseAgainstID(
            mainViewModel.pendingList, if (DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
        )
        // For the service values with no branch, nothing is fetched here.
        when (mainViewModel.currentServiceLiveData.value) {
            "address" -> {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2354")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2787")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2788")
            }

            "face" -> {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2351")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2789")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2790")
            }

            "document", "document_two" -> {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2352")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2785")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2786")
            }

            "consent" -> {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2353")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1675")
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1412").replace(
                    "{0}",
                    "consent".replaceFirstChar { it.titlecase() }
                )
            }
            else -> { }
        }

        // Wires the upload, zoom-back, manual-capture, country and supported-type controls. The
        // picker taps are wired in screenConfiguration.
        clickListeners()

        // The view is the lifecycle owner, so this registration ends with the fragment's view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)

        // Any exception reported by the shared view model re-evaluates the upload button from the
        // stored proofs.
        mainViewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            showUploadButton()
        }

        // Returns the root of the binding stored in viewBinding, so the getter above stays valid
        // until onDestroyView.
        return uploadBinding.root
    }

    fun clickListeners() {
        // Each press builds a new request from the current proofs and hands it to the shared view
        // model.
        uploadBinding.btnUpload.setSafeOnClickListener(2000) {
            mainViewModel.uploadProof(makeJsonObject())
        }

        uploadBinding.ivZoomBack.setSafeOnClickListener(1000) {
            hideZoomView()
        }

        // Sets isSdkReady on the shared view model before leaving this screen by popping the back
        // stack.
        uploadBinding.manualCapture.setSafeOnClickListener(1000) {
            mainViewModel.isSdkReady = true
            findNavController().popBackStack()
        }

        SPUtils.showHideDrawables(
            uploadBinding.tvFlag,
            DataClass.isUserSentCountryInRequestObject().not()
        )
        SPUtils.showHideDrawables(
            uploadBinding.tvSupportedType, mainViewModel.isServiceRunning.not()
        )

        // When the country came in the request object, the tap does nothing. Otherwise it opens
        // the country dialog on the activity's fragment manager.
        uploadBinding.tvFlag.setOnClickListener {
            if (DataClass.isUserSentCountryInRequestObject()) {
                return@setOnClickListener
            }
            val dialogFragment = CountryFragment()
            dialogFragment.show(
                requireActivity().supportFragmentManager,
                "CountryDialogFragment"
            )
            dialogFragment.onStartCallback = { }
            // Only a positive result copies DataClass.country into selectedCountry, which
            // makeJsonObject later sends as "country".
            dialogFragment.onResultCallback = { picked ->
                if (picked) mainViewModel.selectedCountry = DataClass.country
            }
        }

        uploadBinding.tvSupportedType.setSafeOnClickListener(1000) {
            // Pops only while isServiceRunning is false. The line above passes the same negated
            // flag to showHideDrawables.
            if (!mainViewModel.isServiceRunning) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Image taps open the zoom view and video taps replay the video in the full-size player. In
     * both cases dottedContainerTwo is the front and dottedContainerOne the back.
     */
    fun setupImagePreviewListeners() {
        uploadBinding.dottedContainerTwo.previewImage.setOnClickListener {
            showFrontImage(it)
        }

        uploadBinding.dottedContainerOne.previewImage.setOnClickListener {
            showBackImage(it)
        }

        uploadBinding.dottedContainerTwo.videoPreview.setOnClickListener {
            replayFrontVideo(it)
        }

        uploadBinding.dottedContainerOne.videoPreview.setOnClickListener {
            replayBackVideo(it)
        }
    }

    /**
     * True only for services other than "face" and "consent", when fieldMap has true for
     * lastServiceName and no back proof is stored yet. A missing fieldMap entry counts as false.
     * Once a back proof exists it returns false.
     */
    fun isBackSideRequired() = mainViewModel.currentServiceLiveData.value != "face" &&
            mainViewModel.currentServiceLiveData.value != "consent" &&
            (mainViewModel.fieldMap[mainViewModel.lastServiceName] ?: false) &&
            viewModel.additionalProof.isNullOrEmpty()

    /**
     * Same conditions as isBackSideRequired, without the check on additionalProof.
     */
    private fun checkBackSideRequiredForSupportedType() =
        mainViewModel.currentServiceLiveData.value != "face" &&
                mainViewModel.currentServiceLiveData.value != "consent" &&
                (mainViewModel.fieldMap[mainViewModel.lastServiceName] ?: false)

    fun screenConfiguration() {
        uploadBinding.isUploaded = true
        uploadBinding.dottedContainerTwo.viewModel = mainViewModel
        uploadBinding.dottedContainerTwo.appColor = AppColors

        uploadBinding.dottedContainerOne.viewModel = mainViewModel
        uploadBinding.dottedContainerOne.appColor = AppColors

        // On API 30 and above the height is the window bounds minus the top and bottom system-bar
        // insets. Older versions use the default display's heightPixels.
        val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager.currentWindowMetrics.let {
                val insets =
                    it.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                it.bounds.height() - insets.top - insets.bottom
            }
        } else {
            val windowMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(windowMetrics)
            windowMetrics.heightPixels
        }

        // Each area gets a quarter of that height. For example, 2000 px of usable height gives 500
        // px per container. requestLayout applies the new height.
        val containerHeight = (screenHeight * 0.25).toInt()
        uploadBinding.dottedContainerTwo.rootLayout.layoutParams.height = containerHeight
        uploadBinding.dottedContainerOne.rootLayout.layoutParams.height = containerHeight
        uploadBinding.dottedContainerTwo.rootLayout.requestLayout()
        uploadBinding.dottedContainerOne.rootLayout.requestLayout()

        uploadBinding.dottedContainerTwo.hintText.text = SPUtils.fetchPhraseAgainstID(
            mainViewModel.pendingList, "7383"
        )
        uploadBinding.dottedContainerOne.hintText.text = SPUtils.fetchPhraseAgainstID(
            mainViewModel.pendingList, "7384"
        )

        uploadBinding.dottedContainerTwo.isBackUploaded = true
        uploadBinding.dottedContainerOne.isBackUploaded = true

        // Dispatchers.Main queues this block, so the instruction sheet is shown after onCreateView
        // returns, not during it.
        lifecycleScope.launch(Dispatchers.Main) {
            initializeInstructionBottomSheet(true)
        }

        // The whole area and its upload icon do the same thing: they mark the side and open the
        // picker. Front is "FRONT_SIDE" with selectedSide 1, and back is "BACK_SIDE" with
        // selectedSide 2.
        uploadBinding.dottedContainerTwo.containerOne.setOnClickListener {
            viewModel.side = "FRONT_SIDE"
            selectedSide = 1
            launchFilePicker()
        }

        uploadBinding.dottedContainerTwo.uploadIconOne.setOnClickListener {
            viewModel.side = "FRONT_SIDE"
            selectedSide = 1
            launchFilePicker()
        }

        uploadBinding.dottedContainerOne.containerOne.setOnClickListener {
            viewModel.side = "BACK_SIDE"
            selectedSide = 2
            launchFilePicker()
        }

        uploadBinding.dottedContainerOne.uploadIconOne.setOnClickListener {
            viewModel.side = "BACK_SIDE"
            selectedSide = 2
            launchFilePicker()
        }

        // Reopens the instruction sheet, this time with IS_FIRST_TIME false.
        uploadBinding.previewContainer.setOnClickListener {
            initializeInstructionBottomSheet(false)
        }

        // The back area is shown only when isBackSideRequired holds at this point. isBackSideShown
        // records the result for showUploadButton and updateUiForServiceLevel.
        if (isBackSideRequired()) {
            uploadBinding.dottedContainerOne.mainContainer.visibility = View.VISIBLE
            isBackSideShown = true
        } else {
            isBackSideShown = false
            uploadBinding.dottedContainerOne.mainContainer.visibility = View.GONE
        }

        setupImagePreviewListeners()
    }

    /**
     * isFirstTime is passed to the sheet as IS_FIRST_TIME, and GUIDE_LINE_TYPE is always false
     * here.
     */
    private fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val bottomSheetFragment = BottomSheetInstructionDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("GUIDE_LINE_TYPE", false)
                putBoolean("IS_FIRST_TIME", isFirstTime)
            }
        }
        // show commits the transaction asynchronously, so the no-op callbacks set next are in
        // place before the sheet's lifecycle runs.
        bottomSheetFragment.show(
            parentFragmentManager,
            "InstructionBottomSheet"
        )
        bottomSheetFragment.onStartCallback = { }
        bottomSheetFragment.onDismissCallback = { }
    }

    /**
     * Both zoom helpers clear isUploaded, disable submit on the shared view model, set
     * isCameraMode and load the side's bitmap into the zoom view. hideZoomView undoes the flags.
     */
    private fun showBackImage(it: View) {
        uploadBinding.isUploaded = false
        mainViewModel.disableSubmit()
        uploadBinding.isCameraMode = true
        uploadBinding.zoomView.setImageBitmap(backBitmap)
        uploadBinding.zoomView.setupZoom(requireActivity())
    }

    private fun showFrontImage(it: View) {
        uploadBinding.isUploaded = false
        mainViewModel.disableSubmit()
        uploadBinding.isCameraMode = true
        uploadBinding.zoomView.setImageBitmap(frontBitmap)
        uploadBinding.zoomView.setupZoom(requireActivity())
    }

    /**
     * All three players are released first, so only the full-size player is playing. isCameraMode
     * false selects the video preview instead of the zoomed image.
     */
    private fun replayFrontVideo(it: View) {
        uploadBinding.dottedContainerTwo.videoPreview.release()
        uploadBinding.dottedContainerOne.videoPreview.release()
        uploadBinding.videoPreview.release()
        playVideo(frontVideoPath, uploadBinding.videoPreview)
        uploadBinding.isUploaded = false
        mainViewModel.disableSubmit()
        uploadBinding.isCameraMode = false
    }

    private fun replayBackVideo(it: View) {
        uploadBinding.dottedContainerTwo.videoPreview.release()
        uploadBinding.dottedContainerOne.videoPreview.release()
        uploadBinding.videoPreview.release()
        playVideo(backVideoPath, uploadBinding.videoPreview)
        uploadBinding.isUploaded = false
        mainViewModel.disableSubmit()
        uploadBinding.isCameraMode = false
    }

    /**
     * Reverses the zoom and replay helpers. It re-enables submit, hides and releases the full-size
     * player, then restarts each side's video in its own area when that side has a path and its
     * isFrontUploaded flag is false.
     */
    private fun hideZoomView() {
        mainViewModel.enableSubmit()
        uploadBinding.videoPreview.visibility = View.GONE
        // Dispatchers.Main queues the block, so isUploaded becomes true after this method returns,
        // not at once.
        lifecycleScope.launch(Dispatchers.Main) {
            uploadBinding.isUploaded = true
        }
        uploadBinding.videoPreview.release()
        if (frontVideoPath.isNotEmpty()) {
            if (uploadBinding.dottedContainerTwo.isFrontUploaded == false) {
                uploadBinding.dottedContainerTwo.videoPreview.visibility = View.VISIBLE
                uploadBinding.dottedContainerTwo.videoPreview.release()
                playVideo(frontVideoPath, uploadBinding.dottedContainerTwo.videoPreview)
            }
        }
        if (backVideoPath.isNotEmpty()) {
            if (uploadBinding.dottedContainerOne.isFrontUploaded == false) {
                uploadBinding.dottedContainerOne.videoPreview.visibility = View.VISIBLE
                uploadBinding.dottedContainerOne.videoPreview.release()
                playVideo(backVideoPath, uploadBinding.dottedContainerOne.videoPreview)
            }
        }
    }

    fun showUploadButton() {
        // Null and empty proofs both count as missing.
        val isProofEmpty = viewModel.proof.isNullOrEmpty()
        val isAdditionalProofEmpty = viewModel.additionalProof.isNullOrEmpty()
        // With the back area shown, both proofs are needed; without it, the front proof alone is
        // enough. For example, isBackSideShown true with only the front picked leaves the button
        // hidden.
        if ((isBackSideShown && !isProofEmpty && !isAdditionalProofEmpty) || (!isBackSideShown && !isProofEmpty)) {
            uploadBinding.btnUpload.visibility = View.VISIBLE
            // For "address", showing the button also hides the manual-capture option.
            if (mainViewModel.currentServiceLiveData.value == "address") {
                uploadBinding.manualCapture.visibility = View.GONE
            }
            return
        }
        uploadBinding.btnUpload.visibility = View.GONE
    }

    private fun makeJsonObject(): JSONObject {
        // True only when the prefixes derived from both files' string forms equal the JPG data-URI
        // prefix. An unpicked file is null and its string form is "null".
        mainViewModel.isJpgUpload =
            SPUtils.getFilePrefix(proofFile.toString()) == "data:image/jpg;base64," &&
                    SPUtils.getFilePrefix(additionalProofFile.toString()) == "data:image/jpg;base64,"
        proofJson = JSONObject()
        requestJson = JSONObject()
        proofJson?.apply {
            // Each proof is sent as the prefix derived from its file followed by the raw base64
            // text stored in the view model.
            put("proof", SPUtils.getFilePrefix(proofFile.toString()) + viewModel.proof)
            // The back proof is sent only while the back area is visible, so a stored back proof
            // is dropped when that area is hidden.
            if (!viewModel.additionalProof.isNullOrEmpty() &&
                uploadBinding.dottedContainerOne.mainContainer.visibility == View.VISIBLE
            ) {
                put("additional_proof", SPUtils.getFilePrefix(additionalProofFile.toString()) + viewModel.additionalProof)
            }
            // country is omitted for "face" and "consent", and selected_type is omitted for "face"
            // only.
            if (mainViewModel.currentServiceLiveData.value != "consent" &&
                mainViewModel.currentServiceLiveData.value != "face"
            ) {
                put("country", mainViewModel.selectedCountry)
            }
            if (mainViewModel.currentServiceLiveData.value != "face") {
                put("selected_type", mainViewModel.lastServiceName)
            }
            put("proof_upload_method", "Uploaded")
        }
        requestJson?.apply {
            // The proof object is nested under the current service's value. For example, a
            // front-only "document" upload for "passport" gives {"document": {"proof": …,
            // "country": …, "selected_type": "passport", "proof_upload_method": "Uploaded"},
            // "proof_upload_method": "Uploaded", …, "source": "user"}. A null service value throws
            // here.
            put(mainViewModel.currentServiceLiveData.value!!, proofJson)
            put("proof_upload_method", "Uploaded")
            // The additional method key appears only when the nested object got an
            // additional_proof above.
            if (proofJson!!.has("additional_proof")) {
                put("proof_upload_method_additional", "Uploaded")
            }
            put("initiated_source", SPUtils.initiatedSdkType())
            put("initiated_source_version", SPUtils.initiatedSdkVersion())
            put("request_id", mainViewModel.requestId)
            put("source", "user")
        }
        return requestJson!!
    }

    /**
     * Reads the whole file into memory and encodes it with NO_WRAP, which gives one line with no
     * line breaks so it can follow the data prefix directly. A 10-byte file gives 16 characters,
     * since every 3 bytes become 4. Any exception is printed and gives null.
     */
    fun convertFileToBase64(file: File): String? {
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private suspend fun copyUriToTempFile(context: Context, uri: Uri): File =
        withContext(Dispatchers.IO) {
            // The suffix follows the resolver's type, and a null suffix gives the default ".tmp"
            // suffix. Each pick creates a new file in cacheDir.
            val suffix = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))?.let { ".$it" }
            val tempFile = File.createTempFile("upload", suffix, context.cacheDir)
            // A null stream leaves the temp file empty rather than failing. Both streams are
            // closed by use.
            context.contentResolver.openInputStream(uri)?.use { input ->
                tempFile.outputStream().use { output -> input.copyTo(output) }
            }
            tempFile
        }

    private suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        withContext(Dispatchers.IO) {
            // Decodes from a fresh stream of the URI, so the temp file is not read again. A null
            // stream or an undecodable image gives null.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }

    private suspend fun renderPdfFirstPage(context: Context, uri: Uri): Bitmap? =
        withContext(Dispatchers.IO) {
            // A URI that cannot be opened gives null, and so does a descriptor that PdfRenderer
            // rejects. PdfRenderer takes ownership of the descriptor once built, so it is closed
            // by hand only when the constructor fails.
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                ?: return@withContext null
            val renderer = try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                return@withContext null
            }
            try {
                // An empty document returns null. The finally block still closes the renderer on
                // that path.
                if (renderer.pageCount == 0) return@withContext null
                val page = renderer.openPage(0)
                // The bitmap uses the page's own width and height, so the rendered size follows
                // the page size.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                bitmap
            } finally {
                renderer.close()
            }
        }

    /**
     * Runs on the main thread because it touches views and the side fields.
     */
    private suspend fun previewImage(file: File, bitmap: Bitmap?) {
        withContext(Dispatchers.Main) {
            if (viewModel.side == "FRONT_SIDE") {
                (proofFile as? File)?.takeIf { it.absolutePath != frontVideoPath }?.delete()
                frontBitmap = bitmap
                proofFile = file
                uploadBinding.dottedContainerTwo.previewImage.setImageBitmap(bitmap)
            } else {
                (additionalProofFile as? File)?.takeIf { it.absolutePath != backVideoPath }?.delete()
                backBitmap = bitmap
                additionalProofFile = file
                uploadBinding.dottedContainerOne.previewImage.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Replaces the side's previous video file and previous proof file (which may be the same file)
     * before recording the new path and starting playback in the side's area. mimeType and uri are
     * not read.
     */
    private suspend fun previewVideo(file: File, mimeType: String, uri: Uri) {
        withContext(Dispatchers.Main) {
            if (viewModel.side == "FRONT_SIDE") {
                if (frontVideoPath.isNotEmpty()) File(frontVideoPath).delete()
                (proofFile as? File)?.delete()
                frontVideoPath = file.absolutePath
                proofFile = file
                uploadBinding.dottedContainerTwo.videoPreview.visibility = View.VISIBLE
                playVideo(frontVideoPath, uploadBinding.dottedContainerTwo.videoPreview)
            } else {
                if (backVideoPath.isNotEmpty()) File(backVideoPath).delete()
                (additionalProofFile as? File)?.delete()
                backVideoPath = file.absolutePath
                additionalProofFile = file
                uploadBinding.dottedContainerOne.videoPreview.visibility = View.VISIBLE
                playVideo(backVideoPath, uploadBinding.dottedContainerOne.videoPreview)
            }
        }
    }

    private fun setViewHeightByPercentage(view: ViewGroup, percentage: Double) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height()
            insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        view.layoutParams = view.layoutParams
    }

    override fun onPause() {
        super.onPause()
        // Releases all three players when paused. onResume starts them again from the saved paths.
        uploadBinding.videoPreview.release()
        uploadBinding.dottedContainerTwo.videoPreview.release()
        uploadBinding.dottedContainerOne.videoPreview.release()
    }

    /**
     * Restarts each side's stored video when its isFrontUploaded flag is false. With
     * isUploadEnabled false it plays in the full-size player, otherwise in the side's own area.
     */
    override fun onResume() {
        super.onResume()
        if (frontVideoPath.isNotEmpty()) {
            if (uploadBinding.dottedContainerTwo.isFrontUploaded == false) {
                uploadBinding.dottedContainerTwo.videoPreview.visibility = View.VISIBLE
                if (uploadBinding.isUploadEnabled == false) {
                    uploadBinding.videoPreview.release()
                    playVideo(frontVideoPath, uploadBinding.videoPreview)
                } else {
                    uploadBinding.dottedContainerTwo.videoPreview.release()
                    playVideo(frontVideoPath, uploadBinding.dottedContainerTwo.videoPreview)
                }
            }
        }

        if (backVideoPath.isNotEmpty()) {
            if (uploadBinding.dottedContainerOne.isFrontUploaded == false) {
                uploadBinding.dottedContainerOne.videoPreview.visibility = View.VISIBLE
                if (uploadBinding.isUploadEnabled == false) {
                    uploadBinding.videoPreview.release()
                    playVideo(backVideoPath, uploadBinding.videoPreview)
                } else {
                    uploadBinding.dottedContainerOne.videoPreview.release()
                    playVideo(backVideoPath, uploadBinding.dottedContainerOne.videoPreview)
                }
            }
        }
    }

    /**
     * The mode is matched with contains, in the order image_only, video_only, any. A mode matching
     * none of them opens nothing. The availability check runs on a generic openable content
     * intent, before the action and type are changed below.
     */
    fun launchFilePicker() {
        // The picker mode is read again here from the pending steps, the current service and the
        // request. A null current service throws.
        SocketIOManager.saveDetailedLog("SPMOB26", "Upload Screen")
        val mode = SPUtils.getServiceLevelModeStatus(
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value!!,
            mainViewModel.verificationRequest
        )
        // Starts as ACTION_PICK. The image and any branches change it to ACTION_GET_CONTENT with
        // the openable category, and the video branch keeps ACTION_PICK.
        val intent = Intent(Intent.ACTION_PICK)
        val packageManager = requireActivity().packageManager
        try {
            if (Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*").resolveActivity(packageManager) == null
            ) {
                Toast.makeText(context, "No File Picker available", Toast.LENGTH_SHORT).show()
                return
            }
            when {
                mode.contains("image_only") -> {
                    try {
                        intent.action = Intent.ACTION_GET_CONTENT
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "image/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/jpeg", "image/png", "image/jpg", "application/pdf")
                        )
                        intent.putExtra("requestCode", imageRequestCode)
                        resultLauncher.launch(intent)
                        return
                    } catch (e: Exception) {
                        // If launching throws, a toast is shown and the same intent is launched
                        // once more with the image type.
                        Toast.makeText(context, "Action Image Picker", Toast.LENGTH_SHORT).show()
                        intent.type = "image/*"
                        intent.putExtra("requestCode", imageRequestCode)
                        resultLauncher.launch(intent)
                        return
                    }
                }
                mode.contains("video_only") -> {
                    intent.type = "video/*"
                    intent.putExtra("requestCode", videoRequestCode)
                    resultLauncher.launch(intent)
                    return
                }
                mode.contains("any") -> {
                    try {
                        intent.action = Intent.ACTION_GET_CONTENT
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/*", "application/pdf", "video/*")
                        )
                        intent.putExtra("requestCode", anyRequestCode)
                        resultLauncher.launch(intent)
                        return
                    } catch (e: Exception) {
                        intent.type = "*/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/*", "application/pdf", "video/*")
                        )
                        intent.putExtra("requestCode", anyRequestCode)
                        resultLauncher.launch(intent)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the checks or launches above is only logged with its message. No
            // picker opens and the user gets no message.
            SocketIOManager.saveDetailedLog("SPMOB76", e.message.orEmpty())
        }
    }

    /**
     * setVideoPath is called on the main thread, since it changes the view.
     */
    fun playVideo(path: String, videoView: VideoPlayerView) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                videoView.setVideoPath(path)
            }
        }
    }

    /**
     * Resets the binding flags, then sets them from the mode and the current service. Later steps
     * overwrite statusText, so the last assignment that applies wins.
     */
    fun updateUiForServiceLevel() {
        mainViewModel.enableSubmit()
        uploadBinding.isVideo = false
        uploadBinding.isLoading = false
        uploadBinding.isUploadEnabled = false
        uploadBinding.isCameraMode = true
        uploadBinding.isUploaded = true

        val mode = SPUtils.getServiceLevelModeStatus(
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value!!,
            mainViewModel.verificationRequest
        )
        val ocrStatus = SPUtils.getServiceLevelStatus(
            true,
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value!!,
            mainViewModel.verificationRequest
        )
        SPUtils.getServiceLevelStatus(
            false,
            mainViewModel.pendingSteps,
            mainViewModel.currentServiceLiveData.value!!,
            mainViewModel.verificationRequest
        )

        // Stored on the fragment's view model, where the status-text choice below reads it.
        viewModel.mode = mode

        when (mainViewModel.currentServiceLiveData.value) {
            "address" -> {
                // Only "address" changes the manual-capture label. The option is shown when the
                // OCR status is "1" and the mode is not "any".
                if (mode == "image_only") {
                    uploadBinding.manualCapture.text = SPUtils.fetchPhraseAgainstID(
                        mainViewModel.pendingList, "23"
                    )
                }
                if (mode == "video_only") {
                    uploadBinding.manualCapture.text = SPUtils.fetchPhraseAgainstID(
                        mainViewModel.pendingList, "1521"
                    )
                }
                mainViewModel.isSdkReady = false
                if (ocrStatus == "1" && mode != "any") {
                    uploadBinding.manualCapture.visibility = View.VISIBLE
                }
            }
        }

        // One flag is set per mode: video_only sets isLoading, image_only sets isVideo, and any
        // sets isUploadEnabled, which the back press and onResume read.
        when (mode) {
            "video_only" -> uploadBinding.isLoading = true
            "image_only" -> uploadBinding.isVideo = true
            "any" -> uploadBinding.isUploadEnabled = true
        }

        val lastService = SPUtils.getTranslationFromText(
            mainViewModel.lastServiceName,
            mainViewModel.pendingList
        )

        val token = mainViewModel.clientToken

        val dataToShow = mainViewModel.verificationResponse.data?.pendingSteps
            ?.let { SPUtils.checkIsObject(it) }?.consentView?.dataToShow

        val language = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "8301")
        // Builds three HTML-capable texts for the service. The when below picks one by mode: the
        // first for image_only, the third for video_only, and the second otherwise.
        val (message, errorMessage, alertDialogMessage) = when (mainViewModel.currentServiceLiveData.value) {
            "consent" -> Triple(
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList, "8302"
                ).replace("{0}", language) + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1547") + ": " + dataToShow + "</font>",
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList, "2529"
                ).replace("{0}", language) + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1547") + ": " + dataToShow + "</font>",
                SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList, "8303"
                ).replace("{0}", language) + "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1547") + ": " + dataToShow + "</font>"
            )

            "face" -> Triple(
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1243"),
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1410"),
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1244")
            )
            else -> {
                if (mainViewModel.lastServiceName == "passport") {
                    Triple(
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1417"),
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1425"),
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1422")
                    )
                } else {
                    // Phrases depend on viewModel.side, which is read once here when the view is
                    // created. {0} is replaced with the client token, and " {1}" is replaced with
                    // the translated service name, together with its leading space.
                    val (s1, s2, s3) = if (viewModel.side == "FRONT_SIDE")
                        Triple("1166", "1391", "1176") else Triple("1167", "1392", "1177")
                    Triple(
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, s1).replace("{0}", token).replace(" {1}", lastService),
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, s2).replace("{0}", token).replace(" {1}", lastService),
                        SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, s3).replace("{0}", token).replace(" {1}", lastService)
                    )
                }
            }
        }

        when {
            viewModel.mode.contains("image_only") -> Pair("1450", message)
            viewModel.mode.contains("video_only") -> Pair("1451", alertDialogMessage)
            else -> Pair("1655", errorMessage)
        }.let {
            // Html.fromHtml renders the font-colour markup built in the consent texts.
            uploadBinding.statusText.text = Html.fromHtml(it.second)
        }

        // For "address", plain side-specific phrases replace the HTML text set just above.
        if (mainViewModel.currentServiceLiveData.value == "address") {
            if (viewModel.side == "FRONT_SIDE") {
                uploadBinding.statusText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2979")
            } else {
                uploadBinding.statusText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2980")
            }
        }

        // Manual capture is hidden whenever the stored side is the back.
        if (viewModel.side == "BACK_SIDE") {
            uploadBinding.manualCapture.visibility = View.GONE
        }

        val lastServiceName = SPUtils.getTranslationFromText(
            mainViewModel.lastServiceName,
            mainViewModel.pendingList
        )
        uploadBinding.statusText.visibility = View.VISIBLE
        uploadBinding.tvSupportedType.text = lastServiceName

        val bodyTextLine1 = if (isBackSideShown)
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7382")
        else
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1110")

        // For document services the text depends on the back side. Passport uses
        // isBackSideRequired, other types use isBackSideShown. For these services the status text
        // is hidden further down even though it is set here.
        if (mainViewModel.currentServiceLiveData.value == "document" ||
            mainViewModel.currentServiceLiveData.value == "document_two") {
            if (mainViewModel.lastServiceName == "passport") {
                val p1 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3461")
                val p2 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7394")
                SPUtils.printLog(TAG, "backSide ${mainViewModel.fieldMap}")
                if (!isBackSideRequired()) {
                    uploadBinding.statusText.text = p1
                } else {
                    uploadBinding.statusText.text = p2
                }
            } else {
                uploadBinding.statusText.text = bodyTextLine1
            }
        }

        when (mainViewModel.currentServiceLiveData.value) {
            "consent" -> {
                uploadBinding.dottedContainerTwo.hintText.visibility = View.GONE
                uploadBinding.buttonRow.visibility = View.VISIBLE
                uploadBinding.buttonRow.isClickable = true
                uploadBinding.tvFlag.visibility = View.GONE
                uploadBinding.dottedContainerTwo.hintText.text = SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList, "7395"
                )
                when (mainViewModel.lastServiceName) {
                    "handwritten" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_written_icon
                        )
                    }
                    "printed" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_print_icon
                        )
                    }
                }
            }
            "face" -> {
                uploadBinding.buttonRow.visibility = View.INVISIBLE
                uploadBinding.buttonRow.isClickable = false
                uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(R.drawable.ic_selfie_upload)
                uploadBinding.dottedContainerTwo.hintText.text = SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList, "7388"
                )
            }
            "address", "document_two", "document" -> {
                uploadBinding.buttonRow.visibility = View.VISIBLE
                uploadBinding.buttonRow.isClickable = true
                // Because the service is already "address" in this check, the hint is hidden only
                // for address when the fieldMap entry for lastServiceName is missing or false.
                // Every other case shows it.
                if (mainViewModel.currentServiceLiveData.value == "address" &&
                    (mainViewModel.currentServiceLiveData.value == "face" ||
                            mainViewModel.currentServiceLiveData.value == "consent" ||
                            !(mainViewModel.fieldMap[mainViewModel.lastServiceName] ?: false))) {
                    uploadBinding.dottedContainerTwo.hintText.visibility = View.GONE
                } else {
                    uploadBinding.dottedContainerTwo.hintText.visibility = View.VISIBLE
                }
                // Picks front and back icons, and for some types the hint texts, by
                // lastServiceName. Any unlisted type falls back to the address icons.
                when (mainViewModel.lastServiceName) {
                    "id_card" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_idcard_front
                        )
                        uploadBinding.dottedContainerOne.uploadIconTwo.setImageResource(
                            R.drawable.upload_idcard_back_icon
                        )
                    }
                    "driving_license" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_driving_front_icon
                        )
                        uploadBinding.dottedContainerOne.uploadIconTwo.setImageResource(
                            R.drawable.upload_driving_backside_icon
                        )
                    }
                    "passport" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_passport_icon
                        )
                        uploadBinding.dottedContainerTwo.hintText.text = SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList, "7389"
                        )
                        uploadBinding.dottedContainerOne.hintText.text = SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList, "3568"
                        )
                    }
                    "credit_or_debit_card" -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_credit_card_front_icon
                        )
                        uploadBinding.dottedContainerOne.uploadIconTwo.setImageResource(
                            R.drawable.upload_credit_card_backside_icon
                        )
                        uploadBinding.dottedContainerTwo.hintText.text = SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList, "8274"
                        )
                        uploadBinding.dottedContainerOne.hintText.text = SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList, "8234"
                        )
                    }
                    else -> {
                        uploadBinding.dottedContainerTwo.uploadIconTwo.setImageResource(
                            R.drawable.upload_address_front_icon
                        )
                        uploadBinding.dottedContainerOne.uploadIconTwo.setImageResource(
                            R.drawable.upload_address_backside_icon
                        )
                    }
                }
                if (mainViewModel.currentServiceLiveData.value == "document_two" ||
                    mainViewModel.currentServiceLiveData.value == "document") {
                    uploadBinding.statusText.visibility = View.GONE
                } else {
                    uploadBinding.statusText.visibility = View.VISIBLE
                }
                // The customisation flag hides the country selector for these services, whatever
                // showHideDrawables set earlier.
                if (DataClass.isSdkCustomisation181Enable) {
                    uploadBinding.tvFlag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Releases all three players, then recycles the bitmaps. pdfBitmap is usually the same object
     * as one side's bitmap, and recycleBitmap skips it once recycled.
     */
    override fun onDestroyView() {
        uploadBinding.apply {
            videoPreview.release()
            dottedContainerTwo.videoPreview.release()
            dottedContainerOne.videoPreview.release()
        }
        recycleBitmap(frontBitmap)
        frontBitmap = null
        recycleBitmap(backBitmap)
        backBitmap = null
        recycleBitmap(pdfBitmap)
        frontBitmap = null
        backBitmap = null
        pdfBitmap = null
        proofJson = null
        requestJson = null
        // Drops the image views' references to the recycled bitmaps before the binding is cleared.
        uploadBinding.dottedContainerOne.previewImage.setImageDrawable(null)
        uploadBinding.dottedContainerTwo.previewImage.setImageDrawable(null)
        // After this line, binding and uploadBinding throw until a new view is created.
        viewBinding = null
        viewModel.clear()
        SPUtils.printLog(TAG, "onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After onDestroyView, viewBinding is already null and this block is skipped. It runs the
        // same view cleanup only if the binding is still set here.
        if (viewBinding != null) {
            uploadBinding.apply {
                videoPreview.release()
                dottedContainerTwo.videoPreview.release()
                dottedContainerOne.videoPreview.release()
            }
            recycleBitmap(frontBitmap)
            frontBitmap = null
            recycleBitmap(backBitmap)
            backBitmap = null
            recycleBitmap(pdfBitmap)
            frontBitmap = null
            backBitmap = null
            pdfBitmap = null
            proofJson = null
            requestJson = null
            uploadBinding.dottedContainerOne.previewImage.setImageDrawable(null)
            uploadBinding.dottedContainerTwo.previewImage.setImageDrawable(null)
            viewBinding = null
            viewModel.clear()
        }
        (proofFile as? File)?.delete()
        (additionalProofFile as? File)?.delete()
        // The temp files are kept until the fragment itself is destroyed, so a recreated view can
        // still replay the stored video paths.
        if (frontVideoPath.isNotEmpty()) File(frontVideoPath).delete()
        if (backVideoPath.isNotEmpty()) File(backVideoPath).delete()
        SPUtils.printLog(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Null and already-recycled bitmaps are skipped, so the same bitmap can be passed more than
     * once.
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
