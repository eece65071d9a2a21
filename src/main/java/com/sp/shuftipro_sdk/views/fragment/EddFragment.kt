/*
 * Runs a multi-page questionnaire screen. It fetches questionnaires through EddViewModel, flattens
 * their pages into one ordered list, and builds one view per question of the shown page; answers
 * are kept on the Question objects themselves. Page rules decide what is shown: show and hide
 * rules toggle question views, while skip and jump rules rebuild currentPages from the list cached
 * in pageViewsCache when the page was first built. Field listeners write answers, update each
 * field's error state and keep requiredQuestions current, then re-run the rule check.
 * validatePageAndMoveNext reads requiredQuestions and questionViewMap, which setPageViews clears
 * and refills for each page, and saving writes the current page back into dataList and encodes
 * chosen files as Base64 data URIs on the IO dispatcher.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.CheckListAdapter
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.adapters.SimpleDropDownAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.EddItemChecklistFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemDropdownFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRadioButtonFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.databinding.EddItemTextFieldBinding
import com.sp.shuftipro_sdk.databinding.EddItemUploadFileBinding
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FramentEddBinding
import com.sp.shuftipro_sdk.databinding.ItemChipBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.eddModel.CheckModel
import com.sp.shuftipro_sdk.models.eddModel.DataX
import com.sp.shuftipro_sdk.models.eddModel.Option
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.PageRule
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.QuestionX
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.FilePicker
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.EddViewModel
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Used as the log tag for every SPUtils.printLog call here and as the value getScreenName reports.
 */
private val TAG: String = EddFragment::class.java.simpleName

/**
 * Keeps all page, rule and answer state in fields of the fragment instance, so that state lasts as
 * long as the instance while question views are rebuilt each time a page is built.
 */
class EddFragment : BaseFragment() {

    /**
     * Created enabled, so while it is registered it consumes every back press instead of letting
     * the activity handle it; its only effect is posting true to documentLiveData of the shared
     * MainViewModel.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            getMainViewModel().documentLiveData.postValue(true)
        }
    }

    /**
     * Scoped to the activity, so the same MainViewModel instance is shared with whatever else
     * looks it up the same way; it is created on first access, which must come after attachment
     * because requireActivity throws before that.
     */
    private val mainViewModel: Lazy<MainViewModel> =
        lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    /**
     * Scoped to this fragment, so the EddViewModel and its LiveData live as long as this fragment
     * instance.
     */
    private val viewModel: Lazy<EddViewModel> =
        lazy { ViewModelProvider(this)[EddViewModel::class.java] }
    /**
     * Inflated once per fragment instance with no parent and then reused, so every onCreateView
     * returns the same root view and every getBinding call reaches the same layout.
     */
    private val binding = lazy {
        DataBindingUtil.inflate<FramentEddBinding>(
            layoutInflater, R.layout.frament_edd, null, false
        )
    }

    //current pages wth visibility true or false
    var currentPages = arrayListOf<Page>()

    //map form quesitairekey and pages
    private val questionnairePagesMap = hashMapOf<String, List<Page>>()
    /**
     * Holds the questionnaires in the order configurePages received them; replacePage writes pages
     * back into it and setImageBase64s rewrites the file answers inside it.
     */
    var dataList: List<DataX> = ArrayList()
    /**
     * Every page of every questionnaire in order, filled once by configurePages; the code here
     * only clears and appends to it.
     */
    private val allPages = arrayListOf<Page>()
    /**
     * Keyed by pageUniqueKey followed by questionairekey; each value is the currentPages list
     * object as it was when that page was first built, and skip and jump rules copy from it or
     * restore it.
     */
    private val pageViewsCache = hashMapOf<String, ArrayList<Page>>()
    /**
     * Questions that can still block validatePageAndMoveNext; setPageViews resets it for each
     * page, and the field listeners remove or re-add entries as answers become valid or invalid.
     */
    private val requiredQuestions = ArrayList<Question>()

    //question Key and layout map
    private val questionViewMap = hashMapOf<String, View>()

