/*
 * Renders one market sector card for a rise, fall or amplitude pick. bind fills it from a model,
 * or hides it when the model is null, and remembers the last symbol and card type so the icon,
 * symbol and name are rebuilt only when those change. Colours are set by bindColors, which bind
 * runs every time and refresh reruns alone from the stored model. Text setters skip the write when
 * the shown string already matches. A click on the body hands the current model to the handler
 * from setOnCardClick.
 */
package com.obvitec.cpt.ui.quote.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.quote.MarketSectorCalculator
import com.obvitec.cpt.ui.quote.model.MarketSectorCardType
import com.obvitec.cpt.ui.quote.model.MarketSectorCardUiModel
import com.obvitec.cpt.util.ConfigUtil

class MarketSectorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val label: TextView
    private val symbol: TextView
    private val name: TextView
    private val metric: TextView
    private val priceRow: LinearLayout
    private val sellButton: ShapeTextView
    private val buyButton: ShapeTextView
    /**
     * Clickable area of the card; bind turns clicking off while no model is shown.
     */
    private val body: View

    /**
     * Last bound model, read by refresh and by the click listener; null while the card is hidden.
     */
    private var uiModel: MarketSectorCardUiModel? = null
    /**
     * Together with cardType this decides in bind whether the header must be rebuilt; both are
     * cleared on hide so the next model always rebuilds it.
     */
    private var cardKey: String? = null
    private var cardType: MarketSectorCardType? = null
    private var onCardClick: ((MarketSectorCardUiModel) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.cpt_widget_market_sector_card, this, true)

        icon = findViewById(R.id.market_sector_card_label_icon)
        label = findViewById(R.id.market_sector_card_label)
        symbol = findViewById(R.id.market_sector_card_symbol)
        name = findViewById(R.id.market_sector_card_name)
        metric = findViewById(R.id.market_sector_card_metric)
        priceRow = findViewById(R.id.market_sector_card_price_row)
        sellButton = findViewById(R.id.market_sector_card_sell)
        buyButton = findViewById(R.id.market_sector_card_buy)
        body = findViewById(R.id.market_sector_card_body)
        // The model is read at click time, so the listener follows later binds and does nothing
        // before the first one.
        body.setOnClickListener { uiModel?.let { onCardClick?.invoke(it) } }
    }

    /**
     * Order matters: the header or label first, then colours, then texts; bindActions recolours
     * the metric again, so its colour is set twice per bind.
     */
    fun bind(model: MarketSectorCardUiModel?) {
        uiModel = model
        if (model == null) {
            visibility = View.GONE
            // Clearing the key and type here makes the next non-null bind take the full header
            // path.
            cardKey = null
            cardType = null
            body.isClickable = false
            return
        }

        visibility = View.VISIBLE
        body.isClickable = true
        // Rebuild the header only when the card shows another product or type
        if (cardKey != model.symbol || cardType != model.cardType) {
            cardKey = model.symbol
            cardType = model.cardType
            bindHeader(model)
        } else {
            // Same product and type: only the label is checked, and bindLabel writes it only if
            // the string differs.
            bindLabel(model)
        }
        bindColors(model)
        bindActions(model)
    }

    fun refresh() {
        // Nothing is bound, or the card is hidden with a null model, so there is nothing to
        // recolour; texts are never touched here.
        val model = uiModel ?: return
        bindColors(model)
    }

    fun setOnCardClick(handler: ((MarketSectorCardUiModel) -> Unit)?) {
        onCardClick = handler
    }

    /**
     * Picks the icon and its size by card type: amplitude uses the dp_4 by dp_9 dimensions, rise
     * and fall use dp_6 by dp_5.
     */
    private fun bindHeader(model: MarketSectorCardUiModel) {
        icon.setImageResource(
            when (model.cardType) {
                MarketSectorCardType.MAX_RISE -> R.drawable.svg_market_sector_triangle_up
                MarketSectorCardType.MAX_FALL -> R.drawable.svg_market_sector_triangle_down
                MarketSectorCardType.MAX_AMPLITUDE -> R.drawable.svg_market_sector_amplitude
            }
        )
        if (model.cardType == MarketSectorCardType.MAX_AMPLITUDE) {
            icon.updateLayoutParams {
                width = resources.getDimensionPixelSize(R.dimen.dp_4)
                height = resources.getDimensionPixelSize(R.dimen.dp_9)
            }
        } else {
            icon.updateLayoutParams {
                width = resources.getDimensionPixelSize(R.dimen.dp_6)
                height = resources.getDimensionPixelSize(R.dimen.dp_5)
            }
        }
        bindLabel(model)
        symbol.text = model.symbol
        name.text = model.showName
        // The price row is only ever set visible in this file.
        priceRow.visibility = View.VISIBLE
    }

    private fun bindLabel(model: MarketSectorCardUiModel) {
        val text = when (model.cardType) {
            MarketSectorCardType.MAX_RISE -> context.getString(R.string.market_sector_max_rise)
            MarketSectorCardType.MAX_FALL -> context.getString(R.string.market_sector_max_fall)
            MarketSectorCardType.MAX_AMPLITUDE -> context.getString(R.string.market_sector_max_amplitude)
        }
        // Comparing string forms avoids a needless setText when the label already shows this type.
        if (label.text?.toString() != text) {
            label.text = text
        }
    }

    private fun bindColors(model: MarketSectorCardUiModel) {
        // Icon and label take the up colour for rise, the down colour for fall, and a fixed
        // resource colour for amplitude.
        val labelAndMetricColor = when (model.cardType) {
            MarketSectorCardType.MAX_RISE -> UpDownColorUtil.getUpColor(context)
            MarketSectorCardType.MAX_FALL -> UpDownColorUtil.getDownColor(context)
            MarketSectorCardType.MAX_AMPLITUDE -> ContextCompat.getColor(context, R.color.market_sector_amplitude)
        }
        // Any colour filter is cleared so the tint list below alone decides the icon colour.
        icon.clearColorFilter()
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(labelAndMetricColor))
        label.setTextColor(labelAndMetricColor)
        bindMetricColor(model)
        // Both buttons use the sell and buy colours whatever the card type, even on amplitude
        // cards where they show high and low prices.
        styleButton(
            view = sellButton,
            textColor = UpDownColorUtil.getSellColor(context),
            fillColor = UpDownColorUtil.getSellTransColor(context)
        )
        styleButton(
            view = buyButton,
            textColor = UpDownColorUtil.getBuyColor(context),
            fillColor = UpDownColorUtil.getBuyTransColor(context)
        )
    }

    /**
     * Sets the text colour, gives the shape builder a solid fill with null gradient colours, then
     * intoBackground applies the builder to the view's background.
     */
    private fun styleButton(view: ShapeTextView, textColor: Int, fillColor: Int) {
        view.setTextColor(textColor)
        view.shapeDrawableBuilder.apply {
            setSolidColor(fillColor)
            setSolidGradientColors(null)
        }.intoBackground()
    }

    private fun bindActions(model: MarketSectorCardUiModel) {
        metric.setTextIfChanged(model.metricText)
        bindMetricColor(model)
        // Amplitude cards reuse the buttons for the price range: high on the sell button, low on
        // the buy button; other cards show sell and buy prices.
        if (model.cardType == MarketSectorCardType.MAX_AMPLITUDE) {
            sellButton.setTextIfChanged(model.highPrice)
            buyButton.setTextIfChanged(model.lowPrice)
        } else {
            sellButton.setTextIfChanged(model.sellPrice)
            buyButton.setTextIfChanged(model.buyPrice)
        }
    }

    /**
     * Amplitude metrics use the fixed amplitude colour; others are coloured by the change rate
     * computed from the model's entity, passed to ConfigUtil as a plain string.
     */
    private fun bindMetricColor(model: MarketSectorCardUiModel) {
        val color = if (model.cardType == MarketSectorCardType.MAX_AMPLITUDE) {
            ContextCompat.getColor(context, R.color.market_sector_amplitude)
        } else {
            ConfigUtil.getInstance().getChangeColorByValue(
                MarketSectorCalculator.calculateChangeRate(model.entity).toPlainString()
            )
        }
        metric.setTextColor(color)
    }

    /**
     * Compares string forms, so a null value and a null text count as equal and no write happens.
     */
    private fun TextView.setTextIfChanged(value: CharSequence?) {
        if (text?.toString() != value?.toString()) {
            text = value
        }
    }
}
