/*
 * Decodes the audio track with MediaCodec and pushes each decoded chunk downstream as a
 * DecodedAudioBuffer. For each codec output buffer it checks the decoder state and the timestamp,
 * copies the PCM into a pooled direct ByteBuffer, and computes timing. It attaches one callback
 * that gives the codec index back and another that returns the copy to the pool. Late frames go
 * straight back to the codec, and an EOS during a pending reconfigure triggers reconfiguration
 * instead of delivery. release moves the decoder to RELEASED once, then stops and frees the codec
 * and quits the handler looper.
 */
package com.amazonaws.ivs.player;

import android.media.MediaCodec;
import android.media.MediaCodec.CodecException;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;

@RequiresApi(api = Build.VERSION_CODES.M)
class AudioDecoder extends Decoder implements Filter<Pullable<MediaSample>, DecodedAudioBuffer> {
    private static final String TAG = "AudioDecoder";

    private Filter<DecodedAudioBuffer, ?> outputFilter;

    /**
     * Pool of copy buffers returned by consumers; an entry is reused when it is large enough for
     * the next output.
     */
    private final ArrayDeque<ByteBuffer> audioBuffers = new ArrayDeque<>();

    public AudioDecoder(Listener listener) {
        super(listener, MediaSample.TrackID.AUDIO, "MediaSink.audio", Process.THREAD_PRIORITY_AUDIO);
    }

    @NonNull
    private DecodedAudioBuffer getDecodedAudioBuffer(int index, MediaCodec.BufferInfo info, ByteBuffer buffer) {
        long sampleRate = decoderFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        if (sampleRate <= 0) {
            SentryLogcatAdapter.e(TAG, "Invalid sample rate: " + sampleRate + ", using default of 44100");
            sampleRate = 44100;
        }
        long numChannels = decoderFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // This assumes 16-bit PCM, so 2 bytes per sample per channel. Duration in µs is whole
        // frames × 1,000,000 / rate. For example, 4096 bytes of stereo at 48000 Hz gives 1024
        // frames, which is 21333 µs after integer division.
        long bytesPerSample = 2 * numChannels;
        long duration = (info.size / bytesPerSample) * 1000000 / sampleRate;
        // Any size smaller than one frame, including 0, yields a duration of zero.
        if (duration == 0 ) {
            SentryLogcatAdapter.w(TAG, "buffer duration is 0?");
        }
        FrameInfo frameInfo = new FrameInfo(info.presentationTimeUs, duration, (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) > 0);
        // This callback recycles the copy by posting it back to the pool on the handler, unless
        // the decoder is already released.
        return new DecodedAudioBuffer(buffer, info.size, frameInfo, index, () -> {
            if (getCurrentState() != InternalState.RELEASED) {
                handler.post(() -> audioBuffers.add(buffer));
            }
        });
    }

    private void releaseInternal() {
        // only acts once the decoder has entered the RELEASED state
        if (getCurrentState() != InternalState.RELEASED) {
            return;
        }
        Log.i(TAG, "Releasing Audio Codec");
        clearBufferQueue();
        // Stop and release are tried separately, so a failure in stop still lets release run.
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
        // wait until the handler backlog has been passed before quitting its looper
        CountDownLatch countDownLatch = new CountDownLatch(1);
        handler.post(countDownLatch::countDown);
        try {
            countDownLatch.await();
        } catch (Exception ignored) {
        }
        handler.getLooper().quit();
        Log.i(TAG, "Done releasing Audio Codec");
    }

