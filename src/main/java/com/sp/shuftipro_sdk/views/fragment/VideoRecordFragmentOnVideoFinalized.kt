/*
 * After a recording ends, either asks for another side or switches the fragment to preview mode.
 * Preview mode builds one or two video slides from the recorded paths, rebuilds the page dots,
 * picks the description phrase and stores its ID in pendingProof. It then reads each recorded file
 * into Base64 in proofFileName and additionalProofName. It shares backSideName, backSideProof and
 * currentSide with startRecording. Views are touched before its withContext(Main) blocks, so it
 * expects to run on the main thread.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun VideoRecordFragment.onVideoFinalized(skipBackSideCheck: Boolean) {

    // With true, callers get no UI change and no encoding at all.
    if (skipBackSideCheck) {
        return
    }

    // 1) Check if a back side is required
    val backSideIsRequired = checkBackSideRequired()

    // The back-side prompt is shown and nothing else runs, so no preview state or Base64 is
    // produced on this call.
    if (backSideIsRequired)
    {
        withContext(Dispatchers.Main) {
            backSideRequiredUi()
        }
        return
    }

    delay(1000)

    // 2) Slide / preview logic: one slide per recorded side
    val proofList: List<String> = if (backSideProof.isNotEmpty()) {
        dotsLayout.visibility = View.VISIBLE
        listOf(backSideName, backSideProof)
    } else {
        dotsLayout.visibility = View.GONE
        listOf(backSideName)
    }

    // Push paths into the slider
    sliderAdapter.setVideoPaths(proofList)

    // 3) (Re)create indicator dots based on slide count
    dots = arrayOfNulls(proofList.size)
    dotsLayout.removeAllViews()

    for (i in proofList.indices) {
        dots[i] = ImageView(requireActivity()).apply {
            setImageResource(R.drawable.dot_in_active)
            // These sizes and margins are raw pixels, not dp.
            layoutParams = LinearLayout.LayoutParams(40, 40).apply {
                setMargins(8, 0, 8, 0)
            }
        }
        dotsLayout.addView(dots[i])
    }

    // 4) Reset paging
    viewPager.scrollToPosition(0)
    // The first dot gets the theme colour to match scroll position 0, and the rest get the light
    // colour.
    for ((index, dot) in dots.withIndex()) {
        if (dot != null) {
            if (index == 0) {
                BindingAdapter.setCustomTint(dot, AppColors.themeColor)
            } else {
                BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
            }
        }
    }

    // 5) Update UI labels for preview mode
    currentSide = "FRONT_SIDE"

    val tvPreviewDocText = binding.layoutPreview.tvPreviewDocText
    updateTitleText(tvPreviewDocText)

    val isFailedVideoProof = mainViewModel.documentType
    // One slide picks a phrase ID by the config flag. With two slides, credit_or_debit_card gets
    // "8274" and any other type, such as "passport", gets "7386".
    val proofKey = if (proofList.size == 1) {
        if (DataClass.configObject.SDK_CUSTOMISATION_53672)
            "7613"
        else
            "36"
    }
    else if (isFailedVideoProof == "passport" || isFailedVideoProof != "credit_or_debit_card")
    {
        "7386"
    }
    else
    {
        "8274"
    }
    pendingProof = proofKey

    binding.layoutPreview.tvPreviewDocDescription.text = SPUtils.fetchPhraseAgainstID(
        mainViewModel.phrases, proofKey
    )

    binding.setIsLoading(false)

    // 6) UI main-thread updates
    withContext(Dispatchers.Main) {
        finalizeUi()
    }

    delay(1000)

    if (backSideName.isNotEmpty()) {
        val w= File(backSideName)
        if(w.exists() && w.length() > 0)
        {
            // A null result keeps any earlier proofFileName instead of clearing it.
            val backSideResp = viewModel.fileToBase64(w)
            if (backSideResp != null) {
                proofFileName = backSideResp
            }
        }
    }


    if (backSideProof.isNotEmpty()) {
        val f = File(backSideProof)
        if (f.exists() && f.length() > 0)
        {

            val base64Video = viewModel.fileToBase64(f)
            if (base64Video != null) {
                additionalProofName = base64Video
            }
        }
    }
}
