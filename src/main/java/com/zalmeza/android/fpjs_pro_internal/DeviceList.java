package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the input device entries; the list is annotated non-null.
 */
public interface DeviceList {

    /**
     * Returns a list of {@link InputDeviceData}.
     *
     * @return {@link List<InputDeviceData>}
     */
    @NotNull
    List<InputDeviceData> getDevices();
}
