/*
 * Request descriptor whose getApi yields an empty path, paired with a response Bean that has no
 * fields.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "";
    }

    public static final class Bean {
    }
}
