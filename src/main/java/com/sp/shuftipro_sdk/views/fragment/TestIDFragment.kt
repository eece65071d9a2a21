/*
 * Shows sample identity documents, or a sample face, in an accepted tab and a declined tab, and
 * lets the user pick one, preview its images and upload them. populateTestIds builds the list for
 * the active tab and hands it to TestIdAdapter. Tapping an item turns its drawables into bitmaps
 * and Base64, fills the preview slider and its dots, and onUploadClick sends the Base64 data
 * through MainViewModel.uploadServiceData. The activity-scoped MainViewModel is shared state: on
 * entry the fragment records the loader and submit flags and turns test IDs off, and leaving by
 * back or done restores them.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.adapters.TestIdAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.drawableToBitmapBase64Hash
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Used both as the screen name reported by getScreenName and as the log tag.
 */
private val TAG = TestIDFragment::class.java.simpleName

class TestIDFragment : BaseFragment(){

    lateinit var adapter: TestIdAdapter
    /**
     * Horizontal RecyclerView inside the capture preview that pages between the front image and
     * the optional back image.
     */
    lateinit var viewPager: RecyclerView
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var dotsLayout: LinearLayout
    /**
     * One dot per preview image, rebuilt in the item click handler each time a card is selected;
     * the scroll listener recolours them by index.
     */
    private lateinit var dots: Array<ImageView?>
    /**
     * Last tapped card, holding the bitmaps and Base64 strings filled in by the click handler; the
     * upload and the preview label read it.
     */
    private var selectedModel: TestIdModel? = null
    /**
     * Kept as a field so the scroll listener queries the same helper that snaps the slider, which
     * lets findSnapView report the centred page.
     */
    private val snapHelper = LinearSnapHelper()
    /**
     * Inflated lazily with no parent, once per fragment instance, so a recreated view reuses this
     * same view tree and its listeners.
     */
    private val binding: FragmentTestIdsBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_test_ids, null, false)
    }
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Phrase id for the retry button text, chosen when a card is selected and reapplied when the
     * slider returns to the first image.
     */
    private var phraseId: String = ""
    /**
     * Set after the first onCreateView so the scroll and touch listeners on the reused binding are
     * not added a second time.
     */
    private var listenersAttached = false

    override fun getScreenName(): String{
        return TAG
    }

    private fun selectedSideIsBack() = currentSide == "BACK_SIDE"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Captured before enableSubmit and setTestIdEnable below change the view model, so back
        // and done can put the caller's loader and submit state back.
        savedLoaderVisible = (mainViewModel.loaderVisibleLiveData.value == true)
        savedSubmitEnabled = (mainViewModel.submitEnabledLiveData.value == true)

        SocketIOManager.saveDetailedLog("SPMOB76", "Realistic ID Screen")
        mainViewModel.enableSubmit()
        SPUtils.setTestIdEnable(mainViewModel, false)
        binding.lifecycleOwner = this
        binding.showCapturePreview = false
        // The loading flag on the main binding is true only for the face service.
        binding.isLoading = mainViewModel.currentServiceLiveData.value == "face"
        binding.appColors = AppColors
        binding.capturePreviewLayout.viewModel = mainViewModel
        binding.viewModel = mainViewModel
        binding.capturePreviewLayout.appColors = AppColors
        binding.capturePreviewLayout.isLoading = false

        viewPager = binding.capturePreviewLayout.viewPager
        dotsLayout = binding.capturePreviewLayout.dotsLayout

        // ── slider (front + optional back) ──────────────────────────────
        viewPager.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)


        // The slider gets a phrase fetched by id and whether the service is face. Its callback
        // receives the tapped image: it hides the preview loader, shows the bitmap in the zoom
        // view and disables submit until the zoom is closed by back or the zoom icon.
        sliderAdapter = SliderAdapter(requireActivity(), SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3525"), mainViewModel.currentServiceLiveData.value == "face") { bitmap ->
            binding.capturePreviewLayout.previewLoader.setVisibility(View.GONE)
            binding.zoomView.setImageBitmap(bitmap!!)
            binding.showZoom = true
            mainViewModel.disableSubmit()
        }
        viewPager.adapter = sliderAdapter

        // Snapping keeps exactly one image centred, so when scrolling stops the snapped view's
        // position is the current page.
        snapHelper.attachToRecyclerView(viewPager)

        // When scrolling settles, tints the dot at the snapped position with the theme colour and
        // the rest with the light colour, then records the side. For example, with front and back
        // shown, swiping to page 1 tints dot 1, sets BACK_SIDE and, for non-face services,
        // relabels the preview with the back-side phrase. Returning to page 0 also restores the
        // retry text from phraseId.
        if (!listenersAttached) viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    val currentItem = recyclerView.layoutManager?.getPosition(snapView!!)
                    currentItem?.let {
                        if (it != RecyclerView.NO_POSITION) {
                            dots.forEachIndexed { index, dot ->
                                dot?.let { dotImageView ->
                                    if (index == currentItem) {
                                        BindingAdapter.setCustomTint(dotImageView, AppColors.themeColor)
                                    } else {
                                        BindingAdapter.setCustomTint(dotImageView, AppColors.themeLightColor)
                                    }
                                }
                            }
                            if (it == 0) {
                                binding.capturePreviewLayout.btnRetry.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, phraseId)
                                currentSide = "FRONT_SIDE"
                            } else {
                                currentSide = "BACK_SIDE"
                            }
                            if (mainViewModel.currentServiceLiveData.value != "face") {
                                selectedModel?.let { model ->
                                    val textView = binding.capturePreviewLayout.tvPreviewDocText
                                    updatePreviewLabel(textView, model)
                                }
                            }
                        }
                    }
                }
            }
        })

        // setUpSwipe reads listenersAttached, so it has to run before the flag is set true on the
        // next line or the swipe listener would never be added.
        setUpSwipe()
        listenersAttached = true
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        mainViewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            if (isAdded) SPUtils.printLog(TAG, "sheet status$it")
        }

        // Handles a tap on a card. selectedModel is the same object as model, so the bitmaps
        // stored through it below are what model.frontBitmap and model.backBitmap return when the
        // slider list is built.
        adapter = TestIdAdapter { model ->
            selectedModel = model
            if (model.frontImg != null) {
                // The helper returns a bitmap, a Base64 string and a hash; only the hash is
                // logged.
                val resultFront = drawableToBitmapBase64Hash(requireContext(), model.frontImg!!)
                selectedModel?.frontBitmap = resultFront.bitmap
                selectedModel?.frontBase64 = resultFront.base64
                SPUtils.printLog(TAG, "frontSideHash " + resultFront.hash)
            }

            if (model.backImg != null) {
                val resultBack = drawableToBitmapBase64Hash(requireContext(), model.backImg!!)
                selectedModel?.backBitmap = resultBack.bitmap
                selectedModel?.backBase64 = resultBack.base64
                SPUtils.printLog(TAG, "backSideHash " + resultBack.hash)
            }
            // Only cards whose success is null or false open the preview; the trailing tips card
            // has success set to true and does nothing.
            if (model.success == null || model.success == false) {
                binding.showCapturePreview = true

                // Cards with a back image show two pages and the dots; single-image cards, such as
                // the passport, face or address sample, show one page and hide the dots.
                val imageList: List<Bitmap?> = if (model.backImg != null) {
                    dotsLayout.visibility = View.VISIBLE
                    listOf(model.frontBitmap, model.backBitmap)
                } else {
                    dotsLayout.visibility = View.GONE
                    listOf(model.frontBitmap)
                }
                sliderAdapter.setImages(imageList)
                val dotsCount = imageList.size
                // The dots array is replaced and the old dot views are removed, so the dot count
                // always matches the image list size of 1 or 2.
                dots = arrayOfNulls(dotsCount)
                dotsLayout.removeAllViews()
                for (i in 0 until dotsCount) {
                    val dotImageView = ImageView(requireActivity())
                    dotImageView.setImageResource(R.drawable.dot_in_active)
                    // These sizes are raw pixels, not dp.
                    val params = LinearLayout.LayoutParams(40, 40)
                    params.setMargins(8, 0, 8, 0)
                    dotImageView.layoutParams = params
                    dots[i] = dotImageView
                    dotsLayout.addView(dots[i])
                }
                // Returns the slider to the first image so it agrees with the first dot being
                // highlighted and with FRONT_SIDE below.
                viewPager.scrollToPosition(0)

                // Set the initial selected and deselected dots
                dots.forEachIndexed { index, dot ->
                    dot?.let {
                        if (index == 0) {
                            BindingAdapter.setCustomTint(it, AppColors.themeColor)
                        } else {
                            BindingAdapter.setCustomTint(it, AppColors.themeLightColor)
                        }
                    }
                }
                // Reset before the label is built, because updatePreviewLabel reads currentSide.
                currentSide = "FRONT_SIDE"

                if (mainViewModel.currentServiceLiveData.value == "face") {
                    binding.capturePreviewLayout.tvPreviewDocText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2351")
                    binding.capturePreviewLayout.previewDocHint.visibility = View.GONE
                } else {
                    val textView = binding.capturePreviewLayout.tvPreviewDocText
                    updatePreviewLabel(textView, model)
                }
                binding.capturePreviewLayout.btnRetry.visibility = View.GONE
                // A single image with the customisation flag on gives "7613", otherwise "36"; a
                // passport with the flag on gets "7613", while a two-sided licence always gets
                // "36".
                phraseId = if (imageList.size == 1 && DataClass.configObject.SDK_CUSTOMISATION_53672) "7613" else "36"
                binding.capturePreviewLayout.btnRetry.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, phraseId)
                binding.capturePreviewLayout.btnRetry.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, phraseId)
            }
        }

        // Setup RecyclerView
        binding.recyclerView.adapter = adapter
        // Opens on the accepted list, matching the first tab's initial state.
        populateTestIds(0)
        // Setup tab switching
        binding.llTab1.setOnClickListener {
            showFrontTab()
        }

        binding.llTab2.setOnClickListener {
            showBackTab()
        }

        return binding.root
    }

    /**
     * Either "FRONT_SIDE" or "BACK_SIDE"; written by the click handler and the scroll listener and
     * read when the preview label is built.
     */
    var currentSide = "FRONT_SIDE"
    /**
     * Builds "flag  type / side" from the card's country code and translated document type. It
     * needs flag and docType to be non-null, which the face card lacks, so callers skip it for the
     * face service. Only the document, document_two and address services change the text.
     * Passports use their own front and back phrases instead of the generic side phrase.
     */
    private fun updatePreviewLabel(textView: TextView, model: TestIdModel) {
        val flag = CountryFlags.getCountryFlag(model.flag!!)
        val type = SPUtils.getTranslationFromText(model.docType!!, mainViewModel.pendingList)
        // The side phrase follows currentSide, so the label changes as the slider moves between
        // pages.
        val side = if (selectedSideIsBack()) SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1111") else SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1110")
        val label = "$flag  $type / $side"
        if (mainViewModel.currentServiceLiveData.value == "document" || mainViewModel.currentServiceLiveData.value == "document_two" || mainViewModel.currentServiceLiveData.value == "address") {
            if (model.docType == "passport") {
                if (currentSide == "FRONT_SIDE") {
                    textView.text = "$flag  $type / ${
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "3461"
                        )
                    }"
                } else {
                    textView.text = "$flag  $type / ${
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "3568"
                        )
                    }"
                }
            } else {
                textView.text = label
            }

        }
    }

    /**
     * Back closes one layer at a time: zoom back to preview, preview back to list, and then leaves
     * the screen. When tokenLiveData is false it restores the saved flags and navigates up; any
     * other token value, null included, sets documentLiveData to true instead of navigating.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                binding.showZoom == true -> {
                    mainViewModel.enableSubmit()
                    binding.showZoom = false
                    binding.showCapturePreview = true
                }
                binding.showCapturePreview == true -> {
                    binding.showCapturePreview = false
                }
                mainViewModel.tokenLiveData.value == false -> {
                    SPUtils.setTestIdEnable(mainViewModel, true)
                    mainViewModel.loaderVisibleLiveData.value = savedLoaderVisible
                    mainViewModel.submitEnabledLiveData.value = savedSubmitEnabled
                    findNavController().navigateUp()
                }
                else -> {
                    mainViewModel.documentLiveData.value = true
                }
            }
        }
    }

    /**
     * Bound to the zoom icon. It does the same as the first back-press branch: closes the zoom,
     * reopens the preview and re-enables submit.
     */
    private fun onCancelPreviewClick(view: View) {
        mainViewModel.enableSubmit()
        binding.showZoom = false
        binding.showCapturePreview = true
    }

    /**
     * Shows the upload loader on the main thread, then builds the payload and calls
     * uploadServiceData on the IO dispatcher. The payload nests the card data under the current
     * service name, which must be non-null, and adds request metadata at the top level.
     */
    private fun onUploadClick(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
            mainViewModel.setLoaderVisible(true)
            withContext(Dispatchers.IO) {
                val header = mainViewModel.authHeader
                mainViewModel.isUploading = true
                val sourceObject = JSONObject()
                val finalObject = JSONObject()
                // With no card selected, the nested object is left empty but is still sent under
                // the service key.
                selectedModel?.apply {
                    // Each image is sent as the capture file prefix followed by its Base64 text;
                    // additional_proof exists only for cards with a back image.
                    frontBase64?.let { sourceObject.put("proof", SPUtils.getFilePrefix("capture") + it) }
                    backBase64?.let { sourceObject.put("additional_proof", SPUtils.getFilePrefix("capture") + it) }
                    flag?.let { sourceObject.put("country", it) }
                    docType?.let { sourceObject.put("selected_type", it) }
                    sourceObject.put("proof_upload_method", "Uploaded")
                }
                finalObject.put(
                    mainViewModel.currentServiceLiveData.value!!,
                    sourceObject
                )
                finalObject.put("proof_upload_method", "Uploaded")
                // The additional upload-method flag is added only when a back image went into the
                // payload.
                if (sourceObject.has("additional_proof")) finalObject.put("proof_upload_method_additional", "Uploaded")
                finalObject.put("initiated_source", SPUtils.initiatedSdkType())
                finalObject.put("initiated_source_version", SPUtils.initiatedSdkVersion())
                finalObject.put("request_id", mainViewModel.requestId)
                finalObject.put("source", "user")

                mainViewModel.uploadServiceData(header, finalObject, mainViewModel.progressLiveData)
            }
        }
    }

    /**
     * Closes both the zoom and the preview, returning to the card list without clearing
     * selectedModel.
     */
    private fun onRetryClick(view: View) {
        binding.showCapturePreview = false
        binding.showZoom = false
    }

    /**
     * Opens the test ID documentation page with an ACTION_VIEW intent; onDocsLinkClick opens the
     * same page from the second icon.
     */
    private fun onDocsClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.vendor.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }

    private fun onDocsLinkClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developers.vendor.example/docs/test_ids"))
        requireActivity().startActivity(intent)
    }


    /**
     * Loader and submit states captured in onCreateView, written back by onDoneClick and by the
     * back handler's exit branch.
     */
    private var savedLoaderVisible = false
    private var savedSubmitEnabled = false
    /**
     * Bound to the first icon. It leaves the screen the same way as the back handler's token-false
     * branch: test IDs on, flags restored, navigate up.
     */
    private fun onDoneClick(view: View?) {
        SPUtils.setTestIdEnable(mainViewModel, true)
        mainViewModel.loaderVisibleLiveData.value = savedLoaderVisible
        mainViewModel.submitEnabledLiveData.value = savedSubmitEnabled
        findNavController().navigateUp()
    }

    /**
     * Type 0 builds the accepted samples and any other value builds the declined ones. Face shows
     * one card and the documentation panel. Other services hide the panel and show three two-sided
     * cards on the accepted tab or four on the declined tab, then a single-sided card and a tips
     * card. Address swaps the passport for an address document, so the accepted list has 5 items
     * and the declined list has 6.
     */
    private fun populateTestIds(type: Int = 0) {
        val list = ArrayList<TestIdModel>()

        if (type == 0) {
            val securityFeature = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7420")
            val tip = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7460")
            if (mainViewModel.currentServiceLiveData.value == "face") {
                list.add(
                    TestIdModel(frontImg = R.drawable.test_face_accept)
                )
                binding.clExploreDocumentation.visibility = View.VISIBLE
            } else {
                binding.clExploreDocumentation.visibility = View.GONE

                list.add(
                    TestIdModel(
                        flag = "gb",
                        docType = "driving_license",
                        frontImg = R.drawable.test_1_front_accepted,
                        backImg = R.drawable.test_1_back_accepted,
                    )
                )

                list.add(
                    TestIdModel(
                        flag = "lk",
                        docType = "id_card",
                        frontImg = R.drawable.test_front_acepted,
                        backImg = R.drawable.test_back_accepted,
                    )
                )

                list.add(
                    TestIdModel(
                        flag = "jp",
                        docType = "driving_license",
                        frontImg = R.drawable.test_2_front_accepted,
                        backImg = R.drawable.test_2_back_accepted,
                    )
                )

                if (mainViewModel.currentServiceLiveData.value == "address") {
                    list.add(
                        TestIdModel(
                            flag = "gb",
                            docType = "utility_bill",
                            frontImg = R.drawable.test_address_accepted,
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            flag = "br",
                            docType = "passport",
                            frontImg = R.drawable.test_passport_accepted,
                        )
                    )
                }

                // Tips card with no images; its success flag keeps the click handler from opening
                // a preview.
                list.add(
                    TestIdModel(
                        success = true,
                        securityFeature = securityFeature,
                        tip = tip
                    )
                )
            }
        } else {
            // Phrases for the declined tab; each declined card gets its own tip as errMsg, and
            // "7420" reused here is the phrase the accepted tab shows as its security feature.
            val securityFeature = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7413")
            val tip1 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7414")
            val tip2 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7415")
            val tip3 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7416")
            val tip4 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7417")
            val tip5 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7418")
            val tip6 = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7419")
            val tip = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7420")
            val textT = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7460")

            if (mainViewModel.currentServiceLiveData.value == "face") {
                // The declined face sample carries the phrase stored in securityFeature as its
                // error message.
                list.add(
                    TestIdModel(
                        frontImg = R.drawable.test_face_reject,
                        isAccepted = false,
                        errMsg = securityFeature
                    )
                )
                binding.clExploreDocumentation.visibility = View.VISIBLE

            } else {
                binding.clExploreDocumentation.visibility = View.GONE
                list.add(
                    TestIdModel(
                        flag = "gb",
                        docType = "driving_license",
                        frontImg = R.drawable.test_front_declined,
                        backImg = R.drawable.test_back_declined,
                        isAccepted = false,
                        errMsg = tip1
                    )
                )

                list.add(
                    TestIdModel(
                        flag = "us",
                        docType = "driving_license",
                        frontImg = R.drawable.test_2_front_declined,
                        backImg = R.drawable.test_2_back_declined,
                        isAccepted = false,
                        errMsg = tip2
                    )
                )


                list.add(
                    TestIdModel(
                        flag = "za",
                        docType = "id_card",
                        frontImg = R.drawable.test_3_front_declined,
                        backImg = R.drawable.test_3_back_declined,
                        isAccepted = false,
                        errMsg = tip3
                    )
                )

                list.add(
                    TestIdModel(
                        flag = "in",
                        docType = "id_card",
                        frontImg = R.drawable.test_1_front_declined,
                        backImg = R.drawable.test_1_back_declined,
                        isAccepted = false,
                        errMsg = tip4
                    )
                )

                if (mainViewModel.currentServiceLiveData.value == "address") {

                    list.add(
                        TestIdModel(
                            flag = "gb",
                            docType = "insurance_policy",
                            frontImg = R.drawable.test_address_declined,
                            isAccepted = false,
                            errMsg = tip6
                        )
                    )
                } else {
                    list.add(
                        TestIdModel(
                            flag = "kh",
                            docType = "passport",
                            frontImg = R.drawable.test_passport_declined,
                            isAccepted = false,
                            errMsg = tip5
                        )
                    )
                }

                list.add(
                    TestIdModel(
                        success = true,
                        securityFeature = tip,
                        tip = textT
                    )
                )
            }
        }

        // Replaces the adapter's whole list, so switching tabs rebuilds the cards rather than
        // adding to them.
        adapter.setData(list)
    }

    // Swipe setup and click listeners

    private fun setUpSwipe() {
        // Swipe gesture detection
        if (!listenersAttached) binding.recyclerView.addOnItemTouchListener(
            SwipeTouchListener(
                context = requireActivity(),
                onSwipeLeft = { showBackTab() },  // Swipe left → second tab
                onSwipeRight = { showFrontTab() } // Swipe right → first tab
            )
        )

        // Click listeners
        binding.tipText.setOnClickListener {
            onDocsClick(it)
        }
        binding.icon2.setOnClickListener {
            onDocsLinkClick(it)
        }
        binding.capturePreviewLayout.btnUpload.setOnClickListener {
            onUploadClick(it)
        }
        binding.capturePreviewLayout.btnRetry.setOnClickListener {
            onRetryClick(it)
        }
        binding.icon1.setOnClickListener {
            onDoneClick(it)
        }
        binding.zoomIcon.setOnClickListener {
            onCancelPreviewClick(it)
        }
    }

    // Tab switching

    /**
     * Shows the accepted test IDs on the first tab.
     * Triggered by a right swipe or a click on the first tab.
     */
    private fun showFrontTab() {
        // Rebuilds the accepted list and marks the first tab active by its indicator and
        // full-opacity body text.
        populateTestIds(0)
        binding.tab1Indicator.visibility = View.VISIBLE
        binding.tab2Indicator.visibility = View.GONE
        binding.bodyText.alpha = 1.0f
        binding.footerText.alpha = 0.4f
    }

    /**
     * Shows the declined test IDs on the second tab.
     * Triggered by a left swipe or a click on the second tab.
     */
    private fun showBackTab() {
        // Rebuilds the declined list each time, even when that tab is already showing.
        populateTestIds(1)

        binding.tab1Indicator.visibility = View.GONE
        binding.tab2Indicator.visibility = View.VISIBLE
        // The opacities mirror showFrontTab's, so the active tab's text is at 1.0 and the other
        // tab's text is at 0.4.
        binding.bodyText.alpha = 0.4f
        binding.footerText.alpha = 1.0f
    }

}
