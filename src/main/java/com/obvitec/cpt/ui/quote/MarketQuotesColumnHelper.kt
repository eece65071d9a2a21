/*
 * Turns the stored quote-column settings into the header row and item rows of a market quotes
 * list. Columns load from the database through GreenDBUtils. toDisplayColumns then merges each
 * sell_price immediately followed by buy_price into one sell_buy_price entry, and the header
 * titles, sort icons, cell views, widths and margins are all driven by that merged list. Header
 * and item rows offer up to MAX_COLUMNS fixed slot views; slots past the list are hidden. In
 * simple-language mode, a weighted spacer is moved in after the trend column, or to the front, so
 * rows stretch to full width.
 */
package com.obvitec.cpt.ui.quote

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.greendao.GreenDBUtils
import com.obvitec.cpt.greendao.QuotesColumnEntity
import com.obvitec.cpt.ui.quote.view.MiniSparklineView
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

import org.joda.time.LocalDateTime

object MarketQuotesColumnHelper {
    /**
     * Code of the sparkline column; its position decides where the spacer goes, and it widens the
     * gap to a following sell_buy_price column.
     */
    const val TREND_KEY = "trend"
    /**
     * Display code that toDisplayColumns gives a merged sell/buy pair; the pair sorts by
     * SELL_PRICE.
     */
    const val SELL_BUY_PRICE_KEY = "sell_buy_price"
    /**
     * Number of slot views per row; display columns past the eighth are not bound.
     */
    const val MAX_COLUMNS = 8
    /**
     * One on-screen column: columns holds a single entity or the merged sell and buy pair, and
     * displayCode selects width, margins, gravity and cell content.
     */
    data class DisplayColumn(
        val columns: List<QuotesColumnEntity>,
        val displayCode: String
    )

    fun hasTrendColumn(columns: List<QuotesColumnEntity>): Boolean = columns.any { it.code == TREND_KEY }

    /**
     * Reads the column list from the database on every call.
     */
    fun hasTrendConfigured(): Boolean = hasTrendColumn(loadIncludedColumns())

    /**
     * Null or empty counts as 0, and other text goes straight to BigDecimal, which throws on
     * non-numeric input. The value is rounded half-up to two places, and + is added only when
     * strictly positive: "1.235" gives "+1.24%", "-0.5" gives "-0.50%", "0" gives "0.00%".
     */
    private fun formatChangePercent(value: String?): String {
        val decimal = BigDecimal(if (value.isNullOrEmpty()) "0" else value)
        val text = decimal.setScale(2, RoundingMode.HALF_UP).toPlainString()
        val signed = if (decimal > BigDecimal.ZERO) "+$text%" else "$text%"
        return FormatUtil.wrapLtr(signed)
    }

    /**
     * Returns the database list, removing trend entries unless hasTrendConfigured, which loads the
     * list again, reports a trend column.
     */
    fun getDisplayableColumns(): List<QuotesColumnEntity> {
        val columns = loadIncludedColumns()
        return if (hasTrendConfigured()) columns else columns.filter { it.code != TREND_KEY }
    }

    /**
     * Uses the same getColumnWidth and computeMargins rules that layoutColumnView applies, so the
     * sum matches the bound slots. Example: [trend, sell_buy_price] gives dp_60 plus dp_4 start
     * plus dp_12 end for trend, then dp_72 plus dp_12 start plus 0 end for the last column.
     */
    fun calculateTotalWidth(context: Context, columns: List<QuotesColumnEntity>): Int {
        val displayColumns = toDisplayColumns(columns)
        var totalWidth = 0
        displayColumns.forEachIndexed { index, column ->
            val prevCode = displayColumns.getOrNull(index - 1)?.displayCode
            val nextCode = displayColumns.getOrNull(index + 1)?.displayCode
            val margin = computeMargins(context, column.displayCode, prevCode, nextCode, index == displayColumns.lastIndex)
            totalWidth += getColumnWidth(context, column.displayCode) + margin.first + margin.second
        }
        return totalWidth
    }

