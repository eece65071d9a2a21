/*
 * Plays decoded PCM through an AudioTrackRenderer and reports the playback position. Control calls
 * are posted to a private urgent-audio handler thread, where a small state machine gates them and
 * the renderer is driven in call order. Each received buffer is written while RUNNING and advances
 * the sync source, and periodic position callbacks emit FrameInfo to the output. An EOS buffer
 * sets a marker at its end time; reaching it sends the EOS FrameInfo downstream and pushes the
 * sync source to Long.MAX_VALUE.
 */
package com.amazonaws.ivs.player;

import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("StringTemplateMigration")
class AudioRendererFilter extends SyncSource implements AudioFilter<DecodedAudioBuffer, FrameInfo>, AudioTrack.OnPlaybackPositionUpdateListener {
    public enum InternalState {
        STOPPED, RUNNING, PAUSED, RELEASED;

        /**
         * STOPPED can only go to RUNNING, and RELEASED is terminal. So a pause or stop from
         * STOPPED is refused and only logged.
         */
        public static Map<InternalState, List<InternalState>> transitions() {
            HashMap<InternalState, List<InternalState>> transitions = new HashMap<>();
            transitions.put(STOPPED, List.of(RUNNING));
            transitions.put(RUNNING, List.of(PAUSED, STOPPED, RELEASED));
            transitions.put(PAUSED, List.of(RUNNING, STOPPED, RELEASED));
            transitions.put(RELEASED, Collections.<InternalState>emptyList());
            return transitions;
        }
    }
    AudioTrackRenderer renderer;
    final String TAG = "AudioRenderFilter";
    /**
     * Used both as the renderer's position update period and as the duration stamped on each
     * periodic FrameInfo.
     */
    final int MIN_AUDIO_FRAMES_UPDATE_DURATION = 960;
    Handler handler;
    SyncSource syncSource = null;
    /**
     * Set once the EOS marker is reached. It stops buffers and periodic callbacks from moving the
     * sync source until stop or seekTo clears it.
     */
    boolean ended = false;
    private Filter<FrameInfo, ?> output = null;
    private FrameInfo eosInfo = null;
    private MediaFormat format = null;
    private final Fsm<InternalState> state = new Fsm<>(InternalState.transitions(), InternalState.STOPPED);

    @Override
    public void receive(DecodedAudioBuffer buffer) {
        if (buffer.info.isEndOfStream && syncSource != null) {
            // The marker sits at the end of the last buffer; for example, pts 5000000 plus a
            // duration of 21333 gives 5021333.
            long longThen = buffer.info.presentationTimeUs + buffer.info.durationUs;
            Log.d(TAG, "EOS. Setting marker for " + longThen + " pts=" + buffer.info.presentationTimeUs + " dur=" + buffer.info.durationUs);
            renderer.setMarkerPosition(longThen);
            eosInfo = buffer.info;
        }
        // Outside RUNNING the audio is dropped, but the sync source is still notified and the
        // buffer is still released.
        if (state.getCurrentState() == InternalState.RUNNING) {
            // an empty buffer is rendered as 1024 bytes of silence
            if (buffer.bytesSize > 0) {
                renderer.render(buffer.buffer, buffer.bytesSize, buffer.info.presentationTimeUs);
            } else {
                ByteBuffer b = ByteBuffer.allocate(1024);
                for (int i = 0; i < 1024; i++) {
                    b.put((byte) 0);
                }
                b.rewind();
                renderer.render(b, 1024, buffer.info.presentationTimeUs);
            }
        }
        if (syncSource != null && !ended) {
            syncSource.notifyTargetTimeChanged(buffer.info.presentationTimeUs);
        }
        // Each buffer is released whatever the state, dropped ones included.
        buffer.release();
    }

    public AudioRendererFilter() {
        HandlerThread handlerThread = new HandlerThread("MediaSink.audio", Process.THREAD_PRIORITY_URGENT_AUDIO);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The renderer is created on the handler thread, so it stays null until this task runs.
        handler.post(() -> {
            this.renderer = new AudioTrackRenderer();
        });
    }

    public void configure(final MediaFormat format) {
        // The format is kept so that each play() can reconfigure the renderer.
        this.format = format;
        handler.post(() -> {
            Log.d(TAG, "configure()");
            renderer.configure(format);
        });
    }

    @Override
    public void flush() {
        pause();
    }

