/*
 * Decodes compressed video samples with an asynchronous MediaCodec and hands each decoded frame
 * downstream as a buffer that can later be rendered to the output surface or released. Frames are
 * filtered against two clocks. currentPlayhead is raised to the newest frame forwarded;
 * actualPlayheadUs is the target time pushed in by the sync source or set by seekTo. The output
 * filter must be set before configure, because configure passes that filter's input surface to the
 * codec. Release moves the state to RELEASED first, then stops and releases the codec, either
 * inline or on a supplied handler's thread.
 */
package com.amazonaws.ivs.player;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.ByteBuffer;

@RequiresApi(api = 23)
class VideoDecoder extends Decoder implements VideoFilter<Pullable<MediaSample>, DecodedImageBuffer>, SyncObserver {
    private static final String TAG = "VideoDecoder";
    /**
     * Frames that lag the sync target by 100 ms (100,000 µs) or more are not rendered.
     */
    private final long playheadToleranceUs = 100_000;

    private VideoFilter<DecodedImageBuffer, ?> outputFilter;

    private Surface outputSurface;
    private VideoDecoderConfig config;
    private long actualPlayheadUs = 0;

    @Override
    public void receive(Pullable<MediaSample> upstreamSource) {
        upstream = upstreamSource;
    }

    public VideoDecoder(@NonNull Listener listener) {
        // -10: decoder thread priority
        super(listener, MediaSample.TrackID.VIDEO, "MediaSink.video", -10);
    }

    /**
     * Proceeds only once release has moved the state to RELEASED; in any other state it returns at
     * once. Stop and release failures are logged and not rethrown, so the looper below is still
     * shut down.
     */
    private void releaseInternal() {
        if (getCurrentState() != InternalState.RELEASED)
            return;

        try {
            decoder.stop();
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "Caught error stopping decoder: " + e);
        }

