/*
 * Plays one live room's video and runs its chat. Room details come first from the launch extras,
 * then from a status request that later repeats every 15 seconds. When a playback URL is known,
 * the screen loads announcements, opens a LiveSession (getting a chat token first if the user is
 * logged in), checks follow state and starts a one-second duration ticker. Incoming chat messages
 * and pushed events reach the screen through session listeners; they update the chat list,
 * floating danmaku, pinned header, risk tips or mute state, or close the screen. Portrait and
 * landscape share one video surface, which is resized from the video and container sizes on every
 * orientation change. All timers run on one main-thread handler and are cleared together when the
 * screen closes.
 */
package com.obvitec.cpt.ui.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.hjq.toast.Toaster
import com.obvitec.cpt.entity.LiveChatTokenEntity
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.demo.dialog.MessageDialog
import com.obvitec.cpt.entity.LiveAnnouncementEntity
import com.obvitec.cpt.entity.LiveRoomStatusEntity
import com.obvitec.cpt.entity.UserInfoEntity
import com.obvitec.cpt.http.cptapi.LiveChatCheckMessageApi
import com.obvitec.cpt.http.cptapi.LiveChatTokenApi
import com.obvitec.cpt.http.cptapi.LiveFollowApi
import com.obvitec.cpt.http.cptapi.LiveFollowCheckApi
import com.obvitec.cpt.http.cptapi.LiveRoomAnnouncementApi
import com.obvitec.cpt.http.cptapi.LiveRoomStatusApi
import com.obvitec.cpt.http.cptapi.LiveUnfollowApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.live.LiveSession
import com.obvitec.cpt.live.chat.IvsChatListener
import com.obvitec.cpt.live.chat.IvsChatToken
import com.obvitec.cpt.live.chat.IvsChatTokenProvider
import com.obvitec.cpt.live.player.IvsPlayerListener
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.util.EdgeToEdgeUtils
import com.obvitec.cpt.util.UserUtil
import okhttp3.Call
import org.joda.time.format.ISODateTimeFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Overrides the AppActivity hooks getLayoutId, initView and initData. The lateinit views bound in
 * initView are read by every later callback, so a callback must not run before initView has bound
 * them.
 */
class LiveRoomActivity : AppActivity() {

