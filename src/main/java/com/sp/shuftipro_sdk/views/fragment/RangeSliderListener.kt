/*
 * Passes range slider changes on to EddFragment.onRangeChanged, together with the question,
 * binding, answers map, page and shared change flag that the listener was built with.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.android.material.slider.Slider
import com.sp.shuftipro_sdk.databinding.EddItemRangeBinding
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.models.eddModel.Question
import kotlin.jvm.internal.Ref

/**
 * Forwards range slider changes to the fragment together with the bound question data.
 */
internal class RangeSliderListener(
    private val changedFlag: Ref.BooleanRef,
    private val question: Question,
    private val binding: EddItemRangeBinding,
    private val fragment: EddFragment,
    private val answers: HashMap<String, Any?>,
    private val page: Page
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // All nine values are passed through unchanged, fromUser included, so programmatic value
        // changes reach onRangeChanged as well as user drags.
        EddFragment.onRangeChanged(changedFlag = changedFlag, question = question, binding =  binding, fragment =  fragment, answers =  answers, page =  page, slider =  slider, value =  value, fromUser =  fromUser)
    }
}
