/*
 * Manages a super-resolution feature whose enablement comes first from an experiment assignment
 * and then, optionally, from JSON config. Its video frame transformer follows a separate
 * experiment state. overrideWith(Experiments) sets isEnabled and the transformer state. init then
 * builds an EGL manager, hardware info and the transformer in that order when the state is at
 * least INITIALIZE. release tears them down in reverse before freeing the native handle. GL and
 * EGL errors are turned into GPU analytics events rather than passed to the base error reporting.
 */
package com.amazonaws.ivs.player;

import android.content.Context;

import com.amazonaws.ivs.player.json.Json;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SuperResolution extends IVSFeature<SuperResolution.Config> implements Releasable, Experimental {
    /**
     * Transformer is not enabled by default.
     */
    TransformerExperimentState videoTransformerExperimentState = TransformerExperimentState.OFF;

    /**
     * Declaration order matters because init compares states by ordinal. INITIALIZE and RUN both
     * trigger setup, while only RUN exposes the transformer through getTransformer.
     */
    public enum TransformerExperimentState {
        OFF(0), INITIALIZE(1), RUN(2);

        private int value;

        TransformerExperimentState(int i) {
            this.value = i;
        }
    };

    @Override
    public void overrideWith(Experiments experiments) throws JSONException {
        final IVSFeature<Config> feature = SuperResolution.this;
        final String group = experiments.getAssignedGroup(getDescription());
        if ("treatment".equals(group)) {
            feature.isEnabled = true;
        }
        // This transformer is used here only to look up its experiment description; the one used
        // for playback is created in init.
        final VideoFrameTransformer videoTransformer = new VideoFrameTransformer(
                this::reportError, this::reportAnalyticsEvent);
        final String transformerGroup = experiments.getAssignedGroup(videoTransformer.getDescription());
        // Any other group leaves the state unchanged, which is OFF by default.
        if ("AB-1".equals(transformerGroup))
            videoTransformerExperimentState = TransformerExperimentState.INITIALIZE;
        else if ("AB-2".equals(transformerGroup))
            videoTransformerExperimentState = TransformerExperimentState.RUN;
    }

    @Override
    public void overrideWith(JSONObject config) throws JSONException {
        // Config can only switch off a feature the experiment already enabled. When isEnabled is
        // false the JSON is ignored, so it cannot turn the feature on.
        if (isEnabled && config != null) {
            this.config.updateWithJson(config);
            this.isEnabled = this.config.asImpl().enabled;
        }
    }

    public static class Config extends IVSFeature.IVSConfig<Config> {
        @Json(required = true)
        public boolean enabled = false;
    }

    public SuperResolution() {
        super("super_resolution", new Config());
        nativeHandle = Init();
    }

    @Override
    public JSONObject getCriteriaForFeature() throws JSONException {
        Map<String, String> deviceProperties = platform.getDeviceProperties();
        JSONObject criteria = new JSONObject();
        criteria.put("deviceManufacturer", deviceProperties.get("device_manufacturer"));
        criteria.put("deviceModel", deviceProperties.get("device_model"));
        criteria.put("deviceOsVersion", deviceProperties.get("device_os_version"));
        return criteria;
    }

    @Override
    public Experiments.Experiment getDescription() {
        return Experiments.Experiment.SUPER_RESOLUTION;
    }

    public VideoFrameTransformer getTransformer() {
        if (videoTransformerExperimentState.equals(TransformerExperimentState.RUN))
            return upscaleRefiner;
        else
            return null;
    }

    public boolean init(Context ctx, Platform platform) {
        this.platform = platform;
        // In state OFF all setup is skipped and init returns false.
        if (videoTransformerExperimentState.compareTo(TransformerExperimentState.INITIALIZE) >= 0) {
            Result<EGLException, EGLManager> eglResult = EGLManager.create();
            if (eglResult.isError()) {
                reportError(eglResult.getError());
                return false;
            }
            eglManager = eglResult.getValue();
            Result<EGLException, HardwareInfo> hardwareInfoResult = HardwareInfo.create(ctx, eglManager);
            if (hardwareInfoResult.isError()) {
                reportError(hardwareInfoResult.getError());
                return false;
            }
            hardwareInfo = hardwareInfoResult.getValue();
            upscaleRefiner = new VideoFrameTransformer(this::reportError, this::reportAnalyticsEvent);
            // On failure the EGL manager and hardware info stay assigned, so release still frees
            // them.
            if (!upscaleRefiner.init(eglManager, hardwareInfo)) {
                return false;
            }
            // The transformer is set up even when the feature is disabled, but init returns true
            // only when every setup step succeeded and isEnabled is set.
            if (!isEnabled) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Release runs in reverse order of creation in init: transformer, then hardware info, then
        // EGL manager. Each of these may be null if init stopped early or never ran.
        if (upscaleRefiner != null) {
            upscaleRefiner.release();
        }
        if (hardwareInfo  != null) {
            hardwareInfo.release();
        }
        if (eglManager != null)
            eglManager.release();
        Release(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public void reportError(RuntimeException re) {
        // A GLException can carry several errors, and each one is sent as its own analytics event.
        // Other runtime errors fall through to the base reporting.
        if (re instanceof GLException) {
            GLException ge = (GLException)re;
            for (GLError error : ge.errors) {
                super.reportAnalyticsEvent(GPUAnalyticsEvent.createErrorEvent(hardwareInfo, error));
            }
        } else if (re instanceof EGLException) {
            EGLException ee = (EGLException)re;
            super.reportAnalyticsEvent(GPUAnalyticsEvent.createErrorEvent(hardwareInfo, ee));
        } else {
            super.reportError(re);
        }
    }

    private Platform platform = null;
    private EGLManager eglManager = null;
    private HardwareInfo hardwareInfo = null;
    private VideoFrameTransformer upscaleRefiner = null;

    private native long Init();
    private native void Release(final long ptr);
    private native String getSuperResPayload(final long ptr, String videoPayload);
}