    /**
     * Simplified Chinese puts the display name on top with the symbol below; every other locale
     * swaps them. The moon icon appears only in simple-language mode while trading is closed.
     */
    fun bindSymbolName(holder: BaseViewHolder, item: SymbolEntity, useSimpleLanguage: Boolean) {
        val context = holder.itemView.context
        val nameView = holder.getView<TextView>(R.id.market_quotes_item_name)
        val subNameView = holder.getView<TextView>(R.id.market_quotes_item_sub_name)
        val moonView = holder.getView<ImageView>(R.id.market_quotes_item_moon)

        if (ConfigUtil.getInstance().isSimplifiedChinese(context)) {
            nameView.text = item.displayName
            subNameView.text = item.symbol
        } else {
            nameView.text = item.symbol
            subNameView.text = item.displayName
        }
        val shouldShowMoon = useSimpleLanguage && !item.isTradingOpen
        moonView.visibility = if (shouldShowMoon) View.VISIBLE else View.GONE
    }

    /**
     * Walks every slot from 1 to MAX_COLUMNS, binding those that have a display column and hiding
     * the rest.
     */
    fun bindItemColumns(holder: BaseViewHolder, item: SymbolEntity, visibleColumns: List<QuotesColumnEntity>, useSimpleLang: Boolean) {
        val context = holder.itemView.context
        val displayColumns = toDisplayColumns(visibleColumns)

        val itemColumnsRow = holder.getView<LinearLayout>(R.id.market_quotes_item_columns)

        for (index in 1..MAX_COLUMNS) {
            val columnView = holder.getView<FrameLayout>(getColumnViewId(index))

            if (index <= displayColumns.size) {
                val column = displayColumns[index - 1]
                columnView.visibility = View.VISIBLE
                // index is 1-based, so index - 2 is the previous display column and index the
                // next. A blank display code makes layoutColumnView turn the slot GONE again.
                layoutColumnView(columnView, column.displayCode, displayColumns.getOrNull(index - 2)?.displayCode, displayColumns.getOrNull(index)?.displayCode, index == displayColumns.size)
                bindCellContent(context, columnView, column, item)
            } else {
                columnView.visibility = View.GONE
                // Emptying hidden slots drops cell views left by an earlier binding of a reused
                // holder.
                columnView.removeAllViews()
            }
        }

        // Row width and spacer are updated last, after every slot has its layout.
        updateRowLayout(itemColumnsRow, displayColumns, useSimpleLang)
    }

    /**
     * Runs the sort callback first, then reports the click to SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    fun dispatchSortClick(onSortClick: (MarketQuotesSorter.SortField) -> Unit, field: MarketQuotesSorter.SortField, v: View) {
        onSortClick(field)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Header slot ids are resolved by name, so any slot view may be missing, which is why every
     * access below is null-safe.
     */
    fun bindHeader(root: View, columns: List<QuotesColumnEntity>, activeField: MarketQuotesSorter.SortField, activeDirection: MarketQuotesSorter.SortType, onSortClick: (MarketQuotesSorter.SortField) -> Unit, useSimpleLang: Boolean) {
        val displayColumns = toDisplayColumns(columns)

        for (index in 1..MAX_COLUMNS) {
            val columnView = root.findViewById<View>(getHeaderColumnId(root, index))
            val titleView = columnView?.findViewById<TextView>(R.id.market_quotes_header_column_title)
            val iconView = columnView?.findViewById<ImageView>(R.id.market_quotes_header_column_sort)

            if (index <= displayColumns.size) {
                val column = displayColumns[index - 1]
                columnView?.visibility = View.VISIBLE
                titleView?.text = getDisplayTitle(root.context, column)
                val field = sortFieldFromCode(column.displayCode)
                val isSortable = field != MarketQuotesSorter.SortField.NONE
                // The icon is visible for every shown column; non-sortable ones get the default
                // icon and no click listener.
                iconView?.visibility = View.VISIBLE

                setColumnGravityForView(columnView, column.displayCode)
                setTextGravity(titleView, column.displayCode)

                if (isSortable) {
                    iconView?.setImageResource(resolveSortIcon(activeField, activeDirection, field))
                    // field is captured per slot, so each click reports its own column's field.
                    columnView?.setOnClickListener { dispatchSortClick(onSortClick, field, it) }
                } else {
                    iconView?.setImageResource(R.mipmap.sort_default)
                    columnView?.setOnClickListener(null)
                }

                applyColumnLayout(columnView, column.displayCode, displayColumns.getOrNull(index - 2)?.displayCode, displayColumns.getOrNull(index)?.displayCode, index == displayColumns.size)
            } else {
                columnView?.visibility = View.GONE
                // A null code makes layoutColumnView zero the hidden slot's width and margins.
                applyColumnLayout(columnView, null, null, null, false)
                columnView?.setOnClickListener(null)
            }
        }

        // A root that is not a LinearLayout skips spacer handling entirely.
        updateHeaderSpacer(root as? LinearLayout, displayColumns, useSimpleLang)
    }

