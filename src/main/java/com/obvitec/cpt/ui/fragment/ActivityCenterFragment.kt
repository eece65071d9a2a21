/*
 * Shows an activity center: counts of the user's activities and prizes, a banner of hot
 * activities, a horizontal category strip, and the activity list for the selected category. Each
 * reload, whether from initData, a pull refresh or a login event, starts a two-step batch: summary
 * counts and an activity bundle. When both steps report done, the skeleton hides and any pull
 * refresh finishes. The bundle fetches category counts, then the full list and one list per
 * positive category, caches them by category key and rebinds the banner and list. A generation
 * counter, bumped on every reload, keeps callbacks from an older reload from completing the
 * current batch or replacing the cache.
 */
package com.obvitec.cpt.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.BaseSmartRefreshFragment
import com.obvitec.cpt.app.SmartRefreshChild
import com.obvitec.cpt.app.SmartRefreshHost
import com.obvitec.cpt.demo.activity.BrowserActivity
import com.obvitec.cpt.entity.ActCategoryCountEntity
import com.obvitec.cpt.entity.ActEntity
import com.obvitec.cpt.entity.MyActivityV2Entity
import com.obvitec.cpt.entity.UserItemEntity
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.http.cptapi.ActCategoryCountApi
import com.obvitec.cpt.http.cptapi.ActListV2Api
import com.obvitec.cpt.http.cptapi.MyActivityV2TasksApi
import com.obvitec.cpt.http.cptapi.UserItemPageApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.ui.adapter.ActivityCenterBannerAdapter
import com.obvitec.cpt.ui.adapter.ActivityCenterCategoryAdapter
import com.obvitec.cpt.ui.adapter.ActivityCenterListAdapter
import com.obvitec.cpt.util.SensorsDataUtils
import com.obvitec.cpt.util.UserUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityCenterFragment : BaseSmartRefreshFragment(), SmartRefreshChild {

    companion object {

        @JvmStatic
        fun newInstance(): ActivityCenterFragment {
            return ActivityCenterFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var llMyActivities: View
    private lateinit var llMyPrizes: View
    private lateinit var tvMyActivitiesCount: TextView
    private lateinit var tvMyPrizesCount: TextView
    private lateinit var llBanner: LinearLayout
    private lateinit var banner: Banner<ActEntity, ActivityCenterBannerAdapter>
    private lateinit var bannerIndicator: RectangleIndicator
    private lateinit var rvCategory: RecyclerView
    private lateinit var rvList: RecyclerView
    private lateinit var emptyView: View
    private lateinit var skeletonHost: FrameLayout
    /**
     * Non-null only while a skeleton is bound; hideSkeleton clears it so the next showSkeleton
     * binds a new one.
     */
    private var skeletonScreen: SkeletonScreen? = null
    private val categoryAdapter = ActivityCenterCategoryAdapter()
    private val listAdapter = ActivityCenterListAdapter()
    /** key: null == 全部（categoryId <= 0），否则为各分类拉取的活动列表 */
    private val cachedListByCategory = linkedMapOf<Long?, List<ActEntity>>()
    private var bannerAdapter: ActivityCenterBannerAdapter? = null
    /**
     * Set once the first batch completes; the login handler uses it to show the skeleton only
     * before any load has finished.
     */
    private var hasLoadedOnce = false
    /**
     * Held only during a pull refresh and cleared when the batch completes, so finishPullRefresh
     * runs once per pull and a later reload does not call it again.
     */
    private var pullRefreshHost: SmartRefreshHost? = null
    /**
     * Steps still outstanding in the current batch, counted down by markRefreshStepDone.
     */
    private var pendingRefreshCount = 0
    /**
     * Incremented for every reload; callbacks capture it and act only if it has not changed since.
     */
    private var refreshGeneration = 0
    /**
     * Null means the "all" tab. It survives reloads so applyActivitiesBundle can reselect the same
     * tab.
     */
    private var selectedCategoryId: Long? = null

    override fun getContentLayoutId(): Int = R.layout.cpt_fragment_activity_center

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        llMyActivities = findViewById(R.id.ll_my_activities)
        llMyPrizes = findViewById(R.id.ll_my_prizes)
        tvMyActivitiesCount = findViewById(R.id.tv_my_activities_count)
        tvMyPrizesCount = findViewById(R.id.tv_my_prizes_count)
        llBanner = findViewById(R.id.ll_activity_center_banner)
        banner = findViewById(R.id.banner_activity_center)
        bannerIndicator = findViewById(R.id.banner_activity_center_indicator)
        rvCategory = findViewById(R.id.rv_activity_center_category)
        rvList = findViewById(R.id.rv_activity_center_list)
        emptyView = findViewById(R.id.view_activity_center_empty)
        skeletonHost = findViewById(R.id.fl_activity_center_skeleton)

        // Starts without data; bindBanner supplies the items later through setDatas.
        bannerAdapter = ActivityCenterBannerAdapter(null)
        banner.setAdapter(bannerAdapter)
        banner.setIndicator(bannerIndicator, false)
        val indicatorHeight = resources.getDimensionPixelSize(R.dimen.dp_3)
        banner.setIndicatorHeight(indicatorHeight)
        banner.setIndicatorRadius(indicatorHeight)
        banner.setIndicatorSpace(indicatorHeight)
        banner.setIndicatorWidth(
            resources.getDimensionPixelSize(R.dimen.dp_3),
            resources.getDimensionPixelSize(R.dimen.dp_9)
        )
        banner.setIndicatorSelectedColorRes(R.color.text_conventional_1)
        banner.setIndicatorNormalColorRes(R.color.text_placeholder)
        // Banner clicks pass fromBanner = true, which is reported as the hot source in click
        // tracking.
        banner.setOnBannerListener { data, position -> openActivityDetail(data, position, true) }

        rvCategory.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvCategory.adapter = categoryAdapter
        val categorySpace = resources.getDimensionPixelSize(R.dimen.dp_10)
        rvCategory.addItemDecoration(ActivityCenterCategoryAdapter.GapDecoration(categorySpace))
        categoryAdapter.setOnItemClickListener { _, _, position ->
            if (categoryAdapter.getSelectedPosition() == position) return@setOnItemClickListener
            categoryAdapter.setSelectedPosition(position)
            val item = categoryAdapter.getItem(position) ?: return@setOnItemClickListener
            // Ids of 0 or below map to null, the cache key for the full list; for example 0
            // becomes null and 7 stays 7.
            val categoryId = if (item.categoryId <= 0) null else item.categoryId
            selectedCategoryId = categoryId
            // Reads only the cache and makes no request, so a category with no cached list shows
            // an empty list and the empty view.
            bindActList(categoryId)
        }

        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = listAdapter
        val itemSpace = resources.getDimensionPixelSize(R.dimen.dp_10)
        rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only bottom spacing is added, so every item, including the last, gets itemSpace
                // below it.
                outRect.bottom = itemSpace
            }
        })
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemClickListener
            // A missing status becomes -1, which stays clickable; only codes 0 and 2 block opening
            // the detail page.
            val code = item.showStatus?.code ?: -1
            if (code == 0 || code == 2) return@setOnItemClickListener
            openActivityDetail(item, position, false)
        }

        setOnClickListener(llMyActivities, llMyPrizes)
        // Both counts read "0" until the summary requests return.
        tvMyActivitiesCount.text = "0"
        tvMyPrizesCount.text = "0"
    }

    override fun initData() {
        // The first load shows the skeleton; pull refreshes rely on the refresh header instead.
        reloadAll(showSkeleton = true)
    }

    private fun beginRefreshBatch(stepCount: Int) {
        // This overwrites rather than adds, so starting a new reload resets the counter for both
        // steps. The generation marks callbacks from earlier reloads as outdated.
        refreshGeneration++
        pendingRefreshCount = stepCount
    }

    private fun markRefreshStepDone() {
        // Once the count reaches zero, it is clamped there so extra calls cannot push it negative,
        // the fragment is marked loaded, the skeleton hides and the pull refresh finishes.
        pendingRefreshCount--
        if (pendingRefreshCount <= 0) {
            pendingRefreshCount = 0
            hasLoadedOnce = true
            hideSkeleton()
            pullRefreshHost?.finishPullRefresh()
            pullRefreshHost = null
        }
    }

    override fun onPullRefresh(host: SmartRefreshHost) {
        // The host is stored before reloading so the completing batch can finish it.
        pullRefreshHost = host
        reloadAll(showSkeleton = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: LoginEvent?) {
        // Shows the skeleton only if no batch has completed yet.
        reloadAll(showSkeleton = !hasLoadedOnce)
    }

    private fun reloadAll(showSkeleton: Boolean = false) {
        if (showSkeleton) showSkeleton()
        // 两步：顶部数量 + 活动数据
        beginRefreshBatch(stepCount = 2)
        // Captured after beginRefreshBatch, so it equals the new generation. Suppose reload A runs
        // with generation 1 and reload B starts with generation 2 before A finishes. A's stepDone
        // then sees a mismatch and does not decrement B's count of 2.
        val generation = refreshGeneration
        val stepDone: () -> Unit = {
            if (generation == refreshGeneration) markRefreshStepDone()
        }
        requestSummaryCounts(stepDone)
        requestActivitiesBundle(stepDone)
    }

    /**
     * 顶部“我的活动 / 我的奖品”数量：登录后接口拉取；点击跳转 H5。
     */
    private fun requestSummaryCounts(onEnd: (() -> Unit)? = null) {
        // When logged out, no request is made: the counts reset to zero and the step completes at
        // once.
        if (!UserUtil.getInstance().isLoggedIn) {
            tvMyActivitiesCount.text = "0"
            tvMyPrizesCount.text = "0"
            onEnd?.invoke()
            return
        }
        // Two requests run, and onEnd fires only after both onEnd callbacks have run, whether each
        // request succeeded or failed.
        var remaining = 2
        val done = {
            remaining--
            if (remaining <= 0) onEnd?.invoke()
        }
        EasyHttp.get(this)
            .api(MyActivityV2TasksApi())
            .request(object : HttpCallback<HttpData<List<MyActivityV2Entity>>>(this) {

                override fun onSucceed(data: HttpData<List<MyActivityV2Entity>>?) {
                    // The activity count is the size of the returned task list.
                    tvMyActivitiesCount.text = (data?.data?.size ?: 0).toString()
                }

                override fun onEnd(call: Call?) = done()

                // A failure leaves the previous count text in place; done still runs from onEnd.
                override fun onFail(e: Exception?) = Unit
            })
        EasyHttp.post(this)
            .api(UserItemPageApi().apply {
                // One record per page is enough because only the total is read.
                setCurrent(1)
                setSize(1)
            })
            .request(object : HttpCallback<HttpListData<UserItemEntity>>(this) {

                override fun onSucceed(data: HttpListData<UserItemEntity>?) {
                    // The prize count comes from the paged total, not from the list size.
                    tvMyPrizesCount.text = (data?.data?.total ?: 0).toString()
                }

                override fun onEnd(call: Call?) = done()

                override fun onFail(e: Exception?) = Unit
            })
    }

    /**
     * 请求 cpt-api：分类计数 → 全部活动 → 各分类活动，填充缓存、Banner 与列表。
     */
    private fun requestActivitiesBundle(onEnd: (() -> Unit)? = null) {
        // If a newer reload starts before the category counts arrive, this bundle stops and never
        // calls onEnd. That is harmless because the stale step callback would be ignored anyway.
        val generation = refreshGeneration
        EasyHttp.get(this)
            .api(ActCategoryCountApi())
            .request(object : HttpCallback<HttpData<List<ActCategoryCountEntity>>>(this) {

                override fun onSucceed(data: HttpData<List<ActCategoryCountEntity>>?) {
                    if (generation != refreshGeneration) return
                    requestFilteredLists(data?.data ?: emptyList(), onEnd)
                }

                override fun onFail(e: Exception?) {
                    if (generation != refreshGeneration) return
                    // On failure the code continues with no categories, so only the full list is
                    // requested.
                    requestFilteredLists(emptyList(), onEnd)
                }
            })
    }

    private fun requestFilteredLists(
        categories: List<ActCategoryCountEntity>,
        onEnd: (() -> Unit)?,
    ) {
        // Entries with id 0 or below, such as the "all" entry, get no per-category request; the
        // full list is fetched separately with a null id.
        val categoryIds = categories.filter { it.categoryId > 0 }
        // 1 次全部 + N 次分类列表
        var remaining = 1 + categoryIds.size
        var allList: List<ActEntity> = emptyList()
        val listByCategoryId = linkedMapOf<Long?, List<ActEntity>>()
        val generation = refreshGeneration
        // The bundle is applied only after every request has returned and no newer reload has
        // started; otherwise the gathered results are dropped.
        val finishOne: () -> Unit = {
            remaining--
            if (remaining <= 0 && generation == refreshGeneration) {
                applyActivitiesBundle(categories, listByCategoryId, allList)
                onEnd?.invoke()
            }
        }

        requestActList(null) { list ->
            allList = list
            // Stored under the null key, the same key bindActList uses for the "all" tab.
            listByCategoryId[null] = list
            finishOne()
        }
        categoryIds.forEach { category ->
            requestActList(category.categoryId.toInt()) { list ->
                listByCategoryId[category.categoryId] = list
                finishOne()
            }
        }
    }

    private fun applyActivitiesBundle(
        categories: List<ActCategoryCountEntity>,
        listByCategoryId: Map<Long?, List<ActEntity>>,
        all: List<ActEntity>,
    ) {
        // Skipped when the fragment is no longer attached, but the caller still invokes onEnd
        // afterwards, so the batch still completes.
        if (!isAdded || isDetached || context == null) return
        // The cache is replaced wholesale with the results of this reload.
        cachedListByCategory.clear()
        cachedListByCategory.putAll(listByCategoryId)

        val categoryList = ArrayList(categories)
        // Counts are recomputed from the fetched list sizes, overwriting the server values on the
        // shared entity objects; an entry with id 0 or below gets the size of the full list.
        categoryList.forEach { category ->
            val key = if (category.categoryId > 0) category.categoryId else null
            category.count = listByCategoryId[key]?.size?.toLong() ?: 0L
        }
        categoryAdapter.setNewData(categoryList)

        val prevId = selectedCategoryId
        // Restores the previous tab: a null selection matches the first entry with id 0 or below,
        // otherwise the matching id. If no entry matches, -1 is coerced to 0; for example, if
        // category 5 disappears, the first tab is chosen.
        val defaultIndex = categoryList.indexOfFirst { category ->
            when {
                prevId == null && category.categoryId <= 0L -> true
                prevId != null && category.categoryId == prevId -> true
                else -> false
            }
        }.coerceAtLeast(0)
        categoryAdapter.setSelectedPosition(defaultIndex)
        val selectedCategory = categoryList.getOrNull(defaultIndex)
        // An empty category list yields null, meaning the "all" list.
        val selectedId = if (selectedCategory == null || selectedCategory.categoryId <= 0) {
            null
        } else {
            selectedCategory.categoryId
        }
        selectedCategoryId = selectedId

        // The banner always comes from the full list, whichever category is selected.
        bindBanner(extractBannerList(all))
        bindActList(selectedCategoryId)
    }

    /**
     * 热门活动：筛选 isHot 的活动作为 Banner 数据。
     */
    private fun extractBannerList(list: List<ActEntity>): List<ActEntity> =
        list.filter { it.isHot }

    private fun bindBanner(banners: List<ActEntity>) {
        // When there are no hot items the whole banner block is hidden, and the adapter keeps its
        // old data.
        if (banners.isEmpty()) {
            llBanner.visibility = View.GONE
        } else {
            llBanner.visibility = View.VISIBLE
            bannerAdapter?.setDatas(banners)
        }
    }

    private fun bindActList(categoryId: Long?) {
        // Uses the same key normalization as the category click and applyActivitiesBundle.
        val key = if (categoryId != null && categoryId > 0) categoryId else null
        val list = cachedListByCategory[key] ?: emptyList()
        listAdapter.setNewData(list)
        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun requestActList(categoryId: Int?, onResult: (List<ActEntity>) -> Unit) {
        EasyHttp.post(this)
            .api(ActListV2Api().apply {
                this.setClientType(5)
                // A null category id requests the full list.
                this.setCategoryId(categoryId)
            })
            .request(object : HttpCallback<HttpData<List<ActEntity>>>(this) {

                override fun onSucceed(data: HttpData<List<ActEntity>>?) {
                    // Success and failure each call onResult exactly once, which the countdown in
                    // requestFilteredLists depends on.
                    onResult(data?.data ?: emptyList())
                }

                override fun onFail(e: Exception?) {
                    onResult(emptyList())
                }
            })
    }

    override fun onClick(view: View?) {
        // Dispatches by view identity; both views were registered for clicks in initView.
        when (view) {
            llMyActivities -> openMyActivitiesH5()
            llMyPrizes -> openMyPrizesH5()
        }
    }

    private fun openMyActivitiesH5() {
        // Logged-out users are sent to login instead.
        if (!UserUtil.getInstance().isLoggedIn) {
            LoginActivity.start(context)
            return
        }
        val lang = AppConfig.getH5LanguagePath(attachActivity)
        // The page receives the user id as key and hides the H5 header.
        val url = AppConfig.getH5Url(
            "/$lang/myActivity?key=${UserUtil.getInstance().userId}&isHideHeader=true"
        )
        BrowserActivity.start(context, url, getString(R.string.my_activities))
    }

    private fun openMyPrizesH5() {
        if (!UserUtil.getInstance().isLoggedIn) {
            LoginActivity.start(context)
            return
        }
        val lang = AppConfig.getH5LanguagePath(attachActivity)
        val url = AppConfig.getH5Url(
            "/$lang/myPrizes?key=${UserUtil.getInstance().userId}&isHideHeader=true"
        )
        BrowserActivity.start(context, url, getString(R.string.my_prizes))
    }

    /**
     * Click tracking runs before the jumpUrl check, so a click is tracked even when the activity
     * has no URL.
     */
    private fun openActivityDetail(entity: ActEntity, position: Int, fromBanner: Boolean) {
        if (!UserUtil.getInstance().isLoggedIn) {
            LoginActivity.start(context)
            return
        }
        SensorsDataUtils.trackActivityClickEvent(
            "Campaign",
            position.toString(),
            entity.id.toString(),
            entity.title,
            if (fromBanner) "热门" else "列表",
            entity.beginTime,
            entity.endTime,
            getString(R.string.join_now)
        )
        // An empty jumpUrl shows an error toast and opens nothing.
        if (TextUtils.isEmpty(entity.jumpUrl)) {
            Toaster.show(R.string.http_response_error)
            return
        }
        val lang = AppConfig.getH5LanguagePath(attachActivity)
        // When pathType is 1, jumpUrl is passed through getH5Url; any other value uses jumpUrl as
        // is.
        val baseUrl = if (entity.pathType == 1) {
            AppConfig.getH5Url(entity.jumpUrl)
        } else {
            entity.jumpUrl
        }
        // Appends the parameters with "&" if the URL already has a query and with "?" otherwise;
        // for example, "…/a?x=1" becomes "…/a?x=1&key=…".
        val titleUrl = baseUrl + if (baseUrl.contains("?")) {
            "&key=${UserUtil.getInstance().userId}&isHideHeader=true&language=$lang"
        } else {
            "?key=${UserUtil.getInstance().userId}&isHideHeader=true&language=$lang"
        }
        BrowserActivity.start(context, titleUrl)
    }

    private fun showSkeleton() {
        // If a skeleton already exists, its host is simply made visible again.
        if (skeletonScreen != null) {
            skeletonHost.visibility = View.VISIBLE
            return
        }
        skeletonHost.visibility = View.VISIBLE
        skeletonScreen = Skeleton.bind(skeletonHost)
            .load(R.layout.cpt_skeleton_activity_center)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    private fun hideSkeleton() {
        skeletonScreen?.hide()
        skeletonScreen = null
        // Guarded so the call does not throw if the host view was never assigned.
        if (::skeletonHost.isInitialized) {
            skeletonHost.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Releases the skeleton before the view goes away, and unregisters so login events stop
        // reaching a destroyed view.
        hideSkeleton()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun useChildFragmentContainer(): Boolean = false

    override fun showDialog() {}

    override fun hideDialog() {}
}
