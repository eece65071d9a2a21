/*
 * Describes a request as a URL, a method kind and headers, with parameters built from a
 * CertificateHolder that the caller supplies.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestSpec {
    @NotNull
    Map<String, String> getHeaders();

    @NotNull
    RequestMethod getKind();

    @NotNull
    String getRequestUrl();

    @NotNull
    Map<String, Object> getParams(@NotNull CertificateHolder certificateHolder);
}