        try {
            decoder.release();
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "Caught error releasing decoder: " + e);
        }

        // quitSafely lets messages already due on the decoder's handler finish before its looper
        // stops.
        handler.getLooper().quitSafely();
    }

    /**
     * @param info Buffer info of frame to check
     * @return true if this frame should be rendered to the target {@link Surface}, false otherwise
     */
    private boolean shouldRenderFrame(MediaCodec.BufferInfo info) {
        final InternalState state = getCurrentState();
        long timeU = info.presentationTimeUs;
        // All four conditions must hold. Example: with actualPlayheadUs at 1,000,000 and
        // currentPlayhead at 900,000, a frame at 950,000 lags by 50,000 and passes. A frame at
        // 880,000 fails both the playhead and the tolerance checks. A frame ahead of the target
        // gives a negative lag and passes the tolerance check.
        return (state == InternalState.RUNNING || state == InternalState.PAUSED)
                && (timeU >= currentPlayhead)
                && ((actualPlayheadUs - timeU) < playheadToleranceUs)
                && (isExpected(timeU));
    }

    /**
     * @return Concatenation of frame width, height, mime and codec-specific data hashes
     */
    @Override
    public String hashMediaFormat(MediaFormat format) {
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        String mime = format.getString(MediaFormat.KEY_MIME);
        ByteBuffer csd0 = format.getByteBuffer("csd-0");
        ByteBuffer csd1 = format.getByteBuffer("csd-1");
        // ByteBuffer.hashCode depends on the remaining bytes, so identical codec-specific data
        // gives the same hash. An absent buffer adds nothing to the string.
        String hashedCsd0 = csd0 != null ? "," + csd0.hashCode() : "";
        String hashedCsd1 = csd1 != null ? "," + csd1.hashCode() : "";
        // For a 1280x720 AVC format with both buffers, the result has the form
        // ",1280,720,video/avc,h0,h1", with h0 and h1 being the two hashes.
        // shouldReconfigureForFormat compares these strings.
        return "," + width + "," + height + "," + mime + hashedCsd0 + hashedCsd1;
    }

    @Override
    public void configure() {
        config = new VideoDecoderConfig(decoder, decoderFormat.getString(MediaFormat.KEY_MIME));
        // Setting maximum dimensions lets an adaptive codec take later resolution changes up to
        // that size without a new configuration, which matches shouldReconfigureForFormat skipping
        // reconfiguration for adaptive codecs when the hash is unchanged.
        if (config.supportsAdaptivePlayback) {
            decoderFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, config.maxWidth);
            decoderFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, config.maxHeight);
        }
        try {
            // outputSurface is whatever setOutput or setOutputSurface stored last; flag 0
            // configures the codec as a decoder rather than an encoder.
            decoder.configure(decoderFormat, outputSurface, mediaCrypto, 0);
            // The listener sees the new format between CONFIGURED and FLUSHED. A codec error
            // thrown by configure skips both state changes and goes to onError.
            changeState(InternalState.CONFIGURED);

            if (listener != null) {
                listener.onInputFormatChanged(trackId, this, decoderFormat);
            }

            changeState(InternalState.FLUSHED);
            
        } catch (MediaCodec.CodecException err) {
            onError(decoder, err);
        } catch (IllegalStateException err) {
            // An IllegalStateException is wrapped in a DecoderException so it reaches the same
            // onError path.
            onError(new DecoderException(new IllegalStateException("MediaCodec state out of sync with decoder (start)", err), false, -1));
        }
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    public void initialize(MediaFormat format) {
        super.initialize(format, false);
    }

    /**
     * Handles all frame output logic for this decoder.
     * <p>
     * Called from {@link MediaCodec.Callback#onOutputBufferAvailable(MediaCodec, int, MediaCodec.BufferInfo)}
     * when a decoder has finished decoding a frame.
     * <p>
     * All decoded frames are handled in one of two ways:
     * <ul>
     *     <li>Released: The underlying buffer is immediately released without ever rendering to a surface</li>
     *     <li>Rendered: A reference to the underlying buffer is held until the buffer is notified to be rendered/released</li>
     * </ul>
     * <p>
     * When queued for rendering, buffers are filtered based on specific criteria:
     * <ul>
     *     <li>Current playhead - frames are dropped if they are below the current playhead</li>
     *     <li>Playhead tolerance - frames are dropped if they lag too far behind the target playhead</li>
     * </ul>
     *
     * @param decoderCodec MediaCodec instance which produced the output buffer
     * @param index Index of the output buffer within the codec instance
     * @param info Buffer metadata for the output buffer
     */
    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec decoderCodec, int index, @NonNull MediaCodec.BufferInfo info) {
        boolean lastSample = ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) > 0);

        // willRenderFrame is computed once, when the frame is decoded. render uses this captured
        // value even if the playheads move before it is called.
        boolean willRenderFrame = shouldRenderFrame(info);

        // if current buffer is end of stream signal, and we finished transitioning a reconfigure
        if (lastSample && awaitingReconfigure) {
            // An end-of-stream buffer that arrives while a reconfigure is pending goes straight to
            // reconfiguration. No buffer object is built for it and none of the listener calls
            // below run.
            handleReconfiguration();
            return;
        }

        FrameInfo frameInfo = new FrameInfo(
            info.presentationTimeUs,
            0,
            lastSample
        );
        DecodedImageBuffer buffer = new DecodedImageBuffer(frameInfo, index);

        // The codec buffer is released undrawn only if render has not marked it rendered and its
        // timestamp is still expected. In every case the timestamp is then removed from the
        // expected set.
        buffer.releaseCallback = () -> {
            if (!buffer.rendered && isExpected(info.presentationTimeUs)) {
                try {
                    decoderCodec.releaseOutputBuffer(index, false);
                } catch (MediaCodec.CodecException err) {
                    onError(decoderCodec, err);
                } catch (IllegalStateException err) { /* ignored */ }

                if (listener != null) {
                    listener.onFrameRendered(trackId, this, info.presentationTimeUs, false, lastSample);
                }
            }
            removeExpected(info.presentationTimeUs);
        };

        buffer.render = () -> {
            // rendered takes the captured decision so that the release callback does not release
            // the same index again after it was drawn.
            buffer.rendered = willRenderFrame;

            if (willRenderFrame && isExpected(info.presentationTimeUs)) {
                try {
                    if (listener != null) {
                        listener.onFrameRendered(trackId, this, info.presentationTimeUs, false, lastSample);
                    }

                    // MediaCodec takes the render timestamp in nanoseconds, hence microseconds
                    // times 1000. For example, 33,333 µs becomes 33,333,000 ns.
                    decoderCodec.releaseOutputBuffer(index, info.presentationTimeUs * 1000);
                } catch (MediaCodec.CodecException err) {
                    onError(decoderCodec, err);
                } catch (IllegalStateException err) {
                    SentryLogcatAdapter.e(TAG, "IllegalStateException " + info.presentationTimeUs);
                }

                // Returns true whenever the frame was sent for rendering, even if
                // releaseOutputBuffer threw.
                return true;
            }

            return false;
        };

        // End-of-stream buffers go downstream even when not renderable, so the output filter sees
        // the last sample. Every other buffer that fails the checks, or any buffer when no filter
        // is set, is released immediately.
        if (outputFilter != null && (willRenderFrame || lastSample)) {
            // Raising currentPlayhead makes later frames older than this one fail
            // shouldRenderFrame.
            currentPlayhead = Math.max(currentPlayhead, info.presentationTimeUs);
            outputFilter.receive(buffer);
        } else {
            buffer.release();
        }

        if (listener != null) {
            // Fires for every decoded buffer except the reconfiguration end-of-stream case,
            // whether the buffer was forwarded or released.
            listener.onFrameDecoded(trackId, this, info.presentationTimeUs);
        }
    }

    @Override
    public void onSyncSourceConnected(SyncSource master) {

    }

    @Override
    public void onSyncSourceDisconnected(SyncSource master) {

    }

    @Override
    public void onTargetTimeChanged(SyncSource source, long targetTimeUs) {
        // Cache the target time from the sync source
        actualPlayheadUs = targetTimeUs;
    }

    @Override
    public void release(@Nullable Handler originatingHandler) {
        // endOfStream runs before the state check, so it happens even when the change to RELEASED
        // is refused and release returns early.
        endOfStream();

        if (!changeState(InternalState.RELEASED)) {
            return;
        }

        if (originatingHandler != null) {
            // Posting the teardown runs it on the caller's handler thread, after work already
            // queued there.
            originatingHandler.post(() -> releaseInternal());
        } else {
            releaseInternal();
        }
    }

    @Override
    public void seekTo(long positionUs) {
        super.seekTo(positionUs);
        // Resetting the target to the seek position stops the tolerance check from measuring new
        // frames against the pre-seek target.
        actualPlayheadUs = positionUs;
    }

    @Override
    public void setOutput(Filter<DecodedImageBuffer, ?> filter) {
        // The filter must be a VideoFilter; any other Filter makes this cast throw
        // ClassCastException.
        outputFilter = (VideoFilter<DecodedImageBuffer, ?>) filter;
        setOutputSurface(outputFilter.getInputSurface());
    }

    @Override
    public void setOutputSurface(Surface surface) {
        outputSurface = surface;
    }

    @Override
    public boolean shouldReconfigureForFormat(String oldHash, String newHash) {
        // Without adaptive playback every format change triggers reconfiguration, even one with an
        // identical hash. With adaptive playback only a changed hash does.
        return !config.supportsAdaptivePlayback || !newHash.equals(oldHash);
    }

    @Override
    public String tag() {
        return TAG;
    }

    /**
     * Picks the maximum decode size used for adaptive playback. It chooses 3840x2160 when the
     * codec supports height 2160 at width 3840, and 1920x1080 otherwise.
     */
    public static class VideoDecoderConfig {
        private static final int HEIGHT_1080P = 1080;
        private static final int HEIGHT_2160P = 2160;
        private static final int WIDTH_1080P = 1920;
        private static final int WIDTH_2160P = 3840;

        MediaCodecInfo.CodecCapabilities codecCapabilities = null;
        MediaCodecInfo.VideoCapabilities videoCapabilities = null;
        final boolean supportsAdaptivePlayback;
        final int maxWidth;
        final int maxHeight;

        public VideoDecoderConfig(@NonNull MediaCodec decoder, String mimeType) {
            try {
                codecCapabilities = decoder
                        .getCodecInfo()
                        .getCapabilitiesForType(mimeType);
                videoCapabilities = codecCapabilities.getVideoCapabilities();
            } catch (IllegalArgumentException e) {
                // If capabilities cannot be read, adaptive playback is treated as unsupported and
                // 1080p is used.
                codecCapabilities = null;
                Logging.e("Failed to get codec capabilities", e);
            }

            int selectedWidth;
            int selectedHeight;
            if (codecCapabilities != null) {
                supportsAdaptivePlayback = codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);

                try {
                    // getSupportedHeightsFor throws IllegalArgumentException when width 3840
                    // itself is unsupported, and that case falls back to 1080p.
                    Range<Integer> supportedHeights = videoCapabilities.getSupportedHeightsFor(WIDTH_2160P);
                    if (supportedHeights.contains(HEIGHT_2160P)) {
                        selectedWidth = WIDTH_2160P;
                        selectedHeight = HEIGHT_2160P;
                    } else {
                        selectedWidth = WIDTH_1080P;
                        selectedHeight = HEIGHT_1080P;
                    }
                } catch (IllegalArgumentException e) {
                    selectedWidth = WIDTH_1080P;
                    selectedHeight = HEIGHT_1080P;
                }

            } else {
                supportsAdaptivePlayback = false;
                selectedWidth = WIDTH_1080P;
                selectedHeight = HEIGHT_1080P;
            }

            // Codecs that MediaCodecFactory.limitMaxDecodeSize flags by name are capped at
            // 1920x1080 regardless of their probed capability.
            if (MediaCodecFactory.limitMaxDecodeSize(decoder.getName())) {
                maxWidth = WIDTH_1080P;
                maxHeight = HEIGHT_1080P;
            } else {
                maxWidth = selectedWidth;
                maxHeight = selectedHeight;
            }
        }

        /**
         * Fixed defaults: no adaptive playback and a 1920x1080 maximum.
         */
        private VideoDecoderConfig() {
            codecCapabilities = null;
            videoCapabilities = null;
            supportsAdaptivePlayback = false;
            maxWidth = WIDTH_1080P;
            maxHeight = HEIGHT_1080P;
        }
    }
}
