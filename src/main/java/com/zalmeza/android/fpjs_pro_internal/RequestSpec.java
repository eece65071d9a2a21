package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestSpec {
    @NotNull
    Map<String, String> getHeaders();

    @NotNull
    RequestMethod getMethod();

    @NotNull
    String getBody();

    @NotNull
    Map<String, Object> toParams(@NotNull CertificateHolder certificateHolder);
}
