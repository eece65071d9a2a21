/*
 * Shows the market quotes list screen. It reads the simulate-trade flag from the launch intent and
 * wires the toolbar's back button and the search entry. It shows the first cached hot-ranked
 * symbol as the search hint. The quote tabs themselves come from a host fragment, which is added
 * once to the container and given the flag. Callers open the screen through start(), which puts
 * the flag into the intent.
 */
package com.obvitec.cpt.ui.quote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.ui.activity.SearchTradingPairActivity
import com.obvitec.cpt.util.CacheUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MarketQuotesListActivity : AppActivity() {

    private var isSimulateTrade: Boolean = false

    override fun getLayoutId(): Int = R.layout.cpt_activity_market_quotes_list

    override fun initView() {
        // Defaults to false when the extra is absent. The value reaches the host fragment only
        // when that fragment is first added.
        isSimulateTrade = intent.getBooleanExtra(EXTRA_SIMULATE_TRADE, false)
        val toolbar: Toolbar = findViewById(R.id.tb_title)
        val back: ImageView = findViewById(R.id.iv_back)
        val title: TextView = findViewById(R.id.tv_title)
        val searchLayout: View = findViewById(R.id.market_quotes_search_layout)
        val searchHint: TextView = findViewById(R.id.market_quotes_search_hint)
        ImmersionBar.setTitleBar(this, toolbar)
        title.setText(R.string.market_quotes_list_title)
        back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        searchLayout.setOnClickListener {
            SearchTradingPairActivity.start(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bindSearchHint(searchHint)
        // After the activity is recreated, the fragment manager restores the earlier host
        // fragment, so adding only when the container is empty keeps a second host from being
        // stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.market_quotes_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.market_quotes_container, MarketQuotesListHostFragment.newInstance(isSimulateTrade))
                .commit()
        }
    }

    override fun initData() = Unit

    private fun bindSearchHint(hintView: TextView) {
        // Falls back to "XAUUSD" when the cached list is null or empty, or when its first symbol
        // is null or blank. For example, a first symbol of "  " gives a hint of XAUUSD.
        val hotRankSymbol = CacheUtil.getInstance().hotRankSymbols
            ?.firstOrNull()
            ?.symbol
            ?.takeIf { it.isNotBlank() }
            ?: "XAUUSD"
        hintView.text = hotRankSymbol
    }

    companion object {
        private const val EXTRA_SIMULATE_TRADE = "is_simulate_trade"

        @JvmStatic
        fun start(context: Context, isSimulateTrade: Boolean) {
            val intent = Intent(context, MarketQuotesListActivity::class.java).apply {
                putExtra(EXTRA_SIMULATE_TRADE, isSimulateTrade)
                // Android requires NEW_TASK when an activity is started from a non-Activity
                // context, such as the application context.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}