    //Files
    private lateinit var filePicker: FilePicker
    /**
     * Registered while the fragment is constructed, which meets the rule that activity result
     * launchers are registered before the fragment is created; chooseFile launches it through
     * FilePicker.pickFile.
     */
    private val filePickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // filePicker is the instance chooseFile assigned just before launching, so the
                // result reaches the field that opened the picker; a cancelled pick changes
                // nothing.
                filePicker.onResult(result.data)
            }
        }
    /**
     * Collects the adapter of every file field configureFilePickView builds;
     * validatePageAndMoveNext sums totalMBsofImages over all of them, including adapters from
     * pages built earlier.
     */
    private val imageAdapters = arrayListOf<SelectedImageRecyclerviewAdapter>()
    /**
     * Index into currentPages of the shown page; handleCurrentPageState builds that page and
     * saveProgressEddData picks the page to store with it.
     */
    private var currentIndex: Int = 0
    /**
     * Set by a jump rule that targets the success page when no next questionnaire exists; while
     * true, checkJumpRule leaves currentPages alone and saveProgressEddData skips replacePage.
     * Only a jump rule that does not hold clears it again.
     */
    private var isSuccessJump: Boolean = false
    /**
     * Guards the questionnaire observer so pages are built only from the first result delivered to
     * this fragment instance.
     */
    var isPageLoaded = false

    /**
     * Returns the screen name for this fragment.
     */
    override fun getScreenName(): String = TAG

    /**
     * Get the instance of [MainViewModel].
     */
    private fun getMainViewModel(): MainViewModel = mainViewModel.value

    /**
     * Returns the binding of the EDD layout.
     */
    private fun getBinding(): FramentEddBinding {
        return binding.value
    }

    /**
     * Binds the layout, requests the questionnaires, registers the observers and the back press callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Marks the questionnaire flow as started and visible in the shared view model before
        // anything is fetched.
        getMainViewModel().setEddStarted(true)
        getMainViewModel().eddScreenVisible.postValue(true)
        // Binds the colors and the activity-scoped view model to the layout so its data-bound
        // views can read them.
        getBinding().setColors(AppColors)
        getBinding().setViewModel(getMainViewModel())
        // The empty listener makes the overlay clickable, so while it is visible it takes the
        // touches aimed at the form behind it.
        getBinding().overlayLayout.setOnClickListener {
        }

        // Starts the request with eddRequest from the shared view model; the result arrives
        // through eddDataLiveData below.
        viewModel.value.fetchEddData(getMainViewModel().eddRequest)

        // A LiveData observer also receives the current value when it starts observing, so after
        // the view is recreated the last result arrives again; isPageLoaded turns those repeats
        // into no-ops.
        viewModel.value.eddDataLiveData.observe(viewLifecycleOwner) { result ->
            if (isPageLoaded) return@observe
            isPageLoaded = true

            // All page and question state is reset first, so configurePages starts from empty
            // lists and maps.
            currentPages.clear()
            allPages.clear()
            pageViewsCache.clear()
            requiredQuestions.clear()
            questionViewMap.clear()
            // Questionnaires are ordered by applyRuleAfterQuestionairekey before their pages are
            // linked, so this order decides which questionnaire counts as the next one in
            // configurePages.
            configurePages(result.data.sortedBy { item -> item.applyRuleAfterQuestionairekey })
            logPages(currentPages)
        }
        // A true value hides both the overlay and the progress view; a false value shows the
        // progress view and leaves the overlay as it is.
        viewModel.value.loadingLiveData.observe(viewLifecycleOwner) { isTrue ->
            if (isTrue) {
                getBinding().overlayLayout.visibility = View.GONE
                getBinding().progressLayout.visibility = View.GONE
            } else {
                getBinding().progressLayout.visibility = View.VISIBLE
            }
        }

        // An error shows the overlay, which blocks touches to the form, and always hides the
        // progress view.
        getMainViewModel().eddErrorLiveData.observe(viewLifecycleOwner) { trueOrFalse ->
            getBinding().overlayLayout.visibility = if (trueOrFalse) View.VISIBLE else View.GONE
            getBinding().progressLayout.visibility = View.GONE
        }

        // Registered with the view as lifecycle owner, so the callback ends with this fragment's
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallBack
        )

        return getBinding().root
    }


    /**
     * Collects the pages of all questionnaires, links each page to its questionnaire and the next one,
     * and shows the first page.
     *
     * @param dataX The questionnaires.
     */
    private fun configurePages(dataX: List<DataX>) {
        // Kept so replacePage and setImageBase64s work on the same questionnaire objects these
        // pages came from.
        dataList = dataX
        // Incremented before each questionnaire is handled, so inside the loop it equals the
        // position of the next questionnaire. With three questionnaires the first gets 1 and links
        // to dataX[1], the second links to dataX[2], and the third gets 3 and no link.
        var pageIndex = 0
        dataX.forEach {
            // Incremented even for a questionnaire whose pages are null, so the counter stays
            // aligned with positions in dataX.
            pageIndex++
            it.pages?.let { pages ->
                questionnairePagesMap[it.questionnaireHash.toString()] = pages
                // Each page is tagged with its questionnaire's hash string, which setPageViews and
                // the rule checks combine with pageUniqueKey into the pageViewsCache key.
                pages.forEach { page ->
                    page.questionairekey = it.questionnaireHash.toString()
                    // Pages of the last questionnaire get no nextQuestionairekey here and keep
                    // whatever value the Page object already held.
                    if (pageIndex < dataX.size) {
                        page.nextQuestionairekey = dataX[pageIndex].questionnaireHash.toString()
                    }
                    // The same Page objects go into both lists, so answers stored on a page are
                    // seen through either list.
                    currentPages.add(page)
                    allPages.add(page)
                }
            }
        }

        // With no pages at all, no page is built and the button listeners are never set.
        if (currentPages.isNotEmpty()) {
            // configurePages is the only place that sets the index here, and only after checking
            // the list is non-empty, so index 0 is always valid at this call.
            currentIndex = 0
            handleCurrentPageState()
            handlePageNavigation()
        }
    }

    /**
     * Sets the click listeners of the next/submit button and the save progress button.
     */
    private fun handlePageNavigation() {
        // The main button validates the visible required questions of the current page and saves
        // only when all pass, then shows the next page if there is one; the same handler serves
        // both the Next and the Submit label.
        getBinding().btnTryAgain.setSafeOnClickListener {
            if (validatePageAndMoveNext()) {
                saveProgressEddData()
                if (currentIndex < currentPages.size - 1) {
                    currentIndex++
                    handleCurrentPageState()
                }
            }
        }
        // Saving progress skips validation and runs the same save as the main button.
        getBinding().saveProgress.setSafeOnClickListener {
            saveProgressEddData()
        }
    }

    /**
     * Updates the buttons and the title for the current page and builds its question views.
     */
    private fun handleCurrentPageState() {
        // Save progress is hidden on the first page and shown on every other one.
        if (currentIndex == 0) {
            getBinding().saveProgress.visibility = View.GONE
        } else {
            getBinding().saveProgress.visibility = View.VISIBLE
        }

        // On the last entry of currentPages the button gets the phrase with ID 93 and the tag
        // Submit, otherwise the phrase with ID 46 and the tag Next; because skip and jump rules
        // change currentPages, which page is last depends on the rules applied so far.
        if (currentIndex == currentPages.size - 1) {
            getBinding().btnTryAgain.text =
                SPUtils.fetchPhraseAgainstID(getMainViewModel().phrases, "93")
            getBinding().btnTryAgain.tag = "Submit"
        } else {
            getBinding().btnTryAgain.text =
                SPUtils.fetchPhraseAgainstID(getMainViewModel().phrases, "46")
            getBinding().btnTryAgain.tag = "Next"
        }

        val page = currentPages[currentIndex]
        getBinding().tvPageTitle.text = page.pageTitle.toString()
        // Old question views are removed first, since each configure method appends its own view
        // to questionsContainer.
        getBinding().questionsContainer.removeAllViews()

        // lifecycleScope runs on the main thread and is cancelled when the fragment is destroyed,
        // so no page is built after that.
        lifecycleScope.launch {
            setPageViews(page)
        }
    }

    /**
     * Builds the views of all questions of the given page.
     *
     * The page rules are collected first: the keys of questions shown by a "show" rule start hidden,
     * and every question that a rule depends on triggers a hide/show rule check.
     */
    private fun setPageViews(page: Page) {
        // Concatenation without a separator, e.g. page key p1 in questionnaire q9 gives p1q9;
        // checkJumpRule and checkSkipRule rebuild the same key.
        val pageViewKey = page.pageUniqueKey.toString() + page.questionairekey

        // Only the first build of a page stores an entry, and it stores the currentPages list
        // object itself. Skip and jump rules assign new lists to currentPages rather than changing
        // that one, so the entry keeps the page order seen when this page first appeared.
        if (pageViewsCache[pageViewKey] == null) {
            pageViewsCache[pageViewKey] = this@EddFragment.currentPages
        }

        // Both are cleared for each page, so validation and the rule checks only see questions of
        // the page being built.
        questionViewMap.clear()
        requiredQuestions.clear()

        // Keys of questions that some show rule controls; their views start hidden below.
        val showQuestions = mutableListOf<String>()
        val hideQuestions = mutableListOf<String>()
        val pageRules = hashMapOf<PageRule, List<QuestionX>>()
        // Keys of questions whose answers a rule condition reads; it decides whether the rule
        // check runs while building, and through isEmpty whether skip and jump rules may restore
        // cached pages.
        val visibilityMap = hashMapOf<String, Boolean>()

        // Only show and hide rules fill the key lists, but the condition questions of every rule
        // type, skip and jump included, are recorded in visibilityMap.
        page.pageRules?.forEach { rule ->
            when (rule.ruleType) {
                "show" -> {
                    rule.showHideQuestions?.forEach { showQuestions.add(it.uniqueKey.toString()) }
                }

                "hide" -> {
                    rule.showHideQuestions?.forEach { hideQuestions.add(it.uniqueKey.toString()) }
                }
            }

            rule.questions?.let { questions ->
                pageRules[rule] = questions
                questions.forEach { question ->
                    visibilityMap[question.uniqueKey.toString()] = true
                }
            }
        }

        val questions = page.questions
        questions?.forEach { question ->
            if (question?.isRequired!!) {
                // Every question marked required starts in requiredQuestions;
                // configureSimpleEditTextView removes a heading again, and the field listeners
                // drop entries once they are answered.
                requiredQuestions.add(question)
            }

            // Each configure method appends its view to questionsContainer itself, so views appear
            // in question order; a type not listed gets no view and no questionViewMap entry, and
            // file fields get no rule parameters.
            val view = when (question.questionType) {
                "text", "textarea", "number", "email", "float", "datetime" -> configureSimpleEditTextView(
                    question, visibilityMap, page
                )

                "select" -> configureDropDownView(question, visibilityMap, page)
                "multi_select" -> configureMultiSelectView(question, visibilityMap, page)
                "file" -> configureFilePickView(question)
                "range" -> configureRangeView(
                    question, visibilityMap, page, questions
                )

                "radio" -> configureRadioView(
                    question, visibilityMap, page
                )

                "countries_list" -> configureCountriesView(question, visibilityMap, page)
                else -> null
            }

            // Only questions with a view can be toggled by rules and checked by
            // validatePageAndMoveNext, which both look views up in this map.
            view?.let {
                questionViewMap[question.uniqueKey.toString()] = it
                // A question controlled by any show rule starts hidden; the rule check that
                // follows makes it visible if that rule's conditions hold.
                if (showQuestions.contains(question.uniqueKey)) {
                    it.visibility = View.GONE
                }
            }

            // Runs the full rule check once per question while building; the check is posted to
            // the main thread, so it runs after this method returns and sees every view of the
            // page in questionViewMap.
            if (visibilityMap.isNotEmpty()) {
                lifecycleScope.launch {
                    checkHideShowRules(visibilityMap, question, page, questionViewMap)
                }
            }
        }

        lifecycleScope.launch {
        }
    }

    /**
     * Inflates the file upload field of a question, binds the selected files adapter and adds it to the page.
     *
     * @param eddQuestion The file question.
     * @return The root view of the file upload field.
     */
    private fun configureFilePickView(eddQuestion: Question): View {
        // The binding gets the question and lifecycleScope so its layout can bind them.
        val customLayout = EddItemUploadFileBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        customLayout.setColors(AppColors)
        customLayout.setQuestion(eddQuestion)
        customLayout.setLifecycleScope(lifecycleScope)

        // Declared before the constructor call so the two lambdas passed to the adapter can refer
        // to the adapter they belong to.
        lateinit var adopter: SelectedImageRecyclerviewAdapter
        adopter =
            SelectedImageRecyclerviewAdapter({
                chooseFile(eddQuestion, adopter)
            }, {
                eddQuestion.answer = adopter.bitmaps
            })

        // Without uploadMaxFile the field allows one file, the same default chooseFile uses.
        eddQuestion.uploadMaxFile?.let {
            adopter.setLimit(it)
        } ?: adopter.setLimit(1)

        // Files already stored in the answer are shown again; an answer that is null or not a list
        // shows an empty list.
        adopter.setBitmaps(eddQuestion.answer.asArrayList() as ArrayList<UploadImageModel>)

        // The selected files scroll sideways.
        customLayout.rvSelectedFiles.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        customLayout.rvSelectedFiles.adapter = adopter
        if (!imageAdapters.contains(adopter)) {
            imageAdapters.add(adopter)
        }
        // Tapping the dotted area opens the same picker as the adapter's first lambda.
        customLayout.dottedRectangleContainer.setSafeOnClickListener {
            chooseFile(eddQuestion, adopter)
        }
        getBinding().questionsContainer.addView(customLayout.root)
        return rootView
    }

    /**
     * Opens the file picker for the question unless its upload limit is already reached.
     */
    private fun chooseFile(eddQuestion: Question, adopter: SelectedImageRecyclerviewAdapter) {
        // Reaching the limit exactly blocks the picker with a toast; with uploadMaxFile 3 and
        // three files already chosen, nothing opens.
        val maxFile = eddQuestion.uploadMaxFile ?: 1
        if (adopter.bitmaps.size == maxFile) {
            Toast.makeText(
                requireActivity(),
                "Upload Limit Reached: You can only upload up to $maxFile files.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // A new FilePicker replaces the previous one on each open, so the result delivered through
        // filePickLauncher goes to this field; its callback hands the chosen files to the adapter
        // through setBitmaps.
        filePicker = FilePicker(requireActivity(), maxFile) {
            adopter.setBitmaps(it)
        }
        filePicker.pickFile(filePickLauncher)
    }

    /**
     * Inflates the range slider of a question and adds it to the page.
     *
     * Every change after the first one stores the value as the answer and checks the hide/show rules.
     *
     * @param eddQuestion The range question.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @param allQuestions All questions of the page.
     * @return The root view of the range field.
     */
    private fun configureRangeView(
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page,
        allQuestions: List<Question?>
    ): View {

        val customLayout = EddItemRangeBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        // Shared with the value lambda below, whose first call is ignored, so the first value
        // reported there is not stored as an answer and triggers no rule check.
        var isFirstTime = true
        val mainColor = AppColors
        customLayout.setColors(mainColor)
        customLayout.setQuestion(eddQuestion)
        customLayout.setScope(lifecycleScope)

        // Configure slider colors
        customLayout.slider.thumbTintList = ColorStateList.valueOf(mainColor.themeColor)
        customLayout.slider.trackInactiveTintList = ColorStateList.valueOf(mainColor.themeLightColor)
        customLayout.slider.setHaloTintList(
            ColorStateList.valueOf(mainColor.themeColor).withAlpha(100)
        )
        customLayout.slider.trackActiveTintList = ColorStateList.valueOf(mainColor.themeColor)

        // Handle range value change
        customLayout.slider.addOnChangeListener { _, value, _ ->
            if (isFirstTime) {
                // Only the first call is skipped; each later one stores the value truncated to a
                // whole number, so 4.7 is stored as 4, and hides the error text.
                isFirstTime = false
                return@addOnChangeListener
            }
            eddQuestion.answer = value.toInt().toString()
            customLayout.errorText.visibility = View.GONE
            SPUtils.printLog(TAG, "rangeValue: $value")
            lifecycleScope.launch {
                checkHideShowRules(map, eddQuestion, page, questionViewMap)
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
        }
        getBinding().questionsContainer.addView(customLayout.root)
        // The rules are checked once when the view is built, so rules that read this range
        // question act on its current answer from the start.
        checkHideShowRules(map, eddQuestion, page, questionViewMap)
        return rootView
    }

    /**
     * Inflates the radio button field of a question and adds it to the page.
     *
     * @param eddQuestion The radio question.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @return The root view of the radio field.
     */
    private fun configureRadioView(
        eddQuestion: Question, map: HashMap<String, Boolean>, page: Page
    ): View {
        val customLayout = EddItemRadioButtonFieldBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        customLayout.setColors(AppColors)
        customLayout.setQuestion(eddQuestion)
        customLayout.setScope(lifecycleScope)
        // The required tag is set whenever isRequired is present, also when it is false.
        if (eddQuestion.isRequired != null) {
            customLayout.radioGroup.tag = "required"
        }

        // The buttons are added before the view goes into questionsContainer, and the shared
        // questionViewMap is passed for the rule checks.
        bindRadioOptions(
            customLayout, eddQuestion, map, page, questionViewMap
        )

        getBinding().questionsContainer.addView(customLayout.root)

        return rootView
    }

    /**
     * Adds a radio button for each option of the question and checks the one matching the answer.
     *
     * Selecting an option stores its hash id as the answer, clears the error and checks the hide/show rules.
     *
     * @param customLayout The layout binding for the radio buttons.
     * @param eddQuestion The question containing the options and answer.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @param viewMap The question key and layout map.
     */
    private fun bindRadioOptions(
        customLayout: EddItemRadioButtonFieldBinding,
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page,
        viewMap: HashMap<String, View>
    ) {
        // Options are looked up by name when a button is checked, so of two options with the same
        // name the later one wins.
        val optionsMap = hashMapOf<String, Option>()
        eddQuestion.options?.forEach { optionsMap[it.name.toString()] = it }
        val answer = eddQuestion.answer
        eddQuestion.options?.forEach {
            // Each button gets a themed context for its text style and a generated ID, which
            // RadioGroup needs to report which button is checked.
            val rbn = RadioButton(ContextThemeWrapper(customLayout.radioGroup.context, R.style.SubHeadingText))
            rbn.text = it.name
            rbn.id = View.generateViewId()
            // The saved answer is a hash ID; checking its button before the group's listener is
            // set means restoring it writes no answer and runs no rules.
            if (answer != null && answer == it.optionHashId) {
                rbn.isChecked = true
            }
            BindingAdapter.setCustomTextColorLink(
                rbn, AppColors.themeColor, AppColors.themeColor
            )

            BindingAdapter.setCustomTextColor(
                rbn, AppColors.bodySubTitleTextColor
            )
            customLayout.radioGroup.addView(rbn)
        }
        // The checked button's text leads back to its Option, and the answer becomes that option's
        // hash ID, which evaluateConditions later turns back into the name.
        customLayout.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            group?.findViewById<RadioButton>(checkedId)?.let {
                val text = it.text.toString()
                val option = optionsMap[text]
                eddQuestion.answer = option?.optionHashId
            }

            // Any selection counts as valid, so the question leaves requiredQuestions and the
            // rules are checked right after.
            customLayout.errorText.text = "This Field is Required"
            customLayout.errorText.visibility = View.GONE
            eddQuestion.isvalid = true
            requiredQuestions.remove(eddQuestion)
            checkHideShowRules(map, eddQuestion, page, viewMap)
        }
    }

    /**
     * Inflates the multi select field of a question and adds it to the page.
     *
     * Already selected options are shown as chips and stored as the answer. Clicking the field opens the
     * option list, and a layout listener toggles the hint and the required error by the number of chips.
     *
     * @param eddQuestion The multi select question.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @return The root view of the multi select field.
     */
    private fun configureMultiSelectView(
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page
    ): View {
        val customLayout = EddItemChecklistFieldBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        customLayout.setColors(AppColors)
        customLayout.setQuestion(eddQuestion)
        customLayout.setScope(lifecycleScope)
        // As with the other fields, the required tag is set whenever isRequired is present.
        if (eddQuestion.isRequired != null) {
            customLayout.chipLayout.tag = "required"
        }
        // The text field takes no typing or focus and only reacts to clicks, which open the option
        // sheet.
        customLayout.eddQuestionFiled.inputType = InputType.TYPE_NULL
        customLayout.eddQuestionFiled.isFocusable = false
        customLayout.eddQuestionFiled.isFocusableInTouchMode = false
        customLayout.eddQuestionFiled.isClickable = true
        // Saved selections become checked chips and the answer is rebuilt as the list of their
        // hash IDs: options named A and B with IDs a1 and b2 give the answer [a1, b2]. The rules
        // are then checked with that answer.
        eddQuestion.selectedOptions?.let {
            val mainList = ArrayList<String>()
            it.forEachIndexed { index, option ->
                val optionName = option.name.toString()
                val newData = CheckModel(
                    idx = index, name = optionName, isChecked = true
                )
                mainList.add(
                    option.optionHashId.toString()
                )
                addChipToFlexboxLayout(
                    newData, customLayout.chipLayout, map, eddQuestion, page, questionViewMap
                )
            }
            eddQuestion.answer = mainList
            checkHideShowRules(
                map, eddQuestion, page, questionViewMap
            )
        }

        // The arrow, the chip group and the field all open the same sheet.
        customLayout.ivDropdown.setSafeOnClickListener {
            setCheckDropDownList(customLayout.chipLayout, eddQuestion, map, page, questionViewMap)
        }

        customLayout.chipLayout.setSafeOnClickListener {
            setCheckDropDownList(customLayout.chipLayout, eddQuestion, map, page, questionViewMap)
        }

        customLayout.eddQuestionFiled.setSafeOnClickListener {
            setCheckDropDownList(customLayout.chipLayout, eddQuestion, map, page, questionViewMap)
        }

        // A missing isRequired counts as not required here, so only required fields show or hide
        // the error on layout changes.
        var isQuestionRequired = false
        val required = eddQuestion.isRequired
        if (required != null) {
            isQuestionRequired = required
        }
        // The first layout pass only sets the field's visibility and leaves the error alone, so an
        // empty required field shows no error before the user acts.
        var isFirstTime = true
        // Runs on every layout change of the chip group; the work is posted so childCount is read
        // after the change that caused the layout.
        customLayout.chipLayout.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val chipGroup = view as ViewGroup
            chipGroup.post {
                // Any chip hides the placeholder field; with no chips it comes back and, for a
                // required field after the first pass, the error shows.
                if (chipGroup.childCount > 0) {
                    customLayout.eddQuestionFiled.visibility = View.GONE
                    if (isQuestionRequired) {
                        if (isFirstTime) {
                            isFirstTime = false
                            return@post
                        }
                        customLayout.errorText.visibility = View.GONE
                    }
                } else {
                    customLayout.eddQuestionFiled.visibility = View.VISIBLE
                    if (isQuestionRequired) {
                        if (isFirstTime) {
                            isFirstTime = false
                            return@post
                        }
                        customLayout.errorText.visibility = View.VISIBLE
                    }
                }
            }
        }

        getBinding().questionsContainer.addView(customLayout.root)
        return rootView
    }

    /**
     * Inflates the drop-down field of a question and adds it to the page.
     *
     * Clicking the field opens the option list in a bottom sheet.
     *
     * @param eddQuestion The select question.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @return The root view of the drop-down field.
     */
    private fun configureDropDownView(eddQuestion: Question, map: HashMap<String, Boolean>, page: Page): View {
        val customLayout = EddItemDropdownFieldBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        customLayout.setColors(AppColors)
        customLayout.setQuestion(eddQuestion)
        customLayout.setScope(lifecycleScope)
        if (eddQuestion.isRequired != null) {
            customLayout.eddQuestionFiled.tag = "required"
        }
        // Same read-only setup as the multi select field: no typing or focus, clicks only.
        customLayout.eddQuestionFiled.inputType = InputType.TYPE_NULL
        customLayout.eddQuestionFiled.isFocusable = false
        customLayout.eddQuestionFiled.isFocusableInTouchMode = false
        customLayout.eddQuestionFiled.isClickable = true

        customLayout.eddQuestionFiled.setOnClickListener {
            showOptionsSheet(customLayout, eddQuestion, page, map)
        }

        // Posted to the main thread, so the saved selection is written after the view is added
        // below; only the first selected option is shown, and its hash ID becomes the answer.
        lifecycleScope.launch(Dispatchers.Main) {
            eddQuestion.selectedOptions?.let {
                if (it.isNotEmpty()) {
                    val option = it[0]
                    val optionName = option.name.toString()
                    customLayout.eddQuestionFiled.setText(optionName, TextView.BufferType.NORMAL)
                    eddQuestion.answer = option.optionHashId
                }
            }
        }
        getBinding().questionsContainer.addView(customLayout.root)
        return rootView
    }

    /**
     * Inflates the country field of a question and adds it to the page.
     *
     * Clicking the field opens the allowed countries in a bottom sheet.
     *
     * @param eddQuestion The countries question.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @return The root view of the country field.
     */
    private fun configureCountriesView(
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page
    ): View {
        val customLayout = EddItemDropdownFieldBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        customLayout.setColors(AppColors)
        customLayout.setQuestion(eddQuestion)
        customLayout.setScope(lifecycleScope)
        if (eddQuestion.isRequired != null) {
            customLayout.eddQuestionFiled.tag = "required"
        }
        customLayout.eddQuestionFiled.inputType = InputType.TYPE_NULL
        customLayout.eddQuestionFiled.isFocusable = false
        customLayout.eddQuestionFiled.isFocusableInTouchMode = false
        customLayout.eddQuestionFiled.isClickable = true

        val countryCode = eddQuestion.iso
        if (countryCode?.isNotEmpty() == true) {

            getMainViewModel().verificationResponse.data?.allowedCountries?.let { countriesList ->
                SPUtils.getCountryNameByIso(countryCode, countriesList)
                SPUtils.getCountryNameByIso(countryCode, countriesList)
            }
        }

        // Clicking opens the country sheet; the choice is written back by onCountrySelected.
        customLayout.eddQuestionFiled.setOnClickListener {
            setCountries(customLayout, eddQuestion, map, page)
        }

        getBinding().questionsContainer.addView(customLayout.root)
        return rootView
    }

    /**
     * Inflates the text field of a question and adds it to the page.
     *
     * The input type, hint and limits depend on the question type; date questions open a date picker.
     * A heading question shows only its title.
     *
     * @param eddQuestion The question to configure the text view for.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @return The root view of the text field.
     */
    private fun configureSimpleEditTextView(
        eddQuestion: Question, map: HashMap<String, Boolean>, page: Page
    ): View {
        // type picks both the input setup below and the validator the text watcher calls.
        val type = eddQuestion.questionType
        // Only an explicit true counts as required, both for the validators and for the required
        // tag.
        val isRequired = (eddQuestion.isRequired == true)
        val customLayout = EddItemTextFieldBinding.inflate(layoutInflater)
        val rootView = customLayout.root
        val appColor = AppColors
        customLayout.setColors(appColor)
        customLayout.setQuestion(eddQuestion)
        customLayout.setLifecycleScope(lifecycleScope)
        if (isRequired) {
            customLayout.eddQuestionFiled.tag = "required"
        }

        // Each of the six text types that setPageViews sends here gets its own input type, hint
        // and length limit.
        when (type) {
            "number" -> {
                customLayout.eddQuestionFiled.inputType = InputType.TYPE_CLASS_NUMBER
                customLayout.eddQuestionFiled.hint = "Write here"
                // Number and float entries are capped at 15 characters; the number type takes
                // digits only, float also a decimal point.
                customLayout.eddQuestionFiled.filters = arrayOf(InputFilter.LengthFilter(15))
            }

            "textarea" -> {
                // Set the height to wrap_content to make it scrollable
                val layoutParams = customLayout.eddQuestionFiled.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                customLayout.eddQuestionFiled.layoutParams = layoutParams

                // Set hint for textarea input field
                customLayout.eddQuestionFiled.hint = "Enter something..."

                // Set gravity to top/start so it starts drawing text from the top
                customLayout.eddQuestionFiled.gravity = Gravity.TOP or Gravity.START

                // Show exactly 4 lines
                customLayout.eddQuestionFiled.minLines = 4
                customLayout.eddQuestionFiled.maxLines = 4
                customLayout.eddQuestionFiled.setLines(4)
                // A textarea holds at most 500 characters, and the four-line height with the
                // scrolling movement method lets longer text scroll inside the field.
                customLayout.eddQuestionFiled.filters = arrayOf(InputFilter.LengthFilter(500))

                // Enable vertical scrolling
                customLayout.eddQuestionFiled.isVerticalScrollBarEnabled = true

                // Ensure scrolling movement method is set for better scrolling behavior
                customLayout.eddQuestionFiled.movementMethod =
                    ScrollingMovementMethod.getInstance()

                // Set inputType to Multiline
                customLayout.eddQuestionFiled.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE

                // Disable single-line mode so it can handle multiline input
                customLayout.eddQuestionFiled.isSingleLine = false

                // The enter key inserts a new line instead of an action
                customLayout.eddQuestionFiled.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION

                // Disable horizontal scrolling
                customLayout.eddQuestionFiled.setHorizontallyScrolling(false)

                // Set the max height for 4 lines
                customLayout.eddQuestionFiled.maxHeight = customLayout.eddQuestionFiled.lineHeight * 4
            }

            "text" -> {
                customLayout.eddQuestionFiled.inputType = InputType.TYPE_CLASS_TEXT
                customLayout.eddQuestionFiled.hint = "Write here"
            }

            "email" -> {
                customLayout.eddQuestionFiled.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                customLayout.eddQuestionFiled.hint = "email@example.com"
            }

            "float" -> {
                customLayout.eddQuestionFiled.hint = "Enter float value here"
                customLayout.eddQuestionFiled.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                customLayout.eddQuestionFiled.filters = arrayOf(InputFilter.LengthFilter(15))
            }

            "datetime" -> {
                customLayout.eddQuestionFiled.hint = "Select Date"
                if (isRequired) {
                    customLayout.eddQuestionFiled.tag = "required"
                }
                val drawableStart: Drawable? =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.sp_calendar)
                customLayout.eddQuestionFiled.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawableStart, null
                )
                // The date field takes no typing; its text only comes from the picker, and setting
                // it still fires the text watcher below.
                customLayout.eddQuestionFiled.inputType = InputType.TYPE_NULL
                customLayout.eddQuestionFiled.isFocusable = false
                customLayout.eddQuestionFiled.isFocusableInTouchMode = false
                customLayout.eddQuestionFiled.isClickable = true

                // The picker opens on today's date and writes the choice as YYYY-MM-DD; Calendar
                // months start at 0, hence month + 1, and Locale.US keeps the digits ASCII.
                customLayout.eddQuestionFiled.setSafeOnClickListener {
                    // Hides a keyboard left open by another field before the dialog appears.
                    requireActivity().hideKeyboard()
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(
                        requireActivity(),
                        { _, year, month, day ->
                            customLayout.eddQuestionFiled.setText(
                                String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                            )
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
        }

        // Every change, including text set by the date picker, stores the raw text as the answer,
        // runs the validator for the type and re-checks the page rules.
        customLayout.eddQuestionFiled.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                eddQuestion.answer = s.toString()
                when (type) {
                    "email" -> {
                        // Required and optional emails use different validators; the optional one
                        // accepts an empty field.
                        if (isRequired) {
                            handleEmailTextChange(s, customLayout, eddQuestion)
                        } else {
                            handleEmailInCaseOfTextChange(s, customLayout, eddQuestion)
                        }
                    }

                    "textarea" -> textFieldTextChange(s, customLayout, eddQuestion)

                    else -> {
                        // A textarea is length-checked whether or not it is required, while the
                        // remaining types are checked only when required.
                        if (isRequired) {
                            textFloatNumberTextChange(s, customLayout, eddQuestion)
                        }
                    }
                }
                checkHideShowRules(map, eddQuestion, page, questionViewMap)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // A heading shows only its title: the input is hidden, the title gets a filled rounded
        // background, and the question leaves requiredQuestions so it never blocks validation.
        eddQuestion.isHeading?.let {
            if (it) {
                customLayout.eddQuestionFiled.visibility = View.GONE
                customLayout.questionHeading.background = appColor.createRoundedRectangleDrawable(
                    appColor.strokeColor,
                    appColor.strokeColor,
                    0.0f
                )
                // setPadding takes pixels, so these values do not scale with screen density.
                customLayout.questionHeading.setPadding(30, 40, 30, 40)
                requiredQuestions.remove(eddQuestion)
            }
        }

        getBinding().questionsContainer.addView(customLayout.root)
        return rootView
    }

    /**
     * Validates an optional email field: an empty text is valid, otherwise it has to be a valid email address.
     *
     * @param s The new text.
     * @param customLayout The layout binding for the text field.
     * @param eddQuestion The question being updated.
     */
    private fun handleEmailInCaseOfTextChange(
        s: CharSequence?, customLayout: EddItemTextFieldBinding, eddQuestion: Question
    ) {
        // Only non-blank text is checked with SPUtils.isValidEmail; blank text goes to the else
        // branch.
        val text = s.toString()
        if (text.trim().isNotEmpty()) {
            if (SPUtils.isValidEmail(text)) {
                customLayout.errorText.text = "This Field is Required"
                customLayout.errorText.visibility = View.GONE
                eddQuestion.isvalid = true
                requiredQuestions.remove(eddQuestion)
                customLayout.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.strokeColor,
                    AppColors.backGroundColor,
                    10.0f
                )
            } else {
                // An invalid address blocks validation even though the field is optional, by
                // putting the question into requiredQuestions.
                eddQuestion.isvalid = false
                if (!requiredQuestions.contains(eddQuestion)) {
                    requiredQuestions.add(eddQuestion)
                }
                customLayout.errorText.text = "Please enter a valid email address."
                customLayout.errorText.visibility = View.VISIBLE
                customLayout.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"),
                    AppColors.backGroundColor,
                    10.0f
                )
            }
        } else {
            eddQuestion.isvalid = true
            customLayout.errorText.text = "This Field is Required"
            customLayout.errorText.visibility = View.GONE
            customLayout.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10.0f
            )
            // With the required tag and the question not yet listed, it is added back; in every
            // other case it is removed.
            if (customLayout.eddQuestionFiled.tag == "required" && !requiredQuestions.contains(eddQuestion)) {
                requiredQuestions.add(eddQuestion)
            } else {
                requiredQuestions.remove(eddQuestion)
            }
        }
    }

    /**
     * Validates an email field: the text has to be a valid email address.
     *
     * @param s The new text.
     * @param customLayout The layout binding for the text field.
     * @param eddQuestion The question being updated.
     */
    private fun handleEmailTextChange(
        s: CharSequence?, customLayout: EddItemTextFieldBinding, eddQuestion: Question
    ) {
        // A valid address clears the error and the block; anything else marks the question invalid
        // and lists it once in requiredQuestions.
        if (SPUtils.isValidEmail(s.toString())) {
            customLayout.errorText.text = "This Field is Required"
            customLayout.errorText.visibility = View.GONE
            eddQuestion.isvalid = true
            requiredQuestions.remove(eddQuestion)
            customLayout.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10.0f
            )
            return
        }
        eddQuestion.isvalid = false
        if (!requiredQuestions.contains(eddQuestion)) {
            requiredQuestions.add(eddQuestion)
        }
        customLayout.errorText.text = "Please enter a valid email address."
        customLayout.errorText.visibility = View.VISIBLE
        customLayout.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
            Color.parseColor("#EF5350"),
            AppColors.backGroundColor,
            10.0f
        )
    }

    /**
     * Validates a required field: the trimmed text must not be empty.
     *
     * @param s The new text.
     * @param layoutBinding The layout binding for the text field.
     * @param eddQuestion The question being updated.
     */
    private fun textFloatNumberTextChange(s: CharSequence?, layoutBinding: EddItemTextFieldBinding, eddQuestion: Question) {
        val text = s.toString()
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if (text.trim().isNotEmpty()) {
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            eddQuestion.isvalid = true
            requiredQuestions.remove(eddQuestion)
            layoutBinding.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10.0f
            )
        } else {
            eddQuestion.isvalid = false
            if (!requiredQuestions.contains(eddQuestion)) {
                requiredQuestions.add(eddQuestion)
            }
            layoutBinding.errorText.text = "This Field is Required."
            layoutBinding.errorText.visibility = View.VISIBLE
            layoutBinding.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                10.0f
            )
        }
    }

    /**
     * Validates the text area field: the text has to be at least 10 characters long.
     *
     * @param s The new text.
     * @param layoutBinding The layout binding for the text field.
     * @param eddQuestion The question being updated.
     */
    private fun textFieldTextChange(s: CharSequence?, layoutBinding: EddItemTextFieldBinding, eddQuestion: Question) {
        val text = s.toString()
        // length counts every character, spaces included: 9 characters fail and 10 pass.
        if (text.length >= 10) {
            layoutBinding.errorText.text = "This Field is Required"
            layoutBinding.errorText.visibility = View.GONE
            eddQuestion.isvalid = true
            requiredQuestions.remove(eddQuestion)
            layoutBinding.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10.0f
            )
        } else {
            eddQuestion.isvalid = false
            if (!requiredQuestions.contains(eddQuestion)) {
                requiredQuestions.add(eddQuestion)
            }
            layoutBinding.errorText.text = "A minimum of 10 characters are required."
            layoutBinding.errorText.visibility = View.VISIBLE
            layoutBinding.eddQuestionFiled.background = AppColors.createRoundedRectangleDrawable(
                Color.parseColor("#EF5350"),
                AppColors.backGroundColor,
                10.0f
            )
        }
    }


    /**
     * Sets the sheet heading, builds the country list adapter and attaches it to recyclerView;
     * userList must hold the ISO&&name strings built by setCountries. A tap goes through
     * onCountrySelected, which writes into field and closes bottomSheetDialog.
     */
    private fun createCountriesAdapter(
        mainText: TextView,
        recyclerView: RecyclerView,
        bottomSheetDialog: BottomSheetDialog,
        eddQuestion: Question,
        userList: ArrayList<*>,
        field: Any
    ): CountriesAdapter {
        mainText.text = "Select country"
        val listener = CountryNameListener { countryName, countryIso ->
            onCountrySelected(
                eddQuestion, field, bottomSheetDialog, countryName, countryIso
            )
        }
        return CountriesAdapter(
            requireActivity(), userList as List<String>, listener
        ).also { recyclerView.adapter = it }
    }

    /**
     * Logs the question and checks the hide/show, skip and jump rules of the page.
     */
    fun checkHideShowRules(
        questionRuleCreatorMap: HashMap<String, Boolean>,
        quest: Question,
        page: Page,
        questionKeyLayoutMap: HashMap<String, View>
    ) {
        // Every call logs the name of the question that triggered it.
        SPUtils.printLog(TAG, quest.questionName.toString())
        // Created per call, so marks from one pass over the rules never carry into the next call.
        val iteratedMap = hashMapOf<String, Boolean>()

        // Posted to the main thread, so the rules run after the caller finishes; all rules of the
        // page are evaluated each time in page.pageRules order, which matters because show and
        // hide rules protect their questions from later rules through iteratedMap.
        lifecycleScope.launch(Dispatchers.Main) {
            page.pageRules?.forEach { pageRule ->
                val isConditionMet = evaluateConditions(pageRule.questions ?: emptyList(), page.questions)
                // Skip and jump rules always get originalPageFilterChecker false and a fresh list,
                // and may restore cached pages only when questionRuleCreatorMap is non-empty.
                when (pageRule.ruleType) {
                    "show" -> checkShowRule(isConditionMet, pageRule, questionKeyLayoutMap, iteratedMap)
                    "hide" -> checkHideRule(isConditionMet, pageRule, questionKeyLayoutMap, iteratedMap)
                    "skip" -> checkSkipRule(
                        isConditionMet, false, ArrayList(), page, pageRule, questionRuleCreatorMap.isEmpty()
                    )

                    "jump" -> checkJumpRule(
                        isConditionMet, false, ArrayList(), page, pageRule, questionRuleCreatorMap.isEmpty()
                    )
                }
            }
        }
    }

    /**
     * Evaluates the conditions of a rule against the answers of the page questions.
     *
     * Range, country and date answers are converted before the comparison. The single results are
     * joined with their "&&"/"||" conditions to an expression string, which is evaluated at the end.
     *
     * @param questions The conditions of the rule.
     * @param allQuestions The questions of the page.
     * @return The result of the evaluation.
     */
    fun evaluateConditions(questions: List<QuestionX>, allQuestions: List<Question?>?): Boolean {
        // Two results are built, answer as a left-to-right fold and evaluationString; only the
        // evaluated string is returned.
        var evaluationString = ""
        var answer = false

        for (index in questions.indices) {
            val quest = questions[index]
            // Each condition names a page question by uniqueKey; a key not on the page leaves
            // userAnswer null, so == fails and != holds for a string expectation.
            val questionToMap =
                allQuestions?.firstOrNull { question -> question?.uniqueKey == quest.uniqueKey }
            var userAnswer: Any? = questionToMap?.answer
            // An answer equal to an option's hash ID is swapped for that option's name, so
            // conditions compare names.
            questionToMap?.options?.forEach {
                if (it.optionHashId == userAnswer) {
                    userAnswer = it.name
                }
            }

            when (questionToMap?.questionType) {
                "range" -> {
                    // A range answer such as "37.0" or "37" becomes "37" before comparing.
                    userAnswer = userAnswer?.toString()?.toFloat()?.toInt()
                    userAnswer = userAnswer.toString()
                }

                "countries_list" -> {
                    // A countries_list answer is replaced by what SPUtils.getCountryNameByIso
                    // returns for the stored iso and the allowed countries; with no country
                    // chosen yet that is an empty name.
                    val isoCode = questionToMap?.iso
                    val allowedCountries =
                        getMainViewModel().verificationResponse.data?.allowedCountries
                    userAnswer = SPUtils.getCountryNameByIso(isoCode, allowedCountries)
                }

                "datetime" -> {
                    // A YYYY-MM-DD answer from the date picker becomes DD-MM-YYYY; answers that
                    // don't split into three parts stay as they are.
                    val userAnswerString = userAnswer?.toString()?.split("-")
                    if (userAnswerString?.size == 3) {
                        userAnswer =
                            "${userAnswerString[2]}-${userAnswerString[1]}-${userAnswerString[0]}"
                    }
                }
            }

            // Only == and != are understood; any other operator makes this condition false.
            val result = if (quest.operator == "==") {
                isAnswerMatch(quest, userAnswer, questionToMap)
            } else if (quest.operator == "!=") {
                isAnswerMismatch(quest, userAnswer, questionToMap)
            } else {
                false
            }

            // The condition field of the previous entry joins it to this one, so the last entry's
            // condition only matters for the early stop below.
            if (index != 0) {
                val previousCondition = questions[index - 1].condition
                answer = when (previousCondition) {
                    "||" -> answer || result
                    "&&" -> answer && result
                    else -> result
                }
            } else {
                answer = result
            }

            // Results true, false, true joined by && and then || give "true && false || true".
            evaluationString = if (index == 0) {
                "$result"
            } else {
                "$evaluationString ${questions[index - 1].condition} $result"
            }

            // A true result followed by || ends the loop and leaves the rest out of the string; if
            // the first condition is true with ||, the string is just "true".
            if (result && questions[index].condition == "||") {
                break
            }
        }

        SPUtils.printLog(TAG, "evaluationString $evaluationString")
        // The fold in answer is replaced here, so && binds tighter than || in the returned value:
        // for "true || false && false" the fold gives false and the expression gives true.
        answer = evaluateExpression(evaluationString)
        SPUtils.printLog(TAG, "evaluationString:Anser $answer")
        return answer
    }

    /**
     * Checks if the user's answer differs from the expected answer.
     *
     * A multi select question compares the sorted names of the selected options with the expected ones;
     * for other questions with an expected list, the result of the last recognised option counts.
     *
     * @param quest The condition containing the expected answer.
     * @param userAnswer The user's answer to be evaluated.
     * @param question The question the condition refers to.
     * @return True if the user's answer differs from the expected answer, false otherwise.
     */
    private fun isAnswerMismatch(
        quest: QuestionX, userAnswer: Any?, question: Question?
    ): Boolean {
        // A string expectation counts as a mismatch for any other userAnswer, null included.
        if (quest.expectedAnswer is String) {
            if (userAnswer != quest.expectedAnswer) return true
            return false
        } else if (quest.expectedAnswer is List<*>) {
            return try {
                val expectedAnswerList = quest.expectedAnswer as List<*>
                val expectedFinalAnswerList: List<String>
                val userFinalAnswerList: List<String>?
                val userAnswerList = question?.selectedOptions
                // For multi select the chosen options come from selectedOptions, not userAnswer,
                // and both name lists are sorted, so selection order never matters.
                if (question?.questionType == "multi_select") {
                    expectedFinalAnswerList =
                        expectedAnswerList.mapNotNull { answer -> answer?.let {
                            // SPUtils.checkOptionObject turns each entry into an option; entries
                            // it gives no option for, and options without a name, are dropped.
                            SPUtils.checkOptionObject(it)?.name
                        } }.sorted()
                    userFinalAnswerList = userAnswerList?.mapNotNull { answer -> answer.name }?.sorted()
                    expectedFinalAnswerList != userFinalAnswerList
                } else {
                    var isMismatched = false
                    expectedAnswerList.forEach {
                        val option = it?.let { it1 -> SPUtils.checkOptionObject(it1) }
                        if (option != null) {
                            isMismatched = userAnswer != option.name
                        }
                    }
                    isMismatched
                }
            } catch (e: Exception) {
                // Any exception while reading the expected list makes the condition false.
                false
            }
        }
        // An expectation that is neither a string nor a list never counts as a mismatch.
        return false
    }

    /**
     * Checks if the user's answer matches the expected answer.
     *
     * A multi select question compares the sorted names of the selected options with the expected ones;
     * for other questions with an expected list, the result of the last recognised option counts.
     *
     * @param quest The condition containing the expected answer.
     * @param userAnswer The user's answer to be evaluated.
     * @param question The question the condition refers to.
     * @return True if the user's answer matches the expected answer, false otherwise.
     */
    private fun isAnswerMatch(
        quest: QuestionX, userAnswer: Any?, question: Question?
    ): Boolean {
        // Strict equality: a null answer, or a name differing in case or spacing, does not match.
        if (quest.expectedAnswer is String) {
            return userAnswer == quest.expectedAnswer
        } else if (quest.expectedAnswer is List<*>) {
            return try {
                val expectedAnswerList = quest.expectedAnswer as List<*>
                val expectedFinalAnswerList: List<String>
                val userFinalAnswerList: List<String>?
                val userAnswerList = question?.selectedOptions
                // Sorted names make the comparison order-free: expected [B, A] against chosen [A,
                // B] matches, but chosen [A] alone does not.
                if (question?.questionType == "multi_select") {
                    expectedFinalAnswerList =
                        expectedAnswerList.mapNotNull { answer -> answer?.let {
                            SPUtils.checkOptionObject(it)?.name
                        } }.sorted()
                    userFinalAnswerList = userAnswerList?.mapNotNull { answer ->
                        answer.name
                    }?.sorted()
                    expectedFinalAnswerList == userFinalAnswerList
                } else {
                    var isMatched = false
                    expectedAnswerList.forEach {
                        val option = it?.let { it1 -> SPUtils.checkOptionObject(it1) }
                        if (option != null) {
                            isMatched = userAnswer == option.name
                        }
                    }
                    isMatched
                }
            } catch (e: Exception) {
                // Any exception while reading the expected list makes the condition false.
                false
            }
        }
        // An expectation that is neither a string nor a list never matches.
        return false
    }

    /**
     * Logs all pages with their index and title, followed by the current index.
     *
     * @param allPages The pages to log.
     */
    private fun logPages(allPages: List<Page>) {
        allPages.forEachIndexed { index, page ->
            SPUtils.printLog(TAG, "Index $index: Value ${page.pageTitle}")
        }
        SPUtils.printLog(TAG, "currentIndex $currentIndex ")
    }

    /**
     * null or a non-list value gives a new empty list; a list value is returned cast as ArrayList,
     * not copied.
     */
    private fun Any?.asArrayList(): ArrayList<*> {
        return when (this) {
            null -> ArrayList<Any>()
            is List<*> -> this as ArrayList<*>
            else -> {
                ArrayList<Any>()
            }
        }
    }

    /**
     * Evaluates an expression of "true"/"false" tokens joined by "&&" and "||".
     *
     * All "&&" operations are resolved first, then the "||" operations from left to right.
     *
     * @param expression The expression string to evaluate.
     * @return The boolean value of the evaluated expression.
     */
    private fun evaluateExpression(expression: String): Boolean {
        // Split the expression into tokens
        val tokens = expression.replace("&&", " && ").replace("||", " || ").split(" ")

        // Filter out empty strings
        val filteredTokens = tokens.filter { it.isNotEmpty() }

        // Initialize a list to hold the evaluated tokens
        val evaluatedTokens = mutableListOf<String>()

        // Process the tokens to handle && operator
        var i = 0
        // First pass folds each && with its neighbours: tokens true || false && true become true
        // || false.
        while (i < filteredTokens.size) {
            when (val token = filteredTokens[i]) {
                "&&" -> {
                    // Get the previous token
                    val prevToken = evaluatedTokens.removeAt(evaluatedTokens.size - 1)
                    // Get the next token
                    val nextToken = filteredTokens[i + 1]
                    // Evaluate the && expression
                    val result = (prevToken == "true" && nextToken == "true")
                    // Add the result to the evaluated tokens
                    evaluatedTokens.add(result.toString())
                    // Skip the next token
                    i += 2
                }

                else -> {
                    // Add the current token to the evaluated tokens
                    evaluatedTokens.add(token)
                    i++
                }
            }
        }

        // Process the evaluated tokens to handle || operator
        var result = false
        i = 0
        // Second pass: a plain token sets the result and each || ors in the token after it, so
        // [true, ||, false] gives true.
        while (i < evaluatedTokens.size) {
            when (evaluatedTokens[i]) {
                "||" -> {
                    val nextToken = evaluatedTokens[i + 1]
                    result = result || (nextToken == "true")
                    i += 2
                }

                else -> {
                    result = evaluatedTokens[i] == "true"
                    i++
                }
            }
        }

        // An empty expression yields false, since neither pass finds a token.
        return result
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    private fun FragmentActivity.hideKeyboard() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        // Without a focused view nothing is hidden, since the window token comes from that view.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }


    /**
     * Applies a hide rule.
     *
     * If the rule applies, its questions are hidden and marked as handled; otherwise all of its
     * questions not yet handled by another rule are shown.
     *
     * @param isRuleApplied Whether the rule conditions are met.
     * @param pageRule The hide rule.
     * @param questionKeyLayoutMap The question key and layout map.
     * @param iteratedMap The keys of the questions already handled.
     */
    private fun checkHideRule(
        isRuleApplied: Boolean,
        pageRule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        iteratedMap: HashMap<String, Boolean>
    ) {
        // A hidden question is marked in iteratedMap, so a later rule in the same pass that
        // doesn't hold leaves it hidden: hide rule H1 hides q3, and show rule S2 on q3 that fails
        // skips q3 because it is marked.
        if (isRuleApplied) {
            pageRule.showHideQuestions?.forEach { question ->
                val questionId = question.uniqueKey
                val questionView = questionKeyLayoutMap[questionId]
                questionView?.visibility = View.GONE
                iteratedMap[question.uniqueKey.toString()] = true
            }
        } else {
            // Unmarked questions are shown again but not marked, so a later rule in the same pass
            // can still change them.
            pageRule.showHideQuestions?.forEach { question ->
                val questionId = question.uniqueKey.toString()
                if (iteratedMap[questionId] == null) {
                    val questionView = questionKeyLayoutMap[question.uniqueKey]
                    questionView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Applies a show rule.
     *
     * If the rule applies, its questions are shown and marked as handled; otherwise all of its
     * questions not yet handled by another rule are hidden.
     *
     * @param isRuleApplied Whether the rule conditions are met.
     * @param pageRule The show rule.
     * @param questionKeyLayoutMap The question key and layout map.
     * @param iteratedMap The keys of the questions already handled.
     */
    private fun checkShowRule(
        isRuleApplied: Boolean,
        pageRule: PageRule,
        questionKeyLayoutMap: HashMap<String, View>,
        iteratedMap: HashMap<String, Boolean>
    ) {
        // A shown question is marked in iteratedMap, so a later failing rule in the same pass
        // can't hide it again.
        if (isRuleApplied) {
            pageRule.showHideQuestions?.forEach { question ->
                val questionId = question.uniqueKey
                val questionView = questionKeyLayoutMap[questionId]
                questionView?.visibility = View.VISIBLE
                iteratedMap[question.uniqueKey.toString()] = true
            }
        } else {
            // Unmarked questions are hidden but not marked, so a later rule in the same pass can
            // still show them.
            pageRule.showHideQuestions?.forEach { question ->
                val questionId = question.uniqueKey.toString()
                if (iteratedMap[questionId] == null) {
                    val questionView = questionKeyLayoutMap[question.uniqueKey]
                    questionView?.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Applies a jump rule to the page list.
     *
     * If the rule applies, the pages between the current page and the jump target are removed.
     * A jump to the success page targets the first page of the next questionnaire, or ends the
     * questionnaires if there is none. If the rule doesn't apply, the cached page list of the page is restored.
     *
     * @param isRuleApplied Whether the rule has been applied or not.
     * @param originalPageFilterChecker If true, the page list is left unchanged.
     * @param originalPages The list that receives the filtered pages.
     * @param page The current page.
     * @param pageRule The page rule containing the jump rule.
     * @param isQNairesTwo If true, the cached pages are not restored.
     */
    private fun checkJumpRule(
        isRuleApplied: Boolean, originalPageFilterChecker: Boolean, originalPages: ArrayList<Page>, page: Page, pageRule: PageRule, isQNairesTwo: Boolean
    ) {
        if (isRuleApplied) {
            // With originalPageFilterChecker true nothing changes; checkHideShowRules always
            // passes false.
            if (!originalPageFilterChecker) {
                originalPages.clear()
                // The list is copied from the page order cached when this page was first built, so
                // repeated checks of the same jump don't stack.
                pageViewsCache[page.pageUniqueKey.toString() + page.questionairekey]?.let {
                    originalPages.addAll(it)
                }
                SPUtils.printLog(TAG, "beforeJumpPages")
                logPages(originalPages)
                var jumpName = pageRule.jumpToUniqueKey
                // A jump to Success Page, matched ignoring case, targets the first page of the
                // next questionnaire when there is one; with an empty nextQuestionairekey the flow
                // is marked as finished instead.
                if (pageRule.jumpToUniqueKey?.equals("Success Page", ignoreCase = true) == true) {
                    if (page.nextQuestionairekey == "") {
                        isSuccessJump = true
                    } else {
                        jumpName = questionnairePagesMap[page.nextQuestionairekey]?.get(0)?.pageUniqueKey
                    }
                }

                if (!isSuccessJump) {
                    val indexOfSourcePage = originalPages.indexOf(page)
                    // The target is the first page with the jump key that comes after the source
                    // page; earlier pages with that key are ignored.
                    val indexOfTargetPage = originalPages.indexOfFirst { p ->
                        p.pageUniqueKey == jumpName && originalPages.indexOf(p) > indexOfSourcePage
                    }
                    // Pages P0 to P4 with source P1 and target P4 give the range 2 until 4, so P2
                    // and P3 are removed and the list becomes P0, P1, P4.
                    val range = if (indexOfSourcePage < indexOfTargetPage) {
                        (indexOfSourcePage + 1) until indexOfTargetPage
                    } else {
                        (indexOfTargetPage + 1) until indexOfSourcePage
                    }
                    // A target not found after the source page (index -1) removes no pages.
                    if (indexOfTargetPage != -1 && !range.isEmpty()) {
                        originalPages.subList(range.first, range.last + 1).clear()
                    }

                    // currentPages now refers to the new list, while the cached list stays
                    // unchanged.
                    currentPages = originalPages
                }
                SPUtils.printLog(TAG, "afterJumpPages")
                SPUtils.printLog(TAG, "isSuccessJump $isSuccessJump")
                logPages(currentPages)
            }

        } else {
            // A rule that doesn't hold brings back the page order cached for this page, undoing
            // jumps and skips applied since; this only happens when the page has rule condition
            // questions.
            if (!originalPageFilterChecker && !isQNairesTwo) {
                pageViewsCache[page.pageUniqueKey.toString() + page.questionairekey]?.let {
                    currentPages = it
                }
            }

            // Any jump rule that doesn't hold clears the success flag, even one set by an earlier
            // jump rule in the same pass.
            isSuccessJump = false
            SPUtils.printLog(TAG, "JumpPagesFalse")
            logPages(currentPages)

        }
    }

    /**
     * Applies a skip rule to the page list.
     *
     * If the rule applies, the skipped pages that follow the current page are removed.
     * If it doesn't apply, the cached page list of the page is restored.
     *
     * @param isRuleApplied Whether the rule has been applied or not.
     * @param originalPageFilterChecker If true, the page list is left unchanged.
     * @param originalPages The list that receives the filtered pages.
     * @param page The current page.
     * @param pageRule The page rule containing the skip rule.
     * @param isQNairesTwo If true, the cached pages are not restored.
     */
    private fun checkSkipRule(
        isRuleApplied: Boolean, originalPageFilterChecker: Boolean, originalPages: ArrayList<Page>, page: Page, pageRule: PageRule, isQNairesTwo: Boolean
    ) {
        if (isRuleApplied) {
            if (!originalPageFilterChecker) {
                originalPages.clear()
                // Starts from currentPages rather than the cache, so pages removed by earlier
                // rules in the same pass stay removed.
                originalPages.addAll(currentPages)
                SPUtils.printLog(TAG, "beforeSkipCurrentPages")
                logPages(originalPages)
                val skipIndex = mutableListOf<Int>()
                val indexOfSourcePage = originalPages.indexOf(page)
                pageRule.skipPages.forEach {
                    // Only pages after the current one can be skipped; a key that matches no later
                    // page is ignored.
                    val toSkipPage = originalPages.firstOrNull { p ->
                        p.pageUniqueKey == it.pageUniqueKey && originalPages.indexOf(p) > indexOfSourcePage
                    }
                    if (toSkipPage != null) {
                        skipIndex.add(originalPages.indexOf(toSkipPage))
                    }
                }

                // Removing from the highest index down keeps the lower indices valid: indices 1
                // and 3 in P0 to P4 remove P3 first and then P1, leaving P0, P2, P4.
                skipIndex.sortDescending()
                SPUtils.printLog(TAG, "SkipIndex $skipIndex")
                skipIndex.forEach { index ->
                    if (index >= 0 && index < currentPages.size) {
                        originalPages.removeAt(index)
                    }
                }
                // Assigning a new list leaves the list in pageViewsCache untouched, so a later
                // failing rule can restore it.
                currentPages = originalPages
                SPUtils.printLog(TAG, "AfterSkipPages")
                logPages(currentPages)
            }

        } else {
            if (!originalPageFilterChecker && !isQNairesTwo) {
                pageViewsCache[page.pageUniqueKey.toString() + page.questionairekey]?.let {
                    currentPages = it
                }
            }

            SPUtils.printLog(TAG, "SKipPagesFalse")
            logPages(currentPages)

        }
    }

    /**
     * Validates the visible required questions of the current page.
     *
     * Fails at once if all selected files together exceed the size limit. Every invalid question
     * gets an error message.
     *
     * @return `true` if the current page is valid, `false` otherwise.
     */
    private fun validatePageAndMoveNext(): Boolean {
        val errorViews: Queue<View> = LinkedList()
        var totalSize = 0L
        // totalMBsofImages is summed over every file adapter this fragment built; a total above
        // 95000000 stops validation before any question is checked.
        imageAdapters.forEach {
            totalSize += it.totalMBsofImages
        }

        if (totalSize > 95000000L) {
            Toast.makeText(
                requireActivity(),
                "Total size of all the files must be less then 100 MB",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        var areFieldsIncomplete = false

        // Only required questions whose view exists and is VISIBLE are checked, so questions
        // hidden by rules never block.
        requiredQuestions.forEach { question ->
            var isValid = true
            val customLayoutView = questionViewMap[question.uniqueKey.toString()]
            if (customLayoutView != null && customLayoutView.visibility == View.VISIBLE) {
                val answer = question.answer
                // textarea needs more than 10 characters and isvalid; file needs at least one
                // entry in its answer; multi_select and drop_down need a selected option; all
                // others need a non-empty answer and isvalid.
                val isAnswerValid = when (question.questionType) {
                    "textarea" -> {
                        (answer?.toString()?.length ?: 0) > 10 && question.isvalid
                    }

                    "file" -> {
                        question.answer.asArrayList().isNotEmpty()
                    }

                    "multi_select", "drop_down" -> {
                        question.selectedOptions?.isNotEmpty() == true
                    }

                    else -> {
                        answer?.toString()?.isNotEmpty() == true && question.isvalid
                    }
                }
                isValid = isAnswerValid
                if (!isAnswerValid) {
                    areFieldsIncomplete = true
                }
                // The error display is updated in a posted coroutine, after this method has
                // already returned its result.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isValid) {
                        customLayoutView.findViewById<TextView>(R.id.error_text).visibility = View.GONE
                    } else {
                        IfRequiredFieldIsEmpty(customLayoutView, question, errorViews)
                    }
                }
            }
        }
        lifecycleScope.launch {
            errorViews.peek()?.requestFocus()
        }
        // True only when every checked question passed.
        return !areFieldsIncomplete
    }

    /**
     * Shows the error of an unanswered required question and queues its view.
     *
     * Input fields also get a type specific message and a red border.
     *
     * @param view The view of the question.
     * @param question The invalid question.
     * @param queue The views of the invalid questions.
     */
    private fun IfRequiredFieldIsEmpty(view: View, question: Question, queue: Queue<View>) {
        // Every invalid view shows its error text; the listed input types also get a type-specific
        // message and the error border on edd_question_filed, which their layouts have to contain
        // because the lookup is used without a null check.
        val errorText = view.findViewById<TextView>(R.id.error_text)
        errorText.visibility = View.VISIBLE
        when (question.questionType) {
            "multi_select", "number", "textarea", "select", "text", "email", "float", "countries_list", "datetime" -> {
                val questionField = view.findViewById<TextView>(R.id.edd_question_filed)
                if (question.questionType == "email") {
                    errorText.text = "Please enter a valid email address"
                } else if (question.questionType == "textarea") {
                    errorText.text = "A minimum of 10 characters are required"
                } else {
                    errorText.text = "This field is required"
                }
                questionField.background = AppColors.createRoundedRectangleDrawable(
                    Color.parseColor("#EF5350"),
                    AppColors.backGroundColor,
                    10.0f
                )
            }
        }
        // Views are queued in the order the checks run, so the first invalid question sits at the
        // head.
        queue.offer(view)
    }

    /**
     * Replaces the answers of all file questions with Base64 data URIs of the selected files.
     *
     * Images are compressed as PNG, other files are read from their input stream.
     */
    private fun setImageBase64s() {
        // Walks every page of every questionnaire in dataList, not just the current page.
        dataList.forEach { dataX ->
            dataX.pages?.let { pages ->
                pages.forEach { pageX ->
                    pageX.questions!!.forEach { question ->
                        if (question?.questionType == "file") {
                            val images = question.answer.asArrayList()
                            if (images.isEmpty()) {
                                // Returns from the innermost forEach lambda, so only this question
                                // is skipped and the walk continues with the next one.
                                return@forEach
                            }
                            val imageToFileObject = ArrayList<String>()
                            images.forEach { imageModel ->
                                // An answer encoded by an earlier save already holds data URI
                                // strings, which are kept as they are.
                                if (imageModel is String) {
                                    imageToFileObject.add(imageModel)
                                    return@forEach
                                }
                                imageModel as UploadImageModel
                                // Entries are read as UploadImageModel; image entries and other
                                // files are encoded along different paths.
                                if (imageModel.isImageMimetype == true) {
                                    val mimeType = imageModel.mimeType
                                    val bitmap: Bitmap = imageModel.bitmap!!
                                    val base64String = run {
                                        val byteArrayOutputStream = ByteArrayOutputStream()
                                        // Image entries are re-encoded from the in-memory bitmap
                                        // as PNG, whatever their source format, while the data URI
                                        // keeps the original mimeType.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 20, byteArrayOutputStream)
                                        val byteArrayImage = byteArrayOutputStream.toByteArray()
                                        Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
                                    }
                                    // Each entry becomes a data URI of the form
                                    // data:<mimeType>;base64,<payload>.
                                    imageToFileObject.add("data:${mimeType};base64,${base64String}")
                                } else {
                                    val prefix = "data:${imageModel.mimeType};base64,"
                                    val inputStream: InputStream? = imageModel.inputStream
                                    val base64String = if (inputStream != null) {
                                        try {
                                            val byteArrayOutputStream = ByteArrayOutputStream()
                                            // Other files are read from their stream in 1024-byte
                                            // chunks until read returns -1, then encoded with
                                            // Base64.DEFAULT, the flag used for images.
                                            val buffer = ByteArray(1024)
                                            var len: Int
                                            while (inputStream.read(buffer).also { len = it } != -1) {
                                                byteArrayOutputStream.write(buffer, 0, len)
                                            }
                                            val encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                                            byteArrayOutputStream.close()
                                            inputStream.close()
                                            encoded
                                        } catch (e: Exception) {
                                            // A read failure is printed and leaves base64String
                                            // null.
                                            e.printStackTrace()
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    imageToFileObject.add(prefix + base64String)
                                }

                            }
                            // From here on the answer holds strings rather than UploadImageModel
                            // objects.
                            question.answer = imageToFileObject
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the current page in its questionnaire and saves the progress on the IO dispatcher.
     */
    private fun saveProgressEddData() {
        // Sets the shared loading state before saving.
        getMainViewModel().setLoading(true)

        // After a jump to the end, the current page is not written back.
        if (!isSuccessJump) {
            val currentPage = currentPages[currentIndex]
            replacePage(currentPage)
        }
        // Encoding runs on Dispatchers.IO, and this method returns without waiting for it; the
        // loading state is cleared once it is done.
        lifecycleScope.launch(Dispatchers.IO) {
            setImageBase64s()
            getMainViewModel().setLoading(false)
        }
    }

    /**
     * Replaces the page with the same key in its questionnaire with the given page.
     *
     * @param page The page to replace.
     */
    private fun replacePage(page: Page) {
        // A page whose questionnaire is not in dataList is ignored.
        val questionairedata = dataList.find { it.questionnaireHash == page.questionairekey }
            ?: return
        questionairedata.pages?.forEachIndexed { index, pageout ->
            if (pageout.pageUniqueKey == page.pageUniqueKey) {
                questionairedata.pages?.set(index, page)
                // Returns from replacePage itself, since forEachIndexed is inline, so only the
                // first page with a matching key is replaced.
                return
            }
        }
    }

    /**
     * Opens the multi select bottom sheet for the question.
     *
     * Options shown as chips are checked and numbered in order, all others are unchecked.
     *
     * @param view The chip group of the question.
     * @param eddQuestion The question to retrieve the options from.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @param viewMap The question key and layout map.
     */
    private fun setCheckDropDownList(
        view: Any, eddQuestion: Question, map: HashMap<String, Boolean>, page: Page, viewMap: HashMap<String, View>
    ) {
        val checkModels = ArrayList<CheckModel>()
        val questionAnswers = ArrayList<String>()
        eddQuestion.options?.forEach { questionAnswers.add(it.name.toString()) }
        val chipGroup = view as ChipGroup
        var idx = 0
        // Goes in option order: with options A, B, C and chips for A and C, A gets idx 0, C gets
        // idx 1, and B is added without a check.
        questionAnswers.forEach { answer ->
            var answerFound = false
            for (i in 0 until chipGroup.childCount) {
                // Each chip group child is cast to a ViewGroup whose first child is a Chip, the
                // shape addChipToFlexboxLayout adds.
                val checkLayout = chipGroup.getChildAt(i) as ViewGroup
                val chipLayout = checkLayout.getChildAt(0) as Chip
                if (answer == chipLayout.text.toString()) {
                    checkModels.add(CheckModel(idx, answer, true))
                    idx++
                    answerFound = true
                }
            }
            if (!answerFound) {
                checkModels.add(CheckModel(name = answer))
            }
        }

        // The chip group is passed as body, so choices made in the sheet add and remove chips on
        // it.
        initializeBottomSheet(
            body = chipGroup,
            bodyType = "multi_select",
            userList = checkModels,
            eddQuestion = eddQuestion,
            map = map,
            page = page,
            viewMap = viewMap
        )
    }

    /**
     * Opens the option list of a drop-down question in a bottom sheet.
     *
     * @param customLayout The layout of the drop-down field.
     * @param eddQuestion The question to show options for.
     * @param page The page of the question.
     * @param map The keys of the questions that page rules depend on.
     */
    private fun showOptionsSheet(
        customLayout: EddItemDropdownFieldBinding,
        eddQuestion: Question,
        page: Page,
        map: HashMap<String, Boolean>
    ) {
        val headingText = customLayout.eddQuestionFiled
        val questionAnswers = ArrayList<String>()
        eddQuestion.options?.forEach { questionAnswers.add(it.name.toString()) }
        initializeBottomSheet(
            body = headingText,
            bodyType = "select",
            userList = questionAnswers,
            eddQuestion = eddQuestion,
            map = map,
            page = page,
            viewMap = questionViewMap
        )
    }

    /**
     * Opens the allowed countries, sorted by name, in a bottom sheet.
     *
     * Each entry is the ISO code and the name joined by "&&". Nothing is shown if there are no allowed countries.
     *
     * @param customLayout The layout of the country field.
     * @param eddQuestion The question to show countries for.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     */
    private fun setCountries(
        customLayout: EddItemDropdownFieldBinding,
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page
    ) {
        val headingText = customLayout.eddQuestionFiled

        // Without a verification response or allowed countries, nothing opens.
        getMainViewModel().verificationResponse.data?.allowedCountries?.let { allCountries ->
            val niceCountryList = mutableListOf<Pair<String?, String>>()
            // Each entry packs the ISO code and the name into one string: iso XX and name Example
            // give XX&&Example.
            allCountries.forEach { country ->
                niceCountryList.add(
                    Pair(
                        country.nicename, "${country.iso!!}&&${country.nicename}"
                    )
                )
            }

            // Sort the countries by their name.
            val sortedList = niceCountryList.sortedBy { it.first }
            // sortedList puts countries with a null name first, then ascending names; only the
            // packed strings go to the sheet.
            val filterSortedList = ArrayList<String>()
            sortedList.forEach {
                filterSortedList.add(it.second)
            }

            initializeBottomSheet(
                body = headingText,
                bodyType = "countries_list",
                userList = filterSortedList,
                eddQuestion = eddQuestion,
                map = map,
                page = page,
                viewMap = questionViewMap
            )
        }
    }

    /**
     * Shows a bottom sheet with a search bar and a list for countries, a single choice or a multiple choice.
     *
     * The hide/show rules are checked when the sheet is dismissed.
     *
     * @param body The view the selection is written to.
     * @param bodyType The type of the list ("countries_list", "select", "multi_select").
     * @param userList The entries of the list.
     * @param eddQuestion The question to show options for.
     * @param map The keys of the questions that page rules depend on.
     * @param page The page of the question.
     * @param viewMap The question key and layout map.
     */
    private fun initializeBottomSheet(
        body: Any,
        bodyType: String,
        userList: ArrayList<*>,
        eddQuestion: Question,
        map: HashMap<String, Boolean>,
        page: Page,
        viewMap: HashMap<String, View>
    ) {
        val fragmentCountryBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        fragmentCountryBinding.setColors(AppColors)
        var sheetAdapter: Any? = null
        // The sheet uses the fragment's context and its own theme; a new sheet, list and adapter
        // are built on every open.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setContentView(fragmentCountryBinding.root)
        val searchBar = fragmentCountryBinding.etSearchBarSheet
        val backArrow = fragmentCountryBinding.ivCrossBtn
        val mainText = fragmentCountryBinding.tvSelectionText
        val recyclerView = fragmentCountryBinding.rvOptions


        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        when (bodyType) {
            "countries_list" -> {
                sheetAdapter = createCountriesAdapter(
                    mainText = mainText,
                    recyclerView = recyclerView,
                    bottomSheetDialog = bottomSheetDialog,
                    eddQuestion = eddQuestion,
                    userList = userList,
                    field = body
                )
            }

            "select" -> {
                mainText.text = "Select an option"
                val optionsMap = hashMapOf<String, Option>()
                eddQuestion.options?.forEach { optionsMap[it.name.toString()] = it }
                val dropDownAdapter = SimpleDropDownAdapter(
                    requireActivity(), userList as List<String>
                ) { optionName, _ ->
                    val option = optionsMap[optionName]
                    // The answer is the option's hash ID and selectedOptions a one-element list;
                    // an unknown name sets both to null.
                    eddQuestion.answer = option?.optionHashId
                    eddQuestion.selectedOptions = option?.let { arrayListOf(it) }
                    (body as AutoCompleteTextView).setText(optionName)
                    eddQuestion.isvalid = true
                    requiredQuestions.remove(eddQuestion)
                    // Dismissing runs the dismiss listener set at the end, which re-checks the
                    // rules.
                    bottomSheetDialog.dismiss()
                }
                recyclerView.adapter = dropDownAdapter
                sheetAdapter = dropDownAdapter
            }

            "multi_select" -> {
                mainText.text = "Select multiple option"
                val optionsMap = hashMapOf<String, Option>()
                eddQuestion.options?.forEach { optionsMap[it.name.toString()] = it }
                val selectedOptionList = ArrayList<Option>()
                val ansList = ArrayList<String>()
                // The sheet starts from copies of selectedOptions and the answer list and writes
                // them back on every change.
                eddQuestion.selectedOptions?.let { selectedOptionList.addAll(it) }
                if (eddQuestion.answer is List<*>) {
                    ansList.addAll(eddQuestion.answer as List<String>)
                }
                val checkListAdapter = CheckListAdapter(
                    requireActivity(), userList as List<CheckModel>
                ) { checkModel, _ ->
                    val option = optionsMap[checkModel.name]
                    // Checking adds an option only once, and unchecking removes it from both
                    // lists; the chip group is then updated to match.
                    if (checkModel.isChecked) {
                        if (option != null && !selectedOptionList.contains(option)) {
                            selectedOptionList.add(option)
                            ansList.add(option.optionHashId.toString())
                        }
                    } else {
                        selectedOptionList.remove(option)
                        ansList.remove(option?.optionHashId.toString())
                    }
                    eddQuestion.selectedOptions = selectedOptionList
                    eddQuestion.answer = ansList
                    addChipToFlexboxLayout(checkModel, body as ChipGroup, map, eddQuestion, page, viewMap)
                }
                recyclerView.adapter = checkListAdapter
                sheetAdapter = checkListAdapter
            }
        }
        searchBar.hint = "search"
        // The search starts empty each time the sheet is shown.
        bottomSheetDialog.setOnShowListener {
            searchBar.setText("")
        }
        bottomSheetDialog.setOnDismissListener {
        }
        fragmentCountryBinding.tvSelectionText.setTextColor(AppColors.bodyTitleTextColor)
        searchBar.setTextColor(AppColors.bodySubTitleTextColor)
        // Tapping outside does not close the sheet; the cross button dismisses it.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Consume the enter key
        searchBar.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_ENTER
        }
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the country list filters as the user types; select and multi select lists
                // ignore the search text.
                if (bodyType == "countries_list") {
                    (sheetAdapter as CountriesAdapter).filter(searchBar.text.toString())
                }
            }
        })
        backArrow.setSafeOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
        // Set after show, it replaces the empty listener set earlier because a dialog keeps a
        // single dismiss listener; every close re-checks the page rules with the new answer.
        bottomSheetDialog.setOnDismissListener {
            checkHideShowRules(map, eddQuestion, page, viewMap)
        }
    }

    /**
     * Stores the selected country as the answer, shows it with its flag and closes the bottom sheet.
     *
     * @param eddQuestion The country question.
     * @param field The country field.
     * @param bottomSheetDialog The bottom sheet dialog of the country list.
     * @param optionName The name of the selected country.
     * @param optionItem The ISO code of the selected country.
     */
    private fun onCountrySelected(
        eddQuestion: Question, field: Any, bottomSheetDialog: BottomSheetDialog, optionName: String?, optionItem: String?
    ) {
        // iso keeps the ISO code for later rule lookups, while the answer keeps the name.
        eddQuestion.iso = optionItem
        eddQuestion.answer = optionName
        val displayText =
            CountryFlags.getCountryFlag(optionItem!!) + " " + optionName
        field as AutoCompleteTextView
        field.setText(displayText)
        // The field's parent has to be a LinearLayout holding the error_text view.
        val parentLayout = field.parent as LinearLayout
        val errorText = parentLayout.findViewById<TextView>(R.id.error_text)
        errorText.text = "This Field is Required"
        errorText.visibility = View.GONE
        eddQuestion.isvalid = true
        requiredQuestions.remove(eddQuestion)
        field.background = AppColors.createRoundedRectangleDrawable(
            AppColors.strokeColor,
            AppColors.backGroundColor,
            10.0f
        )
        bottomSheetDialog.dismiss()
    }

    /**
     * Adds a chip for a checked option to the chip group, or removes the chips of an unchecked option.
     *
     * Closing a chip removes its option from the selected options and checks the hide/show rules.
     *
     * @param newData The option.
     * @param customLayout The chip group.
     * @param map The keys of the questions that page rules depend on.
     * @param eddQuestion The multi select question.
     * @param eddPage The page of the question.
     * @param viewMap The question key and layout map.
     */
    private fun addChipToFlexboxLayout(
        newData: CheckModel,
        customLayout: ChipGroup,
        map: HashMap<String, Boolean>,
        eddQuestion: Question,
        eddPage: Page,
        viewMap: HashMap<String, View>
    ) {
        // An unchecked option removes every chip whose text equals its name.
        if (!newData.isChecked) {
            for (i in 0..<customLayout.childCount) {
                val view = customLayout.getChildAt(i)
                if (view != null) {
                    val layout = view as ViewGroup
                    val chip = layout.getChildAt(0) as Chip
                    if (chip.text == newData.name) {
                        customLayout.removeView(view)
                    }
                }
            }
            customLayout.invalidate()
        } else {
            // Each chip is inflated from ItemChipBinding, whose root wraps the chip;
            // setCheckDropDownList reads chips back in that shape.
            val chipItemBinding = ItemChipBinding.inflate(layoutInflater)
            val newChip = chipItemBinding.chip
            newChip.text = newData.name
            with(newChip) {
                val appColor = AppColors
                closeIconTint = ColorStateList.valueOf(appColor.buttonTextColor)
                setTextColor(appColor.buttonTextColor)
                chipBackgroundColor = ColorStateList.valueOf(appColor.themeColor)
                // Closing a chip drops options with that name from selectedOptions and their hash
                // IDs from the answer, removes the chip and re-checks the rules.
                setOnCloseIconClickListener {
                    val selectedOptions = eddQuestion.selectedOptions?.filter {
                        it.name != chipItemBinding.chip.text
                    }
                    eddQuestion.selectedOptions = selectedOptions
                    eddQuestion.answer = selectedOptions?.map { it.optionHashId.toString() }
                    customLayout.removeView(chipItemBinding.root)

                    lifecycleScope.launch {
                        checkHideShowRules(map, eddQuestion, eddPage, viewMap)
                    }
                }
            }
            customLayout.addView(chipItemBinding.root)
        }
    }

    /**
     * Renders the first page of a PDF into a bitmap with a white background.
     *
     * @param uri The PDF file.
     * @return The rendered page, or null if the file can't be read.
     */
    private fun pdfToBitmap(uri: Uri): Bitmap? {
        return try {
            // A null descriptor from the content resolver returns null without throwing.
            val fileDescriptor =
                requireActivity().contentResolver.openFileDescriptor(uri, "r") ?: return null
            // use closes the page and then the renderer, which owns the descriptor and closes it
            // too.
            PdfRenderer(fileDescriptor).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // A new ARGB_8888 bitmap is transparent, so it is filled white first to give
                    // the page an opaque background.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Compresses the bitmap as JPEG with the given quality and decodes it again.
     */
    private fun compressBitmap(bitmap: Bitmap, quality: Int = 80): Bitmap {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG has no alpha channel, so transparent pixels lose their transparency; the result is
        // a newly decoded bitmap, not the input.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        byteArrayOutputStream.close()
        return compressedBitmap!!
    }

    /**
     * Animates the scroll view to slide in from the right.
     *
     * @param view The scroll view to slide in.
     */
    fun slideIn(
        view: ScrollView,
    ) {
        // Starts one view width to the right and moves to the resting place over 500 ms; before
        // layout the width is 0 and nothing visibly moves.
        val translationAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.width.toFloat(),
            0f
        )
        translationAnimator.duration = 500
        translationAnimator.start()
    }

    /**
     * Animates the scroll view to slide in from the left.
     *
     * @param view The scroll view to slide in.
     */
    fun slideOut(view: ScrollView) {
        // Mirror of slideIn, starting one view width to the left; a view not yet laid out has
        // width 0 and does not visibly move.
        val translationAnimator =
            ObjectAnimator.ofFloat(view, "translationX", -view.width.toFloat(), 0f)
        translationAnimator.duration = 500
        translationAnimator.start()
    }

    companion object {
        /**
         * A range slider moved. The first report is the slider's initial value and is skipped;
         * later ones store the value, as a whole number, as the question's answer.
         */
        internal fun onRangeChanged(
            changedFlag: Ref.BooleanRef, question: Question, binding: EddItemRangeBinding,
            fragment: EddFragment, answers: HashMap<String, Any?>, page: Page, slider: Slider,
            value: Float, fromUser: Boolean
        ) {
            if (!changedFlag.element) {
                changedFlag.element = true
                return
            }
            question.answer = value.toInt().toString()
            answers[question.uniqueKey] = question.answer
            binding.errorText.visibility = View.GONE
            SPUtils.printLog(TAG, "rangeValue: $value on ${page.pageUniqueKey}")
        }
    }
}
