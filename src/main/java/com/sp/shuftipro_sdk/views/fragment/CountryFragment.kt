/*
 * Shows a full-height bottom sheet that lists the verification's allowed countries, sorted by
 * name, with a search box that filters the list as the user types. It reads the countries and
 * phrase translations from the activity-scoped MainViewModel. Picking a country writes the choice
 * back into that view model and into DataClass, starts a back-side proof check, reports true
 * through onResultCallback and closes the sheet. Cancelling reports false instead.
 * persistentLiveData is set true in onStart and false in onDismiss, and a back-press callback
 * either raises documentLiveData or pops the navigation stack, depending on the current
 * destination.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentCountryBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlin.Pair

private val TAG = "CountryFragment"

class CountryFragment : BaseBottomSheetDialogFragment(), CountryNameListener {
    /**
     * Invoked at the end of onStart, after the sheet has been expanded and persistentLiveData set
     * to true.
     */
    var onStartCallback: (() -> Unit)? = null
    /**
     * Scoped to the activity, so the sheet shares state with the activity's other screens; first
     * access requires the fragment to be attached.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogTheme
        )
    }

    lateinit var countriesAdapter: CountriesAdapter
    /**
     * Inflated lazily with no parent, so the same view is handed back if onCreateView runs more
     * than once.
     */
    val binding: FragmentCountryBinding by lazy {
        DataBindingUtil.inflate<FragmentCountryBinding>(layoutInflater, R.layout.fragment_country, null, false)
    }
    /**
     * Receives true after a country is picked in onCountrySelected and false when the sheet is
     * cancelled.
     */
    var onResultCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "CountryScreen"
        binding.setColors(AppColors)
        // Any exception while building the list is printed and swallowed, leaving the sheet
        // without a populated list; the back callback and observer below are still registered.
        try {
            mainViewModel.verificationResponse.data?.allowedCountries?.let { allowedCountries ->
                val unsortedList =
                    allowedCountries.map { country ->
                        val nicename = country.nicename
                        // A country with a null iso throws here, and the catch below then abandons
                        // the whole list.
                        val iso = country.iso!!
                        val nationalityPhraseId = country.phraseId.toString()
                        val phraseValue = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList,nationalityPhraseId)
                        // Each adapter item joins the code and the translated name with "&&", for
                        // example iso "PK" and phrase "Pakistan" give "PK&&Pakistan".
                        val combinedValue = "$iso&&$phraseValue"
                        Pair(nicename, combinedValue)
                    }
                // Ordering uses nicename rather than the translated phrase, and only the combined
                // string is kept; a null nicename sorts first.
                val combinedList = unsortedList.sortedBy { it.first }.map { it.second }
                countriesAdapter = CountriesAdapter(requireContext(), combinedList, this)
                binding.countryList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                    itemAnimator = DefaultItemAnimator()
                    adapter = countriesAdapter
                }
                binding.searchInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // Runs on every edit, including the reset to an empty string in
                        // onCountrySelected, which restores the full list.
                        countriesAdapter.filter!!.filter(s.toString())
                    }

                })
                // Header texts are only set when allowed countries exist.
                updateHeaderTexts()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallBack
        )
        mainViewModel.exceptionLiveData.observe(viewLifecycleOwner) { isSheetOpened ->
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status$isSheetOpened")
            }
        }
        return binding.root
    }

    private fun updateHeaderTexts() {
        // Finds the selected type among the pending steps for the current service and stores its
        // translation in sessionToken.
        val selectedType = SPUtils.getSelectedType(mainViewModel.pendingSteps,mainViewModel.currentServiceLiveData.value.toString())
        mainViewModel.sessionToken =SPUtils.getTranslationFromText(selectedType,mainViewModel.pendingList)
        // Title and hint come from fixed phrase IDs in the pending list.
        binding.titleText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3266")
        binding.searchInput.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1326")
    }

    override fun onCountrySelected(iso: String?, value: String?) {

        // value holds the ISO code of the selected country
        val nationalityPhraseId = mainViewModel.verificationResponse.data?.allowedCountries?.firstOrNull { it.iso == value }?.nationalityPhraseId.toString()
        // When no allowed country matches, the ID passed here is the string "null".
        mainViewModel.clientToken = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList,nationalityPhraseId)
        // A null value throws here, before any other state is changed.
        mainViewModel.referenceValue = value!!
        mainViewModel.ocrLiveData.value = false
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // pass current view windows token
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        // Clearing the search box also fires afterTextChanged, which resets the adapter filter.
        binding.searchInput.setText("")
        //check if back side selections
        SPUtils.checkBackSideProofs(
            requireActivity(),
            mainViewModel.pendingSteps,
            mainViewModel,lifecycleScope) {
            // Runs once the back-side check completes; postValue allows the update to be made from
            // a non-main thread.
            SPUtils.printLog(TAG,"backside-map-updated ${mainViewModel.fieldMap}")
            mainViewModel.progressStateLiveData.postValue(mainViewModel.fieldMap)
        }
        DataClass.setCountry(value!!)
        // The country is written only when a request object is present.
        mainViewModel.verificationResponse.data?.request.let {
            it?.country = value
        }
        // The result is reported before the sheet is dismissed.
        onResultCallback?.invoke(true)
        dismiss()
        onDestroy()
    }
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a peek
        // height.
        behavior.skipCollapsed = true
        mainViewModel.persistentLiveData.value = true
        onStartCallback?.invoke()
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResultCallback?.invoke(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.persistentLiveData.value = false
    }
    /**
     * Enabled from creation, so it takes every back press while this fragment is alive.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity != null) {
                val destination = findNavController().currentBackStackEntry?.destination?.label
                // Matches the label of the entry currently on top of the navigation back stack
                // against this fixed set of screens.
                val popBackCondition = destination == "fragment_ocr" ||
                        destination == "fragment_phone" ||
                        destination == "fragment_edd" ||
                        destination == "fragment_persistent" ||
                        destination == "fragment_auto_capture" ||
                        destination == "fragment_proof_upload" ||
                        destination == "fragment_video_record" ||
                        destination == "fragment_consent" ||
                        destination == "fragment_requirement" ||
                        destination == "fragment_retry"

                // For those screens the back press only sets documentLiveData to true and leaves
                // navigation to its observers; any other destination is popped.
                if (popBackCondition) {
                    mainViewModel.documentLiveData.value = true
                } else
                    findNavController().popBackStack()
            }
        }
    }

}
