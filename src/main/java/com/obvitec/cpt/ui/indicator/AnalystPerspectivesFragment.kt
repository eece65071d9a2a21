/*
 * Shows a technical analysis report for one symbol inside the K-line tabs activity. A shimmer
 * skeleton covers the card from initView until the first successful reply. The reply then fills
 * the title, time, summary, an animated image, a list of price levels and four text sections, or
 * shows the empty view when no report comes back. The symbol first comes from the arguments set by
 * newInstance and is replaced from ConfigUtil whenever a CurrentSymbolEvent arrives, which starts
 * a new request. EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.obvitec.cpt.ui.indicator

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.Level
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.entity.TechnicalAnalysisResponse
import com.obvitec.cpt.event.CurrentSymbolEvent
import com.obvitec.cpt.http.cptapi.TechnicalAnalysisApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.util.ConfigUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalystPerspectivesFragment : AppFragment<KLineTabsActivity>() {
    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvContent: ShapeTextView
    private lateinit var ivContent: ImageView
    private lateinit var llPoint: LinearLayout
    private lateinit var recyclerPrice: RecyclerView
    private lateinit var tvPivot: TextView
    private lateinit var tvPreference: TextView
    private lateinit var tvAlternative: TextView
    private lateinit var tvComment: TextView
    private lateinit var llEmpty: LinearLayout
    private lateinit var clContent: ConstraintLayout
    private lateinit var clAnalyst: ConstraintLayout
    /**
     * Holds each skeleton that showSkeleton puts up so hideSkeleton can hide and drop them. Only
     * initView calls showSkeleton, so a later symbol change fetches again without showing a
     * skeleton.
     */
    private val skeletonScreens: MutableList<SkeletonScreen> = ArrayList()
    private val adapter by lazy { AnalystPerspectivesAdapter() }
    private lateinit var mSymbol: SymbolEntity
    override fun getLayoutId(): Int {
        return R.layout.fragment_analyst_perspectives
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        // The !! throws when the fragment was built without newInstance or without KEY_SYMBOL.
        // initData builds its request from mSymbol, so this must be set before any fetch.
        mSymbol = arguments?.getParcelable(KEY_SYMBOL)!!
        tvTitle = findViewById(R.id.tvTitle)
        tvTime = findViewById(R.id.tvTime)
        tvContent = findViewById(R.id.tvContent)
        ivContent = findViewById(R.id.ivContent)
        llPoint = findViewById(R.id.llPoint)
        recyclerPrice = findViewById(R.id.recyclerPrice)
        tvPivot = findViewById(R.id.tvPivot)
        tvPreference = findViewById(R.id.tvPreference)
        tvAlternative = findViewById(R.id.tvAlternative)
        tvComment = findViewById(R.id.tvComment)
        llEmpty = findViewById(R.id.llEmpty)
        clContent = findViewById(R.id.clContent)
        clAnalyst = findViewById(R.id.clAnalyst)
        recyclerPrice.adapter = adapter
        showSkeleton()
    }

    override fun initData() {
        // No request is sent while the fragment is not attached to its activity.
        if (!isAdded) {
            return
        }
        EasyHttp.get(this).api(TechnicalAnalysisApi().apply {
            setCategory(mSymbol.symbol)
        }).request(object : HttpCallback<HttpData<TechnicalAnalysisResponse>>(this){
            override fun onSucceed(data: HttpData<TechnicalAnalysisResponse>?) {
                // The reply can arrive after the fragment has left its activity. Returning here
                // keeps the code from touching views, resources or a missing context.
                if (isAdded.not() || context == null) {
                    return
                }
                // The skeleton is hidden on every successful reply, empty or not, so it never
                // covers the empty view.
                hideSkeleton()
                // A null wrapper or a null report both count as empty. In that case the old texts,
                // image and levels stay in the hidden content view.
                if (data?.data==null) {
                    llEmpty.visibility = View.VISIBLE
                    clContent.visibility = View.GONE
                }else {
                    llEmpty.visibility = View.GONE
                    clContent.visibility = View.VISIBLE
                }
                data?.data?.let {
                    // A report without content or levels sets an empty list, so the previous
                    // symbol's levels are cleared rather than kept.
                    adapter.setNewData(data.data?.content?.levels ?: emptyList())
                    tvTitle.text = it.title
                    tvTime.text = it.createTime
                    tvContent.text = it.summary
                    // A missing section becomes an empty string, which blanks text left over from
                    // the previous symbol.
                    tvPivot.text = it.content?.pivot ?: ""
                    tvPreference.text = it.content?.preference ?: ""
                    tvAlternative.text = it.content?.alternative ?: ""
                    tvComment.text = it.content?.comment ?: ""
                    // An absolute mediaUrl (one starting with "http") is used as it is. Any other
                    // value is joined to s3CustomDomain with a slash, so domain D and path p load
                    // "D/p".
                    context?.let { ctx ->
                        val s3MediaUrl = if (it.mediaUrl?.startsWith("http") == true) it.mediaUrl else it.s3CustomDomain + "/" + it.mediaUrl
                        // The image is loaded as a GIF, fit-centered and then given dp_8 rounded
                        // corners. The card shape shows as a placeholder while it loads.
                        Glide.with(ctx).asGif()
                            .transform(
                                MultiTransformation(
                                    FitCenter(),
                                    RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8))
                                )
                            )
                            .placeholder(ctx.getDrawable(R.drawable.shape_common_card_radius_8))
                            .load(s3MediaUrl)
                            .into(ivContent)

                    }
                }
            }

        })
    }

    /**
     * show() returns the skeleton screen, which is stored so hideSkeleton can remove it later.
     */
    private fun showSkeleton() {
        Skeleton.bind(clAnalyst)
            .load(R.layout.cpt_skeleton_kline_analsty)
            .angle(20)
            .color(R.color.skeleton_shimmer_color)
            .duration(1500)
            .show().apply {
                skeletonScreens.add(this)
            }
    }

    private fun hideSkeleton() {
        if (!isAdded) {
            return
        }
        // The work is posted to the main thread in the lifecycle scope. isAdded is checked again
        // because the fragment can detach before the coroutine runs.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAdded) {
                return@launch
            }
            // The list is cleared after hiding, so a second call finds nothing to hide.
            if (skeletonScreens.isNotEmpty()) skeletonScreens.forEach {
                it.hide()
            }
            skeletonScreens.clear()
            // Short pause after the skeleton screens are hidden
            delay(500)
        }
    }

    /**
     * Each row shows the level's value with every asterisk removed. A null level or value sets
     * null text.
     */
    inner class AnalystPerspectivesAdapter :
        BaseQuickAdapter<Level, BaseViewHolder>(R.layout.cpt_item_analyst_perspectives) {
        override fun convert(baseHolder: BaseViewHolder, level: Level?) {
            baseHolder.setText(R.id.tvAnalyst, level?.value?.replace("*", ""))
        }
    }

    /**
     * Runs on the main thread. The event's contents are not read: the symbol is taken from
     * ConfigUtil's current symbol, and the data is then fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentSymbolChanged(event: CurrentSymbolEvent) {
        if (!isAdded) {
            return
        }
        mSymbol = ConfigUtil.getInstance().currentSymbol
        initData()
    }

    /**
     * This pairs with the register call in initView, so a recreated view can register again
     * without being registered twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

    }

    companion object {
        const val KEY_SYMBOL = "symbol"
        /**
         * Stores the symbol under KEY_SYMBOL, which initView reads with !!, so this is the factory
         * to use.
         */
        fun newInstance(symbol: SymbolEntity): AnalystPerspectivesFragment {
            val args: Bundle = Bundle()
            args.putParcelable(KEY_SYMBOL, symbol)
            val fragment = AnalystPerspectivesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
