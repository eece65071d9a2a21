package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.UserUtil;

/**
 * The platform of the active trading account. Read again on every call.
 */
public final class UserPlatformReader {
    public static int read() {
        return UserUtil.getInstance().getActiveAccount().getPlatform();
    }
}
