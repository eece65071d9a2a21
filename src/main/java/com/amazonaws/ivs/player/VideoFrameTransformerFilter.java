/*
 * Connects VideoFrameTransformer to the player's filter chain. Decoded buffers received here go to
 * the transformer, and each buffer's FrameInfo goes to the next filter when the buffer's release
 * callback runs. The constructor creates the EGL manager and hardware info, throwing their errors,
 * before initialising the transformer.
 */
package com.amazonaws.ivs.player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

class VideoFrameTransformerFilter implements VideoFilter<DecodedImageBuffer, FrameInfo>, SyncObserver {

    private final VideoFrameTransformer transformer;
    private Filter<FrameInfo, ?> output = null;

    public VideoFrameTransformerFilter(
            final Consumer<RuntimeException> errorCallback,
            final Consumer<Object> analyticsCallback,
            final Context context
    ) {
        transformer = new VideoFrameTransformer(errorCallback, analyticsCallback);

        final Result<EGLException, EGLManager> eglCreate = EGLManager.create();

        // A failed EGL or hardware-info setup throws out of the constructor, so no filter object
        // is produced.
        if (!eglCreate.isOk()) {
            throw eglCreate.getError();
        }

        final Result<EGLException, HardwareInfo> hwInfo =
                HardwareInfo.create(context,eglCreate.getValue());

        if (!hwInfo.isOk()) {
            throw hwInfo.getError();
        }

        transformer.init(eglCreate.getValue(), hwInfo.getValue());
    }

    // region Public

    @Override
    public void setOutput(Filter<FrameInfo, ?> output) {
        this.output = output;
    }

    @Override
    public Surface getInputSurface() {
        return transformer.getInputSurface();
    }

    @Override
    public void setOutputSurface(Surface surface) {
        transformer.setOutputSurface(surface);
    }

    @Override
    public void seekTo(long positionUs) {
        // The plug is set before flushing. The queue is emptied, and later samples past the seek
        // position are then held back until the plug moves.
        transformer.setPresentationTimestampPlug(positionUs);
        flush();
    }

    @Override
    public long bufferDurationMs() {
        // Converts microseconds to milliseconds with integer division. For example, 33,333 µs
        // reports 33 ms.
        return transformer.bufferDurationUs() / 1000;
    }

    @Override
    public void flush() {
        transformer.flush();
    }

    @Override
    public void play() {
        transformer.play();
    }

    @Override
    public void pause() {
        // Pausing also empties the queue; stop does exactly the same.
        transformer.pause();
        transformer.flush();
    }

    @Override
    public void stop() {
        transformer.pause();
        transformer.flush();
    }

    @Override
    public void release(Handler handler) {
        // With a handler, teardown runs on that thread instead of blocking the caller, since
        // release can wait up to 5 s for the executor.
        if (handler != null) {
            handler.post(transformer::release);
        } else {
            transformer.release();
        }
    }

    @Override
    public void receive(DecodedImageBuffer decodedImageBuffer) {
        // The previous callback is captured before it is replaced. The new one sends the frame
        // info downstream first, then runs the original callback.
        final Releasable releaseCallback = decodedImageBuffer.releaseCallback;
        decodedImageBuffer.releaseCallback = () -> {
            if (decodedImageBuffer.info.isEndOfStream) {
                Log.d("VideoFrameTransformer","reached EOS");
            }
            if (output != null) output.receive(decodedImageBuffer.info);
            if (releaseCallback != null) releaseCallback.release();
        };
        if (decodedImageBuffer.info.isEndOfStream) {
            Log.d("VideoFrameTransformer","Have an EOS sample, passing to transformer.");
        }
        transformer.submitVideoSample(decodedImageBuffer);
    }

    // endregion

    // region SyncObserver

    @Override
    public void onSyncSourceConnected(SyncSource syncSource) {
    }

    @Override
    public void onSyncSourceDisconnected(SyncSource syncSource) {
    }

    @Override
    public void onTargetTimeChanged(SyncSource source, long time) {
        // Only positive target times move the plug. The null sample then pumps the transformer
        // queue, so a held sample may be dispatched.
        if (time > 0) {
            transformer.setPresentationTimestampPlug(time);
            transformer.submitVideoSample(null);
        }
    }

    // endregion
}
