/*
 * Shows one sector section: a header with the sector name and product count, and three fixed cards
 * for max rise, max fall and max amplitude. bind stores the model, rewrites header texts only when
 * they change, and passes each nullable card model to its card, which hides itself on null. Header
 * clicks send the current section and card clicks send the card model to the listener; refresh
 * only recolours the cards.
 */
package com.obvitec.cpt.ui.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.quote.model.MarketSectorCardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorSectionUiModel

class MarketSectorSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSectionClicked(section: MarketSectorSectionUiModel)
        fun onCardClicked(card: MarketSectorCardUiModel)
    }

    private val title: TextView
    private val count: TextView
    private val header: LinearLayout
    private val arrow: ImageView
    private val riseCard: MarketSectorCardView
    private val fallCard: MarketSectorCardView
    private val amplitudeCard: MarketSectorCardView
    private var listener: Listener? = null

    /**
     * Current section, read by the header click; null until the first bind, and header clicks do
     * nothing until then.
     */
    var section: MarketSectorSectionUiModel? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.cpt_widget_market_sector_section, this, true)

        title = findViewById(R.id.market_sector_section_title)
        count = findViewById(R.id.market_sector_section_count)
        header = findViewById(R.id.market_sector_section_header)
        arrow = findViewById(R.id.market_sector_section_arrow)
        riseCard = findViewById(R.id.market_sector_card_rise)
        fallCard = findViewById(R.id.market_sector_card_fall)
        amplitudeCard = findViewById(R.id.market_sector_card_amplitude)

        header.setOnClickListener { section?.let { listener?.onSectionClicked(it) } }
        // One shared callback for all three cards; it reads the listener at click time, so
        // setListener may come later.
        val onCardClick: (MarketSectorCardUiModel) -> Unit = { card ->
            listener?.onCardClicked(card)
        }
        riseCard.setOnCardClick(onCardClick)
        fallCard.setOnCardClick(onCardClick)
        amplitudeCard.setOnCardClick(onCardClick)
    }

    fun bind(model: MarketSectorSectionUiModel) {
        section = model
        if (title.text?.toString() != model.sectorName) {
            title.text = model.sectorName
        }

        // The count is formatted into a string first so it can be compared with the shown text
        // before writing.
        val countText = context.getString(R.string.market_sector_product_count, model.productCount)
        if (count.text?.toString() != countText) {
            count.text = countText
        }

        riseCard.bind(model.maxRise)
        fallCard.bind(model.maxFall)
        amplitudeCard.bind(model.maxAmplitude)
    }

    /**
     * Recolours each card from its last bound model without touching texts.
     */
    fun refresh() {
        riseCard.refresh()
        fallCard.refresh()
        amplitudeCard.refresh()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
