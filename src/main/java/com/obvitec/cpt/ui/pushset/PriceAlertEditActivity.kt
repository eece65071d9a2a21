/*
 * Lets the user set up one price alert for a symbol and send it to
 * PriceAlertRepository.createAlert. The user picks the sell (bid) or buy (ask) side, an alert
 * type, a frequency and a target value. numericValue is the shared state. The value editor's
 * callback, the plus and minus buttons and type changes write it, and the hint text and submit
 * read it. While the screen is resumed, a Timer re-binds the bid, ask and spread views every 500
 * ms and recomputes the hint. onPause and onDestroy cancel that Timer.
 */
package com.obvitec.cpt.ui.pushset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.PriceAlertFrequency
import com.obvitec.cpt.entity.PriceAlertPriceSide
import com.obvitec.cpt.entity.PriceAlertType
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.popup.SimpleSheetBottomPopup
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.entity.TickerEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * 添加价格提醒页面。
 */
class PriceAlertEditActivity : AppActivity() {

    /**
     * Intent extra keys and the quote polling period used by start() and startQuoteTimer().
     */
    companion object {
        private const val EXTRA_SYMBOL = "symbol"
        private const val EXTRA_SYMBOL_NAME = "symbol_name"
        private const val QUOTE_REFRESH_INTERVAL_MS = 500L

        @JvmStatic
        fun start(context: Context, symbol: String, symbolName: String? = null) {
            val intent = Intent(context, PriceAlertEditActivity::class.java).putExtra(EXTRA_SYMBOL, symbol)
            intent.putExtra(EXTRA_SYMBOL_NAME, symbolName ?: symbol)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var bannerNotify: View
    private lateinit var layoutSell: View
    private lateinit var layoutBuy: View
    private lateinit var tvSellPrice: TextView
    private lateinit var ivSellTrend: ImageView
    private lateinit var tvBuyPrice: TextView
    private lateinit var ivBuyTrend: ImageView
    private lateinit var tvSpread: TextView
    private lateinit var rowType: View
    private lateinit var tvType: TextView
    private lateinit var rowFrequency: View
    private lateinit var tvFrequency: TextView
    private lateinit var etValue: EditText
    private lateinit var tvValueSuffix: TextView
    private lateinit var tvValueHint: TextView
    private lateinit var btnMinus: View
    private lateinit var btnPlus: View
    private lateinit var valueEditor: PriceAlertValueEditor

    private var symbol: String = ""
    private var symbolName: String = ""
    private var symbolEntity: SymbolEntity? = null

    private var priceSide: PriceAlertPriceSide = PriceAlertPriceSide.SELL
    private var alertType: PriceAlertType = PriceAlertType.RISE_TO
    private var frequency: PriceAlertFrequency = PriceAlertFrequency.ONCE
    /**
     * For DAY_RISE_PCT and DAY_FALL_PCT this holds a percentage, so 10.00 means 10%. For every
     * other type it holds a price at the symbol's digit scale.
     */
    private var numericValue: BigDecimal = BigDecimal.ZERO
    /**
     * Set before the create request and cleared in both callbacks. Repeated taps on submit do
     * nothing while a request is in flight.
     */
    private var isSubmitting = false

    /**
     * Non-null only between startQuoteTimer and stopQuoteTimer.
     */
    private var quoteTimer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_price_alert_edit
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        bannerNotify = findViewById(R.id.banner_price_alert_notify)
        layoutSell = findViewById(R.id.layout_price_alert_sell)
        layoutBuy = findViewById(R.id.layout_price_alert_buy)
        tvSellPrice = findViewById(R.id.tv_price_alert_sell_price)
        ivSellTrend = findViewById(R.id.iv_price_alert_sell_trend)
        tvBuyPrice = findViewById(R.id.tv_price_alert_buy_price)
        ivBuyTrend = findViewById(R.id.iv_price_alert_buy_trend)
        tvSpread = findViewById(R.id.tv_price_alert_spread)
        rowType = findViewById(R.id.row_price_alert_type)
        tvType = findViewById(R.id.tv_price_alert_type_value)
        rowFrequency = findViewById(R.id.row_price_alert_frequency)
        tvFrequency = findViewById(R.id.tv_price_alert_frequency_value)
        etValue = findViewById(R.id.et_price_alert_value)
        tvValueSuffix = findViewById(R.id.tv_price_alert_value_suffix)
        tvValueHint = findViewById(R.id.tv_price_alert_value_hint)
        btnMinus = findViewById(R.id.btn_price_alert_value_minus)
        btnPlus = findViewById(R.id.btn_price_alert_value_plus)
        // Each value the editor parses from typed text goes into numericValue, and the hint is
        // recomputed from it straight away.
        valueEditor = PriceAlertValueEditor(etValue, tvValueSuffix) { value ->
            numericValue = value
            refreshValueHint()
        }

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) {}

            override fun onTitleClick(view: View) {}
        })

        layoutSell.setOnClickListener {
            selectPriceSide(PriceAlertPriceSide.SELL)
        }
        layoutBuy.setOnClickListener {
            selectPriceSide(PriceAlertPriceSide.BUY)
        }
        rowType.setOnClickListener {
            showTypeSheet()
        }
        rowFrequency.setOnClickListener {
            showFrequencySheet()
        }
        btnMinus.setOnClickListener {
            adjustValue(-1)
        }
        btnPlus.setOnClickListener {
            adjustValue(1)
        }
        findViewById<View>(R.id.edit_layout).setOnClickListener {
            focusValueInput()
        }
        tvValueSuffix.setOnClickListener {
            focusValueInput()
        }
        findViewById<View>(R.id.btn_price_alert_submit).setOnClickListener {
            submit()
        }
    }

    override fun initData() {
        symbol = intent.getStringExtra(EXTRA_SYMBOL).orEmpty()
        val nameArg = intent.getStringExtra(EXTRA_SYMBOL_NAME).orEmpty()
        // start() only replaces a null name, so a blank or missing extra is also mapped back to
        // the symbol here.
        symbolName = nameArg.ifBlank { symbol }
        // May be null for an unknown symbol, in which case symbolDigits() falls back to 2.
        symbolEntity = ConfigUtil.getInstance().findSymbol(symbol)

        titleBar.setTitle(symbolName)
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)

        // The order matters. The side must be set before initDefaultValueForType, because
        // currentRefPrice reads priceSide. The editor's scale mode must be set before the value is
        // displayed with syncText = true, which writes numericValue into the text field.
        selectPriceSide(PriceAlertPriceSide.SELL)
        configureValueEditor()
        initDefaultValueForType()
        refreshTypeUi()
        refreshFrequencyUi()
        refreshQuoteUi()
        refreshValueUi(syncText = true)
    }

    override fun onResume() {
        super.onResume()
        // Called here as well as in initData, so the banner is bound again on each return to the
        // screen.
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)
        refreshQuoteUi()
        startQuoteTimer()
    }

    override fun onPause() {
        // Commits any typed but uncommitted text into numericValue before polling stops.
        etValue.clearFocus()
        valueEditor.commitInput()
        stopQuoteTimer()
        super.onPause()
    }

    override fun onDestroy() {
        stopQuoteTimer()
        super.onDestroy()
    }

    private fun symbolDigits(): Int = symbolEntity?.digits ?: 2

    private fun isPercentMode(): Boolean = PriceAlertValueEditor.isPercentType(alertType)

    private fun configureValueEditor() {
        valueEditor.setScaleMode(isPercentMode(), symbolDigits())
    }

    /**
     * SELL reads the ticker's bid and BUY reads its ask. A missing ticker or blank text becomes
     * "0", and text BigDecimal cannot parse yields ZERO. Example: bid "1.234567" with 5 digits
     * gives 1.23457.
     */
    private fun currentRefPrice(ticker: TickerEntity?, digits: Int): BigDecimal {
        val raw = when (priceSide) {
            PriceAlertPriceSide.SELL -> ticker?.bid
            PriceAlertPriceSide.BUY -> ticker?.ask
        }.orEmpty()
        val text = raw.ifBlank { "0" }
        return runCatching { BigDecimal(text).setScale(digits, RoundingMode.HALF_UP) }
            .getOrDefault(BigDecimal.ZERO)
    }

    /**
     * Uses the ticker's dayOpen and falls back to the current side price when dayOpen is blank or
     * missing.
     */
    private fun dayOpenPrice(ticker: TickerEntity?, digits: Int): BigDecimal {
        val raw = ticker?.dayOpen.orEmpty().ifBlank { currentRefPrice(ticker, digits).toPlainString() }
        return runCatching { BigDecimal(raw).setScale(digits, RoundingMode.HALF_UP) }
            .getOrDefault(BigDecimal.ZERO)
    }

    /**
     * Percent types start at 10.00. Price types start at the current bid or ask, which is ZERO
     * when no ticker is cached yet.
     */
    private fun initDefaultValueForType() {
        val digits = symbolDigits()
        val ticker = QuotesCacheUtil.getInstance().getLatestTicker(symbol)
        numericValue = when (alertType) {
            PriceAlertType.DAY_RISE_PCT, PriceAlertType.DAY_FALL_PCT -> BigDecimal("10.00")
            else -> currentRefPrice(ticker, digits)
        }
    }

    private fun refreshTypeUi() {
        tvType.text = PriceAlertFormatter.getTypeLabel(this, alertType)
    }

    private fun refreshFrequencyUi() {
        tvFrequency.text = PriceAlertFormatter.getFrequencyLabel(this, frequency)
    }

    private fun refreshQuoteUi() {
        // bindQuote returns null when there is no quote, and the hint is then left as it was.
        val ticker = PriceAlertEditQuoteBinder.bindQuote(
            activity = this,
            symbol = symbol,
            tvSellPrice = tvSellPrice,
            ivSellTrend = ivSellTrend,
            tvBuyPrice = tvBuyPrice,
            ivBuyTrend = ivBuyTrend,
            tvSpread = tvSpread
        ) ?: return

        refreshValueHint()
    }

    private fun refreshValueUi(syncText: Boolean = false) {
        valueEditor.displayValue(numericValue, syncText)
        refreshValueHint()
    }

    private fun refreshValueHint() {
        val digits = symbolDigits()
        val ticker = QuotesCacheUtil.getInstance().getLatestTicker(symbol)
        // For percent types the hint shows the target price, open × (1 ± value/100). Example: open
        // 2000.00 and value 10.00 give 2200.00 for a rise and 1800.00 for a fall. For other types
        // the hint shows the distance from the current price.
        when (alertType) {
            PriceAlertType.DAY_RISE_PCT,
            PriceAlertType.DAY_FALL_PCT -> {
                val openPrice = dayOpenPrice(ticker, digits)
                val settingPrice = if (alertType == PriceAlertType.DAY_RISE_PCT) {
                    BigDecimal.ONE.add(numericValue.movePointLeft(2))
                } else {
                    BigDecimal.ONE.subtract(numericValue.movePointLeft(2))
                }
                val priceTo = openPrice.multiply(settingPrice).setScale(digits, RoundingMode.HALF_UP)
                tvValueHint.text = getString(
                    R.string.price_alert_price_to,
                    BigDecimalUtils.formatNumberString(priceTo.toPlainString(), digits)
                )
            }
            else -> {
                val refPrice = currentRefPrice(ticker, digits)
                val diff = numericValue.subtract(refPrice).setScale(digits, RoundingMode.HALF_UP)
                // A zero reference price, such as when no quote is available, shows 0% instead of
                // dividing by zero. Example: ref 100.00 and target 105.00 give diff 5.00, then
                // 5.00 / 100.00 = 0.0500 at four places, times 100 shows 5.00%.
                val changePct = if (refPrice.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal.ZERO
                } else {
                    diff.divide(refPrice, 4, RoundingMode.HALF_UP).multiply(BigDecimal(100))
                }
                tvValueHint.text = getString(
                    R.string.price_alert_price_change,
                    FormatUtil.wrapLtr(diff.toPlainString()),
                    FormatUtil.wrapLtr(changePct.setScale(2, RoundingMode.HALF_UP).toPlainString() + "%")
                )
            }
        }
    }

    private fun selectPriceSide(side: PriceAlertPriceSide) {
        priceSide = side
        layoutSell.isSelected = side == PriceAlertPriceSide.SELL
        layoutBuy.isSelected = side == PriceAlertPriceSide.BUY
        refreshValueHint()
    }

    /**
     * The step is 0.01 for percent types and one unit in the last price digit otherwise, for
     * example 0.001 when digits is 3.
     */
    private fun adjustValue(direction: Int) {
        val step = when (alertType) {
            PriceAlertType.DAY_RISE_PCT,
            PriceAlertType.DAY_FALL_PCT -> BigDecimal.ONE.movePointLeft(2)
            else -> BigDecimal.ONE.movePointLeft(symbolDigits())
        }
        // The result is clamped at zero and rescaled to the step's scale. Example: 0.00 minus 0.01
        // gives -0.01, which is clamped to 0.00.
        numericValue = numericValue.add(step.multiply(BigDecimal(direction))).max(BigDecimal.ZERO)
            .setScale(step.scale(), RoundingMode.HALF_UP)
        refreshValueUi(syncText = true)
    }

    private fun focusValueInput() {
        etValue.requestFocus()
        // Places the cursor after the existing text before showing the keyboard.
        etValue.setSelection(etValue.text?.length ?: 0)
        KeyboardUtils.showSoftInput(etValue)
    }

    /**
     * The sheet preselects the current type by its enum name. numericValue is reset only when the
     * choice crosses between the percent and price families, because the same number means a
     * percentage in one and a price in the other. Within a family the value is kept and only
     * redisplayed.
     */
    private fun showTypeSheet() {
        val builder = XPopup.Builder(this)
        val popup: BasePopupView = SimpleSheetBottomPopup(
            this,
            PriceAlertFormatter.buildTypeRows(this, alertType),
            alertType.name
        ) { row ->
            val previousPercent = isPercentMode()
            alertType = row.payload as PriceAlertType
            refreshTypeUi()
            configureValueEditor()
            if (previousPercent != isPercentMode()) {
                initDefaultValueForType()
            }
            refreshValueUi(syncText = true)
            refreshQuoteUi()
        }
        // The popup is constructed directly, so it takes its settings from a fresh builder's
        // popupInfo before it is shown.
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun showFrequencySheet() {
        val builder = XPopup.Builder(this)
        val popup: BasePopupView = SimpleSheetBottomPopup(
            this,
            PriceAlertFormatter.buildFrequencyRows(this),
            frequency.name
        ) { row ->
            frequency = row.payload as PriceAlertFrequency
            refreshFrequencyUi()
        }
        popup.popupInfo = builder.popupInfo
        popup.show()
    }

    private fun startQuoteTimer() {
        // Cancels any earlier timer first, so repeated onResume calls never leave two timers
        // polling.
        stopQuoteTimer()
        // TimerTask runs on the Timer's background thread. View work is therefore posted with
        // runOnUiThread and skipped once the activity is finishing. A delay of 0 makes the first
        // refresh immediate.
        quoteTimer = Timer().also { timer ->
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (!isFinishing) {
                                refreshQuoteUi()
                            }
                        }
                    }
                },
                0,
                QUOTE_REFRESH_INTERVAL_MS
            )
        }
    }

    private fun stopQuoteTimer() {
        quoteTimer?.cancel()
        quoteTimer = null
    }

    private fun submit() {
        if (isSubmitting) return

        etValue.clearFocus()
        // Commits text still being edited, so the value sent matches what the field shows.
        valueEditor.commitInput()

        val digits = symbolDigits()
        // Percent values are sent with 2 decimals and prices with the symbol's digits. Example:
        // 1.23456 with 4 digits becomes "1.2346".
        val valueForApi = when (alertType) {
            PriceAlertType.DAY_RISE_PCT,
            PriceAlertType.DAY_FALL_PCT -> numericValue.setScale(2, RoundingMode.HALF_UP).toPlainString()
            else -> numericValue.setScale(digits, RoundingMode.HALF_UP).toPlainString()
        }
        // Zero or negative values are rejected with a toast, and no request is made.
        if (numericValue <= BigDecimal.ZERO) {
            Toaster.show(R.string.price_alert_value_invalid)
            return
        }

        isSubmitting = true
        // The active account's id is passed as groupName.
        val accountId = UserUtil.getInstance().activeAccount.id
        showDialog()
        PriceAlertRepository.createAlert(
            host = this,
            symbol = symbol,
            priceSide = priceSide,
            alertType = alertType,
            frequency = frequency,
            inputValue = valueForApi,
            groupName = accountId,
            onSuccess = {
                isSubmitting = false
                hideDialog()
                Toaster.show(R.string.save_success)
                finish()
            },
            onFail = { error ->
                isSubmitting = false
                hideDialog()
                if (!error.isNullOrBlank()) {
                    // A failure keeps the screen open. A toast appears only when the error text is
                    // non-blank.
                    Toaster.show(error)
                }
            }
        )
    }
}
