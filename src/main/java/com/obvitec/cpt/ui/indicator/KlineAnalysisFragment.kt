/*
 * Shows a technical-analysis summary for one symbol. It loads bar history over HTTP, turns the
 * latest bar's indicators into ten bearish/neutral/bullish verdicts, counts them, and turns a
 * gauge pointer by the gap between the counts. Three rows track the 5-minute, 60-minute and daily
 * bars. Single-bar requests seed each row's open, low, high and end time. A 400 ms main-thread
 * loop then reads the cached bid, widens the ranges, recomputes percent changes and slides the
 * range arrows. When a tracked bar's end time passes, the loop requests it again, and the selected
 * scale's 300-bar history is reloaded. EventBus events for symbol or colour-scheme changes trigger
 * a reload or a recolour, and onDestroyView tears down registration, the loop and pending
 * requests.
 */
package com.obvitec.cpt.ui.indicator

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.github.jalvitra.klinechart.DataHelper
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppApplication
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.KLineScaleEntity
import com.obvitec.cpt.entity.KlineAnalysisResultEntity
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.CurrentSymbolEvent
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.http.cptapi.KLineHistoryApi
import com.obvitec.cpt.http.cptapi.ConfigStringReader
import com.obvitec.cpt.http.cptapi.ConfigTextReader
import com.obvitec.cpt.http.cptapi.UserStringReader
import com.obvitec.cpt.http.cptapi.UserTextReader
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.ui.adapter.KLineAnalysisScaleAdapter
import com.obvitec.cpt.ui.adapter.KLineIndicatorResultAdapter
import com.obvitec.cpt.ui.popup.KLineScalePopup
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import io.sentry.android.core.SentryLogcatAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : K线指标分析页
 */
class KlineAnalysisFragment : AppFragment<KLineTabsActivity>() {

    /**
     * Symbol whose bars and ticker are shown. It is read from the arguments in initView and
     * replaced from ConfigUtil's current symbol on a CurrentSymbolEvent, so it must be set before
     * initViews or any request runs.
     */
    private lateinit var mSymbol: SymbolEntity
    private lateinit var tvTitle: TextView
    private lateinit var tvSymbol: TextView
    private lateinit var tvUpdateTime: TextView
    private lateinit var recyclerScale: RecyclerView
    private lateinit var ivAnalysis: ImageView
    private lateinit var tvDection: TextView
    private lateinit var tvBearish: ShapeTextView
    private lateinit var tvNeutral: ShapeTextView
    private lateinit var tvBullish: ShapeTextView

    private lateinit var clContent: ConstraintLayout

    // 价格变化
    private lateinit var tvPriceChangeTitle: TextView
    private lateinit var line1: View

    // 5分钟
    private lateinit var ll5MinPrice: ShapeLinearLayout
    private lateinit var tv5MinPrice: TextView
    private lateinit var tv5MinPriceValue: TextView

    // 60分钟
    private lateinit var ll60MinPrice: ShapeLinearLayout
    private lateinit var tv60MinPrice: TextView
    private lateinit var tv60MinPriceValue: TextView

    // 当天价格
    private lateinit var llDayMinPrice: ShapeLinearLayout
    private lateinit var tvDayMinPrice: TextView
    private lateinit var tvDayMinPriceValue: TextView

    // 箭头和进度条
    private lateinit var ivPolygon1: ImageView
    private lateinit var progressBar1: ProgressBar
    private lateinit var tv5MinLowPrice: TextView
    private lateinit var tv5MinHightPrice: TextView

    private lateinit var ivPolygon2: ImageView
    private lateinit var progressBar2: ProgressBar
    private lateinit var tv60MinLowPrice: TextView
    private lateinit var tv60MinHightPrice: TextView

    private lateinit var ivPolygon3: ImageView
    private lateinit var progressBar3: ProgressBar
    private lateinit var tvDayMinLowPrice: TextView
    private lateinit var tvDayMinHightPrice: TextView
    private lateinit var tvCurPrice: TextView

    private lateinit var recyclerIndicator: RecyclerView

    private lateinit var ivAnalysisPointer: ImageView

    /**
     * Chips for the scale row, built from getIndicatorList. The click handler treats its last
     * entry as the opener of the scale popup.
     */
    private val scaleAdapter: KLineAnalysisScaleAdapter by lazy {
        KLineAnalysisScaleAdapter(getIndicatorList())
    }
    /**
     * Indicator verdict chips. The list stays empty until the first multi-bar load; after that,
     * calculateIndicator replaces the whole list and getIndicatorResultStats counts it.
     */
    private val indicatorResultAdapter: KLineIndicatorResultAdapter by lazy {
        KLineIndicatorResultAdapter(emptyList()) // 显式传入空列表
    }

    /**
     * Latest bid as a string, refreshed on each timer tick and compared as BigDecimal against the
     * stored low/high ranges.
     */
    private var mTradeCurrentPrice = "0.0"
    /**
     * Scale of the 300-bar history used for the indicators. It also sets the bar length added to
     * the last bar's timestamp when the next reload is scheduled.
     */
    private var mCurrentScale = "60min"

    /**
     * Handle of the running refresh loop, kept so startTimerTask can cancel an earlier loop before
     * starting a new one.
     */
    private var timerJob: Job? = null
    /**
     * Skeletons currently on screen; showSkeleton adds to the list, and hideSkeleton hides them
     * all and empties it.
     */
    private val skeletonScreens = ArrayList<SkeletonScreen>()
    /**
     * The Main dispatcher lets the loop touch views directly. Only the children of this
     * SupervisorJob are cancelled, never the job itself, so a new loop can be launched on it after
     * the view is recreated.
     */
    private val timerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Moving-average periods handed to DataHelper.calculateDynamicMA on each indicator pass.
     */
    val mainMaConfig = arrayListOf(
        DataHelper.MAConfig(10, true),
        DataHelper.MAConfig(30, true),
        DataHelper.MAConfig(50, true),
        DataHelper.MAConfig(72, true)
    )

