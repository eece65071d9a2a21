/*
 * Shows one analyst opinion, passed in as a Parcelable under the "bean" extra, and keeps the
 * symbol's quote figures current. It fills in the title, symbol names, commentary, a list of
 * levels, an up/down badge, a GIF media image and a symbol icon. initView sets the content view,
 * wires the buy, sell, help and back actions, and starts a main-dispatcher coroutine loop. Every
 * 400 ms that loop reads the latest cached ticker and refreshes bid, ask, spread and change. The
 * symbol entity found in initData supplies the price digits and the symbol handed to the trade
 * screen. onDestroy cancels the loop.
 */
package com.obvitec.cpt.ui.home

import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityAnalystDetailsBinding
import com.obvitec.cpt.entity.AnalysisBean
import com.obvitec.cpt.entity.Level
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.TradeModeEvent
import com.obvitec.cpt.ui.activity.HelpCenterActivity
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.fragment.TradeFragment
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.wsmanager.entity.TickerEntity
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HomeAnalystDetailsActivity : AppActivity() {
    private var timerJob: Job? = null

    private val binding by lazy { CptActivityAnalystDetailsBinding.inflate(layoutInflater) }
    /**
     * Null when the extra is missing, in which case initData fills nothing and the timer looks up
     * a null symbol.
     */
    private val data by lazy { intent.getParcelableExtra<AnalysisBean>("bean") }
    private val adapter by lazy { AnalystPerspectivesAdapter() }
    /**
     * Stays null if the symbol is not configured; prices then format with 2 digits and the trade
     * actions pass null on.
     */
    private var mSymbolDetailEntity: SymbolEntity? = null
    /**
     * Only timerJob is cancelled; the SupervisorJob keeps one failed child from cancelling the
     * scope.
     */
    private val timerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * Returns 0 because the layout comes from the view binding set in initView.
     */
    override fun getLayoutId(): Int = 0

    override fun initData() {
        data?.let { item ->
            val entity = ConfigUtil.instance.findSymbol(item.symbol)
            mSymbolDetailEntity = entity
            // In Chinese the display name is the main label and the raw symbol the short one,
            // otherwise the reverse; with no entity the analysis name and "--" are used.
            val symbolName = if (entity != null) {
                if (ConfigUtil.instance.isChinese(this)) entity.displayName else entity.symbol
            } else {
                item.analysis?.name ?: ""
            }
            val shortName = if (entity != null) {
                if (ConfigUtil.instance.isChinese(this)) entity.symbol else entity.displayName
            } else {
                "--"
            }
            val title = item.analysis?.title
            binding.tvTitle.setText(title)
            binding.tvSymbolName.setText(symbolName)
            binding.tvSymbolShortName.setText(shortName)
            binding.tvHeaderSymbolName.setText(symbolName)
            binding.tvCreateTime.setText(item.analysis?.createTime)
            binding.tvPivot.setText(item.analysis?.content?.pivot)
            binding.tvPreference.setText(item.analysis?.content?.preference?:"")
            binding.tvAlternative.setText(item.analysis?.content?.alternative?:"")
            binding.tvComment.setText(item.analysis?.content?.comment?:"")
            binding.tvSummary.setText(item.analysis?.summary)

            // Missing levels become an empty list so the adapter shows no rows.
            adapter.setNewData(item.analysis?.content?.levels?: emptyList())


            // entity may be null here and is passed through unchanged.
            binding.llSymbol.setOnClickListener {
                KLineTabsActivity.start(context, entity, false)
            }

            // Only the first watch entry of type "opinionIntraday" counts; a value of "1" gives
            // the up badge, any other value (including null) the down badge, and no entry hides
            // the badge.
            val watchValue = item.analysis?.optionData?.watch?.find { it.type=="opinionIntraday"  }

            if(watchValue!=null){
                binding.llUpDown.visibility = View.VISIBLE
                if(watchValue.value=="1"){
                    binding.tvUpDown.setTextColor(UpDownColorUtil.getUpColor2(this))
                    // tint the badge background with the translucent "up" color
                    val init = binding.llUpDown.shapeDrawableBuilder
                    init.setSolidColor(UpDownColorUtil.getUpTransColor2(this))
                    // Clears any gradient before intoBackground applies the new solid color.
                    init.setSolidGradientColors(null)
                    init.intoBackground()
                    binding.ivUpDown.background = resources.getDrawable(R.drawable.svg_icon_arrow_up)
                    binding.ivUpDown.backgroundTintList = ColorStateList.valueOf(UpDownColorUtil.getUpColor2(this))

                }else{
                    binding.tvUpDown.setTextColor(UpDownColorUtil.getDownColor2(this))
                    // tint the badge background with the translucent "down" color
                    val init = binding.llUpDown.shapeDrawableBuilder
                    init.setSolidColor(UpDownColorUtil.getDownTransColor2(this))
                    init.setSolidGradientColors(null)
                    init.intoBackground()
                    binding.ivUpDown.background = resources.getDrawable(R.drawable.svg_icon_arrow_down)
                    binding.ivUpDown.backgroundTintList = ColorStateList.valueOf(UpDownColorUtil.getDownColor2(this))

                }
            }else{
                binding.llUpDown.visibility = View.GONE
            }

            Log.e("HomeAnalystDetailsActivity", "initData: ${GsonUtils.toJson(data)}")
            Log.e("HomeAnalystDetailsActivity", "initData: ${GsonUtils.toJson(ConfigUtil.instance.allSymbols)}")
            // relative media paths are resolved against the custom domain
            val  mediaUrl = if(item.analysis?.mediaUrl?.startsWith("http") == true){
                item.analysis?.mediaUrl
            }else{
                "${item.analysis?.s3CustomDomain}/${item.analysis?.mediaUrl}"
            }

            // Loaded as a GIF, fitted inside the view, then given dp_8 rounded corners; the card
            // shape shows until it loads.
            Glide.with(this).asGif().transform(MultiTransformation(FitCenter(),RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8))))
                .placeholder(getDrawable(R.drawable.shape_common_card_radius_8)).load(mediaUrl.toString()).into(binding.ivMedia)

            if(entity!=null) {
                // Forex icons are shown as they are; other product types are center-cropped into a
                // circle. With no entity the icon is left unset.
                if (item.analysis?.productType == "forex") {
                    Glide.with(this)
                        .load(entity.showImg)
                        .into(binding.ivSymbolIcon)
                } else {
                    Glide.with(this).asBitmap().transform(CenterCrop(),CircleCrop()).load(entity.showImg).into(binding.ivSymbolIcon)

                }
            }


        }

    }
    /**
     * With no cached ticker nothing is updated, so the previous figures stay on screen.
     */
    private fun executeTimerTask() {
        val latestTicker =
            QuotesCacheUtil.getInstance().getLatestTicker(data?.symbol)
        if (latestTicker != null ) {
            refreshButtonData(latestTicker)
        }
    }
    override fun initView() {
        setContentView(binding.rootLayout)
        initSoftKeyboard()
        // Lets ImmersionBar pad the title bar for the status bar.
        ImmersionBar.setTitleBar(this, *arrayOf<View>(binding.titleBar))
        binding.rvPerspectives.setAdapter(adapter)
        binding.ivHelp.setOnClickListener {
            openHelpCenter()
        }

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onTitleClick(view: View?) {

            }

            override fun onLeftClick(view: View?) {
               finish()
            }

            override fun onRightClick(view: View?) {
            }
        })

        binding.llSell.setOnClickListener {
            toTradeAction(false)
        }
        binding.llBuy.setOnClickListener {
            toTradeAction(true)

        }

        // The refresh loop begins as soon as the views are set up.
        startTimerTask()
    }

    private fun openHelpCenter() {
        HelpCenterActivity.start(this)
    }
    companion object {
        fun start(activity: FragmentActivity, bean: AnalysisBean) {
            val intent = Intent()
            intent.putExtra("bean", bean)
            intent.setClass(activity, HomeAnalystDetailsActivity::class.java)
            activity.startActivity(intent)
        }
    }
    private fun refreshButtonData(it: TickerEntity) {
        // Falls back to 2 decimal places until a symbol entity with digits is known.
        binding.tvAskPrice.setText(BigDecimalUtils.formatNumberString(it.ask, mSymbolDetailEntity?.digits?:2))
        binding.tvBidPrice.setText(BigDecimalUtils.formatNumberString(it.bid, mSymbolDetailEntity?.digits?:2))

        // Spread is rounded HALF_UP to a whole number, e.g. "12.5" shows "13"; an empty value
        // shows "--".
        binding.tvSpread.setText(
            if (TextUtils.isEmpty(it.spreadDiff)) "--" else BigDecimal(it.spreadDiff).setScale(
                0,
                RoundingMode.HALF_UP
            ).toPlainString()
        )

        // rose is a fraction turned into a percentage, e.g. "0.01234" × 100 = 1.234, which rounds
        // to "1.23%"; empty gives "0.00%".
        val scale =
            BigDecimal(if (TextUtils.isEmpty(it.rose)) "0" else it.rose).multiply(BigDecimal(100))
                .setScale(2, RoundingMode.HALF_UP)
        val bid = BigDecimal(if (TextUtils.isEmpty(it.bid)) "0" else it.bid)
        binding.tvRose.setText(scale.toString() + "%")
        // The color follows the sign of bid minus previous close, e.g. 1.1050 − 1.1000 = "0.0050";
        // if either value is empty "0" is passed.
        binding.tvRose.setTextColor(
            ConfigUtil.instance.getChangeColorByValue(
                if (TextUtils.isEmpty(it.bid) || TextUtils.isEmpty(it.preDayClose)) "0" else bid.subtract(
                    BigDecimal(it.preDayClose)
                ).toPlainString()
            )
        )
    }

    /**
     * Stops the loop so no ticker refresh runs once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimerTask()
    }
   private fun startTimerTask() {
        // Cancels any running loop first so repeated calls never leave two loops updating the
        // views.
        stopTimerTask()
        timerJob = timerScope.launch {
            // isActive ends the loop after cancel; delay also suspends cancellably, so cancel
            // stops it within one tick.
            while (isActive) {
                executeTimerTask()
                delay(400)
            }
        }
    }

   private fun stopTimerTask() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun toTradeAction(isBuy:Boolean){
        // Stores the (possibly null) symbol before opening the main screen on TradeFragment.
        ConfigUtil.instance.setCurrentSymbol(mSymbolDetailEntity)
        MainActivity.start(context,TradeFragment::class.java)
        // 1 marks buy and 0 marks sell; the event is posted after the start request.
        EventBus.getDefault().post(TradeModeEvent(if(isBuy) 1 else 0))
    }
    /**
     * Binds each level's value with every "*" removed, e.g. "1.2345*" shows "1.2345"; a null item
     * or value sets null text.
     */
    inner  class AnalystPerspectivesAdapter : BaseQuickAdapter<Level, BaseViewHolder>(R.layout.cpt_item_analyst_perspectives) {

        public override fun convert(

            helper: BaseViewHolder,
            item: Level?
        ) {
            val  value = item?.value?.replace("*","")
            helper.setText(R.id.tvAnalyst,value)
        }
    }
}
