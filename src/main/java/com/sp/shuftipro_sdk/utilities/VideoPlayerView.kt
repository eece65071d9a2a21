/*
 * Shows a local video file on a TextureView inside a rounded card, with an optional control bar
 * holding a play/pause button and a seek bar. Playback needs both a path and a surface:
 * setVideoPath and onSurfaceTextureAvailable each create a fresh MediaPlayer once the other is
 * already present. prepareMediaPlayer then sets the data source on an IO coroutine and finishes
 * setup on the main thread. The prepared callback sizes the seek bar, scales the texture, and
 * starts playback together with a SeekUpdater on the main-thread handler. release stops and nulls
 * the player, which also ends the updater loop.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.cardview.widget.CardView

import com.sp.shuftipro_sdk.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Shared with SeekBarChangeListener and SeekUpdater; null before a video is loaded and after
     * release.
     */
    internal var player: MediaPlayer? = null
    private var videoPath: String? = null
    private var surface: Surface? = null
    private var seekUpdater: Runnable? = null
    /**
     * Uses the main looper so SeekUpdater updates the seek bar on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private val textureView: TextureView
    private val playPauseButton: ImageView
    internal val seekBar: SeekBar
    private val controlBar: View

    private var showControls = false
    private var fitToView = false

    /**
     * Scope of the current preparation coroutine, replaced with each new player.
     */
    private var playerScope: CoroutineScope? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this, true)
        textureView = findViewById(R.id.custom_texture_view)
        playPauseButton = findViewById(R.id.custom_play_pause)
        seekBar = findViewById(R.id.custom_seekbar)
        controlBar = findViewById(R.id.control_bar)
        val videoCard = findViewById<CardView>(R.id.videoCard)
        // When absent from the XML, these attributes default to no rounding, hidden controls and
        // crop-to-fill.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView)
        val cornerRadius =
            typedArray.getDimension(R.styleable.VideoPlayerView_cornerRadius, 0f)
        showControls =
            typedArray.getBoolean(R.styleable.VideoPlayerView_showControls, false)
        fitToView = typedArray.getBoolean(R.styleable.VideoPlayerView_fitToView, false)
        typedArray.recycle()
        videoCard.radius = cornerRadius
        // Clips the video texture to the card's rounded outline.
        videoCard.clipToOutline = true
        controlBar.visibility = if (showControls) View.VISIBLE else View.GONE
        textureView.surfaceTextureListener = this
        setupListeners()
    }

    private fun setupListeners() {
        playPauseButton.setOnClickListener {
            onPlayPauseClick()
        }
        seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this@VideoPlayerView))
    }

    private fun onPlayPauseClick() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
                playPauseButton.setImageResource(R.drawable.ic_video_play)
                playPauseButton.setDpPadding(0)
            } else {
                // When the position has reached the duration, rewinds so a play tap restarts the
                // video instead of resuming at its end.
                if (it.currentPosition >= it.duration) {
                    it.seekTo(0)
                }
                it.start()
                // Removes any earlier updater before posting a new one, so only one 500 ms loop
                // runs.
                seekUpdater?.let { updater -> handler.removeCallbacks(updater) }
                seekUpdater = SeekUpdater(this@VideoPlayerView)
                handler.post(seekUpdater!!)
                playPauseButton.setImageResource(R.drawable.sp_ic_video_play)
                playPauseButton.setDpPadding(6)
            }
        }
    }

    /**
     * stop can throw IllegalStateException in player states where MediaPlayer does not allow it.
     * The exception is ignored so that release still runs.
     */
    fun release() {
        player?.apply {
            try {
                stop()
            } catch (_: IllegalStateException) {
            }
            release()
        }
        // With the player nulled, a pending SeekUpdater run ends without reposting.
        player = null
        seekUpdater?.let { handler.removeCallbacks(it) }
        playerScope?.cancel()
    }

    fun setFitToView(fit: Boolean) {
        // Read only when a video finishes preparing, so the setting applies to the next prepared
        // video.
        fitToView = fit
    }

    fun setShowControls(show: Boolean) {
        showControls = show
        controlBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setVideoPath(path: String) {
        videoPath = path
        // Without a surface the path is only stored; onSurfaceTextureAvailable creates the player
        // later.
        if (surface != null) {
            try {
                // Cancels any earlier preparation before the player field is replaced, since
                // prepareMediaPlayer reads the field rather than a captured player.
                playerScope?.cancel()
                player?.release()
                player = MediaPlayer()

                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                playerScope?.launch {
                    prepareMediaPlayer()
                }
            } catch (_: Exception) {
            }
        }
    }

    private suspend fun prepareMediaPlayer() {
        try {
            player?.apply {
                // Opens the file on the IO dispatcher; the surface, listeners and prepareAsync are
                // then set on the main thread.
                setDataSource(context, Uri.fromFile(File(videoPath ?: "")))
                withContext(Dispatchers.Main) {
                    setSurface(surface)

                    setOnPreparedListener { mp ->
                        seekBar.max = mp.duration
                        if (showControls) {
                            playPauseButton.setImageResource(R.drawable.sp_ic_video_play)
                            playPauseButton.setDpPadding(6)
                            controlBar.visibility = View.VISIBLE
                        }
                        // Posted to the texture view so the transform uses its measured width and
                        // height.
                        textureView.post {
                            updateVideoLayout(mp)
                        }
                        start()
                        seekUpdater?.let { updater -> handler.removeCallbacks(updater) }
                        seekUpdater = SeekUpdater(this@VideoPlayerView)
                        handler.post(seekUpdater!!)
                    }
                    setOnCompletionListener {
                        playPauseButton.setImageResource(R.drawable.ic_video_play)
                        playPauseButton.setDpPadding(0)
                        // Resets the bar and the position to the start and stops the updater,
                        // leaving the play icon shown.
                        seekBar.progress = 0
                        seekTo(0)
                        seekUpdater?.let { updater -> handler.removeCallbacks(updater) }
                    }
                    prepareAsync()
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Wraps the new texture so prepareMediaPlayer can hand it to the player.
        surface = Surface(surfaceTexture)
        // Let transparent video content show through
        textureView.setOpaque(false)

        // Starts playback for a path that was set before the surface existed.
        if (videoPath != null) {
            try {
                player?.release()
                player = MediaPlayer()

                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                playerScope?.launch {
                    prepareMediaPlayer()
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself once the wrapper
        // has been freed.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    /**
     * The texture is stretched to the view by default, so this scales it about the view centre to
     * restore the video's aspect ratio.
     */
    private fun updateVideoLayout(mp: MediaPlayer) {
        if (fitToView) {
            // Fit the whole video inside the view
            val viewWidth = textureView.width
            val viewHeight = textureView.height
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            // Zero sizes would divide by zero, so the existing transform is left in place.
            if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) return
            val videoRatio = videoWidth.toFloat() / videoHeight
            val viewRatio = viewWidth.toFloat() / viewHeight
            var scaleX = 1f
            var scaleY = 1f
            // Example: a 1920x1080 video (ratio 1.778) in a 1080x1920 view (0.5625) gives scaleY
            // 0.316. The picture is then 1080 wide and about 607 tall, centred.
            if (videoRatio > viewRatio) {
                scaleY = viewRatio / videoRatio
            } else {
                scaleX = videoRatio / viewRatio
            }
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
            textureView.setTransform(matrix)
            textureView.invalidate()
        } else {
            // Crop the video so that it fills the view
            val viewWidth = textureView.width
            val viewHeight = textureView.height
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            // Same zero-size guard as in the fit branch.
            if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) return
            val viewRatio = viewWidth.toFloat() / viewHeight
            val videoRatio = videoWidth.toFloat() / videoHeight
            var scaleX = 1f
            var scaleY = 1f
            // With the same sizes, scaleX becomes 3.16, so the picture is about 3413 wide and 1920
            // tall, centred, with its sides cut off by the view.
            if (videoRatio > viewRatio) {
                // Video is wider than view, scale X
                scaleX = videoRatio / viewRatio
            } else {
                // Video is taller than view, scale Y
                scaleY = viewRatio / videoRatio
            }
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
            textureView.setTransform(matrix)
            textureView.invalidate()
        }
    }

}