    /**
     * Low/high bounds of the three tracked bars, as decimal strings. refreshPriceChange sets them
     * from a fetched bar, and executeTimerTask widens them whenever the bid moves outside. With
     * the "0.0" defaults a positive bid never drops below the low, so until the first bar arrives
     * the low stays 0 and only the high follows the bid.
     */
    private var min5LowPrice = "0.0"
    private var min5HighPrice = "0.0"
    private var min60LowPrice = "0.0"
    private var min60HighPrice = "0.0"
    private var dayLowPrice = "0.0"
    private var dayHighPrice = "0.0"

    /**
     * Opens of the three tracked bars, used as the base for the live percent change. While an open
     * is still "0.0", the percent helper hits its zero-start case and shows "0.00%".
     */
    private var min5OpenPrice = "0.0"
    private var min60OpenPrice = "0.0"
    private var dayOpenPrice = "0.0"

    /**
     * Bars of the current scale in idx order, replaced on each multi-bar load. The timer writes
     * the latest bid into the close of the last entry, but indicators are only recomputed on the
     * next load.
     */
    private var mAllKlineList = ArrayList<KLineEntity>()

    /**
     * Runs every DataHelper indicator pass over the list, then reads results from the last bar
     * only and turns each into a verdict string: "1" bullish, "-1" bearish, "0" neutral.
     * getIndicatorResultStats counts exactly these strings.
     */
    private fun calculateIndicator(kLineList: List<KLineEntity>) {
        DataHelper.calculateDynamicMA(kLineList, mainMaConfig.toTypedArray())
        DataHelper.calculateMACD(kLineList, 12, 26, 9)
        DataHelper.calculateSingleRSIByStandard(kLineList, 14, "rsi")
        DataHelper.calculateKDJBySwiftAlgorithm(kLineList, 9, 3, 3)
        DataHelper.calculateCCI(kLineList, 14)
        DataHelper.calculateWR(kLineList, 14)
        DataHelper.calculateARBR(kLineList, 26)
        DataHelper.calculateOSC(kLineList, 20)
        DataHelper.calculateDMI(kLineList, 14, 6)

        // With an empty list nothing below runs, so the adapter keeps whatever verdicts it showed
        // before.
        val klineEntity = kLineList.lastOrNull()
        klineEntity?.run {
            val ma5 = getMA5Price()
            val ma10 = getMA10Price()
            val ma20 = getMA20Price()
            val ma30 = getMA30Price()
            val dif = dif
            val dea =dea
            val rsi = rsi
            val k = k
            val d = d
            val cci = cci
            val r = r
            val ar = ar
            val br = br
            val osc = osc
            val adx = dmiSignal

            // The second MA verdict compares the close with the mean of ma10 and ma30, rounded
            // HALF_UP to the symbol's digits. Example: ma10 100.2 and ma30 100.5 with 2 digits
            // give 200.7 / 2 = 100.35, so a close of 100.4 yields "1" and 100.3 yields "-1". Each
            // BigDecimal is built from the Float's toString.
            val indicatorsResult = arrayListOf<KlineAnalysisResultEntity>()
            val maResult_10_50 =
                if (ma5 > ma20) "1" else if (ma5 < ma20) "-1" else "0" // 金叉=10,50做多，死叉做空
            // 收盘价与两条均线平均值比较
            val maResult_30_72 =
                if (BigDecimal(Close.toString()) > ((BigDecimal(ma10.toString()).add(
                        BigDecimal(ma30.toString())
                    ).divide(BigDecimal.valueOf(2), mSymbol.digits, RoundingMode.HALF_UP)))) "1" else if (BigDecimal(
                    Close.toString()
                ) < ((BigDecimal(ma10.toString()).add(BigDecimal(ma30.toString())).divide(
                    BigDecimal.valueOf(2), mSymbol.digits, RoundingMode.HALF_UP
                ))
                    )
                ) "-1" else "0"
            val macdResult =
                if (dif > dea) "1" else if (dif < dea) "-1" else "0" // 金叉做多，死叉做空
            // Above 70 is marked "1" and below 30 is marked "-1"; anything from 30 to 70 inclusive
            // is neutral. For example, rsi 72 gives "1".
            val rsiResult =
                if (rsi > 70f) "1" else if (rsi < 30f) "-1" else "0" // 买超市场，可能暂停上涨/下跌
            val kdResult = if (k > d) "1" else if (k < d) "-1" else "0" // 金叉做多，死叉做空
            val cciResult =
                if (cci > 180f) "1" else if (cci < -180f) "-1" else "0" // 大于 100 超买区，小于 -100 超卖区，实战中建议超过 ±180 再行交易
            // WR is read in its negative range here: r -85 gives "1", r -10 gives "-1", and -80 to
            // -20 inclusive stays "0".
            val wrResult =
                if (r < -80f) "1" else if (r > -20f) "-1" else "0" // 大于 80 超卖区，小于 20 超买区
            // The bullish test is checked first, so it wins when both tests apply: ar 40 with br
            // 350 yields "1".
            val arbrResult = if (br < 50f || ar < 50f) "1" else if (br > 300f || ar > 180f) "-1" else "0"
            val oscResult = if (osc > 0f) "1" else if (osc < 0f) "-1" else "0"
            indicatorsResult.add(KlineAnalysisResultEntity("MA(10,50)", maResult_10_50.toString()))
            indicatorsResult.add(KlineAnalysisResultEntity("MA(30,72)", maResult_30_72))
            indicatorsResult.add(KlineAnalysisResultEntity("MACD(12,26,9)", macdResult.toString()))
            indicatorsResult.add(KlineAnalysisResultEntity("RSI(14)", rsiResult))
            indicatorsResult.add(KlineAnalysisResultEntity("KD(9,3,3)", kdResult))
            indicatorsResult.add(KlineAnalysisResultEntity("CCI(14)", cciResult))
            indicatorsResult.add(KlineAnalysisResultEntity("WR(14)", wrResult))
            indicatorsResult.add(KlineAnalysisResultEntity("ARBR(26)", arbrResult))
            // DMI uses dmiSignal's string as is, so it only adds to a count when that string is
            // exactly "1", "0" or "-1".
            indicatorsResult.add(KlineAnalysisResultEntity("DMI(14,6)", adx.toString()))
            indicatorsResult.add(KlineAnalysisResultEntity("OSC(20)", oscResult))
            // Replaces the chips with the ten entries above, in the order they were added.
            indicatorResultAdapter.setNewData(indicatorsResult) // 替换所有指标
        }
    }