    @Override
    public void configure() {
        try {
            // No output surface is used; decoded audio is read back from the codec's output
            // buffers.
            decoder.configure(decoderFormat, null, mediaCrypto, 0);
            changeState(InternalState.CONFIGURED);
            Listener listener = this.listener;
            if (listener != null) {
                listener.onInputFormatChanged(trackId, this, decoderFormat);
            }
            // The listener hears about the format while the state is CONFIGURED, before it moves
            // on to FLUSHED.
            changeState(InternalState.FLUSHED);
        } catch (CodecException codecException) {
            onError(decoder, codecException);
        } catch (IllegalStateException e) {
            // A state error here is wrapped, so the error path gets a DecoderException rather than
            // a raw codec exception.
            IllegalStateException stateException = new IllegalStateException("MediaCodec state out of sync with decoder (configure)", e);
            onError(new DecoderException(stateException, false, -1));
        }
    }

    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int index, @NonNull MediaCodec.BufferInfo info) {
        InternalState state = getCurrentState();
        // Outside RUNNING and PAUSED nothing is delivered; the index is returned only if its
        // timestamp is still expected.
        if (state != InternalState.RUNNING && state != InternalState.PAUSED) {
            SentryLogcatAdapter.e(TAG, "Not running, releasing buffer");
            try {
                if (isExpected(info.presentationTimeUs)) {
                    removeExpected(info.presentationTimeUs);
                    mediaCodec.releaseOutputBuffer(index, false);
                }
            } catch (CodecException codecException) {
                onError(decoder, codecException);
            } catch (IllegalStateException ignored) {
            }
            return;
        }
        final boolean sawEOS = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) > 0;
        if (sawEOS) {
            Log.d(TAG, "onOutputBufferAvailable EOS");
            // An EOS while a reconfigure is pending ends this format: the buffer is dropped and
            // reconfiguration starts instead of delivery.
            if (awaitingReconfigure && isExpected(info.presentationTimeUs)) {
                try {
                    removeExpected(info.presentationTimeUs);
                    mediaCodec.releaseOutputBuffer(index, false);
                } catch (CodecException codecException) {
                    onError(decoder, codecException);
                    return;
                } catch (IllegalStateException e) { // the decoder threw out this frame after flushing
                    SentryLogcatAdapter.w(TAG, "Attempted to release a discarded index after flush");
                }
                handleReconfiguration();
                return;
            }
        }
        // A frame is late if it is behind the playhead or no longer expected. An EOS frame is
        // still delivered even when late, so the end reaches downstream.
        final boolean late = info.presentationTimeUs < currentPlayhead || !isExpected(info.presentationTimeUs);
        final boolean shouldRender = !late || sawEOS;
        ByteBuffer outputBuffer;
        try {
            outputBuffer = decoder.getOutputBuffer(index);
        } catch (CodecException codecException) {
            onError(decoder, codecException);
            return;
        } catch (IllegalStateException e) { // the decoder threw out this frame after flushing
            SentryLogcatAdapter.w(TAG, "Attempted to get a buffer for a stale index");
            return;
        }
        if (outputBuffer != null && shouldRender) {
            ByteBuffer copy = null;
            if (!audioBuffers.isEmpty()) {
                copy = audioBuffers.remove();
                copy.rewind();
            }
            // A pooled buffer is reused only if it can hold info.size bytes. For example, a
            // 4096-byte pooled buffer facing an 8192-byte output is dropped, and a new 8192-byte
            // buffer is allocated.
            if (copy == null || copy.capacity() < info.size) {
                copy = ByteBuffer.allocateDirect(info.size);
            }
            outputBuffer.rewind();
            copy.put(outputBuffer);
            copy.rewind();
            final ByteBuffer finalCopy = copy;
            DecodedAudioBuffer buffer = getDecodedAudioBuffer(index, info, finalCopy);
            // Once downstream releases the buffer, the codec index goes back and the timestamp
            // stops being expected. Both steps are skipped if the timestamp was already removed.
            buffer.releaseCallback = () -> {
                if (isExpected(info.presentationTimeUs)) {
                    try {
                        mediaCodec.releaseOutputBuffer(index, false);
                    } catch (CodecException codecException) {
                        onError(decoder, codecException);
                    } catch (IllegalStateException e) { // the decoder threw out this frame after flushing
                        SentryLogcatAdapter.w(TAG, "Attempted to release a discarded index after flush");
                    }
                    removeExpected(info.presentationTimeUs);
                }
            };
            // The playhead only moves forward, so an older frame that arrives later counts as
            // late.
            this.currentPlayhead = Math.max(info.presentationTimeUs, this.currentPlayhead);
            Filter<DecodedAudioBuffer, ?> filter = this.outputFilter;
            if (filter != null) {
                filter.receive(buffer);
            } else {
                // With no output the buffer is released at once, so the codec index is not held.
                buffer.release();
            }
        } else {
            try {
                // Late frames and null buffers go back to the codec without being rendered.
                removeExpected(info.presentationTimeUs);
                mediaCodec.releaseOutputBuffer(index, false);
            } catch (CodecException codecException) {
                onError(decoder, codecException);
            } catch (IllegalStateException e) {
                SentryLogcatAdapter.w(TAG, "Attempted to release a discarded index after flush");
            }
        }
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    public void processException(Exception e) {
        // Errors are passed on to the output filter; with no output they are dropped.
        Filter<DecodedAudioBuffer, ?> filter = this.outputFilter;
        if (filter != null) {
            filter.processException(e);
        }
    }

    @Override
    public void release(Handler handler) {
        // The RELEASED transition fails on a second call, so teardown runs at most once.
        if (!changeState(InternalState.RELEASED)) {
            Log.d(TAG, "Release failed - decoder already in RELEASED state");
            return;
        }
        // Teardown runs on the given handler when one is passed, and otherwise on the calling
        // thread.
        if (handler != null) {
            handler.post(this::releaseInternal);
        } else {
            releaseInternal();
        }
    }

    @Override
    public void setOutput(Filter<DecodedAudioBuffer, ?> filter) {
        this.outputFilter = filter;
    }

    @Override
    public void receive(Pullable<MediaSample> pullable) {
        // Only records the upstream source; no samples are taken here.
        this.upstream = pullable;
    }
}