    /**
     * Finds the spacer as a child or, once detached, through the tag where it is stored, so it can
     * be re-added later. Returns when neither holds it.
     */
    private fun updateHeaderSpacer(headerRow: LinearLayout?, displayColumns: List<DisplayColumn>, useSimpleLang: Boolean) {
        if (headerRow == null) return
        val spacer = headerRow.findViewById<View>(R.id.market_quotes_header_column_spacer)
            ?: headerRow.getTag(R.id.market_quotes_header_column_spacer) as? View ?: return
        headerRow.setTag(R.id.market_quotes_header_column_spacer, spacer)

        if (useSimpleLang && displayColumns.isNotEmpty()) {
            // Full width lets the weighted spacer take the leftover space.
            headerRow.layoutParams = headerRow.layoutParams?.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            val spacerPos = findSpacerPosition(displayColumns)
            // A view must leave its old parent before addView, which otherwise throws
            // IllegalStateException.
            if (spacer.parent != null) (spacer.parent as ViewGroup).removeView(spacer)
            // Zero width with weight 1 makes the spacer absorb all remaining width.
            headerRow.addView(spacer, spacerPos, LinearLayout.LayoutParams(0, 0, 1f))
            spacer.visibility = View.VISIBLE
        } else {
            spacer.visibility = View.GONE
            (spacer.parent as? ViewGroup)?.removeView(spacer)
            // Without the spacer the header shrinks back to its content width.
            headerRow.layoutParams = headerRow.layoutParams?.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    /**
     * Width follows useSimpleLang even for an empty list, but the spacer is added only when
     * columns exist.
     */
    private fun updateRowLayout(row: LinearLayout, displayColumns: List<DisplayColumn>, useSimpleLang: Boolean) {
        row.layoutParams = row.layoutParams.apply { width = if (useSimpleLang) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT }
        updateColumnSpacer(row, displayColumns, useSimpleLang)
    }

    /**
     * Same tag-backed spacer handling as the header, applied to an item row.
     */
    private fun updateColumnSpacer(row: LinearLayout, displayColumns: List<DisplayColumn>, useSimpleLang: Boolean) {
        val spacer = row.findViewById<View>(R.id.market_quotes_column_spacer)
            ?: row.getTag(R.id.market_quotes_column_spacer) as? View ?: return
        row.setTag(R.id.market_quotes_column_spacer, spacer)
        if (useSimpleLang && displayColumns.isNotEmpty()) {
            val spacerPos = findSpacerPosition(displayColumns)
            if (spacer.parent != null) (spacer.parent as ViewGroup).removeView(spacer)
            // Height is MATCH_PARENT here, while the header spacer uses 0.
            row.addView(spacer, spacerPos, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            spacer.visibility = View.VISIBLE
        } else {
            spacer.visibility = View.GONE
            (spacer.parent as? ViewGroup)?.removeView(spacer)
        }
    }

    /**
     * Returns the index just after the first trend column, or 0 when there is none. [trend,
     * sell_buy_price] gives 1; [high, low] gives 0. The value is used as a child index in the row.
     */
    private fun findSpacerPosition(displayColumns: List<DisplayColumn>): Int {
        val trendIndex = displayColumns.indexOfFirst { it.displayCode == TREND_KEY }
        return if (trendIndex >= 0) trendIndex + 1 else 0
    }

    /**
     * sell_buy_price and sell_price both sort by SELL_PRICE. Any other code, "sleep" included,
     * maps to NONE, which leaves the header column unclickable.
     */
    fun sortFieldFromCode(code: String?): MarketQuotesSorter.SortField = when (code) {
        "sell_buy_price" -> MarketQuotesSorter.SortField.SELL_PRICE
        TREND_KEY -> MarketQuotesSorter.SortField.TREND
        "sell_price" -> MarketQuotesSorter.SortField.SELL_PRICE
        "buy_price" -> MarketQuotesSorter.SortField.BUY_PRICE
        "spread" -> MarketQuotesSorter.SortField.SPREAD
        "low" -> MarketQuotesSorter.SortField.LOW
        "high" -> MarketQuotesSorter.SortField.HIGH
        "time" -> MarketQuotesSorter.SortField.TIME
        "today_rose" -> MarketQuotesSorter.SortField.TODAY_ROSE
        else -> MarketQuotesSorter.SortField.NONE
    }

    /**
     * Only the active field shows its direction; every other field shows the default icon.
     */
    private fun resolveSortIcon(activeField: MarketQuotesSorter.SortField, activeDirection: MarketQuotesSorter.SortType, field: MarketQuotesSorter.SortField): Int =
        if (field == activeField) {
            when (activeDirection) {
                MarketQuotesSorter.SortType.ASC -> R.mipmap.sort_asc
                MarketQuotesSorter.SortType.DESC -> R.mipmap.sort_desc
                MarketQuotesSorter.SortType.DEFAULT -> R.mipmap.sort_default
            }
        } else R.mipmap.sort_default

    fun getSortIcon(activeField: MarketQuotesSorter.SortField, sortType: MarketQuotesSorter.SortType, field: MarketQuotesSorter.SortField): Int {
        return resolveSortIcon(activeField, sortType, field)
    }

    /**
     * Clears the slot, then adds one view chosen by display code; an unlisted code leaves the slot
     * empty.
     */
    private fun bindCellContent(context: Context, columnView: FrameLayout, column: DisplayColumn, item: SymbolEntity) {
        columnView.removeAllViews()

        when (column.displayCode) {
            "sell_buy_price" -> columnView.addView(createSellBuyView(context, item))
            "spread" -> columnView.addView(createTextView(context, item.spreadDiff, isSecondary = true))
            "buy_price" -> columnView.addView(createPriceView(context, item.askStr))
            "sell_price" -> columnView.addView(createPriceView(context, item.bidStr))
            "low" -> columnView.addView(createTextView(context, item.lowStr, isSecondary = false))
            "high" -> columnView.addView(createTextView(context, item.highStr, isSecondary = false))
            "sleep" -> {
                val statusText = context.getString(if (item.isTradingOpen) R.string.trading else R.string.sleeping)
                columnView.addView(createTextView(context, statusText, isSecondary = true))
            }
            "time" -> {
                // lasttime is read as epoch milliseconds and shown as HH:mm:ss in local time; zero
                // or negative shows "--".
                val timeText = if (item.lasttime > 0) LocalDateTime.fromDateFields(Date(item.lasttime)).toString("HH:mm:ss") else "--"
                columnView.addView(createTextView(context, timeText, isSecondary = false))
            }
            "trend" -> {
                val trendView = MiniSparklineView(context)
                // Fills the slot width at a fixed dp_33 height, centred.
                trendView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.dp_33), Gravity.CENTER)
                // INVISIBLE rather than GONE keeps the sparkline's space when the cache has no
                // points.
                if (MarketSparklineCache.getPoints(item.symbol).isNotEmpty()) {
                    trendView.visibility = View.VISIBLE
                    val points = MarketSparklineHelper.getRecentPoints(item.symbol)
                    trendView.setData(points, MarketSparklineHelper.getTrendState(item.symbol, item.pct))
                } else trendView.visibility = View.INVISIBLE
                columnView.addView(trendView)
            }
            "today_rose" -> columnView.addView(createTodayRoseView(context, item))
        }
    }

    /**
     * Acts only on a LinearLayout. Price-like columns align to the end, trend to the start, others
     * centre; setTextGravity uses the same table, so keep the two in step.
     */
    private fun setColumnGravityForView(view: View?, code: String?) {
        val linearLayout = view as? LinearLayout ?: return
        val gravity = when (code) {
            TREND_KEY -> Gravity.START or Gravity.CENTER_VERTICAL
            "buy_price", "sell_price", "sell_buy_price", "today_rose" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        linearLayout.gravity = gravity
    }

    private fun setTextGravity(view: TextView?, code: String?) {
        view ?: return
        val gravity = when (code) {
            TREND_KEY -> Gravity.START or Gravity.CENTER_VERTICAL
            "buy_price", "sell_price", "sell_buy_price", "today_rose" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        view.gravity = gravity
    }

    private fun applyCellLayout(view: FrameLayout, code: String?, prevCode: String?, nextCode: String?, isLast: Boolean) {
        layoutColumnView(view, code, prevCode, nextCode, isLast)
    }

    private fun applyColumnLayout(view: View?, code: String?, prevCode: String?, nextCode: String?, isLast: Boolean) {
        view ?: return
        layoutColumnView(view, code, prevCode, nextCode, isLast)
    }

    /**
     * Needs LinearLayout params and otherwise does nothing. A blank code collapses the view to
     * zero width and margins.
     */
    private fun layoutColumnView(view: View, code: String?, prevCode: String?, nextCode: String?, isLast: Boolean) {
        val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
        val visible = !code.isNullOrBlank()
        if (visible) {
            view.visibility = View.VISIBLE
            params.width = getColumnWidth(view.context, code)
            // Weight 0 keeps the fixed width; extra space goes only to the spacer.
            params.weight = 0f

            val margins = computeMargins(view.context, code, prevCode, nextCode, isLast)
            params.marginStart = margins.first
            params.marginEnd = margins.second
        } else {
            view.visibility = View.GONE
            params.width = 0
            params.weight = 0f
            params.marginStart = 0
            params.marginEnd = 0
        }
        // Reassigning the params makes the view pick up the changed width and margins.
        view.layoutParams = params
    }

    /**
     * Both sides default to dp_4, and certain neighbour pairs change them. Trend before
     * sell_buy_price gives trend a dp_12 end and sell_buy_price a dp_12 start. sell_buy_price
     * before today_rose gives end 0 and start dp_16. The last column always ends with 0.
     */
    private fun computeMargins(context: Context, code: String?, prevCode: String?, nextCode: String?, isLast: Boolean): Pair<Int, Int> {
        val baseMargin = context.resources.getDimensionPixelSize(R.dimen.dp_4)
        val mediumMargin = context.resources.getDimensionPixelSize(R.dimen.dp_12)
        val largeMargin = context.resources.getDimensionPixelSize(R.dimen.dp_16)

        var marginStart = baseMargin
        var marginEnd = baseMargin

        if (prevCode == TREND_KEY && code == SELL_BUY_PRICE_KEY) marginStart = mediumMargin
        else if ((prevCode == SELL_BUY_PRICE_KEY) && code == "today_rose") marginStart = largeMargin
        else if (prevCode == "sell_price" && code == "today_rose") marginStart = largeMargin

        if (!isLast) {
            if (code == TREND_KEY && nextCode == SELL_BUY_PRICE_KEY) marginEnd = mediumMargin
            else if ((code == SELL_BUY_PRICE_KEY) && nextCode == "today_rose") marginEnd = 0
        } else marginEnd = 0

        return marginStart to marginEnd
    }

    /**
     * Only today_rose, sell_buy_price and trend have their own widths; every other code uses
     * dp_70.
     */
    private fun getColumnWidth(context: Context, code: String?): Int = when (code) {
        "today_rose" -> context.resources.getDimensionPixelSize(R.dimen.dp_64)
        "sell_buy_price" -> context.resources.getDimensionPixelSize(R.dimen.dp_72)
        TREND_KEY -> context.resources.getDimensionPixelSize(R.dimen.dp_60)
        else -> context.resources.getDimensionPixelSize(R.dimen.dp_70)
    }

    /**
     * Null or blank text shows "--". Secondary cells use the smaller size and hint colour, and
     * long text is cut to one line with an ellipsis.
     */
    private fun createTextView(context: Context, text: String?, isSecondary: Boolean) = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        this.text = text.orEmpty().ifBlank { "--" }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(if (isSecondary) R.dimen.sp_12 else R.dimen.sp_15))
        setTextColor(context.getColor(if (isSecondary) R.color.common_text_hint_color else R.color.common_text_color))
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * The stacked text carries LinearLayout params, which are replaced because this view goes
     * straight into a FrameLayout slot.
     */
    private fun createPriceView(context: Context, text: String?) = createStackedText(context, text, isPrimary = true).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    }

    /**
     * Bid sits on top in the larger bold style, ask below in the smaller hint style, both
     * end-aligned.
     */
    private fun createSellBuyView(context: Context, item: SymbolEntity) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
        gravity = Gravity.END
        addView(createStackedText(context, item.bidStr, isPrimary = true))
        addView(createStackedText(context, item.askStr, isPrimary = false))
    }