    public int getAudioSessionId() {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicInteger audioSessionId = new AtomicInteger(-1);
        Log.d(TAG, "getAudioSessionId, renderer=" + renderer);
        // The query runs on the handler thread. The caller waits at most one second and gets -1 on
        // timeout or when the renderer does not exist yet.
        handler.post(() -> {
            if (renderer != null) {
                audioSessionId.set(renderer.getAudioSessionId());
                Log.d(TAG, "getAudioSessionId=" + renderer.getAudioSessionId());
            }
            latch.countDown();
        });
        try {
            latch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        return audioSessionId.get();
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (output != null && eosInfo != null) {
            Log.d(TAG, "Marker reached, setting EOS ts=" + renderer.getRenderedPresentationTime());
            // Setting ended and sending the MAX_VALUE notice mark the end; clearing eosInfo makes
            // the marker act only once per EOS.
            ended = true;
            output.receive(eosInfo);
        }
        if (syncSource != null && eosInfo != null) {
            syncSource.notifyTargetTimeChanged(Long.MAX_VALUE);
        }
        eosInfo = null;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        long pts = renderer.getRenderedPresentationTime();
        // Once the rendered position reaches a pending EOS timestamp, no periodic FrameInfo goes
        // out.
        boolean eosReached = eosInfo != null && pts >= eosInfo.presentationTimeUs;
        if (syncSource != null && !ended) {
            syncSource.notifyTargetTimeChanged(pts);
        }
        if (output != null && !eosReached) {
            FrameInfo info = new FrameInfo(pts, MIN_AUDIO_FRAMES_UPDATE_DURATION, false);
            output.receive(info);
        }
    }

    @Override
    public void pause() {
        handler.post(() -> {
            if (!state.changeState(InternalState.PAUSED)) {
                SentryLogcatAdapter.w(TAG, "Failed to transition to PAUSED state from " + state.getCurrentState());
                return;
            }

            Log.d(TAG, "pause()");
            renderer.stop();
        });
    }

    @Override
    public void play() {
        handler.post(() -> {
            if (!state.changeState(InternalState.RUNNING)) {
                SentryLogcatAdapter.w(TAG, "Failed to transition to RUNNING state from " + state.getCurrentState());
                return;
            }

            Log.d(TAG, "play()");
            // Each new run starts with no pending EOS and a renderer reconfigured from the last
            // format.
            eosInfo = null;
            renderer.configure(format);
            renderer.start();
            renderer.setPlaybackPositionUpdateListener(this, MIN_AUDIO_FRAMES_UPDATE_DURATION);
        });
    }

    @Override
    public void release(Handler handler) {
        if (handler != null) {
            handler.post(() -> {
                renderer.release();
                // quitSafely lets tasks that are already due run before the thread ends.
                this.handler.getLooper().quitSafely();
                Log.d(TAG, "Releasing track");
            });
        } else {
            renderer.release();
            this.handler.getLooper().quitSafely();
        }
    }

    @Override
    public void seekTo(final long timeUs) {
        Log.d(TAG, "seekTo " + timeUs);
        // flush and play are both posted, so on the handler thread the pause runs before the
        // restart. The sync source, however, is moved right away on the caller's thread.
        flush();
        syncSource.notifyTargetTimeChanged(timeUs);
        ended = false;
        play();
    }

    @Override
    public void setOutput(Filter<FrameInfo, ?> output) {
        this.output = output;
    }

    @Override
    public void setPlaybackRate(float rate) {
        renderer.setPlaybackRate(rate);
    }

    public void setSyncSource(SyncSource syncSource) {
        // Swapping sources disconnects the old one and connects the new one. Passing the current
        // source does nothing, and passing null only disconnects.
        if (this.syncSource == syncSource) {
            return;
        }
        if (this.syncSource != null) {
            this.syncSource.setConnected(false);
        }
        if (syncSource != null) {
            syncSource.setConnected(true);
        }
        this.syncSource = syncSource;
    }
    @Override
    public void setVolume(float volume) {
        this.renderer.setVolume(volume);
    }

    @Override
    public void stop() {
        handler.post(() -> {
            // STOPPED is reached only from RUNNING or PAUSED; ended is cleared either way.
            if (!state.changeState(InternalState.STOPPED)) {
                SentryLogcatAdapter.w(TAG, "Failed to transition to STOPPED state from " + state.getCurrentState());
            } else {
                Log.d(TAG, "stop()");
                renderer.stop();
                renderer.flush();
            }
            ended = false;
        });
    }
}
