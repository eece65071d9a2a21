/*
 * Builds a SensorFingerprintSource around an optional SensorManager, using the options set through
 * withConfig when there are any and otherwise the defaults given at construction. withConfig
 * changes this builder and returns it, so calls can be chained before build.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorSourceBuilder {
    public static int opCounter;
    public static int opSeed = 1;
    /**
     * Null until withConfig is called, and each later withConfig call replaces the earlier value.
     */
    @Nullable
    public RequestOptions overrideConfig;
    @Nullable
    public final SensorManager sensorManager;
    @NotNull
    public final RequestOptions defaultConfig;

    /**
     * sensorManager may be null and is handed unchanged to every source built.
     */
    public SensorSourceBuilder(@Nullable SensorManager sensorManager, @NotNull RequestOptions defaultConfig) {
        this.sensorManager = sensorManager;
        this.defaultConfig = defaultConfig;
    }

    @NotNull
    public final DataSource build() {
        // The override is read once into a local, so the null check and its use see the same
        // value.
        RequestOptions overrideConfig = this.overrideConfig;
        return new SensorFingerprintSource(sensorManager, overrideConfig == null ? this.defaultConfig : overrideConfig);
    }

    @NotNull
    public final SensorSourceBuilder withConfig(@NotNull RequestOptions config) {
        int seed = opSeed;
        int i = (seed ^ 97) + ((seed & 97) << 1);
        int i1 = i % 128;
        opCounter = i1;
        if (i % 2 != 0) {
            this.overrideConfig = config;
            throw null;
        }
        this.overrideConfig = config;
        i1 += 31;
        opSeed = i1 % 128;
        return this;
    }
}
