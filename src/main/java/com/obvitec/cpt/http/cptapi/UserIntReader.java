/*
 * Returns the platform number of the active account held by the UserUtil singleton.
 */
package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.UserUtil;

public final class UserIntReader {
    public static int read() {
        return UserUtil.getInstance().getActiveAccount().getPlatform();
    }
}