    companion object {
        /**
         * Keys shared by start() and by the reads in initView and initData. A caller that builds
         * the intent itself must use the same keys and types, for example a Long for the room and
         * streamer ids.
         */
        const val EXTRA_ROOM_ID = "liveRoomId"
        const val EXTRA_TITLE = "title"
        const val EXTRA_PLAYBACK_URL = "playbackUrl"
        const val EXTRA_STREAMER_ID = "streamerId"
        const val EXTRA_STREAMER_NAME = "streamerName"
        const val EXTRA_STREAMER_AVATAR = "streamerAvatar"
        const val EXTRA_INTRO = "intro"
        const val EXTRA_START_TIME = "startTime"
        const val EXTRA_TIME_ZONE = "timeZone"
        const val EXTRA_ALL_MUTED = "allMuted"
        const val EXTRA_NICKNAME = "nickname"

        @JvmStatic
        fun start(
            context: Context,
            liveRoomId: Long,
            title: String?,
            playbackUrl: String?,
            streamerId: Long? = null,
            streamerName: String? = null,
            streamerAvatar: String? = null,
            intro: String? = null,
            startTime: String? = null,
            timeZone: String? = null,
            allMuted: Boolean = false,
            nickname: String? = null,
        ) {
            val intent = Intent(context, LiveRoomActivity::class.java)
                .putExtra(EXTRA_ROOM_ID, liveRoomId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PLAYBACK_URL, playbackUrl)
            // The streamer id is written only when it is non-null. A missing extra reads back as
            // -1, which the follow logic and the streamer-role check treat as an unknown streamer.
            if (streamerId != null) intent.putExtra(EXTRA_STREAMER_ID, streamerId)
            intent.putExtra(EXTRA_STREAMER_NAME, streamerName)
                .putExtra(EXTRA_STREAMER_AVATAR, streamerAvatar)
                .putExtra(EXTRA_INTRO, intro)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_TIME_ZONE, timeZone)
                .putExtra(EXTRA_ALL_MUTED, allMuted)
                .putExtra(EXTRA_NICKNAME, nickname)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var groupPortrait: View
    private lateinit var groupLandscape: View
    private lateinit var flVideo: FrameLayout
    private lateinit var flVideoWindow: FrameLayout
    private lateinit var surfaceLive: SurfaceView
    private lateinit var flDanmaku: FrameLayout
    private lateinit var llStreamerBar: View
    /**
     * These hold layout paddings captured before any inset arrives. The inset listeners always add
     * the status-bar or keyboard height to these bases rather than to the current padding, so
     * repeated inset passes never stack.
     */
    private var streamerBarBasePaddingTop = 0
    private var chatInputBasePaddingBottom = 0
    private var landChatInputBasePaddingBottom = 0

    private lateinit var ivStreamerAvatar: ImageView
    private lateinit var tvStreamerName: TextView
    private lateinit var tvLiveStatus: TextView
    private lateinit var vLiveStatusDot: ShapeView
    private lateinit var btnFollow: ShapeTextView
    private lateinit var tvViewerCount: TextView
    private lateinit var tvRoomTitle: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvRiskTips: TextView
    private lateinit var llPinned: View
    private lateinit var tvPinned: TextView
    private lateinit var rvChat: RecyclerView
    private lateinit var llChatInput: View
    private lateinit var etChat: EditText
    private lateinit var ivDanmaku: ImageView
    private lateinit var tvDanmaku: TextView

    private lateinit var ivLandStreamerAvatar: ImageView
    private lateinit var tvLandStreamerName: TextView
    private lateinit var tvLandLiveStatus: TextView
    private lateinit var vLandLiveStatusDot: ShapeView
    private lateinit var tvLandViewerCount: TextView
    private lateinit var tvLandDuration: TextView
    private lateinit var llLandChatInput: View
    private lateinit var llLandTopBar: View
    private lateinit var etLandChat: EditText
    private lateinit var ivLandDanmaku: ImageView

    /**
     * Read once, on first use. A missing extra gives -1, which initData rejects along with every
     * other value at or below zero.
     */
    private val roomId: Long by lazy { intent.getLongExtra(EXTRA_ROOM_ID, -1L) }
    /**
     * Seeded from the extra and replaced by any positive id from a status response. Following and
     * the id-based streamer role in mapChatMessage both require it to be above zero.
     */
    private var streamerId: Long = -1L
    /**
     * Trimmed launch nickname, or empty when absent. An empty value makes resolveChatUsername fall
     * back to the user id or "guest".
     */
    private val chatNickname: String by lazy {
        intent.getStringExtra(EXTRA_NICKNAME)?.trim()?.orEmpty().orEmpty()
    }
    private var playbackUrl: String? = null
    private var streamerAvatarUrl = ""
    private var streamStartTime: String? = null
    private var streamTimeZone: String? = null
    private var followed = false
    private var danmakuEnabled = true
    /**
     * Starts as true so that the first status reporting "not live" counts as a live-to-ended
     * transition in bindLiveStreamStatus, which stops the ticker and shows the toast.
     */
    private var isLiveStreaming = true
    private var allMuted = false
    /**
     * Set once any announcement or ANNOUNCEMENT push has pinned text. From then on, status
     * refreshes stop replacing the pinned header with the room intro.
     */
    private var pinnedFromAnnouncement = false
    /**
     * Stay 0 until the player reports a size, and applySurfaceAspectRatio does nothing while
     * either is 0. Until then the surface keeps its layout size.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var landChromeVisible = true
    /**
     * Filled from the chat token response and read when playback starts. When it is null or blank,
     * doStartSession uses its built-in default region.
     */
    internal var region: String? = null
    /**
     * Created once by doStartSession and reused on later calls. It is set back to null whenever
     * the screen stops it, so a second stop call is skipped.
     */
    private var session: LiveSession? = null

    /**
     * Every runnable in this screen is posted here. That lets removeCallbacksAndMessages(null)
     * cancel polling, the ticker and the auto-hide timer in one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 5 seconds after the landscape controls were shown or touched. While the landscape chat
     * field has focus it only re-arms itself, so the controls never hide under the user's typing.
     */
    private val hideLandChromeRunnable = Runnable {
        if (isLandscape() && landChromeVisible) {
            if (etLandChat.hasFocus()) {
                scheduleHideLandChrome()
            } else {
                setLandChromeVisible(false)
            }
        }
    }
    /**
     * Refreshes status silently, then re-posts itself. It is first posted with no delay, so the
     * first poll runs right after the initial status succeeds, and then every 15 seconds.
     */
    private val statusPollRunnable = object : Runnable {
        override fun run() {
            refreshRoomStatus(silent = true)
            mainHandler.postDelayed(this, 15_000L)
        }
    }
    /**
     * Refreshes the duration labels each second. It is removed when the stream turns from live to
     * ended, which freezes the shown time.
     */
    private val durationRunnable = object : Runnable {
        override fun run() {
            updateDurationText()
            mainHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Created on first access with an empty mutable list. Chat rows are added one at a time
     * through appendLocalChat.
     */
    private val chatAdapter: LiveChatAdapter by lazy {
        LiveChatAdapter(mutableListOf())
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_live_room

    override fun initView() {
        // Extras are copied into mutable fields because later status responses may override the
        // streamer id, URL, start time and time zone.
        streamerId = intent.getLongExtra(EXTRA_STREAMER_ID, -1L)
        playbackUrl = intent.getStringExtra(EXTRA_PLAYBACK_URL)
        streamStartTime = intent.getStringExtra(EXTRA_START_TIME)
        streamTimeZone = intent.getStringExtra(EXTRA_TIME_ZONE)

        groupPortrait = findViewById(R.id.group_portrait)
        groupLandscape = findViewById(R.id.group_landscape)
        flVideo = findViewById(R.id.fl_video)
        flVideoWindow = findViewById(R.id.fl_video_window)
        surfaceLive = findViewById(R.id.surface_live)
        flDanmaku = findViewById(R.id.fl_danmaku)
        llStreamerBar = findViewById(R.id.ll_streamer_bar)
        // Captured before setupStreamerBarStatusInset installs its listener, so the status-bar
        // height is added to the layout padding only once.
        streamerBarBasePaddingTop = llStreamerBar.paddingTop
        setupStreamerBarStatusInset()

        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }

        ivStreamerAvatar = findViewById(R.id.iv_streamer_avatar)
        tvStreamerName = findViewById(R.id.tv_streamer_name)
        tvLiveStatus = findViewById(R.id.tv_live_status)
        vLiveStatusDot = findViewById(R.id.v_live_status_dot)
        btnFollow = findViewById(R.id.btn_follow)
        tvViewerCount = findViewById(R.id.tv_viewer_count)
        tvRoomTitle = findViewById(R.id.tv_room_title)
        tvDuration = findViewById(R.id.tv_duration)
        tvRiskTips = findViewById(R.id.tv_risk_tips)
        rvChat = findViewById(R.id.rv_chat)
        llChatInput = findViewById(R.id.ll_chat_input)
        etChat = findViewById(R.id.et_chat)
        ivDanmaku = findViewById(R.id.iv_danmaku)
        tvDanmaku = findViewById(R.id.tv_danmaku)

        ivLandStreamerAvatar = findViewById(R.id.iv_land_streamer_avatar)
        tvLandStreamerName = findViewById(R.id.tv_land_streamer_name)
        tvLandLiveStatus = findViewById(R.id.tv_land_live_status)
        vLandLiveStatusDot = findViewById(R.id.v_land_live_status_dot)
        tvLandViewerCount = findViewById(R.id.tv_land_viewer_count)
        tvLandDuration = findViewById(R.id.tv_land_duration)
        llLandChatInput = findViewById(R.id.ll_land_chat_input)
        llLandTopBar = findViewById(R.id.ll_land_top_bar)
        etLandChat = findViewById(R.id.et_land_chat)
        ivLandDanmaku = findViewById(R.id.iv_land_danmaku)
        // Must run after both chat input containers are found, because it reads their bottom
        // paddings and installs a listener on each.
        setupChatInputImeInsets()

        bindStreamerAvatar(intent.getStringExtra(EXTRA_STREAMER_AVATAR))
        tvRoomTitle.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val streamerName = intent.getStringExtra(EXTRA_STREAMER_NAME).orEmpty()
        tvStreamerName.text = streamerName
        tvLandStreamerName.text = streamerName

        rvChat.layoutManager = LinearLayoutManager(this)
        // Inflated against rvChat for layout params but not attached, because the adapter owns it
        // as a header row. bindPinned only toggles its visibility and text.
        llPinned = layoutInflater.inflate(R.layout.cpt_item_live_chat_pinned_header, rvChat, false)
        tvPinned = llPinned.findViewById(R.id.tv_pinned)
        chatAdapter.addHeaderView(llPinned)
        rvChat.adapter = chatAdapter
        bindPinned(intent.getStringExtra(EXTRA_INTRO))
        // Draws the initial live state. isLiveStreaming is already true, so no toast fires here.
        bindLiveStreamStatus(true)

        findViewById<View>(R.id.iv_share).setOnClickListener { shareLive() }
        findViewById<View>(R.id.iv_land_share).setOnClickListener { shareLive() }
        findViewById<View>(R.id.iv_fullscreen).setOnClickListener { enterLandscape() }
        findViewById<View>(R.id.iv_land_back).setOnClickListener { enterPortrait() }

        findViewById<View>(R.id.ll_danmaku_toggle).setOnClickListener { toggleDanmaku() }
        findViewById<View>(R.id.ll_land_danmaku_toggle).setOnClickListener { toggleDanmaku() }

        findViewById<View>(R.id.iv_send).setOnClickListener { trySendMessage() }
        findViewById<View>(R.id.btn_land_send).setOnClickListener { trySendMessage() }
        btnFollow.setOnClickListener { onFollowClick() }

        // Shared by both chat fields: the keyboard's send action sends, and every other action
        // falls through to the default handling.
        val sendOnEnter = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                trySendMessage()
                true
            } else false
        }
        etChat.setOnEditorActionListener(sendOnEnter)
        etLandChat.setOnEditorActionListener(sendOnEnter)

        setupLandChrome()

        // The surface may be created before the session exists, in which case session?.setSurface
        // does nothing. doStartSession covers that case by attaching a surface that is already
        // valid.
        surfaceLive.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                session?.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaches the surface from the session when it is torn down, for example when
                // leaving the screen, so the player is not left pointing at a released surface.
                session?.setSurface(null)
            }
        })

        // Applies the starting orientation, since onConfigurationChanged only fires on later
        // changes.
        applyOrientationUi(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        updateDanmakuUi()
        updateFollowUi()
    }

    override fun initData() {
        // Any id at or below zero, including the -1 default for a missing extra, ends the screen
        // before any request is made.
        if (roomId <= 0L) {
            Toaster.show(R.string.live_room_invalid)
            finish()
            return
        }
        // notify is false, so entering an already muted room disables input without a toast. Only
        // pushed mute events announce themselves.
        applyAllMuted(intent.getBooleanExtra(EXTRA_ALL_MUTED, false), notify = false)
        loadStatusAndStart()
    }

    /**
     * Fetches status first so that a playback URL from the server replaces the one from the
     * intent. Playback, announcements, follow check and timers all start from inside the
     * callbacks.
     */
    private fun loadStatusAndStart() {
        EasyHttp.get(this)
            .api(LiveRoomStatusApi().apply { setLiveRoomId(roomId) })
            .request(object : HttpCallback<HttpData<LiveRoomStatusEntity?>>(this) {
                override fun onSucceed(result: HttpData<LiveRoomStatusEntity?>?) {
                    val status = result?.data
                    if (status != null) {
                        applyStatus(status)
                        // The status URL is used only when it is non-blank; otherwise the intent's
                        // URL stays in place.
                        val statusUrl = status.playbackUrl
                        if (!statusUrl.isNullOrBlank()) {
                            playbackUrl = statusUrl
                        }
                    }
                    val url = playbackUrl
                    // Without any URL the screen stays open but starts nothing: no session, no
                    // polling and no ticker.
                    if (url.isNullOrBlank()) {
                        Toaster.show(R.string.live_playback_unavailable)
                        return
                    }
                    loadAnnouncements()
                    startSession()
                    // The follow check runs only when a positive streamer id is known after
                    // applyStatus.
                    if (streamerId > 0L) checkFollow()
                    // Polling is started only on this success path. After a failed first status
                    // request, the room plays from the intent URL but its status is never
                    // refreshed.
                    mainHandler.post(statusPollRunnable)
                    mainHandler.post(durationRunnable)
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                }

                // On failure the intent's URL alone decides whether playback starts. The error
                // message is shown only when no URL exists.
                override fun onFail(e: Exception?) {
                    val url = playbackUrl
                    if (url.isNullOrBlank()) {
                        Toaster.show(e?.message ?: getString(R.string.live_playback_unavailable))
                        return
                    }
                    loadAnnouncements()
                    startSession()
                    mainHandler.post(durationRunnable)
                }
            })
    }

    /**
     * Passes null as the callback owner, the same choice the silent status poll makes.
     */
    private fun loadAnnouncements() {
        EasyHttp.get(this)
            .api(LiveRoomAnnouncementApi().apply { setLiveRoomId(roomId) })
            .request(object : HttpCallback<HttpData<List<LiveAnnouncementEntity>?>>(null) {
                override fun onSucceed(result: HttpData<List<LiveAnnouncementEntity>?>?) {
                    applyAnnouncements(result?.data.orEmpty())
                }
            })
    }

    /**
     * Handles each announcement by its trimmed type: "1" pins its text, "2" replaces the risk
     * tips, "3" adds a tips row to the chat, and any other type is ignored. Items with blank
     * content are skipped. Items are applied in list order, so with two pinned items the later one
     * wins.
     */
    private fun applyAnnouncements(list: List<LiveAnnouncementEntity>) {
        if (list.isEmpty()) return
        for (item in list) {
            val body = item.content?.takeIf { it.isNotBlank() } ?: continue
            // A missing id becomes empty, and a tips row then gets the id "tips_" followed by its
            // body.
            val idStr = item.id?.toString().orEmpty()
            when (item.getTrimmedAnnouncementType()) {
                "1" -> {
                    pinnedFromAnnouncement = true
                    bindPinned(body)
                }
                "2" -> tvRiskTips.text = body
                "3" -> appendLocalChat(
                    LiveChatMsg(
                        id = idStr.ifBlank { "tips_$body" },
                        nickname = "",
                        content = body,
                        role = LiveChatRole.TIPS,
                    ),
                )
            }
        }
    }

    /**
     * Each field overrides the current value only when present and non-blank, or for the streamer
     * id only when positive. A sparse response therefore never clears what the intent supplied.
     */
    private fun applyStatus(status: LiveRoomStatusEntity) {
        status.streamerName?.takeIf { it.isNotBlank() }?.let {
            tvStreamerName.text = it
            tvLandStreamerName.text = it
        }
        status.streamerId?.let { if (it > 0L) streamerId = it }
        status.title?.takeIf { it.isNotBlank() }?.let { tvRoomTitle.text = it }
        bindStreamerAvatar(status.displayAvatar)
        if (!pinnedFromAnnouncement) {
            // The intro is preferred, with description as the fallback. When both are null,
            // bindPinned hides the header.
            bindPinned(status.intro ?: status.description)
        }
        val viewers = LivePlanUiHelper.formatCount(status.viewerCount)
        tvViewerCount.text = viewers
        tvLandViewerCount.text = viewers
        // Status polls sync the mute state without a toast; only pushed events notify.
        applyAllMuted(status.isAllMuted, notify = false)
        status.streamStartTime?.takeIf { it.isNotBlank() }?.let { streamStartTime = it }
        status.timeZone?.takeIf { it.isNotBlank() }?.let { streamTimeZone = it }
        // Only a liveStatus of 1 counts as live, and any other value shows the ended state. A null
        // liveStatus leaves the state unchanged.
        status.liveStatus?.let { bindLiveStreamStatus(it.toInt() == 1) }
    }

    private fun bindPinned(text: String?) {
        if (text.isNullOrBlank()) {
            llPinned.visibility = View.GONE
        } else {
            llPinned.visibility = View.VISIBLE
            tvPinned.text = text
        }
    }

    /**
     * Loads only trimmed http or https URLs into both avatars, in portrait and landscape, and
     * skips reloading when the URL equals the last one loaded. A missing or non-HTTP URL keeps an
     * avatar already loaded, and shows the placeholder only when nothing has loaded yet. For
     * example, an intent URL followed by a blank status avatar keeps the intent image.
     */
    private fun bindStreamerAvatar(url: String?) {
        val safeUrl = url?.trim()?.takeIf { it.isNotBlank() && looksLikeHttpUrl(it) }
        if (safeUrl != null) {
            if (safeUrl == streamerAvatarUrl) return
            streamerAvatarUrl = safeUrl
            Glide.with(ivStreamerAvatar).load(safeUrl)
                .circleCrop().dontAnimate()
                .placeholder(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic)
                .into(ivStreamerAvatar)
            Glide.with(ivLandStreamerAvatar).load(safeUrl)
                .circleCrop().dontAnimate()
                .placeholder(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic)
                .into(ivLandStreamerAvatar)
        } else if (streamerAvatarUrl.isBlank()) {
            ivStreamerAvatar.setImageResource(R.drawable.avatar_placeholder_ic)
            ivLandStreamerAvatar.setImageResource(R.drawable.avatar_placeholder_ic)
        }
    }

    private fun bindLiveStreamStatus(isLive: Boolean) {
        // The previous value is kept so the stop-ticker-and-toast step runs only on a
        // true-to-false transition. Repeated "ended" statuses stay quiet.
        val wasLive = isLiveStreaming
        isLiveStreaming = isLive
        val textRes = if (isLive) R.string.live_chip_live else R.string.live_chip_ended
        val color = ContextCompat.getColor(
            this,
            if (isLive) R.color.color_DC5955 else R.color.common_text_hint_color,
        )

        tvLiveStatus.setText(textRes)
        tvLiveStatus.setTextColor(color)
        val dotBuilder = vLiveStatusDot.shapeDrawableBuilder
        dotBuilder.setSolidColor(color)
        dotBuilder.setSolidGradientColors(null)
        dotBuilder.intoBackground()

        tvLandLiveStatus.setText(textRes)
        tvLandLiveStatus.setTextColor(color)
        val landDotBuilder = vLandLiveStatusDot.shapeDrawableBuilder
        landDotBuilder.setSolidColor(color)
        landDotBuilder.setSolidGradientColors(null)
        landDotBuilder.intoBackground()

        // Only the duration ticker is stopped; status polling continues and can later switch the
        // chip back to live without restarting the ticker.
        if (wasLive && !isLive) {
            mainHandler.removeCallbacks(durationRunnable)
            Toaster.show(R.string.live_not_living)
        }
    }

    /**
     * silent chooses null instead of this activity as the callback owner. The status poll is the
     * only caller, and it passes true.
     */
    private fun refreshRoomStatus(silent: Boolean) {
        EasyHttp.get(this)
            .api(LiveRoomStatusApi().apply { setLiveRoomId(roomId) })
            .request(object : HttpCallback<HttpData<LiveRoomStatusEntity?>>(if (silent) null else this) {
                override fun onSucceed(result: HttpData<LiveRoomStatusEntity?>?) {
                    result?.data?.let { applyStatus(it) }
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                }
            })
    }

    /**
     * Disables both chat fields and swaps their hint, so portrait and landscape always agree.
     * trySendMessage also checks allMuted, covering sends started by means other than the fields.
     */
    private fun applyAllMuted(muted: Boolean, notify: Boolean) {
        allMuted = muted
        val hint = getString(
            if (muted) R.string.live_all_muted else R.string.live_chat_hint,
        )
        etChat.isEnabled = !muted
        etLandChat.isEnabled = !muted
        etChat.hint = hint
        etLandChat.hint = hint
        if (notify) {
            Toaster.show(if (muted) R.string.live_muted_by_host else R.string.live_unmuted_by_host)
        }
    }

    /**
     * For a logged-in user the token is fetched first, mainly so its region is known before play.
     * The callback ignores the Result, so playback starts whether or not the token request
     * succeeded. Guests start immediately with the default region.
     */
    private fun startSession() {
        val url = playbackUrl ?: return
        if (UserUtil.getInstance().isLoggedIn) {
            fetchChatToken {
                doStartSession(url)
            }
        } else {
            doStartSession(url)
        }
    }

    /**
     * Builds the session and its listeners only once; a later call just calls play again on the
     * existing session.
     */
    private fun doStartSession(url: String) {
        if (session == null) {
            session = LiveSession(this, tokenProvider).apply {
                setPlayerListener(object : IvsPlayerListener {
                    // Stores the reported size and resizes the surface to keep the video's aspect
                    // ratio.
                    override fun onVideoSizeChanged(width: Int, height: Int) {
                        videoWidth = width
                        videoHeight = height
                        applySurfaceAspectRatio()
                    }
                })
                setChatListener(object : IvsChatListener {
                    override fun onTokenError(throwable: Throwable) {
                    }

                    override fun onMessageReceived(message: ChatMessage) {
                        appendChatMessage(message)
                    }

                    override fun onEventReceived(event: ChatEvent) {
                        handlePushEvent(event)
                    }

                    // Shows the chat service's own message when it has one, and the generic
                    // send-failed text otherwise.
                    override fun onSendRejected(error: ChatError) {
                        Toaster.show(error.errorMessage?.takeIf { it.isNotBlank() } ?: getString(R.string.live_send_failed))
                    }
                })
                attachLifecycle(this@LiveRoomActivity)
            }
        }
        // Uses the region saved from the chat token, or the fixed default when none was received.
        session?.play(url, region.orEmpty().ifBlank { "us-west-2" })
        // Covers a surface that became valid before the session existed, since surfaceCreated
        // could not reach a null session.
        if (surfaceLive.holder.surface?.isValid == true) {
            session?.setSurface(surfaceLive.holder.surface)
        }
    }

    /**
     * Handed to LiveSession so every token request, first or renewed, goes through fetchChatToken
     * with the current user's data.
     */
    private val tokenProvider = IvsChatTokenProvider { callback ->
        fetchChatToken(callback)
    }

    /**
     * Resolves the callback exactly once: with a failure for guests, for a blank token or for a
     * failed request, and otherwise with the token and its parsed expiry times. It also stores the
     * returned region as a side effect before reporting success.
     */
    private fun fetchChatToken(callback: (Result<IvsChatToken>) -> Unit) {
        if (!UserUtil.getInstance().isLoggedIn) {
            callback(Result.failure(IllegalStateException(getString(R.string.live_login_required))))
            return
        }
        val user = UserUtil.getInstance().userInfo
        val userId = user?.id?.toString().orEmpty()
        val username = resolveChatUsername()
        val avatar = resolveDisplayAvatarUrl(user)
        EasyHttp.post(this)
            .api(
                LiveChatTokenApi().apply {
                    setLiveRoomId(roomId)
                    setUserId(userId)
                    setUsername(username)
                    setAvatar(avatar)
                },
            )
            .request(object : HttpCallback<HttpData<LiveChatTokenEntity?>>(this) {
                override fun onSucceed(result: HttpData<LiveChatTokenEntity?>?) {
                    val data = result?.data
                    // A null response or a null or blank token is reported as chat being
                    // unavailable rather than passed on as an empty token.
                    if (data?.token.isNullOrBlank()) {
                        callback(Result.failure(IllegalStateException(getString(R.string.live_chat_unavailable))))
                        return
                    }
                    data.region?.takeIf { it.isNotBlank() }?.let { region = it }
                    callback(
                        Result.success(
                            IvsChatToken(
                                token = data.token.orEmpty(),
                                tokenExpirationTime = parseDate(data.tokenExpirationTime),
                                sessionExpirationTime = parseDate(data.sessionExpirationTime),
                            ),
                        ),
                    )
                }

                override fun onFail(e: Exception?) {
                    callback(Result.failure(e ?: IllegalStateException(getString(R.string.live_chat_unavailable))))
                }
            })
    }

    /**
     * Every message is added to the chat list. It also floats as danmaku only while danmaku is on
     * and the sender maps to USER, STREAMER or ADMIN.
     */
    private fun appendChatMessage(message: ChatMessage) {
        val msg = mapChatMessage(message)
        appendLocalChat(msg)
        if (danmakuEnabled && (
                msg.role == LiveChatRole.USER ||
                    msg.role == LiveChatRole.STREAMER ||
                    msg.role == LiveChatRole.ADMIN
                )
        ) {
            showDanmaku(msg.content)
        }
    }

    /**
     * The event text is extracted once, and names are tested in order, so the first match wins.
     * Events that carry text do nothing when it is blank. A ban applies only when the event's user
     * id matches the logged-in user. Unmatched events are ignored.
     */
    private fun handlePushEvent(event: ChatEvent) {
        val text = LiveRoomPushEvents.extractMessageText(event)
        when {
            LiveRoomPushEvents.matchesEventName(event, "custom:ANNOUNCEMENT") -> {
                if (!text.isNullOrBlank()) {
                    pinnedFromAnnouncement = true
                    bindPinned(text)
                }
            }
            LiveRoomPushEvents.matchesEventName(event, "custom:RISK_WARNING") -> {
                if (!text.isNullOrBlank()) tvRiskTips.text = text
            }
            LiveRoomPushEvents.matchesEventName(event, "custom:TIPS") -> {
                if (!text.isNullOrBlank()) {
                    val idStr = event.id.orEmpty()
                    appendLocalChat(
                        LiveChatMsg(
                            id = idStr,
                            nickname = "",
                            content = text,
                            role = LiveChatRole.TIPS,
                        ),
                    )
                    // TIPS events are both added to the chat and shown as a toast.
                    // Announcement-loaded tips are only added to the chat.
                    Toaster.show(text)
                }
            }
            LiveRoomPushEvents.matchesEventName(event, "custom:MUTE_ALL") ->
                applyAllMuted(true, notify = true)
            LiveRoomPushEvents.matchesEventName(event, "custom:UNMUTE_ALL") ->
                applyAllMuted(false, notify = true)
            LiveRoomPushEvents.matchesEventName(event, "custom:STREAM_STOPPED") -> handleStreamStopped()
            LiveRoomPushEvents.matchesEventName(event, "USER_BANNED") -> {
                val currentUserId = UserUtil.getInstance().userInfo?.id?.toString()
                if (LiveRoomPushEvents.matchesUserId(event, currentUserId)) {
                    handleUserBanned(text)
                }
            }
        }
    }

    /**
     * The finishing and destroyed guard stops a second stop event from toasting or finishing
     * twice. Setting session to null makes onDestroy skip its own stop call.
     */
    private fun handleStreamStopped() {
        if (isFinishing || isDestroyed) return
        Toaster.show(R.string.live_not_living)
        mainHandler.removeCallbacksAndMessages(null)
        session?.stop()
        session = null
        finish()
    }

    /**
     * Uses the event's text when present and the default banned message otherwise, then shuts down
     * exactly as a stopped stream does.
     */
    private fun handleUserBanned(message: String?) {
        if (isFinishing || isDestroyed) return
        val text = if (message.isNullOrBlank()) {
            getString(R.string.live_user_banned)
        } else {
            message
        }
        Toaster.show(text)
        mainHandler.removeCallbacksAndMessages(null)
        session?.stop()
        session = null
        finish()
    }

    /**
     * Guests are sent to login. Nothing happens without a positive streamer id. Unfollowing asks
     * for confirmation first, while following proceeds at once.
     */
    private fun onFollowClick() {
        if (!UserUtil.getInstance().isLoggedIn) {
            LoginActivity.start(this)
            return
        }
        if (streamerId <= 0L) return
        if (followed) {
            val builder = MessageDialog.Builder(this)
            builder.setMessage(R.string.live_unfollow_confirm)
            builder.mListener = object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    doUnfollow()
                }
            }
            builder.show()
            return
        }
        doFollow()
    }

    private fun checkFollow() {
        if (!UserUtil.getInstance().isLoggedIn || streamerId <= 0L) return
        EasyHttp.get(this)
            .api(LiveFollowCheckApi().apply { setStreamerId(streamerId) })
            .request(object : HttpCallback<HttpData<Boolean?>>(null) {
                override fun onSucceed(result: HttpData<Boolean?>?) {
                    // Only an explicit true marks the user as followed; null or false responses
                    // show the follow button.
                    followed = result?.data == true
                    updateFollowUi()
                }
            })
    }

    private fun doFollow() {
        EasyHttp.post(this)
            .api(LiveFollowApi(streamerId))
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {
                    // State changes only after the server accepts, so a failed request leaves the
                    // button as it was.
                    followed = true
                    updateFollowUi()
                    Toaster.show(R.string.live_follow_success)
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                }
            })
    }

    private fun doUnfollow() {
        EasyHttp.post(this)
            .api(LiveUnfollowApi(streamerId))
            .request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onSucceed(result: HttpData<Any?>?) {
                    followed = false
                    updateFollowUi()
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                }
            })
    }

    private fun updateFollowUi() {
        if (followed) {
            btnFollow.setText(R.string.live_followed)
            btnFollow.setTextColor(ContextCompat.getColor(this, R.color.text_conventional_1))
            val builder = btnFollow.shapeDrawableBuilder
            builder.setSolidColor(Color.TRANSPARENT)
            builder.setSolidGradientColors(null)
            builder.setStrokeColor(ContextCompat.getColor(this, R.color.text_conventional_1))
            // The stroke is half a dp, but at least 1 pixel. For example, density 1.0 gives 0.5,
            // which truncates to 0 and is raised to 1, and density 3.0 gives 1.5, which truncates
            // to 1.
            builder.setStrokeSize((resources.displayMetrics.density * 0.5f).toInt().coerceAtLeast(1))
            builder.intoBackground()
        } else {
            btnFollow.setText(R.string.live_follow)
            btnFollow.setTextColor(ContextCompat.getColor(this, R.color.common_button_text_color))
            val builder = btnFollow.shapeDrawableBuilder
            builder.setSolidColor(ContextCompat.getColor(this, R.color.common_button_color))
            builder.setSolidGradientColors(null)
            builder.setStrokeSize(0)
            builder.intoBackground()
        }
    }

    /**
     * Checks login, then mute, then picks the field for the current orientation and ignores input
     * that is empty after trimming. The trimmed text is sent to the word check first; sending
     * happens in the callbacks.
     */
    private fun trySendMessage() {
        if (!UserUtil.getInstance().isLoggedIn) {
            LoginActivity.start(this)
            return
        }
        if (allMuted) {
            Toaster.show(R.string.live_all_muted)
            return
        }
        val input = if (isLandscape()) etLandChat else etChat
        val text = input.text?.toString()?.trim().orEmpty()
        if (TextUtils.isEmpty(text)) return

        EasyHttp.post(this)
            .api(LiveChatCheckMessageApi().apply {
                setLiveRoomId(roomId)
                setMessage(text)
            })
            .request(object : HttpCallback<HttpData<Boolean?>>(this) {
                override fun onSucceed(result: HttpData<Boolean?>?) {
                    // A true result rejects the text as containing a forbidden word. The input is
                    // left as typed so the user can edit it.
                    if (result?.data == true) {
                        Toaster.show(R.string.live_forbidden_word)
                        return
                    }
                    // The inputs are cleared only after sendChatMessage returns without throwing.
                    // On an exception the text stays in the field.
                    try {
                        session?.sendChatMessage(text, buildOutgoingChatAttributes())
                        clearChatInputs()
                    } catch (ex: Exception) {
                        Toaster.show(R.string.live_chat_unavailable)
                    }
                }

                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                }

                override fun onFail(e: Exception?) {
                    // The message is still sent when the word check request fails
                    try {
                        session?.sendChatMessage(text, buildOutgoingChatAttributes())
                        clearChatInputs()
                    } catch (ex: Exception) {
                        Toaster.show(e?.message ?: getString(R.string.live_send_failed))
                    }
                }
            })
    }

    /**
     * Clears both fields so switching orientation never shows text that was already sent.
     */
    private fun clearChatInputs() {
        etChat.setText("")
        etLandChat.setText("")
    }

    private fun appendLocalChat(msg: LiveChatMsg) {
        chatAdapter.addData(msg)
        // Scrolling is posted so it runs after the adapter has added the new row.
        rvChat.post {
            val lastIndex = chatAdapter.itemCount - 1
            if (lastIndex >= 0) rvChat.scrollToPosition(lastIndex)
        }
    }

    /**
     * Swaps the view groups and the system bars, refreshes the danmaku controls and resets the
     * landscape controls. Sizing is posted because the new layout has not been measured yet at
     * this point.
     */
    private fun applyOrientationUi(landscape: Boolean) {
        groupPortrait.visibility = if (landscape) View.GONE else View.VISIBLE
        groupLandscape.visibility = if (landscape) View.VISIBLE else View.GONE
        applySystemUiForLandscape(landscape)
        updateDanmakuUi()
        if (landscape) {
            setLandChromeVisible(true)
        } else {
            // Portrait cancels the hide timer and marks the landscape controls visible, so the
            // next landscape entry starts with them shown.
            cancelHideLandChrome()
            landChromeVisible = true
            llLandTopBar.visibility = View.VISIBLE
            llLandChatInput.visibility = View.VISIBLE
        }
        flVideo.post {
            applySurfaceAspectRatio()
            layoutDanmakuLayer(landscape)
        }
    }

    /**
     * In landscape the danmaku layer sits below the top bar and above the input, covering 62% of
     * the screen width; a 2400-pixel width gives 1488. In portrait it is placed over the video
     * window, at that window's offset inside flVideo, and is at least dp_211 tall.
     */
    private fun layoutDanmakuLayer(landscape: Boolean) {
        val lp = flDanmaku.layoutParams as FrameLayout.LayoutParams
        if (landscape) {
            lp.topMargin = dp(66)
            lp.bottomMargin = dp(70)
            lp.marginStart = dp(20)
            lp.width = (resources.displayMetrics.widthPixels * 0.62f).toInt()
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.START or Gravity.TOP
        } else {
            val windowLoc = IntArray(2)
            val videoLoc = IntArray(2)
            flVideoWindow.getLocationInWindow(windowLoc)
            flVideo.getLocationInWindow(videoLoc)
            // The window offset is clamped at 0 so a window above flVideo's top never produces a
            // negative margin.
            lp.topMargin = (windowLoc[1] - videoLoc[1]).coerceAtLeast(0)
            lp.bottomMargin = 0
            lp.marginStart = 0
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT
            lp.height = flVideoWindow.height.coerceAtLeast(
                resources.getDimensionPixelSize(R.dimen.dp_211),
            )
            lp.gravity = Gravity.TOP
        }
        flDanmaku.layoutParams = lp
    }

    /**
     * On Android 14 and above, the status-bar height is added to the bar's base padding through an
     * inset listener, with none added in landscape. Older versions hand the bar to ImmersionBar
     * instead.
     */
    private fun setupStreamerBarStatusInset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(llStreamerBar) { view, insets ->
                val statusTop = if (isLandscape()) {
                    0
                } else {
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                view.setPadding(
                    view.paddingLeft,
                    streamerBarBasePaddingTop + statusTop,
                    view.paddingRight,
                    view.paddingBottom,
                )
                insets
            }
            ViewCompat.requestApplyInsets(llStreamerBar)
        } else {
            ImmersionBar.setTitleBar(this, llStreamerBar)
        }
    }

    private fun applySystemUiForLandscape(landscape: Boolean) {
        if (landscape) {
            EdgeToEdgeUtils.hideSystemBars(this)
        } else {
            EdgeToEdgeUtils.showSystemBars(this)
            EdgeToEdgeUtils.setStatusBarIconColor(this, isStatusBarDarkFont())
            restorePortraitStatusBarInset()
        }
    }

    /**
     * Re-requests insets so the Android 14+ listener re-adds the status-bar padding. Older
     * versions re-apply the status bar setup and the title-bar offset.
     */
    private fun restorePortraitStatusBarInset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.requestApplyInsets(llStreamerBar)
        } else {
            statusBarConfig.init()
            ImmersionBar.setTitleBar(this, llStreamerBar)
        }
    }

    /**
     * In landscape, a tap on the touch layer toggles the controls. Typing restarts the hide timer,
     * gaining focus cancels it, and losing focus re-arms it.
     */
    private fun setupLandChrome() {
        findViewById<View>(R.id.v_land_touch).setOnClickListener {
            if (!isLandscape()) return@setOnClickListener
            setLandChromeVisible(!landChromeVisible)
        }
        etLandChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (isLandscape() && landChromeVisible) scheduleHideLandChrome()
            }
        })
        etLandChat.setOnFocusChangeListener { _, hasFocus ->
            if (!isLandscape()) return@setOnFocusChangeListener
            if (hasFocus) {
                cancelHideLandChrome()
            } else if (landChromeVisible) {
                scheduleHideLandChrome()
            }
        }
    }

    /**
     * Showing the controls arms the 5-second hide timer. Hiding cancels the timer and drops focus
     * and the keyboard, so no hidden field keeps receiving input.
     */
    private fun setLandChromeVisible(visible: Boolean) {
        landChromeVisible = visible
        val vis = if (visible) View.VISIBLE else View.GONE
        llLandTopBar.visibility = vis
        llLandChatInput.visibility = vis
        if (visible) {
            scheduleHideLandChrome()
        } else {
            cancelHideLandChrome()
            if (etLandChat.hasFocus()) {
                etLandChat.clearFocus()
                hideKeyboard(etLandChat)
            }
        }
    }

    private fun cancelHideLandChrome() {
        mainHandler.removeCallbacks(hideLandChromeRunnable)
    }

    /**
     * Cancels first so that only one hide is ever pending. Nothing is scheduled in portrait or
     * while the controls are hidden.
     */
    private fun scheduleHideLandChrome() {
        cancelHideLandChrome()
        if (!isLandscape() || !landChromeVisible) return
        mainHandler.postDelayed(hideLandChromeRunnable, 5000L)
    }

    private fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Re-applies the whole orientation UI for the new configuration, including the surface and
     * danmaku sizing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientationUi(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Locks the requested orientation; the resulting configuration change drives the UI through
     * onConfigurationChanged. After enterPortrait, the screen stays locked to portrait rather than
     * following the sensor.
     */
    private fun enterLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun enterPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Truncates toward zero, so density 2.75 turns 12 into 33.
     */
    private fun dp(value: Int): Int = (resources.displayMetrics.density * value).toInt()

    /**
     * Shares the current title and playback URL as plain text, and refuses when no URL is known.
     */
    private fun shareLive() {
        val url = playbackUrl
        if (url.isNullOrBlank()) {
            Toaster.show(R.string.live_playback_unavailable)
            return
        }
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, tvRoomTitle.text.toString() + "\n" + url)
        startActivity(Intent.createChooser(send, getString(R.string.live_share)))
    }

    /**
     * Turning danmaku off removes every floating item at once; the layer is also made invisible by
     * updateDanmakuUi.
     */
    private fun toggleDanmaku() {
        danmakuEnabled = !danmakuEnabled
        updateDanmakuUi()
        if (!danmakuEnabled) {
            flDanmaku.removeAllViews()
        }
    }

    private fun updateDanmakuUi() {
        val alpha = if (danmakuEnabled) 1f else 0.35f
        ivDanmaku.alpha = alpha
        tvDanmaku.alpha = alpha
        ivLandDanmaku.setImageResource(
            if (danmakuEnabled) R.drawable.ic_live_danmaku_white else R.drawable.ic_live_danmaku_off_white,
        )
        flDanmaku.visibility = if (danmakuEnabled) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The chip starts invisible and is positioned only after it has been measured, so it never
     * flashes at the layer's top-left corner. In portrait it is inset 12dp from the start edge.
     */
    private fun showDanmaku(text: String?) {
        if (!danmakuEnabled || text.isNullOrBlank()) return
        val tv = TextView(this).apply {
            this.text = text
            setTextColor(Color.WHITE)
            textSize = 13f
            setBackgroundResource(R.drawable.bg_live_danmaku_chip)
            setPadding(dp(10), dp(4), dp(10), dp(4))
            visibility = View.INVISIBLE
        }
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        lp.gravity = Gravity.START or Gravity.TOP
        lp.marginStart = if (isLandscape()) 0 else dp(12)
        flDanmaku.addView(tv, lp)
        tv.post { startDanmakuScroll(tv) }
    }

    /**
     * Gives up when the chip was already removed, for example by a toggle. It retries on the next
     * frame until both the layer and the chip have a size. The chip then moves from the right edge
     * until it is fully off the left edge over 8 seconds, and is removed when the animation ends.
     */
    private fun startDanmakuScroll(tv: TextView) {
        if (tv.parent == null) return
        val w = flDanmaku.width
        val h = flDanmaku.height
        val tvW = tv.width
        val tvH = tv.height
        if (w <= 0 || h <= 0 || tvW <= 0 || tvH <= 0) {
            tv.post { startDanmakuScroll(tv) }
            return
        }
        // Picks a random top inside a 12dp band on each side. For example, at density 3 a
        // 600-pixel layer with a 60-pixel chip gives a range of 36 to 504. When the layer is too
        // short, the chip sits at the minimum.
        val minY = dp(12)
        val maxY = (h - tvH - minY).coerceAtLeast(minY)
        val top = if (maxY <= minY) minY else (minY..maxY).random()
        val startX = w.toFloat()
        val endX = -tvW.toFloat()
        tv.translationY = top.toFloat()
        tv.translationX = startX
        tv.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, startX, endX).apply {
            duration = 8_000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    flDanmaku.removeView(tv)
                }
            })
            start()
        }
    }

    /**
     * Fits the video inside its container with letterboxing. A 1920x1080 video (ratio about 1.778)
     * in a 1080x608 container (about 1.776) is wider than the container, so the surface becomes
     * 1080 wide by 607 tall. In portrait it is centered inside the video window, so its top margin
     * is (608 - 607) / 2 plus the window's offset.
     */
    private fun applySurfaceAspectRatio() {
        val vw = videoWidth
        val vh = videoHeight
        if (vw <= 0 || vh <= 0) return

        val landscape = isLandscape()
        val containerW: Int
        val containerH: Int
        var topPixels = 0

        if (landscape) {
            containerW = flVideo.width
            containerH = flVideo.height
        } else {
            containerW = flVideoWindow.width
            containerH = flVideoWindow.height
            // In portrait the video window may not be laid out yet, so sizing retries after its
            // next layout pass.
            if (containerW <= 0 || containerH <= 0) {
                flVideoWindow.post { applySurfaceAspectRatio() }
                return
            }
            val windowLoc = IntArray(2)
            val videoLoc = IntArray(2)
            flVideoWindow.getLocationInWindow(windowLoc)
            flVideo.getLocationInWindow(videoLoc)
            topPixels = (windowLoc[1] - videoLoc[1]).coerceAtLeast(0)
        }

        // Only landscape can reach this check with a zero size; it retries after flVideo's layout.
        if (containerW <= 0 || containerH <= 0) {
            flVideo.post { applySurfaceAspectRatio() }
            return
        }

        val videoRatio = vw.toFloat() / vh
        val containerRatio = containerW.toFloat() / containerH
        val (w, h) = if (videoRatio > containerRatio) {
            containerW to (containerW / videoRatio).toInt().coerceAtLeast(1)
        } else {
            (containerH * videoRatio).toInt().coerceAtLeast(1) to containerH
        }

        val lp = surfaceLive.layoutParams as FrameLayout.LayoutParams
        lp.width = w
        lp.height = h
        if (landscape) {
            lp.gravity = Gravity.CENTER
            lp.topMargin = 0
        } else {
            lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            lp.topMargin = (containerH - h) / 2 + topPixels
        }
        surfaceLive.layoutParams = lp
    }

    /**
     * Both chat bars keep their layout bottom padding plus the current keyboard height, so the
     * input rises above the keyboard and returns when it closes. The insets are passed on
     * unchanged.
     */
    private fun setupChatInputImeInsets() {
        chatInputBasePaddingBottom = llChatInput.paddingBottom
        landChatInputBasePaddingBottom = llLandChatInput.paddingBottom
        val listener = OnApplyWindowInsetsListener { view, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val basePadding = when (view.id) {
                R.id.ll_chat_input -> chatInputBasePaddingBottom
                R.id.ll_land_chat_input -> landChatInputBasePaddingBottom
                else -> view.paddingBottom
            }
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                basePadding + imeBottom,
            )
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(llChatInput, listener)
        ViewCompat.setOnApplyWindowInsetsListener(llLandChatInput, listener)
        ViewCompat.requestApplyInsets(llChatInput)
        ViewCompat.requestApplyInsets(llLandChatInput)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterPortrait()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Prefers the time since the stream's start time. If that cannot be computed, it uses the
     * player position and then 0. 3725 seconds shows as 01:02:05, and hours beyond 99 simply widen
     * the text.
     */
    private fun updateDurationText() {
        val elapsed = LivePlanUiHelper.computeStreamElapsedSeconds(
            streamStartTime,
            streamTimeZone,
        ) ?: session?.playerController?.getPosition()?.let {
            TimeUnit.MILLISECONDS.toSeconds(it)
        } ?: 0L
        val text = String.format(
            Locale.US,
            "%02d:%02d:%02d",
            elapsed / 3600,
            (elapsed % 3600) / 60,
            elapsed % 60,
        )
        tvDuration.text = text
        tvLandDuration.text = text
    }

    /**
     * Case-insensitive prefix check only; nothing else about the URL is validated.
     */
    private fun looksLikeHttpUrl(url: String): Boolean {
        val normalized = url.trim().lowercase()
        return normalized.startsWith("http://") || normalized.startsWith("https://")
    }

    /**
     * The role comes only from the sender's attributes: ADMIN for a role or userRole of admin or a
     * role of "1", then STREAMER for streamer, then STREAMER for a sender whose id matches the
     * room's streamer, and otherwise USER. The name is taken from the message attributes before
     * the sender's, then the user id, then "--".
     */
    private fun mapChatMessage(message: ChatMessage): LiveChatMsg {
        val sender = message.sender
        val msgAttrs = message.attributes.orEmpty()
        val senderAttrs = sender.attributes.orEmpty()
        // Merging with an empty overlay just produces the sender attributes with trimmed,
        // lowercased keys, which attrGet expects.
        val roleAttrs = mergeAttrs(senderAttrs, emptyMap())

        val userId = sender.userId
        val role = when {
            attrEquals(roleAttrs, "role", "admin") ||
                attrEquals(roleAttrs, "userRole", "admin") ||
                attrGet(roleAttrs, "role") == "1" -> LiveChatRole.ADMIN

            attrEquals(roleAttrs, "role", "streamer") ||
                attrEquals(roleAttrs, "userRole", "streamer") -> LiveChatRole.STREAMER

            streamerId > 0L && userId == streamerId.toString() -> LiveChatRole.STREAMER

            else -> LiveChatRole.USER
        }
        val username = firstAttr(
            msgAttrs,
            senderAttrs,
            "nickname",
            "username",
            "userName",
        )?.takeIf { it.isNotBlank() } ?: userId ?: "--"
        val avatar = resolveChatAvatarUrl(msgAttrs, senderAttrs)
        return LiveChatMsg(
            id = message.id.orEmpty(),
            nickname = username,
            content = message.content.orEmpty(),
            avatarUrl = avatar,
            role = role,
            userId = userId,
        )
    }

    /**
     * Keys are trimmed and lowercased, and overlay values replace base values that share a
     * normalized key.
     */
    private fun mergeAttrs(
        base: Map<String, String?>,
        overlay: Map<String, String?>,
    ): Map<String, String?> {
        val map = linkedMapOf<String, String?>()
        for ((k, v) in base) map[k.trim().lowercase()] = v
        for ((k, v) in overlay) map[k.trim().lowercase()] = v
        return map
    }

    /**
     * Tries every key in the primary map before any key in the secondary map. A nickname in the
     * message attributes therefore beats a username in the sender attributes. Blank values are
     * skipped.
     */
    private fun firstAttr(
        primary: Map<String, String?>,
        secondary: Map<String, String?>,
        vararg keys: String,
    ): String? {
        val primaryMap = primary.mapKeys { it.key.trim().lowercase() }
        val secondaryMap = secondary.mapKeys { it.key.trim().lowercase() }
        for (key in keys) {
            primaryMap[key.lowercase()]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        for (key in keys) {
            secondaryMap[key.lowercase()]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        return null
    }

    /**
     * Looks up only the lowercased key, so the map must already have normalized keys, as roleAttrs
     * does.
     */
    private fun attrGet(map: Map<String, String?>, key: String): String? {
        return map[key.lowercase()]?.takeIf { it.isNotBlank() }
    }

    private fun attrEquals(map: Map<String, String?>, key: String, expected: String): Boolean =
        attrGet(map, key).equals(expected, ignoreCase = true)

    /**
     * showHeadImg is returned as-is whenever it is non-blank, while headImg is used only if it
     * starts with http or https. A missing user or no usable image gives an empty string.
     */
    private fun resolveDisplayAvatarUrl(user: UserInfoEntity?): String {
        if (user != null) {
            val showHeadImg = user.showHeadImg?.takeIf { it.isNotBlank() }
            if (!showHeadImg.isNullOrBlank()) return showHeadImg
            val headImg = user.headImg?.takeIf { it.isNotBlank() }.orEmpty()
            if (looksLikeHttpUrl(headImg)) return headImg
        }
        return ""
    }

    /**
     * The launch nickname wins. A logged-in user without one uses their id, and a user with no
     * info uses "guest".
     */
    private fun resolveChatUsername(): String {
        return when {
            chatNickname.isNotBlank() -> chatNickname
            else -> UserUtil.getInstance().userInfo?.id?.toString() ?: "guest"
        }
    }

    /**
     * Writes the nickname and avatar keys that mapChatMessage and resolveChatAvatarUrl read back
     * on other clients. Blank values are left out rather than sent empty.
     */
    private fun buildOutgoingChatAttributes(): Map<String, String> {
        val user = UserUtil.getInstance().userInfo
        val attrs = linkedMapOf<String, String>()
        val nickname = resolveChatUsername()
        if (nickname.isNotBlank()) attrs["nickname"] = nickname
        val avatar = resolveDisplayAvatarUrl(user)
        if (avatar.isNotBlank()) attrs["avatar"] = avatar
        return attrs
    }

    /**
     * Gathers values for the avatar keys in this order, primary map first, and returns the first
     * one that starts with http or https, or null when none does.
     */
    private fun resolveChatAvatarUrl(
        primary: Map<String, String?>,
        secondary: Map<String, String?>,
    ): String? {
        val keys = arrayOf(
            "avatar",
            "avatarUrl",
            "showAvatar",
            "showHeadImg",
            "headImg",
            "headImage",
        )
        val candidates = ArrayList<String>()
        collectAttrValues(primary, keys, candidates)
        collectAttrValues(secondary, keys, candidates)
        return candidates.firstOrNull { looksLikeHttpUrl(it) }
    }

    /**
     * Keys are compared after trimming and lowercasing. Values are trimmed, and a value already
     * collected, possibly from the other map, is not added twice.
     */
    private fun collectAttrValues(
        map: Map<String, String?>,
        keys: Array<String>,
        out: MutableList<String>,
    ) {
        val normalized = map.mapKeys { it.key.trim().lowercase() }
        for (key in keys) {
            val value = normalized[key.lowercase()]?.trim().orEmpty()
            if (value.isNotBlank() && value !in out) out.add(value)
        }
    }

    /**
     * Accepts epoch numbers in seconds or milliseconds, or an ISO date-time string. A blank or
     * unparseable value returns null instead of throwing.
     */
    internal fun parseDate(dateString: String?): Date? {
        if (dateString.isNullOrBlank()) return null
        return dateString.toLongOrNull()?.let {
            // Values below 10^12 are epoch seconds, otherwise epoch milliseconds
            val millis = if (it < 1_000_000_000_000L) it * 1000L else it
            Date(millis)
        } ?: try {
            val parser = ISODateTimeFormat.dateTimeParser()
            parser.parseDateTime(dateString).toDate()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cancels all posted work before stopping the session, so no poll or ticker callback runs
     * against a stopped session or a destroyed screen.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        session?.stop()
        session = null
        super.onDestroy()
    }
}
