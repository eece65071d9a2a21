/*
 * Shows a carousel of plans that are live now, or a static SVG image when there are none, above a
 * paged plan list that collapses to three rows. The first load shows a skeleton and starts two
 * requests in parallel. Each sets its own loading flag and clears it in onEnd, and
 * finishLoadingIfNeeded stops the skeleton and the refresh/load-more indicators only once both
 * flags are clear. allPlans holds every loaded page, and renderPlanList rebuilds the visible rows
 * from it and planExpanded. Tapping a plan either toggles a reminder (calendar permission,
 * calendar event, wish API) or checks the room status before opening LiveRoomActivity.
 */
package com.obvitec.cpt.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.demo.dialog.MessageDialog
import com.obvitec.cpt.entity.LivePlanEntity
import com.obvitec.cpt.entity.LiveRoomStatusSummaryEntity
import com.obvitec.cpt.entity.LiveUserNicknameEntity
import com.obvitec.cpt.http.cptapi.LiveNicknameDetailApi
import com.obvitec.cpt.http.cptapi.LivePlanLivingApi
import com.obvitec.cpt.http.cptapi.LivePlanPageApi
import com.obvitec.cpt.http.cptapi.LiveRoomStatusSummaryApi
import com.obvitec.cpt.http.cptapi.LiveUnWishApi
import com.obvitec.cpt.http.cptapi.LiveWishApi
import com.obvitec.cpt.http.glide.svg.SvgSoftwareLayerSetter
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.util.UserUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import okhttp3.Call

/**
 * 直播页：轮播直播 + 全部直播列表。
 */
class LiveListActivity : AppActivity() {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android refuses to
     * start an activity from such a context without it.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LiveListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var bannerLive: Banner<LivePlanEntity, LiveBannerAdapter>
    private lateinit var flStaticBanner: View
    private lateinit var ivStaticBanner: ImageView
    private lateinit var rvLivePlan: RecyclerView
    private lateinit var tvPlanEmpty: TextView
    private lateinit var llPlanExpand: View
    private lateinit var tvPlanExpand: TextView
    private lateinit var ivPlanExpand: ImageView
    private lateinit var flLiveSkeleton: FrameLayout
    /**
     * Non-null only while a skeleton is bound; showDialog checks it to suppress the loading
     * dialog.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * This flag and loadingPage are set when a request starts and cleared in its onEnd, so
     * finishLoadingIfNeeded can tell when both requests are done.
     */
    private var loadingLiving = false
    private var loadingPage = false

    private val planAdapter: LivePlanAdapter by lazy {
        LivePlanAdapter(arrayListOf()) { plan -> onPlanAction(plan) }
    }

    /**
     * Accumulates every page loaded so far; a non-append load clears it first.
     */
    private val allPlans = ArrayList<LivePlanEntity>()
    private var livingList: List<LivePlanEntity> = emptyList()
    /**
     * The page most recently requested by load-more. It is incremented before the request and
     * rolled back if the request fails; a pull-to-refresh resets it to 1.
     */
    private var page = 1
    private var planExpanded = false
    /**
     * Empty when logged out or not yet fetched; it is passed unchanged to LiveRoomActivity.
     */
    private var liveNickname: String = ""

    override fun getLayoutId(): Int = R.layout.cpt_activity_live_list

    override fun initView() {
        refreshLayout = findViewById(R.id.refresh_layout)
        bannerLive = findViewById(R.id.banner_live)
        flStaticBanner = findViewById(R.id.fl_static_banner)
        ivStaticBanner = findViewById(R.id.iv_static_banner)
        rvLivePlan = findViewById(R.id.rv_live_plan)
        tvPlanEmpty = findViewById(R.id.tv_plan_empty)
        llPlanExpand = findViewById(R.id.ll_plan_expand)
        tvPlanExpand = findViewById(R.id.tv_plan_expand)
        ivPlanExpand = findViewById(R.id.iv_plan_expand)
        flLiveSkeleton = findViewById(R.id.fl_live_skeleton)

        rvLivePlan.layoutManager = LinearLayoutManager(this)
        rvLivePlan.adapter = planAdapter
        rvLivePlan.isNestedScrollingEnabled = false

        // getDimension returns pixels, which is the unit both the banner rounding and
        // Outline.setRoundRect take.
        val radiusDp = resources.getDimension(R.dimen.dp_8)
        bannerLive.setBannerRound(radiusDp)
        // The static banner is a plain view, so its corners are rounded by clipping to an outline
        // instead.
        applyRoundClip(flStaticBanner, radiusDp)

        // Expanding or collapsing only re-renders the loaded plans; no request is made.
        llPlanExpand.setOnClickListener {
            planExpanded = !planExpanded
            renderPlanList()
        }

        // A refresh returns to page 1, collapses the list and re-enables load-more before
        // reloading both sections. No skeleton is shown, because the refresh header already shows
        // progress.
        refreshLayout.setOnRefreshListener {
            page = 1
            planExpanded = false
            refreshLayout.setNoMoreData(false)
            loadAll(showSkeleton = false)
        }
        refreshLayout.setOnLoadMoreListener {
            // Increments first so that loadPlanPage requests the next page; onFail undoes the
            // increment.
            page++
            loadPlanPage(append = true)
        }

        // Loaded once here; whether it is visible is decided later by renderBanner.
        loadStaticBannerImage()
    }