    private fun createStackedText(context: Context, text: String?, isPrimary: Boolean) = TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.text = text.orEmpty().ifBlank { "--" }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(if (isPrimary) R.dimen.sp_15 else R.dimen.sp_11))
        setTextColor(context.getColor(if (isPrimary) R.color.common_text_color else R.color.common_text_hint_color))
        if (isPrimary) paint.isFakeBoldText = true
        gravity = Gravity.END
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * A fixed dp_64 by dp_28 pill with white text, filled with the colour ConfigUtil picks from
     * pct. Gradient colours are cleared so the solid colour applies before intoBackground sets the
     * drawable.
     */
    private fun createTodayRoseView(context: Context, item: SymbolEntity) = ShapeTextView(context, null).apply {
        layoutParams = FrameLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dp_64), context.resources.getDimensionPixelSize(R.dimen.dp_28), Gravity.END or Gravity.CENTER_VERTICAL)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_13))
        setTextColor(Color.WHITE)
        paint.isFakeBoldText = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setPadding(context.resources.getDimensionPixelSize(R.dimen.dp_2), 0, context.resources.getDimensionPixelSize(R.dimen.dp_2), 0)
        text = formatChangePercent(item.pctStr)
        shapeDrawableBuilder.apply {
            setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.pct))
            setSolidGradientColors(null)
            val dp8 = context.resources.getDimension(R.dimen.dp_8)
            setRadius(dp8, dp8, dp8, dp8)
        }.intoBackground()
    }

    /**
     * Looks the id up by resource name at runtime; getIdentifier returns 0 when no such id exists.
     */
    private fun getHeaderColumnId(root: View, index: Int) = root.resources.getIdentifier("market_quotes_header_column_$index", "id", root.context.packageName)
    /**
     * Callers pass only 1 to MAX_COLUMNS; any other index falls back to slot 1.
     */
    private fun getColumnViewId(index: Int) = when (index) {
        1 -> R.id.market_quotes_column_1; 2 -> R.id.market_quotes_column_2; 3 -> R.id.market_quotes_column_3
        4 -> R.id.market_quotes_column_4; 5 -> R.id.market_quotes_column_5; 6 -> R.id.market_quotes_column_6
        7 -> R.id.market_quotes_column_7; 8 -> R.id.market_quotes_column_8; else -> R.id.market_quotes_column_1
    }

    /**
     * The column name doubles as a string resource name; without a match the raw name, or "" for
     * null, is shown.
     */
    fun getColumnTitle(context: Context, column: QuotesColumnEntity): String {
        val resId = context.resources.getIdentifier(column.name, "string", context.packageName)
        return if (resId != 0) context.getString(resId) else column.name.orEmpty()
    }

    fun getDisplayTitle(context: Context, displayColumn: DisplayColumn): String {
        // The merged column has its own title; any other column uses its single entity's title.
        return if (displayColumn.displayCode == SELL_BUY_PRICE_KEY) context.getString(R.string.price_sell_buy) else getColumnTitle(context, displayColumn.columns.first())
    }


    fun loadIncludedColumns(): List<QuotesColumnEntity> = GreenDBUtils.getInstance().getVisibleQuotesColumns()

    // A sell_price column directly followed by buy_price is shown as one combined sell/buy column.
    fun toDisplayColumns(columns: List<QuotesColumnEntity>): List<DisplayColumn> = buildList {
        // Walks with a manual index so a merged pair can advance by two.
        var index = 0
        while (index < columns.size) {
            val column = columns[index]
            val nextColumn = columns.getOrNull(index + 1)
            // Only this exact order merges: [sell_price, buy_price, high] becomes [sell_buy_price,
            // high], while [buy_price, sell_price] stays as two columns.
            if (column.code == "sell_price" && nextColumn?.code == "buy_price") {
                add(DisplayColumn(listOf(column, nextColumn), SELL_BUY_PRICE_KEY))
                index += 2
            } else {
                // A null code becomes an empty display code, which layoutColumnView treats as
                // hidden.
                add(DisplayColumn(listOf(column), column.code.orEmpty()))
                index++
            }
        }
    }
}
