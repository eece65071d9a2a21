/*
 * Bottom sheet that toggles three price-display options, picks one of three chart types and opens
 * two other screens. onViewCreated draws the stored state and wires the listeners. Each handler
 * writes to IndicatorUtil, redraws from the stored values and then posts an event, so subscribers
 * read settings that are already updated. The binding is assigned in onCreateView, so the refresh
 * methods work only after the view exists.
 */
package com.obvitec.cpt.ui.indicator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvitec.cpt.R
import com.obvitec.cpt.databinding.CptDialogSelectedIndicatorBinding
import com.obvitec.cpt.event.ChartTypeEvent
import com.obvitec.cpt.event.PriceDisplayEvent
import com.obvitec.cpt.util.IndicatorUtil
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

class SelectedIndicatorDialog : BaseBottomSheetDialogFragment() {

    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CptDialogSelectedIndicatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CptDialogSelectedIndicatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the stored selections
        refreshOptionSelection()
        refreshChartTypeSelection()

        binding.btnBuyPrice.setOnClickListener { onFirstOptionClick(it) }
        binding.btnMidPrice.setOnClickListener { onSecondOptionClick(it) }
        binding.btnSellPrice.setOnClickListener { onThirdOptionClick(it) }

        binding.btnCandle.setOnClickListener { onChartType1Click(it) }
        binding.btnLineFill.setOnClickListener { onChartType2Click(it) }
        binding.btnLine.setOnClickListener { onChartType3Click(it) }

        binding.btnIndicators.setOnClickListener { onIndicatorClick(it) }

        binding.btnQuoteSettings.setOnClickListener { onQuoteSettingClick(it) }
    }

    /**
     * The three price options are independent, so any combination, including none, can be selected
     * at once.
     */
    fun refreshOptionSelection() {
        val firstSelected = IndicatorUtil.getInstance().isPriceDisplayBuy()
        val thirdSelected = IndicatorUtil.getInstance().isPriceDisplaySellLayer()
        val secondSelected = IndicatorUtil.getInstance().isPriceDisplayMid()

        binding.btnBuyPrice.isSelected = firstSelected
        binding.btnSellPrice.isSelected = thirdSelected
        binding.btnMidPrice.isSelected = secondSelected
    }

    fun refreshChartTypeSelection() {
        // Exactly one chart button ends up selected, for example stored 2 selects only
        // btnLineFill. A value outside 1 to 3 leaves the buttons as they were.
        when (IndicatorUtil.getInstance().getChartType()) {
            1 -> {
                binding.btnCandle.isSelected = true
                binding.btnLineFill.isSelected = false
                binding.btnLine.isSelected = false
            }
            2 -> {
                binding.btnLineFill.isSelected = true
                binding.btnCandle.isSelected = false
                binding.btnLine.isSelected = false
            }
            3 -> {
                binding.btnLine.isSelected = true
                binding.btnLineFill.isSelected = false
                binding.btnCandle.isSelected = false
            }
        }
    }

    private fun onFirstOptionClick(view: View) {
        // The toggle negates the button's state, which refreshOptionSelection keeps equal to the
        // stored flag. For example, a selected buy button stores false.
        IndicatorUtil.getInstance().setPriceDisplayBuy(!binding.btnBuyPrice.isSelected)
        refreshOptionSelection()
        // The event carries no data, so subscribers must read the new values from IndicatorUtil.
        EventBus.getDefault().post(PriceDisplayEvent())
    }

    private fun onSecondOptionClick(view: View) {
        IndicatorUtil.getInstance().setPriceDisplayMid(!binding.btnMidPrice.isSelected)
        refreshOptionSelection()
        EventBus.getDefault().post(PriceDisplayEvent())
    }

    private fun onThirdOptionClick(view: View) {
        IndicatorUtil.getInstance().setPriceDisplaySellLayer(!binding.btnSellPrice.isSelected)
        refreshOptionSelection()
        EventBus.getDefault().post(PriceDisplayEvent())
    }

    private fun onChartType1Click(view: View) {
        // A click on the type already chosen still stores it and posts the event again.
        IndicatorUtil.getInstance().setChartType(1)
        refreshChartTypeSelection()
        EventBus.getDefault().post(ChartTypeEvent())
    }

    private fun onChartType2Click(view: View) {
        IndicatorUtil.getInstance().setChartType(2)
        refreshChartTypeSelection()
        EventBus.getDefault().post(ChartTypeEvent())
    }

    private fun onChartType3Click(view: View) {
        IndicatorUtil.getInstance().setChartType(3)
        refreshChartTypeSelection()
        EventBus.getDefault().post(ChartTypeEvent())
    }

    private fun onIndicatorClick(view: View) {
        // The activity is started before dismiss, while requireContext still has an attached
        // context.
        IndicatorActivity.start(requireContext())
        dismiss()
    }

    private fun onQuoteSettingClick(view: View) {
        QuoteSettingActivity.start(requireContext())
        dismiss()
    }

}