    /**
     * 计算价格涨跌百分比
     * @param startPriceStr 开始价格
     * @param endPriceStr 结束价格
     * @return 格式化后的涨跌百分比字符串（如 "2.50%" 或 "-1.30%"）及是否上涨
     */
    private fun calculatePriceChangePercentage(
        startPriceStr: String, endPriceStr: String
    ): Pair<String, Boolean> {
        // Returns (text, rose), where rose is true only for a strictly positive change. The
        // percent is computed in BigDecimal, so the string matches the truncated value.
        try {
            val startPrice = startPriceStr.toBigDecimalOrNull()
            val endPrice = endPriceStr.toBigDecimalOrNull()

            // Unparsable input, or a start of zero that the division below could not use, yields a
            // flat "0.00%" coloured as a fall.
            if (startPrice == null || endPrice == null || startPrice.compareTo(BigDecimal.ZERO) == 0) {
                return Pair("0.00%", false)
            }

            // 计算涨跌百分比
            val change = endPrice - startPrice
            // The ratio is truncated, not rounded, to 4 places before scaling. Start 3 and end 3.1
            // give 0.0333, shown as "3.33%"; start 100 and end 98.7 give -0.0130, shown as
            // "-1.30%".
            val percentage = change.divide(
                startPrice, 4, RoundingMode.DOWN // 多计算两位，提升精度
            ) * BigDecimal("100") // 转换为百分比

            // 格式化结果
            return if (percentage.compareTo(BigDecimal.ZERO) > 0) {
                // Zero change falls into the else branch, so "0.00%" is reported as not rising.
                Pair(String.format(Locale.US, "%.2f%%", percentage), true)
            } else {
                Pair(String.format(Locale.US, "%.2f%%", percentage), false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return Pair("0.00%", false)
        }
    }

    /**
     * One tick of the 400 ms loop. It only runs while the fragment is resumed and a cached ticker
     * exists for the symbol. It then updates the three percent rows from the bid against each
     * tracked open, widens the low/high ranges, recolours the current price and moves the arrows.
     * Finally it requests fresh bars for any period whose end time has passed.
     */
    private fun executeTimerTask() {
        if (!isResumed) return
        val socketSymbolEntity = QuotesCacheUtil.getInstance().getLatestTicker(mSymbol.symbol)
        if (socketSymbolEntity != null) {
            mTradeCurrentPrice = socketSymbolEntity.getBid()
            // Keeps the last bar's close in step with the bid; a null or unparsable bid becomes
            // 0f.
            mAllKlineList.lastOrNull()?.apply { // 更新最后一个K线收盘价
                Close = socketSymbolEntity.getBid()?.toFloatOrNull() ?: 0f
            }

            // Each row measures the bid against that period's open; for example, open 100 and bid
            // 102.5 give "2.50%" in the up colour.
            val priceChange1 =
                calculatePriceChangePercentage(min5OpenPrice, socketSymbolEntity.getBid())
            val priceChange2 =
                calculatePriceChangePercentage(min60OpenPrice, socketSymbolEntity.getBid())
            val priceChange3 =
                calculatePriceChangePercentage(dayOpenPrice, socketSymbolEntity.getBid())

            tv5MinPriceValue.text = priceChange1.first
            tv5MinPriceValue.setTextColor(
                if (priceChange1.second) {
                    UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                } else {
                    UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                }
            )

            tv60MinPriceValue.text = priceChange2.first
            tv60MinPriceValue.setTextColor(
                if (priceChange2.second) {
                    UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                } else {
                    UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                }
            )

            tvDayMinPriceValue.text = priceChange3.first
            tvDayMinPriceValue.setTextColor(
                if (priceChange3.second) {
                    UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                } else {
                    UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                }
            )

            // Range widening: a bid of 105 against a stored 5-minute high of 104 moves the high to
            // "105" and updates its label. The bounds only grow until refreshPriceChange resets
            // them from a new bar.
            if (BigDecimal(min5LowPrice) > BigDecimal(mTradeCurrentPrice)) {
                min5LowPrice = mTradeCurrentPrice
                tv5MinLowPrice.text = min5LowPrice

            }
            if (BigDecimal(min5HighPrice) < BigDecimal(mTradeCurrentPrice)) {
                min5HighPrice = mTradeCurrentPrice
                tv5MinHightPrice.text = min5HighPrice
            }

            if (BigDecimal(min60LowPrice) > BigDecimal(mTradeCurrentPrice)) {
                min60LowPrice = mTradeCurrentPrice
                tv60MinLowPrice.text = min60LowPrice
            }
            if (BigDecimal(min60HighPrice) < BigDecimal(mTradeCurrentPrice)) {
                min60HighPrice = mTradeCurrentPrice
                tv60MinHightPrice.text = min60HighPrice
            }

            if (BigDecimal(dayLowPrice) > BigDecimal(mTradeCurrentPrice)) {
                dayLowPrice = mTradeCurrentPrice
                tvDayMinLowPrice.text = dayLowPrice
            }
            if (BigDecimal(dayHighPrice) < BigDecimal(mTradeCurrentPrice)) {
                dayHighPrice = mTradeCurrentPrice
                tvDayMinHightPrice.text = dayHighPrice
            }

            // The colour follows the bid minus the ticker's own day open, not the fetched daily
            // bar. An unparsable value on either side counts as zero.
            tvCurPrice.setTextColor(
                ConfigUtil.getInstance().getChangeColorByValue(
                    (mTradeCurrentPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO).subtract(
                        socketSymbolEntity.getDayOpen().toBigDecimalOrNull()
                            ?: BigDecimal.ZERO
                    ).toPlainString()
                )
            )
            tvCurPrice.text = mTradeCurrentPrice

            // Arrows are placed after the ranges have been widened, so the bid lies inside [low,
            // high] when it is compared.
            updateArrowPosition(
                ivPolygon1, progressBar1, mTradeCurrentPrice, min5LowPrice, min5HighPrice
            )
            updateArrowPosition(
                ivPolygon2, progressBar2, mTradeCurrentPrice, min60LowPrice, min60HighPrice
            )
            updateArrowPosition(
                ivPolygon3, progressBar3, mTradeCurrentPrice, dayLowPrice, dayHighPrice
            )

            // End times only move when refreshPriceChange handles the reply, so every tick after
            // expiry sends the single-bar request again until that happens. The 5-minute check
            // uses >= while the others use >.
            if (min5EndTime > 0) {
                val currentTime = System.currentTimeMillis()
                if (currentTime >= min5EndTime) {
                    SentryLogcatAdapter.e("TAG", "executeTimerTask: ${min5EndTime}")
                    loadKLineHistoryData("5min", 0, 1)
                }
            }

            if (min60EndTime > 0) {
                val currentTime = System.currentTimeMillis()
                if (currentTime > min60EndTime) {
                    loadKLineHistoryData("60min", 0, 1)
                }
            }

            if (dayEndTime > 0) {
                val currentTime = System.currentTimeMillis()
                if (currentTime > dayEndTime) {
                    loadKLineHistoryData("1day", 0, 1)
                }
            }

            // Reloads the 300-bar history once the last bar of the current scale should have
            // closed; onSucceed then sets a new end time.
            if (mCurrentScaleEndTime > 0) {
                val currentTime = System.currentTimeMillis()
                if (currentTime > mCurrentScaleEndTime) {
                    loadKLineHistoryData(mCurrentScale, 0, 300)
                }
            }
        }
    }

    /**
     * End times in milliseconds for the tracked bars and for the current scale's last bar. A value
     * of 0 means not yet known and disables the matching reload.
     */
    private var min5EndTime = 0L
    private var min60EndTime = 0L
    private var dayEndTime = 0L
    private var mCurrentScaleEndTime = 0L


    /**
     * Returns the daily scales from ConfigUtil with a "more" entry (value "1day") appended as the
     * last item. The list returned by ConfigUtil is appended to in place.
     */
    private fun getIndicatorList(): List<KLineScaleEntity> {
        val list =
            ConfigUtil.getInstance().dailyKLineScales
        val entity =
            KLineScaleEntity(getString(R.string.more), "1day")
        list.add(entity)
        return list
    }

    /**
     * Builds ten labelled verdicts with fixed values, without reading any bar data.
     */
    private fun getIndicatorListResult(): List<KlineAnalysisResultEntity> {
        val indicators = arrayListOf<KlineAnalysisResultEntity>()
        indicators.add(KlineAnalysisResultEntity("MA(10,50)", "1"))
        indicators.add(KlineAnalysisResultEntity("MA(30,72)", "1"))
        indicators.add(KlineAnalysisResultEntity("MACD(12,26,9)", "1"))
        indicators.add(KlineAnalysisResultEntity("RSI(14)", "1"))
        indicators.add(KlineAnalysisResultEntity("KDJ(9,3,3)", "1"))
        indicators.add(KlineAnalysisResultEntity("CCI(14)", "1"))
        indicators.add(KlineAnalysisResultEntity("WR(14)", "0"))
        indicators.add(KlineAnalysisResultEntity("ARBR(26)", "-1"))
        indicators.add(KlineAnalysisResultEntity("OSC(20)", "-1"))
        indicators.add(KlineAnalysisResultEntity("DMI(14,6)", "-1"))

        return indicators
    }

    /**
     * Counts the verdicts in the adapter, writes the counts into the three labels, stamps the
     * update time and turns the pointer. It returns (up, neutral, down).
     */
    private fun getIndicatorResultStats(): Triple<Int, Int, Int> {
        val indicators = indicatorResultAdapter.data
        // With no verdicts yet, the labels, time and pointer are left untouched.
        if (indicators.isEmpty()) return Triple(0, 0, 0)

        // getString and the pointer need an attached fragment with a context.
        if (!isAdded || context == null) return Triple(0, 0, 0) // 检查 Fragment 状态和上下文

        val upCount =
            indicators.count { it.result == "1" } // 看涨或买入
        val neutralCount = indicators.count { it.result == "0" }  // 中立
        val downCount = indicators.count { it.result == "-1" } // 看跌

        tvBearish.text = "${getString(R.string.bearish)}($downCount)"
        tvNeutral.text = "${getString(R.string.neutral)}($neutralCount)"
        tvBullish.text = "${getString(R.string.bullish)}($upCount)"

        updateCurrentTime()

        // 统一处理指针偏转和提示
        updateAnalysisPointerRotation(downCount, upCount)

        return Triple(upCount, neutralCount, downCount)
    }

    // 根据涨/跌数量更新指针旋转、文字以及颜色
    private fun updateAnalysisPointerRotation(
        downCount: Int,
        upCount: Int
    ) {
        if (!isAdded || context == null) return

        // A positive value means more bearish verdicts. Example: 3 bearish and 6 bullish give -3,
        // so the rotation is 90 - (-3 × 9) = 117°. With ten verdicts the value stays within
        // -10..10.
        val difference = downCount - upCount
        // In the green-rises scheme bearish text is red and bullish text green; otherwise the two
        // colours swap.
        if (difference > 0) {
            tvDection.text = getString(R.string.bearish)
            tvDection.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (UpDownColorUtil.isGreenColorRose(context))
                        R.color.common_red
                    else R.color.common_green
                )
            )
        } else if (difference == 0) {
            tvDection.text = getString(R.string.neutral)
            tvDection.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_A1A1A1))
        } else {
            tvDection.text = getString(R.string.bullish)
            tvDection.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (UpDownColorUtil.isGreenColorRose(context))
                        R.color.common_green
                    else R.color.common_red
                )
            )
        }

        // 确保在布局完成后执行旋转设置（解决宽度为0的问题）
        if (ivAnalysisPointer.width == 0) {
            // Before layout the width is 0 and the pivot would be wrong, so the call retries on
            // the next frame with the same counts.
            ivAnalysisPointer.post {
                updateAnalysisPointerRotation(
                    downCount,
                    upCount
                )
            } // 递归调用，确保在下一帧执行
            return
        }

        // 确保pivotX和pivotY设置为图片右中央
        ivAnalysisPointer.pivotX = ivAnalysisPointer.width.toFloat()  // 右边作为旋转轴
        // A pivot at the right-centre makes the image swing around its right edge like a gauge
        // needle.
        ivAnalysisPointer.pivotY = ivAnalysisPointer.height / 2f      // 垂直居中

        // 旋转逻辑：
        // 当 difference >= 10 时，应该指向垂直向下 (0度)
        // 当 difference <= -10 时，应该指向垂直向上 (180度)
        // 其他情况根据 difference 在 -10 到 10 之间线性插值
        val rotation = if (difference >= 10) {
            0f // 垂直向下
        } else if (difference <= -10) {
            180f // 垂直向上
        } else {
            // 线性插值计算旋转角度
            // difference: -10 -> 180度, 0 -> 90度, 10 -> 0度
            90f - (difference * 9f) // 9 = 90 / 10
        }

        // 设置旋转角度
        ivAnalysisPointer.rotation = rotation

        // 添加调试日志
        LogUtils.d(
            "PointerRotation",
            "difference=$difference, rotation=$rotation, pivotX=${ivAnalysisPointer.pivotX}, pivotY=${ivAnalysisPointer.pivotY}"
        )
    }


    /**
     * Runs on the main thread through lifecycleScope, hides every stored skeleton and clears the
     * list, so a second call does nothing.
     */
    private fun hideSkeleton() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (skeletonScreens.isNotEmpty()) {
                for (skeletonScreen in skeletonScreens) {
                    skeletonScreen.hide()
                }
            }
            skeletonScreens.clear()
            delay(500)
        }
    }

    /**
     * Applies the up/down colour scheme to the gauge image and to the bearish/bullish labels. It
     * is called at setup and again on each UpDownColorEvent.
     */
    private fun initGreenColorRose() {
        // 按涨跌颜色设置刷新看跌/看涨标签的背景填充色
        if (UpDownColorUtil.isGreenColorRose(context)) {
            // In the green-rises scheme the gauge image is shown as drawn; in the other branch it
            // is mirrored horizontally.
            ivAnalysis.scaleX = 1f
            ivAnalysis.scaleY = 1f
            val bearishBuilder: ShapeDrawableBuilder = tvBearish.shapeDrawableBuilder
            bearishBuilder.setSolidColor(ContextCompat.getColor(
                requireContext(),
                R.color.common_red
            ))
            // Gradient colours are cleared so the solid colour set above is what intoBackground
            // draws.
            bearishBuilder.setSolidGradientColors(null)
            bearishBuilder.intoBackground()
            val bullishBuilder: ShapeDrawableBuilder = tvBullish.shapeDrawableBuilder
            bullishBuilder.setSolidColor(ContextCompat.getColor(
                requireContext(),
                R.color.common_green
            ))
            bullishBuilder.setSolidGradientColors(null)
            bullishBuilder.intoBackground()
        } else {
            ivAnalysis.scaleX = -1f
            ivAnalysis.scaleY = 1f
            val bearishBuilder: ShapeDrawableBuilder = tvBearish.shapeDrawableBuilder
            bearishBuilder.setSolidColor(ContextCompat.getColor(
                requireContext(),
                R.color.common_green
            ))
            bearishBuilder.setSolidGradientColors(null)
            bearishBuilder.intoBackground()
            val bullishBuilder: ShapeDrawableBuilder = tvBullish.shapeDrawableBuilder
            bullishBuilder.setSolidColor(ContextCompat.getColor(
                requireContext(),
                R.color.common_red
            ))
            bullishBuilder.setSolidGradientColors(null)
            bullishBuilder.intoBackground()
        }
    }

    /**
     * Looks up every view, fills the symbol label, wires the scale grid and the indicator list,
     * applies colours and shows the loading skeleton. It must run after mSymbol is set.
     */
    private fun initViews() {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice without that unregister.
        EventBus.getDefault().register(this)
        tvTitle = findViewById(R.id.tvTitle)
        tvSymbol = findViewById(R.id.tvSymbol)
        tvUpdateTime = findViewById(R.id.tvUpdateTime)
        recyclerScale = findViewById(R.id.recyclerScale)
        ivAnalysis = findViewById(R.id.ivAnalysis)
        tvDection = findViewById(R.id.tvDection)
        tvBearish = findViewById(R.id.tvBearish)
        tvNeutral = findViewById(R.id.tvNeutral)
        tvBullish = findViewById(R.id.tvBullish)

        line1 = findViewById(R.id.line1)
        tvPriceChangeTitle = findViewById(R.id.tvPriceChangeTitle)

        // 5分钟
        ll5MinPrice = findViewById(R.id.ll5MinPrice)
        tv5MinPrice = findViewById(R.id.tv5MinPrice)
        tv5MinPriceValue = findViewById(R.id.tv5MinPriceValue)

        // 60分钟
        ll60MinPrice = findViewById(R.id.ll60MinPrice)
        tv60MinPrice = findViewById(R.id.tv60MinPrice)
        tv60MinPriceValue = findViewById(R.id.tv60MinPriceValue)

        llDayMinPrice = findViewById(R.id.llDayMinPrice)
        tvDayMinPrice = findViewById(R.id.tvDayMinPrice)
        tvDayMinPriceValue = findViewById(R.id.tvDayMinPriceValue)

        ivPolygon1 = findViewById(R.id.ivPolygon1)
        progressBar1 = findViewById(R.id.progressBar1)
        tv5MinLowPrice = findViewById(R.id.tv5MinLowPrice)
        tv5MinHightPrice = findViewById(R.id.tv5MinHightPrice)

        ivPolygon2 = findViewById(R.id.ivPolygon2)
        progressBar2 = findViewById(R.id.progressBar2)
        tv60MinLowPrice = findViewById(R.id.tv60MinLowPrice)
        tv60MinHightPrice = findViewById(R.id.tv60MinHightPrice)

        ivPolygon3 = findViewById(R.id.ivPolygon3)
        progressBar3 = findViewById(R.id.progressBar3)
        tvDayMinLowPrice = findViewById(R.id.tvDayMinLowPrice)
        tvDayMinHightPrice = findViewById(R.id.tvDayMinHightPrice)
        tvCurPrice = findViewById(R.id.tvCurPrice)

        recyclerIndicator = findViewById(R.id.recyclerIndicator)
        ivAnalysisPointer = findViewById(R.id.ivAnalysisPointer)
        clContent = findViewById(R.id.clContent)

        // Chinese locales show the display name; other locales show the raw symbol code.
        tvSymbol.text = if (ConfigUtil.getInstance().isChinese(requireContext())) {
            mSymbol.displayName
        } else {
            mSymbol.symbol
        }

        // 10 dp converted to pixels, e.g. 30 px at density 3.
        val spacing = (10 * resources.displayMetrics.density).toInt()
        recyclerScale.addItemDecoration(
            GridSpacingItemDecoration(
                getIndicatorList().size, spacing, true
            )
        )
        // One column per scale entry, so all chips sit on a single row.
        recyclerScale.layoutManager =
            GridLayoutManager(requireContext(), getIndicatorList().size)
        recyclerScale.adapter = scaleAdapter
        // Tapping the last chip opens the popup instead of switching scale.
        scaleAdapter.setOnItemClickListener { _, _, it ->
            if (it == scaleAdapter.data.size - 1) {
                showKlineScalePopup()
                return@setOnItemClickListener
            }

            val klineScaleEntity = scaleAdapter.getItem(it) as KLineScaleEntity
            mCurrentScale = klineScaleEntity.value
            // After a popup choice, the last chip carries that scale's name; choosing a regular
            // chip renames it back to "more". Its value is never read, because tapping it always
            // opens the popup.
            if (scaleAdapter.data.lastOrNull()?.name != getString(R.string.more)) {
                scaleAdapter.data.lastOrNull()?.name = getString(R.string.more)
            }
            scaleAdapter.setSelectedScale(klineScaleEntity.name)

            loadKLineHistoryData(mCurrentScale, 0, 300) // 可以调整数据量
        }

        // Flexbox lets the indicator chips wrap across lines.
        val layoutManager = FlexboxLayoutManager(requireContext())
        recyclerIndicator.layoutManager = layoutManager
        recyclerIndicator.adapter = indicatorResultAdapter


        initGreenColorRose()

        showSkeleton()
    }

    /**
     * Posts one history request. A reply with exactly one bar is routed by its type to
     * refreshPriceChange. Any other reply replaces mAllKlineList, schedules the next reload and
     * recomputes the indicators.
     */
    private fun loadKLineHistoryData(scale: String, endIdx: Long, pageSize: Int) {
        // The request is bound to the fragment, so EasyHttp.cancel(this) in onDestroyView drops
        // pending calls.
        EasyHttp.post(this).api(KLineHistoryApi().apply {
            this.setEndIdx(endIdx)
            // Env and group come from the config readers when no account is active, and from the
            // user readers otherwise.
            this.setEnv(
                if (UserUtil.getInstance().activeAccount == null) ConfigStringReader.read() else UserTextReader.read())
            this.setGroup(
                if (UserUtil.getInstance().activeAccount == null) ConfigTextReader.read() else UserStringReader.read())
            this.setScale(scale)
            this.setPageSize(pageSize)
            this.setSymbol(mSymbol.symbol)
        }).request(object :
            HttpCallback<HttpData<List<KLineRespEntity>>>(this@KlineAnalysisFragment) {
            override fun onStart(call: Call?) {}

            override fun onSucceed(data: HttpData<List<KLineRespEntity>>?) {
                // Sorted by idx ascending, so the last element is the bar with the highest idx.
                val datas = data?.data?.sortedBy { it?.getIdx() }

                // 单条数据时只刷新对应周期的价格变化
                if (data?.data != null && data.data!!.size == 1) {
                    // Any one-bar reply takes this path, even one requested with pageSize 300.
                    refreshPriceChange(datas?.firstOrNull())
                    return
                }

                // The first full load removes the skeleton.
                hideSkeleton()
                val kLineList = arrayListOf<KLineEntity>()
                datas?.forEach() {
                    val klineEntity = KLineEntity().apply {
                        // Missing or unparsable prices become 0f rather than dropping the bar.
                        Close = it?.getClose()?.toFloatOrNull() ?: 0f
                        High = it?.getHigh()?.toFloatOrNull() ?: 0f
                        Low = it?.getLow()?.toFloatOrNull() ?: 0f
                        Open = it?.getOpen()?.toFloatOrNull() ?: 0f
                        idx = it?.getIdx() ?: 0
                        timestamp = it?.getTimestamp()
                        date = it?.getDate()
                    }
                    kLineList.add(klineEntity)
                }
                mAllKlineList = kLineList

                // 计算最后一根K线的结束时间
                val timePeriod = when (mCurrentScale) {
                    "1min" -> 60 * 1000L
                    "5min" -> 5 * 60 * 1000L
                    "15min" -> 15 * 60 * 1000L
                    "30min" -> 30 * 60 * 1000L
                    "60min" -> 60 * 60 * 1000L
                    "4h" -> 4 * 60 * 60 * 1000L
                    "1day" -> 24 * 60 * 60 * 1000L
                    "1week" -> 7 * 24 * 60 * 60 * 1000L
                    "1month" -> 30 * 24 * 60 * 60 * 1000L
                    // line类型使用1分钟的时间周期
                    "line" -> 60 * 1000L
                    else -> 0L
                }
                // The last bar's timestamp plus one bar length of the current scale: a bar at
                // 1,000,000 ms on "60min" ends at 4,600,000. An unlisted scale adds 0. An empty
                // reply gives 0, which stops the timer from reloading this scale.
                mCurrentScaleEndTime =
                    kLineList.lastOrNull()?.timestamp?.toLong()?.plus(timePeriod) ?: 0L
                SentryLogcatAdapter.e(
                    "mCurrentScaleEndTime",
                    "mCurrentScaleEndTime: $mCurrentScaleEndTime ${kLineList.firstOrNull()?.timestamp}"
                )

                // Indicators are computed before counting, because the stats read the adapter that
                // calculateIndicator fills.
                calculateIndicator(mAllKlineList)
                getIndicatorResultStats()
            }

            override fun onFail(e: Exception) {
                e.printStackTrace()
                // Only a failed full load removes the skeleton. A failed single-bar request leaves
                // it, and the timer retries that request only when an end time is already known.
                if (pageSize > 1) hideSkeleton()
            }

            override fun onEnd(call: Call?) {}
        })
    }

    private fun refreshData() {}

    /**
     * Seeds one tracked row from a fetched bar of type "5min", "60min" or "1day". It stores low,
     * high and open for the timer, sets the end time to the bar's timestamp plus its length, shows
     * the bar's open-to-close change and places the arrow at its close. Any other type, or a null
     * type, is ignored.
     */
    private fun refreshPriceChange(data: KLineRespEntity?) {
        data ?: return
        when (data.getType() ?: return) {
            "5min" -> {
                min5LowPrice = data.getLow()
                min5HighPrice = data.getHigh()
                min5OpenPrice = data.getOpen()
                // A bar starting at 1,000,000 ms ends at 1,300,000; the timer requests the next
                // bar once the clock reaches that.
                min5EndTime = data.getTimestamp().toLong() + 5 * 60 * 1000

                SentryLogcatAdapter.e("TAG", "refreshPriceChange: ${data.getTimestamp()}")

                // This open-to-close value lasts only until the next tick, which recomputes it
                // from the live bid.
                val priceChange1 = calculatePriceChangePercentage(data.getOpen(), data.getClose())
                tv5MinPriceValue.text = priceChange1.first
                tv5MinPriceValue.setTextColor(
                    if (priceChange1.second) {
                        UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                    } else {
                        UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                    }
                )

                tv5MinLowPrice.text = data.getLow()
                tv5MinHightPrice.text = data.getHigh()
                updateArrowPosition(
                    ivPolygon1, progressBar1, data.getClose(), min5LowPrice, min5HighPrice
                )
            }

            "60min" -> {
                val priceChange2 = calculatePriceChangePercentage(data.getOpen(), data.getClose())
                min60LowPrice = data.getLow()
                min60HighPrice = data.getHigh()
                min60OpenPrice = data.getOpen()
                min60EndTime = data.getTimestamp().toLong() + 60 * 60 * 1000
                tv60MinPriceValue.text = priceChange2.first
                tv60MinPriceValue.setTextColor(
                    if (priceChange2.second) {
                        UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                    } else {
                        UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                    }
                )

                tv60MinLowPrice.text = data.getLow()
                tv60MinHightPrice.text = data.getHigh()
                updateArrowPosition(
                    ivPolygon2, progressBar2, data.getClose(), min60LowPrice, min60HighPrice
                )
            }

            "1day" -> {
                dayLowPrice = data.getLow()
                dayHighPrice = data.getHigh()
                dayOpenPrice = data.getOpen()
                val priceChange3 = calculatePriceChangePercentage(data.getOpen(), data.getClose())
                tvDayMinPriceValue.text = priceChange3.first
                tvDayMinPriceValue.setTextColor(
                    if (priceChange3.second) {
                        UpDownColorUtil.getUpColor(AppApplication.getsInstance())
                    } else {
                        UpDownColorUtil.getDownColor(AppApplication.getsInstance())
                    }
                )

                tvDayMinLowPrice.text = data.getLow()
                tvDayMinHightPrice.text = data.getHigh()
                dayEndTime = data.getTimestamp().toLong() + 24 * 60 * 60 * 1000

                updateArrowPosition(
                    ivPolygon3, progressBar3, data.getClose(), dayLowPrice, dayHighPrice
                )
            }
        }
    }

    /**
     * Opens the weekly-scale picker below the scale row at full screen width. A pick rebuilds the
     * chips and loads that scale.
     */
    private fun showKlineScalePopup() {
        // 弹窗定位在刻度列表下方，宽度为屏幕宽度
        val popup = XPopup.Builder(context)
        popup.popupInfo.atView = findViewById(R.id.recyclerScale)
        val popupInfo: PopupInfo = popup.popupInfo
        popupInfo.popupWidth = ScreenUtils.getScreenWidth()
        popupInfo.isDismissOnBackPressed = true
        popupInfo.hasShadowBg = false
        popupInfo.popupPosition = PopupPosition.Bottom

        val popupTips: BasePopupView =
            KLineScalePopup(
                requireContext(),
                scaleAdapter.selectedScale,
                ConfigUtil.getInstance().weeklyKLineScales,
                object : KLineScalePopup.OnScaleSelectedListener {
                    override fun onScaleSelected(scale: KLineScaleEntity?) {
                        if (scale != null) {
                            // A fresh daily list with the picked scale appended, so the picked
                            // scale becomes the last chip and still opens the popup when tapped.
                            val list = ConfigUtil.getInstance().dailyKLineScales
                            val entity = KLineScaleEntity(scale.name, scale.value)
                            list.add(entity)
                            scaleAdapter.setNewData(list)
                            scaleAdapter.setSelectedScale(scale.name)
                            mCurrentScale = scale.value
                            loadKLineHistoryData(mCurrentScale, 0, 300)
                        }
                    }

                    override fun onDismiss() {
                    }
                }
            )
        // Hands the configured anchor, width, position and dismissal settings to the popup view
        // before it is shown.
        popupTips.popupInfo = popup.popupInfo
        popupTips.show()
    }

    /**
     * Covers clContent with the skeleton layout until hideSkeleton runs.
     */
    private fun showSkeleton() {
        val skeletonKlineAnalyst: ViewSkeletonScreen = Skeleton.bind(clContent)
            .load(R.layout.cpt_skeleton_kline_analyst).angle(20).color(R.color.skeleton_shimmer_color).duration(1500)
            .show() // 1500ms 闪烁一次
        skeletonScreens.add(skeletonKlineAnalyst)
    }

    private fun startTimerTask() {
        stopTimerTask()
        // Each pass runs one tick and then waits 400 ms. The stopTimerTask call above ensures only
        // one loop is alive.
        timerJob = timerScope.launch {
            while (this.isActive) {
                executeTimerTask()
                delay(400)
            }
        }
    }

    /**
     * Cancels the loop if one exists; with no loop it does nothing.
     */
    private fun stopTimerTask() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Slides the arrow along the bar to where the price sits between low and high, clamped to the
     * ends. Unparsable strings leave the arrow where it is, and equal bounds centre it.
     */
    private fun updateArrowPosition(
        ivPolygon: ImageView,
        progressBar: ProgressBar,
        currentPrice: String,
        lowPrice: String,
        highPrice: String
    ) {
        try { // 转换价格字符串为 BigDecimal
            val current = currentPrice.toBigDecimalOrNull()
            val low = lowPrice.toBigDecimalOrNull()
            val high = highPrice.toBigDecimalOrNull()

            if (current == null || low == null || high == null) return

            val range = high - low // 避免除以零
            // Kotlin's / on BigDecimal keeps the scale of current - low, with HALF_EVEN rounding.
            // Example: 1.2350 - 1.2300 = 0.0050 over a range of 0.0100 gives 0.5000.
            val clampedRatio = if (range.compareTo(BigDecimal.ZERO) == 0) {
                0.5f
            } else {
                ((current - low) / range).toFloat().coerceIn(0f, 1f)
            }

            // Posted so the bar and arrow widths are measured first. With bar width 600, ratio
            // 0.25 and arrow width 20, the arrow moves 150 - 10 = 140 px.
            progressBar.post {
                ivPolygon.translationX = progressBar.width * clampedRatio - ivPolygon.width / 2
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Formats the device-local clock with English month names into the last_update string.
     */
    private fun updateCurrentTime() {
        val timeFormat =
            SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH) // 格式：25 Mar 2025, 16:00
        val currentTime = timeFormat.format(Date())
        tvUpdateTime.text = getString(R.string.last_update, currentTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_kline_analysis
    }

    override fun initView() {
        // The symbol comes from the arguments set by newInstance.
        mSymbol = arguments?.getParcelable<SymbolEntity>(KEY_SYMBOL) as SymbolEntity
        initViews()
        startTimerTask()
    }

    /**
     * The three single-bar loads seed the 5-minute, 60-minute and daily rows, and the 300-bar load
     * feeds the indicators. Replies may arrive in any order.
     */
    override fun initData() {
        loadKLineHistoryData("5min", 0, 1)
        loadKLineHistoryData("60min", 0, 1)
        loadKLineHistoryData("1day", 0, 1)
        loadKLineHistoryData(mCurrentScale, 0, 300)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentSymbolChanged(event: CurrentSymbolEvent) { // 切换品种后重新加载数据
        // Takes the symbol from ConfigUtil rather than from the event. The old ranges and opens
        // remain until the new single-bar replies arrive.
        mSymbol = ConfigUtil.getInstance().currentSymbol
        tvSymbol.text = if (ConfigUtil.getInstance().isChinese(requireContext())) {
            mSymbol.displayName
        } else {
            mSymbol.symbol
        }
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) { // 用getIndicatorResultStats同步更新指针
        // Recolours the labels and gauge, recounts so the verdict text is recoloured, then rebinds
        // the chips.
        initGreenColorRose()
        getIndicatorResultStats()
        indicatorResultAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 在Fragment销毁时解除注册
        EventBus.getDefault().unregister(this)
        stopTimerTask()
        // Only the children are cancelled; the scope itself stays usable for the loop started when
        // the view is created again.
        timerScope.coroutineContext.cancelChildren() // 取消所有子协程
        EasyHttp.cancel(this)

    }

    /**
     * Only logs here; the loop itself checks isResumed on every tick.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        SentryLogcatAdapter.e("onFragmentResume", "onFragmentResume: " )
    }

    companion object {
        const val KEY_SYMBOL = "symbol"
        /**
         * Puts the symbol under KEY_SYMBOL, which initView reads back.
         */
        fun newInstance(symbol: SymbolEntity): KlineAnalysisFragment {
            val fragment = KlineAnalysisFragment()
            val args = Bundle().apply {
                putParcelable(KEY_SYMBOL, symbol)
            }
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Spaces grid cells by column so neighbouring cells are separated by the given spacing. With
     * includeEdge, the first and last columns get no outer margin.
     */
    class GridSpacingItemDecoration(
        val spanCount: Int,
        val spacing: Int,  // 设置间距大小
        val includeEdge: Boolean  // 是否包含边缘间距
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With 4 columns and spacing 30, the edge branch gives (left, right) of (0, 7), (23,
            // 15), (15, 22) and (8, 0), so every gap between neighbours is 30 px.
            val column = position % spanCount  // 这是第几列 0 1 2
            val itemCount = parent.adapter?.itemCount ?: 0

            if (includeEdge) {
                // 按列均分间距，首列左侧和末列右侧不留间距
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (column == 0) {
                    outRect.left = 0
                }

                if (column == spanCount - 1) {
                    outRect.right = 0
                }
            } else {
                // 相邻列之间各留一半间距
                if (column == 0) {
                    // Without includeEdge, each inner side gets half the spacing: 15 + 15 = 30 px
                    // between neighbours at spacing 30.
                    outRect.left = 0
                } else {
                    outRect.left = spacing / 2
                }

                if (column == spanCount - 1) {
                    outRect.right = 0
                } else {
                    outRect.right = spacing / 2
                }
            }
        }
    }
}
