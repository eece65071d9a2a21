/*
 * Shows a bottom sheet of MRTD reading tips: a title, instruction text split around a Lottie
 * animation, and a dismiss button. onCreateContent inflates the layout, and bindContent fills the
 * views declared through addItem. Texts arrive through StringsCollector in a coroutine tied to the
 * fragment's view lifecycle, so they can appear after the animation has started. The document type
 * and animation resource are read from dataProvider at the moment each is used, not cached.
 * onHidden cancels the animation that bindContent started.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.AccessibilityHelper
import com.ixrevan.sns.internal.core.common.HtmlUtils
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BaseBottomSheetFragment
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetFragment
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetState
import com.ixrevan.sns.internal.core.presentation.bottomsheet.ScreenAnalytics
import com.ixrevan.sns.internal.core.presentation.common.StringsCollector
import kotlinx.coroutines.launch

/**
 * dataProvider is a function, so each call returns whatever read config the caller holds at that
 * time.
 */
internal class MrtdInstructionBottomSheet(
    layoutHandler: MrtdLayoutHandler,
    private val dataProvider: () -> MrtdReadConfig,
) : BaseBottomSheetFragment(layoutHandler) {

    /**
     * Returned by getSheetTag; the dismiss fallback searches for the same literal, so the two must
     * stay equal.
     */
    private val instructionTag = "MrtdInstructionBottomSheet"

    private val analytics = ScreenAnalytics(screenName = Screen.MrtdTipsScreen)
    private val instructionTitle: TextView? by addItem(R.id.sns_instructions_title)
    private val instructionBefore: TextView? by addItem(R.id.sns_instructions_1)
    private val instructionAfter: TextView? by addItem(R.id.sns_instructions_2)
    private val animation: LottieAnimationView? by addItem(R.id.sns_animation)

    private val btnPrimary: Button? by addItem(R.id.sns_primary_button)

    /**
     * Hands the ScreenAnalytics instance to the base class as the sheet state, tying the sheet to
     * the MRTD tips screen.
     */
    override fun getState(): BottomSheetState = analytics

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(
            R.layout.sns_layout_mrtd_instruction_bottom_sheet,
            container,
            false,
        )
    }

    override fun getSheetTag(): String = instructionTag

    override fun bindContent() {
        animation?.apply {
            ConcatHelper.prepare(this)
        }

        // The coroutine runs on the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed and never writes to stale views.
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = StringsCollector(this) { strings ->
                instructionTitle?.text = strings.resolve("sns_mrtdscan2_tips_title")
                btnPrimary?.text = strings.resolve("sns_mrtdscan2_tips_action_dismiss")

                // A text specific to the document type wins over the generic one
                val instructionsText = strings.resolve(String.format("sns_mrtdscan2_tips_body::%s", dataProvider().idDocType))
                    ?: strings.resolve("sns_mrtdscan2_tips_body")
                // Text before the "{animation}" marker goes above the animation; with no marker,
                // substringBefore returns the whole text, so all of it lands here.
                instructionBefore?.text = instructionsText?.substringBefore("{animation}")?.let { HtmlUtils.parseHtml(it, fragment.requireContext()) }
                // The empty default leaves this view blank when there is no marker. For "Hold
                // still {animation} Wait", the two views get "Hold still " and " Wait".
                instructionAfter?.text = instructionsText?.substringAfter("{animation}", "")?.let { HtmlUtils.parseHtml(it, fragment.requireContext()) }

                animation?.apply {
                    val chipStringRes = "sns_mrtdscan2_animation_chip"
                    val phoneStringRes = "sns_mrtdscan2_animation_phone"
                    val chipStringValue = strings.resolve(chipStringRes)
                    val phoneStringValue = strings.resolve(phoneStringRes)
                    // Each label is applied only when its string resolves, so a missing string
                    // leaves that accessibility label unset.
                    chipStringValue?.let {
                        AccessibilityHelper.setContentLabel(
                            this,
                            "Chip area",
                            it,
                        )
                    }
                    phoneStringValue?.let {
                        AccessibilityHelper.setContentLabel(
                            this,
                            "Phone sensor",
                            it,
                        )
                    }
                }
            },
        )

        // Analytics is tracked before dismissing, so every click is counted, whichever branch then
        // handles it.
        btnPrimary?.setOnClickListener {
            trackAnalytics(Control.DismissButton)
            val sheet = this.sheet
            if (sheet != null) {
                sheet.dismiss()
                return@setOnClickListener
            }
            // No sheet held directly: look it up among the child fragments
            val childFragmentManager = fragment.childFragmentManager
            // Runs queued fragment transactions first, so a sheet whose add was just committed can
            // be found by tag.
            childFragmentManager.executePendingTransactions()
            val shownSheet = childFragmentManager.findFragmentByTag("MrtdInstructionBottomSheet") as? BottomSheetFragment
            if (shownSheet != null) {
                shownSheet.dismiss()
                return@setOnClickListener
            }
            // Reached only when neither a held sheet nor a tagged child fragment exists; nothing
            // is dismissed.
            logDebug("Bottom sheet is dismissed")
        }

        // The animation starts right away, independent of the strings coroutine above.
        animation?.setAnimation(dataProvider().instructionRes)
        animation?.playAnimation()
    }

    /**
     * Stops playback while the sheet is hidden; bindContent sets and plays the animation again.
     */
    override fun onHidden() {
        animation?.cancelAnimation()
    }

    override val logPrefix: String = "MrtdInstructionBottomSheet"
}
