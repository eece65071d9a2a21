/*
 * Shows a home tab with a row of category tabs above a paged list of analysis items fetched from
 * the server. A tab click, an account change or a login event sets the page back to 1 and reloads
 * the list, and the load-more listener asks for the following page. keywords and mCurrent are the
 * shared state: each list request captures both when it is sent, and onSucceed drops any response
 * that no longer matches them. ContentAdapter turns each item into a row, taking symbol names and
 * icons from ConfigUtil and loading images through Glide, while CategoryTypeAdapter highlights the
 * tab at selectedPosition.
 */
package com.obvitec.cpt.ui.home

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.AnalysisBean
import com.obvitec.cpt.entity.HomeAnalystCategroryEntity
import com.obvitec.cpt.event.AccountChangeEvent
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.http.cptapi.ConfigIntReader
import com.obvitec.cpt.http.cptapi.HomeAccountAnalystListApi
import com.obvitec.cpt.http.cptapi.HomeAnalystCategroryApi
import com.obvitec.cpt.http.cptapi.UserIntReader
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeAnalystFragment : AppFragment<MainActivity>() {


    private lateinit var  recycler: RecyclerView
    private lateinit var recyclerTab: RecyclerView





    private val typeAdapter by lazy { CategoryTypeAdapter() }
    private val contentAdapter by lazy { ContentAdapter() }

    /**
     * Category code sent as the product type of each list request, set by the tab click handler;
     * every path that changes it also resets mCurrent so the new category is fetched from page 1.
     */
    private var keywords = ""




    /**
     * Takes env, group and platform from the default trade environment when there is no active
     * account, and from the active account otherwise; mt4Account is only set for an active account
     * and stays null when there is none.
     */
    private fun getAccountAanlystList() {

        var env: String
        var group: String
        var platform: Int
        var mt4Account: String? = null
        if (UserUtil.getInstance().activeAccount == null) {
            env = ConfigUtil.getInstance().getDefaultTradeEnv().env
            group = ConfigUtil.getInstance().getDefaultTradeEnv().group
            platform = ConfigIntReader.read()

        } else {
            env = UserUtil.getInstance().activeAccount.tradeServer
            group = UserUtil.getInstance().activeAccount.groupName
            platform = UserIntReader.read()
            mt4Account = UserAccountNameAccessor.getAccountName()

        }

        // Snapshot of page and category at send time, compared in onSucceed against the live
        // fields to tell a stale response from a current one.
        val requestPage = mCurrent
        val requestKeywords = keywords
        EasyHttp.post(this)
            .api(HomeAccountAnalystListApi().also {
                it.setProductType(keywords)
                it.setCurrent(mCurrent)
                it.setMt4Account(mt4Account)
                it.setEnv(env)
                it.setGroup(group)
                it.setPlatform(platform)
            })
            .request(object : HttpCallback<HttpListData<AnalysisBean>>(this@HomeAnalystFragment) {
                override fun onStart(call: okhttp3.Call?) {

                }

                override fun onEnd(call: okhttp3.Call?) {

                }

                override fun onSucceed(data: HttpListData<AnalysisBean>?) {
                    // The empty view is switched off in initView and only switched on here and in
                    // onFail, so it cannot appear before a response has arrived.
                    contentAdapter.isUseEmpty(true)
                    // The callback can run after the fragment has left its activity; touching the
                    // adapter then is skipped.
                    if (isDetached || isRemoving || activity == null) {
                        return
                    }
                    // A response for another category or page than the one now expected is dropped.
                    if (requestKeywords != keywords || requestPage != mCurrent) {
                        return
                    }
                    // Page 1 replaces the whole list, which is how a tab switch or an account
                    // change clears the previous rows; any later page is appended.
                    if (requestPage == 1)
                        contentAdapter.setNewData(data?.data?.records ?: mutableListOf())
                    else
                        contentAdapter.addData(data?.data?.records ?: mutableListOf())

                    // Paging ends when the server's page count equals the page just loaded, for
                    // example pages 3 with mCurrent 3; otherwise a page of 10 or more records
                    // keeps load-more on and a shorter page ends it, so 7 records on page 2 of 5
                    // still stops paging.
                    if (data?.data != null && data?.data?.pages == mCurrent) {
                        contentAdapter.loadMoreEnd()
                        contentAdapter.setEnableLoadMore(false)
                    } else {
                        if ((data?.data?.records?.size ?: 0) >= 10) {
                            contentAdapter.loadMoreComplete()
                            contentAdapter.setEnableLoadMore(true)
                        } else {
                            contentAdapter.loadMoreEnd()
                            contentAdapter.setEnableLoadMore(false)
                        }
                    }
                    // Advanced only after an accepted response, so a failed request leaves
                    // mCurrent alone and the next load-more asks for the same page again.
                    mCurrent++
                }


                // No stale check is done here; loadMoreFail switches the footer to its failed
                // state so the user can trigger the same page again.
                override fun onFail(e: java.lang.Exception?) {
                    contentAdapter.isUseEmpty(true)
                    contentAdapter.loadMoreFail()
                    SentryLogcatAdapter.e("getAccountAanlystList", "onFail: $e")
                }


            })
    }

    /**
     * Fetches the category list and puts a leading entry named with R.string.all at index 0, which
     * the tab click handler treats as position 0; when the response holds no list, the insert is
     * skipped and the tabs are cleared.
     */
    private fun getCategoryType() {

        EasyHttp.get(this)
            .api(HomeAnalystCategroryApi())
            .request(object : HttpCallback<HttpData<MutableList<HomeAnalystCategroryEntity>>>(this@HomeAnalystFragment) {
                override fun onStart(call: okhttp3.Call?) {

                }

                override fun onEnd(call: okhttp3.Call?) {

                }

                override fun onSucceed(data: HttpData<MutableList<HomeAnalystCategroryEntity>>?) {

                    SentryLogcatAdapter.e("getCategoryType", "onSucceed: ${GsonUtils.toJson(data)}")


                    if (isDetached || isRemoving || activity == null) {
                        return
                    }
                    data?.data?.add(
                        0,
                        HomeAnalystCategroryEntity("", getString(R.string.all))
                    )

                    typeAdapter.setNewData(data?.data ?: mutableListOf())
                }


                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    SentryLogcatAdapter.e("getCategoryType", "onFail: $e")
                }


            })
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_home_analyst
    }

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so events only reach the fragment
        // while its view exists.
        EventBus.getDefault().register(this)
        recyclerTab = findViewById<RecyclerView>(R.id.recyclerTab)
        recycler = findViewById<RecyclerView>(R.id.recycler)
        //recyclerview & adapter
        recyclerTab.adapter = typeAdapter
        recycler.adapter = contentAdapter
        val inflater = LayoutInflater.from(requireContext())
        // Inflated against recycler for its layout params but not attached, because addHeaderView
        // adds it to the adapter itself.
        val headerView = inflater.inflate(R.layout.cpt_layout_home_analyst_day_header, recycler, false)
        contentAdapter.addHeaderView(headerView)

        contentAdapter.setLoadMoreView(CPTSimpleLoadMoreView())

        // The empty layout is set up now but kept off until the first response enables it.
        contentAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recycler)
        contentAdapter.isUseEmpty(false)

        //listener
        contentAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                getAccountAanlystList()
            }
        }, recycler)

        // Position 0 is the inserted entry and clears keywords; any other tab uses its code, with
        // a null code also giving an empty string.
        typeAdapter.setOnItemClickListener { adapter, view, position ->

            if (position == 0)
                keywords = ""
            else {
                val item = adapter.getItem(position) as HomeAnalystCategroryEntity
                keywords = item.code ?: ""
            }
            // Resetting before the request means the response replaces the rows rather than
            // appending them.
            mCurrent = 1
            getAccountAanlystList()
            typeAdapter.selectedPosition = position
            // A full rebind is needed because both the old and the new tab must redraw their
            // selected state.
            typeAdapter.notifyDataSetChanged()
        }

        contentAdapter.setOnItemClickListener { adapter, view, position ->

            val analystBean = adapter.getItem(position) as AnalysisBean
            HomeAnalystDetailsActivity.start(requireActivity(), analystBean)
        }

        // The header leads to login when no user is logged in, and to the day strategy screen
        // otherwise.
        headerView.setOnClickListener {
            if (!UserUtil.getInstance().isLoggedIn) {
                LoginActivity.start(requireActivity())
            } else {
                DayStrategyActivity.start(requireActivity())
            }
        }
    }

    override fun initData() {
        refreshData()

    }


    /**
     * Only the list is reloaded on these events; the category tabs and the selected tab stay as
     * they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccountEvent(event: AccountChangeEvent) {
        mCurrent = 1
        getAccountAanlystList()
    }



    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }




    /**
     * 1-based number of the next page to request; set to 1 before each fresh load and incremented
     * once per accepted response.
     */
    private var mCurrent = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        mCurrent = 1
        getAccountAanlystList()
    }

    /**
     * Sends the category and list requests at once; the two responses fill separate adapters and
     * can arrive in either order.
     */
    fun refreshData() {
        mCurrent = 1
        getCategoryType()
        getAccountAanlystList()
    }

    inner class ContentAdapter : BaseQuickAdapter<AnalysisBean, BaseViewHolder>
        (R.layout.cpt_item_home_analyst) {
        override fun convert(helper: BaseViewHolder, item: AnalysisBean?) {
            val analysis = item?.analysis
            val findSymbolInAll = ConfigUtil.getInstance().findSymbol(item?.symbol)
            helper.setText(R.id.tvTitle, analysis?.title)
                .setText(R.id.tvTime, analysis?.createTime)
                .setText(R.id.tvContent, analysis?.summary)
            // Uses the first watch entry of type opinionIntraday; a value of "1" gets the up
            // colours and arrow and any other value gets the down ones, while with no such entry
            // setGone(…, false) hides the badge.
            val optionData = analysis?.optionData?.watch?.firstOrNull {
                it.type == "opinionIntraday"
            }
            if (optionData != null) {
                helper.setGone(R.id.llUpDown, true)
                val llUpDown = helper.getView<ShapeLinearLayout>(R.id.llUpDown)
                if (optionData.value == "1") {
                    helper.setTextColor(R.id.tvDecition, UpDownColorUtil.getUpColor2(mContext))
                    // Clearing the gradient lets the solid colour take effect; both branches set
                    // colour, icon and tint because rows are recycled and would otherwise keep the
                    // other direction's look.
                    llUpDown.shapeDrawableBuilder.apply {
                        setSolidColor(UpDownColorUtil.getUpTransColor2(mContext))
                        setSolidGradientColors(null)
                        intoBackground()
                    }
                    helper.getView<ImageView>(R.id.ivDecition)
                        .background = resources.getDrawable(R.drawable.svg_icon_arrow_up)
                    helper.getView<ImageView>(R.id.ivDecition)
                        .backgroundTintList =
                        ColorStateList.valueOf(UpDownColorUtil.getUpColor2(mContext))
                } else {
                    helper.setTextColor(R.id.tvDecition, UpDownColorUtil.getDownColor2(mContext))
                    llUpDown.shapeDrawableBuilder.apply {
                        setSolidColor(UpDownColorUtil.getDownTransColor2(mContext))
                        setSolidGradientColors(null)
                        intoBackground()
                    }
                    helper.getView<ImageView>(R.id.ivDecition)
                        .background = resources.getDrawable(R.drawable.svg_icon_arrow_down)
                    helper.getView<ImageView>(R.id.ivDecition)
                        .backgroundTintList =
                        ColorStateList.valueOf(UpDownColorUtil.getDownColor2(mContext))
                }
            } else {
                helper.setGone(R.id.llUpDown, false)
            }

            // With a matched symbol, a Chinese locale puts displayName first and symbol second and
            // any other locale swaps them; with no match the row shows the analysis name and "--".
            val name = if (findSymbolInAll != null) {
                if (ConfigUtil.getInstance().isChinese(mContext))
                    findSymbolInAll?.displayName
                else findSymbolInAll?.symbol
            } else {
                analysis?.name
            }
            val code = if (findSymbolInAll != null) {
                if (ConfigUtil.getInstance().isChinese(mContext)) findSymbolInAll?.symbol
                else findSymbolInAll?.displayName
            } else {
                "--"
            }
            helper.setText(
                R.id.tvSymbol, name
            )
                .setText(R.id.tvSymbol2, code)
            val ivHead = helper.getView<ImageView>(R.id.ivHead)
            // Forex icons are loaded as they are and the other icons are centre-cropped into a
            // circle; with no matched symbol the icon is not loaded.
            if (null != findSymbolInAll) {
                if (analysis?.productType == "forex") {
                    Glide.with(mContext)
                        .load(findSymbolInAll.showImg).into(ivHead)
                } else {

                    Glide.with(mContext)
                        .asBitmap().transform(CenterCrop(), CircleCrop())
                        .load(findSymbolInAll.showImg).into(ivHead)
                }
            }
            val mediaUrl = analysis?.mediaUrl
            // A URL that starts with "http" is used unchanged; otherwise it is joined to
            // s3CustomDomain with a slash, so a mediaUrl of "a/b.png" and domain D give
            // "D/a/b.png".
            val realUrl = if (mediaUrl != null && mediaUrl.startsWith("http")) {
                mediaUrl
            } else {
                analysis?.s3CustomDomain + "/" + mediaUrl
            }

            SentryLogcatAdapter.e("HomeAnalystFragment", "convert:${GsonUtils.toJson(findSymbolInAll)} ")
            // The cover image is fitted and then given corners of the dp_8 radius, with the
            // rounded card shape shown until it loads.
            Glide.with(mContext)
                .asDrawable()
                .transform(
                    MultiTransformation<Bitmap>(
                        FitCenter(),
                        RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8))
                    )
                )
                .placeholder(

                    mContext.getDrawable(
                        R.drawable.shape_common_card_radius_8
                    )
                )
                .load(realUrl)
                .into(helper.getView<ImageView>(R.id.ivBg))

        }
    }

    inner class CategoryTypeAdapter : BaseQuickAdapter<HomeAnalystCategroryEntity, BaseViewHolder>
        (R.layout.cpt_item_home_tab_analyst) {
        /**
         * Starts at 0 so the leading entry inserted by getCategoryType is highlighted before any
         * tab is clicked.
         */
        var selectedPosition: Int = 0
        override fun convert(helper: BaseViewHolder, item: HomeAnalystCategroryEntity?) {
            // The tab list has no header, so layoutPosition matches the data index that the click
            // handler stores.
            val selected = helper.layoutPosition == selectedPosition
            helper.getView<ShapeTextView>(R.id.tvTab).isSelected = selected
            helper.getView<ShapeLinearLayout>(R.id.llRoot).isSelected = selected
            helper.setText(R.id.tvTab, item?.name ?: "")
        }
    }
}
