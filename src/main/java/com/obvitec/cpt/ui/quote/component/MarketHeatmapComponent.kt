/*
 * A FrameLayout widget that draws a market heatmap: a treemap of tiles, a colour legend, a bid/ask
 * toggle, and period and dimension filters chosen from bottom popups. The config is read from
 * MarketHeatmapPreferenceStore at construction and then changed in two ways: by bind(), or by user
 * picks, which are copied into config, saved and tracked. A price side change is reported through
 * priceSideListener, while a period or dimension change is reported through changeListener. bind()
 * shows either the treemap and legend or the empty view, and while the widget is attached it
 * listens on EventBus for up/down colour events and redraws.
 */
package com.obvitec.cpt.ui.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.ui.quote.MarketDashboardTracker
import com.obvitec.cpt.ui.quote.MarketHeatmapOptionBottomPopup
import com.obvitec.cpt.ui.quote.MarketHeatmapPreferenceStore
import com.obvitec.cpt.ui.quote.component.internal.MarketHeatmapLegendView
import com.obvitec.cpt.ui.quote.component.internal.MarketHeatmapTreemapView
import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapDimension
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPeriod
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPriceSide
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketHeatmapComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the whole config after a period or dimension pick; being a fun interface, callers
     * can pass a lambda.
     */
    fun interface ConfigChangeListener {
        fun onConfigChanged(config: MarketHeatmapConfig)
    }

    private val bidButton: ShapeTextView
    private val askButton: ShapeTextView
    private val periodFilter: ShapeTextView
    private val dimensionFilter: ShapeTextView
    private val subtitle: TextView
    private val legend: MarketHeatmapLegendView
    private val treemap: MarketHeatmapTreemapView
    private val emptyView: View
    private val emptyIcon: ImageView
    private val emptyMessage: TextView

    /**
     * Read once when the view is built; the private setter means only this class changes it,
     * through bind(), setPriceSide and the two pickers.
     */
    var config: MarketHeatmapConfig = MarketHeatmapPreferenceStore.loadConfig()
        private set

    var changeListener: ConfigChangeListener? = null
    /**
     * Called only when the bid/ask toggle switches side, and it gets only the new side, not the
     * config.
     */
    var priceSideListener: ((MarketHeatmapPriceSide) -> Unit)? = null
    var tileClickListener: ((String) -> Unit)? = null
        set(value) {
            // Each assignment rewires the treemap callback to pass on the tapped tile's symbol;
            // the lambda captures value, so assigning null makes taps do nothing.
            field = value
            treemap.onTileClickListener = { tile: HeatmapTileUiModel -> value?.invoke(tile.symbol) }
        }

    init {
        // attachToRoot is true, so the layout's children become children of this FrameLayout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.cpt_widget_market_heatmap, this, true)
        bidButton = findViewById(R.id.market_heatmap_price_bid)
        askButton = findViewById(R.id.market_heatmap_price_ask)
        periodFilter = findViewById(R.id.market_heatmap_filter_period)
        dimensionFilter = findViewById(R.id.market_heatmap_filter_dimension)
        subtitle = findViewById(R.id.market_heatmap_subtitle)
        legend = findViewById(R.id.market_heatmap_legend)
        treemap = findViewById(R.id.market_heatmap_treemap)
        emptyView = findViewById(R.id.market_heatmap_empty)
        emptyIcon = findViewById(R.id.market_heatmap_empty_icon)
        emptyMessage = findViewById(R.id.market_heatmap_empty_message)

        bidButton.setOnClickListener { setPriceSide(MarketHeatmapPriceSide.BID) }
        askButton.setOnClickListener { setPriceSide(MarketHeatmapPriceSide.ASK) }
        periodFilter.setOnClickListener { showPeriodPicker() }
        dimensionFilter.setOnClickListener { showDimensionPicker() }

        // Labels and button styles first reflect the stored config, before any bind() arrives.
        updateFilterLabels()
        updateButtonStyles()
    }

    fun bind(model: MarketHeatmapUiModel, animate: Boolean = true) {
        // The price side stays the locally selected one; the model supplies the rest.
        config = model.config.copy(priceSide = config.priceSide)
        // Labels and subtitle refresh only on animated binds; a bind with animate false changes
        // config but leaves the old filter text on screen.
        if (animate) {
            updateFilterLabels()
        }
        // Button styles refresh on every bind, but the kept local price side means they show the
        // user's last choice.
        updateButtonStyles()
        // With no tiles it returns before the legend and treemap are touched, so the treemap keeps
        // its earlier tiles, only hidden.
        if (model.tiles.isEmpty()) {
            showEmpty(context.getString(R.string.no_data))
            return
        }
        emptyView.visibility = GONE
        treemap.visibility = VISIBLE
        legend.visibility = VISIBLE
        // The legend range comes straight from the model's min and max percentages.
        legend.setValues(model.legendMinPct, model.legendMaxPct)
        treemap.bind(model.tiles, animate)
    }

    /**
     * Only true has an effect; passing false changes nothing, so the loading text stays until
     * bind() or showEmpty() replaces it.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            emptyView.visibility = VISIBLE
            // The icon is hidden while loading, unlike showEmpty, which shows it.
            emptyIcon.visibility = GONE
            emptyMessage.text = context.getString(R.string.common_loading)
            treemap.visibility = GONE
            legend.visibility = GONE
        }
    }

    fun showEmpty(message: CharSequence?) {
        emptyView.visibility = VISIBLE
        emptyIcon.visibility = VISIBLE
        // A null message falls back to the generic no-data string.
        emptyMessage.text = message ?: context.getString(R.string.no_data)
        treemap.visibility = GONE
        legend.visibility = GONE
    }

    private fun setPriceSide(side: MarketHeatmapPriceSide) {
        // Tapping the side already selected returns before tracking, saving or calling back.
        if (config.priceSide == side) {
            return
        }
        config = config.copy(priceSide = side)
        MarketDashboardTracker.trackHeatmapFilter("price_side", side.name)
        // Saved here directly rather than through notifyConfigChanged, so changeListener is not
        // called and the filter labels are left as they are.
        MarketHeatmapPreferenceStore.saveConfig(config)
        updateButtonStyles()
        priceSideListener?.invoke(side)
    }

    private fun showPeriodPicker() {
        val values = MarketHeatmapPeriod.values()
        // indexOf gives -1 if the period is not in the array, and coerceAtLeast turns that into 0,
        // so the first entry is preselected.
        val current = values.indexOf(config.period).coerceAtLeast(0)
        val data = ArrayList<String>(values.size)
        // Labels are built in enum order, so a popup index maps back to the same position in
        // values.
        values.forEach { data.add(periodLabel(it)) }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .asCustom(
                MarketHeatmapOptionBottomPopup(
                    context = context,
                    title = context.getString(R.string.market_heatmap_period_title),
                    labels = data,
                    selectedIndex = current
                ) { index ->
                    val period = values[index]
                    // Picking the period already set does nothing: no tracking, saving or
                    // callback.
                    if (config.period != period) {
                        config = config.copy(period = period)
                        MarketDashboardTracker.trackHeatmapFilter("period", period.name)
                        notifyConfigChanged()
                    }
                }
            )
            .show()
    }

    private fun showDimensionPicker() {
        val values = MarketHeatmapDimension.values()
        // Same preselection rule as the period picker: a missing value falls back to index 0.
        val current = values.indexOf(config.dimension).coerceAtLeast(0)
        val data = ArrayList<String>(values.size)
        values.forEach { data.add(dimensionLabel(it)) }
        XPopup.Builder(context)
            .hasShadowBg(false)
            .asCustom(
                MarketHeatmapOptionBottomPopup(
                    context = context,
                    title = context.getString(R.string.market_heatmap_dimension_title),
                    labels = data,
                    selectedIndex = current,
                    autoDismiss = true
                ) { index ->
                    val dimension = values[index]
                    // As with periods, choosing the current dimension changes nothing.
                    if (config.dimension != dimension) {
                        config = config.copy(dimension = dimension)
                        MarketDashboardTracker.trackHeatmapFilter("dimension", dimension.name)
                        notifyConfigChanged()
                    }
                }
            )
            .show()
    }

    private fun notifyConfigChanged() {
        // The new config is saved first, then the labels and buttons are refreshed, and only after
        // that is the listener given the config.
        MarketHeatmapPreferenceStore.saveConfig(config)
        updateFilterLabels()
        updateButtonStyles()
        changeListener?.onConfigChanged(config)
    }

    private fun updateFilterLabels() {
        periodFilter.text = periodLabel(config.period)
        dimensionFilter.text = dimensionLabel(config.dimension)
        // The subtitle string is formatted with two arguments, the period label then the dimension
        // label.
        subtitle.text = context.getString(
            R.string.market_heatmap_subtitle,
            periodLabel(config.period),
            dimensionLabel(config.dimension)
        )
    }

    private fun periodLabel(period: MarketHeatmapPeriod): String {
        // The when has no else branch, so adding an enum constant fails to compile until a label
        // is added here.
        return when (period) {
            MarketHeatmapPeriod.M1 -> context.getString(R.string.market_heatmap_period_m1)
            MarketHeatmapPeriod.M5 -> context.getString(R.string.market_heatmap_period_m5)
            MarketHeatmapPeriod.M15 -> context.getString(R.string.market_heatmap_period_m15)
            MarketHeatmapPeriod.M30 -> context.getString(R.string.market_heatmap_period_m30)
            MarketHeatmapPeriod.H1 -> context.getString(R.string.market_heatmap_period_h1)
            MarketHeatmapPeriod.H4 -> context.getString(R.string.market_heatmap_period_h4)
            MarketHeatmapPeriod.DAY -> context.getString(R.string.market_heatmap_period_day)
        }
    }

    private fun dimensionLabel(dimension: MarketHeatmapDimension): String {
        // Exhaustive over the three dimensions, with the same compile-time guard as periodLabel.
        return when (dimension) {
            MarketHeatmapDimension.CHANGE -> context.getString(R.string.market_heatmap_dimension_change)
            MarketHeatmapDimension.GAIN -> context.getString(R.string.market_heatmap_dimension_gain)
            MarketHeatmapDimension.LOSS -> context.getString(R.string.market_heatmap_dimension_loss)
        }
    }

    private fun updateButtonStyles() {
        // Colours are read from resources on every call rather than cached.
        val activeBg = ContextCompat.getColor(context, R.color.common_dialog_bg)
        val primary = ContextCompat.getColor(context, R.color.common_text_color)
        val secondary = ContextCompat.getColor(context, R.color.common_text_hint_color)
        val bidSelected = config.priceSide == MarketHeatmapPriceSide.BID
        applyButtonStyle(bidButton, bidSelected, activeBg, primary, secondary)
        // ask gets the negation of bidSelected, so exactly one of the two buttons is styled as
        // selected.
        applyButtonStyle(askButton, !bidSelected, activeBg, primary, secondary)
    }

    private fun applyButtonStyle(
        button: ShapeTextView,
        selected: Boolean,
        bg: Int,
        primaryTextColor: Int,
        secondaryTextColor: Int
    ) {
        if (selected) {
            button.shapeDrawableBuilder.setSolidColor(bg).intoBackground()
            button.textColorBuilder.setTextColor(primaryTextColor).intoTextColor()
        } else {
            // The unselected button loses its background entirely rather than getting a different
            // colour.
            button.background = null
            button.textColorBuilder.setTextColor(secondaryTextColor).intoTextColor()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super keeps events from reaching a view that is leaving the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread, so invalidating views is allowed here; nothing is rebound, so
     * the treemap and legend repaint with the data they already hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        treemap.invalidate()
        legend.invalidate()
    }
}
