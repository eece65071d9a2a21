/*
 * Moves decoded video samples through a GPU path. Samples posted by submitVideoSample are queued
 * on the RenderOrchestrator handler thread, and renderNextSample hands one at a time, per
 * wantsFrame token, to the single RenderExecutor thread, which calls the sample's render method
 * with the output EGL surface current and then releases it. When the SurfaceTexture behind the
 * input Surface reports a new frame, onFrameAvailable latches it into the external OES texture on
 * the executor, and onFrameRendered draws it with the OES shader onto the output surface and swaps
 * buffers. presentationTimestampPlug holds back queued samples past it. init must run before the
 * other methods, and play has no effect until setOutputSurface succeeds.
 */
package com.amazonaws.ivs.player;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/* package */ final class VideoFrameTransformer
        implements SurfaceTexture.OnFrameAvailableListener, Releasable, Experimental {

    private final static String TAG = "VideoFrameTransformer";

    /**
     * Both the input texture and the shader use the external OES target, the kind of texture a
     * SurfaceTexture writes into.
     */
    private static final int TARGET_EXTERNAL_OES = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

    /**
     * Set in init only when the offscreen surface and the shader both succeed; it is null if
     * texture creation fails.
     */
    private Surface inputSurface = null;

    private HardwareInfo info;
    private EGLManager eglManager;
    private EGLManager.IVSSurface outputRenderSurface = null;
    /**
     * Used only to make the EGL context current when no output surface is involved: setup,
     * teardown and draining the SurfaceTexture.
     */
    private EGLSurface offscreenSurface = null;
    private Handler renderHandler;
    private ExecutorService renderExecutor;

    private GLManager.Shader textureExternalShader;
    private GLManager.Texture textureExternal;
    private SurfaceTexture surfaceTexture;
    /**
     * Future of the sample being rendered on the executor; null when none. renderNextSample clears
     * it once it is done, and so does flush.
     */
    private Future<DecodedImageBuffer> sampleInFlight = null;
    /**
     * Samples awaiting render, in arrival order, guarded by this object's monitor; removeUpTo
     * releases the samples it drops.
     */
    private final LinkedList<DecodedImageBuffer> samplesToBeRendered = new LinkedList<>();
    /**
     * Frames drawn since the last status analytics event; reset to 0 at 1800.
     */
    private long FrameIndex = 0;
    private final AtomicBoolean paused = new AtomicBoolean();
    /**
     * One-shot permission for renderNextSample to dispatch the next sample. It is consumed by
     * compareAndSet and set again by play, flush, onFrameRendered, a failed render or a finished
     * in-flight sample.
     */
    private final AtomicBoolean wantsFrame = new AtomicBoolean();

    /**
     * Upper bound in microseconds on the sample that may be dispatched. A negative value, such as
     * the initial -1, disables the gate, and while paused it is also the cut-off below which
     * queued samples are dropped.
     */
    private long presentationTimestampPlug = -1;

    private final Consumer<RuntimeException> errorCallback;
    private final Consumer<Object> analyticsCallback;
    private final Performance.Monitor performanceMonitor;

    public VideoFrameTransformer(
            final Consumer<RuntimeException> errorCb,
            final Consumer<Object> analyticsCb
    ) {
        // Starts paused with no frame wanted, so nothing renders until an output surface is
        // attached and play runs.
        this.errorCallback = errorCb;
        this.analyticsCallback = analyticsCb;
        this.performanceMonitor = new Performance.Monitor();
        paused.set(true);
        wantsFrame.set(false);
    }

    // region Public

    @Override
    public Experiments.Experiment getDescription() {
        return Experiments.Experiment.ANDROID_GPU;
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    public boolean setOutputSurface(Surface output) {
        // The previous output is always released first. A null output pauses and reports success.
        // Otherwise attachOutputSurface stores the new surface and calls play, giving true; on
        // failure the error is logged, passed to errorCallback and false is returned.
        if (outputRenderSurface != null) {
            outputRenderSurface.release();
            outputRenderSurface = null;
        }
        if (output == null) {
            pause();
            return true;
        }

        return eglManager.createIVSSurface(output)
                .fold(error -> {
                    SentryLogcatAdapter.e(TAG, "createIVSSurface Exception " + error);
                    errorCallback.accept(error);
                    return false;
                }, VideoFrameTransformer.this::attachOutputSurface);
    }

    public boolean init(@NonNull EGLManager eglManager, @NonNull HardwareInfo hwInfo) {
        // Order matters here. The handler and executor threads come first, then the offscreen
        // surface, whose context is needed to compile the shader. The input Surface is built only
        // after both succeed, and the "init" timing snapshot is then sent as an analytics event.
        final boolean success;
        try (var ignored = performanceMonitor.time("init")) {
            var handlerThread = new HandlerThread(
                    "RenderOrchestrator",
                    Process.THREAD_PRIORITY_DISPLAY
            );
            handlerThread.start();

            this.renderHandler = new Handler(handlerThread.getLooper());
            this.eglManager = eglManager;
            this.info = hwInfo;

            // One thread keeps all GL work in submission order; flush relies on this to wait for
            // earlier tasks.
            this.renderExecutor =
                    Executors.newSingleThreadExecutor(
                            (ThreadFactory) runnable -> {
                                Thread t = new Thread(runnable);
                                t.setName("RenderExecutor");
                                t.setPriority(Thread.MAX_PRIORITY);
                                return t;
                            }
                    );

            // Init off-screen render surface and access to the rendering context.
            success = eglManager.createEGLOffscreenSurface()
                    .fold(error -> {
                                errorCallback.accept(error);
                                return false;
                            },
                            (EGLSurface surface) -> {
                                offscreenSurface = surface;
                                // offscreen surface allows access to the EGL rendering context
                                return eglManager
                                        .currentCall(
                                                VideoFrameTransformer::createExternalShader,
                                                offscreenSurface
                                        )
                                        .fold(error -> {
                                                    errorCallback.accept(error);
                                                    return false;
                                                },
                                                textureExternalShader -> {
                                                    this.textureExternalShader = textureExternalShader;
                                                    return true;
                                                }
                                        );
                            }
                    );
        }

        if (success) {
            this.inputSurface = createInputSurface();

            final Consumer<Object> sender = analyticsCallback;
            if (sender != null) {
                sender.accept(GPUAnalyticsEvent.createInitEvent(info, performanceMonitor.getSnapshot("init")));
            }
        }
        return success;
    }

    public void submitVideoSample(DecodedImageBuffer sample) {
        // Only posts the sample to the handler thread, so the caller never waits on the monitor or
        // on GL work. A null sample just pumps the queue.
        renderHandler.post(() -> {
            VideoFrameTransformer.this.renderNextSample(sample);
        });
    }

    public synchronized void setPresentationTimestampPlug(long pts) {
        presentationTimestampPlug = pts;
    }

    public synchronized long bufferDurationUs() {
        // Span from the oldest to the newest queued timestamp. For example, 1,000,000 and
        // 1,100,000 give 100,000 µs. An empty queue gives 0, and so does a single sample.
        if (samplesToBeRendered.isEmpty()) {
            return 0;
        }
        return samplesToBeRendered.getLast().info.presentationTimeUs  -  samplesToBeRendered.getFirst().info.presentationTimeUs ;
    }

    public synchronized void play() {
        if (outputRenderSurface == null)
            return; // cannot go play mode unless we have an output surface
        // Only a paused-to-playing transition grants a token, so repeated play calls do not
        // dispatch extra samples.
        boolean didPause = paused.compareAndSet(true, false);
        if (didPause) {
            wantsFrame.set(true);
        }
    }

    public synchronized void pause() {
        paused.set(true);
    }

    public void flush() {
        // Drops every queued sample, re-arms wantsFrame and waits for the in-flight render. It
        // then waits for a no-op task on the single executor thread, which runs only after every
        // task queued before it, including the drain that removeUpTo submits.
        removeUpTo(Long.MAX_VALUE);
        wantsFrame.set(true);
        // clear in-flight sample
        if (sampleInFlight != null && !sampleInFlight.isCancelled() && !sampleInFlight.isDone()) {
            try {
                sampleInFlight.get();
            } catch (Exception e) {
            }
            sampleInFlight = null;
        }
        CountDownLatch latch = new CountDownLatch(1);
        renderExecutor.submit(latch::countDown);
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void release() {
        // Teardown order: flush, then stop the executor, waiting up to 5 s, so that no GL task
        // still runs. Next the SurfaceTexture, texture and shader are freed with the offscreen
        // context current. After that the EGL and input surfaces are released, and last the
        // handler thread's looper quits.
        flush();
        wantsFrame.set(false);
        renderExecutor.shutdown();
        try {
            renderExecutor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            errorCallback.accept(new RuntimeException(e.getMessage()));
        }
        eglManager.currentCall(() -> {
            samplesToBeRendered.clear(); // hopefully all samples are already out
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
            if (textureExternal != null) {
                textureExternal.release();
            }
            if (textureExternalShader != null) {
                textureExternalShader.release();
            }
            if (outputRenderSurface != null) {
                outputRenderSurface.swapBuffers();
            }
        }, offscreenSurface);
        if (outputRenderSurface != null) {
            outputRenderSurface.release();
        }
        if (inputSurface != null) {
            inputSurface.release();
        }
        eglManager.releaseSurface(offscreenSurface);
        renderHandler.getLooper().quitSafely();
    }

    // endregion

    // region Samples

    public synchronized void renderNextSample(@Nullable DecodedImageBuffer sample) {

        // Called on the handler thread through submitVideoSample and on the executor after each
        // drawn frame; the monitor serialises queue access between them. A non-null sample is
        // queued first, so a sample arriving while paused is still kept.
        if (sample != null) {
            if (sample.info.isEndOfStream) {
                Log.d(TAG,"renderNextSample has EOS");
            }
            samplesToBeRendered.add(sample);
        }

        if (paused.get()) {
            // While paused, only samples older than the plug are released. For example, a plug of
            // 5,000,000 drops a queued 4,900,000 but keeps 5,100,000. A plug of 0 or -1 drops
            // nothing.
            removeUpTo(presentationTimestampPlug);
            return;
        }
        // The head may go only when no plug is set or its timestamp is at or before the plug. For
        // example, a plug of 2,000,000 holds a head at 2,033,000 until the plug moves.
        if (!samplesToBeRendered.isEmpty()
                && (presentationTimestampPlug < 0
                || Objects.requireNonNull(samplesToBeRendered.peek()).info.presentationTimeUs <=
                presentationTimestampPlug)
        ) {
            // Taking the token keeps a single sample dispatched until a frame is drawn or a
            // failure re-arms it.
            if (wantsFrame.compareAndSet(true, false)) {
                final DecodedImageBuffer next = samplesToBeRendered.remove();
                if (next.info.isEndOfStream) {
                    Log.d(TAG,"renderNextSample about to render EOS");
                }
                Callable<DecodedImageBuffer> r = () -> renderSample(next);
                sampleInFlight = renderExecutor.submit(r);
                return;
            }
        }
        // A finished render frees the slot and re-arms the token here. The next call dispatches,
        // not this one.
        if (sampleInFlight != null && (sampleInFlight.isDone() || sampleInFlight.isCancelled())) {
            sampleInFlight = null;
            wantsFrame.set(true);
        }
    }

    // endregion

    // region OpenGL

    private Surface createInputSurface() {

        // The texture is created with the offscreen context current. Its id backs a SurfaceTexture
        // whose frame callbacks arrive on the handler thread. If texture creation fails, the error
        // is reported and null is returned.
        try (var ignored = performanceMonitor.time("createInputSurface")) {
            return eglManager.currentCall(VideoFrameTransformer::createExternalTexture, offscreenSurface)
                    .fold(error -> {
                        errorCallback.accept(error);
                        return null;
                    }, (GLManager.Texture t) -> {
                        textureExternal = t;
                        surfaceTexture = new SurfaceTexture(textureExternal.id);
                        surfaceTexture.setOnFrameAvailableListener(this, renderHandler);
                        return new Surface(surfaceTexture);
                    });
        }
    }

    private static Result<GLException, GLManager.Texture> createExternalTexture() {
        return GLManager.createTexture(TARGET_EXTERNAL_OES);
    }

    private static Result<GLException, GLManager.Shader> createExternalShader() {
        return GLManager.createShader(TARGET_EXTERNAL_OES);
    }

    /**
     * Serves as the success branch of setOutputSurface. It always returns true and calls play, so
     * playback resumes once a surface exists.
     */
    private boolean attachOutputSurface(EGLManager.IVSSurface surface) {
        outputRenderSurface = surface;
        play();
        return true;
    }

    // Renders a decoded sample onto the output surface, then releases it.
    private DecodedImageBuffer renderSample(DecodedImageBuffer sample) {
        // Runs on the executor with the output EGL surface current. A false result or an exception
        // re-arms wantsFrame, so the queue does not stall waiting for a frame that will not come.
        // The sample is released in every case and becomes the future's value.
        eglManager.currentCall(() -> {
            try {
                if (!sample.render()) {
                    wantsFrame.set(true);
                    return;
                }
            } catch (Exception e) {
                wantsFrame.set(true);
                SentryLogcatAdapter.e(TAG, "Sample.render failed: " + e);
            }
        }, outputRenderSurface.eglSurface);
        sample.release();
        return sample;
    }

    // endregion

    // region SurfaceTexture.OnFrameAvailableListener

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Decides up front whether to draw in the same task, which happens only when nothing is
        // queued and nothing is in flight. Otherwise drawing is submitted as a separate executor
        // task, so tasks already queued run first.
        final boolean renderCurrent;
        synchronized (this) {
            renderCurrent = samplesToBeRendered.isEmpty() && sampleInFlight == null;
        }
        try {
            renderExecutor.submit(() -> {
                eglManager.currentCall(() -> {
                    try (var ignored = performanceMonitor.time( "capture")) {
                        // updateTexImage latches the newest frame into the external texture. Its
                        // transform matrix and timestamp are then copied into textureExternal for
                        // the draw.
                        surfaceTexture.updateTexImage();
                        surfaceTexture.getTransformMatrix(textureExternal.transform);
                        textureExternal.setPresentationTimestamp(surfaceTexture.getTimestamp());
                    }

                }, outputRenderSurface.eglSurface);

                if (renderCurrent) {
                    onFrameRendered(
                            textureExternal.id,
                            textureExternal.targetType,
                            textureExternal.presentationTimestamp
                    );
                } else {
                    renderExecutor.submit(() -> {
                        onFrameRendered(textureExternal.id,
                                textureExternal.targetType,
                                textureExternal.presentationTimestamp
                        );
                    });
                }
            });
        } catch (RejectedExecutionException e) {
            // Once release has shut the executor down, late frames are only logged.
            SentryLogcatAdapter.e(TAG, "Exception " + e);
        }
        renderNextSample(null);
    }

    // endregion

    // region Rendering

    public void onFrameRendered(int textureId, int targetType, long textureTimestampMilliseconds) {
        // While paused or without an output, nothing is drawn, wantsFrame is left unchanged and
        // the queue is not pumped, so dispatch waits for play or flush.
        if (paused.get()) {
            return;
        }
        // Read once, so the whole draw uses the same surface even if the field changes meanwhile.
        final EGLManager.IVSSurface output = outputRenderSurface;
        if (output == null) {
            return;
        }

        // Re-armed before drawing, so the renderNextSample call at the end can dispatch the next
        // sample.
        wantsFrame.set(true);

        eglManager.currentCall(() -> {

            try (var ignored = performanceMonitor.time("render")) {
                GLES20.glViewport(
                        0,
                        0,
                        output.width(),
                        output.height()
                );

                final GLException error = textureExternalShader.draw(textureExternal);
                if (error != null) {
                    SentryLogcatAdapter.e(TAG, "Exception " + error);
                    errorCallback.accept(error);
                }

                if (output != null) {
                    output.setPresentationTimestamp(textureTimestampMilliseconds * 1000);
                    // Buffers are swapped only if playback was not paused during the draw. A
                    // failed swap is reported as an EGLException with code 0.
                    if (!paused.get() && !output.swapBuffers()) {
                        errorCallback.accept(new EGLException("EGLSwapBuffers fail", 0));
                    }
                }
            }
        }, output.eglSurface);

        FrameIndex++;
        // Every 1800 drawn frames, which is one minute at 30 fps, a status event with the capture,
        // transform and render timings is sent, and those timers restart so that each event covers
        // one window.
        if (FrameIndex >= 1800) {
            if (analyticsCallback != null) {
                analyticsCallback.accept(GPUAnalyticsEvent.createStatusEvent(
                        info,
                        performanceMonitor.getSnapshot("capture"),
                        performanceMonitor.getSnapshot("transform"),
                        performanceMonitor.getSnapshot("render")));
            }
            FrameIndex = 0;

            performanceMonitor.reset("capture");
            performanceMonitor.reset("transform");
            performanceMonitor.reset("render");
        }
        renderNextSample(null);
    }

    // endregion

    // region Buffering

    public synchronized void removeUpTo(long timestampMicroseconds) {
        // A non-positive cut-off, including an unset plug, removes nothing and skips the drain
        // below.
        if (timestampMicroseconds <= 0)
            return;
          // The index advances only when nothing was removed, because remove(i) shifts the next
          // sample into slot i.
          for (int i = 0; i < samplesToBeRendered.size();) {
            if (samplesToBeRendered.get(i).info.presentationTimeUs < timestampMicroseconds) {
                samplesToBeRendered.get(i).release();
                samplesToBeRendered.remove(i);
            }
            else {
                ++i;
            }
        }
        // clear buffer of previous render operation
        renderExecutor.submit(() -> {
            // Runs on the executor with the offscreen context current. It latches any pending
            // SurfaceTexture frame without drawing it.
            eglManager.currentCall(() -> {
                surfaceTexture.updateTexImage();
            }, offscreenSurface);
        });

    }

    // endregion
}
