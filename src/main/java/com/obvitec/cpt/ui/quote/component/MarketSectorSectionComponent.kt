/*
 * Hosts a vertical list of section views built from a dashboard model. Each view is kept under a
 * key made of category, sub-category and sector name, so later binds update views in place. New
 * views are appended when their key is first seen, and views whose key is absent from a later
 * dashboard are removed. Clicks from every section go to one listener. While attached, it listens
 * on the EventBus for colour scheme changes and repaints.
 */
package com.obvitec.cpt.ui.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.obvitec.cpt.R
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.ui.quote.model.MarketSectorCardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorDashboardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorSectionUiModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketSectorSectionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSectionClicked(section: MarketSectorSectionUiModel)
        fun onCardClicked(card: MarketSectorCardUiModel)
    }

    private val container: LinearLayout
    /**
     * Insertion order matches the order views were added to the container.
     */
    private val sectionViews = LinkedHashMap<String, MarketSectorSectionView>()
    private var listener: Listener? = null
    /**
     * Last bound dashboard, kept so a colour change can rebind it.
     */
    private var dashboard: MarketSectorDashboardUiModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cpt_widget_market_sector_dashboard, this, true)
        container = findViewById(R.id.market_sector_container)
    }

    /**
     * Existing views keep their place: dashboards [A, B] then [B, C] leave B rebound, C appended
     * and A removed; a later [C, B] still shows B above C. A key repeated in one dashboard binds
     * the same view twice, and the last section wins.
     */
    fun bindDashboard(model: MarketSectorDashboardUiModel) {
        dashboard = model
        val usedKeys = LinkedHashSet<String>()
        model.sections.forEach { section ->
            val key = sectionKey(section)
            usedKeys.add(key)
            val view = sectionViews.getOrPut(key) {
                MarketSectorSectionView(context).also { sectionView ->
                    sectionView.setListener(object : MarketSectorSectionView.Listener {
                        override fun onSectionClicked(section: MarketSectorSectionUiModel) {
                            listener?.onSectionClicked(section)
                        }

                        override fun onCardClicked(card: MarketSectorCardUiModel) {
                            listener?.onCardClicked(card)
                        }
                    })
                    container.addView(sectionView)
                }
            }
            view.bind(section)
        }

        // Drop views of sections that are no longer in the dashboard
        val staleKeys = sectionViews.keys.filterNot { usedKeys.contains(it) }
        staleKeys.forEach { key ->
            sectionViews.remove(key)?.let(container::removeView)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check prevents a second registration when the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        // Cards are recoloured first, then the stored dashboard is rebound in full; with no
        // dashboard yet only the refresh runs.
        sectionViews.values.forEach { it.refresh() }
        dashboard?.let(::bindDashboard)
    }

    private fun sectionKey(model: MarketSectorSectionUiModel): String {
        // For example category a, sub-category b and sector c give "a_b_c"; sections that share
        // all three values share one view.
        return "${model.appCategory}_${model.subCategoryKey}_${model.sectorName}"
    }
}
