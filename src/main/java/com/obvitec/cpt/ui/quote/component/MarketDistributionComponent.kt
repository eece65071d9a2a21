/*
 * A card view that inflates its own layout, looks up its child views once, and shows either a
 * market up/down distribution (counts, percentages, total, update time and a chart) or a single
 * message line. bindData fills the content from a model, or switches to the message state when the
 * total count is not positive; showMessage and hideContent switch between the two areas. Up and
 * down colors come from UpDownColorUtil and are applied again on attach, on each bind, and on each
 * UpDownColorEvent received while attached. Clicks on the more link go to an optional Listener.
 */
package com.obvitec.cpt.ui.quote.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.ui.quote.component.internal.MarketDistributionChartView
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 大盘股市分布组件。
 */
class MarketDistributionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onMoreClick()
    }

    private var listener: Listener? = null
    /**
     * Time only, in the default locale: an update at 9:30:05 shows as "09:30:05".
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val titleView: TextView
    private val updatedView: TextView
    private val chartView: MarketDistributionChartView
    private val downArrow: ImageView
    private val downCountView: TextView
    private val downPercentView: TextView
    private val totalView: TextView
    private val upPercentView: TextView
    private val upCountView: TextView
    private val upArrow: ImageView
    private val viewMoreContainer: LinearLayout
    private val contentLayout: LinearLayout
    private val emptyView: TextView

    init {
        // Attaching to this view makes the layout's children its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.cpt_widget_market_distribution, this, true)
        titleView = findViewById(R.id.market_distribution_title)
        updatedView = findViewById(R.id.market_distribution_updated)
        chartView = findViewById(R.id.market_distribution_chart)
        downArrow = findViewById(R.id.market_distribution_down_arrow)
        downCountView = findViewById(R.id.market_distribution_down_count)
        downPercentView = findViewById(R.id.market_distribution_down_percent)
        totalView = findViewById(R.id.market_distribution_total)
        upPercentView = findViewById(R.id.market_distribution_up_percent)
        upCountView = findViewById(R.id.market_distribution_up_count)
        upArrow = findViewById(R.id.market_distribution_up_arrow)
        viewMoreContainer = findViewById(R.id.market_distribution_view_more)
        contentLayout = findViewById(R.id.market_distribution_content)
        emptyView = findViewById(R.id.market_distribution_empty)

        // The listener is read at click time, so setListener may be called before or after this,
        // and a null listener makes the click do nothing.
        viewMoreContainer.setOnClickListener {
            listener?.onMoreClick()
        }
    }

    /**
     * Colors are read on every call, so a changed color setting shows without rebinding; down
     * views and the arrow get the down color, up views and the arrow get the up color.
     */
    fun updateColors() {
        val upColor = UpDownColorUtil.getUpColor(context)
        val downColor = UpDownColorUtil.getDownColor(context)
        downCountView.setTextColor(downColor)
        downPercentView.setTextColor(downColor)
        upCountView.setTextColor(upColor)
        upPercentView.setTextColor(upColor)
        downArrow.setColorFilter(downColor)
        upArrow.setColorFilter(upColor)
    }

    fun bindData(model: MarketDistributionUiModel) {
        // A zero or negative total shows the no_data text; the content keeps its old values but
        // stays hidden.
        if (model.totalCount <= 0) {
            showMessage(context.getString(R.string.no_data))
            return
        }
        contentLayout.isVisible = true
        emptyView.isVisible = false
        updatedView.text = context.getString(
            R.string.market_distribution_updated,
            dateFormat.format(Date(model.updatedAtMillis))
        )
        chartView.setModel(model)
        downCountView.text = model.downCount.toString()
        downPercentView.text = context.getString(
            R.string.market_distribution_down_percent,
            formatPercent(model.downPercent)
        )
        totalView.text = context.getString(R.string.market_distribution_total, model.totalCount)
        upPercentView.text = context.getString(
            R.string.market_distribution_up_percent,
            formatPercent(model.upPercent)
        )
        upCountView.text = model.upCount.toString()
        // Applies colors again so newly bound values match the current color setting.
        updateColors()
    }

    /**
     * Two decimals in the default locale, so 3.14159 gives "3.14", or "3,14" where comma is the
     * decimal separator.
     */
    fun formatPercent(value: Float): String {
        return String.format(Locale.getDefault(), "%.2f", value)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A null message falls back to the no_data text.
     */
    fun showMessage(message: CharSequence?) {
        contentLayout.isVisible = false
        emptyView.isVisible = true
        emptyView.text = message ?: context.getString(R.string.no_data)
    }

    /**
     * With false this does nothing; with true both areas are hidden while the card and its title
     * stay.
     */
    fun hideContent(keepContainer: Boolean) {
        if (keepContainer) {
            contentLayout.isVisible = false
            emptyView.isVisible = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, so registration is guarded
        // across repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        updateColors()
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the view leaves the window so no events reach a detached view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Events are delivered on the main thread, so the view calls below are made on the UI thread
     * whichever thread posted the event; the chart is invalidated so it redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        updateColors()
        chartView.invalidate()
    }
}
