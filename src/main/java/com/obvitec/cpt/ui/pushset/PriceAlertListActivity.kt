/*
 * Lists the price alerts of one symbol, which comes in through the start intent, and lets the user
 * toggle, swipe-delete or add alerts. Every change goes through PriceAlertRepository and is
 * followed by loadList, which refills the adapter. A loading flag drops overlapping requests, and
 * only the first load shows a skeleton. initView binds the views and must run before initData,
 * which reads the intent, sets the title and starts the first load. Each resume reloads quietly
 * once a load has finished and re-checks the notification banner and popup.
 */
package com.obvitec.cpt.ui.pushset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.ui.pushset.adapter.PriceAlertItemAdapter
import com.obvitec.cpt.ui.pushset.popup.PriceAlertNotificationPopup

class PriceAlertListActivity : AppActivity() {

    private lateinit var titleBar: TitleBar
    private lateinit var bannerNotify: View
    private lateinit var btnAdd: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var skeletonHost: FrameLayout

    /**
     * A switch toggle sends the new status. Success does nothing more, while failure shows any
     * message and reloads the list so the rows are rebuilt from repository data.
     */
    private val adapter = PriceAlertItemAdapter { entity, isChecked ->
        PriceAlertRepository.updateStatus(
            this,
            entity.id,
            isChecked,
            { },
            { msg ->
                if (!msg.isNullOrBlank()) Toaster.show(msg)
                loadList(showSkeleton = false)
            }
        )
    }

    private var symbol: String = ""
    private var symbolName: String = ""
    /**
     * True while a repository request is pending, and loadList returns early while it is set.
     */
    private var loading: Boolean = false
    /**
     * Set once the first load finishes, whether it succeeded or failed, and onResume reloads only
     * after that.
     */
    private var hasLoadedOnce: Boolean = false
    private var skeletonScreen: SkeletonScreen? = null
    private var notifyPopup: PriceAlertNotificationPopup? = null

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_price_alert_list
    }

    override fun initData() {
        symbol = intent.getStringExtra(EXTRA_SYMBOL).orEmpty()
        val rawSymbolName = intent.getStringExtra(EXTRA_SYMBOL_NAME).orEmpty()
        // A blank name falls back to the symbol code, which then also becomes the title.
        symbolName = rawSymbolName.ifBlank { symbol }

        titleBar.setTitle(symbolName)
        titleBar.setRightTitle(getString(R.string.price_alert_all))
        // The shared helper flags are cleared here, so a banner dismissed or a popup suppressed on
        // an earlier visit can show again.
        PriceAlertNotificationHelper.resetState()
        loadList(showSkeleton = true)
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        bannerNotify = findViewById(R.id.banner_price_alert_notify)
        btnAdd = findViewById(R.id.btn_price_alert_add)
        recyclerView = findViewById(R.id.rv_price_alert_list)
        skeletonHost = findViewById(R.id.fl_price_alert_skeleton)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        // A swipe delete reloads the list on both success and failure, so the rows always come
        // back from repository data.
        PriceAlertListSwipeHelper.attach(recyclerView, adapter) { entity ->
            PriceAlertRepository.deleteAlert(
                this,
                entity.id,
                {
                    loadList(showSkeleton = false)
                },
                { msg ->
                    if (!msg.isNullOrBlank()) Toaster.show(msg)
                    loadList(showSkeleton = false)
                }
            )
        }

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {
            }

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
                PriceAlertAllActivity.start(this@PriceAlertListActivity)
            }
        })

        btnAdd.setOnClickListener {
            openAddPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until the first load returns, so the skeleton load started in initData is not
        // followed at once by a quiet one.
        if (hasLoadedOnce) {
            loadList(showSkeleton = false)
        }
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)
        // The returned popup is kept so the next resume can reuse or close it instead of stacking
        // another one.
        notifyPopup = PriceAlertNotificationHelper.showNotifyPopup(this, notifyPopup)
    }

    override fun onDestroy() {
        hideSkeleton()
        super.onDestroy()
    }

    /**
     * 加载提醒列表并更新 RecyclerView。
     *
     * @param showSkeleton 是否展示骨架屏。
     */
    private fun loadList(showSkeleton: Boolean = false) {
        // A blank symbol never loads, and a call made while a request is pending is dropped, not
        // queued.
        if (symbol.isBlank() || loading) return
        loading = true
        if (showSkeleton) {
            showSkeleton()
        }
        PriceAlertRepository.loadListBySymbol(
            this,
            symbol,
            symbolName,
            { list ->
                loading = false
                hasLoadedOnce = true
                hideSkeleton()
                adapter.setNewData(list.toMutableList())
            },
            { msg ->
                loading = false
                // On failure the old rows stay, but the flags are still reset so later reloads can
                // run.
                hasLoadedOnce = true
                hideSkeleton()
                if (!msg.isNullOrBlank()) {
                    Toaster.show(msg)
                }
            }
        )
    }

    /**
     * 打开新增提醒页，超限时提示。
     */
    private fun openAddPage() {
        // Each symbol allows at most ten alerts, so with ten rows the add page does not open. The
        // count comes from the adapter, so it reflects the last successful load.
        if (adapter.data.size >= 10) {
            Toaster.show(R.string.price_alert_limit_reached)
            return
        }
        PriceAlertEditActivity.start(this, symbol, symbolName)
    }

    /**
     * 展示列表骨架屏。
     */
    private fun showSkeleton() {
        // An existing skeleton is only made visible again, and a new one is built only after
        // hideSkeleton has cleared the old one.
        if (skeletonScreen != null) {
            skeletonHost.visibility = View.VISIBLE
            return
        }
        skeletonHost.visibility = View.VISIBLE
        skeletonScreen = Skeleton.bind(skeletonHost)
            .load(R.layout.cpt_skeleton_price_alert_list)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    /**
     * 隐藏列表骨架屏。
     */
    private fun hideSkeleton() {
        skeletonScreen?.hide()
        skeletonScreen = null
        skeletonHost.visibility = View.GONE
    }

    companion object {
        private const val EXTRA_SYMBOL = "symbol"
        private const val EXTRA_SYMBOL_NAME = "symbol_name"

        /**
         * 启动价格提醒列表页。
         *
         * @param context 用于启动 Activity 的上下文。
         * @param symbol 品种代码。
         * @param symbolName 展示用品种名称（可为空）。
         */
        @JvmStatic
        fun start(context: Context, symbol: String, symbolName: String? = null) {
            val intent = Intent(context, PriceAlertListActivity::class.java)
                .putExtra(EXTRA_SYMBOL, symbol)
                .putExtra(EXTRA_SYMBOL_NAME, symbolName ?: symbol)
            // Starting an activity from a non-Activity context requires the new-task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