    override fun initData() {
        loadLiveNickname()
        loadAll(showSkeleton = true)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the nickname on every resume, which picks up a login made on another screen,
        // such as the one opened from toggleReminder.
        loadLiveNickname()
    }

    /**
     * Clears the nickname when logged out. On failure the previous value is kept, and only a
     * non-empty result is copied into the cached user info.
     */
    private fun loadLiveNickname() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            liveNickname = ""
            return
        }
        EasyHttp.get(this)
            .api(LiveNicknameDetailApi())
            .request(object : HttpCallback<HttpData<LiveUserNicknameEntity?>>(null) {
                override fun onSucceed(result: HttpData<LiveUserNicknameEntity?>?) {
                    liveNickname = result?.data?.nickname?.trim().orEmpty()
                    if (liveNickname.isNotEmpty()) {
                        UserUtil.getInstance().userInfo?.liveNickName = liveNickname
                    }
                }
            })
    }

    /**
     * Both requests run in parallel and may finish in any order, since finishLoadingIfNeeded waits
     * on both flags.
     */
    private fun loadAll(showSkeleton: Boolean = false) {
        if (showSkeleton) showSkeleton()
        loadLiving()
        loadPlanPage(append = false)
    }

    private fun loadLiving() {
        loadingLiving = true
        EasyHttp.get(this)
            .api(LivePlanLivingApi())
            .request(object : HttpCallback<HttpData<List<LivePlanEntity>?>>(null) {

                override fun onSucceed(result: HttpData<List<LivePlanEntity>?>?) {
                    livingList = result?.data ?: emptyList()
                    renderBanner()
                }

                // A failure is treated like an empty result, so the static banner is shown
                // instead.
                override fun onFail(e: Exception?) {
                    livingList = emptyList()
                    renderBanner()
                }

                // onEnd follows both success and failure, so the flag is always cleared.
                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                    loadingLiving = false
                    finishLoadingIfNeeded()
                }
            })
    }

    private fun loadPlanPage(append: Boolean) {
        loadingPage = true
        // A non-append load always asks for page 1, whatever page holds; pages are 20 records
        // each.
        val current = if (append) page else 1
        EasyHttp.post(this)
            .api(
                LivePlanPageApi().apply {
                    this.setCurrent(current)
                    setSize(20)
                }
            )
            .request(object : HttpCallback<HttpData<List<LivePlanEntity>?>>(this) {
                override fun onSucceed(result: HttpData<List<LivePlanEntity>?>?) {
                    val records = result?.data.orEmpty()
                    // The first page replaces the list, and later pages are appended after it.
                    if (!append) allPlans.clear()
                    allPlans.addAll(records)
                    renderPlanList()
                }

                // allPlans is left untouched. If load-more moved page from 2 to 3 and page 3
                // fails, page returns to 2, so the next pull asks for 3 again.
                override fun onFail(e: Exception?) {
                    // 加载更多失败时回退页码
                    if (append && page > 1) page--
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                    loadingPage = false
                    finishLoadingIfNeeded()
                }
            })
    }

    /**
     * With no living plans, the carousel is stopped and hidden, and the static image is shown.
     * Otherwise a new adapter is built from livingList on every call.
     */
    private fun renderBanner() {
        if (livingList.isEmpty()) {
            bannerLive.visibility = View.GONE
            bannerLive.stop()
            flStaticBanner.visibility = View.VISIBLE
            return
        }
        flStaticBanner.visibility = View.GONE
        bannerLive.visibility = View.VISIBLE

        val radiusDp = resources.getDimension(R.dimen.dp_8)
        bannerLive.setBannerRound(radiusDp)

        // Both the adapter's callback and the banner click listener lead to enterRoom; the cast
        // holds because the banner's items are LivePlanEntity.
        val adapter = LiveBannerAdapter(livingList) { plan -> enterRoom(plan) }
        bannerLive.setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setOnBannerListener { data, _ -> enterRoom(data as LivePlanEntity) }

        // Loops only with two or more items; a single live plan is shown without auto-scrolling.
        if (livingList.size > 1) {
            bannerLive.isAutoLoop(true)
            bannerLive.start()
        } else {
            bannerLive.isAutoLoop(false)
            bannerLive.stop()
        }
    }

    /**
     * For example, with 5 loaded plans the collapsed view shows the first 3 plus the expand
     * control, and the expanded view shows all 5. With 3 or fewer, all are shown and the control
     * is hidden.
     */
    private fun renderPlanList() {
        val hasMore = allPlans.size > 3
        val display = if (planExpanded || !hasMore) allPlans else allPlans.take(3)
        // Passes a copy, so the adapter never holds allPlans itself.
        planAdapter.setNewData(display.toMutableList())

        tvPlanEmpty.visibility = if (allPlans.isEmpty()) View.VISIBLE else View.GONE

        if (hasMore) {
            llPlanExpand.visibility = View.VISIBLE
            if (planExpanded) {
                tvPlanExpand.setText(R.string.live_collapse)
                ivPlanExpand.setImageResource(R.drawable.ic_live_caret_up)
            } else {
                tvPlanExpand.setText(R.string.live_expand)
                ivPlanExpand.setImageResource(R.drawable.ic_live_caret_down)
            }
        } else {
            llPlanExpand.visibility = View.GONE
        }

        // Load-more works only when every loaded row is visible. With 5 plans collapsed it is off,
        // so paging cannot add rows the user cannot see.
        refreshLayout.setEnableLoadMore(planExpanded || !hasMore)
    }

    private fun onPlanAction(plan: LivePlanEntity) {
        // A status-three plan that has not started yet toggles its reminder before the row UI is
        // consulted.
        if (plan.isStatusThree && LivePlanUiHelper.hasNotStartedYet(plan)) {
            toggleReminder(plan)
            return
        }
        // Otherwise the row state decides: Enterable enters, Idle enters only if canEnter is true,
        // Upcoming toggles the reminder, and any other state does nothing.
        when (val ui = LivePlanUiHelper.buildPlanRowUi(this, plan)) {
            is LivePlanUiHelper.PlanRowUi.Enterable -> enterRoom(plan)
            is LivePlanUiHelper.PlanRowUi.Idle -> if (ui.canEnter) enterRoom(plan)
            is LivePlanUiHelper.PlanRowUi.Upcoming -> toggleReminder(plan)
            else -> Unit
        }
    }

    private fun toggleReminder(plan: LivePlanEntity) {
        // A plan without an id is ignored silently; a logged-out user is sent to log in instead.
        val planId = plan.id ?: return
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(this)
            return
        }
        if (plan.wished == true) {
            cancelReminder(planId)
        } else {
            requestCalendarThenRemind(plan, planId)
        }
    }

    /**
     * Asks for calendar read and write access. When both are granted, the reminder is submitted
     * with a calendar event. When access is permanently denied, a dialog is shown. When it is
     * denied only this time, the reminder is submitted without a calendar entry.
     */
    private fun requestCalendarThenRemind(plan: LivePlanEntity, planId: Long) {
        val permissions = XXPermissions.with(this)
        permissions.permission(PermissionLists.getReadCalendarPermission())
        permissions.permission(PermissionLists.getWriteCalendarPermission())
        permissions.request { _, deniedList ->
            if (isFinishing || isDestroyed) return@request
            if (deniedList.isEmpty()) {
                addReminder(plan, planId, allGranted = true)
                return@request
            }
            if (XXPermissions.isDoNotAskAgainPermissions(this@LiveListActivity, deniedList)) {
                val builder = MessageDialog.Builder(this@LiveListActivity)
                    .setTitle(R.string.common_permission_alert)
                builder.mMessageView.text = getString(
                    R.string.common_permission_fail_3,
                    getString(R.string.common_permission_calendar)
                )
                val dialog = builder
                    .setConfirm(R.string.common_permission_goto)
                    .setCancel(R.string.common_cancel)
                dialog.setAutoDismiss(true)
                dialog.mListener = object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // Confirm only opens the permission settings; no reminder is submitted, so
                        // the user has to tap again on return.
                        XXPermissions.startPermissionActivity(this@LiveListActivity, deniedList)
                    }

                    // Cancelling still submits the reminder to the server, without a calendar
                    // event.
                    override fun onCancel(dialog: BaseDialog?) {
                        addReminder(plan, planId, allGranted = false)
                    }
                }
                dialog.show()
                return@request
            }
            // 日历权限被拒绝时仍然提交预约，只是不写入日历
            addReminder(plan, planId, allGranted = false)
        }
    }

    /**
     * The calendar event is written before the server call, and its id is stored under planId. If
     * the server then fails, the event and the stored id are removed, so no calendar entry
     * outlives a failed reminder.
     */
    private fun addReminder(plan: LivePlanEntity, planId: Long, allGranted: Boolean) {
        val eventId = if (allGranted) {
            LiveCalendarHelper.addCalendarEvent(this, plan)
        } else {
            null
        }
        if (allGranted && eventId != null) {
            LiveReminderStore.setReminder(this, planId, eventId)
        }

        EasyHttp.post(this)
            .api(LiveWishApi(planId))
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {
                    updatePlanWishState(planId, wished = true)
                    Toaster.show(R.string.live_remind_success)
                }

                override fun onFail(e: Exception?) {
                    // eventId is null when permission was missing or the event could not be
                    // created; only the toast follows then.
                    eventId?.let {
                        LiveCalendarHelper.removeCalendarEvent(
                            this@LiveListActivity,
                            it
                        )
                        LiveReminderStore.clearReminder(this@LiveListActivity, planId)
                    }
                    // Prefers the exception's message and falls back to a generic string.
                    Toaster.show(e?.message ?: getString(R.string.live_remind_calendar_fail))
                }
            })
    }

    /**
     * The server reminder is cancelled first. The calendar event is removed only after success,
     * using the positive value that setReminder stored for this plan.
     */
    private fun cancelReminder(planId: Long) {
        EasyHttp.post(this)
            .api(LiveUnWishApi(planId))
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {
                    val existingEventId = LiveReminderStore.getReminderTime(this@LiveListActivity, planId)
                    if (existingEventId > 0L) {
                        LiveCalendarHelper.removeCalendarEvent(this@LiveListActivity, existingEventId)
                        LiveReminderStore.clearReminder(this@LiveListActivity, planId)
                    }
                    updatePlanWishState(planId, wished = false)
                    Toaster.show(R.string.live_remind_cancelled)
                }
            })
    }

    /**
     * Plans that are not in allPlans, such as ones shown only in the banner, are not updated.
     */
    private fun updatePlanWishState(planId: Long, wished: Boolean) {
        val index = allPlans.indexOfFirst { it.id == planId }
        if (index < 0) return
        val p = allPlans[index]
        // The count starts from wishCount, then reserveCount, then 0. For example, wishCount null,
        // reserveCount 7, not yet wished, and wished = true gives 8, which is written to both
        // fields.
        var wishCount = p.wishCount ?: p.reserveCount?.toLong() ?: 0L
        // Counts only real state changes, so a repeated call does not count twice; a decrement
        // never drops below 0.
        if (wished && p.wished != true) wishCount += 1L
        else if (!wished && p.wished == true) wishCount = (wishCount - 1).coerceAtLeast(0L)
        allPlans[index] = p.copy(wishCount = wishCount, wished = wished, reserveCount = wishCount.toInt())
        renderPlanList()
    }

    /**
     * Checks the room status before opening it. A null or not-live status shows the not-enterable
     * message, and a live room that refuses entry shows the denied message. Otherwise the room
     * opens with the server's all-muted flag.
     */
    private fun enterRoom(plan: LivePlanEntity) {
        val roomId = plan.liveRoomId ?: run {
            Toaster.show(R.string.live_room_invalid)
            return
        }
        EasyHttp.get(this)
            .api(LiveRoomStatusSummaryApi().apply { this.setLiveRoomId(roomId) })
            .request(object : HttpCallback<HttpData<LiveRoomStatusSummaryEntity?>>(this) {
                override fun onSucceed(result: HttpData<LiveRoomStatusSummaryEntity?>?) {
                    val status = result?.data
                    if (status == null) {
                        toastNotEnterable(plan)
                        return
                    }
                    if (!status.isLiving) {
                        toastNotEnterable(plan)
                        return
                    }
                    if (!status.isCanEnter) {
                        Toaster.show(R.string.live_enter_denied)
                        return
                    }
                    openLiveRoom(plan, status.isAllMutedTrue)
                }

                // If the status check fails but the plan has a playback URL, the room still opens,
                // unmuted; otherwise the error is shown.
                override fun onFail(e: Exception?) {
                    if (plan.playbackUrl.isNullOrBlank()) {
                        Toaster.show(e?.message ?: getString(notEnterableMessage(plan)))
                    } else {
                        openLiveRoom(plan, false)
                    }
                }
            })
    }

    /**
     * A logged-in user without a nickname gets one fetched first. The room then opens whether that
     * fetch succeeds or fails.
     */
    private fun openLiveRoom(plan: LivePlanEntity, allMuted: Boolean) {
        plan.liveRoomId ?: return
        if (UserUtil.getInstance().isLoggedIn() && liveNickname.isBlank()) {
            EasyHttp.get(this)
                .api(LiveNicknameDetailApi())
                .request(object : HttpCallback<HttpData<LiveUserNicknameEntity?>>(this) {
                    override fun onSucceed(result: HttpData<LiveUserNicknameEntity?>?) {
                        liveNickname = result?.data?.nickname?.trim().orEmpty()
                        if (liveNickname.isNotEmpty()) {
                            UserUtil.getInstance().userInfo?.liveNickName = liveNickname
                        }
                        startLiveRoom(plan, allMuted)
                    }

                    override fun onFail(e: Exception?) {
                        startLiveRoom(plan, allMuted)
                    }
                })
            return
        }
        startLiveRoom(plan, allMuted)
    }

    private fun toastNotEnterable(plan: LivePlanEntity) {
        Toaster.show(notEnterableMessage(plan))
    }

    /**
     * Status-five plans get the not-living message; every other plan gets the idle message.
     */
    private fun notEnterableMessage(plan: LivePlanEntity): Int {
        return if (plan.isStatusFive) R.string.live_not_living else R.string.live_chip_idle
    }

    private fun startLiveRoom(plan: LivePlanEntity, allMuted: Boolean) {
        // The nickname passed along may still be empty.
        val roomId = plan.liveRoomId ?: return
        LiveRoomActivity.start(
            this,
            roomId,
            plan.title,
            plan.playbackUrl,
            plan.streamerId,
            plan.streamerNameOrEmpty,
            plan.resolveAvatar(),
            plan.intro,
            plan.banner,
            plan.timeZone,
            allMuted,
            liveNickname,
        )
    }

    /**
     * For example, if the living request ends first, loadingPage is still true and nothing
     * happens. When the page request ends, the skeleton, refresh and load-more indicators all stop
     * together.
     */
    internal fun finishLoadingIfNeeded() {
        if (!loadingLiving && !loadingPage) {
            hideSkeleton()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * The outline reads the view's size each time it is computed, so the corners follow any later
     * layout change.
     */
    private fun applyRoundClip(view: View, radiusDp: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusDp)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Reuses a skeleton that is already bound; otherwise it binds a new one with a 900 ms shimmer.
     */
    private fun showSkeleton() {
        if (skeletonScreen != null) {
            flLiveSkeleton.visibility = View.VISIBLE
            return
        }
        flLiveSkeleton.visibility = View.VISIBLE
        skeletonScreen = Skeleton.bind(flLiveSkeleton)
            .load(R.layout.cpt_skeleton_live_list)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    private fun hideSkeleton() {
        skeletonScreen?.hide()
        // Cleared so that the next showSkeleton binds again, and so that showDialog allows the
        // dialog again.
        skeletonScreen = null
        flLiveSkeleton.visibility = View.GONE
    }

    /**
     * No dialog is shown over the skeleton. Once the skeleton is hidden, requests that pass the
     * activity as listener, such as load-more, reminders and room entry, show the dialog as usual.
     */
    override fun showDialog() {
        if (skeletonScreen != null) return
        if (flLiveSkeleton.visibility == View.VISIBLE) return
        super.showDialog()
    }

    override fun onDestroy() {
        // Releases the skeleton before the activity is torn down.
        hideSkeleton()
        super.onDestroy()
    }

    /**
     * Loads the raw SVG resource through an android.resource URI and decodes it as a
     * PictureDrawable, with SvgSoftwareLayerSetter attached as the request listener.
     */
    private fun loadStaticBannerImage() {
        val uri =
            Uri.parse("android.resource://${packageName}/${R.raw.match_domino}")
        Glide.with(ivStaticBanner)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .load(uri)
            .into(ivStaticBanner)
    }

}
